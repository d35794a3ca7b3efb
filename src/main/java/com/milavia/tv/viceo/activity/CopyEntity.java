package com.milavia.tv.viceo.activity;

/**
 * The page's copyHTML request to H5InteractiveActivity's bridge: the code to copy. Filled by Gson.
 */
class CopyEntity {

    private String code;

    public String getCode() {
        return code;
    }
}
