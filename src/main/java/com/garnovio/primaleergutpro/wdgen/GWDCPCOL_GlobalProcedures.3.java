package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

public class GWDCPCOL_GlobalProcedures extends WDCollProcAndroid {
	static private final GWDCPCOL_GlobalProcedures ms_instance = new GWDCPCOL_GlobalProcedures();
	
	public static WDObjet fWD_scramble(WDObjet vsQuelle)
	{
		ms_instance.initExecProcGlobale("Scramble");
		try {
			// Code de la procedure globale "Scramble"
			WDObjet vsErgebnis = new WDChaineU();
			WDObjet nAktZeichen = new WDEntier4();
			WDVarNonAllouee nInternVerschl = WDVarNonAllouee.ref;
			WDVarNonAllouee nSchluessel = WDVarNonAllouee.ref;
			WDObjet nLenQuelle = new WDEntier4();
			WDObjet sSchluessel = new WDTableauSimple(1, new int[]{256}, 0, 16);
			WDObjet nVer = new WDTableauSimple(1, new int[]{128}, 0, 8);
			
			// Diese Routine scrambled (scrambling=Verschlüsselung). 
			// sSchluessel ist eine Tabelle, die den eigentlichen Verschlüsselungscode aufnehmen wird. 
			// sSchluessel bekommt hier feste Zeichencodes zugeordnet (nur Zahlen und Großbuchstaben).
			
			if (vsQuelle.opEgal("", 0) )
			{
				vsErgebnis = new WDChaineU("");
				return vsErgebnis;
			}
			if (WDAPIChaine.taille(vsQuelle).opSup(254) )
			{
				WDAPIDialogue.erreur("Verschlüsselung darf nur max 254 Zeichen lang sein");
				vsErgebnis = new WDChaineU("");
				return vsErgebnis;
			}
			sSchluessel.get( 1).setValeur("1Z");
			sSchluessel.get( 2).setValeur("9N");
			sSchluessel.get( 3).setValeur("9Y");
			sSchluessel.get( 4).setValeur("WT");
			sSchluessel.get( 5).setValeur("SK");
			sSchluessel.get( 6).setValeur("TS");
			sSchluessel.get( 7).setValeur("9S");
			sSchluessel.get( 8).setValeur("XJ");
			sSchluessel.get( 9).setValeur("SU");
			sSchluessel.get(10).setValeur("2P");
			sSchluessel.get(11).setValeur("DZ");
			sSchluessel.get(12).setValeur("FU");
			sSchluessel.get(13).setValeur("6V");
			sSchluessel.get(14).setValeur("P7");
			sSchluessel.get(15).setValeur("UV");
			sSchluessel.get(16).setValeur("6T");
			sSchluessel.get(17).setValeur("7Z");
			sSchluessel.get(18).setValeur("ZF");
			sSchluessel.get(19).setValeur("YP");
			sSchluessel.get(20).setValeur("NE");
			sSchluessel.get(21).setValeur("S4");
			sSchluessel.get(22).setValeur("MS");
			sSchluessel.get(23).setValeur("P6");
			sSchluessel.get(24).setValeur("3Y");
			sSchluessel.get(25).setValeur("4T");
			sSchluessel.get(26).setValeur("2F");
			sSchluessel.get(27).setValeur("ZK");
			sSchluessel.get(28).setValeur("SZ");
			sSchluessel.get(29).setValeur("FD");
			sSchluessel.get(30).setValeur("32");
			sSchluessel.get(31).setValeur("DK");
			sSchluessel.get(32).setValeur("22");
			sSchluessel.get(33).setValeur("NJ");
			sSchluessel.get(34).setValeur("RY");
			sSchluessel.get(35).setValeur("TK");
			sSchluessel.get(36).setValeur("FK");
			sSchluessel.get(37).setValeur("DV");
			sSchluessel.get(38).setValeur("PM");
			sSchluessel.get(39).setValeur("3F");
			sSchluessel.get(40).setValeur("FX");
			sSchluessel.get(41).setValeur("5M");
			sSchluessel.get(42).setValeur("JX");
			sSchluessel.get(43).setValeur("A5");
			sSchluessel.get(44).setValeur("T3");
			sSchluessel.get(45).setValeur("4R");
			sSchluessel.get(46).setValeur("U7");
			sSchluessel.get(47).setValeur("VN");
			sSchluessel.get(48).setValeur("TY");
			sSchluessel.get(49).setValeur("7T");
			sSchluessel.get(50).setValeur("9D");
			sSchluessel.get(51).setValeur("Y6");
			sSchluessel.get(52).setValeur("S6");
			sSchluessel.get(53).setValeur("H1");
			sSchluessel.get(54).setValeur("PV");
			sSchluessel.get(55).setValeur("X1");
			sSchluessel.get(56).setValeur("16");
			sSchluessel.get(57).setValeur("EW");
			sSchluessel.get(58).setValeur("PU");
			sSchluessel.get(59).setValeur("XW");
			sSchluessel.get(60).setValeur("1S");
			sSchluessel.get(61).setValeur("ES");
			sSchluessel.get(62).setValeur("AJ");
			sSchluessel.get(63).setValeur("EH");
			sSchluessel.get(64).setValeur("V2");
			sSchluessel.get(65).setValeur("53");
			sSchluessel.get(66).setValeur("ZP");
			sSchluessel.get(67).setValeur("SY");
			sSchluessel.get(68).setValeur("RJ");
			sSchluessel.get(69).setValeur("ZU");
			sSchluessel.get(70).setValeur("5P");
			sSchluessel.get(71).setValeur("ZW");
			sSchluessel.get(72).setValeur("96");
			sSchluessel.get(73).setValeur("Z3");
			sSchluessel.get(74).setValeur("TT");
			sSchluessel.get(75).setValeur("AR");
			sSchluessel.get(76).setValeur("RK");
			sSchluessel.get(77).setValeur("SJ");
			sSchluessel.get(78).setValeur("R7");
			sSchluessel.get(79).setValeur("63");
			sSchluessel.get(80).setValeur("A9");
			sSchluessel.get(81).setValeur("6W");
			sSchluessel.get(82).setValeur("DS");
			sSchluessel.get(83).setValeur("YN");
			sSchluessel.get(84).setValeur("PZ");
			sSchluessel.get(85).setValeur("WX");
			sSchluessel.get(86).setValeur("MK");
			sSchluessel.get(87).setValeur("Z1");
			sSchluessel.get(88).setValeur("AU");
			sSchluessel.get(89).setValeur("MT");
			sSchluessel.get(90).setValeur("41");
			sSchluessel.get(91).setValeur("2V");
			sSchluessel.get(92).setValeur("5S");
			sSchluessel.get(93).setValeur("FS");
			sSchluessel.get(94).setValeur("RA");
			sSchluessel.get(95).setValeur("7R");
			sSchluessel.get(96).setValeur("3Z");
			sSchluessel.get(97).setValeur("6F");
			sSchluessel.get(98).setValeur("JW");
			sSchluessel.get(99).setValeur("HZ");
			sSchluessel.get(100).setValeur("W9");
			sSchluessel.get(101).setValeur("TX");
			sSchluessel.get(102).setValeur("T2");
			sSchluessel.get(103).setValeur("S9");
			sSchluessel.get(104).setValeur("U5");
			sSchluessel.get(105).setValeur("WH");
			sSchluessel.get(106).setValeur("N3");
			sSchluessel.get(107).setValeur("TN");
			sSchluessel.get(108).setValeur("15");
			sSchluessel.get(109).setValeur("PF");
			sSchluessel.get(110).setValeur("9V");
			sSchluessel.get(111).setValeur("VJ");
			sSchluessel.get(112).setValeur("XF");
			sSchluessel.get(113).setValeur("4M");
			sSchluessel.get(114).setValeur("XA");
			sSchluessel.get(115).setValeur("UE");
			sSchluessel.get(116).setValeur("ER");
			sSchluessel.get(117).setValeur("51");
			sSchluessel.get(118).setValeur("N9");
			sSchluessel.get(119).setValeur("26");
			sSchluessel.get(120).setValeur("ND");
			sSchluessel.get(121).setValeur("V1");
			sSchluessel.get(122).setValeur("4X");
			sSchluessel.get(123).setValeur("92");
			sSchluessel.get(124).setValeur("R9");
			sSchluessel.get(125).setValeur("D4");
			sSchluessel.get(126).setValeur("1P");
			sSchluessel.get(127).setValeur("XZ");
			sSchluessel.get(128).setValeur("93");
			sSchluessel.get(129).setValeur("YZ");
			sSchluessel.get(130).setValeur("P1");
			sSchluessel.get(131).setValeur("KY");
			sSchluessel.get(132).setValeur("RF");
			sSchluessel.get(133).setValeur("M6");
			sSchluessel.get(134).setValeur("1N");
			sSchluessel.get(135).setValeur("FN");
			sSchluessel.get(136).setValeur("2K");
			sSchluessel.get(137).setValeur("M1");
			sSchluessel.get(138).setValeur("5Y");
			sSchluessel.get(139).setValeur("JS");
			sSchluessel.get(140).setValeur("F6");
			sSchluessel.get(141).setValeur("31");
			sSchluessel.get(142).setValeur("AM");
			sSchluessel.get(143).setValeur("P4");
			sSchluessel.get(144).setValeur("T4");
			sSchluessel.get(145).setValeur("EE");
			sSchluessel.get(146).setValeur("NM");
			sSchluessel.get(147).setValeur("7H");
			sSchluessel.get(148).setValeur("FY");
			sSchluessel.get(149).setValeur("DX");
			sSchluessel.get(150).setValeur("SS");
			sSchluessel.get(151).setValeur("PA");
			sSchluessel.get(152).setValeur("MX");
			sSchluessel.get(153).setValeur("XH");
			sSchluessel.get(154).setValeur("TM");
			sSchluessel.get(155).setValeur("JZ");
			sSchluessel.get(156).setValeur("SM");
			sSchluessel.get(157).setValeur("PN");
			sSchluessel.get(158).setValeur("J7");
			sSchluessel.get(159).setValeur("YM");
			sSchluessel.get(160).setValeur("JY");
			sSchluessel.get(161).setValeur("VY");
			sSchluessel.get(162).setValeur("DP");
			sSchluessel.get(163).setValeur("UY");
			sSchluessel.get(164).setValeur("2S");
			sSchluessel.get(165).setValeur("DT");
			sSchluessel.get(166).setValeur("VV");
			sSchluessel.get(167).setValeur("UP");
			sSchluessel.get(168).setValeur("54");
			sSchluessel.get(169).setValeur("NS");
			sSchluessel.get(170).setValeur("WE");
			sSchluessel.get(171).setValeur("HN");
			sSchluessel.get(172).setValeur("W2");
			sSchluessel.get(173).setValeur("76");
			sSchluessel.get(174).setValeur("JF");
			sSchluessel.get(175).setValeur("ZE");
			sSchluessel.get(176).setValeur("6Y");
			sSchluessel.get(177).setValeur("5J");
			sSchluessel.get(178).setValeur("H9");
			sSchluessel.get(179).setValeur("MY");
			sSchluessel.get(180).setValeur("ZN");
			sSchluessel.get(181).setValeur("NU");
			sSchluessel.get(182).setValeur("VE");
			sSchluessel.get(183).setValeur("11");
			sSchluessel.get(184).setValeur("67");
			sSchluessel.get(185).setValeur("WW");
			sSchluessel.get(186).setValeur("3X");
			sSchluessel.get(187).setValeur("YJ");
			sSchluessel.get(188).setValeur("5W");
			sSchluessel.get(189).setValeur("5T");
			sSchluessel.get(190).setValeur("N1");
			sSchluessel.get(191).setValeur("A2");
			sSchluessel.get(192).setValeur("NP");
			sSchluessel.get(193).setValeur("72");
			sSchluessel.get(194).setValeur("S2");
			sSchluessel.get(195).setValeur("AD");
			sSchluessel.get(196).setValeur("D6");
			sSchluessel.get(197).setValeur("KJ");
			sSchluessel.get(198).setValeur("Y1");
			sSchluessel.get(199).setValeur("1A");
			sSchluessel.get(200).setValeur("H6");
			sSchluessel.get(201).setValeur("AS");
			sSchluessel.get(202).setValeur("EJ");
			sSchluessel.get(203).setValeur("M2");
			sSchluessel.get(204).setValeur("AY");
			sSchluessel.get(205).setValeur("WS");
			sSchluessel.get(206).setValeur("77");
			sSchluessel.get(207).setValeur("9P");
			sSchluessel.get(208).setValeur("RX");
			sSchluessel.get(209).setValeur("9J");
			sSchluessel.get(210).setValeur("46");
			sSchluessel.get(211).setValeur("65");
			sSchluessel.get(212).setValeur("A7");
			sSchluessel.get(213).setValeur("KP");
			sSchluessel.get(214).setValeur("K5");
			sSchluessel.get(215).setValeur("DM");
			sSchluessel.get(216).setValeur("73");
			sSchluessel.get(217).setValeur("KS");
			sSchluessel.get(218).setValeur("SX");
			sSchluessel.get(219).setValeur("X2");
			sSchluessel.get(220).setValeur("A4");
			sSchluessel.get(221).setValeur("6E");
			sSchluessel.get(222).setValeur("1Y");
			sSchluessel.get(223).setValeur("Z2");
			sSchluessel.get(224).setValeur("YR");
			sSchluessel.get(225).setValeur("37");
			sSchluessel.get(226).setValeur("RN");
			sSchluessel.get(227).setValeur("U1");
			sSchluessel.get(228).setValeur("FJ");
			sSchluessel.get(229).setValeur("47");
			sSchluessel.get(230).setValeur("75");
			sSchluessel.get(231).setValeur("FE");
			sSchluessel.get(232).setValeur("PD");
			sSchluessel.get(233).setValeur("KK");
			sSchluessel.get(234).setValeur("4D");
			sSchluessel.get(235).setValeur("XS");
			sSchluessel.get(236).setValeur("VM");
			sSchluessel.get(237).setValeur("52");
			sSchluessel.get(238).setValeur("V5");
			sSchluessel.get(239).setValeur("RT");
			sSchluessel.get(240).setValeur("6J");
			sSchluessel.get(241).setValeur("4S");
			sSchluessel.get(242).setValeur("X7");
			sSchluessel.get(243).setValeur("RU");
			sSchluessel.get(244).setValeur("HD");
			sSchluessel.get(245).setValeur("UX");
			sSchluessel.get(246).setValeur("TH");
			sSchluessel.get(247).setValeur("VF");
			sSchluessel.get(248).setValeur("F5");
			sSchluessel.get(249).setValeur("7U");
			sSchluessel.get(250).setValeur("PT");
			sSchluessel.get(251).setValeur("R6");
			sSchluessel.get(252).setValeur("UW");
			sSchluessel.get(253).setValeur("29");
			sSchluessel.get(254).setValeur("K4");
			sSchluessel.get(255).setValeur("SR");
			sSchluessel.get(256).setValeur("VU");
			nAktZeichen.setValeur(1);
			while( nAktZeichen.opInfEgal(WDAPIChaine.taille(vsQuelle)) )
			{
				nLenQuelle.setValeur(nLenQuelle.opPlus(1));
				nVer.get( nAktZeichen).setValeur(WDAPIMath.ouExclusifBinaire( WDAPIChaine.asc(vsQuelle.extraireChaine(nAktZeichen.getInt())).getInt(), nAktZeichen.opMult(2).getInt()));
				
				if( nAktZeichen.opEgal(1, 0) )
				// Beim ersten Zeichen wird mit einem festen Wert verschlüsselt, das dann den Anfang bildet
				{
					nVer.get( nAktZeichen).setValeur(WDAPIMath.ouExclusifBinaire(nVer.get( nAktZeichen).getInt(), 99));
					
				} else
				{
					nVer.get( nAktZeichen).setValeur(WDAPIMath.ouExclusifBinaire(nVer.get( nAktZeichen).getInt(), nVer.get( nAktZeichen.opMoins(1)).getInt()));
				}
				nAktZeichen.opInc();
			}
			nAktZeichen.setValeur(1);
			while( nAktZeichen.opInfEgal(nLenQuelle) )
			{
				vsErgebnis.setValeur(vsErgebnis.opPlus(fWD_findItemByNr( sSchluessel,nVer.get( nAktZeichen).opPlus(1))));
				
				// Wir nehmen die Zahl aus nVer (+1) und holen damit den Eintrag aus sSchluessel
				nAktZeichen.opInc();
			}
			
			
			return vsErgebnis;
		}
		finally {
			ms_instance.finExecProcGlobale();
		}
	}
}
