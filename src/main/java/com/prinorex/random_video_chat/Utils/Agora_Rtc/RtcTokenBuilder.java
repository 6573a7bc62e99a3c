package com.prinorex.random_video_chat.Utils.Agora_Rtc;

import com.prinorex.random_video_chat.Interface.Packable;
import com.prinorex.random_video_chat.Interface.PackableEx;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.TreeMap;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds version "006" channel access tokens signed with the app certificate.
 */
public class RtcTokenBuilder {

    private static final String VERSION = "006";

    private static final short JOIN_CHANNEL = 1;
    private static final short PUBLISH_AUDIO_STREAM = 2;
    private static final short PUBLISH_VIDEO_STREAM = 3;
    private static final short PUBLISH_DATA_STREAM = 4;

    public enum Role {
        // join and publish audio, video and data
        Role_Publisher,
        // join only
        Role_Subscriber
    }

    /**
     * uid 0 is written as the empty string. privilegeTs is the time (seconds since the epoch) the
     * privileges last until.
     */
    public String buildTokenWithUid(String appId, String appCertificate, String channelName, int uid,
                                    Role role, int privilegeTs) throws Exception {
        return buildTokenWithUserAccount(appId, appCertificate, channelName,
                uid == 0 ? "" : Integer.toUnsignedString(uid), role, privilegeTs);
    }

    /**
     * The same token for a user account, a uid given as text (the token server's uid parameter).
     */
    public String buildTokenWithUserAccount(String appId, String appCertificate, String channelName, String uidText,
                                            Role role, int privilegeTs) throws Exception {
        Message message = new Message();
        message.salt = new SecureRandom().nextInt();
        message.ts = (int) (System.currentTimeMillis() / 1000 + 24 * 3600);
        message.privileges.put(JOIN_CHANNEL, privilegeTs);
        if (role == Role.Role_Publisher) {
            message.privileges.put(PUBLISH_AUDIO_STREAM, privilegeTs);
            message.privileges.put(PUBLISH_VIDEO_STREAM, privilegeTs);
            message.privileges.put(PUBLISH_DATA_STREAM, privilegeTs);
        }
        byte[] messageBytes = new ByteBuf().put(message).asBytes();

        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(appCertificate.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        mac.update((appId + channelName + uidText).getBytes(StandardCharsets.UTF_8));
        mac.update(messageBytes);

        Content content = new Content();
        content.signature = mac.doFinal();
        content.crcChannel = crc32(channelName);
        content.crcUid = crc32(uidText);
        content.message = messageBytes;

        return VERSION + appId + Base64.getEncoder().encodeToString(new ByteBuf().put(content).asBytes());
    }

    private static int crc32(String text) {
        CRC32 crc = new CRC32();
        crc.update(text.getBytes(StandardCharsets.UTF_8));
        return (int) crc.getValue();
    }

    // salt, expiry and privileges: the signed part
    static class Message implements PackableEx {
        int salt;
        int ts;
        TreeMap<Short, Integer> privileges = new TreeMap<>();

        @Override
        public void marshal(ByteBuf out) {
            out.put(salt).put(ts).put(privileges);
        }
    }

    // what the token carries after the app id
    static class Content implements Packable {
        byte[] signature;
        int crcChannel;
        int crcUid;
        byte[] message;

        @Override
        public void marshal(ByteBuf out) {
            out.put(signature).put(crcChannel).put(crcUid).put(message);
        }
    }
}
