/*
 * Lets the user pick a dictionary font size, text colour and background colour from three
 * spinners, previews each choice on the screen's views, and stores it into static AppSettings
 * fields only when OK is pressed. onCreate builds the spinners from the string arrays below,
 * attaches a preview listener to each, then calls Load_Settings so the stored AppSettings values
 * pick the starting positions. SaveSettings reads those positions back, so the array order, the
 * switch cases and the Color constants in Load_Settings must all stay in step. Cancel resets the
 * previews to fixed defaults without saving, and a separate button clears the recent-word list
 * through BusGeneral.
 */
package com.branetor.offline.english.dictionary;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

public class Dictionary_font_settings extends Activity {

    Spinner headingcolor, spnfontstyle, spnfontsize;

    Spinner SpinnerTextColor, SpinnerBackColor;
    Button btn_OK, btn_CANCEL;
    Button clear_recent;
    TextView fontsize, textcolor;
    /**
     * Public and static, and set to true on every onCreate, so it can be read without an instance
     * of this screen.
     */
    public static boolean focuschange;
    public static int q_text_color;
    public static int q_back_color;
    public static float q_fontsize;
    SharedPreferences prefs;

    SharedPreferences.Editor editor;
    Bundle b = new Bundle();

    /**
     * Each array's order is the spinner position that the switch statements use, for example
     * position 3 of selecttextcolor is Yellow. The font entries must be plain integer text,
     * because SaveSettings parses them with Integer.parseInt and Load_Settings matches them
     * against String.valueOf(AppSettings.txt_size).
     */
    String [] selectfontsizs = { "10", "15","20", "25", "30","35","40"};
    String [] selectheadingcolor = {"Black", "Blue", "Red", "Yellow", "Green"};
    String [] selecttextcolor = {"Black", "LTGray", "Red", "Yellow", "Green"};
    String [] selectbackcolor = {"Black", "LTGray", "Red", "Yellow", "Green"};
    @Override
    public void onCreate(Bundle savedInstanceState) {

        focuschange=true;




        // The status bar and action bar colours are only set on API 21 and later, where
        // setStatusBarColor and these window flags exist; older devices keep their default theme
        // colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

// let the window draw the system bar backgrounds:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// clear FLAG_TRANSLUCENT_STATUS flag and change the color
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.green));

            // The action bar background is set to black here, so it is only coloured on API 21 and
            // later.
            android.app.ActionBar actionBar = getActionBar();
            ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
            actionBar.setBackgroundDrawable(colorDrawable);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dictionary_font_settings);

        // prefs holds the default shared preferences; the settings themselves go through the
        // AppSettings fields.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);



        spnfontsize = (Spinner)findViewById(R.id.spinnerfontsize);
        spnfontsize.setAdapter(new ArrayAdapter(this, R.layout.spnitem, selectfontsizs));

        SpinnerTextColor = (Spinner)findViewById(R.id.spinnerhadithcolor);
        SpinnerTextColor.setAdapter(new ArrayAdapter(this, R.layout.spnitem, selecttextcolor));

        SpinnerBackColor = (Spinner)findViewById(R.id.spinnerbackcolor);
        SpinnerBackColor.setAdapter(new ArrayAdapter(this, R.layout.spnitem, selectbackcolor));


        fontsize=(TextView)findViewById(R.id.fontsize);

        textcolor=(TextView)findViewById(R.id.hedithcolor);

        btn_OK=(Button)findViewById(R.id.btnok);
        btn_CANCEL=(Button)findViewById(R.id.btncancel);






        // Previews the chosen size on the fontsize TextView. It reads the spinner's own selected
        // position, and each case applies the number at that index of selectfontsizs, for example
        // position 2 gives setTextSize(20) in scaled pixels.
        spnfontsize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                Log.w("myApp", "no network");

                int itemid = spnfontsize.getSelectedItemPosition();
                switch (itemid) {
                    case 0: {
                        try {
                            Log.w("myApp", "no network");
                            fontsize.setTextSize(10);
                        } catch (Exception er) {

                        }
                    }
                    break;

                    case 1: {
                        try {
                            fontsize.setTextSize(15);
                        } catch (Exception er) {

                        }
                    }
                    break;
                    case 2: {
                        try {
                            fontsize.setTextSize(20);
                        } catch (Exception er) {

                        }
                    }
                    break;
                    case 3: {
                        try {
                            fontsize.setTextSize(25);
                        } catch (Exception er) {

                        }
                    }
                    break;
                    case 4: {
                        try {
                            fontsize.setTextSize(30);
                        } catch (Exception er) {

                        }
                    }
                    break;
                    case 5: {
                        try {
                            fontsize.setTextSize(35);
                        } catch (Exception er) {

                        }
                    }
                    break;
                    case 6: {
                        try {
                            fontsize.setTextSize(40);
                        } catch (Exception er) {

                        }
                    }
                    break;

                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Previews the chosen text colour on the textcolor view; the cases 0 to 4 follow the order
        // Black, LTGray, Red, Yellow, Green from selecttextcolor.
        SpinnerTextColor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                Log.w("myApp", "no network");

                int itemid = SpinnerTextColor.getSelectedItemPosition();
                switch (itemid) {
                    case 0: {
                        try {
                            textcolor.setTextColor(Color.BLACK);
                        } catch (Exception er) {

                        }
                    }
                    break;

                    case 1: {
                        try {
                            textcolor.setTextColor(Color.LTGRAY);
                        } catch (Exception er) {

                        }
                    }
                    break;
                    case 2: {
                        try {
                            textcolor.setTextColor(Color.RED);
                        } catch (Exception er) {

                        }
                    }
                    break;
                    case 3: {
                        try {
                            textcolor.setTextColor(Color.YELLOW);
                        } catch (Exception er) {

                        }
                    }
                    break;
                    case 4: {
                        try {
                            textcolor.setTextColor(Color.GREEN);
                        } catch (Exception er) {

                        }
                    }
                    break;


                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The background choice is previewed by colouring the background spinner itself, using the
        // same position order as selectbackcolor.
        SpinnerBackColor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                Log.w("myApp", "no network");

                int itemid2 = SpinnerBackColor.getSelectedItemPosition();

                switch (itemid2) {
                    case 0: {
                        try {
                            SpinnerBackColor.setBackgroundColor(Color.BLACK);
                        } catch (Exception er) {

                        }
                    }
                    break;

                    case 1: {
                        try {
                            SpinnerBackColor.setBackgroundColor(Color.LTGRAY);
                        } catch (Exception er) {

                        }
                    }
                    break;
                    case 2: {
                        try {
                            SpinnerBackColor.setBackgroundColor(Color.RED);
                        } catch (Exception er) {

                        }
                    }
                    break;
                    case 3: {
                        try {
                            SpinnerBackColor.setBackgroundColor(Color.YELLOW);
                        } catch (Exception er) {

                        }
                    }
                    break;
                    case 4: {
                        try {
                            SpinnerBackColor.setBackgroundColor(Color.GREEN);
                        } catch (Exception er) {

                        }
                    }
                    break;



                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // SaveSettings runs before finish so it reads the spinner positions while the activity
        // still holds them.
        btn_OK.setOnClickListener(new View.OnClickListener() {


            public void onClick(View arg0) {

                SaveSettings();
                finish();





            }
        });



        // Called after all three listeners are attached, so the selection restored from
        // AppSettings is applied to spinners that already have their preview listeners.
        Load_Settings();

        // Resets the previews and the spinners to Black text, LTGray background and size 30, which
        // is position 4 of selectfontsizs. Nothing is written to AppSettings and the screen stays
        // open, so the defaults only take effect if OK is pressed afterwards.
        btn_CANCEL.setOnClickListener(new View.OnClickListener() {


            public void onClick(View arg0) {

                Log.w("myApp", "CANCEL SETTINGS");
                textcolor.setTextColor(Color.BLACK);
                SpinnerTextColor.setSelection(0);
                SpinnerBackColor.setBackgroundColor(Color.LTGRAY);
                SpinnerBackColor.setSelection(1);
                fontsize.setTextSize(30);
                spnfontsize.setSelection(4);

            }
        });
        // Delegates to BusGeneral.delete_all_recent; no view on this screen changes.
        clear_recent=(Button)findViewById(R.id.button1);
        clear_recent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusGeneral.delete_all_recent();
            }
        });
    }

    /**
     * Copies the three spinner positions into AppSettings.txt_size, txt_color and bck_color; these
     * are the same fields Load_Settings reads when the screen opens again.
     */
    protected void SaveSettings() {



        // The range check skips the spinner's no-selection position of -1, leaving txt_size
        // unchanged. Example: position 4 maps to "30", so txt_size becomes 30.
        int fontpos = spnfontsize.getSelectedItemPosition();
        try{
            if(fontpos>=0 && fontpos<selectfontsizs.length)
                AppSettings.txt_size=Integer.parseInt(selectfontsizs[fontpos]);
        }
        catch (Exception er)
        {

        }

        // A position outside 0 to 4 matches no case, so txt_color keeps its previous value; the
        // same holds for bck_color below.
        int textclrpos = SpinnerTextColor.getSelectedItemPosition();
        switch (textclrpos) {
            case 0: {
                try{AppSettings.txt_color=Color.BLACK;}catch(Exception er){}
            }
            break;
            case 1: {
                try{AppSettings.txt_color=Color.LTGRAY;}catch(Exception er){}
            }
            break;
            case 2: {
                try{AppSettings.txt_color=Color.RED;}catch(Exception er){}
            }
            break;
            case 3: {
                try{AppSettings.txt_color=Color.YELLOW;}catch(Exception er){}
            }
            break;
            case 4: {
                try{AppSettings.txt_color=Color.GREEN;}catch(Exception er){}
            }
            break;


        }


        int backclrpos = SpinnerBackColor.getSelectedItemPosition();
        switch (backclrpos) {
            case 0: {
                try{AppSettings.bck_color=Color.BLACK;}catch(Exception er){}
            }
            break;
            case 1: {
                try{AppSettings.bck_color=Color.LTGRAY;}catch(Exception er){}
            }
            break;
            case 2: {
                try{AppSettings.bck_color=Color.RED;}catch(Exception er){}
            }
            break;
            case 3: {
                try{AppSettings.bck_color=Color.YELLOW;}catch(Exception er){}
            }
            break;
            case 4: {
                try{AppSettings.bck_color=Color.GREEN;}catch(Exception er){}
            }
            break;

        }
    }

    /**
     * Moves the spinners to the positions that match the stored AppSettings values. A value that
     * matches no entry leaves that spinner at its initial position.
     */
    private void Load_Settings() {

        // The stored size is turned back into text to find its index, for example txt_size 25
        // becomes "25" and selects position 3; the loop stops at the first match.
        for(int i=0;i<selectfontsizs.length;i++)
        {
            if((String.valueOf(AppSettings.txt_size)).equals(selectfontsizs[i]))
            {
                spnfontsize.setSelection(i);
                break;
            }
        }

        // The Color constants are compile-time ints, so they can be switch labels. A colour
        // outside these five selects nothing.
        switch (AppSettings.txt_color) {
            case Color.BLACK: {
                SpinnerTextColor.setSelection(0);
            }
            break;
            case Color.LTGRAY: {
                SpinnerTextColor.setSelection(1);
            }
            break;
            case Color.RED: {
                SpinnerTextColor.setSelection(2);
            }
            break;
            case Color.YELLOW: {
                SpinnerTextColor.setSelection(3);
            }
            break;
            case Color.GREEN: {
                SpinnerTextColor.setSelection(4);
            }
            break;


        }
        // Unlike the text colour, the background colour is also painted straight onto the spinner,
        // so the preview is shown without waiting for the selection listener.
        switch (AppSettings.bck_color) {
            case Color.BLACK: {
                SpinnerBackColor.setSelection(0);
                SpinnerBackColor.setBackgroundColor(Color.BLACK);
            }
            break;
            case Color.LTGRAY: {
                SpinnerBackColor.setSelection(1);
                SpinnerBackColor.setBackgroundColor(Color.LTGRAY);
            }
            break;
            case Color.RED: {
                SpinnerBackColor.setSelection(2);
                SpinnerBackColor.setBackgroundColor(Color.RED);
            }
            break;
            case Color.YELLOW: {
                SpinnerBackColor.setSelection(3);
                SpinnerBackColor.setBackgroundColor(Color.YELLOW);
            }
            break;
            case Color.GREEN: {
                SpinnerBackColor.setSelection(4);
                SpinnerBackColor.setBackgroundColor(Color.GREEN);
            }
            break;


        }



    }
}
