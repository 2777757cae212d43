/*
 * Stand-in for the HorizontalCalendar library's ConfigBuilder (not served by the registry): the date
 * formats and colours of the day cells.
 */
package devs.mulham.horizontalcalendar;

import android.graphics.Color;

public class ConfigBuilder {

    private final HorizontalCalendar.Builder builder;
    String formatTopText = "EEE";
    String formatMiddleText = "dd";
    String formatBottomText = "MMM";
    boolean showTopText = true;
    boolean showBottomText = true;
    int textColorNormal = Color.DKGRAY;
    int textColorSelected = Color.WHITE;
    int selectorColor = Color.parseColor("#1e3049");

    ConfigBuilder(HorizontalCalendar.Builder builder) {
        this.builder = builder;
    }

    public ConfigBuilder formatTopText(String format) {
        formatTopText = format;
        return this;
    }

    public ConfigBuilder formatMiddleText(String format) {
        formatMiddleText = format;
        return this;
    }

    public ConfigBuilder formatBottomText(String format) {
        formatBottomText = format;
        return this;
    }

    public ConfigBuilder showTopText(boolean show) {
        showTopText = show;
        return this;
    }

    public ConfigBuilder showBottomText(boolean show) {
        showBottomText = show;
        return this;
    }

    public ConfigBuilder textColor(int normal, int selected) {
        textColorNormal = normal;
        textColorSelected = selected;
        return this;
    }

    /**
     * Colour of the selected cell's background; 0 leaves it as the selected text colour's opposite.
     */
    public ConfigBuilder selectorColor(int color) {
        selectorColor = color;
        return this;
    }

    public ConfigBuilder colorTextTop(int normal, int selected) {
        // Both colours are ignored: top text uses the colours set by textColor, where the library
        // gives top text its own colours.
        return this;
    }

    public HorizontalCalendar.Builder end() {
        return builder;
    }
}
