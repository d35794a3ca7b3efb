/*
 * Converts the app's video list and detail entities into the shared BaseVideoInfo, PlayEntity and
 * VideoInfo shapes, and builds Aliyun player sources from a PlayEntity. The outputs chain by type:
 * a getBaseVideos... or getBaseVideoFrom... converter yields BaseVideoInfo,
 * convertBaseVideoInfo2PlayEntity turns that into a PlayEntity, and a PlayEntity feeds either
 * convertBaseVideoInfo2AliyunLocalSource for a direct URL or convertBaseVideoInfo2AliPlayAuth for
 * vid-plus-STS playback. STS credentials are read from the ALiSTSAuthManager singleton at call
 * time, so refreshSTSToken can copy newer ones into an existing source once requestRefreshToken
 * has obtained them. The class also keeps one static pause marker and extracts first-frame
 * thumbnails with MediaMetadataRetriever.
 */
package com.milavia.tv.viceo.player;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.MessageCommonEntity;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataContentInfo;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.fsnet.entity.gotyou.PersonalVideoEntity;
import com.milavia.tv.fsnet.entity.gotyou.PlanetVideoEntity;
import com.milavia.tv.fsnet.entity.gotyou.ThemeVideoEntity;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.fsnet.entity.gotyou.TopicVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.VideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.VoteVideoEntity;
import com.milavia.tv.viceo.auth.ALiSTSAuthManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 播放相关的实体转换
 */
public class PlayerUtil {
    /**
     * Java serializes an enum by constant name, so renaming a constant breaks any value serialized
     * before the rename.
     */
    public enum VideoTabType implements Serializable {
        NONE,
        PSERSONAL_HOME_VIDEOS,
        THEME_VIDEOS,
        VOTE_VIDEO_VIDEOS,
        PLANET_VIDEOS,
        MY_COLLECTION_VIDEOS,
    }

    /**
     * Static, so one value is shared by every caller in the process; it is 0 until a setter runs,
     * while clearPauseStatus uses -1 as the cleared value.
     */
    private static int mUserPauseVideoID;

    public static int getUserPauseVideoID() {
        return mUserPauseVideoID;
    }

    public static void setUserPauseVideoID(int mUserPauseVideoID) {
        PlayerUtil.mUserPauseVideoID = mUserPauseVideoID;
    }

    public static void clearPauseStatus() {
        mUserPauseVideoID = -1;
    }

    /**
     * The vid is always set from the entity; the access key id, secret and security token are
     * copied only when the manager currently holds an auth, otherwise the source is returned
     * without credentials. getData() must be non-null whenever getAuth() is, since it is
     * dereferenced unchecked.
     */
    public static AliyunVidSts convertBaseVideoInfo2AliPlayAuth(PlayEntity baseVideoInfo) {
        AliyunVidSts basicVideoInfoTemp = new AliyunVidSts();
        basicVideoInfoTemp.setVid(baseVideoInfo.getVideo_id());


        if (ALiSTSAuthManager.getInstance().getAuth() != null
        ) {
            basicVideoInfoTemp.setAcId(ALiSTSAuthManager.getInstance().getAuth().getData().getAccess_key_id());
            basicVideoInfoTemp.setAkSceret(ALiSTSAuthManager.getInstance().getAuth().getData().getAccess_key_secret());

            basicVideoInfoTemp.setSecurityToken(ALiSTSAuthManager.getInstance().getAuth().getData().getSecurity_token());
        }
        return basicVideoInfoTemp;
    }

    /**
     * TextUtils.isEmpty covers both null and empty, so either gives null and lets the caller see
     * that no direct URL exists.
     */
    public static AliyunLocalSource convertBaseVideoInfo2AliyunLocalSource(PlayEntity baseVideoInfo) {
        if (TextUtils.isEmpty(baseVideoInfo.videoUrl)) {
            return null;
        }
        AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        asb.setSource(baseVideoInfo.videoUrl);
        return asb.build();
    }

    /**
     * A null argument gets a new AliyunVidSts with no vid set; a non-null one keeps its vid while
     * its three credential fields are overwritten. With no auth held, the object comes back
     * unchanged.
     */
    public static AliyunVidSts refreshSTSToken(AliyunVidSts basicVideoInfoTemp) {
        if (basicVideoInfoTemp == null) {
            basicVideoInfoTemp = new AliyunVidSts();
        }

        if (ALiSTSAuthManager.getInstance().getAuth() != null
        ) {
            basicVideoInfoTemp.setAcId(ALiSTSAuthManager.getInstance().getAuth().getData().getAccess_key_id());
            basicVideoInfoTemp.setAkSceret(ALiSTSAuthManager.getInstance().getAuth().getData().getAccess_key_secret());
            basicVideoInfoTemp.setSecurityToken(ALiSTSAuthManager.getInstance().getAuth().getData().getSecurity_token());
        }
        return basicVideoInfoTemp;
    }

    /**
     * Only asks the manager for a new auth; no AliyunVidSts is touched here, so a source built
     * earlier keeps its old credentials until refreshSTSToken is called on it.
     */
    public static void requestRefreshToken() {
        ALiSTSAuthManager.getInstance().requestNewAuth();
    }

    /**
     * A non-empty topicId argument overrides the entity's own; a null or empty one falls back to
     * getTopicID(), so ("", info whose topic is "7") gives a PlayEntity with topic "7".
     */
    public static PlayEntity convertBaseVideoInfo2PlayEntity(BaseVideoInfo baseVideoInfo, String topicId) {
        int vid = baseVideoInfo.getId();
        String videoId = baseVideoInfo.getVideo_id();
        String videoUrl = baseVideoInfo.getPlayurl();
        if (TextUtils.isEmpty(topicId)) {
            topicId = baseVideoInfo.getTopicID();
        }

        return new PlayEntity(vid, videoId, videoUrl, topicId);
    }

    /**
     * Like every list converter here, null or empty input yields null rather than an empty list,
     * so callers must null-check. Each entry takes the given userId, an empty nickname and 0 for
     * the last constructor argument, which getBaseVideosFromPlanetVideos fills from the publish
     * time.
     */
    public static List<BaseVideoInfo> getBaseVideosFromPersonalVideos(List<PersonalVideoEntity.Video> baseVideosPersonal, String userId) {
        if (baseVideosPersonal == null || baseVideosPersonal.size() == 0) {
            return null;
        }
        List<BaseVideoInfo> baseVideoInfos = new ArrayList<>();
        for (PersonalVideoEntity.Video item : baseVideosPersonal) {
            baseVideoInfos.add(new BaseVideoInfo(item.getId(), item.getAvatar(), item.getName(), item.getVideo_id(), item.getPlayurl(),
                    item.getTopic_id() + "", item.getCover(), userId, "", 0));
        }
        return baseVideoInfos;
    }

    /**
     * Keeps each video's own topic id and user id and stores planetId separately through
     * setPlanetID.
     */
    public static List<BaseVideoInfo> getBaseVideoFromPlanetVideos(List<PlanetVideoEntity.Video> baseVideosPersonal, String planetId) {
        if (baseVideosPersonal == null || baseVideosPersonal.size() == 0) {
            return null;
        }
        List<BaseVideoInfo> baseVideoInfos = new ArrayList<>();
        for (PlanetVideoEntity.Video item : baseVideosPersonal) {
            BaseVideoInfo baseVideoInfo = new BaseVideoInfo(item.getId(), item.getAvatar(), item.getName(), item.getVideo_id(), item.getPlayurl(),
                    item.getTopic_id() + "", item.getCover(), item.getUser_id() + "", item.getNickname(), 0);
            baseVideoInfo.setPlanetID(planetId);
            baseVideoInfos.add(baseVideoInfo);
        }
        return baseVideoInfos;
    }

    /**
     * The given topicId replaces any per-video topic, so every entry of the result shares it.
     */
    public static List<BaseVideoInfo> getBaseVideosFromThemeVideos(List<ThemeVideoEntity.Video> baseVideosTheme, String topicId) {
        if (baseVideosTheme == null || baseVideosTheme.size() == 0) {
            return null;
        }
        List<BaseVideoInfo> baseVideoInfos = new ArrayList<>();
        for (ThemeVideoEntity.Video item : baseVideosTheme) {
            baseVideoInfos.add(new BaseVideoInfo(item.getId(), item.getAvatar(), item.getName(), item.getVideo_id(), item.getPlayurl(),
                    topicId, item.getCover(), item.getUser_id() + "", item.getNickname(), 0));
        }
        return baseVideoInfos;
    }

    /**
     * Unlike getBaseVideoFromPlanetVideos, paneId goes into the topic-id position, no planet id is
     * set, and the publish time is carried in the last argument instead of 0.
     */
    public static List<BaseVideoInfo> getBaseVideosFromPlanetVideos(List<PlanetVideoEntity.Video> baseVideosPlanet, String paneId) {
        if (baseVideosPlanet == null || baseVideosPlanet.size() == 0) {
            return null;
        }
        List<BaseVideoInfo> baseVideoInfos = new ArrayList<>();
        for (PlanetVideoEntity.Video item : baseVideosPlanet) {
            baseVideoInfos.add(new BaseVideoInfo(item.getId(), item.getAvatar(), item.getName(), item.getVideo_id(), item.getPlayurl(),
                    paneId, item.getCover(), item.getUser_id() + "", item.getNickname(), item.getPublish_time()));
        }
        return baseVideoInfos;
    }

    /**
     * Avatar, user id and nickname come from the arguments, not the items, so the whole list is
     * attributed to one author; only id, name, video id, play url and cover are read per item.
     */
    public static List<BaseVideoInfo> getBaseVideosFromPersonalDataContentVideos(List<PersonalDataContentInfo> infos, String topicId, String avatar,
                                                                                 String userId, String nickName) {
        if (infos == null || infos.size() == 0) {
            return null;
        }
        List<BaseVideoInfo> baseVideoInfos = new ArrayList<>();
        for (PersonalDataContentInfo item : infos) {
            baseVideoInfos.add(new BaseVideoInfo(item.getId(), avatar, item.getName(), item.getVideo_id(), item.getPlayurl(),
                    topicId, item.getCover(), userId, nickName, 0));
        }
        return baseVideoInfos;
    }

    /**
     * Topic id and nickname are left empty; only the user id comes from each vote video.
     */
    public static List<BaseVideoInfo> getBaseVideosFromVoteVideos(List<VoteVideoEntity.Video> voteVideos) {
        if (voteVideos == null || voteVideos.size() == 0) {
            return null;
        }
        List<BaseVideoInfo> baseVideoInfos = new ArrayList<>();
        for (VoteVideoEntity.Video item : voteVideos) {
            baseVideoInfos.add(new BaseVideoInfo(item.getId(), item.getAvatar(), item.getName(), item.getVideo_id(), item.getPlayurl(),
                    "", item.getCover(), item.getUser_id() + "", "", 0));
        }
        return baseVideoInfos;
    }

    /**
     * Keeps only id, video id, play url and cover; avatar, name, topic, user and nickname stay
     * blank.
     */
    public static List<BaseVideoInfo> getBaseVideosFromTopic(List<TopicVideoInfo> videoInfos) {
        if (videoInfos == null || videoInfos.size() == 0) {
            return null;
        }
        List<BaseVideoInfo> baseVideoInfos = new ArrayList<>();
        for (TopicVideoInfo item : videoInfos) {
            baseVideoInfos.add(new BaseVideoInfo(item.getId(), "", "", item.getVideo_id(), item.getPlayurl(),
                    "", item.getCover(), "", "", 0));
        }
        return baseVideoInfos;
    }

    /**
     * Returns null for a null item or one with no contents. Topic id and planet id come from the
     * parent item, so every content entry shares them.
     */
    public static List<BaseVideoInfo> getBaseVideosFromDiscover(PersonalDataInfo item) {
        if (item == null) {
            return null;
        }
        List<PersonalDataContentInfo> video_info = item.getContents();
        if (video_info == null || video_info.size() == 0) {
            return null;
        }
        List<BaseVideoInfo> baseVideoInfos = new ArrayList<>();
        for (PersonalDataContentInfo item2 : video_info) {
            BaseVideoInfo baseVideoInfo = new BaseVideoInfo(item2.getId(), "", "", item2.getVideo_id(), item2.getPlayurl(),
                    item.getTopic_id() + "", item2.getCover(), "", "", 0);
            baseVideoInfo.setPlanetID(item.getPlanet_id() + "");
            baseVideoInfos.add(baseVideoInfo);
        }
        return baseVideoInfos;
    }

    /**
     * Integer.valueOf throws NumberFormatException for a null or non-numeric id; "42" becomes id
     * 42 with only the url filled in.
     */
    public static BaseVideoInfo getBaseVideoFromVidAndUrl(String id, String url) {
        return new BaseVideoInfo(Integer.valueOf(id), "", "", "", url, "",
                "", "", "", 0);
    }

    /**
     * The video id is left empty, so a PlayEntity made from this entry carries only the play URL
     * for playback.
     */
    public static BaseVideoInfo getBaseVideoFromTrackMultiItem(TopicInfo topicInfo) {
        if (topicInfo == null) {
            return null;
        }
        return new BaseVideoInfo(topicInfo.getId(), "", "", "", topicInfo.getPlayurl(),
                "", topicInfo.getCover(), "", "", 0);
    }

    public static BaseVideoInfo getBaseVideoFromTopicVideoInfo(TopicVideoInfo topicVideoInfo) {
        if (topicVideoInfo == null) {
            return null;
        }
        return new BaseVideoInfo(topicVideoInfo.getId(), "", "", "", topicVideoInfo.getPlayurl(),
                "", topicVideoInfo.getCover(), "", "", 0);
    }

    public static BaseVideoInfo getBaseVideoFromDiscoverInfo(PersonalDataInfo discoverInfo) {
        if (discoverInfo == null) {
            return null;
        }
        int id = discoverInfo.getId();
        // An id of 0 is taken to mean no video and returns null instead of an entry.
        if (id == 0) {
            return null;
        }

        return new BaseVideoInfo(id, "", "", "", discoverInfo.getPlayurl(),
                "", discoverInfo.getCover(), "", "", 0);
    }

    public static BaseVideoInfo getBaseVideoFromMessage(MessageCommonEntity message) {
        if (message == null) {
            return null;
        }
        // Integer.parseInt throws NumberFormatException if the vid is null or not numeric; a
        // parsed 0 means no video and yields null.
        int id = Integer.parseInt(message.getVid());
        if (id == 0) {
            return null;
        }

        return new BaseVideoInfo(id, "", "", message.getVideo_id(), message.getPlayurl(),
                message.getTopic_id(), "", "", "", 0);
    }

    /**
     * Only the wrapper is checked; getData() is dereferenced for every field, so a VideoInfo whose
     * data is null throws.
     */
    public static BaseVideoInfo getBaseVideoFromVideoInfo(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return null;
        }

        return new BaseVideoInfo(videoInfo.getData().getId(), videoInfo.getData().getAvatar(), videoInfo.getData().getName(), videoInfo.getData().getVideo_id(), videoInfo.getData().getPlayurl(),
                videoInfo.getData().getTopic_id() + "", videoInfo.getData().getCover(), videoInfo.getData().getUser_id(), videoInfo.getData().getNickname(), 0);
    }

    /**
     * Builds a minimal VideoInfo carrying only the id and liked flag; a zero id returns null.
     */
    public static VideoInfo getVideoInfoFromDiscoverInfo(PersonalDataInfo discover) {
        if (discover == null) {
            return null;
        }
        int id = discover.getId();
        if (id == 0) {
            return null;
        }
        VideoInfo videoInfo = new VideoInfo();
        VideoInfo.Data data = new VideoInfo.Data();
        data.setId(id);
        data.setIs_liked(discover.isIs_liked());
        videoInfo.setData(data);
        return videoInfo;
    }

    /**
     * Same as getVideoInfoFromDiscoverInfo, reading the id and liked flag from a TopicInfo.
     */
    public static VideoInfo getVideoInfoFromTopicInfo(TopicInfo info) {
        if (info == null) {
            return null;
        }
        int id = info.getId();
        if (id == 0) {
            return null;
        }
        VideoInfo videoInfo = new VideoInfo();
        VideoInfo.Data data = new VideoInfo.Data();
        data.setId(id);
        data.setIs_liked(info.isIs_liked());
        videoInfo.setData(data);
        return videoInfo;
    }
    /**
     * 获取视频文件的首帧缩略图
     *
     * @param filePath      文件路径
     * @return 缩略图
     */
    public static Bitmap createVideoThumbnail(String filePath) {

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Only IllegalArgumentException is caught here; other runtime exceptions propagate after
        // the finally block releases the retriever.
        try {
            // This overload takes a URI plus request headers; the empty map sends none.
            retriever.setDataSource(filePath, new HashMap<String, String>());
            // The time is in microseconds, so 0 asks for the first frame; OPTION_CLOSEST picks the
            // frame nearest that time even if it is not a key frame. The finally block still
            // releases the retriever before this value is returned.
            return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (IllegalArgumentException ex2) {
            // Assume this is a corrupt video file
            ex2.printStackTrace();
        } finally {
            try {
                // Release runs on every path, including a successful return, so the returned
                // Bitmap must not depend on the retriever staying open.
                retriever.release();
            } catch (Exception ex3) {
                // Ignore failures while cleaning up.
                ex3.printStackTrace();
            }
        }
        return null;
    }
    /**
     * 获取本地视频文件的首帧缩略图
     *
     * @param filePath      文件路径
     * @return 缩略图
     */
    public static Bitmap createLocalVideoThumbnail(String filePath) {

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Unlike createVideoThumbnail this catches every Exception, so any failure in
        // setDataSource or getFrameAtTime ends in null.
        try {
            retriever.setDataSource(filePath);
            return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (Exception ex2) {
            // Assume this is a corrupt video file
            ex2.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ex3) {
                // Ignore failures while cleaning up.
                ex3.printStackTrace();
            }
        }
        // Reached only after an exception was caught and the retriever released.
        return null;
    }

}
