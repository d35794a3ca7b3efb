/*
 * Renders one topic row on a personal page: the cover image, the name, and the video, follower and
 * comment counts, with an optional divider. Each constructor inflates and binds the layout.
 * setData() fills the views from a PersonalUserEntity.TopicEntity and can be called again to
 * rebind the row. Taps on the container go to the listener set with setListener(), which is read
 * only when the tap happens.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.fsnet.entity.gotyou.PersonalUserEntity;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.PaikeTopicAdapter;
import com.milavia.tv.viceo.utils.DataUtils;

public class PaikePersonalTopicItem extends LinearLayout {
    /**
     * Bound in initView(); ButterKnife throws there if the layout lacks any of these ids.
     */
    @BindView(R.id.paike_topic_img)
    ImageView mImg;
    @BindView(R.id.topic_video_number)
    TextView mVideoNumber;
    @BindView(R.id.topic_follow_number)
    TextView mFollowNumber;
    @BindView(R.id.topic_comment_number)
    TextView mCommentNumber;
    @BindView(R.id.paike_topic_name)
    TextView mTopicName;
    @BindView(R.id.paike_topic_split)
    View topicSplit;
    @BindView(R.id.paike_topic_container)
    RelativeLayout mContainer;
    @BindView(R.id.topic_number_container)
    LinearLayout numContainer;

    /**
     * May be null, in which case taps on the container do nothing.
     */
    private PaikeTopicAdapter.OnPaikeTopicClickListener mListener;



    public PaikePersonalTopicItem(Context context) {
        super(context);
        // Each constructor calls initView(), so the layout is inflated once per instance.
        initView(context);
    }

    public PaikePersonalTopicItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaikePersonalTopicItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // Inflating with this as the root attaches the children and returns this view. As a
        // result, both arguments to ButterKnife.bind are this same object.
        View view =  LayoutInflater.from(context).inflate(R.layout.paike_personal_topic_item,this);
        ButterKnife.bind(view,this);
    }

    /**
     * entity must not be null, because it is dereferenced directly. isShowSplit decides only
     * whether the divider is shown.
     */
    public void setData(final PersonalUserEntity.TopicEntity entity, boolean isShowSplit){
        if(isShowSplit){
            topicSplit.setVisibility(View.VISIBLE);
        }else{
            topicSplit.setVisibility(View.GONE);
        }
        FSImageLoader.displayVerticalCover(getContext(),entity.getCover(),mImg);
        mTopicName.setText(entity.getName());
        // Each count is hidden when it is zero; otherwise it is formatted by
        // DataUtils.formatFollowCount and a label suffix is added.
        if(entity.getVideos_num() == 0){
            mVideoNumber.setVisibility(View.GONE);
        }else {
            mVideoNumber.setVisibility(View.VISIBLE);
            mVideoNumber.setText(DataUtils.formatFollowCount(entity.getVideos_num()) + "视频");
        }
        if(entity.getFollowers_num() == 0){
            mFollowNumber.setVisibility(View.GONE);
        }else {
            mFollowNumber.setVisibility(View.VISIBLE);
            mFollowNumber.setText(DataUtils.formatFollowCount(entity.getFollowers_num()) + "关注");
        }
        if(entity.getComment_num() == 0){
            mCommentNumber.setVisibility(View.GONE);
        }else {
            mCommentNumber.setVisibility(View.VISIBLE);
            mCommentNumber.setText(DataUtils.formatFollowCount(entity.getComment_num()) + "评论");
        }
        // For example, with 3 videos, 0 followers and 0 comments, only mVideoNumber shows and the
        // container stays visible. With all three at zero, the whole count row is hidden.
        if(entity.getComment_num() == 0 && entity.getVideos_num() == 0 && entity.getFollowers_num() == 0){
            numContainer.setVisibility(View.GONE);
        }else{
            numContainer.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the previous one on each call, so a reused row reports the
        // entity from its latest setData().
        mContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onItemClick(entity);
                }
            }
        });
    }

    /**
     * Can be called before or after setData(), because the click handler reads mListener when the
     * tap happens.
     */
    public void setListener(PaikeTopicAdapter.OnPaikeTopicClickListener listener){
        mListener = listener;
    }

}
