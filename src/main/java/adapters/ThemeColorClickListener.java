/*
 * Click handler for one swatch of ThemeGridAdapter. On a tap it reads the palette colour at its
 * position and saves it through SettingsStore. It then calls the refresh method of the open picker
 * activity named by the adapter's screen code.
 */
package adapters;

import android.view.View;

import prefs.SettingsStore;
import rich.alwaysondisplay.app.Luko_new_style.Luko_AnalogClockActivity;
import rich.alwaysondisplay.app.Luko_new_style.Luko_DigitalClocksActivity;
import rich.alwaysondisplay.app.Luko_new_style.Luko_SidebarClockActivity;

/**
 * Saves the tapped swatch's colour and recolours the open picker screen at once.
 */
class ThemeColorClickListener implements View.OnClickListener {
    final ThemeGridAdapter adapter;
    final int position;

    ThemeColorClickListener(ThemeGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        new SettingsStore(adapter.context).setColor(adapter.palette.getColor(adapter.context, position));
        // Codes 1 to 3 pick the digital, analog or sidebar screen; any other code saves the colour
        // but refreshes no screen.
        if (adapter.screen == 1) {
            Luko_DigitalClocksActivity.getInstance().applyColors();
        } else if (adapter.screen == 2) {
            Luko_AnalogClockActivity.getInstance().applyColorFilter();
        } else if (adapter.screen == 3) {
            Luko_SidebarClockActivity.getInstance().applySettings();
        }
    }
}
