/*
 * Shows update notes, then downloads and installs a new APK through the Aria download library. The
 * constructor inflates the layout, binds views and registers this dialog with Aria, which then
 * reports task events to the callback methods; it unregisters when the window detaches. The
 * confirm button works as a small state machine on mTaskId and isDownload: create a download on
 * the first click, later resume, install or stop by the task's state, and install directly once
 * taskComplete has set isDownload. Callbacks that change views post that work to the main thread
 * handler.
 */
package com.renveno.game.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.utils.FileUtils;
import com.comm.lib.utils.ThreadUtil;
import com.renveno.game.R;
import com.renveno.game.bean.UpdateBean;
import com.renveno.game.utils.ApkUtils;
import com.renveno.game.utils.MD5Utils;
import com.renveno.game.view.widget.MyProgressBar;

import java.io.File;

/**
 * update 对话框
 */
public class UpdateDialog extends Dialog {

    @BindView(R.id.dialog_update_content)
    public TextView dialogUpdateContent;
    @BindView(R.id.dialog_update_confirm)
    public Button dialogUpdateConfirm;
    @BindView(R.id.dialog_update_cancel)
    public TextView dialogUpdateCancel;
    @BindView(R.id.jindu)
    public LinearLayout jindu;
    @BindView(R.id.totalLiveTimeAccumulatedSeekBar)
    public MyProgressBar totalLiveTimeAccumulatedSeekBar;
    /**
     * -1 means no task has been created yet; create() replaces it with Aria's task id, which every
     * later entity lookup uses.
     */
    public long mTaskId = -1;
    /**
     * Folder prefix for the APK, set in initView; the download path appends the MD5 of the URL,
     * the current time in ms and .apk to it.
     */
    public String DOWNLOAD_PATH;
    private UpdateBean updateBean;
    private File apkFile;
    private DialogInterface.OnCancelListener cancelListener;
    /**
     * 当前已经下载完了
     */
    private boolean isDownload;


    public UpdateDialog(Context context, int themeResId, UpdateBean updateBean, DialogInterface.OnCancelListener cancelListener) {
        super(context, themeResId);
        this.cancelListener = cancelListener;
        initView(updateBean);
    }

    private void initView(UpdateBean updateBean) {
        this.updateBean = updateBean;
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        // Registration has to come before any download so Aria can deliver task events to this
        // object; it is undone in onDetachedFromWindow.
        Aria.download(this).register();

        DOWNLOAD_PATH = ApkUtils.createFilePath(getContext());

        // A forced update hides the cancel text from the start, matching the non-cancelable
        // setting applied in SDialogHelper.
        dialogUpdateCancel.setVisibility(updateBean.isForceUpdate() ? View.GONE : View.VISIBLE);
        dialogUpdateConfirm.setText(getContext().getString(R.string.update_now));
        dialogUpdateContent.setText(updateBean.getVersionInfo());
        totalLiveTimeAccumulatedSeekBar.setTouch(false);

        apkFile = FileUtils.createUpdateFile(getContext());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering after the window goes away stops Aria from calling back into a dialog that
        // is no longer shown.
        Aria.download(this).unRegister();
    }

    @OnClick({R.id.dialog_update_cancel, R.id.dialog_update_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_update_cancel:
                dismiss();
                if (cancelListener != null) {
                    // The listener receives null rather than this dialog, so it should not rely on
                    // its argument.
                    cancelListener.onCancel(null);
                }
                break;
            case R.id.dialog_update_confirm:
                // Once confirm is pressed, cancel is hidden for good; taskFail shows confirm again
                // but not cancel.
                dialogUpdateCancel.setVisibility(View.GONE);
                // After taskComplete has run, a click just installs again the file recorded for
                // mTaskId.
                if (isDownload) {
                    ApkUtils.installApk = true;
                    ApkUtils.installApk(new File(Aria.download(this).getDownloadEntity(mTaskId).getFilePath()));
                    return;
                }
                if (mTaskId != -1) {
                    // Each check reads the entity again from Aria; states 2 or 0 resume the
                    // existing task and swap the button for the progress row.
                    if (2 == Aria.download(this).getDownloadEntity(mTaskId).getState()
                            || (Aria.download(this).getDownloadEntity(mTaskId).getState() == 0)
                    ) {
                        Aria.download(this).load(mTaskId).resume();
                        dialogUpdateConfirm.setVisibility(View.GONE);
                        jindu.setVisibility(View.VISIBLE);
                    } else if (1 == Aria.download(this).getDownloadEntity(mTaskId).getState()) {
                        // State 1 installs the file already on record without downloading again.
                        ApkUtils.installApk = true;
                        ApkUtils.installApk(new File(Aria.download(this).getDownloadEntity(mTaskId).getFilePath()));
                    } else if (
                            4 == Aria.download(this).getDownloadEntity(mTaskId).getState()
                                    || 5 == Aria.download(this).getDownloadEntity(mTaskId).getState()
                                    || 6 == Aria.download(this).getDownloadEntity(mTaskId).getState()
                    ) {
                        //停止这些状态的任务
                        Aria.download(this).load(mTaskId).stop();
                    }

                } else {
                    dialogUpdateConfirm.setVisibility(View.GONE);
                    jindu.setVisibility(View.VISIBLE);
                    // First click starts a new task; the time suffix gives each attempt a distinct
                    // file name even for the same URL, as prefix + MD5(url) + current ms + ".apk".
                    mTaskId = Aria.download(this).load(updateBean.getApkUrl())
                            .setFilePath(DOWNLOAD_PATH + MD5Utils.toMD5(updateBean.getApkUrl()) + System.currentTimeMillis() + ".apk")
                            .create();
                }
                break;
            default:
                break;
        }
    }

    public void onWait(DownloadTask task) {
        BaseProvider.provideToast().show(getContext(), "请等待其他下载任务完成");
    }

    public void running(DownloadTask task) {
        // The percent is posted to the main thread handler because view changes must run on the UI
        // thread.
        ThreadUtil.getMainThreadHandler().post(() -> totalLiveTimeAccumulatedSeekBar.setProgress(task.getPercent()));
    }

    public void taskStart(DownloadTask task) {
        BaseProvider.provideToast().show(getContext(), "开始下载");
    }


    public void taskFail(DownloadTask task) {
        ThreadUtil.getMainThreadHandler().post(() -> {
            BaseProvider.provideToast().show(getContext(), "更新失败，请重新下载");
            // Restores the confirm button and hides the progress row; mTaskId is kept, so the next
            // click takes the existing-task branch chosen by the task's state.
            dialogUpdateConfirm.setVisibility(View.VISIBLE);
            jindu.setVisibility(View.GONE);
        });
    }

    public void taskComplete(DownloadTask task) {
        //在这里处理任务完成的状态

        ThreadUtil.getMainThreadHandler().post(() -> {
            dialogUpdateConfirm.setVisibility(View.VISIBLE);
            dialogUpdateConfirm.setText("安装");
            //标记下载完毕
            isDownload = true;
            jindu.setVisibility(View.GONE);

            // Installation starts on its own here; the button, now labeled for install, starts it
            // again if pressed.
            ApkUtils.installApk(new File(Aria.download(this).getDownloadEntity(mTaskId).getFilePath()));
        });
    }


}
