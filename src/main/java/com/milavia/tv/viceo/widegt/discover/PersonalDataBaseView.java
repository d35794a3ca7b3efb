package com.milavia.tv.viceo.widegt.discover;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * Base of the list cells of the feeds (home, discover, search, collections): the cell inflates
 * its layout into itself and binds its views while it is constructed, so a subclass constructor
 * can use them right after super(); each list item is then shown by bindData.
 *
 * @param <T> the item the cell shows
 */
public abstract class PersonalDataBaseView<T> extends FrameLayout {

    public PersonalDataBaseView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PersonalDataBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PersonalDataBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PersonalDataBaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates getLayoutResId() into this view and binds it. An override calls super first.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(this);
    }

    public abstract int getLayoutResId();

    /**
     * Shows item, the position-th of its list.
     */
    public abstract void bindData(T item, int position);
}
