package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class GWDCPCOL_GlobalProcedures
						extends fr.pcsoft.wdjava.core.application.WDCollProcAndroid
						
{
	
								

	// Entschlüsselt einen Text aus 2-Zeichen-Codes der Codetabelle (max. 127 Zeichen)
	public static WDObjet fWD_unScramble(WDObjet p1)
	{ 
		ms_instance.initExecProcGlobale("UnScramble");
		try
		{
			WDObjet wde_Ugeyphert = new fr.pcsoft.wdjava.core.types.WDChaineU();
			WDObjet wde_i = new fr.pcsoft.wdjava.core.types.WDEntier4();
			WDObjet wde_AktuPos = new fr.pcsoft.wdjava.core.types.WDEntier4();
			fr.pcsoft.wdjava.core.WDVarNonAllouee wde_Anzahl = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
			fr.pcsoft.wdjava.core.WDVarNonAllouee wde_Ho = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
			WDObjet wde_Idx = new fr.pcsoft.wdjava.core.types.WDEntier4();
			WDObjet wde_Nix = new fr.pcsoft.wdjava.core.types.WDEntier4();
			WDObjet wde_Q = new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple(1,new int[]{300},0,16);
			WDObjet wde_Daten = new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple(1,new int[]{128},0,8);
			{
				if (fr.pcsoft.wdjava.api.WDAPIChaine.taille(p1).opInf(2))
				{
					{
						return new fr.pcsoft.wdjava.core.types.WDChaineU(""); 
					}
					
				}
				else if (fr.pcsoft.wdjava.api.WDAPIChaine.taille(p1).opSup(127))
				{
					{
						fr.pcsoft.wdjava.api.WDAPIDialogue.erreur("Verschlüsselungsdaten drüfen nur max 127 Zeichen lang sein"); 
						return new fr.pcsoft.wdjava.core.types.WDChaineU(""); 
					}
					
				}
				
				
				wde_Q.get(1).setValeur("1Z");
				wde_Q.get(2).setValeur("9N");
				wde_Q.get(3).setValeur("9Y");
				wde_Q.get(4).setValeur("WT");
				wde_Q.get(5).setValeur("SK");
				wde_Q.get(6).setValeur("TS");
				wde_Q.get(7).setValeur("9S");
				wde_Q.get(8).setValeur("XJ");
				wde_Q.get(9).setValeur("SU");
				wde_Q.get(10).setValeur("2P");
				wde_Q.get(11).setValeur("DZ");
				wde_Q.get(12).setValeur("FU");
				wde_Q.get(13).setValeur("6V");
				wde_Q.get(14).setValeur("P7");
				wde_Q.get(15).setValeur("UV");
				wde_Q.get(16).setValeur("6T");
				wde_Q.get(17).setValeur("7Z");
				wde_Q.get(18).setValeur("ZF");
				wde_Q.get(19).setValeur("YP");
				wde_Q.get(20).setValeur("NE");
				wde_Q.get(21).setValeur("S4");
				wde_Q.get(22).setValeur("MS");
				wde_Q.get(23).setValeur("P6");
				wde_Q.get(24).setValeur("3Y");
				wde_Q.get(25).setValeur("4T");
				wde_Q.get(26).setValeur("2F");
				wde_Q.get(27).setValeur("ZK");
				wde_Q.get(28).setValeur("SZ");
				wde_Q.get(29).setValeur("FD");
				wde_Q.get(30).setValeur("32");
				wde_Q.get(31).setValeur("DK");
				wde_Q.get(32).setValeur("22");
				wde_Q.get(33).setValeur("NJ");
				wde_Q.get(34).setValeur("RY");
				wde_Q.get(35).setValeur("TK");
				wde_Q.get(36).setValeur("FK");
				wde_Q.get(37).setValeur("DV");
				wde_Q.get(38).setValeur("PM");
				wde_Q.get(39).setValeur("3F");
				wde_Q.get(40).setValeur("FX");
				wde_Q.get(41).setValeur("5M");
				wde_Q.get(42).setValeur("JX");
				wde_Q.get(43).setValeur("A5");
				wde_Q.get(44).setValeur("T3");
				wde_Q.get(45).setValeur("4R");
				wde_Q.get(46).setValeur("U7");
				wde_Q.get(47).setValeur("VN");
				wde_Q.get(48).setValeur("TY");
				wde_Q.get(49).setValeur("7T");
				wde_Q.get(50).setValeur("9D");
				wde_Q.get(51).setValeur("Y6");
				wde_Q.get(52).setValeur("S6");
				wde_Q.get(53).setValeur("H1");
				wde_Q.get(54).setValeur("PV");
				wde_Q.get(55).setValeur("X1");
				wde_Q.get(56).setValeur("16");
				wde_Q.get(57).setValeur("EW");
				wde_Q.get(58).setValeur("PU");
				wde_Q.get(59).setValeur("XW");
				wde_Q.get(60).setValeur("1S");
				wde_Q.get(61).setValeur("ES");
				wde_Q.get(62).setValeur("AJ");
				wde_Q.get(63).setValeur("EH");
				wde_Q.get(64).setValeur("V2");
				wde_Q.get(65).setValeur("53");
				wde_Q.get(66).setValeur("ZP");
				wde_Q.get(67).setValeur("SY");
				wde_Q.get(68).setValeur("RJ");
				wde_Q.get(69).setValeur("ZU");
				wde_Q.get(70).setValeur("5P");
				wde_Q.get(71).setValeur("ZW");
				wde_Q.get(72).setValeur("96");
				wde_Q.get(73).setValeur("Z3");
				wde_Q.get(74).setValeur("TT");
				wde_Q.get(75).setValeur("AR");
				wde_Q.get(76).setValeur("RK");
				wde_Q.get(77).setValeur("SJ");
				wde_Q.get(78).setValeur("R7");
				wde_Q.get(79).setValeur("63");
				wde_Q.get(80).setValeur("A9");
				wde_Q.get(81).setValeur("6W");
				wde_Q.get(82).setValeur("DS");
				wde_Q.get(83).setValeur("YN");
				wde_Q.get(84).setValeur("PZ");
				wde_Q.get(85).setValeur("WX");
				wde_Q.get(86).setValeur("MK");
				wde_Q.get(87).setValeur("Z1");
				wde_Q.get(88).setValeur("AU");
				wde_Q.get(89).setValeur("MT");
				wde_Q.get(90).setValeur("41");
				wde_Q.get(91).setValeur("2V");
				wde_Q.get(92).setValeur("5S");
				wde_Q.get(93).setValeur("FS");
				wde_Q.get(94).setValeur("RA");
				wde_Q.get(95).setValeur("7R");
				wde_Q.get(96).setValeur("3Z");
				wde_Q.get(97).setValeur("6F");
				wde_Q.get(98).setValeur("JW");
				wde_Q.get(99).setValeur("HZ");
				wde_Q.get(100).setValeur("W9");
				wde_Q.get(101).setValeur("TX");
				wde_Q.get(102).setValeur("T2");
				wde_Q.get(103).setValeur("S9");
				wde_Q.get(104).setValeur("U5");
				wde_Q.get(105).setValeur("WH");
				wde_Q.get(106).setValeur("N3");
				wde_Q.get(107).setValeur("TN");
				wde_Q.get(108).setValeur("15");
				wde_Q.get(109).setValeur("PF");
				wde_Q.get(110).setValeur("9V");
				wde_Q.get(111).setValeur("VJ");
				wde_Q.get(112).setValeur("XF");
				wde_Q.get(113).setValeur("4M");
				wde_Q.get(114).setValeur("XA");
				wde_Q.get(115).setValeur("UE");
				wde_Q.get(116).setValeur("ER");
				wde_Q.get(117).setValeur("51");
				wde_Q.get(118).setValeur("N9");
				wde_Q.get(119).setValeur("26");
				wde_Q.get(120).setValeur("ND");
				wde_Q.get(121).setValeur("V1");
				wde_Q.get(122).setValeur("4X");
				wde_Q.get(123).setValeur("92");
				wde_Q.get(124).setValeur("R9");
				wde_Q.get(125).setValeur("D4");
				wde_Q.get(126).setValeur("1P");
				wde_Q.get(127).setValeur("XZ");
				wde_Q.get(128).setValeur("93");
				wde_Q.get(129).setValeur("YZ");
				wde_Q.get(130).setValeur("P1");
				wde_Q.get(131).setValeur("KY");
				wde_Q.get(132).setValeur("RF");
				wde_Q.get(133).setValeur("M6");
				wde_Q.get(134).setValeur("1N");
				wde_Q.get(135).setValeur("FN");
				wde_Q.get(136).setValeur("2K");
				wde_Q.get(137).setValeur("M1");
				wde_Q.get(138).setValeur("5Y");
				wde_Q.get(139).setValeur("JS");
				wde_Q.get(140).setValeur("F6");
				wde_Q.get(141).setValeur("31");
				wde_Q.get(142).setValeur("AM");
				wde_Q.get(143).setValeur("P4");
				wde_Q.get(144).setValeur("T4");
				wde_Q.get(145).setValeur("EE");
				wde_Q.get(146).setValeur("NM");
				wde_Q.get(147).setValeur("7H");
				wde_Q.get(148).setValeur("FY");
				wde_Q.get(149).setValeur("DX");
				wde_Q.get(150).setValeur("SS");
				wde_Q.get(151).setValeur("PA");
				wde_Q.get(152).setValeur("MX");
				wde_Q.get(153).setValeur("XH");
				wde_Q.get(154).setValeur("TM");
				wde_Q.get(155).setValeur("JZ");
				wde_Q.get(156).setValeur("SM");
				wde_Q.get(157).setValeur("PN");
				wde_Q.get(158).setValeur("J7");
				wde_Q.get(159).setValeur("YM");
				wde_Q.get(160).setValeur("JY");
				wde_Q.get(161).setValeur("VY");
				wde_Q.get(162).setValeur("DP");
				wde_Q.get(163).setValeur("UY");
				wde_Q.get(164).setValeur("2S");
				wde_Q.get(165).setValeur("DT");
				wde_Q.get(166).setValeur("VV");
				wde_Q.get(167).setValeur("UP");
				wde_Q.get(168).setValeur("54");
				wde_Q.get(169).setValeur("NS");
				wde_Q.get(170).setValeur("WE");
				wde_Q.get(171).setValeur("HN");
				wde_Q.get(172).setValeur("W2");
				wde_Q.get(173).setValeur("76");
				wde_Q.get(174).setValeur("JF");
				wde_Q.get(175).setValeur("ZE");
				wde_Q.get(176).setValeur("6Y");
				wde_Q.get(177).setValeur("5J");
				wde_Q.get(178).setValeur("H9");
				wde_Q.get(179).setValeur("MY");
				wde_Q.get(180).setValeur("ZN");
				wde_Q.get(181).setValeur("NU");
				wde_Q.get(182).setValeur("VE");
				wde_Q.get(183).setValeur("11");
				wde_Q.get(184).setValeur("67");
				wde_Q.get(185).setValeur("WW");
				wde_Q.get(186).setValeur("3X");
				wde_Q.get(187).setValeur("YJ");
				wde_Q.get(188).setValeur("5W");
				wde_Q.get(189).setValeur("5T");
				wde_Q.get(190).setValeur("N1");
				wde_Q.get(191).setValeur("A2");
				wde_Q.get(192).setValeur("NP");
				wde_Q.get(193).setValeur("72");
				wde_Q.get(194).setValeur("S2");
				wde_Q.get(195).setValeur("AD");
				wde_Q.get(196).setValeur("D6");
				wde_Q.get(197).setValeur("KJ");
				wde_Q.get(198).setValeur("Y1");
				wde_Q.get(199).setValeur("1A");
				wde_Q.get(200).setValeur("H6");
				wde_Q.get(201).setValeur("AS");
				wde_Q.get(202).setValeur("EJ");
				wde_Q.get(203).setValeur("M2");
				wde_Q.get(204).setValeur("AY");
				wde_Q.get(205).setValeur("WS");
				wde_Q.get(206).setValeur("77");
				wde_Q.get(207).setValeur("9P");
				wde_Q.get(208).setValeur("RX");
				wde_Q.get(209).setValeur("9J");
				wde_Q.get(210).setValeur("46");
				wde_Q.get(211).setValeur("65");
				wde_Q.get(212).setValeur("A7");
				wde_Q.get(213).setValeur("KP");
				wde_Q.get(214).setValeur("K5");
				wde_Q.get(215).setValeur("DM");
				wde_Q.get(216).setValeur("73");
				wde_Q.get(217).setValeur("KS");
				wde_Q.get(218).setValeur("SX");
				wde_Q.get(219).setValeur("X2");
				wde_Q.get(220).setValeur("A4");
				wde_Q.get(221).setValeur("6E");
				wde_Q.get(222).setValeur("1Y");
				wde_Q.get(223).setValeur("Z2");
				wde_Q.get(224).setValeur("YR");
				wde_Q.get(225).setValeur("37");
				wde_Q.get(226).setValeur("RN");
				wde_Q.get(227).setValeur("U1");
				wde_Q.get(228).setValeur("FJ");
				wde_Q.get(229).setValeur("47");
				wde_Q.get(230).setValeur("75");
				wde_Q.get(231).setValeur("FE");
				wde_Q.get(232).setValeur("PD");
				wde_Q.get(233).setValeur("KK");
				wde_Q.get(234).setValeur("4D");
				wde_Q.get(235).setValeur("XS");
				wde_Q.get(236).setValeur("VM");
				wde_Q.get(237).setValeur("52");
				wde_Q.get(238).setValeur("V5");
				wde_Q.get(239).setValeur("RT");
				wde_Q.get(240).setValeur("6J");
				wde_Q.get(241).setValeur("4S");
				wde_Q.get(242).setValeur("X7");
				wde_Q.get(243).setValeur("RU");
				wde_Q.get(244).setValeur("HD");
				wde_Q.get(245).setValeur("UX");
				wde_Q.get(246).setValeur("TH");
				wde_Q.get(247).setValeur("VF");
				wde_Q.get(248).setValeur("F5");
				wde_Q.get(249).setValeur("7U");
				wde_Q.get(250).setValeur("PT");
				wde_Q.get(251).setValeur("R6");
				wde_Q.get(252).setValeur("UW");
				wde_Q.get(253).setValeur("29");
				wde_Q.get(254).setValeur("K4");
				wde_Q.get(255).setValeur("SR");
				wde_Q.get(256).setValeur("VU");
				wde_AktuPos.setValeur(1);
				// Jeden 2-Zeichen-Code in seinen Tabellenwert (0-basiert) umsetzen
				while (wde_AktuPos.opInfEgal(fr.pcsoft.wdjava.api.WDAPIChaine.taille(p1)))
				{
					
					wde_Idx.setValeur(fWD_findItemByChr(wde_Q, p1.extrairePartieChaine(wde_AktuPos.getInt(), 2)));
					wde_Nix.setValeur((wde_Nix).opPlus(1));
					if ((wde_Idx).opSup(0))
					{
						wde_Daten.get(wde_Nix).setValeur((wde_Idx).opMoins(1));
					}
					
					wde_AktuPos.setValeur((wde_AktuPos).opPlus(2));
					
				}
				
				wde_Ugeyphert.setValeur("");
				wde_i.setValeur(wde_Nix);
				// Rückwärts entschlüsseln: XOR mit dem Vorgänger (bzw. 99 beim ersten) und mit 2*Position
				while (wde_i.opSupEgal(1))
				{
					if (wde_i.opEgal(1, 0))
					{
						
						wde_Nix.setValeur(fr.pcsoft.wdjava.api.WDAPIMath.ouExclusifBinaire(wde_Daten.get(wde_i).getInt(), 99));
						
					}
					else
					{
						
						wde_Nix.setValeur(fr.pcsoft.wdjava.api.WDAPIMath.ouExclusifBinaire(wde_Daten.get(wde_i).getInt(), wde_Daten.get((wde_i).opMoins(1)).getInt()));
						
					}
					
					wde_Nix.setValeur(fr.pcsoft.wdjava.api.WDAPIMath.ouExclusifBinaire(wde_Nix.getInt(), (wde_i).opMult(2).getInt()));
					wde_Ugeyphert.setValeur((fr.pcsoft.wdjava.api.WDAPIChaine.caract(wde_Nix.getInt())).opPlus(wde_Ugeyphert));
					wde_i.setValeur((wde_i).opPlus(-1));
					
				}
				
				
				return wde_Ugeyphert; 
			}
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	// Liefert den (1-basierten) Index des Elements im Array oder 0, falls nicht gefunden
	public static WDObjet fWD_findItemByChr(WDObjet p1,WDObjet p2)
	{ 
		ms_instance.initExecProcGlobale("FindItemByChr");
		try
		{
			WDObjet wde_Idx = new fr.pcsoft.wdjava.core.types.WDEntier4();
			{
				
				wde_Idx.setValeur(1);
				while (wde_Idx.opInfEgal(fr.pcsoft.wdjava.api.WDAPIVM.dimension(p1)))
				{
					if (p1.get(wde_Idx).opEgal(p2, 0))
					{
						
						return wde_Idx;
						
					}
					
					wde_Idx.opInc();
					
				}
				
				
				return new fr.pcsoft.wdjava.core.types.WDEntier4(0); 
			}
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	public static WDObjet fWD_findItemByNr(WDObjet p1,WDObjet p2)
	{ 
		ms_instance.initExecProcGlobale("FindItemByNr");
		try
		{
			{
				return p1.get(p2); 
			}
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	// Öffnet die Verbindung zur Synchronisationsdatenbank und initialisiert sie, falls die Datenbank existiert
	public static WDObjet fWD_openConnectionSYNC(WDObjet p1,WDObjet p2,WDObjet p3,WDObjet p4)
	{ 
		ms_instance.initExecProcGlobale("OpenConnectionSYNC");
		try
		{
			WDObjet wde_ret = new fr.pcsoft.wdjava.core.types.WDBooleen();
			WDObjet wde_Datenbankliste = new fr.pcsoft.wdjava.core.types.WDChaineU();
			WDObjet wde_DBFound = new fr.pcsoft.wdjava.core.types.WDBooleen();
			WDObjet wde_i = new fr.pcsoft.wdjava.core.types.WDEntier8();
			{
				
				
				GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC.setProp(EWDPropriete.PROP_UTILISATEUR,p2);
				GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC.setProp(EWDPropriete.PROP_MOTDEPASSE,p3);
				GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC.setProp(EWDPropriete.PROP_SERVEUR,p1);
				GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC.setProp(EWDPropriete.PROP_PROVIDER,"WinDevClientServeurHF");
				GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC.setProp(EWDPropriete.PROP_ACCES,3);
				fr.pcsoft.wdjava.api.WDAPIHF.hChangeRep(new fr.pcsoft.wdjava.core.types.WDChaineU("*"), "");
				//Test ob Datenbanksystem überhaupt verfügbar ist
				try
				{
					wde_ret.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.hOuvreConnexion(GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC));
				}
				catch(fr.pcsoft.wdjava.core.erreur.WDException e)
				{
					return new fr.pcsoft.wdjava.core.types.WDBooleen(false); 
				}
				finally
				{
					fr.pcsoft.wdjava.core.erreur.WDException.reset();
				}
				
					wde_DBFound.setValeur(false);				
				if ((wde_ret).getBoolean())
				{
					wde_Datenbankliste.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.hListeBaseDeDonnees(GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC, 256));
					wde_i.setValeur(1);
					while (wde_i.opInfEgal((fr.pcsoft.wdjava.api.WDAPIChaine.chaineOccurrence(wde_Datenbankliste, new fr.pcsoft.wdjava.core.types.WDChaineU(String.valueOf((char) 9)))).opPlus(1)))
					{
						
						if ((fr.pcsoft.wdjava.api.WDAPIChaine.minuscule(fr.pcsoft.wdjava.api.WDAPIChaine.extraitChaine(wde_Datenbankliste, wde_i.getInt(), new fr.pcsoft.wdjava.core.types.WDChaineU(String.valueOf((char) 9))))).opEgal(fr.pcsoft.wdjava.api.WDAPIChaine.minuscule(p4), 0))
						{
							wde_DBFound.setValeur(true);
						}
						
						
						wde_i.opInc();
						
					}
					
					if ((wde_DBFound).getBoolean())
					{
						fr.pcsoft.wdjava.api.WDAPIHF.hFermeConnexion(GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC);
						GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC.setProp(EWDPropriete.PROP_BASEDEDONNEES,p4);
						wde_ret.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.hOuvreConnexion(GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC));
						if ((wde_ret).getBoolean())
						{
							fWD_initDatabase();//Jetzt ist die Datenbank geöffnet
						}
						
					}
					else
					{
						fr.pcsoft.wdjava.api.WDAPIDialogue.erreur(((new fr.pcsoft.wdjava.core.types.WDChaineU("Datenbank: ")).opPlus(p4)).opPlus(" konnte in der Synchronisations Datenbank nicht gefunden werden!").getString());
						if ((wde_ret).getBoolean())
						{
							fr.pcsoft.wdjava.api.WDAPIHF.hFermeConnexion(GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC);
						}
						
						wde_ret.setValeur(false);
					}
					
					
					
					if (!((wde_ret).getBoolean()))
					{
						return new fr.pcsoft.wdjava.core.types.WDBooleen(false); 
					}
					
					return new fr.pcsoft.wdjava.core.types.WDBooleen(true); 
				}
				else
				{
					fr.pcsoft.wdjava.api.WDAPIDialogue.info("Datenbank konnte nicht erreicht werden?!\r\nBitte kontrollieren Sie Ihre Internetverbindung!");
					return new fr.pcsoft.wdjava.core.types.WDBooleen(false); 
				}
				
			}
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	

	//  ================================================================================================
	//  == PLATEFORME : INIT
	//  ================================================================================================
	
	//
	// instance du code courant
	//
	private static final GWDCPCOL_GlobalProcedures ms_instance = new GWDCPCOL_GlobalProcedures();

}
/*Fin de classe*/
