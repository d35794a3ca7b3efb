package com.milavia.tv.viceo.effects;

import android.util.SparseArray;

import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.milavia.tv.viceo.impl.PasteUISimpleImpl;
import com.milavia.tv.viceo.inter.UIEditorPage;

import java.util.ArrayList;
import java.util.List;

/**
 * The effects of the video being edited, kept for the draft: the pasters and subtitles, the
 * animation filters, and one effect a page (colour filter, music) keyed by the page's ordinal.
 */
public class EditEffectManager {
    private static EditEffectManager sInstance;

    private final List<PasteUISimpleImpl> mPastes = new ArrayList<>();
    private final List<EffectFilter> mEffectFilters = new ArrayList<>();
    private final SparseArray<EffectInfo> mSparseEffect = new SparseArray<>();

    public static synchronized EditEffectManager getInstance() {
        if (sInstance == null) {
            sInstance = new EditEffectManager();
        }
        return sInstance;
    }

    /**
     * The last effect chosen on a page replaces the one before.
     */
    public void saveSingleEffect(UIEditorPage type, EffectInfo effectInfo) {
        effectInfo.type = type;
        mSparseEffect.put(type.ordinal(), effectInfo);
    }

    /**
     * A paster is kept once, however often its edit is completed.
     */
    public void saveEffect(PasteUISimpleImpl paste) {
        if (!mPastes.contains(paste)) {
            mPastes.add(paste);
        }
    }

    public void removeEffect(PasteUISimpleImpl paste) {
        mPastes.remove(paste);
    }

    public void addEffectFilter(EffectFilter filter) {
        mEffectFilters.add(filter);
    }

    public void removeEffectFilter(EffectFilter filter) {
        mEffectFilters.remove(filter);
    }

    public List<PasteUISimpleImpl> getEffectInfo() {
        return mPastes;
    }

    public List<EffectFilter> getEffectFilter() {
        return mEffectFilters;
    }

    public SparseArray<EffectInfo> getSparseEffect() {
        return mSparseEffect;
    }

    public void release() {
        mPastes.clear();
        mEffectFilters.clear();
        mSparseEffect.clear();
    }
}
