/*
 * Sends the app's REST requests through one lazily created singleton whose Retrofit service, built
 * once in the private constructor, is shared by every request method. Most methods follow one
 * path: copy the caller's arguments as strings into a map, pass it through FSNetConfig.buildParams
 * with buildCache(false), run the call on the RxJava io scheduler, cast the EntityBase result to
 * the expected subtype and deliver it to an FSSubscriber on the Android main thread. Some chains
 * first apply parseFun, which unwraps a Retrofit Response, marks whether it came from the HTTP
 * cache and turns a failed body into an error. Two upload methods send multipart bodies instead of
 * a map, and getADTopics and collectGoods return the Observable so the caller subscribes.
 */
package com.milavia.tv.fsnet.rest;

import android.util.Log;

import com.milavia.tv.fscommon.appinfo.FSAppInfo;
import com.milavia.tv.fscommon.appinfo.FSUdid;
import com.milavia.tv.fscommon.config.FSApp;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.FSDevice;
import com.milavia.tv.fsnet.config.FSNetConfig;
import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.entity.InviteSearchEntityList;
import com.milavia.tv.fsnet.entity.gotyou.ADTopicEntity;
import com.milavia.tv.fsnet.entity.gotyou.ALiSTSAuthEntity;
import com.milavia.tv.fsnet.entity.gotyou.AddCommentReplyResultEntity;
import com.milavia.tv.fsnet.entity.gotyou.AddCommentResultEntity;
import com.milavia.tv.fsnet.entity.gotyou.AddVideoEntity;
import com.milavia.tv.fsnet.entity.gotyou.BindUserInfo;
import com.milavia.tv.fsnet.entity.gotyou.BootInfoEntity;
import com.milavia.tv.fsnet.entity.gotyou.CoinListEntity;
import com.milavia.tv.fsnet.entity.gotyou.CoinRecordEntity;
import com.milavia.tv.fsnet.entity.gotyou.CollectResultEntity;
import com.milavia.tv.fsnet.entity.gotyou.CollectVideoEntity;
import com.milavia.tv.fsnet.entity.gotyou.CollectVideoStatusEntity;
import com.milavia.tv.fsnet.entity.gotyou.CollectionTheme;
import com.milavia.tv.fsnet.entity.gotyou.DeletePlanetEntity;
import com.milavia.tv.fsnet.entity.gotyou.DetailInfoEntity;
import com.milavia.tv.fsnet.entity.gotyou.DetailPictureInfoEntity;
import com.milavia.tv.fsnet.entity.gotyou.ExtraVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.FansListEntity;
import com.milavia.tv.fsnet.entity.gotyou.FollowListEntity;
import com.milavia.tv.fsnet.entity.gotyou.GoodsEntity;
import com.milavia.tv.fsnet.entity.gotyou.GoodsPlayerInfoEntity;
import com.milavia.tv.fsnet.entity.gotyou.GoodsPromotionInfo;
import com.milavia.tv.fsnet.entity.gotyou.GoodsShareEntity;
import com.milavia.tv.fsnet.entity.gotyou.HashRateRecordEntity;
import com.milavia.tv.fsnet.entity.gotyou.HomeTopic;
import com.milavia.tv.fsnet.entity.gotyou.HomeTopicVideo;
import com.milavia.tv.fsnet.entity.gotyou.ICodeEntity;
import com.milavia.tv.fsnet.entity.gotyou.InviteNavigationEntity;
import com.milavia.tv.fsnet.entity.gotyou.JoinPlanetResultEntity;
import com.milavia.tv.fsnet.entity.gotyou.MainBottomListEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageCommentListEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageFansListEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageInviteListEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageLikeListEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageListEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageOfficialListEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageSystemListEntity;
import com.milavia.tv.fsnet.entity.gotyou.MessageTopicListEntity;
import com.milavia.tv.fsnet.entity.gotyou.MoneyDetailEntity;
import com.milavia.tv.fsnet.entity.gotyou.MusicGroupsEntity;
import com.milavia.tv.fsnet.entity.gotyou.MusicGroupsMaterial;
import com.milavia.tv.fsnet.entity.gotyou.NavigationEntity;
import com.milavia.tv.fsnet.entity.gotyou.OrderRecordEntity;
import com.milavia.tv.fsnet.entity.gotyou.PaikeTopicEntity;
import com.milavia.tv.fsnet.entity.gotyou.PersonCollectionGood;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataEntity;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDiscoverUserEntity;
import com.milavia.tv.fsnet.entity.gotyou.PersonalInviteEntity;
import com.milavia.tv.fsnet.entity.gotyou.PersonalInviteOrderEntity;
import com.milavia.tv.fsnet.entity.gotyou.PersonalOrderEntity;
import com.milavia.tv.fsnet.entity.gotyou.PersonalTaskEntity;
import com.milavia.tv.fsnet.entity.gotyou.PersonalUserEntity;
import com.milavia.tv.fsnet.entity.gotyou.PersonalVideoEntity;
import com.milavia.tv.fsnet.entity.gotyou.PlanetAuditFriendEntity;
import com.milavia.tv.fsnet.entity.gotyou.PlanetCoverEntity;
import com.milavia.tv.fsnet.entity.gotyou.PlanetEntity;
import com.milavia.tv.fsnet.entity.gotyou.PlanetExitResultEntity;
import com.milavia.tv.fsnet.entity.gotyou.PlanetFriendEntity;
import com.milavia.tv.fsnet.entity.gotyou.PlanetInfoEntity;
import com.milavia.tv.fsnet.entity.gotyou.PlanetLabelEntity;
import com.milavia.tv.fsnet.entity.gotyou.PlanetListEntity;
import com.milavia.tv.fsnet.entity.gotyou.PlanetPaikeEntity;
import com.milavia.tv.fsnet.entity.gotyou.PlanetVideoEntity;
import com.milavia.tv.fsnet.entity.gotyou.ProcessPlanetFriend;
import com.milavia.tv.fsnet.entity.gotyou.ReceiveCoinEntity;
import com.milavia.tv.fsnet.entity.gotyou.RelateGoodsListEntity;
import com.milavia.tv.fsnet.entity.gotyou.RewardTaskEntity;
import com.milavia.tv.fsnet.entity.gotyou.RuleEntity;
import com.milavia.tv.fsnet.entity.gotyou.SearchFeedResultEntity;
import com.milavia.tv.fsnet.entity.gotyou.SearchHotWordListEntity;
import com.milavia.tv.fsnet.entity.gotyou.SearchResultEntity;
import com.milavia.tv.fsnet.entity.gotyou.ShareOrderEntity;
import com.milavia.tv.fsnet.entity.gotyou.ShareResult;
import com.milavia.tv.fsnet.entity.gotyou.ShareToFriendImageListEntity;
import com.milavia.tv.fsnet.entity.gotyou.SiteEntity;
import com.milavia.tv.fsnet.entity.gotyou.SpinnerItemListEntity;
import com.milavia.tv.fsnet.entity.gotyou.ThemeDetailEntity;
import com.milavia.tv.fsnet.entity.gotyou.ThemeRewarderEntity;
import com.milavia.tv.fsnet.entity.gotyou.ThemeSearchEntity;
import com.milavia.tv.fsnet.entity.gotyou.ThemeVideoEntity;
import com.milavia.tv.fsnet.entity.gotyou.TopicTemplateEntity;
import com.milavia.tv.fsnet.entity.gotyou.TrackTopicEntity;
import com.milavia.tv.fsnet.entity.gotyou.VideoCommentItemEntity;
import com.milavia.tv.fsnet.entity.gotyou.VideoCommentReplyItemEntity;
import com.milavia.tv.fsnet.entity.gotyou.VideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.VoteVideoEntity;
import com.milavia.tv.fsnet.entity.gotyou.WalletObtainRecordEntity;
import com.milavia.tv.fsnet.entity.gotyou.WalletOutRecordEntity;
import com.milavia.tv.fsnet.entity.gotyou.WalletRemainEntity;
import com.milavia.tv.fsnet.entity.gotyou.WeiXinPayEntity;
import com.milavia.tv.fsnet.entity.header.HeaderEntity;
import com.milavia.tv.fsnet.service.GotYouService;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GotYou {
    /**
     * Log tag used by parseEntity when it logs the parsing thread; the debug log in
     * getPersonalV1Data passes its own literal tag instead.
     */
    private static final String TAG = "GotYou";

    /**
     * Declared volatile because instance() uses double-checked locking: without it, another thread
     * could see a non-null reference before the constructor's writes to mService are visible.
     */
    private static volatile GotYou _instance;
    /**
     * Assigned once in the constructor and only read afterwards, so every request in the process
     * goes through the same Retrofit proxy and therefore the same OkHttp client, connection pool
     * and response cache.
     */
    private GotYouService mService;
    /**
     * Retrofit resolves each relative endpoint path declared in GotYouService against this base;
     * Retrofit rejects a base URL that does not end in a slash, so the trailing slash must stay.
     */
    private static final String BASE_URL = "https://xianpai-v.fun.tv/";

    /**
     * Returns the process-wide instance, creating it on first use from whichever thread calls
     * first; later calls return the same object without taking the lock.
     */
    public static GotYou instance() {
        // Unlocked fast path: once the instance exists, callers never contend on the class
        // monitor.
        if (_instance == null) {
            synchronized (GotYou.class) {
                // Checked again under the lock because two threads can both pass the outer test;
                // without this second test the later thread would build a second client and
                // overwrite the field.
                if (_instance == null) {
                    _instance = new GotYou();
                }
            }
        }
        return _instance;
    }

    /**
     * Private so that instance() is the only way to obtain the object; it builds the HTTP stack
     * exactly once for the singleton.
     */
    private GotYou() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, write and read each get the same FSNetConfig.TIME_OUT value in milliseconds;
        // they are separate per-phase limits, so one slow request can take longer in total than a
        // single TIME_OUT.
        builder.connectTimeout(FSNetConfig.TIME_OUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(FSNetConfig.TIME_OUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(FSNetConfig.TIME_OUT, TimeUnit.MILLISECONDS);
        // The response cache lives in the directory named by FSNetConfig.getV2Cache() and may grow
        // to FSNetConfig.CACHE_SIZE bytes, 10 × 1024 × 1024 = 10 MiB. OkHttp evicts older entries past that
        // size.
        builder.cache(new Cache(new File(FSNetConfig.getV2Cache()), FSNetConfig.CACHE_SIZE));
        // The Gson converter turns JSON bodies into the entity classes declared by GotYouService,
        // and the RxJava2 adapter lets those methods return Observables, which are cold: no
        // request is sent until something subscribes.
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        // Retrofit generates an implementation of the GotYouService interface; every request
        // method below calls it.
        mService = retrofit.create(GotYouService.class);
    }

    /**
     * 获取阿里云服务的token
     *
     * @param subscriber
     */
    public void getALiSTSAuth(String aliyunId, int type, FSSubscriber<ALiSTSAuthEntity> subscriber) {
        // Both values go out as strings; the int type is turned into its decimal text, so type 2
        // becomes "2".
        Map<String, String> params = new HashMap<>();
        params.put("aliyun_id", aliyunId);
        params.put("type", type + "");
        // The pattern used by most methods here: subscribeOn(io) runs the HTTP call and the cast
        // on an io thread, and observeOn(mainThread) moves onNext and onError to the Android main
        // thread, so the subscriber may touch views directly.
        mService.getAliyunSTSAuth(FSNetConfig.buildParams(params), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, ALiSTSAuthEntity>() {
                    @Override
                    public ALiSTSAuthEntity apply(EntityBase entityBase) {
                        // If the service returns a different EntityBase subtype, the
                        // ClassCastException thrown in this map is caught by RxJava and delivered
                        // to the subscriber's onError rather than to the caller of this method.
                        return (ALiSTSAuthEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取额外数据
     *
     * @param id
     */
    public void getExtraVideoInfo(int id, FSSubscriber<ExtraVideoInfo> subscriber) {
        // The int id is sent as its decimal text under the key id; no range check is done here, so
        // zero or negative ids go to the server unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        mService.getExtraVideoInfo(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, ExtraVideoInfo>() {
                    @Override
                    public ExtraVideoInfo apply(EntityBase entityBase) {
                        return (ExtraVideoInfo) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取视频信息
     *
     * @param vid v_1022
     */
    public void getVideoInfo(int vid, FSSubscriber<VideoInfo> subscriber) {
        Map<String, String> map = new HashMap<>();
        // The parameter is an int, so only its decimal text is sent: vid 1022 becomes "1022" under
        // the key vid.
        map.put("vid", vid + "");
        mService.getInfo(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, VideoInfo>() {
                    @Override
                    public VideoInfo apply(EntityBase entityBase) {
                        return (VideoInfo) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 点赞视频
     *
     * @param id
     */
    public void likeVideo(int id, FSSubscriber<EntityBase> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        // The action is fixed at "1", so this method can only set a like and never undo one;
        // subscribeUser and followUser take the action from the caller instead.
        map.put("action", "1");
        mService.likeVideo(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, EntityBase>() {
                    @Override
                    public EntityBase apply(EntityBase entityBase) {
                        return entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取H5频道数据
     *
     * @param offset page
     * @param lastId 最后一条的topic id 如果为0则为第一页
     * @param subscriber
     */
    public void getHomeTopics(int offset, String lastId, FSSubscriber<HomeTopic> subscriber) {
        Map<String, String> map = new HashMap<>();
        // Page size is fixed at 20; page carries the caller's offset and lt carries lastId as
        // given, so the caller must keep the two consistent between pages.
        map.put("count", "20");
        map.put("page", String.valueOf(offset));
        map.put("lt", lastId);
        mService.getHomeTopics(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, HomeTopic>() {
                    @Override
                    public HomeTopic apply(EntityBase entityBase) {
                        return (HomeTopic) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 通过微信向主搜索购买vip
     * @param topicId
     * @param subscriber
     */
    public void weiXinPay(String topicId, FSSubscriber<WeiXinPayEntity> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("topic_id", topicId);
        // Only topic_id comes from the caller; open_id is always sent as an empty string by this
        // method.
        map.put("open_id", "");
        mService.weiXinPay(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, WeiXinPayEntity>() {
                    @Override
                    public WeiXinPayEntity apply(EntityBase entityBase) {
                        return (WeiXinPayEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 添加悬赏任务
     * @param name
     * @param requirement
     * @param rmb
     * @param planet_id
     * @param n
     * @param days
     * @param hours
     * @param topic_type
     * @param isOpen
     * @param allowedUserIds
     * @param subscriber
     */
    public void addHomeTask(String name, String requirement, String rmb, String planet_id,
                            String n, String days, String hours, String topic_type,
                            String isOpen, String allowedUserIds, FSSubscriber<RewardTaskEntity> subscriber) {
        // All ten values are already strings and are stored under the server's snake_case keys
        // without conversion; isOpen goes to is_open and allowedUserIds to allowed_user_ids, and a
        // null argument is kept in the map as a null value.
        Map<String, String> map = new HashMap<>();
        map.put("topic_type", topic_type);
        map.put("name", name);
        map.put("rmb", rmb);
        map.put("requirement", requirement);
        map.put("planet_id", planet_id);
        map.put("days", days);
        map.put("hours", hours);
        map.put("n", n);
        map.put("is_open", isOpen);
        map.put("allowed_user_ids", allowedUserIds);
        // The public name addHomeTask and the service method addTopicTask refer to the same call;
        // the result is cast to RewardTaskEntity.
        mService.addTopicTask(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, RewardTaskEntity>() {
                    @Override
                    public RewardTaskEntity apply(EntityBase entityBase) {
                        return (RewardTaskEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 添加视频到服务器
     *
     * @param name           视频名称
     * @param video_id       fs_net里面的video_id,文件在服务器里的主键
     * @param cover          截图im key
     * @param cover_width    封面宽度
     * @param cover_height   封面高度
     * @param topic_id       拍客话题id(可以为空串)
     * @param planetId       星球Id，不同星球不同提示框
     * @param duration       秒为单位
     * @param copyright_type 是否原创，1不是原创，0为原创
     * @param subscriber
     */
    public void addVideo(String name, String video_id, String cover, int cover_width, int cover_height,
                         String topic_id, String planetId, String duration, int copyright_type, FSSubscriber<AddVideoEntity> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("video_id", video_id);
        map.put("cover", cover);
        map.put("topic_id", topic_id);
        map.put("duration", duration);
        // Keys are cover_h and cover_w while the parameter list gives width first, so swapping the
        // arguments at a call site would silently swap the dimensions on the server.
        map.put("cover_h", cover_height + "");
        map.put("cover_w", cover_width + "");
        // Platform is fixed at "1" for every upload made through this method.
        map.put("platform", "1");
        map.put("planet_id", planetId);
        map.put("copyright_type", copyright_type + "");
        mService.addVideo(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, AddVideoEntity>() {
                    @Override
                    public AddVideoEntity apply(EntityBase entity) {
                        return (AddVideoEntity) entity;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 更新视频到服务器
     *
     * @param id
     * @param playurl
     * @param subscriber
     */
    public void updateVideoInfo(String id, String playurl, FSSubscriber<EntityBase> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("playurl", playurl);
        // No cast step: the service's EntityBase is delivered as is, which matches the
        // FSSubscriber<EntityBase> parameter.
        mService.updateVideoInfo(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取H5频道某个专题视频数据
     *
     * @param offset   page
     * @param topic_id topic_id id标识
     * @param subscriber
     */
    public void getHomeTopicVideos(int offset, String cursor, String topic_id, FSSubscriber<HomeTopicVideo> subscriber) {
        // Same paging shape as getHomeTopics: 20 items per page, page from offset and lt from the
        // caller's cursor string.
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(offset));
        map.put("topic_id", topic_id);
        map.put("lt", cursor);
        map.put("count", "20");
        mService.getHomeTopicVideos(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, HomeTopicVideo>() {
                    @Override
                    public HomeTopicVideo apply(EntityBase entityBase) {
                        return (HomeTopicVideo) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 关注或者取消用户
     *
     * @param id
     * @param action 1为关注，0为取消关注
     * @param subscriber
     */
    public void subscribeUser(String id, int action, FSSubscriber<EntityBase> subscriber) {
        // The int action is sent as text, so 1 becomes "1"; the method does not restrict it to 0
        // or 1.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("action", action + "");
        mService.subscribeUser(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, EntityBase>() {
                    @Override
                    public EntityBase apply(EntityBase entityBase) {
                        return entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * One shared, stateless Function reused by every chain that receives a Retrofit Response
     * instead of a bare entity; it is an instance field only so it can call parseEntity.
     */
    private Function<Response<? extends EntityBase>, EntityBase> parseFun = new Function<Response<? extends EntityBase>, EntityBase>() {
        @Override
        public EntityBase apply(Response<? extends EntityBase> entityBaseResponse) {
            try {
                return parseEntity(entityBaseResponse);
            } catch (Throwable throwable) {
                // parseEntity throws plain Throwable, which apply cannot declare;
                // Exceptions.propagate rethrows RuntimeException and Error as they are and wraps
                // anything else in a RuntimeException, so the subscriber's onError gets that
                // wrapper with the original message as its cause.
                throw Exceptions.propagate(throwable);
            }
        }
    };

    /**
     * Unwraps a Retrofit Response into its body, records on the body whether it came from the HTTP
     * cache, and turns a body that reports failure into an error that ends the chain.
     */
    private EntityBase parseEntity(Response<? extends EntityBase> entityBaseResponse) throws Throwable {
        // The logged thread shows where parsing ran: an io thread for chains that apply parseFun
        // before observeOn, but the main thread in queryOrderRecord and getShareOrder, which
        // switch threads first.
        Log.i(TAG, "Thread:" + Thread.currentThread().getName());
        // A missing body together with an error body means an HTTP error status; the exception
        // carries only the status message, not the error body's content.
        if (entityBaseResponse.body() == null) {
            if (entityBaseResponse.errorBody() != null) {
                throw new Throwable(entityBaseResponse.message());
            }
        }

        // OkHttp leaves networkResponse null when the answer came entirely from the local cache,
        // so such bodies are flagged as cached; a cached entry revalidated with the server still
        // has a network response and is flagged as not cached.
        if (entityBaseResponse.raw().networkResponse() != null) {
            entityBaseResponse.body().setIsCache(false);
        } else {
            entityBaseResponse.body().setIsCache(true);
        }
        // isOK on the body decides success; for example net code 1 with msg "x" becomes the
        // message "return body is errorCode = [1],msg = {x}", which reaches onError wrapped as
        // described for parseFun.
        if (!entityBaseResponse.body().isOK()) {
            throw new Throwable("return body is errorCode = [" + entityBaseResponse.body().getNetCode() + "],msg = {" + entityBaseResponse.body().getMsg() + "}");
        }
        // Returns the same body object that was just flagged, so later maps in the chain see the
        // isCache value.
        return entityBaseResponse.body();
    }

    /**
     * 获取 他人中心的用户信息
     * @param ouserId   他人id
     * @param subscriber
     */
    public void getPersonalUserInfo(String ouserId, FSSubscriber<PersonalUserEntity> subscriber) {
        // The other user's id travels under ouser_id; the current user's identity, if any, is left
        // to buildParams.
        Map<String, String> map = new HashMap<>();
        map.put("ouser_id", ouserId);
        mService.getPersonalUserInfo(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, PersonalUserEntity>() {
                    @Override
                    public PersonalUserEntity apply(EntityBase entityBase) {
                        return (PersonalUserEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取 他人中心的视频info列表
     * @param ouserId   他人id
     * @param page
     * @param sort      0：全部，1自己，2点赞，3投稿
     * @param subscriber
     */
    public void getPersonalVideos(String ouserId, String page, String sort, FSSubscriber<PersonalVideoEntity> subscriber) {
        // page and sort are strings passed through untouched, so the caller formats the page
        // number and picks a sort code.
        Map<String, String> map = new HashMap<>();
        map.put("ouser_id", ouserId);
        map.put("page", page);
        map.put("sort", sort);
        mService.getPersonalVideos(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, PersonalVideoEntity>() {
                    @Override
                    public PersonalVideoEntity apply(EntityBase entityBase) {
                        return (PersonalVideoEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取 他人中心的悬赏任务列表
     * @param ouserId   他人id
     * @param page
     * @param sort      0：进行中，1过期,2完成
     * @param subscriber
     */
    public void getPersonalTasks(String ouserId, String page, String sort, FSSubscriber<PersonalTaskEntity> subscriber) {
        // Same keys as getPersonalVideos (ouser_id, page, sort), sent to a different endpoint and
        // cast to PersonalTaskEntity.
        Map<String, String> map = new HashMap<>();
        map.put("ouser_id", ouserId);
        map.put("page", page);
        map.put("sort", sort);
        mService.getPersonalTasks(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, PersonalTaskEntity>() {
                    @Override
                    public PersonalTaskEntity apply(EntityBase entityBase) {
                        return (PersonalTaskEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 话题拍客视频流
     * @param id
     * @param page
     * @param sort  1：最热，2：最新
     * @param inform_type   1：web，2：mobile内，3：mobile外
     * @param exclude_vids  排除视频id，避免重复展示，多个id用”,“分割，最多取前10个(0可以作为exclude_vids, 但不做过滤, 只取10个剔除0, 保证是10个)
     * @param subscriber
     */
    public void getThemeVideos(String id, String page, String sort, String inform_type,
        String exclude_vids, FSSubscriber<ThemeVideoEntity> subscriber) {
        // The first argument is named id but is sent under topic_id, and page, sort and
        // inform_type are passed through as strings.
        Map<String, String> map = new HashMap<>();
        map.put("topic_id", id);
        map.put("page", page);
        map.put("sort", sort);
        map.put("inform_type", inform_type);
        // exclude_vids is sent exactly as given; joining the ids with commas and any trimming to a
        // limit is left to the caller and the server.
        map.put("exclude_vids", exclude_vids);
        mService.getThemeVideos(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, ThemeVideoEntity>() {
                    @Override
                    public ThemeVideoEntity apply(EntityBase entityBase) {
                        return (ThemeVideoEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 拍客话题详情接口
     * @param id    话题id
     * @param subscriber
     */
    public void getThemeDetail(String id, FSSubscriber<ThemeDetailEntity> subscriber) {
        Map<String, String> map = new HashMap<>();
        // The theme id goes under topic_id, matching getThemeVideos, so ids from one method can be
        // passed to the other.
        map.put("topic_id", id);
        mService.getThemeDetail(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, ThemeDetailEntity>() {
                    @Override
                    public ThemeDetailEntity apply(EntityBase entityBase) {
                        return (ThemeDetailEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 选择头像上传
     * @param userId
     * @param token
     * @param filePath
     * @param subscriber
     */
    public void uploadHeader(String userId, String token, String filePath, FSSubscriber<HeaderEntity> subscriber) {
        // No existence or size check is made here; the path is only wrapped in a File.
        File file = new File(filePath);
        // OkHttp reads the file only when the request body is written on the io thread, so a
        // missing or unreadable path fails there and reaches the subscriber's onError, not the
        // caller.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // The image goes in the form field avatar, and the filename sent is the last segment of
        // filePath.
        MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", file.getName(), requestFile);
        // Parts are positional, so their order must match the parameter order of
        // GotYouService.uploadHeader; the UDID, version name, channel id and MAC address are read
        // on the calling thread when these arguments are built, before subscribeOn takes effect.
        mService.uploadHeader(
                body,
                RequestBody.create(MediaType.parse("multipart/form-data"), userId),
                RequestBody.create(MediaType.parse("multipart/form-data"), token),
                RequestBody.create(MediaType.parse("multipart/form-data"), "aphone_v_viceo"),
                RequestBody.create(MediaType.parse("multipart/form-data"), FSUdid.getInstance().get()),
                RequestBody.create(MediaType.parse("multipart/form-data"), FSDevice.ApplicationInfos.getCurrentVersionName(FSApp.getInstance().getContext())),
                RequestBody.create(MediaType.parse("multipart/form-data"), FSAppInfo.CHANNEL_ID + ""),
                RequestBody.create(MediaType.parse("multipart/form-data"), "aphone_v_viceo"),
                RequestBody.create(MediaType.parse("multipart/form-data"), FSDevice.Wifi.getMacAddress(FSApp.getInstance().getContext()))
        )
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, HeaderEntity>() {
                    // Unlike uploadPlanetCover this chain has no parseFun step, so the service
                    // result is cast straight to HeaderEntity.
                    @Override
                    public HeaderEntity apply(EntityBase entityBase) {
                        return (HeaderEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 选择星球封面上传
     * @param userId
     * @param planetId
     * @param filePath
     * @param subscriber
     */
    public void uploadPlanetCover(String userId, String planetId, String filePath, FSSubscriber<PlanetCoverEntity> subscriber) {
        // Built like uploadHeader, but the file part is named image and the second text part
        // carries planetId instead of a token.
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        // The service returns a Retrofit Response here, so parseFun runs first on the io thread,
        // flags caching and fails the chain on a bad body before the cast.
        mService.uploadPlanetCover(
                body,
                RequestBody.create(MediaType.parse("multipart/form-data"), userId),
                RequestBody.create(MediaType.parse("multipart/form-data"), planetId),
                RequestBody.create(MediaType.parse("multipart/form-data"), "aphone_v_viceo"),
                RequestBody.create(MediaType.parse("multipart/form-data"), FSUdid.getInstance().get()),
                RequestBody.create(MediaType.parse("multipart/form-data"), FSDevice.ApplicationInfos.getCurrentVersionName(FSApp.getInstance().getContext())),
                RequestBody.create(MediaType.parse("multipart/form-data"), FSAppInfo.CHANNEL_ID + ""),
                RequestBody.create(MediaType.parse("multipart/form-data"), "aphone_v_viceo"),
                RequestBody.create(MediaType.parse("multipart/form-data"), FSDevice.Wifi.getMacAddress(FSApp.getInstance().getContext()))
        )
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<EntityBase, PlanetCoverEntity>() {
                    @Override
                    public PlanetCoverEntity apply(EntityBase entityBase) {
                        // By this point parseFun has rejected bodies that report failure, so the
                        // cast only sees successful results.
                        return (PlanetCoverEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 我的默贝获得记录
     * @param page 分页码
     */
    public void getCoinRecord(int page, FSSubscriber<CoinRecordEntity> subscriber) {
        // The int page is sent as its decimal text; no lower bound is enforced, so page 0 is sent
        // as "0".
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        mService.getCoinRecord(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, CoinRecordEntity>() {
                    @Override
                    public CoinRecordEntity apply(EntityBase entityBase) {
                        return (CoinRecordEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 算力提升记录
     * @param page 分页码
     */
    public void getHashRateRecord(int page, FSSubscriber<HashRateRecordEntity> subscriber) {
        // Same single page parameter as getCoinRecord, sent to a different endpoint and cast to
        // HashRateRecordEntity.
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        mService.getHashRateRecord(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, HashRateRecordEntity>() {
                    @Override
                    public HashRateRecordEntity apply(EntityBase entityBase) {
                        return (HashRateRecordEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 预收默贝列表
     */
    public void getPrereceiveCoin(FSSubscriber<CoinListEntity> subscriber) {
        // The map stays empty, so the request carries only what FSNetConfig.buildParams adds on
        // its own.
        HashMap<String, String> map = new HashMap<>();
        mService.getPrereceiveCoin(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, CoinListEntity>() {
                    @Override
                    public CoinListEntity apply(EntityBase entityBase) {
                        return (CoinListEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 领取预收默贝
     */
    public void recieveCoin(String id,FSSubscriber<ReceiveCoinEntity> subscriber) {
        Map<String,String> map = new HashMap<>();
        // The id of the pending item to claim is sent unchanged under the key id; the result is
        // cast to ReceiveCoinEntity.
        map.put("id",id);
        mService.receiveCoin(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, ReceiveCoinEntity>() {
                    @Override
                    public ReceiveCoinEntity apply(EntityBase entityBase) {
                        return (ReceiveCoinEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 拍客邀请码
     */
    public void getICodeInfo(FSSubscriber<ICodeEntity> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // No arguments besides those buildParams adds; the result is cast to ICodeEntity.
        mService.ICodeInfo(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, ICodeEntity>() {
                    @Override
                    public ICodeEntity apply(EntityBase entityBase) {
                        return (ICodeEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 默贝规则
     * @param subscriber
     */
    public void getRuleInfo(FSSubscriber<RuleEntity> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // Another parameterless call; the rules come back as RuleEntity.
        mService.ruleInfo(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, RuleEntity>() {
                    @Override
                    public RuleEntity apply(EntityBase entityBase) {
                        return (RuleEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**login*/
    public void login() {
        // Takes no subscriber, so the caller gets no result; the response is cast to RuleEntity
        // and then discarded.
        HashMap<String, String> map = new HashMap<>();
        mService.login(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, RuleEntity>() {
                    @Override
                    public RuleEntity apply(EntityBase entityBase) {
                        return (RuleEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RuleEntity>() {
                    // Both consumers are empty; supplying an error consumer at all keeps RxJava
                    // from sending the failure to its global error handler as an unhandled error.
                    @Override
                    public void accept(RuleEntity entityBase) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 观看数量
     */
    public void vv(String id) {
        // Fire-and-forget: only the id is sent, there is no cast, and the caller gets no result.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        mService.vv(FSNetConfig.buildParams(map),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EntityBase>() {
                    @Override
                    public void accept(EntityBase entityBase) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure is only printed to the log; nothing is retried or passed back
                        // to the caller.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 钱包获得记录
     * @param page
     */
    public void getWalletObtainRecord(String page, FSSubscriber<WalletObtainRecordEntity> subscriber) {
        // page is a string and is passed through unchanged; the result is cast to
        // WalletObtainRecordEntity.
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        mService.getWalletObtainRecord(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, WalletObtainRecordEntity>() {
                    @Override
                    public WalletObtainRecordEntity apply(EntityBase entityBase) {
                        return (WalletObtainRecordEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 钱包支出记录
     * @param page
     * @param subscriber
     */
    public void getWalletOutRecord(String page, FSSubscriber<WalletOutRecordEntity> subscriber) {
        // Mirror of getWalletObtainRecord with the same page key, sent to the outgoing-records
        // endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        mService.getWalletOutRecord(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, WalletOutRecordEntity>() {
                    @Override
                    public WalletOutRecordEntity apply(EntityBase entityBase) {
                        return (WalletOutRecordEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 钱包打款剩余
     * @param subscriber
     */
    public void getWalletRemain(FSSubscriber<WalletRemainEntity> subscriber) {
        // Parameterless; the remaining amount comes back as WalletRemainEntity.
        HashMap<String, String> map = new HashMap<>();
        mService.getWalletRemain(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, WalletRemainEntity>() {
                    @Override
                    public WalletRemainEntity apply(EntityBase entityBase) {
                        return (WalletRemainEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 投票人的所有投票列表
     * @param page
     */
    public void getVoteVideos(String page, FSSubscriber<VoteVideoEntity> subscriber) {
        // Only the page string is sent; the voter is not named here, so any user identity comes
        // from buildParams.
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        mService.getVoteVideos(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, VoteVideoEntity>() {
                    @Override
                    public VoteVideoEntity apply(EntityBase entityBase) {
                        return (VoteVideoEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * 个人商品收藏
     * @param page
     * @param subscriber
     */
    public void getCollectionGood(String page, FSSubscriber<PersonCollectionGood> subscriber) {
        // Single page parameter, passed as given and cast to PersonCollectionGood.
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        mService.getCollectionGood(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, PersonCollectionGood>() {
                    @Override
                    public PersonCollectionGood apply(EntityBase entityBase) {
                        return (PersonCollectionGood) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 个人粉丝
     * @param timeStamp
     * @param ouserId
     * @param subscriber
     */
    public void getPersonFans(String timeStamp, String ouserId, FSSubscriber<FansListEntity> subscriber) {
        // time_stamp works as the paging cursor and ouser_id selects whose fans are listed; both
        // strings go out unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("time_stamp", timeStamp);
        map.put("ouser_id", ouserId);
        mService.getPersonFans(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, FansListEntity>() {
                    @Override
                    public FansListEntity apply(EntityBase entityBase) {
                        return (FansListEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same keys as getPersonFans, time_stamp as cursor and ouser_id as target, sent to the
     * follow-list endpoint and cast to FollowListEntity.
     */
    public void getPersonFollow(String timeStamp, String ouserId, FSSubscriber<FollowListEntity> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("time_stamp", timeStamp);
        map.put("ouser_id", ouserId);
        mService.getPersonFollow(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, FollowListEntity>() {
                    @Override
                    public FollowListEntity apply(EntityBase entityBase) {
                        return (FollowListEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 关注用户
     * @param id
     * @param action
     * @param subscriber
     */
    public void followUser(String id, int action,FSSubscriber<EntityBase> subscriber){
        // Same id and action keys as subscribeUser but sent through userFollow, a separate service
        // method, so the two are not interchangeable.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("action", action + "");
        mService.userFollow(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, EntityBase>() {
                    @Override
                    public EntityBase apply(EntityBase entityBase) {
                        return entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 关注话题
     * @param id
     * @param action
     * @param subscriber
     */
    public void followTopic(String id, int action,FSSubscriber<EntityBase> subscriber){
        // Same id and action pair as followUser, sent to the topic-follow endpoint; the int action
        // is converted to text.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("action", action + "");
        mService.topicFollow(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, EntityBase>() {
                    @Override
                    public EntityBase apply(EntityBase entityBase) {
                        return entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 绑定微信
     * @param code
     * @param subscriber
     */
    public void bindWX(String code, FSSubscriber<EntityBase> subscriber) {
        // The code string is forwarded as given; the subscriber receives the plain EntityBase.
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        mService.bindWX(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, EntityBase>() {
                    @Override
                    public EntityBase apply(EntityBase entityBase) {
                        return entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 微信解绑
     * @param subscriber
     */
    public void unBindWX( FSSubscriber<EntityBase> subscriber) {
        // Parameterless unbind; success or failure is judged from the returned EntityBase by the
        // subscriber.
        HashMap<String, String> map = new HashMap<>();
        mService.unBindWX(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, EntityBase>() {
                    @Override
                    public EntityBase apply(EntityBase entityBase) {
                        return entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取绑定信息
     * @param subscriber
     */
    public void getBindInfo(FSSubscriber<BindUserInfo> subscriber) {
        // Parameterless; the binding state is cast to BindUserInfo.
        HashMap<String, String> map = new HashMap<>();
        mService.getBindInfo(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, BindUserInfo>() {
                    @Override
                    public BindUserInfo apply(EntityBase entityBase) {
                        return (BindUserInfo)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 提现请求
     * @param rmb
     * @param openID
     * @param subscriber
     */
    public void cashPostal(String rmb, String openID, FSSubscriber<EntityBase> subscriber) {
        // rmb is sent as the caller's string, so its formatting, such as decimal places, is up to
        // the caller; open_id names the payout account.
        Map<String, String> map = new HashMap<>();
        map.put("rmb", rmb);
        map.put("open_id", openID);
        mService.cashPostal(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, EntityBase>() {
                    @Override
                    public EntityBase apply(EntityBase entityBase) {
                        return entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * 同步微信信息
     * @param openid
     * @param nickname
     * @param sex
     * @param province
     * @param city
     * @param country
     * @param headimgurl
     * @param unionid
     * @param subscriber
     */
    public void bindWXInfo(String openid, String nickname, String sex, String province, String city,
                           String country, String headimgurl, String unionid, FSSubscriber<EntityBase> subscriber) {
        // Eight profile fields are copied one-to-one under keys that match their parameter names;
        // sex stays a string, so any numeric coding is the caller's choice.
        Map<String, String> map = new HashMap<>();
        map.put("openid", openid);
        map.put("nickname", nickname);
        map.put("sex", sex);
        map.put("province", province);
        map.put("city", city);
        map.put("country", country);
        map.put("headimgurl", headimgurl);
        map.put("unionid", unionid);
        mService.bindWXInfo(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, EntityBase>() {
                    @Override
                    public EntityBase apply(EntityBase entityBase) {
                        return entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取评论列表
     * @param video_id 视频ID
     * @param last_id  最后item ID或时间戳
     * @param comment_id 评论ID
     * @param reply_id 回复ID
     * @param subscriber
     */
    public void getComments( String video_id, String last_id,String comment_id, String reply_id, FSSubscriber<VideoCommentItemEntity> subscriber) {
        // The video id is sent under id, and last_id is the paging cursor passed through
        // unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("id", video_id);
        map.put("last_id", last_id);
        // Appending an empty string turns a null comment_id or reply_id into the four-letter text
        // null instead of leaving the value absent.
        map.put("comment_id", comment_id + "");
        map.put("reply_id", reply_id + "");
        mService.getComments(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, VideoCommentItemEntity>() {
                    @Override
                    public VideoCommentItemEntity apply(EntityBase entityBase) {
                        return (VideoCommentItemEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取回复列表
     *
     * @param comment_id 评论ID
     * @param last_id    最后item ID(时间戳)
     * @param count      数量
     * @param subscriber
     */
    public void getCommentReplies(String comment_id, String last_id, String count, FSSubscriber<VideoCommentReplyItemEntity> subscriber) {
        // count is a string, so the caller sets the page size; id carries the comment id, not a
        // video id.
        Map<String, String> map = new HashMap<>();
        map.put("id", comment_id);
        map.put("last_id", last_id);
        map.put("count", count);
        mService.getCommentReplies(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, VideoCommentReplyItemEntity>() {
                    @Override
                    public VideoCommentReplyItemEntity apply(EntityBase entityBase) {
                        return (VideoCommentReplyItemEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 添加视频评论
     *
     * @param video_id
     * @param content
     * @param subscriber
     */
    public void addComment(String video_id, String content, FSSubscriber<AddCommentResultEntity> subscriber) {
        // The video id goes under id and content is sent raw; trimming or length limits are not
        // applied here.
        Map<String, String> map = new HashMap<>();
        map.put("id", video_id);
        map.put("content", content);
        mService.addComment(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase,AddCommentResultEntity>() {
                    @Override
                    public AddCommentResultEntity apply(EntityBase entityBase) {
                        return (AddCommentResultEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 添加视频评论回复
     *
     * @param comment_id
     * @param content
     * @param subscriber
     */
    public void addCommentReply(String comment_id, String content, FSSubscriber<AddCommentReplyResultEntity> subscriber) {
        // Same id and content keys as addComment, but id holds a comment id and the call goes to
        // the reply endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("id", comment_id);
        map.put("content", content);
        mService.addCommentReply(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase,AddCommentReplyResultEntity>() {
                    @Override
                    public AddCommentReplyResultEntity apply(EntityBase entityBase) {
                        return (AddCommentReplyResultEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取自己的星球话题收藏列表
     *
     * @param page       分页
     * @param covers     是否获取星球的封面1：获取；0：不获取
     * @param user_id    id=0获取自己的星球话题收藏列表；id!=0 获取其他用户的星球话题收藏列表
     * @param subscriber
     */
    public void getCollocationThemes(int page, int covers, String user_id, FSSubscriber<CollectionTheme> subscriber) {
        // page and covers are ints converted to text, and user_id is a string passed as is; this
        // chain uses parseFun, so bodies that report failure end in onError before the cast.
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("covers", covers + "");
        map.put("user_id", user_id);
        mService.getCollocationThemes(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<EntityBase, CollectionTheme>() {
                    @Override
                    public CollectionTheme apply(EntityBase entityBase) {
                        return (CollectionTheme) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //删作品
    public void delVideo(String id, FSSubscriber<EntityBase> subscriber) {
        // id is already a string, so the empty-string append only turns null into the text null.
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        mService.delVideo(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, EntityBase>() {
                    @Override
                    public EntityBase apply(EntityBase entityBase) {
                        return entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取话题下的视频
     * @param id
     * @param timeStamp
     * @param tagId 为"0"时不传
     * @param subscriber
     */
    public void getTrackTopic(String  id, String  timeStamp, String  tagId, FSSubscriber<TrackTopicEntity> subscriber) {
        Map<String, String> map = new HashMap<>();

        map.put("id", id);
        map.put("time_stamp", timeStamp);
        // tagId must not be null, because equals is called on it; "0" leaves tag_id out of the map
        // entirely, and any other value, including an empty string, is sent.
        if (!tagId.equals("0")) {
            map.put("tag_id", tagId);
        }

        mService.getTrackTopic(FSNetConfig.buildParams(map),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, TrackTopicEntity>() {
                    @Override
                    public TrackTopicEntity apply(EntityBase entityBase) {
                        return (TrackTopicEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取我的关注动态
     * @param id
     * @param timeStamp
     * @param tagId 为"0"时不传
     * @param subscriber
     */
    public void getTrackDynamics(String id, String   timeStamp, String tagId, FSSubscriber<TrackTopicEntity> subscriber) {
        Map<String, String> map = new HashMap<>();

        map.put("id", id);
        map.put("time_stamp", timeStamp);
        // Same rule as getTrackTopic: tag_id is omitted only for exactly "0", and a null tagId
        // throws before any request is made.
        if (!tagId.equals("0")) {
            map.put("tag_id", tagId);
        }
        mService.getTrackDynamics(FSNetConfig.buildParams(map),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, TrackTopicEntity>() {
                    @Override
                    public TrackTopicEntity apply(EntityBase entityBase) {
                        return (TrackTopicEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 创建星球
     * @param name
     * @param site_id
     * @param image
     * @param type  1,2,
     * @param description
     * @param subscriber
     */
    public void createPlanet(String name, String site_id, String image, String type, String description, FSSubscriber<PlanetEntity> subscriber) {
        // The image argument is sent under cover, not image; the other four strings go under their
        // own names.
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("cover", image);
        map.put("type", type);
        map.put("description", description);
        map.put("site_id", site_id);

        // Runs through parseFun, so a failed creation comes back as an error wrapping the server's
        // code and message rather than as a PlanetEntity.
        mService.createPlanet( FSNetConfig.buildParams(map),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<EntityBase, PlanetEntity>() {
                    @Override
                    public PlanetEntity apply(EntityBase entityBase) {
                        return (PlanetEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * 获取星球信息
     * @param feedId
     * @param subscriber
     */
    public void getPlanetInfo(String feedId, FSSubscriber<PlanetInfoEntity> subscriber) {
        Map<String, String> map = new HashMap<>();

        // feedId is sent under id; the result is cast to PlanetInfoEntity with no parseFun step.
        map.put("id", feedId);

        mService.getPlanetInfo(FSNetConfig.buildParams(map),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, PlanetInfoEntity>() {
                    @Override
                    public PlanetInfoEntity apply(EntityBase entityBase) {
                        return (PlanetInfoEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 加入星球
     * @param feedId
     * @param subscriber
     */
    public void getJoinPlanetResult(String feedId,FSSubscriber<JoinPlanetResultEntity> subscriber) {
        Map<String, String> map = new HashMap<>();

        // Same single id key as getPlanetInfo; the join result is cast to JoinPlanetResultEntity.
        map.put("id", feedId);

        mService.getJoinPlanetResult(FSNetConfig.buildParams(map),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, JoinPlanetResultEntity>() {
                    @Override
                    public JoinPlanetResultEntity apply(EntityBase entityBase) {
                        return (JoinPlanetResultEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

//      exclude_vids  排除视频id
    public void getPlanetVideo(String id, String timeStamp, String count,String exludeVids,FSSubscriber<PlanetVideoEntity> subscriber) {
        // Four strings go out unchanged, and the misspelled exludeVids parameter fills the
        // exclude_vids key.
        Map<String, String> map = new HashMap<>();

        map.put("id", id);
        map.put("time_stamp", timeStamp);
        map.put("count", count);
        map.put("exclude_vids", exludeVids);

        mService.getPlanetVideo(FSNetConfig.buildParams(map),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, PlanetVideoEntity>() {
                    @Override
                    public PlanetVideoEntity apply(EntityBase entityBase) {
                        return (PlanetVideoEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    //获取他人中心星球列表
    public void getPlanetList(String userId, String timeStamp, int count,FSSubscriber<PlanetListEntity> subscriber) {
        // count is an int turned into text with String.valueOf, and userId goes under ouser_id;
        // parseFun validates the body before the cast.
        Map<String, String> map = new HashMap<>();

        map.put("ouser_id", userId);
        map.put("time_stamp", timeStamp);
        map.put("count", String.valueOf(count));

        mService.getPlanetList(FSNetConfig.buildParams(map),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<EntityBase, PlanetListEntity>() {
                    @Override
                    public PlanetListEntity apply(EntityBase entityBase) {
                        return (PlanetListEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    //获取星球成员列表
    public void getPlanetFriendList(String planetId, String timeStamp, int count, FSSubscriber<PlanetFriendEntity> subscriber) {
        // The planet id goes under id with time_stamp as cursor and count as page size; validated
        // by parseFun like the other planet-member calls.
        Map<String, String> map = new HashMap<>();

        map.put("id", planetId);
        map.put("time_stamp", timeStamp);
        map.put("count", String.valueOf(count));

        mService.getPlanetFriendList(FSNetConfig.buildParams(map),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<EntityBase, PlanetFriendEntity>() {
                    @Override
                    public PlanetFriendEntity apply(EntityBase entityBase) {
                        return (PlanetFriendEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //踢出星球
    public void deletePlanet(String planetId, String userId, FSSubscriber<DeletePlanetEntity> subscriber) {
        // The member to remove is sent under member_id and the planet under id; failures surface
        // through parseFun.
        Map<String, String> map = new HashMap<>();

        map.put("id", planetId);
        map.put("member_id", userId);

        mService.deletePlanetMember(FSNetConfig.buildParams(map),FSNetConfig.buildCache(false))
               .subscribeOn(Schedulers.io())
               .map(parseFun)
               .map(new Function<EntityBase, DeletePlanetEntity>() {
                   @Override
                   public DeletePlanetEntity apply(EntityBase entityBase) {
                       return (DeletePlanetEntity) entityBase;
                   }
               })
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(subscriber);
    }


    //获取成员申请列表
    public void getPlanetAuditFriendList(String planetId, String timeStamp, int count, int lastApplyId, FSSubscriber<PlanetAuditFriendEntity> subscriber) {
        // Two cursors are sent: time_stamp and last_id, the latter from the int lastApplyId, so 37
        // becomes "37".
        Map<String, String> map = new HashMap<>();

        map.put("id", planetId);
        map.put("time_stamp", timeStamp);
        map.put("count", String.valueOf(count));
        map.put("last_id", String.valueOf(lastApplyId));

        mService.getPlanetAuditFriendList(FSNetConfig.buildParams(map),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<EntityBase, PlanetAuditFriendEntity>() {
                    @Override
                    public PlanetAuditFriendEntity apply(EntityBase entityBase) {
                        return (PlanetAuditFriendEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //    apply_id 申请id
    //    agree  是否同意1：同意；0：拒绝
    public void applyJoinPlanetFriend(String planetId, String applyId, int agree, FSSubscriber<ProcessPlanetFriend> subscriber){
        // agree is sent as its decimal text without range checking, so only values the server
        // accepts are meaningful.
        Map<String, String> map = new HashMap<>();

        map.put("id", planetId);
        map.put("apply_id", applyId);
        map.put("agree", String.valueOf(agree));

        mService.processPlanetFriend(FSNetConfig.buildParams(map),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<EntityBase, ProcessPlanetFriend>() {
                    @Override
                    public ProcessPlanetFriend apply(EntityBase entityBase) {
                        return (ProcessPlanetFriend) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    // 退出星球
    public void getExitPlanetResult(String planetId,FSSubscriber<PlanetExitResultEntity> subscriber){
        // Only the planet id is sent; no parseFun step, so a failed exit still arrives as a
        // PlanetExitResultEntity for the subscriber to inspect.
        Map<String, String> map = new HashMap<>();

        map.put("id", planetId);
        mService.getExitPlanetResult(FSNetConfig.buildParams(map),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, PlanetExitResultEntity>() {
                    @Override
                    public PlanetExitResultEntity apply(EntityBase entityBase) {
                        return (PlanetExitResultEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sends an application to join with the free-text tips under reason; the result shares
     * JoinPlanetResultEntity with getJoinPlanetResult.
     */
    public void getApplyJoinPlanetResult(String planetId, String tips,FSSubscriber<JoinPlanetResultEntity> subscriber){
        Map<String, String> map = new HashMap<>();

        map.put("id", planetId);
        map.put("reason", tips);

        mService.getApplyJoinPlanetResult(FSNetConfig.buildParams(map),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, JoinPlanetResultEntity>() {
                    @Override
                    public JoinPlanetResultEntity apply(EntityBase entityBase) {
                        return (JoinPlanetResultEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    //视频获取分享统计
    public void reportShareVideo(String videoId, FSSubscriber<ShareResult> subscriber){
        // Reports a share of one video by id; the result is cast to ShareResult.
        Map<String, String> map = new HashMap<>();

        map.put("id", videoId);

        mService.reportShareVideo(FSNetConfig.buildParams(map),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, ShareResult>() {
                    @Override
                    public ShareResult apply(EntityBase entityBase) {
                        return (ShareResult) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }



    /**
     * 添加视频评论
     *
     * @param video_id
     * @param content
     * @param subscriber
     */
    public void addTopicComment(String video_id, String content, FSSubscriber<AddCommentResultEntity> subscriber) {
        // Same id and content keys as addComment, but sent through addTopicComment, a separate
        // service method; the result type is the same.
        Map<String, String> map = new HashMap<>();
        map.put("id", video_id);
        map.put("content", content);
        mService.addTopicComment(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase,AddCommentResultEntity>() {
                    @Override
                    public AddCommentResultEntity apply(EntityBase entityBase) {
                        return (AddCommentResultEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Topic-comment list with the same id and last_id keys as getComments but without comment_id
     * or reply_id.
     */
    public void getTopicComments( String video_id, String last_id, FSSubscriber<VideoCommentItemEntity> subscriber){
        Map<String, String> map = new HashMap<>();
        map.put("id", video_id);
        map.put("last_id", last_id);
        mService.getTopicComments(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, VideoCommentItemEntity>() {
                    @Override
                    public VideoCommentItemEntity apply(EntityBase entityBase) {
                        return (VideoCommentItemEntity) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parameterless; the tab titles come back as NavigationEntity.
     */
    public void getNavigationTitle(FSSubscriber<NavigationEntity> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        mService.getNavigationTitle(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, NavigationEntity>() {
                    @Override
                    public NavigationEntity apply(EntityBase entityBase) {
                        return (NavigationEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The page argument is sent as its string under page; the result is cast to
     * InviteNavigationEntity.
     */
    public void getInviteNavigationTitle(String page, FSSubscriber<InviteNavigationEntity> subscriber) {
        Map<String,String> map = new HashMap<>();
        map.put("page",page);
        mService.getInviteNavigationTitle(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, InviteNavigationEntity>() {
                    @Override
                    public InviteNavigationEntity apply(EntityBase entityBase) {
                        return (InviteNavigationEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * api_type, theme and lt are passed through as strings; the result is cast to
     * PersonalDataEntity.
     */
    public void getPersonalV1Data(String api_type, String theme, String lt, String countType, FSSubscriber<PersonalDataEntity> subscriber) {
        Map<String,String> map = new HashMap<>();
        map.put("api_type",api_type);
        map.put("theme",theme);
        map.put("lt",lt);
        // countType is sent under the key ip, so the server receives it by that name.
        map.put("ip",countType);
        // Runs only when FSLogcat reports a debug build; it builds a log line from a fixed text
        // plus a random number from 0 to 9999 and adds nothing to the map, so the request is
        // unchanged.
        if(FSLogcat.isDEBUG()){
            String str="snjsskwewklmssmkdmlekwsm";
            Random rand = new Random();
            str = str + rand.nextInt(10000);
            FSLogcat.d("GotYou", "getPersonalV1Data--------"+str);
        }
        mService.getPersonalV1DataData(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, PersonalDataEntity>() {
                    @Override
                    public PersonalDataEntity apply(EntityBase entityBase) {
                        return (PersonalDataEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Ten caller values map to server keys that differ from their names: recType goes to type,
     * recordId to code, apiTypeByConfig to page_code, and the int page becomes text.
     */
    public void getPhotographerV1Data(String recType,String apiType,String theme,String lt, String tags, String order, String recordId, String apiTypeByConfig,int page,String unique,
                                      FSSubscriber<PersonalDataEntity> subscriber) {
        Map<String,String> map = new HashMap<>();
        map.put("type",recType);
        map.put("api_type",apiType);
        map.put("theme",theme);
        map.put("lt",lt);
        map.put("tags",tags);
        map.put("code",recordId);
        map.put("page_code",apiTypeByConfig);
        map.put("order",order);
        map.put("page",page+"");
        // device_type is always the literal IMEI and device_value carries the caller's unique
        // string, whatever kind of identifier it is.
        map.put("device_type", "IMEI");
        map.put("device_value", unique);
        mService.getPhotographerV1Data(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, PersonalDataEntity>() {
                    @Override
                    public PersonalDataEntity apply(EntityBase entityBase) {
                        return (PersonalDataEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The int page is converted to text and sort passed through; the result is cast to
     * PersonalDiscoverUserEntity.
     */
    public void getPersonalUserData(int page, String sort, FSSubscriber<PersonalDiscoverUserEntity> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("sort", sort);
        mService.getPersonalUserData(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, PersonalDiscoverUserEntity>() {
                    @Override
                    public PersonalDiscoverUserEntity apply(EntityBase entityBase) {
                        return (PersonalDiscoverUserEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same page and sort keys as getPersonalUserData plus ouser_id to pick the user whose topics
     * are listed.
     */
    public void getPersonalPaikeTopic(String ouserId, String sort, int page, FSSubscriber<PaikeTopicEntity> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("sort", sort);
        map.put("ouser_id", ouserId);
        mService.getPersonalPaikeTopic(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, PaikeTopicEntity>() {
                    @Override
                    public PaikeTopicEntity apply(EntityBase entityBase) {
                        return (PaikeTopicEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parameterless; the sort choices arrive as SpinnerItemListEntity.
     */
    public void getPersonalUserSort(FSSubscriber<SpinnerItemListEntity> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        mService.getPersonalUserSort(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, SpinnerItemListEntity>() {
                    @Override
                    public SpinnerItemListEntity apply(EntityBase entityBase) {
                        return (SpinnerItemListEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parameterless; the site list is cast to SiteEntity.
     */
    public void getSites(FSSubscriber<SiteEntity> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        mService.getSites(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, SiteEntity>() {
                    @Override
                    public SiteEntity apply(EntityBase entityBase) {
                        return (SiteEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取悬赏列表
     * @param id
     * @param page
     * @param number
     * @param subscriber
     */
    public void getThemeRewarders(String id,String page,String number, FSSubscriber<ThemeRewarderEntity> subscriber) {
        // All three values are strings; number is a separate key from page and is sent as given.
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        map.put("page",page);
        map.put("number",number);
        mService.getThemeRewarders(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
               .subscribeOn(Schedulers.io())
               .map(new Function<EntityBase, ThemeRewarderEntity>() {
                   @Override
                   public ThemeRewarderEntity apply(EntityBase entityBase) {
                       return (ThemeRewarderEntity)entityBase;
                   }
               })
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(subscriber);
    }

    /**
     * 消息盒子
     * @param subscriber
     */
    public void getPersonMessage(FSSubscriber<MessageListEntity> subscriber) {
        // Parameterless call for the message summary, cast to MessageListEntity.
        HashMap<String, String> map = new HashMap<>();
        mService.getPersonMessage(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, MessageListEntity>() {
                    @Override
                    public MessageListEntity apply(EntityBase entityBase) {
                        return (MessageListEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取粉丝消息
     * @param lastId
     * @param subscriber
     */
    public void getPersonMessageFans(String lastId, FSSubscriber<MessageFansListEntity> subscriber) {
        // The message list calls below share one shape: a single last_id cursor passed as given
        // and an endpoint-specific cast.
        Map<String,String> map = new HashMap<>();
        map.put("last_id",lastId);
        mService.getPersonMessageFans(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, MessageFansListEntity>() {
                    @Override
                    public MessageFansListEntity apply(EntityBase entityBase) {
                        return (MessageFansListEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 获取官方消息
     * @param lastId
     * @param subscriber
     */
    public void getPersonMessageOfficial(String lastId, FSSubscriber<MessageOfficialListEntity> subscriber) {
        // Same last_id-only request as the fan messages, cast to MessageOfficialListEntity.
        Map<String,String> map = new HashMap<>();
        map.put("last_id",lastId);
        mService.getPersonMessageOfficial(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
               .subscribeOn(Schedulers.io())
               .map(new Function<EntityBase, MessageOfficialListEntity>() {
                   @Override
                   public MessageOfficialListEntity apply(EntityBase entityBase) {
                       return (MessageOfficialListEntity)entityBase;
                   }
               })
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(subscriber);
    }

    /**
     * 我的系统通知消息列表
     * @param lastId
     * @param subscriber
     */
    public void getPersonMessageSystem(String lastId, FSSubscriber<MessageSystemListEntity> subscriber) {
        // Same cursor shape; system notices are cast to MessageSystemListEntity.
        Map<String,String> map = new HashMap<>();
        map.put("last_id",lastId);
        mService.getPersonMessageSystem(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, MessageSystemListEntity>() {
                    @Override
                    public MessageSystemListEntity apply(EntityBase entityBase) {
                        return (MessageSystemListEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取话题消息
     * @param lastId
     * @param subscriber
     */
    public void getPersonMessageTopic(String lastId, FSSubscriber<MessageTopicListEntity> subscriber) {
        // Same cursor shape; topic messages are cast to MessageTopicListEntity.
        Map<String,String> map = new HashMap<>();
        map.put("last_id",lastId);
        mService.getPersonMessageTopic(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, MessageTopicListEntity>() {
                    @Override
                    public MessageTopicListEntity apply(EntityBase entityBase) {
                        return (MessageTopicListEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取新邀请
     * @param lastId
     * @param subscriber
     */
    public void getPersonMessageInvite(String lastId, FSSubscriber<MessageInviteListEntity> subscriber) {
        // Same cursor shape; invitations are cast to MessageInviteListEntity.
        Map<String,String> map = new HashMap<>();
        map.put("last_id",lastId);
        mService.getPersonMessageInvite(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, MessageInviteListEntity>() {
                    @Override
                    public MessageInviteListEntity apply(EntityBase entityBase) {
                        return (MessageInviteListEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取评论消息
     * @param lastId
     * @param subscriber
     */
    public void getPersonMessageComment(String lastId, FSSubscriber<MessageCommentListEntity> subscriber) {
        // Same cursor shape; comment messages are cast to MessageCommentListEntity.
        Map<String,String> map = new HashMap<>();
        map.put("last_id",lastId);
        mService.getPersonMessageComment(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, MessageCommentListEntity>() {
                    @Override
                    public MessageCommentListEntity apply(EntityBase entityBase) {
                        return (MessageCommentListEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 我的点赞消息列表
     * @param lastId
     * @param subscriber
     */
    public void getPersonMessageLike(String lastId, FSSubscriber<MessageLikeListEntity> subscriber) {
        // Same cursor shape; like messages are cast to MessageLikeListEntity.
        Map<String,String> map = new HashMap<>();
        map.put("last_id",lastId);
        mService.getPersonMessageLike(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, MessageLikeListEntity>() {
                    @Override
                    public MessageLikeListEntity apply(EntityBase entityBase) {
                        return (MessageLikeListEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 拍客主题切换获取视频和用户
     * @param siteId
     * @param count
     * @param page
     * @param query
     * @param subscriber
     */
    public void getThemeSearch(String siteId,String count,String page,String query, FSSubscriber<ThemeSearchEntity> subscriber) {
        // The search text goes under the short key q; count and page are strings set by the
        // caller.
        Map<String,String> map = new HashMap<>();
        map.put("site_id",siteId);
        map.put("count",count);
        map.put("page",page);
        map.put("q",query);
        mService.getThemeSearch(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
               .subscribeOn(Schedulers.io())
               .map(new Function<EntityBase, ThemeSearchEntity>() {
                   @Override
                   public ThemeSearchEntity apply(EntityBase entityBase) {
                       return (ThemeSearchEntity)entityBase;
                   }
               })
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(subscriber);
    }

    /**
     * topicId goes under id and the other three values under their own names; last_id is the
     * paging cursor.
     */
    public void getGoods(String topicId,String last_id,String type,String count, FSSubscriber<GoodsEntity> subscriber) {
        Map<String,String> map = new HashMap<>();
        map.put("id",topicId);
        map.put("last_id",last_id);
        map.put("type",type);
        map.put("count",count);
        mService.getGoods(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, GoodsEntity>() {
                    @Override
                    public GoodsEntity apply(EntityBase entityBase) {
                        return (GoodsEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The arguments go under keys that differ from their names: userId is sent as id and planetId
     * as type.
     */
    public void getLabels(String userId,String planetId, FSSubscriber<PlanetLabelEntity> subscriber) {
        Map<String,String> map = new HashMap<>();
        map.put("id",userId);
        map.put("type",planetId);
        mService.getLabels(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                   .subscribeOn(Schedulers.io())
                   .map(new Function<EntityBase, PlanetLabelEntity>() {
                       @Override
                       public PlanetLabelEntity apply(EntityBase entityBase) {
                           return (PlanetLabelEntity)entityBase;
                       }
                   })
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(subscriber);
    }

    /**
     * Parameterless; the music groups come back as MusicGroupsEntity.
     */
    public void getMusicGroup(FSSubscriber<MusicGroupsEntity> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        mService.getMusicGroup(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, MusicGroupsEntity>() {
                    @Override
                    public MusicGroupsEntity apply(EntityBase entityBase) {
                        return (MusicGroupsEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    public void getMusicGroupList(String group_id,String last_id, FSSubscriber<MusicGroupsMaterial> subscriber) {
        Map<String, String> map = new HashMap<>();
        // The group id and last_id cursor are passed through; the tracks are cast to
        // MusicGroupsMaterial.
        map.put("group_id",group_id);
        map.put("last_id",last_id);
        mService.getMusicGroupList(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, MusicGroupsMaterial>() {
                    @Override
                    public MusicGroupsMaterial apply(EntityBase entityBase) {
                        return (MusicGroupsMaterial)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //获取模板视频信息
    public void getTopicTemplate(String topicId, FSSubscriber<TopicTemplateEntity> subscriber) {
        // topicId is sent under id; the template data is cast to TopicTemplateEntity.
        Map<String, String> map = new HashMap<>();
        map.put("id", topicId);
        mService.getTopicTemplate(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, TopicTemplateEntity>() {
                    @Override
                    public TopicTemplateEntity apply(EntityBase entityBase) {
                        return (TopicTemplateEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Reports a template share by id; shares its ShareResult type with reportShareVideo and
     * reportPlanetShare.
     */
    public void reportTopicShare(String templateId, FSSubscriber<ShareResult> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("id", templateId);
        mService.reportTopicShare(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, ShareResult>() {
                    @Override
                    public ShareResult apply(EntityBase entityBase) {
                        return (ShareResult)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same single-id report as reportTopicShare, sent to the planet-share endpoint.
     */
    public void reportPlanetShare(String planetId,FSSubscriber<ShareResult> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("id", planetId);
        mService.reportPlanetShare(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, ShareResult>() {
                    @Override
                    public ShareResult apply(EntityBase entityBase) {
                        return (ShareResult)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The parameter named page is sent under last_id, so the server treats it as a cursor, not a
     * page number.
     */
    public void getPlanetPaike(String planetId, String page, FSSubscriber<PlanetPaikeEntity> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("id", planetId);
        map.put("last_id", page);
        mService.getPlanetPaike(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, PlanetPaikeEntity>() {
                    @Override
                    public PlanetPaikeEntity apply(EntityBase entityBase) {
                        return (PlanetPaikeEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Parameterless; the bottom-bar items are cast to MainBottomListEntity.
     */
    public void getBottomList(FSSubscriber<MainBottomListEntity> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        mService.getBottomList(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, MainBottomListEntity>() {
                    @Override
                    public MainBottomListEntity apply(EntityBase entityBase) {
                        return (MainBottomListEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * q is the search text, the int page becomes text and id is passed through as given.
     */
    public void getInviteSearchUser(String q, int page, String id, FSSubscriber<InviteSearchEntityList> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("q",q);
        map.put("page",page+"");
        map.put("id",id);
        mService.getInviteSearchUser(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, InviteSearchEntityList>() {
                    @Override
                    public InviteSearchEntityList apply(EntityBase entityBase) {
                        return (InviteSearchEntityList)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Parameterless; it calls the service's getSearchHotWord despite the method's name.
     */
    public void getSearchHotList(FSSubscriber<SearchHotWordListEntity> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        mService.getSearchHotWord(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, SearchHotWordListEntity>() {
                    @Override
                    public SearchHotWordListEntity apply(EntityBase entityBase) {
                        return (SearchHotWordListEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Video search: int page converted to text plus the q query; the result is cast to
     * SearchFeedResultEntity, unlike the other searches.
     */
    public void getSearchVideoList( int page, String q, FSSubscriber<SearchFeedResultEntity> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("q",q);
        mService.getSearchVideoList(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, SearchFeedResultEntity>() {
                    @Override
                    public SearchFeedResultEntity apply(EntityBase entityBase) {
                        return (SearchFeedResultEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same page and q keys as getSearchVideoList but cast to SearchResultEntity, which the topic
     * and v1 goods searches also use.
     */
    public void getSearchGoodsList(int page, String q, FSSubscriber<SearchResultEntity> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("q",q);
        mService.getSearchGoodsList(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, SearchResultEntity>() {
                    @Override
                    public SearchResultEntity apply(EntityBase entityBase) {
                        return (SearchResultEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     *  搜索 淘宝商品 api v1版本
     * @param page
     * @param q
     * @param tmall 是否天猫商品
     * @param coupon 是否是返现商品
     * @param sortType 排序类型
     * @param subscriber
     */
    public void getSearchV1GoodsList(int page, String q,int tmall,int coupon,String sortType, FSSubscriber<SearchResultEntity> subscriber) {
        // The two int flags are sent as their decimal text under is_tmall and has_coupon, so
        // passing 1 sends "1"; sortType goes under sort unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("q",q);
        map.put("is_tmall",tmall+"");
        map.put("has_coupon",coupon+"");
        map.put("sort",sortType);
        mService.getSearchV1GoodsList(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, SearchResultEntity>() {
                    @Override
                    public SearchResultEntity apply(EntityBase entityBase) {
                        return (SearchResultEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     *  搜索 京东商品 api v1版本
     * @param page
     * @param q
     * @param coupon 是否是返现商品
     * @param sortType 排序方式
     * @param owner 所属商家g:全球购商品；p:普通商品
     * @param subscriber
     */
    public void getSearchV1JDGoodsList(int page, String q, int coupon,String sortType,String owner, FSSubscriber<SearchResultEntity> subscriber) {
        // Same page, q, has_coupon and sort keys as getSearchV1GoodsList, with owner added and no
        // is_tmall key.
        Map<String, String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("q",q);
        map.put("has_coupon",coupon+"");
        map.put("sort",sortType);
        map.put("owner",owner);
        mService.getSearchV1JDGoodsList(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, SearchResultEntity>() {
                    @Override
                    public SearchResultEntity apply(EntityBase entityBase) {
                        return (SearchResultEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same two-key request as getSearchGoodsList, sent to the topic search endpoint.
     */
    public void getSearchTopicList(int page, String q, FSSubscriber<SearchResultEntity> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("q",q);
        mService.getSearchTopicList(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, SearchResultEntity>() {
                    @Override
                    public SearchResultEntity apply(EntityBase entityBase) {
                        return (SearchResultEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 视频收藏和取消收藏
     * @param feedId
     * @param state
     * @param subscriber
     */
    public void collectVideo(String feedId, int state, FSSubscriber<CollectVideoEntity> subscriber) {
        // state is sent under action as its decimal text, so the server decides which value
        // collects and which removes.
        Map<String, String> map = new HashMap<>();
        map.put("id",feedId);
        map.put("action",state+"");
        mService.collectVideo(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, CollectVideoEntity>() {
                    @Override
                    public CollectVideoEntity apply(EntityBase entityBase) {
                        return (CollectVideoEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取视频收藏列表
     * @param page
     * @param subscriber
     */
    public void getVideoCollection(int page, FSSubscriber<VoteVideoEntity> subscriber) {
        // Only the int page is sent; the result is cast to VoteVideoEntity, the same type
        // getVoteVideos returns.
        Map<String, String> map = new HashMap<>();
        map.put("page",page+"");
        mService.getVideoCollection(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, VoteVideoEntity>() {
                    @Override
                    public VoteVideoEntity apply(EntityBase entityBase) {
                        return (VoteVideoEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 查看视频的收藏状态
     * @param id
     * @param feedId
     * @param subscriber
     */
    public void checkVideoCollectStatus(String id, String feedId,FSSubscriber<CollectVideoStatusEntity> subscriber) {
        // The first argument goes under user_id and feedId under id, so the server checks one
        // user's status for one video.
        Map<String, String> map = new HashMap<>();
        map.put("user_id",id);
        map.put("id",feedId);
        mService.checkVideoCollectStatus(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, CollectVideoStatusEntity>() {
                    @Override
                    public CollectVideoStatusEntity apply(EntityBase entityBase) {
                        return (CollectVideoStatusEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取资金明细列表
     * @param page
     * @param count
     * @param subscriber
     */
    public void getMoneyDetail(String page,String count, FSSubscriber<MoneyDetailEntity> subscriber) {
        // page and count are caller strings passed through; the result is cast to
        // MoneyDetailEntity.
        Map<String, String> map = new HashMap<>();
        map.put("page",page);
        map.put("count",count);
        mService.getMoneyDetail(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, MoneyDetailEntity>() {
                    @Override
                    public MoneyDetailEntity apply(EntityBase entityBase) {
                        return (MoneyDetailEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取商品链接信息
     * @param id
     * @param subscriber
     */
    public void getGoodsPlayerInfo(String id, FSSubscriber<GoodsPlayerInfoEntity> subscriber) {
        // Single id lookup; the result is cast to GoodsPlayerInfoEntity.
        Map<String, String> map = new HashMap<>();
        map.put("id",id);
        mService.getGoodsPlayerInfo(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, GoodsPlayerInfoEntity>() {
                    @Override
                    public GoodsPlayerInfoEntity apply(EntityBase entityBase) {
                        return (GoodsPlayerInfoEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 我的预约 and 分享购的 订单列表
     * @param inviteType 0：预约，1：分享购
     * @param page
     * @param subscriber
     */
    public void getPersonalOrder(String inviteType, int page,  FSSubscriber<PersonalOrderEntity> subscriber){
        // inviteType is sent under type here, while getPersonalInviteOrder and getPersonalInvite
        // send it under invite_type.
        Map<String, String> map = new HashMap<>();
        map.put("type",inviteType);
        map.put("page",page+"");
        mService.getPersonalOrder(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, PersonalOrderEntity>() {
                    @Override
                    public PersonalOrderEntity apply(EntityBase entityBase) {
                        return (PersonalOrderEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 我的预约 and 分享购的 订单 收益 列表
     * @param inviteType 0：预约，1：分享购
     * @param type 0：收益订单，1：预计收益订单
     * @param page
     * @param subscriber
     */
    public void getPersonalInviteOrder(String inviteType,String type, int page,  FSSubscriber<PersonalInviteOrderEntity> subscriber){
        // Both type codes stay strings and go under invite_type and type; the int page becomes
        // text.
        Map<String, String> map = new HashMap<>();
        map.put("invite_type",inviteType);
        map.put("type",type);
        map.put("page",page+"");
        mService.getPersonalInviteOrder(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, PersonalInviteOrderEntity>() {
                    @Override
                    public PersonalInviteOrderEntity apply(EntityBase entityBase) {
                        return (PersonalInviteOrderEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 我的预约 and 分享购列表
     * @param inveteType 0：预约，1：分享购
     * @param page
     * @param subscriber
     */
    public void getPersonalInvite(String inveteType,int page,FSSubscriber<PersonalInviteEntity> subscriber){
        // The misspelled inveteType parameter fills invite_type; page is an int turned into text.
        Map<String, String> map = new HashMap<>();
        map.put("invite_type",inveteType);
        map.put("page",page+"");
        mService.getPersonalInvite(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, PersonalInviteEntity>() {
                    @Override
                    public PersonalInviteEntity apply(EntityBase entityBase) {
                        return (PersonalInviteEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 生成商品分享的推广信息
     * @param from 来源
     * @param userId 用户ID
     * @param numIid 淘宝商品ID
     * @param action
     * @param name 商品名称
     * @param cover 商品封面
     * @param url 商品链接
     * @param couponLink 优惠劵链接
     * @param subscriber
     */
    public void getGoodsSharePromotionInfo(String from,String userId,String numIid,String action,
                                           String name,String cover,String url,
                                           String couponLink,FSSubscriber<GoodsPromotionInfo> subscriber){
        // userId goes under share_user_id and numIid under num_iid; the other six strings keep
        // their names, with couponLink sent as coupon_link.
        Map<String, String> map = new HashMap<>();
        map.put("from",from);
        map.put("share_user_id",userId);
        map.put("num_iid",numIid);
        map.put("action",action);
        map.put("name",name);
        map.put("url",url);
        map.put("cover",cover);
        map.put("coupon_link", couponLink);
        mService.getGoodsSharePromotionInfo(FSNetConfig.buildParams(map),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, GoodsPromotionInfo>() {
                    @Override
                    public GoodsPromotionInfo apply(EntityBase entityBase) {
                        return (GoodsPromotionInfo)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 分享购获取商品分享信息
     */
    public void getGoodShareInfo(String shareId,FSSubscriber<GoodsShareEntity> subscriber){
        // The share id goes under id; the result is cast to GoodsShareEntity.
        Map<String, String> map = new HashMap<>();
        map.put("id",shareId);
        mService.getGoodsShareInfo(FSNetConfig.buildParams(map),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, GoodsShareEntity>() {
                    @Override
                    public GoodsShareEntity apply(EntityBase entityBase) {
                        return (GoodsShareEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取好友分享图片列表
     * @param subscriber
     */
    public void getShareToFriendImageList(FSSubscriber<ShareToFriendImageListEntity> subscriber){
        // Parameterless; the images come back as ShareToFriendImageListEntity.
        HashMap<String, String> map = new HashMap<>();
        mService.getShareToFriendImageList(FSNetConfig.buildParams(map),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, ShareToFriendImageListEntity>() {
                    @Override
                    public ShareToFriendImageListEntity apply(EntityBase entityBase) {
                        return (ShareToFriendImageListEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 上传所有订单
     */
    public void submitOrderInfo(String orderInfo,FSSubscriber<EntityBase> subscriber){
        // The whole order payload string goes under id; parseFun checks the body and the identity
        // map after it leaves the entity unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("id",orderInfo);
        mService.submitOrderInfo(FSNetConfig.buildParams(map),FSNetConfig.buildCache(false))
              .subscribeOn(Schedulers.io())
              .map(parseFun)
              .map(new Function<EntityBase, EntityBase>() {
                  @Override
                  public EntityBase apply(EntityBase entityBase) {
                      return entityBase;
                  }
              })
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(subscriber);
    }



    /**
     * 开机图
     * @param subscriber
     */
    public void getBootInfo(FSSubscriber<BootInfoEntity> subscriber) {
        // Parameterless; the boot data is cast to BootInfoEntity.
        HashMap<String, String> map = new HashMap<>();
        mService.getBootInfo(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, BootInfoEntity>() {
                    @Override
                    public BootInfoEntity apply(EntityBase entityBase) {
                        return (BootInfoEntity)entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }


    /**
     * 获取prerollater
     * @param id
     */
    public Observable<ADTopicEntity> getADTopics(String id) {
        // Unlike most methods this one returns the Observable, so no request is sent until the
        // caller subscribes.
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        // There is no observeOn, so results arrive on the io thread unless the caller adds a
        // scheduler; the cast also runs there.
        return mService.getADTopics(FSNetConfig.buildParams(map),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(new Function<EntityBase, ADTopicEntity>() {
                    @Override
                    public ADTopicEntity apply(EntityBase entityBase) {
                        return (ADTopicEntity)entityBase;
                    }
                });
    }

    /**
     * isCollect is a caller string sent under action; the returned Observable does nothing until
     * subscribed.
     */
    public Observable<CollectResultEntity> collectGoods(String id,String isCollect){
        Map<String, String> map = new HashMap<>();
        map.put("id",id);
        map.put("action",isCollect);
        // observeOn comes before the map, so the cast runs on the main thread and the caller
        // already receives results there.
        return  mService.collectGoods(FSNetConfig.buildParams(map),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<EntityBase, CollectResultEntity>() {
                    @Override
                    public CollectResultEntity apply(EntityBase entityBase) {
                        return (CollectResultEntity) entityBase;
                    }
                });
    }

    /**
     * Same keys as getGoodsSharePromotionInfo except share_user_id and cover; the cast runs on the
     * main thread because observeOn precedes it.
     */
    public void getGoodsPromotion(String from,String id,String action,String name,String url,String couponUrl,FSSubscriber<GoodsPromotionInfo> subscriber){
        Map<String, String> map = new HashMap<>();
        map.put("from",from);
        map.put("num_iid",id);
        map.put("action",action);
        map.put("name",name);
        map.put("url",url);
        map.put("coupon_link", couponUrl);
        mService.getGoodsPromotion(FSNetConfig.buildParams(map),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<EntityBase, GoodsPromotionInfo>() {
                    @Override
                    public GoodsPromotionInfo apply(EntityBase entityBase) {
                        return  (GoodsPromotionInfo)entityBase;
                    }
                }).subscribe(subscriber);
    }

    /**
     * Page size is fixed at 20 and the int page is converted to text.
     */
    public void queryOrderRecord(int page,FSSubscriber<OrderRecordEntity> subscriber){
        Map<String,String> param = new HashMap<>();
        param.put("count", "20");   // 默认每页20个
        param.put("page", String.valueOf(page));
        // observeOn precedes parseFun here, so the response is unwrapped and checked on the main
        // thread, and parseEntity's thread log shows main.
        mService.queryOrderRecord(FSNetConfig.buildParams(param),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(parseFun)
                .map(new Function<EntityBase, OrderRecordEntity>() {
                    @Override
                    public OrderRecordEntity apply(EntityBase entityBase) {
                        return (OrderRecordEntity)entityBase;
                    }
                }).subscribe(subscriber);
    }


    /**
     * The id is sent as is; the cast to RelateGoodsListEntity runs on the main thread because
     * observeOn comes first.
     */
    public void getRelateGoods(String id,FSSubscriber<RelateGoodsListEntity> subscriber){
        Map<String,String> param = new HashMap<>();
        param.put("id", id);
        mService.getRelateGoods(FSNetConfig.buildParams(param),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<EntityBase, RelateGoodsListEntity>() {
                    @Override
                    public RelateGoodsListEntity apply(EntityBase entityBase) {
                        return (RelateGoodsListEntity )entityBase;
                    }
                }).subscribe(subscriber);
    }

    /**
     * The id goes under num_iid; the result is cast on the main thread to DetailInfoEntity, the
     * same type getTBDetailInfo returns.
     */
    public void getJDDetailInfo(String id,FSSubscriber<DetailInfoEntity> subscriber){
        Map<String,String> param = new HashMap<>();
        param.put("num_iid", id);
        mService.getJDDetailInfo(FSNetConfig.buildParams(param),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<EntityBase, DetailInfoEntity>() {
                    @Override
                    public DetailInfoEntity apply(EntityBase entityBase) {
                        return (DetailInfoEntity) entityBase;
                    }
                }).subscribe(subscriber);
    }

    /**
     * Same num_iid request and DetailInfoEntity result as getJDDetailInfo, sent to the TB detail
     * endpoint.
     */
    public void getTBDetailInfo(String id,FSSubscriber<DetailInfoEntity> subscriber){
        Map<String,String> param = new HashMap<>();
        param.put("num_iid", id);
        mService.getTBDetailInfo(FSNetConfig.buildParams(param),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<EntityBase, DetailInfoEntity>() {
                    @Override
                    public DetailInfoEntity apply(EntityBase entityBase) {
                        return (DetailInfoEntity) entityBase;
                    }
                }).subscribe(subscriber);
    }

    /**
     * Same num_iid key as getTBDetailInfo, but the picture details are cast to
     * DetailPictureInfoEntity.
     */
    public void getTBDetailPictureInfo(String id,FSSubscriber<DetailPictureInfoEntity> subscriber){
        Map<String,String> param = new HashMap<>();
        param.put("num_iid", id);
        mService.getTBDetailPictureInfo(FSNetConfig.buildParams(param),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<EntityBase, DetailPictureInfoEntity>() {
                    @Override
                    public DetailPictureInfoEntity apply(EntityBase entityBase) {
                        return (DetailPictureInfoEntity) entityBase;
                    }
                }).subscribe(subscriber);
    }

    /**
     * The int page is converted with String.valueOf; as in queryOrderRecord, parseFun and the cast
     * run on the main thread because observeOn is applied first.
     */
    public void getShareOrder(int page,FSSubscriber<ShareOrderEntity> subscriber){
        Map<String,String> param = new HashMap<>();
        param.put("page", String.valueOf(page));
        mService.getShareOrder(FSNetConfig.buildParams(param),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(parseFun)
                .map(new Function<EntityBase, ShareOrderEntity>() {
                    @Override
                    public ShareOrderEntity apply(EntityBase entityBase) {
                        return (ShareOrderEntity) entityBase;
                    }
                }).subscribe(subscriber);

    }

}
