/*
 * Handles the package-added broadcast by looking for a download task whose stored JSON names the
 * newly installed package. It first re-opens the ApkUtils.installApk gate. It then walks the Aria
 * download task list and parses each task's extend field into GameBaseInfoResponse with Gson. On
 * the first match it reports the install through OthersModelImpl and posts a GameDownloadEvent on
 * KRxBus.
 */
package com.renveno.game.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.comm.lib.comm.KRxBus;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.bean.rxbus.GameDownloadEvent;
import com.renveno.game.comm.OthersModelImpl;
import com.renveno.game.utils.ApkUtils;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;

import java.util.List;

public class InstallAppBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if ((intent != null) && (TextUtils.equals(Intent.ACTION_PACKAGE_ADDED, intent.getAction())) && (intent.getData() != null)) {
                // This is set before any matching, so even an install unrelated to the download
                // list re-opens the gate that ApkUtils.installApk closes on each run.
                ApkUtils.installApk = true;
                // For a package: data Uri, the scheme-specific part is the bare package name.
                String newPckageName = intent.getData().getSchemeSpecificPart();
                Logger.d("应用安装=" + "包名=" + newPckageName);
                List<DownloadEntity> baseTaskEntities = Aria.download(this).getTaskList();
                if (baseTaskEntities != null && baseTaskEntities.size() > 0) {
                    for (int i = 0; i < baseTaskEntities.size(); i++) {
                        // Each task is loaded again by id to read its extend field; tasks with an
                        // empty field are skipped without parsing.
                        String ext = Aria.download(this).load(baseTaskEntities.get(i).getId()).getExtendField();
                        if (!TextUtils.isEmpty(ext)) {
                            GameBaseInfoResponse baseInfo = new Gson().fromJson(ext, GameBaseInfoResponse.class);
                            if (baseInfo != null) {
                                if (TextUtils.equals(baseInfo.getPackName(), newPckageName)) {
                                    OthersModelImpl.getInstance().getInstall(baseInfo.getId(), baseInfo.getPackName());
                                    KRxBus.post(new GameDownloadEvent(baseInfo));
                                    // Returning here stops at the first matching task, so a second
                                    // task with the same package name is neither reported nor
                                    // posted.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

}
