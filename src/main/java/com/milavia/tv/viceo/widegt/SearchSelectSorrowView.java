/*
 * Acts as a sort header: a label plus up and down arrows that cycle through a sort state on each
 * click and report the matching sort key. The first click after the unselected state picks up or
 * down depending on the entity's type; later clicks alternate between the two. After each state
 * change, the asc string goes to the callback when the new state is SELECT_UP and the desc string
 * otherwise. clearSelectState returns the view to the unselected look, so a caller can reset the
 * other headers.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.fsnet.entity.SearchSorrowEntity;
import com.milavia.tv.viceo.R;

public class SearchSelectSorrowView extends ConstraintLayout {
    /**
     * These are mutable static ints, and mCurrentState is compared against whatever values they
     * hold at the time.
     */
    public static int UN_SELECT = 1;
    public static int SELECT_UP = 2;
    public static int SELECT_DOWN = 3;
    /**
     * Starts unselected, so the first click always goes through the UN_SELECT branch of
     * onSelectStateChange.
     */
    private int mCurrentState = UN_SELECT;

    @BindView(R.id.text_select)
    TextView textSelect;
    @BindView(R.id.search_sorrow_up)
    ImageView sorrowUp;
    @BindView(R.id.search_sorrow_down)
    ImageView sorrowDown;

    public SearchSelectSorrowView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SearchSelectSorrowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchSelectSorrowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates straight into this layout and then binds. Because it runs from the constructor, an
     * override of getLayoutResId runs before the subclass's own fields are initialised.
     */
    private void init(Context context) {
        LayoutInflater
                .from(context)
                .inflate(getLayoutResId(), this);
        ButterKnife.bind(this);
        // This empty listener makes the view clickable before data arrives, but clicks do nothing
        // until setSearchSorrowData replaces it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * A null data leaves the text and the previous listener untouched. A null callback makes
     * clicks do nothing, not even the state change.
     */
    public void setSearchSorrowData(final SearchSorrowEntity data, final onSelectClicked selectClicked) {
        if (data != null) {
            textSelect.setText(data.getName());
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectClicked != null) {
                        // The state changes before the key is chosen, so the key reflects the new
                        // state. For example, with type 2 and UN_SELECT, the state becomes
                        // SELECT_DOWN and getDesc is sent; the next click makes it SELECT_UP and
                        // sends getAsc.
                        onSelectStateChange(data);
                        if (data.getType() != 1) {
                            if (mCurrentState == SELECT_UP) {
                                selectClicked.onSelectItemClicked(data.getAsc());
                            } else {
                                selectClicked.onSelectItemClicked(data.getDesc());
                            }
                        } else {
                            if (mCurrentState == SELECT_UP) {
                                selectClicked.onSelectItemClicked(data.getAsc());
                            } else {
                                selectClicked.onSelectItemClicked(data.getDesc());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Only the UN_SELECT branch sets the highlighted text colour. Later toggles only swap the
     * arrow drawables, relying on the colour already set.
     */
    private void onSelectStateChange(SearchSorrowEntity data) {
        if (mCurrentState == UN_SELECT) {
            textSelect.setTextColor(getResources().getColor(R.color.search_select_header_color));
            // Type 1 starts ascending; any other type starts descending.
            if (data.getType() == 1) {
                sorrowUp.setBackground(getResources().getDrawable(R.drawable.search_sorrow_up_select));
                sorrowDown.setBackground(getResources().getDrawable(R.drawable.search_sorrow_down_un_select));
                mCurrentState = SELECT_UP;
            } else {
                sorrowUp.setBackground(getResources().getDrawable(R.drawable.search_sorrow_up_un_select));
                sorrowDown.setBackground(getResources().getDrawable(R.drawable.search_sorrow_down_select));
                mCurrentState = SELECT_DOWN;
            }
        } else if (mCurrentState == SELECT_DOWN) {
            mCurrentState = SELECT_UP;
            sorrowUp.setBackground(getResources().getDrawable(R.drawable.search_sorrow_up_select));
            sorrowDown.setBackground(getResources().getDrawable(R.drawable.search_sorrow_down_un_select));
        } else {
            mCurrentState = SELECT_DOWN;
            sorrowUp.setBackground(getResources().getDrawable(R.drawable.search_sorrow_up_un_select));
            sorrowDown.setBackground(getResources().getDrawable(R.drawable.search_sorrow_down_select));
        }
    }

    /**
     * Does not touch the click listener, so the next click starts again from UN_SELECT using the
     * entity's type.
     */
    public void clearSelectState() {
        mCurrentState = UN_SELECT;
        textSelect.setTextColor(getResources().getColor(R.color.search_un_select_header_color));
        sorrowUp.setBackground(getResources().getDrawable(R.drawable.search_sorrow_up_un_select));
        sorrowDown.setBackground(getResources().getDrawable(R.drawable.search_sorrow_down_un_select));
    }


    /**
     * Public and non-final, so a subclass can swap the layout, but it must keep the three bound
     * ids.
     */
    public int getLayoutResId() {
        return R.layout.search_select_sorrow_layout;
    }

    /**
     * Receives the entity's asc or desc string as the sort key, not one of the state constants.
     */
    public interface onSelectClicked {
        void onSelectItemClicked(String type);
    }
}
