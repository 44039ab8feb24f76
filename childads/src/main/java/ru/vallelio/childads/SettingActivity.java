/*
 * Loads four integers from a private preferences file and shows them on a settings screen with two
 * spinners, two text views and a switch. It writes each change the user makes back to the same
 * file. onCreate loads a banner, fills both spinners, reads the stored values, restores the
 * widgets from them and only then attaches listeners. Each spinner listener saves its value and,
 * about one time in four, loads a full-screen ad: AdMob for the first spinner and Yandex for the
 * second. The activity is itself the switch listener. onDestroy releases the banner and the Yandex
 * interstitial.
 */
package ru.vallelio.childads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.yandex.mobile.ads.AdView;
import com.yandex.mobile.ads.InterstitialEventListener;

import java.util.Random;

/**
 * Implements OnCheckedChangeListener so the activity itself receives switch changes. onCreate
 * registers it on switch1, and onCheckedChanged turns the checked state into a stored 0 or 1.
 */
public class SettingActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * spinner is filled from R.array.reg and maps positions 0 to 87 to the stored reg value.
     * spinner2 is filled from R.array.notyfi and maps positions 0, 1 and 2 to the stored notify
     * values 24, 72 and 120.
     */
    Spinner spinner,spinner2;
    Button button,button2;
    /**
     * Holds the style flag. onCreate sets it from the stored value, and onCheckedChanged writes it
     * back as 0 or 1.
     */
    Switch switch1;
    /**
     * textView3 mirrors the stored notify number and textView4 the stored reg number, both as
     * decimal text. The restore switches in onCreate and the spinner listeners write them.
     */
    TextView textView3, textView4;
    /**
     * Name of the preferences file. onCreate opens it with MODE_PRIVATE, and every later read and
     * write goes through the mSettings handle opened on this name.
     */
    public static final String APP_PREFERENCES = "mysettings";
    /**
     * Each key below holds an int. A key that was never written reads back as the default 0 given
     * to getInt in onCreate.
     */
    public static final String APP_PREFERENCES_COUNTER = "counter";
    public static final String APP_PREFERENCES_REG = "reg";
    public static final String APP_PREFERENCES_NOTIFY = "notify";
    public static final String APP_PREFERENCES_STYLE = "style";
    /**
     * Read once in onCreate and used only to restore the widgets. The listeners write to mSettings
     * directly and never update these fields, so after a change they still hold the values read at
     * startup.
     */
    private int mCounter,mReg,mNotify,mStyle;
    /**
     * Assigned in onCreate before any listener is attached, so the spinner callbacks and
     * onCheckedChanged, which all run after onCreate has set it, find it non-null.
     */
    private SharedPreferences mSettings;
    //РЕКЛАМА
    private InterstitialAd interstitial;
    /**
     * Fully qualified because the AdMob InterstitialAd import already takes the short name. It is
     * reassigned on each Yandex hit in the spinner2 listener and released in onDestroy when
     * non-null.
     */
    private com.yandex.mobile.ads.InterstitialAd mInterstitialAd;
    private AdView mAdView;
    /**
     * Yandex block ID passed to setBlockId in the spinner2 listener for the interstitial.
     */
    private static final String BLOCK_ID = "R-M-XXXXXX-1";
    private static final String BLOCK2_ID = "R-M-XXXXXX-2";
    /**
     * The order here matters: layout first, then view lookups, then adapters, then stored values,
     * then restored selections, then listeners. A listener attached before the restore would save
     * over the stored values with the initial positions.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass must run first so the AppCompat window and any saved instance state are
        // ready before the layout is set.
        super.onCreate(savedInstanceState);
        // Inflates the layout that holds the banner, both spinners, both text views and the
        // switch. Every findViewById call below searches this tree.
        setContentView(R.layout.activity_setting);

        // Called before the first banner request below, so the SDK is set up before it loads
        // anything.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        // This local variable is the AdMob banner from the layout. The field mAdView has the
        // Yandex AdView type and is not assigned in this method.
        com.google.android.gms.ads.AdView adView = findViewById(R.id.adView);
        // A plain request with no extra settings. It is built once here and used only for the
        // banner. The spinner listener builds its own request for each interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd returns at once and the banner fills in when the network answer arrives.
        // onDestroy finds this view again by ID and destroys it.
        adView.loadAd(adRequest);


        // Views are looked up after setContentView above. Before that, findViewById has no layout
        // to search and returns null.
        spinner = findViewById(R.id.spinner);
        // spinner2 and both text views must be assigned before the restore switches below write to
        // them.
        spinner2 = findViewById(R.id.spinner2);
        textView3 = findViewById(R.id.textView3);
        textView4 = findViewById(R.id.textView4);


        // Создаем адаптер ArrayAdapter с помощью массива строк и стандартной разметки элемета spinner
        ArrayAdapter<?> adapter2 = ArrayAdapter.createFromResource(this,
                R.array.notyfi, android.R.layout.simple_spinner_item);
        // Определяем разметку для использования при выборе элемента
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Применяем адаптер к элементу spinner
        spinner2.setAdapter(adapter2);


        // Создаем адаптер ArrayAdapter с помощью массива строк и стандартной разметки элемета spinner
        ArrayAdapter<?> adapter = ArrayAdapter.createFromResource(this,
                R.array.reg, android.R.layout.simple_spinner_item);
        // Определяем разметку для использования при выборе элемента
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Применяем адаптер к элементу spinner
        spinner.setAdapter(adapter);

        // getSharedPreferences returns the same handle for the same name within the process.
        // Writes made through it with apply() are visible to later reads at once.
        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        mCounter = mSettings.getInt(APP_PREFERENCES_COUNTER, 0);
        // With no stored value this is 0, so a first launch selects position 0 of spinner and
        // shows "0".
        mReg = mSettings.getInt(APP_PREFERENCES_REG,0);
        // With no stored value this is 0, which matches none of 24, 72 or 120. spinner2 then stays
        // at its default position 0 and textView3 keeps its layout text until the listener runs.
        mNotify = mSettings.getInt(APP_PREFERENCES_NOTIFY,0);
        // Only the value 1 turns the switch on at the end of onCreate; any other stored number
        // leaves it off.
        mStyle = mSettings.getInt(APP_PREFERENCES_STYLE,0);
        //Установка авто для спиннера
        switch (mNotify){
            // Stored values map to positions, not directly: 24 goes to position 0, 72 to 1 and 120
            // to 2. For example, a stored 72 selects the second entry and shows "72". The spinner2
            // listener applies the reverse mapping, so both switches must change together.
            case 24:
                spinner2.setSelection(0);
                textView3.setText("24");
                break;
            case 72:
                spinner2.setSelection(1);
                textView3.setText("72");
                break;
            // 120 is the largest value this mapping handles. A stored number such as 48 falls
            // through with no match and, like 0, leaves the spinner at position 0.
            case 120:
                spinner2.setSelection(2);
                textView3.setText("120");
                break;
        }
        // For this spinner the position and the stored value are the same number, 0 to 87, so
        // entry n of R.array.reg stands for value n. A stored value outside that range matches no
        // case: the spinner stays at position 0 and textView4 keeps its layout text. Adding or
        // removing array entries means editing this switch and the one in the spinner listener
        // together.
        switch (mReg){
            // setSelection here only changes the position, because the listener is not attached
            // yet. The save for this position comes from the first callback after layout.
            case 0:
                spinner.setSelection(0);
                textView4.setText("0");
                break;
            case 1:
                spinner.setSelection(1);
                textView4.setText("1");
                break;
            case 2:
                spinner.setSelection(2);
                textView4.setText("2");
                break;
            case 3:
                spinner.setSelection(3);
                textView4.setText("3");
                break;
            case 4:
                spinner.setSelection(4);
                textView4.setText("4");
                break;
            case 5:
                spinner.setSelection(5);
                textView4.setText("5");
                break;
            case 6:
                spinner.setSelection(6);
                textView4.setText("6");
                break;
            case 7:
                spinner.setSelection(7);
                textView4.setText("7");
                break;
            case 8:
                spinner.setSelection(8);
                textView4.setText("8");
                break;
            case 9:
                spinner.setSelection(9);
                textView4.setText("9");
                break;
            case 10:
                spinner.setSelection(10);
                textView4.setText("10");
                break;
            case 11:
                spinner.setSelection(11);
                textView4.setText("11");
                break;
            case 12:
                spinner.setSelection(12);
                textView4.setText("12");
                break;
            case 13:
                spinner.setSelection(13);
                textView4.setText("13");
                break;
            case 14:
                spinner.setSelection(14);
                textView4.setText("14");
                break;
            case 15:
                spinner.setSelection(15);
                textView4.setText("15");
                break;
            case 16:
                spinner.setSelection(16);
                textView4.setText("16");
                break;
            case 17:
                spinner.setSelection(17);
                textView4.setText("17");
                break;
            case 18:
                spinner.setSelection(18);
                textView4.setText("18");
                break;
            case 19:
                spinner.setSelection(19);
                textView4.setText("19");
                break;
            case 20:
                spinner.setSelection(20);
                textView4.setText("20");
                break;
            case 21:
                spinner.setSelection(21);
                textView4.setText("21");
                break;
            case 22:
                spinner.setSelection(22);
                textView4.setText("22");
                break;
            case 23:
                spinner.setSelection(23);
                textView4.setText("23");
                break;
            case 24:
                spinner.setSelection(24);
                textView4.setText("24");
                break;
            case 25:
                spinner.setSelection(25);
                textView4.setText("25");
                break;
            case 26:
                spinner.setSelection(26);
                textView4.setText("26");
                break;
            case 27:
                spinner.setSelection(27);
                textView4.setText("27");
                break;
            case 28:
                spinner.setSelection(28);
                textView4.setText("28");
                break;
            case 29:
                spinner.setSelection(29);
                textView4.setText("29");
                break;
            case 30:
                spinner.setSelection(30);
                textView4.setText("30");
                break;
            case 31:
                spinner.setSelection(31);
                textView4.setText("31");
                break;
            case 32:
                spinner.setSelection(32);
                textView4.setText("32");
                break;
            case 33:
                spinner.setSelection(33);
                textView4.setText("33");
                break;
            case 34:
                spinner.setSelection(34);
                textView4.setText("34");
                break;
            case 35:
                spinner.setSelection(35);
                textView4.setText("35");
                break;
            case 36:
                spinner.setSelection(36);
                textView4.setText("36");
                break;
            case 37:
                spinner.setSelection(37);
                textView4.setText("37");
                break;
            case 38:
                spinner.setSelection(38);
                textView4.setText("38");
                break;
            case 39:
                spinner.setSelection(39);
                textView4.setText("39");
                break;
            case 40:
                spinner.setSelection(40);
                textView4.setText("40");
                break;
            case 41:
                spinner.setSelection(41);
                textView4.setText("41");
                break;
            case 42:
                spinner.setSelection(42);
                textView4.setText("42");
                break;
            case 43:
                spinner.setSelection(43);
                textView4.setText("43");
                break;
            case 44:
                spinner.setSelection(44);
                textView4.setText("44");
                break;
            case 45:
                spinner.setSelection(45);
                textView4.setText("45");
                break;
            case 46:
                spinner.setSelection(46);
                textView4.setText("46");
                break;
            case 47:
                spinner.setSelection(47);
                textView4.setText("47");
                break;
            case 48:
                spinner.setSelection(48);
                textView4.setText("48");
                break;
            case 49:
                spinner.setSelection(49);
                textView4.setText("49");
                break;
            case 50:
                spinner.setSelection(50);
                textView4.setText("50");
                break;
            case 51:
                spinner.setSelection(51);
                textView4.setText("51");
                break;
            case 52:
                spinner.setSelection(52);
                textView4.setText("52");
                break;
            case 53:
                spinner.setSelection(53);
                textView4.setText("53");
                break;
            case 54:
                spinner.setSelection(54);
                textView4.setText("54");
                break;
            case 55:
                spinner.setSelection(55);
                textView4.setText("55");
                break;
            case 56:
                spinner.setSelection(56);
                textView4.setText("56");
                break;
            case 57:
                spinner.setSelection(57);
                textView4.setText("57");
                break;
            case 58:
                spinner.setSelection(58);
                textView4.setText("58");
                break;
            case 59:
                spinner.setSelection(59);
                textView4.setText("59");
                break;
            case 60:
                spinner.setSelection(60);
                textView4.setText("60");
                break;
            case 61:
                spinner.setSelection(61);
                textView4.setText("61");
                break;
            case 62:
                spinner.setSelection(62);
                textView4.setText("62");
                break;
            case 63:
                spinner.setSelection(63);
                textView4.setText("63");
                break;
            case 64:
                spinner.setSelection(64);
                textView4.setText("64");
                break;
            case 65:
                spinner.setSelection(65);
                textView4.setText("65");
                break;
            case 66:
                spinner.setSelection(66);
                textView4.setText("66");
                break;
            case 67:
                spinner.setSelection(67);
                textView4.setText("67");
                break;
            case 68:
                spinner.setSelection(68);
                textView4.setText("68");
                break;
            case 69:
                spinner.setSelection(69);
                textView4.setText("69");
                break;
            case 70:
                spinner.setSelection(70);
                textView4.setText("70");
                break;
            case 71:
                spinner.setSelection(71);
                textView4.setText("71");
                break;
            case 72:
                spinner.setSelection(72);
                textView4.setText("72");
                break;
            case 73:
                spinner.setSelection(73);
                textView4.setText("73");
                break;
            case 74:
                spinner.setSelection(74);
                textView4.setText("74");
                break;
            case 75:
                spinner.setSelection(75);
                textView4.setText("75");
                break;
            case 76:
                spinner.setSelection(76);
                textView4.setText("76");
                break;
            case 77:
                spinner.setSelection(77);
                textView4.setText("77");
                break;
            case 78:
                spinner.setSelection(78);
                textView4.setText("78");
                break;
            case 79:
                spinner.setSelection(79);
                textView4.setText("79");
                break;
            case 80:
                spinner.setSelection(80);
                textView4.setText("80");
                break;
            case 81:
                spinner.setSelection(81);
                textView4.setText("81");
                break;
            case 82:
                spinner.setSelection(82);
                textView4.setText("82");
                break;
            case 83:
                spinner.setSelection(83);
                textView4.setText("83");
                break;
            case 84:
                spinner.setSelection(84);
                textView4.setText("84");
                break;
            case 85:
                spinner.setSelection(85);
                textView4.setText("85");
                break;
            case 86:
                spinner.setSelection(86);
                textView4.setText("86");
                break;
            case 87:
                spinner.setSelection(87);
                textView4.setText("87");
                // Position 87 is the last entry this switch restores. R.array.reg must have at
                // least 88 entries, or setSelection for the higher values points past the end of
                // the adapter.
                break;

        }
        // Android also calls onItemSelected once after the first layout, not only when the user
        // picks an entry. Opening the screen therefore runs this body with the position restored
        // above: it saves the same number again and may request an interstitial before the user
        // has touched anything.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Runs on the main thread each time the selection changes, including the first call
            // after layout. The ad draw comes first, but loading is asynchronous, so the save
            // below always happens right away, whatever the ad outcome.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Получаем выбранный объект
                parent.getItemAtPosition(position).toString();

                // РЕКЛАМА
                AdRequest adRequest = new AdRequest.Builder().build();
                // A new Random is made on every selection, so each draw is independent of
                // earlier ones.
                Random random = new Random();
                // nextInt(4) returns 0 to 3, so nAd is 1 to 4 and only the value 1 requests an ad.
                // That is about one selection in four; ten selections give roughly two or three
                // interstitials.
                int nAd = random.nextInt(4) + 1;
                // Only case 1 does anything. Draws of 2, 3 or 4 fall through the switch and go
                // straight to saving the position.
                switch (nAd){
                    case 1: {
                        // A new AdMob interstitial is created on each hit and stored in the shared
                        // field, so a later hit replaces the reference to the earlier one.
                        interstitial = new InterstitialAd(SettingActivity.this);
                        // The ad unit must be set before loadAd, because the request is sent for
                        // the unit already set on the object.
                        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                        // Unlike the Yandex path, loadAd is called before the listener is
                        // attached. The load result arrives later, so the listener set next is
                        // already in place when onAdLoaded runs on the main thread.
                        interstitial.loadAd(adRequest);
                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                // The base AdListener call keeps any default handling before the
                                // ad is shown.
                                super.onAdLoaded();
                                // show() reads the field, not a captured instance. If a newer hit
                                // has already replaced the field, this call acts on the newer
                                // object.
                                interstitial.show();
                            }
                        });
                    }
                    // The break sits outside the braces of case 1 but still ends that case, so
                    // control goes on to the save switch below.
                    break;
                }
                // The inverse of the restore switch: position n is stored as n and shown as its
                // decimal text. A position above 87 matches no case, so nothing is saved and the
                // text does not change.
                switch (position) {
                    // Each case repeats one pattern: set the text, open an editor, store the
                    // position, then apply. For example, picking position 42 shows "42" and stores
                    // 42 under the reg key, which the next onCreate restores to position 42.
                    case 0:

                        textView4.setText("0");
                        // Each case opens its own editor. apply() updates the in-memory
                        // preferences at once and writes to disk in the background, so the main
                        // thread does not wait for storage.
                        SharedPreferences.Editor editor0 = mSettings.edit();
                        editor0.putInt(APP_PREFERENCES_REG, 0);
                        editor0.apply();
                        break;
                    case 1:

                        textView4.setText("1");
                        SharedPreferences.Editor editor1 = mSettings.edit();
                        editor1.putInt(APP_PREFERENCES_REG, 1);
                        editor1.apply();
                        break;
                    case 2:

                        textView4.setText("2");
                        SharedPreferences.Editor editor2 = mSettings.edit();
                        editor2.putInt(APP_PREFERENCES_REG, 2);
                        editor2.apply();
                        break;
                    case 3:

                        textView4.setText("3");
                        SharedPreferences.Editor editor3 = mSettings.edit();
                        editor3.putInt(APP_PREFERENCES_REG, 3);
                        editor3.apply();
                        break;
                    case 4:

                        textView4.setText("4");
                        SharedPreferences.Editor editor4 = mSettings.edit();
                        editor4.putInt(APP_PREFERENCES_REG, 4);
                        editor4.apply();
                        break;
                    case 5:

                        textView4.setText("5");
                        SharedPreferences.Editor editor5 = mSettings.edit();
                        editor5.putInt(APP_PREFERENCES_REG, 5);
                        editor5.apply();
                        break;
                    case 6:

                        textView4.setText("6");
                        SharedPreferences.Editor editor6 = mSettings.edit();
                        editor6.putInt(APP_PREFERENCES_REG, 6);
                        editor6.apply();
                        break;
                    case 7:

                        textView4.setText("7");
                        SharedPreferences.Editor editor7 = mSettings.edit();
                        editor7.putInt(APP_PREFERENCES_REG, 7);
                        editor7.apply();
                        break;
                    case 8:

                        textView4.setText("8");
                        SharedPreferences.Editor editor8 = mSettings.edit();
                        editor8.putInt(APP_PREFERENCES_REG, 8);
                        editor8.apply();
                        break;
                    case 9:

                        textView4.setText("9");
                        SharedPreferences.Editor editor9 = mSettings.edit();
                        editor9.putInt(APP_PREFERENCES_REG, 9);
                        editor9.apply();
                        break;
                    case 10:

                        textView4.setText("10");
                        SharedPreferences.Editor editor10 = mSettings.edit();
                        editor10.putInt(APP_PREFERENCES_REG, 10);
                        editor10.apply();
                        break;
                    case 11:

                        textView4.setText("11");
                        SharedPreferences.Editor editor11 = mSettings.edit();
                        editor11.putInt(APP_PREFERENCES_REG, 11);
                        editor11.apply();
                        break;
                    case 12:

                        textView4.setText("12");
                        SharedPreferences.Editor editor12 = mSettings.edit();
                        editor12.putInt(APP_PREFERENCES_REG, 12);
                        editor12.apply();
                        break;
                    case 13:

                        textView4.setText("13");
                        SharedPreferences.Editor editor13 = mSettings.edit();
                        editor13.putInt(APP_PREFERENCES_REG, 13);
                        editor13.apply();
                        break;
                    case 14:

                        textView4.setText("14");
                        SharedPreferences.Editor editor14 = mSettings.edit();
                        editor14.putInt(APP_PREFERENCES_REG, 14);
                        editor14.apply();
                        break;
                    case 15:

                        textView4.setText("15");
                        SharedPreferences.Editor editor15 = mSettings.edit();
                        editor15.putInt(APP_PREFERENCES_REG, 15);
                        editor15.apply();
                        break;
                    case 16:

                        textView4.setText("16");
                        SharedPreferences.Editor editor16 = mSettings.edit();
                        editor16.putInt(APP_PREFERENCES_REG, 16);
                        editor16.apply();
                        break;
                    case 17:

                        textView4.setText("17");
                        SharedPreferences.Editor editor17 = mSettings.edit();
                        editor17.putInt(APP_PREFERENCES_REG, 17);
                        editor17.apply();
                        break;
                    case 18:

                        textView4.setText("18");
                        SharedPreferences.Editor editor18 = mSettings.edit();
                        editor18.putInt(APP_PREFERENCES_REG, 18);
                        editor18.apply();
                        break;
                    case 19:

                        textView4.setText("19");
                        SharedPreferences.Editor editor19 = mSettings.edit();
                        editor19.putInt(APP_PREFERENCES_REG, 19);
                        editor19.apply();
                        break;
                    case 20:

                        textView4.setText("20");
                        SharedPreferences.Editor editor20 = mSettings.edit();
                        editor20.putInt(APP_PREFERENCES_REG, 20);
                        editor20.apply();
                        break;
                    case 21:

                        textView4.setText("21");
                        SharedPreferences.Editor editor21 = mSettings.edit();
                        editor21.putInt(APP_PREFERENCES_REG, 21);
                        editor21.apply();
                        break;
                    case 22:

                        textView4.setText("22");
                        SharedPreferences.Editor editor22 = mSettings.edit();
                        editor22.putInt(APP_PREFERENCES_REG, 22);
                        editor22.apply();
                        break;
                    case 23:

                        textView4.setText("23");
                        SharedPreferences.Editor editor23 = mSettings.edit();
                        editor23.putInt(APP_PREFERENCES_REG, 23);
                        editor23.apply();
                        break;
                    case 24:

                        textView4.setText("24");
                        SharedPreferences.Editor editor24 = mSettings.edit();
                        editor24.putInt(APP_PREFERENCES_REG, 24);
                        editor24.apply();
                        break;
                    case 25:

                        textView4.setText("25");
                        SharedPreferences.Editor editor25 = mSettings.edit();
                        editor25.putInt(APP_PREFERENCES_REG, 25);
                        editor25.apply();
                        break;
                    case 26:

                        textView4.setText("26");
                        SharedPreferences.Editor editor26 = mSettings.edit();
                        editor26.putInt(APP_PREFERENCES_REG, 26);
                        editor26.apply();
                        break;
                    case 27:

                        textView4.setText("27");
                        SharedPreferences.Editor editor27 = mSettings.edit();
                        editor27.putInt(APP_PREFERENCES_REG, 27);
                        editor27.apply();
                        break;
                    case 28:

                        textView4.setText("28");
                        SharedPreferences.Editor editor28 = mSettings.edit();
                        editor28.putInt(APP_PREFERENCES_REG, 28);
                        editor28.apply();
                        break;
                    case 29:

                        textView4.setText("29");
                        SharedPreferences.Editor editor29 = mSettings.edit();
                        editor29.putInt(APP_PREFERENCES_REG, 29);
                        editor29.apply();
                        break;
                    case 30:

                        textView4.setText("30");
                        SharedPreferences.Editor editor30 = mSettings.edit();
                        editor30.putInt(APP_PREFERENCES_REG, 30);
                        editor30.apply();
                        break;
                    case 31:

                        textView4.setText("31");
                        SharedPreferences.Editor editor31 = mSettings.edit();
                        editor31.putInt(APP_PREFERENCES_REG, 31);
                        editor31.apply();
                        break;
                    case 32:

                        textView4.setText("32");
                        SharedPreferences.Editor editor32 = mSettings.edit();
                        editor32.putInt(APP_PREFERENCES_REG, 32);
                        editor32.apply();
                        break;
                    case 33:

                        textView4.setText("33");
                        SharedPreferences.Editor editor33 = mSettings.edit();
                        editor33.putInt(APP_PREFERENCES_REG, 33);
                        editor33.apply();
                        break;
                    case 34:

                        textView4.setText("34");
                        SharedPreferences.Editor editor34 = mSettings.edit();
                        editor34.putInt(APP_PREFERENCES_REG, 34);
                        editor34.apply();
                        break;
                    case 35:

                        textView4.setText("35");
                        SharedPreferences.Editor editor35 = mSettings.edit();
                        editor35.putInt(APP_PREFERENCES_REG, 35);
                        editor35.apply();
                        break;
                    case 36:

                        textView4.setText("36");
                        SharedPreferences.Editor editor36 = mSettings.edit();
                        editor36.putInt(APP_PREFERENCES_REG, 36);
                        editor36.apply();
                        break;
                    case 37:

                        textView4.setText("37");
                        SharedPreferences.Editor editor37 = mSettings.edit();
                        editor37.putInt(APP_PREFERENCES_REG, 37);
                        editor37.apply();
                        break;
                    case 38:

                        textView4.setText("38");
                        SharedPreferences.Editor editor38 = mSettings.edit();
                        editor38.putInt(APP_PREFERENCES_REG, 38);
                        editor38.apply();
                        break;
                    case 39:

                        textView4.setText("39");
                        SharedPreferences.Editor editor39 = mSettings.edit();
                        editor39.putInt(APP_PREFERENCES_REG, 39);
                        editor39.apply();
                        break;
                    case 40:

                        textView4.setText("40");
                        SharedPreferences.Editor editor40 = mSettings.edit();
                        editor40.putInt(APP_PREFERENCES_REG, 40);
                        editor40.apply();
                        break;
                    case 41:

                        textView4.setText("41");
                        SharedPreferences.Editor editor41 = mSettings.edit();
                        editor41.putInt(APP_PREFERENCES_REG, 41);
                        editor41.apply();
                        break;
                    case 42:

                        textView4.setText("42");
                        SharedPreferences.Editor editor42 = mSettings.edit();
                        editor42.putInt(APP_PREFERENCES_REG, 42);
                        editor42.apply();
                        break;
                    case 43:

                        textView4.setText("43");
                        SharedPreferences.Editor editor43 = mSettings.edit();
                        editor43.putInt(APP_PREFERENCES_REG, 43);
                        editor43.apply();
                        break;
                    case 44:

                        textView4.setText("44");
                        SharedPreferences.Editor editor44 = mSettings.edit();
                        editor44.putInt(APP_PREFERENCES_REG, 44);
                        editor44.apply();
                        break;
                    case 45:

                        textView4.setText("45");
                        SharedPreferences.Editor editor45 = mSettings.edit();
                        editor45.putInt(APP_PREFERENCES_REG, 45);
                        editor45.apply();
                        break;
                    case 46:

                        textView4.setText("46");
                        SharedPreferences.Editor editor46 = mSettings.edit();
                        editor46.putInt(APP_PREFERENCES_REG, 46);
                        editor46.apply();
                        break;
                    case 47:

                        textView4.setText("47");
                        SharedPreferences.Editor editor47 = mSettings.edit();
                        editor47.putInt(APP_PREFERENCES_REG, 47);
                        editor47.apply();
                        break;
                    case 48:

                        textView4.setText("48");
                        SharedPreferences.Editor editor48 = mSettings.edit();
                        editor48.putInt(APP_PREFERENCES_REG, 48);
                        editor48.apply();
                        break;
                    case 49:

                        textView4.setText("49");
                        SharedPreferences.Editor editor49 = mSettings.edit();
                        editor49.putInt(APP_PREFERENCES_REG, 49);
                        editor49.apply();
                        break;
                    case 50:

                        textView4.setText("50");
                        SharedPreferences.Editor editor50 = mSettings.edit();
                        editor50.putInt(APP_PREFERENCES_REG, 50);
                        editor50.apply();
                        break;
                    case 51:

                        textView4.setText("51");
                        SharedPreferences.Editor editor51 = mSettings.edit();
                        editor51.putInt(APP_PREFERENCES_REG, 51);
                        editor51.apply();
                        break;
                    case 52:

                        textView4.setText("52");
                        SharedPreferences.Editor editor52 = mSettings.edit();
                        editor52.putInt(APP_PREFERENCES_REG, 52);
                        editor52.apply();
                        break;
                    case 53:

                        textView4.setText("53");
                        SharedPreferences.Editor editor53 = mSettings.edit();
                        editor53.putInt(APP_PREFERENCES_REG, 53);
                        editor53.apply();
                        break;
                    case 54:

                        textView4.setText("54");
                        SharedPreferences.Editor editor54 = mSettings.edit();
                        editor54.putInt(APP_PREFERENCES_REG, 54);
                        editor54.apply();
                        break;
                    case 55:

                        textView4.setText("55");
                        SharedPreferences.Editor editor55 = mSettings.edit();
                        editor55.putInt(APP_PREFERENCES_REG, 55);
                        editor55.apply();
                        break;
                    case 56:

                        textView4.setText("56");
                        SharedPreferences.Editor editor56 = mSettings.edit();
                        editor56.putInt(APP_PREFERENCES_REG, 56);
                        editor56.apply();
                        break;
                    case 57:

                        textView4.setText("57");
                        SharedPreferences.Editor editor57 = mSettings.edit();
                        editor57.putInt(APP_PREFERENCES_REG, 57);
                        editor57.apply();
                        break;
                    case 58:

                        textView4.setText("58");
                        SharedPreferences.Editor editor58 = mSettings.edit();
                        editor58.putInt(APP_PREFERENCES_REG, 58);
                        editor58.apply();
                        break;
                    case 59:

                        textView4.setText("59");
                        SharedPreferences.Editor editor59 = mSettings.edit();
                        editor59.putInt(APP_PREFERENCES_REG, 59);
                        editor59.apply();
                        break;
                    case 60:

                        textView4.setText("60");
                        SharedPreferences.Editor editor60 = mSettings.edit();
                        editor60.putInt(APP_PREFERENCES_REG, 60);
                        editor60.apply();
                        break;
                    case 61:

                        textView4.setText("61");
                        SharedPreferences.Editor editor61 = mSettings.edit();
                        editor61.putInt(APP_PREFERENCES_REG, 61);
                        editor61.apply();
                        break;
                    case 62:

                        textView4.setText("62");
                        SharedPreferences.Editor editor62 = mSettings.edit();
                        editor62.putInt(APP_PREFERENCES_REG, 62);
                        editor62.apply();
                        break;
                    case 63:

                        textView4.setText("63");
                        SharedPreferences.Editor editor63 = mSettings.edit();
                        editor63.putInt(APP_PREFERENCES_REG, 63);
                        editor63.apply();
                        break;
                    case 64:

                        textView4.setText("64");
                        SharedPreferences.Editor editor64 = mSettings.edit();
                        editor64.putInt(APP_PREFERENCES_REG, 64);
                        editor64.apply();
                        break;
                    case 65:

                        textView4.setText("65");
                        SharedPreferences.Editor editor65 = mSettings.edit();
                        editor65.putInt(APP_PREFERENCES_REG, 65);
                        editor65.apply();
                        break;
                    case 66:

                        textView4.setText("66");
                        SharedPreferences.Editor editor66 = mSettings.edit();
                        editor66.putInt(APP_PREFERENCES_REG, 66);
                        editor66.apply();
                        break;
                    case 67:

                        textView4.setText("67");
                        SharedPreferences.Editor editor67 = mSettings.edit();
                        editor67.putInt(APP_PREFERENCES_REG, 67);
                        editor67.apply();
                        break;
                    case 68:

                        textView4.setText("68");
                        SharedPreferences.Editor editor68 = mSettings.edit();
                        editor68.putInt(APP_PREFERENCES_REG, 68);
                        editor68.apply();
                        break;
                    case 69:

                        textView4.setText("69");
                        SharedPreferences.Editor editor69 = mSettings.edit();
                        editor69.putInt(APP_PREFERENCES_REG, 69);
                        editor69.apply();
                        break;
                    case 70:

                        textView4.setText("70");
                        SharedPreferences.Editor editor70 = mSettings.edit();
                        editor70.putInt(APP_PREFERENCES_REG, 70);
                        editor70.apply();
                        break;
                    case 71:

                        textView4.setText("71");
                        SharedPreferences.Editor editor71 = mSettings.edit();
                        editor71.putInt(APP_PREFERENCES_REG, 71);
                        editor71.apply();
                        break;
                    case 72:

                        textView4.setText("72");
                        SharedPreferences.Editor editor72 = mSettings.edit();
                        editor72.putInt(APP_PREFERENCES_REG, 72);
                        editor72.apply();
                        break;
                    case 73:

                        textView4.setText("73");
                        SharedPreferences.Editor editor73 = mSettings.edit();
                        editor73.putInt(APP_PREFERENCES_REG, 73);
                        editor73.apply();
                        break;
                    case 74:

                        textView4.setText("74");
                        SharedPreferences.Editor editor74 = mSettings.edit();
                        editor74.putInt(APP_PREFERENCES_REG, 74);
                        editor74.apply();
                        break;
                    case 75:

                        textView4.setText("75");
                        SharedPreferences.Editor editor75 = mSettings.edit();
                        editor75.putInt(APP_PREFERENCES_REG, 75);
                        editor75.apply();
                        break;
                    case 76:

                        textView4.setText("76");
                        SharedPreferences.Editor editor76 = mSettings.edit();
                        editor76.putInt(APP_PREFERENCES_REG, 76);
                        editor76.apply();
                        break;
                    case 77:

                        textView4.setText("77");
                        SharedPreferences.Editor editor77 = mSettings.edit();
                        editor77.putInt(APP_PREFERENCES_REG, 77);
                        editor77.apply();
                        break;
                    case 78:

                        textView4.setText("78");
                        SharedPreferences.Editor editor78 = mSettings.edit();
                        editor78.putInt(APP_PREFERENCES_REG, 78);
                        editor78.apply();
                        break;
                    case 79:

                        textView4.setText("79");
                        SharedPreferences.Editor editor79 = mSettings.edit();
                        editor79.putInt(APP_PREFERENCES_REG, 79);
                        editor79.apply();
                        break;
                    case 80:

                        textView4.setText("80");
                        SharedPreferences.Editor editor80 = mSettings.edit();
                        editor80.putInt(APP_PREFERENCES_REG, 80);
                        editor80.apply();
                        break;
                    case 81:

                        textView4.setText("81");
                        SharedPreferences.Editor editor81 = mSettings.edit();
                        editor81.putInt(APP_PREFERENCES_REG, 81);
                        editor81.apply();
                        break;
                    case 82:

                        textView4.setText("82");
                        SharedPreferences.Editor editor82 = mSettings.edit();
                        editor82.putInt(APP_PREFERENCES_REG, 82);
                        editor82.apply();
                        break;
                    case 83:

                        textView4.setText("83");
                        SharedPreferences.Editor editor83 = mSettings.edit();
                        editor83.putInt(APP_PREFERENCES_REG, 83);
                        editor83.apply();
                        break;
                    case 84:

                        textView4.setText("84");
                        SharedPreferences.Editor editor84 = mSettings.edit();
                        editor84.putInt(APP_PREFERENCES_REG, 84);
                        editor84.apply();
                        break;
                    case 85:

                        textView4.setText("85");
                        SharedPreferences.Editor editor85 = mSettings.edit();
                        editor85.putInt(APP_PREFERENCES_REG, 85);
                        editor85.apply();
                        break;
                    case 86:

                        textView4.setText("86");
                        SharedPreferences.Editor editor86 = mSettings.edit();
                        editor86.putInt(APP_PREFERENCES_REG, 86);
                        editor86.apply();
                        break;
                    case 87:

                        textView4.setText("87");
                        SharedPreferences.Editor editor87 = mSettings.edit();
                        editor87.putInt(APP_PREFERENCES_REG, 87);
                        editor87.apply();
                        // Position 87 is the last case handled. Keep it in step with the last case
                        // of the restore switch so that each stored value can be selected again.
                        break;
                }
            }

            // Left empty: when the selection is cleared, the stored reg value and the text in
            // textView4 stay as they were.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Like the spinner listener, this also runs once after layout. If the saved notify value is
        // 0 (nothing stored yet) or any value other than 24, 72 or 120, the spinner is still at
        // position 0, so this first call stores 24. After one visit to the screen the stored
        // default is 24.
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Same flow as the first spinner's listener, but with three positions and the Yandex
            // network. It runs on each change and once after layout, and it saves the mapped value
            // right away.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Получаем выбранный объект
                parent.getItemAtPosition(position).toString();


                // РЕКЛАМА 2
                // Separate Random for the Yandex draw, made fresh on every selection like the one
                // in the spinner listener.
                Random random = new Random();
                // Same one-in-four draw as in the spinner listener. Here a hit loads the Yandex
                // interstitial instead of the AdMob one.
                int nAd = random.nextInt(4) + 1;
                // Only a draw of 1 enters the block. Any other draw skips the ad and goes straight
                // to saving the notify value.
                switch (nAd){
                    case 1: {
                        // A new Yandex interstitial is built on every hit and replaces the field.
                        // show() in onInterstitialLoaded reads the field, so it acts on the latest
                        // instance.
                        mInterstitialAd = new com.yandex.mobile.ads.InterstitialAd(SettingActivity.this);
                        // The block ID must be set before the request is sent, so that the load
                        // targets this block.
                        mInterstitialAd.setBlockId(BLOCK_ID);
                        // A new Yandex request is built on each hit, with no extra settings, just
                        // as the AdMob path builds its request each time.
                        com.yandex.mobile.ads.AdRequest yandexAdRequest = new com.yandex.mobile.ads.AdRequest.Builder()
                                .build();
                        // The listener is attached before loadAd, so the loaded event is
                        // delivered to it. As with the AdMob ad, show() happens only from that
                        // callback, and a failed load leaves nothing on screen.
                        mInterstitialAd.setInterstitialEventListener(new InterstitialEventListener.SimpleInterstitialEventListener() {
                            // Only the loaded event is overridden. The other events keep the
                            // behaviour of the SimpleInterstitialEventListener base class.
                            @Override
                            public void onInterstitialLoaded() {
                                // Reads the field, so it shows whichever Yandex instance was
                                // assigned last. onDestroy releases that same field.
                                mInterstitialAd.show();
                            }
                        });
                        // Sent last, after the block ID and the listener are in place, so the
                        // loaded callback has a receiver when it arrives.
                        mInterstitialAd.loadAd(yandexAdRequest);
                    }
                    break;
                }
                // The inverse of the restore mapping: position 0 stores 24, 1 stores 72 and 2
                // stores 120. textView3 shows the stored number, not the label from the array.
                switch (position){
                    // Position 0 writes the number 24. The restore switch in onCreate reads that
                    // number back as position 0.
                    case 0:
                        textView3.setText("24");
                        // Saved with apply(), like the reg value, so the change is visible
                        // at once and written to disk later.
                        SharedPreferences.Editor editor24 = mSettings.edit();
                        // The raw number is stored, not the position. The restore switch therefore
                        // has to map it back, and a position added to the array needs a new number
                        // in both switches.
                        editor24.putInt(APP_PREFERENCES_NOTIFY, 24);
                        editor24.apply();
                        break;
                    // Position 1 stores and shows 72. Opening the screen again with 72 stored
                    // restores position 1.
                    case 1:
                        textView3.setText("72");
                        SharedPreferences.Editor editor72 = mSettings.edit();
                        editor72.putInt(APP_PREFERENCES_NOTIFY, 72);
                        editor72.apply();
                        break;
                    // Position 2 stores and shows 120. A fourth array entry would match no case
                    // here, so nothing would be saved for it.
                    case 2:
                        textView3.setText("120");
                        SharedPreferences.Editor editor120 = mSettings.edit();
                        editor120.putInt(APP_PREFERENCES_NOTIFY, 120);
                        editor120.apply();
                        break;
                }
            }

            // Same as in the spinner listener: losing the selection saves nothing and leaves
            // textView3 as it is.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        // Looked up after the spinner setup. The listener must be attached before the
        // state is set below for the callback there to run.
        switch1 = findViewById(R.id.switch1);


        // The listener is attached only when the layout contains the switch. With no switch in the
        // layout, no listener is registered and no style change is saved.
        if (switch1 != null) {
            switch1.setOnCheckedChangeListener(this);

        }
        // This runs after the listener is attached. If the saved style is 1,
        // setChecked(true) changes the state, so onCheckedChanged fires and writes the same 1
        // back. If the switch is already unchecked, setChecked(false) changes nothing and no
        // callback fires.
        if (mStyle == 1){
            // Checking the switch here sends the current stored style through onCheckedChanged
            // once, which writes the same 1 back.
            switch1.setChecked(true);
        } else{
            switch1.setChecked(false);
        }
    }
    //Switch
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Reads the view's state rather than the isChecked argument. Inside this callback both
        // already hold the new state, so either gives the same branch.
        if (switch1.isChecked()) {
            // Each branch opens its own editor and applies it. Only the style key changes, and the
            // reg and notify values stay as they are.
            SharedPreferences.Editor editor = mSettings.edit();
            // Style is stored as 1 for checked and 0 for unchecked. This matches the read in
            // onCreate, where only 1 counts as checked.
            editor.putInt(APP_PREFERENCES_STYLE, 1);
            editor.apply();
        } else {
            SharedPreferences.Editor editor = mSettings.edit();
            // Any unchecked state stores 0. Reading it in onCreate then leaves the switch off, as
            // does any stored value other than 1.
            editor.putInt(APP_PREFERENCES_STYLE, 0);
            editor.apply();

        }
    }

    /**
     * Releases the ad views before the superclass tears down the activity, while findViewById can
     * still reach the layout.
     */
    @Override
    protected void onDestroy() {
        // The banner is looked up again by ID because onCreate held it only in a local variable
        // and never stored it in a field.
        com.google.android.gms.ads.AdView adView = findViewById(R.id.adView);
        // destroy() stops the banner's loading and releases it. After this call the view should
        // not be used.
        adView.destroy();
        // The Yandex interstitial exists only if the spinner2 listener drew a 1 at least once.
        // Otherwise the field is still null and there is nothing to release.
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        // Called last, so that the ad objects are released while the activity is still fully set
        // up.
        super.onDestroy();
    }

}
