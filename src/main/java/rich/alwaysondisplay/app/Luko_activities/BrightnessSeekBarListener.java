/*
 * Drives the brightness seek bar on the clock screen. Dragging updates the clamped value and its
 * percent label. Releasing writes the value to the system brightness setting and to the activity
 * window.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.provider.Settings;
import android.view.WindowManager;
import android.widget.SeekBar;

class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final Luko_CustomizeClocks clocksActivity;

	BrightnessSeekBarListener(Luko_CustomizeClocks activity) {
		clocksActivity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekbar, int value, boolean fromUser) {
		// Values up to 20 become 20, so the brightness never falls below that floor.
		if (value <= 20) {
			clocksActivity.brightness = 20;
		} else {
			clocksActivity.brightness = value;
		}
		// Gives the percent of the 0–255 range, truncated, so 128 gives 50 and the floor of 20
		// gives 7.
		clocksActivity.brightnessPercent = (int) ((clocksActivity.brightness / 255.0f) * 100.0f);
		clocksActivity.brightnessLabel.setText(clocksActivity.brightnessPercent + " %");
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekbar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekbar) {
		android.provider.Settings.System.putInt(clocksActivity.resolver, Settings.System.SCREEN_BRIGHTNESS, clocksActivity.brightness);
		android.view.WindowManager.LayoutParams params = clocksActivity.window.getAttributes();
		params.screenBrightness = clocksActivity.brightness / 255.0f;
		clocksActivity.window.setAttributes(params);
	}
}
