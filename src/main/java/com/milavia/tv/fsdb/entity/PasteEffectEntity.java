package com.milavia.tv.fsdb.entity;

/**
 * A paster or caption placed on a draft; fileId is the record id of the draft it belongs to.
 */
public class PasteEffectEntity {
    private Long recordId;
    private String filePath;
    private Long fileId;
    private String id;
    private String name;
    private String path;
    private String fontPath;
    private String textContent;
    private int textColor;
    private float rotate;
    private long paste_start_time;
    private long paste_duration;
    private int width;
    private int height;
    private int end_width;
    private int end_height;
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private long create_time;

    public PasteEffectEntity(Long recordId, String filePath, Long fileId, String id, String name,
            String path, String fontPath, String textContent, int textColor, float rotate,
            long paste_start_time, long paste_duration, int width, int height, int end_width,
            int end_height, float startX, float startY, float endX, float endY, long create_time) {
        this.recordId = recordId;
        this.filePath = filePath;
        this.fileId = fileId;
        this.id = id;
        this.name = name;
        this.path = path;
        this.fontPath = fontPath;
        this.textContent = textContent;
        this.textColor = textColor;
        this.rotate = rotate;
        this.paste_start_time = paste_start_time;
        this.paste_duration = paste_duration;
        this.width = width;
        this.height = height;
        this.end_width = end_width;
        this.end_height = end_height;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.create_time = create_time;
    }

    public PasteEffectEntity() {
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public long getPaste_start_time() {
        return paste_start_time;
    }

    public void setPaste_start_time(long paste_start_time) {
        this.paste_start_time = paste_start_time;
    }

    public long getPaste_duration() {
        return paste_duration;
    }

    public void setPaste_duration(long paste_duration) {
        this.paste_duration = paste_duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getEnd_width() {
        return end_width;
    }

    public void setEnd_width(int end_width) {
        this.end_width = end_width;
    }

    public int getEnd_height() {
        return end_height;
    }

    public void setEnd_height(int end_height) {
        this.end_height = end_height;
    }

    public float getStartX() {
        return startX;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public float getStartY() {
        return startY;
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }

    public float getEndX() {
        return endX;
    }

    public void setEndX(float endX) {
        this.endX = endX;
    }

    public float getEndY() {
        return endY;
    }

    public void setEndY(float endY) {
        this.endY = endY;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
