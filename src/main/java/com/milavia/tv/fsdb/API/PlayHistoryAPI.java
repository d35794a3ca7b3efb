package com.milavia.tv.fsdb.API;

import com.milavia.tv.fsdb.dao.DaoSession;
import com.milavia.tv.fsdb.dao.PlayHistoryDao;

public class PlayHistoryAPI {

    public static final String TAG = "PlayHistoryAPI";

    private PlayHistoryDao mDao;

    public PlayHistoryAPI(DaoSession session) {
        mDao = session.getPlayHistoryDao();
    }
}
