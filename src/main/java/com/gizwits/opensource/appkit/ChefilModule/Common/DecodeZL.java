package com.gizwits.opensource.appkit.ChefilModule.Common;

import com.gizwits.opensource.appkit.utils.HexStrUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the fields of a device frame given as hex text (bytesToHexString). Byte n is the
 * characters [2n-2, 2n); a field past the end of the frame reads "".
 */
public class DecodeZL {

    private static String mo(String zl, int n) {
        return zl.length() < 2 * n ? "" : zl.substring(2 * n - 2, 2 * n);
    }

    public static String oneMo(String zl) {
        return mo(zl, 1);
    }

    public static String twoMo(String zl) {
        return mo(zl, 2);
    }

    public static String threeMo(String zl) {
        return mo(zl, 3);
    }

    public static String fiveMo(String zl) {
        return mo(zl, 5);
    }

    public static String sixMo(String zl) {
        return mo(zl, 6);
    }

    public static String sevenMo(String zl) {
        return mo(zl, 7);
    }

    public static String eightMo(String zl) {
        return mo(zl, 8);
    }

    public static String nineMo(String zl) {
        return mo(zl, 9);
    }

    /**
     * "1" or "0" for each of count slots, the bits of the bytes from firstByte on, most significant
     * first. A missing byte reads as no slots present.
     */
    private static List<String> flags(String zl, int firstByte, int count) {
        List<String> flags = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String field = mo(zl, firstByte + i / 8);
            int bits = field.isEmpty() ? 0 : Integer.parseInt(field, 16);
            flags.add(((bits >> (7 - i % 8)) & 1) == 1 ? "1" : "0");
        }
        return flags;
    }

    /**
     * Remotes 1 to 8: the bits of byte 6.
     */
    public static List<String> remoteMo(String zl) {
        return flags(zl, 6, 8);
    }

    /**
     * Detectors 1 to 45: the bits of bytes 6 to 11.
     */
    public static List<String> detectorMo(String zl) {
        return flags(zl, 6, 45);
    }

    /**
     * The phone number from byte 6 up to the end mark "C". The app sends each 0 as "A", so an "A"
     * reads back as "0".
     */
    public static String phoneMo(String zl) {
        String number = zl.length() > 10 ? zl.substring(10) : "";
        int end = number.indexOf('C');
        if (end >= 0) {
            number = number.substring(0, end);
        }
        return number.replace('A', '0');
    }

    private static String fourDigits(String digits) {
        return digits.matches("\\d{4}") ? digits : "";
    }

    /**
     * The password in the reply to a password change: bytes 6 and 7.
     */
    public static String settingPasswordMo(String zl) {
        return fourDigits(mo(zl, 6) + mo(zl, 7));
    }

    /**
     * The password in the settings reply: bytes 9 and 10.
     */
    public static String passwordMo(String zl) {
        return fourDigits(mo(zl, 9) + mo(zl, 10));
    }

    /**
     * The volume in the settings reply: byte 11, "" when it is 00.
     */
    public static String systemVolumeMo(String zl) {
        String volume = mo(zl, 11);
        return volume.equals("00") ? "" : volume;
    }

    /**
     * The number written in the given radix, as a decimal string.
     */
    public static String toD(String number, int radix) {
        return String.valueOf(Long.parseLong(number, radix));
    }

    /**
     * The bytes of the hex text as ASCII text.
     */
    public static String hexStr2Str(String hex) {
        return new String(HexStrUtils.hexStringToBytes(hex), StandardCharsets.US_ASCII);
    }

    private static String time(String hhmm) {
        return hhmm.matches("([01]\\d|2[0-3])[0-5]\\d") ? hhmm.substring(0, 2) + ":" + hhmm.substring(2) : "";
    }

    /**
     * The first time of a timing reply, bytes 6 and 7, as HH:mm.
     */
    public static String timeOneMo(String zl) {
        return time(mo(zl, 6) + mo(zl, 7));
    }

    /**
     * The second time of a timing reply, bytes 8 and 9, as HH:mm.
     */
    public static String timeTwoMo(String zl) {
        return time(mo(zl, 8) + mo(zl, 9));
    }

    /**
     * The device clock, bytes 8 to 13 as yyMMddHHmmss, shown as "20yy-MM-dd HH:mm:ss".
     */
    public static String dateMo(String zl) {
        StringBuilder digits = new StringBuilder();
        for (int n = 8; n <= 13; n++) {
            digits.append(mo(zl, n));
        }
        String d = digits.toString();
        if (!d.matches("\\d{12}")) {
            return "";
        }
        return "20" + d.substring(0, 2) + "-" + d.substring(2, 4) + "-" + d.substring(4, 6) + " "
                + d.substring(6, 8) + ":" + d.substring(8, 10) + ":" + d.substring(10, 12);
    }
}
