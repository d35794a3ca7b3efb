package com.milavia.tv.fsdb.entity;

import com.milavia.tv.fsdb.dao.DaoSession;

import org.greenrobot.greendao.DaoException;

import java.io.Serializable;
import java.util.List;

/**
 * A saved draft: the composed video, its clips, description and topic. Its record id comes from the
 * video's file name, and the effect rows of the draft carry it as their fileId.
 */
public class EditFinalEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long recordId;
    private String filePath;
    private List<String> fileList;
    private String desc;
    private String topicName;
    private int topicId;
    private String saveTime;
    private boolean isDump;
    private String userId;

    public EditFinalEntity(Long recordId, String filePath, List<String> fileList, String desc,
            String topicName, int topicId, String saveTime, boolean isDump, String userId) {
        this.recordId = recordId;
        this.filePath = filePath;
        this.fileList = fileList;
        this.desc = desc;
        this.topicName = topicName;
        this.topicId = topicId;
        this.saveTime = saveTime;
        this.isDump = isDump;
        this.userId = userId;
    }

    public EditFinalEntity() {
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

    public List<String> getFileList() {
        return fileList;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public boolean isDump() {
        return isDump;
    }

    public void setDump(boolean isDump) {
        this.isDump = isDump;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private transient List<ColorEffectEntity> colorEffectList;
    private transient List<FilterEffectEntity> filterEffectList;
    private transient List<MusicEffectEntity> musicEffectList;
    private transient List<PasteEffectEntity> pasterEffectList;

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    private DaoSession session() {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        return daoSession;
    }

    /**
     * To-many relationships, each resolved on first access through the attached session.
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public synchronized List<ColorEffectEntity> getColorEffectList() {
        if (colorEffectList == null) {
            colorEffectList = session().getColorEffectEntityDao()._queryEditFinalEntity_ColorEffectList(recordId);
        }
        return colorEffectList;
    }

    public synchronized List<FilterEffectEntity> getFilterEffectList() {
        if (filterEffectList == null) {
            filterEffectList = session().getFilterEffectEntityDao()._queryEditFinalEntity_FilterEffectList(recordId);
        }
        return filterEffectList;
    }

    public synchronized List<MusicEffectEntity> getMusicEffectList() {
        if (musicEffectList == null) {
            musicEffectList = session().getMusicEffectEntityDao()._queryEditFinalEntity_MusicEffectList(recordId);
        }
        return musicEffectList;
    }

    public synchronized List<PasteEffectEntity> getPasterEffectList() {
        if (pasterEffectList == null) {
            pasterEffectList = session().getPasteEffectEntityDao()._queryEditFinalEntity_PasterEffectList(recordId);
        }
        return pasterEffectList;
    }
}
