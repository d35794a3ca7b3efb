/*
 * Click callback for one item of feed search results.
 */
package com.milavia.tv.viceo.inter;

import com.milavia.tv.fsnet.entity.gotyou.SearchFeedResultEntity;

public interface OnFeedSearchItemClickListener {
    void onInnerItemClick(SearchFeedResultEntity.SearchItem searchItem);
}
