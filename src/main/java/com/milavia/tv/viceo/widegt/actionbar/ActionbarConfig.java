package com.milavia.tv.viceo.widegt.actionbar;

import android.view.View;

/**
 * What a NormalActionbar shows: the left and right icons, the title and the right text with their
 * colours and sizes, and the click listeners. Built with ActionbarConfig.Build; a value left unset
 * (0 or null) leaves its part hidden or at the layout's default.
 */
public class ActionbarConfig {

    int leftImageId;
    int rightImageId;
    int titleId;
    String title;
    int rightTextId;
    int titleTextColorId;
    int rightTextColorId;
    float titleTextSize;
    float rightTextSize;
    View.OnClickListener onLeftClickListener;
    View.OnClickListener onRightClickListener;

    private ActionbarConfig() {
    }

    public static class Build {
        private final ActionbarConfig config = new ActionbarConfig();

        public Build setLeftImageId(int id) {
            config.leftImageId = id;
            return this;
        }

        public Build setRightImageId(int id) {
            config.rightImageId = id;
            return this;
        }

        public Build setTitleId(int id) {
            config.titleId = id;
            return this;
        }

        public Build setTitle(String title) {
            config.title = title;
            return this;
        }

        public Build setRightTextId(int id) {
            config.rightTextId = id;
            return this;
        }

        public Build setTitleTextColorId(int id) {
            config.titleTextColorId = id;
            return this;
        }

        public Build setRightTextColorId(int id) {
            config.rightTextColorId = id;
            return this;
        }

        /**
         * In sp.
         */
        public Build setTitleTextSize(float size) {
            config.titleTextSize = size;
            return this;
        }

        /**
         * In sp.
         */
        public Build setRightTextSize(float size) {
            config.rightTextSize = size;
            return this;
        }

        public Build setOnLeftClickListener(View.OnClickListener listener) {
            config.onLeftClickListener = listener;
            return this;
        }

        /**
         * Serves both the right icon and the right text.
         */
        public Build setOnRightClickListener(View.OnClickListener listener) {
            config.onRightClickListener = listener;
            return this;
        }

        public ActionbarConfig build() {
            return config;
        }
    }
}
