package com.milavia.tv.viceo.inter;

/**
 * The editor's pages. The first six follow the order of the editor's tabs (filter, overlay, special,
 * music, caption, cut), so a tab index is a page's ordinal; MV, paint and font have no tab.
 */
public enum UIEditorPage {
    FILTER_EFFECT,
    OVERLAY,
    SPECIAL,
    AUDIO_MIX,
    CAPTION,
    CUT,
    MV,
    PAINT,
    FONT;

    /**
     * The page of this index; an index out of range gives FILTER_EFFECT.
     */
    public static UIEditorPage get(int index) {
        UIEditorPage[] pages = values();
        return index >= 0 && index < pages.length ? pages[index] : FILTER_EFFECT;
    }
}
