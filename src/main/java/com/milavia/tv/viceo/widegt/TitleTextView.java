/*
 * Draws a leading text and a trailing value on one line in two colours; onDraw never calls super,
 * so the TextView's own text is not drawn. setTitleText stores both strings, measures their widths
 * at the view's text size and builds the paints. onMeasure records the width offered by the parent
 * and creates the bounds rect. onDraw then either places the two side by side or cuts the leading
 * text short so the trailing one fits at the right edge.
 */
package com.milavia.tv.viceo.widegt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.milavia.tv.viceo.R;

@SuppressLint("AppCompatCustomView")
public class TitleTextView extends TextView {

    /**
     * Width from the parent's measure spec, not the measured width; onDraw compares the two text
     * widths against it.
     */
    private int maxWidth;
    private Paint startPaint;
    private Paint endPaint;

    /**
     * Sums of per-character widths, each rounded up, taken in setTitleText. endWidth also adds
     * half the width of the first leading character, or is 0 when the trailing value is dropped.
     */
    private int startWidth;
    private int endWidth;

    private String mStart;
    private String mEnd;

    private Rect rect;

    public TitleTextView(Context context) {
        super(context);
    }

    public TitleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Rebuilt on every setTitleText call, so both paints take the text size in effect at that
     * moment; they differ only in colour.
     */
    private void initTextPaint() {
        startPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        startPaint.setColor(getResources().getColor(R.color.title_text_start));
        startPaint.setTextSize(getTextSize());

        endPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        endPaint.setColor(getResources().getColor(R.color.title_text_end));
        endPaint.setTextSize(getTextSize());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        maxWidth = MeasureSpec.getSize(widthMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // onDraw writes the start text's bounds into this rect, so drawing relies on a measure
        // having run first.
        rect = new Rect();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until setTitleText supplies a non-empty start; that same call creates
        // the paints used below.
        if (TextUtils.isEmpty(mStart))
            return;

        // These bounds set the baseline: half the view height plus half the text height minus half
        // the bottom descent, all in integer division.
        startPaint.getTextBounds(mStart, 0, mStart.length(), rect);


        // Example: start 100px, end 40px and width 120px give 20px to remove, so the start text
        // may use 80px.
        if (startWidth + endWidth > maxWidth) {

            int needDelWidth = (startWidth + endWidth) - maxWidth;

            int mRealWidth = startWidth - needDelWidth;
            int number = mStart.length();
            int mStartWidth = 0;
            // With 10px characters the sum reaches 80 at i = 8, so number becomes 8, and the step
            // below draws 7 characters. If the sum never reaches the limit, number keeps the full
            // length and still loses one character.
            for (int i = 0; i < mStart.length(); i++) {
                if (mStartWidth >= mRealWidth){
                    number = i;
                    break;
                }
                mStartWidth += getSingleTextWidth(mStart.substring(i, i+1));

            }
            number = number - 1 >= 0 ? number - 1 : number;

            canvas.drawText(mStart, 0, number,
                    0, getMeasuredHeight() / 2 + rect.height() / 2 - rect.bottom / 2, startPaint);

            // Starts at maxWidth minus endWidth, so the half-character gap counted in endWidth is
            // left at the right edge.
            canvas.drawText(mEnd, (maxWidth - endWidth) , getMeasuredHeight() / 2 + rect.height() / 2 - rect.bottom / 2, endPaint);
        } else {

            canvas.drawText(mStart, 0, getMeasuredHeight() / 2 + rect.height() / 2 - rect.bottom / 2, startPaint);

            // When both fit, a fixed 10px gap follows the start text; endWidth's extra half
            // character only matters in the truncating branch.
            canvas.drawText(mEnd, startWidth + 10, getMeasuredHeight() / 2 + rect.height() / 2 - rect.bottom / 2, endPaint);
        }

    }

    public void setTitleText(String start, String end) {

        mStart = start;

        // Only the first character's width is measured here; half of it pads endWidth.
        int mSpaceEnd = getSingleTextWidth(mStart);

        startWidth = getTextWidth(mStart);
        // A trailing value of "0" or "0.0" is treated like an empty one: it draws nothing and
        // takes no width.
        if (!TextUtils.isEmpty(end) && !TextUtils.equals(end, "0") && !TextUtils.equals(end, "0.0")) {
            mEnd = end;
            endWidth = getTextWidth(mEnd) + mSpaceEnd/2;
        } else {
            mEnd = "";
            endWidth = 0;
        }

        initTextPaint();

        invalidate();
    }

    /**
     * Sums each character's width from a fresh Paint set to the view's text size, rounding each
     * width up; null or empty input gives 0.
     */
    private int getTextWidth(String str) {
        Paint paint = new Paint();
        paint.setTextSize(getTextSize());
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    /**
     * Returns only the first character's width, rounded up, whatever the string's length; null or
     * empty input gives 0.
     */
    private int getSingleTextWidth(String str) {
        Paint paint = new Paint();
        paint.setTextSize(getTextSize());
        int iRet = 0;
        if (str != null && str.length() > 0) {
            float[] widths = new float[str.length()];
            paint.getTextWidths(str, widths);
            iRet = (int) Math.ceil(widths[0]);
        }
        return iRet;
    }

}
