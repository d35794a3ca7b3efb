/*
 * Reads and writes final edit entries through greenDAO, filtered by user, dump flag, file path or
 * record id. addFinalFile updates when an entry with the same file path already exists and inserts
 * otherwise. The list queries return null rather than an empty list when nothing matches, so
 * callers must check for null. The session passed in is kept and handed out by getDaoSession.
 */
package com.milavia.tv.fsdb.API;

import com.milavia.tv.fsdb.dao.DaoSession;
import com.milavia.tv.fsdb.dao.EditFinalEntityDao;
import com.milavia.tv.fsdb.entity.EditFinalEntity;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class EditFinalApi {

    public static final String TAG = "EditFinalApi";

    private EditFinalEntityDao mDao;
    private DaoSession daoSession;

    public EditFinalApi(DaoSession session) {
        mDao = session.getEditFinalEntityDao();
        daoSession = session;
    }

    /**
     * Returns true after an update; after an insert it returns true unless the row id is -1.
     */
    public boolean addFinalFile(EditFinalEntity entity) {
        EditFinalEntity finalEntity = findFinalEntity(entity.getFilePath());
        if (finalEntity != null) {
            upDataFinalEntity(entity);
            return true;
        }
        return mDao.insert(entity) != -1;
    }

    /**
     * This private lookup by file path serves addFinalFile; the public overload below matches on
     * record id instead.
     */
    private EditFinalEntity findFinalEntity(String path) {
        QueryBuilder<EditFinalEntity> qb = mDao.queryBuilder();
        qb.where(EditFinalEntityDao.Properties.FilePath.eq(path));
        List<EditFinalEntity> arrayList = qb.list();
        if (arrayList != null && arrayList.size() > 0) {
            return arrayList.get(0);
        }
        return null;
    }

    public EditFinalEntity findFinalEntity(Long recordId) {
        QueryBuilder<EditFinalEntity> qb = mDao.queryBuilder();
        qb.where(EditFinalEntityDao.Properties.RecordId.eq(recordId));
        List<EditFinalEntity> arrayList = qb.list();
        if (arrayList != null && arrayList.size() > 0) {
            return arrayList.get(0);
        }
        return null;
    }

    public List<EditFinalEntity> findDumpFinalEntity(String user) {
        QueryBuilder<EditFinalEntity> qb = mDao.queryBuilder();

        // Both conditions must hold: the entry is flagged as dump and belongs to the given user.
        qb.where(EditFinalEntityDao.Properties.IsDump.eq(true), EditFinalEntityDao.Properties.UserId.eq(user));
        List<EditFinalEntity> arrayList = qb.list();
        if (arrayList != null && arrayList.size() > 0) {
            return arrayList;
        }
        return null;
    }


    public List<EditFinalEntity> getAllEntity(String user) {
        QueryBuilder<EditFinalEntity> qb = mDao.queryBuilder();
        // Results come newest first by SaveTime.
        qb.orderDesc(EditFinalEntityDao.Properties.SaveTime);
        qb.where(EditFinalEntityDao.Properties.UserId.eq(user));
        List<EditFinalEntity> arrayList = qb.list();
        if (arrayList != null && arrayList.size() > 0) {
            return arrayList;
        }
        return null;
    }

    public void deleteFinalEntity(EditFinalEntity entity) {
        mDao.delete(entity);
    }


    /**
     * 根据 ID 删除条目
     */
    public void deleteFinalEntity(long entityId) {
        // This overload takes a primitive long, so a null key cannot reach it.
        mDao.deleteByKey(entityId);
    }


    /**
     * 更新条目
     */
    public void upDataFinalEntity(EditFinalEntity entity) {
        mDao.update(entity);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
