package ir.elteto.ava.persiandate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A Jalali (Solar Hijri) date. Holds an instant (epoch millis); the Jalali fields are the calendar
 * date of that instant in the JVM default time zone. Leap years follow the 33-year arithmetic
 * rule: year y is leap when (25 * y + 11) mod 33 < 8.
 */
public class PersianDate {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    /**
     * Days from 1970-01-01 to 2021-03-21, which is 1400/01/01.
     */
    private static final long EPOCH_DAY_1400 = 18707;

    private long time;

    public PersianDate() {
        this(System.currentTimeMillis());
    }

    public PersianDate(long millis) {
        time = millis;
    }

    public PersianDate(Date date) {
        this(date.getTime());
    }

    /**
     * Parses a Gregorian "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" string in the default time zone.
     */
    public PersianDate(String date) {
        this(parse(date));
    }

    public long getTime() {
        return time;
    }

    public int getJYear() {
        return toJalali()[0];
    }

    public void setJYear(int jYear) {
        int[] j = toJalali();
        setJalali(jYear, j[1], j[2]);
    }

    public int getJMonth() {
        return toJalali()[1];
    }

    public void setJMonth(int jMonth) {
        int[] j = toJalali();
        setJalali(j[0], jMonth, j[2]);
    }

    public int getJDay() {
        return toJalali()[2];
    }

    public void setJDay(int jDay) {
        int[] j = toJalali();
        setJalali(j[0], j[1], jDay);
    }

    /**
     * Days in the given Jalali month (1-based): 31 for months 1-6, 30 for 7-11, and 29 or 30 for
     * month 12.
     */
    public static int getMonthLength(int jYear, int jMonth) {
        if (jMonth <= 6) {
            return 31;
        }
        if (jMonth <= 11) {
            return 30;
        }
        return isLeap(jYear) ? 30 : 29;
    }

    private static boolean isLeap(int jYear) {
        return Math.floorMod(25 * jYear + 11, 33) < 8;
    }

    /**
     * Day number (days since 1970-01-01) of 1 Farvardin of the given year.
     */
    private static long yearStart(int jYear) {
        // Leap years among 1..y-1 number floor((8y + 21) / 33).
        long days = 365L * (jYear - 1) + Math.floorDiv(8L * jYear + 21, 33L);
        return days - (365L * 1399 + Math.floorDiv(8L * 1400 + 21, 33L)) + EPOCH_DAY_1400;
    }

    private static int[] fromDays(long days) {
        int year = 1400 + (int) Math.floorDiv((days - EPOCH_DAY_1400) * 33, 12053L);
        while (yearStart(year + 1) <= days) {
            year++;
        }
        while (yearStart(year) > days) {
            year--;
        }
        int dayOfYear = (int) (days - yearStart(year));
        int month = dayOfYear < 186 ? dayOfYear / 31 + 1 : (dayOfYear - 186) / 30 + 7;
        int day = dayOfYear < 186 ? dayOfYear % 31 + 1 : (dayOfYear - 186) % 30 + 1;
        return new int[]{year, month, day};
    }

    private int[] toJalali() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        return fromDays(Math.floorDiv(utc.getTimeInMillis(), DAY_MILLIS));
    }

    /**
     * Moves the instant to the given Jalali date, keeping the time of day. A day past the end of
     * the month is clamped to its last day, so fields can be set one after another.
     */
    private void setJalali(int jYear, int jMonth, int jDay) {
        int day = Math.min(jDay, getMonthLength(jYear, jMonth));
        long days = yearStart(jYear) + (jMonth <= 7 ? (jMonth - 1) * 31 : 186 + (jMonth - 7) * 30) + day - 1;
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(days * DAY_MILLIS);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        cal.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
        time = cal.getTimeInMillis();
    }

    private static long parse(String date) {
        String pattern = date.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
