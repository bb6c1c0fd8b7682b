package com.branetor.offline.english.dictionary;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The About screen from the options menu: the app's name and what it does.
 */
public class About extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView txt = new TextView(this);
		txt.setPadding(24, 24, 24, 24);
		txt.setText(getString(R.string.app_name) + "\n\n" + getString(R.string.about_text));
		setContentView(txt);
	}
}
