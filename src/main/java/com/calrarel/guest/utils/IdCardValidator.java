/*
 * Validates by length: 15 digits need only a valid birth date, while 18 characters also need the
 * weighted check character to match.
 */
package com.calrarel.guest.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks a PRC resident ID number: 15 digits, or 17 digits and a check character (0-9 or X),
 * with a real birth date that is not in the future.
 */
public class IdCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public boolean isValid(String id) {
        if (id == null) {
            return false;
        }
        // Upper-casing lets a lowercase x pass as the check character.
        id = id.toUpperCase();
        if (id.matches("\\d{15}")) {
            // The 15-digit form has a two-digit year at positions 6-11, read as 19xx, and no check
            // character.
            return isDate("19" + id.substring(6, 12));
        }
        if (!id.matches("\\d{17}[\\dX]") || !isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The remainder indexes CHECK_CODES; for example, remainder 2 requires X.
        return CHECK_CODES.charAt(sum % 11) == id.charAt(17);
    }

    private boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects impossible dates such as month 13 or day 32.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // The string comparison rejects years before 1900, because such text sorts below
            // "1900".
            return !date.after(new Date()) && yyyyMMdd.compareTo("1900") > 0;
        } catch (ParseException e) {
            return false;
        }
    }
}
