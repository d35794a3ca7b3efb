/*
 * Response whose one extra field comes from the JSON key "switch", renamed through Gson because
 * switch is a Java keyword.
 */
package com.milavia.tv.fsnet.entity;

import com.google.gson.annotations.SerializedName;

public class InitEntity extends EntityBase {

    @SerializedName("switch")
    private String init_switch;

    public void setSwitch(String init_switch) {
        this.init_switch = init_switch;
    }

    public String getSwitch() {
        return init_switch;
    }
}
