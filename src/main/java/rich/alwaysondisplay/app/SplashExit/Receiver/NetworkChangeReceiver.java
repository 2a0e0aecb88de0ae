/*
 * Passes each broadcast it receives to the activity given to its constructor. The call depends on
 * that activity's type: `refresh` for three of the activity types and `showAdsOrFallback` for
 * `SecondSplashActivity`. `AppDetailActivity` creates one in `onResume`, registers it for
 * connectivity changes and unregisters it in `onPause`.
 */
package rich.alwaysondisplay.app.SplashExit.Receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import rich.alwaysondisplay.app.SplashExit.activities.AppDetailActivity;
import rich.alwaysondisplay.app.SplashExit.activities.ExitActivity;
import rich.alwaysondisplay.app.SplashExit.activities.FirstSplashActivity;
import rich.alwaysondisplay.app.SplashExit.activities.SecondSplashActivity;

public class NetworkChangeReceiver extends WakefulBroadcastReceiver {
    /**
     * The activity to notify. It stays null when the no-argument constructor is used.
     */
    Context context;

    public NetworkChangeReceiver(Context context) {
        this.context = context;
    }

    /**
     * With this constructor no activity is stored, so `onReceive` matches no branch and does
     * nothing.
     */
    public NetworkChangeReceiver() {
    }
    @Override
    public void onReceive(final Context context, final Intent intent) {

        // Dispatches on the stored context, not the `context` parameter of the broadcast, so the
        // receiver only reaches the activity it was built with.
        if (this.context instanceof FirstSplashActivity) {
            FirstSplashActivity activity = (FirstSplashActivity) this.context;
            activity.refresh();

        } else if (this.context instanceof SecondSplashActivity) {
            SecondSplashActivity activity = (SecondSplashActivity) this.context;
            activity.showAdsOrFallback();

        } else if (this.context instanceof ExitActivity) {
            ExitActivity activity = (ExitActivity) this.context;
            activity.refresh();

        }else if (this.context instanceof AppDetailActivity) {
            AppDetailActivity activity = (AppDetailActivity) this.context;
            activity.refresh();

        }
    }
}
