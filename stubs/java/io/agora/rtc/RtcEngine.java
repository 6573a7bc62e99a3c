// Stand-in for the RTC engine, its camera and its media server. Engines of one process that join
// the same channel see each other; events reach each engine's handler on a worker thread.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtcEngine {

    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static final int USER_OFFLINE_QUIT = 0;

    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    private static final ExecutorService events = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "rtc-events");
        thread.setDaemon(true);
        return thread;
    });
    private static int lastUid;
    private static RtcEngine current;

    private final IRtcEngineEventHandler handler;
    private final int ownUid;
    private String channel;
    private int uid;
    private VideoEncoderConfiguration.VideoDimensions dimensions =
            VideoEncoderConfiguration.VD_640x360;

    private RtcEngine(IRtcEngineEventHandler handler, int ownUid) {
        this.handler = handler;
        this.ownUid = ownUid;
    }

    /**
     * The context and app id are ignored and nothing is checked. The SDK initializes with the app
     * id and rejects an invalid one.
     */
    public static synchronized RtcEngine create(Context context, String appId,
            IRtcEngineEventHandler handler) throws Exception {
        current = new RtcEngine(handler, ++lastUid);
        return current;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** Releases the engine created last: it leaves its channel without further events. */
    public static synchronized void destroy() {
        if (current != null) {
            current.leave(false);
            current = null;
        }
    }

    public int enableVideo() {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        dimensions = config.dimensions;
        return 0;
    }

    /**
     * Nothing is drawn into the canvas view, unlike the SDK, which renders the camera or remote
     * stream there.
     */
    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    /**
     * The token is never checked. For uid 0 this stub uses a per-process counter, whereas the SDK
     * has its server assign one.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (RtcEngine.class) {
            if (channel != null) {
                return ERR_JOIN_CHANNEL_REJECTED;
            }
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : ownUid;
            List<RtcEngine> members = channels.computeIfAbsent(channelName, name -> new ArrayList<>());
            post(this, h -> h.onJoinChannelSuccess(channelName, uid, 0));
            for (RtcEngine other : members) {
                post(this, h -> h.onUserJoined(other.uid, 0));
                // This is posted at once on joining, with no frame decoded, while the SDK reports
                // it only after the first remote frame arrives.
                post(this, h -> h.onFirstRemoteVideoDecoded(other.uid, other.dimensions.width,
                        other.dimensions.height, 0));
                post(other, h -> h.onUserJoined(uid, 0));
                post(other, h -> h.onFirstRemoteVideoDecoded(uid, dimensions.width,
                        dimensions.height, 0));
            }
            members.add(this);
            return 0;
        }
    }

    public int leaveChannel() {
        leave(true);
        return 0;
    }

    private void leave(boolean tellSelf) {
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return;
            }
            List<RtcEngine> members = channels.get(channel);
            members.remove(this);
            if (members.isEmpty()) {
                channels.remove(channel);
            }
            int leftUid = uid;
            for (RtcEngine other : members) {
                post(other, h -> h.onUserOffline(leftUid, USER_OFFLINE_QUIT));
            }
            if (tellSelf) {
                post(this, h -> h.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
            }
            channel = null;
        }
    }

    public int enableAudio() {
        return 0;
    }

    public int disableAudio() {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    private interface Event {
        void send(IRtcEngineEventHandler handler);
    }

    private static void post(RtcEngine engine, Event event) {
        events.execute(() -> event.send(engine.handler));
    }
}
