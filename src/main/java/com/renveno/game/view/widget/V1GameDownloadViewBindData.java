/*
 * Binds game download rows to Aria download tasks and keeps each row's button and status views in
 * step with the task's state. One shared instance holds a map from APK URL to the row's
 * DownloadView; GameDownloadViewBindData fills that map, registers the instance with Aria and sets
 * the row's first look through setUrl. Aria callbacks, delivered through the listener proxy, find
 * the row by the task's download URL and post view changes to the main thread. Clicks go through
 * start(), which reads the shared response and mTaskId fields, so the click handler sets both
 * before calling it.
 */
package com.renveno.game.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.CommonUtil;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KRxBus;
import com.comm.lib.utils.ThreadUtil;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.bean.rxbus.GameDownloadDeleteEvent;
import com.renveno.game.bean.rxbus.GameDownloadDeleteEvent2;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.comm.OthersModelImpl;
import com.renveno.game.event.GameDownloadListener;
import com.renveno.game.utils.ApkUtils;
import com.renveno.game.utils.MD5Utils;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绑定设置相关数据
 */
public class V1GameDownloadViewBindData {
    /**
     * Lazily created on the first getInstance call and then reused for every later call.
     */
    private static V1GameDownloadViewBindData gameDownloadViewBindData;
    private String TAG = "GameDownloadViewBindData";
    /**
     * One entry per APK URL; binding a second row with the same URL replaces the earlier entry, so
     * callbacks then update only the newest row.
     */
    public Map<String, DownloadView> listView = new HashMap<>();
    /**
     * Shared task id used by start, stop, resume and cancel; -1 means no task yet, and start then
     * creates one. Each DownloadView also keeps its own id, which is copied here on click.
     */
    public long mTaskId = -1;
    /**
     * Base directory for downloaded files; the file name appended to it is the MD5 of the APK URL
     * plus ".apk".
     */
    public String DOWNLOAD_PATH;
    private Context mContext;
    private GameBaseInfoResponse response;

    public static V1GameDownloadViewBindData getInstance() {
        if (gameDownloadViewBindData == null) {
            gameDownloadViewBindData = new V1GameDownloadViewBindData();
        }
        return gameDownloadViewBindData;
    }

    // 清理下载数据
    public void Clear(){
        // Dropping the map first makes any callback that still arrives return early at its null
        // check.
        listView.clear();
        Aria.download(this).unRegister();
    }

    /**
     * 将下载相关的数据绑定到下载view
     */
    public void GameDownloadViewBindData(Context context, View view, GameBaseInfoResponse model, int position) {
        listView.put(model.getApkUrl(), new DownloadView(context, view, position));
        // Starts the row with no task, so setUrl below decides the id from Aria's saved task list.
        listView.get(model.getApkUrl()).mTaskId = -1;

        // Shared fields track the most recently bound row until a click resets response; setUrl
        // needs mContext set before it runs.
        this.response = model;
        this.mContext = context;
        DOWNLOAD_PATH = ApkUtils.createFilePath(context);
        File dir = new File(DOWNLOAD_PATH);
        if (!dir.exists() || !dir.isDirectory()) dir.mkdirs();

        //注册Aria
        Aria.download(this).register();

        if (listView.get(model.getApkUrl()) == null) return;

        // The entry was just put above, so the lookups below find this row's DownloadView.
        listView.get(model.getApkUrl()).gdNameTv.setText(model.getName());
        DGlideManager.loadImage(model.getIcon(), listView.get(model.getApkUrl()).iconImg);
        setUrl(model);
        // Copies this row's model and task id into the shared fields before start(), which reads
        // only those fields.
        listView.get(model.getApkUrl()).button.setOnClickListener(v -> {
            response = model;
            mTaskId = listView.get(model.getApkUrl()).mTaskId;
            start();
        });
        view.setOnLongClickListener(v -> {
            new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage("确认删除本条下载记录吗？")
                    .setNegativeButton("取消", (dialog, which) -> {
                    })
                    .setPositiveButton("删除", (dialog, which) -> {
                        // Deletion is refused while any download is running, not only this row's.
                        List<DownloadEntity> downloadList = Aria.download(this).getDRunningTask();
                        if (downloadList != null && downloadList.size() > 0) {
                            BaseProvider.provideToast().show(mContext, "请等待下载中的任务完成以后再删除");
                        } else {
                            // Uses the row's own task id; if the row never had a task this is -1.
                            Aria.download(this).load(listView.get(model.getApkUrl()).mTaskId).stop();
                            Aria.download(this).load(listView.get(model.getApkUrl()).mTaskId).cancel(true);
                            Aria.download(this).load(listView.get(model.getApkUrl()).mTaskId).removeRecord();
                            // Removing the entry before the events are posted stops later
                            // callbacks for this URL from touching the deleted row.
                            listView.remove(model.getApkUrl());
                            KRxBus.post(new GameDownloadDeleteEvent(model));
                            KRxBus.post(new GameDownloadDeleteEvent2(model));
                            //删除下载记录
                            OthersModelImpl.getInstance().getDeleteDownload(model.getId(), new GameDownloadListener() {
                                @Override
                                public void success() {

                                }

                                @Override
                                public void start() {

                                }

                                @Override
                                public void error(String errorMsg) {

                                }
                            });
                        }
                    }).create().show();
            return true;
        });
    }

    /**
     * 秒转时分秒
     */
    public static String getDate(Integer seconds) {
        // Splits seconds into hours, minutes (held in d) and seconds; e.g. 3725 gives h = 1, d =
        // 125 / 60 = 2, s = 125 % 60 = 5, so "剩1小时2分5秒".
        int h = 0;
        int d = 0;
        int s = 0;
        int temp = seconds;
        h = seconds / 3600;
        d = temp % 3600 / 60;
        s = temp % 3600 % 60;
        StringBuffer sb = new StringBuffer();
        sb.append("剩");
        // Zero hours or minutes are left out, so 45 gives "剩45秒"; the seconds part is always
        // added.
        if (h != 0) {
            sb.append(h + "小时");
        }
        if (d != 0) {
            sb.append(d + "分");
        }
        sb.append(s + "秒");
        String str = sb.toString();
        return str;
    }

    public void cancel() {
        // Acts on the shared mTaskId, so it cancels the task of the last clicked or last set-up
        // row.
        Aria.download(this).load(mTaskId).cancel(true);
    }

    public void onWait(DownloadTask task) {
        // Each callback below starts with this check, so tasks whose URL has no bound row are
        // ignored.
        if (listView.get(task.getDownloadUrl()) == null) return;

        Log.d(TAG, "wait ==> " + task.getDownloadEntity().getFileName());
        // The toast is shown before and outside the main-thread post below.
        BaseProvider.provideToast().show(mContext, "队列已满，请等待其他下载任务完成");
        // View changes are posted to the main thread handler, so they run there whatever thread
        // delivered the callback.
        ThreadUtil.getMainThreadHandler().post(() -> {
            listView.get(task.getDownloadUrl()).button.setText("等待下载");
            listView.get(task.getDownloadUrl()).button.setBackgroundResource(0);
            listView.get(task.getDownloadUrl()).button.setTextColor(mContext.getResources().getColor(R.color.v1colorPrimary));
        });
    }

    public void onPre(final DownloadTask task) {
        if (listView.get(task.getDownloadUrl()) == null) return;
        Log.d(TAG, "onPre");
        ThreadUtil.getMainThreadHandler().post(() -> {
            listView.get(task.getDownloadUrl()).button.setText("等待中");
            listView.get(task.getDownloadUrl()).button.setBackgroundResource(0);
            listView.get(task.getDownloadUrl()).button.setTextColor(mContext.getResources().getColor(R.color.v1colorPrimary));
        });
    }

    public void taskStart(DownloadTask task) {
        if (listView.get(task.getDownloadUrl()) == null) return;

        Log.d(TAG, "onStart");
        ThreadUtil.getMainThreadHandler().post(() -> {
            listView.get(task.getDownloadUrl()).button.setText("开始下载");
            listView.get(task.getDownloadUrl()).button.setBackgroundResource(0);
            // Switches the row to progress mode: status hidden, speed, time and net labels shown.
            listView.get(task.getDownloadUrl()).statusTv.setVisibility(View.GONE);
            listView.get(task.getDownloadUrl()).netSpeedTv.setVisibility(View.VISIBLE);
            listView.get(task.getDownloadUrl()).timeTv.setVisibility(View.VISIBLE);
            listView.get(task.getDownloadUrl()).netTv.setVisibility(View.VISIBLE);
            listView.get(task.getDownloadUrl()).button.setTextColor(mContext.getResources().getColor(R.color.v1colorPrimary));
        });
    }

    public void running(DownloadTask task) {
        if (listView.get(task.getDownloadUrl()) == null) return;

        Log.d(TAG, "running");
        ThreadUtil.getMainThreadHandler().post(() -> {
            // Button shows the percentage, e.g. 42 gives "42%"; time left is formatted by getDate.
            listView.get(task.getDownloadUrl()).button.setText(task.getPercent() + "%");
            listView.get(task.getDownloadUrl()).netSpeedTv.setText(task.getConvertSpeed());
            listView.get(task.getDownloadUrl()).timeTv.setText(getDate(task.getTimeLeft()));
            listView.get(task.getDownloadUrl()).button.setBackgroundResource(0);
            listView.get(task.getDownloadUrl()).button.setTextColor(mContext.getResources().getColor(R.color.v1colorPrimary));
            listView.get(task.getDownloadUrl()).statusTv.setVisibility(View.GONE);
            listView.get(task.getDownloadUrl()).netSpeedTv.setVisibility(View.VISIBLE);
            listView.get(task.getDownloadUrl()).timeTv.setVisibility(View.VISIBLE);
            listView.get(task.getDownloadUrl()).netTv.setVisibility(View.VISIBLE);
        });
    }

    public void taskStop(DownloadTask task) {
        if (listView.get(task.getDownloadUrl()) == null) return;
        Log.d(TAG, "stop");
        ThreadUtil.getMainThreadHandler().post(() -> {
            // Paused look: white text on the drawable background, status "已暂停" and progress labels
            // hidden, the opposite of running().
            listView.get(task.getDownloadUrl()).button.setText("继续");
            listView.get(task.getDownloadUrl()).button.setTextColor(Color.parseColor("#ffffff"));
            listView.get(task.getDownloadUrl()).statusTv.setText("已暂停");
            listView.get(task.getDownloadUrl()).statusTv.setVisibility(View.VISIBLE);
            listView.get(task.getDownloadUrl()).netSpeedTv.setVisibility(View.GONE);
            listView.get(task.getDownloadUrl()).timeTv.setVisibility(View.GONE);
            listView.get(task.getDownloadUrl()).netTv.setVisibility(View.GONE);
            listView.get(task.getDownloadUrl()).button.setBackgroundResource(R.drawable.v1u_logout_btn_shape);
        });
    }

    /**
     * Only logs; the row keeps whatever look it had.
     */
    public void taskCancel(DownloadTask task) {
        if (listView.get(task.getDownloadUrl()) == null) return;
        Log.d(TAG, "cancel");
    }

    /**
     * Sets a row's first look from installed state and from Aria's saved task for this URL; also
     * sets the shared and per-row task ids when a saved task matches.
     */
    public void setUrl(GameBaseInfoResponse model) {
        if (listView.get(model.getApkUrl()) == null) return;

        // An installed package wins over any download state and shows the open button.
        if (ApkUtils.isPlatformInstalled(mContext, model.getPackName())) {
            listView.get(model.getApkUrl()).button.setText("打开");
            listView.get(model.getApkUrl()).button.setTextColor(Color.parseColor("#ffffff"));
            listView.get(model.getApkUrl()).button.setBackgroundResource(R.drawable.v1u_logout_btn_shape);
            listView.get(model.getApkUrl()).statusTv.setText("安装完成");
            listView.get(model.getApkUrl()).statusTv.setVisibility(View.VISIBLE);
            listView.get(model.getApkUrl()).netSpeedTv.setVisibility(View.GONE);
            listView.get(model.getApkUrl()).timeTv.setVisibility(View.GONE);
            listView.get(model.getApkUrl()).netTv.setVisibility(View.GONE);
        } else {
            // With no URL there is nothing to match, and the row keeps its layout defaults.
            if (TextUtils.isEmpty(model.getApkUrl())) return;

            boolean isExist = false;
            List<DownloadEntity> list = Aria.download(this).getTaskList();

            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // A saved task matches when its key equals the APK URL; the first match is
                    // used.
                    if (list.get(i).getKey().equals(model.getApkUrl())) {
                        isExist = true;
                        mTaskId = list.get(i).getId();
                        listView.get(model.getApkUrl()).mTaskId = mTaskId;
                        break;
                    }
                }
            }
            if (isExist) {
                // The entity is fetched again for each state test, so each branch reads the
                // current state.
                if (1 == Aria.download(this).getDownloadEntity(mTaskId).getState()) { //表示已经下载完成
                    if (new File(Aria.download(this).getDownloadEntity(mTaskId).getFilePath()).exists()) {
                        listView.get(model.getApkUrl()).button.setText("安装");
                        listView.get(model.getApkUrl()).statusTv.setVisibility(View.VISIBLE);
                        listView.get(model.getApkUrl()).netSpeedTv.setVisibility(View.GONE);
                        listView.get(model.getApkUrl()).timeTv.setVisibility(View.GONE);
                        listView.get(model.getApkUrl()).netTv.setVisibility(View.GONE);
                        listView.get(model.getApkUrl()).statusTv.setText("下载完成");
                    } else {
                        listView.get(model.getApkUrl()).statusTv.setVisibility(View.VISIBLE);
                        listView.get(model.getApkUrl()).netSpeedTv.setVisibility(View.GONE);
                        listView.get(model.getApkUrl()).timeTv.setVisibility(View.GONE);
                        listView.get(model.getApkUrl()).netTv.setVisibility(View.GONE);
                        listView.get(model.getApkUrl()).statusTv.setText("重新下载");
                        Aria.download(this).load(mTaskId).cancel(true);
                        mTaskId = -1;
                        listView.get(model.getApkUrl()).mTaskId = -1;
                        listView.get(model.getApkUrl()).button.setText("下载");
                    }
                } else if (2 == Aria.download(this).getDownloadEntity(mTaskId).getState()) { //表示已经暂停下载
                    listView.get(model.getApkUrl()).button.setText("继续");
                } else if (3 == Aria.download(this).getDownloadEntity(mTaskId).getState()) {  //表示已经下载等待
                    listView.get(model.getApkUrl()).button.setText("等待中");
                } else {
                    // States other than 0, 1, 2 and 3 create a fresh task for the same URL and
                    // file path and return without changing the button text.
                    if (Aria.download(this).getDownloadEntity(mTaskId).getState() != 0) {
                        mTaskId = Aria.download(this).load(model.getApkUrl())
                                .setFilePath(DOWNLOAD_PATH + MD5Utils.toMD5(model.getApkUrl()) + ".apk")
                                .create();
                        listView.get(model.getApkUrl()).mTaskId = mTaskId;
                        return;
                    }
                    listView.get(model.getApkUrl()).button.setText("下载");
                }
            } else {
                // No saved task for this URL; the ids stay -1, so a click will create one.
                listView.get(model.getApkUrl()).statusTv.setText("点击重新下载");
                listView.get(model.getApkUrl()).statusTv.setVisibility(View.VISIBLE);
                listView.get(model.getApkUrl()).netSpeedTv.setVisibility(View.GONE);
                listView.get(model.getApkUrl()).timeTv.setVisibility(View.GONE);
                listView.get(model.getApkUrl()).netTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Restores the download button and cancels the failed task by its entity id.
     */
    public void taskFail(DownloadTask task) {
        if (listView.get(task.getDownloadUrl()) == null) return;
        Log.d(TAG, "fail");
        ThreadUtil.getMainThreadHandler().post(() -> {
            listView.get(task.getDownloadUrl()).button.setText("下载");
            listView.get(task.getDownloadUrl()).button.setBackgroundResource(R.drawable.v1u_logout_btn_shape);
            listView.get(task.getDownloadUrl()).button.setTextColor(Color.parseColor("#ffffff"));
            // Uses the outer instance explicitly because this runs inside the posted lambda.
            Aria.download(V1GameDownloadViewBindData.this).load(task.getDownloadEntity().getId()).cancel(true);
        });
    }

    /**
     * Sets the button to "下载中" and the primary text colour; the progress labels are left as they
     * are.
     */
    public void taskResume(DownloadTask task) {
        if (listView.get(task.getDownloadUrl()) == null) return;

        Log.d(TAG, "resume");
        ThreadUtil.getMainThreadHandler().post(() -> {
            listView.get(task.getDownloadUrl()).button.setText("下载中");
            listView.get(task.getDownloadUrl()).button.setTextColor(mContext.getResources().getColor(R.color.v1colorPrimary));
            listView.get(task.getDownloadUrl()).button.setBackgroundResource(0);
        });
    }

    public void resume() {
        // Like cancel and stop, this uses the shared mTaskId rather than a row's own id.
        Aria.download(this).load(mTaskId).resume();
    }


    public void start() {
        // Relies on response and mContext already set by binding or by the click handler.
        if (ApkUtils.isPlatformInstalled(mContext, response.getPackName())) {             //已经安装应用则打开应用
            ApkUtils.launchOrInstallApp(mContext, response.getPackName());
        } else {
            if (TextUtils.isEmpty(response.getApkUrl())) {
                BaseProvider.provideToast().show(mContext, "没有获取到文件地址");
                return;
            }
            if (mTaskId != -1) {
                // With an existing task, state 2 or 0 resumes, 1 installs the downloaded file, and
                // 4, 5 or 6 stop it, so one button toggles between running and paused.
                if (2 == Aria.download(this).getDownloadEntity(mTaskId).getState() || Aria.download(this).getDownloadEntity(mTaskId).getState() == 0) {
                    resume();
                } else if (1 == Aria.download(this).getDownloadEntity(mTaskId).getState()) {
                    String url = Aria.download(this).getDownloadEntity(mTaskId).getFilePath();
                    // The ApkUtils.installApk flag is set before the install call.
                    ApkUtils.installApk = true;
                    ApkUtils.installApk(new File(url));
                } else if (4 == Aria.download(this).getDownloadEntity(mTaskId).getState()
                        || 5 == Aria.download(this).getDownloadEntity(mTaskId).getState()
                        || 6 == Aria.download(this).getDownloadEntity(mTaskId).getState()) {
                    stop();
                }
            } else {
                // No task yet: creates one that saves to DOWNLOAD_PATH plus the URL's MD5 plus
                // ".apk", the same path setUrl uses.
                mTaskId = Aria.download(this).load(response.getApkUrl())
                        .setFilePath(DOWNLOAD_PATH + MD5Utils.toMD5(response.getApkUrl()) + ".apk")
                        .create();
                // Copies the new id into the row so the next click, which reads the row's id,
                // finds this task.
                listView.get(response.getApkUrl()).mTaskId = mTaskId;
                // Stores the game model as JSON in the task's extend field.
                Aria.download(this).load(mTaskId).setExtendField(new Gson().toJson(response)).save();
                // Reports the game id and new task id to the server.
                OthersModelImpl.getInstance().getAddDownload(response.getId(), mTaskId);
            }
        }
    }

    public void stop() {
        // Stops the task named by the shared mTaskId.
        Aria.download(this).load(mTaskId).stop();
    }

    public void taskComplete(final DownloadTask task) {
        if (listView.get(task.getDownloadUrl()) == null) return;

        // Completed look: install button on the green background, status "下载完成" and progress
        // labels hidden.
        ThreadUtil.getMainThreadHandler().post(() -> {
            listView.get(task.getDownloadUrl()).button.setText("安装");
            listView.get(task.getDownloadUrl()).button.setTextColor(Color.parseColor("#ffffff"));
            listView.get(task.getDownloadUrl()).button.setBackgroundResource(R.drawable.v1btn_comm_green);
            listView.get(task.getDownloadUrl()).statusTv.setText("下载完成");
            listView.get(task.getDownloadUrl()).statusTv.setVisibility(View.VISIBLE);
            listView.get(task.getDownloadUrl()).netSpeedTv.setVisibility(View.GONE);
            listView.get(task.getDownloadUrl()).timeTv.setVisibility(View.GONE);
            listView.get(task.getDownloadUrl()).netTv.setVisibility(View.GONE);
            if (mTaskId != -1) {
                String path = task.getFilePath();
                if (!TextUtils.isEmpty(path)) {
                    new File(path).exists();
                }
            }
        });
        // These logs run on the callback's thread, outside the posted runnable, and hash the whole
        // downloaded file.
        Log.d(TAG, "path ==> " + task.getDownloadEntity().getFilePath());
        Log.d(TAG, "md5Code ==> " + CommonUtil.getFileMD5(new File(task.getFilePath())));
    }
}
