/*
 * Wraps the user account service behind one lazily created singleton: third-party sign-in,
 * password and phone login, registration, profile updates, SMS codes and coin info. The
 * constructor builds a Retrofit-backed PUserService on an OkHttp client with a connect timeout, a
 * disk cache in its own subfolder and FSNetCacheInterceptor. Methods that take a UserSubscriber
 * subscribe themselves, running the request on the IO scheduler and delivering on the Android main
 * thread; methods that return an Observable leave threading and subscription to the caller. The
 * three third-party auth methods store the returned token and user id in FSUser and then chain a
 * getUserInfo call. Calls that return a raw Response pass through parseFun, which turns a missing
 * or non-OK body into an error.
 */
package com.milavia.tv.fsnet.rest;

import android.util.Log;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fsnet.config.FSNetConfig;
import com.milavia.tv.fsnet.converter.EmptyConverterFactory;
import com.milavia.tv.fsnet.entity.FSUserBaseEntity;
import com.milavia.tv.fsnet.entity.FSUserInfoEntity;
import com.milavia.tv.fsnet.entity.gotyou.UserCoinInfo;
import com.milavia.tv.fsnet.interceptor.FSNetCacheInterceptor;
import com.milavia.tv.fsnet.service.PUserService;
import com.milavia.tv.fsnet.subscriber.UserSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PUSER {

    private static final String  TAG = "PUSER";
    private static final String BASE_URL = "https://user.service.example/";

    /**
     * These strings are the keys actually placed in the request maps; the wire name is the value,
     * not the constant's name.
     */
    public static final String PARAMS_KEY_OPEN_ID = "oi";
    public static final String PARAMS_KEY_ACCESS_TOKEN = "tn";
    public static final String PARAMS_APP_CODE = "app_code";
    public static final String PARAMS_KEY_USERID = "user_id";
    public static final String PARAMS_KEY_TOKEN = "token";
    public static final String PARAMS_KEY_PASS = "pd";
    public static final String PARAMS_KEY_AUTH_CODE = "code";
    public static final String PARAMS_KEY_TIMESTAMP = "timestamp";
    public static final String PARAMS_KEY_FUID = "un";

    public static String token;
    private static volatile PUSER _instance;
    private PUserService mService;
    private int type;

    /**
     * Same double-checked locking as the other rest singletons, and it also locks on PV.class, so
     * first creation of any of them waits for the others.
     */
    public static PUSER instance() {
        if (_instance == null) {
            synchronized (PV.class) {
                if (_instance == null) {
                    _instance = new PUSER();
                }
            }
        }
        return _instance;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Runs only from inside instance(). The "user" subfolder keeps this disk cache apart from PU's
     * "pu" folder under the same root.
     */
    private PUSER() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15000L, TimeUnit.MILLISECONDS);

        // 10 MB response cache
        builder.cache(new Cache(new File(FSNetConfig.getV2Cache(), "user"), 10485760L));

        builder.addInterceptor(new FSNetCacheInterceptor());

        // Converters are tried in the order they are added, so EmptyConverterFactory gets the
        // first chance at each body type and Gson handles the rest.
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(new EmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        mService = retrofit.create(PUserService.class);

    }

    /**
     * The subscriber does not receive the sign-in reply. On an OK reply it gets the user-info
     * entity from a follow-up getUserInfo request; otherwise it gets an error.
     */
    public void authTecent(String openId, String accessToken, UserSubscriber subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put(PARAMS_KEY_OPEN_ID, openId);
        params.put(PARAMS_KEY_ACCESS_TOKEN, accessToken);
        params.put(PARAMS_APP_CODE, "aphone_v_viceo");

        mService.authTecent(FSNetConfig.buildParams(params), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<FSUserInfoEntity, Observable<FSUserInfoEntity>>() {
                    @Override
                    public Observable<FSUserInfoEntity> apply(FSUserInfoEntity fsUserInfoEntity) {
                        // A null or non-OK body ends the chain with a plain Throwable whose
                        // message is "authObrilor fail"; the server code appears only in the log.
                        if (fsUserInfoEntity !=null && fsUserInfoEntity.isOK()) {
                            FSLogcat.d(TAG,"authObrilor success "+fsUserInfoEntity.toString());
                            // FSUser's static token and userid are set before the profile request
                            // is made, so they stay set even if that second request fails.
                            FSUser.token = fsUserInfoEntity.getToken();
                            FSUser.userid = fsUserInfoEntity.getUser_id();
                            // The new id and token are passed explicitly instead of being read
                            // back from FSUser.
                            return PUSER.instance().getUserInfo(fsUserInfoEntity.getUser_id(), fsUserInfoEntity.getToken());
                        }
                        FSLogcat.d(TAG,"authObrilor fail ,errocode:"+(fsUserInfoEntity == null ? null : fsUserInfoEntity.getCode()));
                        return Observable.error(new Throwable("authObrilor fail"));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same two-step flow as authTecent, but the request map holds only the auth code and the app
     * code.
     */
    public void authWeiXin(String openId, String code, UserSubscriber subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put(PARAMS_KEY_AUTH_CODE, code);
        params.put(PARAMS_APP_CODE, "aphone_v_viceo");

        // The success and failure handling below matches authTecent, including the FSUser updates
        // and the "authObrilor fail" error.
        mService.authWeiXin(FSNetConfig.buildParams(params), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<FSUserInfoEntity, Observable<FSUserInfoEntity>>() {
                    @Override
                    public Observable<FSUserInfoEntity> apply(FSUserInfoEntity fsUserInfoEntity) {
                        if (fsUserInfoEntity !=null && fsUserInfoEntity.isOK()) {
                            FSLogcat.d(TAG,"authObrilor success "+fsUserInfoEntity.toString());
                            FSUser.token = fsUserInfoEntity.getToken();
                            FSUser.userid = fsUserInfoEntity.getUser_id();
                            return PUSER.instance().getUserInfo(fsUserInfoEntity.getUser_id(), fsUserInfoEntity.getToken());
                        }
                        FSLogcat.d(TAG,"authObrilor fail ,errocode:"+(fsUserInfoEntity == null ? null : fsUserInfoEntity.getCode()));
                        return Observable.error(new Throwable("authObrilor fail"));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same flow and the same parameter keys as authTecent; only the PUserService method that is
     * called differs.
     */
    public void authSina(String openId, String accessToken, UserSubscriber subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put(PARAMS_APP_CODE, "aphone_v_viceo");
        params.put(PARAMS_KEY_OPEN_ID, openId);
        params.put(PARAMS_KEY_ACCESS_TOKEN, accessToken);

        mService.authSina(FSNetConfig.buildParams(params), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<FSUserInfoEntity, Observable<FSUserInfoEntity>>() {
                    @Override
                    public Observable<FSUserInfoEntity> apply(FSUserInfoEntity fsUserInfoEntity) {
                        if (fsUserInfoEntity !=null && fsUserInfoEntity.isOK()) {
                            FSLogcat.d(TAG,"authObrilor success "+fsUserInfoEntity.toString());
                            FSUser.token = fsUserInfoEntity.getToken();
                            FSUser.userid = fsUserInfoEntity.getUser_id();
                            return PUSER.instance().getUserInfo(fsUserInfoEntity.getUser_id(), fsUserInfoEntity.getToken());
                        }
                        FSLogcat.d(TAG,"authObrilor fail ,errocode:"+(fsUserInfoEntity == null ? null : fsUserInfoEntity.getCode()));
                        return Observable.error(new Throwable("authObrilor fail"));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Returns the login Observable without subscribing. The call adapter is synchronous, so the
     * request runs on whichever thread subscribes, and the caller must add subscribeOn and
     * observeOn. The body is not checked with isOK here, and Retrofit's adapter reports non-2xx
     * replies as an HttpException.
     */
    public Observable<FSUserInfoEntity> authObrilor(String fuid,
                                               String pwd, String timestamp) {

        Map<String, String> params = new HashMap<>();
        params.put(PARAMS_KEY_FUID, fuid); //用户名
        params.put(PARAMS_KEY_PASS, pwd);
        params.put(PARAMS_KEY_TIMESTAMP, timestamp); //当前时间戳
        params.put(PARAMS_APP_CODE, "aphone_v_viceo");

        return mService.login(
                 FSNetConfig.buildParams(params), FSNetConfig.buildCache(false));


    }

    /**
     * Returns a cold Observable, so each subscription sends a new request. The three auth flows
     * subscribe to it inside their flatMap.
     */
    public Observable<FSUserInfoEntity> getUserInfo(String id,String token){

        Map<String, String> params = new HashMap<>();
        params.put(PARAMS_KEY_USERID, id);
        params.put(PARAMS_KEY_TOKEN, token);
        return  mService.getV2UserInfo(
                FSNetConfig.buildParams(params),
                FSNetConfig.buildCache(false));
    }

    /**
     * Passes an empty map, so the request carries only what FSNetConfig.buildParams contributes.
     */
    public Observable<FSUserInfoEntity> getUserState(){
        HashMap<String, String> params = new HashMap<>();

        return mService.getUserState(FSNetConfig.buildParams(params), FSNetConfig.buildCache(false));
    }

    /**
     * The raw Response goes through parseFun, so a missing body or one failing isOK() reaches
     * subscriber.onError; only a valid body is cast and delivered.
     */
    public void userRegister(String phone, String code ,String icode ,final  UserSubscriber<FSUserInfoEntity> subscriber){
        Map<String,String> params = new HashMap<>();
        params.put("code",code);
        params.put("phone",phone);
        params.put("icode",icode);
        mService.userRegister(FSNetConfig.buildParams(params),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<FSUserBaseEntity, FSUserInfoEntity>() {
                    @Override
                    public FSUserInfoEntity apply(FSUserBaseEntity fsUserBaseEntity) {
                        // If the parsed body is some other FSUserBaseEntity subtype, this cast
                        // throws ClassCastException, and map turns that into onError.
                        return (FSUserInfoEntity) fsUserBaseEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Like authObrilor, this leaves subscription and threading to the caller and applies no
     * parseFun check.
     */
    public Observable<FSUserInfoEntity> userLogin(String phone, String code){
        Map<String,String> params = new HashMap<>();
        params.put("phone",phone);
        params.put("code",code);
        return mService.userLogin(FSNetConfig.buildParams(params),FSNetConfig.buildCache(false));
    }

    /**
     * The user id and token are passed in by the caller rather than taken from FSUser, and the
     * reply goes through the same parse-then-cast pipeline as userRegister.
     */
    public void updateNickName(String userid, String token, String nickname , String signature, final  UserSubscriber<FSUserInfoEntity> subscriber ){
        Map<String,String> params = new HashMap<>();
        params.put(PARAMS_KEY_USERID,userid);
        params.put(PARAMS_KEY_TOKEN,token);
        params.put("nickname",nickname);
        params.put("signature",signature);
        mService.userSetNickName(FSNetConfig.buildParams(params),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<FSUserBaseEntity, FSUserInfoEntity>() {
                    @Override
                    public FSUserInfoEntity apply(FSUserBaseEntity fsUserBaseEntity) {
                        return (FSUserInfoEntity) fsUserBaseEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Only the auth code is sent. Unlike authWeiXin, there is no follow-up profile request, and
     * the parsed body itself is delivered.
     */
    public void userWeiXinLogin(String code ,final  UserSubscriber<FSUserInfoEntity> subscriber){
        Map<String,String> params = new HashMap<>();
        params.put("code",code);
        mService.userWeiXinLogin(FSNetConfig.buildParams(params),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<FSUserBaseEntity,FSUserInfoEntity>() {
                    @Override
                    public FSUserInfoEntity apply(FSUserBaseEntity fsUserBaseEntity) {
                        return (FSUserInfoEntity) fsUserBaseEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Binding needs the caller's key together with the phone, SMS code and icode; the reply is
     * parsed and cast as in userRegister.
     */
    public void userBindMobilePhone(String phone, String code , String icode ,String key,UserSubscriber<FSUserInfoEntity> subscriber){
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("icode", icode);

        params.put("key", key);
        mService.userBindMobilePhone(FSNetConfig.buildParams(params), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<FSUserBaseEntity, FSUserInfoEntity>() {
                    @Override
                    public FSUserInfoEntity apply(FSUserBaseEntity fsUserBaseEntity) {
                        return (FSUserInfoEntity) fsUserBaseEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * type is fixed at "2". The content is a fixed message template containing the %verifycode%
     * token, which nothing here replaces. The timestamp and sign are taken from the caller and are
     * not computed in this method.
     */
    public void userGetMSGCode(String countrycode,String mobilephone, String hardwareCode ,String timestamp,String signature,String icode,UserSubscriber<FSUserInfoEntity> subscriber){
        Map<String,String> params = new HashMap<>();
        params.put("phone", mobilephone);
        params.put("country_code", countrycode);
        params.put("type", "2");
        params.put("content", "您的验证码为：%verifycode%。有效期3分钟，如非本人操作，请忽略此短信。");
        params.put("hardware_code", hardwareCode);
        params.put("timestamp", timestamp);
        params.put("sign", signature);
        mService.userGetMSGCode(FSNetConfig.buildParams(params), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<FSUserBaseEntity, FSUserInfoEntity>() {
                    @Override
                    public FSUserInfoEntity apply(FSUserBaseEntity fsUserBaseEntity) {
                        return (FSUserInfoEntity) fsUserBaseEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * This service call yields the entity directly rather than a Response, so parseFun is skipped.
     * A body that reports an error still reaches onNext after the cast to UserCoinInfo.
     */
    public void getUserCoinInifo(UserSubscriber<UserCoinInfo> subscriber) {
        HashMap<String, String> params = new HashMap<>();

        mService.getUserInfo(FSNetConfig.buildParams(params), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<FSUserBaseEntity, UserCoinInfo>() {
                    @Override
                    public UserCoinInfo apply(FSUserBaseEntity fsUserBaseEntity) {
                        return (UserCoinInfo) fsUserBaseEntity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Shared by every Response-based call. parseEntity throws plain Throwables, which a Function
     * cannot rethrow unchecked. Exceptions.propagate rethrows RuntimeExceptions and Errors
     * unchanged and wraps anything else in a RuntimeException, so onError receives a wrapper whose
     * cause holds the message built below.
     */
    private Function<Response<? extends FSUserBaseEntity>, FSUserBaseEntity> parseFun = new Function<Response<? extends FSUserBaseEntity>, FSUserBaseEntity>() {
        @Override
        public FSUserBaseEntity apply(Response<? extends FSUserBaseEntity> response) {
            try {
                return parseEntity(response);
            } catch (Throwable throwable) {
                throw Exceptions.propagate(throwable);
            }
        }
    };

    /**
     * Example: a 500 reply leaves body() null in Retrofit, so the error carries the HTTP reason
     * phrase from response.message(). A 200 reply whose body fails isOK() gives "return body is
     * error[42]" when getNetCode() yields 42.
     */
    private FSUserBaseEntity parseEntity(Response<? extends FSUserBaseEntity> response) throws Throwable {
        Log.i(TAG, "Thread:" + Thread.currentThread().getName());
        if (response.body() == null) {
            throw new Throwable(response.message());
        }
        if (!response.body().isOK()) {
            throw new Throwable("return body is error[" + response.body().getNetCode() + "]");
        }
       return response.body();
    }
}
