/*
 * Click callback for one item of search results.
 */
package com.milavia.tv.viceo.inter;

import com.milavia.tv.fsnet.entity.gotyou.SearchResultEntity;

public interface OnSearchItemClickListener {
    void onInnerItemClick(SearchResultEntity.SearchItem searchItem);
}
