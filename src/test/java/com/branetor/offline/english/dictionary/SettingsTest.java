/*
 * Opens the font and colour settings screen, either from main's menu or directly, and sets its
 * three spinners. It then checks the preview views, the AppSettings statics that OK writes, and
 * main's word list redrawn with them.
 */
package com.branetor.offline.english.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The settings screen: previews, OK, Cancel, and the word list drawn with what was saved. */
public class SettingsTest extends AppTest {

	static Dictionary_font_settings open() {
		Dictionary_font_settings s = Robolectric.buildActivity(Dictionary_font_settings.class).setup().get();
		idle();
		return s;
	}

	static void choose(Dictionary_font_settings s, int size, int text, int back) {
		((Spinner) s.findViewById(R.id.spinnerfontsize)).setSelection(size);
		((Spinner) s.findViewById(R.id.spinnerhadithcolor)).setSelection(text);
		((Spinner) s.findViewById(R.id.spinnerbackcolor)).setSelection(back);
		idle();
	}

	/**
	 * Text size is compared in pixels with a tenth of a pixel of slack, and the background colour
	 * is read from the background spinner itself as a ColorDrawable.
	 */
	static void assertShown(Dictionary_font_settings s, int size, int text, int back, float px, int textColor, int backColor) {
		assertEquals(size, ((Spinner) s.findViewById(R.id.spinnerfontsize)).getSelectedItemPosition());
		assertEquals(text, ((Spinner) s.findViewById(R.id.spinnerhadithcolor)).getSelectedItemPosition());
		assertEquals(back, ((Spinner) s.findViewById(R.id.spinnerbackcolor)).getSelectedItemPosition());
		assertEquals(px, ((TextView) s.findViewById(R.id.fontsize)).getTextSize(), 0.1f);
		assertEquals(textColor, ((TextView) s.findViewById(R.id.hedithcolor)).getCurrentTextColor());
		assertEquals(backColor, ((ColorDrawable) s.findViewById(R.id.spinnerbackcolor).getBackground()).getColor());
	}

	@Test
	public void okSavesTheChoicesAndTheWordListIsDrawnWithThem() throws Exception {
		ActivityController<main> controller = launch();
		main a = controller.get();
		MainTest.search(a, "b");
		shadowOf(a).clickMenuItem(R.id.dictionary_opt_menu_settings);
		Dictionary_font_settings s = Robolectric.buildActivity(Dictionary_font_settings.class, MainTest.nextStarted(a)).setup().get();
		idle();
		// Positions 6, 2 and 3 of the size, text-colour and background spinners give 40, red and
		// yellow.
		choose(s, 6, 2, 3);
		assertShown(s, 6, 2, 3, 40, Color.RED, Color.YELLOW);
		s.findViewById(R.id.btnok).performClick();
		assertTrue(s.isFinishing());
		assertEquals(40, AppSettings.txt_size);
		assertEquals(Color.RED, AppSettings.txt_color);
		assertEquals(Color.YELLOW, AppSettings.bck_color);

		// main is paused, resumed and refocused before its first row is read, so that the row is
		// drawn with the saved size and colour.
		controller.pause().resume().windowFocusChanged(true);
		idle();
		TextView row = ((ListView) a.findViewById(R.id.word_list)).getChildAt(0).findViewById(R.id.main_txt_worditem);
		assertEquals(40, row.getTextSize(), 0.1f);
		assertEquals(Color.RED, row.getCurrentTextColor());
	}

	@Test
	public void theScreenOpensOnTheSavedValuesAndCancelPutsBackTheDefaults() {
		// Set before the screen opens, 25, green and red select positions 3, 4 and 2.
		AppSettings.txt_size = 25;
		AppSettings.txt_color = Color.GREEN;
		AppSettings.bck_color = Color.RED;
		Dictionary_font_settings s = open();
		assertShown(s, 3, 4, 2, 25, Color.GREEN, Color.RED);

		// Cancel puts the spinners back on positions 4, 0 and 1, which are 30, black and light
		// grey, but leaves the saved AppSettings values alone.
		s.findViewById(R.id.btncancel).performClick();
		idle();
		assertShown(s, 4, 0, 1, 30, Color.BLACK, Color.LTGRAY);
		assertEquals(25, AppSettings.txt_size);
		assertEquals(Color.GREEN, AppSettings.txt_color);
	}
}
