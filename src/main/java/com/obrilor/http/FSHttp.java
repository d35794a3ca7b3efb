package com.obrilor.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's small HTTP client over OkHttp: downloads a URL into a file in the background and
 * tells an FSHttpHandler how it went.
 */
public class FSHttp {

    /**
     * Further tries after a connection failure, when the caller asks for retries.
     */
    private static final int MAX_RETRY = 2;

    private static FSHttp defaultClient;

    private final OkHttpClient client;

    private FSHttp(OkHttpClient client) {
        this.client = client;
    }

    public static synchronized FSHttp defaultHttpClient() {
        if (defaultClient == null) {
            defaultClient = new FSHttp(new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build());
        }
        return defaultClient;
    }

    /**
     * GETs urlString into dir/fileName (replacing that file), in the background. With retry a
     * connection failure is tried again up to MAX_RETRY times.
     */
    public void get(String urlString, String dir, String fileName, boolean retry, FSHttpHandler handler) {
        FSHttpRequest request = new FSHttpRequest(urlString, new File(dir, fileName).getAbsolutePath());
        Request httpRequest;
        try {
            httpRequest = new Request.Builder().url(urlString).get().build();
        } catch (IllegalArgumentException e) {
            handler.onError(request, e.getMessage());
            return;
        }
        enqueue(httpRequest, request, handler, retry ? MAX_RETRY : 0, System.currentTimeMillis());
    }

    private void enqueue(final Request httpRequest, final FSHttpRequest request, final FSHttpHandler handler,
                         final int retriesLeft, final long startTime) {
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retriesLeft > 0) {
                    handler.onRetry(request, String.valueOf(e.getMessage()));
                    enqueue(httpRequest, request, handler, retriesLeft - 1, startTime);
                } else {
                    handler.onError(request, String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        handler.onFailed(request, new FSHttpResponse(response.code(), response.message(),
                                System.currentTimeMillis() - startTime, null));
                        return;
                    }
                    try {
                        save(response, request.getLocalFile());
                    } catch (IOException e) {
                        handler.onError(request, String.valueOf(e.getMessage()));
                        return;
                    }
                    handler.onSuccess(request, new FSHttpResponse(response.code(), response.message(),
                            System.currentTimeMillis() - startTime, request.getLocalFile()));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void save(Response response, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("can't make " + parent);
        }
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
        }
    }
}
