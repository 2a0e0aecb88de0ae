package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings over one SharedPreferences file. A value that one screen saves and another
 * reads under another name is kept under one key: the customise screen's numbered options are
 * the switches that the lock-screen overlay and its service read.
 */
public class SettingsStore {
    /**
     * All settings share this one file; each getter passes its own default.
     */
    private static final String FILE = "aod_settings";
    private static final String OVERLAY = "overlay_enabled";
    private static final String SIDEBAR = "sidebar_enabled";
    private static final String IN_CALL = "in_call";
    private static final String CHARGING = "charging";
    private static final String LOCK_ACTIVE = "lock_active";
    private static final String FIRST_LAUNCH = "first_launch";
    private static final String STARTUP = "startup";
    private static final String COLOR = "color";
    private static final String FONT_INDEX = "font_index";
    private static final String TEXT_SIZE = "text_size";
    private static final String CLOCK_STYLE = "clock_style";
    private static final String CLOCK_MODE = "clock_mode";
    private static final String BRIGHTNESS = "brightness";
    private static final String DISPLAY_MODE = "display_mode";
    private static final String SIDEBAR_STYLE = "sidebar_style";
    private static final String BATTERY_LEVEL = "battery_level";
    private static final String MEMO = "memo";
    private static final String MEMO_ENABLED = "memo_enabled";
    private static final String SINGLE_TAP = "single_tap_hide";
    private static final String DOUBLE_TAP = "double_tap_hide";
    private static final String SWIPE = "swipe_hide";
    private static final String CLOCK_VISIBLE = "clock_visible";
    private static final String BATTERY_CHECK = "battery_check";
    private static final String AUTO_HIDE = "auto_hide";
    private static final String LOCK_DELAY = "lock_delay";
    private static final String NOTIFICATIONS = "notifications";
    private static final String MUSIC_INFO = "music_info";

    private final SharedPreferences preferences;

    public SettingsStore(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private boolean flag(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    /**
     * apply writes in the background, while reads in this process see the new value at once.
     */
    private void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    private void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    // Overlay service switched on from the main screen.
    public void setOverlayEnabled(boolean enabled) { put(OVERLAY, enabled); }
    public boolean isOverlayEnabled() { return flag(OVERLAY, false); }
    /**
     * Same key as isOverlayEnabled.
     */
    public boolean isServiceEnabled() { return isOverlayEnabled(); }

    // Sidebar clock in place of the overlay on the lock screen.
    public void setSidebarEnabled(boolean enabled) { put(SIDEBAR, enabled); }
    /**
     * Reads the sidebar switch set by setSidebarEnabled.
     */
    public boolean isLayoutToggled() { return flag(SIDEBAR, false); }

    public void setInCall(boolean inCall) { put(IN_CALL, inCall); }
    public boolean isCalling() { return flag(IN_CALL, false); }

    public void setCharging(boolean charging) { put(CHARGING, charging); }
    public boolean isCharging() { return flag(CHARGING, false); }

    // Set when the service opens the lock screen, cleared when it hides.
    public void setLockLaunched(boolean launched) { put(LOCK_ACTIVE, launched); }
    /**
     * Writes the same key as setLockLaunched; this class has no getter for it.
     */
    public void setLockEnabled(boolean enabled) { put(LOCK_ACTIVE, enabled); }

    // The guide's pages show while this is true; the main screen's menu button asks for them again.
    public boolean isFirstLaunch() { return flag(FIRST_LAUNCH, true); }
    public void setFirstLaunch(boolean firstLaunch) { put(FIRST_LAUNCH, firstLaunch); }
    /**
     * Writes FIRST_LAUNCH too, so passing true asks for the guide again.
     */
    public void setGuideSeen(boolean asked) { put(FIRST_LAUNCH, asked); }

    // Cleared once the main screen has been reached; from then on start opens the guide.
    public void setStartupFlag(boolean startup) { put(STARTUP, startup); }
    /**
     * Inverts STARTUP, whose default is true, so this is false until setStartupFlag(false); the
     * result is a boxed Boolean.
     */
    public Boolean isOnboardingDone() { return !flag(STARTUP, true); }

    // Clock colour, chosen in the clock pickers and the text colour picker.
    public void setColor(int color) { put(COLOR, color); }
    public void setTextColor(int color) { setColor(color); }
    /**
     * The default is opaque white in ARGB; all three getters return this one value.
     */
    public int getColor() { return preferences.getInt(COLOR, 0xFFFFFFFF); }
    public int getTextColor() { return getColor(); }
    public int getClockColor() { return getColor(); }

    public void setFontIndex(int index) { put(FONT_INDEX, index); }
    public int getFontIndex() { return preferences.getInt(FONT_INDEX, 0); }

    // Text size of the memo (custom text) and the style-0 clock, from the memo and size screens.
    public void setTextSize(int size) { put(TEXT_SIZE, size); }
    public void setFontSize(int size) { put(TEXT_SIZE, size); }
    /**
     * Defaults to 30; memo, font and custom text sizes all share this key.
     */
    public int getTextSize() { return preferences.getInt(TEXT_SIZE, 30); }
    public int getFontSize() { return getTextSize(); }
    public int getCustomTextSize() { return getTextSize(); }

    // Clock shown on the lock screen: digital modes, analog styles 4 to 7 and the clock list.
    public void setClockStyle(int style) { put(CLOCK_STYLE, style); }
    public void setDigitalClockStyle(int style) { setClockStyle(style); }
    public void saveClock(int clock) { setClockStyle(clock); }
    /**
     * Defaults to 1; getLayoutMode reads the same value.
     */
    public int getClockStyle() { return preferences.getInt(CLOCK_STYLE, 1); }
    public int getLayoutMode() { return getClockStyle(); }

    public void setClockMode(int mode) { put(CLOCK_MODE, mode); }
    public int getClockMode() { return preferences.getInt(CLOCK_MODE, 0); }

    // Saved by the customise screen's brightness panel.
    public void setClockPosition(int position) { put(BRIGHTNESS, position); }

    // When the overlay shows: 1 always, 2 while charging, 3 while not charging.
    public void setClockType(int type) { put(DISPLAY_MODE, type); }
    /**
     * Defaults to 1, the always-show mode.
     */
    public int getThemeSelection() { return preferences.getInt(DISPLAY_MODE, 1); }
    public int getDisplayMode() { return getThemeSelection(); }

    // Which of the sidebar clock's two layouts shows, picked in the sidebar screen.
    public void setSidebarToggle(int style) { put(SIDEBAR_STYLE, style); }
    public int getSidebarStyle() { return preferences.getInt(SIDEBAR_STYLE, 0); }
    /**
     * Returns the sidebar style, not what setClockPosition saves.
     */
    public int getClockPosition() { return getSidebarStyle(); }

    public void setBatteryLevel(int level) { put(BATTERY_LEVEL, level); }
    public int getBatteryLevel() { return preferences.getInt(BATTERY_LEVEL, 0); }

    public void saveMemo(String memo) { preferences.edit().putString(MEMO, memo).apply(); }
    /**
     * This text is returned until a memo has been saved.
     */
    public String getMemo() { return preferences.getString(MEMO, "write memo text"); }
    public String getMemoText() { return getMemo(); }
    public String getCustomText() { return getMemo(); }

    public void setMemoEnabled(boolean enabled) { put(MEMO_ENABLED, enabled); }
    public boolean isMemoEnabled() { return flag(MEMO_ENABLED, false); }
    public boolean isCustomTextEnabled() { return isMemoEnabled(); }

    // The customise screen's options, each with the name the overlay side reads it by.
    public void setFirstOptionEnabled(boolean enabled) { put(SINGLE_TAP, enabled); }
    public boolean isFirstOptionEnabled() { return flag(SINGLE_TAP, false); }
    public boolean isSingleTapEnabled() { return isFirstOptionEnabled(); }

    public void setSecondOptionEnabled(boolean enabled) { put(DOUBLE_TAP, enabled); }
    public boolean isSecondOptionEnabled() { return flag(DOUBLE_TAP, false); }
    public boolean isDoubleTapEnabled() { return isSecondOptionEnabled(); }

    public void setThirdOptionEnabled(boolean enabled) { put(SWIPE, enabled); }
    public boolean isThirdOptionEnabled() { return flag(SWIPE, false); }
    public boolean isSwipeEnabled() { return isThirdOptionEnabled(); }

    public void setClockOneEnabled(boolean enabled) { put(CLOCK_VISIBLE, enabled); }
    /**
     * Defaults to true, unlike the tap, swipe and auto-hide options.
     */
    public boolean isClockOneEnabled() { return flag(CLOCK_VISIBLE, true); }
    public boolean isFourthOptionEnabled() { return isClockOneEnabled(); }
    public boolean isClockVisible() { return isClockOneEnabled(); }

    public void setClockTwoEnabled(boolean enabled) { put(BATTERY_CHECK, enabled); }
    public boolean isClockTwoEnabled() { return flag(BATTERY_CHECK, true); }
    public boolean isFifthOptionEnabled() { return isClockTwoEnabled(); }
    public boolean isBatteryCheckEnabled() { return isClockTwoEnabled(); }
    /**
     * Three names for one flag, stored under the battery check key.
     */
    public boolean isLowBatteryCloseEnabled() { return isClockTwoEnabled(); }

    public void setBackgroundActive(boolean active) { put(AUTO_HIDE, active); }
    public boolean isBackgroundActive() { return flag(AUTO_HIDE, false); }
    public boolean isSixthOptionEnabled() { return isBackgroundActive(); }
    public boolean isAutoHideEnabled() { return isBackgroundActive(); }

    /**
     * This class never writes LOCK_DELAY, so the default true applies unless the key is present.
     */
    public boolean isLockDelayEnabled() { return flag(LOCK_DELAY, true); }

    // The two options that need the notification listener.
    public void setNotificationsEnabled(boolean enabled) { put(NOTIFICATIONS, enabled); }
    /**
     * The seventh option is the notification switch.
     */
    public void setSeventhOptionEnabled(boolean enabled) { setNotificationsEnabled(enabled); }
    public boolean isNotificationsEnabled() { return flag(NOTIFICATIONS, false); }
    public boolean isSeventhOptionEnabled() { return isNotificationsEnabled(); }

    /**
     * setNotificationEnabled, singular, is the music info switch; setNotificationsEnabled, plural,
     * is the notification one.
     */
    public void setNotificationEnabled(boolean enabled) { put(MUSIC_INFO, enabled); }
    public void setEighthOptionEnabled(boolean enabled) { setNotificationEnabled(enabled); }
    public boolean isNotificationEnabled() { return flag(MUSIC_INFO, false); }
    public boolean isEighthOptionEnabled() { return isNotificationEnabled(); }
    public boolean isMusicInfoEnabled() { return isNotificationEnabled(); }
}
