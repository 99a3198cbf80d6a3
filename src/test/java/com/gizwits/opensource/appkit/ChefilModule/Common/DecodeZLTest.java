/*
 * Checks, without Android, that HexStrUtils converts hex text to bytes and back, and that DecodeZL
 * pulls fields out of hex frame strings: single bytes by position, bit flags, phone digits up to
 * an end mark, passwords, volume, times and dates. Every extractor is expected to return an empty
 * string when the frame is too short or a field is invalid.
 */
package com.gizwits.opensource.appkit.ChefilModule.Common;

import com.gizwits.opensource.appkit.utils.HexStrUtils;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The frame codec the device screens rest on.
 */
public class DecodeZLTest {

    @Test
    public void hexTextAndBytesConvertBothWays() {
        // Case does not matter: "ab" and "0C" parse to 0xAB and 0x0C.
        assertArrayEquals(new byte[]{0x01, (byte) 0xAB, 0x0C}, HexStrUtils.hexStringToBytes("01ab0C"));
        // An odd length gets a trailing 0: the end mark C becomes the byte C0.
        assertArrayEquals(new byte[]{0x13, (byte) 0x8A, (byte) 0xC0}, HexStrUtils.hexStringToBytes("138AC"));
        // Each byte is masked with 0xFF before formatting, so -1 prints as FF and -128 as 80
        // instead of a sign-extended value.
        assertEquals("00FF7F80", HexStrUtils.bytesToHexString(new byte[]{0, -1, 127, -128}));
    }

    @Test
    public void fieldsAreBytesCountedFromOneAndEmptyPastTheEnd() {
        // Ten bytes numbered 01 to 0A, so the n-th extractor returns byte n written as two hex
        // digits.
        String frame = "0102030405060708090A";
        assertEquals("01", DecodeZL.oneMo(frame));
        assertEquals("02", DecodeZL.twoMo(frame));
        assertEquals("03", DecodeZL.threeMo(frame));
        assertEquals("05", DecodeZL.fiveMo(frame));
        assertEquals("06", DecodeZL.sixMo(frame));
        assertEquals("07", DecodeZL.sevenMo(frame));
        assertEquals("08", DecodeZL.eightMo(frame));
        assertEquals("09", DecodeZL.nineMo(frame));
        // An eight-byte frame has no ninth byte, so nineMo gives an empty string.
        assertEquals("", DecodeZL.nineMo("0102030405060708"));
    }

    @Test
    public void slotFlagsAreTheBitsMostSignificantFirst() {
        // The last byte A1 is 10100001 in binary, and its bits come out most significant first as
        // eight "1"/"0" flags.
        assertEquals(Arrays.asList("1", "0", "1", "0", "0", "0", "0", "1"), DecodeZL.remoteMo("0109000059A1"));
        // Bytes 80 00 00 00 01 08 follow the header; five full bytes plus five bits of the sixth
        // make 45 flags.
        List<String> detectors = DecodeZL.detectorMo("0264000059" + "80" + "00" + "00" + "00" + "01" + "08");
        assertEquals(45, detectors.size());
        // 0x80 sets the first bit of the first byte, which becomes flag 0.
        assertEquals("1", detectors.get(0));
        // 0x01 is the lowest bit of the fifth byte, which is flag 5*8-1 = 39.
        assertEquals("1", detectors.get(39));
        // 0x08 is 00001000, so within the sixth byte the set bit is its fifth flag, which is index
        // 40+4 = 44.
        assertEquals("1", detectors.get(44));
        assertEquals(3, count(detectors));
        // A frame cut short has no slot present.
        assertEquals(0, count(DecodeZL.remoteMo("0109000059")));
    }

    private static int count(List<String> flags) {
        int count = 0;
        for (String flag : flags) {
            count += flag.equals("1") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void phoneNumberRunsToTheEndMarkWithAReadAsZero() {
        // After the header, the digits 138AA run up to the C end mark, and each A reads as 0,
        // giving 13800.
        assertEquals("13800", DecodeZL.phoneMo("0302010100138AAC"));
        // The end mark comes first, so the number is empty; a two-byte frame has no digits at all.
        assertEquals("", DecodeZL.phoneMo("0302000059C0000000"));
        assertEquals("", DecodeZL.phoneMo("0302"));
    }

    @Test
    public void passwordsAreFourDecimalDigits() {
        assertEquals("4321", DecodeZL.settingPasswordMo("06040100004321C0"));
        // A non-decimal digit (A) rejects the whole password.
        assertEquals("", DecodeZL.settingPasswordMo("06040100004A21C0"));
        // Bytes 9 and 10 (12 and 34) give the password, and a frame that stops after byte 8 gives
        // an empty string.
        assertEquals("1234", DecodeZL.passwordMo("060000005911101012343200"));
        assertEquals("", DecodeZL.passwordMo("0600000059111010"));
    }

    @Test
    public void volumeIsByteElevenAndEmptyWhenZero() {
        // Byte 11 is the volume in hex; a value of 00 gives an empty string.
        assertEquals("32", DecodeZL.systemVolumeMo("0600000059111010123432"));
        assertEquals("", DecodeZL.systemVolumeMo("0600000059111010123400"));
        // toD converts the base-16 text 32 to decimal 50; hexStr2Str reads 41 42 as the characters
        // A and B.
        assertEquals("50", DecodeZL.toD("32", 16));
        assertEquals("AB", DecodeZL.hexStr2Str("4142"));
    }

    @Test
    public void timesAndDatesMustBeValid() {
        // The first time comes from bytes 6 and 7, the second from bytes 8 and 9.
        assertEquals("21:30", DecodeZL.timeOneMo("05030000592130"));
        assertEquals("06:05", DecodeZL.timeTwoMo("050300005921300605"));
        // 24 is no valid hour and 60 no valid minute, so the result is empty.
        assertEquals("", DecodeZL.timeOneMo("05030000592460"));
        assertEquals("", DecodeZL.timeTwoMo("0503000059213006"));
        // Six bytes from byte 8 give the year, month, day, hour, minute and second in yyyy-MM-dd
        // HH:mm:ss form.
        assertEquals("2026-12-17 08:30:15", DecodeZL.dateMo("05020000590100261217083015"));
        // The frame is too short for the seconds byte, so the result is empty.
        assertEquals("", DecodeZL.dateMo("050200005901002612170830"));
        // FF is no valid second, so the whole date is rejected.
        assertEquals("", DecodeZL.dateMo("050200005901002612170830FF"));
    }
}
