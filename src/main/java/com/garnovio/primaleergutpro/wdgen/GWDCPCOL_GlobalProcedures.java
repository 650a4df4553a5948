package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

public class GWDCPCOL_GlobalProcedures extends WDCollProcAndroid {
    private static final GWDCPCOL_GlobalProcedures ms_instance = new GWDCPCOL_GlobalProcedures(); 
    @Override
    public WDProjet getProjet()
    {
        return GWDPprimaLeergutPro.getInstance();
    }
    @Override
    public IWDEnsembleElement getEnsemble()
    {
        return GWDPprimaLeergutPro.getInstance();
    }
    
    public static final GWDCPCOL_GlobalProcedures getInstance()
    {
        return ms_instance;
    }
    public static void init()
    {
        ms_instance.initDeclarationCollection();
        finDeclarationCollection();
    }
    public static void term()
    {
        ms_instance.initTerminaisonCollection();
        finTerminaisonCollection();
    }
    // Déclaration des procédures globales
    public static WDObjet fWD_genCrypt(WDObjet pWD_Source)
    {
        ms_instance.initExecProcGlobale("GenCrypt");
        WDObjet FWD_Resultat;
        try {
            FWD_Resultat = new WDChaineU();
            WDObjet WD_Position = new WDEntier4();
            WDVarNonAllouee WD_temp = WDVarNonAllouee.ref;
            WDVarNonAllouee WD_Letter = WDVarNonAllouee.ref;
            WDObjet WD_lengthCrypt = new WDEntier4();
            WDObjet WD_table = new WDTableauSimple(1, new int[] { 300 }, 0, 16);
            WDObjet WD_s = new WDTableauSimple(1, new int[] { 128 }, 0, 8);
            if(pWD_Source.opEgal("", 0))
            {
                return new WDChaineU("");
            }
            if(WDAPIChaine.taille(pWD_Source).opSup(254))
            {
                WDAPIDialogue.erreur(("Verschlüsselung darf nur max 254 Zeichen lang sein"));
                return new WDChaineU("");
            }
            WD_table.get(1).setValeur("WX");
            WD_table.get(2).setValeur("XS");
            WD_table.get(3).setValeur("3T");
            WD_table.get(4).setValeur("YN");
            WD_table.get(5).setValeur("YH");
            WD_table.get(6).setValeur("TH");
            WD_table.get(7).setValeur("UA");
            WD_table.get(8).setValeur("5P");
            WD_table.get(9).setValeur("1T");
            WD_table.get(10).setValeur("N4");
            WD_table.get(11).setValeur("YR");
            WD_table.get(12).setValeur("WF");
            WD_table.get(13).setValeur("FV");
            WD_table.get(14).setValeur("RH");
            WD_table.get(15).setValeur("WT");
            WD_table.get(16).setValeur("FM");
            WD_table.get(17).setValeur("EU");
            WD_table.get(18).setValeur("VP");
            WD_table.get(19).setValeur("5H");
            WD_table.get(20).setValeur("63");
            WD_table.get(21).setValeur("P9");
            WD_table.get(22).setValeur("TT");
            WD_table.get(23).setValeur("YT");
            WD_table.get(24).setValeur("A9");
            WD_table.get(25).setValeur("1Z");
            WD_table.get(26).setValeur("DP");
            WD_table.get(27).setValeur("51");
            WD_table.get(28).setValeur("XA");
            WD_table.get(29).setValeur("N2");
            WD_table.get(30).setValeur("U3");
            WD_table.get(31).setValeur("2F");
            WD_table.get(32).setValeur("XX");
            WD_table.get(33).setValeur("N7");
            WD_table.get(34).setValeur("7K");
            WD_table.get(35).setValeur("T9");
            WD_table.get(36).setValeur("3P");
            WD_table.get(37).setValeur("NY");
            WD_table.get(38).setValeur("1W");
            WD_table.get(39).setValeur("3D");
            WD_table.get(40).setValeur("FE");
            WD_table.get(41).setValeur("W1");
            WD_table.get(42).setValeur("9M");
            WD_table.get(43).setValeur("42");
            WD_table.get(44).setValeur("KH");
            WD_table.get(45).setValeur("JH");
            WD_table.get(46).setValeur("6W");
            WD_table.get(47).setValeur("2U");
            WD_table.get(48).setValeur("Z5");
            WD_table.get(49).setValeur("T4");
            WD_table.get(50).setValeur("6E");
            WD_table.get(51).setValeur("V3");
            WD_table.get(52).setValeur("DR");
            WD_table.get(53).setValeur("7N");
            WD_table.get(54).setValeur("XY");
            WD_table.get(55).setValeur("ZN");
            WD_table.get(56).setValeur("Y9");
            WD_table.get(57).setValeur("1H");
            WD_table.get(58).setValeur("XU");
            WD_table.get(59).setValeur("S7");
            WD_table.get(60).setValeur("DN");
            WD_table.get(61).setValeur("FZ");
            WD_table.get(62).setValeur("S6");
            WD_table.get(63).setValeur("ZX");
            WD_table.get(64).setValeur("V1");
            WD_table.get(65).setValeur("7W");
            WD_table.get(66).setValeur("VW");
            WD_table.get(67).setValeur("9V");
            WD_table.get(68).setValeur("AZ");
            WD_table.get(69).setValeur("D6");
            WD_table.get(70).setValeur("N5");
            WD_table.get(71).setValeur("1U");
            WD_table.get(72).setValeur("HF");
            WD_table.get(73).setValeur("4S");
            WD_table.get(74).setValeur("3W");
            WD_table.get(75).setValeur("N3");
            WD_table.get(76).setValeur("6M");
            WD_table.get(77).setValeur("S5");
            WD_table.get(78).setValeur("91");
            WD_table.get(79).setValeur("JA");
            WD_table.get(80).setValeur("Z2");
            WD_table.get(81).setValeur("U9");
            WD_table.get(82).setValeur("PH");
            WD_table.get(83).setValeur("VA");
            WD_table.get(84).setValeur("K7");
            WD_table.get(85).setValeur("6S");
            WD_table.get(86).setValeur("N1");
            WD_table.get(87).setValeur("31");
            WD_table.get(88).setValeur("YW");
            WD_table.get(89).setValeur("HP");
            WD_table.get(90).setValeur("PT");
            WD_table.get(91).setValeur("X7");
            WD_table.get(92).setValeur("RN");
            WD_table.get(93).setValeur("AK");
            WD_table.get(94).setValeur("6Z");
            WD_table.get(95).setValeur("41");
            WD_table.get(96).setValeur("VU");
            WD_table.get(97).setValeur("HJ");
            WD_table.get(98).setValeur("46");
            WD_table.get(99).setValeur("XE");
            WD_table.get(100).setValeur("PA");
            WD_table.get(101).setValeur("11");
            WD_table.get(102).setValeur("Z1");
            WD_table.get(103).setValeur("9U");
            WD_table.get(104).setValeur("T7");
            WD_table.get(105).setValeur("K9");
            WD_table.get(106).setValeur("DW");
            WD_table.get(107).setValeur("SP");
            WD_table.get(108).setValeur("13");
            WD_table.get(109).setValeur("2D");
            WD_table.get(110).setValeur("DU");
            WD_table.get(111).setValeur("X6");
            WD_table.get(112).setValeur("KV");
            WD_table.get(113).setValeur("H1");
            WD_table.get(114).setValeur("7Y");
            WD_table.get(115).setValeur("JY");
            WD_table.get(116).setValeur("TE");
            WD_table.get(117).setValeur("P7");
            WD_table.get(118).setValeur("AY");
            WD_table.get(119).setValeur("U6");
            WD_table.get(120).setValeur("HD");
            WD_table.get(121).setValeur("KN");
            WD_table.get(122).setValeur("XV");
            WD_table.get(123).setValeur("RX");
            WD_table.get(124).setValeur("EW");
            WD_table.get(125).setValeur("TN");
            WD_table.get(126).setValeur("1F");
            WD_table.get(127).setValeur("XT");
            WD_table.get(128).setValeur("ZU");
            WD_table.get(129).setValeur("DJ");
            WD_table.get(130).setValeur("3E");
            WD_table.get(131).setValeur("F6");
            WD_table.get(132).setValeur("6R");
            WD_table.get(133).setValeur("X9");
            WD_table.get(134).setValeur("1V");
            WD_table.get(135).setValeur("PR");
            WD_table.get(136).setValeur("32");
            WD_table.get(137).setValeur("6H");
            WD_table.get(138).setValeur("MW");
            WD_table.get(139).setValeur("4A");
            WD_table.get(140).setValeur("DV");
            WD_table.get(141).setValeur("ED");
            WD_table.get(142).setValeur("2X");
            WD_table.get(143).setValeur("1M");
            WD_table.get(144).setValeur("2W");
            WD_table.get(145).setValeur("Y3");
            WD_table.get(146).setValeur("U7");
            WD_table.get(147).setValeur("RV");
            WD_table.get(148).setValeur("RU");
            WD_table.get(149).setValeur("MV");
            WD_table.get(150).setValeur("72");
            WD_table.get(151).setValeur("HN");
            WD_table.get(152).setValeur("VR");
            WD_table.get(153).setValeur("V6");
            WD_table.get(154).setValeur("2T");
            WD_table.get(155).setValeur("J5");
            WD_table.get(156).setValeur("Z4");
            WD_table.get(157).setValeur("ES");
            WD_table.get(158).setValeur("69");
            WD_table.get(159).setValeur("PZ");
            WD_table.get(160).setValeur("KE");
            WD_table.get(161).setValeur("43");
            WD_table.get(162).setValeur("SX");
            WD_table.get(163).setValeur("XR");
            WD_table.get(164).setValeur("TM");
            WD_table.get(165).setValeur("26");
            WD_table.get(166).setValeur("15");
            WD_table.get(167).setValeur("JJ");
            WD_table.get(168).setValeur("K5");
            WD_table.get(169).setValeur("NM");
            WD_table.get(170).setValeur("R2");
            WD_table.get(171).setValeur("Y5");
            WD_table.get(172).setValeur("22");
            WD_table.get(173).setValeur("AX");
            WD_table.get(174).setValeur("AD");
            WD_table.get(175).setValeur("M4");
            WD_table.get(176).setValeur("E4");
            WD_table.get(177).setValeur("KK");
            WD_table.get(178).setValeur("PE");
            WD_table.get(179).setValeur("PS");
            WD_table.get(180).setValeur("EP");
            WD_table.get(181).setValeur("SA");
            WD_table.get(182).setValeur("9R");
            WD_table.get(183).setValeur("MT");
            WD_table.get(184).setValeur("D9");
            WD_table.get(185).setValeur("PY");
            WD_table.get(186).setValeur("VN");
            WD_table.get(187).setValeur("KT");
            WD_table.get(188).setValeur("Z6");
            WD_table.get(189).setValeur("5K");
            WD_table.get(190).setValeur("JS");
            WD_table.get(191).setValeur("PU");
            WD_table.get(192).setValeur("5D");
            WD_table.get(193).setValeur("ZE");
            WD_table.get(194).setValeur("3R");
            WD_table.get(195).setValeur("KP");
            WD_table.get(196).setValeur("JM");
            WD_table.get(197).setValeur("MS");
            WD_table.get(198).setValeur("19");
            WD_table.get(199).setValeur("6D");
            WD_table.get(200).setValeur("6F");
            WD_table.get(201).setValeur("7M");
            WD_table.get(202).setValeur("4N");
            WD_table.get(203).setValeur("VH");
            WD_table.get(204).setValeur("NX");
            WD_table.get(205).setValeur("23");
            WD_table.get(206).setValeur("44");
            WD_table.get(207).setValeur("FA");
            WD_table.get(208).setValeur("ZY");
            WD_table.get(209).setValeur("UH");
            WD_table.get(210).setValeur("Z3");
            WD_table.get(211).setValeur("EA");
            WD_table.get(212).setValeur("NU");
            WD_table.get(213).setValeur("AP");
            WD_table.get(214).setValeur("VY");
            WD_table.get(215).setValeur("4X");
            WD_table.get(216).setValeur("K3");
            WD_table.get(217).setValeur("V4");
            WD_table.get(218).setValeur("XK");
            WD_table.get(219).setValeur("JN");
            WD_table.get(220).setValeur("96");
            WD_table.get(221).setValeur("T3");
            WD_table.get(222).setValeur("5A");
            WD_table.get(223).setValeur("JW");
            WD_table.get(224).setValeur("KY");
            WD_table.get(225).setValeur("DF");
            WD_table.get(226).setValeur("7V");
            WD_table.get(227).setValeur("WK");
            WD_table.get(228).setValeur("N9");
            WD_table.get(229).setValeur("TF");
            WD_table.get(230).setValeur("MK");
            WD_table.get(231).setValeur("SZ");
            WD_table.get(232).setValeur("XN");
            WD_table.get(233).setValeur("HH");
            WD_table.get(234).setValeur("HK");
            WD_table.get(235).setValeur("P2");
            WD_table.get(236).setValeur("P3");
            WD_table.get(237).setValeur("HV");
            WD_table.get(238).setValeur("MZ");
            WD_table.get(239).setValeur("X3");
            WD_table.get(240).setValeur("7Z");
            WD_table.get(241).setValeur("SM");
            WD_table.get(242).setValeur("7U");
            WD_table.get(243).setValeur("92");
            WD_table.get(244).setValeur("ZD");
            WD_table.get(245).setValeur("X2");
            WD_table.get(246).setValeur("5F");
            WD_table.get(247).setValeur("75");
            WD_table.get(248).setValeur("33");
            WD_table.get(249).setValeur("47");
            WD_table.get(250).setValeur("37");
            WD_table.get(251).setValeur("29");
            WD_table.get(252).setValeur("JT");
            WD_table.get(253).setValeur("P1");
            WD_table.get(254).setValeur("M6");
            WD_table.get(255).setValeur("MA");
            WD_table.get(256).setValeur("A7");
            WD_Position.setValeur(1);
            while(WD_Position.opInfEgal(WDAPIChaine.taille(pWD_Source)))
            {
                WD_lengthCrypt.setValeur(WD_lengthCrypt.opPlus(1));
                WD_s.get(WD_Position).setValeur(WDAPIMath.ouExclusifBinaire(WDAPIChaine.asc(pWD_Source.extraireChaine(WD_Position.getInt())).getInt(), WD_Position.opMult(2).getInt()));
                if(WD_Position.opEgal(1, 0))
                {
                    WD_s.get(WD_Position).setValeur(WDAPIMath.ouExclusifBinaire(WD_s.get(WD_Position).getInt(), 99));
                }
                else
                {
                    WD_s.get(WD_Position).setValeur(WDAPIMath.ouExclusifBinaire(WD_s.get(WD_Position).getInt(), WD_s.get(WD_Position.opMoins(1)).getInt()));
                }
                WD_Position.opInc();
            }
            WD_Position.setValeur(1);
            while(WD_Position.opInfEgal(WD_lengthCrypt))
            {
                FWD_Resultat.setValeur(FWD_Resultat.opPlus(fWD_findItemByNr(WD_table, WD_s.get(WD_Position).opPlus(1))));
                WD_Position.opInc();
            }
            return FWD_Resultat;
        } finally {
            finExecProcGlobale();
        }
    }
    
}
