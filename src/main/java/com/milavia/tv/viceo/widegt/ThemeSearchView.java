/*
 * Renders one theme search result as a row showing its name, a description built from two counts,
 * an optional create action and a selection check. setData fills the row and keeps the entity, and
 * setPosition stores its index. Both the row and the create action report that same entity and
 * index to the callback given at construction.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.fsnet.entity.gotyou.ThemeSearchEntity;
import com.milavia.tv.viceo.R;

public class ThemeSearchView extends LinearLayout {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_create_theme)
    TextView tvCreateTheme;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    private ThemeSearchEntity.Data.SearchEntity mSearchEntity;
    /**
     * Stays 0 until setPosition is called, so a row that never gets it reports index 0.
     */
    private int position = 0;
    private IOnItemClick iOnItemClick;
    private Context mContext;

    public ThemeSearchView(Context context, IOnItemClick iOnItemClick) {
        super(context);
        mContext = context;
        this.iOnItemClick = iOnItemClick;
        initView();
    }

    private void initView() {
        // Attaching to this LinearLayout makes the layout's views its children, so binding against
        // the returned view finds them.
        View view = LayoutInflater.from(mContext).inflate(R.layout.theme_search_view_layout, this, true);
        ButterKnife.bind(this, view);
    }

    public void setData(ThemeSearchEntity.Data.SearchEntity searchEntity, boolean isSelect) {
        mSearchEntity = searchEntity;
        // A null or empty name leaves whatever text tvName already had.
        if (!TextUtils.isEmpty(searchEntity.getName()))
            tvName.setText(searchEntity.getName());
        if (searchEntity.isNon_existent()) {
            tvCreateTheme.setVisibility(VISIBLE);
        } else {
            tvCreateTheme.setVisibility(GONE);
        }
        if (isSelect) {
            ivCheck.setVisibility(VISIBLE);
        } else {
            ivCheck.setVisibility(GONE);
        }

        // The two counts fill the string's placeholders in order. For example, person_num 12 and
        // videos_num 3 become "12" and "3".
        tvDesc.setText(mContext.getString(R.string.tv_theme_search_description
                , String.valueOf(searchEntity.getPerson_num())
                , String.valueOf(searchEntity.getVideos_num())));
    }

    @OnClick(R.id.tv_create_theme)
    public void onTvCreateThemeClicked() {
        // A tap before setData passes a null entity.
        iOnItemClick.onClick(mSearchEntity, position);
    }

    public void setPosition(int postion) {
        this.position = postion;
    }

    @OnClick(R.id.root_view)
    public void onRootViewClicked() {
        iOnItemClick.onClick(mSearchEntity, position);
    }

    public interface IOnItemClick {
        void onClick(ThemeSearchEntity.Data.SearchEntity entity, int position);
    }
}
