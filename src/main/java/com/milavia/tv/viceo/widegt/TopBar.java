/*
 * Builds a three-slot bar from an inflated layout: a left icon and text, a centred title capped at
 * half the screen width, and a right icon and text. Construction inflates the layout, caches the
 * child views, hooks clicks on the left and right containers, and then applies XML attributes
 * through the same public setters callers use. Every content setter also makes its element
 * visible. Clicks reach one TopBar.OnClickListener as a Seat value naming the slot.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.viceo.R;

public class TopBar extends RelativeLayout implements View.OnClickListener {
    /**
     * Sentinel resource id. It is the fallback passed to getResourceId, and the int image setters
     * ignore it, so an unresolved left_img or right_img changes nothing.
     */
    private final int RESID_DEF = -1;

    /**
     * Slot-click callback; while it is null, clicks are ignored.
     */
    private OnClickListener listener;
    private ImageView leftIcon = null;
    private TextView leftText = null;

    private TextView centre = null;

    private ImageView rightIcon = null;
    private TextView rightText = null;

    /**
     * Ties each slot to the id of its container view, so a clicked view can be turned back into a
     * slot.
     */
    public enum Seat {
        LEFT(R.id.topBar_left),
        CENTRE(R.id.topBar_centre),
        RIGHT(R.id.topBar_right);
        public int id;

        Seat(int res) {
            this.id = res;
        }

        /**
         * Linear search over the three values; returns null for an id that matches no slot.
         */
        public static Seat findSite(int id) {
            for (Seat site : Seat.values()) {
                if (site.id == id) {
                    return site;
                }
            }
            return null;
        }
    }

    public TopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    /**
     * Without an attribute set, only the layout's own defaults apply.
     */
    public TopBar(Context context) {
        super(context);
        initialize(null);
    }

    private void initialize(AttributeSet attrs) {
        // Inflated with attachToRoot true, so the layout's children become children of this
        // RelativeLayout and the lookups below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_topbar, this, true);

        // Only the left and right containers get this view as their click handler, so those clicks
        // arrive in onClick as LEFT or RIGHT; the centre is not registered here.
        findViewById(R.id.topBar_left).setOnClickListener(this);
        leftIcon = (ImageView) findViewById(R.id.topBar_left_img);
        leftText = (TextView) findViewById(R.id.topBar_left_txt);

        centre = (TextView) findViewById(R.id.topBar_centre);
        centre.setMaxWidth(FSScreen.getScreenWidth(getContext()) / 2);  // 最大宽度 占屏幕1/2

        findViewById(R.id.topBar_right).setOnClickListener(this);
        rightIcon = (ImageView) findViewById(R.id.topBar_right_img);
        rightText = (TextView) findViewById(R.id.topBar_right_txt);

        // Attributes come last because the setters they call need the views cached above.
        initFromAttributes(attrs);
    }

    private void initFromAttributes(AttributeSet attributeSet) {
        // Views created from code pass null and keep the layout defaults.
        if (attributeSet == null) return;

        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.TopBar);
        if (typedArray.hasValue(R.styleable.TopBar_left_img)) {

            // A present attribute that yields no resource id returns RESID_DEF, which setLeftImage
            // ignores.
            setLeftImage(typedArray.getResourceId(R.styleable.TopBar_left_img, RESID_DEF));
        }
        if (typedArray.hasValue(R.styleable.TopBar_left_txt)) {
            setLeftText(typedArray.getText(R.styleable.TopBar_left_txt));
        }
        if (typedArray.hasValue(R.styleable.TopBar_left_txt_color)) {
            setLeftTextColor(typedArray.getColorStateList(R.styleable.TopBar_left_txt_color));
        }
        if (typedArray.hasValue(R.styleable.TopBar_left_txt_size)) {
            // getDimension already converts the XML dimension to pixels, so the size is applied in
            // PX rather than the SP used by the one-argument setters.
            setLeftTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.TopBar_left_txt_size, -1f));
        }


        if (typedArray.hasValue(R.styleable.TopBar_centre_txt)) {
            setCentreText(typedArray.getText(R.styleable.TopBar_centre_txt));
        }
        if (typedArray.hasValue(R.styleable.TopBar_centre_txt_color)) {
            setCentreTextColor(typedArray.getColorStateList(R.styleable.TopBar_centre_txt_color));
        }
        if (typedArray.hasValue(R.styleable.TopBar_centre_txt_size)) {
            setCentreTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.TopBar_centre_txt_size, -1f));
        }


        if (typedArray.hasValue(R.styleable.TopBar_right_img)) {
            setRightImage(typedArray.getResourceId(R.styleable.TopBar_right_img, RESID_DEF));
        }
        if (typedArray.hasValue(R.styleable.TopBar_right_txt)) {
            setRightText(typedArray.getText(R.styleable.TopBar_right_txt));
        }
        if (typedArray.hasValue(R.styleable.TopBar_right_txt_color)) {
            setRightTextColor(typedArray.getColorStateList(R.styleable.TopBar_right_txt_color));
        }
        if (typedArray.hasValue(R.styleable.TopBar_right_txt_size)) {
            setRightTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.TopBar_right_txt_size, -1f));
        }
        // Returns the TypedArray once every attribute has been read; it must not be used after
        // this.
        typedArray.recycle();
    }

    /**
     * Icon setters return early when the icon view is missing, and this one also for RESID_DEF;
     * every call that gets past the checks shows the icon.
     */
    public void setLeftImage(@DrawableRes int id) {
        if (leftIcon == null || id == RESID_DEF) {
            return;
        }
        leftIcon.setImageResource(id);
        setLeftIconVisibility(View.VISIBLE);
    }

    public void setLeftImage(Bitmap bitmap) {
        if (leftIcon == null) return;
        leftIcon.setImageBitmap(bitmap);
        setLeftIconVisibility(View.VISIBLE);
    }

    public void setLeftImage(Drawable drawable) {
        if (leftIcon == null) return;
        leftIcon.setImageDrawable(drawable);
        setLeftIconVisibility(View.VISIBLE);
    }

    public void setLeftImage(Uri uri) {
        if (leftIcon == null) return;
        leftIcon.setImageURI(uri);
        setLeftIconVisibility(View.VISIBLE);
    }

    public void setLeftIconVisibility(int visibility) {
        if (leftIcon == null) return;
        leftIcon.setVisibility(visibility);
    }

    /**
     * One-argument size setters treat the value as SP, unlike the PX sizes applied from XML.
     */
    public void setLeftTextSize(float size) {
        setLeftTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setLeftTextSize(int unit, float size) {
        leftText.setTextSize(unit, size);
    }

    public void setLeftTextColor(@ColorInt int color) {
        leftText.setTextColor(color);
    }

    public void setLeftTextColor(ColorStateList color) {
        leftText.setTextColor(color);
    }

    /**
     * Text setters do not null-check the TextView and make the text visible even when it is empty.
     */
    public void setLeftText(@StringRes int id) {
        leftText.setText(id);
        setLeftTextVisibility(View.VISIBLE);
    }

    public void setLeftText(CharSequence text) {
        leftText.setText(text);
        setLeftTextVisibility(View.VISIBLE);
    }

    private void setLeftTextVisibility(int visibility) {
        leftText.setVisibility(visibility);
    }


    public void setCentreTextSize(float size) {
        setCentreTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setCentreTextSize(int unit, float size) {
        centre.setTextSize(unit, size);
    }

    public void setCentreTextColor(@ColorInt int color) {
        centre.setTextColor(color);
    }

    public void setCentreTextColor(ColorStateList color) {
        centre.setTextColor(color);
    }

    public void setCentreText(@StringRes int id) {
        centre.setText(id);
        setCentreVisibility(View.VISIBLE);
    }

    public void setCentreText(CharSequence text) {
        centre.setText(text);
        setCentreVisibility(View.VISIBLE);
    }

    private void setCentreVisibility(int visibility) {
        centre.setVisibility(visibility);
    }


    /**
     * Same rules as setLeftImage: RESID_DEF or a missing view leaves the right icon untouched.
     */
    public void setRightImage(@DrawableRes int id) {
        if (rightIcon == null || id == RESID_DEF) {
            return;
        }
        rightIcon.setImageResource(id);
        setRightIconVisibility(View.VISIBLE);
    }

    public void setRightImage(Bitmap bitmap) {
        if (rightIcon == null) return;
        rightIcon.setImageBitmap(bitmap);
        setRightIconVisibility(View.VISIBLE);
    }

    public void setRightImage(Drawable drawable) {
        if (rightIcon == null) return;
        rightIcon.setImageDrawable(drawable);
        setRightIconVisibility(View.VISIBLE);
    }

    public void setRightImage(Uri uri) {
        if (rightIcon == null) return;
        rightIcon.setImageURI(uri);
        setRightIconVisibility(View.VISIBLE);
    }

    public void setRightIconVisibility(int visibility) {
        if (rightIcon == null) return;
        rightIcon.setVisibility(visibility);
    }

    public void setRightTextSize(float size) {
        setRightTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setRightTextSize(int unit, float size) {
        rightText.setTextSize(unit, size);
    }

    public void setRightTextColor(@ColorInt int color) {
        rightText.setTextColor(color);
    }

    public void setRightTextColor(ColorStateList color) {
        rightText.setTextColor(color);
    }

    public void setRightText(@StringRes int id) {
        rightText.setText(id);
        setRightTextVisibility(View.VISIBLE);
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
        setRightTextVisibility(View.VISIBLE);
    }

    private void setRightTextVisibility(int visibility) {
        rightText.setVisibility(visibility);
    }

    /* Public */
    public interface OnClickListener {
        /**
         * Receives the slot whose container was clicked.
         */
        void onClick(Seat id);
    }

    /**
     * This overloads View.setOnClickListener with a different parameter type, so it sets only the
     * slot callback; passing a View.OnClickListener sets the bar's own View listener instead.
     */
    public void setOnClickListener(OnClickListener l) {
        listener = l;
    }

    /* Override */
    @Override
    public void onClick(View view) {
        // Clicks that arrive before a listener is set are dropped.
        if (listener == null) return;

        // A view whose id matches no Seat gives null and is ignored.
        Seat id = Seat.findSite(view.getId());
        if (id != null) {
            listener.onClick(id);
        }
    }

}
