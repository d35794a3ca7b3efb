/*
 * Adds face material rows, finds them by material id and deletes them through greenDAO. Adding
 * always inserts, with no check for an existing id.
 */
package com.milavia.tv.fsdb.API;

import com.milavia.tv.fsdb.dao.DaoSession;
import com.milavia.tv.fsdb.dao.FaceMaterialDao;
import com.milavia.tv.fsdb.entity.FaceMaterial;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class FaceMaterialAPI {

    public static final String TAG = "FaceMaterialAPI";

    private FaceMaterialDao mDao;

    public FaceMaterialAPI(DaoSession session) {
        mDao = session.getFaceMaterialDao();
    }

    public boolean addFaceMaterial(FaceMaterial entity) {
        // Returns true unless greenDAO reports row id -1.
        return mDao.insert(entity) != -1;
    }

    public FaceMaterial getFaceMaterial(String id) {
        QueryBuilder<FaceMaterial> qb = mDao.queryBuilder();
        qb.where(FaceMaterialDao.Properties.Id.eq(id));
        List<FaceMaterial> arrayList = qb.list();
        // Returns the first row with that id, or null when none match.
        if (arrayList != null && arrayList.size() > 0) {
            return arrayList.get(0);
        }
        return null;
    }

    public void deleteFaceMaterial(FaceMaterial entity) {
        mDao.delete(entity);
    }
}
