/*
 * Null-safe emptiness checks for strings and collections.
 */
package com.code.clkj.menggong.util;

import java.util.Collection;

public class NullUtils {

    /**
     * Trims first, so whitespace-only text such as "  " counts as empty.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return c != null && !c.isEmpty();
    }
}
