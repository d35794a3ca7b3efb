// Stand-in for Qupai's native player (com.duanqu.qupai.player.NativePlayerControl), which the present
// NativeControlWrapper drives. No decoder or renderer: each player is a timeline of its sources'
// durations (microseconds; a video given no length takes its file's duration from its metadata), whose
// play time runs on the uptime clock while started and not paused, and stops at the end.
package com.duanqu.qupai.player;

import android.media.MediaMetadataRetriever;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class NativePlayerControl {

    /** The engine's listener; the stand-in's users poll getPlayTime instead of being called. */
    public interface CallBack {
    }

    private static class Player {
        long duration;
        boolean started;
        boolean paused;
        long basePlayTime;
        long resumedAt;

        long playTime() {
            if (!started || paused) {
                return basePlayTime;
            }
            return Math.min(duration, basePlayTime + (SystemClock.uptimeMillis() - resumedAt) * 1000);
        }
    }

    private static final Map<Long, Player> sPlayers = new HashMap<>();
    private static long sNextId = 1;

    private static synchronized Player get(long id) {
        Player p = sPlayers.get(id);
        if (p == null) {
            throw new IllegalStateException("no native player " + id);
        }
        return p;
    }

    public static synchronized long init() {
        long id = sNextId++;
        sPlayers.put(id, new Player());
        return id;
    }

    public static void setCallBack(long id, CallBack cb) {
        get(id);
    }

    public static void addImageSource(long id, String path, long duration, long animationDuration, int x, int y, int scaleMode) {
        get(id).duration += duration;
    }

    public static void addVideoSource(long id, String path, long start, long duration, int rotation, long animationDuration,
                                      int x, int y, int scaleMode) {
        if (duration <= 0) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000 - start;
            } catch (RuntimeException e) {
                duration = 0;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        get(id).duration += Math.max(0, duration);
    }

    public static void start(long id, int mode) {
        Player p = get(id);
        p.started = true;
        p.paused = false;
        p.basePlayTime = 0;
        p.resumedAt = SystemClock.uptimeMillis();
    }

    public static void pause(long id, boolean ifBack) {
        Player p = get(id);
        p.basePlayTime = p.playTime();
        p.paused = true;
    }

    public static void resume(long id) {
        Player p = get(id);
        if (p.basePlayTime >= p.duration) {
            p.basePlayTime = 0;
        }
        p.paused = false;
        p.resumedAt = SystemClock.uptimeMillis();
    }

    public static void restart(long id) {
        start(id, 0);
    }

    public static void cancel(long id, boolean isCancel) {
        Player p = get(id);
        p.started = false;
        p.basePlayTime = 0;
    }

    public static void seek(long id, long time) {
        Player p = get(id);
        p.basePlayTime = Math.max(0, Math.min(time, p.duration));
        p.resumedAt = SystemClock.uptimeMillis();
    }

    public static long getDuration(long id) {
        return get(id).duration;
    }

    public static long getPlayTime(long id) {
        return get(id).playTime();
    }

    public static void setAudioTerminal(long id, long targetHandle) {
        get(id);
    }

    public static void setVideoTerminal(long id, long targetHandle) {
        get(id);
    }

    public static void resetSource(long id) {
        Player p = get(id);
        p.duration = 0;
        p.basePlayTime = 0;
        p.started = false;
    }

    public static synchronized void release(long id) {
        sPlayers.remove(id);
    }
}
