/*
 * TextView that renders every instance in the face loaded from the ralewy_font.ttf asset.
 */
package rich.alwaysondisplay.app.Luko_classes;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class Luko_CustomTextVw
    extends TextView
{
    /**
     * Static, so the font file is read from assets once, on first construction, and shared by
     * every later instance.
     */
    private static Typeface customTypeface;

    public Luko_CustomTextVw(Context context)
    {
        this(context, null);
    }

    public Luko_CustomTextVw(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public Luko_CustomTextVw(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // Later constructions reuse the cached face, even when they come from a different context.
        if (customTypeface == null) {
            AssetManager assets = context.getAssets();
            customTypeface = Typeface.createFromAsset(assets, "ralewy_font.ttf");
        }
        setTypeface(customTypeface);
    }
}
