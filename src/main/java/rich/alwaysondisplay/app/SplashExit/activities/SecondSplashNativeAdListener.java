/*
 * Fills a container with a Facebook native ad once it loads. The listener holds the activity, the
 * container and a context, and reads the ad through the activity's facebookNativeAd field, not
 * through the Ad argument. On load it inflates fb_native_layout into the container, copies the
 * advertiser name, body, sponsored label, call-to-action and social context into it, adds an
 * AdChoices view, and registers the layout for interaction. Errors are only logged, and the
 * container is left as it was.
 */
package rich.alwaysondisplay.app.SplashExit.activities;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rich.alwaysondisplay.app.R;

class SecondSplashNativeAdListener implements NativeAdListener {
    /**
     * Used to inflate the layout and to build the AdChoices view; SecondSplashActivity passes
     * itself here.
     */
    final Context context;
    final LinearLayout container;
    final SecondSplashActivity activity;

    SecondSplashNativeAdListener(SecondSplashActivity secondSplashActivity, LinearLayout linearLayout, Context context) {
        this.activity = secondSplashActivity;
        this.container = linearLayout;
        this.context = context;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The container is made visible only when an ad actually loads.
        this.container.setVisibility(View.VISIBLE);
        // Inflated with the container as parent for layout params, but with attachToRoot false,
        // because the view is added by hand after the old children are cleared.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.fb_native_layout, this.container, false);
        if (this.container != null) {
            // Clearing first means a new ad replaces the old one instead of being added beside it.
            this.container.removeAllViews();
        }
        this.container.addView(adView);
        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        // Every text comes from the activity's facebookNativeAd field, so that field must still
        // point at the ad that triggered this callback.
        nativeAdTitle.setText(this.activity.facebookNativeAd.getAdvertiserName());
        nativeAdBody.setText(this.activity.facebookNativeAd.getAdBodyText());
        sponsoredLabel.setText(this.activity.facebookNativeAd.getSponsoredTranslation());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(this.activity.facebookNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(this.activity.facebookNativeAd.getAdCallToAction());
        nativeAdSocialContext.setText(this.activity.facebookNativeAd.getAdSocialContext());
        ((LinearLayout) adView.findViewById(R.id.native_ad_choices_container)).addView(new AdChoicesView(this.context, this.activity.facebookNativeAd, true));
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The media and icon views go to the SDK as its media and icon slots, and only the title
        // and call-to-action button are registered as clickable.
        this.activity.facebookNativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, Arrays.asList(new View[]{nativeAdTitle, nativeAdCallToAction}));
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The error is only logged, so an earlier ad or an empty container stays as it was.
        Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
