package com.branetor.offline.english.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Arabic-script letters take their joined forms; everything else passes unchanged. */
@RunWith(RobolectricTestRunner.class)
public class UrduUtilitiesTest {

	@Test
	public void lettersTakeTheFormThatFitsTheirNeighbours() {
		// seen, lam-alef (final), meem
		assertEquals("\uFEB3\uFEFC\uFEE1 \n", UrduUtilities.reshape("سلام"));
		// lam-alef alone is isolated
		assertEquals("\uFEFB ", UrduUtilities.reshapeSentence("لا"));
		// reh joins only before it, so beh starts a new join: reh, beh initial, tah final
		assertEquals("\uFEAD\uFE91\uFEC2 ", UrduUtilities.reshapeSentence("ربط"));
		// a fatha between beh and teh keeps its place and does not break the join
		assertEquals("\uFE91\u064E\uFE96 ", UrduUtilities.reshapeSentence("بَت"));
		// Urdu letters: tteh initial, keheh medial, tteh final
		assertEquals("\uFB68\uFB91\uFB67 ", UrduUtilities.reshapeSentence("ٹکٹ"));
		// hamza never joins
		assertEquals("\uFE8F\uFE80\uFE8F ", UrduUtilities.reshapeSentence("بءب"));
	}

	@Test
	public void mixedAndPlainWordsKeepTheirOtherCharacters() {
		assertEquals("abc\uFEB3\uFBFF\uFE90 ", UrduUtilities.reshapeSentence("abcسیب"));
		assertEquals("\uFEB3\uFBFF\uFE90، ", UrduUtilities.reshapeSentence("سیب،"));
		assertEquals("hello  world \n", UrduUtilities.reshape("hello  world"));
		assertEquals("invalid string", UrduUtilities.reshape(null));
	}

	@Test
	public void arabicLettersAreTold() {
		assertTrue(UrduUtilities.hasArabicLetters("abcس"));
		assertFalse(UrduUtilities.hasArabicLetters("abc"));
		assertTrue(UrduUtilities.isArabicWord("سَیب"));
		assertFalse(UrduUtilities.isArabicWord("abcس"));
		TextView tv = new TextView(RuntimeEnvironment.getApplication());
		assertEquals(Gravity.RIGHT, UrduUtilities.getArabicEnabledTextView(tv.getContext(), tv).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
	}
}
