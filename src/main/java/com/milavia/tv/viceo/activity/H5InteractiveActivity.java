/*
 * A web page activity whose JavaScript bridge lets the page request two actions by name.
 * "copyHTML" reads a code from the JSON and copies an invitation text with the user's nickname to
 * the clipboard. "goods_info" reads a goods record and opens the detail screen only for three
 * supported platforms, and shows a toast for any other platform. Any other action name is logged
 * and ignored.
 */
package com.milavia.tv.viceo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.CommonWebActivity;
import com.milavia.tv.viceo.utils.ClipBoardUtils;
import com.google.gson.Gson;
import com.milavia.tv.viceo.utils.APPConstants;

public class H5InteractiveActivity extends CommonWebActivity {


    public static void start(Context context, String url) {
        Intent intent = new Intent(context, H5InteractiveActivity.class);
        intent.putExtra("web_view_url", url);
        context.startActivity(intent);
    }

    @Override
    protected Object createJsInterface() {
        // Supplies the bridge object for the page. On Android, only methods marked
        // @JavascriptInterface can be called from script.
        return new JSBridge();
    }

    /**
     * Created by the first non-empty goods_info call and reused after that, while copyHTML builds
     * its own Gson each time.
     */
    Gson mGson;

    public class JSBridge {
        @JavascriptInterface
        public void invoke(String action, String json) {
            FSLogcat.d("CommonWebActivity", "invoke() action = " + action + "\n json=" + json);
            // The nickname comes from the user held by FSUser when the call arrives, and the code
            // comes from the page's JSON.
            if ("copyHTML".equals(action)) {
                Gson gson = new Gson();
                CopyEntity copyEntity = gson.fromJson(json, CopyEntity.class);
                ClipBoardUtils.copyText(H5InteractiveActivity.this,
                        getString(R.string.copy_info, FSUser.getInstance().getUserInfo().getData().getNickname(), copyEntity.getCode()));
                //提示复制成功
                ToastUtils.toast(H5InteractiveActivity.this, getString(R.string.has_copy_to_clip_board));
            } else if ("goods_info".equals(action)) {
                // Null or empty JSON is dropped without any feedback to the page or the user.
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                if (mGson == null) {
                    mGson = new Gson();
                }
                GoodsInfoEntity goodsInfoEntity = mGson.fromJson(json, GoodsInfoEntity.class);
                // For example, a platform equal to PLATFORM_JD opens ActivityPictureTextDetails
                // with that platform and num_iid, while any other value shows the
                // unsupported-goods toast.
                if (goodsInfoEntity.platform == APPConstants.Good.PLATFORM_TMAIL
                        || goodsInfoEntity.platform == APPConstants.Good.PLATFORM_TAO_BAO
                        || goodsInfoEntity.platform == APPConstants.Good.PLATFORM_JD) {
                    ActivityPictureTextDetails.start(H5InteractiveActivity.this, goodsInfoEntity.platform, goodsInfoEntity.num_iid);
                } else {
                    Toast.makeText(H5InteractiveActivity.this, R.string.unsupport_goods, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Gson fills these fields by matching JSON keys to field names. id is parsed but never read
     * here.
     */
    private class GoodsInfoEntity {
        public String id;
        public int platform;
        public String num_iid;
    }
}
