package com.prolificinteractive.materialcalendarview.d0;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/**
 * Draws a single dot under the text line
 */
public class a_2 implements LineBackgroundSpan {
    // dot radius
    private final float a;

    // dot colour; 0 keeps the paint's colour
    private final int b;

    public a_2(float radius, int color) {
        this.a = radius;
        this.b = color;
    }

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
        if (b != 0) {
            paint.setColor(b);
        }
        // Integer division picks the centre, e.g. left 0 and right 5 give x 2. The centre sits one
        // radius below the bottom, so the dot's top touches the line's bottom.
        canvas.drawCircle((left + right) / 2, bottom + a, a, paint);
        paint.setColor(oldColor);
    }
}
