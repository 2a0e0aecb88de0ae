/*
 * WebView client for WebActivity. http and https links load inside the WebView, and other schemes
 * are handed to the system as view intents. Load errors are shown as toasts.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class WebActivityViewClient extends WebViewClient {
    final WebActivity activity;

    WebActivityViewClient(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url.startsWith("http:") || url.startsWith("https:")) {
            // Returning false lets the WebView load web pages itself.
            return false;
        }
        // Links with any other scheme go to an app through ACTION_VIEW; if no app can take them, a
        // toast is shown.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "No app can open this link", Toast.LENGTH_SHORT).show();
        }
        // Returns true so the WebView never tries to load these links itself, even when no app
        // opened them.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The WebView's own error description is shown as it is.
        Toast.makeText(this.activity, description, Toast.LENGTH_SHORT).show();
    }
}
