/*
 * Cuts a picture to a rounded rectangle for Picasso to apply before the picture is shown. When the
 * border width is positive, it also strokes a coloured outline along the same rectangle. The
 * shader keeps the source pixels where they are, so the outer borderWidth pixels on each side are
 * cut off rather than scaled in.
 */
package com.normevo.ccreakta.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation for profile pictures: rounds the corners by radius and draws a border of
 * the given width and colour ("#RRGGBB" or "#AARRGGBB") around the picture.
 */
public class RoundedTransform implements Transformation {
    private final int radius;
    private final int borderWidth;
    private final String borderColor;

    public RoundedTransform(int radius, int borderWidth, String borderColor) {
        this.radius = radius;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // Inset by borderWidth on every side, and the stroke is centred on this edge. With 100 px
        // and a width of 4, the rectangle spans 4 to 96 and the border covers 2 to 98.
        RectF rect = new RectF(borderWidth, borderWidth, source.getWidth() - borderWidth, source.getHeight() - borderWidth);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            // A colour that cannot be read makes Color.parseColor throw, which fails the whole
            // transformation.
            border.setColor(Color.parseColor(borderColor));
            canvas.drawRoundRect(rect, radius, radius, border);
        }
        // Picasso expects a transformation that returns a new bitmap to recycle the one it was
        // given.
        if (output != source) {
            source.recycle();
        }
        return output;
    }

    @Override
    public String key() {
        // Picasso keys its cache by this text, so each combination of radius, width and colour is
        // cached separately.
        return "rounded(" + radius + "," + borderWidth + "," + borderColor + ")";
    }
}
