/*
 * A button that takes one game APK through download, install and launch using the Aria download
 * manager, and paints a rounded fill for download progress. setUrl binds a game and restores the
 * label from any existing task whose key equals its URL. start acts on a click according to the
 * install and task state. Task callbacks arrive through the listener proxy and are posted to the
 * UI thread to update text and progress. mTaskId is shared by all of these, with -1 meaning no
 * task.
 */
package com.renveno.game.view.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.CommonUtil;
import com.comm.lib.app.AppManager;
import com.comm.lib.app.BaseProvider;
import com.renveno.game.R;
import com.renveno.game.bean.emums.GameModelType;
import com.renveno.game.bean.response.GameInfoResponse;
import com.renveno.game.comm.ChannelHelper;
import com.renveno.game.comm.OthersModelImpl;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.utils.ApkUtils;
import com.renveno.game.utils.DeviceIdUtil;
import com.renveno.game.utils.MD5Utils;

import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgressButton extends AppCompatButton {
    public String TAG = "ProgressButton";

    /**
     * Static and reassigned by every instance in initialize; used as the directory prefix of each
     * APK file path.
     */
    public static String DOWNLOAD_PATH;
    public AppCompatButton bgLoad;
    public float mCornerRadius = 0.0f;
    public boolean mFinish;
    public GradientDrawable mDrawableButton;
    public GradientDrawable mDrawableProgress;
    public GradientDrawable mDrawableProgressBackground;
    public float mProgressMargin = 0.0f;
    public int mProgress;
    public int mMaxProgress = 100;
    public int mMinProgress = 0;
    /**
     * -1 means no task is bound; start creates a new download only in that case.
     */
    public long mTaskId = -1;
    public GameInfoResponse response;
    public GameModelType gameModelType;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }


    public void initialize(final Context context, AttributeSet attrs) {
        DOWNLOAD_PATH = ApkUtils.createFilePath(context);
        // Registers with the download manager here and again in onAttachedToWindow;
        // onDetachedFromWindow unregisters.
        Aria.download(this).register();
        mDrawableProgressBackground = new GradientDrawable();
        mDrawableProgress = new GradientDrawable();
        mDrawableButton = new GradientDrawable();
        int defaultColor = ViewUiManager.getInstance().getedefaultButtonColor(context);
        int defaultProgressColor = ViewUiManager.getInstance().getedefaultButtonColor(context);
        int defaultBackColor = context.getResources().getColor(R.color.transparent_easy_photos);
        // Attributes are read by position in the ProgressButton styleable array: 0 button colour,
        // 1 corner radius, 2 max, 3 min, 4 progress, 5 progress background colour, 6 progress
        // colour, 7 margin, so these indices must follow that array's order.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        try {
            mProgressMargin = array.getDimension(7, mProgressMargin);
            mCornerRadius = array.getDimension(1, mCornerRadius);
            mDrawableButton.setColor(array.getColor(0, defaultColor));
            mDrawableProgressBackground.setColor(array.getColor(5, defaultBackColor));
            mDrawableProgress.setColor(array.getColor(6, defaultProgressColor));
            mProgress = array.getInteger(4, mProgress);
            mMinProgress = array.getInteger(3, mMinProgress);
            mMaxProgress = array.getInteger(2, mMaxProgress);
        } finally {
            array.recycle();
        }
        mDrawableButton.setCornerRadius(mCornerRadius);
        mDrawableProgressBackground.setCornerRadius(mCornerRadius);
        // The fill is inset by the margin, so its radius is reduced by the same amount to match
        // the outer corners.
        mDrawableProgress.setCornerRadius(mCornerRadius - mProgressMargin);
        setBackgroundDrawable(mDrawableButton);
        mFinish = false;
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The fill is drawn only for progress above min and up to max, and not once mFinish has
        // been set.
        if (mProgress > mMinProgress && mProgress <= mMaxProgress && !mFinish) {
            // A fraction of the measured width: width 300, min 0, max 100 and progress 40 give 300
            // * 0.4 = 120px.
            float progressWidth = getMeasuredWidth() * ((float) (mProgress - mMinProgress) / ((float) mMaxProgress - mMinProgress));
            // Short fills are raised to twice the corner radius: with radius 10, a 6px fill
            // becomes 20px so both rounded ends fit.
            if (progressWidth < 2.0f * mCornerRadius) {
                progressWidth = 2.0f * mCornerRadius;
            }
            mDrawableProgress.setBounds((int) mProgressMargin, (int) mProgressMargin, (int) (progressWidth - mProgressMargin), getMeasuredHeight() - ((int) mProgressMargin));
            mDrawableProgress.draw(canvas);
            // Reaching max restores the plain button background and sets mFinish, so later draws
            // skip the fill until reset or deleteTaskId clears it.
            if (mProgress == mMaxProgress) {
                setBackgroundDrawable(mDrawableButton);
                mFinish = true;
            }
        }
        super.onDraw(canvas);
    }


    public void setMinProgress(int minProgress) {
        mMinProgress = minProgress;
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        // Text and background change on every call; the value is not range-checked here, and
        // onDraw ignores values outside min to max.
        setText(progress + "%");
        setTextColor(Color.parseColor("#333333"));
        mProgress = progress;
        setBackgroundDrawable(mDrawableProgressBackground);
        invalidate();
    }

    public void reset() {
        mFinish = false;
        // Progress returns to min, which onDraw's strict > check treats as nothing to fill.
        mProgress = mMinProgress;
    }


    public void setUrl(GameInfoResponse response, AppCompatButton progressBar) {
        this.response = response;

        // An installed game returns before bgLoad is stored or the task list is searched.
        if (ApkUtils.isPlatformInstalled(getContext(), response.getPackName())) {
            setText("打开游戏");
            return;
        }

        if (TextUtils.isEmpty(response.getApkUrl())) {
            return;
        }
        bgLoad = progressBar;


        // The first task whose key equals the APK URL supplies mTaskId.
        List<DownloadEntity> downloadEntity = Aria.download(this).getTaskList();
        boolean c = false;
        if (downloadEntity != null) {
            for (int i = 0; i < downloadEntity.size(); i++) {
                if (downloadEntity.get(i).getKey().equals(response.getApkUrl())) {
                    mTaskId = downloadEntity.get(i).getId();
                    c = true;
                    break;
                }
            }
        }


        if (c) {
            // 1: complete, 2: stopped, 0: failed
            if (1 == Aria.download(this).getDownloadEntity(mTaskId).getState()) {
                String text;
                if (new File(Aria.download(this).getDownloadEntity(mTaskId).getFilePath()).exists()) {
                    text = "安装";
                    setProgress(100);
                } else {
                    // A completed task whose file is gone is cancelled with its file removed and
                    // unbound, so the label falls back to the APK size and the next start
                    // downloads again.
                    Aria.download(this).load(mTaskId).cancel(true);
                    mTaskId = -1;
                    text = ApkUtils.getNetFileSizeDescription(response.getApkSize());
                }
                setText(text);

            } else if (2 == Aria.download(this).getDownloadEntity(mTaskId).getState()) {
                // Paused and failed states return early, keeping the dark text colour instead of
                // the white one set at the end.
                String text = "已暂停(点击继续)";
                setTextColor(Color.parseColor("#333333"));
                setText(text);
                return;

            } else if (Aria.download(this).getDownloadEntity(mTaskId).getState() == 0) {
                String text = "下载失败重新下载";
                setTextColor(Color.parseColor("#333333"));
                setText(text);
                return;

            } else {
                // Any other state creates a task for the same URL at DOWNLOAD_PATH plus the URL's
                // MD5 plus .apk, and replaces mTaskId.
                mTaskId = Aria.download(this).load(response.getApkUrl()).setFilePath(DOWNLOAD_PATH + MD5Utils.toMD5(response.getApkUrl()) + ".apk").create();
                return;
            }

        } else {
            // With no matching task the progress view is hidden and the plain button background is
            // shown.
            bgLoad.setVisibility(View.GONE);
            setBackgroundDrawable(mDrawableButton);
        }
        setTextColor(Color.parseColor("#ffffff"));

    }


    public void start() {
        if (response == null) {
            return;
        }

        //游戏
        if (ApkUtils.isPlatformInstalled(getContext(), response.getPackName())) {
            ApkUtils.launchOrInstallApp(getContext(), response.getPackName());
            return;
        }
        if (TextUtils.isEmpty(response.getApkUrl())) {
            BaseProvider.provideToast().show(getContext(), "没有获取到文件地址");
            return;
        }
        // With a task bound, the click depends on its state: paused or failed resumes it, complete
        // installs the stored file, and states 4, 5 or 6 stop it; other states do nothing.
        if (mTaskId != -1) {
            if (2 == Aria.download(this).getDownloadEntity(mTaskId).getState() || Aria.download(this).getDownloadEntity(mTaskId).getState() == 0) {
                resume();
            } else if (1 == Aria.download(this).getDownloadEntity(mTaskId).getState()) {
                ApkUtils.installApk = true;
                ApkUtils.installApk(new File(Aria.download(this).getDownloadEntity(mTaskId).getFilePath()));
            } else if (4 == Aria.download(this).getDownloadEntity(mTaskId).getState()
                    || 5 == Aria.download(this).getDownloadEntity(mTaskId).getState()
                    || 6 == Aria.download(this).getDownloadEntity(mTaskId).getState()
            ) {
                stop();
            }

        } else {
            // A new task is created and the whole game response is saved on it as JSON in its
            // extend field. OthersModelImpl then records the download with the game id and task
            // id, and logs it with the game model type.
            mTaskId = Aria.download(this).load(response.getApkUrl()).setFilePath(DOWNLOAD_PATH + MD5Utils.toMD5(response.getApkUrl()) + ".apk").create();

            Aria.download(this).load(mTaskId)                    //获取下载任务对应的DownloadEntity
                    .setExtendField(new Gson().toJson(response))  //设置下载扩展字
                    .save();

            OthersModelImpl.getInstance().getAddDownload(response.getId(), mTaskId);

            //记录下载日志
            OthersModelImpl.getInstance().getAddDownloadLog(response.getId(), response.getGameModelType());
        }

        // Every path past the early returns reaches this, including each state branch. So every
        // such click copies the device id and channel to the clipboard, and a JSONException is
        // ignored, keeping whatever keys were already put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceId", DeviceIdUtil.getDeviceId(AppManager.getInstance().currentActivity()));
            jsonObject.put("channel", ChannelHelper.getChannel(BaseProvider.getAppContext()));
        } catch (JSONException e) {

        }
        //把设备和渠道信息编码后复制到剪切板
        ClipboardManager clipboard = (ClipboardManager) AppManager.getInstance().currentActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The JSON bytes go through encrypt and are turned back into a String with the platform
        // charset before being appended to a fixed URL prefix.
        ClipData clip = ClipData.newPlainText("gamebox", "http://www.gamebox.example/" + new String(encrypt(jsonObject.toString().getBytes())));
        clipboard.setPrimaryClip(clip);

    }

    /**
     * XORs every byte with one fixed key in place and returns the same array, so the caller's
     * bytes change; applying it twice restores the input, and null returns null.
     */
    public byte[] encrypt(byte[] data) {
        if (data == null) {
            return null;
        }
        byte key = 18;
        int length = data.length;
        for (int i = 0; i < length; i++) {
            data[i] = (byte) (data[i] ^ key);
        }
        return data;
    }

    /**
     * stop, resume and cancel all act on whatever mTaskId holds at call time.
     */
    public void stop() {
        Aria.download(this).load(mTaskId).stop();
    }

    public void resume() {
        Aria.download(this).load(mTaskId).resume();
    }

    public void cancel() {
        Aria.download(this).load(mTaskId).cancel(true);
    }


    /**
     * Unbinds the task and clears progress, so the next start creates a new download.
     */
    public void deleteTaskId() {
        mFinish = false;
        mProgress = 0;
        mTaskId = -1;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Aria.download(this).register();
    }

    @Override
    public void onDetachedFromWindow() {
        //反注册
        Aria.download(this).unRegister();
        super.onDetachedFromWindow();
    }


    /**
     * Each callback that changes the view wraps the change in post, so it runs on the UI thread.
     */
    public void onPre(DownloadTask task) {
        Log.d(TAG, "onPre");
        post(() -> {
            updateDownloadBtn();
            setTextColor(Color.parseColor("#333333"));
            setText("下载等待中");
        });
    }

    public void taskStart(DownloadTask task) {
        Log.d(TAG, "onStart");
        post(() -> {
            setTextColor(Color.parseColor("#333333"));
            setText("开始下载");
            updateDownloadBtn();
        });
    }

    public void running(DownloadTask task) {
        Log.d(TAG, "running" + task.getPercent());
        post(() -> {
            // Unlike the other callbacks, this one compares keys: only the task whose key equals
            // this button's URL updates progress, and an unbound button ignores all updates.
            if (response == null || TextUtils.isEmpty(response.getApkUrl())) {
                return;
            }
            if (task.getKey().equals(response.getApkUrl())) {
                setProgress(task.getPercent());
                updateDownloadBtn();
            }

        });
    }

    /**
     * Shows the progress view stored by setUrl with the download progress shape; does nothing if
     * setUrl never stored one.
     */
    public void updateDownloadBtn() {
        if (bgLoad != null) {
            bgLoad.setVisibility(View.VISIBLE);
            bgLoad.setBackground(getContext().getResources().getDrawable(R.drawable.d_download_btn_progress_shape));
        }
    }

    public void taskResume(DownloadTask task) {
        Log.d(TAG, "resume");
        post(() -> {
            setTextColor(Color.parseColor("#333333"));
            setText("下载中");
        });
    }


    public void taskStop(DownloadTask task) {
        Log.d(TAG, "stop");
        post(() -> {
            setTextColor(Color.parseColor("#333333"));
            setText("已暂停(点击继续)");
        });

    }

    public void taskCancel(DownloadTask task) {
        Log.d(TAG, "cancel");
    }

    public void taskFail(DownloadTask task) {
        Log.d(TAG, "fail");
        post(() -> {
            setTextColor(Color.parseColor("#333333"));
            setText("下载失败重新下载");
            // The failed task is cancelled with its file and unbound, so the next start begins a
            // fresh download rather than resuming.
            cancel();
            deleteTaskId();

        });
    }


    public void taskComplete(DownloadTask task) {
        //在这里处理任务完成的状态
        post(() -> {
            //更新进度信息
            setProgress(100);
            setText("安装");
            // Set after setProgress, which had switched to the progress background, so the
            // finished button shows the green resource.
            setBackgroundResource(R.drawable.btn_comm_green);
            setTextColor(Color.parseColor("#ffffff"));

            // The install flag is raised only while a task is bound and the downloaded file exists
            // on disk.
            if (mTaskId != -1) {
                String filepath = task.getFilePath();
                if (!TextUtils.isEmpty(filepath)) {
                    if (new File(filepath).exists()) {
                        ApkUtils.installApk = true;
                    }
                }
            }
        });

        // These logs run at once on the callback thread, not inside post.
        Log.d(TAG, "path ==> " + task.getDownloadEntity().getFilePath());
        Log.d(TAG, "md5Code ==> " + CommonUtil.getFileMD5(new File(task.getFilePath())));
    }

    public void onWait(DownloadTask task) {
        Log.d(TAG, "wait ==> " + task.getDownloadEntity().getFileName());
        // Unlike the other view-changing callbacks, this shows a toast directly, without post.
        BaseProvider.provideToast().show(getContext(), "队列已满，请等待其他下载任务完成");
    }


}
