package com.obrilor.http;

/**
 * The answer to an FSHttpRequest: the HTTP status and message, the time from the start of the
 * request, and the file the body was written to.
 */
public class FSHttpResponse {

    private final int code;
    private final String msg;
    private final long timeUsed;
    private final String localFile;

    FSHttpResponse(int code, String msg, long timeUsed, String localFile) {
        this.code = code;
        this.msg = msg;
        this.timeUsed = timeUsed;
        this.localFile = localFile;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Milliseconds from the start of the request (of its first try) to the answer.
     */
    public long getTimeUsed() {
        return timeUsed;
    }

    public String getLocalFile() {
        return localFile;
    }

    @Override
    public String toString() {
        return "FSHttpResponse{code=" + code + ", msg=" + msg + ", timeUsed=" + timeUsed + "}";
    }
}
