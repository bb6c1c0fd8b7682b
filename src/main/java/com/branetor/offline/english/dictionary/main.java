/*
 * Runs the dictionary's main screen. A background thread copies the bundled bookmark and
 * per-letter word databases into the app's databases folder while a progress dialog is shown.
 * Meanwhile the user types or speaks a keyword, BusGeneral supplies the matching words, and
 * choosing one opens the Meaning activity. Recent words and bookmarks are reloaded from BusGeneral
 * on resume and after each change. show_meanings goes through an interstitial ad when one is
 * loaded and a network is up, and the ad's dismiss callback then opens Meaning with the word kept
 * in strWord.
 */
package com.branetor.offline.english.dictionary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import dialogs.ExitDialogue;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class main extends Activity{
AlertDialog dlg=null;AlertDialog dlg2=null;AlertDialog dlg3=null;
ImageView main_imgbtn_search;ImageView img_setting;ImageView img_bookmark;
InputStream fis; InputStream fis2;ProgressDialog pDialog;
EditText edttxt_KeywordEditText;ListView word_list;public Context ctx;
public String Searchquery;ListView recent_list;String Meaning;		
ListView bookmark_list;List<String> bookmarks=new ArrayList<String>(); 
List<String> recent =new ArrayList<String>();
AdapterView.AdapterContextMenuInfo  adapterinfo;
/**
 * old_version is written by Create_Bookmark_Db on the UI thread before the copy thread starts, so
 * CreateDbFile on that thread reads a value that is already settled.
 */
String[] pkg;boolean check_recent;boolean check_bookmark;boolean old_version;
/**
 * True while the bookmark list is shown. It starts false, matching the list being hidden at the
 * end of onCreate.
 */
public boolean bookmark_list_toggle=false;
public int flag=0;
public static final int MAXAIR=5;  
public static int CUR_AIR=3;int[] apps =new int[]{R.drawable.aa1,R.drawable.aa2,R.drawable.aa3,R.drawable.aa4,R.drawable.aa5};

/**
 * words is the current result list. MyCustomAdapter.getView, word clicks and "Add to Bookmarks"
 * all index into it by position, so it is always replaced together with a new adapter built from
 * it.
 */
List<String> words;SharedPreferences prefs;
public InterstitialAd mInterstitialAd;
private static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;
ArrayList<String> matches = null;CountDownTimer cdt1;CountDownTimer cdt2;
/**
 * strWord carries the chosen word across the ad display, so onInterstitialDismissed can open
 * Meaning for it.
 */
private ImageView button_speak;private ImageView bannerAd;private String strWord = "";

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.main);

	// setStatusBarColor exists from API 21. Bar backgrounds must be drawn and translucency cleared
	// for the color to show.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.setStatusBarColor(getResources().getColor(R.color.green));
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
	}

	prefs = PreferenceManager.getDefaultSharedPreferences(this);
	ctx=this;main_imgbtn_search=(ImageView)findViewById(R.id.img_search);
	edttxt_KeywordEditText=(EditText)findViewById(R.id.main_edttxt_keyword);
	word_list=(ListView)findViewById(R.id.word_list);
	bookmark_list=(ListView)findViewById(R.id.bookmark_list);
	recent_list=(ListView)findViewById(R.id.list_recent);
	img_bookmark=(ImageView)findViewById(R.id.img_bookmark);
	this.button_speak = (ImageView) findViewById(R.id.imageView1);

	pkg=getResources().getStringArray(R.array.AppsURL);
	
	// bookmarks.db, which holds the data version, is checked and in place before the copy thread starts.
	Create_Bookmark_Db();
	// showDialog(1) builds pDialog through onCreateDialog. The worker cannot touch views, so after
	// init it posts what=1 to handler, which removes the dialog on the main thread.
	showDialog(1);
	new Thread(new Runnable() {
		public void run() {init(); Message msg = new Message();msg.what= 1;handler.sendMessage(msg);}
	}).start();

	Log.d("AIR PUSH", "onCreate... ");
	check_bookmark=prefs.getBoolean("check_recent",true);
	if(check_bookmark){bookmark_list.setVisibility(View.VISIBLE);}else{bookmark_list.setVisibility(View.GONE);}
	check_recent=prefs.getBoolean("check_recent",true);
	if(check_recent)recent_list.setVisibility(View.VISIBLE);else recent_list.setVisibility(View.GONE);

	main_imgbtn_search.setOnClickListener(new OnClickListener() {
	@Override
	public void onClick(View v) {hideKeybord(edttxt_KeywordEditText);
	// The query is lowercased, and the placeholder text "Type any keyword" is treated like an
	// empty field.
	Searchquery=edttxt_KeywordEditText.getText().toString().toLowerCase();
			if(!Searchquery.equalsIgnoreCase("") &&  !Searchquery.equalsIgnoreCase("Type any keyword")){
				// Create_Db_Name is called with the query before Loadwords, both here and in
				// onTextChanged, so the two calls keep that order.
				BusGeneral.Create_Db_Name(Searchquery);
				words=BusGeneral.Loadwords(main.this, Searchquery);
				// With no matches the list still gets the empty adapter, which clears old results,
				// and then the "No Such Record Found" dialog is shown.
				if(words.isEmpty()) 
				{MyCustomAdapter adapter = new MyCustomAdapter(main.this, R.layout.worditem, words);word_list.setAdapter(adapter);
				dlg2=new AlertDialog.Builder(main.this).create();dlg2.setTitle("RESULT");
				LinearLayout layout=new LinearLayout(main.this);
				TextView txt=new TextView(main.this);txt.setGravity(Gravity.CENTER);txt.setText("No Such Record Found");
				Button btn=new Button(main.this);btn.setText("OK");btn.setOnClickListener(new OnClickListener() {@Override
				public void onClick(View v) {
					dlg2.dismiss();	}});
				layout.setOrientation(LinearLayout.VERTICAL);layout.addView(txt);layout.addView(btn);	
				dlg2.setView(layout);dlg2.show();
				}
				else
				{MyCustomAdapter adapter = new MyCustomAdapter(main.this, R.layout.worditem, words);word_list.setAdapter(adapter);}
				}
			else{Toast.makeText(main.this, "Please Enter a Keyword", Toast.LENGTH_SHORT).show();}
	}
	});

	button_speak.setOnClickListener(new OnClickListener() {
		public void onClick(View v) {
			PackageManager pm = getPackageManager();
			// An empty list means no activity handles speech recognition. Starting that intent
			// anyway would throw ActivityNotFoundException.
			List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
	        if (activities.size() == 0) {
	            Toast.makeText(getApplicationContext(), "Speech to Text library not available.", Toast.LENGTH_SHORT).show();
	            return;
	        }
	        speechRecognition();
		}
	});

	word_list.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
		// The word is saved to recents before Meaning opens, and the recent list is then rebuilt
		// so the new entry shows at once.
		BusGeneral.save_recent(main.this, words.get(position));
		show_meanings(words.get(position));
		recent=BusGeneral.get_recents();
		recent_list.setAdapter(new ArrayAdapter<String>(main.this, android.R.layout.simple_list_item_1,recent));}
	});
	
	edttxt_KeywordEditText.addTextChangedListener(new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence arg0, int start, int before,int arg3) {
			// This runs on every edit, and empty text leaves the previous results in place.
			// Create_Db_Name gets lowercased text while Loadwords gets the raw text: typing "Ab"
			// passes "ab" to the first and "Ab" to the second.
			if(!edttxt_KeywordEditText.getText().toString().equalsIgnoreCase("")){
				BusGeneral.Create_Db_Name(edttxt_KeywordEditText.getText().toString().toLowerCase());
				words=BusGeneral.Loadwords(main.this, edttxt_KeywordEditText.getText().toString());
				MyCustomAdapter adapter = new MyCustomAdapter(main.this, R.layout.worditem, words);word_list.setAdapter(adapter);
										}	}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
		@Override
		public void afterTextChanged(Editable s) {}
									});
		edttxt_KeywordEditText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {edttxt_KeywordEditText.setText("");
			}});
		
		bookmark_list.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,long id) {
				// bookmarks is the same list setbookmarks gave this list's adapter, so the
				// positions match.
				show_meanings(bookmarks.get(position)); }
		});
		recent_list.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1,int position, long id) {
				// The word is read back from the adapter rather than from the recent field.
				String word=recent_list.getItemAtPosition(position).toString();
				show_meanings(word); }
		});
		
		// The bookmark list is hidden here whatever the preference above set, and
		// bookmark_list_toggle starts false to match.
		bookmark_list.setVisibility(View.GONE);

		
		img_bookmark.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View arg0) {
		// A visible list is hidden. A hidden list with no bookmarks only shows a hint, and
		// otherwise it is shown.
		if(bookmark_list_toggle){bookmark_list.setVisibility(View.GONE);	bookmark_list_toggle=false;}
		else if(bookmarks.isEmpty()){Toast.makeText(getApplicationContext(), "Long Press on word for Bookmark.", Toast.LENGTH_SHORT).show();}
		else{bookmark_list.setVisibility(View.VISIBLE);bookmark_list_toggle=true;}	}
		});
		
		setbookmarks();
		// onCreateContextMenu picks its entries by the id of one of these two lists.
		registerForContextMenu(word_list);registerForContextMenu(bookmark_list);
}

/**
 * Created during field initialisation on the UI thread, so handleMessage runs on the main thread
 * even though the message comes from the copy thread.
 */
public Handler handler = new Handler() {
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// removeDialog(1) drops the managed dialog, so a later showDialog(1) builds a fresh one.
		if(msg.what==1){ removeDialog(1); if(pDialog!=null) pDialog.dismiss();}
}};

@Override
public Dialog onCreateDialog(int id) {
	// Only id 1 is built; any other id returns null.
	if (id == 1) {
	pDialog = new ProgressDialog(this);pDialog.setMessage("Loading...");
	pDialog.setIndeterminate(true);pDialog.setCancelable(false);return pDialog;
	} else	{
	return null;}
}
/**
 * Each time the activity comes to the front, bookmarks and recents are reloaded from BusGeneral
 * and a new InterstitialAd is created and loaded.
 */
protected void onResume() {setbookmarks();
recent=BusGeneral.get_recents();
recent_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,recent));
super.onResume();
	setupInterstitialAd();
}

private void init()
{
File f=new File("/data/data/"+getPackageName()+"/databases/);");

// Runs on the worker thread started in onCreate. It makes the folder, then copies the letter
// databases.
if(!f.exists())
{
f.mkdirs(); 
}
CreateDbFile();
}

private void show_meanings(String word)
{
	// A network plus a loaded ad shows the ad, and Meaning then opens from onInterstitialDismissed
	// using strWord. Otherwise Meaning opens directly with the word as the "word" extra.
	if(isNetworkAvailable()){
	if(mInterstitialAd.isAdLoaded()) {
		strWord = word;
		mInterstitialAd.show();
	} else {
		Intent in = new Intent(getApplicationContext(),Meaning.class);
		in.putExtra("word", word);startActivity(in);
	}
	} else {
		Intent in = new Intent(getApplicationContext(),Meaning.class);
		in.putExtra("word", word);startActivity(in);
	}
}

private void speechRecognition() {
    // A free-form recognizer with a prompt. Its result comes back to onActivityResult under
    // request code 1234.
    Intent intent = new Intent(
    RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
    // Specify language model 
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, 
    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
    intent.putExtra(RecognizerIntent.EXTRA_PROMPT,"Search your word");
    startActivityForResult(intent,VOICE_RECOGNITION_REQUEST_CODE);
}

protected void onActivityResult(int requestCode, int resultCode,Intent data) {
    // Only a successful result for this request replaces matches and opens the picker. A cancelled
    // one leaves matches as it was.
    if (requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode==RESULT_OK) { 
        matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        showSpeekResult();
    }
    super.onActivityResult(requestCode, resultCode, data);
}

/**
 * Lists the recognizer's candidates. Picking one sets the search field, which fires onTextChanged
 * and loads the word list.
 */
public void showSpeekResult(){
	final Dialog dialog = new Dialog(main.this);
    dialog.setTitle("Choose single item:");
    dialog.setCancelable(true);
    LinearLayout linearLayout1 = new LinearLayout(main.this);
    linearLayout1.setOrientation(LinearLayout.VERTICAL);
    ListView modeList = new ListView(main.this);modeList.setBackgroundColor(Color.BLACK);
    ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(main.this,android.R.layout.simple_list_item_1,matches);
    modeList.setAdapter(modeAdapter);

    modeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
			edttxt_KeywordEditText.setText(matches.get(arg2));
			dialog.dismiss();
		}
	});
    linearLayout1.addView(modeList);
    dialog.setContentView(linearLayout1);
    dialog.show();
}

private void setbookmarks() {
bookmarks=BusGeneral.get_bookmarks();
// Rows use the roww layout, with the text in its text1 view.
bookmark_list.setAdapter(new ArrayAdapter<String>(this, R.layout.roww,R.id.text1, bookmarks));
}

public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
// Saved for onContextItemSelected, which reads its position after the menu closes.
adapterinfo= (AdapterView.AdapterContextMenuInfo) menuInfo;
if(v.getId()==R.id.word_list){menu.add("Add to Bookmarks");}
else if (v.getId()==R.id.bookmark_list) 
{menu.add("Delete Bookmark");menu.add("Delete All Bookmarks");}
super.onCreateContextMenu(menu, v, menuInfo);}

@Override
public boolean onContextItemSelected(MenuItem item) {
	// Items are matched by title, ignoring case, so these strings must stay equal to the titles
	// added in onCreateContextMenu.
	if(item.getTitle().toString().equalsIgnoreCase("Add to Bookmarks")){
	// The position indexes words, the source of word_list, where "Add to Bookmarks" is offered.
	boolean bool=BusGeneral.save_bookmarks(main.this,words.get(adapterinfo.position));
	if(bool==true){Toast.makeText(main.this, "bookmark added", Toast.LENGTH_SHORT).show();setbookmarks();}
	else{Toast.makeText(main.this, "!!!BOOKMARK!!!!", Toast.LENGTH_SHORT).show();}}
	else if(item.getTitle().toString().equalsIgnoreCase("Delete Bookmark"))
	{boolean bool=BusGeneral.Delete_bookmark(bookmark_list.getItemAtPosition(adapterinfo.position).toString(), ctx);
	// After a successful delete setbookmarks reloads the list, so bookmarks and the adapter stay
	// aligned for later clicks.
	if(bool==true){Toast.makeText(main.this, "bookmark deleted", Toast.LENGTH_SHORT).show();setbookmarks();}
	else{Toast.makeText(main.this, "!!!!!!ahaann!!!!!", Toast.LENGTH_SHORT).show();}}
	else if(item.getTitle().toString().equalsIgnoreCase("Delete All Bookmarks"))
	{BusGeneral.delete_all_bookmarks(); setbookmarks();}
	return super.onContextItemSelected(item);
}

/**
 * When Dictionary_font_settings.focuschange is set, regaining focus redraws the word rows so
 * getView applies the current AppSettings size and color.
 */
public void onWindowFocusChanged(boolean hasFocus) { if(Dictionary_font_settings.focuschange  ){
if(hasFocus){word_list.refreshDrawableState();word_list.invalidateViews();}}
	super.onWindowFocusChanged(hasFocus);}

public void hideKeybord(View e){InputMethodManager inputManager =(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); 
inputManager.hideSoftInputFromWindow(e.getWindowToken(), 0);}

public void Create_Bookmark_Db(){
fis2=getResources().openRawResource(R.raw.bookmarks);
byte [] buffer=new byte[256];
	File f2=new File("/data/data/"+getPackageName()+"/databases/bookmarks.db");
	File folder= f2.getParentFile();
	if(!folder.exists()){folder.mkdir();}
	if(f2.exists()){ 
	// An existing bookmarks.db is deleted and replaced by the bundled copy whenever the stored
	// version is not "1.0.2", which discards bookmarks saved in the old file. old_version keeps
	// that answer for the letter files, since the copy below stores the new version.
	try {old_version=!BusGeneral.getVersionInfo(this).equalsIgnoreCase("1.0.2"); if(old_version){  
			f2.delete();	}
		} 
		catch (Exception e){  e.printStackTrace();}}            
	// The bundled file is copied in 256-byte chunks only when no file is present, either on first
	// run or after the delete above. Version "1.0.2" is stored after a full copy.
	if(!f2.exists()){FileOutputStream fos=null;try{ fos=new FileOutputStream(f2);}catch(FileNotFoundException e){e.printStackTrace();}
	BufferedOutputStream bos=new BufferedOutputStream(fos,256);int read=0;
	try{while((read=fis2.read(buffer,0,256)) !=-1){bos.write(buffer, 0, read); }bos.flush();bos.close();
	BusGeneral.setVersionInfo(this, "1.0.2");}catch(IOException ie){ie.printStackTrace();}}
try{fis2.close();}catch(IOException ie){ie.printStackTrace();}}

// Copies the bundled per-letter dictionary databases ('a'..'z') into the app's databases folder
public void CreateDbFile(){
Resources res=this.getResources(); fis=res.openRawResource(R.raw.bookmarks);int resource = 0;

// The loop runs i from 'a' to 'z'. Each pass opens that letter's raw resource and writes it
// to "<letter>_dictionary.db", e.g. 'd' gives d_dictionary.db.
int i; for(i='a';i<='z';i++)
{
// closes the stream opened before this letter: the unused bookmarks one, then the last letter's
try{fis.close();}catch(IOException ie){ie.printStackTrace();}
switch(i)
{
case 'a' : resource=R.raw.a_dictionary;
fis=res.openRawResource(resource);break ;
case 'b' : resource=R.raw.b_dictionary;
fis=res.openRawResource(resource);break;
case 'c' : resource=R.raw.c_dictionary; 
fis=res.openRawResource(resource);break;
case 'd' : resource=R.raw.d_dictionary; 
fis=res.openRawResource(resource);break;
case 'e' : resource=R.raw.e_dictionary; 
fis=res.openRawResource(resource);break;
case 'f' : resource=R.raw.f_dictionary; 
fis=res.openRawResource(resource);break;
case 'g' : resource=R.raw.g_dictionary; 
fis=res.openRawResource(resource);break;
case 'h' : resource=R.raw.h_dictionary; 
fis=res.openRawResource(resource);break;
case 'i' : resource=R.raw.i_dictionary; 
fis=res.openRawResource(resource);break;
case 'j' : resource=R.raw.j_dictionary; 
fis=res.openRawResource(resource);break;
case 'k' : resource=R.raw.k_dictionary;  
fis=res.openRawResource(resource);break;
case 'l' : resource=R.raw.l_dictionary;   
fis=res.openRawResource(resource);break;
case 'm' : resource=R.raw.m_dictionary; 
fis=res.openRawResource(resource);break;
case 'n' : resource=R.raw.n_dictionary; 
fis=res.openRawResource(resource);break;
case 'o' : resource=R.raw.o_dictionary; 
fis=res.openRawResource(resource);break;
case 'p' : resource=R.raw.p_dictionary; 
fis=res.openRawResource(resource);break;
case 'q' : resource=R.raw.q_dictionary;  
fis=res.openRawResource(resource);break;
case 'r' : resource=R.raw.r_dictionary;   
fis=res.openRawResource(resource);break;
case 's' : resource=R.raw.s_dictionary;
fis=res.openRawResource(resource);break;
case 't' : resource=R.raw.t_dictionary; 
fis=res.openRawResource(resource);break;
case 'u' : resource=R.raw.u_dictionary; 
fis=res.openRawResource(resource);break;
case 'v' : resource=R.raw.v_dictionary; 
fis=res.openRawResource(resource);break;
case 'w' : resource=R.raw.w_dictionary; 
fis=res.openRawResource(resource);break;
case 'x': resource=R.raw.x_dictionary;  
fis=res.openRawResource(resource);break;
case 'y' : resource=R.raw.y_dictionary;   
fis=res.openRawResource(resource);break;
case 'z' : resource=R.raw.z_dictionary;   
fis=res.openRawResource(resource);break;	
}
byte [] buffer=new byte[256];
	// (char)i turns the loop counter back into its letter for the file name.
	File f=new File("/data/data/"+getPackageName()+"/databases/"+(char)i+"_dictionary.db");
	File folder= f.getParentFile();
	if(!folder.exists()){folder.mkdir();}
	// Letter files that already exist are replaced when bookmarks.db held an older version at this
	// start, as read by Create_Bookmark_Db before any copy stored the new one.
	if(f.exists()){ try {if(old_version){  f.delete();	}} 
	catch (Exception e){  e.printStackTrace();}}            		            
	// A letter file that already exists and is up to date is kept, so later starts copy nothing.
	if(!f.exists()){FileOutputStream fos=null;try{fos=new FileOutputStream(f);}catch(FileNotFoundException e){	e.printStackTrace();}
	BufferedOutputStream bos=new BufferedOutputStream(fos,256);int read=0;
	try{while((read=fis.read(buffer,0,256)) !=-1){bos.write(buffer, 0, read); }bos.flush();
	bos.close();BusGeneral.setVersionInfo(this, "1.0.2");}catch(IOException ie){ie.printStackTrace();}}				


}
// Closes the stream opened for 'z', the last one the loop opens.
try{fis.close();}catch(IOException ie){ie.printStackTrace();}}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
	this.getMenuInflater().inflate(R.menu.dictionary_opt_menu,menu);
	return super.onCreateOptionsMenu(menu);
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
	Intent intent=null;
	switch (item.getItemId()) {
	case R.id.dictionary_opt_menu_about:
		intent=new Intent(this, About.class);
		// SINGLE_TOP reuses an About already on top instead of stacking another.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		break;
	case R.id.dictionary_opt_menu_exit:
		// Exit goes through onBackPressed, so it shows the same ExitDialogue as the back key.
		onBackPressed();
		break;
	case R.id.dictionary_opt_menu_settings:
		intent=new Intent(this, Dictionary_font_settings.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		break;

	default:
		break;
	}
	return super.onOptionsItemSelected(item);
}


public boolean isNetworkAvailable(){
	ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	NetworkInfo   wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	// True when either the Wi-Fi or the mobile network reports connected. A missing NetworkInfo
	// counts as not connected.
	if ((wifiInfo != null && wifiInfo.isConnected()) || (networkInfo != null && networkInfo.isConnected())) {return true;} else{return false;}}

public void onBackPressed() {
	// The back key never finishes the activity directly: it opens an ExitDialogue that cannot be
	// cancelled.
	ExitDialogue exit_dialog=new ExitDialogue(this);exit_dialog.setCancelable(false);exit_dialog.show();	
}

private void setupInterstitialAd() {
	try {
		// The placement id comes from a string resource. Any exception while building or loading
		// is printed, and show_meanings then uses whatever mInterstitialAd holds.
		mInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstitial));
		mInterstitialAd.loadAd();
		mInterstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {

			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				// Meaning opens only after the ad closes, using the word show_meanings stored
				// before calling show().
				Intent in = new Intent(getApplicationContext(),Meaning.class);
				in.putExtra("word", strWord);startActivity(in);
			}

			@Override
			public void onError(Ad ad, AdError error) { }

			@Override
			public void onAdLoaded(Ad ad) { }
			@Override
			public void onAdClicked(Ad ad) { }
			@Override
			public void onLoggingImpression(Ad ad) { }
		});

	} catch (Exception e) {
		e.printStackTrace();
	}
}

/**
 * getView reads the outer words field rather than this adapter's own list, so the adapter must
 * always be built from words.
 */
public class MyCustomAdapter extends ArrayAdapter<String>
{
public MyCustomAdapter(Context context, int textViewResourceId, List<String> objects) {
super(context, textViewResourceId, objects);
}

TextView txt_worditem;

@Override
public View getView(final int position, View convertView, ViewGroup parent) {
	try
	{
		// A new row is inflated on every call, ignoring convertView, so each row picks up the
		// current AppSettings text size and color.
		convertView=getLayoutInflater().inflate(R.layout.worditem, parent, false);
		txt_worditem=(TextView)convertView.findViewById(R.id.main_txt_worditem);
		txt_worditem.setText(words.get(position));
		txt_worditem.setTextSize(AppSettings.txt_size );
		txt_worditem.setTextColor(AppSettings.txt_color);
	}
	catch(Exception e)
	{
		// A failure while building a row is shown as a toast, and convertView is returned as it
		// stands.
		Toast.makeText(main.this, e.toString(), Toast.LENGTH_LONG).show();
	}
	return convertView;

}
}
}
