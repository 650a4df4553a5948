// Office database stand-in: (re)creates the server tables from the schema and loads the office data of office.sql.
package syncserver;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import com.garnovio.primaleergutpro.wdgen.GWDCPCOL_GlobalProcedures;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.WDAnalyseHF;

public final class BureauDonnees {
	private BureauDonnees() {}

	public static final String URL = "jdbc:postgresql://127.0.0.1:4900/primaleergut", UTILISATEUR = "office", MOTDEPASSE = "office";

	private static Connection connexion() throws Exception {
		java.util.Properties p = new java.util.Properties();
		p.setProperty("user", UTILISATEUR);
		p.setProperty("password", MOTDEPASSE);
		return new org.postgresql.Driver().connect(URL, p);
	}

	/** Stores a driver's password as its code, made by the app's own fWD_genCrypt. */
	private static void enregistrerCode(Connection cx, int fahrerNr, String motDePasse) throws Exception {
		try (PreparedStatement ps = cx.prepareStatement("UPDATE fahrer SET Code = ? WHERE FahrerNr = ?")) {
			ps.setString(1, GWDCPCOL_GlobalProcedures.fWD_genCrypt(new WDChaineU(motDePasse)).getString());
			ps.setInt(2, fahrerNr);
			ps.executeUpdate();
		}
	}

	/** The server column type of a field of the schema. */
	static String typePostgreSQL(String type) {
		switch (type) {
			case "int": return "integer";
			case "real": case "currency": return "double precision";
			case "bool": return "boolean";
			case "image": return "bytea";
			default: return "text";
		}
	}

	/** Drops and creates every table of the schema, runs the data file, then stores each driver's code (given there as
	 *  the plain password) as the app's own fWD_genCrypt of it. */
	public static void charger(String fichierDonnees) throws Exception {
		try (Connection cx = connexion(); Statement st = cx.createStatement()) {
			cx.setAutoCommit(false);
			for (WDAnalyseHF.Fichier f : WDAnalyseHF.fichiers().values()) {
				List<String> cols = new ArrayList<>();
				for (WDAnalyseHF.Rubrique r : f.rubriques) cols.add(r.nom + " " + typePostgreSQL(r.type));
				st.execute("DROP TABLE IF EXISTS " + f.nom);
				st.execute("CREATE TABLE " + f.nom + " (" + String.join(", ", cols) + ")");
				for (WDAnalyseHF.Cle c : f.cles)
					st.execute("CREATE " + (c.unique ? "UNIQUE " : "") + "INDEX " + f.nom + "_" + c.nom + " ON " + f.nom + " (" + String.join(", ", c.colonnes) + ")");
			}
			st.execute(new String(Files.readAllBytes(Paths.get(fichierDonnees)), StandardCharsets.UTF_8));
			List<Object[]> fahrer = new ArrayList<>();
			try (ResultSet rs = st.executeQuery("SELECT FahrerNr, Code FROM fahrer")) {
				while (rs.next()) fahrer.add(new Object[] { rs.getInt(1), rs.getString(2) });
			}
			for (Object[] f : fahrer) enregistrerCode(cx, (Integer) f[0], f[1] == null ? "" : (String) f[1]);
			cx.commit();
		}
	}

	/** Sets a driver's password on the server. */
	public static void motDePasse(int fahrerNr, String motDePasse) throws Exception {
		try (Connection cx = connexion()) {
			enregistrerCode(cx, fahrerNr, motDePasse);
		}
	}

	public static void main(String[] args) throws Exception {
		charger(args.length > 0 ? args[0] : "stubs/sync-server/office.sql");
	}
}
