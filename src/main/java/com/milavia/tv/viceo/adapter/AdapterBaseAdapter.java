/*
 * Lists users as RecyclerView rows with avatar, nickname and a follow button whose text, colour
 * and background reflect the entry's is_followed flag. Rows are bound from mData, which setData
 * replaces as a whole. A row tap is turned back into its entity through the holder stored as the
 * row's tag, then handed to the OnAdapterClickListener. The follow button either sends a follow or
 * unfollow through FollowUtils and flips the entity's flag, or opens login when no user is signed
 * in.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.fsnet.entity.gotyou.AdapterCommonEntity;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.inter.OnAdapterClickListener;
import com.milavia.tv.viceo.utils.FollowUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class AdapterBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Starts empty, so getItemCount is 0 before setData; setData keeps the caller's list object
     * itself rather than copying it.
     */
    private ArrayList<AdapterCommonEntity> mData = new ArrayList<>();
    private Context mContext;
    private OnAdapterClickListener mItemClick;

    public AdapterBaseAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the list reference and rebinds every row, with no per-item change tracking.
     */
    public void setData(ArrayList<AdapterCommonEntity> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_base_item_view, parent, false);
        return new AdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final AdapterViewHolder viewHolder = (AdapterViewHolder) holder;
        String image = mData.get(position).getAvatar();
        FSImageLoader.displayHeader(mContext, image, viewHolder.mImage);
        viewHolder.mName.setText(mData.get(position).getNickname());
        // The signed-in user's id is compared with TextUtils.equals, which treats two nulls as
        // equal; when the ids match, the follow button is hidden on the viewer's own row.
        String userId = FSUser.getInstance().getUserInfo().getUser_id();
        //本人则不显示关注按钮
        if (TextUtils.equals(userId, mData.get(position).getUser_id())) {
            viewHolder.mFollow.setVisibility(View.GONE);
        } else {
            viewHolder.mFollow.setVisibility(View.VISIBLE);
        }
        //是否已关注
        if (mData.get(position).getIs_followed()) {
            viewHolder.mFollow.setText(mContext.getResources().getString(R.string.followed));
            viewHolder.mFollow.setTextColor(mContext.getResources().getColor(R.color.color_followed_text));//已关注的文字颜色
            viewHolder.mFollow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.followed_oval_transparent_black_border));//已关注的背景色
        } else {
            viewHolder.mFollow.setText(mContext.getResources().getString(R.string.add_follow));
            viewHolder.mFollow.setTextColor(mContext.getResources().getColor(R.color.color_follow_text));//未关注的文字颜色
            viewHolder.mFollow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.follow_oval_transparent_black_border));//未关注的背景色
        }
        viewHolder.mFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entity is looked up by the position captured at bind time, not by the
                // holder's current adapter position.
                onFollowClick(mData.get(position), viewHolder);
            }
        });
        // Storing the holder as the tag lets the single shared onClick find the row's current
        // position.
        viewHolder.itemView.setTag(holder);
        viewHolder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnAdapterClickListener listener) {
        this.mItemClick = listener;
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition gives the position at click time, so items inserted since binding do
        // not shift the tapped entity; mItemClick must be set through setOnItemClickListener
        // before rows are tapped.
        int position = ((AdapterViewHolder) view.getTag()).getAdapterPosition();
        AdapterCommonEntity entity = mData.get(position);
        mItemClick.onItemClick(entity);
    }

    /**
     * 用户关注按钮的点击事件
     */
    private void onFollowClick(AdapterCommonEntity entity, AdapterViewHolder viewHolder) {
        if (FSUser.getInstance().isLogin()) {
            //还未关注用户
            if (!entity.getIs_followed()) {
                viewHolder.mFollow.setText(mContext.getResources().getString(R.string.followed));
                viewHolder.mFollow.setTextColor(mContext.getResources().getColor(R.color.color_followed_text));//已关注的文字颜色
                viewHolder.mFollow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.followed_oval_transparent_black_border));//已关注的背景色
            } else {
                //之前已关注但进行了取消关注
                viewHolder.mFollow.setText(mContext.getResources().getString(R.string.add_follow));
                viewHolder.mFollow.setTextColor(mContext.getResources().getColor(R.color.color_follow_text));//未关注的文字颜色
                viewHolder.mFollow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.follow_oval_transparent_black_border));//未关注的背景色
            }
            // The action code comes from the flag before it is toggled: not followed sends 1
            // (follow), followed sends 0 (unfollow), so the flip on the next line must stay after
            // this call.
            FollowUtils.followUser(entity.getUser_id(), entity.getIs_followed() ? 0 : 1, mContext.getApplicationContext());
            entity.setIs_followed(!entity.getIs_followed());
        } else {
            // A logged-out user only gets the login screen; the flag and the button stay
            // unchanged.
            LoginActivity.start(mContext);
        }
    }

    /**
     * Returns the live list, so changes made through it are not followed by notifyDataSetChanged.
     */
    public List<AdapterCommonEntity> getAdapterData() {
        return mData;
    }

    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills the fields through
     * AdapterBaseAdapter$AdapterViewHolder_ViewBinding, so the row layout must contain every
     * listed id.
     */
    static class AdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.resource_image_container)
        LinearLayout mContainer;
        @BindView(R.id.resource_image_view)
        RoundedImageView mImage;
        @BindView(R.id.resource_name)
        TextView mName;
        @BindView(R.id.resource_video_num)
        TextView mVideoNum;
        @BindView(R.id.resource_topic_mun)
        TextView mTopNum;
        @BindView(R.id.resource_follow)
        TextView mFollow;

        AdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
