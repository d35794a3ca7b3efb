package com.milavia.tv.fsnet.entity.gotyou;

import com.milavia.tv.fsnet.entity.material.MusicsMaterialEntity;

public class TopicTemplateInfo {
    private boolean cancel;
    private String cover;
    private String description;
    private String ends;
    private String facePasterPath;
    private Face_paster face_paster;
    private int filter_id;
    private String filter_name;
    private int id;
    private MusicsMaterialEntity music;
    private String musicPath;
    private String name;
    private String normalPasterPath;
    private Paster paster;
    private String titles;
    private String videoEndPath;
    private String videoStartPath;

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public String getEnds() {
        return ends;
    }

    public String getFacePasterPath() {
        return facePasterPath;
    }

    public void setFacePasterPath(String facePasterPath) {
        this.facePasterPath = facePasterPath;
    }

    public Face_paster getFace_paster() {
        return face_paster;
    }

    public int getFilter_id() {
        return filter_id;
    }

    public String getFilter_name() {
        return filter_name;
    }

    public int getId() {
        return id;
    }

    public MusicsMaterialEntity getMusic() {
        return music;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public String getName() {
        return name;
    }

    public String getNormalPasterPath() {
        return normalPasterPath;
    }

    public void setNormalPasterPath(String normalPasterPath) {
        this.normalPasterPath = normalPasterPath;
    }

    public Paster getPaster() {
        return paster;
    }

    public String getTitles() {
        return titles;
    }

    public String getVideoEndPath() {
        return videoEndPath;
    }

    public void setVideoEndPath(String videoEndPath) {
        this.videoEndPath = videoEndPath;
    }

    public String getVideoStartPath() {
        return videoStartPath;
    }

    public void setVideoStartPath(String videoStartPath) {
        this.videoStartPath = videoStartPath;
    }

    public static class Face_paster {
        private int id;
        private String md5;
        private String url;

        public int getId() {
            return id;
        }

        public String getMd5() {
            return md5;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class Paster {
        private int id;
        private String md5;
        private String url;

        public int getId() {
            return id;
        }

        public String getMd5() {
            return md5;
        }

        public String getUrl() {
            return url;
        }
    }
}
