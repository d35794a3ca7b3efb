package com.milavia.tv.viceo.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.milavia.tv.fscommon.config.FSPreference;

/**
 * Puts the app's own texts (invite codes, signatures, share commands) on the clipboard.
 */
public class ClipBoardUtils {

    /**
     * Copies the text, remembered as the app's own copy so the clipboard popup of BaseActivity
     * does not offer it back on the next resume.
     */
    public static void copyText(Context context, String text) {
        copyText(context, text, true);
    }

    /**
     * Copies the text. remember=false leaves the clipboard popup free to react to it on the next
     * resume (the share command is meant to be pasted by others).
     */
    public static void copyText(Context context, String text, boolean remember) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return;
        }
        cm.setPrimaryClip(ClipData.newPlainText("", text));
        if (remember) {
            FSPreference.instance().putString(FSPreference.PrefID.PREF_COPY_LINK, text);
        }
    }
}
