// Stand-in runtime: the analysis (files, fields, keys) read from the schema file, and field value conversions.
package fr.pcsoft.wdjava.database.hf;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import fr.pcsoft.wdjava.core.WDObjet;

public final class WDAnalyseHF {
	private WDAnalyseHF() {}

	public static final String NOM = "primaleergut";

	public static final class Rubrique {
		public final String nom, type;
		public final boolean nul;
		Rubrique(String nom, String type, boolean nul) { this.nom = nom; this.type = type; this.nul = nul; }
	}

	public static final class Cle {
		public final String nom;
		public final boolean unique;
		public final int[] rubriques;
		/** The names of its fields, in order. */
		public final List<String> colonnes = new ArrayList<>();
		Cle(String nom, boolean unique, int[] rubriques, List<Rubrique> r) {
			this.nom = nom;
			this.unique = unique;
			this.rubriques = rubriques;
			for (int i : rubriques) colonnes.add(r.get(i).nom);
		}
	}

	public static final class Fichier {
		public final String nom;
		public final List<Rubrique> rubriques = new ArrayList<>();
		public final List<Cle> cles = new ArrayList<>();
		/** The field names, in order. */
		public final List<String> noms = new ArrayList<>();
		private final Map<String, Integer> indices = new HashMap<>();
		private final Map<String, Cle> clesParNom = new HashMap<>();
		Fichier(String nom) { this.nom = nom; }

		private void ajouter(Rubrique r) {
			indices.putIfAbsent(normalise(r.nom), rubriques.size());
			rubriques.add(r);
			noms.add(r.nom);
		}

		private void ajouter(Cle c) {
			clesParNom.putIfAbsent(normalise(c.nom), c);
			cles.add(c);
		}

		/** Index of a field (without case or accents), -1 when the file has none of that name. */
		public int indice(String nom) {
			return WDAnalyseHF.indice(indices, nom);
		}

		/** A key by its name; a field that is no key reads as a key on that field alone; null when unknown. */
		public Cle cle(String nom) {
			Cle c = clesParNom.get(normalise(nom));
			if (c != null) return c;
			int i = indice(nom);
			return i < 0 ? null : new Cle(rubriques.get(i).nom, false, new int[] { i }, rubriques);
		}
	}

	private static Map<String, Fichier> fichiers;

	/** The files of the analysis by normalised name, read once from the schema file on the class path. */
	public static synchronized Map<String, Fichier> fichiers() {
		if (fichiers == null) fichiers = lire("/" + NOM + ".schema");
		return fichiers;
	}

	private static Map<String, Fichier> lire(String ressource) {
		Map<String, Fichier> m = new LinkedHashMap<>();
		try (InputStream in = WDAnalyseHF.class.getResourceAsStream(ressource)) {
			if (in == null) throw new IllegalStateException("schema " + ressource + " not found on the class path");
			BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			Fichier f = null;
			for (String l; (l = r.readLine()) != null; ) {
				l = l.trim();
				if (l.isEmpty() || l.startsWith("#")) continue;
				String[] t = l.split("\\s+");
				if (t[0].equals("file")) {
					f = new Fichier(t[1]);
					m.put(normalise(t[1]), f);
				} else if (t[0].equals("key")) {
					int[] comp = new int[t.length - 3];
					for (int i = 3; i < t.length; i++) comp[i - 3] = f.indice(t[i]);
					f.ajouter(new Cle(t[1], t[2].equals("unique"), comp, f.rubriques));
				} else {
					List<String> o = List.of(t).subList(2, t.length);
					f.ajouter(new Rubrique(t[0], t[1], o.contains("null")));
					if (o.contains("unique") || o.contains("key"))
						f.ajouter(new Cle(t[0], o.contains("unique"), new int[] { f.rubriques.size() - 1 }, f.rubriques));
				}
			}
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		return m;
	}

	private static final Pattern MARQUES = Pattern.compile("\\p{M}");

	/** A name without case or accents. */
	public static String normalise(String s) {
		return MARQUES.matcher(Normalizer.normalize(s.trim(), Normalizer.Form.NFD)).replaceAll("").toLowerCase(java.util.Locale.ROOT);
	}

	/** The index of a name (without case or accents) in a map from normalised names, -1 when absent. */
	public static int indice(Map<String, Integer> indices, String nom) {
		Integer i = indices.get(normalise(nom));
		return i == null ? -1 : i;
	}

	/** The value a field of this type holds after a reset. */
	public static Object defaut(Rubrique r) {
		if (r.nul) return null;
		switch (r.type) {
			case "int": return 0L;
			case "real": case "currency": return 0.0;
			case "bool": return Boolean.FALSE;
			case "image": return new byte[0];
			default: return "";
		}
	}

	/** A value (WDObjet or Java value) converted to the Java value a field of this type keeps. */
	public static Object convertir(Rubrique r, Object valeur) {
		WDObjet v = valeur instanceof WDObjet ? (WDObjet) valeur : WDObjet.valeurDe(valeur);
		Object o = v.getValeur();
		if (o == null) return defaut(r);
		switch (r.type) {
			case "int": return o instanceof Boolean ? (Long) ((Boolean) o ? 1L : 0L) : (Long) v.getLong();
			case "real": case "currency": return v.getDouble();
			case "bool": return v.getBoolean();
			case "image": return o instanceof byte[] ? o : v.getString().getBytes(StandardCharsets.ISO_8859_1);
			default: return v.getString();
		}
	}

	/** The SQL column type of a field in the local database. */
	public static String typeSQL(Rubrique r) {
		switch (r.type) {
			case "int": case "bool": return "INTEGER";
			case "real": case "currency": return "REAL";
			case "image": return "BLOB";
			default: return "TEXT COLLATE NOCASE";
		}
	}

	/** A field value as an SQL value (booleans as 0/1). */
	public static Object versSQL(Object v) {
		return v instanceof Boolean ? (Long) ((Boolean) v ? 1L : 0L) : v;
	}

	/** Compares two values the way the language does (NULL as 0 or empty, text without case). */
	public static int comparer(Object a, Object b) {
		if (a instanceof String && b instanceof String) return ((String) a).compareToIgnoreCase((String) b);
		return WDObjet.valeurDe(a).compareTo(WDObjet.valeurDe(b));
	}
}
