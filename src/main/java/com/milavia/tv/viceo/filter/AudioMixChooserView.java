/*
 * Panel for mixing background music with the original soundtrack. A seek bar sets the music
 * weight, and a horizontal RecyclerView lists music materials. Bar moves and list clicks become
 * EffectInfo objects that go to the OnEffectChangeListener, and clicks are also reported to the
 * EditorService. Without a listener, bar moves and clicks change only the bar itself. A selection
 * can be requested before the material list arrives: setCurrentEntity parks the entity, and
 * setAudioMaterial applies it once data exists.
 */
package com.milavia.tv.viceo.filter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.fsdb.FSDB;
import com.milavia.tv.fsdb.entity.MusicsMaterial;
import com.milavia.tv.fsnet.entity.material.MusicsMaterialEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.AudioMixAdapter;
import com.milavia.tv.viceo.effects.EffectInfo;
import com.milavia.tv.viceo.inter.EditorService;
import com.milavia.tv.viceo.inter.OnEffectChangeListener;
import com.milavia.tv.viceo.inter.OnItemClickListener;
import com.milavia.tv.viceo.inter.UIEditorPage;
import com.milavia.tv.share.FSShareView.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AudioMixChooserView extends LinearLayout implements OnItemClickListener {
    @BindView(R.id.seekbar_music_weight)
    SeekBar                    mMusicSeekBar;
    @BindView(R.id.iv_origin)
    ImageView                  mOriginImg;
    @BindView(R.id.music_filter_list)
    RecyclerView               mListView;
    private AudioMixAdapter    mAudioAdapter;
    private OnEffectChangeListener mOnEffectChangeListener;
    /**
     * One EffectInfo is reused for every bar move, so the listener receives the same instance each
     * time with its fields overwritten.
     */
    private EffectInfo             mMusicWeightInfo = new EffectInfo();
    private EditorService mEditorService;

    /**
     * Starts empty so the size checks work before setAudioMaterial runs. After that call it holds
     * the caller's list itself.
     */
    private List<MusicsMaterialEntity> dataList = new ArrayList<>();

    /**
     * Calls only the LinearLayout constructor. Layout inflation, view binding and adapter wiring
     * all happen in the one-argument constructor.
     */
    public AudioMixChooserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioMixChooserView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.edit_detail_music_filter_view, this);
        ButterKnife.bind(this);

        // This also fires for the setProgress calls made in this class, so resetting the bar in
        // code sends a mix-bar effect too.
        mMusicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // With no listener set, nothing is reported and the origin icon is not updated
                // either.
                if (mOnEffectChangeListener != null) {
                    mMusicWeightInfo.isAudioMixBar = true;
                    mMusicWeightInfo.type = UIEditorPage.AUDIO_MIX;
                    // The bar is inverted. With a max of 100, progress 30 gives weight 70, and
                    // progress 0 gives weight 100, which switches to the no-origin icon.
                    mMusicWeightInfo.musicWeight = seekBar.getMax() - i;
                    mOnEffectChangeListener.onEffectChange(mMusicWeightInfo);
                    if(mMusicWeightInfo.musicWeight == 100){
                        mOriginImg.setBackground(getResources().getDrawable(R.drawable.edit_detail_origin_no_pic));
                    }else{
                        mOriginImg.setBackground(getResources().getDrawable(R.drawable.edit_detail_origin_pic));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mListView.setLayoutManager(layoutManager);
        mAudioAdapter = new AudioMixAdapter(getContext());
        mAudioAdapter.setOnItemClickListener(this);
        mListView.addItemDecoration(new SpaceItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.list_item_space)));
        mListView.setAdapter(mAudioAdapter);

    }

    /**
     * Replaces the list wholesale. It then applies any selection that setCurrentEntity deferred
     * while the list was empty, and clears the flag so the deferred selection runs only once.
     */
    public void setAudioMaterial(ArrayList<MusicsMaterialEntity> list){
        dataList = list;
        mAudioAdapter.setDataList(dataList);
        if(needReload){
            setCurrentEntity(reloadEntity);
            needReload = false;
        }
    }

    /**
     * Overwrites the entry at index 1 with the chosen track's id, md5, name and icon, then sends a
     * local-music effect for it. Needs at least two entries; with fewer, nothing happens.
     */
    public void upDataMusic(String img, String id,String md5,String name){
        if(dataList.size()<2){
            //防止出错
        }else{
            MusicsMaterialEntity entity = dataList.get(1);
            entity.setId(id);
            entity.setMd5(md5);
            entity.setName(name);
            entity.setIcon(img);
            mAudioAdapter.resetEffect();
            mAudioAdapter.notifyDataSetChanged();
            // The path and the numeric material id come from the database record for this id.
            // Integer.parseInt throws if that stored id is not a decimal integer.
            MusicsMaterial musicsMaterial = FSDB.instance().getMusicsMaterialAPI()
                    .getMusicsMaterial(id);
            EffectInfo mMusicInfo = new EffectInfo();
            // If the bar was elsewhere, this fires onProgressChanged, so a mix-bar effect with
            // weight max minus 50 is sent before the music effect below.
            mMusicSeekBar.setProgress(50);
            mMusicInfo.musicWeight = 80;
            mMusicInfo.type = UIEditorPage.AUDIO_MIX;
            mMusicInfo.setPath(musicsMaterial.getPath());
            mMusicInfo.isLocalMusic = true;
            // The effect id is the name's hash code, or 0 when the material has no name.
            mMusicInfo.id = musicsMaterial.getName() == null ? 0 : musicsMaterial.getName().hashCode();
            mMusicInfo.materialId = Integer.parseInt(musicsMaterial.getId());
            mOnEffectChangeListener.onEffectChange(mMusicInfo);
        }
    }


    /**
     * Holds the entity requested by setCurrentEntity before any data arrived; only the latest
     * request is kept.
     */
    private MusicsMaterialEntity reloadEntity;
    private boolean needReload = false;

    /**
     * Selects the entity and scrolls to it. The lookup uses indexOf, so a match follows
     * MusicsMaterialEntity.equals, and an entity that is not in the list is ignored.
     */
    public void setCurrentEntity(MusicsMaterialEntity entity){
        if(dataList.size()==0){
            this.reloadEntity = entity;
            needReload = true;
        }else{
            int position = dataList.indexOf(entity);
            if(position==-1)
                return;
            mAudioAdapter.setReloadSelect(position);
            mListView.smoothScrollToPosition(position);
        }
    }

    /**
     * Every click first resets the bar to 50 and the weight to 80, then acts by position. Position
     * 0 restores the original sound at a full bar, position 1 opens the add-music flow without
     * applying an effect, and any other position applies that music. The effect is skipped when no
     * listener is set or the view has no parent. The EditorService is still told, and the click is
     * always reported as handled.
     */
    @Override
    public boolean onItemClick(EffectInfo info, int position) {
        mMusicSeekBar.setProgress(50);
        info.musicWeight = 80;
        if (mOnEffectChangeListener != null && getParent() != null) {
            switch (position) {
                case 0: // 原声音效果
                    // With a max of 100 this gives weight 0 through onProgressChanged, which runs
                    // after the reset to 50 has already fired once.
                    mMusicSeekBar.setProgress(100);
                    mOnEffectChangeListener.onEffectChange(info);
                    if (mAudioAdapter != null) {
                        mAudioAdapter.onEffectActive();
                    }
                    break;
                case 1: // 添加音效
                    mOnEffectChangeListener.onEffectJump();
                    break;
                default: // 其他音效
                    mOnEffectChangeListener.onEffectChange(info);
                    if (mAudioAdapter != null) {
                        mAudioAdapter.onEffectActive();
                    }
                    break;
            }
        }

        if (mEditorService != null) {
            // Reached on every click, including position 1 and clicks while the view has no
            // parent.
            mEditorService.addTabEffect(UIEditorPage.AUDIO_MIX, info.id);
        }
        return true;
    }


    public void setEditorService(EditorService editorService) {
        mEditorService = editorService;
    }

    public void setOnEffectChangeListener(OnEffectChangeListener listener) {
        mOnEffectChangeListener = listener;
    }
}
