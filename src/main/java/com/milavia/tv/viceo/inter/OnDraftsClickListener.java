/*
 * Click callback for a draft entry; type is ITEM_JUMP or ITEM_DELETE.
 */
package com.milavia.tv.viceo.inter;

import com.milavia.tv.fsdb.entity.EditFinalEntity;

/**
 * Description:视频草稿箱View点击回调
 */
public interface OnDraftsClickListener {
    int ITEM_JUMP = 1;
    int ITEM_DELETE = 2;


    void onItemClick(EditFinalEntity editFinalEntity,int type);
}
