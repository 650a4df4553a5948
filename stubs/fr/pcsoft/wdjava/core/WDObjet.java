// Stand-in runtime: the root value type of the generated code. Every value (typed variables,
// record fields, controls, arrays, structures) is a WDObjet; operators and conversions work
// generically on the Java value that a subclass exposes with getValeur().
package fr.pcsoft.wdjava.core;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public abstract class WDObjet {

	/** The NULL value of the language: empty text, zero, and PROP_NULL true. */
	public static final WDObjet NULL = new WDObjet() {
		@Override public Object getValeur() { return null; }
		@Override public String toString() { return "NULL"; }
	};

	// ---- primitives a value holder overrides --------------------------------------------

	/** The Java value: null, String, Long, Double, Boolean or byte[] (or what a subclass keeps). */
	public abstract Object getValeur();

	/** Assigns a value; every setValeur overload comes here. */
	public void setValeur(WDObjet v) {
		throw new fr.pcsoft.wdjava.core.erreur.WDException(getClass().getName() + " can't be assigned");
	}

	// ---- assignment ----------------------------------------------------------------------

	public void setValeur(String v) { setValeur(valeurDe(v)); }
	public void setValeur(int v) { setValeur(valeurDe((long) v)); }
	public void setValeur(boolean v) { setValeur(valeurDe(v)); }

	/** Wraps a Java value (String, Number, Boolean, byte[], null) as a constant WDObjet. */
	public static WDObjet valeurDe(final Object v) {
		if (v == null) return NULL;
		if (v instanceof WDObjet) return (WDObjet) v;
		final Object n = (v instanceof Integer || v instanceof Short || v instanceof Byte) ? Long.valueOf(((Number) v).longValue())
			: (v instanceof Float ? Double.valueOf(((Float) v).doubleValue()) : v);
		return new WDObjet() {
			@Override public Object getValeur() { return n; }
		};
	}

	// ---- conversions ---------------------------------------------------------------------

	public String getString() { return texte(getValeur()); }
	public int getInt() { return (int) getLong(); }
	public long getLong() {
		Object v = getValeur();
		if (v instanceof Number && !(v instanceof Double)) return ((Number) v).longValue();
		return entier(v instanceof Double ? (Double) v : getDouble());
	}
	/** Integer part of a real, without the binary noise of decimal arithmetic (0.29 * 100 gives 29). */
	private static long entier(double d) {
		long r = Math.round(d);
		return Math.abs(d - r) < 1e-9 ? r : (long) d;
	}
	public double getDouble() { return nombre(getValeur()); }
	public boolean getBoolean() {
		Object v = getValeur();
		if (v == null) return false;
		if (v instanceof Boolean) return (Boolean) v;
		if (v instanceof Number) return ((Number) v).doubleValue() != 0;
		if (v instanceof String) {
			String s = ((String) v).trim();
			if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("vrai")) return true;
			Number n = lireNombre(s);
			return n != null && n.doubleValue() != 0;
		}
		return true;
	}
	/** True when the value is a number (or a boolean), not text. */
	public boolean isNumerique() {
		Object v = getValeur();
		return v instanceof Number || v instanceof Boolean;
	}
	public boolean isNull() { return getValeur() == null; }

	@Override public String toString() { return getString(); }

	public static String texte(Object v) {
		if (v == null) return "";
		if (v instanceof WDObjet) return ((WDObjet) v).getString();
		if (v instanceof Boolean) return ((Boolean) v) ? "1" : "0";
		if (v instanceof Double) {
			double d = (Double) v;
			if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
			return new BigDecimal(Double.toString(d)).stripTrailingZeros().toPlainString();
		}
		if (v instanceof byte[]) return new String((byte[]) v, java.nio.charset.StandardCharsets.ISO_8859_1);
		return v.toString();
	}
	public static double nombre(Object v) {
		if (v == null) return 0;
		if (v instanceof WDObjet) return ((WDObjet) v).getDouble();
		if (v instanceof Number) return ((Number) v).doubleValue();
		if (v instanceof Boolean) return ((Boolean) v) ? 1 : 0;
		return val(texte(v));
	}
	/** Numeric value of the leading number in a text (0 when there is none). */
	public static double val(String s) {
		s = s.trim();
		int i = 0, n = s.length();
		if (i < n && (s.charAt(i) == '-' || s.charAt(i) == '+')) i++;
		int debut = i;
		while (i < n && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.' || s.charAt(i) == ',')) i++;
		if (i == debut) return 0;
		String t = s.substring(0, i).replace(',', '.');
		int p = t.indexOf('.');
		if (p >= 0 && t.indexOf('.', p + 1) >= 0) t = t.substring(0, t.indexOf('.', p + 1));
		try { return Double.parseDouble(t); } catch (NumberFormatException e) { return 0; }
	}
	public static boolean estNumerique(String s) {
		s = s.trim();
		if (s.isEmpty()) return false;
		try { Double.parseDouble(s.replace(',', '.')); return true; } catch (NumberFormatException e) { return false; }
	}
	private static final Pattern ENTIER = Pattern.compile("[-+]?\\d{1,18}");
	/** A text read as a number: a Long for a plain integer, else the Double val reads; null when estNumerique refuses it. */
	private static Number lireNombre(String s) {
		s = s.trim();
		if (ENTIER.matcher(s).matches()) return Long.valueOf(s);
		return estNumerique(s) ? Double.valueOf(val(s)) : null;
	}

	// ---- element access (arrays, structures, tables) -------------------------------------

	public WDObjet get(int i) { throw new fr.pcsoft.wdjava.core.erreur.WDException(getClass().getName() + " has no elements"); }
	public WDObjet get(WDObjet i) { return i.isNumerique() || estNumerique(i.getString()) ? get(i.getInt()) : get(i.getString()); }
	public WDObjet get(String membre) { throw new fr.pcsoft.wdjava.core.erreur.WDException(getClass().getName() + " has no member " + membre); }

	@SuppressWarnings("unchecked")
	public <T> T checkType(Class<T> c) {
		if (c.isInstance(this)) return (T) this;
		Object v = getValeur();
		if (c.isInstance(v)) return (T) v;
		throw new ClassCastException(getClass().getName() + " is not a " + c.getName());
	}

	// ---- properties ----------------------------------------------------------------------

	public WDObjet getProp(EWDPropriete p) {
		if (p == EWDPropriete.PROP_NULL) return valeurDe(isNull());
		if (p == EWDPropriete.PROP_VALEUR) return valeurDe(getValeur());
		throw new fr.pcsoft.wdjava.core.erreur.WDException(getClass().getName() + " has no property " + p);
	}
	public void setProp(EWDPropriete p, WDObjet v) {
		if (p == EWDPropriete.PROP_NULL) { if (v.getBoolean()) setValeur(NULL); return; }
		if (p == EWDPropriete.PROP_VALEUR) { setValeur(v); return; }
		throw new fr.pcsoft.wdjava.core.erreur.WDException(getClass().getName() + " has no property " + p);
	}
	public void setProp(EWDPropriete p, String v) { setProp(p, valeurDe(v)); }
	public void setProp(EWDPropriete p, int v) { setProp(p, valeurDe(v)); }
	public void setProp(EWDPropriete p, double v) { setProp(p, valeurDe(v)); }
	public void setProp(EWDPropriete p, boolean v) { setProp(p, valeurDe(v)); }
	/** property += value (date and time parts). */
	public void opIncProp(EWDPropriete p, WDObjet v) { setProp(p, getProp(p).opPlus(v)); }

	// ---- text ----------------------------------------------------------------------------

	/** The character at a 1-based position (s[[i]]). */
	public WDObjet extraireChaine(int i) {
		String s = getString();
		return valeurDe(i >= 1 && i <= s.length() ? s.substring(i - 1, i) : "");
	}
	/** n characters from the 1-based position a (the generated code reads pairs with (i, 2)). */
	public WDObjet extrairePartieChaine(int a, int n) {
		String s = getString();
		int from = Math.max(1, a), to = (int) Math.min(s.length(), (long) a + n - 1);
		return valeurDe(from <= to ? s.substring(from - 1, to) : "");
	}

	// ---- arithmetic ----------------------------------------------------------------------

	private static boolean estEntier(Object v) { return v instanceof Long || v instanceof Integer || v instanceof Boolean; }

	/** The value of an operand seen by a numeric operation. */
	private static Object operande(WDObjet o) {
		Object v = o.getValeur();
		Number n = v instanceof String ? lireNombre((String) v) : null;
		if (n != null) return n;
		if (v instanceof Boolean) return ((Boolean) v) ? 1L : 0L;
		return v;
	}
	private static WDObjet numerique(WDObjet a, WDObjet b, char op) {
		Object x = operande(a), y = operande(b);
		if (estEntier(x) && estEntier(y) && op != '/') {
			long l = nombreLong(x), r = nombreLong(y);
			switch (op) {
				case '+': return valeurDe(l + r);
				case '-': return valeurDe(l - r);
				case '*': return valeurDe(l * r);
				default: return valeurDe(r == 0 ? 0 : l % r);
			}
		}
		double l = nombre(x), r = nombre(y);
		switch (op) {
			case '+': return valeurDe(l + r);
			case '-': return valeurDe(l - r);
			case '*': return valeurDe(l * r);
			case '/': return valeurDe(l / r);
			default: return valeurDe(l % r);
		}
	}
	private static long nombreLong(Object v) { return v instanceof Boolean ? (((Boolean) v) ? 1 : 0) : ((Number) v).longValue(); }

	/** + : text concatenation when this value is text, else a sum. */
	public WDObjet opPlus(WDObjet o) {
		Object v = getValeur();
		if (v instanceof String || v == null && !o.isNumerique()) return valeurDe(getString() + o.getString());
		if (v instanceof byte[]) return valeurDe(getString() + o.getString());
		Object w = o.getValeur();
		if (w instanceof String && !estNumerique((String) w)) return valeurDe(getString() + w);
		return numerique(this, o, '+');
	}
	public WDObjet opPlus(String s) { return opPlus(valeurDe(s)); }
	public WDObjet opPlus(int n) { return opPlus(valeurDe(n)); }
	public WDObjet opPlus(long n) { return opPlus(valeurDe(n)); }

	public WDObjet opMoins(WDObjet o) { return numerique(this, o, '-'); }
	public WDObjet opMoins(int n) { return opMoins(valeurDe(n)); }
	public WDObjet opMult(WDObjet o) { return numerique(this, o, '*'); }
	public WDObjet opMult(int n) { return opMult(valeurDe(n)); }
	public WDObjet opDiv(WDObjet o) { return numerique(this, o, '/'); }
	public WDObjet opDiv(int n) { return opDiv(valeurDe(n)); }
	public WDObjet opMod(WDObjet o) { return numerique(this, o, '%'); }
	public WDObjet opMod(int n) { return opMod(valeurDe(n)); }
	public WDObjet opMoinsUnaire() { return numerique(valeurDe(0L), this, '-'); }

	/** ++ : adds one to this variable; returns the new value. */
	public WDObjet opInc() {
		setValeur(opPlus(1));
		return this;
	}

	// ---- comparison ----------------------------------------------------------------------

	/** Compares as numbers when both sides are numbers (or one is a number and the other reads as one), else as text. */
	public int compareTo(WDObjet o) {
		Object a = getValeur(), b = o.getValeur();
		boolean na = a instanceof Number || a instanceof Boolean, nb = b instanceof Number || b instanceof Boolean;
		if (na && nb) return Double.compare(nombre(a), nombre(b));
		if (na || nb) {
			Object t = na ? b : a;
			Number n = t == null ? (Number) 0L : lireNombre(texte(t));
			if (n != null) return na ? Double.compare(nombre(a), n.doubleValue()) : Double.compare(n.doubleValue(), nombre(b));
		}
		return texte(a).compareTo(texte(b));
	}
	/** = ; the flag is the comparison option of the generated code (0: plain comparison). */
	public boolean opEgal(WDObjet o, int option) { return compareTo(o) == 0; }
	public boolean opEgal(String s, int option) { return opEgal(valeurDe(s), option); }
	public boolean opEgal(int n, int option) { return opEgal(valeurDe(n), option); }
	public boolean opDiff(WDObjet o) { return !opEgal(o, 0); }
	public boolean opDiff(String s) { return opDiff(valeurDe(s)); }
	public boolean opDiff(int n) { return opDiff(valeurDe(n)); }
	public boolean opSup(WDObjet o) { return compareTo(o) > 0; }
	public boolean opSup(int n) { return opSup(valeurDe(n)); }
	public boolean opSupEgal(WDObjet o) { return compareTo(o) >= 0; }
	public boolean opSupEgal(int n) { return opSupEgal(valeurDe(n)); }
	public boolean opInf(WDObjet o) { return compareTo(o) < 0; }
	public boolean opInf(int n) { return opInf(valeurDe(n)); }
	public boolean opInfEgal(WDObjet o) { return compareTo(o) <= 0; }
}
