/*
 * Lets the user search for other users page by page and pick invitees, then returns the picked
 * list to the caller. A caller launches it through start with a topic id and any already picked
 * users. initView seeds the horizontal strip of picked users, wires the search box and load-more,
 * and fires the first query. Each keystroke restarts the search at page 1, and load-more appends
 * the next page; replies go through getData, which drops stale ones and marks results already
 * picked. The two adapters' callbacks keep the strip and the search rows in step, and confirm
 * sends the strip's list back.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.InviteSearchEntity;
import com.milavia.tv.fsnet.entity.InviteSearchEntityList;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.InviteSearchAdapter;
import com.milavia.tv.viceo.adapter.InviteUserAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.utils.RectItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInviteActivity extends BaseActivity {
    /**
     * Request code used by start; the caller's onActivityResult should match on it.
     */
    public static final int SEARCH_SELECT = 10010;
    /**
     * Result code set on confirm in place of RESULT_OK, so callers must check for this value.
     */
    public static final int SEARCH_SELECT_RESULT = 10011;
    /**
     * Intent extra key for the picked users, used both for the list passed in and for the list
     * returned.
     */
    public static final String SEARCH_SELECT_LIST = "search_select_list";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.confirm)
    TextView tvConfirm;
    @BindView(R.id.user_search_name)
    EditText searchName;
    @BindView(R.id.invited_user_list)
    RecyclerView invitedList;
    @BindView(R.id.invite_user_list)
    RecyclerView searchList;
    @BindView(R.id.message_refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.classics_header)
    ClassicsHeader mRefreshHeader;
    @BindView(R.id.search_clear)
    ImageView mClear;
    @BindView(R.id.invite_search_no_result)
    TextView mSearchNoResult;
    /**
     * Rows shown in the search list; handed to the search adapter, whose data getData later
     * replaces or extends.
     */
    private List<InviteSearchEntity> searchDataList = new ArrayList<>();
    /**
     * Picked users; replaced in initView by the list read from the intent.
     */
    private List<InviteSearchEntity> inviteDataList = new ArrayList<>();
    /**
     * Query sent with each request; kept in step with the search box by the text watcher.
     */
    private String currentSearchText = "";
    /**
     * Next page to request; reset to 1 on each new query and advanced after each accepted reply.
     */
    private int requestPage = 1;
    /**
     * Upper bound taken from the last reply's total; it starts at the maximum so load-more is not
     * blocked before a first reply.
     */
    private int totalPage = Integer.MAX_VALUE;
    private InviteSearchAdapter searchAdapter;
    private InviteUserAdapter userAdapter;
    /**
     * Passed through to every search request.
     */
    private String topicId;
    private static final String SEARCH_TOPIC_ID = "search_topic_id";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_invite;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.tv_user_invite));
        tvConfirm.setVisibility(View.VISIBLE);
        mRefreshHeader.setAccentColor(Color.parseColor("#000000"));
        mRefreshHeader.setEnableLastTime(false);
        mRefreshHeader.setTextTimeMarginTop(10);
        // Pull-down refresh is off, so onRefresh stays empty and only load-more fetches pages.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit, including clearing the box through setText(""), starts a fresh
                // page-1 search whose result replaces the list.
                currentSearchText = s.toString();
                requestPage = 1;
                getData(true);
                if (s.length() > 0) {
                    mClear.setVisibility(View.VISIBLE);
                } else {
                    mClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with a total of 3, the third accepted page leaves requestPage at 4, so
                // further pulls just close the loader without a request.
                if (requestPage <= totalPage) {
                    getData(false);
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
        // The adapters must exist before the picked list from the intent is added to userAdapter
        // below.
        initRecycler();
        inviteDataList = (List<InviteSearchEntity>) getIntent().getSerializableExtra(SEARCH_SELECT_LIST);
        topicId = getIntent().getStringExtra(SEARCH_TOPIC_ID);
        tvConfirm.setTextColor(getResources().getColor(R.color.invite_search_confirm_select_text_color));
        // Precondition: the intent must carry a list under SEARCH_SELECT_LIST, since size() is
        // called on it directly; an empty list leaves the strip hidden.
        if (inviteDataList.size() != 0) {
            invitedList.setVisibility(View.VISIBLE);
            userAdapter.addData(inviteDataList);
        }
        // The first request runs with an empty query on page 1.
        getData(true);
    }

    /**
     * isSearch true means the reply replaces the list for a new query; false means it is appended
     * as the next page.
     */
    private void getData(boolean isSearch) {
        GotYou.instance().getInviteSearchUser(currentSearchText, requestPage, topicId, new FSSubscriber<InviteSearchEntityList>() {

            @Override
            public void onSuccess(InviteSearchEntityList inviteSearchEntityList) {

                // The loader is closed first so it stops even when the reply is dropped below.
                mRefreshLayout.finishLoadMore();
                // Drops a search reply whose echoed query no longer matches the box: if "ab" was
                // typed and then "abc", the reply for "ab" is ignored and requestPage stays put,
                // leaving the "abc" reply to fill the list.
                if (isSearch && !TextUtils.equals(inviteSearchEntityList.getData().getQ(), searchName.getText().toString())) {
                    return;
                }
                // The page advances on every success that is not a discarded stale search response.
                requestPage++;
                totalPage = inviteSearchEntityList.getData().getTotal();
                // Runs before the rows reach the adapter so already picked users show as selected.
                checkUserState(inviteSearchEntityList);


                if (isSearch) {
                    if (TextUtils.equals(inviteSearchEntityList.getData().getQ(), searchName.getText().toString())) {
                        // The no-result label is set only for replaced searches; appended pages
                        // never change it.
                        if (inviteSearchEntityList.getData().getLists().size() == 0) {
                            mSearchNoResult.setVisibility(View.VISIBLE);
                        } else {
                            mSearchNoResult.setVisibility(View.GONE);
                        }
                        searchAdapter.setNewData(inviteSearchEntityList.getData().getLists());
                    }
                } else {
                    searchAdapter.addData(inviteSearchEntityList.getData().getLists());
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Marks each row whose user is already in the strip, matched through List.contains and thus
     * the entity's equals; rows are only set to member here, never cleared.
     */
    private void checkUserState(InviteSearchEntityList inviteSearchEntityList) {
        for (int i = 0; i < inviteSearchEntityList.getData().getLists().size(); i++) {
            InviteSearchEntity item = inviteSearchEntityList.getData().getLists().get(i);
            if (userAdapter.getData().contains(item)) {
                item.setIs_member(true);
            }
        }
    }

    private void initRecycler() {
        // Picked users scroll horizontally with an 8 dp gap between them; search results scroll
        // vertically.
        invitedList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        searchList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        invitedList.addItemDecoration(new RectItemDecoration(RectItemDecoration.HORIZONTAL, 0, FSScreen.dip2px(this, 8)));

        // Called when a row is selected or unselected: selection appends the user to the strip and
        // scrolls to it, while unselection removes the user, notifies the removed position, and
        // hides the strip once it is empty.
        searchAdapter = new InviteSearchAdapter(R.layout.invite_search_list_item, searchDataList, ((entity, isSelect) -> {
            if (isSelect) {
                if (invitedList.getVisibility() == View.GONE) {
                    invitedList.setVisibility(View.VISIBLE);
                }
                userAdapter.addData(entity);
                userAdapter.notifyItemInserted(userAdapter.getData().size() - 1);
                invitedList.smoothScrollToPosition(userAdapter.getData().size() - 1);
            } else {
                if (userAdapter.getData().contains(entity)) {
                    // The index is read before removal so notifyItemRemoved gets the position the
                    // item had.
                    int index = userAdapter.getData().indexOf(entity);
                    userAdapter.getData().remove(entity);
                    if (index != -1) {
                        userAdapter.notifyItemRemoved(index);
                    }
                }

                if (invitedList.getVisibility() == View.VISIBLE && userAdapter.getData().size() == 0) {
                    invitedList.setVisibility(View.GONE);
                }
            }
            // Refreshes every search row so its selected state redraws.
            searchAdapter.notifyDataSetChanged();
        }));
        searchList.setAdapter(searchAdapter);

        // Called when a user is removed from the strip: it hides the strip when empty and clears
        // the member flag on both the entity and the equal search row, so that row shows as
        // unselected again.
        userAdapter = new InviteUserAdapter(R.layout.invited_search_user, inviteDataList, entity -> {
            userAdapter.getData().remove(entity);
            if (userAdapter.getData().size() != 0) {
                if (invitedList.getVisibility() == View.GONE) {
                    invitedList.setVisibility(View.VISIBLE);
                }
            } else {
                if (invitedList.getVisibility() == View.VISIBLE) {
                    invitedList.setVisibility(View.GONE);
                }
            }
            entity.setIs_member(false);
            int index = searchAdapter.getData().indexOf(entity);
            if (index != -1) {
                searchAdapter.getData().get(index).setIs_member(false);
            }
            searchAdapter.notifyDataSetChanged();
            userAdapter.notifyDataSetChanged();
        });
        invitedList.setAdapter(userAdapter);


    }

    /**
     * Back closes without a result; clear and cancel both empty the box, which through the text
     * watcher starts a new page-1 search.
     */
    @OnClick({R.id.iv_back, R.id.confirm, R.id.search_clear, R.id.search_cancel})
    public void onIvBackClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.search_cancel:
            case R.id.search_clear:
                searchName.setText("");
                break;
            case R.id.confirm:
                // Hides the keyboard before returning the strip's current list to the caller.
                closeKeyBoard();
                Intent intent = new Intent();
                intent.putExtra(SEARCH_SELECT_LIST, (Serializable) userAdapter.getData());
                setResult(SEARCH_SELECT_RESULT, intent);
                finish();
                break;

        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void closeKeyBoard() {
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (imm.isActive() && getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * Launches the picker for a result with the SEARCH_SELECT request code; the list must
     * implement Serializable, or the cast throws.
     */
    public static void start(Activity activity, String topicId, List<InviteSearchEntity> list) {
        Intent intent = new Intent(activity, UserInviteActivity.class);
        intent.putExtra(SEARCH_TOPIC_ID, topicId);
        intent.putExtra(SEARCH_SELECT_LIST, (Serializable) list);
        activity.startActivityForResult(intent, SEARCH_SELECT);
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected boolean setEnableStatusBarDarkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.white;
    }
}
