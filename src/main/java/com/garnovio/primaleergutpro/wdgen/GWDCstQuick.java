/*
 * Holds one quick-entry record as five runtime values, which the constructor creates empty. The
 * runtime can reach them by lower-case name or by position. Both lookups pass anything they don't
 * know on to WDStructure, so the parent's members come after these five. The name checks, the
 * index cases and the membre calls must therefore list the same members and stay in step.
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
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Structure of one quick-entry line (garrQuick): article, delivered and returned quantity, barcode
 * and whether the direction is fixed. Name lookup and index lookup below list the same members.
 */
class GWDCstQuick extends WDStructure
{
	public WDObjet mWD_nArtikelNr;
	public WDObjet mWD_nLieferung;
	public WDObjet mWD_nRetouren;
	public WDObjet mWD_sBarcode;
	public WDObjet mWD_bFixiert;

	/**
	 * Each member gets its runtime type here: WDEntier4 for the three numbers, WDChaineU for the
	 * barcode and WDBooleen for the flag.
	 */
	public GWDCstQuick()
	{
		super();
		
		mWD_nArtikelNr = new WDEntier4();
		mWD_nLieferung = new WDEntier4();
		mWD_nRetouren = new WDEntier4();
		mWD_sBarcode = new WDChaineU();
		mWD_bFixiert = new WDBooleen();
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
		// Keys are lower case and matched exactly; unmatched names go to the parent structure.
		if (pStrNomMembreWL.equals("nartikelnr"))
		{
			return mWD_nArtikelNr;
		}
		if (pStrNomMembreWL.equals("nlieferung"))
		{
			return mWD_nLieferung;
		}
		if (pStrNomMembreWL.equals("nretouren"))
		{
			return mWD_nRetouren;
		}
		if (pStrNomMembreWL.equals("sbarcode"))
		{
			return mWD_sBarcode;
		}
		if (pStrNomMembreWL.equals("bfixiert"))
		{
			return mWD_bFixiert;
		}
		
		return super.getMembreByName(pStrNomMembreWL);
	}
	
	@Override
	protected boolean getMembreByIndex(int pNIndice, WDClasse.Membre pStructMembreInfo)
	{
		// Indices 0 to 4 are this structure's own members, in declaration order.
		switch (pNIndice)
		{
			case 0 :
				return membre(pStructMembreInfo, mWD_nArtikelNr, "nArtikelNr");
			case 1 :
				return membre(pStructMembreInfo, mWD_nLieferung, "nLieferung");
			case 2 :
				return membre(pStructMembreInfo, mWD_nRetouren, "nRetouren");
			case 3 :
				return membre(pStructMembreInfo, mWD_sBarcode, "sBarcode");
			case 4 :
				return membre(pStructMembreInfo, mWD_bFixiert, "bFixiert");
			// Example: index 7 is asked of WDStructure as its index 2, and index -1 is passed on
			// as -6.
			default :
				// The offset 5 equals the number of own members above.
				return super.getMembreByIndex(pNIndice - 5, pStructMembreInfo);
		}
	}

	/**
	 * Fills the runtime descriptor for one member of this structure. The Java field name is the WL
	 * name with the mWD_ prefix added, so the strings passed in must match the field declarations
	 * above. Each member is per instance and serialisable under its own name, with no mapping and
	 * both copy options 0. It always returns true, so every index from 0 to 4 reports a member.
	 */
	private static boolean membre(WDClasse.Membre pStructMembreInfo, WDObjet pRefMembre, String pStrNomWL)
	{
		pStructMembreInfo.m_refMembre = pRefMembre;
		pStructMembreInfo.m_strNomMembre = "mWD_" + pStrNomWL;
		pStructMembreInfo.m_bStatique = false;
		pStructMembreInfo.m_strNomMembreWL = pStrNomWL;
		pStructMembreInfo.m_bSerialisable = true;
		pStructMembreInfo.m_strNomSerialisation = null;
		pStructMembreInfo.m_strMapping = null;
		pStructMembreInfo.m_nOptCopie = 0;
		pStructMembreInfo.m_nOptCopieEltTableau = 0;
		return true;
	}

	@Override
	protected WDPropriete getProprieteByName(String pStrNomPropWL)
	{
		return super.getProprieteByName(pStrNomPropWL);
	}
	
	@Override
	protected WDPropriete getProprieteByIndex(int pNIndice)
	{
		// There are no properties of its own, so indices pass to the parent unshifted.
		return super.getProprieteByIndex(pNIndice + 0);
	}
}
