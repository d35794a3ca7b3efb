/*
 * Pages through a list of image URLs in a ViewPager, one inflated image view per page. The adapter
 * also serves as the pager's page listener and tracks the selected page. Image taps then report
 * that position through ItemClickListener.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;

import java.util.List;

public class DetailBannerAdapter extends PagerAdapter implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private List<String> mDataArray;
    private Context mContext;
    private ItemClickListener itemClickListener;
    /**
     * Updated only by onPageSelected; stays 0 until the user changes pages.
     */
    private int currentPosition = 0;

    public DetailBannerAdapter(Context mContext, ViewPager viewPager, List<String> mDataArray) {
        this.mContext = mContext;
        this.mDataArray = mDataArray;
        // Removes every listener already on the pager, so afterwards this adapter is its only page
        // listener.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(this);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return mDataArray.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent and then added by hand; the view itself is the key that
        // isViewFromObject compares by identity.
        View adapterView = LayoutInflater.from(mContext).inflate(R.layout.activity_picture_and_text_detail_item, null);
        ImageView imageBanner = (ImageView) adapterView.findViewById(R.id.detail_image);
        FSImageLoader.displayGoodDetail(mContext, mDataArray.get(position), imageBanner);
        // Every page shares this listener, so a tap cannot tell which page it came from.
        imageBanner.setOnClickListener(this);
        container.addView(adapterView);
        return adapterView;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // Reports the tracked selected page, not the tapped view's own position.
            itemClickListener.onItemClick(currentPosition);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        currentPosition = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
