/*
 * Shows a price as one styled text. Each constructor runs initView, which reads colors and sizes
 * once into fields. setPrice then builds a spannable string of a label, an optional " ¥" symbol,
 * the money.yuan part and an optional ".fen" part. Each segment gets its own size span, and only
 * the label gets a color span. setPrice relies on the fields that initView has already filled.
 */
package com.milavia.tv.viceo.widegt.wheelView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.DataUtils;

/**
 * 自定义的价格显示条
 * <p>
 */
public class GoodsPriceView extends android.support.v7.widget.AppCompatTextView {

    /**
     * Label codes for setPrice. TYPE_NONE gives an empty label, and any code outside these falls
     * back to the TYPE_PRICE label.
     */
    public static final int TYPE_PRICE = 1;             // 现价
    public static final int TYPE_AFTER_PROMO_PRICE = 2; // 券后
    public static final int TYPE_ORI_PRICE = 3;         // 原价
    public static final int TYPE_NONE = 4;
    public static final int TYPE_COUPON = 5;            // 用券
    public static final int TYPE_REBASE = 6;            // 返利

    /**
     * When true, setPrice appends a space and the ¥ sign after the label and sizes them with
     * mSmallTextSize.
     */
    private boolean mShowSymbol;
    private int mSmallTextSize;
    private int mBigTextSize;
    private int mTextSize;
    /**
     * Colors only the label span. The amount keeps the view's text color set at the end of
     * initView.
     */
    private int mTitleTextColor;

    public GoodsPriceView(Context context) {
        super(context);
        initView(null);
    }

    public GoodsPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public GoodsPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * 初始化View，读取价格文字的颜色与字号
     */
    public void initView(AttributeSet attrs) {
        int textColor;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MoneyTextView);
            mShowSymbol = a.getBoolean(R.styleable.MoneyTextView_money_show_symbol, true);
            textColor = a.getColor(R.styleable.MoneyTextView_money_text_color,
                    Color.parseColor("#FD4250"));
            if (a.hasValue(R.styleable.MoneyTextView_money_title_color)) {
                mTitleTextColor = a.getColor(R.styleable.MoneyTextView_money_title_color,
                        Color.parseColor("#FD4250"));
            } else {
                mTitleTextColor = textColor;
            }
            // The fallback 13 here is raw pixels, while the branch without attributes converts 13
            // dip to pixels, so the two defaults differ on dense screens.
            mTextSize = a.getDimensionPixelSize(R.styleable.MoneyTextView_money_text_size, 13);
            boolean useJSym = a.getBoolean(R.styleable.MoneyTextView_money_jsym, false);
            boolean sameSize = a.getBoolean(R.styleable.MoneyTextView_money_equal_size, false);
            // equal_size forces all three sizes to mTextSize and ignores the small_size and jsym
            // attributes.
            if (sameSize) {
                mSmallTextSize = mBigTextSize = mTextSize;
            } else {
                // With mTextSize 30, the small default is (int)19.8 = 19, and with jsym on the big
                // default is 39.
                mSmallTextSize = a.getDimensionPixelSize(
                        R.styleable.MoneyTextView_money_small_size, (int) (mTextSize * 0.66));
                if (useJSym) {
                    mBigTextSize = a.getDimensionPixelSize(
                            R.styleable.MoneyTextView_money_jsym_size, (int) (mTextSize * 1.3f));
                } else {
                    mBigTextSize = mTextSize;
                }
            }
            // Recycled only after every attribute is read, because the TypedArray must not be used
            // afterwards.
            a.recycle();
        } else {
            mShowSymbol = true;
            textColor = Color.parseColor("#FD4250");
            mTitleTextColor = Color.parseColor("#FD4250");
            mTextSize = FSScreen.dip2px(getContext(), 13);
            mBigTextSize = mTextSize;
            mSmallTextSize = (int) (mBigTextSize * 0.66);
        }
        // Base color for the symbol and amount, which receive no color span in setPrice.
        setTextColor(textColor);
    }

    /**
     * 根据接入的价格设置TextView显示内容
     * @param priceType 各种价格类型可选TYPE_PRICE、TYPE_AFTER_PROMO_PRICE
     *                 、TYPE_ORI_PRICE
     */
    public void setPrice(long price, int priceType) {
        DataUtils.Money money = DataUtils.getFormatMoneyEntity(price);
        String title = "";
        switch (priceType) {
            case TYPE_PRICE:
                title = "现价";
                break;
            case TYPE_AFTER_PROMO_PRICE:
                title = "券后";
                break;
            case TYPE_ORI_PRICE:
                title = "原价";
                break;
            case TYPE_NONE:
                break;
            case TYPE_COUPON:
                title = "用券";
                break;
            case TYPE_REBASE:
                title = "返利";
                break;
            default:
                title = "现价";
                break;
        }
        // These offsets split the text into spans. For label 现价 with yuan 12, fen 50 and the
        // symbol on, the text is "现价 ¥12.50", with titleLength 2, symbolLength 4, yuanLength 6 and
        // total length 9.
        int titleLength = title.length();
        if (mShowSymbol) {
            title += " ¥";
        }
        // Without the symbol, symbolLength equals titleLength, so the amount span starts right
        // after the label.
        int symbolLength = title.length();
        title = title + money.yuan;
        int yuanLength = title.length();
        // The decimal point and fen are added only when fen is non-empty, so whole amounts show no
        // point.
        if (!TextUtils.isEmpty(money.fen)) {
            title = title + "." + money.fen;
        }
        Spannable formattedMoney = new SpannableString(title);
        // For TYPE_NONE, titleLength is 0, so both label spans cover an empty range.
        formattedMoney.setSpan(new AbsoluteSizeSpan(mTextSize, false), 0, titleLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        formattedMoney.setSpan(new ForegroundColorSpan(mTitleTextColor), 0, titleLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        if (mShowSymbol) {
            // 货币符号的大小
            formattedMoney.setSpan(new AbsoluteSizeSpan(mSmallTextSize, false), titleLength, symbolLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // Span ends are exclusive, so mBigTextSize covers exactly the yuan digits and never the
        // decimal part.
        formattedMoney.setSpan(new AbsoluteSizeSpan(mBigTextSize, false), symbolLength, yuanLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // 显示分
        if (!TextUtils.isEmpty(money.fen)) {
            // 小数点与分的大小
            formattedMoney.setSpan(new AbsoluteSizeSpan(mSmallTextSize, false), yuanLength, title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // 直接设置文本
        setText(formattedMoney);
    }

    public void setText() {

    }
    /**
     * ORs the strike-through flag into the existing paint flags instead of replacing them. Nothing
     * here clears it, so it stays across later setPrice calls.
     */
    public void setStrikeThruText() {
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
