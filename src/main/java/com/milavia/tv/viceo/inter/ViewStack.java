/*
 * Keeps one chooser panel per editor page, builds each panel the first time its page is requested,
 * and shows the requested panel in a parent container in place of what was there. Each panel
 * copies the effect listener, editor service and material list only when it is created, so callers
 * must set these before the first setActiveIndex for that page. The PAINT page builds no panel and
 * only sends a paint EffectInfo to the effect listener. Results from the music picker go back into
 * the audio panel. The selected colour filter and music can also be restored into their panels.
 */
package com.milavia.tv.viceo.inter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.milavia.tv.fsnet.entity.material.FontMaterialEntity;
import com.milavia.tv.fsnet.entity.material.MusicsMaterialEntity;
import com.milavia.tv.fsnet.entity.material.PasteMaterialEntity;
import com.milavia.tv.viceo.effects.EffectInfo;
import com.milavia.tv.viceo.filter.AudioMixChooserView;
import com.milavia.tv.viceo.filter.CaptionChooserView;
import com.milavia.tv.viceo.filter.ColorFilterChooserView;
import com.milavia.tv.viceo.filter.OverlayChooserView;
import com.milavia.tv.viceo.filter.SpecialFilterChooserView;
import com.milavia.tv.viceo.utils.Common;

import java.util.ArrayList;
import java.util.List;
import com.milavia.tv.viceo.activity.MusicSelectActivity;

public class ViewStack {
    private ViewGroup mViewGroup;
    private RecyclerView mThumbnailView;
    private final Context mContext;
    private List<String> colorList;
    private EditorService mEditorService;
    private OnStackViewChangedListener mChangedListener;
    private OverlayChooserView mOverlayChooserView;
    private CaptionChooserView mCaptionChooserView;
    private OnEffectChangeListener mOnEffectChangeListener;
    private ColorFilterChooserView mColorFilterChooserView;
    private SpecialFilterChooserView mSpecialFilterChooserView;
    private AudioMixChooserView mAudioMixChooserView;
    private ArrayList<MusicsMaterialEntity> musicsMaterialsList = new ArrayList<>();
    private ArrayList<PasteMaterialEntity> pasterMaterialsList = new ArrayList<>();
    private ArrayList<FontMaterialEntity> fontMaterialsList = new ArrayList<>();
    /**
     * Music to reselect in the audio panel. It is applied on every AUDIO_MIX activation, not only
     * when the panel is first built.
     */
    private MusicsMaterialEntity reloadEntity;


    public ViewStack(Context mContext, RecyclerView mThumbnailView) {
        this.mContext = mContext;
        this.mThumbnailView = mThumbnailView;
    }

    /**
     * Panels are reused once built, so setters called afterwards do not reach an existing panel.
     * If mViewGroup is null, the panel is still built but not shown, and the change listener is
     * not called. When the container is set, mChangedListener must be non-null. Pages with no case
     * here fall to default and do nothing.
     */
    public void setActiveIndex(int page) {
        UIEditorPage uiEditorPage = UIEditorPage.get(page);
        switch (uiEditorPage) {
            case FILTER_EFFECT:
                if (mColorFilterChooserView == null) {//颜色
                    mColorFilterChooserView = new ColorFilterChooserView(mContext);
                    // colorList is kept so that setCurrentColorEffect can turn a filter name into
                    // its position in the panel.
                    colorList = Common.getColorFilterList();
                    mColorFilterChooserView.setFilterData(colorList);
                }
                if (mViewGroup != null) {
                    mViewGroup.removeAllViews();
                    mViewGroup.addView(mColorFilterChooserView);
                    mChangedListener.onViewChange(uiEditorPage);
                }
                break;
            case SPECIAL:
                if (mSpecialFilterChooserView == null){//滤镜
                    // This is the only panel that gets the thumbnail view passed to the
                    // constructor.
                    mSpecialFilterChooserView = new SpecialFilterChooserView(mContext, mThumbnailView);
                }
                if (mViewGroup != null) {
                    mViewGroup.removeAllViews();
                    mViewGroup.addView(mSpecialFilterChooserView);
                    mChangedListener.onViewChange(uiEditorPage);
                }
                break;
            case OVERLAY://paser
                if (mOverlayChooserView == null) {
                    mOverlayChooserView = new OverlayChooserView(mContext);
                    mOverlayChooserView.setOnEffectChangeListener(mOnEffectChangeListener);
                    mOverlayChooserView.setPasterList(pasterMaterialsList);
                }
                if (mViewGroup != null) {
                    mViewGroup.removeAllViews();
                    mViewGroup.addView(mOverlayChooserView);
                    mChangedListener.onViewChange(uiEditorPage);
                }
                break;
            case CAPTION:
                if (mCaptionChooserView == null) {//字幕
                    mCaptionChooserView = new CaptionChooserView(mContext);
                    mCaptionChooserView.setOnEffectChangeListener(mOnEffectChangeListener);
                    mCaptionChooserView.setFontList(fontMaterialsList);//设置字体
                }
                if (mViewGroup != null) {
                    mViewGroup.removeAllViews();
                    mViewGroup.addView(mCaptionChooserView);
                    mChangedListener.onViewChange(uiEditorPage);
                }
                break;
            case AUDIO_MIX://背景音乐
                if (mAudioMixChooserView == null) {
                    mAudioMixChooserView = new AudioMixChooserView(mContext);
                    mAudioMixChooserView.setEditorService(mEditorService);
                    mAudioMixChooserView.setOnEffectChangeListener(mOnEffectChangeListener);
                    mAudioMixChooserView.setAudioMaterial(musicsMaterialsList);
                }
                // This runs even when the panel already exists, so a music set through
                // setCurrentMusic after the first show is applied the next time the page opens.
                if (reloadEntity != null) {//恢复当前选中的音乐
                    mAudioMixChooserView.setCurrentEntity(reloadEntity);
                }
                if (mViewGroup != null) {
                    mViewGroup.removeAllViews();
                    mViewGroup.addView(mAudioMixChooserView);
                    mChangedListener.onViewChange(uiEditorPage);
                }
                break;
            case PAINT://涂鸦
                EffectInfo effectInfo = new EffectInfo();
                effectInfo.type = UIEditorPage.PAINT;
                // PAINT leaves the container and the change listener untouched. It needs
                // mOnEffectChangeListener to be set.
                mOnEffectChangeListener.onEffectChange(effectInfo);
                break;
            default:
                break;
        }
    }


    /**
     * Only MUSIC_REQUEST is handled, and resultCode is not checked. Nothing happens if the audio
     * panel has not been built yet or the intent is null. A missing or empty music_id counts as no
     * selection and is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case MusicSelectActivity.MUSIC_REQUEST:
                if (mAudioMixChooserView != null && data != null) {
                    String music_id = data.getStringExtra("music_id");
                    String music_md5 = data.getStringExtra("music_md5");
                    String music_name = data.getStringExtra("music_name");
                    String music_icon = data.getStringExtra("music_icon");
                    if (!TextUtils.isEmpty(music_id)) {//有选中的音乐
                        mAudioMixChooserView.upDataMusic(music_icon, music_id, music_md5,
                                music_name);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void setEditorService(EditorService editorService) {
        mEditorService = editorService;
    }

    public void setEffectChange(OnEffectChangeListener onEffectChangeListener) {
        mOnEffectChangeListener = onEffectChangeListener;
    }

    public void setParentContainer(ViewGroup parentContainer) {
        this.mViewGroup = parentContainer;
    }

    public void setOnStackViewChangedListener(OnStackViewChangedListener changedListener) {
        mChangedListener = changedListener;
    }

    public OverlayChooserView getOverlayChooserView() {
        return mOverlayChooserView;
    }

    public CaptionChooserView getCaptionChooserView() {
        return mCaptionChooserView;
    }

    public AudioMixChooserView getAudioMixChooserView() {
        return mAudioMixChooserView;
    }

    /**
     * The list is stored by reference and handed to the audio panel only when that panel is built.
     * Calling this after the AUDIO_MIX page has opened does not change the panel.
     */
    public void setMusicsMaterialsList(ArrayList<MusicsMaterialEntity> musicsMaterialsList) {
        this.musicsMaterialsList = musicsMaterialsList;
    }

    public void setPasteMaterialsList(ArrayList<PasteMaterialEntity> pasterMaterialsList) {
        this.pasterMaterialsList = pasterMaterialsList;
    }

    public void setFontMaterialsList(ArrayList<FontMaterialEntity> fontMaterialsList) {
        this.fontMaterialsList = fontMaterialsList;
    }

    /**
     * This only has an effect after the FILTER_EFFECT page has been shown once, because colorList
     * is filled there. For example, with colorList [a, b, c], nameId "c" gives
     * refreshSelectItem(2). A name not in the list gives -1, which is passed on unchanged.
     */
    public void setCurrentColorEffect(String nameId) {//设置颜色滤镜选中的位置
        if (colorList != null) {
            int indexOf = colorList.indexOf(nameId);//找到颜色滤镜在colorList的位置
            if (mColorFilterChooserView != null) {
                mColorFilterChooserView.refreshSelectItem(indexOf);
            }
        }
    }

    /**
     * The entity is only stored here. It reaches the panel on the next setActiveIndex call for
     * AUDIO_MIX.
     */
    public void setCurrentMusic(MusicsMaterialEntity materialsEntity){
        reloadEntity = materialsEntity;
    }

}
