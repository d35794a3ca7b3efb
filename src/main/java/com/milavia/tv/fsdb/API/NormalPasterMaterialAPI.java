/*
 * Inserts normal paster material rows, finds them by material id and deletes them through
 * greenDAO; adding never checks whether the id already exists.
 */
package com.milavia.tv.fsdb.API;

import com.milavia.tv.fsdb.dao.DaoSession;
import com.milavia.tv.fsdb.dao.NormalPasterMaterialDao;
import com.milavia.tv.fsdb.entity.NormalPasterMaterial;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class NormalPasterMaterialAPI {
    private static final String TAG = "NormalPasterMaterialAPI";

    private NormalPasterMaterialDao mDao;

    public NormalPasterMaterialAPI(DaoSession session) {
        mDao = session.getNormalPasterMaterialDao();
    }

    public boolean addNormalPasterMaterial(NormalPasterMaterial entity) {
        // Returns true unless the insert gives row id -1.
        return mDao.insert(entity) != -1;
    }

    public NormalPasterMaterial getNormalPasterMaterial(String id) {
        QueryBuilder<NormalPasterMaterial> qb = mDao.queryBuilder();
        qb.where(NormalPasterMaterialDao.Properties.Id.eq(id));
        List<NormalPasterMaterial> arrayList = qb.list();
        // Only the first row with that id is returned, and no match gives null.
        if (arrayList != null && arrayList.size() > 0) {
            return arrayList.get(0);
        }
        return null;
    }


    public void deleteNormalPasterMaterial(NormalPasterMaterial entity) {
        // Removes the row that matches the entity's key.
        mDao.delete(entity);
    }
}
