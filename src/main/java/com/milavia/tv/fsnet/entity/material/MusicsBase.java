/*
 * Adds to EntityBase a data list of MusicsMaterialGroup entries, read and replaced whole through
 * its getter and setter, and null until set.
 */
package com.milavia.tv.fsnet.entity.material;

import com.milavia.tv.fsnet.entity.EntityBase;

import java.util.ArrayList;

public class MusicsBase extends EntityBase {

    /**
     * data : []
     */

    private ArrayList<MusicsMaterialGroup> data;

    public ArrayList<MusicsMaterialGroup> getData() {
        return data;
    }

    public void setData(ArrayList<MusicsMaterialGroup> data) {
        this.data = data;
    }

}
