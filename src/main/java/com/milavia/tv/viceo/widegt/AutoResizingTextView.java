package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import java.io.File;

/**
 * A subtitle's text: editable until its edit is completed, in the subtitle's font file, its text
 * size shrunk so the longest line fits the width the view has.
 */
public class AutoResizingTextView extends EditText {
    private static final float MAX_TEXT_SP = 28;
    private static final float MIN_TEXT_SP = 10;

    public AutoResizingTextView(Context context) {
        this(context, null);
    }

    public AutoResizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, MAX_TEXT_SP);
        setBackground(null);
    }

    public void setEditCompleted(boolean completed) {
        setFocusable(!completed);
        setFocusableInTouchMode(!completed);
        setCursorVisible(!completed);
        if (completed) {
            clearFocus();
        }
    }

    /**
     * A font file that is not there leaves the default typeface.
     */
    public void setFontPath(String fontPath) {
        if (fontPath != null && new File(fontPath).isFile()) {
            try {
                setTypeface(Typeface.createFromFile(fontPath));
            } catch (RuntimeException e) {
                setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(w);
    }

    private void fit(int width) {
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0 || getText() == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().scaledDensity;
        float sp = MAX_TEXT_SP;
        android.text.TextPaint paint = new android.text.TextPaint(getPaint());
        while (sp > MIN_TEXT_SP) {
            paint.setTextSize(sp * density);
            float widest = 0;
            for (String line : getText().toString().split("\n")) {
                widest = Math.max(widest, paint.measureText(line));
            }
            if (widest <= available) {
                break;
            }
            sp--;
        }
        if (getTextSize() != sp * density) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }
}
