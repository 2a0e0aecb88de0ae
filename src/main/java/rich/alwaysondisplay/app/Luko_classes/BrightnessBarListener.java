/*
 * Passes each color picked on the wheel to the dialog's brightness bar, which keeps its current
 * brightness and relays the combined color onward.
 */
package rich.alwaysondisplay.app.Luko_classes;

class BrightnessBarListener implements ColorPicker.ColorListener {
    final ColorPicker dialog;

    BrightnessBarListener(ColorPicker dialog) {
        this.dialog = dialog;
    }

    public void onColorSelected(Integer color) {
        dialog.hueBar.setColor(color, true);
    }
}
