/*
 * Callbacks from holders in the discover pager: raw touches on inner items, and clicks that carry
 * a position and either personal data or a topic.
 */
package com.milavia.tv.viceo.inter;

import android.view.MotionEvent;
import android.view.View;

import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;

/**
 * <p>自定义发现tab ViewPage适配器中holder视图上的事件回调</p>
 */
public interface OnDiscoverItemClickListener {

    void onInnerItemTouch(View view, MotionEvent event);

    void onInnerItemClick(View view, int position, PersonalDataInfo data);

    void onInnerItemClick(View view, int position, TopicInfo data);

}
