/*
 * Settings screen that keeps three integer preferences in a private SharedPreferences file and
 * shows them in two spinners, two text views and a switch. onCreate reads the stored values once,
 * turns them into spinner positions, label text and the switch state, and only then attaches
 * listeners. After that, each user change is written straight back with apply, so the preferences
 * file, not the m-prefixed fields, holds the current values. One spinner stores its own position
 * (0 to 87) under "reg", the other maps positions 0, 1, 2 to 24, 72, 120 under "notify", and the
 * switch stores 1 or 0 under "style". A banner loads at start, and each spinner selection has a
 * one-in-four chance of loading an interstitial (Google or Yandex), which onDestroy partly
 * releases.
 */
package ru.vallelio.fleamarket;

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
 * The activity is its own OnCheckedChangeListener, so the style switch reports to onCheckedChanged
 * below, while each spinner gets its own anonymous OnItemSelectedListener inside onCreate.
 */
public class SettingActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener{
    /**
     * Looked up in onCreate; onCheckedChanged reads its state directly instead of the isChecked
     * argument, which gives the same answer because this switch is the only view registered with
     * that listener.
     */
    Switch switch1;
    Button button;
    Button button2;
    /**
     * Holds the "reg" choice, where a spinner position and the stored value are the same number,
     * for example position 30 means value 30.
     */
    Spinner spinner;
    /**
     * Holds the "notify" choice, where positions 0, 1 and 2 stand for stored values 24, 72 and
     * 120.
     */
    Spinner spinner2;
    /**
     * Shows the current "reg" value as text; it is updated both when onCreate restores the value
     * and when the spinner listener stores a new one.
     */
    TextView textView4;
    /**
     * Shows the current "notify" value as text (24, 72 or 120), kept in step with the stored value
     * in the same two places as textView4.
     */
    TextView textView3;
    /**
     * Google interstitial for the "reg" spinner. A new one replaces it on each winning ad roll,
     * and it lives in a field so the anonymous AdListener can reach it to call show.
     */
    private InterstitialAd interstitial;
    /**
     * Yandex interstitial for the "notify" spinner, also replaced on each winning roll. Only the
     * most recent instance is reachable, and onDestroy destroys that one if any was created.
     */
    private com.yandex.mobile.ads.InterstitialAd mInterstitialAd;
    private AdView mAdView;
    /**
     * Block id handed to setBlockId when the Yandex interstitial is built in the "notify"
     * listener.
     */
    private static final String BLOCK_ID = "R-M-000000-1";
    private static final String BLOCK2_ID = "R-M-000000-2";
    /**
     * The file name and the keys below are public constants, so they can be reached from outside
     * this class with the same spelling.
     */
    public static final String APP_PREFERENCES = "mysettings"; // Имя файла
    public static final String APP_PREFERENCES_COUNTER = "counter"; // Ключ
    /**
     * The key under which this activity writes one of 24, 72 or 120, chosen through spinner2.
     */
    public static final String APP_PREFERENCES_NOTIFY = "notify"; // Ключ
    /**
     * The key under which this activity writes the "reg" spinner position, an integer from 0 to
     * 87.
     */
    public static final String APP_PREFERENCES_REG = "reg"; // Ключ
    /**
     * The key under which this activity writes 1 when the switch is on and 0 when it is off.
     */
    public static final String APP_PREFERENCES_STYLE = "style"; // Ключ
    /**
     * Opened once in onCreate before any listener is attached, so the spinner listeners and
     * onCheckedChanged can call edit on it without a null check.
     */
    private SharedPreferences mSettings;
    private int mCounter;
    /**
     * mReg, mNotify and mStyle are read once in onCreate and used only to restore the screen.
     * Later changes go to the preferences file and never update these fields.
     */
    private int mReg;
    private int mNotify;
    private int mStyle;
    /**
     * Builds the screen in a fixed order: layout, banner, views, adapters, stored values, restored
     * selections, then listeners. Selections are restored before the spinner listeners are
     * attached. Android spinners usually still report their current selection to a new listener
     * after layout, so each listener may also run once when the screen opens, rewriting the value
     * it finds and rolling the ad chance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below; otherwise they return
        // null and the later setAdapter and setText calls would throw.
        setContentView(R.layout.activity_setting);


        // The Mobile Ads SDK is initialised with the app id before the banner requests its first
        // ad.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // The banner is kept only in a local variable, not in mAdView, so onDestroy has to look it
        // up again by the same view id to destroy it.
        com.google.android.gms.ads.AdView adView = this.findViewById(R.id.adView);
        // A plain request with no targeting options; loadAd starts an asynchronous fetch and
        // returns at once.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        spinner = findViewById(R.id.spinner);
        spinner2 = findViewById(R.id.spinner2);
        textView3 = findViewById(R.id.textView3);
        textView4 = findViewById(R.id.textView4);


        // Spinner2's items come from R.array.notyfi. The switch just below and the spinner2
        // listener both assume position 0 means 24, 1 means 72 and 2 means 120, so reordering that
        // array changes which value each item stores.
        final ArrayAdapter<?> adapter2 = ArrayAdapter.createFromResource(this, R.array.notyfi,
                android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
// Применяем адаптер к элементу spinner
        spinner2.setAdapter(adapter2);

        // Spinner's items come from R.array.reg. Both "reg" switches treat position p as value p,
        // so item order in that array must follow the numbers 0 upward for the text and the stored
        // value to agree.
        final ArrayAdapter<?> adapter = ArrayAdapter.createFromResource(this, R.array.reg,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
// Применяем адаптер к элементу spinner
        spinner.setAdapter(adapter);
        // MODE_PRIVATE limits the file to this app; the same file name in any getSharedPreferences
        // call returns the same shared store.
        mSettings = getSharedPreferences(APP_PREFERENCES, MODE_PRIVATE);
// Получаем число из настроек
        mCounter = mSettings.getInt(APP_PREFERENCES_COUNTER, 0);
        // getInt returns the given default of 0 when the key has never been written, so a first
        // launch restores "reg" as 0.
        mReg = mSettings.getInt(APP_PREFERENCES_REG,0);
        // The default of 0 for "notify" is not one of 24, 72 or 120, so on a first launch the
        // switch below matches no case.
        mNotify = mSettings.getInt(APP_PREFERENCES_NOTIFY,0);
        // "style" also defaults to 0, which the code near the end of onCreate treats as the switch
        // being off.
        mStyle = mSettings.getInt(APP_PREFERENCES_STYLE, 0);

        // Turns a stored "notify" value back into a spinner position. For example, a stored 120
        // selects position 2 and shows "120". Any other value, including the missing-key default
        // 0, matches no case: the spinner keeps its initial position and textView3 keeps the text
        // from the layout.
        switch (mNotify){
            case 24:
                spinner2.setSelection(0);
                textView3.setText("24");
                break;
            case 72:
                spinner2.setSelection(1);
                textView3.setText("72");
                break;
            case 120:
                spinner2.setSelection(2);
                textView3.setText("120");
                break;
        }

        // Restores "reg" by selecting the position equal to the stored value and showing the same
        // number. For example, a stored 45 selects position 45 and shows "45". A value outside 0
        // to 87 matches no case, so both the spinner and textView4 stay as the layout and adapter
        // left them.
        switch (mReg){
            case 0:
                // The missing-key default 0 lands here, so a first launch selects the first item
                // and shows "0".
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
            // This 24 is a "reg" value and position, unrelated to the 24 that the "notify" switch
            // above maps to position 0.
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
            // Likewise, 72 here is "reg" position 72, not the "notify" value that spinner2 keeps
            // at position 1.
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
            // 87 is the highest "reg" value restored; it matches the last case of the listener
            // switch below, which also stops at 87.
            case 87:
                spinner.setSelection(87);
                textView4.setText("87");
                break;
        }
        // Each selection on the "reg" spinner does two independent things in order: first the ad
        // roll, then storing the position. The ad step never affects what is saved.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View itemSelected, int selectedItemPosition,
                                       long selectedId) {
                parent.getItemAtPosition(selectedItemPosition).toString();
                // The request is built on every call, even when the roll below does not load an
                // ad.
                AdRequest adRequest = new AdRequest.Builder().build();
                // A fresh Random is created for each selection, so no state from earlier rolls
                // carries over.
                Random r = new Random();
                // nextInt(4) returns 0 to 3, so nAd is 1 to 4. Only case 1 loads an ad, which gives
                // a 1 in 4 chance on each selection.
                int nAd = r.nextInt(5 - 1) + 1;
                // The switch has only case 1; rolls of 2, 3 and 4 skip the ad block and go
                // straight to saving.
                switch (nAd){
            case 1:
                // A new interstitial is created on each winning roll and assigned to the field, so
                // the previous instance is no longer referenced by this activity.
                interstitial = new InterstitialAd(SettingActivity.this);
                interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                interstitial.loadAd(adRequest);
                // onAdLoaded calls show right away, so the interstitial appears as soon as the
                // load completes, on top of this screen, rather than being kept for later.
                interstitial.setAdListener(new AdListener(){
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        interstitial.show();
                    }
                });
                break;
        }
                // Saves the chosen position as the "reg" value and shows it. For example, picking
                // position 12 sets textView4 to "12" and stores 12 under "reg". Positions above 87
                // match no case: nothing is stored and the text stays as it was.
                switch (selectedItemPosition){
                    case 0:
                        textView4.setText("0");
                        // Each case opens its own Editor. apply updates the in-memory preferences
                        // at once and writes to disk in the background, so a later getInt in the
                        // same process already sees the new value.
                        SharedPreferences.Editor editor = mSettings.edit();
                        editor.putInt(APP_PREFERENCES_REG, 0);
// Сохраняем изменения
                        editor.apply();
                        break;
                    case 1:
                        textView4.setText("1");
                        SharedPreferences.Editor editor2 = mSettings.edit();
                        editor2.putInt(APP_PREFERENCES_REG, 1);
// Сохраняем изменения
                        editor2.apply();
                        break;
                    case 2:
                        textView4.setText("2");
                        SharedPreferences.Editor editor3 = mSettings.edit();
                        editor3.putInt(APP_PREFERENCES_REG, 2);
// Сохраняем изменения
                        editor3.apply();
                        break;
                    case 3:
                        textView4.setText("3");
                        SharedPreferences.Editor editor4 = mSettings.edit();
                        editor4.putInt(APP_PREFERENCES_REG, 3);
// Сохраняем изменения
                        editor4.apply();
                        break;
                    case 4:
                        textView4.setText("4");
                        SharedPreferences.Editor editor5 = mSettings.edit();
                        editor5.putInt(APP_PREFERENCES_REG, 4);
// Сохраняем изменения
                        editor5.apply();
                        break;
                    case 5:
                        textView4.setText("5");
                        SharedPreferences.Editor editor6 = mSettings.edit();
                        editor6.putInt(APP_PREFERENCES_REG, 5);
// Сохраняем изменения
                        editor6.apply();
                        break;
                    case 6:
                        textView4.setText("6");
                        SharedPreferences.Editor editor7 = mSettings.edit();
                        editor7.putInt(APP_PREFERENCES_REG, 6);
// Сохраняем изменения
                        editor7.apply();
                        break;
                    case 7:
                        textView4.setText("7");
                        SharedPreferences.Editor editor8 = mSettings.edit();
                        editor8.putInt(APP_PREFERENCES_REG, 7);
// Сохраняем изменения
                        editor8.apply();
                        break;
                    case 8:
                        textView4.setText("8");
                        SharedPreferences.Editor editor9 = mSettings.edit();
                        editor9.putInt(APP_PREFERENCES_REG, 8);
// Сохраняем изменения
                        editor9.apply();
                        break;
                    case 9:
                        textView4.setText("9");
                        SharedPreferences.Editor editor10 = mSettings.edit();
                        editor10.putInt(APP_PREFERENCES_REG, 9);
// Сохраняем изменения
                        editor10.apply();
                        break;
                    case 10:
                        textView4.setText("10");
                        SharedPreferences.Editor editor11 = mSettings.edit();
                        editor11.putInt(APP_PREFERENCES_REG, 10);
// Сохраняем изменения
                        editor11.apply();
                        break;
                    case 11:
                        textView4.setText("11");
                        SharedPreferences.Editor editor12 = mSettings.edit();
                        editor12.putInt(APP_PREFERENCES_REG, 11);
// Сохраняем изменения
                        editor12.apply();
                        break;
                    case 12:
                        textView4.setText("12");
                        SharedPreferences.Editor editor13 = mSettings.edit();
                        editor13.putInt(APP_PREFERENCES_REG, 12);
// Сохраняем изменения
                        editor13.apply();
                        break;
                    case 13:
                        textView4.setText("13");
                        SharedPreferences.Editor editor14 = mSettings.edit();
                        editor14.putInt(APP_PREFERENCES_REG, 13);
// Сохраняем изменения
                        editor14.apply();
                        break;
                    case 14:
                        textView4.setText("14");
                        SharedPreferences.Editor editor15 = mSettings.edit();
                        editor15.putInt(APP_PREFERENCES_REG, 14);
// Сохраняем изменения
                        editor15.apply();
                        break;
                    case 15:
                        textView4.setText("15");
                        SharedPreferences.Editor editor16 = mSettings.edit();
                        editor16.putInt(APP_PREFERENCES_REG, 15);
// Сохраняем изменения
                        editor16.apply();
                        break;
                    case 16:
                        textView4.setText("16");
                        SharedPreferences.Editor editor17 = mSettings.edit();
                        editor17.putInt(APP_PREFERENCES_REG, 16);
// Сохраняем изменения
                        editor17.apply();
                        break;
                    case 17:
                        textView4.setText("17");
                        SharedPreferences.Editor editor18 = mSettings.edit();
                        editor18.putInt(APP_PREFERENCES_REG, 17);
// Сохраняем изменения
                        editor18.apply();
                        break;
                    case 18:
                        textView4.setText("18");
                        SharedPreferences.Editor editor19 = mSettings.edit();
                        editor19.putInt(APP_PREFERENCES_REG, 18);
// Сохраняем изменения
                        editor19.apply();
                        break;
                    case 19:
                        textView4.setText("19");
                        SharedPreferences.Editor editor20 = mSettings.edit();
                        editor20.putInt(APP_PREFERENCES_REG, 19);
// Сохраняем изменения
                        editor20.apply();
                        break;
                    case 20:
                        textView4.setText("20");
                        SharedPreferences.Editor editor21 = mSettings.edit();
                        editor21.putInt(APP_PREFERENCES_REG, 20);
// Сохраняем изменения
                        editor21.apply();
                        break;
                    case 21:
                        textView4.setText("21");
                        SharedPreferences.Editor editor22 = mSettings.edit();
                        editor22.putInt(APP_PREFERENCES_REG, 21);
// Сохраняем изменения
                        editor22.apply();
                        break;
                    case 22:
                        textView4.setText("22");
                        SharedPreferences.Editor editor23 = mSettings.edit();
                        editor23.putInt(APP_PREFERENCES_REG, 22);
// Сохраняем изменения
                        editor23.apply();
                        break;
                    case 23:
                        textView4.setText("23");
                        SharedPreferences.Editor editor24 = mSettings.edit();
                        editor24.putInt(APP_PREFERENCES_REG, 23);
// Сохраняем изменения
                        editor24.apply();
                        break;
                    // Position 24 stores 24 under "reg", the same key as every other case here; it
                    // does not touch the "notify" key even though 24 is also a "notify" value.
                    case 24:
                        textView4.setText("24");
                        SharedPreferences.Editor editor25 = mSettings.edit();
                        editor25.putInt(APP_PREFERENCES_REG, 24);
// Сохраняем изменения
                        editor25.apply();
                        break;
                    case 25:
                        textView4.setText("25");
                        SharedPreferences.Editor editor26 = mSettings.edit();
                        editor26.putInt(APP_PREFERENCES_REG, 25);
// Сохраняем изменения
                        editor26.apply();
                        break;
                    case 26:
                        textView4.setText("26");
                        SharedPreferences.Editor editor27 = mSettings.edit();
                        editor27.putInt(APP_PREFERENCES_REG, 26);
// Сохраняем изменения
                        editor27.apply();
                        break;
                    case 27:
                        textView4.setText("27");
                        SharedPreferences.Editor editor28 = mSettings.edit();
                        editor28.putInt(APP_PREFERENCES_REG, 27);
// Сохраняем изменения
                        editor28.apply();
                        break;
                    case 28:
                        textView4.setText("28");
                        SharedPreferences.Editor editor29 = mSettings.edit();
                        editor29.putInt(APP_PREFERENCES_REG, 28);
// Сохраняем изменения
                        editor29.apply();
                        break;
                    case 29:
                        textView4.setText("29");
                        SharedPreferences.Editor editor30 = mSettings.edit();
                        editor30.putInt(APP_PREFERENCES_REG, 29);
// Сохраняем изменения
                        editor30.apply();
                        break;
                    case 30:
                        textView4.setText("30");
                        SharedPreferences.Editor editor31 = mSettings.edit();
                        editor31.putInt(APP_PREFERENCES_REG, 30);
// Сохраняем изменения
                        editor31.apply();
                        break;
                    case 31:
                        textView4.setText("31");
                        SharedPreferences.Editor editor32 = mSettings.edit();
                        editor32.putInt(APP_PREFERENCES_REG, 31);
// Сохраняем изменения
                        editor32.apply();
                        break;
                    case 32:
                        textView4.setText("32");
                        SharedPreferences.Editor editor33 = mSettings.edit();
                        editor33.putInt(APP_PREFERENCES_REG, 32);
// Сохраняем изменения
                        editor33.apply();
                        break;
                    case 33:
                        textView4.setText("33");
                        SharedPreferences.Editor editor34 = mSettings.edit();
                        editor34.putInt(APP_PREFERENCES_REG, 33);
// Сохраняем изменения
                        editor34.apply();
                        break;
                    case 34:
                        textView4.setText("34");
                        SharedPreferences.Editor editor35 = mSettings.edit();
                        editor35.putInt(APP_PREFERENCES_REG, 34);
// Сохраняем изменения
                        editor35.apply();
                        break;
                    case 35:
                        textView4.setText("35");
                        SharedPreferences.Editor editor36 = mSettings.edit();
                        editor36.putInt(APP_PREFERENCES_REG, 35);
// Сохраняем изменения
                        editor36.apply();
                        break;
                    case 36:
                        textView4.setText("36");
                        SharedPreferences.Editor editor37 = mSettings.edit();
                        editor37.putInt(APP_PREFERENCES_REG, 36);
// Сохраняем изменения
                        editor37.apply();
                        break;
                    case 37:
                        textView4.setText("37");
                        SharedPreferences.Editor editor38 = mSettings.edit();
                        editor38.putInt(APP_PREFERENCES_REG, 37);
// Сохраняем изменения
                        editor38.apply();
                        break;
                    case 38:
                        textView4.setText("38");
                        SharedPreferences.Editor editor39 = mSettings.edit();
                        editor39.putInt(APP_PREFERENCES_REG, 38);
// Сохраняем изменения
                        editor39.apply();
                        break;
                    case 39:
                        textView4.setText("39");
                        SharedPreferences.Editor editor40 = mSettings.edit();
                        editor40.putInt(APP_PREFERENCES_REG, 39);
// Сохраняем изменения
                        editor40.apply();
                        break;
                    case 40:
                        textView4.setText("40");
                        SharedPreferences.Editor editor41 = mSettings.edit();
                        editor41.putInt(APP_PREFERENCES_REG, 40);
// Сохраняем изменения
                        editor41.apply();
                        break;
                    case 41:
                        textView4.setText("41");
                        SharedPreferences.Editor editor42 = mSettings.edit();
                        editor42.putInt(APP_PREFERENCES_REG, 41);
// Сохраняем изменения
                        editor42.apply();
                        break;
                    case 42:
                        textView4.setText("42");
                        SharedPreferences.Editor editor43 = mSettings.edit();
                        editor43.putInt(APP_PREFERENCES_REG, 42);
// Сохраняем изменения
                        editor43.apply();
                        break;
                    case 43:
                        textView4.setText("43");
                        SharedPreferences.Editor editor44 = mSettings.edit();
                        editor44.putInt(APP_PREFERENCES_REG, 43);
// Сохраняем изменения
                        editor44.apply();
                        break;
                    case 44:
                        textView4.setText("44");
                        SharedPreferences.Editor editor45 = mSettings.edit();
                        editor45.putInt(APP_PREFERENCES_REG, 44);
// Сохраняем изменения
                        editor45.apply();
                        break;
                    case 45:
                        textView4.setText("45");
                        SharedPreferences.Editor editor46 = mSettings.edit();
                        editor46.putInt(APP_PREFERENCES_REG, 45);
// Сохраняем изменения
                        editor46.apply();
                        break;
                    case 46:
                        textView4.setText("46");
                        SharedPreferences.Editor editor47 = mSettings.edit();
                        editor47.putInt(APP_PREFERENCES_REG, 46);
// Сохраняем изменения
                        editor47.apply();
                        break;
                    case 47:
                        textView4.setText("47");
                        SharedPreferences.Editor editor48 = mSettings.edit();
                        editor48.putInt(APP_PREFERENCES_REG, 47);
// Сохраняем изменения
                        editor48.apply();
                        break;
                    case 48:
                        textView4.setText("48");
                        SharedPreferences.Editor editor49 = mSettings.edit();
                        editor49.putInt(APP_PREFERENCES_REG, 48);
// Сохраняем изменения
                        editor49.apply();
                        break;
                    case 49:
                        textView4.setText("49");
                        SharedPreferences.Editor editor50 = mSettings.edit();
                        editor50.putInt(APP_PREFERENCES_REG, 49);
// Сохраняем изменения
                        editor50.apply();
                        break;
                    case 50:
                        textView4.setText("50");
                        SharedPreferences.Editor editor51 = mSettings.edit();
                        editor51.putInt(APP_PREFERENCES_REG, 50);
// Сохраняем изменения
                        editor51.apply();
                        break;
                    case 51:
                        textView4.setText("51");
                        SharedPreferences.Editor editor52 = mSettings.edit();
                        editor52.putInt(APP_PREFERENCES_REG, 51);
// Сохраняем изменения
                        editor52.apply();
                        break;
                    case 52:
                        textView4.setText("52");
                        SharedPreferences.Editor editor53 = mSettings.edit();
                        editor53.putInt(APP_PREFERENCES_REG, 52);
// Сохраняем изменения
                        editor53.apply();
                        break;
                    case 53:
                        textView4.setText("53");
                        SharedPreferences.Editor editor54 = mSettings.edit();
                        editor54.putInt(APP_PREFERENCES_REG, 53);
// Сохраняем изменения
                        editor54.apply();
                        break;
                    case 54:
                        textView4.setText("54");
                        SharedPreferences.Editor editor55 = mSettings.edit();
                        editor55.putInt(APP_PREFERENCES_REG, 54);
// Сохраняем изменения
                        editor55.apply();
                        break;
                    case 55:
                        textView4.setText("55");
                        SharedPreferences.Editor editor56 = mSettings.edit();
                        editor56.putInt(APP_PREFERENCES_REG, 55);
// Сохраняем изменения
                        editor56.apply();
                        break;
                    case 56:
                        textView4.setText("56");
                        SharedPreferences.Editor editor57 = mSettings.edit();
                        editor57.putInt(APP_PREFERENCES_REG, 56);
// Сохраняем изменения
                        editor57.apply();
                        break;
                    case 57:
                        textView4.setText("57");
                        SharedPreferences.Editor editor58 = mSettings.edit();
                        editor58.putInt(APP_PREFERENCES_REG, 57);
// Сохраняем изменения
                        editor58.apply();
                        break;
                    case 58:
                        textView4.setText("58");
                        SharedPreferences.Editor editor59 = mSettings.edit();
                        editor59.putInt(APP_PREFERENCES_REG, 58);
// Сохраняем изменения
                        editor59.apply();
                        break;
                    case 59:
                        textView4.setText("59");
                        SharedPreferences.Editor editor60 = mSettings.edit();
                        editor60.putInt(APP_PREFERENCES_REG, 59);
// Сохраняем изменения
                        editor60.apply();
                        break;
                    case 60:
                        textView4.setText("60");
                        SharedPreferences.Editor editor61 = mSettings.edit();
                        editor61.putInt(APP_PREFERENCES_REG, 60);
// Сохраняем изменения
                        editor61.apply();
                        break;
                    case 61:
                        textView4.setText("61");
                        SharedPreferences.Editor editor62 = mSettings.edit();
                        editor62.putInt(APP_PREFERENCES_REG, 61);
// Сохраняем изменения
                        editor62.apply();
                        break;
                    case 62:
                        textView4.setText("62");
                        SharedPreferences.Editor editor63 = mSettings.edit();
                        editor63.putInt(APP_PREFERENCES_REG, 62);
// Сохраняем изменения
                        editor63.apply();
                        break;
                    case 63:
                        textView4.setText("63");
                        SharedPreferences.Editor editor64 = mSettings.edit();
                        editor64.putInt(APP_PREFERENCES_REG, 63);
// Сохраняем изменения
                        editor64.apply();
                        break;
                    case 64:
                        textView4.setText("64");
                        SharedPreferences.Editor editor65 = mSettings.edit();
                        editor65.putInt(APP_PREFERENCES_REG, 64);
// Сохраняем изменения
                        editor65.apply();
                        break;
                    case 65:
                        textView4.setText("65");
                        SharedPreferences.Editor editor66 = mSettings.edit();
                        editor66.putInt(APP_PREFERENCES_REG, 65);
// Сохраняем изменения
                        editor66.apply();
                        break;
                    case 66:
                        textView4.setText("66");
                        SharedPreferences.Editor editor67 = mSettings.edit();
                        editor67.putInt(APP_PREFERENCES_REG, 66);
// Сохраняем изменения
                        editor67.apply();
                        break;
                    case 67:
                        textView4.setText("67");
                        SharedPreferences.Editor editor68 = mSettings.edit();
                        editor68.putInt(APP_PREFERENCES_REG, 67);
// Сохраняем изменения
                        editor68.apply();
                        break;
                    case 68:
                        textView4.setText("68");
                        SharedPreferences.Editor editor69 = mSettings.edit();
                        editor69.putInt(APP_PREFERENCES_REG, 68);
// Сохраняем изменения
                        editor69.apply();
                        break;
                    case 69:
                        textView4.setText("69");
                        SharedPreferences.Editor editor70 = mSettings.edit();
                        editor70.putInt(APP_PREFERENCES_REG, 69);
// Сохраняем изменения
                        editor70.apply();
                        break;
                    case 70:
                        textView4.setText("70");
                        SharedPreferences.Editor editor71 = mSettings.edit();
                        editor71.putInt(APP_PREFERENCES_REG, 70);
// Сохраняем изменения
                        editor71.apply();
                        break;
                    case 71:
                        textView4.setText("71");
                        SharedPreferences.Editor editor72 = mSettings.edit();
                        editor72.putInt(APP_PREFERENCES_REG, 71);
// Сохраняем изменения
                        editor72.apply();
                        break;
                    case 72:
                        textView4.setText("72");
                        SharedPreferences.Editor editor73 = mSettings.edit();
                        editor73.putInt(APP_PREFERENCES_REG, 72);
// Сохраняем изменения
                        editor73.apply();
                        break;
                    case 73:
                        textView4.setText("73");
                        SharedPreferences.Editor editor74 = mSettings.edit();
                        editor74.putInt(APP_PREFERENCES_REG, 73);
// Сохраняем изменения
                        editor74.apply();
                        break;
                    case 74:
                        textView4.setText("74");
                        SharedPreferences.Editor editor75 = mSettings.edit();
                        editor75.putInt(APP_PREFERENCES_REG, 74);
// Сохраняем изменения
                        editor75.apply();
                        break;
                    case 75:
                        textView4.setText("75");
                        SharedPreferences.Editor editor76 = mSettings.edit();
                        editor76.putInt(APP_PREFERENCES_REG, 75);
// Сохраняем изменения
                        editor76.apply();
                        break;
                    case 76:
                        textView4.setText("76");
                        SharedPreferences.Editor editor77 = mSettings.edit();
                        editor77.putInt(APP_PREFERENCES_REG, 76);
// Сохраняем изменения
                        editor77.apply();
                        break;
                    case 77:
                        textView4.setText("77");
                        SharedPreferences.Editor editor78 = mSettings.edit();
                        editor78.putInt(APP_PREFERENCES_REG, 77);
// Сохраняем изменения
                        editor78.apply();
                        break;
                    case 78:
                        textView4.setText("78");
                        SharedPreferences.Editor editor79 = mSettings.edit();
                        editor79.putInt(APP_PREFERENCES_REG, 78);
// Сохраняем изменения
                        editor79.apply();
                        break;
                    case 79:
                        textView4.setText("79");
                        SharedPreferences.Editor editor80 = mSettings.edit();
                        editor80.putInt(APP_PREFERENCES_REG, 79);
// Сохраняем изменения
                        editor80.apply();
                        break;
                    case 80:
                        textView4.setText("80");
                        SharedPreferences.Editor editor81 = mSettings.edit();
                        editor81.putInt(APP_PREFERENCES_REG, 80);
// Сохраняем изменения
                        editor81.apply();
                        break;
                    case 81:
                        textView4.setText("81");
                        SharedPreferences.Editor editor82 = mSettings.edit();
                        editor82.putInt(APP_PREFERENCES_REG, 81);
// Сохраняем изменения
                        editor82.apply();
                        break;
                    case 82:
                        textView4.setText("82");
                        SharedPreferences.Editor editor83 = mSettings.edit();
                        editor83.putInt(APP_PREFERENCES_REG, 82);
// Сохраняем изменения
                        editor83.apply();
                        break;
                    case 83:
                        textView4.setText("83");
                        SharedPreferences.Editor editor84 = mSettings.edit();
                        editor84.putInt(APP_PREFERENCES_REG, 83);
// Сохраняем изменения
                        editor84.apply();
                        break;
                    case 84:
                        textView4.setText("84");
                        SharedPreferences.Editor editor85 = mSettings.edit();
                        editor85.putInt(APP_PREFERENCES_REG, 84);
// Сохраняем изменения
                        editor85.apply();
                        break;
                    case 85:
                        textView4.setText("85");
                        SharedPreferences.Editor editor86 = mSettings.edit();
                        editor86.putInt(APP_PREFERENCES_REG, 85);
// Сохраняем изменения
                        editor86.apply();
                        break;
                    case 86:
                        textView4.setText("86");
                        SharedPreferences.Editor editor87 = mSettings.edit();
                        editor87.putInt(APP_PREFERENCES_REG, 86);
// Сохраняем изменения
                        editor87.apply();
                        break;
                    // Last handled position; it lines up with the last case of the restore switch,
                    // so any value saved here can be shown again on the next launch.
                    case 87:
                        textView4.setText("87");
                        SharedPreferences.Editor editor88 = mSettings.edit();
                        editor88.putInt(APP_PREFERENCES_REG, 87);
// Сохраняем изменения
                        editor88.apply();
                        break;
                }
            }
            // Left empty: if the spinner reports that nothing is selected, the stored "reg" value
            // and textView4 stay unchanged.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Handles the "notify" spinner with the same two steps as the "reg" listener: an ad roll,
        // then mapping the position to 24, 72 or 120 and saving it.
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View itemSelected, int selectedItemPosition,
                                       long selectedId) {
                parent.getItemAtPosition(selectedItemPosition).toString();
                Random r = new Random();
                // Same 1-in-4 roll as in the other spinner listener: nAd is 1 to 4 and only 1 loads
                // an ad. This listener uses Yandex instead of Google.
                int nAd = r.nextInt(5 - 1) + 1;
                switch (nAd) {
                    case 1:
                        // The Yandex interstitial is kept in a field rather than a local so
                        // onDestroy can release it; each winning roll replaces the previous
                        // instance.
                        mInterstitialAd = new com.yandex.mobile.ads.InterstitialAd(SettingActivity.this);
                        mInterstitialAd.setBlockId(BLOCK_ID);
                        final com.yandex.mobile.ads.AdRequest yandexAdRequest = new com.yandex.mobile.ads.AdRequest.Builder().build();
                        // The load listener is attached before loadAd is called, so the loaded
                        // callback cannot fire before anything is listening for it.
                        mInterstitialAd.setInterstitialEventListener(new InterstitialEventListener.SimpleInterstitialEventListener() {
                            @Override
                            public void onInterstitialLoaded() {
                                // As on the Google side, the ad is shown the moment it finishes
                                // loading, directly after the user's selection.
                                mInterstitialAd.show();
                            }
                        });
                        // loadAd starts an asynchronous fetch; the method continues at once to
                        // save the selection below without waiting for the ad.
                        mInterstitialAd.loadAd(yandexAdRequest);
                        break;
                }
                // Maps the position to the stored value, the reverse of the restore switch in
                // onCreate. For example, choosing position 1 shows "72" and stores 72 under
                // "notify". Positions above 2 match no case and change nothing.
                switch (selectedItemPosition){
                    case 0:
                        textView3.setText("24");
                        // The editor89 to editor91 names only keep locals unique within the
                        // method; each is a separate Editor that exists just for its own apply.
                        SharedPreferences.Editor editor89 = mSettings.edit();
                        editor89.putInt(APP_PREFERENCES_NOTIFY, 24);
// Сохраняем изменения
                        editor89.apply();
                        break;
                    case 1:
                        textView3.setText("72");
                        SharedPreferences.Editor editor90 = mSettings.edit();
                        editor90.putInt(APP_PREFERENCES_NOTIFY, 72);
// Сохраняем изменения
                        editor90.apply();
                        break;
                    case 2:
                        textView3.setText("120");
                        SharedPreferences.Editor editor91 = mSettings.edit();
                        editor91.putInt(APP_PREFERENCES_NOTIFY, 120);
// Сохраняем изменения
                        editor91.apply();
                        break;
                }
            }
            // Left empty, as for the other spinner: losing the selection keeps the last stored
            // "notify" value.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The style switch is set up last, after both spinners, and its state comes from the
        // preferences read earlier in onCreate.
        switch1 = findViewById(R.id.switch1);
        if (switch1 != null) {
            // The listener is registered before the switch state is restored below. If setChecked
            // changes the state, onCheckedChanged runs and writes back 1 or 0 to match the
            // restored position.
            switch1.setOnCheckedChangeListener(SettingActivity.this);
        }
        // Only a stored 1 turns the switch on. 0, a missing key and any other number all show it
        // off, and if the listener runs it then stores 0.
        if (mStyle == 1){
            switch1.setChecked(true);
        } else {
            switch1.setChecked(false);
        }
    }
    /**
     * Saves the switch state under "style": 1 when on, 0 when off. It runs both on user taps and
     * when onCreate restores the state, and each run opens a fresh Editor and applies it.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (switch1.isChecked()){
            SharedPreferences.Editor editor2 = mSettings.edit();
            editor2.putInt(APP_PREFERENCES_STYLE, 1);
// Сохраняем изменения
            editor2.apply();
        } else {
            SharedPreferences.Editor editor2 = mSettings.edit();
            editor2.putInt(APP_PREFERENCES_STYLE, 0);
// Сохраняем изменения
            editor2.apply();
        }
    }

    /**
     * Releases ad resources before handing over to the superclass: first the banner, then the
     * Yandex interstitial if one exists.
     */
    @Override
    protected void onDestroy() {
        // The banner was never stored in a field, so it is found again by its view id; the layout
        // set in onCreate is still attached at this point.
        com.google.android.gms.ads.AdView adView = findViewById(R.id.adView);
        adView.destroy();
        // mInterstitialAd stays null until the first winning roll on the "notify" spinner, so the
        // check avoids calling destroy on null when no Yandex ad was ever requested.
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        // super.onDestroy is called last so the views and ad objects are released while the
        // activity is still intact.
        super.onDestroy();
    }
}
