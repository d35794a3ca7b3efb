/*
 * Upserts music effect rows through greenDAO, matching an existing row by file path, and deletes
 * rows by record id.
 */
package com.milavia.tv.fsdb.API;

import com.milavia.tv.fsdb.dao.DaoSession;
import com.milavia.tv.fsdb.dao.MusicEffectEntityDao;
import com.milavia.tv.fsdb.entity.MusicEffectEntity;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class MusicEffectEntityApi {

    public static final String TAG = "MusicEffectEntityApi";

    private MusicEffectEntityDao mDao;

    public MusicEffectEntityApi(DaoSession session) {
        mDao = session.getMusicEffectEntityDao();
    }

    public boolean addFilterEffect(MusicEffectEntity entity) {

        // The id is turned into a string and compared with FilePath; for example, id 7 becomes
        // "7". A match lends its record id, so update rewrites that row.
        MusicEffectEntity filterEffect = getFilterEffect(entity.getId() + "");
        if (filterEffect != null) {
            entity.setRecordId(filterEffect.getRecordId());
            mDao.update(entity);
            return true;
        } else {
            return mDao.insert(entity) != -1;
        }

    }

    private MusicEffectEntity getFilterEffect(String filePath) {
        QueryBuilder<MusicEffectEntity> qb = mDao.queryBuilder();
        qb.where(MusicEffectEntityDao.Properties.FilePath.eq(filePath));
        List<MusicEffectEntity> arrayList = qb.list();

        // Only the first match counts; no match gives null, and the entity is then inserted.
        if (arrayList != null && arrayList.size() > 0) {
            return arrayList.get(0);
        }
        return null;
    }

    public void deleteByKey(Long recordId) {
        mDao.deleteByKey(recordId);
    }
}
