/*
 * Reports how long a video took to buffer. start records the ids and the start time, and the first
 * bufferFinished after it sends the elapsed time to FSReport and, on success, counts a view
 * through GotYou. Later calls before the next start are reported with zero time and flag 1.
 */
package com.milavia.tv.viceo.utils;

import android.text.TextUtils;

import com.milavia.tv.fsnet.rest.FSReport;
import com.milavia.tv.fsnet.rest.GotYou;

public class PlayReportKeeper {


    /**
     * Error codes passed to bufferFinished; only BUFFER_SUCCESS triggers the view count.
     */
    public static final String BUFFER_SUCCESS = "0";
    public static final String BUFFER_FAIL = "1";
    public static final String BUFFER_QUITE = "-3";


    private String mVideoId;

    private String mId;

    private String mTid;

    private long mStartBufferTime;

    private boolean hasReport = false;


    public void start(String videoId, String id, String tid){
        mVideoId = wrap(videoId);
        mId = wrap(id);
        mTid = wrap(tid);
        mStartBufferTime = System.currentTimeMillis();

        // Re-arms the first-report path for the new play.
        hasReport = false;
    }


    public void bufferFinished(String error_no){
        if (hasReport){
            // Repeat event for the same play, sent with no duration and flag 1.
            FSReport.instance().fbuffer(0, mVideoId, mId, mTid, error_no, 1);
        } else {
            if (TextUtils.equals(BUFFER_SUCCESS, error_no)){
                GotYou.instance().vv(mId);
            }
            hasReport = true;
            // Elapsed milliseconds since start: a start at 10,000 ms and a finish at 11,200 ms
            // reports 1200, with flag 0.
            FSReport.instance().fbuffer((int)(System.currentTimeMillis() - mStartBufferTime), mVideoId, mId, mTid, error_no, 0);
        }
    }








    /**
     * Maps null or empty ids to an empty string so the reports never receive null.
     */
    private String wrap(String value){
        if (TextUtils.isEmpty(value)){
            return "";
        } else {
            return value;
        }
    }
}
