// Stand-in runtime: a database holding data files as SQL tables; the local one is SQLite (android.database.sqlite).
package fr.pcsoft.wdjava.database.hf;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class WDBaseHF {

	/** Thrown when a write would give a unique key a second record with the same value. */
	public static final class Doublon extends RuntimeException {
		Doublon(String message) { super(message); }
	}

	/** The condition that selects a record by its identity (one parameter). */
	public abstract String egalId();

	/** The expression that reads a record's identity. */
	public abstract String colonneId();

	/** Runs a query; fills colonnes (when given) with the column names; returns the rows. */
	public abstract List<Object[]> lire(String sql, Object[] args, List<String> colonnes);

	/** Inserts a record; returns its identity. */
	public abstract Object inserer(String table, List<String> colonnes, Object[] valeurs);

	/** Runs a statement that returns no rows; returns the number of rows changed. */
	public abstract int executer(String sql, Object[] args);

	/** Writes a record over the one of this identity; returns its identity afterwards. */
	public Object modifier(String table, List<String> colonnes, Object[] valeurs, Object id) {
		Object[] a = java.util.Arrays.copyOf(valeurs, valeurs.length + 1);
		a[valeurs.length] = id;
		executer("UPDATE " + table + " SET " + String.join("=?,", colonnes) + "=? WHERE " + egalId(), a);
		return id;
	}

	/** Makes sure the table of a file exists with all its fields and keys (verifier: look again even if done). */
	public void assurer(WDAnalyseHF.Fichier f, String table, boolean verifier) {}

	/** The INSERT statement of a record (one parameter a column). */
	protected static String insertion(String table, List<String> colonnes) {
		return "INSERT INTO " + table + " (" + String.join(",", colonnes) + ") VALUES (" + String.join(",", Collections.nCopies(colonnes.size(), "?")) + ")";
	}

	/** Runs any SQL text of the program: a query into colonnes/rows, else a statement. */
	public List<Object[]> requete(String sql, List<String> colonnes) {
		String s = sql.trim().toUpperCase(java.util.Locale.ROOT);
		if (s.startsWith("SELECT") || s.startsWith("WITH")) return lire(sql, new Object[0], colonnes);
		executer(sql, new Object[0]);
		return new ArrayList<>();
	}

	/** The local database: one SQLite file in a data folder. */
	public static final class BaseLocale extends WDBaseHF {
		private static final Map<String, BaseLocale> bases = new HashMap<>();
		private final SQLiteDatabase sq;
		private final Set<String> tables = new HashSet<>();

		private BaseLocale(File rep) {
			rep.mkdirs();
			// This stub keeps every data file as a table in a single SQLite database in the data
			// folder. The platform's local engine keeps each data file in its own set of files.
			sq = SQLiteDatabase.openOrCreateDatabase(new File(rep, WDAnalyseHF.NOM + ".db"), null);
			for (WDAnalyseHF.Fichier f : WDAnalyseHF.fichiers().values()) assurer(f, f.nom, false);
		}

		/** The database of a data folder, opened (with every table of the analysis) on first use. */
		public static synchronized BaseLocale pour(String repertoire) {
			String cle = new File(repertoire).getAbsolutePath();
			BaseLocale b = bases.get(cle);
			if (b == null) bases.put(cle, b = new BaseLocale(new File(cle)));
			return b;
		}

		/** Closes every local database (a new run of the program). */
		public static synchronized void fermerTout() {
			for (BaseLocale b : bases.values()) b.sq.close();
			bases.clear();
		}

		@Override public String egalId() { return "rowid=?"; }
		@Override public String colonneId() { return "rowid"; }

		@Override public List<Object[]> lire(String sql, Object[] args, List<String> colonnes) {
			String[] a = new String[args.length];
			for (int i = 0; i < args.length; i++) a[i] = args[i] == null ? null : fr.pcsoft.wdjava.core.WDObjet.texte(args[i]);
			List<Object[]> res = new ArrayList<>();
			try (Cursor c = sq.rawQuery(sql, a)) {
				int n = c.getColumnCount();
				if (colonnes != null) for (int i = 0; i < n; i++) colonnes.add(c.getColumnName(i));
				while (c.moveToNext()) {
					Object[] l = new Object[n];
					for (int i = 0; i < n; i++) {
						switch (c.getType(i)) {
							case Cursor.FIELD_TYPE_INTEGER: l[i] = c.getLong(i); break;
							case Cursor.FIELD_TYPE_FLOAT: l[i] = c.getDouble(i); break;
							case Cursor.FIELD_TYPE_STRING: l[i] = c.getString(i); break;
							case Cursor.FIELD_TYPE_BLOB: l[i] = c.getBlob(i); break;
							default: l[i] = null;
						}
					}
					res.add(l);
				}
			}
			return res;
		}

		private SQLiteStatement preparer(String sql, Object[] args) {
			SQLiteStatement st = sq.compileStatement(sql);
			for (int i = 0; i < args.length; i++) {
				Object v = WDAnalyseHF.versSQL(args[i]);
				if (v == null) st.bindNull(i + 1);
				else if (v instanceof Long || v instanceof Integer) st.bindLong(i + 1, ((Number) v).longValue());
				else if (v instanceof Number) st.bindDouble(i + 1, ((Number) v).doubleValue());
				else if (v instanceof byte[]) st.bindBlob(i + 1, (byte[]) v);
				else st.bindString(i + 1, v.toString());
			}
			return st;
		}

		@Override public Object inserer(String table, List<String> colonnes, Object[] valeurs) {
			try (SQLiteStatement st = preparer(insertion(table, colonnes), valeurs)) {
				return st.executeInsert();
			} catch (SQLiteConstraintException e) {
				throw new Doublon(e.getMessage());
			}
		}

		@Override public int executer(String sql, Object[] args) {
			try (SQLiteStatement st = preparer(sql, args)) {
				return st.executeUpdateDelete();
			} catch (SQLiteConstraintException e) {
				throw new Doublon(e.getMessage());
			}
		}

		@Override public void assurer(WDAnalyseHF.Fichier f, String table, boolean verifier) {
			if (!verifier && tables.contains(table)) return;
			StringBuilder cols = new StringBuilder();
			for (WDAnalyseHF.Rubrique r : f.rubriques) cols.append(cols.length() == 0 ? "" : ", ").append(r.nom).append(' ').append(WDAnalyseHF.typeSQL(r));
			sq.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + cols + ")");
			Set<String> presentes = new HashSet<>();
			for (Object[] l : lire("PRAGMA table_info(" + table + ")", new Object[0], null)) presentes.add(WDAnalyseHF.normalise((String) l[1]));
			for (WDAnalyseHF.Rubrique r : f.rubriques)
				if (!presentes.contains(WDAnalyseHF.normalise(r.nom))) sq.execSQL("ALTER TABLE " + table + " ADD COLUMN " + r.nom + ' ' + WDAnalyseHF.typeSQL(r));
			for (WDAnalyseHF.Cle c : f.cles)
				sq.execSQL("CREATE " + (c.unique ? "UNIQUE " : "") + "INDEX IF NOT EXISTS " + table + "_" + c.nom + " ON " + table + " (" + String.join(",", c.colonnes) + ")");
			tables.add(table);
		}

		/** Rebuilds the indexes of a table. */
		public void reindexer(String table) {
			sq.execSQL("REINDEX " + table);
		}
	}

	/** A server database reached through JDBC (PostgreSQL); a record's identity is its ctid. */
	public static final class Distante extends WDBaseHF {
		private final java.sql.Connection cx;

		Distante(java.sql.Connection cx) { this.cx = cx; }

		@Override public String egalId() { return "ctid=?::tid"; }
		@Override public String colonneId() { return "ctid"; }

		private java.sql.PreparedStatement preparer(String sql, Object[] args) throws java.sql.SQLException {
			java.sql.PreparedStatement st = cx.prepareStatement(sql);
			for (int i = 0; i < args.length; i++) st.setObject(i + 1, args[i]);
			return st;
		}

		private static RuntimeException erreur(java.sql.SQLException e) {
			return "23505".equals(e.getSQLState()) ? new Doublon(e.getMessage()) : new IllegalStateException(e.getMessage(), e);
		}

		private static Object valeur(java.sql.ResultSet rs, int i) throws java.sql.SQLException {
			Object o = rs.getObject(i);
			if (o instanceof Integer || o instanceof Short || o instanceof Byte) return ((Number) o).longValue();
			if (o instanceof java.math.BigDecimal || o instanceof Float) return ((Number) o).doubleValue();
			if (o == null || o instanceof Long || o instanceof Double || o instanceof String || o instanceof Boolean || o instanceof byte[]) return o;
			return rs.getString(i);
		}

		private interface Sql<T> { T faire() throws java.sql.SQLException; }

		/** Runs a statement; inside a transaction a failure only undoes that statement. */
		private <T> T proteger(Sql<T> op) {
			java.sql.Savepoint sp = null;
			try {
				sp = cx.getAutoCommit() ? null : cx.setSavepoint();
				T r = op.faire();
				if (sp != null) cx.releaseSavepoint(sp);
				return r;
			} catch (java.sql.SQLException e) {
				try {
					if (sp != null) cx.rollback(sp);
				} catch (java.sql.SQLException e2) {
					e.addSuppressed(e2);
				}
				throw erreur(e);
			}
		}

		@Override public List<Object[]> lire(String sql, Object[] args, List<String> colonnes) {
			return proteger(() -> {
				try (java.sql.PreparedStatement st = preparer(sql, args); java.sql.ResultSet rs = st.executeQuery()) {
					java.sql.ResultSetMetaData md = rs.getMetaData();
					int n = md.getColumnCount();
					if (colonnes != null) for (int i = 1; i <= n; i++) colonnes.add(md.getColumnLabel(i));
					List<Object[]> res = new ArrayList<>();
					while (rs.next()) {
						Object[] l = new Object[n];
						for (int i = 0; i < n; i++) l[i] = valeur(rs, i + 1);
						res.add(l);
					}
					return res;
				}
			});
		}

		@Override public Object inserer(String table, List<String> colonnes, Object[] valeurs) {
			return lire(insertion(table, colonnes) + " RETURNING ctid", valeurs, null).get(0)[0];
		}

		@Override public Object modifier(String table, List<String> colonnes, Object[] valeurs, Object id) {
			Object[] a = java.util.Arrays.copyOf(valeurs, valeurs.length + 1);
			a[valeurs.length] = id;
			List<Object[]> l = lire("UPDATE " + table + " SET " + String.join("=?,", colonnes) + "=? WHERE " + egalId() + " RETURNING ctid", a, null);
			if (l.isEmpty()) throw new IllegalStateException("the record of " + table + " was changed or deleted on the server");
			return l.get(0)[0];
		}

		@Override public int executer(String sql, Object[] args) {
			return proteger(() -> {
				try (java.sql.PreparedStatement st = preparer(sql, args)) {
					return st.executeUpdate();
				}
			});
		}
	}
}
