// Stand-in runtime: classes of the language; only the member description is used.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDClasse {
	/** Description of one member, filled by the getMembreByIndex hooks. */
	public static class Membre {
		public WDObjet m_refMembre;
		public String m_strNomMembre;
		public boolean m_bStatique;
		public String m_strNomMembreWL;
		public boolean m_bSerialisable;
		public String m_strNomSerialisation;
		public String m_strMapping;
		public int m_nOptCopie;
		public int m_nOptCopieEltTableau;
	}
}
