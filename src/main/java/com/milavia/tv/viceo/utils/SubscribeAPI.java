/*
 * Sends follow and unfollow requests for a topic or a user and announces each successful change on
 * the default EventBus. Callers get the lazily created singleton and call addFollow or
 * removeFollow. Each of these stores the id in a shared field and builds a FollowProcessEntity
 * that copies it. If no user is logged in, the login screen opens instead and no request or event
 * is sent. Listeners receive an FSSubscribeStateNotify carrying the id, the new state and whether
 * it was a topic.
 */
package com.milavia.tv.viceo.utils;

import android.app.Activity;

import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

public class SubscribeAPI {
    static SubscribeAPI instance;
    private String mId;

    /**
     * The check and the creation both run under the class lock, so concurrent first calls still
     * get one instance.
     */
    public static SubscribeAPI instance() {
        synchronized (SubscribeAPI.class) {
            if (null == instance) {
                instance = new SubscribeAPI();
            }
            return instance;
        }
    }

    /**
     * A private constructor leaves instance() as the only way to obtain the object.
     */
    private SubscribeAPI() {
    }

    /**
     * The id goes into a shared field, and each request copies it when the request is created.
     * Its success callbacks therefore report the id passed here.
     */
    public void addFollow(String Id, Activity activity, boolean isTopic) {
        mId = Id;
        new FollowProcessEntity(true, activity, isTopic).process();
    }

    /**
     * Same path as addFollow with the subscribe flag false; the id is written to the shared field
     * before the new request object copies it.
     */
    public void removeFollow(String id, Activity activity, boolean isTopic) {
        mId = id;
        new FollowProcessEntity(false, activity, isTopic).process();
    }

    /**
     * A new instance is built for each call, and its fields fix the request's id and kind, so a
     * later call that overwrites the shared id doesn't change the callbacks of a request already
     * sent.
     */
    private class FollowProcessEntity {

        boolean isSubscribe;
        Activity mActivity;
        boolean mIsTopic;
        /**
         * Field initializers run before the constructor body, so this captures the outer id as it
         * is at creation; addFollow("42", ...) sets the outer field to "42" and then constructs,
         * giving "42" here.
         */
        String mId = SubscribeAPI.this.mId;

        public FollowProcessEntity(boolean isSubscribe, Activity activity, boolean isTopic) {
            this.isSubscribe = isSubscribe;
            this.mActivity = activity;
            mIsTopic = isTopic;
        }

        public void process() {
            // Without a login only the login screen is started, and nothing is posted, so
            // listeners see no state change.
            if (!FSUser.getInstance().isLogin()) {
                LoginActivity.start(mActivity);
            } else {
                // Subscribe calls pass 0 and unsubscribe calls pass 1 as the second argument, to
                // subscribeTopic for topics and to subscribeUser otherwise.
                if (isSubscribe) {
                    if (mIsTopic) {
                        GotYou.instance().subscribeTopic(mId, 0, new FSSubscriber<EntityBase>() {
                            @Override
                            public void onSuccess(EntityBase entity) {
                                // The event repeats the requested state and kind, and it is posted
                                // only from onSuccess.
                                EventBus.getDefault().post(new FSSubscribeStateNotify(mId, true, mIsTopic));
                            }

                            @Override
                            public void onFailed(Throwable e) {

                            }
                        });
                    } else {
                        GotYou.instance().subscribeUser(mId, 0, new FSSubscriber<EntityBase>() {
                            @Override
                            public void onSuccess(EntityBase entity) {
                                EventBus.getDefault().post(new FSSubscribeStateNotify(mId, true, mIsTopic));
                            }

                            @Override
                            public void onFailed(Throwable e) {

                            }
                        });
                    }
                } else {
                    if (mIsTopic) {
                        GotYou.instance().subscribeTopic(mId, 1, new FSSubscriber<EntityBase>() {
                            @Override
                            public void onSuccess(EntityBase entity) {
                                EventBus.getDefault().post(new FSSubscribeStateNotify(mId, false, mIsTopic));
                            }

                            @Override
                            public void onFailed(Throwable e) {

                            }
                        });
                    } else {
                        GotYou.instance().subscribeUser(mId, 1, new FSSubscriber<EntityBase>() {
                            @Override
                            public void onSuccess(EntityBase entity) {
                                EventBus.getDefault().post(new FSSubscribeStateNotify(mId, false, mIsTopic));
                            }

                            @Override
                            public void onFailed(Throwable e) {

                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Event payload for EventBus subscribers; the setters let a receiver change the fields of the
     * instance it holds.
     */
    public static class FSSubscribeStateNotify {
        String mId;
        boolean isSubscribe;
        boolean isTopic;

        public FSSubscribeStateNotify(String id, boolean isSubscribe, boolean isTopic) {
            this.mId = id;
            this.isSubscribe = isSubscribe;
            this.isTopic = isTopic;
        }

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            this.mId = id;
        }

        public boolean isSubscribe() {
            return isSubscribe;
        }

        public void setSubscribe(boolean subscribe) {
            isSubscribe = subscribe;
        }

        public boolean isTopic() {
            return isTopic;
        }

        public void setTopic(boolean topic) {
            isTopic = topic;
        }
    }
}
