/*
 * Upserts paste effect rows through greenDAO, treating the pair of creation time and file id as
 * the identity of a row, and deletes rows by entity or by record id.
 */
package com.milavia.tv.fsdb.API;

import com.milavia.tv.fsdb.dao.DaoSession;
import com.milavia.tv.fsdb.dao.PasteEffectEntityDao;
import com.milavia.tv.fsdb.entity.PasteEffectEntity;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class PasteEffectEntityApi {
    public static final String TAG = "PasteEffectEntityApi";

    private PasteEffectEntityDao mDao;

    public PasteEffectEntityApi(DaoSession session) {
        mDao = session.getPasteEffectEntityDao();
    }

    public boolean addPasteEffect(PasteEffectEntity entity) {
        // For example, an entity with create time 1000 and file id 5 updates only a row that holds
        // both values. A row that shares just one of them does not match, and the entity is
        // inserted.
        PasteEffectEntity pasteEffect = getPasteEffect(entity.getCreate_time(), entity.getFileId());

        if (pasteEffect != null) {
            entity.setRecordId(pasteEffect.getRecordId());
            mDao.update(entity);
            return true;
        } else {
            return mDao.insert(entity) != -1;
        }
    }

    private PasteEffectEntity getPasteEffect(long create_time, long fileId) {
        QueryBuilder<PasteEffectEntity> qb = mDao.queryBuilder();
        qb.where(PasteEffectEntityDao.Properties.Create_time.eq(create_time), PasteEffectEntityDao.Properties.FileId.eq(fileId));
        List<PasteEffectEntity> arrayList = qb.list();

        // Returns the first match or null, and null sends addPasteEffect to insert.
        if (arrayList != null && arrayList.size() > 0) {
            return arrayList.get(0);
        }
        return null;
    }

    public void deletePasteEffect(PasteEffectEntity entity) {
        mDao.delete(entity);
    }


    public void deleteByKey(Long recordId) {
        mDao.deleteByKey(recordId);
    }
}
