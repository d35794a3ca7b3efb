package com.obrilor.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query parameters in the order they were put, encoded as "k=v&k=v" (UTF-8 form encoding).
 * Putting a name again replaces its value in place.
 */
public class FSHttpParams {

    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public static FSHttpParams newParams() {
        return new FSHttpParams();
    }

    /**
     * A null value is sent as an empty value.
     */
    public FSHttpParams put(String name, String value) {
        params.put(name, value == null ? "" : value);
        return this;
    }

    public String encode() throws FSHttpException {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new FSHttpException("encode params failed", e);
        }
        return sb.toString();
    }

    /**
     * The encoded query, as encode() gives it.
     */
    @Override
    public String toString() {
        try {
            return encode();
        } catch (FSHttpException e) {
            return "";
        }
    }
}
