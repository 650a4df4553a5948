/*
 * Describes a three-member record: a Unicode file name, a boolean flag bMMO and a Unicode key
 * name. The runtime reaches these members by lookup rather than by Java field access. It finds
 * each member either by its lowercase script name through getMembreByName or by position through
 * getMembreByIndex, and both fall back to the parent structure for anything this record does not
 * own. Properties are not extended, and the project and the element set both resolve to the same
 * application singleton.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCstHFFile extends WDStructure
{
	public WDObjet mWD_sFileName;
	public WDObjet mWD_bMMO;
	public WDObjet mWD_sKeyName;

	public GWDCstHFFile()
	{
		super();
		
		mWD_sFileName = new WDChaineU();
		mWD_bMMO = new WDBooleen();
		mWD_sKeyName = new WDChaineU();
	}

	@Override
	public WDProjet getProjet()
	{
		return GWDPprimaLeergutPro.getInstance();
	}
	
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPprimaLeergutPro.getInstance();
	}

	@Override
	protected WDObjet getMembreByName(String pStrNomMembreWL)
	{
		// Names are compared exactly against lowercase literals, so a caller passing "sFileName"
		// misses all three branches and falls through to the parent lookup.
		if (pStrNomMembreWL.equals("sfilename"))
		{
			return mWD_sFileName;
		}
		if (pStrNomMembreWL.equals("bmmo"))
		{
			return mWD_bMMO;
		}
		if (pStrNomMembreWL.equals("skeyname"))
		{
			return mWD_sKeyName;
		}
		
		return super.getMembreByName(pStrNomMembreWL);
	}
	
	@Override
	protected boolean getMembreByIndex(int pNIndice, WDClasse.Membre pStructMembreInfo)
	{
		// Own members take indices 0 to 2 in declaration order; each entry is flagged non-static
		// and serialisable, with no alternate serialisation name and no mapping.
		switch (pNIndice)
		{
			case 0 :
				pStructMembreInfo.m_refMembre = mWD_sFileName;
				pStructMembreInfo.m_strNomMembre = "mWD_sFileName";
				pStructMembreInfo.m_bStatique = false;
				pStructMembreInfo.m_strNomMembreWL = "sFileName";
				pStructMembreInfo.m_bSerialisable = true;
				pStructMembreInfo.m_strNomSerialisation = null;
				pStructMembreInfo.m_strMapping = null;
				pStructMembreInfo.m_nOptCopie = 0;
				pStructMembreInfo.m_nOptCopieEltTableau = 0;
				return true;
				
			case 1 :
				pStructMembreInfo.m_refMembre = mWD_bMMO;
				pStructMembreInfo.m_strNomMembre = "mWD_bMMO";
				pStructMembreInfo.m_bStatique = false;
				pStructMembreInfo.m_strNomMembreWL = "bMMO";
				pStructMembreInfo.m_bSerialisable = true;
				pStructMembreInfo.m_strNomSerialisation = null;
				pStructMembreInfo.m_strMapping = null;
				pStructMembreInfo.m_nOptCopie = 0;
				pStructMembreInfo.m_nOptCopieEltTableau = 0;
				return true;
				
			case 2 :
				pStructMembreInfo.m_refMembre = mWD_sKeyName;
				pStructMembreInfo.m_strNomMembre = "mWD_sKeyName";
				pStructMembreInfo.m_bStatique = false;
				pStructMembreInfo.m_strNomMembreWL = "sKeyName";
				pStructMembreInfo.m_bSerialisable = true;
				pStructMembreInfo.m_strNomSerialisation = null;
				pStructMembreInfo.m_strMapping = null;
				pStructMembreInfo.m_nOptCopie = 0;
				pStructMembreInfo.m_nOptCopieEltTableau = 0;
				return true;
				
			default :
				// Any index of 3 or more is shifted down by 3, so parent members are numbered
				// after the own ones, e.g. index 5 asks the parent for its member 2.
				return super.getMembreByIndex(pNIndice - 3, pStructMembreInfo);
		}
	}
	@Override
	protected WDPropriete getProprieteByName(String pStrNomPropWL)
	{
		return super.getProprieteByName(pStrNomPropWL);
	}
	
	@Override
	protected WDPropriete getProprieteByIndex(int pNIndice)
	{
		// Adding 0 leaves the index unchanged because this structure declares no properties of its
		// own.
		return super.getProprieteByIndex(pNIndice + 0);
	}
}
