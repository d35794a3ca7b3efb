/*
 * Inserts paster material rows, finds them by material id and deletes them through greenDAO.
 */
package com.milavia.tv.fsdb.API;

import com.milavia.tv.fsdb.dao.DaoSession;
import com.milavia.tv.fsdb.dao.PasterMaterialDao;
import com.milavia.tv.fsdb.entity.PasterMaterial;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class PasterMaterialAPI {

    public static final String TAG = "PasterMaterialAPI";

    private PasterMaterialDao mDao;

    public PasterMaterialAPI(DaoSession session) {
        mDao = session.getPasterMaterialDao();
    }

    public boolean addPasterMaterial(PasterMaterial entity) {
        // Always inserts, even if the id already exists, and returns true unless the row id is -1.
        return mDao.insert(entity) != -1;
    }

    public PasterMaterial getPasterMaterial(String id) {

        QueryBuilder<PasterMaterial> qb = mDao.queryBuilder();
        qb.where(PasterMaterialDao.Properties.Id.eq(id));
        List<PasterMaterial> arrayList = qb.list();

        // Returns the first row with that id, or null when none match.
        if (arrayList != null && arrayList.size() > 0) {
            return arrayList.get(0);
        }
        return null;
    }


    public void deletePaster(PasterMaterial entity) {
        // Deletes the row that matches the entity's key.
        mDao.delete(entity);
    }
}
