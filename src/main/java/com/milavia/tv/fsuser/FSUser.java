/*
 * Manages the signed-in user's session. login() checks input, authenticates with one of the Model
 * modes and, for the two OBRILOR modes, chains a user-info request. On success it persists the id,
 * token and info JSON in FSPreference. requestLoginStatus() asks the server for a new token at
 * most once per 30 minutes and logs out when none comes back. The preference keys, the static
 * userid/token fields and the cached mInfoEntity are the shared session state. notify() broadcasts
 * each state change to the registered Login listeners.
 */
package com.milavia.tv.fsuser;

import android.text.TextUtils;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.FSDigest;
import com.milavia.tv.fsnet.config.FSNetConfig;
import com.milavia.tv.fsnet.entity.FSUserInfoEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.rest.PUSER;
import com.milavia.tv.fsnet.subscriber.UserSubscriber;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;

public class FSUser {

    private static final String TAG = "FSUser";
    private static FSUser mInstance;

    /**
     * The constructor argument is the mode's string name, which find() matches against.
     */
    public enum Model {
        /**
         * 用户登录模式
         **/
        OBRILOR("obrilor"),OBRILOR_SMS("obrilorSMS"),TENCENT("qq"),WEIXIN("weixin"), SINA("sina"), NONE("none");
        public String name;

        Model(String str) {
            name = str;
        }

        /**
         * Matching is an exact, case-sensitive comparison against each name. For example,
         * find("weixin") returns WEIXIN, while find("WeiXin") or find(null) falls through to NONE.
         */
        public static Model find(String str) {
            for (Model m : values()) {
                if (m.name.equals(str)) {
                    return m;
                }
            }
            return NONE;
        }
    }

    /**
     * Both static fields are filled in the OBRILOR flatMap step before the user-info request. The
     * success callback in login() reads them to persist the session.
     */
    public static String userid = null;
    public static String token = null;
    /**
     * Holds the subscriber of the latest login() call. logoutForNoMobile and updateUserMobile
     * report through it later, until releaseOuterSubscriber clears it.
     */
    UserSubscriber<FSUserInfoEntity> outerSubscriber;
    private String user_id;
    private String user_token;
    private FSUserInfoEntity mInfoEntity = new FSUserInfoEntity();
    private HashSet<Login> mLogins = new HashSet<>();
    /**
     * Set only when a state check returns a new token, and reset to 0 by logout. It throttles
     * requestLoginStatus to one server call per 30 minutes.
     */
    private long mLastRequestStateMills;
    private Gson gson = new Gson();

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static FSUser getInstance() {
        if (mInstance == null) {
            synchronized (FSUser.class) {
                mInstance = new FSUser();
            }
        }
        return mInstance;
    }

    /**
     * Reloads the cached user info from PREF_USER_INFO. An empty value or a parse exception leaves
     * mInfoEntity as it was; exceptions are only logged.
     */
    public void init() {
        try {
            String userInfoEntityJson = FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_INFO);
            if (!TextUtils.isEmpty(userInfoEntityJson)) {
                mInfoEntity = gson.fromJson(userInfoEntityJson, FSUserInfoEntity.class);
            }
        } catch (Exception e) {
            FSLogcat.d(TAG, "initUserInfo", e);
        }
    }

    /**
     * The finally block runs even on the early return for a duplicate listener. Because of this,
     * every register call immediately sends login(mInfoEntity), even a repeat one. Before init and
     * after logout, that entity is an empty FSUserInfoEntity.
     */
    public void register(Login login) {
        try {
            if (mLogins.contains(login)) {
                return;
            }
            mLogins.add(login);
        } finally {
            if (null != login && null != mInfoEntity) {
                login.login(mInfoEntity);
            }
        }
    }

    public void unRegister(Login login) {
        if (!mLogins.contains(login)) {
            return;
        }
        mLogins.remove(login);
    }

    /**
     * Goes through the same local check and 30-minute throttle as isLogin.
     */
    public void autoLogin() {
        requestLoginStatus();
    }

    /**
     * Input errors are reported through onError, and a null subscriber stops the call silently.
     * Model NONE makes no request and sends no callback at all.
     */
    public void login(Model model, final String userId, final String password, final UserSubscriber<FSUserInfoEntity> outerSubscriber) {
        this.outerSubscriber = outerSubscriber;
        if (outerSubscriber == null)
            return;
        if (TextUtils.isEmpty(userId)) {
            outerSubscriber.onError(UserConstants.ERROR_CODE_USER_EMPTY, "userid is empty");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            outerSubscriber.onError(UserConstants.ERROR_CODE_PASS_EMPTY, "password is empty");
            return;
        }
        //内部类
        UserSubscriber authSubscriber = new UserSubscriber<FSUserInfoEntity>() {
            @Override
            public void onSuccess(FSUserInfoEntity entity) {
                // Listeners are notified before the caller's onSuccess. notify passes the field
                // mInfoEntity, which this callback does not replace with entity.
                FSPreference.instance().putString(FSPreference.PrefID.PREF_USER_ID, userid);
                FSPreference.instance().putString(FSPreference.PrefID.PREF_USER_TOKEN, token);
                FSPreference.instance().putString(FSPreference.PrefID.PREF_USER_INFO, gson.toJson(entity));
                FSUser.this.notify(true);
                FSNetConfig.setUserInfo(userid, token);
                GotYou.instance().login();
                outerSubscriber.onSuccess(entity);
            }

            @Override
            public void onFailed(Throwable throwable) {
                String message = throwable.getMessage();
                // When the server rejects the credentials, the flatMap has already called onError
                // and then returns null. RxJava turns that null into a failure whose message
                // contains this text. Skipping it means the caller gets only the onError callback.
                if (message == null || !message.contains("The mapper returned a null ObservableSource"))
                    outerSubscriber.onFailed(throwable);
            }

            @Override
            public void onError(int errcode, String errmsg) {
                outerSubscriber.onError(errcode, errmsg);
            }
        };
        switch (model) {
            case OBRILOR: {
                // The timestamp is in seconds. It is hashed into the credential and also sent to
                // the server as a string.
                final long timestamp = System.currentTimeMillis()/1000;
                String sha1 = FSDigest.sha1(password);
                if (TextUtils.isEmpty(sha1)){
                    authSubscriber.onError(UserConstants.ERROR_CODE_ENCRYPT_CIPHERTEXT_NULL, "sha-1 ciphertext is null");
                    return;
                }

                // Takes the first 15 chars of the SHA-1 digest, appends the seconds, and
                // MD5-hashes the result. For example, with timestamp 1000 the input is
                // sha1.substring(0, 15) + "1000". The SHA-1 string must be at least 15 chars long.
                String md5 = FSDigest.md5(sha1.substring(0, 15) + timestamp);
                if (TextUtils.isEmpty(md5)){
                    authSubscriber.onError(UserConstants.ERROR_CODE_ENCRYPT_CIPHERTEXT_NULL, "md5 ciphertext is null");
                    return;
                }

                // Only the derived MD5 and the timestamp are sent, not the password. The request
                // runs on the io scheduler, and results are delivered on the Android main thread.
                PUSER.instance().authObrilor(userId, md5,String.valueOf(timestamp))
                        .flatMap(new Function<FSUserInfoEntity, Observable<FSUserInfoEntity>>() {
                            @Override
                            public Observable<FSUserInfoEntity> apply(FSUserInfoEntity entity) {
                                // On success the token and user id go into the static fields, and
                                // the chain continues with getUserInfo. Otherwise the server code
                                // is parsed as an int and reported through onError.
                                if (entity != null && entity.isOK()) {
                                    FSLogcat.d(TAG, "authObrilor success " + entity.toString());
                                    FSUser.token = entity.getToken();
                                    FSUser.userid = entity.getUser_id();
                                    return PUSER.instance().getUserInfo(entity.getUser_id(), entity.getToken());
                                } else {
                                    FSLogcat.d(TAG, "authObrilor fail ,errocode:" + entity.getCode());
                                    authSubscriber.onError(Integer.parseInt(entity.getCode()), "server return error");
                                    return null;
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(authSubscriber);
            }
            break;
            case OBRILOR_SMS: {
                // SMS login sends the password value unchanged and then follows the same flatMap
                // path as OBRILOR.
                PUSER.instance().userLogin(userId, password)
                        .flatMap(new Function<FSUserInfoEntity, Observable<FSUserInfoEntity>>() {
                            @Override
                            public Observable<FSUserInfoEntity> apply(FSUserInfoEntity entity) {
                                if (entity != null && entity.isOK()) {
                                    FSLogcat.d(TAG, "authObrilor success " + entity.toString());
                                    FSUser.token = entity.getToken();
                                    FSUser.userid = entity.getUser_id();
                                    return PUSER.instance().getUserInfo(entity.getUser_id(), entity.getToken());
                                } else {
                                    FSLogcat.d(TAG, "authObrilor fail ,errocode:" + entity.getCode());
                                    authSubscriber.onError(Integer.parseInt(entity.getCode()), "server return error");
                                    return null;
                                }
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(authSubscriber);
            }
            break;
            // The third-party modes hand authSubscriber straight to PUSER, so any callback comes
            // from there.
            case TENCENT:
                PUSER.instance().authTecent(userId, password, authSubscriber);
                break;
            case WEIXIN:
                PUSER.instance().authWeiXin(userId, password, authSubscriber);
                break;
            case SINA:
                PUSER.instance().authSina(userId, password, authSubscriber);
                break;
            case NONE:
            default:
                break;
        }
    }

    /**
     * Clears the whole session first, then tells the last login caller that no phone number is
     * linked.
     */
    public void logoutForNoMobile() {
        logout();
        if (outerSubscriber != null)
            outerSubscriber.onError(UserConstants.ERROR_CODE_USER_NOT_ADD_PHONE, "");
    }

    /**
     * Does nothing when the mobile is empty. Otherwise it updates the cached phone, persists the
     * info JSON and notifies listeners with the updated entity.
     */
    public void updateUserMobile(String mobile) {
        if (mInfoEntity != null && !TextUtils.isEmpty(mobile)) {
            mInfoEntity.getData().setPhone(mobile);
            FSPreference.instance().putString(FSPreference.PrefID.PREF_USER_INFO,gson.toJson(mInfoEntity));
            notify(true);
            if (outerSubscriber != null)
                outerSubscriber.onSuccess(mInfoEntity);
        }
    }

    /**
     * The outerSubscriber parameter shadows the field, so this call does not change the subscriber
     * that later mobile or logout callbacks use. It stores only PREF_USER_INFO. That is why
     * FSNetConfig receives the id and token passed in, not the values from preferences.
     */
    public void getRegistUserInfo(final String user_id, final String user_token, final UserSubscriber<FSUserInfoEntity> outerSubscriber) {
        if (outerSubscriber == null)
            return;
        if (TextUtils.isEmpty(user_token)) {
            outerSubscriber.onError(UserConstants.ERROR_CODE_TOCKEN_EMPTY, "password is empty");
            return;
        }
        UserSubscriber authSubscriber = new UserSubscriber<FSUserInfoEntity>() {
            @Override
            public void onSuccess(FSUserInfoEntity entity) {
                FSPreference.instance().putString(FSPreference.PrefID.PREF_USER_INFO,gson.toJson(entity));
                FSUser.this.notify(true);
                FSNetConfig.setUserInfo(user_id, user_token);
                outerSubscriber.onSuccess(entity);
                GotYou.instance().login();
            }

            @Override
            public void onFailed(Throwable throwable) {
                outerSubscriber.onFailed(throwable);
            }

            @Override
            public void onError(int errcode, String errmsg) {
                outerSubscriber.onError(errcode, errmsg);
            }
        };
        PUSER.instance().getUserInfo(user_id, user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authSubscriber);

    }

    /**
     * Returns the local verification result right away. The server state check only starts when
     * that result is true, and it may later trigger logout listeners asynchronously.
     */
    public boolean isLogin() {
        final boolean verify = verifyUserInfoEntity();
        if (verify) {
           FSLogcat.d(TAG, "isLogin.verified ,requestLoginStatus");
            requestLoginStatus();
        }
        return verify;
    }

    /**
     * Invalid local data wipes PREF_USER_INFO. The throttle window is 1000 * 60 * 30 = 1,800,000
     * ms. After logout the timestamp is 0, so the next check always goes through. Failed checks do
     * not update the timestamp, so they do not start the throttle.
     */
    private void requestLoginStatus() {
        if (!verifyUserInfoEntity()) {
            FSPreference.instance().putString(FSPreference.PrefID.PREF_USER_INFO, "");
            return;
        }
        if ((System.currentTimeMillis() - mLastRequestStateMills) < (1000 * 60 * 30)) {
            FSLogcat.e(TAG, "request user login state too frequency, ignore");
            return;
        }

        PUSER.instance().getUserState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserSubscriber<FSUserInfoEntity>() {

                    @Override
                    public void onSuccess(FSUserInfoEntity entity) {
                        FSUser.this.notify(true);
                        FSLogcat.e(TAG, "getUserState success ："+entity);
                        // A non-empty new token is saved, the id and token are re-read from
                        // preferences and pushed to FSNetConfig. The saved token is only stored
                        // when mInfoEntity is non-null.
                        if (!TextUtils.isEmpty(entity.getNew_token())) {
                            mLastRequestStateMills = System.currentTimeMillis();
                            if (mInfoEntity != null) {
                                FSPreference.instance().putString(FSPreference.PrefID.PREF_USER_TOKEN, entity.getNew_token());
                            }
                            user_id = FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_ID);
                            user_token = FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_TOKEN);
                            FSNetConfig.setUserInfo(user_id, user_token);
                            GotYou.instance().login();
                        }else{
                            FSLogcat.e(TAG, "getUserState cause error ："+"entity.getNew_token() is empty");
                            FSUser.this.notify(false);
                            logout();
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        FSLogcat.e(TAG, "getUserState cause error ："+throwable.getMessage());
                        FSUser.this.notify(false);
                    }

                    @Override
                    public void onError(int errcode, String errmsg) {

                    }
                });
    }

    /**
     * Also refreshes mInfoEntity, user_id and user_token from preferences as a side effect. It
     * returns true only when the info parses to non-null and both the id and token are non-empty.
     */
    private boolean verifyUserInfoEntity() {
        final String jsonStrings = FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_INFO);
        if (TextUtils.isEmpty(jsonStrings)) {
            return false;
        }

        mInfoEntity = gson.fromJson(jsonStrings, FSUserInfoEntity.class);
        user_id = FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_ID);
        user_token = FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_TOKEN);
        return !(mInfoEntity == null || TextUtils.isEmpty(user_token) || TextUtils.isEmpty(user_id));
    }

    /**
     * mInfoEntity is replaced with an empty object rather than null, so register still calls
     * login() on new listeners. A zero timestamp lets the next state check run at once.
     */
    public void logout() {
        FSPreference.instance().putString(FSPreference.PrefID.PREF_USER_INFO, "");
        FSPreference.instance().putString(FSPreference.PrefID.PREF_USER_TOKEN, "");
        FSPreference.instance().putString(FSPreference.PrefID.PREF_USER_ID, "");
        mInfoEntity = new FSUserInfoEntity();
        token =null;
        PUSER.token =null;
        mLastRequestStateMills = 0;
        notify(false);
        FSNetConfig.clearUserInfo();
    }

    /**
     * Re-reads the info from preferences on every call. It then overwrites the id and token with
     * the values saved under their own keys.
     */
    public FSUserInfoEntity getUserInfo() {
        init();
        if (null != mInfoEntity) {
            mInfoEntity.setUser_id(FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_ID));
            mInfoEntity.setToken(FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_TOKEN));
        }
        return mInfoEntity;
    }

    /**
     * Listeners must not register or unregister from inside these callbacks. Changing the HashSet
     * while it is iterated throws ConcurrentModificationException.
     */
    private void notify(boolean isLogin) {
        if (mLogins == null || mLogins.isEmpty()) {
            return;
        }
        for (Login login : mLogins) {
            if (isLogin) {
                login.login(mInfoEntity);
            } else {
                login.logout();
            }
        }

    }

    /**
     * After this call, logoutForNoMobile and updateUserMobile stop calling back the last login
     * subscriber.
     */
    public void releaseOuterSubscriber() {
        outerSubscriber = null;
    }

    public interface Login {
        public void login(FSUserInfoEntity infoEntity);

        public void logout();
    }
}
