/*
 * Binds invited users into rows that show only the nickname, and forwards a tap on the row
 * container to OnInvitedClickListener along with that row's entity.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.InviteSearchEntity;
import com.milavia.tv.viceo.R;

import java.util.List;

public class InviteUserAdapter extends BaseQuickAdapter<InviteSearchEntity,BaseViewHolder> {
    /**
     * Called without a null check on every tap, so it must be non-null.
     */
    private OnInvitedClickListener mListener;
    public InviteUserAdapter(@LayoutRes int layoutResId, @Nullable List<InviteSearchEntity> data, OnInvitedClickListener listener) {
        super(layoutResId, data);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final InviteSearchEntity inviteSearchEntity) {
        helper.setText(R.id.invited_user_name, inviteSearchEntity.getNickname());
        // A new listener is attached on every bind, so a recycled row reports the entity it
        // currently shows.
        helper.getView(R.id.invited_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onInvitedClick(inviteSearchEntity);
            }
        });
    }

    public interface OnInvitedClickListener {
        void onInvitedClick(InviteSearchEntity inviteSearchEntity);
    }
}
