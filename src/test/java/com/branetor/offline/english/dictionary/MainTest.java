/*
 * Drives main after a launch the way a user does. Typing and the search button fill word_list,
 * long-press menus add and delete bookmarks, and taps open Meaning and fill list_recent. The
 * options menu, the back key and the voice button open their screens or dialogs. Started
 * activities are read back from the shadow and, where a test needs them, built from the recorded
 * intent.
 */
package com.branetor.offline.english.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import dialogs.ExitDialogue;

/** What a user does on the main screen, started from the launcher. */
public class MainTest extends AppTest {

	static EditText field(main a) {
		return a.findViewById(R.id.main_edttxt_keyword);
	}

	static ListView list(main a, int id) {
		return a.findViewById(id);
	}

	static void search(main a, String text) {
		field(a).setText(text);
		a.findViewById(R.id.img_search).performClick();
		idle();
	}

	/**
	 * getNextStartedActivity also takes the intent off the shadow's list, so each call returns the
	 * next one started.
	 */
	static Intent nextStarted(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * The dialog's own view is the first child of its content frame.
	 */
	static LinearLayout content(Dialog d) {
		return (LinearLayout) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void searchButtonListsTheWordsThatStartWithTheText() throws Exception {
		main a = launch().get();
		// An empty field, whether untouched or set to the empty string, gives the toast instead of
		// a search.
		a.findViewById(R.id.img_search).performClick();
		assertEquals("Please Enter a Keyword", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		search(a, "");
		assertEquals("Please Enter a Keyword", ShadowToast.getTextOfLatestToast());

		field(a).setText("Bre");
		// The adapter is cleared and no idle follows the click, so the click itself must fill the
		// list.
		list(a, R.id.word_list).setAdapter(null);
		a.findViewById(R.id.img_search).performClick();
		assertEquals(Arrays.asList("bread", "break"), items(list(a, R.id.word_list)));

		search(a, "bz");
		assertEquals(Arrays.asList(), items(list(a, R.id.word_list)));
		// A prefix with no words leaves the list empty and shows dlg2. Its layout has the message
		// first and then a button that closes the dialog.
		assertEquals("RESULT", shadowOf(a.dlg2).getTitle());
		LinearLayout result = (LinearLayout) shadowOf(a.dlg2).getView();
		assertEquals("No Such Record Found", ((TextView) result.getChildAt(0)).getText().toString());
		result.getChildAt(1).performClick();
		assertFalse(a.dlg2.isShowing());
	}

	@Test
	public void typingListsMatchesAndTappingTheFieldClearsIt() throws Exception {
		main a = launch().get();
		// Typing alone refilters the list, with no button press and no idle.
		field(a).setText("bo");
		assertEquals(Arrays.asList("book", "boy"), items(list(a, R.id.word_list)));
		field(a).setText("boo");
		assertEquals(Arrays.asList("book"), items(list(a, R.id.word_list)));
		field(a).performClick();
		assertEquals("", field(a).getText().toString());
	}

	@Test
	public void bookmarksAreAddedShownOpenedAndDeleted() throws Exception {
		main a = launch().get();
		ListView bookmarks = list(a, R.id.bookmark_list);
		// With no bookmarks yet, the bookmark button gives a hint toast and leaves the list
		// hidden.
		a.findViewById(R.id.img_bookmark).performClick();
		assertEquals("Long Press on word for Bookmark.", ShadowToast.getTextOfLatestToast());
		assertFalse(shown(bookmarks));

		search(a, "bo");
		contextMenu(list(a, R.id.word_list), 0, "Add to Bookmarks");
		assertEquals("bookmark added", ShadowToast.getTextOfLatestToast());
		// Rows 0 and 1 for "bo" are book and boy, so both become bookmarks in list order.
		contextMenu(list(a, R.id.word_list), 1, "Add to Bookmarks");
		assertEquals(Arrays.asList("book", "boy"), items(bookmarks));

		// The button now shows the list, and tapping row 1 opens Meaning with that word in the
		// "word" extra.
		a.findViewById(R.id.img_bookmark).performClick();
		assertTrue(shown(bookmarks));
		shadowOf(bookmarks).performItemClick(1);
		assertEquals("boy", nextStarted(a).getStringExtra("word"));

		contextMenu(bookmarks, 0, "Delete Bookmark");
		assertEquals(Arrays.asList("boy"), items(bookmarks));
		// One row is added again so that Delete All runs on a non-empty list; once the list is
		// empty, the button hides it again.
		contextMenu(list(a, R.id.word_list), 0, "Add to Bookmarks");
		contextMenu(bookmarks, 0, "Delete All Bookmarks");
		assertEquals(Arrays.asList(), items(bookmarks));
		a.findViewById(R.id.img_bookmark).performClick();
		assertFalse(shown(bookmarks));
	}

	@Test
	public void recentWordsAreListedOpenedAndClearedFromSettings() throws Exception {
		ActivityController<main> controller = launch();
		main a = controller.get();
		search(a, "ca");
		// Row 1 for "ca" is cat. The Meaning intent this starts is taken off the list, so the next
		// check sees only the tap on the recent list.
		shadowOf(list(a, R.id.word_list)).performItemClick(1);
		nextStarted(a);
		assertEquals(Arrays.asList("cat"), items(list(a, R.id.list_recent)));
		shadowOf(list(a, R.id.list_recent)).performItemClick(0);
		assertEquals("cat", nextStarted(a).getStringExtra("word"));

		// The settings activity is built by hand from the recorded intent. Its button1 empties the
		// recent words, and main shows the change once it is paused and resumed.
		shadowOf(a).clickMenuItem(R.id.dictionary_opt_menu_settings);
		Dictionary_font_settings settings = Robolectric.buildActivity(Dictionary_font_settings.class, nextStarted(a)).setup().get();
		settings.findViewById(R.id.button1).performClick();
		controller.pause().resume();
		assertEquals(Arrays.asList(), items(list(a, R.id.list_recent)));
	}

	@Test
	public void bookmarksAndRecentWordsOutliveARestart() throws Exception {
		ActivityController<main> first = launch();
		search(first.get(), "bo");
		contextMenu(list(first.get(), R.id.word_list), 0, "Add to Bookmarks");
		shadowOf(list(first.get(), R.id.word_list)).performItemClick(1);
		first.pause().stop().destroy();

		// The databases folder is kept here and only the statics are reset, as on a real restart,
		// so both lists must come from the saved files.
		newProcess();
		main a = launch().get();
		assertEquals(Arrays.asList("book"), items(list(a, R.id.bookmark_list)));
		assertEquals(Arrays.asList("boy"), items(list(a, R.id.list_recent)));
	}

	@Test
	public void voiceSearchPutsTheChosenResultInTheField() throws Exception {
		main a = launch().get();
		// With no activity answering the speech intent, the voice button shows a toast.
		a.findViewById(R.id.imageView1).performClick();
		assertEquals("Speech to Text library not available.", ShadowToast.getTextOfLatestToast());

		// Registering a handler for ACTION_RECOGNIZE_SPEECH makes the button start it for a result
		// instead.
		ResolveInfo recogniser = new ResolveInfo();
		recogniser.activityInfo = new android.content.pm.ActivityInfo();
		recogniser.activityInfo.packageName = "speech";
		recogniser.activityInfo.name = "Recogniser";
		shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recogniser);
		a.findViewById(R.id.imageView1).performClick();
		Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
		Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
				new ArrayList<String>(Arrays.asList("bird", "bread")));
		// Two heard phrases open a chooser whose list is the first child of its layout. Picking
		// row 1 puts "bread" in the field, filters the word list to it and closes the chooser.
		shadowOf(a).receiveResult(asked, Activity.RESULT_OK, heard);

		Dialog choose = ShadowDialog.getLatestDialog();
		assertEquals("Choose single item:", shadowOf(choose).getTitle());
		shadowOf((ListView) content(choose).getChildAt(0)).performItemClick(1);
		assertEquals("bread", field(a).getText().toString());
		assertEquals(Arrays.asList("bread"), items(list(a, R.id.word_list)));
		assertFalse(choose.isShowing());
	}

	@Test
	public void optionsMenuOpensAboutSettingsAndExit() throws Exception {
		main a = launch().get();
		shadowOf(a).clickMenuItem(R.id.dictionary_opt_menu_about);
		// About is built from the recorded intent; its only content view is a TextView whose text
		// starts with the app name.
		Activity about = Robolectric.buildActivity(About.class, nextStarted(a)).setup().get();
		TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(text.getText().toString().startsWith(a.getString(R.string.app_name)));

		shadowOf(a).clickMenuItem(R.id.dictionary_opt_menu_settings);
		assertEquals(Dictionary_font_settings.class.getName(), nextStarted(a).getComponent().getClassName());

		shadowOf(a).clickMenuItem(R.id.dictionary_opt_menu_exit);
		assertTrue(ShadowDialog.getLatestDialog() instanceof ExitDialogue);
	}

	@Test
	public void backAsksBeforeExiting() throws Exception {
		main a = launch().get();
		// A full down-and-up back press shows the exit dialog, and Back does not close it.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit instanceof ExitDialogue);
		exit.onBackPressed();
		assertTrue(exit.isShowing());
		// Child 2 is No, which closes the dialog and leaves main running; child 1 is Yes, which
		// finishes main.
		content(exit).getChildAt(2).performClick();
		assertFalse(exit.isShowing());
		assertFalse(a.isFinishing());

		a.onBackPressed();
		Button yes = (Button) content(ShadowDialog.getLatestDialog()).getChildAt(1);
		yes.performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void meaningOpensAtOnceWhenNoAdHasLoadedOnlineOrOffline() throws Exception {
		main a = launch().get();
		search(a, "d");
		// With the default connected network, a tap still opens the word at once, since no ad has
		// loaded.
		assertTrue(a.isNetworkAvailable());
		shadowOf(list(a, R.id.word_list)).performItemClick(0);
		assertEquals("dark", nextStarted(a).getStringExtra("word"));

		// Marking Wi-Fi and mobile as disconnected makes isNetworkAvailable false, and the tap
		// still opens Meaning directly.
		ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int type : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE })
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(a.isNetworkAvailable());
		shadowOf(list(a, R.id.word_list)).performItemClick(1);
		assertEquals("day", nextStarted(a).getStringExtra("word"));
	}
}
