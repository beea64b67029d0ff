package com.wz.mobile.shop.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Checks resident ID numbers: the 15-digit form (birth year without century) and the 18-digit form,
 * whose last character is a check digit over the first 17.
 */
public class IdcardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * 18 characters: 17 digits, a real birth date (yyyyMMdd) at 6-13, and the check digit (0-9 or X).
     */
    public boolean is18Idcard(String idcard) {
        // The regex fixes the length at 18, so the substring and charAt calls below cannot go out
        // of range. A lower-case x is accepted.
        if (idcard == null || !idcard.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        if (!isBirthday(idcard.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum mod 11 indexes CHECK_CODES: a remainder of 2 expects 'X'.
        return Character.toUpperCase(idcard.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }

    /**
     * 15 digits with a real birth date (yyMMdd, in the 1900s) at 6-11.
     */
    public boolean is15Idcard(String idcard) {
        // && stops before substring unless there are 15 digits. The "19" prefix limits years to
        // 1900-1999.
        return idcard != null && idcard.matches("\\d{15}") && isBirthday("19" + idcard.substring(6, 12));
    }

    private boolean isBirthday(String yyyyMMdd) {
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
        int day = Integer.parseInt(yyyyMMdd.substring(6, 8));
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        // Day 1 of the birth month gives the month's real length (29 for February 2000, 28 for
        // 1900). It is compared with now, so a future month fails.
        Calendar birthday = new GregorianCalendar(year, month - 1, 1);
        return day <= birthday.getActualMaximum(Calendar.DAY_OF_MONTH) && !birthday.after(Calendar.getInstance());
    }
}
