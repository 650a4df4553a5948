package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFenetreInterne;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorTimer;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;

public class GWDCPCOL_GlobalProcedures extends WDCollProcAndroid
{
	public static WDObjet fWD_initDatabase()
    {
        ms_instance.initExecProcGlobale("InitDatabase") ;
        try
        {
            WDObjet vʀparamètre = new WDEntier4(1) ;
            while(vʀparamètre.opInfEgal(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles))) {
                try
                {
                    WDAPIHF.hChangeConnexion(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(vʀparamètre).checkType(GWDCstHFFile.class).mWD_sFileName, new WDChaineU(""));
                }
                catch(WDException e)
                {
                    
                    WDAPIDialogue.erreur(new WDChaineU("Konnte Daten Verbindung nicht lösen ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
                    return new WDBooleen(false);
                }
                finally
                {
                    WDException.reset();
                }
            vʀparamètre.opInc() ;
            }
            vʀparamètre = new WDEntier4(1) ;
            while(vʀparamètre.opInfEgal(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles))) {
                try
                {
                    WDAPIHF.hChangeRep(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(vʀparamètre).checkType(GWDCstHFFile.class).mWD_sFileName, GWDPprimaLeergutPro.getInstance().vWD_sVerzeichnis.getString());
                }
                catch(WDException e)
                {
                    
                    WDAPIDialogue.erreur(new WDChaineU("Fehler beim Verzeichnis Wechsel ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
                    return new WDBooleen(false);
                }
                finally
                {
                    WDException.reset();
                }
            vʀparamètre.opInc() ;
            }
            vʀparamètre = new WDEntier4(1) ;
            while(vʀparamètre.opInfEgal(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles))) {
                try
                {
                    WDAPIHF.hModifieStructure(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(vʀparamètre).checkType(GWDCstHFFile.class).mWD_sFileName);
                }
                catch(WDException e)
                {
                    
                    WDAPIDialogue.erreur(new WDChaineU("Datenstruktur Ändern ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
                    return new WDBooleen(false);
                }
                finally
                {
                    WDException.reset();
                }
            vʀparamètre.opInc() ;
            }
            vʀparamètre = new WDEntier4(1) ;
            while(vʀparamètre.opInfEgal(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles))) {
                try
                {
                    WDAPIHF.hCreationSiInexistant(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(vʀparamètre).checkType(GWDCstHFFile.class).mWD_sFileName);
                }
                catch(WDException e)
                {
                    
                    WDAPIDialogue.erreur(new WDChaineU("Fehler beim Öffnen ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
                    WDAPIHF.hReindexe(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(vʀparamètre).checkType(GWDCstHFFile.class).mWD_sFileName, 84);
                    WDAPIHF.hCreationSiInexistant(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(vʀparamètre).checkType(GWDCstHFFile.class).mWD_sFileName);
                }
                finally
                {
                    WDException.reset();
                }
            vʀparamètre.opInc() ;
            }
            vʀparamètre = new WDEntier4(1) ;
            while(vʀparamètre.opInfEgal(WDAPIVM.dimension(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles))) {
                try
                {
                    WDAPIHF.hLitDernier(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(vʀparamètre).checkType(GWDCstHFFile.class).mWD_sFileName);
                }
                catch(WDException e)
                {
                    
                    WDAPIDialogue.erreur(new WDChaineU("Fehler beim Lesen ").opPlus(WDAPIHF.hErreurInfo(1089)).getString());
                    WDAPIHF.hReindexe(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(vʀparamètre).checkType(GWDCstHFFile.class).mWD_sFileName, 84);
                    WDAPIHF.hCreationSiInexistant(GWDPprimaLeergutPro.getInstance().vWD_arrHFiles.get(vʀparamètre).checkType(GWDCstHFFile.class).mWD_sFileName);
                }
                finally
                {
                    WDException.reset();
                }
            vʀparamètre.opInc() ;
            }
            return(new WDBooleen(true));
        }
        
        finally    
        {      finExecProcGlobale();      }
    }


	public static WDObjet fWD_lizenzCheck(WDObjet vʀlicense, WDObjet vʀuser)
    {
        ms_instance.initExecProcGlobale("LizenzCheck") ;
        try
        {
        // Überprüft die Lizenz keys (gibt vrai falls verschlüsselung passt )
            WDObjet vʀcodeDecode = new WDChaineU();
            WDObjet vʀcode1Org = new WDEntier4();
            WDObjet i = new WDEntier4();
            WDObjet vʀcode3 = new WDEntier4();
            WDObjet vʀcode4 = new WDEntier8();
            WDObjet vʀreste = new WDEntier4();
            WDObjet vʀaOrdo = new WDEntier4();
            WDObjet vʀbOrdo = new WDEntier4();
            WDObjet vʀcOrdo = new WDEntier4();
            WDObjet vʀdOrdo = new WDEntier4();
            WDObjet vʀcodeOrg = new WDEntier4();
            WDObjet vʀcode2Org = new WDEntier4();
            WDObjet vʀcode0 = new WDEntier4();
            WDObjet pʀresultat = new WDBooleen();
            WDObjet vʀilong = new WDEntier4();
            
            if( WDAPIChaine.taille(vʀlicense).opDiff(9))
            {
                
                return(new WDBooleen(false));
            }
            
            if( vʀuser.opEgal("", 0))
            {
                
                return(new WDBooleen(false));
            }
            
            vʀcodeDecode.setValeur((WDObjet) (fWD_unScramble(((WDObjet) (WDAPIChaine.milieu(vʀlicense, 1, 4))).opPlus(WDAPIChaine.milieu(vʀlicense, 6, 4)))));
            vʀcode0.setValeur(WDAPIChaine.asc(WDAPIChaine.milieu(vʀcodeDecode, 1, 1)));
            
            vʀcode1Org.setValeur(WDAPIChaine.asc(WDAPIChaine.milieu(vʀcodeDecode, 4, 1)));
            
            
            vʀilong.setValeur(WDAPIChaine.taille(WDAPIChaine.sansEspace(vʀuser)));
            
            // Summe der Zeichencodes des Benutzernamens
            i.setValeur(1);
            while (i.opInfEgal(vʀilong))
            {
                vʀcode4.setValeur(vʀcode4.opPlus(WDAPIChaine.asc(WDAPIChaine.milieu(vʀuser, i.getInt(), 1))));
                i.opInc();
            }
            
            vʀaOrdo.setValeur(WDAPIChaine.asc(WDAPIChaine.milieu(vʀcodeDecode, 2, 1)));
            
            
            vʀbOrdo.setValeur(WDAPIChaine.asc(WDAPIChaine.milieu(vʀcodeDecode, 3, 1)));
            
            if( vʀcode4.opInf(0)  )
            {
                vʀcode4.setValeur(vʀcode4.opPlus(4294967296L));
            }
            // Summe in vier Bytes zerlegen
            vʀdOrdo.setValeur(WDAPIMath.partieEntiere(vʀcode4.opDiv(16777216)));
            vʀreste.setValeur(vʀcode4.opMoins(vʀdOrdo.opMult(16777216)));
            vʀcOrdo.setValeur(WDAPIMath.partieEntiere(vʀreste.opDiv(65536)));
            vʀreste.setValeur(vʀreste.opMoins(vʀcOrdo.opMult(65536)));
            vʀbOrdo.setValeur(WDAPIMath.partieEntiere(vʀreste.opDiv(256)));
            vʀreste.setValeur(vʀreste.opMoins(vʀbOrdo.opMult(256)));
            vʀaOrdo.setValeur(vʀreste);
            vʀcode3.setValeur(vʀaOrdo.opPlus(vʀbOrdo).opMod(255));
            i.setValeur(vʀcOrdo.opPlus(vʀdOrdo).opMod(255));
            vʀcodeOrg.setValeur(WDAPIChaine.asc(WDAPIChaine.milieu(vʀcodeDecode, 2, 1)));
            
            vʀcode2Org.setValeur(WDAPIChaine.asc(WDAPIChaine.milieu(vʀcodeDecode, 3, 1)));
            
            
            
            if( vʀcode3.opDiff(vʀcodeOrg) | i.opDiff(vʀcode2Org))
            {
                pʀresultat.setValeur(false);
                
            }
            else
            {
                pʀresultat.setValeur(true);
            }
            return(pʀresultat);
        }
        
        finally    
        {      finExecProcGlobale();      }
    }


	// Gibt die nächste freie Nummer zwischen Start und Ende zurück, -1 falls keine frei ist
    // Default: Start bei 1, Ende bei 9999
	public static WDObjet fWD_getNextFreeIdNumber(WDObjet vʀpHFile, WDObjet vʀkeyName, WDObjet vʀnStartWith, WDObjet vʀnEndWith)
    {
        ms_instance.initExecProcGlobale("GetNextFreeIdNumber") ;
        try
        {
            WDObjet vʀintI = new WDEntier4();
            WDObjet vʀpHPos = new WDEntier4();
            WDObjet vʀiRet = new WDEntier4();
            WDObjet vʀisPresent = new WDBooleen();
            WDObjet vʀiMax = new WDEntier4();
            
            vʀpHPos.setValeur(WDAPIHF.hSauvePosition(vʀpHFile));
            WDAPIHF.hDesactiveFiltre(vʀpHFile);
            vʀiMax.setValeur(vʀnEndWith);
            
            
            vʀintI.setValeur(vʀnStartWith);
            while (vʀintI.opInfEgal(vʀiMax))
            {
                WDAPIHF.hLitRecherche(vʀpHFile, vʀkeyName, vʀintI, 524288L);
                if( WDAPIHF.hTrouve(vʀpHFile).getBoolean() == false)	// Found not the entry
                {
                    vʀiRet.setValeur(vʀintI);
                    vʀisPresent.setValeur(true);
                    break;
                    
                }
                
                
                vʀintI.opInc();
            }
            
            WDAPIHF.hRetourPosition(vʀpHPos.getInt());
            
            if( vʀisPresent.getBoolean() )
            {
                return(vʀiRet);
                
            }
            else
            {
                return(new WDEntier4(-1));
                
            }
        }
        
        finally    
        {      finExecProcGlobale();      }
    }


	public static WDObjet fWD_getNextFreeIdNumber(WDObjet vʀpHFile, WDObjet vʀkeyName)
    {
        return(fWD_getNextFreeIdNumber(vʀpHFile, vʀkeyName, new WDEntier4(1), new WDEntier4(9999)));
    }


    public static WDObjet fWD_getNextFreeIdNumber(WDObjet vʀpHFile, WDObjet vʀkeyName, WDObjet vʀnStartWith)
    {
        return fWD_getNextFreeIdNumber(vʀpHFile, vʀkeyName, vʀnStartWith, new WDEntier4(9999));
    }


	public static WDObjet fWD_hF_CS_ALIAS(WDObjet vʀfichierDS)
    {
        ms_instance.initExecProcGlobale("HF_CS_ALIAS") ;
        try
        {
        // ouvre à distance une base de donnée via un alias
            try
            {
                WDAPIHF.hAlias(vʀfichierDS, vʀfichierDS.opPlus("_"));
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
                
                
                WDAPIHF.hChangeNom(vʀfichierDS.opPlus("_"), WDIndirection.get(vʀfichierDS.getString(),3).getProp( EWDPropriete.PROP_NOMPHYSIQUEDECRIT ).getString());
                
                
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
                WDAPIHF.hChangeRep(vʀfichierDS.opPlus("_"), "");
                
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
                
                WDAPIHF.hChangeConnexion(vʀfichierDS.opPlus("_"), GWDPprimaLeergutPro.getInstance().vWD_Connection_SYNC);
                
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
                
                WDAPIHF.hLitPremier(vʀfichierDS.opPlus("_"));
                
            }
            
            catch(WDException e)
            {
                
                return(new WDBooleen(false));
                
            }
            
            finally    
            {
                WDException.reset();
            }
            return(new WDBooleen(true));
        }
        
        finally    
        {      finExecProcGlobale();      }
    }


	public static WDObjet fWD_hF_CS_ALIAS_CLOSE(WDObjet vʀfichierDS)
    {
        ms_instance.initExecProcGlobale("HF_CS_ALIAS_CLOSE") ;
        try
        {
        // schließt alias verbindung und löscht alias wieder
            try
            {
                WDAPIHF.hChangeConnexion(vʀfichierDS.opPlus("_"), new WDChaineU(""));
                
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
                WDAPIHF.hAnnuleAlias(vʀfichierDS.opPlus("_").getString());
                
            }
            
            catch(WDException e)
            {
                
                
            }
            
            finally
            {
                WDException.reset();
            }
            
            
            return(new WDBooleen(true));
        }
        
        finally    
        {      finExecProcGlobale();      }
    }


	public static void fWD_mainLoop_autoWX()
    {
        ms_instance.initExecProcGlobale("MainLoop") ;
        try
        {
            if( WDAPIFenetre.fenEtat(GWDPprimaLeergutPro.getInstance().mWD_WIN_MAIN_ANDROID_PHONE).opDiff(8))
            {
                
                try
                {
                    if(GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow.opDiff(""))
                    {
                        if(WDAPIChaine.majuscule(GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow).opDiff(WDAPIChaine.majuscule(GWDPprimaLeergutPro.getInstance().getWIN_MAIN_ANDROID_PHONE().mWD_IWC_MAIN.getProp( EWDPropriete.PROP_FENETRESOURCE))))
                        {
                            WDAPIFenetreInterne.changeFenetreSource(GWDPprimaLeergutPro.getInstance().getWIN_MAIN_ANDROID_PHONE().mWD_IWC_MAIN, GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow);
                            
                        }
                    }
                }
                catch(WDException e)
                {
                    
                    WDAPIDialogue.erreur(new WDChaineU("Fenster: ").opPlus(GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindow).opPlus(" kann nicht geladen werden!").opPlus("\r\n").opPlus(WDAPIVM.exceptionInfo(19)).getString());
                    
                }
                
                
                finally
                {
                    WDException.reset();
                }
                
                
            }
            
            
        }
        
        finally    
        {      finExecProcGlobale();      }
    }


	public static void fWD_mainLoop()
    {
        WDProcExecutorTimer.getInstance().initExecAutoProcedure_GEN("MainLoop", (int) 0, 20L, 20, (int) 0) ;
    }


	private static final GWDCPCOL_GlobalProcedures ms_instance = new GWDCPCOL_GlobalProcedures();
}
