package com.milavia.tv.viceo.utils;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.milavia.tv.fsdb.API.ColorEffectEntityApi;
import com.milavia.tv.fsdb.API.EditFinalApi;
import com.milavia.tv.fsdb.API.FilterEffectEntityApi;
import com.milavia.tv.fsdb.API.MusicEffectEntityApi;
import com.milavia.tv.fsdb.API.PasteEffectEntityApi;
import com.milavia.tv.fsdb.FSDB;
import com.milavia.tv.fsdb.entity.ColorEffectEntity;
import com.milavia.tv.fsdb.entity.EditFinalEntity;
import com.milavia.tv.fsdb.entity.FilterEffectEntity;
import com.milavia.tv.fsdb.entity.MusicEffectEntity;
import com.milavia.tv.fsdb.entity.PasteEffectEntity;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.effects.EditEffectManager;
import com.milavia.tv.viceo.effects.EffectInfo;
import com.milavia.tv.viceo.impl.PasteUISimpleImpl;
import com.milavia.tv.viceo.widegt.AliyunPasterView;

import java.util.List;

/**
 * Singleton that writes and deletes drafts. Each draft is one EditFinalEntity row plus paste,
 * filter, music and color rows, all tied to the record id.
 */
public class EditDraftsManager {

    private static volatile EditDraftsManager mInstance;

    private EditFinalApi        mFinalApi;
    private MusicEffectEntityApi mMusicApi;
    private FilterEffectEntityApi mFilterApi;
    private ColorEffectEntityApi mColorApi;
    private PasteEffectEntityApi mPasteApi;
    private EditFinalEntity saveEntity;

    private EditDraftsManager(){
        mFinalApi = FSDB.instance().getEditFinalApi();
        mColorApi = FSDB.instance().getmColorEffectEntityApi();
        mFilterApi = FSDB.instance().getmFilterEffectEntityApi();
        mMusicApi = FSDB.instance().getMusicEffectEntityApi();
        mPasteApi = FSDB.instance().getmPasteEffectEntityApi();
    }

    public static EditDraftsManager getInstance(){
        if (mInstance==null){
            synchronized (EditDraftsManager.class){
                if (mInstance==null){
                    mInstance = new EditDraftsManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Holds the entity that saveDumpEditFinal() stores. updateFinalEntity() changes it only while
     * one is held.
     */
    public void saveEditEntity(EditFinalEntity entity){
        saveEntity = entity;
    }

    public void   updateFinalEntity(String topicName, int topicId){
        if(saveEntity!=null){
            saveEntity.setTopicName(topicName);
            saveEntity.setTopicId(topicId);
        }
    }

    /**
     * 保存草稿箱
     * @param recordFilePath    完整视频合成后地址
     * @param desc              视频描述
     * @param fileList          分割后的文件地址名单
     * @param topicName         绑定的话题名称
     * @param topicId           绑定的话题ID
     */
    public void saveDrafts(String recordFilePath, String desc, List<String> fileList,String topicName,int topicId){
        EditFinalEntity entity = new EditFinalEntity();
        // The record id comes from the file name. The text after the last "_", with ".mp4"
        // removed, must parse as a long: "clip_42.mp4" gives 42. Anything else makes Long.valueOf
        // throw.
        String[] paths = recordFilePath.split("_");
        Long recordId = Long.valueOf(paths[paths.length -1].replace(".mp4",""));
        entity.setDesc(desc);
        entity.setRecordId(recordId);
        entity.setFilePath(recordFilePath);
        entity.setFileList(fileList);
        entity.setTopicName(topicName);
        entity.setTopicId(topicId);
        // Nothing is stored unless a user is logged in, which saveEditFinal checks.
        getInstance().saveEditFinal(entity);
    }

    /**
     * Writes the final row first, then the paste and filter effects, then the music and color
     * entries from the sparse list. Afterwards the effect manager is released and the held entity
     * cleared, so one save uses up the current edits. dump is false here; the backup path uses
     * true.
     */
    private void   saveEditFinal(EditFinalEntity entity){

        if(FSUser.getInstance().getUserInfo()==null){
            return;
        }
        if(entity==null){
            return;
        }
        String filePath = entity.getFilePath();
        Long fileId = entity.getRecordId();
        // Save time is stored as a string of epoch milliseconds.
        entity.setSaveTime(System.currentTimeMillis()+"");
        entity.setDump(false);
        entity.setUserId(FSUser.getInstance().getUserInfo().getUser_id());
        mFinalApi.addFinalFile(entity);

        EditEffectManager editEffectManager  = EditEffectManager.getInstance();
        List<EffectFilter> mEffectFilterList = editEffectManager.getEffectFilter();
        SparseArray<EffectInfo> musicArrayList = editEffectManager.getSparseEffect();

        savePasteEffect(filePath,editEffectManager.getEffectInfo(),fileId);
        saveFilterEffect(filePath,mEffectFilterList,fileId);
        if(musicArrayList.size()>=0){
            for (int i = 0; i <musicArrayList.size() ; i++) {
                EffectInfo info = musicArrayList.valueAt(i);
                // Only AUDIO_MIX and FILTER_EFFECT entries are stored; other types are dropped.
                // Music rows keep both the local id and the material id.
                switch (info.type){
                    case AUDIO_MIX:
                        saveMusicEffect(filePath,info,fileId,info.id,info.materialId);
                        break;
                    case FILTER_EFFECT:
                        saveColorEffect(filePath,info,fileId);
                        break;
                }
            }
        }
        editEffectManager.release();
        saveEntity = null;
    }


    /**
     * 保存备份
     */
    public void   saveDumpEditFinal(){

        // Saves the held entity the same way as saveEditFinal, but with dump set to true. Without
        // a logged-in user or a held entity it does nothing.
        if(FSUser.getInstance().getUserInfo()==null){
            return;
        }
        if(saveEntity==null){
            return;
        }
        String filePath = saveEntity.getFilePath();
        Long fileId = saveEntity.getRecordId();
        saveEntity.setSaveTime(System.currentTimeMillis()+"");
        saveEntity.setDump(true);
        saveEntity.setUserId(FSUser.getInstance().getUserInfo().getUser_id());
        mFinalApi.addFinalFile(saveEntity);

        EditEffectManager editEffectManager  = EditEffectManager.getInstance();
        List<EffectFilter> mEffectFilterList = editEffectManager.getEffectFilter();
        SparseArray<EffectInfo> musicArrayList = editEffectManager.getSparseEffect();

        savePasteEffect(filePath,editEffectManager.getEffectInfo(),fileId);
        saveFilterEffect(filePath,mEffectFilterList,fileId);
        if(musicArrayList.size()>=0){
            for (int i = 0; i <musicArrayList.size() ; i++) {
                EffectInfo info = musicArrayList.valueAt(i);
                switch (info.type){
                    case AUDIO_MIX:
                        saveMusicEffect(filePath,info,fileId,info.id,info.materialId);
                        break;
                    case FILTER_EFFECT:
                        saveColorEffect(filePath,info,fileId);
                        break;
                }
            }
        }

        editEffectManager.release();
        saveEntity = null;
    }


    /**
     * 删除草稿箱实体及其关联的特效记录
     */
    public void   removeEditFinal(EditFinalEntity finalEntity){

        if (finalEntity==null){
            return;
        }
        // Effect rows are removed with the draft's record id as key.
        mFinalApi.deleteFinalEntity(finalEntity);
        mFilterApi.deleteByKey(finalEntity.getRecordId());
        mMusicApi.deleteByKey(finalEntity.getRecordId());
        mColorApi.deleteByKey(finalEntity.getRecordId());
        mPasteApi.deleteByKey(finalEntity.getRecordId());
    }


    public void   removeEditFinal(long recordId){
        // A record id of 0 is taken as no record and ignored.
        if (recordId==0L){
            return;
        }
        mFinalApi.deleteFinalEntity(recordId);
        mFilterApi.deleteByKey(recordId);
        mMusicApi.deleteByKey(recordId);
        mColorApi.deleteByKey(recordId);
        mPasteApi.deleteByKey(recordId);
    }


    /**
     * width/height come from the paster view's content size, and end_width/end_height from its
     * first child's measured size. So each paster view must be an AliyunPasterView with at least
     * one child.
     */
    private void savePasteEffect(String filePath,List<PasteUISimpleImpl> data,Long fileId) {

        for (int i = 0; i <data.size() ; i++) {
            PasteUISimpleImpl ui =data.get(i);
            PasteEffectEntity entity = new PasteEffectEntity();
            entity.setFilePath(filePath);
            entity.setPaste_start_time(ui.getController().getPasterStartTime());
            entity.setPaste_duration(ui.getController().getPasterDuration());//贴纸的持续时间
            entity.setId(ui.getCurrentEffectInfo().id + "");

            entity.setName(ui.getCurrentEffectInfo().name);

            entity.setFileId(fileId);

            entity.setPath(ui.getCurrentEffectInfo().getPath());
            //获取旋转角度
            entity.setRotate(ui.mController.getPasterRotation());

            entity.setTextColor(ui.getController().getTextColor());//获取字幕颜色
            entity.setTextContent(ui.getController().getText());//获取编辑的文字

            entity.setFontPath(ui.getCurrentEffectInfo().fontPath);

            entity.setWidth(((AliyunPasterView) ui.getPasterView()).getContentWidth());//开始宽高值
            entity.setHeight(((AliyunPasterView) ui.getPasterView()).getContentHeight());//开始宽高值
            entity.setEnd_height(((ViewGroup)ui.getPasterView()).getChildAt(0).getMeasuredHeight());
            entity.setEnd_width(((ViewGroup)ui.getPasterView()).getChildAt(0).getMeasuredWidth());
            entity.setStartX(ui.getStartX());
            entity.setStartY(ui.getStartY());
            entity.setEndX(ui.getEndX());
            entity.setEndY(ui.getEndY());
            entity.setCreate_time(ui.getCreateTime());

            mPasteApi.addPasteEffect(entity);
        }

    }


    private void saveColorEffect(String filePath,EffectInfo effectInfo,Long fileId) {

        ColorEffectEntity entity = new ColorEffectEntity();
        entity.setFilePath(filePath);
        entity.setId(effectInfo.id+"");
        entity.setPath(effectInfo.getPath());
        entity.setFileId(fileId);
        mColorApi.addColorEffect(entity);
    }

    private void saveFilterEffect(String filePath,List<EffectFilter> data,Long fileId) {

        for (int i = 0; i <data.size() ; i++) {
            EffectFilter filter =data.get(i);
            FilterEffectEntity entity = new FilterEffectEntity();
            entity.setFilePath(filePath);
            entity.setPath(filter.getPath());
            entity.setDuration(filter.getDuration());
            entity.setStart_time(filter.getStartTime());
            entity.setResId(filter.getResId());
            entity.setViewId(filter.getViewId());
            entity.setFileId(fileId);
            mFilterApi.addFilterEffect(entity);
        }
    }

    private void saveMusicEffect(String filePath,EffectInfo effectInfo,Long fileId,int localId,int materialId) {

        MusicEffectEntity entity = new MusicEffectEntity();
        entity.setFilePath(filePath);
        entity.setFileId(fileId);
        entity.setId(localId);//记录本地id，不是素材id
        entity.setPath(effectInfo.getPath());
        entity.setMix_id(effectInfo.mixId);
        entity.setMusic_weight(effectInfo.musicWeight);
        entity.setMaterialId(materialId);//记录素材id
        mMusicApi.addFilterEffect(entity);

    }

    /**
     * 清空所有编辑内容
     */
    public void editRelease() {
        // Discards all effects and the held entity without writing anything.
        EditEffectManager editEffectManager  = EditEffectManager.getInstance();
        editEffectManager.release();
        saveEntity = null;
    }
}
