/*
 * Starts the overlay service on any broadcast it receives, but only when the stored
 * service-enabled setting is on, so screen watching resumes.
 */
package rich.alwaysondisplay.app.Luko_services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import prefs.SettingsStore;

public class Luko_RebootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SettingsStore settings = new SettingsStore(context);

        if (settings.isServiceEnabled() ) {
            Intent newIntent = new Intent(context, Luko_OverlayService.class);
            context.startService(newIntent);
        }
    }
}
