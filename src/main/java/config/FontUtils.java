package config;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import models.AppItem;

/**
 * App-link state shared by the splash, detail and exit screens: the app lists and links of the
 * last answers, the title typeface, the network check and the cache of raw answers.
 */
public class FontUtils {
    /** Apps of the splash answer. */
    public static ArrayList<AppItem> splashApps = new ArrayList<>();
    /** Apps of the exit answer. */
    public static ArrayList<AppItem> appList = new ArrayList<>();
    /** The account link (ac_link) opened when no app list is loaded. */
    public static String appLink;
    /**
     * The privacy link of the last status-true answer that carried one; null until then.
     */
    public static String privacyLink;
    private static FontUtils instance;

    /**
     * context is not used, and the instance holds no state because every member is static.
     */
    public static FontUtils getInstance(Context context) {
        if (instance == null) {
            instance = new FontUtils();
        }
        return instance;
    }

    public static Typeface getTypeface(Context context) {
        // Each call loads the font from assets again; nothing is cached.
        return Typeface.createFromAsset(context.getAssets(), "ralewy_font.ttf");
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo is null when no network is active, which counts as offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The cached answer saved under key, or null. */
    public static String readString(Context context, String key) {
        // Cached answers live in their own preferences file, apart from the settings.
        return context.getSharedPreferences("app_link_cache", Context.MODE_PRIVATE).getString(key, null);
    }

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences("app_link_cache", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
