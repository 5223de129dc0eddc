package overallPOS.modules.share.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Fixed-width fields: each value comes back exactly width characters long and right-aligned,
 * numbers zero-filled and text and dates padded with spaces. A longer value keeps its first width
 * characters.
 */
public class DigitInput {

    public static String inputString(int width, String value) {
        return fit(String.format("%" + width + "s", value == null ? "" : value), width);
    }

    public static String inputDecimal(int width, double value) {
        return fit(String.format(Locale.ROOT, "%0" + width + ".2f", value), width);
    }

    public static String inputReal(int width, int value) {
        return fit(String.format(Locale.ROOT, "%0" + width + "d", value), width);
    }

    public static String inputDate(int width, Date value, String pattern) {
        return inputString(width, value == null ? "" : new SimpleDateFormat(pattern).format(value));
    }

    private static String fit(String s, int width) {
        return s.length() > width ? s.substring(0, width) : s;
    }
}
