package applink;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.FontUtils;
import models.AppItem;
import rich.alwaysondisplay.app.R;

/**
 * Loads an app-link answer ({"status", "ac_link", "privacy_link", "data": [apps]}) from the
 * app_link_base address plus a path off the main thread. On the main thread a status-true answer
 * updates the links, is cached (exit_json when isExit, else splash_json) and its apps go to the
 * listener with the isExit flag the request was given.
 */
public class AppLinkLoader {

    public interface AppLinkLoaderListener {
        void onAppListLoaded(ArrayList<AppItem> appItems, boolean isExit);
    }

    /**
     * T must be both a Context, for the address and the cache, and the listener that gets the
     * apps.
     */
    public <T extends Context & AppLinkLoaderListener> void loadAppLinks(final T activity, String path, final boolean isExit) {
        final String address = activity.getString(R.string.app_link_base) + path;
        // Bound to the main looper, so parsing, caching and the callback run on the main thread
        // whatever thread calls.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The request runs on its own thread because Android refuses network access on the main
        // thread.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    // The \A delimiter reads the whole stream as one token; an empty body throws
                    // NoSuchElementException, which the catch below logs.
                    String answer = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                    mainHandler.post(() -> {
                        ArrayList<AppItem> apps = readAnswer(answer);
                        // Only an answer that parsed with status true is cached, so a bad answer
                        // never replaces the last good one.
                        if (apps != null) {
                            FontUtils.saveString(activity, isExit ? "exit_json" : "splash_json", answer);
                            activity.onAppListLoaded(apps, isExit);
                        }
                    });
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                // Any failure, such as an HTTP error, a bad address or an empty body, is only
                // logged and the listener is not called.
                Log.e("AppLinkLoader", "----load failed " + address, e);
            }
        }).start();
    }

    /**
     * Online, shows the held apps or asks path for them; offline, shows the answer cached for
     * that list (exit_json or splash_json), if any.
     */
    public <T extends Context & AppLinkLoaderListener> void refresh(T activity, ArrayList<AppItem> held, String path, boolean isExit) {
        if (FontUtils.isNetworkAvailable(activity)) {
            // Apps held from an earlier answer are shown again without a new request.
            if (held.size() > 0) {
                activity.onAppListLoaded(held, isExit);
            } else {
                loadAppLinks(activity, path, isExit);
            }
        } else {
            // Offline with nothing cached for this list, the listener is not called.
            ArrayList<AppItem> cached = loadCached(activity, isExit ? "exit_json" : "splash_json");
            if (cached != null) {
                activity.onAppListLoaded(cached, isExit);
            }
        }
    }

    /**
     * Reads the answer cached under key (offline paths); null when there is none or it is
     * malformed or has status false.
     */
    public ArrayList<AppItem> loadCached(Context context, String key) {
        // TextUtils.isEmpty treats null and the empty string alike, so neither reaches the JSON
        // parser.
        String cached = FontUtils.readString(context, key);
        return TextUtils.isEmpty(cached) ? null : readAnswer(cached);
    }

    /**
     * Non-empty links of a status-true answer replace the held ones; gives its apps, or null for
     * status false or a malformed answer.
     */
    ArrayList<AppItem> readAnswer(String answer) {
        try {
            JSONObject root = new JSONObject(answer);
            // getBoolean throws when status is missing or not boolean-like, so such an answer also
            // gives null.
            if (!root.getBoolean("status")) {
                return null;
            }
            // optString gives an empty string for a missing key, so an answer without links keeps
            // the links held before.
            if (!TextUtils.isEmpty(root.optString("ac_link"))) {
                FontUtils.appLink = root.optString("ac_link");
            }
            if (!TextUtils.isEmpty(root.optString("privacy_link"))) {
                FontUtils.privacyLink = root.optString("privacy_link");
            }
            // A missing or non-array data field throws and gives null, after the links above have
            // already been replaced.
            return parseApps(root.getJSONArray("data"));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** One AppItem per entry of data ({"name", "icon", "link"}). */
    public ArrayList<AppItem> parseApps(JSONArray data) throws JSONException {
        ArrayList<AppItem> apps = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject app = data.getJSONObject(i);
            // optString gives an empty string for a missing field, so an entry is kept even
            // without one; an entry that is not an object throws and fails the whole list.
            apps.add(new AppItem(app.optString("name"), app.optString("icon"), app.optString("link")));
        }
        return apps;
    }
}
