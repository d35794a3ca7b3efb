/*
 * Inserts filter effect rows, finds them by file path and deletes them through greenDAO. Unlike
 * the color, music and paste effect APIs, adding never checks for an existing row.
 */
package com.milavia.tv.fsdb.API;

import com.milavia.tv.fsdb.dao.DaoSession;
import com.milavia.tv.fsdb.dao.FilterEffectEntityDao;
import com.milavia.tv.fsdb.entity.FilterEffectEntity;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class FilterEffectEntityApi {

    public static final String TAG = "FilterEffectEntityApi";

    private FilterEffectEntityDao mDao;

    public FilterEffectEntityApi(DaoSession session) {

        mDao = session.getFilterEffectEntityDao();
    }

    public boolean addFilterEffect(FilterEffectEntity entity) {
        // Returns true unless the insert gives row id -1.
        return mDao.insert(entity) != -1;
    }

    public FilterEffectEntity getFilterEffect(String filePath) {
        QueryBuilder<FilterEffectEntity> qb = mDao.queryBuilder();
        qb.where(FilterEffectEntityDao.Properties.FilePath.eq(filePath));
        List<FilterEffectEntity> arrayList = qb.list();

        // Returns the first row with that file path, or null when there is none.
        if (arrayList != null && arrayList.size() > 0) {
            return arrayList.get(0);
        }
        return null;
    }

    public void deleteFilterEffect(FilterEffectEntity entity) {
        mDao.delete(entity);
    }


    public void deleteByKey(Long recordId) {
        // Removes the row whose record id equals the given key without loading it first.
        mDao.deleteByKey(recordId);
    }
}
