/*
 * Immutable caption style holding text, background, window and edge colors, an edge type and a
 * typeface, built from fixed defaults or from the system caption style.
 */
package app.ui;

import android.graphics.Typeface;
import android.view.accessibility.CaptioningManager;

import util.AppUtil;

public final class CaptionStyleCompat {

    /**
     * White text on black, transparent window, edge type 0, white edge and no typeface; fills any
     * property the system style leaves unset.
     */
    public static final CaptionStyleCompat DEFAULT =
            new CaptionStyleCompat(
                    android.graphics.Color.WHITE,
                    android.graphics.Color.BLACK,
                    android.graphics.Color.TRANSPARENT,
                    0,
                    android.graphics.Color.WHITE,
                    /* typeface= */ null);

    public static CaptionStyleCompat from(CaptioningManager.CaptionStyle captionStyle) {
        // From SDK 21 each property is taken only if the system style reports it as set; a style
        // with no window color, for example, yields TRANSPARENT.
        if (AppUtil.SDK_INT >= 21) {
            return new CaptionStyleCompat(
                    captionStyle.hasForegroundColor() ? captionStyle.foregroundColor : DEFAULT.foregroundColor,
                    captionStyle.hasBackgroundColor() ? captionStyle.backgroundColor : DEFAULT.backgroundColor,
                    captionStyle.hasWindowColor() ? captionStyle.windowColor : DEFAULT.windowColor,
                    captionStyle.hasEdgeType() ? captionStyle.edgeType : DEFAULT.edgeType,
                    captionStyle.hasEdgeColor() ? captionStyle.edgeColor : DEFAULT.edgeColor,
                    captionStyle.getTypeface());
        }
        // Below SDK 21 the fields are copied directly, and the window color is fixed to
        // transparent.
        return new CaptionStyleCompat(
                (captionStyle.foregroundColor),
                (captionStyle.backgroundColor),
                android.graphics.Color.TRANSPARENT,
                captionStyle.edgeType,
                (captionStyle.edgeColor),
                captionStyle.getTypeface());
    }

    public final int foregroundColor;
    public final int backgroundColor;
    public final int windowColor;
    public final int edgeType;
    public final int edgeColor;
    public final Typeface typeface;

    public CaptionStyleCompat(int foregroundColor, int backgroundColor, int windowColor, int edgeType, int edgeColor, Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.typeface = typeface;
    }
}
