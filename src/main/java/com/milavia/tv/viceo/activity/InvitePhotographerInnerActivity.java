/*
 * A filter picker that shows groups of retrieve options in a vertical list and returns the chosen
 * items to the caller. The caller passes the groups under RETRIEVE_REQUEST_CODE and the current
 * selection under RETRIEVE_SELECT_CODE, and that selection list is handed to the adapter. Confirm
 * returns the list under RETRIEVE_RESULT_CODE with result code RETRIEVE_RESULT. Cancel empties the
 * list and refreshes the rows, and tapping outside closes without setting a result.
 */
package com.milavia.tv.viceo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.InviteNavigationEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.InnerRetrieverActivityAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.utils.RectItemDecoration;
import com.milavia.tv.viceo.widegt.immersion.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InvitePhotographerInnerActivity extends BaseActivity {
    public static final String RETRIEVE_REQUEST_CODE = "retrieve_request_code";
    public static final String RETRIEVE_SELECT_CODE = "retrieve_select_code";
    /**
     * The key under which the confirmed selection is returned.
     */
    public static final String RETRIEVE_RESULT_CODE = "retrieve_result_code";

    public static final int RETRIEVE_SELECT = 10010;
    /**
     * Passed to setResult as the result code on confirm, so callers compare resultCode against it.
     */
    public static final int RETRIEVE_RESULT = 10011;

    @BindView(R.id.inner_retriever)
    RecyclerView mInnerRetrieverList;

    private InnerRetrieverActivityAdapter innerRetrieverActivityAdapter;

    private List<InviteNavigationEntity.InviteNavigationRetrieve> mInnerRetrieve;
    /**
     * Replaced in initView by the caller's list. The adapter and the cancel and confirm handlers
     * all share that one object.
     */
    private List<InviteNavigationEntity.RetrieveItem> intentSelectItem = new ArrayList<>();

    @Override
    protected boolean setEnableImmersionBar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invitephotographer_retrieve;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the immersion bar directly with its default settings once the base onCreate has
        // run.
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initView() {
        // The casts are unchecked, so the element types are checked only when items are read.
        mInnerRetrieve = (List<InviteNavigationEntity.InviteNavigationRetrieve>) getIntent().getSerializableExtra(RETRIEVE_REQUEST_CODE);
        intentSelectItem = (List<InviteNavigationEntity.RetrieveItem>) getIntent().getSerializableExtra(RETRIEVE_SELECT_CODE);
        // 列表
        mInnerRetrieverList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Converts 10 dp to pixels for this device's density and passes it as the decoration's
        // spacing value.
        mInnerRetrieverList.addItemDecoration(new RectItemDecoration(RectItemDecoration.VERTICAL, 0, FSScreen.dip2px(this, 10)));
        // 适配器
        innerRetrieverActivityAdapter = new InnerRetrieverActivityAdapter(R.layout.photographer_inner_retriever, mInnerRetrieve, intentSelectItem, new InnerRetrieverActivityAdapter.OnInviteNavigationClicked() {
            // The click callback is empty, and confirm returns whatever the selection list holds
            // when it is tapped.
            @Override
            public void onInviteNavigationClicked(InviteNavigationEntity.RetrieveItem retrieveItemHead, InviteNavigationEntity.RetrieveItem retrieveItem) {
            }
        });
        mInnerRetrieverList.setAdapter(innerRetrieverActivityAdapter);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @OnClick(R.id.invite_inner_cancel)
    public void OnCancelClicked() {
        // Skips the refresh when nothing is selected.
        if (intentSelectItem.size() != 0) {
            intentSelectItem.clear();
            // The emptied list goes back to the adapter before notifyDataSetChanged redraws every
            // row.
            innerRetrieverActivityAdapter.setSelectId(intentSelectItem);
            innerRetrieverActivityAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.inner_retriever_outside)
    public void OnRetrieverOutSideClick() {
        // Finishes without setResult, so the caller gets RESULT_CANCELED and no data.
        finish();
    }

    @OnClick(R.id.invite_inner_confirm)
    public void OnConfirmClicked() {
        Intent resultIntent = new Intent();
        // The list is cast to Serializable so it can go into the Intent, and the caller reads it
        // back under RETRIEVE_RESULT_CODE.
        resultIntent.putExtra(RETRIEVE_RESULT_CODE, (Serializable) (intentSelectItem));
        setResult(RETRIEVE_RESULT, resultIntent);
        finish();
    }

}
