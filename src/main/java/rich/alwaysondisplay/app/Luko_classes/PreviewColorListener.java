/*
 * Takes each color the brightness bar emits, makes it the dialog's pending selection for OK, and
 * paints the preview strip with it.
 */
package rich.alwaysondisplay.app.Luko_classes;

class PreviewColorListener implements ColorPicker.ColorListener {
    final ColorPicker dialog;

    PreviewColorListener(ColorPicker dialog) {
        this.dialog = dialog;
    }

    public void onColorSelected(Integer color) {
        dialog.selectedColor = color;
        dialog.preview.setBackgroundColor(color);
    }
}
