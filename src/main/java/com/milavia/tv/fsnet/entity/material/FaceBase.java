/*
 * Adds to EntityBase a single data list of FaceMaterialGroup entries; the getter hands back the
 * stored list itself, which is null until set.
 */
package com.milavia.tv.fsnet.entity.material;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.ArrayList;

public class FaceBase extends EntityBase{

    /**
     * data : []
     */

    private ArrayList<FaceMaterialGroup> data;

    public ArrayList<FaceMaterialGroup> getData() {
        return data;
    }

    public void setData(ArrayList<FaceMaterialGroup> data) {
        this.data = data;
    }
}
