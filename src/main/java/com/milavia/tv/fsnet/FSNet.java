/*
 * Exposes a single lazily created network entry point. init passes the app's identity values to
 * FSNetConfig, which fills the shared request-parameter maps that the build methods merge into
 * requests. getUC fetches a remote strategy on an IO thread, reduces it to its uc string, drops
 * empty results, and on the main thread saves the value in preferences and in the default
 * parameters.
 */
package com.milavia.tv.fsnet;

import android.content.Context;
import android.text.TextUtils;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fsnet.config.FSNetConfig;
import com.milavia.tv.fsnet.entity.CRStrategyEntity;
import com.milavia.tv.fsnet.rest.POV5;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

public class FSNet {

    /**
     * volatile is required for the double-checked locking below, so a thread that sees a non-null
     * reference also sees a fully constructed object.
     */
    private static volatile FSNet _instance = null;
    public static FSNet instance(){
        if(_instance == null){
            synchronized (FSNet.class){
                if(_instance == null){
                    _instance = new FSNet();
                }
            }
        }
        return _instance;
    }

    private FSNet(){
    }

    /**
     * Must run before any FSNetConfig build method is used, since it fills the parameter maps and
     * sets the context and cache root that those methods read.
     */
    public void init(Context context, String cacheRoot, int channelId,
                    String fudid, String mac, String userId, String token, String appCode){
        FSNetConfig.init(context,cacheRoot,channelId,fudid,mac,userId,token,appCode);
    }

    private void getUC(){

        // In RxJava 2, map may not return null, so missing entities and empty uc values become ""
        // instead, and the filter then drops them. Only a non-empty uc ever reaches the success
        // consumer.
        POV5.instance().getPoV5Config(false)
                .subscribeOn(Schedulers.io())
                .map(new Function<CRStrategyEntity, String>() {
                    @Override
                    public String apply(CRStrategyEntity entity) throws Exception {
                        if(entity == null)
                            return "";
                        if(TextUtils.isEmpty(entity.getUc())){
                            return "";
                        }

                        return entity.getUc();
                    }
                })
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {

                        return !TextUtils.isEmpty(s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String uc) throws Exception {
                        // Saved to preferences first, because FSNetConfig.init reads this key to
                        // fill uc in the ad and VMIS maps on the next init; updateUC only changes
                        // the default map.
                        FSPreference.instance().putString(FSPreference.PrefID.PREF_UC, uc);
                        FSNetConfig.updateUC(uc);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Errors are only printed, so the stored uc and the parameter maps keep
                        // their previous values.
                        throwable.printStackTrace();
                    }
                });
    }



}
