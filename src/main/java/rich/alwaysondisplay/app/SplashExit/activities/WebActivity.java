/*
 * Builds the privacy screen in onCreate: inflate the layout, attach a view client to its WebView,
 * then load the stored address.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import config.FontUtils;
import rich.alwaysondisplay.app.R;

/**
 * Shows the privacy page at FontUtils.privacyLink; WebActivityViewClient keeps http(s) links in
 * the view.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView webView = (WebView) findViewById(R.id.web_view);
        // Attached before loadUrl, so the very first page load already passes through the client.
        webView.setWebViewClient(new WebActivityViewClient(this));
        webView.loadUrl(FontUtils.privacyLink);
    }
}
