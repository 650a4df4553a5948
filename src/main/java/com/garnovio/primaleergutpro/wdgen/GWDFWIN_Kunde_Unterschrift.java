/*
 * Provides a customer signature window for a delivery journal header, a return header, or both,
 * each identified by a GUID passed when the window opens. init loads the stored signature into
 * IMG_BILD, lists the article description and quantity of every journal line of the given headers
 * in TABLE_Lieferung, and finally makes IMG_BILD the drawing target. The image's press, move and
 * release handlers share gbPaintStart, gnLastX and gnLastY to draw a stroke as a chain of short
 * line segments. BTN_OK writes the drawing as PNG into each given header's kundeunterschrift field
 * and closes, BTN_DELETE blanks the drawing, BTN_DONTSAVE closes after confirmation, and BTN_FOTO
 * stores a camera photo in the headers' bild field. Photo state lives on the project singleton, so
 * it outlasts this window until BTN_OK resets it.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.api.WDAPICamera;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.IWDConstanteGen;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

/**
 * Window class whose inner classes are its controls; the outer fields hold the stroke state and
 * the two header GUIDs that the control handlers read through GWDFWIN_Kunde_Unterschrift.this.
 */
public class GWDFWIN_Kunde_Unterschrift extends WDFenetre {
   /**
    * True only between a press and a release on IMG_BILD; survolSouris draws nothing while it is
    * false, so moving without a pressed button leaves no mark.
    */
   public WDObjet vWD_gbPaintStart = WDVarNonAllouee.ref;
   /**
    * X of the last drawn point, paired with gnLastY; the value 0 serves as "no previous point",
    * which relacheBoutonGauche sets and survolSouris tests.
    */
   public WDObjet vWD_gnLastX = WDVarNonAllouee.ref;
   public WDObjet vWD_gnLastY = WDVarNonAllouee.ref;
   /**
    * Delivery header GUID from parameter 0; a non-empty value makes init, BTN_FOTO and BTN_OK work
    * on that journalkopf record.
    */
   public WDObjet vWD_sJournalKopfGUIDLieferung = WDVarNonAllouee.ref;
   /**
    * Return header GUID from parameter 1; handled the same way as the delivery GUID, but its table
    * rows are coloured differently in init.
    */
   public WDObjet vWD_sJournalKopfGUIDRetour = WDVarNonAllouee.ref;
   /**
    * Control fields stay unallocated until creerChamps runs, and initialiserObjet expects them to
    * exist, so creerChamps has to come first.
    */
   public GWDBTN_OK mWD_BTN_OK;
   public GWDIMG_BILD mWD_IMG_BILD;
   public GWDBTN_DELETE mWD_BTN_DELETE;
   public GWDBTN_DONTSAVE mWD_BTN_DONTSAVE;
   public GWDTABLE_Lieferung mWD_TABLE_Lieferung;
   public GWDBTN_FOTO mWD_BTN_FOTO;
   public GWDACTB_ActionBar mWD_ACTB_ActionBar;


   /**
    * Only constructs the control objects; their properties and registration happen later in
    * initialiserObjet.
    */
   protected void creerChamps() {
      mWD_BTN_OK = new GWDBTN_OK();
      mWD_IMG_BILD = new GWDIMG_BILD();
      mWD_BTN_DELETE = new GWDBTN_DELETE();
      mWD_BTN_DONTSAVE = new GWDBTN_DONTSAVE();
      mWD_TABLE_Lieferung = new GWDTABLE_Lieferung();
      mWD_BTN_FOTO = new GWDBTN_FOTO();
      mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
   }

   /**
    * Sets the window properties, then initialises each control and registers it by name;
    * terminerInitialisation comes last so that it sees every control already added.
    */
   public void initialiserObjet() {
      super.setQuid(3242947186131480357L);
      super.setChecksum("-605144530");
      super.setNom("WIN_Kunde_Unterschrift");
      super.setType(1);
      super.setBulle(WDChaineMultilangue.getString("", ""));
      super.setMenuContextuelSysteme();
      super.setCurseurSouris(0);
      super.setNote("", WDChaineMultilangue.getString("", ""));
      super.setCouleur(0);
      super.setCouleurFond(16777215);
      super.setPositionInitiale(0, 0);
      // Design size of 589 by 287 matches the control layout: table on the left, image from x 169,
      // and a button row at y 231.
      super.setTailleInitiale(589, 287);
      // Each WDChaineMultilangue.getString call carries one text per language, German first and
      // English second, as in every label of this file.
      super.setTitre(WDChaineMultilangue.getString("Bitte unterschreiben Sie hier", "Customer sign here"));
      super.setTailleMin(-1, -1);
      super.setTailleMax(20000, 20000);
      super.setVisibleInitial(true);
      super.setPositionFenetre(1);
      super.setPersistant(true);
      super.setGFI(true);
      super.setAnimationFenetre(-1);
      super.setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 1);
      super.setCouleurTexteAutomatique(-201326592);
      super.setCouleurBarreSysteme(-16777215);
      // The window's own activerEcoute below is empty, so the window listens to no events itself;
      // only the controls do.
      this.activerEcoute();
      // Each control is initialised before it is added; the string passed to ajouter is the name
      // other code uses to find the control.
      this.mWD_BTN_OK.initialiserObjet();
      super.ajouter("BTN_OK", this.mWD_BTN_OK);
      this.mWD_IMG_BILD.initialiserObjet();
      super.ajouter("IMG_BILD", this.mWD_IMG_BILD);
      this.mWD_BTN_DELETE.initialiserObjet();
      super.ajouter("BTN_DELETE", this.mWD_BTN_DELETE);
      this.mWD_BTN_DONTSAVE.initialiserObjet();
      super.ajouter("BTN_DONTSAVE", this.mWD_BTN_DONTSAVE);
      this.mWD_TABLE_Lieferung.initialiserObjet();
      super.ajouter("TABLE_Lieferung", this.mWD_TABLE_Lieferung);
      this.mWD_BTN_FOTO.initialiserObjet();
      super.ajouter("BTN_FOTO", this.mWD_BTN_FOTO);
      this.mWD_ACTB_ActionBar.initialiserObjet();
      // The action bar is attached through ajouterActionBar rather than ajouter, so it is not
      // listed among the named controls.
      super.ajouterActionBar(this.mWD_ACTB_ActionBar);
      // Completes the set-up after all seven controls are in place; calling it earlier would leave
      // later controls out.
      super.terminerInitialisation();
   }

   /**
    * This and the following getters return fixed settings that the framework queries; each one
    * always returns the same constant.
    */
   public int getModeActionBar() {
      return 1;
   }

   public int getModeBarreSysteme() {
      return 1;
   }

   public int getModeContexteHF() {
      return 1;
   }

   /**
    * Template name used by the framework for styling; it matches the template folder in the image
    * paths used by the controls.
    */
   public String getNomGabarit() {
      return "210 MATERIAL DESIGN BLUE#WM";
   }

   public boolean isAvecAscenseurAuto() {
      return false;
   }

   public boolean isAvecBarreDeTitre() {
      return true;
   }

   public boolean isGabaritSombre() {
      return false;
   }

   public boolean isIgnoreModeNuit() {
      return false;
   }

   public boolean isMasquageAutomatiqueActionBar() {
      return false;
   }

   /**
    * Reports the window as maximised, so the design size above acts only as a starting layout that
    * the anchoring settings stretch.
    */
   public boolean isMaximisee() {
      return true;
   }

   public boolean isUniteAffichageLogique() {
      return false;
   }

   /**
    * Window parameters are positional. tabParametres[0] is the delivery head GUID and
    * tabParametres[1] is the return head GUID, so swapping them at the caller swaps their
    * meaning. A parameter that is not passed leaves its field null, not an empty string.
    */
   public void declarerGlobale(WDObjet[] tabParametres) {
      int nParam = 0;
      // The parameter list is handed to the base class with the counts 2 and 2 before the fields
      // are filled from it.
      super.declarerGlobale(tabParametres, 2, 2);
      // A null array is treated like an empty one: nParam stays 0 and both GUID fields end up
      // null.
      if (tabParametres != null) {
         nParam = tabParametres.length;
      }

      // Example: one parameter passed gives nParam 1, so the delivery GUID is set and the return
      // GUID becomes null.
      if (nParam > 0) {
         this.vWD_sJournalKopfGUIDLieferung = tabParametres[0];
      } else {
         this.vWD_sJournalKopfGUIDLieferung = null;
      }

      // Each variable is registered after it is assigned, so the registered object is the passed
      // parameter itself (or null).
      super.ajouterVariableGlobale("sJournalKopfGUIDLieferung", this.vWD_sJournalKopfGUIDLieferung);
      if (1 < nParam) {
         this.vWD_sJournalKopfGUIDRetour = tabParametres[1];
      } else {
         this.vWD_sJournalKopfGUIDRetour = null;
      }

      super.ajouterVariableGlobale("sJournalKopfGUIDRetour", this.vWD_sJournalKopfGUIDRetour);
      // Stroke state is created afresh each time the window's globals are declared, so no stroke
      // carries over from an earlier opening.
      this.vWD_gbPaintStart = new WDBooleen();
      super.ajouterVariableGlobale("gbPaintStart", this.vWD_gbPaintStart);
      this.vWD_gnLastX = new WDEntier4();
      super.ajouterVariableGlobale("gnLastX", this.vWD_gnLastX);
      this.vWD_gnLastY = new WDEntier4();
      super.ajouterVariableGlobale("gnLastY", this.vWD_gnLastY);
   }

   /**
    * Runs after the globals are declared, so both GUID fields are already filled from the
    * parameters when it reads them.
    */
   public void init() {
      super.init();
      // Holds the index returned by tableAjouteLigne so that the two column cells of the new row
      // can be filled.
      WDObjet vWD_nZeile = new WDEntier4();
      // The delivery block runs only for a non-empty delivery GUID; with an empty string it is
      // skipped entirely.
      if (this.vWD_sJournalKopfGUIDLieferung.opDiff("")) {
         // Looks up the journal header by its GUID key; hTrouve then tells whether that exact
         // record was found.
         WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"), WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfguid"), this.vWD_sJournalKopfGUIDLieferung, 524288L);
         if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")).getBoolean()) {
            WDAPIDialogue.erreur("Diese Journalnummer ist nicht vorhanden");
            // Shows the error and asks the window to close, yet the code below continues and still
            // filters the journal lines for this GUID.
            WDAPIFenetre.ferme();
         } else {
            // Loads the signature stored earlier into the image control, so a header that was
            // already signed shows its old signature for editing.
            this.mWD_IMG_BILD.setValeur(WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("kundeunterschrift"));
         }

         // Limits journalzeilen to keys running from the GUID plus the lowest character to the
         // GUID plus the highest, so only lines whose composite key starts with this header's GUID
         // are read.
         WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"), WDAPIHF.getRubriqueSansCasseNiAccent("journalzeilenkey"), WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"), WDAPIHF.getRubriqueSansCasseNiAccent("journalzeilenkey"), new String[]{this.vWD_sJournalKopfGUIDLieferung.getString(), IWDConstanteGen.WL_CARACT_MIN.getString()}), WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"), WDAPIHF.getRubriqueSansCasseNiAccent("journalzeilenkey"), new String[]{this.vWD_sJournalKopfGUIDLieferung.getString(), IWDConstanteGen.WL_CARACT_MAX.getString()}));

         // Walks the filtered lines in key order until hEnDehors reports the end; with no matching
         // lines the body never runs.
         for(WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"), WDAPIHF.getRubriqueSansCasseNiAccent("journalzeilenkey")); !WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen")).getBoolean(); WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"), WDAPIHF.getRubriqueSansCasseNiAccent("journalzeilenkey"))) {
            // Looks up each line's article by artikelnr to get its description.
            WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("artikel"), WDAPIHF.getRubriqueSansCasseNiAccent("artikelnr"), WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("artikelnr"), 524288L);
            // A line whose article is not found is skipped, so the table can hold fewer rows than
            // the header has lines.
            if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("artikel")).getBoolean()) {
               // Adds an empty row and keeps its index; the next two lines fill that row by column
               // name.
               vWD_nZeile.setValeur(WDAPITable.tableAjouteLigne(this.mWD_TABLE_Lieferung));
               this.mWD_TABLE_Lieferung.get(vWD_nZeile).get("COL_NoName1").setValeur(WDAPIHF.getFichierSansCasseNiAccent("artikel").getRubriqueSansCasseNiAccent("bezeichnung"));
               // Quantity comes from the journal line itself, not from the article record.
               this.mWD_TABLE_Lieferung.get(vWD_nZeile).get("COL_NoName2").setValeur(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("menge"));
            }
         }

         // Lifts the filter so that later reads of journalzeilen, here or elsewhere, see every
         // record again.
         WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
      }

      // The return block mirrors the delivery block; when both GUIDs are given, delivery rows come
      // first and return rows follow in the same table.
      if (this.vWD_sJournalKopfGUIDRetour.opDiff("")) {
         WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"), WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfguid"), this.vWD_sJournalKopfGUIDRetour, 524288L);
         if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")).getBoolean()) {
            WDAPIDialogue.erreur("Diese Journalnummer ist nicht vorhanden");
            WDAPIFenetre.ferme();
         } else {
            // Runs after the delivery load, so when both headers are found the return header's
            // stored signature is the one shown.
            this.mWD_IMG_BILD.setValeur(WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("kundeunterschrift"));
         }

         // Same key range filter as above, bounded by the return GUID instead.
         WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"), WDAPIHF.getRubriqueSansCasseNiAccent("journalzeilenkey"), WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"), WDAPIHF.getRubriqueSansCasseNiAccent("journalzeilenkey"), new String[]{this.vWD_sJournalKopfGUIDRetour.getString(), IWDConstanteGen.WL_CARACT_MIN.getString()}), WDAPIHF.hConstruitValCle(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"), WDAPIHF.getRubriqueSansCasseNiAccent("journalzeilenkey"), new String[]{this.vWD_sJournalKopfGUIDRetour.getString(), IWDConstanteGen.WL_CARACT_MAX.getString()}));

         for(WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"), WDAPIHF.getRubriqueSansCasseNiAccent("journalzeilenkey")); !WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen")).getBoolean(); WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"), WDAPIHF.getRubriqueSansCasseNiAccent("journalzeilenkey"))) {
            WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("artikel"), WDAPIHF.getRubriqueSansCasseNiAccent("artikelnr"), WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("artikelnr"), 524288L);
            if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("artikel")).getBoolean()) {
               vWD_nZeile.setValeur(WDAPITable.tableAjouteLigne(this.mWD_TABLE_Lieferung));
               this.mWD_TABLE_Lieferung.get(vWD_nZeile).get("COL_NoName1").setValeur(WDAPIHF.getFichierSansCasseNiAccent("artikel").getRubriqueSansCasseNiAccent("bezeichnung"));
               this.mWD_TABLE_Lieferung.get(vWD_nZeile).get("COL_NoName2").setValeur(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen").getRubriqueSansCasseNiAccent("menge"));
               // Only return rows get colour property 128, which sets them apart from the delivery
               // rows that keep the table's default colours.
               this.mWD_TABLE_Lieferung.get(vWD_nZeile).setProp(EWDPropriete.PROP_COULEUR, 128);
            }
         }

         WDAPIHF.hDesactiveFiltre(WDAPIHF.getFichierSansCasseNiAccent("journalzeilen"));
      }

      // Makes IMG_BILD the current drawing target; the dLigne calls in the image handlers pass no
      // control and depend on this having run.
      WDAPIDessin.dDebutDessin(this.mWD_IMG_BILD, 1);
   }

   /**
    * Empty, so the window itself registers no event listeners.
    */
   public void activerEcoute() {
   }

   /**
    * Project and element set are the same singleton, which also holds the photo and pen variables
    * read by the controls.
    */
   public WDProjet getProjet() {
      return GWDPprimaLeergutPro.getInstance();
   }

   public IWDEnsembleElement getEnsemble() {
      return GWDPprimaLeergutPro.getInstance();
   }

   /**
    * Activity wrapper that displays the window instance held on the project singleton.
    */
   public static class WDActiviteFenetre extends WDActivite {
      protected WDFenetre getFenetre() {
         return GWDPprimaLeergutPro.getInstance().mWD_WIN_Kunde_Unterschrift;
      }
   }

   /**
    * Action bar with only the left button enabled; it has no handlers of its own in this class.
    */
   class GWDACTB_ActionBar extends WDActionBar {
      public void initialiserObjet() {
         super.initialiserObjet();
         // Every control links itself to this window first, before any other property is set.
         this.setFenetre(GWDFWIN_Kunde_Unterschrift.this.getWDFenetreThis());
         this.setNom("ACTB_ActionBar");
         this.setNote("", WDChaineMultilangue.getString("", ""));
         this.setParamBoutonGauche(true, 1, WDChaineMultilangue.getString("", ""), WDChaineMultilangue.getString("", ""));
         this.setParamBoutonDroit(false, 0, WDChaineMultilangue.getString("", ""), WDChaineMultilangue.getString("", ""));
         this.setStyleActionBar(16777215, 15963681, true);
         this.setImageFond(WDChaineMultilangue.getString("", ""));
         this.setStyleBarreNavigation(-16777215, 8421504);
         this.terminerInitialisation();
      }
   }

   /**
    * Button that captures a photo with the camera and stores it on the journal headers.
    */
   class GWDBTN_FOTO extends WDBouton {
      /**
       * Enables click listening so that clicks reach clicSurBoutonGauche.
       */
      public void activerEcoute() {
         this.activerEcouteurClic();
      }

      public void initialiserObjet() {
         super.initialiserObjet();
         this.setFenetre(GWDFWIN_Kunde_Unterschrift.this.getWDFenetreThis());
         this.setQuid(2330419993413948142L);
         this.setChecksum("759130801");
         this.setNom("BTN_FOTO");
         this.setType(4);
         this.setBulle(WDChaineMultilangue.getString("", ""));
         this.setLibelle(WDChaineMultilangue.getString("Foto", "Image"));
         this.setMenuContextuelSysteme();
         this.setNote("", WDChaineMultilangue.getString("", ""));
         this.setCurseurSouris(0);
         this.setNavigable(true);
         this.setEtatInitial(0);
         this.setPositionInitiale(340, 231);
         this.setTailleInitiale(76, 48);
         this.setPlan(0);
         this.setImageEtat(5);
         this.setImageFondEtat(5);
         this.setTailleMin(0, 0);
         this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         this.setVisibleInitial(true);
         this.setAltitude(6);
         this.setAncrageInitial(5, 500, 1000, 1000, 1000, 0);
         this.setNumTab(4);
         this.setLettreAppel(65535);
         this.setTypeBouton(0);
         this.setTypeActionPredefinie(0);
         this.setBoutonOnOff(false);
         this.setTauxParallaxe(0, 0);
         this.setLibelleVAlign(1);
         this.setLibelleHAlign(4);
         this.setPresenceLibelle(true);
         this.setImage(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\image.png?E5", "D:\\WdMobile25\\primaLeergutPro\\image.png?E5"), 0, 1, 5, null, null, null);
         this.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.0D, 1), 0, 2236962);
         this.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.0D, 1), 0, 2236962);
         this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.0D, 1), 0, 2236962);
         this.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 2.0D, 2.0D, 1, 1));
         this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 2.0D, 2.0D, 1, 1));
         this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 2.0D, 2.0D, 1, 1));
         this.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
         this.setImageFond(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Menu@dpi160.png?E5_3NP_10_10_10_10", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Menu@dpi160.png?E5_3NP_10_10_10_10"), 1, 0, 1, 1);
         // Listeners are switched on after all properties are set and before the set-up is
         // completed, the same order used by every control in this window.
         this.activerEcoute();
         this.terminerInitialisation();
      }

      /**
       * Photo flow: confirm a retake if needed, capture, remember the file on the project,
       * optionally show it as the signature, then write it to each given header.
       */
      public void clicSurBoutonGauche() {
         super.clicSurBoutonGauche();
         // Receives the path of the captured file; it stays empty when nothing comes back from the
         // camera.
         WDObjet vWD_sFotoDatei = new WDChaineU();
         // When a photo was already taken, any answer other than yes (1) keeps the old photo and
         // skips everything below; with no earlier photo, capture runs without a question.
         if (GWDPprimaLeergutPro.getInstance().vWD_gbFotoGeschossen.getBoolean() && WDAPIDialogue.ouiNon("Sie haben bereits ein Foto aufgenommen, wollen Sie ein neues Foto machen? (das Alte wird dann überschrieben!!)").opDiff(1)) {
            // keep the photo already taken
         } else {
            // Starts the camera application and takes the returned file path.
            vWD_sFotoDatei.setValeur(WDAPICamera.videoLanceAppli(2));
            // Both conditions have to hold for the capture to count: the file must exist and the
            // path must not be empty.
            if (WDAPIFichier.fFichierExiste(vWD_sFotoDatei.getString()).getBoolean() & vWD_sFotoDatei.opDiff("")) {
               // Records on the project that a photo exists and which file it is; BTN_OK later
               // resets both.
               GWDPprimaLeergutPro.getInstance().vWD_gbFotoGeschossen.setValeur(true);
               GWDPprimaLeergutPro.getInstance().vWD_gsFotoName.setValeur(vWD_sFotoDatei);
               // Only a yes answer replaces the image control's content with the photo, and that
               // content is what BTN_OK saves as the signature.
               if (WDAPIDialogue.ouiNon("Wollen Sie das Bild als Unterschriftsbild vewenden").opEgal(1, 0)) {
                  GWDFWIN_Kunde_Unterschrift.this.mWD_IMG_BILD.setValeur(vWD_sFotoDatei);
               }
            }

            // Tests the project-wide flag rather than this capture's result, so when an earlier
            // photo exists and the camera returns no file, the earlier gsFotoName is written
            // again.
            if (GWDPprimaLeergutPro.getInstance().vWD_gbFotoGeschossen.getBoolean()) {
               // Each given header gets the photo, delivery first and then return, with the same
               // search-then-update steps for each.
               if (GWDFWIN_Kunde_Unterschrift.this.vWD_sJournalKopfGUIDLieferung.opDiff("")) {
                  WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"), WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfguid"), GWDFWIN_Kunde_Unterschrift.this.vWD_sJournalKopfGUIDLieferung, 524288L);
                  if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")).getBoolean()) {
                     // Loads the image from the file named in gsFotoName and assigns it to the
                     // header's bild field in the current record buffer.
                     WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("bild").setValeur(WDAPIDessin.dChargeImage(GWDPprimaLeergutPro.getInstance().vWD_gsFotoName, 0));
                     // Writes the current record, which is the header just found, so the search
                     // has to come right before this.
                     WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
                  }
               }

               // Return header handled like the delivery header; a header that is not found is
               // skipped silently here, unlike in init.
               if (GWDFWIN_Kunde_Unterschrift.this.vWD_sJournalKopfGUIDRetour.opDiff("")) {
                  WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"), WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfguid"), GWDFWIN_Kunde_Unterschrift.this.vWD_sJournalKopfGUIDRetour, 524288L);
                  if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")).getBoolean()) {
                     WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("bild").setValeur(WDAPIDessin.dChargeImage(GWDPprimaLeergutPro.getInstance().vWD_gsFotoName, 0));
                     WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
                  }
               }
            }

         }
      }
   }

   /**
    * Read-only list of the journal lines, filled only by init; each row holds an article
    * description and a quantity.
    */
   class GWDTABLE_Lieferung extends WDTable {
      public GWDCOL_NoName1 mWD_COL_NoName1 = new GWDCOL_NoName1();
      public GWDCOL_NoName2 mWD_COL_NoName2 = new GWDCOL_NoName2();


      /**
       * Always returns 0 and the next method always returns null, so no header identifiers or
       * labels are looked up by code.
       */
      protected final int getIdEnteteAt(int pColonne, int pFusionnee) {
         return 0;
      }

      protected final String getLibelleEnteteFromId(int pCodeEntete) {
         return null;
      }

      /**
       * Columns are added under the names that init uses in get("COL_NoName1") and
       * get("COL_NoName2"); renaming one here breaks those lookups.
       */
      public void initialiserSousObjets() {
         super.initialiserSousObjets();
         super.ajouterColonne("COL_NoName1", this.mWD_COL_NoName1);
         super.ajouterColonne("COL_NoName2", this.mWD_COL_NoName2);
         // Columns are initialised after they are added to the table.
         this.mWD_COL_NoName1.initialiserObjet();
         this.mWD_COL_NoName2.initialiserObjet();
      }

      public void activerEcoute() {
      }

      /**
       * Table set-up; sub-objects are created only after the table's own properties and listeners
       * are set.
       */
      public void initialiserObjet() {
         super.initialiserObjet();
         this.setFenetre(GWDFWIN_Kunde_Unterschrift.this.getWDFenetreThis());
         this.setQuid(3243251019443621875L);
         this.setChecksum("-1872840807");
         this.setNom("TABLE_Lieferung");
         this.setType(9);
         this.setBulle(WDChaineMultilangue.getString("", ""));
         this.setLibelle(WDChaineMultilangue.getString("Lieferung", "Delivery"));
         this.setMenuContextuelSysteme();
         this.setNote("", WDChaineMultilangue.getString("", ""));
         this.setCurseurSouris(0);
         this.setNavigable(true);
         this.setEtatInitial(5);
         this.setPositionInitiale(0, 0);
         this.setTailleInitiale(163, 223);
         this.setValeurInitiale("");
         this.setPlan(0);
         this.setTailleMin(0, 0);
         this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         this.setVisibleInitial(true);
         this.setAltitude(5);
         this.setTailleCellule(22, 3, 3, 3, 3, 0);
         this.setAncrageInitial(2, 1000, 1000, 1000, 1000, 0);
         this.setNumTab(1);
         this.setModeAscenseur(1, 1);
         this.setModeSelection(99);
         this.setSaisieEnCascade(false);
         this.setLettreAppel(65535);
         this.setNumColonneAncree(1);
         this.setEnregistrementSortieLigne(true);
         this.setPersistant(true);
         this.setTauxParallaxe(0, 0);
         this.setPresenceLibelle(false);
         this.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0D, 0), -1, 0, 2236962);
         this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0D, 2.0D, 1, 1), 0, 0, 0, 0);
         this.setStyleSeparateurVerticaux(false, 14803425);
         this.setStyleSeparateurHorizontaux(0, 14803425);
         this.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 14803425, 6381921, 15790320, 2.0D, 2.0D, 1, 1));
         this.setDessinerLigneVide(true);
         this.setCouleursLigne(2236962, 15790320, 2236962, 16777215);
         this.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8.0D, 0));
         this.setStyleEnteteColonne(14, 0, WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, 15963681, 2.0D, 2.0D, 1, 1), creerPolice_GEN("Roboto", -7.0D, 1), 16777215);
         this.setStyleIconeTri(true, "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Table_ColPict@dpi160.png", 0, 0, 0, 0, 0, 1, 1);
         this.setCadreFondLigne(WDCadreFactory.creerCadre_GEN("", new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[]{4, 4, 4, 4}, -1, 0, 5));
         this.setPoliceColonne(creerPolice_GEN("Roboto", -8.0D, 0));
         this.setScrollRapideTable(false, null);
         this.setBtnEnrouleDeroule(true);
         this.setSwipe(0);
         this.setNbMaxLignes(0);
         this.setImagePlusMoins("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_4O");
         this.setMargeInterneEnteteColonne(0, 0, 0, 0);
         this.activerEcoute();
         // The columns must be in place before terminerInitialisation completes the table.
         this.initialiserSousObjets();
         this.terminerInitialisation();
      }

      /**
       * Quantity column, filled from journalzeilen.menge by init.
       */
      class GWDCOL_NoName2 extends WDColonneTexteSimple {
         /**
          * Holds the input settings of the column's cells; called from initialiserObjet just
          * before the column is completed.
          */
         protected void initChampAssocie() {
            this.setCadrageHorizontal(2);
            this.setCadrageVertical(1);
            this.setMotDePasse(false);
            this.setTaille(0);
            this.setEffacementAutomatique(true);
            this.setFinSaisieAutomatique(false);
            this.setTypeSaisie(1);
            // Input mask "99999" allows at most five digits in a cell of this column.
            this.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("99999", "99999")));
            this.setEllipse(0);
            this.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
            // A quantity of 0 is shown as an empty cell instead of "0".
            this.setMiseABlancSiZero(true);
            this.setVerifieOrthographe(false);
         }

         /**
          * Column set-up: 55 wide, not sortable, not movable, titled Menge or Amount by language.
          */
         public void initialiserObjet() {
            super.initialiserObjet();
            this.setFenetre(GWDFWIN_Kunde_Unterschrift.this.getWDFenetreThis());
            this.setQuid(3243251019443949586L);
            this.setNom("COL_NoName2");
            this.setType(20004);
            this.setBulle(WDChaineMultilangue.getString("", ""));
            this.setMenuContextuelSysteme();
            this.setNote("", WDChaineMultilangue.getString("", ""));
            this.setCurseurSouris(0);
            this.setEtatInitial(0);
            this.setLargeurInitiale(55);
            this.setTitre(WDChaineMultilangue.getString("Menge", "Amount"));
            this.setLargeurMin(14);
            this.setVisibleInitial(true);
            this.setTriable(false);
            this.setDeplacable(false);
            this.setTauxAncrageLargeur(0);
            this.setAjustable(false);
            this.setAvecRecherche(false);
            this.setDessinBandeauSelection(true);
            this.initChampAssocie();
            this.terminerInitialisation();
         }
      }

      /**
       * Article column, filled from artikel.bezeichnung by init.
       */
      class GWDCOL_NoName1 extends WDColonneTexteSimple {
         protected void initChampAssocie() {
            this.setCadrageHorizontal(0);
            this.setCadrageVertical(1);
            this.setMotDePasse(false);
            this.setTaille(0);
            this.setEffacementAutomatique(true);
            this.setFinSaisieAutomatique(false);
            // Text input type, unlike the numeric type 1 of the quantity column.
            this.setTypeSaisie(0);
            this.setMasqueSaisie(new WDChaineU(WDChaineMultilangue.getString("0", "0")));
            this.setEllipse(0);
            this.setMasqueAffichage(new WDChaineU(WDChaineMultilangue.getString("", "")));
            // Unlike the quantity column, a zero value here is shown rather than blanked.
            this.setMiseABlancSiZero(false);
            this.setVerifieOrthographe(true);
         }

         /**
          * Column set-up: 102 wide, titled Artikel or Product, otherwise the same settings as the
          * quantity column.
          */
         public void initialiserObjet() {
            super.initialiserObjet();
            this.setFenetre(GWDFWIN_Kunde_Unterschrift.this.getWDFenetreThis());
            this.setQuid(3243251019443818499L);
            this.setNom("COL_NoName1");
            this.setType(20001);
            this.setBulle(WDChaineMultilangue.getString("", ""));
            this.setMenuContextuelSysteme();
            this.setNote("", WDChaineMultilangue.getString("", ""));
            this.setCurseurSouris(0);
            this.setEtatInitial(0);
            this.setLargeurInitiale(102);
            this.setTitre(WDChaineMultilangue.getString("Artikel", "Product"));
            this.setLargeurMin(14);
            this.setVisibleInitial(true);
            this.setTriable(false);
            this.setDeplacable(false);
            this.setTauxAncrageLargeur(0);
            this.setAjustable(false);
            this.setAvecRecherche(false);
            this.setDessinBandeauSelection(true);
            this.initChampAssocie();
            this.terminerInitialisation();
         }
      }
   }

   /**
    * Button that leaves the window without saving the drawing.
    */
   class GWDBTN_DONTSAVE extends WDBouton {
      public void activerEcoute() {
         this.activerEcouteurClic();
      }

      public void initialiserObjet() {
         super.initialiserObjet();
         this.setFenetre(GWDFWIN_Kunde_Unterschrift.this.getWDFenetreThis());
         this.setQuid(3243250486852349647L);
         this.setChecksum("-1888170735");
         this.setNom("BTN_DONTSAVE");
         this.setType(4);
         this.setBulle(WDChaineMultilangue.getString("", ""));
         this.setLibelle(WDChaineMultilangue.getString("Nicht speichern", "Do not save"));
         this.setMenuContextuelSysteme();
         this.setNote("", WDChaineMultilangue.getString("", ""));
         this.setCurseurSouris(0);
         this.setNavigable(true);
         this.setEtatInitial(0);
         this.setPositionInitiale(176, 231);
         this.setTailleInitiale(160, 48);
         this.setPlan(0);
         this.setImageEtat(1);
         this.setImageFondEtat(1);
         this.setTailleMin(0, 0);
         this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         this.setVisibleInitial(true);
         this.setAltitude(4);
         this.setAncrageInitial(1, 1000, 1000, 1000, 1000, 0);
         this.setNumTab(3);
         this.setLettreAppel(65535);
         this.setTypeBouton(0);
         this.setTypeActionPredefinie(0);
         this.setBoutonOnOff(false);
         this.setTauxParallaxe(0, 0);
         this.setLibelleVAlign(1);
         this.setLibelleHAlign(5);
         this.setPresenceLibelle(true);
         this.setImage(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Cancel_16_5@dpi160.png", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Cancel_16_5@dpi160.png"), 0, 2, 1, null, null, null);
         this.setStyleLibelleRepos(0, creerPolice_GEN("MS Shell Dlg", -8.0D, 0), 0, 2236962);
         this.setStyleLibelleSurvol(8421504, creerPolice_GEN("MS Shell Dlg", -8.0D, 0), 0, 2236962);
         this.setStyleLibelleEnfonce(0, creerPolice_GEN("MS Shell Dlg", -8.0D, 0), 0, 2236962);
         this.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 0, 0, 4243711, 2.0D, 2.0D, 1, 1));
         this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 0, 0, 4243711, 2.0D, 2.0D, 1, 1));
         this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 0, 0, 4243711, 2.0D, 2.0D, 1, 1));
         this.setImageFond(WDChaineMultilangue.getString("", ""), 1, 0, 2, 1);
         this.activerEcoute();
         this.terminerInitialisation();
      }

      /**
       * Closes only on a yes answer; any other answer leaves the window open with the drawing as
       * it is.
       */
      public void clicSurBoutonGauche() {
         super.clicSurBoutonGauche();
         if (WDAPIDialogue.ouiNon("Wollen Sie das Bild wirklich nicht speichern?").opEgal(1, 0)) {
            // Closes without touching journalkopf and, unlike BTN_OK, leaves gbFotoGeschossen and
            // gsFotoName as they are, so BTN_FOTO still sees the earlier photo the next time.
            WDAPIFenetre.ferme();
         }

      }
   }

   /**
    * Button that blanks the drawing area of IMG_BILD.
    */
   class GWDBTN_DELETE extends WDBouton {
      public void activerEcoute() {
         this.activerEcouteurClic();
      }

      public void initialiserObjet() {
         super.initialiserObjet();
         this.setFenetre(GWDFWIN_Kunde_Unterschrift.this.getWDFenetreThis());
         this.setQuid(3242950617843392917L);
         this.setChecksum("-575557860");
         this.setNom("BTN_DELETE");
         this.setType(4);
         this.setBulle(WDChaineMultilangue.getString("", ""));
         this.setLibelle(WDChaineMultilangue.getString("Löschen", "Delete"));
         this.setMenuContextuelSysteme();
         this.setNote("", WDChaineMultilangue.getString("", ""));
         this.setCurseurSouris(0);
         this.setNavigable(true);
         this.setEtatInitial(0);
         this.setPositionInitiale(8, 231);
         this.setTailleInitiale(160, 48);
         this.setPlan(0);
         this.setImageEtat(1);
         this.setImageFondEtat(5);
         this.setTailleMin(0, 0);
         this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         this.setVisibleInitial(true);
         this.setAltitude(3);
         this.setAncrageInitial(1, 1000, 1000, 1000, 1000, 0);
         this.setNumTab(2);
         this.setLettreAppel(65535);
         this.setTypeBouton(2);
         this.setTypeActionPredefinie(0);
         this.setBoutonOnOff(false);
         this.setTauxParallaxe(0, 0);
         this.setLibelleVAlign(1);
         this.setLibelleHAlign(5);
         this.setPresenceLibelle(true);
         this.setImage(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Delete_16_5@dpi160.png", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Delete_16_5@dpi160.png"), 0, 1, 1, null, null, null);
         this.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.0D, 0), 0, 2236962);
         this.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.0D, 0), 0, 2236962);
         this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.0D, 0), 0, 2236962);
         this.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 2.0D, 2.0D, 1, 1));
         this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15255216, 2.0D, 2.0D, 1, 1));
         this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 14869218, 2.0D, 2.0D, 1, 1));
         this.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 8, 8, 8, 8);
         this.setImageFond(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Cancel@dpi160.png?E5_3NP_8_8_8_8", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Cancel@dpi160.png?E5_3NP_8_8_8_8"), 1, 0, 1, 1);
         this.activerEcoute();
         this.terminerInitialisation();
      }

      /**
       * Only the on-screen image changes here; nothing is written to journalkopf until BTN_OK
       * saves.
       */
      public void clicSurBoutonGauche() {
         super.clicSurBoutonGauche();
         if (WDAPIDialogue.ouiNon("Wollen Sie wirklich das Bild löschen?").opEgal(1, 0)) {
            // Fills a rectangle from 0,0 to the control's current width and height with fill value
            // 16777215, covering the whole drawing area; the same value is passed to
            // dSauveImagePNG in BTN_OK.
            WDAPIDessin.dRectangle(GWDFWIN_Kunde_Unterschrift.this.mWD_IMG_BILD, 0, 0, GWDFWIN_Kunde_Unterschrift.this.mWD_IMG_BILD.getProp(EWDPropriete.PROP_LARGEUR).getInt(), GWDFWIN_Kunde_Unterschrift.this.mWD_IMG_BILD.getProp(EWDPropriete.PROP_HAUTEUR).getInt(), new WDEntier4(16777215));
         }

      }
   }

   /**
    * Drawing surface: shows the stored signature or a photo and records strokes through its mouse
    * handlers.
    */
   class GWDIMG_BILD extends WDChampImage {
      /**
       * Enables both click and movement listening; the press and release handlers need the first
       * and survolSouris needs the second.
       */
      public void activerEcoute() {
         this.activerEcouteurClic();
         this.activerEcouteurMouvement();
      }

      public void initialiserObjet() {
         super.initialiserObjet();
         this.setFenetre(GWDFWIN_Kunde_Unterschrift.this.getWDFenetreThis());
         this.setQuid(3242947516850724243L);
         this.setChecksum("-601837720");
         this.setNom("IMG_BILD");
         this.setType(30001);
         this.setBulle(WDChaineMultilangue.getString("", ""));
         this.setLibelle(WDChaineMultilangue.getString("", ""));
         this.setMenuContextuelSysteme();
         this.setNote("", WDChaineMultilangue.getString("", ""));
         this.setCurseurSouris(0);
         this.setNavigable(false);
         this.setEtatInitial(0);
         this.setPositionInitiale(169, 8);
         // Sits right of the table, from x 169, and spans 412 by 217 above the button row.
         this.setTailleInitiale(412, 217);
         this.setValeurInitiale(WDChaineMultilangue.getString("", ""));
         this.setPlan(0);
         this.setTailleMin(0, 0);
         this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         this.setVisibleInitial(true);
         this.setAltitude(2);
         this.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
         this.setTransparence(1);
         this.setParamImage(2097158, 0, true, 100);
         this.setSymetrie(0);
         this.setZoneClicage(true);
         this.setPCodeMultitouch(false);
         this.setChargementEnTacheDeFond(false);
         this.setOrientationExif(false);
         this.setParamAnimation(1, 1, false, 300, true, false);
         this.setAnimationInitiale(false);
         this.setTauxParallaxe(0, 0);
         this.setPresenceLibelle(false);
         this.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0D, 0), -1, 0, 2236962);
         this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 0, 0, -1, 2.0D, 2.0D, 1, 1), 0, 0, 0, 0);
         // Listeners are switched on last, just before the set-up is completed.
         this.activerEcoute();
         this.terminerInitialisation();
      }

      /**
       * Starts a stroke. Example: a press at (50,40) marks a dot at (50,40), sets gnLastX 50,
       * gnLastY 40 and gbPaintStart true.
       */
      public void appuiSurBoutonGauche() {
         super.appuiSurBoutonGauche();
         // The start and end are both read from the current mouse position, so this line has zero
         // length. It only marks a dot where the press happened.
         // Pen colour and width come from the project-wide gnStrichFarbe and gnStrichStaerke, so
         // every stroke in this window uses the pen settings held there.
         WDAPIDessin.dLigne(WDAPIDivers.sourisPosX(), WDAPIDivers.sourisPosY().getInt(), WDAPIDivers.sourisPosX().getInt(), WDAPIDivers.sourisPosY().getInt(), GWDPprimaLeergutPro.getInstance().vWD_gnStrichFarbe, GWDPprimaLeergutPro.getInstance().vWD_gnStrichStaerke);
         // Stores the press point so that the first move draws from here.
         GWDFWIN_Kunde_Unterschrift.this.vWD_gnLastX.setValeur(WDAPIDivers.sourisPosX());
         GWDFWIN_Kunde_Unterschrift.this.vWD_gnLastY.setValeur(WDAPIDivers.sourisPosY());
         GWDFWIN_Kunde_Unterschrift.this.vWD_gbPaintStart.setValeur(true);
         // Yields to the runtime so pending events and display updates are processed between mouse
         // events.
         WDAPIVM.multitache(new WDEntier4(-1));
      }

      /**
       * Ends a stroke; the reset to 0 means the next move without a press draws nothing.
       */
      public void relacheBoutonGauche() {
         super.relacheBoutonGauche();
         GWDFWIN_Kunde_Unterschrift.this.vWD_gbPaintStart.setValeur(false);
         // Resetting both coordinates to 0 also ensures the next stroke cannot join onto this one,
         // because a new press sets them again first.
         GWDFWIN_Kunde_Unterschrift.this.vWD_gnLastX.setValeur(0);
         GWDFWIN_Kunde_Unterschrift.this.vWD_gnLastY.setValeur(0);
         WDAPIVM.multitache(new WDEntier4(-1));
      }

      /**
       * Extends the current stroke. Example: last point (50,40), mouse now at (55,42) draws 50,40
       * to 55,42 and stores (55,42) as the new last point.
       */
      public void survolSouris() {
         super.survolSouris();
         // Draws only while a stroke is open and both stored coordinates are non-zero; a press at
         // x 0 or y 0 therefore draws nothing until the next press.
         if (GWDFWIN_Kunde_Unterschrift.this.vWD_gbPaintStart.getBoolean() && (GWDFWIN_Kunde_Unterschrift.this.vWD_gnLastX.opDiff(0) & GWDFWIN_Kunde_Unterschrift.this.vWD_gnLastY.opDiff(0))) {
            // Uses the same project pen colour and width as the dot drawn on press.
            WDAPIDessin.dLigne(GWDFWIN_Kunde_Unterschrift.this.vWD_gnLastX, GWDFWIN_Kunde_Unterschrift.this.vWD_gnLastY.getInt(), WDAPIDivers.sourisPosX().getInt(), WDAPIDivers.sourisPosY().getInt(), GWDPprimaLeergutPro.getInstance().vWD_gnStrichFarbe, GWDPprimaLeergutPro.getInstance().vWD_gnStrichStaerke);
            // The current mouse point becomes the start of the next segment, so consecutive moves
            // form one connected line.
            GWDFWIN_Kunde_Unterschrift.this.vWD_gnLastX.setValeur(WDAPIDivers.sourisPosX());
            GWDFWIN_Kunde_Unterschrift.this.vWD_gnLastY.setValeur(WDAPIDivers.sourisPosY());
            // Yields after each segment, as the press and release handlers do.
            WDAPIVM.multitache(new WDEntier4(-1));
         }

      }
   }

   /**
    * Button that saves the drawing as the customer signature and closes the window.
    */
   class GWDBTN_OK extends WDBouton {
      public void activerEcoute() {
         this.activerEcouteurClic();
      }

      public void initialiserObjet() {
         super.initialiserObjet();
         this.setFenetre(GWDFWIN_Kunde_Unterschrift.this.getWDFenetreThis());
         this.setQuid(3242947435244884858L);
         this.setChecksum("-603300324");
         this.setNom("BTN_OK");
         this.setType(4);
         this.setBulle(WDChaineMultilangue.getString("", ""));
         this.setLibelle(WDChaineMultilangue.getString("OK", "OK"));
         this.setMenuContextuelSysteme();
         this.setNote("", WDChaineMultilangue.getString("", ""));
         this.setCurseurSouris(0);
         this.setNavigable(true);
         this.setEtatInitial(0);
         this.setPositionInitiale(421, 231);
         this.setTailleInitiale(160, 48);
         this.setPlan(0);
         this.setImageEtat(1);
         this.setImageFondEtat(5);
         this.setTailleMin(0, 0);
         this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
         this.setVisibleInitial(true);
         this.setAltitude(1);
         this.setAncrageInitial(5, 1000, 1000, 1000, 1000, 0);
         this.setNumTab(5);
         this.setLettreAppel(65535);
         this.setTypeBouton(0);
         this.setTypeActionPredefinie(0);
         this.setBoutonOnOff(false);
         this.setTauxParallaxe(0, 0);
         this.setLibelleVAlign(1);
         this.setLibelleHAlign(5);
         this.setPresenceLibelle(true);
         this.setImage(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Save_16_5@dpi160.png", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Pict_Save_16_5@dpi160.png"), 0, 1, 1, null, null, null);
         this.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.0D, 0), 0, 2236962);
         this.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.0D, 0), 0, 2236962);
         this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.0D, 0), 0, 2236962);
         this.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 2.0D, 2.0D, 1, 1));
         this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15255216, 2.0D, 2.0D, 1, 1));
         this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 14869218, 2.0D, 2.0D, 1, 1));
         this.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
         this.setImageFond(WDChaineMultilangue.getString("D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", "D:\\WdMobile25\\primaLeergutPro\\Templates\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10"), 1, 0, 1, 1);
         this.activerEcoute();
         this.terminerInitialisation();
      }

      public void clicSurBoutonGauche() {
         super.clicSurBoutonGauche();
         // The signature is saved into each given header, the delivery's and the return's, as
         // init and BTN_FOTO handle both.
         if (GWDFWIN_Kunde_Unterschrift.this.vWD_sJournalKopfGUIDLieferung.opDiff("")) {
            // Each given header is searched, its signature field set and the record written,
            // delivery first and then return.
            WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"), WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfguid"), GWDFWIN_Kunde_Unterschrift.this.vWD_sJournalKopfGUIDLieferung, 524288L);
            // On a missing header the error shows and closing is requested, but the assignment and
            // hModifie below still run against the current journalkopf buffer.
            if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")).getBoolean()) {
               WDAPIDialogue.erreur("Diese Journalnummer ist nicht vorhanden");
               WDAPIFenetre.ferme();
            }

            // Renders IMG_BILD as PNG into memory rather than to a file, with 16777215 passed as
            // the fill value, and puts the bytes into kundeunterschrift.
            WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("kundeunterschrift").setValeur(WDAPIDessin.dSauveImagePNG(GWDFWIN_Kunde_Unterschrift.this.mWD_IMG_BILD, "*EN MEMOIRE*", 16777215));
            // Writes the record found by the search above; it would write a different record if
            // another journalkopf read came in between.
            WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
         }
         // When both GUIDs are given, both headers receive the same signature image.
         if (GWDFWIN_Kunde_Unterschrift.this.vWD_sJournalKopfGUIDRetour.opDiff("")) {
            WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"), WDAPIHF.getRubriqueSansCasseNiAccent("journalkopfguid"), GWDFWIN_Kunde_Unterschrift.this.vWD_sJournalKopfGUIDRetour, 524288L);
            if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("journalkopf")).getBoolean()) {
               WDAPIDialogue.erreur("Diese Journalnummer ist nicht vorhanden");
               WDAPIFenetre.ferme();
            }

            WDAPIHF.getFichierSansCasseNiAccent("journalkopf").getRubriqueSansCasseNiAccent("kundeunterschrift").setValeur(WDAPIDessin.dSauveImagePNG(GWDFWIN_Kunde_Unterschrift.this.mWD_IMG_BILD, "*EN MEMOIRE*", 16777215));
            WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("journalkopf"));
         }
         // Only when both GUIDs are empty is the user told there is nowhere to store the
         // signature; the window still closes below.
         if (GWDFWIN_Kunde_Unterschrift.this.vWD_sJournalKopfGUIDLieferung.opEgal("", 0) && GWDFWIN_Kunde_Unterschrift.this.vWD_sJournalKopfGUIDRetour.opEgal("", 0)) {
            WDAPIDialogue.info("Keine Lieferung / Retouren, kann daher die Unterschrift nirgendwo abspeichern?!");
         }

         // Clears the photo state so that the next capture in BTN_FOTO starts without the retake
         // question.
         GWDPprimaLeergutPro.getInstance().vWD_gbFotoGeschossen.setValeur(false);
         GWDPprimaLeergutPro.getInstance().vWD_gsFotoName.setValeur("");
         // Sets the project variable gsCallInWindowQuick to "IW_QUICK_1" before closing.
         GWDPprimaLeergutPro.getInstance().vWD_gsCallInWindowQuick.setValeur("IW_QUICK_1");
         // Closes in every case, including after the info message, so a signature drawn with no
         // GUID given is not kept.
         WDAPIFenetre.ferme();
      }
   }
}
