/*
 * Sends a vote for a video to the GotYou service and reports the outcome. On success the local
 * VideoInfo is marked liked and a LikeResult is posted on the default EventBus. A refusal or a
 * network error only shows a toast through the application context.
 */
package com.milavia.tv.viceo.utils;

import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.entity.gotyou.VideoInfo;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.ui.FSViceoApp;

import org.greenrobot.eventbus.EventBus;

public class LikeUtils {

    /**
     * Position -1 marks a like that is not tied to a slot in the video list.
     */
    public static void like(VideoInfo videoInfo){
        like(videoInfo, -1);
    }


    public static void like(VideoInfo videoInfo, int position){
        GotYou.instance().likeVideo(videoInfo.getData().getId(), new FSSubscriber<EntityBase>() {
            @Override
            public void onSuccess(EntityBase entityBase) {
                // The local flag is set before posting, so subscribers that read videoInfo already
                // see it as liked.
                if (entityBase.isOK()){
                    videoInfo.getData().setIs_liked(true);
                    EventBus.getDefault().post(new LikeResult(videoInfo.getData().getId(), true, position));
                } else {
                    // Code 401 is treated as the daily vote quota being used up. Any other refusal
                    // shows the generic failure toast.
                    if (entityBase.getCode() == 401){
                        ToastUtils.toast(FSViceoApp.mFSViceoApp, "您的投票次数已用尽，请明天再来支持吧");
                    } else {
                        ToastUtils.toast(FSViceoApp.mFSViceoApp, "哎呀，投票失败了~");
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                ToastUtils.toast(FSViceoApp.mFSViceoApp, "哎呀，投票失败了~");
            }
        });
    }



    /**
     * Event posted after a successful like. Its id and position let list subscribers find the
     * matching item.
     */
    public static class LikeResult{
        /**
         * 视频id
         */
        int id;

        /**
         * 请求结果
         */
        boolean result;

        /**
         * 视频在全部视频列表位置
         */
        int position;

        /**
         * Leaves position at 0, the int default.
         */
        public LikeResult(int id, boolean result) {
            this.id = id;
            this.result = result;
        }

        public LikeResult(int id, boolean result, int position) {
            this.id = id;
            this.result = result;
            this.position = position;
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
