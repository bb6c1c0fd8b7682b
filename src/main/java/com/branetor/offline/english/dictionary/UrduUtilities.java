package com.branetor.offline.english.dictionary;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Helpers that detect Arabic-script characters and pass such words through UrduReshaper for
 * display.
 */
public class UrduUtilities {
	static Context ctx = null;
	
	/*
	 * Method isArabicCharacter: Checks if the given character is an Arabic
	 * character
	 * 
	 * Parameters: ch: The character to be checked
	 * 
	 * Returns: true if the given character is an arabic character
	 */
	private static boolean isArabicCharacter(char ch) {
		// Linear scan over the first column of the glyph table and the harakat list, repeated for
		// every character tested.
		for (int i = 0; i < UrduReshaper.ARABIC_GLPHIES.length; i++)
			if (UrduReshaper.ARABIC_GLPHIES[i][0] == ch)
				return true;
		for (int i = 0; i < UrduReshaper.HARAKATE.length; i++)
			if (UrduReshaper.HARAKATE[i] == ch)
				return true;
		return false;
	}

	/*
	 * Method getWords: returns an array of all the words in the given sentence,
	 * or an empty array for null.
	 */
	private static String[] getWords(String sentence) {
		// Splits on every single whitespace character, so two spaces in a row yield an empty word.
		// That empty word is kept and rejoined, preserving the spacing.
		return (sentence != null ? sentence.split("\\s") : new String[0]);
	}

	/*
	 * Method: hasArabicLetters Checks if the given string has at least one
	 * Arabic character
	 */
	public static boolean hasArabicLetters(String word) {
		// An empty string has no Arabic letters and gives false.
		for (int i = 0; i < word.length(); i++)
			if (isArabicCharacter(word.charAt(i)))
				return true;
		return false;
	}

	/*
	 * Method isArabicWord: Checks if the given string only has Arabic
	 * characters
	 */
	public static boolean isArabicWord(String word) {
		// An empty string gives true, which is why callers check for "" before using this on a
		// buffer.
		for (int i = 0; i < word.length(); i++)
			if (!(isArabicCharacter(word.charAt(i))))
				return false;
		return true;
	}

	private static String[] getWordsFromMixedWord(String word) {
		ArrayList<String> alst = new ArrayList<String>();
		String tmp = "";

		for (int i = 0; i < word.length(); i++) {
			if (isArabicCharacter(word.charAt(i))) {
				// tmp only ever holds characters of one kind, so testing whether it is all Arabic
				// tells which kind the current run is. A change of kind starts a new run.
				if (!(tmp.equals("")) && !(isArabicWord(tmp))) {
					alst.add(tmp);
					tmp = "";
					tmp += word.charAt(i);
				} else {
					tmp += word.charAt(i);
				}
			} else {
				if (!(tmp.equals("")) && isArabicWord(tmp)) {
					alst.add(tmp);
					tmp = "";
					tmp += word.charAt(i);
				} else {
					tmp += word.charAt(i);
				}
			}
		}
		alst.add(tmp);
		return alst.toArray(new String[alst.size()]);
	}

	public static void setContext(Context context) {
		ctx = context;
	}

	/*
	 * Method: reshape Calls reshapeSentence to reshape words separated by the
	 * \n character
	 * 
	 * Parameters: sentence: String to be processed.
	 * 
	 * Returns: A String containing the reshaped sentence
	 */
	public static String reshape(String sentence) {
		// Every line gets a trailing "\n" and every word a trailing space: "ab" becomes "ab \n"
		// and "" becomes " \n". A null input returns the literal "invalid string".
		if (sentence != null) {
			String str[] = sentence.split("\n");
			StringBuffer buff = new StringBuffer();
			for (int i = 0; i < str.length; i++) {
				buff.append(reshapeSentence(str[i]));
				buff.append("\n");
			}
			return buff.toString();
		}
		return "invalid string";
	}

	/*
	 * Method: reshapeSentence Reshapes the given sentence.
	 * 
	 * Parameters: sentence: The sentence(String) to be reshaped
	 * 
	 * Returns: String containing the reshaped sentence
	 */
	public static String reshapeSentence(String sentence) {
		String[] words = getWords(sentence);
		StringBuffer fixedSentence = new StringBuffer("");
		for (int i = 0; i < words.length; i++) {
			// Words without Arabic letters are copied unchanged. Wholly Arabic words are reshaped
			// in one piece, and mixed words are reshaped run by run with no space between runs.
			if (hasArabicLetters(words[i])) {
				if (isArabicWord(words[i])) {
					fixedSentence.append((new UrduReshaper(words[i], true))
							.getReshapedWord());
				} else {
					// split mixed words into Arabic and non-Arabic parts
					String[] w = getWordsFromMixedWord(words[i]);
					for (int j = 0; j < w.length; j++) {
						fixedSentence.append((new UrduReshaper(w[j], true))
								.getReshapedWord());
					}
				}
			} else {
				fixedSentence.append(words[i]);
			}
			fixedSentence.append(" ");
		}
		return fixedSentence.toString();
	}

	/*
	 * Method: getArabicEnabledTextView: Right-aligns the TextView 'tv' so
	 * that it can be used to display Arabic text
	 * 
	 * Parameters: tv: TextView to be aligned
	 * 
	 * Returns: The same TextView.
	 */
	public static TextView getArabicEnabledTextView(Context context, TextView tv) {
		tv.setGravity(Gravity.RIGHT);
		return tv;
	}

}
