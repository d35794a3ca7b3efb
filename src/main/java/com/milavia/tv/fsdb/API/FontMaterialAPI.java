/*
 * Inserts font material rows, finds them by material id and deletes them through greenDAO.
 */
package com.milavia.tv.fsdb.API;

import com.milavia.tv.fsdb.dao.DaoSession;
import com.milavia.tv.fsdb.dao.FontMaterialDao;
import com.milavia.tv.fsdb.entity.FontMaterial;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class FontMaterialAPI {

    public static final String TAG = "PasterMaterialAPI";


    private FontMaterialDao mDao;

    public FontMaterialAPI(DaoSession session) {
        mDao = session.getFontMaterialDao();
    }

    public boolean addFontMaterial(FontMaterial entity) {
        // Always inserts, with no check for an existing id, and returns true unless the row id is
        // -1.
        return mDao.insert(entity) != -1;
    }

    public FontMaterial getFontMaterial(String id) {


        QueryBuilder<FontMaterial> qb = mDao.queryBuilder();
        qb.where(FontMaterialDao.Properties.Id.eq(id));
        List<FontMaterial> arrayList = qb.list();

        // Returns the first row with that id, or null when none match.
        if (arrayList != null && arrayList.size() > 0) {
            return arrayList.get(0);
        }
        return null;
    }

    public void deleteFont(FontMaterial entity) {
        // Deletes the row that matches the entity's key.
        mDao.delete(entity);
    }
}
