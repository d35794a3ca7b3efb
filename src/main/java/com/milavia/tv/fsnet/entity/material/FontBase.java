/*
 * Adds to EntityBase one FontMaterialGroup under data, an object rather than a list, whose lists
 * field holds the font entries.
 */
package com.milavia.tv.fsnet.entity.material;

import com.milavia.tv.fsnet.entity.EntityBase;

public class FontBase extends EntityBase {

    /**
     * data : {"lists":[]}
     */

    private FontMaterialGroup data;

    public FontMaterialGroup getData() {
        return data;
    }

    public void setData(FontMaterialGroup data) {
        this.data = data;
    }

}
