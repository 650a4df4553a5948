/*
 * Holds one customer-location record: a 4-byte integer nKundenNr, a Unicode match-code string, a
 * geo-position object posGPS and a 4-byte integer nMeter. The runtime reads and writes these
 * members either by lowercase script name through getMembreByName or by index through
 * getMembreByIndex. Names or indices that this record does not own are passed on to the parent
 * structure. Unlike the plain values, posGPS is an object wrapped in an instance holder and is
 * created fresh for each record in the constructor. The project and the element set both come from
 * the application singleton.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

class GWDCstKundenGPS extends WDStructure
{
	public WDObjet mWD_nKundenNr;
	public WDObjet mWD_sMatchCode;
	public WDObjet mWD_posGPS;
	public WDObjet mWD_nMeter;

	public GWDCstKundenGPS()
	{
		super();
		
		mWD_nKundenNr = new WDEntier4();
		mWD_sMatchCode = new WDChaineU();
		mWD_posGPS = WDVarNonAllouee.ref;
		// The instance wrapper replaces the unallocated marker straight away, so each new record
		// leaves the constructor with its own allocated geo-position object rather than a shared
		// or empty one.
		mWD_posGPS = new WDInstance(new WDGeoPosition());
		mWD_nMeter = new WDEntier4();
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
		// Matching is exact against lowercase literals, so the key must already be lowercased; any
		// other spelling falls through to the parent lookup.
		if (pStrNomMembreWL.equals("nkundennr"))
		{
			return mWD_nKundenNr;
		}
		if (pStrNomMembreWL.equals("smatchcode"))
		{
			return mWD_sMatchCode;
		}
		if (pStrNomMembreWL.equals("posgps"))
		{
			return mWD_posGPS;
		}
		if (pStrNomMembreWL.equals("nmeter"))
		{
			return mWD_nMeter;
		}
		
		return super.getMembreByName(pStrNomMembreWL);
	}
	
	@Override
	protected boolean getMembreByIndex(int pNIndice, WDClasse.Membre pStructMembreInfo)
	{
		// Indices 0 to 3 follow declaration order; all four entries are non-static and
		// serialisable, with no alternate serialisation name and no mapping.
		switch (pNIndice)
		{
			case 0 :
				pStructMembreInfo.m_refMembre = mWD_nKundenNr;
				pStructMembreInfo.m_strNomMembre = "mWD_nKundenNr";
				pStructMembreInfo.m_bStatique = false;
				pStructMembreInfo.m_strNomMembreWL = "nKundenNr";
				pStructMembreInfo.m_bSerialisable = true;
				pStructMembreInfo.m_strNomSerialisation = null;
				pStructMembreInfo.m_strMapping = null;
				pStructMembreInfo.m_nOptCopie = 0;
				pStructMembreInfo.m_nOptCopieEltTableau = 0;
				return true;
				
			case 1 :
				pStructMembreInfo.m_refMembre = mWD_sMatchCode;
				pStructMembreInfo.m_strNomMembre = "mWD_sMatchCode";
				pStructMembreInfo.m_bStatique = false;
				pStructMembreInfo.m_strNomMembreWL = "sMatchCode";
				pStructMembreInfo.m_bSerialisable = true;
				pStructMembreInfo.m_strNomSerialisation = null;
				pStructMembreInfo.m_strMapping = null;
				pStructMembreInfo.m_nOptCopie = 0;
				pStructMembreInfo.m_nOptCopieEltTableau = 0;
				return true;
				
			case 2 :
				pStructMembreInfo.m_refMembre = mWD_posGPS;
				pStructMembreInfo.m_strNomMembre = "mWD_posGPS";
				pStructMembreInfo.m_bStatique = false;
				pStructMembreInfo.m_strNomMembreWL = "posGPS";
				pStructMembreInfo.m_bSerialisable = true;
				pStructMembreInfo.m_strNomSerialisation = null;
				pStructMembreInfo.m_strMapping = null;
				pStructMembreInfo.m_nOptCopie = 0;
				pStructMembreInfo.m_nOptCopieEltTableau = 0;
				return true;
				
			case 3 :
				pStructMembreInfo.m_refMembre = mWD_nMeter;
				pStructMembreInfo.m_strNomMembre = "mWD_nMeter";
				pStructMembreInfo.m_bStatique = false;
				pStructMembreInfo.m_strNomMembreWL = "nMeter";
				pStructMembreInfo.m_bSerialisable = true;
				pStructMembreInfo.m_strNomSerialisation = null;
				pStructMembreInfo.m_strMapping = null;
				pStructMembreInfo.m_nOptCopie = 0;
				pStructMembreInfo.m_nOptCopieEltTableau = 0;
				return true;
				
			default :
				// Parent members are numbered after the four own ones: index 4 becomes parent
				// index 0, and index 6 becomes parent index 2.
				return super.getMembreByIndex(pNIndice - 4, pStructMembreInfo);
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
		// There are no own properties, so the index is passed through unchanged.
		return super.getProprieteByIndex(pNIndice + 0);
	}
}
