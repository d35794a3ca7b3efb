// Stand-in for the Aliyun short-video SDK (com.aliyun.querrorcode.AliyunErrorCodeInternal): maps a native
// engine's result to the SDK's error code. The stand-in engine (PlayerControl) already answers in SDK
// codes: 0 for success, a negative code for a refusal.
package com.aliyun.querrorcode;

public class AliyunErrorCodeInternal {
    public static int getErrorByNative(int nativeResult) {
        return nativeResult;
    }
}
