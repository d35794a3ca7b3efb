/*
 * Caches the main navigation titles. Entries whose isSupport() is false are removed, and the
 * entity is saved as Gson JSON under PREF_NAVIGATION_TITLE for later reads from FSPreference. A
 * failed request writes nothing.
 */
package com.milavia.tv.fsnet.subscriber;

import android.text.TextUtils;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fsnet.entity.gotyou.NavigationEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class NavigationSubscriber extends FSSubscriber<NavigationEntity> {

    @Override
    public void onSuccess(NavigationEntity entity) {
        if(entity!=null) {
            List<NavigationEntity.NavigationTitle> mData = entity.getData();
            List<NavigationEntity.NavigationTitle> unSupport = new ArrayList<>();
            for(NavigationEntity.NavigationTitle nav:mData){
                if(!nav.isSupport())
                    unSupport.add(nav);
            }
            mData.removeAll(unSupport);
            entity.setData(mData);
        }
        // Serialization happens after filtering, so the stored JSON never contains unsupported
        // titles.
        String json = new Gson().toJson(entity);
        if (!TextUtils.isEmpty(json)) {
            FSPreference.instance().putString(FSPreference.PrefID.PREF_NAVIGATION_TITLE, json);
        }
    }

    @Override
    public void onFailed(Throwable throwable) {

    }
}
