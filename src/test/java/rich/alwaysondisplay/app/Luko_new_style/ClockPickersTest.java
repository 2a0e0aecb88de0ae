/*
 * Drives the digital, sidebar and analog clock pickers under Robolectric by tapping their real
 * views, then checks what each tap writes to SettingsStore and what the lock-screen activity later
 * shows from those saved values. Helpers open an activity and flush the main looper, click views,
 * find buttons by their label, and tell backgrounds apart by drawable constant state. Two static
 * fields of app classes, requiredMode and tintEnabled, outlive each test, so setUp and tearDown
 * put both back to fixed values. Lock-screen checks run last in a test, after the picker has
 * finished, and tearDown takes that activity down again.
 */
package rich.alwaysondisplay.app.Luko_new_style;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import prefs.SettingsStore;
import rich.alwaysondisplay.app.Luko_activities.Luko_OnLockActivity;
import rich.alwaysondisplay.app.Luko_activities.Luko_TextFontsActivity;
import rich.alwaysondisplay.app.Luko_classes.Luko_Analog_Clock;
import rich.alwaysondisplay.app.R;

/** The three clock pickers, driven through their views, and what the lock screen reads of them. */
@RunWith(RobolectricTestRunner.class)
public class ClockPickersTest {
    /**
     * Compared as full ARGB ints against stored values and text colours, so a swatch tap must
     * store the exact palette int.
     */
    static final int BLUE = 0xFF0984ED, GREEN = 0xFF4CAF50; // palette entries 3 and 5
    /**
     * Every clock view the pickers toggle; onlyClock walks all five so one stray visible clock
     * fails a test.
     */
    static final int[] CLOCKS = {R.id.newStyleClock, R.id.s8ClockStyle, R.id.DigitalClockStyleTop,
            R.id.DigitalClockStyle, R.id.colorStyleClock};
    Application app;
    SettingsStore store;
    /**
     * Kept so tearDown can take the lock-screen activity down; it stays null in tests that never
     * open it.
     */
    ActivityController<Luko_OnLockActivity> lock;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Built on the application context, so values set here are the ones the activities started
        // later in the same test read back.
        store = new SettingsStore(app);
        // Static, so a value left by another test would carry over; the tiles table below expects
        // styles saved while it is 26.
        Luko_DigitalClocksActivity.requiredMode = 26;
        // Also static; off here so swatches leave analog faces untinted unless a test switches it
        // on.
        Luko_Analog_Clock.tintEnabled = false;
    }

    @After
    public void tearDown() {
        // Pause, stop and destroy in that order, so the lock screen of one test is gone before the
        // next starts.
        if (lock != null) lock.pause().stop().destroy();
        // Reset again after the test because a test may have changed these statics and they
        // outlive the test instance.
        Luko_DigitalClocksActivity.requiredMode = 26;
        Luko_Analog_Clock.tintEnabled = false;
    }

    static <T extends Activity> T open(Class<T> type) {
        // setup() runs create, start and resume; the idle after it runs whatever those steps
        // posted, so views are settled before any assertion.
        T activity = Robolectric.buildActivity(type).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static void click(View view) {
        // The assertion needs the click to reach a handler; the idle then runs anything the
        // listener posted.
        assertTrue(shadowOf(view).checkedPerformClick());
        ShadowLooper.idleMainLooper();
    }

    static void press(Activity activity, String button) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains the label, ignoring case, and the first match is
        // clicked; no match throws on get(0).
        activity.getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    /** Taps swatch i of the shown colour grid. */
    static void swatch(Activity activity, int gridId, int i) {
        // getChildAt counts laid-out children of the grid, so i is the swatch's position among
        // those shown.
        click(((GridView) activity.findViewById(gridId)).getChildAt(i));
    }

    boolean marked(View view, int drawable) {
        // Drawables loaded from one resource share a ConstantState, so identity tells which
        // background resource was set without comparing pixels.
        return view.getBackground().getConstantState() == app.getDrawable(drawable).getConstantState();
    }

    /** Asserts that of the five clock views in root only the one with id shown is visible. */
    static void onlyClock(View root, int shown) {
        for (int id : CLOCKS) shown(id == shown, root.findViewById(id));
    }

    /** Asserts each view is visible when on, gone when not. */
    static void shown(boolean on, View... views) {
        for (View v : views) assertEquals(on ? View.VISIBLE : View.GONE, v.getVisibility());
    }

    static String font(Typeface typeface) {
        // The shadow keeps the name the typeface was built from, such as "digi_biloxi.ttf", which
        // is what the font test compares.
        return shadowOf(typeface).getFontDescription().getFamilyName();
    }

    /** Opens the lock screen and returns its fragment's view. */
    View lockScreen() {
        lock = Robolectric.buildActivity(Luko_OnLockActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // The fragment is looked up by its "overlay" tag through the framework fragment manager;
        // the idle before it lets its view be created.
        return lock.get().getFragmentManager().findFragmentByTag("overlay").getView();
    }

    @Test
    public void digitalOpensOnSavedModeAndEachTileShowsItsClock() {
        // Mode 3 is saved before opening, so the screen must open on the DigitalClockStyle tile
        // and write style 4.
        store.setClockMode(3);
        Luko_DigitalClocksActivity a = open(Luko_DigitalClocksActivity.class);
        onlyClock(a.clockContainer, R.id.DigitalClockStyle);
        assertTrue(marked(a.mode3Layout, R.drawable.digi_mode_selected_bg));
        assertTrue(marked(a.mode0Layout, R.drawable.digi_mode_normal_bg));
        shown(true, a.dateLayout, a.imageThree);
        assertEquals(4, store.getClockStyle());
        // tile, its clock, date row, style saved with requiredMode 26
        Object[][] tiles = {{a.mode0Layout, R.id.newStyleClock, false, 0},
                {a.mode2Layout, R.id.DigitalClockStyleTop, true, 1},
                {a.mode1Layout, R.id.s8ClockStyle, true, 0},
                {a.mode3Layout, R.id.DigitalClockStyle, true, 4}};
        for (Object[] t : tiles) {
            // Set to 9 before each tap so the final check proves the tap wrote the style; for
            // example the mode2 tile must replace 9 with 1.
            store.setClockStyle(9);
            click((View) t[0]);
            onlyClock(a.clockContainer, (int) t[1]);
            // A tapped tile gets dsk_cell_selection, while the tile chosen on opening used
            // digi_mode_selected_bg.
            assertTrue(marked((View) t[0], R.drawable.dsk_cell_selection));
            shown((boolean) t[2], a.dateLayout, a.dateText);
            // imageThree is tied only to the mode3 tile; the date row, checked just above, is
            // hidden only for mode0.
            shown(t[0] == a.mode3Layout, a.imageThree);
            assertEquals(t[3], store.getClockStyle());
        }
    }

    @Test
    public void digitalShowsANativeAdWithNoVideoAndNoImages() {
        Luko_DigitalClocksActivity a = open(Luko_DigitalClocksActivity.class);
        LinearLayout box = new LinearLayout(a);
        // A fresh LinearLayout receives the ad, so the headline found in box shows the listener
        // put its ad view inside the given container.
        new DigitalNativeAdListener(a, box).onUnifiedNativeAdLoaded(new UnifiedNativeAd() {
            public String getAdvertiser() { return null; }
            public String getBody() { return "Body"; }
            public String getCallToAction() { return "Install"; }
            public String getHeadline() { return "Headline"; }
            public NativeAd.Image getIcon() { return null; }
            public List<NativeAd.Image> getImages() { return new ArrayList<>(); }
            public String getPrice() { return null; }
            public Double getStarRating() { return null; }
            public String getStore() { return null; }
            // The controller reports no video content, and getImages returns an empty list, so the
            // listener runs its path with neither video nor images.
            public VideoController getVideoController() {
                return new VideoController() {
                    public boolean hasVideoContent() { return false; }
                    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) { }
                };
            }
        });
        assertEquals("Headline", ((TextView) box.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void digitalPanelTilesSwapPanelsSwatchRecoloursAtOnceAndCancelOrBackPutsColourBack() {
        store.setColor(GREEN);
        Luko_DigitalClocksActivity a = open(Luko_DigitalClocksActivity.class);
        // The show and hide tiles swap which of panelLayout and extraLayout is visible, each with
        // its own indicator image.
        click(a.panelShowLayout);
        shown(true, a.panelLayout, a.imageOne);
        shown(false, a.extraLayout, a.imageTwo);
        click(a.panelHideLayout);
        shown(false, a.panelLayout, a.imageOne);
        shown(true, a.extraLayout, a.imageTwo);
        click(a.panelShowLayout);
        // Swatch 3 of the first grid stores BLUE straight away, before any Apply.
        swatch(a, R.id.digi_layout_grid_1, 3);
        assertEquals(BLUE, store.getColor());
        for (TextView t : new TextView[]{a.clockOne, a.clockTwo, a.dayText, a.monthText, a.yearText,
                a.clockContainer.findViewById(R.id.minutestext)}) {
            assertEquals(BLUE, t.getCurrentTextColor());
        }
        // The colour previews are GradientDrawables, so their fill colour is read from the
        // drawable's colour state list.
        assertEquals(BLUE, ((GradientDrawable) a.colorLayoutOne.getBackground()).getColor().getDefaultColor());
        assertEquals(BLUE, ((GradientDrawable) a.colorLayoutTwo.getBackground()).getColor().getDefaultColor());
        // Back puts back the colour saved when the screen opened, GREEN here, and finishes the
        // screen.
        a.onBackPressed();
        assertEquals(GREEN, store.getColor());
        assertTrue(a.isFinishing());
        // A second pick followed by Cancel also puts GREEN back.
        swatch(a, R.id.digi_layout_grid_1, 3);
        press(a, "Cancel");
        assertEquals(GREEN, store.getColor());
    }

    @Test
    public void digitalApplySavesModeTurnsSidebarOffAndReachesTheLockScreen() {
        // Mode 2, sidebar on and GREEN are saved first, so Apply must replace the mode and turn
        // the sidebar off.
        store.setClockMode(2);
        store.setSidebarEnabled(true);
        store.setColor(GREEN);
        Luko_DigitalClocksActivity a = open(Luko_DigitalClocksActivity.class);
        click(a.mode0Layout);
        press(a, "Apply");
        assertTrue(a.isFinishing());
        assertEquals(0, store.getClockMode());
        // setSidebarEnabled writes the flag isLayoutToggled reads, so false here means Apply
        // switched the sidebar off.
        assertFalse(store.isLayoutToggled());
        View screen = lockScreen();
        onlyClock(screen, R.id.newStyleClock);
        // The lock screen colours the new-style clock with the saved colour, not a picker default.
        assertEquals(GREEN, ((TextView) screen.findViewById(R.id.minutestext)).getCurrentTextColor());
    }

    @Test
    public void fontChosenInFontsScreenReplacesDefaultFonts() {
        Luko_DigitalClocksActivity a = open(Luko_DigitalClocksActivity.class);
        assertEquals("digi_biloxi.ttf", font(a.clockOne.getTypeface()));
        assertEquals("date_font.otf", font(a.dayText.getTypeface()));

        // LinearFonts opens a font dialog; tapping item 5 saves that font, which reopened pickers
        // then use for all five texts.
        open(Luko_TextFontsActivity.class).LinearFonts(null);
        ShadowLooper.idleMainLooper();
        ListView fonts = ShadowDialog.getLatestDialog().findViewById(R.id.fontListView);
        shadowOf(fonts).performItemClick(5);
        // Saved after the font change so the tile taps below can be shown to leave it at 6.
        store.setClockStyle(6);
        a = open(Luko_DigitalClocksActivity.class);
        for (TextView t : new TextView[]{a.clockOne, a.clockTwo, a.dayText, a.monthText, a.yearText}) {
            assertEquals("f4.ttf", font(t.getTypeface()));
        }
        // Without the default fonts, tiles 2 and 3 leave the saved style alone.
        click(a.mode3Layout);
        click(a.mode2Layout);
        assertEquals(6, store.getClockStyle());
    }

    @Test
    public void sidebarColourPanelAndSwatchApplyAtOnceAndCancelOrBackPutsColourBack() {
        store.setColor(GREEN);
        Luko_SidebarClockActivity a = open(Luko_SidebarClockActivity.class);
        // The same "Colour" button opens and closes the panel, so three presses leave it open for
        // the swatch.
        press(a, "Colour");
        shown(true, a.colorPanel);
        press(a, "Colour");
        shown(false, a.colorPanel);
        press(a, "Colour");
        swatch(a, R.id.digi_layout_grid_1, 3);
        assertEquals(BLUE, store.getColor());
        assertEquals(BLUE, a.clockOne.getCurrentTextColor());
        assertEquals(BLUE, a.clockTwo.getCurrentTextColor());
        // The icon is tinted with SRC_ATOP; PorterDuffColorFilter equality compares both the
        // colour and the mode.
        assertEquals(new PorterDuffColorFilter(BLUE, PorterDuff.Mode.SRC_ATOP), a.imageOne.getColorFilter());
        a.onBackPressed();
        assertEquals(GREEN, store.getColor());
        assertTrue(a.isFinishing());
        swatch(a, R.id.digi_layout_grid_1, 3);
        press(a, "Cancel");
        assertEquals(GREEN, store.getColor());
    }

    @Test
    public void sidebarToggleSavesWhichLayoutShowsAndApplyTurnsSidebarOnForTheLockScreen() {
        store.setColor(GREEN);
        // Toggle 1 makes the screen open on layoutThree with layoutOne hidden.
        store.setSidebarToggle(1);
        Luko_SidebarClockActivity a = open(Luko_SidebarClockActivity.class);
        shown(true, a.layoutThree);
        shown(false, a.layoutOne);
        click(a.layoutTwo); // opened on the second layout, the first tap goes back to the first
        shown(true, a.layoutOne);
        shown(false, a.layoutThree);
        // Each tap flips the layouts and saves the sidebar style at once, 0 then 1.
        assertEquals(0, store.getSidebarStyle());
        click(a.layoutTwo);
        shown(true, a.layoutThree);
        assertEquals(1, store.getSidebarStyle());
        press(a, "Apply");
        assertTrue(a.isFinishing());
        // Apply sets the sidebar flag, so the lock screen shows layout_two in the saved colour.
        assertTrue(store.isLayoutToggled());
        View screen = lockScreen();
        shown(false, screen.findViewById(R.id.layout_one));
        shown(true, screen.findViewById(R.id.layout_two));
        assertEquals(GREEN, ((TextView) screen.findViewById(R.id.digital_clock_two)).getCurrentTextColor());
    }

    @Test
    public void sidebarBatteryTextsFollowTheBatteryBroadcast() {
        Luko_SidebarClockActivity a = open(Luko_SidebarClockActivity.class);
        // Only the level extra is sent, and both texts show it as a percentage, 57 becoming "57%".
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57));
        ShadowLooper.idleMainLooper();
        assertEquals("57%", a.textOne.getText().toString());
        assertEquals("57%", a.textTwo.getText().toString());
    }

    @Test
    public void analogOpensOnSavedStyleAndApplySavesTheTappedOneForTheLockScreen() {
        // Saved style 5 opens on the second tile (index 1), marked template_bg, with only its
        // clock shown.
        store.setClockStyle(5);
        store.setSidebarEnabled(true);
        Luko_AnalogClockActivity a = open(Luko_AnalogClockActivity.class);
        Luko_Analog_Clock[] clocks = {a.clockStyleFour, a.clockStyleFive, a.clockStyleSix, a.clockStyleSeven};
        View[] tiles = {a.styleFourLayout, a.styleFiveLayout, a.styleSixLayout, a.styleSevenLayout};
        for (int i = 0; i < 4; i++) {
            shown(i == 1, clocks[i]);
            assertTrue(marked(tiles[i], i == 1 ? R.drawable.template_bg : R.drawable.border));
        }
        for (int t = 0; t < 4; t++) {
            click(tiles[t]);
            for (int i = 0; i < 4; i++) {
                shown(i == t, clocks[i]);
                // After a tap the chosen tile uses digi_mode_selected_bg, except the last tile,
                // which uses dsk_cell_selection; the others go back to border.
                assertTrue(marked(tiles[i], i != t ? R.drawable.border
                        : t == 3 ? R.drawable.dsk_cell_selection : R.drawable.digi_mode_selected_bg));
            }
        }
        // Tile index t saves style t + 4, so tapping index 2 saves 6.
        click(tiles[2]);
        press(a, "Apply");
        assertTrue(a.isFinishing());
        assertEquals(6, store.getClockStyle());
        assertFalse(store.isLayoutToggled());
        Luko_Analog_Clock face = lockScreen().findViewById(R.id.colorStyleClock);
        shown(true, face);
        // The lock screen's colour-style clock face comes from the ge drawable resource, matched
        // by constant state.
        assertSame(app.getDrawable(R.drawable.ge).getConstantState(), face.faceDrawable.getConstantState());
    }

    @Test
    public void analogOptionTilesAndSwatchTintFacesOnlyWhenTintIsOnAndCancelOrBackPutsColourBack() {
        store.setColor(GREEN);
        Luko_AnalogClockActivity a = open(Luko_AnalogClockActivity.class);
        // Option one shows middleLayout with topImage; option two, tapped later, shows
        // hiddenLayout with bottomImage.
        click(a.optionOneLayout);
        shown(true, a.middleLayout, a.topImage);
        shown(false, a.hiddenLayout, a.bottomImage);
        swatch(a, R.id.theme_grid, 3);
        assertEquals(BLUE, store.getColor());
        // With tint off the swatch still saves BLUE, but the face drawable gets no colour filter.
        assertNull(a.clockStyleFour.faceDrawable.getColorFilter());
        Luko_Analog_Clock.tintEnabled = true;
        // With tint on, the same swatch puts a MULTIPLY filter in BLUE on all four faces.
        swatch(a, R.id.theme_grid, 3);
        for (Luko_Analog_Clock c : new Luko_Analog_Clock[]{a.clockStyleFour, a.clockStyleFive,
                a.clockStyleSix, a.clockStyleSeven}) {
            assertEquals(new PorterDuffColorFilter(BLUE, PorterDuff.Mode.MULTIPLY), c.faceDrawable.getColorFilter());
        }
        click(a.optionTwoLayout);
        shown(false, a.middleLayout, a.topImage);
        shown(true, a.hiddenLayout, a.bottomImage);
        // Back restores GREEN and finishes; a pick followed by Cancel afterwards restores it too.
        a.onBackPressed();
        assertEquals(GREEN, store.getColor());
        assertTrue(a.isFinishing());
        click(a.optionOneLayout);
        swatch(a, R.id.theme_grid, 3);
        press(a, "Cancel");
        assertEquals(GREEN, store.getColor());
    }
}
