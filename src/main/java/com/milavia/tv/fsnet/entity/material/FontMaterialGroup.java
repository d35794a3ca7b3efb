/*
 * Wraps one list of FontMaterialEntity under lists; FontBase stores this object as its data field.
 */
package com.milavia.tv.fsnet.entity.material;

import java.util.ArrayList;

public class FontMaterialGroup {

    private ArrayList<FontMaterialEntity> lists;

    public ArrayList<FontMaterialEntity> getLists() {
        return lists;
    }

    public void setLists(ArrayList<FontMaterialEntity> lists) {
        this.lists = lists;
    }
}
