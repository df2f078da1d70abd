/*
 * Stateless static helpers: null-tolerant emptiness and pattern checks, a Luhn check for bank
 * cards, and decimal formatting.
 */
package com.calrarel.guest.utils;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * Text checks and number formatting shared by the screens.
 */
public class StringUtils {

    /**
     * Matches eleven digits with a leading 1 and nothing else.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * An empty array counts as all digits.
     */
    public static boolean isAllDigits(char[] chars) {
        for (char c : chars) {
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /**
     * True unless the number has 16 to 19 digits and passes the Luhn check.
     */
    public static boolean isInvalidBankCard(String number) {
        // Anything that is not 16 to 19 plain digits, including null, is invalid.
        if (number == null || !number.matches("\\d{16,19}")) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            // Every second digit from the right is doubled, and a result above 9 loses 9 (7
            // becomes 14, then 5). The total must end in 0.
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 != 0;
    }

    /**
     * At most two decimals, without trailing zeros.
     */
    public static String formatNumber(double number) {
        // For example, 3.0 gives 3, 1.50 gives 1.5 and 2.456 gives 2.46.
        return new DecimalFormat("0.##").format(number);
    }
}
