/*
 * Declares the client side of one HTTP backend as a Retrofit interface: Retrofit generates the
 * implementation, and each method maps one call to one request whose response body is converted
 * into the entity type in its signature. Every method except the two multipart uploads is a GET
 * that takes its parameters as a string map, which Retrofit expands into query parameters, plus a
 * value for the Cache-Control request header. Results come back as RxJava Observables, so callers
 * compose and subscribe to them instead of blocking on the call. Methods whose type is wrapped in
 * Response give the caller the HTTP status and headers as well as the body, while the rest deliver
 * only the converted body.
 */
package com.milavia.tv.fsnet.service;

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

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * No parameter checking happens here: which keys each map must hold is settled between the callers
 * and the server, and the map is sent as given. A null map, or a map with a null key or value,
 * makes Retrofit throw IllegalArgumentException while building the request, whereas a null
 * cacheControl just leaves the Cache-Control header off. Several paths are bound to more than one
 * method, sometimes with different result types, so the same server reply can be read through
 * different entity classes depending on which method a caller picks.
 */
public interface GotYouService {
    /**
     * The path has no leading slash, so Retrofit appends it to any path segments already in the
     * base URL. Paths written with a leading slash further down are resolved from the host root
     * instead, and the two forms reach the same endpoint only when the base URL has no path of its
     * own.
     */
    @GET("hashrate/rule/")
    Observable<RuleEntity> ruleInfo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * As with every body-only method here, a non-2xx status ends the Observable with an error
     * (HttpException under Retrofit's RxJava adapter) instead of emitting a HashRateRecordEntity,
     * so a subscriber that handles only onNext sees nothing when the server fails.
     */
    @GET("hashrate/record/")
    Observable<HashRateRecordEntity> getHashRateRecord(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * No path segment is templated in any method, so the record to page or filter is chosen only
     * by keys the caller puts in the query map.
     */
    @GET("get/coin/record/")
    Observable<CoinRecordEntity> getCoinRecord(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Shopping orders and invite orders live under separate v1 paths and decode into separate
     * entity types, though both take the same map-plus-header arguments.
     */
    @GET("v1/shopping/order/")
    Observable<PersonalOrderEntity> getPersonalOrder(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("v1/invite/order/")
    Observable<PersonalInviteOrderEntity> getPersonalInviteOrder(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * The invite list shares the v1/invite/ prefix with the invite orders above but has its own
     * PersonalInviteEntity type.
     */
    @GET("v1/invite/list/")
    Observable<PersonalInviteEntity> getPersonalInvite(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * login decodes into RuleEntity, the same type ruleInfo returns, so both replies are read
     * through that one class.
     */
    @GET("login/")
    Observable<RuleEntity> login(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * bindWX and bindWXInfo hit different paths (bind_wx/ and direct/bind_wx/), yet both reply
     * with the bare EntityBase. The richer BindUserInfo body comes only from getBindInfo below.
     */
    @GET("bind_wx/")
    Observable<EntityBase> bindWX(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("direct/bind_wx/")
    Observable<EntityBase> bindWXInfo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("bind_wx/info/")
    Observable<BindUserInfo> getBindInfo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Unbinding is also a GET with its input in the query string, so whatever identifies the
     * binding travels in the URL, not in a request body.
     */
    @GET("remove/bind_wx/")
    Observable<EntityBase> unBindWX(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Money detail is a v1 path decoded into MoneyDetailEntity; like the other reads it depends on
     * the caller's Cache-Control value for any caching hint.
     */
    @GET("v1/money/detail/")
    Observable<MoneyDetailEntity> getMoneyDetail(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Posted videos have their own PersonalVideoEntity, while getVoteVideos and getVideoCollection
     * below both decode into VoteVideoEntity even though their paths differ.
     */
    @GET("get/user/videos/")
    Observable<PersonalVideoEntity> getPersonalVideos(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("get/user/liked/videos/")
    Observable<VoteVideoEntity> getVoteVideos(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("video/collects/")
    Observable<VoteVideoEntity> getVideoCollection(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * getInfo names no video in its path; the video to look up must be identified by a key in the
     * query map.
     */
    @GET("get/video/info/")
    Observable<VideoInfo> getInfo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("get/other_user/info/")
    Observable<PersonalUserEntity> getPersonalUserInfo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Fans and follows use differently shaped paths (get/user/fans/ and user/follows/) and
     * separate list types, so they are not interchangeable.
     */
    @GET("get/user/fans/")
    Observable<FansListEntity> getPersonFans(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("user/follows/")
    Observable<FollowListEntity> getPersonFollow(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * v1/msgs/ returns the combined MessageListEntity; the seven v1/msg/ methods that follow each
     * fetch one message category into its own list type.
     */
    @GET("v1/msgs/")
    Observable<MessageListEntity> getPersonMessage(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("v1/msg/comments/")
    Observable<MessageCommentListEntity> getPersonMessageComment(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("v1/msg/fans/")
    Observable<MessageFansListEntity> getPersonMessageFans(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("v1/msg/invite/")
    Observable<MessageInviteListEntity> getPersonMessageInvite(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Likes sit one level deeper, under v1/msg/video/liked/, than the other message categories.
     */
    @GET("v1/msg/video/liked/")
    Observable<MessageLikeListEntity> getPersonMessageLike(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("v1/msg/official/")
    Observable<MessageOfficialListEntity> getPersonMessageOfficial(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("v1/msg/system/")
    Observable<MessageSystemListEntity> getPersonMessageSystem(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("v1/msg/topic/")
    Observable<MessageTopicListEntity> getPersonMessageTopic(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Wrapped in Response, so a non-2xx status reaches onNext carrying the status code and error
     * body instead of failing the stream; the caller must check isSuccessful() before using
     * body(), which is null for error statuses.
     */
    @GET("get/user/planet/list/")
    Observable<Response<PlanetListEntity>> getPlanetList(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Planet info is body-only, unlike the planet list above, so a failing status arrives here as
     * an error event.
     */
    @GET("get/planet/info/")
    Observable<PlanetInfoEntity> getPlanetInfo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Dynamics and topics of a planet both decode into TrackTopicEntity; the two lists differ only
     * by path.
     */
    @GET("get/planet/dynamics/list/")
    Observable<TrackTopicEntity> getTrackDynamics(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("get/planet/topics/list/")
    Observable<TrackTopicEntity> getTrackTopic(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Response-wrapped like the other planet membership calls, letting the caller inspect the HTTP
     * status before trusting the body.
     */
    @GET("get/planet/users/list/")
    Observable<Response<PlanetFriendEntity>> getPlanetFriendList(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * The leading slash makes Retrofit discard any path on the base URL and resolve from the host
     * root. The apply decision travels as query parameters on a GET, and a rejected request
     * arrives as a non-successful Response rather than an error.
     */
    @GET("/process/apply/planet/")
    Observable<Response<ProcessPlanetFriend>> processPlanetFriend(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Removing a member is a GET to a root path; check isSuccessful() before reading
     * DeletePlanetEntity from body().
     */
    @GET("/delete/planet/member/")
    Observable<Response<DeletePlanetEntity>> deletePlanetMember(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Quit and join are body-only, unlike the member-management calls above, so a failing status
     * reaches the subscriber as an error rather than as a Response.
     */
    @GET("/quit/planet/")
    Observable<PlanetExitResultEntity> getExitPlanetResult(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("/join/planet/")
    Observable<JoinPlanetResultEntity> getJoinPlanetResult(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * collectVideo (collect/video/) is a separate path from the video/collects/ list above; the
     * two differ only in word order and result type.
     */
    @GET("collect/video/")
    Observable<CollectVideoEntity> collectVideo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Root path, so this resolves from the host even if the base URL carries a path prefix.
     */
    @GET("/get/planet/videos/list/")
    Observable<PlanetVideoEntity> getPlanetVideo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Both the pending-applicant list and planet creation return Response, so the status of a
     * create request can be read even when no PlanetEntity body comes back.
     */
    @GET("/planet/apply_list/")
    Observable<Response<PlanetAuditFriendEntity>> getPlanetAuditFriendList(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("/planet/add/")
    Observable<Response<PlanetEntity>> createPlanet(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Sends a multipart/form-data POST: the file part carries its own name and headers, and each
     * RequestBody becomes a form field named by its annotation, not by its parameter name, so the
     * argument named type is sent as token and server as cl. Retrofit skips a part whose argument
     * is null, so a missing field is omitted rather than sent empty. The reply is wrapped in
     * Response, so a failed upload is read from the status, not from an error event.
     */
    @Multipart
    @POST("/image/upload/")
    Observable<Response<PlanetCoverEntity>> uploadPlanetCover(@Part MultipartBody.Part file, @Part("user_id") RequestBody uid,
                                                              @Part("token") RequestBody type,
                                                              @Part("cl") RequestBody server,
                                                              @Part("fudid") RequestBody fudid,
                                                              @Part("ve") RequestBody ve,
                                                              @Part("si") RequestBody si,
                                                              @Part("app_code") RequestBody app_code,
                                                              @Part("mac") RequestBody mac
    );

    /**
     * getPersonalPaikeTopic and getPersonalTasks request the same wx/get/user/topics/ path but
     * decode the reply into PaikeTopicEntity and PersonalTaskEntity respectively, so one JSON
     * reply is read through two classes.
     */
    @GET("wx/get/user/topics/")
    Observable<PaikeTopicEntity> getPersonalPaikeTopic(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("wx/get/user/topics/")
    Observable<PersonalTaskEntity> getPersonalTasks(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Theme titles come from a root path and decode into NavigationEntity, separate from the
     * InviteNavigationEntity used for the invite titles further down.
     */
    @GET("/v1/personal/themes/")
    Observable<NavigationEntity> getNavigationTitle(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("/v1/invite/picture/")
    Observable<ShareToFriendImageListEntity> getShareToFriendImageList(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * getPersonalV1DataData and getPhotographerV1Data use different paths, one root-based and one
     * relative, but decode into the same PersonalDataEntity.
     */
    @GET("/v1/personal/data/")
    Observable<PersonalDataEntity> getPersonalV1DataData(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("v1/retrieve/data/")
    Observable<PersonalDataEntity> getPhotographerV1Data(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Invite navigation config comes from the same v1/retrieve/ family as getPhotographerV1Data
     * above.
     */
    @GET("v1/retrieve/config/")
    Observable<InviteNavigationEntity> getInviteNavigationTitle(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * InviteSearchEntityList is imported from the entity package itself, not the gotyou subpackage
     * that holds most of the other result types.
     */
    @GET("/v1/topic/supplier/search/")
    Observable<InviteSearchEntityList> getInviteSearchUser(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * User data and the sort options for it come from sibling v1/user/ paths; the sort reply
     * decodes into SpinnerItemListEntity.
     */
    @GET("v1/user/data/")
    Observable<PersonalDiscoverUserEntity> getPersonalUserData(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("v1/user/sort/")
    Observable<SpinnerItemListEntity> getPersonalUserSort(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Followed themes are Response-wrapped, so the caller reads both status and CollectionTheme
     * body.
     */
    @GET("/topic/follows/")
    Observable<Response<CollectionTheme>> getCollocationThemes(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("/v1/topic/ad/info/")
    Observable<ADTopicEntity> getADTopics(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * The invite code reply decodes into ICodeEntity through a relative path.
     */
    @GET("user/icode/")
    Observable<ICodeEntity> ICodeInfo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * cashPostal is a GET whose outcome comes back only as EntityBase; any amount or account data
     * must already be in the query map.
     */
    @GET("wx/tixian/")
    Observable<EntityBase> cashPostal(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Coins available to receive are listed here; claiming one goes through receiveCoin near the
     * end.
     */
    @GET("coin/prereceive/")
    Observable<CoinListEntity> getPrereceiveCoin(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Home topics and the videos endpoint each have their own type, HomeTopic and HomeTopicVideo.
     */
    @GET("topics/home/")
    Observable<HomeTopic> getHomeTopics(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("videos/")
    Observable<HomeTopicVideo> getHomeTopicVideos(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Bottom list entries decode into MainBottomListEntity from a relative v1 path.
     */
    @GET("v1/bottom/list/")
    Observable<MainBottomListEntity> getBottomList(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Deleting a video is a GET to a root path; the reply is the bare EntityBase, so success is
     * judged from that base type or from an error event.
     */
    @GET("/video/delete/")
    Observable<EntityBase> delVideo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Following a topic replies with EntityBase, as do both user-follow methods below.
     */
    @GET("follow/topic/")
    Observable<EntityBase> topicFollow(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Topic info and the topic video list are separate calls with separate types,
     * ThemeDetailEntity and ThemeVideoEntity.
     */
    @GET("get/topics/info/")
    Observable<ThemeDetailEntity> getThemeDetail(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Sites come from v1/sites/ and decode into SiteEntity.
     */
    @GET("v1/sites/")
    Observable<SiteEntity> getSites(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * The only Response-wrapped EntityBase call: the caller gets the HTTP status of the order
     * submission together with the base body, which is null when the status is not 2xx.
     */
    @GET("/v1/order/relate/")
    Observable<Response<EntityBase>> submitOrderInfo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("get/topics/videos/list/")
    Observable<ThemeVideoEntity> getThemeVideos(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * weiXinPay is a GET whose reply decodes into WeiXinPayEntity; the payment inputs are carried
     * only in the query map.
     */
    @GET("wx/topic/pay/")
    Observable<WeiXinPayEntity> weiXinPay(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Boot info uses a root path, so it ignores any path prefix in the base URL.
     */
    @GET("/v1/boot/info/")
    Observable<BootInfoEntity> getBootInfo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Topic search here is the v1/topic/search/ path, distinct from the search/v1/topic/ search
     * declared further down.
     */
    @GET("v1/topic/search/")
    Observable<ThemeSearchEntity> getThemeSearch(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * userFollow and subscribeUser below are identical bindings of follow/user/, so either can be
     * called with the same map and yields the same EntityBase.
     */
    @GET("follow/user/")
    Observable<EntityBase> userFollow(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("follow/user/")
    Observable<EntityBase> subscribeUser(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * addVideo returns AddVideoEntity, while updateVideoInfo below returns only EntityBase; both
     * carry the video fields in the query string.
     */
    @GET("video/add/")
    Observable<AddVideoEntity> addVideo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("video/update/")
    Observable<EntityBase> updateVideoInfo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Liking a video is a GET replying with EntityBase.
     */
    @GET("like/video/")
    Observable<EntityBase> likeVideo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Same nine-part form as uploadPlanetCover, with the same parameter-to-field mapping, but
     * posted to update/user/avatar/ without a leading slash, so it resolves under the base URL's
     * path. It decodes straight into HeaderEntity, so a failing status arrives as an error event.
     */
    @Multipart
    @POST("update/user/avatar/")
    Observable<HeaderEntity> uploadHeader(@Part MultipartBody.Part file, @Part("user_id") RequestBody uid,
                                          @Part("token") RequestBody type,
                                          @Part("cl") RequestBody server,
                                          @Part("fudid") RequestBody fudid,
                                          @Part("ve") RequestBody ve,
                                          @Part("si") RequestBody si,
                                          @Part("app_code") RequestBody app_code,
                                          @Part("mac") RequestBody mac
    );


    /**
     * Goods info (v1/goods/info/) and the goods list (v1/goods/) are sibling relative paths with
     * separate types.
     */
    @GET("v1/goods/info/")
    Observable<GoodsPlayerInfoEntity> getGoodsPlayerInfo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    @GET("v1/goods/")
    Observable<GoodsEntity> getGoods(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Extra video info is a separate call from getInfo, decoded into ExtraVideoInfo.
     */
    @GET("video/extra/")
    Observable<ExtraVideoInfo> getExtraVideoInfo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Collecting goods returns CollectResultEntity from a root path, while video collection above
     * returns CollectVideoEntity.
     */
    @GET("/collect/goods/")
    Observable<CollectResultEntity> collectGoods(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * vv/ sends the query map and reads back only EntityBase; nothing beyond success or failure of
     * the request is returned.
     */
    @GET("vv/")
    Observable<EntityBase> vv(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);


    /**
     * 获取收藏状态
     *
     * @param queryMap
     * @param cacheControl
     * @return
     */
    @GET("v1/video/collect/status/")
    Observable<CollectVideoStatusEntity> checkVideoCollectStatus(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * 获取收藏的商品
     *
     * @param queryMap
     * @param cacheControl
     * @return
     */
    @GET("/v1/goods/collects/")
    Observable<PersonCollectionGood> getCollectionGood(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * 获取商品的推广链接和短信码
     *
     * @param queryMap
     * @param cacheControl
     * @return
     */
    @GET("/v1/goods/promotion/info/")
    Observable<GoodsPromotionInfo> getGoodsPromotion(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);


    /**
     * 获取最新版ALi STS授权
     *
     * @param queryMap
     * @param cacheControl
     * @return
     */
    @GET("aliyun/token/")
    Observable<ALiSTSAuthEntity> getALiSTSAuth(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Same path and result type as getALiSTSAuth above; the two methods are interchangeable
     * bindings of the same token endpoint.
     */
    @GET("aliyun/token/")
    Observable<ALiSTSAuthEntity> getAliyunSTSAuth(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);


    /**
     * 获取最新版分享订单
     *
     * @param queryMap
     * @param cacheControl
     * @return
     */
    @GET("/v1/share/order/")
    Observable<Response<ShareOrderEntity>> getShareOrder(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);


    /**
     * JD商品详情
     *
     * @param queryMap
     * @param cacheControl
     * @return
     */
    @GET("/v1/jd/goods/detail/info/")
    Observable<DetailInfoEntity> getJDDetailInfo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * 淘宝商品详情信息
     *
     * @param queryMap
     * @param cacheControl
     * @return
     */
    @GET("/v1/taobao/goods/detail/info/")
    Observable<DetailInfoEntity> getTBDetailInfo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * 淘宝商品详情图片信息
     *
     * @return
     */
    @GET("/v1/taobao/goods/detail/content/")
    Observable<DetailPictureInfoEntity> getTBDetailPictureInfo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * 商品关联信息
     *
     * @return
     */
    @GET("/v1/goods/relate/goods/")
    Observable<RelateGoodsListEntity> getRelateGoods(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * 淘宝 & JD 商品搜索
     *
     * @param queryMap
     * @param cacheControl
     * @return
     */
    @GET("search/v1/goods/")
    Observable<SearchResultEntity> getSearchGoodsList(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * 搜索热词获取
     *
     * @param queryMap
     * @param cacheControl
     * @return
     */
    @GET("search/v1/word/")
    Observable<SearchHotWordListEntity> getSearchHotWord(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * 淘宝商品搜索
     *
     * @param queryMap
     * @param cacheControl
     * @return
     */
    @GET("search/v1/taobao/goods/")
    Observable<SearchResultEntity> getSearchV1GoodsList(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);


    /**
     * 京东商品搜索
     *
     * @param queryMap
     * @param cacheControl
     * @return
     */
    @GET("search/v1/jd/goods/")
    Observable<SearchResultEntity> getSearchV1JDGoodsList(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * 视频搜索
     *
     * @param queryMap
     * @param cacheControl
     * @return
     */
    @GET("search/v1/video/")
    Observable<SearchFeedResultEntity> getSearchVideoList(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);


    /**
     * 专题搜索
     *
     * @param queryMap
     * @param cacheControl
     * @return
     */
    @GET("search/v1/topic/")
    Observable<SearchResultEntity> getSearchTopicList(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * 音乐组列表
     */

    @GET("/material/v1/music/groups/")
    Observable<MusicGroupsEntity> getMusicGroup(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);


    /**
     * 音乐组里边的音乐列表
     */

    @GET("/material/v1/musics/")
    Observable<MusicGroupsMaterial> getMusicGroupList(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);


    /**
     * 专题待开拍列表
     */

    @GET("v1/topic/rewarders/")
    Observable<ThemeRewarderEntity> getThemeRewarders(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * 专题指定模版列表
     */

    @GET("/material/v1/topic/templates/")
    Observable<TopicTemplateEntity> getTopicTemplate(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * 专题评论列表
     */
    @GET("v2/topic/comments/")
    Observable<VideoCommentItemEntity> getTopicComments(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /*
     * 专题评论
     */
    @GET("/comment/add/topic/")
    Observable<AddCommentResultEntity> addTopicComment(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /*
     * 收益明细
     */
    @GET("wx/hb_gain/record/")
    Observable<WalletObtainRecordEntity> getWalletObtainRecord(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Counterpart of getWalletObtainRecord: hb_pay/record/ instead of hb_gain/record/, decoded
     * into WalletOutRecordEntity.
     */
    @GET("wx/hb_pay/record/")
    Observable<WalletOutRecordEntity> getWalletOutRecord(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /*
     * 上传已接单视频（发布视频/参加专题）
     */
    @GET("v2/topic/add/")
    Observable<RewardTaskEntity> addTopicTask(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /*
     * 剩余U币
     */
    @GET("user/rmb/")
    Observable<WalletRemainEntity> getWalletRemain(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * 获取分享商品订单信息
     *
     * @param queryMap
     * @param cacheControl
     * @return
     */
    @GET("v1/goods/promotion/info/")
    Observable<GoodsPromotionInfo> getGoodsSharePromotionInfo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * 获取最新版分享商品信息
     *
     * @param queryMap
     * @param cacheControl
     * @return
     */
    @GET("v1/goods/share/")
    Observable<GoodsShareEntity> getGoodsShareInfo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Adding a video comment uses a root path and returns AddCommentResultEntity, the same type
     * addTopicComment returns for topic comments.
     */
    @GET("/comment/add/video/")
    Observable<AddCommentResultEntity> addComment(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Replies go to /reply/add/ and return their own AddCommentReplyResultEntity; the comment
     * being answered is identified through the query map.
     */
    @GET("/reply/add/")
    Observable<AddCommentReplyResultEntity> addCommentReply(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Comment lists come from v2 paths; VideoCommentItemEntity is shared with getTopicComments.
     */
    @GET("v2/video/comments/")
    Observable<VideoCommentItemEntity> getComments(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Replies to one comment decode into VideoCommentReplyItemEntity, the list counterpart of
     * addCommentReply.
     */
    @GET("v2/comment/replies/")
    Observable<VideoCommentReplyItemEntity> getCommentReplies(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Order records are Response-wrapped, so a caller can tell a failing status apart from an
     * empty OrderRecordEntity.
     */
    @GET("/v1/order/relate/record/")
    Observable<Response<OrderRecordEntity>> queryOrderRecord(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Planet tags come from a root path and decode into PlanetLabelEntity.
     */
    @GET("/v1/planet/tags/")
    Observable<PlanetLabelEntity> getLabels(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * 加入星球申请
     *
     * @param queryMap
     * @param cacheControl
     * @return
     */
    @GET("/apply/join/planet/")
    Observable<JoinPlanetResultEntity> getApplyJoinPlanetResult(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Planet participants decode into PlanetPaikeEntity via a relative v1 path.
     */
    @GET("v1/planet/participants/")
    Observable<PlanetPaikeEntity> getPlanetPaike(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);


    /**
     * Claims coins listed by getPrereceiveCoin, replying with ReceiveCoinEntity.
     */
    @GET("receive/coin/")
    Observable<ReceiveCoinEntity> receiveCoin(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * The three share-report calls use parallel root paths (/share/topic/, /share/video/,
     * /share/planet/) and all decode into ShareResult.
     */
    @GET("/share/topic/")
    Observable<ShareResult> reportTopicShare(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);


    @GET("/share/video/")
    Observable<ShareResult> reportShareVideo(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);

    /**
     * Last of the share reports; like the other two it is a GET with its data in the query string.
     */
    @GET("/share/planet/")
    Observable<ShareResult> reportPlanetShare(@QueryMap Map<String, String> queryMap, @Header("Cache-Control") String cacheControl);
}
