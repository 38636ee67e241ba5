/*
 * Lenient parsers that turn search-term text into integers, decimals and dates. They return null
 * on any failure instead of throwing, and TransactionFiltering turns that null into an
 * IllegalArgumentException that names the raw value.
 */
package com.welnemex.shared.transactionsearch;

import java.math.BigDecimal;
import java.util.Date;

import javax.annotation.Nullable;

class ParserUtils {
    @Nullable
    static Integer safeParseInteger(@Nullable String str) {
        if (str == null) {
            return null;
        }
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    static BigDecimal safeParseBigDecimal(@Nullable String str) {
        if (str == null) {
            return null;
        }
        try {
            // Every "$" is removed, so "$12.50" parses as 12.50.
            str = str.replace("$", "");
            return new BigDecimal(str);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    static Date safeParseDate(@Nullable String str) {
        try {
            // Only the shape yyyy-MM-dd gets past this check: ten characters with dashes at
            // indexes 4 and 7.
            if (str == null || str.length() != 10 || !((str.charAt(4) == '-') && str.charAt(7) == '-')) {
                return null;
            }
            Integer year = ParserUtils.safeParseInteger(str.substring(0,4));
            Integer month = ParserUtils.safeParseInteger(str.substring(5,7));
            Integer day = ParserUtils.safeParseInteger(str.substring(8));
            if (year == null || month == null || day == null) {
                return null;
            }
            // Any exception from DateUtil.createDate is caught below and also becomes null.
            return DateUtil.createDate(year, month, day);
        } catch (Exception e) {
            return null;
        }
    }
}
