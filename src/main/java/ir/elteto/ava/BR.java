/*
 * Holds named int constants whose values run without gaps from 0 to 32, following the alphabetical
 * order of the names, so no two names share a value.
 */
package ir.elteto.ava;

public class BR {
    /**
     * The leading underscore sorts this name first, which gives it the value 0.
     */
    public static final int _all = 0;
    public static final int categoryId = 1;
    public static final int content = 2;
    public static final int courseDelivery = 3;
    public static final int credit = 4;
    public static final int customer = 5;
    public static final int customerProduct = 6;
    public static final int description = 7;
    public static final int filter = 8;
    public static final int message = 9;
    public static final int mobile = 10;
    /**
     * Though close to message, msg is a separate name with its own value, 11.
     */
    public static final int msg = 11;
    public static final int name = 12;
    public static final int nationalCode = 13;
    public static final int productId = 14;
    public static final int receiverId = 15;
    public static final int reg = 16;
    public static final int repeatedOrder = 17;
    public static final int report = 18;
    /**
     * The date-range names come in From and To pairs with consecutive values, here 19 and 20, and
     * again as 26 and 27 for track.
     */
    public static final int resultDateFrom = 19;
    public static final int resultDateTo = 20;
    public static final int resultId = 21;
    public static final int sms = 22;
    public static final int smsVar = 23;
    public static final int title = 24;
    public static final int track = 25;
    public static final int trackDateFrom = 26;
    public static final int trackDateTo = 27;
    public static final int trackResult = 28;
    public static final int trackResults = 29;
    public static final int transaction = 30;
    public static final int user = 31;
    /**
     * Last and highest value, 32; a name added in alphabetical order would shift the values of the
     * names after it.
     */
    public static final int userReport = 32;
}
