package com.milavia.tv.viceo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.milavia.tv.viceo.pay.WeiXinPay;

/**
 * WeChat Pay's answer screen (WeChat opens <package>.wxapi.WXPayEntryActivity after a payment). It
 * hands the answer to WeiXinPay, which tells the payment's callback; it shows nothing and closes.
 */
public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeiXinPay.getInstance().handleIntent(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WeiXinPay.getInstance().handleIntent(intent);
        finish();
    }
}
