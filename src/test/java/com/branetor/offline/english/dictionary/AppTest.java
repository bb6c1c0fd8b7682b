/*
 * Base for the app's Robolectric tests, so that each test begins like a first run after install.
 * Before each test, newProcess closes the shared database and returns the static fields of
 * BusGeneral, DBACESS and AppSettings to their starting values. Every file in the databases folder
 * is then deleted. Tests call launch to start main through the launcher intent, and drive the
 * screen with helpers that idle the main looper around each action.
 */
package com.branetor.offline.english.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as the launcher does, each test from a first start on an empty databases folder. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static final File DATABASES = new File("/data/data/com.branetor.offline.english.dictionary/databases");

	@Before
	public void firstStart() throws Exception {
		// The open database is closed first so that its file can be deleted below.
		newProcess();
		DATABASES.getParentFile().mkdirs(); // the app's data folder, which Android makes at install
		// listFiles gives null when the folder does not exist yet, as on a first test; then there
		// is nothing to delete.
		File[] files = DATABASES.listFiles();
		if (files != null)
			for (File f : files)
				f.delete();
	}

	/** Closes the open database and gives the app's static fields the values that a new process starts with. */
	static void newProcess() throws Exception {
		Field db = BusGeneral.class.getDeclaredField("mDB");
		db.setAccessible(true);
		if (db.get(null) != null)
			((SQLiteDatabase) db.get(null)).close();
		for (Class<?> c : new Class<?>[] { BusGeneral.class, DBACESS.class, AppSettings.class }) {
			// A throwaway loader that defines class c again from its own class file instead of
			// asking the parent, so this copy's statics hold what its own initialisers set. Every
			// other class name still goes to the parent.
			Class<?> fresh = new ClassLoader(c.getClassLoader()) {
				@Override
				protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
					if (!name.equals(c.getName()))
						return super.loadClass(name, resolve);
					try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
						byte[] b = in.readAllBytes();
						return defineClass(name, b, 0, b.length);
					} catch (IOException e) {
						throw new ClassNotFoundException(name, e);
					}
				}
			}.loadClass(c.getName());
			// Only non-final statics are copied back into the live class, because reflection
			// cannot set a static final field.
			for (Field f : c.getDeclaredFields())
				if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
					f.setAccessible(true);
					Field start = fresh.getDeclaredField(f.getName());
					start.setAccessible(true);
					f.set(null, start.get(null));
				}
		}
	}

	/** Launches the launcher activity and waits until the loading dialog has closed. */
	static ActivityController<main> launch() throws Exception {
		Intent start = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.branetor.offline.english.dictionary");
		assertEquals(main.class.getName(), start.getComponent().getClassName());
		ActivityController<main> controller = Robolectric.buildActivity(main.class, start).setup();
		// setup has already run create, start and resume, so the loading dialog must be showing by
		// now.
		assertTrue(ShadowDialog.getShownDialogs().contains(controller.get().pDialog));
		assertEquals("Loading...", shadowOf(controller.get().pDialog).getMessage());
		// Polls for up to 1000 rounds of 10 ms, about ten seconds, idling the main looper each
		// round so that work posted back to it can close the dialog. If the dialog stays open,
		// launch still returns.
		for (int i = 0; i < 1000 && controller.get().pDialog.isShowing(); i++) {
			Thread.sleep(10);
			idle();
		}
		return controller;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> items(ListView list) {
		List<String> items = new ArrayList<String>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
			items.add(list.getAdapter().getItem(i).toString());
		return items;
	}

	/** Long-presses row n of the list and picks the context menu item with the given title. */
	static void contextMenu(ListView list, int n, String title) {
		idle();
		list.getChildAt(n).performLongClick();
		idle();
		// The long-press menu is read as the latest AlertDialog, and each row whose text equals
		// title is clicked; with no match, nothing is clicked.
		ListView choices = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		for (int i = 0; i < choices.getCount(); i++)
			if (choices.getItemAtPosition(i).toString().equals(title))
				shadowOf(choices).performItemClick(i);
		idle();
	}

	static boolean shown(View v) {
		return v.getVisibility() == View.VISIBLE;
	}
}
