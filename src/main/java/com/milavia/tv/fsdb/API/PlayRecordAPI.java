package com.milavia.tv.fsdb.API;

import com.milavia.tv.fsdb.dao.DaoSession;
import com.milavia.tv.fsdb.dao.PlayRecordDao;

public class PlayRecordAPI {

    public static final String TAG = "PlayRecordAPI";

    private PlayRecordDao mDao;

    public PlayRecordAPI(DaoSession session) {
        mDao = session.getPlayRecordDao();
    }
}
