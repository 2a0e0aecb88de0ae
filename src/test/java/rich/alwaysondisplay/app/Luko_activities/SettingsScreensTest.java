/*
 * Robolectric tests for the text fonts, memo and clock list screens: each opens a screen, drives
 * it by clicks, touches or dialog buttons, and checks the SettingsStore along with view visibility
 * and images. Dialogs are fetched with ShadowDialog.getLatestDialog after idling the main looper,
 * so the newest dialog is the one under test. Images are told apart by the colour of their
 * top-left pixel, compared with the GREEN, BLUE and RED constants.
 * Luko_DigitalClocksActivity.requiredMode is static and so outlives a test; it is set before each
 * one.
 */
package rich.alwaysondisplay.app.Luko_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import prefs.SettingsStore;
import rich.alwaysondisplay.app.R;
import rich.alwaysondisplay.app.Luko_new_style.Luko_DigitalClocksActivity;

/** The text fonts, memo and clock list screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /** Placeholder art colours: on/active is green, the open image blue, the close image red. */
    static final int GREEN = 0xFF2EA043, BLUE = 0xFF285AC8, RED = 0xFFC83232;

    /**
     * Field initialisers run per test instance, so each test gets its own store on the current
     * application.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final SettingsStore settings = new SettingsStore(app);

    @Before
    public void reset() {
        // The font test changes this static, so resetting it to 26 before each test keeps results
        // independent of test order.
        Luko_DigitalClocksActivity.requiredMode = 26;
    }

    /**
     * Top-left pixel of the view's bitmap background; a background that is not a BitmapDrawable
     * throws ClassCastException.
     */
    static int art(View v) {
        return ((BitmapDrawable) v.getBackground()).getBitmap().getPixel(0, 0);
    }

    /**
     * A down and an up at the same view-local point and time: a tap for views that handle raw
     * touch events instead of click listeners.
     */
    static void touch(View v, float x, float y) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The colour picker's wheel, found by its class in the dialog's views. */
    static View wheel(View v) {
        // Matches by simple class name; the search is depth-first, stops at the first hit and
        // returns null when nothing matches.
        View found = v.getClass().getSimpleName().equals("ColorWheelView") ? v : null;
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = wheel(((ViewGroup) v).getChildAt(i));
        }
        return found;
    }

    /** Taps the text fonts screen's entry: 0 font, 1 size, 2 colour; returns the dialog it opens. */
    static Dialog entry(Luko_TextFontsActivity a, int index) {
        ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index).performClick();
        // Idling lets posted work finish so the dialog is showing before it is fetched.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void fontAndSizeDialogsSaveTheTappedItem() {
        Luko_TextFontsActivity a = Robolectric.buildActivity(Luko_TextFontsActivity.class).setup().get();
        Dialog fonts = entry(a, 0);
        ListView list = fonts.findViewById(R.id.fontListView);
        // The font list holds 27 entries.
        assertEquals(27, list.getAdapter().getCount());
        // Tapping position 5 stores font index 5, sets requiredMode to the same value and closes
        // the dialog.
        list.performItemClick(null, 5, 5);
        assertEquals(5, settings.getFontIndex());
        assertEquals(5, Luko_DigitalClocksActivity.requiredMode);
        assertFalse(fonts.isShowing());
        fonts = entry(a, 0);
        // The close image dismisses the dialog without a choice.
        fonts.findViewById(R.id.imageClose).performClick();
        assertFalse(fonts.isShowing());

        Dialog sizes = entry(a, 1);
        list = sizes.findViewById(R.id.fontListView);
        // 14 sizes; the last, position 13, stores 72 and leaves the font index at 5.
        assertEquals(14, list.getAdapter().getCount());
        list.performItemClick(null, 13, 13);
        assertEquals(72, settings.getFontSize());
        assertEquals(5, settings.getFontIndex());
        assertFalse(sizes.isShowing());
    }

    @Test
    public void colourPickerSavesThePreviewOnOkOnly() {
        Luko_TextFontsActivity a = Robolectric.buildActivity(Luko_TextFontsActivity.class).setup().get();
        AlertDialog picker = (AlertDialog) entry(a, 2);
        // Bar and preview are found by position inside the wheel's parent, in its second and third
        // children, so reordering that layout breaks the lookup.
        View wheel = wheel(picker.getWindow().getDecorView());
        ViewGroup box = (ViewGroup) wheel.getParent();
        View bar = ((ViewGroup) box.getChildAt(1)).getChildAt(0);
        View preview = ((ViewGroup) box.getChildAt(2)).getChildAt(0);
        // Buffer reused by colorToHSV: hue, saturation, value.
        float[] hsv = new float[3];

        // The bar sets the brightness of the start colour (hue 210); a tap right of the wheel's
        // centre then sets hue about 180 and keeps that brightness.
        touch(bar, bar.getWidth() / 4f, 1);
        // After the bar tap at a quarter of its width the preview keeps hue 210 and has value
        // 0.25, within the deltas given.
        Color.colorToHSV(((ColorDrawable) preview.getBackground()).getColor(), hsv);
        assertEquals(210, hsv[0], 1);
        assertEquals(0.25, hsv[2], 0.01);
        // A tap three quarters across the wheel's width, at half height, moves the hue to within 6
        // of 180 and keeps value 0.25.
        touch(wheel, wheel.getWidth() * 3 / 4f, wheel.getHeight() / 2f);
        int shown = ((ColorDrawable) preview.getBackground()).getColor();
        Color.colorToHSV(shown, hsv);
        assertEquals(180, hsv[0], 6);
        assertEquals(0.25, hsv[2], 0.01);
        // OK stores exactly the previewed colour and closes the picker.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(shown, settings.getTextColor());
        assertFalse(picker.isShowing());

        picker = (AlertDialog) entry(a, 2);
        wheel = wheel(picker.getWindow().getDecorView());
        // A different tap followed by Cancel leaves the stored colour unchanged.
        touch(wheel, wheel.getWidth() / 4f, wheel.getHeight() / 2f);
        picker.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(shown, settings.getTextColor());
        assertFalse(picker.isShowing());
    }

    @Test
    public void memoEditPanelSavesAndShowsTheTypedMemo() {
        // A memo saved beforehand is shown when the screen opens.
        settings.saveMemo("hello");
        Luko_MemoActivity a = Robolectric.buildActivity(Luko_MemoActivity.class).setup().get();
        TextView memo = a.findViewById(R.id.textMemo);
        View panel = a.findViewById(R.id.panelThree), toggle = a.findViewById(R.id.toggleButtonTwo);
        EditText input = a.findViewById(R.id.editTextMemo);
        assertEquals("hello", memo.getText().toString());
        // Runs once with text and once with an empty string, which must be saved and shown too.
        for (String typed : new String[] {"buy milk", ""}) {
            toggle.performClick();
            assertEquals(View.VISIBLE, panel.getVisibility());
            input.setText(typed);
            a.findViewById(R.id.buttonSave).performClick();
            assertEquals(typed, settings.getMemo());
            assertEquals(typed, memo.getText().toString());
            assertEquals(View.GONE, panel.getVisibility());
        }
        // Both panels' buttons open and close them, their images following.
        int[][] panels = {{R.id.toggleButtonTwo, R.id.panelThree}, {R.id.toggleButtonOne, R.id.panelOne}};
        // Each row pairs a toggle button with the panel it opens; red art means open, blue closed.
        for (int[] p : panels) {
            toggle = a.findViewById(p[0]);
            toggle.performClick();
            assertEquals(View.VISIBLE, a.findViewById(p[1]).getVisibility());
            assertEquals(RED, art(toggle));
            toggle.performClick();
            assertEquals(View.GONE, a.findViewById(p[1]).getVisibility());
            assertEquals(BLUE, art(toggle));
        }
    }

    @Test
    public void memoSizePanelOpensOnceAMemoIsWrittenAndSavesTheSliderSize() {
        settings.setTextSize(40);
        Luko_MemoActivity a = Robolectric.buildActivity(Luko_MemoActivity.class).setup().get();
        View row = a.findViewById(R.id.layoutOne), panel = a.findViewById(R.id.panelOne);
        // With no memo saved, tapping the row leaves the size panel closed.
        row.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // The row checks the store at click time, so saving a memo now lets the next tap open the
        // panel.
        settings.saveMemo("note");
        row.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        SeekBar slider = a.findViewById(R.id.seekBarSize);
        TextView percent = a.findViewById(R.id.textSizePercent);
        // The slider starts at the stored size and the label reads it as "<n> %".
        assertEquals(40, slider.getProgress());
        assertEquals("40 %", percent.getText().toString());
        // Moving the slider updates the label at once; saving writes the value and closes the
        // panel.
        slider.setProgress(65);
        assertEquals("65 %", percent.getText().toString());
        a.findViewById(R.id.buttonSaveSize).performClick();
        assertEquals(65, settings.getTextSize());
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void memoSwitchFlipsItsFlagAndImage() {
        settings.setMemoEnabled(true);
        Luko_MemoActivity a = Robolectric.buildActivity(Luko_MemoActivity.class).setup().get();
        View memoSwitch = a.findViewById(R.id.SizeButton);
        // Green art means on; each tap flips the stored flag and the image together.
        assertEquals(GREEN, art(memoSwitch));
        memoSwitch.performClick();
        assertFalse(settings.isMemoEnabled());
        assertNotEquals(GREEN, art(memoSwitch));
        memoSwitch.performClick();
        assertTrue(settings.isMemoEnabled());
        assertEquals(GREEN, art(memoSwitch));
    }

    @Test
    public void clockListSavesTheConfirmedClock() {
        Luko_ClocksListActivity a = Robolectric.buildActivity(Luko_ClocksListActivity.class).setup().get();
        ListView list = a.findViewById(R.id.lv);
        // 23 clocks are listed.
        assertEquals(23, list.getAdapter().getCount());
        // Tapping a clock asks for confirmation; Cancel closes the dialog, the stored style stays
        // 1 and the screen stays open.
        list.performItemClick(null, 4, 4);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(confirm.isShowing());
        assertEquals(1, settings.getClockStyle());
        assertFalse(a.isFinishing());

        // Confirming position 7 stores style 7 and finishes the screen.
        list.performItemClick(null, 7, 7);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(7, settings.getClockStyle());
        assertTrue(a.isFinishing());
    }
}
