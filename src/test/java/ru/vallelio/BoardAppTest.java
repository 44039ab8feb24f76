/*
 * Drives one board app under Robolectric through its sliding-menu screen and its settings screen.
 * It checks stored defaults, page loads, menu and back handling, the reminder alarm and file
 * uploads. A subclass supplies the two activity classes and the home address that expected URLs
 * are built on. Tests share state through the application's "mysettings" preferences, writing
 * values before or after start() and reading them back. Helpers resolve views by resource name at
 * run time and idle the main looper so posted work has run before each assertion.
 */
package ru.vallelio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs of one board app, run through its own activities. Each app's module runs these with its
 * activities and its board's address.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BoardAppTest {
    /**
     * Activity with the drawer, the page view and the reminder scheduling; every test except the
     * three settings ones starts it.
     */
    private final Class<? extends Activity> slidingMenu;
    /**
     * Settings screen whose spinners and switch write the reg, notify and style keys.
     */
    private final Class<? extends Activity> setting;
    /**
     * Base address with no trailing slash; paths such as /index.php?page=login are appended to it.
     */
    private final String home;

    protected BoardAppTest(Class<? extends Activity> slidingMenu, Class<? extends Activity> setting, String home) {
        this.slidingMenu = slidingMenu;
        this.setting = setting;
        this.home = home;
    }

    @Test
    public void startStoresDefaultsLoadsHomeAndAsksPermissions() {
        Activity activity = start(slidingMenu);
        SharedPreferences settings = settings();
        // Each getInt default differs from the expected value, so a key that was never written
        // fails the check: counter must be 1, reg and style 0, notify 24.
        assertEquals(1, settings.getInt("counter", 0));
        assertEquals(0, settings.getInt("reg", -1));
        assertEquals(0, settings.getInt("style", -1));
        assertEquals(24, settings.getInt("notify", 0));
        assertEquals(home, url(activity));
        // Mixed content must be set to never allowed on the page view.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW,
                ((WebView) view(activity, "ifView")).getSettings().getMixedContentMode());
        // With no permissions granted, storage write and camera must be asked for together in one
        // request, in this order.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                request.requestedPermissions);
    }

    @Test
    public void startWithPermissionsGrantedAsksNone() {
        // Granting both permissions before start means start must not request anything.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        assertNull(shadowOf(start(slidingMenu)).getLastRequestedPermission());
    }

    @Test
    public void reminderAlarmPostsNotificationThatOpensBoard() throws Exception {
        // Presets counter and notify; the next assert shows that start keeps an existing notify
        // value instead of writing the default 24.
        settings().edit().putInt("counter", 1).putInt("notify", 72).apply();
        Activity activity = start(slidingMenu);
        assertEquals(72, settings().getInt("notify", 0));
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The expected trigger is now plus notify hours, e.g. 72 h = 259,200,000 ms ahead; one
        // minute of slack covers the time spent starting the activity.
        long expected = System.currentTimeMillis() + Duration.ofHours(72).toMillis();
        assertTrue(Math.abs(alarm.triggerAtTime - expected) < 60_000);

        // Firing the alarm's PendingIntent by hand and idling delivers it, which must post a
        // notification.
        alarm.operation.send();
        idle();
        Notification notification =
                shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The notification must auto-cancel, and its content intent must reopen the sliding-menu
        // activity.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(slidingMenu.getName(), open.getComponent().getClassName());
    }

    @Test
    public void menuLoadsPagesStartsSettingsAndClosesDrawer() {
        Activity activity = start(slidingMenu);
        // nav_3 loads the login page, nav_1 returns to home and nav_4 starts the settings
        // activity; select also checks that the drawer closes each time.
        select(activity, "nav_3");
        assertEquals(home + "/index.php?page=login", url(activity));
        select(activity, "nav_1");
        assertEquals(home, url(activity));
        select(activity, "nav_4");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(setting.getName(), started.getComponent().getClassName());
    }

    @Test
    public void myRegionLoadsRegionSearchOrHomeWithHint() {
        Activity activity = start(slidingMenu);
        // reg is written after start, so the region must be read from preferences when the item is
        // picked, not only at launch.
        settings().edit().putInt("reg", 5).apply();
        select(activity, "nav_2");
        // Region 5 must give this sRegion value, and no hint toast may appear while a region is
        // set.
        assertEquals(home + "/index.php?page=search&sRegion=781843", url(activity));
        assertNull(ShadowToast.getTextOfLatestToast());

        // reg 0 means no region: home loads and the app_selreg string shows as a toast, looked up
        // by name like the views.
        settings().edit().putInt("reg", 0).apply();
        select(activity, "nav_2");
        assertEquals(home, url(activity));
        int hint = activity.getResources().getIdentifier("app_selreg", "string", activity.getPackageName());
        assertEquals(activity.getString(hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fabLoadsAddItemPage() {
        Activity activity = start(slidingMenu);
        // The floating button must open the add-item page.
        view(activity, "fab").performClick();
        assertEquals(home + "/index.php?page=item&action=item_add", url(activity));
    }

    @Test
    public void twentiethTapResetsCounter() {
        Activity activity = start(slidingMenu);
        WebView page = view(activity, "ifView");
        TextView counter = view(activity, "textView5");
        // One ACTION_MOVE is sent first; the loop then sends up events for taps 1 to 19, which
        // must raise the shown count to 19.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, 1, 0));
        for (int tap = 1; tap < 20; tap++) {
            page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        }
        assertEquals("19", counter.getText().toString());
        // The twentieth up event must reset the shown count to 1; idle runs any posted work before
        // the check.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        assertEquals("1", counter.getText().toString());
    }

    @Test
    public void drawerSlideMovesContentAndShrinksItOnlyWithStyle1() {
        Activity activity = start(slidingMenu);
        DrawerLayout drawer = view(activity, "drawer_layout");
        View content = view(activity, "content");
        // Opening without animation must shift the content by the full width of the navigation
        // view and, with style 0, keep its scale at 1.
        drawer.openDrawer(GravityCompat.START, false);
        assertEquals(view(activity, "nav_view").getWidth(), content.getTranslationX(), 0.01f);
        assertEquals(1f, content.getScaleX(), 0.001f);

        // style 1 is written after start, so reopening must scale the content to 5/6 on both axes,
        // read when the drawer moves.
        settings().edit().putInt("style", 1).apply();
        drawer.closeDrawer(GravityCompat.START, false);
        drawer.openDrawer(GravityCompat.START, false);
        assertEquals(5f / 6, content.getScaleX(), 0.001f);
        assertEquals(5f / 6, content.getScaleY(), 0.001f);
    }

    @Test
    public void backClosesDrawerThenGoesBackInPageThenFinishes() {
        Activity activity = start(slidingMenu);
        DrawerLayout drawer = view(activity, "drawer_layout");
        drawer.openDrawer(GravityCompat.START, false);
        // The first back press while the drawer is open must be consumed, close the drawer and
        // leave the activity running.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        WebView page = view(activity, "ifView");
        // With two history entries, back must step back in the page exactly once instead of
        // finishing.
        shadowOf(page).pushEntryToHistory(home);
        shadowOf(page).pushEntryToHistory(home + "/index.php?page=login");
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // After that step no earlier entry is left, so this back press finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    /** The media provider that the framework asks to scan a camera's output file before it starts the camera. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Each operation answers empty or zero; call returns an empty Bundle rather than null.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Bundle call(String method, String arg, Bundle extras) { return new Bundle(); }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void uploadAnswersPickedFileOrNullWhenCancelled() {
        Activity activity = start(slidingMenu);
        WebView page = view(activity, "ifView");
        // The chrome client is the one the app set on the page; answers records every value given
        // to the callback, including null.
        WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        List<Uri[]> answers = new ArrayList<>();
        ValueCallback<Uri[]> callback = answers::add;

        // onShowFileChooser must return true and launch a chooser intent for a result.
        assertTrue(chrome.onShowFileChooser(page, callback, null));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/1");
        // An OK result carrying data must be passed back as a one-element array.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, answers.get(0));

        chrome.onShowFileChooser(page, callback, null);
        chooser = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled result must answer the callback with null exactly once.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, answers.size());
        assertNull(answers.get(1));
        // A late result, with no callback waiting, is dropped.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, answers.size());
    }

    @Test
    public void uploadFromCameraAnswersPhotoFileWhenResultHasNoData() {
        // Registers the empty media provider under the media store authority and a camera
        // activity, so the capture intent resolves and the chooser offers it first among its
        // initial intents.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Activity activity = start(slidingMenu);
        WebView page = view(activity, "ifView");
        List<Uri[]> answers = new ArrayList<>();
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, answers::add, null);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent[] offered = (Intent[]) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, offered[0].getAction());

        // An OK result with no data must fall back to the photo file the app prepared: a file URI
        // whose file exists on disk.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        Uri photo = answers.get(0)[0];
        assertEquals("file", photo.getScheme());
        assertTrue(new File(photo.getPath()).isFile());
    }

    @Test
    public void pageLoadErrorShowsToast() {
        Activity activity = start(slidingMenu);
        WebView page = view(activity, "ifView");
        // A load error passed to the app's page client must show the fixed error toast text.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "host lookup", home);
        assertEquals("Ошибка!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsRegionIsRestoredAndChosenOneStored() {
        // reg 5 stored before start must select spinner position 5 and show "5", so spinner
        // position and stored value are the same number.
        settings().edit().putInt("reg", 5).apply();
        Activity activity = start(setting);
        Spinner region = view(activity, "spinner");
        TextView shown = view(activity, "textView4");
        assertEquals(5, region.getSelectedItemPosition());
        assertEquals("5", shown.getText().toString());

        // Selecting position 87 and idling lets the selection listener run, which must store and
        // show 87.
        region.setSelection(87);
        idle();
        assertEquals(87, settings().getInt("reg", 0));
        assertEquals("87", shown.getText().toString());
    }

    @Test
    public void settingsReminderPeriodIsRestoredAndChosenHoursStored() {
        // notify 72 must map back to spinner position 1, and position 2 must store 120 hours, so
        // the screen converts between positions and hours.
        settings().edit().putInt("notify", 72).apply();
        Activity activity = start(setting);
        Spinner period = view(activity, "spinner2");
        TextView shown = view(activity, "textView3");
        assertEquals(1, period.getSelectedItemPosition());
        assertEquals("72", shown.getText().toString());

        period.setSelection(2);
        idle();
        assertEquals(120, settings().getInt("notify", 0));
        assertEquals("120", shown.getText().toString());
    }

    @Test
    public void settingsStyleSwitchStoresOneWhenOnAndZeroWhenOff() {
        // With no stored style the switch starts off; each click toggles it and stores 1 or 0.
        Switch style = view(start(setting), "switch1");
        assertFalse(style.isChecked());
        style.performClick();
        assertEquals(1, settings().getInt("style", 0));
        style.performClick();
        assertEquals(0, settings().getInt("style", -1));

        // A new settings screen started after style is set to 1 must show the switch on.
        settings().edit().putInt("style", 1).apply();
        assertTrue(((Switch) view(start(setting), "switch1")).isChecked());
    }

    private static Activity start(Class<? extends Activity> screen) {
        // setup() runs create, start, resume and makes the activity visible; idle then runs work
        // posted during startup.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    private static SharedPreferences settings() {
        // Every test reads and writes app state through this file, so the name and mode must match
        // what the apps use.
        return RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE);
    }

    private static <V extends View> V view(Activity activity, String id) {
        // Looks ids up by name so one test serves each app module; the generic return lets callers
        // assign to any view type, and a wrong type fails with ClassCastException there.
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    private static String url(Activity activity) {
        // The shadow records the last URL passed to loadUrl, so this shows what the app asked to
        // load, not a fetched page.
        return shadowOf((WebView) view(activity, "ifView")).getLastLoadedUrl();
    }

    /** Picks a menu item from the open drawer, as a tap on it does, and checks the drawer closes. */
    private static void select(Activity activity, String item) {
        DrawerLayout drawer = view(activity, "drawer_layout");
        NavigationView menu = view(activity, "nav_view");
        // The drawer is opened first so the later check proves that picking the item closed it.
        drawer.openDrawer(GravityCompat.START, false);
        int id = activity.getResources().getIdentifier(item, "id", activity.getPackageName());
        // The activity itself must be the navigation listener and report the item as handled.
        assertTrue(((NavigationView.OnNavigationItemSelectedListener) activity)
                .onNavigationItemSelected(menu.getMenu().findItem(id)));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Lets the drawer's slide animation run to its end. */
    private static void settle(DrawerLayout drawer) {
        // Advancing the clock one second and calling computeScroll lets the drawer finish
        // settling; idle then runs the callbacks that follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
    }

    private static void idle() {
        // Runs every task already queued on the main looper, such as posted handler work and alarm
        // delivery.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
