/*
 * Styles Android views from one theme object: it sets backgrounds, text, icons, dividers and
 * button states from the theme's palette and typography, sets text sizes in scaled pixels, and
 * swaps in typefaces built from font resources. Construction fills a table from font names to
 * resource ids, then builds each typeface listed in the theme's font family into a name-keyed
 * cache that every font-applying call reads later. Most text methods take a plain Object and pick
 * a setter through ordered instanceof tests. Many catch and log failures, so a bad color code or
 * an unexpected type leaves the view as it was.
 */
package com.normevo.ccreakta.theme;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.SwitchPlus;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.Utilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import static com.normevo.ccreakta.utils.Utilities.log;

/**
 * Each styling method reads its colors and sizes from the stored theme at the moment it is called,
 * so a view takes whatever values the theme object holds then. Only the typefaces are fixed when
 * the manager is built, because createFonts runs once, from the constructor.
 */
public class ThemeManager {
    private Theme customTheme;
    private Context context;

    /**
     * Fallback font name used when a listed font cannot be built. It is in the hyphenated
     * spelling, which initMap registers alongside the spaced one.
     */
    private final String DEFAULT_FONT="OpenSans-Regular";
    private BaseFragment baseFragment;
    public static ThemeManager instance;

    /**
     * initMap must run before createFonts, because createFonts hands fontsMap to
     * createFontFromAssets. Both map fields are initialised before this body runs, so neither is
     * null here.
     */
    public ThemeManager(Theme customTheme, Context applicationContext) {
        this.customTheme = customTheme;
        this.context = applicationContext;
        initMap();
        createFonts();
    }

    /**
     * Cache of built typefaces. Keys are font file names with hyphens turned into spaces and the
     * extension dropped, so "OpenSans-Bold.ttf" is stored as "OpenSans Bold". A value can be the
     * default typeface when the listed font failed, and null when the fallback failed too.
     */
    HashMap<String,Typeface> typeFaceHashMap=new HashMap<>();

    /**
     * Maps a font name to an R.font resource id. initMap fills it once, with both the hyphen and
     * the space spelling of each name.
     */
    HashMap<String,Integer> fontsMap=new HashMap<>();

    /**
     * These five palette setters share one pattern and have no try block. parseColor throws
     * IllegalArgumentException for a malformed code, and that exception reaches the caller instead
     * of being logged as it is in the text-color methods.
     */
    public void applyAccentColor(View view){
        view.setBackgroundColor(Color.parseColor(customTheme.getPalette().getAccentColor().getColorCode()));
    }

    public void applyPrimaryColor(View view){
        view.setBackgroundColor(Color.parseColor(customTheme.getPalette().getPrimaryColor().getColorCode()));
    }

    public void applySecondaryColor(View view){
        view.setBackgroundColor(Color.parseColor(customTheme.getPalette().getSecondaryColor().getColorCode()));
    }

    public void applyDividerColor(View view){
        view.setBackgroundColor(Color.parseColor(customTheme.getPalette().getDividerColor().getColorCode()));
    }

    public void applySideMenuColor(View view){
        view.setBackgroundColor(Color.parseColor(customTheme.getPalette().getSideMenuColor().getColorCode()));
    }

    //Font Colors
    public void applyAccentFontColor(Object clazz){
        // Buttons get the primary font color and the other matched types get the secondary one.
        // Anything that is not an AnyTextView, AutoCompleteTextView or Button falls through to the
        // AnyEditTextView cast. A mismatched type throws ClassCastException there, which is
        // logged, and the object is left untouched.
        try{
            if(clazz instanceof AnyTextView){
                AnyTextView anyTextView=(AnyTextView) clazz;
                anyTextView.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            }
            else if(clazz instanceof AutoCompleteTextView){
                AutoCompleteTextView autoCompleteTextView=(AutoCompleteTextView) clazz;
                autoCompleteTextView.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            }
            else if(clazz instanceof Button){
                Button btnview=(Button) clazz;
                btnview.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
            }
            else{
                AnyEditTextView edittext=(AnyEditTextView)clazz;
                edittext.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            }
        }
        catch(Exception e) {
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }

    }

    /**
     * getColorCode runs before the delegate's try block, so a null ThemeColor throws
     * NullPointerException out to the caller instead of being logged.
     */
    public void applyCustomFontColor(Object clazz,ThemeColor themeColor){
        applyCustomFontColor(clazz,themeColor.getColorCode());
    }

    /**
     * Branches are tried top to bottom and the first match wins. Each one ends in the same
     * setTextColor call, so the result depends only on the color code and on whether some branch
     * matches. An object outside the listed types reaches the AnyEditTextView cast, and a failed
     * cast or an unparsable code is logged with the view unchanged.
     */
    public void applyCustomFontColor(Object clazz,String colorCode){
        try{
            if(clazz instanceof AnyTextView){
                AnyTextView anyTextView=(AnyTextView) clazz;
                anyTextView.setTextColor(Color.parseColor(colorCode));
            }
            else if(clazz instanceof TextView){
                TextView textView=(TextView)clazz;
                textView.setTextColor(Color.parseColor(colorCode));
            }
            else if(clazz instanceof AnyButtonView){
                AnyButtonView anyTextView=(AnyButtonView) clazz;
                anyTextView.setTextColor(Color.parseColor(colorCode));
            }
            else if(clazz instanceof AutoCompleteTextView){
                AutoCompleteTextView autoCompleteTextView=(AutoCompleteTextView) clazz;
                autoCompleteTextView.setTextColor(Color.parseColor(colorCode));
            }
            else if(clazz instanceof Button){
                Button button=(Button) clazz;
                button.setTextColor(Color.parseColor(colorCode));
            }
            else if(clazz instanceof Switch){
                Switch aSwitch=(Switch) clazz;
                aSwitch.setTextColor(Color.parseColor(colorCode));
            }
            else{
                AnyEditTextView edittext=(AnyEditTextView)clazz;
                edittext.setTextColor(Color.parseColor(colorCode));
            }
        }
        catch(Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }

    }

    /**
     * Sets the hint color, not the text color. An object that is none of the three tested types
     * matches no branch and is ignored without any exception.
     */
    public void applyHintColor(Object clazz , ThemeColor themeColor){
        try{
            if(clazz instanceof EditText){
                EditText editText=(EditText) clazz;
                editText.setHintTextColor(Color.parseColor(themeColor.getColorCode()));
            }
            else if(clazz instanceof AutoCompleteTextView){
                AutoCompleteTextView autoCompleteTextView=(AutoCompleteTextView) clazz;
                autoCompleteTextView.setHintTextColor(Color.parseColor(themeColor.getColorCode()));
            }
            else if(clazz instanceof TextView){
                TextView textView=(TextView)clazz;
                textView.setHintTextColor(Color.parseColor(themeColor.getColorCode()));
            }
        }catch(Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    /**
     * The default hint color is the typography's disable color, the same value
     * applyFontDisbledColor uses for text.
     */
    public void applyHintColor(Object clazz){
        applyHintColor(clazz,customTheme.getTypography().getFontColor().getFontDisableColor());
    }

    /**
     * Same type tests as applyHintColor, but this writes the given color into the text color.
     * Called with the default, typed text takes the same disable color that applyHintColor gives
     * hints.
     */
    public void applyHintColorAsText(Object clazz , ThemeColor themeColor){
        try{
            if(clazz instanceof EditText){
                EditText editText=(EditText) clazz;
                editText.setTextColor(Color.parseColor(themeColor.getColorCode()));
            }
            else if(clazz instanceof AutoCompleteTextView){
                AutoCompleteTextView autoCompleteTextView=(AutoCompleteTextView) clazz;
                autoCompleteTextView.setTextColor(Color.parseColor(themeColor.getColorCode()));
            }
            else if(clazz instanceof TextView){
                TextView textView=(TextView)clazz;
                textView.setTextColor(Color.parseColor(themeColor.getColorCode()));
            }
        }catch(Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    /**
     * Uses the typography's disable color as the text color.
     */
    public void applyHintColorAsText(Object clazz){
        applyHintColorAsText(clazz,customTheme.getTypography().getFontColor().getFontDisableColor());
    }



    /**
     * Every branch applies the secondary font color, including Buttons, unlike
     * applyAccentFontColor. As elsewhere, an unmatched type fails the AnyEditTextView cast, and
     * the catch logs it.
     */
    public void applySecondaryFontColor(Object clazz){
        try{

            if(clazz instanceof TextView){
                TextView textView = (TextView) clazz;
                textView.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            }
             else if(clazz instanceof AnyTextView){
                TextView textView = (AnyTextView) clazz;
                textView.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            }
            else if(clazz instanceof AutoCompleteTextView){
                AutoCompleteTextView autoCompleteTextView=(AutoCompleteTextView) clazz;
                autoCompleteTextView.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            }

            else if(clazz instanceof Button){
                Button btnview=(Button) clazz;
                btnview.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            }
            else if(clazz instanceof Switch){
                Switch switchbtn=(Switch) clazz;
                switchbtn.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            }
            else{
                AnyEditTextView edittext=(AnyEditTextView)clazz;
                edittext.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            }
        }
        catch(Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }
    /**
     * There is no try block here, so a malformed color code, a null theme part or a failed cast
     * throws out to the caller. The H1, H2 and bold-style callers catch it, and so does
     * applyGroupPrimaryFontColor, but there one failure ends the loop.
     */
    public void applyPrimaryFontColor(Object clazz){
        if(clazz instanceof TextView){
            TextView textView = (TextView) clazz;
            textView.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
        }
        else if(clazz instanceof AnyTextView){
            TextView textView = (AnyTextView) clazz;
            textView.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
        }
        else if(clazz instanceof AutoCompleteTextView){
            AutoCompleteTextView autoCompleteTextView=(AutoCompleteTextView) clazz;
            autoCompleteTextView.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
        }

        else if(clazz instanceof Button){
            Button btnview=(Button) clazz;
            btnview.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
        }
        else{
            // The EditText test comes before the cast, so a plain EditText that is not an
            // AnyEditTextView is still colored. Only a non-EditText object reaches the cast and
            // throws.
            EditText edittext;
            if (clazz instanceof EditText)
                edittext = (EditText) clazz;
            else
                edittext = (AnyEditTextView)clazz;
            edittext.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
        }
    }
    /**
     * Buttons get the primary font color and the other types the secondary one, the same split
     * applyAccentFontColor uses.
     */
    public void applySwitchFonts(Object clazz){
        try{

            if(clazz instanceof Switch){
                Switch switchbtn=(Switch) clazz;
                switchbtn.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            }
            else if(clazz instanceof AutoCompleteTextView){
                AutoCompleteTextView autoCompleteTextView=(AutoCompleteTextView) clazz;
                autoCompleteTextView.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            }

            else if(clazz instanceof Button){
                Button btnview=(Button) clazz;
                btnview.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontPrimaryColor().getColorCode()));
            }
            else{
                AnyEditTextView edittext=(AnyEditTextView)clazz;
                edittext.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontSecondaryColor().getColorCode()));
            }
        }
        catch(Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    /**
     * The try also covers walking the typography chain before the delegate's own try starts, so a
     * null part of the theme is logged here instead of escaping.
     */
    public void applySideMenuFontColor(Object clazz){
        try{
            applyCustomFontColor(clazz,customTheme.getTypography().getFontColor().getFontSideMenuColor());
        }
        catch(Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    /**
     * Applies the disable color with the same type order and AnyEditTextView fallback as the other
     * font-color methods.
     */
    public void applyFontDisbledColor(Object clazz){
        try{
            if(clazz instanceof AnyTextView){
                AnyTextView anyTextView=(AnyTextView) clazz;
                anyTextView.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontDisableColor().getColorCode()));
            }
            else if(clazz instanceof AutoCompleteTextView){
                AutoCompleteTextView autoCompleteTextView=(AutoCompleteTextView) clazz;
                autoCompleteTextView.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontDisableColor().getColorCode()));
            }
            else if(clazz instanceof Button){
                Button button=(Button) clazz;
                button.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontDisableColor().getColorCode()));
            }
            else if(clazz instanceof Switch){
                Switch swt=(Switch) clazz;
                swt.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontDisableColor().getColorCode()));
            }
            else {
                AnyEditTextView edittext=(AnyEditTextView)clazz;
                edittext.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontDisableColor().getColorCode()));
            }
        }
        catch(Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }

    }


    //FONT STYLE

    public void applyH1TextStyle(Object clazz){
        // Sets the size in scaled pixels, so the user's font-scale setting enlarges it, then the
        // primary font color, then the H1 font. All three run in one try. If applyPrimaryFontColor
        // throws on a bad color code, the size is already set but applyFont never runs, so the
        // view keeps its old typeface.
        try {
            String fontName="";
            if(clazz instanceof AnyTextView){
                    AnyTextView anyTextView = (AnyTextView) clazz;
                    anyTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getH1().getSize());
                    applyPrimaryFontColor(clazz);
                    fontName=customTheme.getTypography().getFontStyle().getH1().getFontName();
                }
             else if(clazz instanceof AutoCompleteTextView){
                    AutoCompleteTextView autoCompleteTextView=(AutoCompleteTextView) clazz;
                    autoCompleteTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getH1().getSize());
                    applyPrimaryFontColor(clazz);
                    fontName=customTheme.getTypography().getFontStyle().getH1().getFontName();
                }

                else if(clazz instanceof Button){
                    Button btnview=(Button) clazz;
                    btnview.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getH1().getSize());
                    applyPrimaryFontColor(clazz);
                    fontName=customTheme.getTypography().getFontStyle().getH1().getFontName();
                }

                else{
                    AnyEditTextView edittext=(AnyEditTextView)clazz;
                    edittext.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getH1().getSize());
                    applyPrimaryFontColor(clazz);
                    fontName=customTheme.getTypography().getFontStyle().getH1().getFontName();
                }
            // The font name comes from the theme's H1 entry. applyFont looks it up in
            // typeFaceHashMap, so it must match the spaced cache key, e.g. "OpenSans Bold".
            applyFont(clazz,fontName);


            }
            catch (Exception e)
            {
                log(Constants.KEY_PACKAGE,e.getMessage());
            }

    }

    /**
     * Same steps as applyH1TextStyle with the H2 size and font, plus a branch for plain TextViews.
     * A failure in any step skips the ones after it.
     */
    public void applyH2TextStyle(Object clazz){
        try {
            String fontName="";
            if(clazz instanceof AnyTextView){
                AnyTextView anyTextView = (AnyTextView) clazz;
                anyTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getH2().getSize());
                applyPrimaryFontColor(clazz);
                fontName=customTheme.getTypography().getFontStyle().getH2().getFontName();

            }
            else if(clazz instanceof TextView){
                TextView anyTextView = (TextView) clazz;
                anyTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getH2().getSize());
                applyPrimaryFontColor(clazz);
                fontName=customTheme.getTypography().getFontStyle().getH2().getFontName();
            }
            else if(clazz instanceof AutoCompleteTextView){
                AutoCompleteTextView autoCompleteTextView=(AutoCompleteTextView) clazz;
                autoCompleteTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getH2().getSize());
                applyPrimaryFontColor(clazz);
                fontName=customTheme.getTypography().getFontStyle().getH2().getFontName();
            }

            else if(clazz instanceof Button){
                Button btnview=(Button) clazz;
                btnview.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getH2().getSize());
                applyPrimaryFontColor(clazz);
                fontName=customTheme.getTypography().getFontStyle().getH2().getFontName();
            }
            else{
                AnyEditTextView edittext=(AnyEditTextView)clazz;
                edittext.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getH2().getSize());
                applyPrimaryFontColor(clazz);
                fontName=customTheme.getTypography().getFontStyle().getH2().getFontName();
            }
            applyFont(clazz,fontName);
        }
        catch (Exception e)
        {
            log(Constants.KEY_PACKAGE,e.getMessage());
        }

    }

    /**
     * Changes only the text size to the B1 size. Color and typeface are left alone, unlike
     * applyB1TextStyle.
     */
    public void applyB1FontSize(Object clazz){
        try{
            if(clazz instanceof AnyTextView){
                AnyTextView anyTextView=(AnyTextView) clazz;
                anyTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB1().getSize());
            }
            else if(clazz instanceof AutoCompleteTextView){
                AutoCompleteTextView autoCompleteTextView=(AutoCompleteTextView) clazz;
                autoCompleteTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB1().getSize());
            }
            else if(clazz instanceof SwitchPlus){
                Switch swtch = (Switch) clazz;
                swtch.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB1().getSize());
            }
            else {
                AnyEditTextView edittext=(AnyEditTextView)clazz;
                edittext.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB1().getSize());
            }
        }
        catch(Exception e){
            log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    /**
     * Delegates outright, so B1 text, including every item in applyGroupB1TextStyle, is colored
     * with the font background color.
     */
    public void applyB1TextStyle(Object clazz){
        applyB1TextStyleBColor(clazz);
    }
    /**
     * Sets the B1 size, the font background color and the B1 font for each matched type. The
     * Button branch differs from the rest: it sets only the size.
     */
    public void applyB1TextStyleBColor(Object clazz){
        try{
            String fontName="";
            if(clazz instanceof AnyTextView){
                AnyTextView textView=(AnyTextView) clazz;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB1().getSize());
                applyBackgroundFontColor(clazz);
                fontName=customTheme.getTypography().getFontStyle().getB1().getFontName();
            }
            else if(clazz instanceof TextView){
                TextView textView=(TextView) clazz;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB1().getSize());
                applyBackgroundFontColor(clazz);
                fontName=customTheme.getTypography().getFontStyle().getB1().getFontName();
            }
            else if(clazz instanceof Button){
                Button btnView=(Button) clazz;
                btnView.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB1().getSize());
                // Returning here skips applyFont, so a Button reaching this branch keeps its
                // current color and typeface.
                return;
            }
            else if(clazz instanceof AutoCompleteTextView){
                AutoCompleteTextView autoCompleteTextView=(AutoCompleteTextView) clazz;
                autoCompleteTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB1().getSize());
                applyBackgroundFontColor(clazz);
                fontName=customTheme.getTypography().getFontStyle().getB1().getFontName();
            }
            else if(clazz instanceof SwitchPlus){
                Switch swtch = (Switch) clazz;
                swtch.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB1().getSize());
                applyBackgroundFontColor(clazz);
                fontName=customTheme.getTypography().getFontStyle().getB1().getFontName();
            }
            else{
                AnyEditTextView edittext=(AnyEditTextView)clazz;
                edittext.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB1().getSize());
                applyBackgroundFontColor(clazz);
                fontName=customTheme.getTypography().getFontStyle().getB1().getFontName();
            }
            applyFont(clazz,fontName);
        }
        catch(Exception e){
            log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }


    /**
     * Mirrors applyB1TextStyleBColor with the B2 size and font name, but with no early return for
     * any type. Every matched branch sets the size, the font background color and then the font.
     */
    public void applyB2Style(Object clazz){
        try {
            String fontName="";
                if(clazz instanceof AnyTextView){
                    AnyTextView textView=(AnyTextView) clazz;
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB2().getSize());
                    applyBackgroundFontColor(clazz);
                    fontName=customTheme.getTypography().getFontStyle().getB2().getFontName();
                }
                else if(clazz instanceof TextView){
                    TextView textView=(TextView) clazz;
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB2().getSize());
                    applyBackgroundFontColor(clazz);
                    fontName=customTheme.getTypography().getFontStyle().getB2().getFontName();
                }
                else if(clazz instanceof AutoCompleteTextView){
                    AutoCompleteTextView autoCompleteTextView=(AutoCompleteTextView) clazz;
                    autoCompleteTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB2().getSize());
                    applyBackgroundFontColor(clazz);
                    fontName=customTheme.getTypography().getFontStyle().getB2().getFontName();
                }
                else if(clazz instanceof SwitchPlus){
                    Switch swtch = (Switch) clazz;
                    swtch.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB2().getSize());
                    applyBackgroundFontColor(clazz);
                    fontName=customTheme.getTypography().getFontStyle().getB2().getFontName();
                }
                else{
                    AnyEditTextView edittext=(AnyEditTextView)clazz;
                    edittext.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getB2().getSize());
                    applyBackgroundFontColor(clazz);
                    fontName=customTheme.getTypography().getFontStyle().getB2().getFontName();
                }
            applyFont(clazz,fontName);
            }
        catch (Exception e)
        {
             log(Constants.KEY_PACKAGE,e.getMessage());
        }

    }

    /**
     * Uses the side-menu size, color and font. The color goes through applySideMenuFontColor,
     * which logs its own failures, so a bad side-menu color does not stop the font from being
     * applied here.
     */
    public void applySideMenuTextStyle(Object clazz){
        try{
            String fontName="";
                if(clazz instanceof AnyTextView){
                    AnyTextView textView=(AnyTextView) clazz;
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getSideMenu().getSize());
                    applySideMenuFontColor(clazz);
                    fontName=customTheme.getTypography().getFontStyle().getSideMenu().getFontName();
                }
                else if(clazz instanceof TextView){
                    TextView textView=(TextView) clazz;
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getSideMenu().getSize());
                    applySideMenuFontColor(clazz);
                    fontName=customTheme.getTypography().getFontStyle().getSideMenu().getFontName();
                }
                else if(clazz instanceof AutoCompleteTextView){
                    AutoCompleteTextView autoCompleteTextView=(AutoCompleteTextView) clazz;
                    autoCompleteTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getSideMenu().getSize());
                    applySideMenuFontColor(clazz);
                    fontName=customTheme.getTypography().getFontStyle().getSideMenu().getFontName();
                }
                else if(clazz instanceof SwitchPlus){
                    Switch swtch = (Switch) clazz;
                    swtch.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getSideMenu().getSize());
                    applySideMenuFontColor(clazz);
                    fontName=customTheme.getTypography().getFontStyle().getSideMenu().getFontName();
                }
                else {
                    AnyEditTextView edittext=(AnyEditTextView)clazz;
                    edittext.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getSideMenu().getSize());
                    applySideMenuFontColor(clazz);
                    fontName=customTheme.getTypography().getFontStyle().getSideMenu().getFontName();
                }

            applyFont(clazz,fontName);
            }
        catch(Exception e){
            log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    /**
     * The size comes from the H2 entry while the font name comes from the topBar entry. The null
     * check guards only the setTextSize line. If typography is null, the next line throws
     * NullPointerException, which is logged, and the font stays unchanged.
     */
    public void applyTopBarStyle(TextView view){
        try{
            String fontName="";
            Typography typography=customTheme.getTypography();
            if(typography!=null&&typography.getFontStyle()!=null)
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, customTheme.getTypography().getFontStyle().getH2().getSize());
            fontName=customTheme.getTypography().getFontStyle().getTopBar().getFontName();

            applyFont(view,fontName);
        }
        catch(Exception e){
            log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    /**
     * There is no try block, so a missing button style or font entry throws out to the caller.
     */
    public void applyButtonStyle(Button view){
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP,customTheme.getTypography().getFontStyle().getButton().getSize());
        String fontName=customTheme.getTypography().getFontStyle().getButton().getFontName();
        applyFont(view,fontName);
    }

    public void applyRaisedButtonStyle(Button view){

    }
    public void applyStraightButtonStyle(Button button){

    }

    /**
     * Runs once, from the constructor. Null fonts and fonts without a file name are skipped. A
     * file name with no "." makes indexOf return -1, so substring throws. The outer catch then
     * ends the whole loop, and every font after it stays out of the cache.
     */
    public void createFonts(){
        try {

            for (Font font : customTheme.getTypography().getFontFamily().getFontList()) {
                if (font != null && font.getFontFileName() != null) {
                    String fileName = font.getFontFileName();
                    // replaceAll takes a regex, but "-" has no special meaning outside a character
                    // class, so each hyphen becomes a space. For example "Montserrat-SemiBold.ttf"
                    // becomes "Montserrat SemiBold.ttf", then "Montserrat SemiBold" after the
                    // extension is cut.
                    fileName = fileName.replaceAll("-", " ");
                    fileName = fileName.substring(0, fileName.indexOf("."));
                    // fontsMap is handed to createFontFromAssets. When the result is null, the
                    // fallback font is tried under its hyphenated name.
                    Typeface typeface = Utilities.createFontFromAssets(context, fileName,fontsMap);
                    if (typeface == null) {
                        typeface = Utilities.createFontFromAssets(context, DEFAULT_FONT,fontsMap);
                    }
                    // The entry is stored under the listed name even when the fallback was used.
                    // applyFont with that name then gets the default typeface. A repeated name
                    // overwrites the earlier entry.
                    typeFaceHashMap.put(fileName, typeface);
                }
            }
        }
        catch(Exception e){log(e);}
    }


    //Background
    public void applyBackgroundColor(View view){
        // Uses the palette's background color. The overload below logs any failure.
        applyBackgroundColor(view,customTheme.getPalette().getBackgroundColor());
    }

    public void applyBackgroundColor(View view, ThemeColor backgroundColor){
        try{
            view.setBackgroundColor(Color.parseColor(backgroundColor.getColorCode()));
        }
        catch(Exception e){
            log(e);
        }

    }

    /**
     * A null color becomes white ("#ffffff"). There is no try, so a malformed non-null code throws
     * IllegalArgumentException out to the caller.
     */
    public void applyBackgroundCustomColor(View view,String color)
    {
        if(color==null)
            color="#ffffff";

        view.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * Takes an already packed ARGB int, so nothing is parsed here. A value such as 0xFF336699 is
     * used as is.
     */
    public void applyBackgroundCustomColor(View view,int color)
    {
        try{
            view.setBackgroundColor(color);
        }
        catch(Exception e){log(Constants.KEY_PACKAGE,e.getMessage());}
    }

    /**
     * Applies the font background color, the text color that the B1, B2 and underline styles rely
     * on. An unmatched type reaches the AnyEditTextView cast, and the failure is logged.
     */
    public void applyBackgroundFontColor(Object clazz){
        try{
            if(clazz instanceof AnyTextView){
                AnyTextView anyTextView=(AnyTextView) clazz;
                anyTextView.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
            }
            else if(clazz instanceof TextView){
                TextView textView=(TextView) clazz;
                textView.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
            }
            else if(clazz instanceof AutoCompleteTextView){
                AutoCompleteTextView autoCompleteTextView=(AutoCompleteTextView) clazz;
                autoCompleteTextView.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
            }
            else if(clazz instanceof Button){
                Button btnview=(Button) clazz;
                btnview.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
            }
            else if(clazz instanceof Switch){
                Switch switchbtn=(Switch) clazz;
                switchbtn.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
            }
            else if(clazz instanceof Switch){
                Switch switchbtn=(Switch) clazz;
                switchbtn.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
            }
            else{
                AnyEditTextView edittext=(AnyEditTextView)clazz;
                edittext.setTextColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
            }
        }
        catch(Exception e){log(Constants.KEY_PACKAGE,e.getMessage());}

    }

    /**
     * The default tints the enabled state with the divider color. The disabled entry always uses
     * the divider color as well, so here both states look the same.
     */
    public void applyBackgroundTintListEditText(Object clazz){
        applyBackgroundTintListEditText(clazz,customTheme.getPalette().getDividerColor());
    }

    /**
     * The states and colors arrays pair up by index, and ColorStateList returns the color of the
     * first spec that matches the view's state. The first two specs cover enabled and not enabled,
     * so an enabled field shows themeColor and a disabled one shows the palette divider color.
     * setBackgroundTintList exists only from API 21, so older devices are left unchanged. Objects
     * of other types are skipped.
     */
    public void applyBackgroundTintListEditText(Object clazz,ThemeColor themeColor){
        try{
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_enabled},
                    new int[]{-android.R.attr.state_enabled},
                    new int[]{-android.R.attr.state_checked},
                    new int[]{android.R.attr.state_pressed}
            };
            int[] colors = new int[]{
                    Color.parseColor(themeColor.getColorCode()),
                    Color.parseColor(customTheme.getPalette().getDividerColor().getColorCode()),
                    Color.GREEN,
                    Color.BLUE
            };
            ColorStateList colorStateList = new ColorStateList(states, colors);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                if(clazz instanceof EditText)
                    ((EditText)clazz).setBackgroundTintList(colorStateList);
                else if(clazz instanceof AutoCompleteTextView)
                    ((AutoCompleteTextView)clazz).setBackgroundTintList(colorStateList);
                else if(clazz instanceof AnyTextView)
                    ((AnyTextView)clazz).setBackgroundTintList(colorStateList);
            }
        }
        catch(Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    /**
     * A null name does nothing. The name must match a typeFaceHashMap key, i.e. the spaced form
     * without the extension. A name that is not cached yields a null typeface, which is then
     * passed to the setter. The first instanceof test that matches chooses the setter; the Switch
     * branch uses setSwitchTypeface.
     */
    public void applyFont(Object clazz,String fontName){
        if(fontName!=null) {
            try {
                if (clazz instanceof AnyTextView) {
                    AnyTextView anyTextView = (AnyTextView) clazz;
                    anyTextView.setTypeface(typeFaceHashMap.get(fontName));
                } else if (clazz instanceof TextView) {
                    TextView view = (TextView) clazz;
                    view.setTypeface(typeFaceHashMap.get(fontName));
                } else if (clazz instanceof Switch) {
                    Switch btnview = (Switch) clazz;
                    btnview.setSwitchTypeface(typeFaceHashMap.get(fontName));
                } else if (clazz instanceof AutoCompleteTextView) {
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) clazz;
                    autoCompleteTextView.setTypeface(typeFaceHashMap.get(fontName));
                }

                else if (clazz instanceof Button) {
                    Button btnview = (Button) clazz;
                    btnview.setTypeface(typeFaceHashMap.get(fontName));
                } else if (clazz instanceof EditText)
                    ((EditText) clazz).setTypeface(typeFaceHashMap.get(fontName));
                else {
                    AnyEditTextView edittext = (AnyEditTextView) clazz;
                    edittext.setTypeface(typeFaceHashMap.get(fontName));
                }
            } catch (Exception e) {
                log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }
    }

    /**
     * setBackground was added in API 16, so older releases fall back to setBackgroundDrawable. A
     * null view is ignored.
     */
    public void setBackgroundDrawable(TextView textView, Drawable drawable){
        if(textView!=null){
            try{
                if(Build.VERSION.SDK_INT<16){
                    textView.setBackgroundDrawable(drawable);
                }
                else{
                    textView.setBackground(drawable);
                }
            }
            catch(Exception e){
                Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
            }
        }
    }

    @TargetApi(21)
    public void applyEditTextBackground(Object clazz){
        try {
            Drawable drawable = Utilities.getDrawableForViews(context,R.drawable.ic_under_line_field);
            if(clazz instanceof EditText)
                ((EditText)clazz).setBackground(getColoredDrawable(drawable,customTheme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
            else
                ((TextView)clazz).setBackground(getColoredDrawable(drawable,customTheme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()));
        }
        catch (Exception e)
        {
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }

    }

    /**
     * Style Groups
     */
    //Primary font color

    public void applyGroupPrimaryFontColor(ArrayList<Object> clazz){
        // A null or empty list does nothing. applyPrimaryFontColor does not catch its own
        // exceptions, so the first item that fails ends the loop here, and the items after it keep
        // their old color.
        try {
            if (clazz != null && !clazz.isEmpty()) {
                for (Object object : clazz) {
                    applyPrimaryFontColor(object);
                }
            }
        } catch (Exception e) {
            log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    //SecondaryFont Color
    public void applyGroupSecondaryFontColor(ArrayList<Object> clazz){
        // applySecondaryFontColor catches its own failures, so one bad item is logged and the loop
        // moves on to the rest. The outer try only matters if the list itself misbehaves.
        try {
            if (clazz != null && !clazz.isEmpty()) {
                for (Object object : clazz) {
                    applySecondaryFontColor(object);
                }
            }
        } catch (Exception e) {
            log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    //Accent Font Color
    public void applyGroupAccentColorc(ArrayList<Object> clazz){
        // Each item goes through applyAccentFontColor, which logs its own failures, so the loop
        // goes on past a bad item.
        try {
            if (clazz != null && !clazz.isEmpty()) {
                for (Object object : clazz) {
                    applyAccentFontColor(object);
                }
            }
        } catch (Exception e) {
            log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }
    //H2Sry Text Style
    public void applyGroupH2TextStyle(ArrayList<Object> clazz){
        // applyH2TextStyle logs its own failures, so one bad item does not stop the rest of the
        // list.
        try {
            if (clazz != null && !clazz.isEmpty()) {
                for (Object object : clazz) {
                    applyH2TextStyle(object);
                }
            }
        } catch (Exception e) {
            log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    //B1 Text Style
    public void applyGroupB1TextStyle(ArrayList<Object> clazz){
        // Runs applyB1TextStyle on each item, so items get the B1 size, the font background color
        // and the B1 font. Buttons get only the size.
        try {
            if (clazz != null && !clazz.isEmpty()) {
                for (Object object : clazz) {
                    applyB1TextStyle(object);
                }
            }
        } catch (Exception e) {
            log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    //Bold Style
    public void applyGroupBoldStyle(ArrayList<Object> clazz){
        // There is no try here, but applyBoldStyle catches per item, so one failure does not end
        // the loop.
        if (clazz != null && !clazz.isEmpty()) {
            for (Object object : clazz) {
                applyBoldStyle(object);
            }
        }
    }

    //H2Sry View
    public void applyGroupH2View(ArrayList<ViewGroup> clazz){
        // applyH2ViewStyle has no try, so a malformed primary color throws on the first group.
        // That exception is caught here, and the remaining groups are skipped.
        try {
            if (clazz != null && !clazz.isEmpty()) {
                for (ViewGroup object : clazz) {
                    applyH2ViewStyle(object);
                }
            }
        } catch (Exception e) {
            log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Applies R.style.boldText as the text appearance. Before API 23 only the form that takes a
     * Context exists, which is why each branch splits on the SDK. Objects that match none of the
     * types are ignored.
     */
    public void applyBoldStyle(Object clazz){
        try{
            if(clazz instanceof AnyTextView){
                if(Build.VERSION.SDK_INT<23)
                    ((AnyTextView)clazz).setTextAppearance(context, R.style.boldText);
                else
                    ((AnyTextView)clazz).setTextAppearance(R.style.boldText);
            }
            else if(clazz instanceof TextView){
                if(Build.VERSION.SDK_INT<23)
                    ((TextView)clazz).setTextAppearance(context, R.style.boldText);
                else
                    ((TextView)clazz).setTextAppearance(R.style.boldText);
            }
            else if(clazz instanceof AnyEditTextView){
                if(Build.VERSION.SDK_INT>=23){
                    ((AnyEditTextView)clazz).setTextAppearance(R.style.boldText);
                }
                else{
                    ((AnyEditTextView)clazz).setTextAppearance(context,R.style.boldText);
                }
            }
            else if(clazz instanceof Button){
                if(Build.VERSION.SDK_INT>=23){
                    ((Button)clazz).setTextAppearance(R.style.boldText);
                }
                else{
                    ((Button)clazz).setTextAppearance(context,R.style.boldText);
                }
            }
        }
        catch(Exception e){
            log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    /**
     * First fills the background transparent ("#00000000", alpha 0), then draws a 3-pixel stroke
     * in the font background color. For a GradientDrawable this gives an outlined box. For a
     * ShapeDrawable or ColorDrawable both calls set the fill, so the second wins and the shape is
     * filled solid. A null background matches no instanceof test and is left alone.
     */
    public void createBorderShape(TextView textView){
        setShapeBackgroundColor(textView.getBackground(),"#00000000");
        setShapeBackgroundColorEditText(textView.getBackground(),customTheme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
    }

    /**
     * Picks white when the app-wide theme's type is 1 and black otherwise. It reads
     * BaseApplication.theme rather than the stored theme. The same drawable is changed and
     * returned.
     */
    public Drawable getColoredDrawable(Drawable drawable){
        String hexCode=BaseApplication.theme.getThemeType()==1?"#ffffff":"#000000";
        int color=Color.parseColor(hexCode);
        // The masks are applied to the int and divided with integer division before the float
        // conversion. For "#ffffff", 0xFF0000 is 16711680, and 16711680/65535 gives 255. 0xFF00 is
        // 65280, and 65280/255 gives 256. b is 255. A color matrix clamps each channel to 0..255,
        // so the result is white. For "#000000" all three are 0.
        float r = (color & 0xFF0000)/65535;
        float g = (color & 0xFF00)/255;
        float b = ((color >> 0)&0xFF);

        // Each output channel is its row dotted with the pixel's RGBA plus the last column. With
        // every RGB coefficient zero, red, green and blue become the constants r, g and b, while
        // the alpha row copies the pixel's alpha. The drawable keeps its shape and takes a single
        // flat color.
        float[] colorTransform =
                {
                        0, 0, 0, 0, r,
                        0, 0, 0, 0, g,
                        0, 0, 0, 0, b,
                        0, 0, 0, 1f, 0};

        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorTransform);
        drawable.setColorFilter(colorFilter);
        return drawable;
    }

    /**
     * Theme type 1 gives white and any other type black. ImageView.setColorFilter with an int uses
     * SRC_ATOP, so the icon's alpha keeps its shape.
     */
    public void applyIconsColorFilter(ImageView edtDriverName){
        String hexCode=BaseApplication.theme.getThemeType()==1?"#ffffff":"#000000";
        try {
            edtDriverName.setColorFilter(Color.parseColor(hexCode));
        }
        catch(Exception e){
            log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }


    /**
     * A null ThemeColor throws NullPointerException on getColorCode, which is caught and logged
     * here.
     */
    public void applyIconsColorFilterCustomColor(ImageView imageView,ThemeColor color){
        try {
            applyIconsColorFilterCustomColor(imageView,color.getColorCode());
        }
        catch(Exception e){
            log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    public void applyIconsColorFilterCustomColor(ImageView imageView,String hexCode){
        try {
            imageView.setColorFilter(Color.parseColor(hexCode));
        }
        catch(Exception e){
            log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    /**
     * The reverse of applyIconsColorFilter: theme type 1 gives black and any other type white.
     */
    public void applyIconsColorFilterReverse(ImageView edtDriverName){
        String hexCode=BaseApplication.theme.getThemeType()==1?"#000000":"#ffffff";
        applyIconsColorFilter(edtDriverName,hexCode);
    }

    public void applyIconsColorFilter(ImageView edtDriverName,String hexCode){
        try {
            edtDriverName.setColorFilter(Color.parseColor(hexCode));
        }
        catch(Exception e){
            log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    /**
     * Reads the disable color from the app-wide BaseApplication.theme, not from the theme passed
     * to the constructor.
     */
    public void applyIconsColorFilterDisabled(ImageView edtDriverName){
        try {
            String hexCode=BaseApplication.theme.getTypography().getFontColor().getFontDisableColor().getColorCode();
            edtDriverName.setColorFilter(Color.parseColor(hexCode));
        }
        catch(Exception e){
            log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }



    /**
     * Same constant-color matrix as getColoredDrawable, with the typography's disable color. There
     * is no try, so a malformed disable color throws IllegalArgumentException out to the caller.
     */
    public Drawable getColoredDrawableDisabled(Drawable drawable){
        int color=Color.parseColor(customTheme.getTypography().getFontColor().getFontDisableColor().getColorCode());
        float r = (color & 0xFF0000)/65535;
        float g = (color & 0xFF00)/255;
        float b = ((color >> 0)&0xFF);

        float[] colorTransform =
                {
                        0, 0, 0, 0, r,
                        0, 0, 0, 0, g,
                        0, 0, 0, 0, b,
                        0, 0, 0, 1f, 0};

        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorTransform);
        drawable.setColorFilter(colorFilter);
        return drawable;
    }

    /**
     * Same matrix, fed from the given code. A malformed code throws out to the caller.
     * applyEditTextBackground, the caller here, catches it.
     */
    public Drawable getColoredDrawable(Drawable drawable,String colorc){
        int color=Color.parseColor(colorc);
        float r = (color & 0xFF0000)/65535;
        float g = (color & 0xFF00)/255;
        float b = ((color >> 0)&0xFF);

        float[] colorTransform =
                {
                        0, 0, 0, 0, r,
                        0, 0, 0, 0, g,
                        0, 0, 0, 0, b,
                        0, 0, 0, 1f, 0};

        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorTransform);
        drawable.setColorFilter(colorFilter);
        return drawable;
    }

    /**
     * Paints with the tee sheet theme's separator color. There is no try, so a null part of the
     * tee sheet theme or a bad code reaches the caller.
     */
    public void applyDefaultTeeSheetColor(View view)
    {
        view.setBackgroundColor(Color.parseColor(customTheme.getTeeSheetTheme().getTeesSeparator().getColorCode()));
    }

    /**
     * Both this and applyH2ViewStyle paint the group with the palette's primary color. Neither has
     * a try block.
     */
    public void applyH1ViewStyle(ViewGroup view)
    {
        view.setBackgroundColor(Color.parseColor(customTheme.getPalette().getPrimaryColor().getColorCode()));
    }

    public void applyH2ViewStyle(ViewGroup view)
    {
        view.setBackgroundColor(Color.parseColor(customTheme.getPalette().getPrimaryColor().getColorCode()));
    }

    /**
     * Each font is registered under both spellings, so names derived in createFonts (spaced) and
     * DEFAULT_FONT (hyphenated) both resolve to the same resource. A few keys differ from their
     * resource names, e.g. "Montserrat-Hairline" maps to montserrat_thin and a bare "Garamond"
     * maps to garamond_regular.
     */
    private void initMap(){
       try {
           fontsMap.put("Chalkboard Bold",R.font.chalkboard_bold);
           fontsMap.put("Chalkboard-Bold",R.font.chalkboard_bold);
           fontsMap.put("Chalkboard",R.font.chalkboard);
           fontsMap.put("Garamond-Bold",R.font.garamond_bold);
           fontsMap.put("Garamond Bold",R.font.garamond_bold);
           fontsMap.put("Garamond-BoldItalic",R.font.garamond_bolditalic);
           fontsMap.put("Garamond BoldItalic",R.font.garamond_bolditalic);
           fontsMap.put("Garamond-Italic",R.font.garamond_italic);
           fontsMap.put("Garamond Italic",R.font.garamond_italic);
           fontsMap.put("Garamond-Light",R.font.garamond_light);
           fontsMap.put("Garamond Light",R.font.garamond_light);
           fontsMap.put("Garamond-LightItalic",R.font.garamond_lightitalic);
           fontsMap.put("Garamond LightItalic",R.font.garamond_lightitalic);
           fontsMap.put("Garamond",R.font.garamond_regular);
           fontsMap.put("Montserrat-Black",R.font.montserrat_black);
           fontsMap.put("Montserrat Black",R.font.montserrat_black);
           fontsMap.put("Montserrat-Bold",R.font.montserrat_bold);
           fontsMap.put("Montserrat Bold",R.font.montserrat_bold);
           fontsMap.put("Montserrat-ExtraBold",R.font.montserrat_extrabold);
           fontsMap.put("Montserrat ExtraBold",R.font.montserrat_extrabold);
           fontsMap.put("Montserrat-Hairline",R.font.montserrat_thin);
           fontsMap.put("Montserrat Hairline",R.font.montserrat_thin);
           fontsMap.put("Montserrat-Light",R.font.montserrat_light);
           fontsMap.put("Montserrat Light",R.font.montserrat_light);
           fontsMap.put("Montserrat-Regular",R.font.montserrat_regular);
           fontsMap.put("Montserrat Regular",R.font.montserrat_regular);
           fontsMap.put("Montserrat-SemiBold",R.font.montserrat_semibold);
           fontsMap.put("Montserrat SemiBold",R.font.montserrat_semibold);
           fontsMap.put("Montserrat-UltraLight",R.font.montserrat_extralight);
           fontsMap.put("Montserrat UltraLight",R.font.montserrat_extralight);
           fontsMap.put("OpenSans-Bold",R.font.opensans_bold);
           fontsMap.put("OpenSans Bold",R.font.opensans_bold);
           fontsMap.put("OpenSans-BoldItalic",R.font.opensans_bolditalic);
           fontsMap.put("OpenSans BoldItalic",R.font.opensans_bolditalic);
           fontsMap.put("OpenSans-ExtraBold",R.font.opensans_extrabold);
           fontsMap.put("OpenSans ExtraBold",R.font.opensans_extrabold);
           fontsMap.put("OpenSans-ExtraBoldItalic",R.font.opensans_extrabolditalic);
           fontsMap.put("OpenSans ExtraBoldItalic",R.font.opensans_extrabolditalic);
           fontsMap.put("OpenSans-Italic",R.font.opensans_italic);
           fontsMap.put("OpenSans Italic",R.font.opensans_italic);
           fontsMap.put("OpenSans-Light",R.font.opensans_light);
           fontsMap.put("OpenSans Light",R.font.opensans_light);
           fontsMap.put("OpenSans-LightItalic",R.font.opensans_lightitalic);
           fontsMap.put("OpenSans LightItalic",R.font.opensans_lightitalic);
           fontsMap.put("OpenSans-Regular",R.font.opensans_regular);
           fontsMap.put("OpenSans Regular",R.font.opensans_regular);
           fontsMap.put("OpenSans-SemiBold",R.font.opensans_semibold);
           fontsMap.put("OpenSans SemiBold",R.font.opensans_semibold);
           fontsMap.put("OpenSans-SemiBoldItalic",R.font.opensans_semibolditalic);
           fontsMap.put("OpenSans SemiBoldItalic",R.font.opensans_semibolditalic);
           fontsMap.put("OldStyle-Italic",R.font.old_style_italic);
           fontsMap.put("OldStyle Italic",R.font.old_style_italic);
           fontsMap.put("OldStyle-Normal",R.font.old_style_regular);
           fontsMap.put("OldStyle Normal",R.font.old_style_regular);
           fontsMap.put("OldStyle-SmallCaps",R.font.old_style_small_cap);
           fontsMap.put("OldStyle SmallCaps",R.font.old_style_small_cap);
       }
       catch(Exception e){
           Utilities.log(e);
       }
    }

    /**
     * Returns a wrapped drawable carrying the tint list, and the caller must set it on the view.
     * On any exception it logs and returns null, so callers need to handle null.
     */
    public Drawable change9PatchBackground(Drawable backgound, ColorStateList colorStateList){
        try {
            Drawable wrappedDrawable = DrawableCompat.wrap(backgound);
            DrawableCompat.setTintList(wrappedDrawable, colorStateList);
            return wrappedDrawable;
        }
        catch (Exception e)
        {
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
            return null;
        }

    }

    /**
     * Returns null when the name is not a cache key. It can also return null for a cached name
     * whose typeface and fallback both failed to build.
     */
    public Typeface getFont(String fontName)
    {
        if(typeFaceHashMap!=null){
            if(typeFaceHashMap.containsKey(fontName))
            {
                return typeFaceHashMap.get(fontName);
            }
        }
        return null;
    }

    public void setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    /**
     * Scans NumberPicker's declared fields for one named "mSelectionDivider" and replaces it with
     * a ColorDrawable in the divider color. If no field has that name, nothing changes. Exceptions
     * from the set call are logged inside, and the loop stops after the first match either way.
     */
    public void applyNumberPickerDividerColor(NumberPicker picker){
        try {
            java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (java.lang.reflect.Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        pf.set(picker, new ColorDrawable(Color.parseColor(customTheme.getPalette().getDividerColor().getColorCode())));
                    } catch (IllegalArgumentException e) {
                        Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
                    } catch (Resources.NotFoundException e) {
                        Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
                    } catch (IllegalAccessException e) {
                        Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
                    }
                    break;
                }
            }

        }
        catch (Exception e)
        {
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    /**
     * A number picker simply gets the palette background color.
     */
    public void applyNumberPickerBackground(View view){
        applyBackgroundColor(view);
    }

    /**
     * ListView.setDivider takes its height from the drawable's intrinsic height, which a plain
     * ColorDrawable does not supply. So the height is set to 1 pixel afterwards, and the order of
     * these two calls matters.
     */
    public void applyListDividerColor(ListView view){
        try {
            ColorDrawable divider = new ColorDrawable(Color.parseColor(customTheme.getPalette().getDividerColor().getColorCode()));
            view.setDivider(divider);
            view.setDividerHeight(1);
        }
        catch (Exception e)
        {
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    /**
     * Delegates to setBackgroundColor, which has no try, so a malformed code reaches the caller.
     */
    public void applyTeeTimeLeftTimeTheme(LinearLayout layout,String colorCode){
        setBackgroundColor(layout,colorCode);
    }

    /**
     * The H2 style sets size, color and font, then setTextAppearance applies boldText. The primary
     * color is applied again last, so it ends up on the view even if the boldText style carries a
     * color of its own.
     */
    public void applyPrimaryFontWithBold(Object clazz){
        try {
            applyH2TextStyle(clazz);
            applyBoldStyle(clazz);
            applyPrimaryFontColor(clazz);
        }
        catch (Exception e)
        {
            log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Below Lollipop the indeterminate drawable is wrapped, tinted, and the unwrapped drawable is
     * set back. From Lollipop on, a SRC_IN color filter keeps the drawable's alpha and replaces
     * its color. A malformed code throws out to the caller.
     */
    public void setProgressbarColor(Context context, ProgressBar progressBar, String colorCode)
    {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            Drawable progressDrawable = DrawableCompat.wrap((progressBar).getIndeterminateDrawable());
            DrawableCompat.setTint(progressDrawable,Color.parseColor(colorCode));
            progressBar.setIndeterminateDrawable(DrawableCompat.unwrap(progressDrawable));
        }
        else {
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(colorCode) , PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * colorNo is a packed ARGB int, not a resource id. Only EditTexts are handled, and any other
     * object is ignored. A null background throws, and with no try here the exception reaches the
     * caller.
     */
    public void setTintColorBackground(int colorNo,Object clazz)
    {
        if(clazz instanceof EditText)
        {
            EditText editText=(EditText)clazz;
            Drawable drawable=(editText).getBackground();
            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(wrappedDrawable, colorNo);
            editText.setBackgroundDrawable(wrappedDrawable);
        }
    }

    /**
     * generic common methods
     */

    public void setButtonBackground(View view, String selectedcolorCode,  String selectedCircleBKColorCode,String clickableCircleBKColorCode){
      // selectedcolorCode colors the pressed and focused look, clickableCircleBKColorCode the
      // disabled look, and selectedCircleBKColorCode the default look. Each color is set in its
      // own try, so one malformed code leaves only that drawable with its resource color while the
      // rest of the state list is still built.
      try{
          Drawable selected = Utilities.getDrawableForViews(context,R.drawable.shape_selected_button);
          StateListDrawable states = new StateListDrawable();
          try{
              if(selected instanceof ShapeDrawable)
                  ((ShapeDrawable)selected).getPaint().setColor(Color.parseColor(selectedcolorCode));
              else if(selected instanceof GradientDrawable)
                  ((GradientDrawable)selected).setColor(Color.parseColor(selectedcolorCode));
              else if(selected instanceof ColorDrawable)
                  ((ColorDrawable)selected).setColor(Color.parseColor(selectedcolorCode));
          }
          catch(Exception e){
              Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
          }

          // StateListDrawable uses the first state set that matches in the order added. Pressed
          // and focused are checked before the disabled state, and the empty set added last is the
          // catch-all.
          states.addState(new int[] {android.R.attr.state_pressed},
                  selected);

          states.addState(new int[] { android.R.attr.state_focused },
                  selected);

          Drawable disabled = Utilities.getDrawableForViews(context,R.drawable.shape_disabled_button);
          try{
              if(disabled instanceof ShapeDrawable)
                  ((ShapeDrawable)disabled).getPaint().setColor(Color.parseColor(clickableCircleBKColorCode));
              else if(disabled instanceof GradientDrawable)
                  ((GradientDrawable)disabled).setColor(Color.parseColor(clickableCircleBKColorCode));
              else if(disabled instanceof ColorDrawable)
                  ((ColorDrawable)disabled).setColor(Color.parseColor(clickableCircleBKColorCode));
          }
          catch(Exception e){
              Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
          }

          states.addState(new int[] { -android.R.attr.state_enabled},
                  disabled);

          Drawable normal = Utilities.getDrawableForViews(context,R.drawable.shape_normal_button);

          try{
              if(normal instanceof ShapeDrawable)
                  ((ShapeDrawable)normal).getPaint().setColor(Color.parseColor(selectedCircleBKColorCode));
              else if(normal instanceof GradientDrawable)
                  ((GradientDrawable)normal).setColor(Color.parseColor(selectedCircleBKColorCode));
              else if(normal instanceof ColorDrawable)
                  ((ColorDrawable)normal).setColor(Color.parseColor(selectedCircleBKColorCode));
          }
          catch(Exception e){
              Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
          }

          // An empty state set matches every state, so it must be added last; added earlier, it
          // would hide the states after it.
          states.addState(new int[]{},
                  normal);

          view.setBackground(states);
      }
      catch (Exception e)
      {
          Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
      }
    }

    /**
     * Pressed and focused use the secondary color, the default look the accent color, and the
     * disabled look the font disable color.
     */
    public void setButtonBackground(Button button){
        setButtonBackground(button,customTheme.getPalette().getSecondaryColor(),customTheme.getPalette().getAccentColor(),customTheme.getTypography().getFontColor().getFontDisableColor());
    }

    /**
     * Same state order and mapping as the String overload. A null ThemeColor throws
     * NullPointerException inside that drawable's own try, so it is logged and only that drawable
     * keeps its resource color.
     */
    public void setButtonBackground(View view, ThemeColor selectedcolorCode, ThemeColor selectedCircleBKColorCode,ThemeColor clickableCircleBKColorCode){
        try{
            Drawable selected = Utilities.getDrawableForViews(context,R.drawable.shape_selected_button);
            StateListDrawable states = new StateListDrawable();
            try{
                if(selected instanceof ShapeDrawable)
                    ((ShapeDrawable)selected).getPaint().setColor(Color.parseColor(selectedcolorCode.getColorCode()));
                else if(selected instanceof GradientDrawable)
                    ((GradientDrawable)selected).setColor(Color.parseColor(selectedcolorCode.getColorCode()));
                else if(selected instanceof ColorDrawable)
                    ((ColorDrawable)selected).setColor(Color.parseColor(selectedcolorCode.getColorCode()));
            }
            catch(Exception e){
                Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
            }

            states.addState(new int[] {android.R.attr.state_pressed},
                    selected);

            states.addState(new int[] { android.R.attr.state_focused },
                    selected);

            Drawable disabled = Utilities.getDrawableForViews(context,R.drawable.shape_disabled_button);
            try{
                if(disabled instanceof ShapeDrawable)
                    ((ShapeDrawable)disabled).getPaint().setColor(Color.parseColor(clickableCircleBKColorCode.getColorCode()));
                else if(disabled instanceof GradientDrawable)
                    ((GradientDrawable)disabled).setColor(Color.parseColor(clickableCircleBKColorCode.getColorCode()));
                else if(disabled instanceof ColorDrawable)
                    ((ColorDrawable)disabled).setColor(Color.parseColor(clickableCircleBKColorCode.getColorCode()));
            }
            catch(Exception e){
                Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
            }

            states.addState(new int[] { -android.R.attr.state_enabled},
                    disabled);

            Drawable normal = Utilities.getDrawableForViews(context,R.drawable.shape_normal_button);

            try{
                if(normal instanceof ShapeDrawable)
                    ((ShapeDrawable)normal).getPaint().setColor(Color.parseColor(selectedCircleBKColorCode.getColorCode()));
                else if(normal instanceof GradientDrawable)
                    ((GradientDrawable)normal).setColor(Color.parseColor(selectedCircleBKColorCode.getColorCode()));
                else if(normal instanceof ColorDrawable)
                    ((ColorDrawable)normal).setColor(Color.parseColor(selectedCircleBKColorCode.getColorCode()));
            }
            catch(Exception e){
                Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
            }

            states.addState(new int[]{},
                    normal);

            view.setBackground(states);
        }
        catch (Exception e)
        {
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    /**
     * A null object returns at once. SRC_ATOP draws the color over the existing background only
     * where it is opaque, keeping its shape. A view with no background throws
     * NullPointerException, which is logged.
     */
    public void setEditFieldBackgroundColor(Object clazz,String colorCode){
        if(clazz==null)return;
        try{
            if(clazz instanceof EditText) {
                final Drawable drawable = ((EditText) clazz).getBackground();
                drawable.setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_ATOP);
            }
            else if(clazz instanceof AutoCompleteTextView) {
                final Drawable drawable = ((AutoCompleteTextView) clazz).getBackground();
                drawable.setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_ATOP);
            }

            else if(clazz instanceof TextView){
                final Drawable drawable = ((TextView) clazz).getBackground();
                drawable.setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_ATOP);
            }
        }
        catch(Exception e)
        {
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }


    /**
     * Sets the fill color for the three drawable types it knows. Any other drawable type, or null,
     * is left unchanged without an error.
     */
    public void setShapeBackgroundColor(Drawable drawable,String hexColor){
        try{
            if(drawable instanceof ShapeDrawable)
                ((ShapeDrawable)drawable).getPaint().setColor(Color.parseColor(hexColor));
            else if(drawable instanceof GradientDrawable)
                ((GradientDrawable)drawable).setColor(Color.parseColor(hexColor));
            else if(drawable instanceof ColorDrawable)
                ((ColorDrawable)drawable).setColor(Color.parseColor(hexColor));
        }
        catch(Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }


    /**
     * Uses the palette's accent color as the fill.
     */
    public void setShapeBackgroundColor(Drawable drawable){
        setShapeBackgroundColor(drawable,customTheme.getPalette().getAccentColor().getColorCode());
    }

    /**
     * Unlike setShapeBackgroundColor, a GradientDrawable gets a 3-pixel border in the color
     * instead of a fill. The other two types still get a fill.
     */
    public void setShapeBackgroundColorEditText(Drawable drawable,String hexColor){
        try{
            if(drawable instanceof ShapeDrawable)
                ((ShapeDrawable)drawable).getPaint().setColor(Color.parseColor(hexColor));
            else if(drawable instanceof GradientDrawable)
                ((GradientDrawable)drawable).setStroke(3,Color.parseColor(hexColor));
            else if(drawable instanceof ColorDrawable)
                ((ColorDrawable)drawable).setColor(Color.parseColor(hexColor));
        }
        catch(Exception e)
        {
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    /**
     * Same as setShapeBackgroundColorEditText, but with a 2-pixel stroke on GradientDrawables.
     */
    public void setShapeBackgroundColorEditTextSmallStroke(Drawable drawable,String hexColor){
        try{
            if(drawable instanceof ShapeDrawable)
                ((ShapeDrawable)drawable).getPaint().setColor(Color.parseColor(hexColor));
            else if(drawable instanceof GradientDrawable)
                ((GradientDrawable)drawable).setStroke(2,Color.parseColor(hexColor));
            else if(drawable instanceof ColorDrawable)
                ((ColorDrawable)drawable).setColor(Color.parseColor(hexColor));
        }
        catch(Exception e)
        {
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    /**
     * There is no try, so a malformed code throws IllegalArgumentException to the caller.
     */
    public void setBackgroundColor(View view , String colorCode){
        view.setBackgroundColor(Color.parseColor(colorCode));
    }

    /**
     * Builds the same three-state list as setButtonBackground, from the textview shapes. The
     * secondary color is used for pressed and focused, the font disable color for disabled, and
     * the accent color for the default look.
     */
    public void setCircledViewClickableBackground(Object clazz){
        try{
            Drawable selected = Utilities.getDrawableForViews(context,R.drawable.shape_selected_textview);
            StateListDrawable states = new StateListDrawable();
            try{
                if(selected instanceof ShapeDrawable)
                    ((ShapeDrawable)selected).getPaint().setColor(Color.parseColor(customTheme.getPalette().getSecondaryColor().getColorCode()));
                else if(selected instanceof GradientDrawable)
                    ((GradientDrawable)selected).setColor(Color.parseColor(customTheme.getPalette().getSecondaryColor().getColorCode()));
                else if(selected instanceof ColorDrawable)
                    ((ColorDrawable)selected).setColor(Color.parseColor(customTheme.getPalette().getSecondaryColor().getColorCode()));
            }
            catch(Exception e){
                Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
            }

            states.addState(new int[] {android.R.attr.state_pressed},
                    selected);

            states.addState(new int[] { android.R.attr.state_focused },
                    selected);

            Drawable disabled = Utilities.getDrawableForViews(context,R.drawable.shape_disabled_textview);
            try{
                if(disabled instanceof ShapeDrawable)
                    ((ShapeDrawable)disabled).getPaint().setColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontDisableColor().getColorCode()));
                else if(disabled instanceof GradientDrawable)
                    ((GradientDrawable)disabled).setColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontDisableColor().getColorCode()));
                else if(disabled instanceof ColorDrawable)
                    ((ColorDrawable)disabled).setColor(Color.parseColor(customTheme.getTypography().getFontColor().getFontDisableColor().getColorCode()));
            }
            catch(Exception e){
                Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
            }

            states.addState(new int[] { -android.R.attr.state_enabled},
                    disabled);

            Drawable normal = Utilities.getDrawableForViews(context,R.drawable.shape_normal_textview);

            try{
                if(normal instanceof ShapeDrawable)
                    ((ShapeDrawable)normal).getPaint().setColor(Color.parseColor(customTheme.getPalette().getAccentColor().getColorCode()));
                else if(normal instanceof GradientDrawable)
                    ((GradientDrawable)normal).setColor(Color.parseColor(customTheme.getPalette().getAccentColor().getColorCode()));
                else if(normal instanceof ColorDrawable)
                    ((ColorDrawable)normal).setColor(Color.parseColor(customTheme.getPalette().getAccentColor().getColorCode()));
            }
            catch(Exception e){
                Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
            }

            states.addState(new int[]{},
                    normal);
            // Non-TextView objects are cast to Button. A failed cast throws ClassCastException,
            // which the outer catch logs, and no background is set.
            if(clazz instanceof TextView)
            ((TextView)clazz).setBackground(states);
            else
                ((Button)clazz).setBackground(states);
        }
        catch (Exception e)
        {
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }

    /**
     * Uses reflection to write a resource id into TextView's private "mCursorDrawableRes" field.
     * Lollipop and later get the grey color resource, and earlier releases the accent one. Any
     * failure, such as the field being absent or the object not being a TextView, is swallowed
     * without logging.
     */
    public void applyCursorColorTextFields(Object clazz){
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.setInt(clazz, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? R.color.colorBackgroundGrey : R.color.colorAccent);
        }
        catch (Exception e)
        {
        }
    }


}
