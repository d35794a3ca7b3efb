package com.milavia.tv.viceo.filter;

import com.milavia.tv.viceo.effects.EffectInfo;

/**
 * The message of a colour filter picked in the editor: the filter and its place in the list.
 */
public class SelectColorFilter {
    private final EffectInfo mEffectInfo;
    private final int mIndex;

    private SelectColorFilter(Builder builder) {
        mEffectInfo = builder.mEffectInfo;
        mIndex = builder.mIndex;
    }

    public EffectInfo getEffectInfo() {
        return mEffectInfo;
    }

    public static class Builder {
        private EffectInfo mEffectInfo;
        private int mIndex;

        public Builder effectInfo(EffectInfo effectInfo) {
            mEffectInfo = effectInfo;
            return this;
        }

        public Builder index(int index) {
            mIndex = index;
            return this;
        }

        public SelectColorFilter build() {
            return new SelectColorFilter(this);
        }
    }
}
