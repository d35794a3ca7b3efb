/*
 * Adds to EntityBase a data list of PasteMaterialGroup entries; setData replaces the whole list
 * reference and getData returns it unchanged.
 */
package com.milavia.tv.fsnet.entity.material;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.ArrayList;

public class PasterBase extends EntityBase {
    private ArrayList<PasteMaterialGroup> data;

    public ArrayList<PasteMaterialGroup> getData() {
        return data;
    }

    public void setData(ArrayList<PasteMaterialGroup> data) {
        this.data = data;
    }

}
