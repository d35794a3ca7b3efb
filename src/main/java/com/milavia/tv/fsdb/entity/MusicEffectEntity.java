/*
 * Holds one music or mixing item as plain mutable fields, each with a getter and setter, plus a
 * constructor that sets all fourteen fields at once and an empty one that leaves them at Java
 * defaults. No method checks or derives a value, so any consistency between fields is up to the
 * callers.
 */
package com.milavia.tv.fsdb.entity;

public class MusicEffectEntity {
    private int id;
    private String filePath;// xxxx/xxx.mp3/xxx 文件地址
    private boolean is_category;// 是否为分类
    private boolean is_audio_mixbar;// 是否为混音条
    private boolean is_local_music;// 是否为本地音乐
    private String name;// 音乐名称
    private String path;// 音乐地址
    private int music_weight;// 权重
    private int mix_id;// 混音条 id
    private long stream_start_time;// mp3 在当前音频时刻的开始时间
    private long stream_end_time;// mp3 在当前音频时刻的结束时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Each of the three boolean flags has two readers, this is_xxx() form and the getIs_xxx() form
     * further down, and both return the same field; renaming or retyping a flag means keeping both
     * in step.
     */
    public boolean is_category() {
        return is_category;
    }

    public void setIs_category(boolean is_category) {
        this.is_category = is_category;
    }

    public boolean is_audio_mixbar() {
        return is_audio_mixbar;
    }

    public void setIs_audio_mixbar(boolean is_audio_mixbar) {
        this.is_audio_mixbar = is_audio_mixbar;
    }

    public boolean is_local_music() {
        return is_local_music;
    }

    public void setIs_local_music(boolean is_local_music) {
        this.is_local_music = is_local_music;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getMusic_weight() {
        return music_weight;
    }

    public void setMusic_weight(int music_weight) {
        this.music_weight = music_weight;
    }

    public int getMix_id() {
        return mix_id;
    }

    public void setMix_id(int mix_id) {
        this.mix_id = mix_id;
    }

    public long getStream_start_time() {
        return stream_start_time;
    }

    public void setStream_start_time(long stream_start_time) {
        this.stream_start_time = stream_start_time;
    }

    public long getStream_end_time() {
        return stream_end_time;
    }

    public void setStream_end_time(long stream_end_time) {
        this.stream_end_time = stream_end_time;
    }

    /**
     * Returns exactly what is_local_music() returns; it is a second name for the same field.
     */
    public boolean getIs_local_music() {
        return is_local_music;
    }

    public boolean getIs_audio_mixbar() {
        return is_audio_mixbar;
    }

    public boolean getIs_category() {
        return is_category;
    }

    /**
     * A boxed Long rather than a primitive, so it can hold null; the empty constructor leaves it
     * null, while the int id starts at 0.
     */
    private Long recordId;

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    /**
     * Also a boxed Long, so it stays null until set, unlike materialId below, which defaults to 0.
     */
    private Long fileId;

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    private int materialId;

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    /**
     * The argument order differs from the field order: recordId, filePath and fileId come before
     * id. Several neighbours share a type (three booleans, two ints, two longs), so swapped
     * arguments still compile and silently land in the wrong field.
     */
    public MusicEffectEntity(Long recordId, String filePath, Long fileId, int id,
            int materialId, boolean is_category, boolean is_audio_mixbar, boolean is_local_music,
            String name, String path, int music_weight, int mix_id, long stream_start_time,
            long stream_end_time) {
        this.recordId = recordId;
        this.filePath = filePath;
        this.fileId = fileId;
        this.id = id;
        this.materialId = materialId;
        this.is_category = is_category;
        this.is_audio_mixbar = is_audio_mixbar;
        this.is_local_music = is_local_music;
        this.name = name;
        this.path = path;
        this.music_weight = music_weight;
        this.mix_id = mix_id;
        this.stream_start_time = stream_start_time;
        this.stream_end_time = stream_end_time;
    }

    /**
     * Leaves ints and longs at 0, the flags false, and the Strings and Longs null.
     */
    public MusicEffectEntity() {
    }
}
