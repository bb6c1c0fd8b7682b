/*
 * Opens Meaning from a word tapped on main, then checks what it shows and what its buttons do.
 * This covers speech through the text-to-speech data check, bookmarking, sharing and closing.
 */
package com.branetor.offline.english.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.speech.tts.TextToSpeech;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** A tapped word opens Meaning, and the Meaning screen's buttons. */
public class MeaningTest extends AppTest {

	static ActivityController<Meaning> open(String prefix, int row) throws Exception {
		main a = launch().get();
		MainTest.search(a, prefix);
		ListView words = a.findViewById(R.id.word_list);
		// Tapping the same row twice must still leave a single entry in the recent list.
		shadowOf(words).performItemClick(row);
		shadowOf(words).performItemClick(row);
		assertEquals(Arrays.asList(words.getItemAtPosition(row).toString()), items(a.findViewById(R.id.list_recent)));
		// Meaning is built from the intent that main started, so it gets the tapped word.
		return Robolectric.buildActivity(Meaning.class, MainTest.nextStarted(a)).setup();
	}

	@Test
	public void aTappedWordShowsItsShapedUrduMeaning() throws Exception {
		Meaning m = open("bo", 0).get();
		assertEquals("Book", ((TextView) m.findViewById(R.id.textword)).getText().toString());
		TextView meaning = m.findViewById(R.id.textMeaning);
		assertEquals(UrduUtilities.reshape("کتاب"), meaning.getText().toString());
		// Worked through UrduReshaper's table, کتاب becomes keheh initial FB90 (nothing before it,
		// teh after), teh medial FE98, alef final FE8E, and beh isolated FE8F. Beh is isolated
		// because alef has no initial form and so never joins forward. The text stays in logical
		// order and ends with " \n".
		assertEquals("\uFB90\uFE98\uFE8E\uFE8F \n", meaning.getText().toString());
		assertEquals(Color.WHITE, meaning.getCurrentTextColor());
		// Layout runs only after idling, so the height is checked after idle.
		idle();
		assertTrue(meaning.getHeight() > 0);
		assertNotEquals(Typeface.DEFAULT, meaning.getTypeface());
	}

	@Test
	public void meaningSpeaksBookmarksSharesAndCloses() throws Exception {
		ActivityController<Meaning> controller = open("ca", 1);
		Meaning m = controller.get();
		assertTrue(((LinearLayout) m.findViewById(R.id.bannerAd)).getChildAt(0) instanceof AdView);
		// Creating Meaning has already started the voice-data check for a result.
		Intent check = shadowOf(m).getNextStartedActivityForResult().intent;
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
		// Before that result arrives, Speak fails with a toast and starts the voice-data install.
		m.findViewById(R.id.img_speak).performClick();
		assertEquals("Sorry!Text To Speech failed...", ShadowToast.getTextOfLatestToast());
		assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, MainTest.nextStarted(m).getAction());
		// Once the check passes, Speak says the Urdu meaning of cat.
		shadowOf(m).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
		m.findViewById(R.id.img_speak).performClick();
		assertEquals("بلی", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

		m.findViewById(R.id.img_bookmark).performClick();
		assertEquals("bookmark added", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("cat"), BusGeneral.get_bookmarks());

		// Share starts a chooser that wraps a text intent holding the word and its meaning.
		m.findViewById(R.id.share).performClick();
		Intent chooser = MainTest.nextStarted(m);
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("cat means : بلی", share.getStringExtra(Intent.EXTRA_TEXT));

		m.findViewById(R.id.close).performClick();
		assertTrue(m.isFinishing());
		// Destroying Meaning shuts its TextToSpeech down.
		controller.destroy();
		assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
	}
}
