-- Office database stand-in: the office's data, loaded by BureauDonnees after it made the tables from the schema.
-- fahrer.Code holds the plain password here; the loader replaces it with the app's own encoding of it.
-- Kunden.sKuFahrTourOrd<weekday>: driver (4 digits) and tour (4 digits) visiting the customer that day.
INSERT INTO fahrer (FahrerNr, Admin, AnmeldeName, Code, Tour1, Tour2, Tour3, Tour4, Tour5, Tour6, Tour7) VALUES
	(1, true, 'Admin', '', '', '', '', '', '', '', ''),
	(2, false, 'Meier', '1234', '1,2', '1,2', '1,2', '1,2', '1,2', '1,2', '1,2'),
	(3, false, 'Huber', '5678', '2', '2', '2', '2', '2', '', '');
INSERT INTO touren (TourNr, Bezeichnung) VALUES (1, 'Innenstadt'), (2, 'Umland');
INSERT INTO kunden (KundenNr, MatchCode, GPSX, GPSY, sKuFahrTourOrd1, sKuFahrTourOrd2, sKuFahrTourOrd3, sKuFahrTourOrd4, sKuFahrTourOrd5, sKuFahrTourOrd6, sKuFahrTourOrd7) VALUES
	(1001, 'Gasthof Adler', 48.2082, 16.3738, '00020001', '00020001', '00020001', '00020001', '00020001', '00020001', ''),
	(1002, 'Cafe Central', 48.2104, 16.3655, '00020001', '00020001', '00020001', '00020001', '00020001', '', ''),
	(1003, 'Heuriger Weinhof', 48.2650, 16.3400, '00030002', '00020002', '00030002', '00020002', '00030002', '', '');
INSERT INTO artikel (ArtikelNr, MatchCode, Bezeichnung) VALUES
	(10, 'KISTE20', 'Bierkiste 20 x 0,5 l'),
	(20, 'FASS50', 'Fass 50 l'),
	(30, 'PALETTE', 'Europalette');
INSERT INTO preise (KundenNr, ArtikelNr, Preis) VALUES (1001, 10, 3.5), (1001, 20, 30), (1002, 10, 3.2), (1003, 30, 15);
INSERT INTO inventur (Barcode, ArtikelNr) VALUES ('4001234500010', 10), ('4001234500020', 20), ('4001234500030', 30);
INSERT INTO postleitzahlen (PLZ, Ort) VALUES ('1010', 'Wien'), ('2100', 'Korneuburg');
INSERT INTO kundengruppen (KundenGruppe) VALUES (1), (2);
INSERT INTO mehrwertsteuer (MwstCode) VALUES (1), (2);
INSERT INTO artikelgruppen (ArtikelGruppe) VALUES (1);
INSERT INTO lagerstand (KundenNr, ArtikelNr, Lagerstand) VALUES (1001, 10, 12), (1002, 20, 2);
INSERT INTO journalkopf (JournalKopfGUID, KundenNr, LieferungTyp, Datum, Uhrzeit, DatumUhrzeit, FahrerNr, ExportMobil) VALUES
	('OFFICE-JK-1', 1002, 1, '20240603', '09150000', '2024060309150000', 3, '2024060309200000');
INSERT INTO journalzeilen (JournalZeilenGUID, JournalKopfGUID, ArtikelNr, Menge, Preis, KundenNr, LieferungTyp, Barcode, DatumUhrzeit, ExportMobil) VALUES
	('OFFICE-JZ-1', 'OFFICE-JK-1', 20, 2, 0, 1002, 1, '4001234500020', '2024060309150000', '2024060309200000');
INSERT INTO lagerjournal (LagerJournalGUID, KundenNr, ArtikelNr, DatumUhrzeit, MobilNr, Menge, JournalZeilenGUID, LieferungTyp, ExportMobil) VALUES
	('OFFICE-LJ-1', 1002, 20, '2024060309150000', 'office', 2, 'OFFICE-JZ-1', 1, '2024060309200000');
