/*
 * Inserts music material rows, finds them by material id and deletes them through greenDAO.
 */
package com.milavia.tv.fsdb.API;

import com.milavia.tv.fsdb.dao.DaoSession;
import com.milavia.tv.fsdb.dao.MusicsMaterialDao;
import com.milavia.tv.fsdb.entity.MusicsMaterial;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class MusicsMaterialAPI {

    public static final String TAG = "MusicsMaterialAPI";

    private MusicsMaterialDao mDao;

    public MusicsMaterialAPI(DaoSession session) {
        mDao = session.getMusicsMaterialDao();
    }


    public boolean addMusicsMaterial(MusicsMaterial entity) {
        // Always inserts without checking for an existing id, and returns true unless the row id
        // is -1.
        return mDao.insert(entity) != -1;
    }

    public MusicsMaterial getMusicsMaterial(String id) {


        QueryBuilder<MusicsMaterial> qb = mDao.queryBuilder();
        qb.where(MusicsMaterialDao.Properties.Id.eq(id));
        List<MusicsMaterial> arrayList = qb.list();

        // Returns the first row with that id, or null when none match.
        if (arrayList != null && arrayList.size() > 0) {
            return arrayList.get(0);
        }
        return null;
    }


    public void deleteMusicMaterial(MusicsMaterial entity) {
        // Deletes the row that matches the entity's key.
        mDao.delete(entity);
    }
}
