/*
 * Collects the app's global procedures as static methods: reversible text codings built on fixed
 * two-character tables, a license check, local file setup, server aliases, start-up, quick-entry
 * saving with stock updates, and the two-way data sync. Each procedure pushes its name with
 * initExecProcGlobale and pops it in a finally block, so early returns and exceptions keep the
 * runtime's procedure stack balanced. Shared state lives on the GWDPprimaLeergutPro project
 * object: the SYNC connection, the file list arrHFiles, the current driver and tour, the
 * quick-entry array and the window target. InitDatabase must prepare the local files first,
 * OpenConnectionSYNC must succeed before HF_CS_ALIAS binds a table to the server, and
 * HF_CS_ALIAS_CLOSE releases that binding.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFenetreInterne;
import fr.pcsoft.wdjava.api.WDAPIGPS;
import fr.pcsoft.wdjava.api.WDAPIGeoTracking;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIMedia;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISocket;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.IWDConstanteGen;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorTimer;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.core.types.database.b;
import fr.pcsoft.wdjava.database.hf.db;
import fr.pcsoft.wdjava.database.hf.eb;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

/**
 * Every procedure is static. The runtime reaches the project and the element set through the one
 * instance below, and the procedure-stack calls that every method makes go through it as well.
 */
public class GWDCPCOL_GlobalProcedures extends WDCollProcAndroid {
    /**
     * Created once when the class loads. The static procedures call initExecProcGlobale on this
     * object, and init and term start their declaration and termination phases on it.
     */
    private static final GWDCPCOL_GlobalProcedures ms_instance = new GWDCPCOL_GlobalProcedures(); 
    @Override
    public WDProjet getProjet()
    {
        // The project and the element set are the same project singleton, so both overrides return
        // the identical object.
        return GWDPprimaLeergutPro.getInstance();
    }
    @Override
    public IWDEnsembleElement getEnsemble()
    {
        // Same object as getProjet. The collection belongs directly to the project and not to a
        // nested element set.
        return GWDPprimaLeergutPro.getInstance();
    }
    
    public static final GWDCPCOL_GlobalProcedures getInstance()
    {
        // Returns the instance created at class load. It is never null, because the field is final
        // and initialised inline.
        return ms_instance;
    }
    public static void init()
    {
        // The instance opens the declaration phase and the static call closes it. The two calls
        // are a pair and must run in this order.
        ms_instance.initDeclarationCollection();
        finDeclarationCollection();
    }
    public static void term()
    {
        // Mirrors init: the instance opens the termination phase and the static call closes it.
        ms_instance.initTerminaisonCollection();
        finTerminaisonCollection();
    }
    // Déclaration des procédures globales
    public static WDObjet fWD_genCrypt(WDObjet pWD_Source)
    {
        // Pushes the name GenCrypt. The finally block at the end pops it, including after the two
        // early returns for empty or overlong input.
        ms_instance.initExecProcGlobale("GenCrypt");
        WDObjet FWD_Resultat;
        try {
            // The result grows by two characters per input character, so an input of n characters
            // gives 2n output characters.
            FWD_Resultat = new WDChaineU();
            // 1-based character position, used both as the index into the input and as the mixing
            // value 2 × position.
            WDObjet WD_Position = new WDEntier4();
            // Counts the characters coded by the first loop and bounds the second loop. When the
            // first loop ends it equals the input length.
            WDObjet WD_lengthCrypt = new WDEntier4();
            // Holds the two-character codes. Only entries 1 to 256 are filled, and a coded value v
            // selects entry v + 1, so values 0 to 255 map to entries 1 to 256.
            WDObjet WD_table = new WDTableauSimple(1, new int[] { 300 }, 0, 16);
            // Holds the coded value for each input position. Each value depends on the one before
            // it, so the values are computed strictly left to right.
            WDObjet WD_s = new WDTableauSimple(1, new int[] { 128 }, 0, 8);
            // Empty input returns an empty string at once, before the table is filled.
            if(pWD_Source.opEgal("", 0))
            {
                return new WDChaineU("");
            }
            // Input over 254 characters shows an error dialog and returns an empty string, the
            // same result that empty input gives.
            if(WDAPIChaine.taille(pWD_Source).opSup(254))
            {
                WDAPIDialogue.erreur(("Verschlüsselung darf nur max 254 Zeichen lang sein"));
                return new WDChaineU("");
            }
            // Each entry must match the entry with the same index in GenUnCrypt's table, because
            // decoding recovers a value from the index of its pair. The pairs must also be unique,
            // because FindItemByChr stops at the first match.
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
            // Starts the coding pass at the first character.
            WD_Position.setValeur(1);
            // The length is read again on every pass. It cannot change, since the source is only
            // read.
            while(WD_Position.opInfEgal(WDAPIChaine.taille(pWD_Source)))
            {
                // One count per character. The output loop below uses this count, not the input
                // length.
                WD_lengthCrypt.setValeur(WD_lengthCrypt.opPlus(1));
                // Step one: the character code XOR twice its position. Example: "A" (65) at
                // position 1 gives 65 XOR 2 = 67.
                WD_s.get(WD_Position).setValeur(WDAPIMath.ouExclusifBinaire(WDAPIChaine.asc(pWD_Source.extraireChaine(WD_Position.getInt())).getInt(), WD_Position.opMult(2).getInt()));
                // Step two chains the values. The first position is XORed with the constant 99,
                // and every later one with the coded value before it, so each output depends on
                // all earlier characters.
                if(WD_Position.opEgal(1, 0))
                {
                    // Continuing the example: 67 XOR 99 = 32, which is stored as the coded value
                    // of position 1.
                    WD_s.get(WD_Position).setValeur(WDAPIMath.ouExclusifBinaire(WD_s.get(WD_Position).getInt(), 99));
                }
                else
                {
                    // Example: "B" (66) at position 2 gives 66 XOR 4 = 70, and 70 XOR the previous
                    // value 32 gives 102.
                    WD_s.get(WD_Position).setValeur(WDAPIMath.ouExclusifBinaire(WD_s.get(WD_Position).getInt(), WD_s.get(WD_Position.opMoins(1)).getInt()));
                }
                // Moves to the next character. The previous value read at the next position is the
                // one just stored.
                WD_Position.opInc();
            }
            // The second pass reuses the position counter from 1.
            WD_Position.setValeur(1);
            // Runs once per coded character, as counted in the first pass.
            while(WD_Position.opInfEgal(WD_lengthCrypt))
            {
                // Each coded value v is appended as table entry v + 1. In the example, 32 selects
                // entry 33 and 102 selects entry 103.
                FWD_Resultat.setValeur(FWD_Resultat.opPlus(fWD_findItemByNr(WD_table, WD_s.get(WD_Position).opPlus(1))));
                WD_Position.opInc();
            }
            // Returns the concatenated pairs. The finally block still pops the procedure.
            return FWD_Resultat;
        } finally {
            // Pops the name pushed at entry and pairs with the initExecProcGlobale call above.
            finExecProcGlobale();
        }
    }



	/*
	 * Decodes a scrambled text by looking up its two-character codes in a table
	 * and reversing an exclusive-or step.
	 */
	public static WDObjet fWD_genUnCrypt(WDObjet vsEncrypt)
	{
		// Empilement de la procédure.
		ms_instance.initExecProcGlobale("GenUnCrypt");


		// Everything below runs inside try, so the pop in finally follows every return, including
		// the two early exits.
		try
		{
			// The decoded text is built from the end, with each new character placed in front.
			WDObjet dynVsDecrypt = new WDChaineU();
			// First the start of each pair (1, 3, 5 …), then the backward position over the
			// decoded values.
			WDObjet dynVsIdx = new WDEntier4();
			// Holds first the table index found for a pair, then the unchained value of one
			// position.
			WDObjet dynVsCode = new WDEntier4();
			// Counts the pairs read. This is the number of decoded characters and the starting
			// point of the backward pass.
			WDObjet dynVsEncryptLen = new WDEntier4();
			// Must hold the same entries at the same indexes as GenCrypt's table, or the recovered
			// values are wrong.
			WDObjet dynVsTable = new WDTableauSimple(1, new int[]{300}, 0, 16);
			// Stores the coded value of each pair, as the index found minus one.
			WDObjet dynVsList = new WDTableauSimple(1, new int[]{128}, 0, 8);

			// Text under two characters cannot hold a full pair and gives an empty string. Empty
			// text takes this branch too.
			if (WDAPIChaine.taille(vsEncrypt).opInf(2))
			{
				return new WDChaineU("");
			}
			// Text over 127 characters shows an error dialog and returns an empty string.
			if (WDAPIChaine.taille(vsEncrypt).opSup(127))
			{
				WDAPIDialogue.erreur("Verschlüsselungsdaten dürfen nur max 127 Zeichen lang sein");
				return new WDChaineU("");
			}
			// Same fixed table as in GenCrypt, entry for entry.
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
			// Reads pairs from position 1 on. The step of 2 below keeps every read aligned to a
			// pair start.
			dynVsIdx.setValeur(1);
			while (dynVsIdx.opInfEgal(WDAPIChaine.taille(vsEncrypt)))
			{
				// Takes the two characters from the current position and finds their 1-based table
				// index, or 0 when no entry matches.
				dynVsCode.setValeur(fWD_findItemByChr(dynVsTable,vsEncrypt.extrairePartieChaine(dynVsIdx.getInt(),2)));
				// Counted for every pair read, whether or not it was found.
				dynVsEncryptLen.setValeur(dynVsEncryptLen.opPlus(1));
				// Only a found pair stores a value. Subtracting one undoes GenCrypt's +1, so entry
				// 33 gives back 32.
				if (dynVsCode.opSup(0))
				{
					dynVsList.get(dynVsEncryptLen).setValeur(dynVsCode.opMoins(1));
				}
				// Jumps to the start of the next pair.
				dynVsIdx.setValeur(dynVsIdx.opPlus(2));
			}
			// Starts the decoded text empty before characters are placed in front.
			dynVsDecrypt.setValeur("");
			// The backward pass starts at the last pair and ends at the first.
			dynVsIdx.setValeur(dynVsEncryptLen);
			// Runs from the pair count down to 1.
			while (dynVsIdx.opSupEgal(1))
			{
				// Undoing the chain needs only stored values, which are still the chained ones, so
				// the walking direction does not change the result.
				if (dynVsIdx.opEgal(1,0))
				{
					// The first value was chained with 99. In the GenCrypt example, 32 XOR 99 =
					// 67.
					dynVsCode.setValeur(WDAPIMath.ouExclusifBinaire(dynVsList.get(dynVsIdx).getInt(),99));
				}
				else
				{
					// Later values were chained with the stored value before them. In the example,
					// 102 XOR 32 = 70.
					dynVsCode.setValeur(WDAPIMath.ouExclusifBinaire(dynVsList.get(dynVsIdx).getInt(),dynVsList.get(dynVsIdx.opMoins(1)).getInt()));
				}
				// XOR with 2 × position gives the character code, which is placed in front of the
				// text: 70 XOR 4 = 66 ("B"), then 67 XOR 2 = 65 ("A"), giving "AB".
				dynVsDecrypt.setValeur(WDAPIChaine.caract(WDAPIMath.ouExclusifBinaire(dynVsCode.getInt(),dynVsIdx.opMult(2).getInt()).getInt()).opPlus(dynVsDecrypt));
				// Steps back one position. At 0 the loop ends.
				dynVsIdx.setValeur(dynVsIdx.opPlus(-1));
			}
			// Returns the rebuilt text. The finally block pops the procedure name.
			return dynVsDecrypt;
		}
		finally
		{
			// Dépilement de la procédure.
			ms_instance.finExecProcGlobale();

		}
	}


	
	/**
	 * Uses the same coding steps as GenCrypt but its own table, so only UnScramble, whose table
	 * matches this one, can decode the result.
	 */
	public static WDObjet fWD_scramble(WDObjet vsQuelle)
	{
		// Pushes Scramble. The outer finally pops it, including on the early returns for empty or
		// overlong input.
		ms_instance.initExecProcGlobale("Scramble");
		try {
			// Code de la procedure globale "Scramble"
			WDObjet vsErgebnis = new WDChaineU();
			// 1-based position in the source, used as the index and in the 2 × position mixing
			// value.
			WDObjet nAktZeichen = new WDEntier4();
			WDVarNonAllouee nInternVerschl = WDVarNonAllouee.ref;
			WDVarNonAllouee nSchluessel = WDVarNonAllouee.ref;
			// Counts the coded characters and bounds the output loop.
			WDObjet nLenQuelle = new WDEntier4();
			// 256 slots, one for each coded value 0 to 255 at index value + 1.
			WDObjet sSchluessel = new WDTableauSimple(1, new int[]{256}, 0, 16);
			// Holds the chained value of each source position.
			WDObjet nVer = new WDTableauSimple(1, new int[]{128}, 0, 8);
			
			// Diese Routine scrambled (scrambling=Verschlüsselung). 
			// sSchluessel ist eine Tabelle, die den eigentlichen Verschlüsselungscode aufnehmen wird. 
			// sSchluessel bekommt hier feste Zeichencodes zugeordnet (nur Zahlen und Großbuchstaben).
			
			if (vsQuelle.opEgal("", 0) )
			{
				// Empty input returns an empty result before the table is filled.
				vsErgebnis = new WDChaineU("");
				return vsErgebnis;
			}
			// Same 254-character limit and error dialog as GenCrypt.
			if (WDAPIChaine.taille(vsQuelle).opSup(254) )
			{
				WDAPIDialogue.erreur("Verschlüsselung darf nur max 254 Zeichen lang sein");
				vsErgebnis = new WDChaineU("");
				return vsErgebnis;
			}
			// Every index here must hold the same pair as the matching index in UnScramble's
			// table, and the pairs must be unique, because decoding takes the first match.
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
			// The coding pass starts at the first character.
			nAktZeichen.setValeur(1);
			while( nAktZeichen.opInfEgal(WDAPIChaine.taille(vsQuelle)) )
			{
				// One count per character processed.
				nLenQuelle.setValeur(nLenQuelle.opPlus(1));
				// The character code XOR 2 × position. Example: "Z" (90) at position 3 gives 90
				// XOR 6 = 92.
				nVer.get( nAktZeichen).setValeur(WDAPIMath.ouExclusifBinaire( WDAPIChaine.asc(vsQuelle.extraireChaine(nAktZeichen.getInt())).getInt(), nAktZeichen.opMult(2).getInt()));
				
				if( nAktZeichen.opEgal(1, 0) )
				// Beim ersten Zeichen wird mit einem festen Wert verschlüsselt, das dann den Anfang bildet
				{
					// The first value is XORed with the constant 99, which starts the chain.
					nVer.get( nAktZeichen).setValeur(WDAPIMath.ouExclusifBinaire(nVer.get( nAktZeichen).getInt(), 99));
					
				} else
				{
					// Each later value is XORed with the value stored for the previous position,
					// so changing one character changes every later code.
					nVer.get( nAktZeichen).setValeur(WDAPIMath.ouExclusifBinaire(nVer.get( nAktZeichen).getInt(), nVer.get( nAktZeichen.opMoins(1)).getInt()));
				}
				// Advances to the next source character.
				nAktZeichen.opInc();
			}
			// The output pass starts again at position 1.
			nAktZeichen.setValeur(1);
			// Emits exactly one pair per counted character, so the output is twice the source
			// length.
			while( nAktZeichen.opInfEgal(nLenQuelle) )
			{
				// Looks up entry value + 1 and appends that pair to the result.
				vsErgebnis.setValeur(vsErgebnis.opPlus(fWD_findItemByNr( sSchluessel,nVer.get( nAktZeichen).opPlus(1))));
				
				// Wir nehmen die Zahl aus nVer (+1) und holen damit den Eintrag aus sSchluessel
				nAktZeichen.opInc();
			}
			
			
			// The finally block still pops the procedure after this return.
			return vsErgebnis;
		}
		finally {
			ms_instance.finExecProcGlobale();
		}
	}


	
								

	// Entschlüsselt einen Text aus 2-Zeichen-Codes der Codetabelle (max. 127 Zeichen)
	public static WDObjet fWD_unScramble(WDObjet p1)
	{ 
		// Pushes UnScramble. The outer finally pops it on every path, including the two early
		// returns.
		ms_instance.initExecProcGlobale("UnScramble");
		try
		{
			// The decoded text, built by placing each character in front.
			WDObjet wde_Ugeyphert = new fr.pcsoft.wdjava.core.types.WDChaineU();
			// Backward position over the decoded values in the second pass.
			WDObjet wde_i = new fr.pcsoft.wdjava.core.types.WDEntier4();
			// Start of the current pair in the input: 1, 3, 5 and so on.
			WDObjet wde_AktuPos = new fr.pcsoft.wdjava.core.types.WDEntier4();
			fr.pcsoft.wdjava.core.WDVarNonAllouee wde_Anzahl = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
			fr.pcsoft.wdjava.core.WDVarNonAllouee wde_Ho = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
			// Table index of the current pair, 0 when no entry matches.
			WDObjet wde_Idx = new fr.pcsoft.wdjava.core.types.WDEntier4();
			// Counts pairs in the first loop and is reused as scratch for the decoded value in the
			// second loop. That is why its count is copied to wde_i before the second loop starts.
			WDObjet wde_Nix = new fr.pcsoft.wdjava.core.types.WDEntier4();
			// Must match Scramble's table entry for entry.
			WDObjet wde_Q = new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple(1,new int[]{300},0,16);
			// Stores each coded value, as table index minus one, by pair number.
			WDObjet wde_Daten = new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple(1,new int[]{128},0,8);
			{
				// Fewer than two characters cannot form a pair, so an empty string comes back.
				if (fr.pcsoft.wdjava.api.WDAPIChaine.taille(p1).opInf(2))
				{
					{
						return new fr.pcsoft.wdjava.core.types.WDChaineU(""); 
					}
					
				}
				else if (fr.pcsoft.wdjava.api.WDAPIChaine.taille(p1).opSup(127))
				{
					{
						// Input over 127 characters shows an error dialog and returns an empty
						// string.
						fr.pcsoft.wdjava.api.WDAPIDialogue.erreur("Verschlüsselungsdaten drüfen nur max 127 Zeichen lang sein"); 
						return new fr.pcsoft.wdjava.core.types.WDChaineU(""); 
					}
					
				}
				
				
				// Same table as Scramble, in the same order.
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
				// The first pass starts at the first pair.
				wde_AktuPos.setValeur(1);
				// Jeden 2-Zeichen-Code in seinen Tabellenwert (0-basiert) umsetzen
				while (wde_AktuPos.opInfEgal(fr.pcsoft.wdjava.api.WDAPIChaine.taille(p1)))
				{
					
					// Finds the 1-based index of the current two-character piece, or 0.
					wde_Idx.setValeur(fWD_findItemByChr(wde_Q, p1.extrairePartieChaine(wde_AktuPos.getInt(), 2)));
					// Counts this pair whether it was found or not.
					wde_Nix.setValeur((wde_Nix).opPlus(1));
					// Only a found pair stores a value, taken as index minus one to undo
					// Scramble's +1.
					if ((wde_Idx).opSup(0))
					{
						wde_Daten.get(wde_Nix).setValeur((wde_Idx).opMoins(1));
					}
					
					// Moves to the next pair start.
					wde_AktuPos.setValeur((wde_AktuPos).opPlus(2));
					
				}
				
				// Clears the result before the backward pass.
				wde_Ugeyphert.setValeur("");
				// Copies the pair count now, because wde_Nix is overwritten with decoded values
				// from here on.
				wde_i.setValeur(wde_Nix);
				// Rückwärts entschlüsseln: XOR mit dem Vorgänger (bzw. 99 beim ersten) und mit 2*Position
				while (wde_i.opSupEgal(1))
				{
					if (wde_i.opEgal(1, 0))
					{
						
						// Position 1 undoes the chain with 99, as the Scramble side applied it.
						wde_Nix.setValeur(fr.pcsoft.wdjava.api.WDAPIMath.ouExclusifBinaire(wde_Daten.get(wde_i).getInt(), 99));
						
					}
					else
					{
						
						// Later positions XOR with the previous stored value, which is still the
						// chained one, so the backward order works.
						wde_Nix.setValeur(fr.pcsoft.wdjava.api.WDAPIMath.ouExclusifBinaire(wde_Daten.get(wde_i).getInt(), wde_Daten.get((wde_i).opMoins(1)).getInt()));
						
					}
					
					// Undoes the position mix. For the Scramble example at position 3, the
					// unchained 92 XOR 6 gives back 90 ("Z").
					wde_Nix.setValeur(fr.pcsoft.wdjava.api.WDAPIMath.ouExclusifBinaire(wde_Nix.getInt(), (wde_i).opMult(2).getInt()));
					// Places the character in front, so the text ends in source order.
					wde_Ugeyphert.setValeur((fr.pcsoft.wdjava.api.WDAPIChaine.caract(wde_Nix.getInt())).opPlus(wde_Ugeyphert));
					// Moves one position toward the start. The loop ends below 1.
					wde_i.setValeur((wde_i).opPlus(-1));
					
				}
				
				
				// Returns the decoded text. The finally block then pops the procedure.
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
		// Pushes FindItemByChr. It is called once per pair from the decoders, so it runs up to 63
		// times per decode.
		ms_instance.initExecProcGlobale("FindItemByChr");
		try
		{
			// Linear search from 1 up to the array's dimension. The first equal entry wins, so
			// with duplicates the lower index is returned.
			WDObjet wde_Idx = new fr.pcsoft.wdjava.core.types.WDEntier4();
			{
				
				wde_Idx.setValeur(1);
				// The dimension of the 300-slot tables is read on each pass, and unset slots past
				// 256 are compared as well.
				while (wde_Idx.opInfEgal(fr.pcsoft.wdjava.api.WDAPIVM.dimension(p1)))
				{
					if (p1.get(wde_Idx).opEgal(p2, 0))
					{
						
						// Returns the 1-based index. The decoders subtract one to get the coded
						// value.
						return wde_Idx;
						
					}
					
					wde_Idx.opInc();
					
				}
				
				
				// No match gives 0, which the decoders treat as a pair to skip.
				return new fr.pcsoft.wdjava.core.types.WDEntier4(0); 
			}
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/**
	 * Returns element p2 of p1 directly, with no search. The caller must pass an index within the
	 * array: the encoders pass coded value + 1, which lies between 1 and 256.
	 */
	public static WDObjet fWD_findItemByNr(WDObjet p1,WDObjet p2)
	{ 
		// Pushes FindItemByNr. The finally block pops it after the direct return.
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
	public static WDObjet fWD_openConnectionSYNC(WDObjet pWD_sServer,WDObjet pWD_sBenutzer,WDObjet pWD_sPasswort,WDObjet pWD_sDatenbank)
	{ 
		// Pushes OpenConnectionSYNC. The finally block pops it on every return, including the
		// exception path.
		ms_instance.initExecProcGlobale("OpenConnectionSYNC");
		try
		{
			// Result of each open attempt, read again after the reopen with the database set.
			WDObjet vWD_bRet = new fr.pcsoft.wdjava.core.types.WDBooleen();
			// Tab-separated names of the databases on the server.
			WDObjet vWD_sDatenbankliste = new fr.pcsoft.wdjava.core.types.WDChaineU();
			// Set when any listed name equals the requested database, ignoring case.
			WDObjet vWD_bDBGefunden = new fr.pcsoft.wdjava.core.types.WDBooleen();
			// 1-based index of the name being compared.
			WDObjet vWD_i = new fr.pcsoft.wdjava.core.types.WDEntier8();
			{
				
				
				// Credentials, server, provider and access mode are set on the shared project
				// connection. The database stays unset here, so the first open reaches only the
				// server.
				GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC.setProp(EWDPropriete.PROP_UTILISATEUR,pWD_sBenutzer);
				GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC.setProp(EWDPropriete.PROP_MOTDEPASSE,pWD_sPasswort);
				GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC.setProp(EWDPropriete.PROP_SERVEUR,pWD_sServer);
				GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC.setProp(EWDPropriete.PROP_PROVIDER,"WinDevClientServeurHF");
				GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC.setProp(EWDPropriete.PROP_ACCES,3);
				// Sets an empty directory for every file ("*") before any connection is opened.
				fr.pcsoft.wdjava.api.WDAPIHF.hChangeRep(new fr.pcsoft.wdjava.core.types.WDChaineU("*"), "");
				//Test ob Datenbanksystem überhaupt verfügbar ist
				try
				{
					// The first open tests whether the server answers at all. An exception returns
					// false at once and skips the information dialog of the false branch.
					vWD_bRet.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.hOuvreConnexion(GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC));
				}
				catch(fr.pcsoft.wdjava.core.erreur.WDException e)
				{
					return new fr.pcsoft.wdjava.core.types.WDBooleen(false); 
				}
				finally
				{
					// Runs after both success and exception, so a stored error does not affect
					// later HF calls.
					fr.pcsoft.wdjava.core.erreur.WDException.reset();
				}
				
					// Cleared before the search, so a failed search reports "not found".
					vWD_bDBGefunden.setValeur(false);				
				if ((vWD_bRet).getBoolean())
				{
					// Fetches the server's database list over the connection just opened.
					vWD_sDatenbankliste.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.hListeBaseDeDonnees(GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC, 256));
					vWD_i.setValeur(1);
					// The number of names is the tab count plus one. For example, "a", "b" and "c"
					// separated by tabs give 3 names.
					while (vWD_i.opInfEgal((fr.pcsoft.wdjava.api.WDAPIChaine.chaineOccurrence(vWD_sDatenbankliste, new fr.pcsoft.wdjava.core.types.WDChaineU(String.valueOf((char) 9)))).opPlus(1)))
					{
						
						// Compares each name in lower case with the requested name in lower case.
						// The loop keeps going after a match, which only sets the flag again.
						if ((fr.pcsoft.wdjava.api.WDAPIChaine.minuscule(fr.pcsoft.wdjava.api.WDAPIChaine.extraitChaine(vWD_sDatenbankliste, vWD_i.getInt(), new fr.pcsoft.wdjava.core.types.WDChaineU(String.valueOf((char) 9))))).opEgal(fr.pcsoft.wdjava.api.WDAPIChaine.minuscule(pWD_sDatenbank), 0))
						{
							vWD_bDBGefunden.setValeur(true);
						}
						
						
						vWD_i.opInc();
						
					}
					
					if ((vWD_bDBGefunden).getBoolean())
					{
						// Closes and reopens the connection because the database property can only
						// take effect on a new open.
						fr.pcsoft.wdjava.api.WDAPIHF.hFermeConnexion(GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC);
						GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC.setProp(EWDPropriete.PROP_BASEDEDONNEES,pWD_sDatenbank);
						vWD_bRet.setValeur(fr.pcsoft.wdjava.api.WDAPIHF.hOuvreConnexion(GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC));
						if ((vWD_bRet).getBoolean())
						{
							// Prepares the local files once the database is open. Its result does
							// not change the value returned here.
							fWD_initDatabase();//Jetzt ist die Datenbank geöffnet
						}
						
					}
					else
					{
						// The named database is missing: an error dialog names it, the server-only
						// connection is closed, and the result becomes false.
						fr.pcsoft.wdjava.api.WDAPIDialogue.erreur(((new fr.pcsoft.wdjava.core.types.WDChaineU("Datenbank: ")).opPlus(pWD_sDatenbank)).opPlus(" konnte in der Synchronisations Datenbank nicht gefunden werden!").getString());
						if ((vWD_bRet).getBoolean())
						{
							fr.pcsoft.wdjava.api.WDAPIHF.hFermeConnexion(GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC);
						}
						
						vWD_bRet.setValeur(false);
					}
					
					
					
					// A failed reopen and a missing database both end here with false.
					if (!((vWD_bRet).getBoolean()))
					{
						return new fr.pcsoft.wdjava.core.types.WDBooleen(false); 
					}
					
					// True only after the reopen with the database succeeded.
					return new fr.pcsoft.wdjava.core.types.WDBooleen(true); 
				}
				else
				{
					// The server did not answer (open returned false without an exception), so an
					// information dialog asks the user to check the internet connection.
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



	// Startup routine: sets up the database, checks the driver and admin records,
	// fills the customer GPS array and starts GPS tracking and the data timer.
	public static WDObjet fWD_initAPP() {
		// Pushes InitAPP. It is called at start-up and again at the end of every successful sync
		// run.
		ms_instance.initExecProcGlobale("InitAPP");
		try
		{
			// Set once any driver has the admin flag, which ends the scan.
			WDObjet vWD_bAdminVorhanden = new WDBooleen();
			// Set when a driver's login name is "admin" in lower case. The scan goes on so that a
			// flagged driver further on still counts.
			WDObjet vWD_bAdminAnmeldenameVorhanden = new WDBooleen();
			// When the local files cannot be prepared, start-up stops with false and nothing else
			// is read or changed.
			if (fWD_initDatabase().getBoolean()==false)
			{
				return new WDBooleen(false);
			}
			// The first start turns GPS use on with mode 1, saves firststart as false and clears
			// the flag in memory, so this block runs once.
			if (GWDPprimaLeergutPro.getInstance().vWD_gbFirstStart.getBoolean())
			{
				WDAPIPersist.sauveParametre("gpsverwenden","1");
				WDAPIPersist.sauveParametre("gps","1");
				WDAPIPersist.sauveParametre("firststart",new WDBooleen(false).getString());
				GWDPprimaLeergutPro.getInstance().vWD_gbFirstStart.setValeur(false);
			}

			// Überprüfen, ob Admin Nutzer vorhanden: Flag Admin = Ja ODER Anmeldename "admin"
			vWD_bAdminVorhanden.setValeur(false);

			// Scans the drivers from the first record in fahrernr order until the read leaves the
			// file.
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("fahrer"), WDAPIHF.getRubriqueSansCasseNiAccent("fahrernr"));
			while ( ! WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("fahrer")).getBoolean()) {
				// Any driver with the admin flag satisfies the check, so the scan stops.
				if ( WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("admin").getBoolean()) {
					vWD_bAdminVorhanden.setValeur(true);
					break;
				} else if (WDAPIChaine.minuscule(WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("anmeldename")).opEgal("admin",0)) {
					// The scan goes on: a driver with the admin flag further on still counts.
					vWD_bAdminAnmeldenameVorhanden.setValeur(true);
				}
				// Steps to the next driver along the same key as the first read.
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("fahrer"), WDAPIHF.getRubriqueSansCasseNiAccent("fahrernr"));
			}

			// Without any admin flag, the app makes sure an administrator exists before the login
			// step.
			if (vWD_bAdminVorhanden.getBoolean()==false) {
				// No admin-flagged driver and no "admin" login name: a new driver record is
				// created.
				if (vWD_bAdminAnmeldenameVorhanden.getBoolean()==false) {
					// Clears the record buffer so the new driver starts with default field values.
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("fahrer"));
					b vWD_RubrikFahrerNr = WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("fahrernr");
					// Takes the first free driver number between 1 and 9999.
					vWD_RubrikFahrerNr.setValeur(fWD_getNextFreeIdNumber(new WDChaineU("Fahrer"),new WDChaineU("FahrerNr"),new WDEntier4(1),new WDEntier4(9999)));
					// The new record gets the admin flag, the login name "Admin", and a code
					// produced by GenCrypt from the empty text.
					WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("admin").setValeur(true);
					WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("anmeldename").setValeur("Admin");
					WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("code").setValeur(fWD_genCrypt(new WDChaineU("")));
					// Adds the prepared record to the driver file.
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("fahrer"));
				} else {
					// A driver named "admin" exists but lacks the flag: it is found by login name
					// and promoted.
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("fahrer"), WDAPIHF.getRubriqueSansCasseNiAccent("anmeldename"), new WDChaineU("admin"), 524288L);
					// Only a found record is changed. Otherwise no admin driver is added in this
					// branch.
					if ( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fahrer")).getBoolean())  {
						WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("admin").setValeur(true);
						WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("code").setValeur(fWD_genCrypt(new WDChaineU("")));
						// Saves the admin flag and the reset code on that record.
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("fahrer"));
					}
				}
			}

			// Looks up the driver saved from the last login by number.
			db vWD_DateiFahrer = WDAPIHF.getFichierSansCasseNiAccent("fahrer");
			eb vWD_SchluesselFahrerNr = WDAPIHF.getRubriqueSansCasseNiAccent("fahrernr");
			// Searches on fahrernr with the value of gnAktuellerFahrer.
			WDAPIHF.hLitRecherche(vWD_DateiFahrer, vWD_SchluesselFahrerNr, GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer, 524288L);
			// A found driver is kept only if the saved password still matches that driver's
			// record.
			if ( WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fahrer")).getBoolean())  {
				// Compares the saved password with the driver's code decoded by GenUnCrypt. A
				// mismatch clears the saved user, password and tour, along with the matching
				// globals.
				if ( ! (GWDPprimaLeergutPro.getInstance().vWD_gsAktuellesPasswort.opEgal(fWD_genUnCrypt(WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("code")),0))) {
					WDAPIPersist.sauveParametre("user","");
					WDAPIPersist.sauveParametre("password","");
					WDAPIPersist.sauveParametre("tour","");
					// Driver 0 and tour 0 mark that nobody is logged in.
					GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer.setValeur(0);
					GWDPprimaLeergutPro.getInstance().vWD_gsAktuellesPasswort.setValeur("");
					GWDPprimaLeergutPro.getInstance().vWD_gsAktuellerFahrerText.setValeur("");
					GWDPprimaLeergutPro.getInstance().vWD_gnAktuelleTour.setValeur(0);
				}
			}
			else {
				// The driver number was not found, so the saved login is cleared the same way as
				// on a password mismatch.
				WDAPIPersist.sauveParametre("user","");
				WDAPIPersist.sauveParametre("password","");
				WDAPIPersist.sauveParametre("tour","");
				GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer.setValeur(0);
				GWDPprimaLeergutPro.getInstance().vWD_gsAktuellesPasswort.setValeur("");
				GWDPprimaLeergutPro.getInstance().vWD_gsAktuellerFahrerText.setValeur("");
				GWDPprimaLeergutPro.getInstance().vWD_gnAktuelleTour.setValeur(0);
			}

			// Wenn GPS verwendet wird, dann:
			// Globales Array GPS Verbindung aller Kunden initialisieren/aktualisieren
			if (WDAPIChaine.val(WDAPIPersist.chargeParametre("gpsverwenden","0")).opSup(0)) {
				// Empties the customer GPS array so it is rebuilt from the current data on every
				// start-up.
				WDAPITableau.tableauSupprimeTout(GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS);
				// Index of the row just appended, used to fill that row's fields.
				WDObjet vWD_nAnzahlKunden = new WDEntier4();
				// One position instance is filled with each customer's coordinates before being
				// assigned to the new row.
				WDObjet vWD_PositionAlt = new WDInstance(new WDGeoPosition());
				// Walks all customers in kundennr order.
				WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("kunden"), WDAPIHF.getRubriqueSansCasseNiAccent("kundennr"));

				while ( ! WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("kunden")).getBoolean()) {
					// The coordinate file is keyed on the pair of customer number and driver
					// number.
					db vWD_DateiKoordinaten = WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten");
					eb vWD_SchluesselKoordinaten = WDAPIHF.getRubriqueSansCasseNiAccent("kundenfahrerkoordinatenkey");
					WDObjet[] vWD_tabSuchWerte = new WDObjet[2];
					vWD_tabSuchWerte[0] = WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("kundennr");
					vWD_tabSuchWerte[1] = GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer;
					// Looks for coordinates recorded for this customer and the current driver.
					WDAPIHF.hLitRecherche(vWD_DateiKoordinaten, vWD_SchluesselKoordinaten, new WDSerie(vWD_tabSuchWerte), 524288L);
					// With a driver-specific record, the customer is added even when its
					// coordinates are 0.
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten")).getBoolean()) {
						// Appends an empty row and keeps the index it returns.
						vWD_nAnzahlKunden.setValeur(WDAPITableau.tableauAjoute(GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS));

						// Rekonstuiere Position mit den Daten aus der Datenbank
						vWD_PositionAlt.setProp(EWDPropriete.PROP_LATITUDE,WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("gpsx"));
						// Latitude and longitude both come from the customer record, gpsx and
						// gpsy. The driver-specific record supplies only the radius below.
						vWD_PositionAlt.setProp(EWDPropriete.PROP_LONGITUDE,WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("gpsy"));

						// Fills the row with the customer number, position, radius and matchcode.
						GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS.get(vWD_nAnzahlKunden).checkType(GWDCstKundenGPS.class).mWD_nKundenNr.setValeur(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("kundennr"));
						GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS.get(vWD_nAnzahlKunden).checkType(GWDCstKundenGPS.class).mWD_posGPS.setValeur(vWD_PositionAlt);
						// A nonzero atypical distance on the driver record replaces the global
						// gnMeter. For example, 150 there is used instead of the default.
						if ((WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten").getRubriqueSansCasseNiAccent("entfernungatypisch").opDiff(0))) {
							GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS.get(vWD_nAnzahlKunden).checkType(GWDCstKundenGPS.class).mWD_nMeter.setValeur(WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten").getRubriqueSansCasseNiAccent("entfernungatypisch"));
						}
						else {
							// Zero means no override, so the global gnMeter applies.
							GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS.get(vWD_nAnzahlKunden).checkType(GWDCstKundenGPS.class).mWD_nMeter.setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnMeter);
						}
						GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS.get(vWD_nAnzahlKunden).checkType(GWDCstKundenGPS.class).mWD_sMatchCode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("matchcode"));
					}
					else {
						// nur Position hinzufügen, wenn Koordinaten ungleich 0 sind
						if ((WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("gpsx").opDiff(0) & (WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("gpsy").opDiff(0)))) {
							// Appended only when both coordinates are nonzero, as the check above
							// requires.
							vWD_nAnzahlKunden.setValeur(WDAPITableau.tableauAjoute(GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS));

							// Rekonstuiere Position mit den Daten aus der Datenbank
							vWD_PositionAlt.setProp(EWDPropriete.PROP_LATITUDE,WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("gpsx"));
							vWD_PositionAlt.setProp(EWDPropriete.PROP_LONGITUDE,WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("gpsy"));

							GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS.get(vWD_nAnzahlKunden).checkType(GWDCstKundenGPS.class).mWD_nKundenNr.setValeur(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("kundennr"));
							GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS.get(vWD_nAnzahlKunden).checkType(GWDCstKundenGPS.class).mWD_posGPS.setValeur(vWD_PositionAlt);
							// Without a driver record, the radius is always the global gnMeter.
							GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS.get(vWD_nAnzahlKunden).checkType(GWDCstKundenGPS.class).mWD_nMeter.setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnMeter);
							GWDPprimaLeergutPro.getInstance().vWD_garrKundenGPS.get(vWD_nAnzahlKunden).checkType(GWDCstKundenGPS.class).mWD_sMatchCode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("kunden").getRubriqueSansCasseNiAccent("matchcode"));
						}
					}
					// Next customer in kundennr order. The loop ends when the read leaves the
					// file.
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("kunden"), WDAPIHF.getRubriqueSansCasseNiAccent("kundennr"));
				}
			}

			if (WDAPIChaine.val(WDAPIPersist.chargeParametre("gpsverwenden","0")).opSup(0)) {
				// The tracking mode comes from the saved gps parameter, 0 when missing. The first
				// start stores 1.
				WDObjet vWD_nGpsModus = WDAPIChaine.val(WDAPIPersist.chargeParametre("gps","0"));
				// Mode 0 uses geo tracking. The callbacks are named by the collection name plus
				// the procedure name, so renaming either one breaks the link.
				if (vWD_nGpsModus.opEgal(0,0)) {
					WDAPIGPS.gpsInitParametre(4,66);
					// Each new position is handed to GetAktuelleGPSPosition, which stores it in
					// gPos.
					WDAPIGeoTracking.geoSuiviProcedure(new WDChaineU("COL_GlobalProcedures.GetAktuelleGPSPosition"));
					// Activation success or failure is reported to ValidateTrackingActivation.
					WDAPIGeoTracking.geoSuiviActive(new WDChaineU("COL_GlobalProcedures.ValidateTrackingActivation"));
				} else if (vWD_nGpsModus.opEgal(1,0)) {
					// Mode 1 follows movement with GetAktuelleGPSPosition as the callback and the
					// given duration. Any other mode starts no tracking.
					WDAPIGPS.gpsInitParametre(4,70);
					WDAPIGPS.gpsSuitDeplacement(new WDChaineU("COL_GlobalProcedures.GetAktuelleGPSPosition"),new WDDuree("0000001000"));
				}
			}
			// With data use on, a system timer calls Daten_Senden_Empfangen, and its id is kept so
			// the timer can be stopped later.
			if (GWDPprimaLeergutPro.getInstance().vWD_gbDataVerwenden.getBoolean()) {
				GWDPprimaLeergutPro.getInstance().vWD_gnDataVerwendenID.setValeur(WDAPITimer.timerSys(new WDChaineU("Daten_Senden_Empfangen"),new WDEntier4(4000)));
			}
			else if (GWDPprimaLeergutPro.getInstance().vWD_gnDataVerwendenID.opDiff(0)) {
				// With data use off, a stored id stops the timer that was started earlier.
				WDAPITimer.finTimerSys(GWDPprimaLeergutPro.getInstance().vWD_gnDataVerwendenID.getInt());
			}

			// True once the files are ready and the checks have run. The GPS and timer calls do
			// not affect the result.
			return new WDBooleen(true);
		}
		finally {
			finExecProcGlobale();
		}

	}


	public static WDObjet fWD_initDatabase()
    {
        // Pushes InitDatabase. The finally block pops it after every return.
        ms_instance.initExecProcGlobale("InitDatabase") ;
        try
        {
            // Five passes over arrHFiles. Each pass finishes for every file before the next
            // begins: detach, set the directory, update the structure, create if missing, then
            // test-read.
            WDObjet vWD_i = new WDEntier4(1) ;
            // The dimension is read on every pass, and the index runs from 1 to the dimension
            // inclusive.
            while(vWD_i.opInfEgal(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles))) {
                try
                {
                    // Detaches each file from any connection by giving it the empty connection, so
                    // later passes work on local files.
                    WDAPIHF.hChangeConnexion(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(vWD_i).checkType(GWDCstHFFile.class).mWD_sFileName, new WDChaineU(""));
                }
                catch(WDException e)
                {
                    
                    // A failure shows the HF error details and returns false, and the remaining
                    // passes are skipped.
                    WDAPIDialogue.erreur(new WDChaineU("Konnte Daten Verbindung nicht lösen ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
                    return new WDBooleen(false);
                }
                finally
                {
                    // Clears the error state after every file, whether or not the step failed.
                    WDException.reset();
                }
            vWD_i.opInc() ;
            }
            // A fresh counter restarts at 1 for the directory pass.
            vWD_i = new WDEntier4(1) ;
            while(vWD_i.opInfEgal(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles))) {
                try
                {
                    // Points each file at the directory held in sVerzeichnis.
                    WDAPIHF.hChangeRep(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(vWD_i).checkType(GWDCstHFFile.class).mWD_sFileName, GWDPprimaLeergutPro.getInstance().vWD_sVerzeichnis.getString());
                }
                catch(WDException e)
                {
                    
                    WDAPIDialogue.erreur(new WDChaineU("Fehler beim Verzeichnis Wechsel ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
                    // A directory failure also returns false before any structure change.
                    return new WDBooleen(false);
                }
                finally
                {
                    WDException.reset();
                }
            vWD_i.opInc() ;
            }
            vWD_i = new WDEntier4(1) ;
            while(vWD_i.opInfEgal(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles))) {
                try
                {
                    // Brings each file's stored structure in line with its description.
                    WDAPIHF.hModifieStructure(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(vWD_i).checkType(GWDCstHFFile.class).mWD_sFileName);
                }
                catch(WDException e)
                {
                    
                    WDAPIDialogue.erreur(new WDChaineU("Datenstruktur Ändern ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
                    // A structure failure stops setup with false.
                    return new WDBooleen(false);
                }
                finally
                {
                    WDException.reset();
                }
            vWD_i.opInc() ;
            }
            vWD_i = new WDEntier4(1) ;
            while(vWD_i.opInfEgal(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles))) {
                try
                {
                    // Creates each file that does not exist yet.
                    WDAPIHF.hCreationSiInexistant(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(vWD_i).checkType(GWDCstHFFile.class).mWD_sFileName);
                }
                catch(WDException e)
                {
                    
                    WDAPIDialogue.erreur(new WDChaineU("Fehler beim Öffnen ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
                    // A creation failure shows the error, reindexes the file and tries creation
                    // again, then goes on without returning false.
                    WDAPIHF.hReindexe(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(vWD_i).checkType(GWDCstHFFile.class).mWD_sFileName, 84);
                    WDAPIHF.hCreationSiInexistant(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(vWD_i).checkType(GWDCstHFFile.class).mWD_sFileName);
                }
                finally
                {
                    WDException.reset();
                }
            vWD_i.opInc() ;
            }
            vWD_i = new WDEntier4(1) ;
            while(vWD_i.opInfEgal(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles))) {
                try
                {
                    // Reading the last record tests that each file can be read.
                    WDAPIHF.hLitDernier(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(vWD_i).checkType(GWDCstHFFile.class).mWD_sFileName);
                }
                catch(WDException e)
                {
                    
                    WDAPIDialogue.erreur(new WDChaineU("Fehler beim Lesen ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
                    // A read failure gets the same repair: reindex, then create if missing. Setup
                    // continues.
                    WDAPIHF.hReindexe(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(vWD_i).checkType(GWDCstHFFile.class).mWD_sFileName, 84);
                    WDAPIHF.hCreationSiInexistant(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(vWD_i).checkType(GWDCstHFFile.class).mWD_sFileName);
                }
                finally
                {
                    WDException.reset();
                }
            vWD_i.opInc() ;
            }
            // Reached only when the first three passes succeeded for every file. The last two
            // passes repair failures instead of failing.
            return(new WDBooleen(true));
        }
        
        finally    
        {      finExecProcGlobale();      }
    }


	public static WDObjet fWD_lizenzCheck(WDObjet vʀlicense, WDObjet vʀuser)
    {
        // Pushes LizenzCheck. The finally block pops it after every return.
        ms_instance.initExecProcGlobale("LizenzCheck") ;
        try
        {
        // Überprüft die Lizenz keys (gibt vrai falls verschlüsselung passt )
            WDObjet vʀcodeDecode = new WDChaineU();
            // Code of the fourth decoded character.
            WDObjet vʀcode1Org = new WDEntier4();
            // Loop index for the name sum, later reused for the second checksum.
            WDObjet i = new WDEntier4();
            // First checksum, computed from the two low bytes of the name sum.
            WDObjet vʀcode3 = new WDEntier4();
            // Sum of the name's character codes, held in 8 bytes.
            WDObjet vʀcode4 = new WDEntier8();
            // What is left of the sum while its bytes are split off.
            WDObjet vʀreste = new WDEntier4();
            WDObjet vʀaOrdo = new WDEntier4();
            WDObjet vʀbOrdo = new WDEntier4();
            WDObjet vʀcOrdo = new WDEntier4();
            WDObjet vʀdOrdo = new WDEntier4();
            // Code of decoded character 2, compared with the first checksum.
            WDObjet vʀcodeOrg = new WDEntier4();
            // Code of decoded character 3, compared with the second checksum.
            WDObjet vʀcode2Org = new WDEntier4();
            WDObjet vʀcode0 = new WDEntier4();
            WDObjet pʀresultat = new WDBooleen();
            WDObjet vʀilong = new WDEntier4();
            
            // A license must be exactly 9 characters. Any other length fails at once.
            if( WDAPIChaine.taille(vʀlicense).opDiff(9))
            {
                
                return(new WDBooleen(false));
            }
            
            // An empty user name fails at once.
            if( vʀuser.opEgal("", 0))
            {
                
                return(new WDBooleen(false));
            }
            
            // Joins characters 1–4 and 6–9, skipping character 5, and decodes the 8 characters
            // with UnScramble into 4 characters.
            vʀcodeDecode.setValeur((WDObjet) (fWD_unScramble(((WDObjet) (WDAPIChaine.milieu(vʀlicense, 1, 4))).opPlus(WDAPIChaine.milieu(vʀlicense, 6, 4)))));
            // Code of decoded character 1.
            vʀcode0.setValeur(WDAPIChaine.asc(WDAPIChaine.milieu(vʀcodeDecode, 1, 1)));
            
            vʀcode1Org.setValeur(WDAPIChaine.asc(WDAPIChaine.milieu(vʀcodeDecode, 4, 1)));
            
            
            // The loop bound is the length of the user name after sansEspace has stripped the
            // spaces.
            vʀilong.setValeur(WDAPIChaine.taille(WDAPIChaine.sansEspace(vʀuser)));
            
            // Summe der Zeichencodes des Benutzernamens
            i.setValeur(1);
            // Sums the codes of the first ilong characters of the name. "Max" gives 77 + 97 + 120
            // = 294.
            while (i.opInfEgal(vʀilong))
            {
                // The sum is kept in 8 bytes, so a long name cannot overflow it.
                vʀcode4.setValeur(vʀcode4.opPlus(WDAPIChaine.asc(WDAPIChaine.milieu(vʀuser, i.getInt(), 1))));
                i.opInc();
            }
            
            vʀaOrdo.setValeur(WDAPIChaine.asc(WDAPIChaine.milieu(vʀcodeDecode, 2, 1)));
            
            
            vʀbOrdo.setValeur(WDAPIChaine.asc(WDAPIChaine.milieu(vʀcodeDecode, 3, 1)));
            
            // A negative sum has 2^32 added, so the byte split below always works on a value of 0
            // or more.
            if( vʀcode4.opInf(0)  )
            {
                vʀcode4.setValeur(vʀcode4.opPlus(4294967296L));
            }
            // Summe in vier Bytes zerlegen
            vʀdOrdo.setValeur(WDAPIMath.partieEntiere(vʀcode4.opDiv(16777216)));
            // Splits the sum into four bytes, high to low (d, c, b, a), by dividing by 2^24, 2^16
            // and 2^8. For 294 that gives d = 0, c = 0, b = 1 and a = 38.
            vʀreste.setValeur(vʀcode4.opMoins(vʀdOrdo.opMult(16777216)));
            vʀcOrdo.setValeur(WDAPIMath.partieEntiere(vʀreste.opDiv(65536)));
            vʀreste.setValeur(vʀreste.opMoins(vʀcOrdo.opMult(65536)));
            vʀbOrdo.setValeur(WDAPIMath.partieEntiere(vʀreste.opDiv(256)));
            vʀreste.setValeur(vʀreste.opMoins(vʀbOrdo.opMult(256)));
            vʀaOrdo.setValeur(vʀreste);
            // First checksum: (a + b) mod 255. For 294 this is (38 + 1) mod 255 = 39.
            vʀcode3.setValeur(vʀaOrdo.opPlus(vʀbOrdo).opMod(255));
            // Second checksum: (c + d) mod 255. For 294 this is 0.
            i.setValeur(vʀcOrdo.opPlus(vʀdOrdo).opMod(255));
            // Reads decoded character 2 again. It must equal the first checksum.
            vʀcodeOrg.setValeur(WDAPIChaine.asc(WDAPIChaine.milieu(vʀcodeDecode, 2, 1)));
            
            // Decoded character 3 must equal the second checksum.
            vʀcode2Org.setValeur(WDAPIChaine.asc(WDAPIChaine.milieu(vʀcodeDecode, 3, 1)));
            
            
            
            // Both checksums must match. The | operator evaluates both comparisons, and either
            // mismatch gives false.
            if( vʀcode3.opDiff(vʀcodeOrg) | i.opDiff(vʀcode2Org))
            {
                pʀresultat.setValeur(false);
                
            }
            else
            {
                pʀresultat.setValeur(true);
            }
            // Returns the flag. In the "Max" example, the license passes only when decoded
            // characters 2 and 3 have codes 39 and 0.
            return(pʀresultat);
        }
        
        finally    
        {      finExecProcGlobale();      }
    }


	// Gibt die nächste freie Nummer zwischen Start und Ende zurück, -1 falls keine frei ist
    // Default: Start bei 1, Ende bei 9999
	public static WDObjet fWD_getNextFreeIdNumber(WDObjet pWD_HFile, WDObjet pWD_KeyName, WDObjet pWD_nStartWith, WDObjet pWD_nEndWith)
    {
        // Pushes GetNextFreeIdNumber. Both short overloads end up here.
        ms_instance.initExecProcGlobale("GetNextFreeIdNumber") ;
        try
        {
            // Candidate number, probed upward from the start value.
            WDObjet vWD_i = new WDEntier4();
            WDObjet vWD_nPosition = new WDEntier4();
            WDObjet vWD_nRet = new WDEntier4();
            WDObjet vWD_bFrei = new WDBooleen();
            WDObjet vWD_nMax = new WDEntier4();
            
            // Saves the file's current position so the caller's record is back in place after the
            // probing.
            vWD_nPosition.setValeur(WDAPIHF.hSauvePosition(pWD_HFile));
            // The filter is switched off, so records hidden by a filter still count as taken.
            WDAPIHF.hDesactiveFiltre(pWD_HFile);
            // The end value is inclusive. The default overloads pass 9999.
            vWD_nMax.setValeur(pWD_nEndWith);
            
            
            vWD_i.setValeur(pWD_nStartWith);
            // Probes each number with one exact search. With 1, 2 and 4 taken and a start of 1,
            // the result is 3.
            while (vWD_i.opInfEgal(vWD_nMax))
            {
                WDAPIHF.hLitRecherche(pWD_HFile, pWD_KeyName, vWD_i, 524288L);
                // The first number with no record is the result, and the loop stops.
                if( WDAPIHF.hTrouve(pWD_HFile).getBoolean() == false)	// Found not the entry
                {
                    vWD_nRet.setValeur(vWD_i);
                    vWD_bFrei.setValeur(true);
                    break;
                    
                }
                
                
                vWD_i.opInc();
            }
            
            // Restores the saved position on both the found and the not-found path, before
            // returning.
            WDAPIHF.hRetourPosition(vWD_nPosition.getInt());
            
            if( vWD_bFrei.getBoolean() )
            {
                // Returns the first free number.
                return(vWD_nRet);
                
            }
            else
            {
                // -1 means every number from start to end is taken, or the start is past the end.
                return(new WDEntier4(-1));
                
            }
        }
        
        finally    
        {      finExecProcGlobale();      }
    }


	/**
	 * Searches the default range 1 to 9999.
	 */
	public static WDObjet fWD_getNextFreeIdNumber(WDObjet pWD_HFile, WDObjet pWD_KeyName)
    {
        // Delegates to the four-argument version, which does the push and pop.
        return(fWD_getNextFreeIdNumber(pWD_HFile, pWD_KeyName, new WDEntier4(1), new WDEntier4(9999)));
    }


    /**
     * Caller chooses the start, and the end defaults to 9999.
     */
    public static WDObjet fWD_getNextFreeIdNumber(WDObjet pWD_HFile, WDObjet pWD_KeyName, WDObjet pWD_nStartWith)
    {
        return fWD_getNextFreeIdNumber(pWD_HFile, pWD_KeyName, pWD_nStartWith, new WDEntier4(9999));
    }


	public static WDObjet fWD_hF_CS_ALIAS(WDObjet pWD_sDatei)
    {
        // Pushes HF_CS_ALIAS. Each of the five steps below has its own try, and any failure
        // returns false.
        ms_instance.initExecProcGlobale("HF_CS_ALIAS") ;
        try
        {
        // ouvre à distance une base de donnée via un alias
            try
            {
                WDAPIHF.hAlias(pWD_sDatei, pWD_sDatei.opPlus("_"));
            }
            
            catch(WDException e)
            {
                
                return(new WDBooleen(false));
                
                
            }
            
            
            finally
            {
                WDException.reset();
            }
            
            try
            {
                
                
                // Gives the alias the physical name described for the original file, read through
                // indirection, so it opens the same table name on the server.
                WDAPIHF.hChangeNom(pWD_sDatei.opPlus("_"), WDIndirection.get(pWD_sDatei.getString(),3).getProp( EWDPropriete.PROP_NOMPHYSIQUEDECRIT ).getString());
                
                
            }
            
            catch(WDException e)
            {
                
                return(new WDBooleen(false));
                
                
            }
            
            
            finally
            {
                WDException.reset();
            }
            
            
            
            try
            {
                // Clears the alias's directory so only the connection decides where the table
                // lives.
                WDAPIHF.hChangeRep(pWD_sDatei.opPlus("_"), "");
                
            }
            
            catch(WDException e)
            {
                
                return(new WDBooleen(false));
            }
            
            
            finally
            {
                WDException.reset();
            }
            
            
            try
            {
                
                // Binds the alias to the SYNC connection. OpenConnectionSYNC must have succeeded
                // first.
                WDAPIHF.hChangeConnexion(pWD_sDatei.opPlus("_"), GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC);
                
            }
            
            catch(WDException e)
            {
                

                return(new WDBooleen(false));
            }
            
            
            finally
            {
                WDException.reset();
            }
            
            try
            {
                
                // Reading the first record checks that the server table can be reached. A failure
                // returns false.
                WDAPIHF.hLitPremier(pWD_sDatei.opPlus("_"));
                
            }
            
            catch(WDException e)
            {
                
                return(new WDBooleen(false));
                
            }
            
            finally    
            {
                WDException.reset();
            }
            // True once the alias is created, renamed, bound and readable.
            return(new WDBooleen(true));
        }
        
        finally    
        {      finExecProcGlobale();      }
    }


	public static WDObjet fWD_hF_CS_ALIAS_CLOSE(WDObjet pWD_sDatei)
    {
        // Pushes HF_CS_ALIAS_CLOSE. It undoes HF_CS_ALIAS in reverse order.
        ms_instance.initExecProcGlobale("HF_CS_ALIAS_CLOSE") ;
        try
        {
        // schließt alias verbindung und löscht alias wieder
            try
            {
                // Unbinds the alias from the server connection. A failure returns false before the
                // alias is cancelled.
                WDAPIHF.hChangeConnexion(pWD_sDatei.opPlus("_"), new WDChaineU(""));
                
            }
            
            catch(WDException e)
            {
                
                return(new WDBooleen(false));
                
                
            }
            
            
            finally
            {
                WDException.reset();
            }
            
            try
            {
                WDAPIHF.hAnnuleAlias(pWD_sDatei.opPlus("_").getString());
                
            }
            
            catch(WDException e)
            {
                
                
            }
            
            finally
            {
                WDException.reset();
            }
            
            
            // True once the alias is unbound, whether or not cancelling it succeeded.
            return(new WDBooleen(true));
        }
        
        finally    
        {      finExecProcGlobale();      }
    }


	public static void fWD_mainLoop_autoWX()
    {
        // Pushes MainLoop, the name that mainLoop registers with the timer executor.
        ms_instance.initExecProcGlobale("MainLoop") ;
        try
        {
            // Acts only when the main window's state is not 8.
            if( WDAPIFenetre.fenEtat(GWDPprimaLeergutPro.getInstance().mWD_WIN_MAIN_ANDROID_PHONE).opDiff(8))
            {
                
                try
                {
                    // gsCallInWindow is how other procedures ask for a page. An empty value means
                    // no request.
                    if(GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.opDiff(""))
                    {
                        // Switches only when the requested page differs from the one loaded,
                        // ignoring case. A repeated request for the loaded page does nothing.
                        if(WDAPIChaine.majuscule(GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow).opDiff(WDAPIChaine.majuscule(GWDPprimaLeergutPro.getInstance().getWIN_MAIN_ANDROID_PHONE().mWD_IWC_MAIN.getProp( EWDPropriete.PROP_FENETRESOURCE))))
                        {
                            // Loads the requested page into the main window's internal window
                            // area.
                            WDAPIFenetreInterne.changeFenetreSource(GWDPprimaLeergutPro.getInstance().getWIN_MAIN_ANDROID_PHONE().mWD_IWC_MAIN, GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow);
                            
                        }
                    }
                }
                catch(WDException e)
                {
                    
                    // A page that fails to load shows its name and the exception details.
                    // gsCallInWindow is not cleared, so the next tick tries again.
                    WDAPIDialogue.erreur(new WDChaineU("Fenster: ").opPlus(GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow).opPlus(" kann nicht geladen werden!").opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo(19)).getString());
                    
                }
                
                
                finally
                {
                    // Clears the stored error whether or not the switch failed.
                    WDException.reset();
                }
                
                
            }
            
            
        }
        
        finally    
        {      finExecProcGlobale();      }
    }


	public static void fWD_mainLoop()
    {
        // Registers the procedure named MainLoop with the timer executor, which then runs
        // mainLoop_autoWX repeatedly.
        WDProcExecutorTimer.getInstance().initExecAutoProcedure_GEN("MainLoop", 0, 20L, 20, 0) ;
    }



	public static WDObjet fWD_initLizenz()
	{
		// Pushes InitLizenz. The finally block pops it after both returns.
		ms_instance.initExecProcGlobale("InitLizenz");
		try {
			// An in-app purchase unlocks the app without a license check
			if (WDAPIChaine.val(WDAPIPersist.chargeParametre("inAppBuy", new WDEntier4(0).getString())).opEgal(1, 0)) {
				return new WDBooleen(true);
			} else {
				GWDPprimaLeergutPro.getInstance();
				// The licensed user name is loaded from the saved parameter LizenzName, empty when
				// missing.
				GWDPprimaLeergutPro.vWD_HardlockName
						.setValeur(WDAPIPersist.chargeParametre("LizenzName", ""));
				GWDPprimaLeergutPro.getInstance();
				// The license key is loaded from the saved parameter Lizenz, empty when missing.
				GWDPprimaLeergutPro.vWD_HardlockNr
						.setValeur(WDAPIPersist.chargeParametre("Lizenz", ""));
				GWDPprimaLeergutPro.getInstance();
				// The demo flag comes from the saved Demo value, 0 when missing. The sync
				// procedures stop early when it is set.
				GWDPprimaLeergutPro.vWD_gbDemo.setValeur(WDAPIChaine.val(WDAPIPersist
						.chargeParametre("Demo", "0")));
				GWDPprimaLeergutPro.getInstance();
				// Checks the stored key against the stored name. An empty key fails LizenzCheck's
				// 9-character rule.
				if (fWD_lizenzCheck(GWDPprimaLeergutPro.vWD_HardlockNr, GWDPprimaLeergutPro.vWD_HardlockName)
						.getBoolean()) {
					return new WDBooleen(true);
				} else {
					return new WDBooleen(false);
				}
			}
		} finally {
			finExecProcGlobale();
		}
	}

	public static void fWD_playSound(WDObjet pWD_nSound, WDObjet pWDVARGlobSound)
	{
		// Pushes PlaySound. The second parameter is never read.
		ms_instance.initExecProcGlobale("PlaySound");
		try {
			WDObjet vWD_sSound = new WDChaineU();
			// Sounds 1, 2 and 3 each select one file. Any other number plays nothing.
			if (pWD_nSound.opEgal(1, 0)) {
				// Each branch names its file and plays it the same way.
				vWD_sSound.setValeur("keypress4.wav");
				WDAPIMedia.son(vWD_sSound.getString(), 0);
			} else if (pWD_nSound.opEgal(2, 0)) {
				vWD_sSound.setValeur("boing2.wav");
				WDAPIMedia.son(vWD_sSound.getString(), 0);
			} else if (pWD_nSound.opEgal(3, 0)) {
				vWD_sSound.setValeur("zag_x.wav");
				WDAPIMedia.son(vWD_sSound.getString(), 0);
			}
		} finally {
			finExecProcGlobale();
		}
	}

	public static void fWD_lagerstandKorrektur(WDObjet pWD_KundenNr, WDObjet pWD_ArtikelNr, WDObjet pWD_Lagerstand, WDObjet pWD_LagerjournalIdent)
	{
		// Without a delivery type, the correction is recorded with type 0.
		fWD_lagerstandKorrektur(pWD_KundenNr, pWD_ArtikelNr, pWD_Lagerstand, pWD_LagerjournalIdent, new WDEntier4(0));
	}

	public static void fWD_lagerstandKorrektur(WDObjet pWD_KundenNr, WDObjet pWD_ArtikelNr, WDObjet pWD_Lagerstand, WDObjet pWD_LagerjournalIdent, WDObjet pWD_Lieferungtyp)
	{
		// Pushes LagerstandKorrektur. It is called once per delivery or return line saved from
		// quick entry.
		ms_instance.initExecProcGlobale("LagerstandKorrektur");
		try {
			// Adjust the stock level, or create it if there is none yet for customer and article
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"),
					WDAPIHF.getRubriqueSansCasseNiAccent("lagerstandkey"),
					WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"),
					WDAPIHF.getRubriqueSansCasseNiAccent("lagerstandkey"),
					new String[] { pWD_KundenNr.getString(), pWD_ArtikelNr.getString() }),
					524288L);
			// Stock is keyed on customer and article. An existing row gets the signed quantity
			// added, so 10 and -3 give 7.
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lagerstand")).getBoolean()) {
				WDAPIHF.getFichierSansCasseNiAccent("lagerstand").getRubriqueSansCasseNiAccent("lagerstand")
						.setValeur(WDAPIHF.getFichierSansCasseNiAccent("lagerstand")
								.getRubriqueSansCasseNiAccent("lagerstand").opPlus(pWD_Lagerstand));
				// Writes back the updated stock row.
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"));
			} else {
				// No row yet: the buffer is cleared and a new row starts at the given quantity.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"));
				WDAPIHF.getFichierSansCasseNiAccent("lagerstand").getRubriqueSansCasseNiAccent("kundennr")
						.setValeur(pWD_KundenNr);
				WDAPIHF.getFichierSansCasseNiAccent("lagerstand").getRubriqueSansCasseNiAccent("artikelnr")
						.setValeur(pWD_ArtikelNr);
				WDAPIHF.getFichierSansCasseNiAccent("lagerstand").getRubriqueSansCasseNiAccent("lagerstand")
						.setValeur(pWD_Lagerstand);
				// Adds the new stock row.
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"));
			}
			// Record the change in the stock journal
			WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("lagerjournal"));
			// Every journal row gets its own GUID. The sync checks that GUID to decide whether the
			// server already has the row.
			WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("lagerjournalguid")
					.setValeur(WDAPIDiversSTD.donneGUID(0));
			WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("kundennr")
					.setValeur(pWD_KundenNr);
			WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("artikelnr")
					.setValeur(pWD_ArtikelNr);
			// Timestamp from the system date plus the system time.
			WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("datumuhrzeit")
					.setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
			// Records the device identifier the change was made on.
			WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("mobilnr")
					.setValeur(WDAPISys.sysIdentifiant());
			// Same signed quantity that was applied to the stock.
			WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("menge")
					.setValeur(pWD_Lagerstand);
			// Links the row to the journal line it came from.
			WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("journalzeilenguid")
					.setValeur(pWD_LagerjournalIdent);
			// Delivery type: 1 for a delivery, 2 for a return, 0 from the short overload.
			WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("lieferungtyp")
					.setValeur(pWD_Lieferungtyp);
			// The journal row is always added, whether stock was updated or created. ExportMobil
			// is not set here, and the sync uploads rows whose ExportMobil is NULL.
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("lagerjournal"));
		} finally {
			finExecProcGlobale();
		}
	}

	public static WDObjet fWD_addDateTime()
	{
		// The current date at the zero time string, with every offset at 0.
		return fWD_addDateTime(
				WDAPIDate.dateSys(),
				new WDChaineU("00000000"),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0));
	}

	/**
	 * The given date at the zero time string, with no offsets.
	 */
	public static WDObjet fWD_addDateTime(WDObjet pWD_Datum)
	{
		// Each shorter overload fills the missing trailing arguments with 0 and calls the
		// nine-argument version.
		return fWD_addDateTime(
				pWD_Datum,
				new WDChaineU("00000000"),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0));
	}

	/**
	 * Date and time given, no offsets.
	 */
	public static WDObjet fWD_addDateTime(WDObjet pWD_Datum, WDObjet pWD_Zeit)
	{
		return fWD_addDateTime(
				pWD_Datum,
				pWD_Zeit,
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0));
	}

	/**
	 * Only the year offset given.
	 */
	public static WDObjet fWD_addDateTime(WDObjet pWD_Datum, WDObjet pWD_Zeit, WDObjet pWD_Jahr)
	{
		return fWD_addDateTime(
				pWD_Datum,
				pWD_Zeit,
				pWD_Jahr,
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0));
	}

	/**
	 * Year and month offsets given.
	 */
	public static WDObjet fWD_addDateTime(WDObjet pWD_Datum, WDObjet pWD_Zeit, WDObjet pWD_Jahr, WDObjet pWD_Monat)
	{
		return fWD_addDateTime(
				pWD_Datum,
				pWD_Zeit,
				pWD_Jahr,
				pWD_Monat,
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0));
	}

	/**
	 * Year, month and day offsets given. The sync passes -7 here to go back seven days.
	 */
	public static WDObjet fWD_addDateTime(WDObjet pWD_Datum, WDObjet pWD_Zeit, WDObjet pWD_Jahr, WDObjet pWD_Monat, WDObjet pWD_Tag)
	{
		return fWD_addDateTime(
				pWD_Datum,
				pWD_Zeit,
				pWD_Jahr,
				pWD_Monat,
				pWD_Tag,
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0));
	}

	/**
	 * Adds an hour offset as well.
	 */
	public static WDObjet fWD_addDateTime(WDObjet pWD_Datum, WDObjet pWD_Zeit, WDObjet pWD_Jahr, WDObjet pWD_Monat, WDObjet pWD_Tag, WDObjet pWD_Stunde)
	{
		return fWD_addDateTime(
				pWD_Datum,
				pWD_Zeit,
				pWD_Jahr,
				pWD_Monat,
				pWD_Tag,
				pWD_Stunde,
				new WDEntier4(0),
				new WDEntier4(0),
				new WDEntier4(0));
	}

	/**
	 * Adds a minute offset as well.
	 */
	public static WDObjet fWD_addDateTime(WDObjet pWD_Datum, WDObjet pWD_Zeit, WDObjet pWD_Jahr, WDObjet pWD_Monat, WDObjet pWD_Tag, WDObjet pWD_Stunde, WDObjet pWD_Minute)
	{
		return fWD_addDateTime(
				pWD_Datum,
				pWD_Zeit,
				pWD_Jahr,
				pWD_Monat,
				pWD_Tag,
				pWD_Stunde,
				pWD_Minute,
				new WDEntier4(0),
				new WDEntier4(0));
	}

	/**
	 * Everything except milliseconds given.
	 */
	public static WDObjet fWD_addDateTime(WDObjet pWD_Datum, WDObjet pWD_Zeit, WDObjet pWD_Jahr, WDObjet pWD_Monat, WDObjet pWD_Tag, WDObjet pWD_Stunde, WDObjet pWD_Minute, WDObjet pWD_Second)
	{
		return fWD_addDateTime(
				pWD_Datum,
				pWD_Zeit,
				pWD_Jahr,
				pWD_Monat,
				pWD_Tag,
				pWD_Stunde,
				pWD_Minute,
				pWD_Second,
				new WDEntier4(0));
	}

	public static WDObjet fWD_addDateTime(WDObjet pWD_Datum, WDObjet pWD_Zeit, WDObjet pWD_Jahr, WDObjet pWD_Monat, WDObjet pWD_Tag, WDObjet pWD_Stunde, WDObjet pWD_Minute, WDObjet pWD_Second, WDObjet pWD_Milsec)
	{
		// Pushes AddDateTime. Only this overload pushes, and the others delegate to it.
		ms_instance.initExecProcGlobale("AddDateTime");
		try {
			// A new date-time value is built and returned, so the arguments are only read.
			WDObjet pWDVARLoc_Temp = new WDDateHeure();
			// Joins the date and time into one value before any offset is applied.
			pWDVARLoc_Temp.setValeur(pWD_Datum.opPlus(pWD_Zeit));
			// Offsets are added from year down to millisecond, each through its own property. For
			// example, today with a day offset of -7 gives the same time seven days earlier.
			pWDVARLoc_Temp.opIncProp(EWDPropriete.PROP_ANNEE, pWD_Jahr);
			pWDVARLoc_Temp.opIncProp(EWDPropriete.PROP_MOIS, pWD_Monat);
			pWDVARLoc_Temp.opIncProp(EWDPropriete.PROP_JOUR, pWD_Tag);
			pWDVARLoc_Temp.opIncProp(EWDPropriete.PROP_HEURE, pWD_Stunde);
			pWDVARLoc_Temp.opIncProp(EWDPropriete.PROP_MINUTE, pWD_Minute);
			pWDVARLoc_Temp.opIncProp(EWDPropriete.PROP_SECONDE, pWD_Second);
			pWDVARLoc_Temp.opIncProp(EWDPropriete.PROP_MILLISECONDE, pWD_Milsec);
			// Returns the shifted value. The finally block pops the procedure.
			return pWDVARLoc_Temp;
		} finally {
			finExecProcGlobale();
		}
	}


	
	/* Saves the quick-entry array as a delivery journal (type 1) and/or a returns journal (type 2),
	 * attaches the photo if one was taken, then resets the quick-entry state. */
	public static void fWD_quickSpeichernArray()
	{
		// Pushes QuickSpeichernArray. The finally block pops it after each early return.
		ms_instance.initExecProcGlobale("QuickSpeichernArray");
		try
		{
			
			// GUID of the delivery header. It stays empty unless delivery lines exist.
			WDObjet vWD_llGuidKopf=new WDChaineU();
			// GUID of the returns header. It stays empty unless return lines exist.
			WDObjet vWD_llGuidKopfRet=new WDChaineU();
			// Sum of the delivery quantities in the quick-entry rows.
			WDObjet vWD_lnMengeLieferung=new WDEntier4();
			// Sum of the return quantities in the quick-entry rows.
			WDObjet vWD_lnMengeRetouren=new WDEntier4();
			WDObjet vWD_i=new WDEntier4(1);
			// The array is 1-based: i runs from 1 up to and including its dimension. An empty
			// array leaves both totals at 0.
			while ((vWD_i.opInfEgal(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_garrQuick)))) 
			{
				
				// Totals across all rows. For example, deliveries of 2 and 3 with returns of 0 and
				// 4 give 5 and 4. They only decide which journal headers get written below.
				vWD_lnMengeLieferung.setValeur(vWD_lnMengeLieferung.opPlus(GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nLieferung));
				// Adds this row's returns to the running total.
				vWD_lnMengeRetouren.setValeur(vWD_lnMengeRetouren.opPlus(GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nRetouren));
				vWD_i.opInc();
				
			}
			
			// When both totals are 0, the user must confirm saving an empty entry.
			if (((vWD_lnMengeLieferung.opEgal(0,0)) & (vWD_lnMengeRetouren.opEgal(0,0)))) 
			{
				
				// Any answer other than yes (1) leaves without saving and without resetting the
				// quick-entry state.
				if (WDAPIDialogue.ouiNon("Sie haben keine Menge eingeben???\r\nWollen Sie das wirklich?").opDiff(1)) 
				{
					
					// Leaves the quick-entry rows and the photo in place for the user to correct.
					return ;
				}
				else 
				{
					// A photo can only be attached to a journal header, and no header is written
					// when both totals are 0. Without a photo the procedure goes on: it writes
					// nothing but still resets the state at the end.
					if (GWDPprimaLeergutPro.getInstance().vWD_gbFotoGeschossen.getBoolean()) 
					{
						
						// A photo with no quantities is refused, because there is no header to
						// hold it.
						WDAPIDialogue.info("Sie haben ein Foto vom \'Tatort\' gemacht, das können wir nirgendwo speichern, bitte geben Sie Mengen ein oder machen Sie kein Foto!");
						
						return ;
					}
					
				}
				
			}
			
			// look for an existing delivery of today for this customer
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"),WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfkey"),WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"),WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfkey"),new String[]{WDAPIDate.dateSys().getString(),new WDEntier4(1).getString(),GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.getString()}),524288L);
			// The key is today's date, type 1 and the customer number, so only an earlier delivery
			// triggers this question. An earlier returns journal does not.
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")).getBoolean()) 
			{
				
				// Any answer other than yes closes the window and saves nothing.
				if (WDAPIDialogue.ouiNon("Es wurde bereits eine Lieferung für Heute und diesem Kunden erfasst, wollen Sie wirklich eine weitere Lieferung durchführen?!").opDiff(1)) 
				{
					
					// "No": the quick entry closes and nothing is saved.
					WDAPIFenetre.ferme();
					return ;
				}
				
			}
			
			// Builds the delivery header and lines only when the delivery total is nonzero.
			if (vWD_lnMengeLieferung.opDiff(0)) 
			{
				
				// Clears the buffer so no field of an earlier record carries over into the new
				// header.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
				// This GUID links the lines to their header and lets the photo step find the
				// header again. It stays empty when nothing is delivered, and the checks before
				// attaching the photo and the signature window rely on that.
				vWD_llGuidKopf.setValeur(WDAPIDiversSTD.donneGUID(0));
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("journalkopfguid").setValeur(vWD_llGuidKopf);
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("kundennr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer);
				// Type 1 marks a delivery header. The duplicate check above searches on this
				// value.
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("lieferungtyp").setValeur(1);
				// Date, time and combined timestamp all come from the system clock.
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("datum").setValeur(WDAPIDate.dateSys());
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("uhrzeit").setValeur(WDAPIDate.heureSys());
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("datumuhrzeit").setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
				// Records the logged-in driver as the author of the header.
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("fahrernr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer);
				// The header is added before its lines, and each line carries its GUID.
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
				// The counter must be reset because the summing loop left it at dimension + 1.
				vWD_i.setValeur(new WDEntier4(1));
				// Walks every quick-entry row again, from 1 to the dimension.
				while ((vWD_i.opInfEgal(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_garrQuick)))) 
				{
					
					// Only rows with a nonzero delivery quantity become lines. One row can produce
					// both a delivery line and a return line.
					if (GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nLieferung.opDiff(0)) 
					{
						
						// Starts each line from a cleared buffer.
						WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
						// A new GUID for each line, later passed to the stock journal.
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalzeilenguid").setValeur(WDAPIDiversSTD.donneGUID(0));
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalkopfguid").setValeur(vWD_llGuidKopf);
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("datumuhrzeit").setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("kundennr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer);
						// Article, quantity and barcode come from the same quick-entry row.
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("artikelnr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nArtikelNr);
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("lieferungtyp").setValeur(1);
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("menge").setValeur(GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nLieferung);
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("barcode").setValeur(GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_sBarcode);
						// customer-specific price for the article, if any
						WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("preise"),WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"),WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("preise"),WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"),new String[]{GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.getString(),GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nArtikelNr.getString()}),524288L);
						// Without a matching price row, the price field keeps whatever hRaz set.
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("preise")).getBoolean()) 
						{
							
							WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("preis").setValeur(WDAPIHF.getFichierSansCasseNiAccent("preise").getRubriqueSansCasseNiAccent("preis"));
						}
						
						// The line is added before the stock correction, so its GUID field already
						// holds the value passed below.
						WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
						// The line GUID is passed from the record just added. Type 1 marks it as a
						// delivery correction.
						fWD_lagerstandKorrektur(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer,GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nArtikelNr,GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nLieferung,WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalzeilenguid"),new WDEntier4(1));
					}
					
					vWD_i.opInc();
					
				}
				
			}
			
			if (vWD_lnMengeRetouren.opDiff(0)) 
			{
				
				// The record buffer still holds the delivery header, so it is cleared before the
				// returns header is built.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
				// A new GUID for the returns header, kept apart from the delivery header's GUID.
				vWD_llGuidKopfRet.setValeur(WDAPIDiversSTD.donneGUID(0));
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("journalkopfguid").setValeur(vWD_llGuidKopfRet);
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("kundennr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer);
				// Type 2 marks a returns header.
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("lieferungtyp").setValeur(2);
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("datum").setValeur(WDAPIDate.dateSys());
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("uhrzeit").setValeur(WDAPIDate.heureSys());
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("datumuhrzeit").setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
				WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("fahrernr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer);
				// Adds the returns header before its lines.
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
				// Resets the row counter, which the earlier loop left past the end.
				vWD_i.setValeur(new WDEntier4(1));
				while ((vWD_i.opInfEgal(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_garrQuick)))) 
				{
					
					// Only rows with a nonzero return quantity become return lines.
					if (GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nRetouren.opDiff(0)) 
					{
						
						WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
						// Each return line gets its own GUID.
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalzeilenguid").setValeur(WDAPIDiversSTD.donneGUID(0));
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalkopfguid").setValeur(vWD_llGuidKopfRet);
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("datumuhrzeit").setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("kundennr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer);
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("artikelnr").setValeur(GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nArtikelNr);
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("lieferungtyp").setValeur(2);
						// returns are stored as negative quantities
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("menge").setValeur(GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nRetouren.opMoinsUnaire());
						WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("barcode").setValeur(GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_sBarcode);
						// Looks up the customer-specific price of the article, as for deliveries.
						WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("preise"),WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"),WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("preise"),WDAPIHF.getRubriqueSansCasseNiAccent("preisekey"),new String[]{GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.getString(),GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nArtikelNr.getString()}),524288L);
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("preise")).getBoolean()) 
						{
							
							WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("preis").setValeur(WDAPIHF.getFichierSansCasseNiAccent("preise").getRubriqueSansCasseNiAccent("preis"));
						}
						
						// Adds the return line before booking the stock.
						WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
						// Same sign as the stored line. For example, 3 returned goes in as -3,
						// with type 2.
						fWD_lagerstandKorrektur(GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer,GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nArtikelNr,GWDPprimaLeergutPro.getInstance().vWD_garrQuick.get(vWD_i).checkType(GWDCstQuick.class).mWD_nRetouren.opMoinsUnaire(),WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("journalzeilenguid"),new WDEntier4(2));
					}
					
					vWD_i.opInc();
					
				}
				
			}
			
			// The same photo file is loaded into each header that was written. That is both
			// headers when a row had deliveries and another had returns.
			if (GWDPprimaLeergutPro.getInstance().vWD_gbFotoGeschossen.getBoolean()) 
			{
				
				if (vWD_llGuidKopf.opDiff("")) 
				{
					
					// The header is read again by GUID because the buffer may hold another record
					// after the later header insert.
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"),WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfguid"),vWD_llGuidKopf,524288L);
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")).getBoolean()) 
					{
						
						// Loads the photo file into the header's image field.
						WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("bild").setValeur(WDAPIDessin.dChargeImage(GWDPprimaLeergutPro.getInstance().vWD_gsFotoName,0));
						// Writes the image to the header found by GUID.
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
					}
					
				}
				
				if (vWD_llGuidKopfRet.opDiff("")) 
				{
					
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"),WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfguid"),vWD_llGuidKopfRet,524288L);
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")).getBoolean()) 
					{
						
						// The same photo goes into the returns header.
						WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("bild").setValeur(WDAPIDessin.dChargeImage(GWDPprimaLeergutPro.getInstance().vWD_gsFotoName,0));
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
					}
					
				}
				
			}
			
			// Both GUIDs go to the signature window, and either one may be empty. Unlike the other
			// branch, this one keeps the photo flag and photo name and leaves gsCallInWindowQuick
			// unchanged.
			if (GWDPprimaLeergutPro.getInstance().vWD_gbUnterschriftVerwenden.getBoolean()) 
			{
				
				// Opens the signature window with both header GUIDs. Either one may be empty.
				WDAPIFenetre.ouvreFille(GWDPprimaLeergutPro.getInstance().mWD_WIN_Kunde_Unterschrift,new WDObjet[]{vWD_llGuidKopf,vWD_llGuidKopfRet});
				// Clears the customer and article selection after saving.
				GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.setValeur(0);
				GWDPprimaLeergutPro.getInstance().vWD_gbKundenPerHand.setValeur(false);
				GWDPprimaLeergutPro.getInstance().vWD_gnArtikelNr.setValeur(0);
				GWDPprimaLeergutPro.getInstance().vWD_gnArtikelNummer.setValeur(0);
				// Empties the quick-entry array for the next customer.
				WDAPITableau.tableauSupprimeTout(GWDPprimaLeergutPro.getInstance().vWD_garrQuick);
				
			}
			else 
			{
				
				GWDPprimaLeergutPro.getInstance().vWD_gnKundenNummer.setValeur(0);
				GWDPprimaLeergutPro.getInstance().vWD_gbKundenPerHand.setValeur(false);
				// Without the signature step, the photo flag and name are cleared here.
				GWDPprimaLeergutPro.getInstance().vWD_gbFotoGeschossen.setValeur(false);
				GWDPprimaLeergutPro.getInstance().vWD_gsFotoName.setValeur("");
				GWDPprimaLeergutPro.getInstance().vWD_gnArtikelNr.setValeur(0);
				GWDPprimaLeergutPro.getInstance().vWD_gnArtikelNummer.setValeur(0);
				WDAPITableau.tableauSupprimeTout(GWDPprimaLeergutPro.getInstance().vWD_garrQuick);
				// Sends the quick entry back to its first page.
				GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindowQuick.setValeur("IW_QUICK_1");
				
			}
			
			
		}
		finally
		{
			// Runs on every exit, including the early returns above, so each initExecProcGlobale
			// call is matched by this call.
			ms_instance.finExecProcGlobale();
		}
	}


	public static void fWD_getAktuelleGPSPosition( WDObjet pWD_Position )
	{
		// Every init is paired with finExecProcGlobale in finally, even when the body throws.
		ms_instance.initExecProcGlobale("GetAktuelleGPSPosition");
		try
		{
			// Converts the parameter into a geo position. Tracking calls this procedure by name
			// from InitAPP.
			WDObjet vWD_Position = WDParametre.traiterParametreClasse(pWD_Position, 1, false, WDGeoPosition.class, 111);
			// Each new fix replaces the stored gPos, so only the latest position is kept.
			GWDPprimaLeergutPro.vWD_gPos.setValeur(vWD_Position);
		}
		finally
		{
			// Pops the procedure name after the position is stored.
			finExecProcGlobale();
		}

	}
	public static void fWD_validateTrackingActivation( WDObjet pWD_bAktiviert, WDObjet pWD_sFehler )
	{
		// Pushes ValidateTrackingActivation, the callback named in InitAPP's geo-tracking mode.
		ms_instance.initExecProcGlobale("ValidateTrackingActivation");
		try
		{
			// First parameter: whether tracking was activated.
			WDObjet vWD_bAktiviert = WDParametre.traiterParametre(pWD_bAktiviert, 1, false, 1);
			// Second parameter: the error text that comes with a failed activation.
			WDObjet vWD_sFehler = WDParametre.traiterParametre(pWD_sFehler, 2, false, 16);
			// A successful activation needs no action.
			if ( vWD_bAktiviert .getBoolean() )
			{	/* Ignore */
			}
			else
			{
				// A failed activation shows the error text it was given.
				WDAPIDialogue.erreur( vWD_sFehler.getString() );
			}
		}
		finally
		{
			finExecProcGlobale();
		}

	}
	/**
	 * Timer procedure started in InitAPP. It decides whether a sync is due and runs it.
	 */
	public static void fWD_daten_Senden_Empfangen()
	{
		// Pushes Daten_Senden_Empfangen. The finally block pops it.
		ms_instance.initExecProcGlobale("Daten_Senden_Empfangen");
		try
		{
			// Server address without the port suffix, for the connection test.
			WDObjet vWD_lsSrvIP = new WDChaineU();
			// The time difference as text, before it is converted to a duration.
			WDObjet vWD_ldtTmp = new WDChaineU();
			// Time elapsed since the last send, as a duration.
			WDObjet vWD_lyDiff = new WDDuree();
			// Reloads the saved server address on every tick, so a changed setting takes effect
			// without a restart.
			GWDPprimaLeergutPro.vWD_gsDB_IP.setValeur(WDAPIPersist.chargeParametre("dbip", ""));
			// The stored address carries port 4900, which the connect call takes separately; an
			// address without it passes through unchanged.
			vWD_lsSrvIP.setValeur(WDAPIChaine.remplace(GWDPprimaLeergutPro.vWD_gsDB_IP, new WDChaineU(":4900"), new WDChaineU("")));
			// Keeps only journalkopf rows whose exportmobil is 0; finding one sets gbNewRecords.
			WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"), WDAPIHF.getRubriqueSansCasseNiAccent("exportmobil"), new WDEntier4(0), new WDEntier4(0));
			// Reads the first header that passes the filter. One is enough to flag new records.
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"), WDAPIHF.getRubriqueSansCasseNiAccent("exportmobil"));
			if (WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")).getBoolean() == false)
			{
				// Unexported headers exist, so a sync is due regardless of the time.
				GWDPprimaLeergutPro.vWD_gbNewRecords.setValeur(true);
			}
			else
			{
				GWDPprimaLeergutPro.vWD_gbNewRecords.setValeur(false);
			}
			// The difference runs from the last send to now.
			vWD_ldtTmp.setValeur(WDAPIDate.dateHeureDifference(GWDPprimaLeergutPro.vWD_gdtLetztesDatenSenden, WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys())));
			// Converts the text difference into a duration whose length in minutes can be
			// compared.
			vWD_lyDiff.setValeur(WDAPIDate.chaineVersDuree(vWD_ldtTmp.getString(), new WDEntier4(1)));
			// | binds tighter than &&, so this reads (new records or over 60 minutes since the
			// last send) and the server answers; the connect is tried only when the first part
			// holds.
			if (GWDPprimaLeergutPro.vWD_gbNewRecords.getBoolean() | vWD_lyDiff.getProp(EWDPropriete.PROP_ENMINUTES).opSup(60) && WDAPISocket.socketConnecte("TEST", 4900, vWD_lsSrvIP.getString(), new WDEntier4(100)).getBoolean())
			{
				// The socket only probes that the server is reachable; the transfer itself runs in
				// the procedure called below.
				WDAPISocket.socketFerme("TEST");
				// Stamped and saved before the transfer runs, so a failed transfer still restarts
				// the 60-minute wait unless unexported records remain.
				GWDPprimaLeergutPro.vWD_gdtLetztesDatenSenden.setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
				// Saves the timestamp so the 60-minute wait survives a restart.
				WDAPIPersist.sauveParametre("letztesdatensenden", GWDPprimaLeergutPro.vWD_gdtLetztesDatenSenden.getString());
				// Runs the full sync with boFehlerAnzeigen false, so a clean run shows no
				// "Fertig!" dialog.
				fWD_daten_Senden_Empfangen_Proc();
			}
		}
		finally
		{
			// Pops Daten_Senden_Empfangen after each tick.
			finExecProcGlobale();
		}

	}


	/**
	 * Synchronizes the mobile data with the server. It bulk-copies the reference tables, then
	 * sends customer coordinates, exchanges journals and stock journal rows in both directions,
	 * then checks the driver and builds the tour list. An error on a single record does not stop
	 * the run.
	 */
	public static void fWD_daten_Senden_Empfangen_Proc(WDObjet pWD_boFehlerAnzeigen)
	{
		// Paired with finExecProcGlobale in the outer finally, which also runs on every early
		// return.
		ms_instance.initExecProcGlobale("Daten_Senden_Empfangen_Proc");
		// The outer try spans the whole sync, so its finally pops the procedure after each of the
		// many returns.
		try {
		    // Set by any per-record error. At the end it triggers the summary about incomplete
		    // data.
		    WDObjet vWD_boFehler = new WDBooleen();
		    WDObjet vWD_sZiel = new WDChaineU();
		    WDObjet vWD_sSQL = new WDChaineU();
		    // One data source reused by many queries. Each query replaces the previous result.
		    WDObjet vWD_dsData = new WDSourceDonnees();
		    WDObjet vWD_boLoad = new WDBooleen();
		    WDObjet vWD_dsLagerJournal = new WDSourceDonnees();
		    // Receives the local UPDATE that stamps a sent stock journal row.
		    WDSourceDonnees vWD_dsLagerJournalMod = new WDSourceDonnees();
		    WDObjet vWD_sJournalKopf = new WDChaineU();
		    WDObjet vWD_dsJournalKopf = new WDSourceDonnees();
		    WDObjet vWD_sJournalKopfUpdate = new WDChaineU();
		    // Receives the local UPDATE that stamps a journal header.
		    WDSourceDonnees vWD_dsJournalKopfMOD = new WDSourceDonnees();
		    WDObjet vWD_sLagerJournal = new WDChaineU();
		    WDObjet vWD_sLagerJournalUpdate = new WDChaineU();
		    WDObjet vWD_sTransaktionen = new WDChaineU();
		    WDObjet vWD_sJournalZeilen = new WDChaineU();
		    WDSourceDonnees vWD_dsZeilen = new WDSourceDonnees();
		    WDObjet vWD_sJournalZeilenUpdate = new WDChaineU();
		    // Receives the UPDATE that stamps local journal lines.
		    WDSourceDonnees vWD_dsZeilenMod = new WDSourceDonnees();
		    WDObjet vWD_sKunden = new WDChaineU();
		    WDObjet vWD_dsKunden = new WDSourceDonnees();
		    // Weekday number of today, used to choose the Fahrer.Tour field.
		    WDObjet vWD_nTag = new WDEntier4();
		    // boFehlerAnzeigen defaults to false and only controls the final "Fertig!" message.
		    // Errors are always shown.
		    WDObjet vWD_boFehlerAnzeigen = WDParametre.traiterParametre(pWD_boFehlerAnzeigen, 1, false, 1);
		    ((WDSourceDonnees) vWD_dsData).setNomSource("dsData");
		    ((WDSourceDonnees) vWD_dsLagerJournal).setNomSource("dsLagerJournal");
		    vWD_dsLagerJournalMod.setNomSource("dsLagerJournalMod");
		    ((WDSourceDonnees) vWD_dsJournalKopf).setNomSource("dsJournalKopf");
		    vWD_dsJournalKopfMOD.setNomSource("dsJournalKopfMOD");
		    vWD_dsZeilen.setNomSource("dsZeilen");
		    vWD_dsZeilenMod.setNomSource("dsZeilenMod");
		    ((WDSourceDonnees) vWD_dsKunden).setNomSource("dsKunden");
		    // Connection settings are read from the saved parameters on every call. Missing ones
		    // become empty strings.
		    GWDPprimaLeergutPro.vWD_gsDB_IP.setValeur(WDAPIPersist.chargeParametre("dbip", ""));
		    GWDPprimaLeergutPro.vWD_gsDB_User.setValeur(WDAPIPersist.chargeParametre("dbusername", ""));
		    GWDPprimaLeergutPro.vWD_gsDB_Password.setValeur(WDAPIPersist.chargeParametre("dbpassword", ""));
		    GWDPprimaLeergutPro.vWD_gsDB_Datenbank.setValeur(WDAPIPersist.chargeParametre("dbdatabase", ""));
		    // The default cutoff 17990101000000000 lies before any real DatumUhrzeit, so the first
		    // run downloads every server stock journal row.
		    GWDPprimaLeergutPro.vWD_gdtLetzterDatenAbgleich.setValeur(WDAPIPersist.chargeParametre("letzterdatenabgleich", "17990101000000000"));
		    // The day number is taken once at the start and chooses which Fahrer.Tour field is
		    // read.
		    vWD_nTag.setValeur(WDAPIDate.dateVersJour(WDAPIDate.dateSys()));
		    // Demo mode returns before any connection is opened or any data is changed.
		    if (GWDPprimaLeergutPro.vWD_gbDemo.getBoolean())
		    {
		        WDAPIDialogue.info(WDChaineMultilangue.getString("In der Demoversion können Sie die Daten nicht übertragen, mit der Lizenz können Sie beliebig viele Handy Apps mit der Datenbank (HFSQL auf Windows oder Linux) abgleichen.","In the demo version you can not transfer the data, with the license you can match any number of mobile apps with the database (HFSQL on Windows or Linux)."));
		        GWDPprimaLeergutPro.vWD_gsCallInWindow.setValeur("IW_MAIN_PHONE");
		        return;
		    }
		    // Prepares the local files before anything is copied. Its result is not checked.
		    fWD_initDatabase();
		    try
		    {
		        // When opening fails, the procedure returns at once and gsCallInWindow is left
		        // unchanged.
		        if (!fWD_openConnectionSYNC(GWDPprimaLeergutPro.vWD_gsDB_IP, GWDPprimaLeergutPro.vWD_gsDB_User,
		                GWDPprimaLeergutPro.vWD_gsDB_Password, GWDPprimaLeergutPro.vWD_gsDB_Datenbank).getBoolean())
		        {
		            WDAPIDialogue.erreur("Datenbank kann nicht geöffnet werden!");
		            return;
		        }
		    }
		    catch (WDException e)
		    {
		        // An exception while opening shows the HFSQL error details and returns.
		        WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString());
		        return;
		    }
		    finally
		    {
		        WDException.reset();
		    }
		    // Copy every table except the journal, accounting, stock and coordinate tables
		    WDObjet vWD_i = new WDEntier4(1);
		    while (true)
		    {
		        // arrHFiles is walked from 1 up to its dimension inclusive. An empty array skips
		        // the bulk copy.
		        if (!vWD_i.opInfEgal(WDAPIVM.dimension(GWDPprimaLeergutPro.vWD_arrHFiles)))
		        {
		            break;
		        }
		        // The name is read from the file list entry.
		        WDObjet vWD_sDateiName = GWDPprimaLeergutPro.vWD_arrHFiles.get(vWD_i).checkType(GWDCstHFFile.class).mWD_sFileName;
		        // Tables matching these names are not replaced in bulk. The journal, stock and
		        // coordinate tables are merged record by record in the sections below.
		        if (!vWD_sDateiName.opEgal("journalkopf", 0) && !vWD_sDateiName.opEgal("journalzeilen", 0)
		                && !vWD_sDateiName.opEgal("abrechnungkopf", 0)
		                && !vWD_sDateiName.opEgal("abrechnungzeilen", 0) && !vWD_sDateiName.opEgal("lagerstand", 0)
		                && !vWD_sDateiName.opEgal("lagerjournal", 0)
		                && !vWD_sDateiName.opEgal("kundenfahrerkoordinaten", 0))
		        {
		            // The same file name is used as the copy target.
		            vWD_sZiel.setValeur(GWDPprimaLeergutPro.vWD_arrHFiles.get(vWD_i).checkType(GWDCstHFFile.class).mWD_sFileName);
		            // Shows the file being copied on the main window's label.
		            fWD_daten_Senden_Empfangen_Display(new WDChaineU("Kopiere ").opPlus(vWD_sZiel));
		            // Points the local file at the directory in sVerzeichnis before it is emptied
		            // and filled.
		            WDAPIHF.hChangeRep(vWD_sZiel, GWDPprimaLeergutPro.vWD_sVerzeichnis.getString());
		            // Every bulk table except inventur is emptied first, so it ends up as a copy
		            // of the server rows. inventur keeps its local rows.
		            if (!vWD_sZiel.opEgal("inventur", 0))
		                WDAPIHF.hSupprimeTout(vWD_sZiel);
		            // Server rows are read in the order of the key named for this file in
		            // arrHFiles.
		            vWD_sSQL.setValeur(new WDChaineU("SELECT * FROM ").opPlus(vWD_sZiel).opPlus(" ORDER BY ").opPlus(GWDPprimaLeergutPro.vWD_arrHFiles.get(vWD_i).checkType(GWDCstHFFile.class).mWD_sKeyName));
		            // The SELECT runs on the server connection. When the query fails, the loop
		            // below is skipped for this file.
		            if (WDAPIHF.hExecuteRequeteSQL(vWD_dsData, GWDPprimaLeergutPro.vWD_Connection_SYNC.getString(), 0,
		                    vWD_sSQL.getString()).getBoolean())
		            {
		                // Walks every server row from the first record.
		                WDAPIHF.hLitPremier(vWD_dsData);
		                // boLoad is reset for every row, so a skip decided for one inventur row
		                // does not carry over to the next.
		                while (!WDAPIHF.hEnDehors(vWD_dsData).getBoolean())
		                {
		                    vWD_boLoad.setValeur(false);
		                    // For inventur, a server row is added only when no local row has the
		                    // same barcode, so existing local inventory entries are kept.
		                    if (vWD_sZiel.opEgal("inventur", 0))
		                    {
		                        WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("inventur"),
		                                WDAPIHF.getRubriqueSansCasseNiAccent("barcode"), vWD_dsData.get("barcode"), 524288L);
		                        if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("inventur")).getBoolean())
		                            vWD_boLoad.setValeur(true);
		                    }
		                    else
		                        vWD_boLoad.setValeur(true);
		                    if (vWD_boLoad.getBoolean())
		                    {
		                        // A failed copy or add shows the error, sets boFehler and
		                        // continues with the next row. The run is then reported as
		                        // incomplete at the end.
		                        try { WDAPIHF.hCopieEnreg(vWD_sZiel, vWD_dsData, new WDEntier4(2048)); } catch (WDException e) { WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                        // Adds the copied row locally. An exception sets the error flag,
		                        // and the loop goes on.
		                        try { WDAPIHF.hAjoute(vWD_sZiel, new WDEntier4(99328)); } catch (WDException e) { WDAPIDialogue.erreur(new WDChaineU("Fehler: ").opPlus(WDAPIHF.hErreurInfo(1089)).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                        // A duplicate rejected by the add is reported the same way.
		                        if (WDAPIHF.herreurDoublon().getBoolean())
		                        {
		                            WDAPIDialogue.erreur(new WDChaineU("Fehler: ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
		                            vWD_boFehler.setValeur(true);
		                        }
		                    }
		                    // Next server row. The loop ends when the read leaves the result.
		                    WDAPIHF.hLitSuivant(vWD_dsData);
		                }
		                // Frees the query result. This runs only when the query succeeded.
		                WDAPIHF.hLibereRequete(vWD_dsData);
		            }
		            // The alias of each copied table is closed before the next file.
		            fWD_hF_CS_ALIAS_CLOSE(vWD_sZiel);
		        }
		        // Next file in the list.
		        vWD_i.opInc();
		    }
		    //*KUNDEN*********************************************************
		    fWD_hF_CS_ALIAS(new WDChaineU("kunden"));
		    // kunden_ and kundenfahrerkoordinaten_ now point at the server tables. Their results
		    // are not checked.
		    fWD_hF_CS_ALIAS(new WDChaineU("kundenfahrerkoordinaten"));
		    // All local customers are read, and their driver coordinates are looked up one by one.
		    vWD_sKunden.setValeur("SELECT * FROM Kunden");
		    // Queries given 0 instead of the SYNC connection read local data. Queries given the
		    // SYNC connection read the server.
		    WDAPIHF.hExecuteRequeteSQL(vWD_dsKunden, new WDEntier4(0), vWD_sKunden);
		    // Reads the first local customer.
		    WDAPIHF.hLitPremier(vWD_dsKunden);
		    while (!WDAPIHF.hEnDehors(vWD_dsKunden).getBoolean())
		    {
		        // The progress text is shown again for each customer row.
		        fWD_daten_Senden_Empfangen_Display(new WDChaineU("Synchronisiere Kunden"));
		        db vWD_fichierKoordinaten = WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten");
		        eb vWD_rubriqueKoordinatenKey = WDAPIHF.getRubriqueSansCasseNiAccent("kundenfahrerkoordinatenkey");
		        WDObjet[] vWD_tabSchluessel = new WDObjet[2];
		        // Builds the key from the customer number and the current driver.
		        vWD_tabSchluessel[0] = vWD_dsKunden.get("KundenNr");
		        vWD_tabSchluessel[1] = GWDPprimaLeergutPro.vWD_gnAktuellerFahrer;
		        // Exact search on the coordinate key for the local record.
		        WDAPIHF.hLitRecherche(vWD_fichierKoordinaten, vWD_rubriqueKoordinatenKey, new WDSerie(vWD_tabSchluessel), 524288L);
		        // Only the current driver's coordinates for this customer that carry an
		        // ExportMobil value are sent. The key is the pair (KundenNr, current driver).
		        if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten")).getBoolean()
		                && !WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten")
		                .getRubriqueSansCasseNiAccent("exportmobil").getProp(EWDPropriete.PROP_NULL).getBoolean())
		        {
		            // ExportMobil is cleared and saved locally before the copy, so the record sent
		            // to kundenfahrerkoordinaten_ also has it NULL. Later runs skip this record
		            // until the field is set again.
		            WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten")
		                    .getRubriqueSansCasseNiAccent("exportmobil").setValeur(WDObjet.NULL);
		            // Saves the cleared ExportMobil locally before sending.
		            WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten"));
		            WDChaineU vWD_sKoordinatenAlias = new WDChaineU("kundenfahrerkoordinaten_");
		            WDChaineU vWD_sKoordinatenKey = new WDChaineU("KundenFahrerKoordinatenKey");
		            WDObjet[] vWD_tabSchluesselAlias = new WDObjet[2];
		            vWD_tabSchluesselAlias[0] = vWD_dsKunden.get("KundenNr");
		            vWD_tabSchluesselAlias[1] = GWDPprimaLeergutPro.vWD_gnAktuellerFahrer;
		            // If kundenfahrerkoordinaten_ already has a record for the same pair, it is
		            // overwritten; otherwise the buffer is cleared and a new record is added.
		            WDAPIHF.hLitRecherche(vWD_sKoordinatenAlias, vWD_sKoordinatenKey, new WDSerie(vWD_tabSchluesselAlias), 524288L);
		            if (WDAPIHF.hTrouve(new WDChaineU("kundenfahrerkoordinaten_")).getBoolean())
		            {
		                try { WDAPIHF.hCopieEnreg(new WDChaineU("kundenfahrerkoordinaten_"), WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten")); } catch (WDException e) { WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                // Overwrites the server's record with the local one.
		                WDAPIHF.hModifie(new WDChaineU("kundenfahrerkoordinaten_"));
		            }
		            else
		            {
		                WDAPIHF.hRaz(new WDChaineU("kundenfahrerkoordinaten_"));
		                try { WDAPIHF.hCopieEnreg(new WDChaineU("kundenfahrerkoordinaten_"), WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten")); } catch (WDException e) { WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                // Adds the local coordinates as a new server record.
		                WDAPIHF.hAjoute(new WDChaineU("kundenfahrerkoordinaten_"));
		            }
		        }
		        // Next local customer.
		        WDAPIHF.hLitSuivant(vWD_dsKunden);
		    }
		    // Releases the customer and coordinate aliases before the journal section.
		    fWD_hF_CS_ALIAS_CLOSE(new WDChaineU("kunden"));
		    fWD_hF_CS_ALIAS_CLOSE(new WDChaineU("kundenfahrerkoordinaten"));
		    //*JOURNAL**********************************************************
		    fWD_hF_CS_ALIAS(new WDChaineU("journalkopf"));
		    // journalkopf_ and journalzeilen_ now point at the server tables.
		    fWD_hF_CS_ALIAS(new WDChaineU("journalzeilen"));
		    // Upload pass: only local headers without ExportMobil are considered.
		    vWD_sJournalKopf.setValeur("SELECT * FROM JournalKopf WHERE ExportMobil is NULL");
		    // The query runs locally. Given 0, it does not use the SYNC connection.
		    WDAPIHF.hExecuteRequeteSQL(vWD_dsJournalKopf, new WDEntier4(0), vWD_sJournalKopf);
		    // Reads the first local header that has no export stamp.
		    WDAPIHF.hLitPremier(vWD_dsJournalKopf);
		    while (!WDAPIHF.hEnDehors(vWD_dsJournalKopf).getBoolean())
		    {
		        fWD_daten_Senden_Empfangen_Display(new WDChaineU("Synchronisiere Journal"));
		        // Headers whose ExportMobil holds a valid date are skipped as well.
		        if (!WDAPIDate.dateValide(vWD_dsJournalKopf.get("ExportMobil")).getBoolean())
		        {
		            // Asks the server whether this header's GUID already exists. The GUID passes
		            // through sqlLiteral so quotes are doubled.
		            vWD_sSQL.setValeur(new WDChaineU("SELECT * FROM JournalKopf WHERE JournalKopfGUID='")
		                    .opPlus(fWD_sqlLiteral(vWD_dsJournalKopf.get("JournalKopfGUID"))).opPlus("'"));
		            // The existence query runs on the server.
		            if (WDAPIHF.hExecuteRequeteSQL(vWD_dsData, GWDPprimaLeergutPro.vWD_Connection_SYNC.getString(), 0,
		                    vWD_sSQL.getString()).getBoolean())
		            {
		                // A result that is empty right after reading the first record means the
		                // server has no such header.
		                WDAPIHF.hLitPremier(vWD_dsData);
		                // Only headers that are not yet on the server
		                if (WDAPIHF.hEnDehors(vWD_dsData).getBoolean())
		                {
		                    // ExportMobil becomes the system date followed by the system time.
		                    // Once set, the header no longer matches the upload query.
		                    vWD_sJournalKopfUpdate.setValeur(new WDChaineU("UPDATE JournalKopf SET ExportMobil='")
		                            .opPlus(WDAPIDate.dateSys()).opPlus(WDAPIDate.heureSys())
		                            .opPlus("' WHERE JournalKopf.JournalKopfGUID='")
		                            .opPlus(fWD_sqlLiteral(vWD_dsJournalKopf.get("JournalKopfGUID"))).opPlus("'"));
		                    // Stamps the local header so the upload query does not pick it up
		                    // again.
		                    WDAPIHF.hExecuteRequeteSQL(vWD_dsJournalKopfMOD, new WDEntier4(0), vWD_sJournalKopfUpdate);
		                    // This read must come after the UPDATE so that the local record
		                    // already holds the new ExportMobil stamp that is copied into
		                    // JournalKopf_.ExportMobil.
		                    WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"),
		                            WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfguid"),
		                            vWD_dsJournalKopf.get("JournalKopfGUID"), 524288L);
		                    // Copies the header's values into the server alias buffer.
		                    try { WDAPIHF.hCopieEnreg(new WDChaineU("journalkopf_"), vWD_dsJournalKopf); } catch (WDException e) { WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                    // The copy above takes dsJournalKopf, which was read before the
		                    // UPDATE, so its ExportMobil is still NULL. The stamp is therefore
		                    // taken from the local record just found by GUID, and the server copy
		                    // carries it.
		                    try { WDIndirection.get("JournalKopf_.ExportMobil", 6).setValeur(WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("exportmobil")); WDAPIHF.hAjoute(new WDChaineU("JournalKopf_")); } catch (WDException e) { WDAPIDialogue.erreur(new WDChaineU("Fehler: ").opPlus(WDAPIHF.hErreurInfo(1089)).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                    // The range from (GUID, lowest character) to (GUID, highest character)
		                    // on the composite key keeps only the lines of this header.
		                    WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"),
		                            WDAPIHF.getRubriqueSansCasseNiAccent("journalzeilenkey"),
		                            WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"),
		                            WDAPIHF.getRubriqueSansCasseNiAccent("journalzeilenkey"),
		                            new String[]{vWD_dsJournalKopf.get("JournalKopfGUID").getString(),
		                            IWDConstanteGen.WL_CARACT_MIN.getString()}),
		                            WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"),
		                            WDAPIHF.getRubriqueSansCasseNiAccent("journalzeilenkey"),
		                            new String[]{vWD_dsJournalKopf.get("JournalKopfGUID").getString(),
		                            IWDConstanteGen.WL_CARACT_MAX.getString()}));
		                    // Reads the first line of this header within the filter.
		                    WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
		                    while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen")).getBoolean())
		                    {
		                        // Each local line is stamped and saved before it is copied to
		                        // journalzeilen_.
		                        WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("exportmobil")
		                                .setValeur(WDAPIDate.dateSys().opPlus(WDAPIDate.heureSys()));
		                        // Saves the stamp on the local line.
		                        WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
		                        // Copies the stamped local line into the server buffer.
		                        try { WDAPIHF.hCopieEnreg(new WDChaineU("journalzeilen_"), WDAPIHF.getFichierSansCasseNiAccent("journalzeilen")); } catch (WDException e) { WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                        // Adds the line on the server. A failure flags an error, and the
		                        // loop goes on.
		                        try { WDAPIHF.hAjoute(new WDChaineU("journalzeilen_")); } catch (WDException e) { WDAPIDialogue.erreur(new WDChaineU("Fehler: ").opPlus(WDAPIHF.hErreurInfo(1089)).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                        // Reading next along the filter key returns the lines in key
		                        // order, and the loop ends after the last line of this header.
		                        WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"),
		                                WDAPIHF.getRubriqueSansCasseNiAccent("journalzeilenkey"));
		                    }
		                    // Removes the filter so that later reads of journalzeilen, including
		                    // the download pass, see all lines.
		                    WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
		                }
		            }
		        }
		        // Next local unstamped header.
		        WDAPIHF.hLitSuivant(vWD_dsJournalKopf);
		    }
		    // Clears any filter on the local header file before the download pass.
		    WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
		    // Download pass. It runs after the upload pass, so headers just sent already exist on
		    // both sides and are skipped by the local existence check.
		    vWD_sJournalKopf.setValeur("SELECT * FROM JournalKopf");
		    // Download pass: every header on the server is read.
		    WDAPIHF.hExecuteRequeteSQL(vWD_dsJournalKopf, GWDPprimaLeergutPro.vWD_Connection_SYNC.getString(), 0,
		            vWD_sJournalKopf.getString());
		    // Reads the first server header.
		    WDAPIHF.hLitPremier(vWD_dsJournalKopf);
		    while (!WDAPIHF.hEnDehors(vWD_dsJournalKopf).getBoolean())
		    {
		        fWD_daten_Senden_Empfangen_Display(new WDChaineU("Synchronisiere Journal vom Server!"));
		        vWD_sSQL.setValeur(new WDChaineU("SELECT * FROM JournalKopf WHERE JournalKopfGUID='")
		                .opPlus(fWD_sqlLiteral(vWD_dsJournalKopf.get("JournalKopfGUID"))).opPlus("'"));
		        // The existence check runs on local data.
		        if (WDAPIHF.hExecuteRequeteSQL(vWD_dsData, new WDEntier4(0), vWD_sSQL).getBoolean())
		        {
		            WDAPIHF.hLitPremier(vWD_dsData);
		            // Only headers that are not yet stored locally
		            if (WDAPIHF.hEnDehors(vWD_dsData).getBoolean())
		            {
		                // Copies the server header into the local buffer.
		                try { WDAPIHF.hCopieEnreg(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"), vWD_dsJournalKopf); } catch (WDException e) { WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                // Adds the header locally.
		                try { WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")); } catch (WDException e) { WDAPIDialogue.erreur(new WDChaineU("Fehler: ").opPlus(WDAPIHF.hErreurInfo(1089)).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                // Stamps the newly added local header so that the upload pass does not
		                // send it back to the server on the next run.
		                vWD_sJournalKopfUpdate.setValeur(new WDChaineU("UPDATE JournalKopf SET ExportMobil='")
		                        .opPlus(WDAPIDate.dateSys()).opPlus(WDAPIDate.heureSys())
		                        .opPlus("' WHERE JournalKopf.JournalKopfGUID='")
		                        .opPlus(fWD_sqlLiteral(vWD_dsJournalKopf.get("JournalKopfGUID"))).opPlus("'"));
		                // Runs the stamp UPDATE locally.
		                WDAPIHF.hExecuteRequeteSQL(vWD_dsJournalKopfMOD, new WDEntier4(0), vWD_sJournalKopfUpdate);
		                vWD_sJournalZeilen.setValeur(new WDChaineU("SELECT * FROM JournalZeilen WHERE JournalKopfGUID='")
		                        .opPlus(fWD_sqlLiteral(vWD_dsJournalKopf.get("JournalKopfGUID"))).opPlus("'"));
		                // Fetches all server lines of this header.
		                WDAPIHF.hExecuteRequeteSQL(vWD_dsZeilen, GWDPprimaLeergutPro.vWD_Connection_SYNC.getString(), 0,
		                        vWD_sJournalZeilen.getString());
		                // Walks the server lines of this header from the first.
		                WDAPIHF.hLitPremier(vWD_dsZeilen);
		                while (!WDAPIHF.hEnDehors(vWD_dsZeilen).getBoolean())
		                {
		                    // Copies each server line into the local line buffer.
		                    try { WDAPIHF.hCopieEnreg(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"), vWD_dsZeilen); } catch (WDException e) { WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                    // Adds the line locally.
		                    try { WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen")); } catch (WDException e) { WDAPIDialogue.erreur(new WDChaineU("Fehler: ").opPlus(WDAPIHF.hErreurInfo(1089)).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                    // The UPDATE stamps all local lines of this header and is executed
		                    // once per line read.
		                    vWD_sJournalZeilenUpdate.setValeur(new WDChaineU("UPDATE JournalZeilen SET ExportMobil='")
		                            .opPlus(WDAPIDate.dateSys()).opPlus(WDAPIDate.heureSys())
		                            .opPlus("' WHERE JournalZeilen.JournalKopfGUID='")
		                            .opPlus(fWD_sqlLiteral(vWD_dsJournalKopf.get("JournalKopfGUID"))).opPlus("'"));
		                    WDAPIHF.hExecuteRequeteSQL(vWD_dsZeilenMod, new WDEntier4(0), vWD_sJournalZeilenUpdate);
		                    // Next server line.
		                    WDAPIHF.hLitSuivant(vWD_dsZeilen);
		                }
		            }
		        }
		        // Next server header.
		        WDAPIHF.hLitSuivant(vWD_dsJournalKopf);
		    }
		    // Releases the journal aliases once both passes are done.
		    fWD_hF_CS_ALIAS_CLOSE(new WDChaineU("journalkopf"));
		    fWD_hF_CS_ALIAS_CLOSE(new WDChaineU("journalzeilen"));
		    // LagerJournal_ and Lagerstand_ now point at the server's stock journal and stock
		    // tables.
		    fWD_hF_CS_ALIAS(new WDChaineU("LagerJournal"));
		    fWD_hF_CS_ALIAS(new WDChaineU("Lagerstand"));
		    // Local stock journal rows without an export stamp are the ones to upload.
		    vWD_sLagerJournal.setValeur("SELECT * FROM LagerJournal WHERE ExportMobil IS NULL");
		    // Runs locally, without the SYNC connection.
		    WDAPIHF.hExecuteRequeteSQL(vWD_dsLagerJournal, new WDEntier4(0), vWD_sLagerJournal);
		    // Reads the first unsent local stock journal row.
		    WDAPIHF.hLitPremier(vWD_dsLagerJournal);
		    while (!WDAPIHF.hEnDehors(vWD_dsLagerJournal).getBoolean())
		    {
		        fWD_daten_Senden_Empfangen_Display(new WDChaineU("Synchronisiere Journal"));
		        // Checks on the server for this row's GUID.
		        vWD_sSQL.setValeur(new WDChaineU("SELECT * FROM LagerJournal WHERE LagerJournalGUID='")
		                .opPlus(fWD_sqlLiteral(vWD_dsLagerJournal.get("LagerJournalGUID"))).opPlus("'"));
		        // The GUID query runs on the SYNC connection.
		        if (WDAPIHF.hExecuteRequeteSQL(vWD_dsData, GWDPprimaLeergutPro.vWD_Connection_SYNC.getString(), 0,
		                vWD_sSQL.getString()).getBoolean())
		        {
		            WDAPIHF.hLitPremier(vWD_dsData);
		            // Only stock journal rows the server does not have yet are sent. A row is stamped
		            // and booked into the server stock only once the server took it; otherwise it
		            // stays unstamped and is sent again on the next run.
		            if (WDAPIHF.hEnDehors(vWD_dsData).getBoolean())
		            {
		                // True only when the server add succeeded. A failed add leaves the row
		                // unstamped.
		                WDObjet vWD_bGesendet = new WDBooleen();
		                // Copies the local row into the server alias buffer.
		                try { WDAPIHF.hCopieEnreg(new WDChaineU("LagerJournal_"), vWD_dsLagerJournal); } catch (WDException e) { WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                // Stores hAjoute's result. An exception leaves the flag false.
		                try { vWD_bGesendet.setValeur(WDAPIHF.hAjoute(new WDChaineU("LagerJournal_"))); } catch (WDException e) { WDAPIDialogue.erreur(new WDChaineU("Fehler: ").opPlus(WDAPIHF.hErreurInfo(1089)).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                if (vWD_bGesendet.getBoolean())
		                {
		                    vWD_sLagerJournalUpdate.setValeur(new WDChaineU("UPDATE LagerJournal SET ExportMobil='")
		                            .opPlus(WDAPIDate.dateSys()).opPlus(WDAPIDate.heureSys())
		                            .opPlus("' WHERE LagerJournal.LagerJournalGUID='")
		                            .opPlus(fWD_sqlLiteral(vWD_dsLagerJournal.get("LagerJournalGUID"))).opPlus("'"));
		                    // Stamps the local row so later runs do not send it again.
		                    WDAPIHF.hExecuteRequeteSQL(vWD_dsLagerJournalMod, new WDEntier4(0), vWD_sLagerJournalUpdate);
		                    // Wait until no other transaction is running on the connection
		                    do
		                    {
		                        // Polls the connection's transaction list until it is empty. The
		                        // loop has no timeout.
		                        vWD_sTransaktionen.setValeur(WDAPIHF.hTransactionListe(GWDPprimaLeergutPro.vWD_Connection_SYNC));
		                    }
		                    while (!vWD_sTransaktionen.opEgal("", 0));
		                    // The transaction covers only the read, add or write of the server stock
		                    // row. The local stamp and the journal row already sent to LagerJournal_
		                    // are outside it.
		                    WDAPIHF.hTransactionDebut(GWDPprimaLeergutPro.vWD_Connection_SYNC.getString());
		                    // Looks up the server stock row by customer and article from the
		                    // journal row.
		                    WDAPIHF.hLitRecherche(new WDChaineU("Lagerstand_"), new WDChaineU("LagerstandKey"),
		                            WDAPIHF.hConstruitValCle(new WDChaineU("Lagerstand_"), new WDChaineU("LagerstandKey"),
		                            new String[]{vWD_dsLagerJournal.get("KundenNr").getString(),
		                            vWD_dsLagerJournal.get("ArtikelNr").getString()}), 524288L);
		                    if (WDAPIHF.hTrouve(new WDChaineU("Lagerstand_")).getBoolean())
		                    {
		                        // Adds the signed quantity to the server stock, e.g. stock 10 and
		                        // Menge -3 give 7. When there is no row for this customer and article,
		                        // a new row starts at Menge.
		                        WDIndirection.get("Lagerstand_.Lagerstand", 6)
		                                .setValeur(WDIndirection.get("Lagerstand_.Lagerstand", 6).opPlus(vWD_dsLagerJournal.get("Menge")));
		                        // Writes the updated server stock.
		                        WDAPIHF.hModifie(new WDChaineU("Lagerstand_"));
		                    }
		                    else
		                    {
		                        // Clears the buffer for a new server stock row.
		                        WDAPIHF.hRaz(new WDChaineU("Lagerstand_"));
		                        WDIndirection.get("Lagerstand_.KundenNr", 6).setValeur(vWD_dsLagerJournal.get("KundenNr"));
		                        WDIndirection.get("Lagerstand_.ArtikelNr", 6).setValeur(vWD_dsLagerJournal.get("ArtikelNr"));
		                        WDIndirection.get("Lagerstand_.Lagerstand", 6).setValeur(vWD_dsLagerJournal.get("Menge"));
		                        // Adds the new server stock row.
		                        WDAPIHF.hAjoute(new WDChaineU("Lagerstand_"));
		                    }
		                    // Ends the transaction after the stock update or insert.
		                    WDAPIHF.hTransactionFin(GWDPprimaLeergutPro.vWD_Connection_SYNC);
		                }
		            }
		        }
		        // Next unsent local stock journal row.
		        WDAPIHF.hLitSuivant(vWD_dsLagerJournal);
		    }
		    // DatumUhrzeit is compared with the stored cutoff as a quoted string.
		    WDChaineU vWD_sSQLAbgleich = new WDChaineU("SELECT * FROM LagerJournal WHERE LagerJournal.DatumUhrzeit>='");
		    // Appends the saved cutoff and the closing quote.
		    vWD_sSQL.setValeur(vWD_sSQLAbgleich.opPlus(GWDPprimaLeergutPro.vWD_gdtLetzterDatenAbgleich).opPlus("'"));
		    // The download query runs on the server.
		    if (WDAPIHF.hExecuteRequeteSQL(vWD_dsData, GWDPprimaLeergutPro.vWD_Connection_SYNC.getString(), 0,
		            vWD_sSQL.getString()).getBoolean())
		    {
		        // Reads the first server row at or after the cutoff.
		        WDAPIHF.hLitPremier(vWD_dsData);
		        while (!WDAPIHF.hEnDehors(vWD_dsData).getBoolean())
		        {
		            // Looks for the server row's GUID locally.
		            WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("lagerjournal"),
		                    WDAPIHF.getRubriqueSansCasseNiAccent("lagerjournalguid"),
		                    vWD_dsData.get("LagerJournalGUID"), 524288L);
		            // Rows already present locally are skipped, including those uploaded earlier
		            // in this run, so their quantity is never applied to the local stock a second
		            // time.
		            if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lagerjournal")).getBoolean())
		            {
		                // Copies the server row into the local journal buffer.
		                try { WDAPIHF.hCopieEnreg(WDAPIHF.getFichierSansCasseNiAccent("lagerjournal"), vWD_dsData); } catch (WDException e) { WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                // Adds the journal row locally before the stock is adjusted.
		                try { WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("lagerjournal")); } catch (WDException e) { WDAPIDialogue.erreur(new WDChaineU("Fehler: ").opPlus(WDAPIHF.hErreurInfo(1089)).getString()); vWD_boFehler.setValeur(true); } finally { WDException.reset(); }
		                // The key is built from the lagerjournal record just copied from the
		                // server, so customer and article come from the downloaded row.
		                WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"),
		                        WDAPIHF.getRubriqueSansCasseNiAccent("lagerstandkey"),
		                        WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"),
		                        WDAPIHF.getRubriqueSansCasseNiAccent("lagerstandkey"),
		                        new String[]{WDAPIHF.getFichierSansCasseNiAccent("lagerjournal")
		                        .getRubriqueSansCasseNiAccent("kundennr").getString(),
		                        WDAPIHF.getFichierSansCasseNiAccent("lagerjournal")
		                        .getRubriqueSansCasseNiAccent("artikelnr").getString()}), 524288L);
		                // Same rule as the upload side: existing stock plus Menge, or a new row
		                // whose stock equals Menge.
		                if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("lagerstand")).getBoolean())
		                {
		                    WDAPIHF.getFichierSansCasseNiAccent("lagerstand").getRubriqueSansCasseNiAccent("lagerstand")
		                            .setValeur(WDAPIHF.getFichierSansCasseNiAccent("lagerstand").getRubriqueSansCasseNiAccent("lagerstand")
		                            .opPlus(WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("menge")));
		                    // Writes the adjusted local stock.
		                    WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"));
		                }
		                else
		                {
		                    WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"));
		                    WDAPIHF.getFichierSansCasseNiAccent("lagerstand").getRubriqueSansCasseNiAccent("kundennr")
		                            .setValeur(WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("kundennr"));
		                    WDAPIHF.getFichierSansCasseNiAccent("lagerstand").getRubriqueSansCasseNiAccent("artikelnr")
		                            .setValeur(WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("artikelnr"));
		                    WDAPIHF.getFichierSansCasseNiAccent("lagerstand").getRubriqueSansCasseNiAccent("lagerstand")
		                            .setValeur(WDAPIHF.getFichierSansCasseNiAccent("lagerjournal").getRubriqueSansCasseNiAccent("menge"));
		                    // Adds the new local stock row.
		                    WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("lagerstand"));
		                }
		            }
		            // Next downloaded stock journal row.
		            WDAPIHF.hLitSuivant(vWD_dsData);
		        }
		    }
		    // Releases the stock aliases before the driver check.
		    fWD_hF_CS_ALIAS_CLOSE(new WDChaineU("LagerJournal"));
		    fWD_hF_CS_ALIAS_CLOSE(new WDChaineU("Lagerstand"));
		    //*FAHRER PASSWORT TEST************************************************************************************************************************************************
		    db vWD_fichierFahrer = WDAPIHF.getFichierSansCasseNiAccent("fahrer");
		    eb vWD_rubriqueFahrerNr = WDAPIHF.getRubriqueSansCasseNiAccent("fahrernr");
		    // Looks up the current driver in the local Fahrer file, which the bulk copy has just
		    // refreshed.
		    WDAPIHF.hLitRecherche(vWD_fichierFahrer, vWD_rubriqueFahrerNr, GWDPprimaLeergutPro.vWD_gnAktuellerFahrer, 524288L);
		    if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("fahrer")).getBoolean())
		    {
		        // The saved password must equal the decrypted Code of the driver record as it was
		        // just synchronized. A mismatch clears the saved login and sends the app to the
		        // login window.
		        if (!GWDPprimaLeergutPro.vWD_gsAktuellesPasswort.opEgal(fWD_genUnCrypt(WDAPIHF.getFichierSansCasseNiAccent("fahrer")
		                .getRubriqueSansCasseNiAccent("code")), 0))
		        {
		            WDAPIDialogue.erreur("Für den Fahrer hat sich das Passwort geändert, bitte melden Sie sich erneut an!");
		            WDAPIPersist.sauveParametre("user", "");
		            WDAPIPersist.sauveParametre("password", "");
		            WDAPIPersist.sauveParametre("tour", "");
		            GWDPprimaLeergutPro.vWD_gnAktuellerFahrer.setValeur(0);
		            GWDPprimaLeergutPro.vWD_gsAktuellesPasswort.setValeur("");
		            GWDPprimaLeergutPro.vWD_gsAktuellerFahrerText.setValeur("");
		            GWDPprimaLeergutPro.vWD_gnAktuelleTour.setValeur(0);
		            GWDPprimaLeergutPro.vWD_gsCallInWindow.setValeur("IW_ANMELDEN");
		            return;
		        }
		        // A positive tour fills the list with that tour only. The tour must exist locally,
		        // or the procedure stops with an error before the login data and the window target
		        // are set.
		        if (WDAPIChaine.val(GWDPprimaLeergutPro.vWD_gnAktuelleTour).opSup(0))
		        {
		            db vWD_fichierTouren = WDAPIHF.getFichierSansCasseNiAccent("touren");
		            eb vWD_rubriqueTourNr = WDAPIHF.getRubriqueSansCasseNiAccent("tournr");
		            // Looks up the tour number locally.
		            WDAPIHF.hLitRecherche(vWD_fichierTouren, vWD_rubriqueTourNr, GWDPprimaLeergutPro.vWD_gnAktuelleTour, 524288L);
		            if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("touren")).getBoolean())
		            {
		                WDAPIDialogue.erreur("Diese Tour ist unbekannt!");
		                return;
		            }
		            // The list is replaced by this one tour.
		            WDAPITableau.tableauSupprimeTout(GWDPprimaLeergutPro.vWD_garrTourenListe);
		            GWDPprimaLeergutPro.vWD_gsAktuelleTourText.setValeur(WDAPIHF.getFichierSansCasseNiAccent("touren")
		                    .getRubriqueSansCasseNiAccent("bezeichnung"));
		            // Adds the tour number as the only entry.
		            WDAPITableau.tableauAjouteLigne(GWDPprimaLeergutPro.vWD_garrTourenListe,
		                    WDAPIHF.getFichierSansCasseNiAccent("touren").getRubriqueSansCasseNiAccent("tournr"));
		        }
		        else
		        {
		            // -1 selects the tours configured for today's weekday and labels them
		            // "Standard".
		            if (WDAPIChaine.val(GWDPprimaLeergutPro.vWD_gnAktuelleTour).opEgal(-1, 0))
		            {
		                // Tour -1 is labelled "Standard".
		                GWDPprimaLeergutPro.vWD_gsAktuelleTourText.setValeur("Standard");
		                WDAPITableau.tableauSupprimeTout(GWDPprimaLeergutPro.vWD_garrTourenListe);
		                // Tours of the current weekday, comma separated in Fahrer.Tour<day>
		                WDObjet vWD_nTourIndex = new WDEntier8(1);
		                // The number of tours is the comma count plus one, e.g. "3,7,12" gives 3
		                // pieces. The field name Fahrer.Tour plus the weekday number is built at
		                // runtime, so it must match a field of Fahrer. Values are read from the
		                // driver record found above.
		                while (vWD_nTourIndex.opInfEgal(WDAPIChaine.chaineOccurrence(WDIndirection.get(new WDChaineU("Fahrer.Tour")
		                        .opPlus(WDAPINum.numeriqueVersChaine(vWD_nTag, "d")).getString(), 6),
		                        new WDChaineU(",")).opPlus(1)))
		                {
		                    // Pieces whose value is 0 are not added, e.g. the empty piece in
		                    // "3,,7".
		                    if (WDAPIChaine.val(WDAPIChaine.extraitChaine(WDIndirection.get(new WDChaineU("Fahrer.Tour")
		                            .opPlus(WDAPINum.numeriqueVersChaine(vWD_nTag, "d")).getString(), 6),
		                            vWD_nTourIndex.getInt(), new WDChaineU(","))).opDiff(0))
		                    {
		                        // Adds the tour number from this piece.
		                        WDAPITableau.tableauAjouteLigne(GWDPprimaLeergutPro.vWD_garrTourenListe,
		                                WDAPIChaine.val(WDAPIChaine.extraitChaine(WDIndirection.get(new WDChaineU("Fahrer.Tour")
		                                .opPlus(WDAPINum.numeriqueVersChaine(vWD_nTag, "d")).getString(), 6),
		                                vWD_nTourIndex.getInt(), new WDChaineU(","))));
		                    }
		                    // Next comma-separated piece.
		                    vWD_nTourIndex.opInc();
		                }
		            }
		            else
		            {
		                // -2 selects all tours with an empty list and is allowed for admin drivers
		                // only.
		                if (WDAPIChaine.val(GWDPprimaLeergutPro.vWD_gnAktuelleTour).opEgal(-2, 0))
		                {
		                    if (!WDAPIHF.getFichierSansCasseNiAccent("fahrer").getRubriqueSansCasseNiAccent("admin").getBoolean())
		                    {
		                        WDAPIDialogue.info(WDChaineMultilangue.getString("Diese Option steht nur dem Administrator zur Verfügung!","This option is only available to the administrator!"));
		                        return;
		                    }
		                    // Tour -2 is labelled "Alles" and leaves the tour list empty.
		                    GWDPprimaLeergutPro.vWD_gsAktuelleTourText.setValeur("Alles");
		                    WDAPITableau.tableauSupprimeTout(GWDPprimaLeergutPro.vWD_garrTourenListe);
		                }
		                else
		                {
		                    // Any other value, 0 or below -2, is reset to 0.
		                    GWDPprimaLeergutPro.vWD_gnAktuelleTour.setValeur(0);
		                    // Labels tour 0 "Alle Touren". The tour list is not changed.
		                    GWDPprimaLeergutPro.vWD_gsAktuelleTourText.setValeur("Alle Touren");
		                }
		            }
		        }
		        // Driver number and password are reloaded from the saved settings. A missing user
		        // setting gives 0.
		        GWDPprimaLeergutPro.vWD_gnAktuellerFahrer.setValeur(WDAPIChaine.val(WDAPIPersist.chargeParametre("user", "0")));
		        GWDPprimaLeergutPro.vWD_gsAktuellesPasswort.setValeur(WDAPIPersist.chargeParametre("password", ""));
		        // The driver text shown in the app is the login name from the driver record.
		        GWDPprimaLeergutPro.vWD_gsAktuellerFahrerText.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fahrer")
		                .getRubriqueSansCasseNiAccent("anmeldename"));
		        // The admin state comes from the synchronized record.
		        GWDPprimaLeergutPro.vWD_gbAdmin.setValeur(WDAPIHF.getFichierSansCasseNiAccent("fahrer")
		                .getRubriqueSansCasseNiAccent("admin"));
		        // Reruns the full start-up, which rebuilds the GPS array and starts or stops the
		        // data timer.
		        fWD_initAPP();
		        // Sends the main window back to the main page.
		        GWDPprimaLeergutPro.vWD_gsCallInWindow.setValeur("IW_MAIN_PHONE");
		        // Shows the final progress text on the main window's label.
		        fWD_daten_Senden_Empfangen_Display(new WDChaineU("Datenübertragung Fertig!"));
		        // Any record error shows the summary regardless of the parameter. "Fertig!" is
		        // shown only on a clean run when boFehlerAnzeigen is true.
		        if (vWD_boFehler.getBoolean())
		            WDAPIDialogue.erreur(WDChaineMultilangue.getString("Es wurden nicht alle Daten vollständig kopiert, korrigieren Sie die Fehler und starten Sie die Synchronisation erneut!","Not all data has been completely copied, correct the errors and start the synchronization again!"));
		        else
		            if (vWD_boFehlerAnzeigen.getBoolean())
		                WDAPIDialogue.info("Fertig!");
		        // Errors while closing the SYNC connection are ignored.
		        try { WDAPIHF.hFermeConnexion(GWDPprimaLeergutPro.vWD_Connection_SYNC); } catch (WDException e) { } finally { WDException.reset(); }
		        // The next cutoff is built from today's date, the time part "000000000" and -7 as
		        // the last offset argument. The stock journal query compares DatumUhrzeit with
		        // this value, and the GUID lookup keeps rows already stored locally from being
		        // added or counted twice.
		        GWDPprimaLeergutPro.vWD_gdtLetzterDatenAbgleich.setValeur(fWD_addDateTime(WDAPIDate.dateSys(),
		                new WDChaineU("000000000"),
		                new WDEntier4(0),
		                new WDEntier4(0),
		                new WDEntier4(-7)));
		        // The -7 lands in addDateTime's day offset, so the stored cutoff lies seven days
		        // before today, and the next run re-reads a week of server stock rows.
		        WDAPIPersist.sauveParametre("letzterdatenabgleich",
		                GWDPprimaLeergutPro.vWD_gdtLetzterDatenAbgleich.getString());
		        // Successful end. The finally block pops the procedure.
		        return;
		    }
		    // Reached when the current driver is no longer in the local Fahrer file after the
		    // sync. The saved login is cleared and the login window is requested.
		    WDAPIPersist.sauveParametre("user", "");
		    // Clears the saved password with the user and tour.
		    WDAPIPersist.sauveParametre("password", "");
		    WDAPIPersist.sauveParametre("tour", "");
		    GWDPprimaLeergutPro.vWD_gnAktuellerFahrer.setValeur(0);
		    GWDPprimaLeergutPro.vWD_gsAktuellesPasswort.setValeur("");
		    GWDPprimaLeergutPro.vWD_gsAktuellerFahrerText.setValeur("");
		    GWDPprimaLeergutPro.vWD_gnAktuelleTour.setValeur(0);
		    // Requests the login page through the main loop.
		    GWDPprimaLeergutPro.vWD_gsCallInWindow.setValeur("IW_ANMELDEN");
		    // Tells the user the driver is no longer valid after the error-free part of the sync.
		    WDAPIDialogue.erreur("Fahrer nicht mehr aktuell, bitte melden Sie sich erneut an!");
		} finally {
			finExecProcGlobale();
		}
	}

	// Value for use inside a quoted SQL string literal
	private static String fWD_sqlLiteral(WDObjet pValeur)
	{
		// Doubles every single quote so a value placed between quotes cannot end the SQL literal
		// early; for example O'Neil becomes O''Neil. Use it only for values that sit inside
		// quotes, as every caller here does.
		return pValeur.getString().replace("'", "''");
	}

	
	
	/**
	 * Delegates to the one-argument overload with false.
	 */
	public static void fWD_daten_Senden_Empfangen_Proc() {
		// Used by the timer path, so a clean run ends without the "Fertig!" dialog.
		fWD_daten_Senden_Empfangen_Proc(new WDBooleen(false));
	}
	/**
	 * Shows a progress text on the main window's driver label and lets the UI catch up. Both sync
	 * procedures call it between steps.
	 */
	public static void fWD_daten_Senden_Empfangen_Display(WDObjet pWD_sAnzeige) {
		// The init call here is always matched by finExecProcGlobale in the outer finally,
		// including early returns.
		ms_instance.initExecProcGlobale("Daten_Senden_Empfangen_Display");
		try {
			try {
				// 8 = window state value compared against
				if (WDAPIFenetre.fenEtat(GWDPprimaLeergutPro.getInstance().mWD_WIN_MAIN_ANDROID_PHONE).opDiff(8)==true
						&& GWDPprimaLeergutPro.getInstance().getWIN_MAIN_ANDROID_PHONE().mWD_IWC_MAIN.getProp(EWDPropriete.PROP_FENETRESOURCE).opEgal("IW_MAIN_PHONE", 0)==true) {
					// Writes the text only when the main window is not in state 8 and its internal
					// area shows IW_MAIN_PHONE. Any other page leaves the label alone.
					WDIndirection.get("WIN_MAIN_ANDROID_PHONE.IWC_MAIN.STC_Fahrer", 4).setValeur(pWD_sAnzeige);
				}
			} catch(WDException mWD_e) { 
				// vide 
			}
			finally {
				// Clears any error raised while writing the label.
				WDException.reset();
			}
			// Runs whether or not the label update above succeeded, since its errors are
			// swallowed.
			WDAPIVM.multitache(new WDEntier4(-1));
		} finally {finExecProcGlobale();}
	}
	/**
	 * Refreshes reference data from the server and writes progress into a field named by
	 * pWD_sZielFeld. pWD_Fortschritt is skipped when it equals the empty string.
	 */
	public static void fWD_daten_Senden_Empfangen_Stammdaten(WDObjet pWD_sZielFeld, WDObjet pWD_Fortschritt) {
		// Pushes Daten_Senden_Empfangen_Stammdaten. The outer finally pops it after every return.
		ms_instance.initExecProcGlobale("Daten_Senden_Empfangen_Stammdaten");
		try {
			// Set by any per-row failure and reported once at the end.
			WDObjet vWD_bFehler = new WDBooleen();
			// Name of the file being copied, also used as the copy target and alias name.
			WDObjet vWD_sAktuelleTabelle = new WDChaineU();
			// The SELECT sent to the server for the current file.
			WDObjet vWD_sAbfrage = new WDChaineU();
			// One data source reused for every file's query.
			WDSourceDonnees vWD_dsQuelle = new WDSourceDonnees();
			vWD_dsQuelle.setNomSource("dsData");
			
					// Connection settings are reread from persisted parameters on every call. A
					// missing parameter becomes an empty string.
					GWDPprimaLeergutPro.getInstance().vWD_gsDB_IP.setValeur(WDAPIPersist.chargeParametre("dbip", ""));
					// User name, password and database are reread in the same way.
					GWDPprimaLeergutPro.getInstance().vWD_gsDB_User.setValeur(WDAPIPersist.chargeParametre("dbusername", ""));
					GWDPprimaLeergutPro.getInstance().vWD_gsDB_Password.setValeur(WDAPIPersist.chargeParametre("dbpassword", ""));
					GWDPprimaLeergutPro.getInstance().vWD_gsDB_Datenbank.setValeur(WDAPIPersist.chargeParametre("dbdatabase", ""));

					// In demo mode, nothing is connected or copied. The caller is directed to the
					// settings window instead.
					if (GWDPprimaLeergutPro.getInstance().vWD_gbDemo.getBoolean()==true) {
					// Shows the demo notice in German or English.
					WDAPIDialogue.info(WDChaineMultilangue.getString("In der Demoversion können Sie die Daten nicht übertragen, mit der Lizenz können Sie beliebig viele Handy Apps mit der Datenbank (HFSQL auf Windows oder Linux) abgleichen.", "In the demo version you can not transfer the data, with the license you can match any number of mobile apps with the database (HFSQL on Windows or Linux)."));
						// Demo mode sends the user to the settings page.
						GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.setValeur("IW_SETTINGS");
						return;
					}

					// Prepares the local files first. The result is not checked.
					fWD_initDatabase();
					
					// Any earlier SYNC connection is closed first. Errors are ignored, so a
					// connection that was never opened does not block the sync.
					try {
						// Closes the SYNC connection before reopening it.
						WDAPIHF.hFermeConnexion(GWDPprimaLeergutPro.vWD_Connection_SYNC);
					} catch(WDException mWD_e) { 
						// vide 
					}
					finally {
						WDException.reset();
					}
					
					try {
						// Opens the connection with the settings just loaded, and checks for the
						// named database.
						if (fWD_openConnectionSYNC(GWDPprimaLeergutPro.getInstance().vWD_gsDB_IP,GWDPprimaLeergutPro.getInstance().vWD_gsDB_User,GWDPprimaLeergutPro.getInstance().vWD_gsDB_Password,GWDPprimaLeergutPro.getInstance().vWD_gsDB_Datenbank).getBoolean()==false) {
							WDAPIDialogue.erreur("Datenbank kann nicht geöffnet werden!");
							return;
						}
					} catch(WDException mWD_e) { 
						// An exception while opening reports the HFSQL error info and ends the
						// procedure, just like a false result.
						WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString());
						return;
					}
					finally {
						WDException.reset();
					}
					
					{
// The loop variable is declared outside the for header.
WDObjet vWD_i=null;
// The loop index is 1-based and includes the last element, matching the array dimension.
for(vWD_i = new WDEntier4(1) ; vWD_i.opInfEgal(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles)) ; vWD_i.opInc()){
							// Only kundenfahrerkoordinaten is merged row by row for the current
							// driver. journalkopf, journalzeilen, abrechnung, lagerstand and
							// lagerjournal are skipped entirely. Every other file is emptied and
							// fully reloaded from the server.
							WDObjet vWD_sDateiName = GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(vWD_i).checkType(GWDCstHFFile.class).mWD_sFileName;
							// abrechnung is named here instead of abrechnungkopf and
							// abrechnungzeilen, and kundenfahrerkoordinaten is not excluded,
							// unlike the bulk list in Daten_Senden_Empfangen_Proc.
							if (!vWD_sDateiName.opEgal("journalkopf", 0)
									&& !vWD_sDateiName.opEgal("journalzeilen", 0)
									&& !vWD_sDateiName.opEgal("abrechnung", 0)
									&& !vWD_sDateiName.opEgal("lagerstand", 0)
									&& !vWD_sDateiName.opEgal("lagerjournal", 0)) {
									// kundenfahrerkoordinaten is merged row by row. Every other
									// file is emptied and reloaded.
									if (vWD_sDateiName.opEgal("kundenfahrerkoordinaten", 0)==true) {
											
											WDIndirection.get((pWD_sZielFeld.getString()), 4).setValeur(new WDChaineU("kopiere: ").opPlus(vWD_sDateiName));
											if (pWD_Fortschritt.opDiff("")==true) {
												// Progress is the position in the file list as a
												// percentage. For example, file 3 of 12 gives 3 / 12
												// * 100 = 25. It is only set when a progress target
												// was given, i.e. not the empty string.
												pWD_Fortschritt.setValeur(vWD_i.opDiv(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles)).opMult(100));
											}
											// The same name is used as the copy target and as the
											// alias name when closing.
											vWD_sAktuelleTabelle.setValeur(vWD_sDateiName);
											// The local file is pointed at the configured
											// directory before it is read or written.
											WDAPIHF.hChangeRep(vWD_sDateiName,GWDPprimaLeergutPro.getInstance().vWD_sVerzeichnis.getString());
											// Restricts the copy to rows of the current driver, so
											// other drivers' coordinates stored locally are left
											// untouched.
											vWD_sAbfrage.setValeur(new WDChaineU("SELECT * FROM ").opPlus(vWD_sAktuelleTabelle).opPlus(" WHERE FahrerNr=").opPlus(GWDPprimaLeergutPro.getInstance().vWD_gnAktuellerFahrer));
											// The SELECT runs on the SYNC connection. When it
											// fails, the file is skipped.
											if (WDAPIHF.hExecuteRequeteSQL(vWD_dsQuelle,GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC.getString(),0,vWD_sAbfrage.getString()).getBoolean()==true) {
												// Walks the server's coordinate rows for this driver
												// from the first.
												WDAPIHF.hLitPremier(vWD_dsQuelle);
												while (WDAPIHF.hEnDehors(vWD_dsQuelle).getBoolean()==false) {
													// Looks for an existing local row by the composite
													// key of the server row's KundenNr and FahrerNr. The
													// result decides between overwriting the row and
													// adding a new one.
													WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten"),WDAPIHF.getRubriqueSansCasseNiAccent("kundenfahrerkoordinatenkey"),new WDSerie(new WDObjet[]{vWD_dsQuelle.get("KundenNr"),vWD_dsQuelle.get("FahrerNr")}),524288L);
													
													// A local row with this key is overwritten.
													// Otherwise a new row is added.
													if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kundenfahrerkoordinaten")).getBoolean()==true) {
														try {
															// Copies the server row into the found local record.
															WDAPIHF.hCopieEnreg(vWD_sAktuelleTabelle,vWD_dsQuelle,new WDEntier4(2048));
														} catch(WDException mWD_e) { 
															WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString());
															try {vWD_bFehler.setValeur(true);
															} finally {WDException.reset();}
														}
														finally {
															WDException.reset();
														}
														try {
															// Writes the overwritten local record.
															WDAPIHF.hModifie(vWD_sAktuelleTabelle,0L);
														} catch(WDException mWD_e) { 
															WDAPIDialogue.erreur(new WDChaineU("Fehler: ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
															try {vWD_bFehler.setValeur(true);
															} finally {WDException.reset();}
														}
														finally {
															WDException.reset();
														}
														// A duplicate-key failure is reported and flagged
														// but does not stop the loop; the remaining rows are
														// still copied.
														if (WDAPIHF.herreurDoublon().getBoolean()==true) {
															WDAPIDialogue.erreur(new WDChaineU("Fehler: ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
															vWD_bFehler.setValeur(true);
														}
													} else {
														try {
															// No local row with this key: the server row is
															// copied into the buffer.
															WDAPIHF.hCopieEnreg(vWD_sAktuelleTabelle,vWD_dsQuelle,new WDEntier4(2048));
														} catch(WDException mWD_e) { 
															WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString());
															try {vWD_bFehler.setValeur(true);
															} finally {WDException.reset();}
														}
														finally {
															WDException.reset();
														}
														try {
															// Adds the row as a new local record.
															WDAPIHF.hAjoute(vWD_sAktuelleTabelle,new WDEntier4(99328));
														} catch(WDException mWD_e) { 
															WDAPIDialogue.erreur(new WDChaineU("Fehler: ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
															try {vWD_bFehler.setValeur(true);
															} finally {WDException.reset();}
														}
														finally {
															WDException.reset();
														}
														if (WDAPIHF.herreurDoublon().getBoolean()==true) {
															WDAPIDialogue.erreur(new WDChaineU("Fehler: ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
															vWD_bFehler.setValeur(true);
														}
													}
													
													// Next server row.
													WDAPIHF.hLitSuivant(vWD_dsQuelle);
												}
												// The query is released only when it ran
												// successfully.
												WDAPIHF.hLibereRequete(vWD_dsQuelle);
											}
											
											// Each table's alias is closed before the next file is
											// processed.
											fWD_hF_CS_ALIAS_CLOSE(vWD_sAktuelleTabelle);
										} else {
											
											// Shows the same progress text for the reloaded files.
											WDIndirection.get((pWD_sZielFeld.getString()), 4).setValeur(new WDChaineU("kopiere: ").opPlus(vWD_sDateiName));
											if (pWD_Fortschritt.opDiff("")==true) {
												// The same percentage formula as in the coordinate
												// branch.
												pWD_Fortschritt.setValeur(vWD_i.opDiv(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles)).opMult(100));
											}
											// Copy target for the reloaded file.
											vWD_sAktuelleTabelle.setValeur(vWD_sDateiName);
											// Points the local file at the configured directory.
											WDAPIHF.hChangeRep(vWD_sDateiName,GWDPprimaLeergutPro.getInstance().vWD_sVerzeichnis.getString());
											// The local table is wiped before the query runs. If
											// the query then fails, the table stays empty until
											// the next sync.
											WDAPIHF.hSupprimeTout(vWD_sAktuelleTabelle);
											// Rows are inserted in the order of the file's key.
											vWD_sAbfrage.setValeur(new WDChaineU("SELECT * FROM ").opPlus(vWD_sAktuelleTabelle).opPlus(" ORDER BY ").opPlus(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(vWD_i).checkType(GWDCstHFFile.class).mWD_sKeyName));
											// A failed query skips the copy, and the file is left
											// empty.
											if (WDAPIHF.hExecuteRequeteSQL(vWD_dsQuelle,GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC.getString(),0,vWD_sAbfrage.getString()).getBoolean()==true) {
												// Walks the server rows from the first.
												WDAPIHF.hLitPremier(vWD_dsQuelle);
												while (WDAPIHF.hEnDehors(vWD_dsQuelle).getBoolean()==false) {
														try {
															// Copies each server row into the local buffer.
															WDAPIHF.hCopieEnreg(vWD_sAktuelleTabelle,vWD_dsQuelle,new WDEntier4(2048));
														} catch(WDException mWD_e) { 
															WDAPIDialogue.erreur(WDAPIHF.hErreurInfo(1089).getString());
															try {vWD_bFehler.setValeur(true);
															} finally {WDException.reset();}
														}
														finally {
															WDException.reset();
														}
														try {
															// Adds each row to the emptied local file.
															WDAPIHF.hAjoute(vWD_sAktuelleTabelle,new WDEntier4(99328));
														} catch(WDException mWD_e) { 
															WDAPIDialogue.erreur(new WDChaineU("Fehler: ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
															try {vWD_bFehler.setValeur(true);
															} finally {WDException.reset();}
														}
														finally {
															WDException.reset();
														}
														if (WDAPIHF.herreurDoublon().getBoolean()==true) {
															WDAPIDialogue.erreur(new WDChaineU("Fehler: ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
															vWD_bFehler.setValeur(true);
														}
													
													// Next server row.
													WDAPIHF.hLitSuivant(vWD_dsQuelle);
												}
												// Frees the query result after the loop.
												WDAPIHF.hLibereRequete(vWD_dsQuelle);
											}
											
											// Closes the table's alias before the next file.
											fWD_hF_CS_ALIAS_CLOSE(vWD_sAktuelleTabelle);
										}}}
											}
					
					// The SYNC connection is closed at the end, even after copy errors; close
					// failures are ignored.
					try {
						// Closes the SYNC connection after all files are copied.
						WDAPIHF.hFermeConnexion(GWDPprimaLeergutPro.vWD_Connection_SYNC);
					} catch(WDException mWD_e) { 
						// vide 
					}
					finally {
						WDException.reset();
					}
					
					// Per-row failures never abort the sync; this single summary message is the
					// only sign that the copy was incomplete.
					if (vWD_bFehler.getBoolean()==true) {
						// Shows the summary about incomplete data when any row failed. Unlike the
						// full sync, this procedure shows no message on a clean run.
						WDAPIDialogue.erreur("Es wurden nicht alle Daten vollständig kopiert, korrigieren Sie die Fehler und starten Sie die Synchronisation erneut!");
					}

		} finally {finExecProcGlobale();}
	}

	/**
	 * The name this procedure collection is registered under.
	 */
	protected String getNomCollection()
		{	return "COL_GlobalProcedures";	}
}
