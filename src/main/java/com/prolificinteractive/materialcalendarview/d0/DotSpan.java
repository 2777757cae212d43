/*
 * Paints a filled circle centred under a line of text as that line's background. When a colour is
 * given, the shared paint is switched to it only for the circle.
 */
package com.prolificinteractive.materialcalendarview.d0;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/**
 * Draws a single dot under the text line
 */
public class DotSpan implements LineBackgroundSpan {
    // dot radius
    private final float radius;

    // dot colour; 0 keeps the paint's colour
    private final int color;

    /**
     * The radius is in canvas pixels and is also the distance from the line's bottom to the top of
     * the dot.
     */
    public DotSpan(float radius, int color) {
        this.radius = radius;
        this.color = color;
    }

    /**
     * Only left, right and bottom place the dot; the text, the range and the line number are
     * ignored. Every line the span covers therefore gets its own dot.
     */
    @Override
    public void drawBackground(
        Canvas canvas, Paint paint,
        int left, int right, int top, int baseline, int bottom,
        CharSequence charSequence,
        int start, int end, int lineNum
    ) {
        // The paint is shared with other drawing, so its colour is restored after the dot is
        // drawn.
        int oldColor = paint.getColor();
        // Because 0 means "keep the paint's colour", a fully transparent colour cannot be chosen.
        if (color != 0) {
            paint.setColor(color);
        }
        // Integer division picks the centre, e.g. left 0 and right 5 give x 2. The centre sits one
        // radius below the bottom, so the dot's top touches the line's bottom.
        canvas.drawCircle((left + right) / 2, bottom + radius, radius, paint);
        // With radius 5 and bottom 40, the centre sits at y 45 and the dot covers y 40 to 50,
        // wholly below the line.
        paint.setColor(oldColor);
    }
}
