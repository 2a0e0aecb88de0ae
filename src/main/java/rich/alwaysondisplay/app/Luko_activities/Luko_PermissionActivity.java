/*
 * Guides the user to grant notification access and moves on to Luko_FirstActivity once
 * Luko_GetNotiService is seen running. The check runs in onCreate, to label the button, and again
 * in every onResume, so returning from the settings screen after granting access continues
 * automatically.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import rich.alwaysondisplay.app.R;
import rich.alwaysondisplay.app.Luko_services.Luko_GetNotiService;

// Request notification permission to access user notifications.

public class Luko_PermissionActivity extends android.support.v7.app.AppCompatActivity {

    Button grantButton;

    /** Checks if Notification service is active. **/
    private boolean isNotificationServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        // Scans the running services and matches by fully qualified class name; if the list is
        // empty or has no match, the result is false.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (Luko_GetNotiService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_permission);

        grantButton = (Button)findViewById(R.id.buttonGrant);

        // Check for notification service.
        if (isNotificationServiceRunning()) {
            grantButton.setText("Notification Permission Granted");
        } else {
            // The button gets a click action only when the service is not yet running.
            grantButton.setOnClickListener(new NotificationSettingsListener(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNotificationServiceRunning()) {
            grantButton.setText("Notification Permission Granted");
            // onResume also runs right after onCreate, so if the service is already running the
            // user passes straight to the main screen.
            startActivity(new Intent(this, Luko_FirstActivity.class));
            finish();
        }
    }
}
