/*
 * View contract that is initialised with an Android Context.
 */
package com.milavia.tv.viceo.inter;

import android.content.Context;

public interface IPersonalDataView {
    void init(Context context);
}
