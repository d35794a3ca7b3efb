// Stand-in for com.kepler.jd.sdk.bean.KeplerAttachParameter of the JD Kepler SDK: the values an app
// attaches to a JD page for JD's records. It keeps them.
package com.kepler.jd.sdk.bean;

import java.util.LinkedHashMap;
import java.util.Map;

public class KeplerAttachParameter {

    private final Map<String, String> mParameters = new LinkedHashMap<>();

    public void putKeplerAttachParameter(String key, String value) {
        mParameters.put(key, value);
    }
}
