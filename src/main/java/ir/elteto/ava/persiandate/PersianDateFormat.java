/*
 * Turns a PersianDate into text by walking the pattern one character at a time and appending a
 * field for each recognised letter. Year, month and day come from the date's Jalali getters, while
 * hour and minute come from a Calendar set to the same instant in the default time zone. Numbers
 * are formatted with Locale.US, so the digits stay ASCII whatever the device locale.
 */
package ir.elteto.ava.persiandate;

import java.util.Calendar;
import java.util.Locale;

/**
 * Formats a Jalali date. Pattern letters follow PHP date(): Y year, m/d zero-padded month/day,
 * j day, F month name, H 24-hour hour, i minutes. Any other character is copied as is.
 */
public class PersianDateFormat {

    /**
     * Indexed by Jalali month minus one, so month 1 maps to index 0.
     */
    public static final String[] MONTH_NAMES = {
            "\u0641\u0631\u0648\u0631\u062f\u06cc\u0646",
            "\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a",
            "\u062e\u0631\u062f\u0627\u062f",
            "\u062a\u06cc\u0631",
            "\u0645\u0631\u062f\u0627\u062f",
            "\u0634\u0647\u0631\u06cc\u0648\u0631",
            "\u0645\u0647\u0631",
            "\u0622\u0628\u0627\u0646",
            "\u0622\u0630\u0631",
            "\u062f\u06cc",
            "\u0628\u0647\u0645\u0646",
            "\u0627\u0633\u0641\u0646\u062f"
    };

    private final String pattern;

    public PersianDateFormat(String pattern) {
        this.pattern = pattern;
    }

    public String format(PersianDate date) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date.getTime());
        StringBuilder sb = new StringBuilder();
        // There is no escaping, so any Y, m, d, j, F, H or i in the pattern is replaced; for
        // example, "Y/m/d H:i" gives "1400/01/05 09:07".
        for (char c : pattern.toCharArray()) {
            switch (c) {
                case 'Y':
                    sb.append(String.format(Locale.US, "%04d", date.getJYear()));
                    break;
                case 'm':
                    sb.append(String.format(Locale.US, "%02d", date.getJMonth()));
                    break;
                case 'd':
                    sb.append(String.format(Locale.US, "%02d", date.getJDay()));
                    break;
                case 'j':
                    // Unpadded, so day 5 prints as 5 where d gives 05.
                    sb.append(date.getJDay());
                    break;
                case 'F':
                    sb.append(MONTH_NAMES[date.getJMonth() - 1]);
                    break;
                case 'H':
                    // HOUR_OF_DAY runs from 0 to 23, so 9 pm prints as 21.
                    sb.append(String.format(Locale.US, "%02d", cal.get(Calendar.HOUR_OF_DAY)));
                    break;
                case 'i':
                    sb.append(String.format(Locale.US, "%02d", cal.get(Calendar.MINUTE)));
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }
}
