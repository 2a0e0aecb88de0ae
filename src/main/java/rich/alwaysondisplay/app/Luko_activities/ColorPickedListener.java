/*
 * Hands each color chosen in the picker to the text-fonts activity, which stores it as the text
 * color in its settings.
 */
package rich.alwaysondisplay.app.Luko_activities;

import rich.alwaysondisplay.app.Luko_classes.ColorPicker;

class ColorPickedListener implements ColorPicker.ColorListener {
    ColorPickedListener(Luko_TextFontsActivity activity) {
        this.activity = activity;
    }

    final Luko_TextFontsActivity activity;

    public void onColorSelected(Integer color) {
        activity.settings.setTextColor(color);
    }
}
