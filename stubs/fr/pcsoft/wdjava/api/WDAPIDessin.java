// Stand-in runtime: drawing on image controls (really drawn in a java.awt image, saved as real PNG bytes).
package fr.pcsoft.wdjava.api;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public final class WDAPIDessin {
	private WDAPIDessin() {}

	/** The drawing of each image control, and the control dLigne draws on. */
	private static final Map<WDObjet, BufferedImage> dessins = new WeakHashMap<>();
	private static WDObjet courant;
	/** What each control showed after its last stroke: an image assigned since then becomes its drawing. */
	private static final Map<WDObjet, Object> montres = new WeakHashMap<>();

	/** A colour from its red, green and blue parts (0-255): red + 256 * green + 65536 * blue. */
	public static WDObjet rvb(int r, int g, int b) {
		return WDObjet.valeurDe((long) ((r & 255) | (g & 255) << 8 | (b & 255) << 16));
	}

	private static Color couleur(WDObjet c) {
		long v = c.getLong();
		return new Color((int) (v & 255), (int) (v >> 8 & 255), (int) (v >> 16 & 255));
	}

	/** Starts drawing on the control: a white image of its size holding the image it shows now. */
	public static void dDebutDessin(WDObjet image, int option) {
		int l = Math.max(1, image.getProp(EWDPropriete.PROP_LARGEUR).getInt());
		int h = Math.max(1, image.getProp(EWDPropriete.PROP_HAUTEUR).getInt());
		BufferedImage img = new BufferedImage(l, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, l, h);
		BufferedImage affichee = lire(image.getValeur());
		if (affichee != null) g.drawImage(affichee, 0, 0, null);
		g.dispose();
		dessins.put(image, img);
		montres.put(image, image.getValeur());
		courant = image;
	}

	private static BufferedImage lire(Object v) {
		try {
			if (v instanceof byte[] && ((byte[]) v).length > 0) return ImageIO.read(new ByteArrayInputStream((byte[]) v));
			if (v instanceof String && !((String) v).isEmpty() && new File((String) v).isFile()) return ImageIO.read(new File((String) v));
		} catch (IOException e) {
			// not an image: the drawing starts blank
		}
		return null;
	}

	private static byte[] png(BufferedImage img) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** The control shows its drawing as it goes. */
	private static void montrer(WDObjet image) {
		try {
			image.setValeur(WDObjet.valeurDe(png(dessins.get(image))));
			montres.put(image, image.getValeur());
		} catch (IOException e) {
			throw new IllegalStateException("PNG encoding failed", e);
		}
	}

	/** The drawing of the control; when code assigned it another image (a photo), drawing goes on from that image. */
	private static BufferedImage dessin(WDObjet image) {
		if (dessins.get(image) == null) throw new IllegalStateException("no dDebutDessin on this image");
		Object v = image.getValeur();
		if (v != montres.get(image) && lire(v) != null) dDebutDessin(image, 0);
		return dessins.get(image);
	}

	private static Graphics2D crayon(WDObjet image) {
		BufferedImage img = dessin(image);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		return g;
	}

	/** A line on the current drawing, in the colour and pen width given (round ends: a zero-length line is a dot). */
	public static void dLigne(WDObjet x1, int y1, int x2, int y2, WDObjet couleur, WDObjet epaisseur) {
		Graphics2D g = crayon(courant);
		g.setColor(couleur(couleur));
		g.setStroke(new BasicStroke(Math.max(1, epaisseur.getInt()), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g.draw(new Line2D.Double(x1.getInt(), y1, x2, y2));
		g.dispose();
		montrer(courant);
	}

	/** A rectangle from corner (x1, y1) to corner (x2, y2), filled with the colour. */
	public static void dRectangle(WDObjet image, int x1, int y1, int x2, int y2, WDObjet couleur) {
		Graphics2D g = crayon(image);
		g.setColor(couleur(couleur));
		g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1) + 1, Math.abs(y2 - y1) + 1);
		g.dispose();
		montrer(image);
	}

	/**
	 * The control's drawing as PNG: its bytes for "*EN MEMOIRE*", else written to the file
	 * (true when written). The colour argument is not used: the drawing has no transparency.
	 */
	public static WDObjet dSauveImagePNG(WDObjet image, String fichier, int couleur) {
		BufferedImage img = dessin(image);
		try {
			byte[] b = png(img);
			if ("*EN MEMOIRE*".equals(fichier)) return WDObjet.valeurDe(b);
			Files.write(new File(fichier).toPath(), b);
			return WDObjet.valeurDe(true);
		} catch (IOException e) {
			if ("*EN MEMOIRE*".equals(fichier)) throw new IllegalStateException("PNG encoding failed", e);
			return WDObjet.valeurDe(false);
		}
	}

	/** The bytes of an image file, for a binary memo field (NULL when the file can't be read). */
	public static WDObjet dChargeImage(WDObjet fichier, int option) {
		try {
			return WDObjet.valeurDe(Files.readAllBytes(new File(fichier.getString()).toPath()));
		} catch (IOException | java.nio.file.InvalidPathException e) {
			return WDObjet.NULL;
		}
	}
}
