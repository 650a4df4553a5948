// Stand-in runtime: a connection to a database server (its properties; the server side is reached through JDBC).
package fr.pcsoft.wdjava.database.hf;

import java.util.HashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDHF_Connexion extends WDObjet {
	private static final Map<String, WDHF_Connexion> connexions = new HashMap<>();

	private final String nom;
	private final Map<EWDPropriete, WDObjet> proprietes = new HashMap<>();

	public WDHF_Connexion(String nom) {
		this.nom = nom;
		synchronized (connexions) { connexions.put(WDAnalyseHF.normalise(nom), this); }
	}

	/** The connection of that name, or null. */
	public static WDHF_Connexion parNom(String nom) {
		synchronized (connexions) { return connexions.get(WDAnalyseHF.normalise(nom)); }
	}

	@Override public Object getValeur() { return nom; }

	@Override public WDObjet getProp(EWDPropriete p) {
		switch (p) {
			case PROP_SERVEUR: case PROP_UTILISATEUR: case PROP_MOTDEPASSE: case PROP_BASEDEDONNEES: case PROP_PROVIDER: case PROP_ACCES:
				WDObjet v = proprietes.get(p);
				return v != null ? v : valeurDe(p == EWDPropriete.PROP_ACCES ? (Object) 0L : "");
			default: return super.getProp(p);
		}
	}

	@Override public void setProp(EWDPropriete p, WDObjet v) {
		switch (p) {
			case PROP_SERVEUR: case PROP_UTILISATEUR: case PROP_MOTDEPASSE: case PROP_BASEDEDONNEES: case PROP_PROVIDER: case PROP_ACCES:
				proprietes.put(p, valeurDe(v.getValeur()));
				break;
			default: super.setProp(p, v);
		}
	}

	private String prop(EWDPropriete p) { return getProp(p).getString(); }

	private java.sql.Connection cx;
	private WDBaseHF.Distante base;

	/** Connects to the server (PROP_SERVEUR "host[:port]", port 4900 unless given) and its database. */
	private java.sql.Connection connecter() throws java.sql.SQLException {
		String serveur = prop(EWDPropriete.PROP_SERVEUR).trim(), bd = prop(EWDPropriete.PROP_BASEDEDONNEES);
		int p = serveur.lastIndexOf(':');
		String hote = p > 0 ? serveur.substring(0, p) : serveur, port = p > 0 ? serveur.substring(p + 1) : "4900";
		if (hote.isEmpty()) throw new java.sql.SQLException("no database server given");
		java.util.Properties pr = new java.util.Properties();
		pr.setProperty("user", prop(EWDPropriete.PROP_UTILISATEUR));
		pr.setProperty("password", prop(EWDPropriete.PROP_MOTDEPASSE));
		pr.setProperty("connectTimeout", "5");
		pr.setProperty("loginTimeout", "5");
		// The stored provider and access properties are never read here. This stub always reaches
		// a PostgreSQL server through its JDBC driver, while a real connection reaches the
		// platform's own client/server engine by default, and that engine's usual port is the 4900
		// used here.
		java.sql.Connection c = new org.postgresql.Driver().connect("jdbc:postgresql://" + hote + ":" + port + "/" + (bd.isEmpty() ? "postgres" : bd), pr);
		if (c == null) throw new java.sql.SQLException("no database server at " + serveur);
		return c;
	}

	/** Opens the connection; false (and the reason in hErreurInfo) when the server or the login is refused. */
	public boolean ouvrir() {
		fermer();
		try {
			cx = connecter();
			base = new WDBaseHF.Distante(cx);
			return true;
		} catch (java.sql.SQLException e) {
			fr.pcsoft.wdjava.api.WDAPIHF.noter(e.getMessage());
			return false;
		}
	}

	public void fermer() {
		try {
			if (cx != null) cx.close();
		} catch (java.sql.SQLException e) {
			// already gone
		}
		cx = null;
		base = null;
	}

	/** The server database reached by this connection, opened on first use. */
	public WDBaseHF base() {
		if (base == null && !ouvrir()) throw new IllegalStateException("the connection " + nom + " can't be opened: " + fr.pcsoft.wdjava.api.WDAPIHF.hErreurInfo(0).getString());
		return base;
	}

	/** The server's databases, separated by tabs. */
	public String listeBases() {
		StringBuilder s = new StringBuilder();
		for (Object[] l : base().lire("SELECT datname FROM pg_database WHERE NOT datistemplate ORDER BY datname", new Object[0], null))
			s.append(s.length() == 0 ? "" : "\t").append(l[0]);
		return s.toString();
	}

	public void transactionDebut() {
		base();
		try {
			cx.setAutoCommit(false);
		} catch (java.sql.SQLException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	public void transactionFin() {
		try {
			if (cx != null && !cx.getAutoCommit()) {
				cx.commit();
				cx.setAutoCommit(true);
			}
		} catch (java.sql.SQLException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/** The transactions running on this connection ("" when none). */
	public String transactionListe() {
		try {
			return cx != null && !cx.getAutoCommit() ? nom : "";
		} catch (java.sql.SQLException e) {
			return "";
		}
	}
}
