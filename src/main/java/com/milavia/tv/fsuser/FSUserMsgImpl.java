/*
 * Keeps FSUserBaseEntity objects in memory and in FSPreference, both keyed by the class's simple
 * name. get serves the memory copy when the class matches exactly. Otherwise it parses the stored
 * JSON and caches the result.
 */
package com.milavia.tv.fsuser;

import android.text.TextUtils;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fsnet.entity.FSUserBaseEntity;
import com.google.gson.Gson;

import java.util.HashMap;

public class FSUserMsgImpl extends FSUserMsg {
    private HashMap<String, FSUserBaseEntity> mUserMsg = new HashMap<>();
    private Gson gson = new Gson();
    @Override
    public void init() {

    }

    @Override
    public <T extends FSUserBaseEntity> void put(T obj) {
        // The key is the simple name, so classes with the same simple name in different packages
        // share one preference entry. For example, a.User and b.User both use "User".
        String key = obj.getClass().getSimpleName();
        FSPreference.instance().putString(key,gson.toJson(obj));
        mUserMsg.put(key,obj);
    }

    @Override
    public <T extends FSUserBaseEntity> T get(Class<T> cls) {
        String key = cls.getSimpleName();
        // Comparing full class names stops a same-simple-name object of another class from being
        // returned and cast. On a mismatch the code falls back to parsing the stored JSON.
        if(mUserMsg.containsKey(key) && TextUtils.equals(mUserMsg.get(key).getClass().getName(),cls.getName())) {
            return (T) mUserMsg.get(key);
        }
        String json = FSPreference.instance().getString(cls.getSimpleName(),"");
        // Nothing stored under the key returns null. A parsed result replaces the memory entry.
        if(TextUtils.isEmpty(json)){
            return null;
        }else{
            T obj = gson.fromJson(json,cls);
            mUserMsg.put(key,obj);
            return obj;
        }
    }
}
