/*
 * Lenient number parsing that maps every failure to zero.
 */
package com.code.clkj.menggong.util;

public class TempDataUtils {

    /**
     * 转换失败返回 0
     */
    public static int string2Int(String s) {
        // Catches the NullPointerException from trim and parse errors alike: " 42 " gives 42, and
        // "4.2" gives 0.
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 转换失败返回 0
     */
    public static double string2Double(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
