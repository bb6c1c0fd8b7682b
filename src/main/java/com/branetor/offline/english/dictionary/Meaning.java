/*
 * Shows one dictionary entry: the word passed in the launching intent's "word" extra, with its
 * meaning loaded through BusGeneral and reshaped by UrduUtilities. The screen also carries a
 * banner ad and buttons to speak, bookmark, share and close. Speech needs a fixed order of calls:
 * onCreate starts the voice-data check, onActivityResult creates the TextToSpeech engine only when
 * that check passes, and onInit then picks UK English. speakWords uses the engine only if it
 * exists, and onDestroy releases both the ad and the engine.
 */
package com.branetor.offline.english.dictionary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.Locale;

public class Meaning extends Activity implements TextToSpeech.OnInitListener {

    /**
     * Request code for the voice-data check; onActivityResult acts only on results that carry this
     * code.
     */
    private int MY_DATA_CHECK_CODE = 0;
    private TextToSpeech myTTS;

    ImageView share;
    ImageButton closebutton;
    private AdView mAdView;
    /**
     * Kept as the word when the intent has no extras at all.
     */
    String word = "Error";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.meaning);


        mAdView = new AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.bannerAd);
        adContainer.addView(mAdView);
        mAdView.loadAd();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            word = extras.getString("word");
        }

        // The database name is set from the lowercased word before LoadMeaning runs, so the lookup
        // uses the store chosen for that word.
        BusGeneral.Create_Db_Name(word.toLowerCase());
        String meaning = BusGeneral.LoadMeaning(this, word);
        // Newlines and double spaces are removed for display only; the speak button still passes
        // the unmodified meaning.
        String meaningText = meaning.replace("\n", "").replace("  ", "");


        TextView headingword = (TextView) findViewById(R.id.textword);
        // Upper-cases only the first character, for example "apple" is shown as "Apple".
        String heading_copy = word.substring(0, 1).toUpperCase() + word.substring(1);
        headingword.setText(heading_copy);


        TextView meaning_tv = (TextView) findViewById(R.id.textMeaning);

        Typeface tf = Typeface.createFromAsset(this.getAssets(), "Font/arabic simple.ttf");
        meaning_tv.setTypeface(tf);
        meaning_tv.setTextSize(25);
        meaning_tv.setTextColor(Color.WHITE);
        meaning_tv.setText(UrduUtilities.reshape(meaningText));


        ImageView imageUrdu = (ImageView) findViewById(R.id.img_speak);
        imageUrdu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Speaks the meaning text, not the heading word.
                speakWords(meaning);
            }

        });

        ImageView bookmarkimg = (ImageView) findViewById(R.id.img_bookmark);
        bookmarkimg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (BusGeneral.save_bookmarks(getApplicationContext(), word))
                    Toast.makeText(getApplicationContext(), "bookmark added", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(getApplicationContext(), "Error! bookmark not added", Toast.LENGTH_LONG).show();


            }

        });


        closebutton = (ImageButton) findViewById(R.id.close);
        closebutton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Meaning.this.finish();


            }
        });

        Intent checkTTSIntent = new Intent();
        checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        //start the checking Intent -will retrieve result in onActivityResult
        startActivityForResult(checkTTSIntent, MY_DATA_CHECK_CODE);

        share = (ImageView) findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Builds text such as "apple means : ..." and removes newlines and double spaces,
                // as the on-screen text does.
                String content = word + " means : " +meaning;
                content = content.replace("\n", "").replace("  ", "");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                shareIntent.putExtra(Intent.EXTRA_TEXT, content);
                startActivity(Intent.createChooser(shareIntent, "Share via"));

            }

        });

    }
    /**
     * QUEUE_FLUSH drops anything still queued, so each tap starts speaking from the beginning.
     * myTTS is still null until the voice check has passed, so a tap before then shows a toast and
     * opens the voice-data install screen.
     */
    private void speakWords(String speech) {

        //speak straight away
        if(myTTS != null)
        myTTS.speak(speech, TextToSpeech.QUEUE_FLUSH, null);
        else {
            Toast.makeText(this, "Sorry!Text To Speech failed...", Toast.LENGTH_SHORT).show();
            Intent installIntent = new Intent();
            installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
            startActivity(installIntent);
        }
    }
    //on returning from the check for the Voice Data
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result leaves myTTS null, which routes later speak taps to the install prompt.
        if (requestCode == MY_DATA_CHECK_CODE) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                //the user has the necessary data - create the TTS
                myTTS = new TextToSpeech(getApplicationContext(), this);
            }
        }
    }



    public void onInit(int initStatus) {

        //check for successful instantiation
        if (initStatus == TextToSpeech.SUCCESS) {
            // UK English is chosen when its language is available, with or without the country;
            // any other result leaves the engine's current language.
            if(myTTS.isLanguageAvailable(Locale.UK)>=TextToSpeech.LANG_AVAILABLE)
            myTTS.setLanguage(Locale.UK);
        }
        else if (initStatus == TextToSpeech.ERROR) {
            Toast.makeText(this, "Sorry! Word Speech failed...", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onPause() {

        super.onPause();


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The ad view and the speech engine are released before the activity's own teardown.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (myTTS != null) {
            myTTS.shutdown();
        }
        super.onDestroy();
    }
}
