/*
 * Click callback for common adapters, given the clicked entity.
 */
package com.milavia.tv.viceo.inter;

import com.milavia.tv.fsnet.entity.gotyou.AdapterCommonEntity;

/**
 * 通用适配器回调点击事件
 */

public interface OnAdapterClickListener {

    void onItemClick(AdapterCommonEntity common);

}
