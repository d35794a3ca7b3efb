/*
 * Click callback for a message list entry.
 */
package com.milavia.tv.viceo.inter;

import com.milavia.tv.fsnet.entity.gotyou.MessageEntity;

public interface OnMessageClickListener {
    void onItemClick(MessageEntity entity);
}
