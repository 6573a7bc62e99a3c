package com.prinorex.random_video_chat.Utils.Agora_Rtc;

import com.prinorex.random_video_chat.Interface.Packable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * Little-endian writer used to pack access tokens: uint16 and uint32 values, byte strings as a
 * uint16 length followed by the bytes, and the privilege map.
 */
public class ByteBuf {

    private ByteBuffer buffer = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);

    private void ensure(int more) {
        if (buffer.remaining() < more) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + more))
                    .order(ByteOrder.LITTLE_ENDIAN);
            buffer.flip();
            bigger.put(buffer);
            buffer = bigger;
        }
    }

    public byte[] asBytes() {
        return Arrays.copyOf(buffer.array(), buffer.position());
    }

    // uint16
    public ByteBuf put(short v) {
        ensure(2);
        buffer.putShort(v);
        return this;
    }

    // uint32
    public ByteBuf put(int v) {
        ensure(4);
        buffer.putInt(v);
        return this;
    }

    // uint16 length, then the bytes
    public ByteBuf put(byte[] v) {
        put((short) v.length);
        ensure(v.length);
        buffer.put(v);
        return this;
    }

    // uint16 count, then uint16 key / uint32 value pairs in key order
    public ByteBuf put(TreeMap<Short, Integer> map) {
        put((short) map.size());
        for (Map.Entry<Short, Integer> entry : map.entrySet()) {
            put(entry.getKey());
            put(entry.getValue());
        }
        return this;
    }

    public ByteBuf put(Packable packable) {
        packable.marshal(this);
        return this;
    }
}
