/*
 * Sends follow requests for users or topics through GotYou and reports each outcome by posting a
 * result event on the default EventBus. On success, result is false for action 0 and true for any
 * other action. On failure, the value is inverted, so a subscriber gets back the state that was in
 * place before the request. Failures also show a toast chosen by the current network state.
 */
package com.milavia.tv.viceo.utils;

import android.content.Context;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;

import org.greenrobot.eventbus.EventBus;

public class FollowUtils {

    public static void followUser(final String userId, final  int action, final Context context) {
        GotYou.instance().followUser(userId, action, new FSSubscriber<EntityBase>() {
            @Override
            public void onSuccess(EntityBase base) {
                // Example: followUser("7", 1, ctx) that succeeds posts FollowUserResult("7",
                // true).
                if (action == 0) {
                    EventBus.getDefault().post(new FollowUserResult(userId, false));
                } else {
                    EventBus.getDefault().post(new FollowUserResult(userId, true));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // The failure values are the inverse of the success values, so the same call
                // failing posts FollowUserResult("7", false).
                if (action == 0) {
                    EventBus.getDefault().post(new FollowUserResult(userId, true));
                } else {
                    EventBus.getDefault().post(new FollowUserResult(userId, false));
                }
                // 0: no network
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    // FSNetMonitor.mCurrentNetState is read when the failure arrives, which
                    // selects the no-network message or the data-error message.
                    ToastUtils.toast(context, context.getResources().getString(R.string.follow_error_no_net));
                } else {
                    ToastUtils.toast(context, context.getResources().getString(R.string.follow_error_data_error));
                }
            }
        });
    }


    /**
     * Same request and event pattern as followUser, but for topics, with FollowTopicResult events.
     */
    public static void followTopic(final String  id, final  int action, final Context context) {

        GotYou.instance().followTopic(id, action, new FSSubscriber<EntityBase>() {
            @Override
            public void onSuccess(EntityBase base) {
                if (action == 0) {
                    EventBus.getDefault().post(new FollowTopicResult(id, false));
                } else {
                    EventBus.getDefault().post(new FollowTopicResult(id, true));
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (action == 0) {
                    EventBus.getDefault().post(new FollowTopicResult(id, true));
                } else {
                    EventBus.getDefault().post(new FollowTopicResult(id, false));

                }
                // 0: no network
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    ToastUtils.toast(context, context.getResources().getString(R.string.follow_error_no_net));
                } else {
                    ToastUtils.toast(context, context.getResources().getString(R.string.follow_error_data_error));
                }
            }
        });

    }


    /**
     * Event payload for a user follow request. Subscribers are matched by this class, so it is
     * kept separate from the topic event.
     */
    public static  class  FollowUserResult{
        String id;
        boolean result;

        public FollowUserResult(String id, boolean result) {
            this.id = id;
            this.result = result;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }


    /**
     * Topic counterpart of FollowUserResult, carrying the topic id and the posted result.
     */
    public static  class  FollowTopicResult{

        String id;
        boolean result;

        public FollowTopicResult(String id, boolean result) {
            this.id = id;
            this.result = result;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }

}
