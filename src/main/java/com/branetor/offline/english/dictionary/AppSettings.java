/*
 * Global display settings; at class load the text size becomes 30 and all three colors black.
 */
package com.branetor.offline.english.dictionary;

import android.graphics.Color;

public class AppSettings {

	public static int txt_color,text_heading_color;
	public static int bck_color;
	public static int txt_size;
	
	static {
		txt_size = 30;
		text_heading_color=Color.BLACK;
		txt_color=Color.BLACK;
		bck_color=Color.BLACK;
	}
}
