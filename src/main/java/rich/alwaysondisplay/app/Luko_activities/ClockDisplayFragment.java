/*
 * Shows a digital clock with the date and battery level in one of two layouts, styled from
 * SettingsStore. onCreateView inflates the layout, binds every view field and routes touches
 * through GestureTouchListener into gestureDetector. onActivityCreated runs after it, so it can
 * use those fields: it applies text colour and typeface, registers the battery receiver, fills in
 * the date and picks the layout. onDestroy unregisters the receiver that onActivityCreated
 * registered, so the two calls must stay paired.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import prefs.SettingsStore;
import rich.alwaysondisplay.app.Luko_classes.FontHelper;
import rich.alwaysondisplay.app.Luko_classes.GestureListener;
import rich.alwaysondisplay.app.Luko_classes.Luko_CustomDigitalClock;
import rich.alwaysondisplay.app.Luko_classes.TextSizeMapper;
import rich.alwaysondisplay.app.R;

/**
 * UI fragment for the digital clock and date display screen.
 * Shows the digital clock in one of two layouts
 * Includes gesture handling and real-time battery updates
 */
public class ClockDisplayFragment extends Fragment {

	Luko_CustomDigitalClock digitalClockOne;
	Luko_CustomDigitalClock digitalClockTwo;
	TextView dateText, dateTextTop, batteryPercentText, batteryLevelText;
	FontHelper fontHelper;
	SettingsStore preferences;
	TextSizeMapper clockSettings;
	GestureDetector gestureDetector;
	/**
	 * Created along with this fragment. ClockDisplayBatteryReceiver writes straight into
	 * batteryLevelText and batteryPercentText, so it is registered only in onActivityCreated,
	 * after onCreateView has bound them.
	 */
	private BroadcastReceiver batteryReceiver = new ClockDisplayBatteryReceiver(this);
	LinearLayout layoutOne, layoutTwo;

	public static ClockDisplayFragment newInstance() {
		return new ClockDisplayFragment();
	}

	public void updateDate() {
		// Day, abbreviated month and four-digit year, joined by commas without spaces. The text is
		// set here and does not change until updateDate is called again.
		String dateStr = new SimpleDateFormat("dd,MMM,yyyy").format(Calendar.getInstance().getTime());
		dateText.setText(dateStr);
		dateTextTop.setText(dateStr);
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		preferences = new SettingsStore(getActivity());
		clockSettings = new TextSizeMapper();
		fontHelper = new FontHelper();
		digitalClockTwo.setTextColor(preferences.getTextColor());
		digitalClockOne.setTextColor(preferences.getTextColor());
		digitalClockOne.setTypeface(fontHelper.getTypeface(getActivity(), preferences.getFontIndex()));
		digitalClockTwo.setTypeface(fontHelper.getTypeface(getActivity(), preferences.getFontIndex()));
		getActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		updateDate();
		// A clock position of 0 shows layoutOne; every other value shows layoutTwo.
		if (preferences.getClockPosition() == 0) {
			layoutTwo.setVisibility(View.GONE);
			layoutOne.setVisibility(View.VISIBLE);
		} else {
			layoutTwo.setVisibility(View.VISIBLE);
			layoutOne.setVisibility(View.GONE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View inflate = layoutInflater.inflate(R.layout.fragment_clock_display, viewGroup, false);
		layoutOne = inflate.findViewById(R.id.layout_one);
		layoutTwo = inflate.findViewById(R.id.layout_two);
		digitalClockOne = inflate.findViewById(R.id.digital_clock_one);
		digitalClockTwo = inflate.findViewById(R.id.digital_clock_two);
		dateText = inflate.findViewById(R.id.date_text);
		dateTextTop = inflate.findViewById(R.id.date_text_top);
		batteryLevelText = inflate.findViewById(R.id.battery_level_text);
		batteryPercentText = inflate.findViewById(R.id.battery_text);
		// Built before the touch listener is attached, because GestureTouchListener passes every
		// touch to gestureDetector.
		gestureDetector = new GestureDetector(getActivity(), new GestureListener(getActivity()));
		//set touch listener on layout
		inflate.setOnTouchListener(new GestureTouchListener(this));
		return inflate;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(batteryReceiver);
	}
}
