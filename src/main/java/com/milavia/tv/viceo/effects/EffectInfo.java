package com.milavia.tv.viceo.effects;

import com.milavia.tv.viceo.inter.UIEditorPage;

import java.util.List;

/**
 * One effect chosen in the editor: its page (type), its id and resource, and for music the part of
 * the track and of the video it covers (milliseconds), its weight and the editor's mix id.
 */
public class EffectInfo {
    public UIEditorPage type;
    public int id;
    public int materialId;
    public String name;
    public String fontPath;
    public List<String> list;
    public boolean isLocalMusic;
    public boolean isAudioMixBar;
    public int mixId;
    public int musicWeight;
    public long startTime;
    public long endTime;
    public long streamStartTime;
    public long streamEndTime;
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
