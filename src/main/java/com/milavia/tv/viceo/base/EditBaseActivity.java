package com.milavia.tv.viceo.base;

import android.app.Activity;
import android.os.Bundle;

import com.milavia.tv.fscommon.entity.VideoPublishEntity;
import com.milavia.tv.fsdb.entity.EditFinalEntity;
import com.milavia.tv.viceo.utils.EditDraftsManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The base of the editing screens. It holds the clips being edited (mTempFilePaths) and the file the
 * compose writes (mOutputPath), registers the screen for the editor's messages (the subclass
 * unregisters in onDestroy), and keeps the draft of the edit in EditDraftsManager: should the app
 * crash while a screen is open, the draft is stored as a backup (dump) before the crash goes on,
 * so that the next start can offer it again.
 */
public abstract class EditBaseActivity extends Activity {
    protected ArrayList<String> mTempFilePaths;
    protected String mOutputPath;
    private Thread.UncaughtExceptionHandler mPreviousHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mPreviousHandler = Thread.getDefaultUncaughtExceptionHandler();
        final Thread.UncaughtExceptionHandler previous = mPreviousHandler;
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                try {
                    EditDraftsManager.getInstance().saveDumpEditFinal();
                } finally {
                    if (previous != null) {
                        previous.uncaughtException(t, e);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Thread.setDefaultUncaughtExceptionHandler(mPreviousHandler);
    }

    /**
     * A draft being edited again is held as it is.
     */
    protected void saveEntity(EditFinalEntity entity) {
        EditDraftsManager.getInstance().saveEditEntity(entity);
    }

    /**
     * A new recording's draft: the output file, the clips and the topic it is published to. The
     * record id is the number after the output file's last "_".
     */
    protected void saveEntity(VideoPublishEntity publishEntity) {
        if (mOutputPath == null) {
            return;
        }
        EditFinalEntity entity = new EditFinalEntity();
        String[] parts = mOutputPath.split("_");
        try {
            entity.setRecordId(Long.valueOf(parts[parts.length - 1].replace(".mp4", "")));
        } catch (NumberFormatException e) {
            return;
        }
        entity.setFilePath(mOutputPath);
        entity.setFileList(mTempFilePaths == null ? new ArrayList<String>() : mTempFilePaths);
        if (publishEntity != null) {
            entity.setTopicId(publishEntity.getTopicId());
            entity.setTopicName(publishEntity.getTopicName());
            entity.setDesc(publishEntity.getVideoDescription());
        }
        EditDraftsManager.getInstance().saveEditEntity(entity);
    }

    /**
     * Drops the edit: its effects and the held draft.
     */
    protected void clearSave() {
        EditDraftsManager.getInstance().editRelease();
    }
}
