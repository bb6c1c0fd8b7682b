package com.branetor.offline.english.dictionary;

/**
 * Gives each Arabic-script letter of a word the presentation form (isolated, final, initial or
 * medial) that fits its neighbours, so that the letters show joined. The text stays in logical
 * order; characters outside the table pass through unchanged.
 */
public class UrduReshaper {

	/**
	 * One row a letter: the letter, then its isolated, final, initial and medial forms. A letter
	 * with no initial form (0) never joins the letter after it.
	 */
	public static final char[][] ARABIC_GLPHIES = {
		{ '\u0621', '\uFE80', 0, 0, 0 }, // Arabic Letter Hamza
		{ '\u0622', '\uFE81', '\uFE82', 0, 0 }, // Arabic Letter Alef With Madda Above
		{ '\u0623', '\uFE83', '\uFE84', 0, 0 }, // Arabic Letter Alef With Hamza Above
		{ '\u0624', '\uFE85', '\uFE86', 0, 0 }, // Arabic Letter Waw With Hamza Above
		{ '\u0625', '\uFE87', '\uFE88', 0, 0 }, // Arabic Letter Alef With Hamza Below
		{ '\u0626', '\uFE89', '\uFE8A', '\uFE8B', '\uFE8C' }, // Arabic Letter Yeh With Hamza Above
		{ '\u0627', '\uFE8D', '\uFE8E', 0, 0 }, // Arabic Letter Alef
		{ '\u0628', '\uFE8F', '\uFE90', '\uFE91', '\uFE92' }, // Arabic Letter Beh
		{ '\u0629', '\uFE93', '\uFE94', 0, 0 }, // Arabic Letter Teh Marbuta
		{ '\u062A', '\uFE95', '\uFE96', '\uFE97', '\uFE98' }, // Arabic Letter Teh
		{ '\u062B', '\uFE99', '\uFE9A', '\uFE9B', '\uFE9C' }, // Arabic Letter Theh
		{ '\u062C', '\uFE9D', '\uFE9E', '\uFE9F', '\uFEA0' }, // Arabic Letter Jeem
		{ '\u062D', '\uFEA1', '\uFEA2', '\uFEA3', '\uFEA4' }, // Arabic Letter Hah
		{ '\u062E', '\uFEA5', '\uFEA6', '\uFEA7', '\uFEA8' }, // Arabic Letter Khah
		{ '\u062F', '\uFEA9', '\uFEAA', 0, 0 }, // Arabic Letter Dal
		{ '\u0630', '\uFEAB', '\uFEAC', 0, 0 }, // Arabic Letter Thal
		{ '\u0631', '\uFEAD', '\uFEAE', 0, 0 }, // Arabic Letter Reh
		{ '\u0632', '\uFEAF', '\uFEB0', 0, 0 }, // Arabic Letter Zain
		{ '\u0633', '\uFEB1', '\uFEB2', '\uFEB3', '\uFEB4' }, // Arabic Letter Seen
		{ '\u0634', '\uFEB5', '\uFEB6', '\uFEB7', '\uFEB8' }, // Arabic Letter Sheen
		{ '\u0635', '\uFEB9', '\uFEBA', '\uFEBB', '\uFEBC' }, // Arabic Letter Sad
		{ '\u0636', '\uFEBD', '\uFEBE', '\uFEBF', '\uFEC0' }, // Arabic Letter Dad
		{ '\u0637', '\uFEC1', '\uFEC2', '\uFEC3', '\uFEC4' }, // Arabic Letter Tah
		{ '\u0638', '\uFEC5', '\uFEC6', '\uFEC7', '\uFEC8' }, // Arabic Letter Zah
		{ '\u0639', '\uFEC9', '\uFECA', '\uFECB', '\uFECC' }, // Arabic Letter Ain
		{ '\u063A', '\uFECD', '\uFECE', '\uFECF', '\uFED0' }, // Arabic Letter Ghain
		{ '\u0641', '\uFED1', '\uFED2', '\uFED3', '\uFED4' }, // Arabic Letter Feh
		{ '\u0642', '\uFED5', '\uFED6', '\uFED7', '\uFED8' }, // Arabic Letter Qaf
		{ '\u0643', '\uFED9', '\uFEDA', '\uFEDB', '\uFEDC' }, // Arabic Letter Kaf
		{ '\u0644', '\uFEDD', '\uFEDE', '\uFEDF', '\uFEE0' }, // Arabic Letter Lam
		{ '\u0645', '\uFEE1', '\uFEE2', '\uFEE3', '\uFEE4' }, // Arabic Letter Meem
		{ '\u0646', '\uFEE5', '\uFEE6', '\uFEE7', '\uFEE8' }, // Arabic Letter Noon
		{ '\u0647', '\uFEE9', '\uFEEA', '\uFEEB', '\uFEEC' }, // Arabic Letter Heh
		{ '\u0648', '\uFEED', '\uFEEE', 0, 0 }, // Arabic Letter Waw
		{ '\u0649', '\uFEEF', '\uFEF0', '\uFBE8', '\uFBE9' }, // Arabic Letter Alef Maksura
		{ '\u064A', '\uFEF1', '\uFEF2', '\uFEF3', '\uFEF4' }, // Arabic Letter Yeh
		{ '\u0679', '\uFB66', '\uFB67', '\uFB68', '\uFB69' }, // Arabic Letter Tteh
		{ '\u067E', '\uFB56', '\uFB57', '\uFB58', '\uFB59' }, // Arabic Letter Peh
		{ '\u0686', '\uFB7A', '\uFB7B', '\uFB7C', '\uFB7D' }, // Arabic Letter Tcheh
		{ '\u0688', '\uFB88', '\uFB89', 0, 0 }, // Arabic Letter Ddal
		{ '\u0691', '\uFB8C', '\uFB8D', 0, 0 }, // Arabic Letter Rreh
		{ '\u0698', '\uFB8A', '\uFB8B', 0, 0 }, // Arabic Letter Jeh
		{ '\u06A9', '\uFB8E', '\uFB8F', '\uFB90', '\uFB91' }, // Arabic Letter Keheh
		{ '\u06AF', '\uFB92', '\uFB93', '\uFB94', '\uFB95' }, // Arabic Letter Gaf
		{ '\u06BA', '\uFB9E', '\uFB9F', 0, 0 }, // Arabic Letter Noon Ghunna
		{ '\u06BE', '\uFBAA', '\uFBAB', '\uFBAC', '\uFBAD' }, // Arabic Letter Heh Doachashmee
		{ '\u06C1', '\uFBA6', '\uFBA7', '\uFBA8', '\uFBA9' }, // Arabic Letter Heh Goal
		{ '\u06CC', '\uFBFC', '\uFBFD', '\uFBFE', '\uFBFF' }, // Arabic Letter Farsi Yeh
		{ '\u06D2', '\uFBAE', '\uFBAF', 0, 0 }, // Arabic Letter Yeh Barree
	};

	/** The diacritic marks, which take no part in joining. */
	public static final char[] HARAKATE = { '\u064B', '\u064C', '\u064D', '\u064E', '\u064F',
			'\u0650', '\u0651', '\u0652', '\u0670' };

	/** Lam followed by alef, alef with madda, hamza above or hamza below: isolated and final ligature. */
	private static final char[][] LAM_ALEF = { { '\u0627', '\uFEFB', '\uFEFC' }, { '\u0622', '\uFEF5', '\uFEF6' },
			{ '\u0623', '\uFEF7', '\uFEF8' }, { '\u0625', '\uFEF9', '\uFEFA' } };

	private static final char LAM = '\u0644';

	private final String reshapedWord;

	public UrduReshaper(String word, boolean lamAlefLigatures) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < word.length(); i++) {
			char ch = word.charAt(i);
			char[] glyph = glyph(ch);
			if (glyph == null) {
				out.append(ch);
				continue;
			}
			char[] before = glyph(neighbour(word, i, -1));
			boolean joinsBefore = before != null && before[3] != 0 && glyph[2] != 0;
			char[] ligature = lamAlefLigatures && ch == LAM && i + 1 < word.length() ? row(LAM_ALEF, word.charAt(i + 1)) : null;
			if (ligature != null) {
				out.append(joinsBefore ? ligature[2] : ligature[1]);
				i++;
				continue;
			}
			char[] after = glyph(neighbour(word, i, 1));
			boolean joinsAfter = after != null && glyph[3] != 0 && after[2] != 0;
			if (joinsBefore && joinsAfter)
				out.append(glyph[4]);
			else if (joinsBefore)
				out.append(glyph[2]);
			else if (joinsAfter)
				out.append(glyph[3]);
			else
				out.append(glyph[1]);
		}
		reshapedWord = out.toString();
	}

	public String getReshapedWord() {
		return reshapedWord;
	}

	private static char[] glyph(char ch) {
		return row(ARABIC_GLPHIES, ch);
	}

	/** The row of the table whose first column is ch, or null. */
	private static char[] row(char[][] table, char ch) {
		for (char[] row : table)
			if (row[0] == ch)
				return row;
		return null;
	}

	/** The nearest character before (step -1) or after (step 1) index i that is not a diacritic, or 0. */
	private static char neighbour(String word, int i, int step) {
		for (int j = i + step; j >= 0 && j < word.length(); j += step)
			if (new String(HARAKATE).indexOf(word.charAt(j)) < 0)
				return word.charAt(j);
		return 0;
	}
}
