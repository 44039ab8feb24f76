/*
 * Hosts a board website in a WebView inside a navigation-drawer screen and mixes in banner and
 * interstitial ads from Google Mobile Ads and Yandex Mobile Ads. onCreate seeds first-run settings
 * in the private preferences file, schedules an AlertReceiver broadcast, and wires up the WebView,
 * the floating button and the drawer. Drawer picks, the button and every 20th tap on the page each
 * roll a random number that may load an interstitial, and most of them then navigate the WebView.
 * File uploads from web pages go through the WebChromeClient hooks, which park the page's callback
 * in mUM or mUMA and launch a chooser with request code FCR; onActivityResult later answers that
 * callback once and clears it. The back key closes the drawer first, then steps back through the
 * page history, and finally finishes the activity.
 */
package ru.vallelio.childads;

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
 * Registers itself as the NavigationView listener, so onNavigationItemSelected below receives
 * every drawer menu tap.
 */
public class SlidingMenuActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Yandex interstitial block used by every Yandex ad draw in this class.
     */
    private static final String BLOCK_ID = "YOUR_YANDEX_BLOCK_ID_1";
    private static final String BLOCK2_ID = "YOUR_YANDEX_BLOCK_ID_2";
    /**
     * Latest Yandex interstitial; each draw replaces it, and onDestroy releases only the one held
     * here.
     */
    private com.yandex.mobile.ads.InterstitialAd mInterstitialAd;
    /**
     * Latest Google interstitial; each draw replaces it, and its listener shows it as soon as it
     * finishes loading.
     */
    private InterstitialAd interstitial;
    /**
     * Name of the preferences file and its keys; every value stored under these keys is an int.
     */
    public final static String APP_PREFERENCES = "mysettings";
    public final static String APP_PREFERENCES_COUNTER = "counter";
    public final static String APP_PREFERENCES_REG = "reg";
    public final static String APP_PREFERENCES_NOTIFY = "notify";
    public final static String APP_PREFERENCES_STYLE = "style";
    /**
     * Reassigned in several places before reads, and each time it points at the same private
     * preferences file.
     */
    private SharedPreferences mSettings;
    /**
     * Int copies of the stored settings; mReg, mStyle and mNotify are re-read from preferences
     * right before they are used.
     */
    private int mCounter;
    private int mReg;
    private int mNotify;
    private int mStyle;
    private Animation fab_open, fab_close, rotate_forward, rotate_backward;
    private FloatingActionButton fab, fab1, fab2, fab3;
    private SwitchCompat enableScaling;
    private AdView mAdView;
    WebView webView;
    TextView textView5;
    private Boolean isFabOpen = false;
    /**
     * Request code shared by every file chooser launch; onActivityResult answers a pre-API-21
     * callback only when it sees this code.
     */
    private final static int FCR = 1;
    private static final String TAG = SlidingMenuActivity.class.getSimpleName();
    /**
     * Single-URI upload callback from the openFileChooser path; set before the chooser starts and
     * cleared once onActivityResult answers it.
     */
    private ValueCallback<Uri> mUM;
    /**
     * Multi-URI upload callback from onShowFileChooser on API 21+; held until onActivityResult
     * answers it exactly once.
     */
    private ValueCallback<Uri[]> mUMA;
    /**
     * file: URI string of the temp photo the camera intent was told to write; it becomes the
     * result when the camera returns no data.
     */
    private String mCM;


    /**
     * Completes whichever upload callback the WebChromeClient parked. The branch depends on the
     * API level, because onShowFileChooser fills mUMA and the openFileChooser overloads fill mUM.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Nothing is pending here, for example when the result belongs to some other activity,
            // so there is nothing to answer.
            if (null == mUMA) {
                return;
            }
            // Stays null on cancel or on other request codes; null still tells the page the
            // chooser closed, so the page can open it again.
            Uri[] results = null;
            //Check if response is positive
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == FCR) {
                    // Camera apps that write to EXTRA_OUTPUT may return no data at all, so the
                    // photo path saved in mCM is used instead.
                    if (data == null || data.getData() == null) {
                        //Capture Photo if no image available
                        if (mCM != null) {
                            results = new Uri[]{Uri.parse(mCM)};
                        }
                    } else {
                        // A picked file arrives as a single URI in the data string, so one
                        // selection gives a one-element array.
                        String dataString = data.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
            }
            // The callback is answered and cleared on every path past the null check, so a
            // leftover callback never blocks the next chooser.
            mUMA.onReceiveValue(results);
            mUMA = null;
        } else {
            // Below API 21 only the single-URI callback is answered, and only for FCR results.
            if (requestCode == FCR) {
                if (null == mUM) return;
                // Null on cancel or when data is missing, otherwise the picked URI; this path has
                // no camera fallback through mCM.
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                mUM.onReceiveValue(result);
                mUM = null;
            }
        }

    }

    /**
     * Builds the screen in a fixed order: content view, toolbar and banner, settings and alarm,
     * permissions, WebView, button and drawer. The listeners created here capture adRequest,
     * webView and content.
     */
    @SuppressLint({"SetJavaScriptEnabled", "WrongViewCast"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sliding_menu);



        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Mobile Ads is initialised before the banner request below is sent.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        com.google.android.gms.ads.AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // This same adRequest object is reused later by the tap-counter and floating-button
        // interstitials.
        adView.loadAd(adRequest);

        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);

        // Missing keys read as 0, and a counter of 0 is how the first launch is detected below.
        mCounter = mSettings.getInt(APP_PREFERENCES_COUNTER, 0);
        mReg = mSettings.getInt(APP_PREFERENCES_REG, 0);
        mNotify = mSettings.getInt(APP_PREFERENCES_NOTIFY, 0);
        mStyle = mSettings.getInt(APP_PREFERENCES_STYLE, 0);
        // Counter 0 means first run, so defaults are stored once (counter 1, region 0, style 0,
        // notify 24); later launches take the default branch and keep the stored values.
        switch (mCounter) {
            case 0:
                SharedPreferences.Editor editor = mSettings.edit();
                editor.putInt(APP_PREFERENCES_COUNTER, 1);
                editor.putInt(APP_PREFERENCES_REG, 0);
                editor.putInt(APP_PREFERENCES_STYLE, 0);
                editor.putInt(APP_PREFERENCES_NOTIFY, 24);
                // apply writes to disk asynchronously but updates the in-memory preferences at
                // once, so the re-read below already sees 24 on first launch.
                editor.apply();
                break;
            default:
                break;

        }
        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        // Re-read so that the alarm delay uses the value seeded above, not the 0 that was read
        // before seeding.
        mNotify = mSettings.getInt(APP_PREFERENCES_NOTIFY, 0);
        Intent myIntent = new Intent(SlidingMenuActivity.this, AlertReceiver.class);
        AlarmManager alarmManager = (AlarmManager) (SlidingMenuActivity.this.getSystemService(Context.ALARM_SERVICE));
        // Fires AlertReceiver mNotify hours from now; 24 gives 3600 * 1000 * 24 = 86,400,000 ms.
        // The product is int arithmetic and stays in range up to 596 hours. Request code 1 with
        // FLAG_UPDATE_CURRENT matches the same PendingIntent on each launch, so each onCreate
        // replaces the pending alarm instead of adding a second one.
        alarmManager.set(AlarmManager.RTC_WAKEUP, new GregorianCalendar().getTimeInMillis() + (3600 * 1000 * mNotify), PendingIntent.getBroadcast(SlidingMenuActivity.this, 1, myIntent, PendingIntent.FLAG_UPDATE_CURRENT));



        // Runtime permissions exist from API 23. If either storage or camera is denied, both are
        // requested together for the photo capture in onShowFileChooser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {

                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},1);
            }
        }

        webView = findViewById(R.id.ifView);
        textView5 = findViewById(R.id.textView5);
        // Counts taps on the page, using textView5's text as the stored counter.
        webView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Moves return early so scrolling never counts as a tap, and false lets the
                // WebView go on scrolling.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Count taps; every 20th one shows an interstitial
                    textView5.setText(String.valueOf(Integer.parseInt(textView5.getText().toString()) + 1));
                    int c = Integer.parseInt(textView5.getText().toString());
                    switch (c){
                        case 20:
                            // Resetting to 1 rather than 0 means the next ad comes after another
                            // 19 taps: 2, 3, up to 20.
                            textView5.setText("1");
                            // The draw gives 1 to 3: 1 loads Yandex, 2 loads Google, and 3 falls
                            // to default, so about a third of triggers show no ad.
                            int nAd = new Random().nextInt(3) + 1;
                            switch (nAd) {
                                case 1:
                                    mInterstitialAd = new com.yandex.mobile.ads.InterstitialAd(SlidingMenuActivity.this);
                                    mInterstitialAd.setBlockId(BLOCK_ID);
                                    final com.yandex.mobile.ads.AdRequest yandexAdRequest = new com.yandex.mobile.ads.AdRequest.Builder().build();
                                    mInterstitialAd.setInterstitialEventListener(new InterstitialEventListener.SimpleInterstitialEventListener() {
                                        @Override
                                        public void onInterstitialLoaded() {
                                            // The interstitial is shown from its load callback, so
                                            // it appears only once it is ready.
                                            mInterstitialAd.show();
                                        }
                                    });
                                    mInterstitialAd.loadAd(yandexAdRequest);
                                    break;

                                case 2:
                                    interstitial = new InterstitialAd(SlidingMenuActivity.this);
                                    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                                    // Reuses the banner's adRequest from onCreate; loading
                                    // completes asynchronously, so the listener attached right
                                    // after still receives onAdLoaded.
                                    interstitial.loadAd(adRequest);
                                    interstitial.setAdListener(new AdListener() {
                                        public void onAdLoaded() {
                                            super.onAdLoaded();
                                            interstitial.show();
                                        }
                                    });
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                    // False in every case, so the WebView still handles the tap and links keep
                    // working.
                    return false;

                }
                return false;
            }


        });
        assert webView != null;
        // JavaScript and file access are switched on for the site's pages.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 an HTTPS page may not load HTTP subresources; hardware layers are used
            // from API 19 up and software layers below it.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Callback only adds an error toast. With a WebViewClient set, links open inside this
        // WebView rather than in an outside browser.
        webView.setWebViewClient(new Callback());
        webView.loadUrl("https://board.example");
        webView.setWebChromeClient(new WebChromeClient() {
            // The openFileChooser overloads carry no @Override. Each one stores its single-URI
            // callback in mUM and opens an any-type picker with FCR, which the pre-API-21 branch
            // of onActivityResult answers.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUM = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FCR);
            }

            // Same flow as the overload above; acceptType is ignored and any file type is offered.
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUM = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FCR);
            }

            // Same flow again; acceptType and capture are both ignored.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUM = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FCR);
            }

            @Override
            //Handling Input[File] requests For Android API 21+
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A request that is still open is answered with null first, so it is not left
                // waiting when it gets replaced.
                if (mUMA != null) {
                    mUMA.onReceiveValue(null);
                }
                mUMA = filePathCallback;
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // A camera option is added only when some app can handle image capture.
                if (takePictureIntent.resolveActivity(SlidingMenuActivity.this.getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                    } catch (IOException ex) {
                        Log.e(TAG, "Image file creation failed", ex);
                    }
                    if (photoFile != null) {
                        // Stored with a file: prefix so that onActivityResult can Uri.parse it
                        // directly if the camera returns no data.
                        mCM = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra("PhotoPath", mCM);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    } else {
                        // If the temp file could not be created, the camera option is dropped
                        // because it would have nowhere to write.
                        takePictureIntent = null;
                    }
                }
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("*/*");

                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    // An empty array keeps EXTRA_INITIAL_INTENTS valid when there is no camera
                    // option.
                    intentArray = new Intent[0];
                }

                // The picker is the main intent and the camera is an extra entry, so with a camera
                // app present the user sees both choices.
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Выбор фото");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                startActivityForResult(chooserIntent, FCR);

                // True tells the WebView this method took filePathCallback and will answer it.
                return true;
            }


        });

        // This local hides the fab field; the listener is attached to the view found here.
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here 1 loads Google, 2 loads Yandex and 3 shows nothing; any ad loads in the
                // background while the page change below goes ahead.
                int nAd = new Random().nextInt(3) + 1;
                switch (nAd) {
                    case 1:
                        interstitial = new InterstitialAd(SlidingMenuActivity.this);
                        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                        interstitial.loadAd(adRequest);
                        interstitial.setAdListener(new AdListener() {
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                interstitial.show();
                            }
                        });
                        break;

                    case 2:
                        mInterstitialAd = new com.yandex.mobile.ads.InterstitialAd(SlidingMenuActivity.this);
                        mInterstitialAd.setBlockId(BLOCK_ID);
                        final com.yandex.mobile.ads.AdRequest yandexAdRequest = new com.yandex.mobile.ads.AdRequest.Builder().build();
                        mInterstitialAd.setInterstitialEventListener(new InterstitialEventListener.SimpleInterstitialEventListener() {
                            @Override
                            public void onInterstitialLoaded() {
                                mInterstitialAd.show();
                            }
                        });
                        mInterstitialAd.loadAd(yandexAdRequest);
                        break;
                    default:
                        break;
                }
                // Opens the add-item page whether or not an ad was drawn.
                webView.loadUrl("https://board.example/index.php?page=item&action=item_add");
            }
        });
        // content is shifted, and for one style scaled, as the drawer slides, so it is pushed
        // aside rather than covered.
        final View content = findViewById(R.id.content);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            // Divisor for the shrink; a larger value shrinks the content less.
            private float scaleFactor = 6f;

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Shifts content by the drawer's visible width; for example a 300 px drawer at
                // offset 0.5 moves it 150 px.
                float slideX = drawerView.getWidth() * slideOffset;
                content.setTranslationX(slideX);
                // Style is read from preferences on every slide frame, so a changed setting takes
                // effect without a restart.
                mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
                mStyle = mSettings.getInt(APP_PREFERENCES_STYLE, 0);
                // Style 1 also shrinks the content; fully open (offset 1) gives a scale of 1 -
                // 1/6, about 0.83.
                if (mStyle == 1) {
                    content.setScaleX(1 - (slideOffset / scaleFactor));
                    content.setScaleY(1 - (slideOffset / scaleFactor));
                }

            }

        };
        // A transparent scrim and zero elevation leave the shifted content fully visible beside
        // the drawer.
        drawer.setScrimColor(Color.TRANSPARENT);
        drawer.setDrawerElevation(0f);
        drawer.addDrawerListener(toggle);
        // Brings the toolbar's drawer icon in line with the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * An open drawer is closed instead of leaving the activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Each branch may draw a random interstitial and then navigates or opens a screen. The drawer
     * is closed afterwards for every item, and returning true marks the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_1) {
                    AdRequest adRequest = new AdRequest.Builder().build();
            // 1 loads Google, 2 loads Yandex and 3 shows no ad.
            int nAd = new Random().nextInt(3) + 1;
            switch (nAd) {
                case 1:
                    interstitial = new InterstitialAd(this);
                    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                    interstitial.loadAd(adRequest);
                    interstitial.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            interstitial.show();
                        }
                    });
                    break;
                case 2:
                    mInterstitialAd = new com.yandex.mobile.ads.InterstitialAd(this);
                    mInterstitialAd.setBlockId(BLOCK_ID);
                    final com.yandex.mobile.ads.AdRequest yandexAdRequest = new com.yandex.mobile.ads.AdRequest.Builder().build();
                    mInterstitialAd.setInterstitialEventListener(new InterstitialEventListener.SimpleInterstitialEventListener() {
                        @Override
                        public void onInterstitialLoaded() {
                            mInterstitialAd.show();
                        }
                    });
                    mInterstitialAd.loadAd(yandexAdRequest);
                    break;
                default:
                    break;
            }
            // Returns the WebView to the site's start page.
            webView.loadUrl("https://board.example");
        } else if (id == R.id.nav_2) {
            // Region is read at selection time, so the most recently stored value is used.
            mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
            AdRequest adRequest = new AdRequest.Builder().build();
            int nAd = new Random().nextInt(3) + 1;
            switch (nAd) {
                case 1:
                    interstitial = new InterstitialAd(this );
                    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                    interstitial.loadAd(adRequest);
                    interstitial.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            interstitial.show();
                        }
                    });
                    break;
                case 2:
                    mInterstitialAd = new com.yandex.mobile.ads.InterstitialAd(this);
                    mInterstitialAd.setBlockId(BLOCK_ID);
                    final com.yandex.mobile.ads.AdRequest yandexAdRequest = new com.yandex.mobile.ads.AdRequest.Builder().build();
                    mInterstitialAd.setInterstitialEventListener(new InterstitialEventListener.SimpleInterstitialEventListener() {
                        @Override
                        public void onInterstitialLoaded() {
                            mInterstitialAd.show();
                        }
                    });
                    mInterstitialAd.loadAd(yandexAdRequest);
                    break;
                default:
                    break;
            }
            // mReg picks the search page: 0 means no region is stored yet, and 1 to 87 each map to
            // one sRegion value.
            mReg = mSettings.getInt(APP_PREFERENCES_REG, 0);
            switch (mReg) {
                // No region yet: load the start page and prompt with the app_selreg text.
                case 0:
                    webView.loadUrl("https://board.example");
                    Toast toast = Toast.makeText(getApplicationContext(),
                            getString(R.string.app_selreg), Toast.LENGTH_SHORT);
                    toast.show();
                    break;
                // Cases 1 to 87 map in order to sRegion 781838 + mReg, so 1 gives 781839 and 87
                // gives 781925; any other value leaves the current page as it is.
                case 1:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781839");
                    break;
                case 2:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781840");
                    break;
                case 3:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781841");
                    break;
                case 4:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781842");
                    break;
                case 5:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781843");
                    break;
                case 6:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781844");
                    break;
                case 7:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781845");
                    break;
                case 8:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781846");
                    break;
                case 9:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781847");
                    break;
                case 10:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781848");
                    break;
                case 11:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781849");
                    break;
                case 12:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781850");
                    break;
                case 13:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781851");
                    break;
                case 14:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781852");
                    break;
                case 15:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781853");
                    break;
                case 16:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781854");
                    break;
                case 17:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781855");
                    break;
                case 18:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781856");
                    break;
                case 19:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781857");
                    break;
                case 20:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781858");
                    break;
                case 21:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781859");
                    break;
                case 22:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781860");
                    break;
                case 23:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781861");
                    break;
                case 24:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781862");
                    break;
                case 25:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781863");
                    break;
                case 26:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781864");
                    break;
                case 27:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781865");
                    break;
                case 28:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781866");
                    break;
                case 29:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781867");
                    break;
                case 30:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781868");
                    break;
                case 31:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781869");
                    break;
                case 32:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781870");
                    break;
                case 33:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781871");
                    break;
                case 34:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781872");
                    break;
                case 35:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781873");
                    break;
                case 36:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781874");
                    break;
                case 37:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781875");
                    break;
                case 38:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781876");
                    break;
                case 39:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781877");
                    break;
                case 40:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781878");
                    break;
                case 41:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781879");
                    break;
                case 42:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781880");
                    break;
                case 43:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781881");
                    break;
                case 44:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781882");
                    break;
                case 45:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781883");
                    break;
                case 46:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781884");
                    break;
                case 47:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781885");
                    break;
                case 48:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781886");
                    break;
                case 49:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781887");
                    break;
                case 50:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781888");
                    break;
                case 51:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781889");
                    break;
                case 52:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781890");
                    break;
                case 53:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781891");
                    break;
                case 54:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781892");
                    break;
                case 55:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781893");
                    break;
                case 56:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781894");
                    break;
                case 57:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781895");
                    break;
                case 58:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781896");
                    break;
                case 59:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781897");
                    break;
                case 60:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781898");
                    break;
                case 61:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781899");
                    break;
                case 62:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781900");
                    break;
                case 63:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781901");
                    break;
                case 64:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781902");
                    break;
                case 65:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781903");
                    break;
                case 66:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781904");
                    break;
                case 67:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781905");
                    break;
                case 68:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781906");
                    break;
                case 69:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781907");
                    break;
                case 70:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781908");
                    break;
                case 71:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781909");
                    break;
                case 72:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781910");
                    break;
                case 73:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781911");
                    break;
                case 74:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781912");
                    break;
                case 75:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781913");
                    break;
                case 76:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781914");
                    break;
                case 77:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781915");
                    break;
                case 78:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781916");
                    break;
                case 79:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781917");
                    break;
                case 80:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781918");
                    break;
                case 81:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781919");
                    break;
                case 82:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781920");
                    break;
                case 83:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781921");
                    break;
                case 84:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781922");
                    break;
                case 85:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781923");
                    break;
                case 86:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781924");
                    break;
                case 87:
                    webView.loadUrl("https://board.example/index.php?page=search&sRegion=781925");
                    break;

            }
        } else if (id == R.id.nav_3) {
            // The login page loads first. The draw below gives 1 to 6, and only 1 (Google) and 2
            // (Yandex) show an ad, so two of six outcomes.
            webView.loadUrl("https://board.example/index.php?page=login");
            AdRequest adRequest = new AdRequest.Builder().build();
            int nAd = new Random().nextInt(6) + 1;
            switch (nAd) {
                case 1:
                    interstitial = new InterstitialAd(this);
                    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                    interstitial.loadAd(adRequest);
                    interstitial.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            interstitial.show();
                        }
                    });
                    break;
                case 2:
                    mInterstitialAd = new com.yandex.mobile.ads.InterstitialAd(this);
                    mInterstitialAd.setBlockId(BLOCK_ID);
                    final com.yandex.mobile.ads.AdRequest yandexAdRequest = new com.yandex.mobile.ads.AdRequest.Builder().build();
                    mInterstitialAd.setInterstitialEventListener(new InterstitialEventListener.SimpleInterstitialEventListener() {
                        @Override
                        public void onInterstitialLoaded() {
                            mInterstitialAd.show();
                        }
                    });
                    mInterstitialAd.loadAd(yandexAdRequest);
                    break;
                default: break;
            }
        } else if (id == R.id.nav_4) {
            // The draw gives 1 to 4 and only 1 and 2 show an ad, so about half the time; the
            // settings screen starts whichever way the draw falls.
            Intent intent = new Intent(this, SettingActivity.class);
            AdRequest adRequest = new AdRequest.Builder().build();
            int nAd = new Random().nextInt(4) + 1;
            switch (nAd) {
                case 1:
                    interstitial = new InterstitialAd(this);
                    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                    interstitial.loadAd(adRequest);
                    interstitial.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            interstitial.show();
                        }
                    });
                    break;
                case 2:
                    mInterstitialAd = new com.yandex.mobile.ads.InterstitialAd(this);
                    mInterstitialAd.setBlockId(BLOCK_ID);
                    final com.yandex.mobile.ads.AdRequest yandexAdRequest = new com.yandex.mobile.ads.AdRequest.Builder().build();
                    mInterstitialAd.setInterstitialEventListener(new InterstitialEventListener.SimpleInterstitialEventListener() {
                        @Override
                        public void onInterstitialLoaded() {
                            mInterstitialAd.show();
                        }
                    });
                    mInterstitialAd.loadAd(yandexAdRequest);
                    break;
                default: break;
            }
            startActivity(intent);
        }
        // Reached after every item, including ids that match no branch, so the drawer always
        // closes.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }


    /**
     * WebViewClient that only adds an error toast; all other navigation behaviour is the default.
     */
    public class Callback extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Toast text is Russian for "Error!"; one toast appears for each load error reported
            // through this callback.
            Toast.makeText(getApplicationContext(), "Ошибка!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates an empty, uniquely named .jpg in the shared Pictures directory for the camera to
     * fill; an IOException goes back to onShowFileChooser, which logs it.
     */
    private File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Prefix is img_ plus a yyyyMMdd_HHmmss stamp and an underscore; createTempFile adds
        // random digits, so two captures in the same second do not collide.
        String imageFileName = "img_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Back key: closes the drawer, otherwise goes back in page history, otherwise finishes.
     * Returning true consumes the key, while other keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Only the press is handled, so one back tap acts once.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK: {
                    Log.d("MainWebView", "close");
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    if (drawer.isDrawerOpen(GravityCompat.START)) {
                        drawer.closeDrawer(GravityCompat.START);
                    } else if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Releases the banner and the last Yandex interstitial before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        com.google.android.gms.ads.AdView adView = findViewById(R.id.adView);
        adView.destroy();
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Defers to super with no extra handling of the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
