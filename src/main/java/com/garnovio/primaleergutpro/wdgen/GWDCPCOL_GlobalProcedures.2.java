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

@SuppressWarnings("all")
public class GWDCPCOL_GlobalProcedures extends WDCollProcAndroid
{
	/**
	 * Permet de conserver la même instance pour toutes les exécutions des
	 * collections de procédures globales.
	 */
	private final static GWDCPCOL_GlobalProcedures ms_instance = new GWDCPCOL_GlobalProcedures();

	/*
	 * Decodes a scrambled text by looking up its two-character codes in a table
	 * and reversing an exclusive-or step.
	 */
	public static WDObjet fWD_genUnCrypt(WDObjet vsEncrypt)
	{
		// Empilement de la procédure.
		ms_instance.initExecProcGlobale("GenUnCrypt");


		try
		{
			WDObjet dynVsDecrypt = new WDChaineU();
			WDObjet dynVsIdx = new WDEntier4();
			WDObjet dynVsCode = new WDEntier4();
			WDVarNonAllouee dynVsCode_r = WDVarNonAllouee.ref;
			WDVarNonAllouee dynVsIdx_r = WDVarNonAllouee.ref;
			WDObjet dynVsEncryptLen = new WDEntier4();
			WDObjet dynVsTable = new WDTableauSimple(1, new int[]{300}, 0, 16);
			WDObjet dynVsList = new WDTableauSimple(1, new int[]{128}, 0, 8);

			if (WDAPIChaine.taille(vsEncrypt).opInf(2))
			{
				return new WDChaineU("");
			}
			if (WDAPIChaine.taille(vsEncrypt).opSup(127))
			{
				WDAPIDialogue.erreur("Verschlüsselungsdaten dürfen nur max 127 Zeichen lang sein");
				return new WDChaineU("");
			}
			dynVsTable.get(1).setValeur("WX");
			dynVsTable.get(2).setValeur("XS");
			dynVsTable.get(3).setValeur("3T");
			dynVsTable.get(4).setValeur("YN");
			dynVsTable.get(5).setValeur("YH");
			dynVsTable.get(6).setValeur("TH");
			dynVsTable.get(7).setValeur("UA");
			dynVsTable.get(8).setValeur("5P");
			dynVsTable.get(9).setValeur("1T");
			dynVsTable.get(10).setValeur("N4");
			dynVsTable.get(11).setValeur("YR");
			dynVsTable.get(12).setValeur("WF");
			dynVsTable.get(13).setValeur("FV");
			dynVsTable.get(14).setValeur("RH");
			dynVsTable.get(15).setValeur("WT");
			dynVsTable.get(16).setValeur("FM");
			dynVsTable.get(17).setValeur("EU");
			dynVsTable.get(18).setValeur("VP");
			dynVsTable.get(19).setValeur("5H");
			dynVsTable.get(20).setValeur("63");
			dynVsTable.get(21).setValeur("P9");
			dynVsTable.get(22).setValeur("TT");
			dynVsTable.get(23).setValeur("YT");
			dynVsTable.get(24).setValeur("A9");
			dynVsTable.get(25).setValeur("1Z");
			dynVsTable.get(26).setValeur("DP");
			dynVsTable.get(27).setValeur("51");
			dynVsTable.get(28).setValeur("XA");
			dynVsTable.get(29).setValeur("N2");
			dynVsTable.get(30).setValeur("U3");
			dynVsTable.get(31).setValeur("2F");
			dynVsTable.get(32).setValeur("XX");
			dynVsTable.get(33).setValeur("N7");
			dynVsTable.get(34).setValeur("7K");
			dynVsTable.get(35).setValeur("T9");
			dynVsTable.get(36).setValeur("3P");
			dynVsTable.get(37).setValeur("NY");
			dynVsTable.get(38).setValeur("1W");
			dynVsTable.get(39).setValeur("3D");
			dynVsTable.get(40).setValeur("FE");
			dynVsTable.get(41).setValeur("W1");
			dynVsTable.get(42).setValeur("9M");
			dynVsTable.get(43).setValeur("42");
			dynVsTable.get(44).setValeur("KH");
			dynVsTable.get(45).setValeur("JH");
			dynVsTable.get(46).setValeur("6W");
			dynVsTable.get(47).setValeur("2U");
			dynVsTable.get(48).setValeur("Z5");
			dynVsTable.get(49).setValeur("T4");
			dynVsTable.get(50).setValeur("6E");
			dynVsTable.get(51).setValeur("V3");
			dynVsTable.get(52).setValeur("DR");
			dynVsTable.get(53).setValeur("7N");
			dynVsTable.get(54).setValeur("XY");
			dynVsTable.get(55).setValeur("ZN");
			dynVsTable.get(56).setValeur("Y9");
			dynVsTable.get(57).setValeur("1H");
			dynVsTable.get(58).setValeur("XU");
			dynVsTable.get(59).setValeur("S7");
			dynVsTable.get(60).setValeur("DN");
			dynVsTable.get(61).setValeur("FZ");
			dynVsTable.get(62).setValeur("S6");
			dynVsTable.get(63).setValeur("ZX");
			dynVsTable.get(64).setValeur("V1");
			dynVsTable.get(65).setValeur("7W");
			dynVsTable.get(66).setValeur("VW");
			dynVsTable.get(67).setValeur("9V");
			dynVsTable.get(68).setValeur("AZ");
			dynVsTable.get(69).setValeur("D6");
			dynVsTable.get(70).setValeur("N5");
			dynVsTable.get(71).setValeur("1U");
			dynVsTable.get(72).setValeur("HF");
			dynVsTable.get(73).setValeur("4S");
			dynVsTable.get(74).setValeur("3W");
			dynVsTable.get(75).setValeur("N3");
			dynVsTable.get(76).setValeur("6M");
			dynVsTable.get(77).setValeur("S5");
			dynVsTable.get(78).setValeur("91");
			dynVsTable.get(79).setValeur("JA");
			dynVsTable.get(80).setValeur("Z2");
			dynVsTable.get(81).setValeur("U9");
			dynVsTable.get(82).setValeur("PH");
			dynVsTable.get(83).setValeur("VA");
			dynVsTable.get(84).setValeur("K7");
			dynVsTable.get(85).setValeur("6S");
			dynVsTable.get(86).setValeur("N1");
			dynVsTable.get(87).setValeur("31");
			dynVsTable.get(88).setValeur("YW");
			dynVsTable.get(89).setValeur("HP");
			dynVsTable.get(90).setValeur("PT");
			dynVsTable.get(91).setValeur("X7");
			dynVsTable.get(92).setValeur("RN");
			dynVsTable.get(93).setValeur("AK");
			dynVsTable.get(94).setValeur("6Z");
			dynVsTable.get(95).setValeur("41");
			dynVsTable.get(96).setValeur("VU");
			dynVsTable.get(97).setValeur("HJ");
			dynVsTable.get(98).setValeur("46");
			dynVsTable.get(99).setValeur("XE");
			dynVsTable.get(100).setValeur("PA");
			dynVsTable.get(101).setValeur("11");
			dynVsTable.get(102).setValeur("Z1");
			dynVsTable.get(103).setValeur("9U");
			dynVsTable.get(104).setValeur("T7");
			dynVsTable.get(105).setValeur("K9");
			dynVsTable.get(106).setValeur("DW");
			dynVsTable.get(107).setValeur("SP");
			dynVsTable.get(108).setValeur("13");
			dynVsTable.get(109).setValeur("2D");
			dynVsTable.get(110).setValeur("DU");
			dynVsTable.get(111).setValeur("X6");
			dynVsTable.get(112).setValeur("KV");
			dynVsTable.get(113).setValeur("H1");
			dynVsTable.get(114).setValeur("7Y");
			dynVsTable.get(115).setValeur("JY");
			dynVsTable.get(116).setValeur("TE");
			dynVsTable.get(117).setValeur("P7");
			dynVsTable.get(118).setValeur("AY");
			dynVsTable.get(119).setValeur("U6");
			dynVsTable.get(120).setValeur("HD");
			dynVsTable.get(121).setValeur("KN");
			dynVsTable.get(122).setValeur("XV");
			dynVsTable.get(123).setValeur("RX");
			dynVsTable.get(124).setValeur("EW");
			dynVsTable.get(125).setValeur("TN");
			dynVsTable.get(126).setValeur("1F");
			dynVsTable.get(127).setValeur("XT");
			dynVsTable.get(128).setValeur("ZU");
			dynVsTable.get(129).setValeur("DJ");
			dynVsTable.get(130).setValeur("3E");
			dynVsTable.get(131).setValeur("F6");
			dynVsTable.get(132).setValeur("6R");
			dynVsTable.get(133).setValeur("X9");
			dynVsTable.get(134).setValeur("1V");
			dynVsTable.get(135).setValeur("PR");
			dynVsTable.get(136).setValeur("32");
			dynVsTable.get(137).setValeur("6H");
			dynVsTable.get(138).setValeur("MW");
			dynVsTable.get(139).setValeur("4A");
			dynVsTable.get(140).setValeur("DV");
			dynVsTable.get(141).setValeur("ED");
			dynVsTable.get(142).setValeur("2X");
			dynVsTable.get(143).setValeur("1M");
			dynVsTable.get(144).setValeur("2W");
			dynVsTable.get(145).setValeur("Y3");
			dynVsTable.get(146).setValeur("U7");
			dynVsTable.get(147).setValeur("RV");
			dynVsTable.get(148).setValeur("RU");
			dynVsTable.get(149).setValeur("MV");
			dynVsTable.get(150).setValeur("72");
			dynVsTable.get(151).setValeur("HN");
			dynVsTable.get(152).setValeur("VR");
			dynVsTable.get(153).setValeur("V6");
			dynVsTable.get(154).setValeur("2T");
			dynVsTable.get(155).setValeur("J5");
			dynVsTable.get(156).setValeur("Z4");
			dynVsTable.get(157).setValeur("ES");
			dynVsTable.get(158).setValeur("69");
			dynVsTable.get(159).setValeur("PZ");
			dynVsTable.get(160).setValeur("KE");
			dynVsTable.get(161).setValeur("43");
			dynVsTable.get(162).setValeur("SX");
			dynVsTable.get(163).setValeur("XR");
			dynVsTable.get(164).setValeur("TM");
			dynVsTable.get(165).setValeur("26");
			dynVsTable.get(166).setValeur("15");
			dynVsTable.get(167).setValeur("JJ");
			dynVsTable.get(168).setValeur("K5");
			dynVsTable.get(169).setValeur("NM");
			dynVsTable.get(170).setValeur("R2");
			dynVsTable.get(171).setValeur("Y5");
			dynVsTable.get(172).setValeur("22");
			dynVsTable.get(173).setValeur("AX");
			dynVsTable.get(174).setValeur("AD");
			dynVsTable.get(175).setValeur("M4");
			dynVsTable.get(176).setValeur("E4");
			dynVsTable.get(177).setValeur("KK");
			dynVsTable.get(178).setValeur("PE");
			dynVsTable.get(179).setValeur("PS");
			dynVsTable.get(180).setValeur("EP");
			dynVsTable.get(181).setValeur("SA");
			dynVsTable.get(182).setValeur("9R");
			dynVsTable.get(183).setValeur("MT");
			dynVsTable.get(184).setValeur("D9");
			dynVsTable.get(185).setValeur("PY");
			dynVsTable.get(186).setValeur("VN");
			dynVsTable.get(187).setValeur("KT");
			dynVsTable.get(188).setValeur("Z6");
			dynVsTable.get(189).setValeur("5K");
			dynVsTable.get(190).setValeur("JS");
			dynVsTable.get(191).setValeur("PU");
			dynVsTable.get(192).setValeur("5D");
			dynVsTable.get(193).setValeur("ZE");
			dynVsTable.get(194).setValeur("3R");
			dynVsTable.get(195).setValeur("KP");
			dynVsTable.get(196).setValeur("JM");
			dynVsTable.get(197).setValeur("MS");
			dynVsTable.get(198).setValeur("19");
			dynVsTable.get(199).setValeur("6D");
			dynVsTable.get(200).setValeur("6F");
			dynVsTable.get(201).setValeur("7M");
			dynVsTable.get(202).setValeur("4N");
			dynVsTable.get(203).setValeur("VH");
			dynVsTable.get(204).setValeur("NX");
			dynVsTable.get(205).setValeur("23");
			dynVsTable.get(206).setValeur("44");
			dynVsTable.get(207).setValeur("FA");
			dynVsTable.get(208).setValeur("ZY");
			dynVsTable.get(209).setValeur("UH");
			dynVsTable.get(210).setValeur("Z3");
			dynVsTable.get(211).setValeur("EA");
			dynVsTable.get(212).setValeur("NU");
			dynVsTable.get(213).setValeur("AP");
			dynVsTable.get(214).setValeur("VY");
			dynVsTable.get(215).setValeur("4X");
			dynVsTable.get(216).setValeur("K3");
			dynVsTable.get(217).setValeur("V4");
			dynVsTable.get(218).setValeur("XK");
			dynVsTable.get(219).setValeur("JN");
			dynVsTable.get(220).setValeur("96");
			dynVsTable.get(221).setValeur("T3");
			dynVsTable.get(222).setValeur("5A");
			dynVsTable.get(223).setValeur("JW");
			dynVsTable.get(224).setValeur("KY");
			dynVsTable.get(225).setValeur("DF");
			dynVsTable.get(226).setValeur("7V");
			dynVsTable.get(227).setValeur("WK");
			dynVsTable.get(228).setValeur("N9");
			dynVsTable.get(229).setValeur("TF");
			dynVsTable.get(230).setValeur("MK");
			dynVsTable.get(231).setValeur("SZ");
			dynVsTable.get(232).setValeur("XN");
			dynVsTable.get(233).setValeur("HH");
			dynVsTable.get(234).setValeur("HK");
			dynVsTable.get(235).setValeur("P2");
			dynVsTable.get(236).setValeur("P3");
			dynVsTable.get(237).setValeur("HV");
			dynVsTable.get(238).setValeur("MZ");
			dynVsTable.get(239).setValeur("X3");
			dynVsTable.get(240).setValeur("7Z");
			dynVsTable.get(241).setValeur("SM");
			dynVsTable.get(242).setValeur("7U");
			dynVsTable.get(243).setValeur("92");
			dynVsTable.get(244).setValeur("ZD");
			dynVsTable.get(245).setValeur("X2");
			dynVsTable.get(246).setValeur("5F");
			dynVsTable.get(247).setValeur("75");
			dynVsTable.get(248).setValeur("33");
			dynVsTable.get(249).setValeur("47");
			dynVsTable.get(250).setValeur("37");
			dynVsTable.get(251).setValeur("29");
			dynVsTable.get(252).setValeur("JT");
			dynVsTable.get(253).setValeur("P1");
			dynVsTable.get(254).setValeur("M6");
			dynVsTable.get(255).setValeur("MA");
			dynVsTable.get(256).setValeur("A7");
			dynVsIdx.setValeur(1);
			while (dynVsIdx.opInfEgal(WDAPIChaine.taille(vsEncrypt)))
			{
				dynVsCode.setValeur(fWD_findItemByChr(dynVsTable,vsEncrypt.extrairePartieChaine(dynVsIdx.getInt(),2)));
				dynVsEncryptLen.setValeur(dynVsEncryptLen.opPlus(1));
				if (dynVsCode.opSup(0))
				{
					dynVsList.get(dynVsEncryptLen).setValeur(dynVsCode.opMoins(1));
				}
				dynVsIdx.setValeur(dynVsIdx.opPlus(2));
			}
			dynVsDecrypt.setValeur("");
			dynVsIdx.setValeur(dynVsEncryptLen);
			while (dynVsIdx.opSupEgal(1))
			{
				if (dynVsIdx.opEgal(1,0))
				{
					dynVsCode.setValeur(WDAPIMath.ouExclusifBinaire(dynVsList.get(dynVsIdx).getInt(),99));
				}
				else
				{
					dynVsCode.setValeur(WDAPIMath.ouExclusifBinaire(dynVsList.get(dynVsIdx).getInt(),dynVsList.get(dynVsIdx.opMoins(1)).getInt()));
				}
				dynVsDecrypt.setValeur(((WDObjet)WDAPIChaine.caract(WDAPIMath.ouExclusifBinaire(dynVsCode.getInt(),dynVsIdx.opMult(2).getInt()).getInt())).opPlus(dynVsDecrypt));
				dynVsIdx.setValeur(dynVsIdx.opPlus(-1));
			}
			return dynVsDecrypt;
		}
		finally
		{
			// Dépilement de la procédure.
			ms_instance.finExecProcGlobale();

		}
	}

}
