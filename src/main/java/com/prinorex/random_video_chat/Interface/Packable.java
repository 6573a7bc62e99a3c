/*
 * Contract for objects that write their own content into a ByteBuf through marshal.
 */
package com.prinorex.random_video_chat.Interface;

import com.prinorex.random_video_chat.Utils.Agora_Rtc.ByteBuf;

public interface Packable {

    void marshal(ByteBuf byteBuf);
}
