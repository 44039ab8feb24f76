/*
 * Hosts a web marketplace site in a WebView inside a navigation-drawer screen, and shows banner
 * and interstitial ads around user actions. onCreate seeds the stored settings on first run, arms
 * a one-shot reminder alarm for AlertReceiver, asks for storage and camera permission, and wires
 * the WebView, its file chooser, the floating button and the drawer. Web file inputs go through
 * onShowFileChooser or the openFileChooser overloads, which park a callback in mUMA or mUM and
 * start a chooser with request code FCR; onActivityResult later hands the chosen URI, or null,
 * back to that callback and clears it. Drawer items and the back key all drive the same WebView,
 * and values stored under APP_PREFERENCES pick the region page and the drawer slide style.
 */
package ru.vallelio.fleamarket;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.yandex.mobile.ads.AdView;
import com.yandex.mobile.ads.InterstitialEventListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Random;

/**
 * Single activity that owns the WebView, the ad objects and the pending file-chooser callbacks; it
 * is also the drawer's item listener, so every menu tap arrives in onNavigationItemSelected.
 */
public class SlidingMenuActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener
{
    private static final String TAG = SlidingMenuActivity.class.getSimpleName();
    /**
     * Request code shared by every file chooser launch, both the Lollipop-and-later path and the
     * older openFileChooser overloads; onActivityResult tells the two apart by SDK level, not by
     * code.
     */
    private final static int FCR=1;
    /**
     * Name of the private preferences file; onCreate, the drawer slide listener and the region
     * item each reopen it by this name, so values written to this file elsewhere are picked up at
     * their next read.
     */
    public static final String APP_PREFERENCES = "mysettings";
    // Хранилище
    private SharedPreferences mSettings;

    // Ключи для хранилища
    public static final String APP_PREFERENCES_COUNTER = "counter";
    /**
     * Region index read when the second drawer item is tapped: 0 loads the home page, 1 to 87 each
     * load one search page, and any other value loads nothing.
     */
    public static final String APP_PREFERENCES_REG = "reg"; // регион
    /**
     * Hours until the reminder alarm fires; the first run stores 24, and onCreate turns it into
     * milliseconds by multiplying by 1000 * 60 * 60.
     */
    public static final String APP_PREFERENCES_NOTIFY = "notify"; // периодичность уведомлений
    /**
     * Drawer animation style; only the value 1 changes anything, making the content shrink while
     * the drawer slides.
     */
    public static final String APP_PREFERENCES_STYLE = "style";

    /**
     * The one WebView that every drawer item, the floating button and the back key navigate.
     */
    WebView webView;

    /**
     * Latest gms interstitial; each ad trigger replaces it with a new instance whose listener
     * shows it once loaded.
     */
    private InterstitialAd interstitial;

    /**
     * Latest com.yandex interstitial, replaced on each trigger and destroyed in onDestroy.
     */
    private com.yandex.mobile.ads.InterstitialAd mInterstitialAd;
    private AdView                   mAdView;

    /**
     * Pending callback for the pre-Lollipop chooser overloads; at most one is held, and it is
     * cleared once a result is delivered.
     */
    private ValueCallback<Uri> mUM;
    /**
     * Pending callback from onShowFileChooser; a newer chooser request first answers the old one
     * with null, and onActivityResult clears it after delivery.
     */
    private ValueCallback<Uri[]> mUMA;

    /**
     * file: URI string of the last photo file created for the camera; onActivityResult returns it
     * when the camera sends back no data.
     */
    private String mCM;

    /**
     * Block id used for every com.yandex interstitial request in this class.
     */
    private static final String BLOCK_ID = "R-M-XXXXXX-1";
    private static final String BLOCK2_ID = "R-M-XXXXXX-2";

    // Объявляем целочисленные переменные для хранилища
    private int mCounter;
    /**
     * Copies of stored settings; they are re-read from preferences at the points where they are
     * used rather than kept in sync.
     */
    private int mReg;
    private int mNotify;
    private int mStyle;

    private SwitchCompat enableScaling;

    //По нажатию ФАБ
    private FloatingActionButton fab,fab1,fab2,fab3;
    private Animation fab_open,fab_close,rotate_forward,rotate_backward;
    private Boolean isFabOpen = false;

    /**
     * On-screen touch counter: the WebView touch listener parses its text as an integer, adds one
     * per finger lift and resets it to 1 on reaching 20.
     */
    TextView textView5;



	/**
	 * Completes whichever file chooser is pending. On Lollipop and later it answers mUMA with null
	 * on cancel, the camera file from mCM when no data came back, or the picked URI; on older
	 * versions it answers mUM with the intent data. Each callback is nulled after use so it is
	 * answered only once.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			// With no pending callback there is nothing to answer; this test runs for results of
			// every request code, since FCR is checked only further down.
			if(null == mUMA){
				return;
			}
			// Stays null unless the result is OK with code FCR, so a cancelled chooser still
			// completes the page's request, with no file.
			Uri[] results = null;
			//Check if response is positive
			if(resultCode== Activity.RESULT_OK){
				if(requestCode== FCR){
					// When EXTRA_OUTPUT is set, the camera app may return no intent, or one with no
					// data. The file: URI saved in mCM when the chooser opened then stands in as the
					// result.
					if(intent == null || intent.getData() == null){
						//Capture Photo if no image available
						if(mCM != null){
							// Camera case: the photo was written to the file prepared in
							// onShowFileChooser, so its saved URI string is the result.
							results = new Uri[]{Uri.parse(mCM)};
						}
					}else{
						String dataString = intent.getDataString();
						if(dataString != null){
							// Picker case: the returned content URI string becomes the
							// single-element result.
							results = new Uri[]{Uri.parse(dataString)};
						}
					}
				}
			}
			// Called even with null: the page's file input is waiting on this callback, and
			// clearing the field keeps a later result from reaching a callback that was already
			// answered.
			mUMA.onReceiveValue(results);
			mUMA = null;
		}else{
			// Older versions only answer results carrying FCR; other request codes leave mUM
			// untouched.
			if(requestCode == FCR){
				if(null == mUM) return;
				// A null intent or a non-OK result gives a null URI, which ends the upload request
				// with no file.
				Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
				mUM.onReceiveValue(result);
				mUM = null;
			}
		}
	}

    /**
     * Builds the whole screen in order: banner ad, stored settings, reminder alarm, runtime
     * permissions, the WebView with its touch counter and chooser client, the floating button and
     * the drawer. The adRequest built here is captured and reused later by the touch listener and
     * the floating button.
     */
    @SuppressLint({"SetJavaScriptEnabled", "WrongViewCast"}) @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sliding_menu);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~APP_ID");
        com.google.android.gms.ads.AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Banner from the layout; it is destroyed again in onDestroy.
        adView.loadAd(adRequest);

        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);

        // Помещаем в переменную данные из хранилища Если там их нет - в переменную заносим нуль
        mCounter = mSettings.getInt(APP_PREFERENCES_COUNTER, 0);
        mReg = mSettings.getInt(APP_PREFERENCES_REG, 0);
        mNotify = mSettings.getInt(APP_PREFERENCES_NOTIFY, 0);
        mStyle = mSettings.getInt(APP_PREFERENCES_STYLE, 0);


        // A stored counter of 0 means first launch: defaults are written and the counter set to 1,
        // so this block runs once until the preferences are cleared. The mCounter field itself
        // still holds 0 for the rest of this call.
        switch (mCounter)
        {
            case 0:
                SharedPreferences.Editor editor = mSettings.edit();
                editor.putInt(APP_PREFERENCES_COUNTER, 1);
                editor.putInt(APP_PREFERENCES_REG, 0); // регио - все
                editor.putInt(APP_PREFERENCES_STYLE, 0); // стили анимаций
                editor.putInt(APP_PREFERENCES_NOTIFY, 24);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, which is why the re-read just below already sees 24.
                editor.apply();
                break;

        }

        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        // Re-read so a first launch uses the freshly stored 24 rather than the 0 read before the
        // defaults existed.
        mNotify = mSettings.getInt(APP_PREFERENCES_NOTIFY, 0);

        // Делаем активным будильник

        //Setting the alarm
        Intent alertIntent = new Intent(SlidingMenuActivity.this, AlertReceiver.class);
        final AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // One-shot alarm due at now plus mNotify hours: with 24, 1000*60*60*24 = 86,400,000 ms is
        // added; with 0 it is due at once. Request code 1 with FLAG_UPDATE_CURRENT yields the same
        // PendingIntent on every launch, so setting it again replaces the earlier alarm instead of
        // adding another.
        alarmManager.set(AlarmManager.RTC_WAKEUP, new GregorianCalendar().getTimeInMillis()
                + 1000 * 60 * 60 * mNotify, PendingIntent.getBroadcast(SlidingMenuActivity.this, 1, alertIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        // + 1000 * 60 * 60 * mNotify - мили на часы

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // Both permissions serve the camera path of the file chooser, which writes into the
            // public Pictures directory; if either is missing, both are requested together with
            // request code 1.
            if(ContextCompat.checkSelfPermission(SlidingMenuActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED
                    ||
                    ContextCompat.checkSelfPermission(SlidingMenuActivity.this,
                            Manifest.permission.CAMERA ) != PackageManager.PERMISSION_GRANTED){

                ActivityCompat.requestPermissions(SlidingMenuActivity.this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                },1);
            }
        }

        webView = findViewById(R.id.ifView);
        textView5 = findViewById(R.id.textView5);

        // Каждое 20-е касание показывает рекламу
        webView.setOnTouchListener(new View.OnTouchListener() {
            // Counts finger lifts on the WebView. Returning false leaves the event unconsumed, so
            // the WebView still scrolls and follows taps normally.
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE: {}
                    break;

                    // событии завершения касания
                    case MotionEvent.ACTION_UP:
                    {
                        // Increments through the label text itself: a label reading "5" becomes
                        // "6".
                        textView5.setText(String.valueOf(Integer.parseInt(textView5.getText().toString())+1));


                        //***Работаем с таймером спаса
                        int CountSpas = Integer.parseInt(textView5.getText().toString());
                        // Reaching 20 resets the label to "1", so after the first cycle the next
                        // trigger comes 19 lifts later, at 2, 3 and so on up to 20.
                        switch (CountSpas) {
// спасаем +20
                            case 20:
                                textView5.setText("1");
                                Random randomad2 = new Random();
                                // nextInt(3)+1 yields 1, 2 or 3 with equal chance; 3 matches no
                                // case, so about one trigger in three loads no ad.
                                int nAd= randomad2.nextInt(3)+1;
                                switch (nAd){
                                    case 1:
                                        // Рекломочка Яндекс
                                        mInterstitialAd = new com.yandex.mobile.ads.InterstitialAd(SlidingMenuActivity.this);
                                        mInterstitialAd.setBlockId(BLOCK_ID);
                                        com.yandex.mobile.ads.AdRequest yandexAdRequest = new com.yandex.mobile.ads.AdRequest.Builder().build();
                                        // The ad is shown from its load callback, so it appears
                                        // only after a successful load; a failed load shows
                                        // nothing.
                                        mInterstitialAd.setInterstitialEventListener(new InterstitialEventListener.SimpleInterstitialEventListener() {
                                            @Override
                                            public void onInterstitialLoaded() {
                                                mInterstitialAd.show();
                                            }
                                        });
                                        mInterstitialAd.loadAd(yandexAdRequest);
                                        break;
                                    case 2:
                                        //Рекламочка ГУГЛ
                                        interstitial = new InterstitialAd(SlidingMenuActivity.this);
                                        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_2");
                                        // Reuses the gms AdRequest built in onCreate instead of
                                        // building a new one.
                                        interstitial.loadAd(adRequest);
                                        interstitial.setAdListener(new AdListener()
                                        {
                                            @Override
                                            public void onAdLoaded()
                                            {
                                                super.onAdLoaded();
                                                interstitial.show();
                                            }
                                        });
                                        break;
                                }
                                break;
                            }
                        break;
                    }
                }
                return false;
            }
        });



        assert webView != null;
        WebSettings webSettings = webView.getSettings();
        // JavaScript is turned on for the site's pages, and file access lets the WebView open
        // file: URLs.
        webSettings.setJavaScriptEnabled(true);  //Это всё, что нужно чтобы включить JavaScript в Android Studio!!!
        webSettings.setAllowFileAccess(true);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // HTTPS pages may not load HTTP resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            // Hardware layers on KitKat and later, software layers below; the two upper branches
            // set the same type, and the last condition always holds when it is reached.
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Callback only adds an error toast; with a WebViewClient set, links the page follows load
        // inside this WebView instead of leaving the app.
        webView.setWebViewClient(new Callback());
        // Home page, also loaded again by the first drawer item and by region 0.
        webView.loadUrl("https://app.example");

        webView.setWebChromeClient(new WebChromeClient(){



            // Lollipop-and-later entry for a page's file input: answers any still-pending request
            // with null, stores the new callback in mUMA and opens a chooser offering a content
            // picker plus, when a photo file could be created, the camera. Returning true promises
            // the callback will be answered, which onActivityResult does.
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams){

                if(mUMA != null){
                    // An unanswered older callback is released with null first; otherwise that
                    // earlier request would stay open.
                    mUMA.onReceiveValue(null);
                }
                mUMA = filePathCallback;

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Camera option is prepared only when some installed app handles image capture.
                if(takePictureIntent.resolveActivity(getPackageManager()) != null){
                    File photoFile = null;
                    try{
                        photoFile = createImageFile();
                    }catch(IOException ex){
                        Log.e(TAG, "Image file creation failed", ex);
                    }
                    if(photoFile != null){
                        // Saved for onActivityResult, which falls back to this path when the
                        // camera returns no intent or no data. If file creation fails, it keeps its
                        // previous value.
                        mCM = "file:" + photoFile.getAbsolutePath();
                        // PhotoPath carries the same string as an extra; onActivityResult itself
                        // reads the path back from mCM.
                        takePictureIntent.putExtra("PhotoPath", mCM);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    }else{
                        // Without a target file the camera entry is dropped, leaving the chooser
                        // with only the content picker.
                        takePictureIntent = null;
                    }
                }

                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("*/*");

                Intent[] intentArray;
                if(takePictureIntent != null){
                    intentArray = new Intent[]{takePictureIntent};
                }else{
                    // An empty array keeps EXTRA_INITIAL_INTENTS valid when there is no camera
                    // entry.
                    intentArray = new Intent[0];
                }

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Выбор фото");
                // The camera intent is listed next to the apps that answer the GET_CONTENT picker.
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                // Result comes back to onActivityResult under FCR, where the Lollipop branch
                // answers mUMA.
                startActivityForResult(chooserIntent, FCR);

                return true;
            }

            // Older-WebView chooser forms with no @Override; each stores its callback in mUM and
            // opens a plain GET_CONTENT chooser whose result the else branch of onActivityResult
            // delivers. None of them offers the camera.
            public void openFileChooser(ValueCallback<Uri> uploadMsg){

                mUM = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                SlidingMenuActivity.this.startActivityForResult(Intent.createChooser(i,"File Chooser"), FCR);

            }

            // The raw ValueCallback is stored into mUM unchecked; acceptType is not used.
            public void openFileChooser( ValueCallback uploadMsg, String acceptType ){
                mUM = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                SlidingMenuActivity.this.startActivityForResult( Intent.createChooser( i, "File Browser" ), FCR);
            }

            // acceptType and capture are not used; the same picker as in the other overloads
            // opens.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture){
                mUM = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                SlidingMenuActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), SlidingMenuActivity.FCR);

            }

        });

        // По нажтию +
        FloatingActionButton fab = findViewById(R.id.fab);

        // Each tap may start an interstitial and then always opens the add-listing page.
        // nextInt(3)+1 gives 1 to 3 and only 1 and 2 have cases, so about one tap in three loads
        // no ad.
        fab.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {

                Random randomad = new Random();
                int nAd= randomad.nextInt(3)+1;
                switch (nAd){
                    case 1:
                        //Рекломочка гугл
                        interstitial = new InterstitialAd(SlidingMenuActivity.this);
                        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_1");
                        interstitial.loadAd(adRequest);
                        interstitial.setAdListener(new AdListener()

                        {
                        @Override
                        public void onAdLoaded ()
                        {
                            super.onAdLoaded();
                            interstitial.show();
                        }
                    });
                    break;

                    case 2:
                        // LOAD Yandex
                        mInterstitialAd = new com.yandex.mobile.ads.InterstitialAd(SlidingMenuActivity.this);
                        mInterstitialAd.setBlockId(BLOCK_ID);
                        com.yandex.mobile.ads.AdRequest yandexAdRequest = new com.yandex.mobile.ads.AdRequest.Builder().build();
                        mInterstitialAd.setInterstitialEventListener(new InterstitialEventListener.SimpleInterstitialEventListener() {
                            @Override
                            public void onInterstitialLoaded() {
                                mInterstitialAd.show();
                            }
                        });
                        mInterstitialAd.loadAd(yandexAdRequest);
                        break;
                }
                    // Runs for every outcome of the draw, including 3, and does not wait for the
                    // ad to load.
                    webView.loadUrl("https://app.example/index.php?page=item&action=item_add");
            }
        });

        // Main content view, moved and scaled by the drawer listener below as the drawer opens.
        final View content = findViewById(R.id.content);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        // Toggle that ties the drawer to the toolbar's menu button and also pushes the content
        // sideways while the drawer slides.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle
                (
                        this,
                        drawer,
                        toolbar,
                        R.string.navigation_drawer_open,
                        R.string.navigation_drawer_close
                ) {
            // Divisor for the shrink style: at full open the content scales to 1 - 1/6, about
            // 0.833.
            private float scaleFactor = 6;

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset)
            {
                super.onDrawerSlide(drawerView, slideOffset);
                // Content follows the drawer's edge: a drawer 300 px wide at offset 0.5 moves it
                // 150 px to the right.
                float slideX = drawerView.getWidth() * slideOffset;
                content.setTranslationX(slideX);
                // Style is re-read from preferences on every slide callback, so a value saved
                // elsewhere takes effect at the next drawer movement without a restart.
                mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
                mStyle = mSettings.getInt(APP_PREFERENCES_STYLE, 0);


                // Стиль 1 - СЖИМАТЬ
                if (mStyle == 1) {
                    // Scale falls linearly with the offset: 0 gives 1.0, 0.5 gives 1 - 0.5/6,
                    // about 0.917, and 1 gives about 0.833.
                    float scaleFactorRatio = 1 - slideOffset / scaleFactor;
                    content.setScaleX(scaleFactorRatio);
                    content.setScaleY(scaleFactorRatio);
                }

            }

        };
        // A transparent scrim and zero elevation keep the pushed content undimmed and free of a
        // drawer shadow as it slides beside the drawer.
        drawer.setScrimColor(Color.TRANSPARENT);
        drawer.setDrawerElevation(0f);
        drawer.addDrawerListener(toggle);
        // syncState matches the toolbar icon to the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer taps are routed to onNavigationItemSelected of this activity.
        navigationView.setNavigationItemSelectedListener(this);
    }
    // NAV
    @Override
    public void onBackPressed()
    {
        // Back here closes an open drawer first and otherwise takes the default path; onKeyDown
        // below also handles the back key and walks WebView history as well.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START))
        {
            drawer.closeDrawer(GravityCompat.START);
        } else
        {
            super.onBackPressed();
        }
    }




    /**
     * Each drawer item may start an interstitial and then navigates: item 1 to the home page, item
     * 2 to the stored region's page, item 3 to the login page, item 4 to the settings activity.
     * The drawer is closed and true returned for every item, including ids not listed.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override

    public boolean onNavigationItemSelected(MenuItem item)
    {
        // МЕНЮ
        int id = item.getItemId();

        if (id == R.id.nav_1)
        {

            // Новые объявления
            AdRequest adRequest = new AdRequest.Builder().build();

            Random randomad = new Random();
            // 1 to 3 with equal chance; 3 matches no case and shows no ad.
            int nAd= randomad.nextInt(3)+1;
            switch (nAd){
                case 1:
                    interstitial = new InterstitialAd(SlidingMenuActivity.this);
                    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_1");
                    interstitial.loadAd(adRequest);
                    interstitial.setAdListener(new AdListener()
                    {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            interstitial.show();
                        }
                    });

                    break;
                case 2:
                    mInterstitialAd = new com.yandex.mobile.ads.InterstitialAd(SlidingMenuActivity.this);
                    mInterstitialAd.setBlockId(BLOCK_ID);
                    com.yandex.mobile.ads.AdRequest yandexAdRequest = new com.yandex.mobile.ads.AdRequest.Builder().build();
                    mInterstitialAd.setInterstitialEventListener(new InterstitialEventListener.SimpleInterstitialEventListener() {
                        @Override
                        public void onInterstitialLoaded() {
                            mInterstitialAd.show();
                        }
                    });
                    mInterstitialAd.loadAd(yandexAdRequest);
                    break;
            }
            webView.loadUrl("https://app.example");
        } else if (id == R.id.nav_2) {
            // Reopened so the region read below reflects whatever was saved since onCreate.
            mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);

            AdRequest adRequest = new AdRequest.Builder().build();

            Random randomad = new Random();
            int nAd= randomad.nextInt(3)+1;
            switch (nAd){
                case 1:
                    interstitial = new InterstitialAd(SlidingMenuActivity.this);
                    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_1");
                    interstitial.loadAd(adRequest);
                    interstitial.setAdListener(new AdListener()
                    {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            interstitial.show();
                        }
                    });

                    break;
                case 2:
                    mInterstitialAd = new com.yandex.mobile.ads.InterstitialAd(SlidingMenuActivity.this);
                    mInterstitialAd.setBlockId(BLOCK_ID);
                    com.yandex.mobile.ads.AdRequest yandexAdRequest = new com.yandex.mobile.ads.AdRequest.Builder().build();
                    mInterstitialAd.setInterstitialEventListener(new InterstitialEventListener.SimpleInterstitialEventListener() {
                        @Override
                        public void onInterstitialLoaded() {
                            mInterstitialAd.show();
                        }
                    });
                    mInterstitialAd.loadAd(yandexAdRequest);
                    break;
            }
            // Read at tap time, so a region picked in the settings screen takes effect the next
            // time this item is tapped.
            mReg = mSettings.getInt(APP_PREFERENCES_REG, 0);

            //переключатор
            switch (mReg)
            {
                // Region 0 means none chosen: the home page loads and the app_selreg string is
                // shown as a short toast.
                case 0:
                    webView.loadUrl("https://app.example");
                    //открываем позицию ВСЕ на кнопке
                    Toast toast = Toast.makeText(getApplicationContext(),
                            getString(R.string.app_selreg), Toast.LENGTH_SHORT);
                    toast.show();
                    break;

                // Cases 1 to 87 form a fixed table: case k loads the search page with sRegion
                // 781838 + k, so 1 gives 781839 and 87 gives 781925. A stored value below 0 or
                // above 87 matches no case and the current page stays.
                case 1:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781839");
                    break;

                case 2:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781840");
                    break;

                case 3:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781841");
                    break;

                case 4:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781842");
                    break;

                case 5:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781843");
                    break;

                case 6:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781844");
                    break;

                case 7:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781845");
                    break;

                case 8:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781846");
                    break;

                case 9:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781847");
                    break;

                case 10:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781848");
                    break;

                case 11:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781849");
                    break;

                case 12:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781850");
                    break;

                case 13:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781851");
                    break;

                case 14:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781852");
                    break;

                case 15:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781853");
                    break;

                case 16:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781854");
                    break;

                case 17:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781855");
                    break;

                case 18:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781856");
                    break;

                case 19:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781857");
                    break;

                case 20:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781858");
                    break;

                case 21:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781859");
                    break;

                case 22:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781860");
                    break;

                case 23:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781861");
                    break;

                case 24:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781862");
                    break;

                case 25:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781863");
                    break;

                case 26:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781864");
                    break;

                case 27:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781865");
                    break;

                case 28:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781866");
                    break;

                case 29:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781867");
                    break;

                case 30:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781868");
                    break;

                case 31:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781869");
                    break;

                case 32:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781870");
                    break;

                case 33:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781871");
                    break;

                case 34:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781872");
                    break;

                case 35:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781873");
                    break;

                case 36:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781874");
                    break;

                case 37:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781875");
                    break;

                case 38:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781876");
                    break;

                case 39:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781877");
                    break;

                case 40:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781878");
                    break;

                case 41:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781879");
                    break;

                case 42:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781880");
                    break;

                case 43:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781881");
                    break;

                case 44:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781882");
                    break;

                case 45:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781883");
                    break;

                case 46:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781884");
                    break;

                case 47:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781885");
                    break;

                case 48:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781886");
                    break;

                case 49:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781887");
                    break;

                case 50:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781888");
                    break;

                case 51:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781889");
                    break;

                case 52:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781890");
                    break;

                case 53:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781891");
                    break;

                case 54:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781892");
                    break;

                case 55:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781893");
                    break;

                case 56:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781894");
                    break;

                case 57:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781895");
                    break;

                case 58:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781896");
                    break;

                case 59:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781897");
                    break;

                case 60:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781898");
                    break;

                case 61:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781899");
                    break;

                case 62:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781900");
                    break;

                case 63:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781901");
                    break;

                case 64:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781902");
                    break;

                case 65:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781903");
                    break;

                case 66:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781904");
                    break;

                case 67:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781905");
                    break;

                case 68:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781906");
                    break;

                case 69:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781907");
                    break;

                case 70:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781908");
                    break;

                case 71:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781909");
                    break;

                case 72:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781910");
                    break;

                case 73:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781911");
                    break;

                case 74:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781912");
                    break;

                case 75:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781913");
                    break;

                case 76:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781914");
                    break;

                case 77:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781915");
                    break;

                case 78:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781916");
                    break;

                case 79:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781917");
                    break;

                case 80:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781918");
                    break;

                case 81:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781919");
                    break;

                case 82:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781920");
                    break;

                case 83:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781921");
                    break;

                case 84:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781922");
                    break;

                case 85:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781923");
                    break;

                case 86:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781924");
                    break;

                case 87:
                    webView.loadUrl("https://app.example/index.php?page=search&sRegion=781925");
                    break;

            }


        }

        else if (id == R.id.nav_3)
        {
            //Вход логин
            webView.loadUrl("https://app.example/index.php?page=login");
            // The login page is already loading; any ad drawn below appears on top of it once
            // loaded.
            AdRequest adRequest = new AdRequest.Builder().build();

            Random randomad = new Random();
            // nextInt(6)+1 gives 1 to 6; only 1 and 2 have cases, so about one tap in three starts
            // an ad.
            int nAd= randomad.nextInt(6)+1;
            switch (nAd){
                case 1:
                    interstitial = new InterstitialAd(SlidingMenuActivity.this);
                    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_1");
                    interstitial.loadAd(adRequest);
                    interstitial.setAdListener(new AdListener()
                    {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            interstitial.show();
                        }
                    });

                    break;
                case 2:
                    mInterstitialAd = new com.yandex.mobile.ads.InterstitialAd(SlidingMenuActivity.this);
                    mInterstitialAd.setBlockId(BLOCK_ID);
                    com.yandex.mobile.ads.AdRequest yandexAdRequest = new com.yandex.mobile.ads.AdRequest.Builder().build();
                    mInterstitialAd.setInterstitialEventListener(new InterstitialEventListener.SimpleInterstitialEventListener() {
                        @Override
                        public void onInterstitialLoaded() {
                            mInterstitialAd.show();
                        }
                    });
                    mInterstitialAd.loadAd(yandexAdRequest);
                    break;
            }
        }

        else if (id == R.id.nav_4)
        {
            // Отркываем настройки
            Intent intent = new Intent(this, SettingActivity.class);
            AdRequest adRequest = new AdRequest.Builder().build();

            Random randomad = new Random();
            // nextInt(4)+1 gives 1 to 4; 3 and 4 show no ad, so about half the taps start one.
            int nAd= randomad.nextInt(4)+1;
            switch (nAd){
                case 1:
                    interstitial = new InterstitialAd(SlidingMenuActivity.this);
                    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/AD_UNIT_1");
                    interstitial.loadAd(adRequest);
                    interstitial.setAdListener(new AdListener()
                    {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            interstitial.show();
                        }
                    });

                    break;
                case 2:
                    mInterstitialAd = new com.yandex.mobile.ads.InterstitialAd(SlidingMenuActivity.this);
                    mInterstitialAd.setBlockId(BLOCK_ID);
                    com.yandex.mobile.ads.AdRequest yandexAdRequest = new com.yandex.mobile.ads.AdRequest.Builder().build();
                    mInterstitialAd.setInterstitialEventListener(new InterstitialEventListener.SimpleInterstitialEventListener() {
                        @Override
                        public void onInterstitialLoaded() {
                            mInterstitialAd.show();
                        }
                    });
                    mInterstitialAd.loadAd(yandexAdRequest);
                    break;
            }
            // The settings activity starts at once, without waiting for the ad load begun above.
            startActivity(intent);

        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        // Closing here covers every item, so the drawer never stays open after a choice.
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the NavigationView.
        return true;
    }




/**
 * Creates an empty, uniquely named JPEG in the shared public Pictures directory for the camera to
 * write into. The prefix is img_ plus a yyyyMMdd_HHmmss timestamp in the default locale, and
 * createTempFile adds its own unique characters before .jpg, so two calls within one second still
 * get distinct files. Throws IOException when the file cannot be created there.
 */
private File createImageFile() throws IOException
{
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    String imageFileName = "img_" + timeStamp + "_";
    File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    return File.createTempFile(imageFileName, ".jpg", storageDir);
}





/**
 * Back closes an open drawer first, then walks the WebView history, and closes the activity only
 * when no earlier page is left. Returning true consumes the key.
 */
@Override
public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
    // Only key-down events are handled here; key-up and other actions fall through to the
    // superclass.
    if ((event.getAction() == KeyEvent.ACTION_DOWN)){
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Log.d("Sam","close");
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                // Back is consumed in every branch, so the default back handling does not run on
                // top of it.
                return true;
        }
    }
    // Keys other than back get the default handling.
    return super.onKeyDown(keyCode, event);
}

/**
 * Releases the layout's banner and the latest com.yandex interstitial before the activity is torn
 * down.
 */
@Override
protected void onDestroy() {
    com.google.android.gms.ads.AdView adView = findViewById(R.id.adView);
    adView.destroy();
    // Null when no com.yandex interstitial was requested during this activity's life.
    if (mInterstitialAd != null) {
        mInterstitialAd.destroy();
    }
    super.onDestroy();
}

/**
 * Only delegates to the superclass; it runs for configuration changes the activity handles itself
 * instead of being recreated.
 */
@Override
public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
}


/**
 * WebViewClient for the main WebView; only load errors differ from the default behavior.
 */
public class Callback extends WebViewClient{

    /**
     * Shows a short error toast for each load error this callback reports; nothing is retried or
     * reloaded.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(getApplicationContext(), "Ошибка!", Toast.LENGTH_SHORT).show();

    }
}
}
