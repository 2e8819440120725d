/*
 * Converts between epoch milliseconds, Calendar values and pattern strings using SimpleDateFormat,
 * Calendar and PrettyTime. Most parsing helpers catch ParseException and NullPointerException and
 * return "Error" or -1 instead of throwing; getMillisUtc returns the current time, and UTCtoLocal
 * lets ParseException escape. Formatters use the device's default time zone and locale, while the
 * month boundaries, getLastDayOfNextMonth and get7daysAgo work on UTC calendars. Seven-digit ISO
 * fractions pass through toMillisFraction before a fraction pattern parses them.
 */
package it.eldefen.peoplemobile.utils;

import android.content.Context;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.EventPeriodType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.ocpsoft.prettytime.PrettyTime;

public class DateUtils {

    // ISO patterns
    public static final String PATTERN_ISO_UP_TO_MILLIS_ZULU = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'";
    /**
     * The seven S letters are not sub-millisecond precision: SimpleDateFormat reads the whole
     * fraction as a count of milliseconds, which is why parsers cut it to three digits first. The
     * quoted 'Z' matches the letter only and sets no zone.
     */
    public static final String PATTERN_ISO_UP_TO_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS";
    public static final String PATTERN_ISO_UP_TO_SECONDS = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String PATTERN_ISO_UP_TO_MINUTES = "yyyy-MM-dd'T'HH:mm";
    public static final String PATTERN_ISO_UP_TO_DAY = "yyyy-MM-dd";
    public static final String PATTERN_ISO_UP_TO_MONTH = "yyyy-MM";

    // human readable patterns
    public static final String PATTERN_HR_READABLE_EVEN_SHORTER = "dd/MM/yyyy";
    public static final String PATTERN_HR_READABLE_SHORTEST = "dd/MM/yy";
    /**
     * MMM and MMMM print the abbreviated and full month name in the default locale, so the
     * language follows the device.
     */
    public static final String PATTERN_HR_READABLE_SHORTER = "dd MMM yy";
    public static final String PATTERN_HR_READABLE_SHORT = "dd MMMM yyyy";
    public static final String PATTERN_HR_READABLE_FULL = "dd/MM/yyyy HH:mm";
    public static final String PATTERN_HR_READABLE_LONG = "EEEE dd MMMM yyyy";
    public static final String PATTERN_HR_READABLE_LONGEST = "EEEE dd MMMM yyyy HH:mm";

    // smaller units
    public static final String DAY_NORMAL = "dd";
    public static final String YEAR_NORMAL = "yy";
    public static final String MONTH_SHORTEST = "MMM";

    // only one unit
    public static final String PATTERN_HR_TIME_ONLY = "HH:mm";
    public static final String PATTERN_HR_MONTH_ONLY = "MMMM";
    public static final String PATTERN_HR_YEAR_ONLY = "yyyy";
    public static final String PATTERN_HR_MONTH_YEAR_ONLY = "MMMM yyyy";

    //get current date
    public static long getTodayDateLong() {

        // Default-zone calendar; clearing the time fields gives local midnight at the start of
        // today.
        Calendar time = new GregorianCalendar();

        time.set(Calendar.HOUR_OF_DAY, 0);
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);

        return time.getTimeInMillis();

    }

    //get current hour
    public static int getTodayHour() {
        Calendar time = new GregorianCalendar();
        return time.get(Calendar.HOUR_OF_DAY);
    }

    //get current minute
    public static int getTodayMinute() {
        Calendar time = new GregorianCalendar();
        return time.get(Calendar.MINUTE);
    }

    /*
    * Compare day and year of two millisecond-coded long values
    * */
    public static boolean isSameDay(long d1, long d2) {
        // Both calendars use the default zone, so two instants are the same day only by local
        // date.
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTimeInMillis(d1);
        c2.setTimeInMillis(d2);

        return c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR) &&
                c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
    }

    //Check the when date is within this week if start is the same of the week
    public static boolean isWithinThisWeek(Long when, Long start) {
        // The end is start plus one week minus one day, so both bounds are inclusive and the
        // window spans seven calendar days minus the time of day. Example: a Monday 00:00 start
        // gives an end of Sunday 00:00, so a later time on that Sunday falls outside. Passing a
        // null Long throws on unboxing.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        calendar.add(Calendar.WEEK_OF_YEAR, 1);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        long end = calendar.getTimeInMillis();

        return (start <= when) && (when <= end);
    }

    //get rellative time how many days ago
    public static String getRelativeTimeDays(long date) {
        // formatUnrounded keeps the exact unit, so the text is post-processed by substring and
        // exact match: Italian output containing "ore" becomes "oggi", English containing "hours"
        // becomes "today", and exactly one day ago becomes "ieri" or "yesterday". Other locales
        // and outputs pass through unchanged.
        PrettyTime p = new PrettyTime(Locale.getDefault());

        Calendar c = new GregorianCalendar();
        c.setTimeInMillis(date);
        String returnValue = p.formatUnrounded(c);
        if (returnValue.contains("ore")) {
            returnValue = "oggi";
        }

        if (returnValue.contains("hours")) {
            returnValue = "today";
        }
        if (returnValue.equals("1 giorno fa")) {
            returnValue = "ieri";
        }
        if (returnValue.equals("1 day ago")) {
            returnValue = "yesterday";
        }
        return returnValue;
    }

    //get relative time
    public static String getRelativeTime(long date) {
        PrettyTime p = new PrettyTime(Locale.getDefault());
        Calendar c = new GregorianCalendar();
        c.setTimeInMillis(date);
        return p.formatUnrounded(c);
    }

    // CONVERT STRING FROM INPUT PATTERNS TO DESIRED PATTERNS
    public static String getStringDate(String inputDate, String inPattern, String outPattern) {

        // Both formats use the default locale and zone. Parse failure or null input leaves the
        // sentinel "Error" as the result.
        SimpleDateFormat inSdf;
        SimpleDateFormat outSdf;
        inSdf = new SimpleDateFormat(inPattern);
        outSdf = new SimpleDateFormat(outPattern);

        Date date;
        String str = "Error";

        try {

            date = inSdf.parse(inputDate);
            str = outSdf.format(date);

        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * Formats in the formatter's default zone; the UTC calendar only carries the millisecond value
     * into a Date.
     */
    public static String getDateString(long timeinMillies) {
        SimpleDateFormat formatter = new SimpleDateFormat("EEEE dd MMMM yyyy");
        Calendar cal = GregorianCalendar.getInstance(new SimpleTimeZone(0, "UTC"));
        cal.setTimeInMillis(timeinMillies);


        return formatter.format(cal.getTime());
    }

    // CONVERT Milliseconds TO DESIRED PATTERNS
    public static String getStringFormat(long timeinMillis, String outPattern) {

        // As in getDateString, the output zone is the formatter's default, not the calendar's UTC.
        SimpleDateFormat outSdf;
        outSdf = new SimpleDateFormat(outPattern);
        String str;

        Calendar cal = GregorianCalendar.getInstance(new SimpleTimeZone(0, "UTC"));
        cal.setTimeInMillis(timeinMillis);

        str = outSdf.format(cal.getTime());

        return str;
    }

    // GET STRING IN PATTERN PATTERN_HR_READABLE_LONG FROM YEAR,MONTH,DAY
    public static String getDateString(int day, int month, int year) {
        String dateString;
        // Builds an unpadded "year-month-day" string that PATTERN_ISO_UP_TO_DAY still parses, so
        // month is 1-based, unlike Calendar.MONTH. Example: day 5, month 3 gives "…-3-5".
        // SimpleDateFormat is lenient by default, so day 32 rolls into the next month instead of
        // failing.
        dateString = String.format("%d-%d-%d", year, month, day);

        SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_ISO_UP_TO_DAY);
        Date date;

        String str = "Error";

        try {

            date = sdf.parse(dateString);
            // The parsed local midnight is then printed with the long human-readable pattern by
            // getDateString(long).
            str = getDateString(date.getTime());

        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return str;
    }

    // GET LONG FROM YEAR,MONTH,DAY
    public static long getLong(int day, int month, int year) {
        String dateString;
        // Same string building and 1-based month as getDateString(int,int,int); the result is
        // local midnight of that day, or -1 on failure.
        dateString = String.format("%d-%d-%d", year, month, day);

        SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_ISO_UP_TO_DAY);
        Date date;

        long dateLong = -1;

        try {

            date = sdf.parse(dateString);
            dateLong = date.getTime();

        } catch (ParseException | NullPointerException ex) {
            ex.printStackTrace();
        }
        return dateLong;
    }

    // GET MILLISECONDS FROM STRING OF A GIVEN PATTERN
    public static long getMillis(String date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        long time;
        try {

            // A null date throws NullPointerException inside parse, and the catch turns it into
            // -1, as for unparseable text.
            time = sdf.parse(date).getTime();

        } catch (ParseException | NullPointerException ex) {
            ex.printStackTrace();

            time = -1;
        }
        return time;
    }


    // Keeps the first three fraction digits, so the SSSSSSS field is read as milliseconds.
    private static String toMillisFraction(String date) {
        // Only a dot with more than three following digits changes: ".1234567" becomes ".123";
        // ".12" stays as is. Left uncut, 1234567 would be read as about 20.6 minutes of
        // milliseconds.
        return date.replaceAll("(\\.\\d{3})\\d+", "$1");
    }

    // GET MILLISECONDS - AUTO PATTERN
    public static long getMillisAutoPattern(String date) {
        // By DEFAULT
        long time = -1;
        // Patterns are tried from most to least detailed. parse reads from the start of the text
        // and may leave the rest unused, so a shorter pattern would also accept a longer string
        // and silently drop its tail; trying the detailed ones first keeps the fraction. Without a
        // zone the result is local time, and -1 remains when all four fail.
        SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_ISO_UP_TO_MILLIS_ZULU);
        try {

            time = sdf.parse(toMillisFraction(date)).getTime();

        } catch (ParseException | NullPointerException ex) {
            sdf = new SimpleDateFormat(PATTERN_ISO_UP_TO_MILLIS);
            try {

                time = sdf.parse(toMillisFraction(date)).getTime();

            } catch (ParseException | NullPointerException ex2) {
                sdf = new SimpleDateFormat(PATTERN_ISO_UP_TO_SECONDS);
                try {
                    time = sdf.parse(date).getTime();
                } catch (ParseException | NullPointerException ex3) {
                    sdf = new SimpleDateFormat(PATTERN_ISO_UP_TO_MINUTES);
                    try {
                        time = sdf.parse(date).getTime();
                    } catch (ParseException | NullPointerException ex4) {
                    }
                }

            }
        }
        return time;
    }

    // RETURN TODAY DATE
    public static String getTodayDateString() {
        // Current time as a day string; the formatter's default zone decides which day.
        return getStringFormat(System.currentTimeMillis(), PATTERN_ISO_UP_TO_DAY);
    }

    public static String getPaymentDate(long paymentDate, Context context) {
        String date;

        // Zero counts as a real date; only negative values, such as the -1 returned by the parsers
        // here, show the dash placeholder.
        if (paymentDate >= 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy");
            date = sdf.format(new Date(paymentDate));
        } else {
            date = context.getResources().getString(R.string.dash);
        }
        return date;
    }

    //method to convert a date string with Zulu suffix to milliseconds
    public static long getMillisUtc(String strTime) {
        Date dt = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_ISO_UP_TO_MILLIS_ZULU);
        // With the zone set to UTC, the literal 'Z' string is read as UTC rather than local time.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {

            dt = sdf.parse(toMillisFraction(strTime));

        } catch (ParseException | NullPointerException ex) {
            ex.printStackTrace();
        }

        // On failure dt keeps the Date created before parsing, so the result is the current time
        // rather than -1.
        return dt.getTime();
    }

    /**
     * Full month name in the default locale and zone.
     */
    public static String getMonth(long paymentDate) {
        String monthtitle;
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM");

        monthtitle = sdf.format(new Date(paymentDate));

        return monthtitle;
    }

    public static long getFirstDayOfThisWeek(long when){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(when);

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);

        // The first day of the week comes from the default locale, so for the same instant the
        // result moves between Sunday and Monday with the device locale.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());

        return calendar.getTimeInMillis();
    }

    public static long getLastDayOfThisWeek(long when){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(when);

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);

        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        calendar.add(Calendar.WEEK_OF_YEAR, 1);
        // First day of the week at local midnight, plus one week minus one day: the last day at
        // 00:00, not the end of that day.
        calendar.add(Calendar.DAY_OF_YEAR, -1);

        return calendar.getTimeInMillis();
    }

    public static long getFistDayOfThisMonth() {
        final Calendar NOW = GregorianCalendar.getInstance(new SimpleTimeZone(0, "UTC"));
        final Calendar FIRST = GregorianCalendar.getInstance(new SimpleTimeZone(0, "UTC"));
        // getActualMinimum gives day 1 and 0 for hour, minute and second, so together with the
        // millisecond reset the result is 00:00:00.000 UTC on the 1st of the current UTC month.
        FIRST.set(NOW.get(Calendar.YEAR),
                NOW.get(Calendar.MONTH),
                NOW.getActualMinimum(Calendar.DATE),
                NOW.getActualMinimum(Calendar.HOUR_OF_DAY),
                NOW.getActualMinimum(Calendar.MINUTE),
                NOW.getActualMinimum(Calendar.SECOND));

        FIRST.set(Calendar.MILLISECOND, 0);

        return FIRST.getTimeInMillis();
    }

    public static long getFistDayOfLastMonth() {
        final Calendar NOW = GregorianCalendar.getInstance(new SimpleTimeZone(0, "UTC"));
        // The day may clamp while the month is subtracted, but it is reset to 1 below.
        NOW.add(Calendar.MONTH, -1);
        NOW.set(NOW.get(Calendar.YEAR),
                NOW.get(Calendar.MONTH),
                NOW.getActualMinimum(Calendar.DATE),
                NOW.getActualMinimum(Calendar.HOUR_OF_DAY),
                NOW.getActualMinimum(Calendar.MINUTE),
                NOW.getActualMinimum(Calendar.SECOND));

        NOW.set(Calendar.MILLISECOND, 0);

        return NOW.getTimeInMillis();
    }

    public static long getLastDayOfThisMonth() {
        final Calendar NOW = GregorianCalendar.getInstance(new SimpleTimeZone(0, "UTC"));
        final Calendar LAST = GregorianCalendar.getInstance(new SimpleTimeZone(0, "UTC"));
        // Last day of the UTC month at hour 23 and minute 59, with seconds set to their minimum,
        // so with the millisecond reset the result is 23:59:00.000 UTC.
        LAST.set(NOW.get(Calendar.YEAR),
                NOW.get(Calendar.MONTH),
                NOW.getActualMaximum(Calendar.DATE),
                NOW.getActualMaximum(Calendar.HOUR_OF_DAY),
                NOW.getActualMaximum(Calendar.MINUTE),
                NOW.getActualMinimum(Calendar.SECOND));
                
        LAST.set(Calendar.MILLISECOND, 0);

        return LAST.getTimeInMillis();
    }

    public static long getLastDayOfNextMonth() {
        Calendar nextMonth = GregorianCalendar.getInstance(new SimpleTimeZone(0, "UTC"));
        // The months are added before the day is set, so the day is the target month's last day.
        nextMonth.add(Calendar.MONTH, 2);
        nextMonth.set(Calendar.DATE, nextMonth.getActualMaximum(Calendar.DATE));
        // Hour and minute keep the current UTC values; only seconds and milliseconds are zeroed.
        nextMonth.set(Calendar.MILLISECOND, 0);
        nextMonth.set(Calendar.SECOND, 0);
        return nextMonth.getTimeInMillis();
    }

    public static long get7daysAgo() {
        Calendar fd = GregorianCalendar.getInstance(new SimpleTimeZone(0, "UTC"));
        // Seven days back, then the time fields are cleared, giving UTC midnight of that day.
        fd.add(Calendar.DAY_OF_YEAR, -7);
        fd.set(Calendar.HOUR_OF_DAY, 0);
        fd.set(Calendar.MINUTE, 0);
        fd.set(Calendar.SECOND, 0);
        fd.set(Calendar.MILLISECOND, 0);
        return fd.getTimeInMillis();

    }

    public static String[] UTCtoLocal(String utcDate) throws ParseException {
        // Parses with exactly three fraction digits in UTC. Both outputs are printed in the
        // formatters' default zone, which makes them local; the calendar round trip does not
        // change the instant. Index 0 holds the date and index 1 the time, and a bad string throws
        // ParseException to the caller.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date utcDate1 = format.parse(utcDate);
        Calendar cal = Calendar.getInstance();
        TimeZone tz = TimeZone.getDefault();
        cal.setTimeZone(tz);
        cal.setTime(utcDate1);
        Date localTime = cal.getTime();
        SimpleDateFormat dateformat = new SimpleDateFormat("dd MMMM yyyy");
        SimpleDateFormat timeformat = new SimpleDateFormat("HH:mm");

        String[] localtime=new String[2];
        localtime[0] = dateformat.format(localTime);
        localtime[1] = timeformat.format(localTime);
        return localtime;
    }

    public static String getStringDateSpecialEvents(String inputDate, String inPattern, EventPeriodType type) {

        SimpleDateFormat inSdf;
        SimpleDateFormat outSdf;
        inSdf = new SimpleDateFormat(inPattern);
        // START_DATE and END_DATE show only the day; every other type, including null, also shows
        // hours and minutes.
        if (type == EventPeriodType.START_DATE || type == EventPeriodType.END_DATE) {
            outSdf = new SimpleDateFormat(PATTERN_HR_READABLE_EVEN_SHORTER);
        } else {
            outSdf = new SimpleDateFormat(PATTERN_HR_READABLE_FULL);
        }

        Date date;
        String str = "Error";

        try {

            date = inSdf.parse(inputDate);
            str = outSdf.format(date);

        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        return str;
    }

    public static long hoursInMs(int hours) {
        // The 60L turns the product into long arithmetic: 1000 hours is 3,600,000,000 ms, past the
        // int maximum.
        return hours * 60L * 60 * 1000;
    }

    public static long minsInMs(int mins) {
        // Long arithmetic as in hoursInMs; 90 minutes gives 5,400,000 ms.
        return mins * 60L * 1000;
    }

    public static String getFutureDateString() {
        // Constant in PATTERN_ISO_UP_TO_DAY form, so it parses with the day-level helpers.
        return "9999-12-31";
    }

    public static String getOldDateString() {
        return "1970-01-01";
    }
}
