package com.milavia.tv.fsnet.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Applies the cache policy a call asks for: the Cache-Control header that FSNetConfig.buildCache
 * put on the request ("no-store" or "public, max-age=1800") replaces the server's own on the
 * response.
 */
public class FSNetCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String cacheControl = request.header("Cache-Control");
        if (TextUtils.isEmpty(cacheControl)) {
            return response;
        }
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", cacheControl)
                .build();
    }
}
