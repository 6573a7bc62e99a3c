/*
 * Checks RtcTokenBuilder by parsing its tokens independently rather than trusting the builder.
 * verify strips the prefix and Base64-decodes the body, then reads a little-endian layout: the
 * signature, the CRC32 of the channel, the CRC32 of the uid, and the message. It recomputes the
 * HMAC-SHA256 over app id, channel and uid, keyed by the certificate, and compares it with the
 * signature. It then returns the message's privilege table, which tokensVerify compares for a
 * publisher token and a subscriber token.
 */
package com.prinorex.random_video_chat.Utils.Agora_Rtc;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.nio.*;
import java.util.*;
import java.util.zip.CRC32;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtcTokenBuilderTest {
    static final String APP = "970CA35de60c44645bbae8a215061b33", CERT = "5CFd2fd1755d40ecb72977518be15d3b";

    /**
     * The CRC32 value is cast to int so it compares with a four-byte signed read; a CRC above 2^31
     * turns negative in both.
     */
    static int crc(String s) {
        CRC32 c = new CRC32();
        c.update(s.getBytes(UTF_8));
        return (int) c.getValue();
    }

    static byte[] bytes(ByteBuffer b) {
        // The length is an unsigned 16-bit prefix, masked with 0xffff so a length over 32767 does
        // not go negative.
        byte[] v = new byte[b.getShort() & 0xffff];
        b.get(v);
        return v;
    }

    /** Parses the token, checks it against the certificate, and gives its privileges. */
    static Map<Integer, Integer> verify(String token, String channel, String uid) throws Exception {
        assertTrue(token.startsWith("006" + APP));
        // The offset 35 is the 3 characters of "006" plus the 32 characters of APP, which skips
        // exactly the prefix asserted above.
        ByteBuffer b = ByteBuffer.wrap(Base64.getDecoder().decode(token.substring(35))).order(ByteOrder.LITTLE_ENDIAN);
        byte[] signature = bytes(b);
        assertEquals(crc(channel), b.getInt());
        assertEquals(crc(uid), b.getInt());
        byte[] message = bytes(b);
        // The signature, the two CRCs and the message must use up the whole buffer.
        assertFalse(b.hasRemaining());
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(CERT.getBytes(UTF_8), "HmacSHA256"));
        mac.update((APP + channel + uid).getBytes(UTF_8));
        assertArrayEquals(mac.doFinal(message), signature);
        ByteBuffer m = ByteBuffer.wrap(message).order(ByteOrder.LITTLE_ENDIAN);
        m.getInt(); // salt
        // This field is set by the builder itself to about a day ahead and allows five seconds of
        // drift; the expiry passed to the builder goes into the privileges instead.
        long day = System.currentTimeMillis() / 1000 + 24 * 3600;
        assertTrue(Math.abs(m.getInt() - day) < 5);
        Map<Integer, Integer> privileges = new TreeMap<>();
        // A count comes first, then pairs of a short key and an int expiry.
        for (int n = m.getShort(); n > 0; n--) privileges.put((int) m.getShort(), m.getInt());
        assertFalse(m.hasRemaining());
        return privileges;
    }

    @Test
    public void tokensVerify() throws Exception {
        RtcTokenBuilder builder = new RtcTokenBuilder();
        // The cast turns 2882341273 into -1412626023 (2882341273 - 4294967296), and verify expects
        // the unsigned decimal form in the CRC and the HMAC.
        int uid = (int) 2882341273L; // above the int range: written unsigned
        String t = builder.buildTokenWithUid(APP, CERT, "mkm", uid, RtcTokenBuilder.Role.Role_Publisher, 1700000000);
        // A publisher gets privileges 1 to 4, each with the given expiry.
        assertEquals(Map.of(1, 1700000000, 2, 1700000000, 3, 1700000000, 4, 1700000000), verify(t, "mkm", "2882341273"));
        t = builder.buildTokenWithUid(APP, CERT, "room 2", 0, RtcTokenBuilder.Role.Role_Subscriber, 5);
        // A subscriber gets only privilege 1, and uid 0 is signed as the empty string.
        assertEquals(Map.of(1, 5), verify(t, "room 2", ""));
    }
}
