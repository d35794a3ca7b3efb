/*
 * Stores the hot-search word list exactly as received, serialized with Gson, under
 * PREF_SEARCH_HOT. It does no filtering, and a failure leaves the previous value in place.
 */
package com.milavia.tv.fsnet.subscriber;

import android.text.TextUtils;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fsnet.entity.gotyou.SearchHotWordListEntity;
import com.google.gson.Gson;

public class SearchHotSubscriber extends FSSubscriber<SearchHotWordListEntity> {

    @Override
    public void onSuccess(SearchHotWordListEntity entity) {
        String json = new Gson().toJson(entity);
        if (!TextUtils.isEmpty(json)) {
            FSPreference.instance().putString(FSPreference.PrefID.PREF_SEARCH_HOT, json);
        }
    }

    @Override
    public void onFailed(Throwable throwable) {

    }
}
