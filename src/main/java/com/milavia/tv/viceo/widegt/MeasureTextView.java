/*
 * Paints text as a single line, cut at the last character that still fits in the width handed to
 * onMeasure. onMeasure records that width. onDraw then builds the kept prefix with fitTextToWidth
 * and getSingleTextWidth and draws it from the left edge, vertically centred by the bounds of the
 * full text. onDraw does not call super, so TextView's own text drawing, wrapping and ellipsis are
 * skipped.
 */
package com.milavia.tv.viceo.widegt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

//只绘制在控件宽度内能放下的那部分文字
@SuppressLint("AppCompatCustomView")
public class MeasureTextView extends TextView {

    /**
     * Drawing paint. It keeps the color and size the view had when the constructor ran, so later
     * setTextColor or setTextSize calls do not reach it.
     */
    private Paint startPaint;
    //文字区域
    private Rect rect;
    //用来测量文字最大的测量值
    private int maxWidth;

    public MeasureTextView(Context context) {
        super(context);
        initTextPaint();
    }
    public MeasureTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTextPaint();
    }
    public MeasureTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTextPaint();
    }

    //初始化数据
    private void initTextPaint() {
        startPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        startPaint.setColor(getCurrentTextColor());
        startPaint.setTextSize(getTextSize());
        rect = new Rect();
    }

    //在这个地方测量好内容最大的显示范围
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getSize returns the spec's size whatever its mode, so under a spec of size 0
        // fitTextToWidth keeps no characters and nothing is drawn.
        maxWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //找到文字的区域,下面会使用这个rect
        startPaint.getTextBounds(String.valueOf(getText()), 0, getText().length(), rect);
        // Baseline y is half the measured height, plus half the text box height, minus half its
        // bottom, all in integer division. For example, height 100 with bounds top -30 and bottom
        // 8 gives 50 + 19 - 4 = 65.
        canvas.drawText(fitTextToWidth(), 0, getMeasuredHeight() / 2 + rect.height() / 2 - rect.bottom / 2, startPaint);
    }

    //逐字累加宽度，超过最大宽度时截断
    private String fitTextToWidth() {
        StringBuilder fittedText = new StringBuilder();
        String textContent = getText().toString();
        int total = 0;
        // For example, with each character 10 px wide and maxWidth 25, two characters are kept,
        // since the third pushes total to 30 and the loop stops. A character that brings total to
        // exactly maxWidth is still kept.
        for (int i = 0; i < textContent.length(); i++) {
            int width = getSingleTextWidth(String.valueOf(textContent.charAt(i)));
            total += width;
            if (total > maxWidth) {
                break;
            }
            fittedText.append(textContent.charAt(i));
        }

        return fittedText.toString();
    }

    //测量单个字符的宽度
    private int getSingleTextWidth(String singleText) {
        int width = 0;
        // A fresh Paint at the current text size measures one character and rounds its width up,
        // so the sum in fitTextToWidth errs on the wide side. Null or empty input yields 0.
        Paint paint = new Paint();
        paint.setTextSize(getTextSize());
        if (singleText != null && singleText.length() > 0) {
            float[] widths = new float[singleText.length()];
            paint.getTextWidths(singleText, widths);
            width = (int) Math.ceil(widths[0]);
        }
        return width;
    }
}
