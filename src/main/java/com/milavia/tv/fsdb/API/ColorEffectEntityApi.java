/*
 * Stores color effect records through greenDAO, looks them up by file path, and deletes them by
 * entity or by record id.
 */
package com.milavia.tv.fsdb.API;

import com.milavia.tv.fsdb.dao.ColorEffectEntityDao;
import com.milavia.tv.fsdb.dao.DaoSession;
import com.milavia.tv.fsdb.entity.ColorEffectEntity;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class ColorEffectEntityApi {
    public static final String TAG = "ColorEffectEntityApi";

    private ColorEffectEntityDao mDao;

    public ColorEffectEntityApi(DaoSession session) {
        mDao = session.getColorEffectEntityDao();
    }

    public boolean addColorEffect(ColorEffectEntity entity) {
        // The entity's id is used as the FilePath value to find an existing row. If one matches,
        // its record id is copied over so that update rewrites that row instead of adding a second
        // one.
        ColorEffectEntity colorEffect = getColorEffect(entity.getId());
        if (colorEffect != null) {
            entity.setRecordId(colorEffect.getRecordId());
            mDao.update(entity);
            return true;
        }
        return mDao.insert(entity) != -1;
    }

    public ColorEffectEntity getColorEffect(String filePath) {
        QueryBuilder<ColorEffectEntity> qb = mDao.queryBuilder();
        qb.where(ColorEffectEntityDao.Properties.FilePath.eq(filePath));
        List<ColorEffectEntity> arrayList = qb.list();

        // Only the first match is returned, and no match gives null.
        if (arrayList != null && arrayList.size() > 0) {
            return arrayList.get(0);
        }
        return null;
    }

    public void deleteColorEffect(ColorEffectEntity entity) {
        mDao.delete(entity);
    }


    public void deleteByKey(Long recordId) {
        mDao.deleteByKey(recordId);
    }
}
