package ir.elteto.ava.customized;

public class NCodeValidator {

    // The last digit is a mod-11 check digit over the preceding digits, weighted from 10 down.
    public static boolean isValid(String  n) {
        // Null or empty input counts as valid. Any non-digit character throws
        // NumberFormatException.
        if (n == null || n.length() == 0) {
            return true;
        }

        int last = Integer.parseInt("" + n.charAt(n.length() - 1));
        String n0 = n.substring(0, n.length() - 1);

        int sum = 0;
        int z = 10;
        for (char n_chr : n0.toCharArray()) {
            sum += Integer.parseInt("" + n_chr) * z;
            z--;
        }

        int last0 = sum % 11;
        // A remainder of 0 or 1 must equal the check digit itself. Otherwise the check digit must
        // be 11 minus the remainder.
        if (last0 < 2) {
            return last0 == last;
        } else {
            return 11 - last0 == last;
        }
    }
}
