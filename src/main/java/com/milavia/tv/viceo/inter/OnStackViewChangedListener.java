/*
 * Callback told which editor page the view stack now shows.
 */
package com.milavia.tv.viceo.inter;

public interface OnStackViewChangedListener {

    void onViewChange(UIEditorPage uiEditorPage);
}
