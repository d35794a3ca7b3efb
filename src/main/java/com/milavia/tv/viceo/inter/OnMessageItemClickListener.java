/*
 * Click callback for the message page; type is ITEM_HEADER or ITEM_NORMAR.
 */
package com.milavia.tv.viceo.inter;

import com.milavia.tv.fsnet.entity.gotyou.MessageCommonEntity;

/**
 * <p>消息页面点击事件通用回调</p>
 */
public interface OnMessageItemClickListener {

    int ITEM_HEADER = 1;
    int ITEM_NORMAR = 2;

    void onItemClick(MessageCommonEntity messageEntity, int type);
}
