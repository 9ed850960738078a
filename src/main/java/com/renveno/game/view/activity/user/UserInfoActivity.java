package com.renveno.game.view.activity.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.comm.lib.app.AppManager;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KRxBus;
import com.comm.lib.utils.FileUtils;
import com.comm.lib.utils.ThreadUtil;
import com.comm.lib.view.base.BaseMVPActivity;
import com.comm.lib.view.widgets.DialogHelper;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kyleduo.switchbutton.SwitchButton;
import com.yalantis.ucrop.UCrop;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.bean.rxbus.TheCancellationEvent;
import com.renveno.game.bean.rxbus.UpadteUserinfoDateEvent;
import com.renveno.game.comm.ChannelHelper;
import com.renveno.game.comm.ConfigUtils;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.comm.MediaHelper;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.UserInfoContract;
import com.renveno.game.presenter.UserInfoPresenter;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.widget.ninegrid.ImageInfo;
import com.renveno.game.view.widget.ninegrid.preview.ImagePreviewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

public class UserInfoActivity extends BaseMVPActivity<UserInfoPresenter> implements UserInfoContract.View {
    private static final int REQUEST_CODE = 10002;
    @BindView(R.id.u_name_arrow)
    public ImageView uNameArrow;
    @BindView(R.id.u_name_tv)
    public TextView uNameTv;
    @BindView(R.id.u_name_lay)
    public RelativeLayout uNameLay;
    @BindView(R.id.u_phone_arrow)
    public ImageView uPhoneArrow;
    @BindView(R.id.u_phone_tv)
    public TextView uPhoneTv;
    @BindView(R.id.u_phone_lay)
    public RelativeLayout uPhoneLay;
    @BindView(R.id.u_real_arrow)
    public ImageView uRealArrow;
    @BindView(R.id.u_real_name_lay)
    public RelativeLayout realNameLayout;
    @BindView(R.id.u_real_name_tv)
    public TextView uRealNameTv;
    @BindView(R.id.u_gm_time_black)
    public TextView uGmTimeBlack;
    @BindView(R.id.u_time_lay)
    public RelativeLayout uTimeLay;
    @BindView(R.id.u_v1)
    public View uV1;
    @BindView(R.id.u_logout_btn)
    public Button uLogoutBtn;
    @BindView(R.id.accountNumber)
    public TextView accountNumber;
    @BindView(R.id.u_acc_lay)
    public RelativeLayout uAccLay;
    @BindView(R.id.u_avatar_arrow)
    public ImageView uAvatarArrow;
    @BindView(R.id.u_avatar_img)
    public CircleImageView uAvatarImg;
    @BindView(R.id.zhuxiao)
    public RelativeLayout zhuxiao;
    @BindView(R.id.u_time_switch)
    public SwitchButton timeSwitchBtn;
    @BindView(R.id.u_avatar_lay)
    public RelativeLayout avatarLayout;
    /**
     * Holds the nickname dialog so that its own button lambdas can dismiss it; it is reassigned
     * each time the dialog opens.
     */
    public DialogFragment dialogFragment;
    /**
     * Profile snapshot drawn by initViewData; it is taken from UserManager at setup and replaced
     * by each UpadteUserinfoDateEvent.
     */
    public GameUserResponse userResponse;
    @BindView(R.id.setting_change_server)
    public TextView settingChangeServer;
    /**
     * 是否在线
     */
    private boolean isOnline = false;
    /**
     * 账号栏点击次数
     */
    private int number = 0;
    /**
     * Assigned only after handlePopClick has wired the item listeners, which works because the
     * listener reads this field at click time, not when it is built.
     */
    private com.example.zhouwei.library.CustomPopWindow avatarPopWindow;
    /**
     * Crop output file, created when the picker result arrives and read again when the crop result
     * arrives, so it must survive between the two onActivityResult calls.
     */
    private File destFileFile;
    /**
     * Set from the return value of showEditTextDialog; the confirm lambda reads it later, after
     * the assignment has completed.
     */
    private DialogFragment editDialog = null;

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        settingChangeServer.setVisibility(View.GONE);
        timeSwitchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each switch change goes straight to the presenter; getModifyOnlineIsShowStart
                // opens the progress dialog and the success or error callback closes it.
                presenter.getModifyOnlineIsShow(b);
            }
        });
        //当前登录用户
        userResponse = UserManager.getInstance().getUserInfo();
        boolean onlineIsShow = userResponse.isOnlineIsShow();
        isOnline = true;
        // The switch mirrors the stored flag, while isOnline is set to true whatever the flag
        // holds.
        if (onlineIsShow) {
            timeSwitchBtn.setChecked(true);
        } else {
            timeSwitchBtn.setChecked(false);
        }
        /* 审核状态下隐藏实名认证 */
        if (ConfigUtils.getInstance().isCHANNEL_PACKAGE_EXAMINE_STATEl()) {
            realNameLayout.setVisibility(View.GONE);
        } else {
            realNameLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.u_real_name_lay, R.id.setting_change_server, R.id.u_avatar_lay, R.id.u_acc_lay, R.id.zhuxiao,
            R.id.u_name_lay, R.id.u_phone_lay, R.id.u_logout_btn, R.id.pwd_guanli})
    public void onClicked(View v) {
        switch (v.getId()) {
            // Opens certification only when no ID card is on record; once the user is certified,
            // this row does nothing.
            case R.id.u_real_name_lay:
                if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getIDCard())) {
                    openRealNameCertificationActivity();
                }
                break;
            case R.id.setting_change_server:
                showServerListDialog();

                break;
            case R.id.u_avatar_lay:
                openAvatarSelectPopWindow();
                break;
            case R.id.u_acc_lay:
                // Hidden counter: the ninth tap takes number from 8 to 9, which passes the check,
                // resets it to 0 and shows an alert with ChannelHelper.getAppInfo(). The count is
                // never reset by time, so the taps may be spread out.
                number++;
                if (number > 8) {
                    number = 0;
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(ChannelHelper.getAppInfo());
                    builder.create().show();
                }
                break;
            case R.id.zhuxiao:
                ViewUiManager.getInstance().goTheCancellationActivity(getActivity());

                break;
            case R.id.u_name_lay:
                updateUserName();

                break;
            case R.id.u_phone_lay:
                // With a mobile number on record the row opens the change-number screen; without
                // one it opens the bind screen.
                if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMobile())) {
                    ViewUiManager.getInstance().goV1UpdatePhoneNumberActivity(getActivity());
                } else {
                    ViewUiManager.getInstance().goUpdateBindPhoneActivity(getActivity());
                }

                break;
            case R.id.u_logout_btn:
                //一键退出时停止所有任务

                Aria.download(this).stopAllTask();
                // Every download task on this Aria receiver is stopped and then removed before
                // UserManager.logout clears the session.
                Aria.download(this).removeAllTask(true);

                UserManager.getInstance().logout(getActivity());
                BaseProvider.provideToast().show(getActivity(), "退出成功");
                finish();
                break;
            case R.id.pwd_guanli:
                // Password management needs a bound phone; without one the user gets a toast and
                // is sent to the bind screen instead.
                if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMobile())) {

                    BaseProvider.provideToast().show(getActivity(), "请先绑定手机号");
                    ViewUiManager.getInstance().goUpdateBindPhoneActivity(getActivity());
                } else {
                    ViewUiManager.getInstance().goUpdatePwdActivity(getActivity());
                }
                break;
        }
    }

    /**
     * 显示服务器切换列表
     **/
    private void showServerListDialog() {
        // The manual-input option is the last entry, at index 4, and the click handler tests that
        // index by position, so adding or reordering entries means updating it there too.
        String[] servers = {
                "https://devtunnel.example",
                "http://192.168.5.132:8080",
                "http://192.168.5.143:8080",
                "http://backend.example",
                "手动输入"
        };
        // The dialog title shows the active server from ChannelHelper and a note that the app must
        // be restarted after switching.
        String current = "当前服务器地址：\n";
        {
            current += ChannelHelper.getCurrentServer();
        }
        current += "\n切换服务器之后必须重启app";

        BaseProvider.provideDialog().showBottomListDialog(this, current, servers, (parent, view, position, id) -> {
            // Position 4 is manual entry: the typed text is trimmed and wrapped as an http URL on
            // port 8080 with a trailing slash. Every other position passes the listed string
            // unchanged to ChannelHelper.changeServer.
            if (position == 4) {
                editDialog = BaseProvider.provideDialog().showEditTextDialog(getActivity(), "输入测试IP", "192.168.", "例:192.168.2.1",
                        "取消", "修改", null, (String text, View view1) -> {
                            ChannelHelper.changeServer(getActivity(), String.format("http://%s:8080/", text.trim()));
                            editDialog.dismiss();
                        });
            } else {
                ChannelHelper.changeServer(getActivity(), servers[position]);
            }
        });
    }

    /**
     *  修改用户昵称
     */
    private void updateUserName() {
        DialogHelper helper = new DialogHelper();
        // Empty input, or input longer than 8 characters, shows a toast and returns with the
        // dialog still open; valid input goes to the presenter and closes the dialog.
        dialogFragment = helper.showEditTextDialog(this, "修改昵称", "", "最多输入8个字", "取消", "确定",
                v -> {
                    dialogFragment.dismiss();
                },
                (name, v) -> {
                    if (TextUtils.isEmpty(name)){
                        BaseProvider.provideToast().show(getActivity(),"请输入修改的昵称");
                        return;
                    }
                    // String.length counts UTF-16 units, so a name of 8 Chinese characters passes,
                    // while an emoji uses two of the eight.
                    if (name.length()>8){
                        BaseProvider.provideToast().show(getActivity(),"昵称不能超过8个字");
                        return;
                    }
                    presenter.getModifyNickname(name);
                    dialogFragment.dismiss();
                });
    }

    @Override
    public int returnLayoutID() {
        // Registration here pairs with unRegister in onDestroy; the logout branch of onClicked
        // uses this same Aria.download(this) receiver.
        Aria.download(this).register();
        StatusBarUtil.statusBarBlackTextColor(this);
        // The action bar's back arrow just finishes the activity.
        setActionBarTitleDefault("个人信息", view -> finish());
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(Color.WHITE);
        return R.layout.activity_user_info;
    }


    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void getModifyOnlineIsShowStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getModifyOnlineIsShowError(String str) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), str);
    }

    @Override
    public void getModifyOnlineIsShowSuccess(boolean onlineIsShow) {
        // Only closes the progress dialog; the switch already shows the new state, and neither the
        // flag nor userResponse is changed here.
        hidePbDialog();
    }

    @Override
    public void setUpRxBus() {
        KRxBus.subscribe(this, UpadteUserinfoDateEvent.class, event -> {
            // Posted to the main thread handler because initViewData touches views; the event's
            // profile replaces userResponse before the redraw.
            ThreadUtil.getMainThreadHandler().post(() -> {
                userResponse = event.userResponse;
                initViewData();
            });
        });
        // A cancellation event closes this screen.
        KRxBus.subscribe(this, TheCancellationEvent.class, event -> finish());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this screen after the session has ended closes it instead of drawing
        // stale data; otherwise the fields are redrawn each time the screen resumes.
        if (!UserManager.getInstance().isUserLogined()) {
            finish();
            return;
        }
        initViewData();
    }

    private void initViewData() {

        // With no snapshot nothing is drawn. Account id, avatar and nickname come from
        // userResponse, while phone and ID card status are read fresh from UserManager.
        if (userResponse != null) {
            accountNumber.setText(userResponse.getId());
            DGlideManager.loadLocalImage(userResponse.getHeadPortrait(), uAvatarImg);
            uNameTv.setText(userResponse.getNickname());
            if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMobile())) {
                // Masks the middle four of eleven digits, e.g. "12345678901" becomes
                // "123****8901"; a string with no run of eleven digits is shown unchanged. Without
                // a mobile number, the view keeps whatever it showed before.
                uPhoneTv.setText(UserManager.getInstance().getUserInfo().getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            }
            if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getIDCard())) {
                uRealNameTv.setText("已认证");
            } else {
                uRealNameTv.setText("未认证");
            }


        }
    }

    private void openAvatarSelectPopWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.user_avater_select_pop_layout, null);
        handlePopClick(contentView);
        // size(-1, -2) are the MATCH_PARENT width and WRAP_CONTENT height values, giving a
        // full-width sheet at the bottom over a background dimmed to 0.5; a touch outside
        // dismisses it.
        avatarPopWindow = new com.example.zhouwei.library.CustomPopWindow.PopupWindowBuilder(this).setView(contentView)
                .size(-1, -2)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .enableOutsideTouchableDissmiss(true)
                .create()
                .showAtLocation(contentView.getRootView(), Gravity.BOTTOM, 0, 0);
    }

    private void openRealNameCertificationActivity() {
        Bundle bundle = new Bundle();
        // Passes "check" as true to the certification screen, which is launched from whatever
        // activity AppManager reports as current.
        bundle.putBoolean("check", true);
        ViewUiManager.getInstance().goRealNameCertificationActivity(AppManager.getInstance().currentActivity(), bundle);
    }

    private void handlePopClick(View view) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before any action, so it does not stay on top of the
                // picker, camera or preview.
                if (null != avatarPopWindow) {
                    avatarPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.u_pop_item_local_photo_tv:
                        // Request code 1 is what onActivityResult matches to start cropping, and
                        // it is used for both gallery and camera.
                        MediaHelper.chooseSinglePhoto(UserInfoActivity.this, 1);
                        break;
                    case R.id.u_pop_item_take_photo_tv:
                        MediaHelper.launchCamera(UserInfoActivity.this, 1);
                        break;
                    case R.id.u_pop_item_big_tv:
                        // The preview gets a one-item list with the current avatar as both
                        // thumbnail and full image, opened at index 0.
                        ArrayList<ImageInfo> list = new ArrayList<>();
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(UserManager.getInstance().getUserInfo().getHeadPortrait());
                        info.setBigImageUrl(UserManager.getInstance().getUserInfo().getHeadPortrait());
                        list.add(info);
                        ImagePreviewActivity.enter(getActivity(), 0, list);
                        break;
                }
            }
        };
        view.findViewById(R.id.u_pop_item_big_tv).setOnClickListener(clickListener);
        view.findViewById(R.id.u_pop_item_take_photo_tv).setOnClickListener(clickListener);
        view.findViewById(R.id.u_pop_item_local_photo_tv).setOnClickListener(clickListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case UCrop.REQUEST_CROP:
                // The cropped file is shown locally at once and then uploaded; modifyAvatarStart,
                // modifyAvatarError and modifyAvatarSuccess handle the progress dialog.
                DGlideManager.loadLocalImage(destFileFile.getAbsolutePath(), uAvatarImg);
                presenter.uploadPicHead(destFileFile);
                break;
            case 1:
                // Only the first selected photo is cropped; the crop writes to a new cache file
                // named by FileUtils, with a 1:1 aspect ratio and an orange toolbar and status
                // bar.
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (photos.size() > 0) {
                    destFileFile = new File(FileUtils.getCacheDir(this).getAbsolutePath() + File.separator + FileUtils.generateImageName());
                    UCrop.Options options = new UCrop.Options();
                    options.setToolbarColor(getResources().getColor(R.color.text_orange));
                    options.setStatusBarColor(getResources().getColor(R.color.text_orange));
                    UCrop.of(Uri.fromFile(new File(photos.get(0).path)), Uri.fromFile(destFileFile))
                            .withAspectRatio(1, 1)
                            .withOptions(options)
                            .start(this);
                }
                break;
        }

    }

    @Override
    public void modifyAvatarStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void modifyAvatarError(String msg) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), msg);
    }

    @Override
    public void modifyAvatarSuccess(String headUrl) {
        hidePbDialog();
        // The redraw uses the held userResponse; the returned headUrl is not read here.
        initViewData();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the register call in returnLayoutID.
        Aria.download(this).unRegister();
        super.onDestroy();
    }
}
