package com.obrilor.http;

/**
 * One request of FSHttp: its URL and the file that receives the body.
 */
public class FSHttpRequest {

    private final String urlString;
    private final String localFile;

    FSHttpRequest(String urlString, String localFile) {
        this.urlString = urlString;
        this.localFile = localFile;
    }

    public String getUrlString() {
        return urlString;
    }

    String getLocalFile() {
        return localFile;
    }
}
