package com.milavia.tv.viceo.impl;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.aliyun.qupai.editor.AliyunPasterController;
import com.milavia.tv.viceo.inter.TimelineBar;
import com.milavia.tv.viceo.widegt.AutoResizingTextView;
import com.milavia.tv.viceo.widegt.ViceoPasteWithTextView;

/**
 * A subtitle: its text is typed in the frame; completing the edit hands the text to the editor.
 * With shouldHide the frame stays hidden until its edit opens.
 */
public class PasteUITextImpl extends PasteUISimpleImpl {

    public PasteUITextImpl(ViceoPasteWithTextView pasterView, AliyunPasterController controller, TimelineBar timelineBar, boolean shouldHide) {
        super(pasterView, controller, timelineBar);
        if (controller.getText() != null) {
            pasterView.getTextView().setText(controller.getText());
        }
        if (shouldHide) {
            pasterView.setVisibility(View.GONE);
        }
    }

    @Override
    public AutoResizingTextView getEditText() {
        return ((ViceoPasteWithTextView) mPasterView).getTextView();
    }

    @Override
    public void setCurrentEffectInfo(com.milavia.tv.viceo.effects.EffectInfo effectInfo) {
        super.setCurrentEffectInfo(effectInfo);
        if (effectInfo.fontPath != null) {
            getEditText().setFontPath(effectInfo.fontPath + "/font.ttf");
        }
    }

    /**
     * Opens the text for typing, with the soft keyboard.
     */
    @Override
    public void showTextEdit() {
        AutoResizingTextView text = getEditText();
        ((ViceoPasteWithTextView) mPasterView).setEditCompleted(false);
        text.setEditCompleted(false);
        text.requestFocus();
        InputMethodManager imm = (InputMethodManager) text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(text, 0);
        }
    }

    @Override
    public void editTimeCompleted() {
        AutoResizingTextView text = getEditText();
        text.setEditCompleted(true);
        mController.setText(text.getText().toString());
        InputMethodManager imm = (InputMethodManager) text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(text.getWindowToken(), 0);
        }
        super.editTimeCompleted();
    }
}
