package com.gizwits.opensource.appkit.utils;

/**
 * Converts the device's command frames between hex text and bytes.
 */
public class HexStrUtils {

    /**
     * Two hex digits, either case, make one byte. An odd-length string gets a trailing 0, so a
     * closing "C" becomes the byte C0.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString.length() % 2 != 0) {
            hexString = hexString + "0";
        }
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hexString.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * Each byte as two upper-case hex digits.
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : bytes) {
            stringBuilder.append(String.format("%02X", b & 0xFF));
        }
        return stringBuilder.toString();
    }
}
