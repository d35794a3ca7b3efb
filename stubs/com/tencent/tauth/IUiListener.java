// Stand-in for com.tencent.tauth.IUiListener of the QQ open SDK (Tencent): the listener that hears
// the result of a QQ share or login.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
