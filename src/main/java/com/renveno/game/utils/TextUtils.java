/*
 * Copies a string to the system clipboard as plain text under a fixed label, replacing any current
 * primary clip.
 */
package com.renveno.game.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class TextUtils {
    public static void CopyClip(Context mContent, String keycode) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) mContent.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", keycode);
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }
}
