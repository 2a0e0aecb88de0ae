/*
 * A dialog for picking a color from a hue and saturation wheel, with a brightness bar below it and
 * a preview strip below that. Touching the wheel turns the position into a color, which
 * BrightnessBarListener hands to the bar. The bar swaps in its own brightness and passes the
 * result to PreviewColorListener, which stores it in selectedColor and paints the preview.
 * Dragging the bar changes only brightness and ends with the same step. Pressing OK hands
 * selectedColor to the listener given to the constructor.
 */
package rich.alwaysondisplay.app.Luko_classes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class ColorPicker extends AlertDialog {

    /**
     * Created in a field initializer, before the constructor body runs; it reads the dialog's
     * fields only when a button is clicked, by which time they are set.
     */
    private DialogInterface.OnClickListener clickListener = new ColorDialogButtonListener(this);
    private ColorWheelView wheel;
    /**
     * Package-private, like listener, selectedColor and preview, so the helper listener classes in
     * this package can reach them.
     */
    HueBarView hueBar;

    final ColorListener listener;
    /**
     * The color OK reports. It starts as the constructor's color and is replaced by every color
     * the brightness bar emits.
     */
    int selectedColor;
    View preview;

    public ColorPicker(Context context, int color, ColorListener listener) {
        super(context);
        selectedColor = color;
        this.listener = listener;

        wheel = new ColorWheelView(context);
        hueBar = new HueBarView(context);

        // Converts 20 dp to pixels using the screen density and truncates the result; at density
        // 2.75 this gives 55 px.
        int paddingPx = (int) (20 * context.getResources().getDisplayMetrics().density);

        int borderWidthPx = (int) (1 * context.getResources().getDisplayMetrics().density);

        RelativeLayout container = new RelativeLayout(context);
        // The wheel asks for the full width, but its onMeasure shrinks it to a square of the
        // smaller side.
        RelativeLayout.LayoutParams wheelLp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        wheelLp.bottomMargin = (int) (20 * context.getResources().getDisplayMetrics().density);

        wheel.setListener(new BrightnessBarListener(this));
        wheel.setColor(color);
        // Generated ids let the RelativeLayout BELOW rules stack the bar under the wheel and the
        // preview under the bar.
        wheel.setId(View.generateViewId());
        container.addView(wheel, wheelLp);

        int hueHeightPx = (int) (50 * context.getResources().getDisplayMetrics().density);

        FrameLayout hueBorder = new FrameLayout(context);
        hueBorder.setBackgroundColor(Color.BLACK);
        hueBorder.setPadding(borderWidthPx, borderWidthPx, borderWidthPx, borderWidthPx);
        hueBorder.setId(View.generateViewId());
        RelativeLayout.LayoutParams hueBorderLp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, hueHeightPx + borderWidthPx * 2);
        hueBorderLp.bottomMargin = (int) (20 * context.getResources().getDisplayMetrics().density);
        hueBorderLp.addRule(RelativeLayout.BELOW, wheel.getId());
        container.addView(hueBorder, hueBorderLp);


        // This runs before the bar's listener is attached, so this first call notifies nobody.
        // Attaching PreviewColorListener first would make it touch preview, which stays null until
        // it is created below.
        hueBar.setColor(color, false);
        hueBar.setListener(new PreviewColorListener(this));
        hueBorder.addView(hueBar);

        FrameLayout borderPreview = new FrameLayout(context);
        borderPreview.setBackgroundColor(Color.BLACK);

        RelativeLayout.LayoutParams borderPreviewLp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, hueHeightPx + borderWidthPx * 2);
        borderPreview.setPadding(borderWidthPx, borderWidthPx, borderWidthPx, borderWidthPx);
        borderPreviewLp.addRule(RelativeLayout.BELOW, hueBorder.getId());
        container.addView(borderPreview, borderPreviewLp);

        preview = new View(context);
        preview.setBackgroundColor(selectedColor);
        borderPreview.addView(preview);
        // Only Cancel and OK are added; both go through the same listener, which tells them apart
        // by button id.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), clickListener);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), clickListener);
        setView(container, paddingPx, paddingPx, paddingPx, paddingPx);

    }

    /**
     * Horizontal brightness strip. It keeps the current color as HSV and draws a one-pixel-high
     * bitmap stretched to the view's height. In that bitmap, column i has the current hue and
     * saturation at brightness (i + 1) / width. It reports a new color whenever the color or the
     * brightness changes.
     */
    static class HueBarView extends View {
        /**
         * Starts at white: hue 0, saturation 0, brightness 1.
         */
        float[] hsv = {0, 0, 1};
        private int[] pixels;
        private Rect drawRect;
        private Bitmap bitmap;
        private Rect bitmapRect;
        private ColorListener listener;
        private float[] hsvTemp;

        public HueBarView(Context context) {
            super(context);
        }

        /**
         * Does nothing until onSizeChanged has created the bitmap, so calls made before the first
         * layout, such as the constructor's setColor, only update hsv.
         */
        private void updateBitmap() {
            if (bitmap != null) {
                int w = getWidth();
                hsvTemp = new float[3];
                hsvTemp[0] = hsv[0];
                hsvTemp[1] = hsv[1];
                hsvTemp[2] = 1;

                // The column of the current brightness. With width 200 and brightness 0.5 it is
                // 100, so columns 99 to 101 are drawn as the marker.
                int pos = (int) (hsv[2] * w);
                float step = 1f / w;
                float f = 0;
                for (int i = 0; i < w; ++i) {
                    // f is raised before it is used, so the first column gets 1/w and the last
                    // gets exactly 1, never 0.
                    f += step;
                    // Marker around the current brightness position in inverted gray
                    if (i >= pos - 1 && i <= pos + 1) {
                        int gray = (int) (f * 255);
                        gray = 255 - gray;
                        // 65793 is 0x010101, which copies gray into red, green and blue;
                        // subtracting 0x1000000 wraps the top byte to 0xFF, giving an opaque gray.
                        // At f = 0.5, gray is 255 - 127 = 128, i.e. 0xFF808080.
                        pixels[i] = gray * 65793 - 0x1000000;
                    } else {
                        hsvTemp[2] = f;
                        pixels[i] = Color.HSVToColor(hsvTemp);
                    }
                }

                bitmap.setPixels(pixels, 0, w, 0, 0, w, 1);

                invalidate();
            }
        }

        /**
         * Adopts a new hue and saturation; with keepBrightness true it keeps the bar's brightness
         * instead of the incoming one. For example, a bar at 0.4 and pure red (0, 1, 1) give (0,
         * 1, 0.4), a dark red, which is then reported and redrawn.
         */
        public void setColor(int color, boolean keepBrightness) {
            float prevV = hsv[2];
            Color.colorToHSV(color, hsv);
            if (keepBrightness)
                hsv[2] = prevV;

            if (listener != null)
                listener.onColorSelected(Color.HSVToColor(hsv));

            updateBitmap();
        }

        public void setListener(ColorListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, bitmapRect, drawRect, null);
            }
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);

            // The source rect covers the single pixel row, and drawRect stretches it over the
            // whole height.
            bitmapRect = new Rect(0, 0, w, 1);
            drawRect = new Rect(0, 0, w, h);

            // The bitmap and pixel buffer are rebuilt whenever the size changes, and updateBitmap
            // refills them.
            bitmap = Bitmap.createBitmap(w, 1, Bitmap.Config.ARGB_8888);
            pixels = new int[w];

            updateBitmap();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Clamps the touch to the bar, so dragging past either end still yields a
                    // value. The largest value is (w - 1) / w, e.g. 199 / 200 = 0.995 for a 200 px
                    // bar.
                    int x = Math.max(0, Math.min(bitmap.getWidth() - 1, (int) event.getX()));
                    float selX = (float) x / bitmap.getWidth();
                    // Only a real change of brightness is reported, so repeated move events over
                    // one column stay silent.
                    if (hsv[2] != selX) {
                        hsv[2] = selX;
                        if (listener != null)
                            listener.onColorSelected(Color.HSVToColor(hsv));
                        updateBitmap();
                        invalidate();
                    }
                    // Claiming the down event keeps the following move events coming to this view.
                    return true;
            }
            return super.onTouchEvent(event);
        }
    }

    /**
     * Draws a hue and saturation disc with a crosshair at the current choice. The disc image is
     * built once per size on a grid of strokeWidth-sized cells. Touches are turned into colors
     * with the same angle-to-hue rule, so the crosshair drawn from hsv follows the finger.
     */
    private static class ColorWheelView extends View {
        private final Context context;
        /**
         * Hue and saturation here place the crosshair. Brightness stays as set by setColor and is
         * carried along in the colors colorAt returns.
         */
        float[] hsv = {0, 0, 1};
        private Rect bounds;
        private Bitmap bitmap;
        private Paint paint;
        private int[] pixels;
        private int[] wheelColors;
        private int columns;
        private int rows;

        private float centerOffset;
        private float radius;

        private float outerRadius;
        private float innerRadius;
        private float fadeWidth;
        private int strokeWidth;
        private int padding;
        private Point indicatorPos;
        private int indicatorRadius;

        private ColorListener listener;

        public ColorWheelView(Context context) {
            super(context);
            paint = new Paint();
            indicatorPos = new Point();
            this.context = context;

            initPaint();
        }

        /**
         * First computes one color per grid cell, then expands each cell to strokeWidth ×
         * strokeWidth pixels.
         */
        private void updatePixels() {
            int w = bounds.width();
            int h = bounds.height();

            float[] hsv = new float[]{0, 0, 1};
            int cur = 0;
            double dist;

            // Offsets are counted in cells from the wheel centre. dy is raised at the start of
            // each row, so the first row sits at -outerRadius + 1.
            int dy = (int) -outerRadius;
            int dx = (int) -outerRadius;

            // Build the wheel on a coarse grid: hue from angle, saturation from distance, alpha fades at the rim
            for (int idx = 0; idx < wheelColors.length; idx++) {
                if (idx % columns == 0) {
                    dx = (int) -outerRadius;
                    dy++;
                } else {
                    dx++;
                }

                dist = Math.sqrt(dx * dx + dy * dy);
                if (dist <= outerRadius) {
                    // atan2 gives -180 to 180 degrees, and adding 180 maps that onto the 0 to 360
                    // hue range.
                    hsv[0] = (float) (Math.atan2(dy, dx) / Math.PI * 180) + 180;
                    if (dist > innerRadius) {
                        // Alpha falls linearly across the rim. With outerRadius 50, innerRadius
                        // 48.5 and fadeWidth 1.5, a cell at distance 49.25 gets 255 - 127 = 128.
                        cur = 255 - (int) ((dist - innerRadius) / fadeWidth * 255);
                    } else {
                        cur = 255;
                    }

                    // Saturation grows with distance from the centre and reaches 1 at the inner
                    // radius.
                    hsv[1] = (float) (dist / innerRadius);

                    wheelColors[idx] = Color.HSVToColor(cur, hsv);
                } else {
                    wheelColors[idx] = Color.TRANSPARENT;
                }
            }

            int x, y,
                    row, col;

            for (x = 0; x < w; x++) {
                // When the size is not a multiple of strokeWidth, pixels past the last full cell
                // reuse the last column. For example, width 402 with strokeWidth 4 gives 100
                // columns, and x 400 and 401 map to column 99.
                col = x / strokeWidth;
                col = col >= columns ? columns - 1 : col;
                for (y = 0; y < h; y++) {
                    row = y / strokeWidth;
                    row = row >= rows ? rows - 1 : row;
                    pixels[x * h + y] = wheelColors[rows * col + row];
                }
            }


            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            invalidate();
        }

        private void initPaint() {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            float density = dm.density;

            // strokeWidth is both the crosshair line width and the wheel's grid cell size. At
            // density 2 it is 4 px, with indicatorRadius 20 px and padding 10 px.
            strokeWidth = (int) (2 * density);
            indicatorRadius = (int) (10 * density);
            paint.setStrokeWidth(strokeWidth);

            padding = indicatorRadius / 2;
        }

        /**
         * Measures the touch from the wheel centre. Hue comes from the angle plus 180, as in
         * updatePixels. Saturation is distance over radius clamped to 0–1, so touches beyond the
         * rim give the fully saturated edge color in that direction. The result is written into
         * the array passed in, so passing the view's own hsv moves the crosshair too.
         */
        public int colorAt(int x, int y, float[] hsv) {
            double distance;
            int dx = (int) (x - bounds.left - centerOffset);
            int dy = (int) (y - bounds.top - centerOffset);
            distance = Math.sqrt(dx * dx + dy * dy);

            float r = (float) (Math.atan2(dy, dx) / Math.PI * 180);
            hsv[0] = r + 180;
            hsv[1] = Math.max(0f, Math.min(1f, (float) (distance / this.radius)));

            return Color.HSVToColor(hsv);
        }

        /**
         * Only hsv changes; the listener is not told, and the disc image is left as it is.
         */
        public void setColor(int color) {
            Color.colorToHSV(color, hsv);
            invalidate();
        }

        public void setListener(ColorListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, bounds, null);

                // The inverse of colorAt: negating cos and sin undoes the +180 added to the angle,
                // so hue h lands at the same spot a touch would have picked it from.
                float angleAdjusted = hsv[0] / 180 * (float) Math.PI;
                indicatorPos.x = bounds.left + (int) (-(float) Math.cos(angleAdjusted) * hsv[1] * radius + centerOffset);
                indicatorPos.y = bounds.top + (int) (-(float) Math.sin(angleAdjusted) * hsv[1] * radius + centerOffset);

                canvas.drawLine(indicatorPos.x - indicatorRadius, indicatorPos.y, indicatorPos.x + indicatorRadius, indicatorPos.y, paint);
                canvas.drawLine(indicatorPos.x, indicatorPos.y - indicatorRadius, indicatorPos.x, indicatorPos.y + indicatorRadius, paint);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Ignores the measure modes and takes the smaller offered size, so the wheel is always
            // square.
            int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            setMeasuredDimension(size, size);
        }

        @Override
        protected void onSizeChanged(int width, int height, int oldw, int oldh) {
            super.onSizeChanged(width, height, oldw, oldh);
            // Insets by padding on all sides; the bitmap matches these bounds, not the full view.
            bounds = new Rect(padding, padding, width - padding, height - padding);
            bitmap = Bitmap.createBitmap(width - padding * 2, height - padding * 2, Bitmap.Config.ARGB_8888);

            // For example, a 420 px view with padding 10 gives 400 px bounds, centerOffset 200 and
            // radius 194. With 4 px cells that is 100 columns and 100 rows, outerRadius 50,
            // innerRadius 48.5 and fadeWidth 1.5.
            centerOffset = Math.min(bounds.width(), bounds.height()) / 2;
            radius = centerOffset * 0.97f;

            columns = bounds.width() / strokeWidth;
            rows = bounds.height() / strokeWidth;
            outerRadius = Math.min(columns, rows) / 2;
            innerRadius = outerRadius * 0.97f;
            fadeWidth = outerRadius - innerRadius;

            wheelColors = new int[columns * rows];

            pixels = new int[bounds.width() * bounds.height()];

            updatePixels();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Every down and move event is reported, even at the same spot, unlike the
                    // brightness bar.
                    if (listener != null)
                        listener.onColorSelected(colorAt((int) event.getX(), (int) event.getY(), hsv));
                    invalidate();
                    return true;
            }
            return super.onTouchEvent(event);
        }
    }

    /**
     * Callback for chosen colors; the value arrives boxed as an Integer.
     */
    public interface ColorListener {
        void onColorSelected(Integer color);
    }
}
