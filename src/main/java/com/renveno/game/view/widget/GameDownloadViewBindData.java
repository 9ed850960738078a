/*
 * Binds download rows to Aria download tasks and keeps each row's button and status views in step
 * with the task state. The GameDownloadViewBindData method binds a row: it stores a DownloadView
 * under the game's APK URL in listView, registers this object with Aria and calls setUrl to
 * restore the label from any stored task. Aria callbacks, forwarded by the proxy class, look up
 * the row by the task's download URL and post view changes to the main thread handler. Clicks copy
 * the row's response and task id into the shared fields that start, stop, resume and cancel read.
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

public class GameDownloadViewBindData {

    /**
     * Single shared instance handed out by getInstance, created on its first call.
     */
    private static GameDownloadViewBindData gameDownloadViewBindData=null;
    private Context mContext;
    /**
     * Game info of the last bound or clicked row; start() reads the package name, URL and id from
     * it.
     */
    private  GameBaseInfoResponse response;
    private String TAG = "GameDownloadViewBindData";
    /**
     * Download directory from ApkUtils. File names are appended to it directly, so it must end
     * with a separator for files to land inside it.
     */
    public  String DOWNLOAD_PATH;
    /**
     * Rows keyed by APK URL. Callbacks use the task's download URL as the key and ignore tasks
     * with no row, so removing an entry silences that row's updates.
     */
    public Map<String, DownloadView> listView = new HashMap<>();
    /**
     * Task id of the last bound or clicked row; -1 means no task, which makes start() create one.
     */
    public long mTaskId = -1;


    /**
     * 以时分秒显示剩余时间
     */
    public static String getDate(Integer time) {
        // Splits seconds into hours, minutes and seconds: 3725 gives 1, 2 and 5, so the result is
        // 剩1小时2分5秒. Zero hours or minutes are left out (3605 gives 剩1小时5秒), but seconds always
        // appear, so 0 gives 剩0秒.
        int a = time / 3600;
        int b = (time % 3600) / 60;
        int c = (time % 3600) % 60;
        StringBuffer s = new StringBuffer();
        s.append("剩");
        if (a != 0) {
            s.append(a + "小时");
        }
        if (b != 0) {
            s.append(b + "分");
        }
        s.append(c + "秒");
        return s.toString();
    }


    /**
     * Returns the same instance on every call after the first; the public constructor still allows
     * separate instances.
     */
    public static GameDownloadViewBindData getInstance() {
        if (gameDownloadViewBindData == null) gameDownloadViewBindData = new GameDownloadViewBindData();
        return gameDownloadViewBindData;
    }

    public GameDownloadViewBindData() {
    }

    /**
     * Empties all rows and unregisters from Aria, so no further task callbacks reach this object
     * until a row is bound again.
     */
    public void Clear(){
        listView.clear();
        Aria.download(this).unRegister();
    }

    /**
     * Binds one row. A new DownloadView replaces any earlier holder for the same APK URL and
     * starts with task id -1. The download directory is created if missing, and this object
     * registers with Aria before setUrl looks up a stored task. It also overwrites the shared
     * response and context, so the last bound row wins until a click resets them.
     */
    public void GameDownloadViewBindData(Context context, View view, GameBaseInfoResponse response, int position) {
        listView.put(response.getApkUrl(), new DownloadView(context, view, position));
        listView.get(response.getApkUrl()).mTaskId = -1;
        this.response= response;
        this.mContext= context;

        DOWNLOAD_PATH = ApkUtils.createFilePath(context);
        File file = new File(DOWNLOAD_PATH);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        // Registering connects this object to Aria's download events, which the proxy class
        // forwards to the callback methods below.
        Aria.download(GameDownloadViewBindData.this).register();
        if (listView.get(response.getApkUrl()) == null) return;
        listView.get(response.getApkUrl()).gdNameTv.setText(response.getName());
        DGlideManager.loadImage(response.getIcon(), listView.get(response.getApkUrl()).iconImg);

        // Sets mTaskId from any stored task for this URL and sets the button text from that task's
        // state.
        setUrl(response);


        // The shared fields hold only one row's data, so the click first copies this row's
        // response and task id into them, then start() acts.
        listView.get(response.getApkUrl()).button.setOnClickListener(view1 -> {
            this.response = response;
            mTaskId = listView.get(response.getApkUrl()).mTaskId;
            start();
        });


        // A long press offers to delete the row's download; returning true consumes the long
        // press.
        view.setOnLongClickListener(view1 -> {
            new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage("确认删除本条下载记录吗？")
                    .setNegativeButton("取消", (dialog, which) -> {

                    })
                    .setPositiveButton("删除", (dialog, which) -> {
                        // Deletion is refused while Aria reports any running task, not only this
                        // row's task.
                        List<DownloadEntity> dRunningTask = Aria.download(GameDownloadViewBindData.this).getDRunningTask();
                        if (dRunningTask != null && dRunningTask.size() > 0) {
                            BaseProvider.provideToast().show(mContext, "请等待下载中的任务完成以后再删除");
                        } else {
                            // Uses the row's own task id rather than mTaskId: it stops the task,
                            // cancels it with true, then removes its record.
                            Aria.download(GameDownloadViewBindData.this).load(listView.get(response.getApkUrl()).mTaskId).stop();
                            Aria.download(GameDownloadViewBindData.this).load(listView.get(response.getApkUrl()).mTaskId).cancel(true);
                            Aria.download(GameDownloadViewBindData.this).load(listView.get(response.getApkUrl()).mTaskId).removeRecord();
                            // Dropping the row from listView makes later callbacks for this URL
                            // return early.
                            listView.remove(response.getApkUrl());
                            // Posts two delete events carrying the game info, then calls
                            // getDeleteDownload with the game id; the listener ignores every
                            // outcome.
                            KRxBus.post(new GameDownloadDeleteEvent(response));
                            KRxBus.post(new GameDownloadDeleteEvent2(response));

                            OthersModelImpl.getInstance().getDeleteDownload(response.getId(), new GameDownloadListener() {
                                @Override
                                public void success() {

                                }

                                @Override
                                public void error(String result) {

                                }

                                @Override
                                public void start() {

                                }
                            });

                        }

                    })
                    .create()
                    .show();
            return true;
        });

    }

    /**
     * Cancels, with true, the task held in mTaskId, which belongs to the last bound or clicked
     * row.
     */
    public void cancel() {
        Aria.download(GameDownloadViewBindData.this).load(mTaskId).cancel(true);
    }

    /**
     * 预处理
     *
     * @param task
     */
    public void onPre(DownloadTask task) {
        // Each callback below looks up the row by the task's download URL and returns if no row is
        // bound; view changes are posted to the main thread handler.
        if (listView.get(task.getDownloadUrl()) == null) return;
        Log.d(TAG, "onPre");
        ThreadUtil.getMainThreadHandler().post(() -> {
            listView.get(task.getDownloadUrl()).button.setText("等待中");
            // Resource 0 clears the button background. The paused, complete and failed looks set a
            // drawable instead.
            listView.get(task.getDownloadUrl()).button.setBackgroundResource(0);
            listView.get(task.getDownloadUrl()).button.setTextColor(Color.parseColor("#FF8035"));
        });

    }

    /**
     * 任务开始
     *
     * @param task
     */
    public void taskStart(DownloadTask task) {
        if (listView.get(task.getDownloadUrl()) == null) return;
        Log.d(TAG, "onStart");
        ThreadUtil.getMainThreadHandler().post(() -> {
            listView.get(task.getDownloadUrl()).button.setText("开始下载");
            listView.get(task.getDownloadUrl()).button.setBackgroundResource(0);
            // While downloading, the status line is hidden and the speed, time and net views are
            // shown.
            listView.get(task.getDownloadUrl()).statusTv.setVisibility(View.GONE);
            listView.get(task.getDownloadUrl()).netSpeedTv.setVisibility(View.VISIBLE);
            listView.get(task.getDownloadUrl()).timeTv.setVisibility(View.VISIBLE);
            listView.get(task.getDownloadUrl()).netTv.setVisibility(View.VISIBLE);
            listView.get(task.getDownloadUrl()).button.setTextColor(Color.parseColor("#FF8035"));
        });
    }

    /**
     * 停止下载
     *
     * @param task
     */
    public void taskStop(DownloadTask task) {
        if (listView.get(task.getDownloadUrl()) == null) return;
        Log.d(TAG, "stop");
        ThreadUtil.getMainThreadHandler().post(() -> {
            // Paused look: white text on the orange drawable, status 已暂停, and the progress views
            // hidden.
            listView.get(task.getDownloadUrl()).button.setText("继续");
            listView.get(task.getDownloadUrl()).button.setTextColor(Color.parseColor("#ffffff"));
            listView.get(task.getDownloadUrl()).statusTv.setText("已暂停");
            listView.get(task.getDownloadUrl()).statusTv.setVisibility(View.VISIBLE);
            listView.get(task.getDownloadUrl()).netSpeedTv.setVisibility(View.GONE);
            listView.get(task.getDownloadUrl()).timeTv.setVisibility(View.GONE);
            listView.get(task.getDownloadUrl()).netTv.setVisibility(View.GONE);
            listView.get(task.getDownloadUrl()).button.setBackgroundResource(R.drawable.btn_comm_orange);
        });
    }

    /**
     * 排队等待
     *
     * @param task
     */
    public void onWait(DownloadTask task) {
        if (listView.get(task.getDownloadUrl()) == null) return;
        Log.d(TAG, "wait ==> " + task.getDownloadEntity().getFileName());
        // The toast is shown outside the posted block, once for each queued task.
        BaseProvider.provideToast().show(mContext, "队列已满，请等待其他下载任务完成");
        ThreadUtil.getMainThreadHandler().post(() -> {
            listView.get(task.getDownloadUrl()).button.setText("等待下载");
            listView.get(task.getDownloadUrl()).button.setBackgroundResource(0);
            listView.get(task.getDownloadUrl()).button.setTextColor(Color.parseColor("#FF8035"));
        });
    }

    /**
     * 运行中
     *
     * @param task
     */
    public void running(DownloadTask task) {

        if (listView.get(task.getDownloadUrl()) == null) return;
        Log.d(TAG, "running");
        ThreadUtil.getMainThreadHandler().post(() -> {
            // Checked again inside the posted block because the row may be removed between the
            // outer check and the run.
            if (listView.get(task.getDownloadUrl()) != null) {
                // The label shows the percent, for example 42%, next to the speed text and the
                // time left from getDate.
                listView.get(task.getDownloadUrl()).button.setText(task.getPercent() + "%");
                listView.get(task.getDownloadUrl()).netSpeedTv.setText(task.getConvertSpeed());
                listView.get(task.getDownloadUrl()).timeTv.setText(getDate(task.getTimeLeft()));
                listView.get(task.getDownloadUrl()).button.setBackgroundResource(0);
                listView.get(task.getDownloadUrl()).button.setTextColor(Color.parseColor("#FF8035"));
                listView.get(task.getDownloadUrl()).statusTv.setVisibility(View.GONE);
                listView.get(task.getDownloadUrl()).netSpeedTv.setVisibility(View.VISIBLE);
                listView.get(task.getDownloadUrl()).timeTv.setVisibility(View.VISIBLE);
                listView.get(task.getDownloadUrl()).netTv.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * 恢复下载
     *
     * @param task
     */
    public void taskResume(DownloadTask task) {
        if (listView.get(task.getDownloadUrl()) == null) return;
        Log.d(TAG, "resume");
        ThreadUtil.getMainThreadHandler().post(() -> {
            // Sets only the label and colours; running() fills in the speed and time views.
            listView.get(task.getDownloadUrl()).button.setText("下载中");
            listView.get(task.getDownloadUrl()).button.setTextColor(Color.parseColor("#FF8035"));
            listView.get(task.getDownloadUrl()).button.setBackgroundResource(0);
        });
    }

    /**
     * 任务下载完成
     *
     * @param task
     */
    public void taskComplete(DownloadTask task) {
        if (listView.get(task.getDownloadUrl()) == null) return;
        ThreadUtil.getMainThreadHandler().post(() -> {

            // Completed look: white 安装 on the green drawable, status 下载完成, and the progress views
            // hidden.
            listView.get(task.getDownloadUrl()).button.setText("安装");
            listView.get(task.getDownloadUrl()).button.setTextColor(Color.parseColor("#ffffff"));
            listView.get(task.getDownloadUrl()).button.setBackgroundResource(R.drawable.btn_comm_green);

            listView.get(task.getDownloadUrl()).statusTv.setText("下载完成");
            listView.get(task.getDownloadUrl()).statusTv.setVisibility(View.VISIBLE);
            listView.get(task.getDownloadUrl()).netSpeedTv.setVisibility(View.GONE);
            listView.get(task.getDownloadUrl()).timeTv.setVisibility(View.GONE);
            listView.get(task.getDownloadUrl()).netTv.setVisibility(View.GONE);
            if (mTaskId != -1) {
                final String filePath = task.getFilePath();
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    if (file.exists()) {
                    }
                }
            }
        });
        // Both logs run outside the posted block; the second reads the whole downloaded file to
        // compute its MD5.
        Log.d(TAG, "path ==> " + task.getDownloadEntity().getFilePath());
        Log.d(TAG, "md5Code ==> " + CommonUtil.getFileMD5(new File(task.getFilePath())));
    }

    /**
     * 任务失败
     *
     * @param task
     */
    public void taskFail(DownloadTask task) {
        // Returns early if listView is null or empty, or has no row for the task's URL.
        if (listView == null) return;
        if (listView.size() == 0) return;
        if (listView.get(task.getDownloadUrl()) == null) return;
        Log.d(TAG, "fail");
        ThreadUtil.getMainThreadHandler().post(() -> {
            if (listView.get(task.getDownloadUrl()).button == null) return;
            listView.get(task.getDownloadUrl()).button.setText("下载");
            listView.get(task.getDownloadUrl()).button.setBackgroundResource(R.drawable.btn_comm_orange);
            listView.get(task.getDownloadUrl()).button.setTextColor(Color.parseColor("#ffffff"));
            // Cancels the failed task with true, looked up by its entity id rather than by
            // mTaskId.
            Aria.download(GameDownloadViewBindData.this).load(task.getDownloadEntity().getId()).cancel(true);
        });
    }

    /**
     * 任务取消
     *
     * @param task
     */
    public void taskCancel(DownloadTask task) {
        // Only logs; the row's views are left as they were.
        if (listView.get(task.getDownloadUrl()) == null) return;
        Log.d(TAG, "cancel");


    }

    /**
     * 按当前任务状态打开、下载、继续、安装或暂停
     */
    public void start() {
        // Decides by state. An installed package goes to ApkUtils.launchOrInstallApp and an empty
        // APK URL shows a toast. With a known task id, the action follows the task's Aria state;
        // with no id, a new task is created.
        if (ApkUtils.isPlatformInstalled(mContext, response.getPackName())) {
            ApkUtils.launchOrInstallApp(mContext, response.getPackName());
            return;
        }
        if (TextUtils.isEmpty(response.getApkUrl())) {
            BaseProvider.provideToast().show(mContext, "没有获取到文件地址");
            return;
        }
        if (mTaskId != -1) {
            // States 2 and 0 resume the task, 1 installs the downloaded file, and 4, 5 and 6 stop
            // it. Any other state, such as 3, makes the click do nothing.
            if (2 == Aria.download(this).getDownloadEntity(mTaskId).getState() || Aria.download(this).getDownloadEntity(mTaskId).getState() == 0) {
                resume();
            } else if (1 == Aria.download(this).getDownloadEntity(mTaskId).getState()) {
                ApkUtils.installApk = true;
                ApkUtils.installApk(new File(Aria.download(this).getDownloadEntity(mTaskId).getFilePath()));
            } else if (4 == Aria.download(this).getDownloadEntity(mTaskId).getState() || 5 == Aria.download(this).getDownloadEntity(mTaskId).getState() || 6 == Aria.download(this).getDownloadEntity(mTaskId).getState()) {
                stop();
            }
        } else {
            // The new task saves to DOWNLOAD_PATH plus the MD5 of the URL plus .apk, so each URL
            // maps to one fixed file name.
            mTaskId = Aria.download(this)
                    .load(response.getApkUrl())
                    .setFilePath(DOWNLOAD_PATH + MD5Utils.toMD5(response.getApkUrl()) + ".apk")
                    .create();  //获取此次任务的id
            // Stores the new id in the row so that later clicks on it find this task instead of
            // creating another.
            listView.get(response.getApkUrl()).mTaskId = mTaskId;
            // Saves the game info as JSON in the task's extend field, then calls getAddDownload
            // with the game id and task id.
            Aria.download(this).load(mTaskId).setExtendField(new Gson().toJson(response)).save();
            OthersModelImpl.getInstance().getAddDownload(response.getId(), mTaskId);

        }
    }

    /**
     * 暂停下载
     */
    public void stop() {
        // Acts on mTaskId, as resume() does; the click handler sets it from the row before start()
        // calls either one.
        Aria.download(this).load(mTaskId).stop();
    }

    /**
     * 恢复下载
     */
    public void resume() {
        Aria.download(this).load(mTaskId).resume();
    }

    public void setUrl(GameBaseInfoResponse response) {
        // Restores a row's label from Aria's stored task list; the row must already be bound.
        if (listView.get(response.getApkUrl()) == null) return;
        DownloadEntity downloadEntity;
        boolean isExist = false;
        // The first task whose key equals the APK URL becomes the current task for both mTaskId
        // and the row.
        List<DownloadEntity> taskList = Aria.download(this).getTaskList();
        if (taskList != null) {
            for (int i = 0; i < taskList.size(); i++) {
                if (taskList.get(i).getKey().equals(response.getApkUrl())) {
                    isExist = true;
                    downloadEntity = taskList.get(i);
                    mTaskId = downloadEntity.getId();
                    listView.get(response.getApkUrl()).mTaskId = mTaskId;
                    break;
                }
            }
        }
        // An installed package overrides any task state and shows 打开 on orange with status 安装完成.
        // The lookup above runs first, so the row still gets the task id.
        if (ApkUtils.isPlatformInstalled(mContext, response.getPackName())) {
            listView.get(response.getApkUrl()).button.setText("打开");
            listView.get(response.getApkUrl()).button.setTextColor(Color.parseColor("#ffffff"));
            listView.get(response.getApkUrl()).button.setBackgroundResource(R.drawable.btn_comm_orange);

            listView.get(response.getApkUrl()).statusTv.setText("安装完成");
            listView.get(response.getApkUrl()).statusTv.setVisibility(View.VISIBLE);
            listView.get(response.getApkUrl()).netSpeedTv.setVisibility(View.GONE);
            listView.get(response.getApkUrl()).timeTv.setVisibility(View.GONE);
            listView.get(response.getApkUrl()).netTv.setVisibility(View.GONE);
            return;
        }else if( TextUtils.isEmpty(response.getApkUrl())) return;
        if (isExist) {
            // In state 1 with the file on disk, the row shows 安装. If the file is gone, the task is
            // cancelled with true and both ids reset to -1, so the next click creates a fresh
            // task.
            if (1 == Aria.download(this).getDownloadEntity(mTaskId).getState()) {
                if (new File(Aria.download(this).getDownloadEntity(mTaskId).getFilePath()).exists()) {
                    listView.get(response.getApkUrl()).button.setText("安装");

                    listView.get(response.getApkUrl()).statusTv.setVisibility(View.VISIBLE);
                    listView.get(response.getApkUrl()).netSpeedTv.setVisibility(View.GONE);
                    listView.get(response.getApkUrl()).timeTv.setVisibility(View.GONE);
                    listView.get(response.getApkUrl()).netTv.setVisibility(View.GONE);
                    listView.get(response.getApkUrl()).statusTv.setText("下载完成");
                } else {
                    listView.get(response.getApkUrl()).statusTv.setVisibility(View.VISIBLE);
                    listView.get(response.getApkUrl()).netSpeedTv.setVisibility(View.GONE);
                    listView.get(response.getApkUrl()).timeTv.setVisibility(View.GONE);
                    listView.get(response.getApkUrl()).netTv.setVisibility(View.GONE);
                    listView.get(response.getApkUrl()).statusTv.setText("重新下载");
                    Aria.download(this).load(mTaskId).cancel(true);
                    mTaskId = -1;
                    listView.get(response.getApkUrl()).mTaskId = -1;
                    listView.get(response.getApkUrl()).button.setText("下载");
                }
            } else if (2 == Aria.download(this).getDownloadEntity(mTaskId).getState()) {
                listView.get(response.getApkUrl()).button.setText("继续");//暂停
            } else if (3 == Aria.download(this).getDownloadEntity(mTaskId).getState()) {
                listView.get(response.getApkUrl()).button.setText("等待中");//等待
            } else if (Aria.download(this).getDownloadEntity(mTaskId).getState() != 0) {

                // Any other non-zero state creates a new task for the same URL and file path and
                // stores its id in mTaskId and in the row; state 0 shows 下载 instead.
                mTaskId = Aria.download(this)
                        .load(response.getApkUrl())
                        .setFilePath(DOWNLOAD_PATH + MD5Utils.toMD5(response.getApkUrl()) + ".apk")
                        .create();  //获取此次任务的id
                listView.get(response.getApkUrl()).mTaskId = mTaskId;
            } else {
                listView.get(response.getApkUrl()).button.setText("下载");
            }
        } else {
            // With no stored task for this URL, the status reads 点击重新下载, the progress views are
            // hidden, and the row's task id stays -1 from binding.
            listView.get(response.getApkUrl()).statusTv.setText("点击重新下载");

            listView.get(response.getApkUrl()).statusTv.setVisibility(View.VISIBLE);
            listView.get(response.getApkUrl()).netSpeedTv.setVisibility(View.GONE);
            listView.get(response.getApkUrl()).timeTv.setVisibility(View.GONE);
            listView.get(response.getApkUrl()).netTv.setVisibility(View.GONE);
        }
    }

}
