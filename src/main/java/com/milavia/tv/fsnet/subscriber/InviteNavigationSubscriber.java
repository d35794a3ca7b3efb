/*
 * Filters the invite navigation entries the same way as the invite-find subscriber, keeping only
 * entries whose isSupport() is true. The result is persisted as JSON under
 * PREF_INVITE_NAVIGATION_TITLE. onFailed does nothing, so a failed request leaves the stored value
 * unchanged.
 */
package com.milavia.tv.fsnet.subscriber;

import android.text.TextUtils;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fsnet.entity.gotyou.InviteNavigationEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class InviteNavigationSubscriber extends FSSubscriber<InviteNavigationEntity> {

    @Override
    public void onSuccess(InviteNavigationEntity entity) {
        if(entity!=null) {
            List<InviteNavigationEntity.InviteNavigation> mData = entity.getData();
            List<InviteNavigationEntity.InviteNavigation> unSupport = new ArrayList<>();
            for(InviteNavigationEntity.InviteNavigation nav:mData){
                if(!nav.isSupport())
                    unSupport.add(nav);
            }
            // The filtered list is the same list object that getData() returned. The setData call
            // writes it back explicitly before serialization.
            mData.removeAll(unSupport);
            entity.setData(mData);
        }
        String json = new Gson().toJson(entity);
        if (!TextUtils.isEmpty(json)) {
            FSPreference.instance().putString(FSPreference.PrefID.PREF_INVITE_NAVIGATION_TITLE, json);
        }
    }

    @Override
    public void onFailed(Throwable throwable) {

    }
}
