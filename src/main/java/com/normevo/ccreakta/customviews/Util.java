/*
 * Sets a custom typeface on a TextView or Button from a font name given as a layout attribute,
 * loading the file from the assets folder named by a string resource. Both methods share one
 * static cache keyed by font name. Each font file is therefore read from assets once per process
 * and reused by every view that names it.
 */
package com.normevo.ccreakta.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.utils.Utilities;

import java.util.HashMap;
import java.util.Map;

public class Util {

    /**
     * Holds only fonts that loaded; a name that failed is tried again on every call.
     */
    public static Map<String, Typeface> typefaceCache = new HashMap<String, Typeface>();

    public static void setTypeface(AttributeSet attrs, TextView textView) {
        try {
            Context context = textView.getContext();
            // Reads index 0 of the styleable, its first declared attribute; an absent attribute
            // yields null.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnyTextView);
            String typefaceName = a.getString(0);

            Typeface typeface;
            if (typefaceCache.containsKey(typefaceName)) {
                typeface = typefaceCache.get(typefaceName);
            } else {
                // If the font file doesn't exist in assets, the attribute is ignored
                try {
                    // The path is the folder string followed directly by the name, so the resource
                    // must end with its separator.
                    typeface = Typeface.createFromAsset(textView.getContext().getAssets(),
                            context.getString(R.string.assets_fonts_folder) + typefaceName);
                }catch(Exception ex) {
                    Utilities.log(context.getString(R.string.app_name),typefaceName+" Not found");
                    return;
                }
                typefaceCache.put(typefaceName, typeface);
            }
            textView.setTypeface(typeface);
            a.recycle();
        } catch (Exception ex) {
            // Any other failure is logged and leaves the view's typeface unchanged.
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    public static void setTypefaceButton(AttributeSet attrs, Button button) {
        try {
            Context context = button.getContext();
            // Same steps as setTypeface, but the name comes from the button styleable; the shared
            // cache means a font named in both styleables is loaded once.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnyButtonView);
            String typefaceName = a.getString(0);

            Typeface typeface;
            if (typefaceCache.containsKey(typefaceName)) {
                typeface = typefaceCache.get(typefaceName);
            } else {
                // If the font file doesn't exist in assets, the attribute is ignored
                try {
                    typeface = Typeface.createFromAsset(button.getContext().getAssets(),
                            context.getString(R.string.assets_fonts_folder) + typefaceName);
                } catch (Exception ex) {
                    Utilities.log(context.getString(R.string.app_name), typefaceName + " Not found");
                    return;
                }
                typefaceCache.put(typefaceName, typeface);
            }
            button.setTypeface(typeface);
            a.recycle();
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }
}
