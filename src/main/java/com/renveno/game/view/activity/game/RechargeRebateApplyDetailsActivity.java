/*
 * Shows one recharge-rebate welfare passed in the launching Intent and lets the user apply for it.
 * On start it reads the welfare and its list entry, fills the labels from their flags, asks the
 * presenter for the user's player accounts and keeps the apply button grey and unclickable.
 * Whenever a player is chosen (the first one on load, or one from the popup) or a day is picked,
 * it builds a validation request, and the validation callbacks decide whether the button becomes
 * clickable. The field request gathers the picked recharge time, and the apply click adds player,
 * zone and role before sending it with the cropped screenshot file.
 */
package com.renveno.game.view.activity.game;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.utils.FileUtils;
import com.comm.lib.view.base.BaseMVPActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yalantis.ucrop.UCrop;
import com.renveno.game.R;
import com.renveno.game.bean.emums.ActivityTemplate;
import com.renveno.game.bean.emums.GameCumRechargeTimeType;
import com.renveno.game.bean.request.GameApplyWelfareRequest;
import com.renveno.game.bean.request.GameRequest;
import com.renveno.game.bean.request.GameWelfareListResponse;
import com.renveno.game.bean.response.GameApplyWelfareResponse;
import com.renveno.game.bean.response.GamePlayerResponse;
import com.renveno.game.bean.response.GameWelfareResponse;
import com.renveno.game.bean.response.validateAmountResponse;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.comm.MediaHelper;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.RechargeRebateDetailsContract;
import com.renveno.game.presenter.RechargeRebateDetailsPresenter;
import com.renveno.game.utils.DateUtils;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.activity.user.MyRechargeRebateDetailsActivity;
import com.renveno.game.view.adapter.AccountGameListAdapter;

import com.example.zhouwei.library.CustomPopWindow;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the contract's view, receiving the presenter's results through the get... callbacks
 * below; it is also declared as a date-set listener, while the picker dialog in onClick is given
 * its own anonymous listener.
 */
public class RechargeRebateApplyDetailsActivity extends BaseMVPActivity<RechargeRebateDetailsPresenter> implements RechargeRebateDetailsContract.View, DatePickerDialog.OnDateSetListener {

    /**
     * Request kept for the whole screen: the date picker stores the chosen recharge time here, the
     * player popup reads that time back, and the apply click fills in the remaining fields and
     * submits it. A time of 0 is treated as not chosen and is replaced by the current time where a
     * time is needed.
     */
    public GameApplyWelfareRequest request = new GameApplyWelfareRequest();
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.fanli)
    public TextView fanli;
    @BindView(R.id.genghuan)
    public TextView genghuan;
    @BindView(R.id.pc_item_default_img)
    public ImageView pcItemDefaultImg;
    @BindView(R.id.u_logout_btn)
    public Button uLogoutBtn;
    @BindView(R.id.desc)
    public TextView desc;
    @BindView(R.id.gameName)
    public TextView gameName;
    @BindView(R.id.zone)
    public EditText zone;
    @BindView(R.id.ingrili)
    public ImageView ingrili;
    @BindView(R.id.role)
    public EditText role;
    @BindView(R.id.rechargeTotalTime)
    public TextView rechargeTotalTime;
    @BindView(R.id.isScreenShot)
    public LinearLayout isScreenShot;
    /**
     * Player currently selected; set to the first entry when players load, replaced by a popup
     * choice, and its id goes into every validation and apply request built in this class.
     */
    public GamePlayerResponse gamePlayerResponse;
    /**
     * Player list from getUserPlayerSuccess, also handed to the popup adapter, so popup positions
     * index straight into it.
     */
    public List<GamePlayerResponse> responses;
    private CustomPopWindow gameaccountPopup;
    public GameWelfareResponse data;
    /**
     * Cropped screenshot file; null until a crop finishes, and the apply click refuses to submit
     * while it is null and the welfare requires a screenshot.
     */
    public File destFileFile;

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    }

    /**
     * Handles both steps of the screenshot flow: request code 1 is the photo pick started by the
     * shangchuan click, and UCrop.REQUEST_CROP is the finished crop. Results other than RESULT_OK
     * are ignored, so a cancelled pick or crop keeps any previous file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    // EasyPhotos returns the selection under this extra key; only the first photo
                    // is used.
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    if (resultPhotos.size() > 0) {
                        // The crop target is created in the cache dir before cropping starts. It
                        // is stored only in the REQUEST_CROP branch, so the submit check sees a
                        // non-null file only after a finished crop.
                        File cropFile = new File(FileUtils.getCacheDir(this).getAbsolutePath(), FileUtils.generateImageName());
                        UCrop.Options options = new UCrop.Options();
                        options.setToolbarColor(getResources().getColor(R.color.text_orange));
                        options.setStatusBarColor(getResources().getColor(R.color.text_orange));
                        // Crops the picked photo into cropFile at a 1:1 ratio with the orange
                        // theme colours; UCrop reports back to this activity with REQUEST_CROP.
                        UCrop.of(Uri.fromFile(new File(resultPhotos.get(0).path)), Uri.fromFile(cropFile))
                                .withAspectRatio(1, 1)
                                .withOptions(options)
                                .start(this);
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    // UCrop.getOutput returns the destination Uri given at start, which is
                    // cropFile from the previous step.
                    destFileFile = new File(UCrop.getOutput(data).getPath());
                    DGlideManager.loadLocalImage(destFileFile.getAbsolutePath(), pcItemDefaultImg);
                    break;
            }

        }
    }

    @Override
    public RechargeRebateDetailsPresenter createPresenter() {
        return new RechargeRebateDetailsPresenter();
    }

    /**
     * Fills the static part of the screen from data and gameWelfareListResponse, so both must
     * already be loaded. The screenshot section is shown only when the welfare requires one; the
     * fanli tag prefers the auto-send label over the rebate label and is hidden when neither flag
     * is set.
     */
    private void initView() {
        if (data.isScreenShot()) {
            isScreenShot.setVisibility(View.VISIBLE);
        } else {
            isScreenShot.setVisibility(View.GONE);
        }


        title.setText(data.getName());
        if (gameWelfareListResponse.isAutoSend()) {
            fanli.setVisibility(View.VISIBLE);
            fanli.setText("自动发放");
        } else if (gameWelfareListResponse.isRebateType()) {
            fanli.setVisibility(View.VISIBLE);
            fanli.setText("返利");
        } else {
            fanli.setVisibility(View.GONE);
        }
        // Describes the recharge window by time type, with times formatted as yyyy-MM-dd HH:mm:
        // the optional-day types show a start or a begin-end range with a pick-a-day suffix,
        // STARTDAY and PERIOD show just a start or a range. Any other type leaves the text as laid
        // out.
        if (data.getCumRechargeTimeType() == GameCumRechargeTimeType.STARTOPTIONALDAY) {
            rechargeTotalTime.setText(DateUtils.convertTime(data.getActivityBeginTime(), "yyyy-MM-dd HH:mm") + "起任选一天");
        } else if (data.getCumRechargeTimeType() == GameCumRechargeTimeType.DURATIONOPTIONALDAY) {
            rechargeTotalTime.setText(DateUtils.convertTime(data.getActivityBeginTime(), "yyyy-MM-dd HH:mm") + "-" + DateUtils.convertTime(data.getActivityEndTime(), "yyyy-MM-dd HH:mm") + "期间任选一天");
        } else if (data.getCumRechargeTimeType() == GameCumRechargeTimeType.STARTDAY) {
            rechargeTotalTime.setText(DateUtils.convertTime(data.getActivityBeginTime(), "yyyy-MM-dd HH:mm") + "开始");
        } else if (data.getCumRechargeTimeType() == GameCumRechargeTimeType.PERIOD) {
            rechargeTotalTime.setText(DateUtils.convertTime(data.getActivityBeginTime(), "yyyy-MM-dd HH:mm") + "-" + DateUtils.convertTime(data.getActivityEndTime(), "yyyy-MM-dd HH:mm") + "期间");
        }


        // The calendar icon is hidden for ACTIVITY, shown for ACTIVITY2 only with an optional-day
        // type, and shown for any other template; the rilixuanzhe click uses the same rule to
        // decide whether to open the picker.
        if (data.getActivityTemplate() == ActivityTemplate.ACTIVITY) {
            ingrili.setVisibility(View.GONE);
        } else if (data.getActivityTemplate() == ActivityTemplate.ACTIVITY2) {
            if (data.getCumRechargeTimeType() == GameCumRechargeTimeType.DURATIONOPTIONALDAY || data.getCumRechargeTimeType() == GameCumRechargeTimeType.STARTOPTIONALDAY) {
                // 日历选择器可用
                ingrili.setVisibility(View.VISIBLE);
            } else {
                ingrili.setVisibility(View.GONE);
            }
        } else {
            ingrili.setVisibility(View.VISIBLE);
        }
        desc.setText(gameWelfareListResponse.getWelfareContent());

    }

    /**
     * Opens a bottom popup over a dimmed background listing responses; tapping an item selects
     * that player, shows its nickname, closes the popup and sends a fresh validation for the new
     * player. The popup and its adapter are rebuilt on every call.
     */
    private void showgameAccountPopWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_game_account, null);
        AccountGameListAdapter accountGameListAdapter = new AccountGameListAdapter(R.layout.item_accountgamelist);
        RecyclerView accountGameList = contentView.findViewById(R.id.account_game_list);
        accountGameList.setLayoutManager(new LinearLayoutManager(this));
        accountGameList.setAdapter(accountGameListAdapter);
        accountGameListAdapter.setOnItemClickListener((adapter, view, position) -> {
            gamePlayerResponse = responses.get(position);
            gameName.setText(responses.get(position).getNickname());
            gameaccountPopup.dissmiss();
            // A separate request is built for validation, so the screen-wide request only lends
            // its picked time and is left unchanged.
            GameApplyWelfareRequest request = new GameApplyWelfareRequest();
            request.setGameId(data.getGameId());
            request.setWelfareId(data.getId());
            request.setPlayerId(gamePlayerResponse.getId());
            // A recharge time is added only when a day can be picked (ACTIVITY2 with an
            // optional-day type, or a template that is neither ACTIVITY nor ACTIVITY2); it reuses
            // the day picked earlier, or the current time if none was picked.
            if (data.getActivityTemplate() == ActivityTemplate.ACTIVITY) {
            } else if (data.getActivityTemplate() == ActivityTemplate.ACTIVITY2 && (data.getCumRechargeTimeType() != GameCumRechargeTimeType.DURATIONOPTIONALDAY && data.getCumRechargeTimeType() != GameCumRechargeTimeType.STARTOPTIONALDAY)) {
            } else {
                request.setApplyRechargeTime(RechargeRebateApplyDetailsActivity.this.request.getApplyRechargeTime() != 0 ? RechargeRebateApplyDetailsActivity.this.request.getApplyRechargeTime() : System.currentTimeMillis());
            }
            if (data.getActivityTemplate() == ActivityTemplate.ACTIVITY) {
            } else if (data.getActivityTemplate() == ActivityTemplate.ACTIVITY2 && (data.getCumRechargeTimeType() != GameCumRechargeTimeType.DURATIONOPTIONALDAY || data.getCumRechargeTimeType() != GameCumRechargeTimeType.STARTOPTIONALDAY)) {
            } else {
                request.setApplyRechargeTime(RechargeRebateApplyDetailsActivity.this.request.getApplyRechargeTime() != 0 ? RechargeRebateApplyDetailsActivity.this.request.getApplyRechargeTime() : System.currentTimeMillis());
            }
            // getValidateAmountSuccess and getValidateAmountError below are the callbacks that
            // enable or grey out the apply button.
            presenter.getValidateAmount(request);
        });
        accountGameListAdapter.replaceData(responses);
        gameaccountPopup = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setTouchable(true)
                .setBgDarkAlpha(0.5f)
                .enableOutsideTouchableDissmiss(true)
                .create()
                .showAtLocation(contentView.getRootView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public int returnLayoutID() {
        return R.layout.activity_rechargerebatedetails;
    }

    /**
     * Adds an orange text on the right of the action bar that opens
     * MyRechargeRebateDetailsActivity.
     */
    public void BarRightText() {
        setActionBarRightText("申请记录", getResources().getColor(R.color.text_orange), v -> {
            //申请记录
            baseStartActivity(MyRechargeRebateDetailsActivity.class);
        });
    }

    /**
     * Setup order matters: both extras are read before initView, which dereferences them, and the
     * player list is requested last. The apply button starts grey and unclickable and becomes
     * active only after a successful validation.
     */
    @Override
    public void TODO_MVP(Bundle savedInstanceState) {

        // Both extras are cast to their types and used without a null check, so the launching
        // Intent must carry them.
        data = (GameWelfareResponse) getIntent().getSerializableExtra("data");
        gameWelfareListResponse = (GameWelfareListResponse) getIntent().getSerializableExtra("gameWelfareListResponse");
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("福利详情");
        BarRightText();
        initView();
        GameRequest gameRequest = new GameRequest();
        gameRequest.setGameId(data.getGameId());
        // getUserPlayerSuccess handles the list by selecting the first player and validating it.
        presenter.getUserPlayer(gameRequest);
        uLogoutBtn.setClickable(false);
        uLogoutBtn.setBackgroundResource(R.drawable.btn_comm_gray);
    }

    /**
     * Handles the four bound clicks: genghuan opens the player popup, shangchuan starts a single
     * photo pick with request code 1, rilixuanzhe opens the date picker where the template allows
     * one, and u_logout_btn checks the input and submits.
     */
    @OnClick({R.id.genghuan, R.id.u_logout_btn, R.id.shangchuan, R.id.rilixuanzhe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.genghuan:
                showgameAccountPopWindow();
                break;
            case R.id.shangchuan:
                MediaHelper.chooseSinglePhoto(this, 1);
                break;
            case R.id.rilixuanzhe:
                // No picker for ACTIVITY, or for ACTIVITY2 with a type that is not an optional
                // day, matching when initView hides the calendar icon.
                if (data.getActivityTemplate() == ActivityTemplate.ACTIVITY) {
                    return;
                } else if (data.getActivityTemplate() == ActivityTemplate.ACTIVITY2 && (data.getCumRechargeTimeType() != GameCumRechargeTimeType.DURATIONOPTIONALDAY && data.getCumRechargeTimeType() != GameCumRechargeTimeType.STARTOPTIONALDAY)) {
                    return;
                } else {
                    // The picker opens on today's date.
                    final Calendar c = Calendar.getInstance();
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // DatePicker months are 0-based, so a pick with month 2 and day 5
                            // gives text ending in -3-5; SimpleDateFormat parses it to local
                            // midnight of that day.
                            String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                            Date date1 = null;
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                date1 = simpleDateFormat.parse(date);
                            } catch (ParseException e) {
                            }
                            rechargeTotalTime.setText(date);
                            long time = date1.getTime();
                            // Kept on the screen-wide request so a later player switch or the
                            // apply click reuses this day.
                            request.setApplyRechargeTime(time);
                            // Without a selected player there is no player id for a validation, so
                            // only the day is stored.
                            if (gamePlayerResponse == null) {
                                return;
                            }
                            GameApplyWelfareRequest request = new GameApplyWelfareRequest();
                            request.setGameId(data.getGameId());
                            request.setWelfareId(data.getId());
                            request.setPlayerId(gamePlayerResponse.getId());
                            request.setApplyRechargeTime(time);
                            presenter.getValidateAmount(request);
                        }
                    }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    // Limits the picker to the activity window: the begin time is the minimum for
                    // the start-based types, and begin and end bound the range types.
                    if (data.getCumRechargeTimeType() == GameCumRechargeTimeType.STARTOPTIONALDAY) {
                        datePicker.setMinDate(data.getActivityBeginTime());
                    } else if (data.getCumRechargeTimeType() == GameCumRechargeTimeType.DURATIONOPTIONALDAY) {
                        datePicker.setMaxDate(data.getActivityEndTime());
                        datePicker.setMinDate(data.getActivityBeginTime());
                    } else if (data.getCumRechargeTimeType() == GameCumRechargeTimeType.STARTDAY) {
                        datePicker.setMinDate(data.getActivityBeginTime());
                    } else if (data.getCumRechargeTimeType() == GameCumRechargeTimeType.PERIOD) {
                        datePicker.setMaxDate(data.getActivityEndTime());
                        datePicker.setMinDate(data.getActivityBeginTime());
                    }
                    datePickerDialog.show();
                }
                break;
            case R.id.u_logout_btn:
                // Checks run in order: the zone must be non-blank, then a screenshot must have
                // been cropped if the welfare requires one; only after both pass is the shared
                // request completed and sent.
                if (TextUtils.isEmpty(zone.getText().toString().trim())) {
                    BaseProvider.provideToast().show(getActivity(), "请输入所在区服");
                } else if (data.isScreenShot() && destFileFile == null) {
                    BaseProvider.provideToast().show(getActivity(), "请先上传游戏截图");
                } else {
                    request.setGameId(data.getGameId());
                    request.setWelfareId(data.getId());
                    request.setPlayerId(gamePlayerResponse.getId());
                    request.setPlayerName(gamePlayerResponse.getNickname());
                    request.setZone(zone.getText().toString().trim());
                    // A missing time becomes the current time for ACTIVITY2 with an optional-day
                    // type and for any other non-ACTIVITY template; ACTIVITY and the other
                    // ACTIVITY2 types keep whatever is set, including 0.
                    if (data.getActivityTemplate() == ActivityTemplate.ACTIVITY) {
                    } else if (data.getActivityTemplate() == ActivityTemplate.ACTIVITY2) {
                        if (data.getCumRechargeTimeType() == GameCumRechargeTimeType.DURATIONOPTIONALDAY) {
                            if (request.getApplyRechargeTime() == 0) {
                                request.setApplyRechargeTime(System.currentTimeMillis());
                            }
                        } else if (data.getCumRechargeTimeType() == GameCumRechargeTimeType.STARTOPTIONALDAY) {
                            if (request.getApplyRechargeTime() == 0) {
                                request.setApplyRechargeTime(System.currentTimeMillis());
                            }
                        }
                    } else {
                        if (request.getApplyRechargeTime() == 0) {
                            request.setApplyRechargeTime(System.currentTimeMillis());
                        }
                    }

                    request.setRole(role.getText().toString().trim());
                    // The file can be null here when the welfare needs no screenshot.
                    presenter.getWelfareApply(request, destFileFile);
                }
                break;
        }
    }

    /**
     * Shows the waiting dialog; several of the callbacks below hide it again.
     */
    @Override
    public void getWelfareInfoStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getWelfareInfoError(String error) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), error);
    }

    @Override
    public void getWelfareInfoSuccess(GameWelfareResponse response) {

    }

    /**
     * Stores the list for the popup, selects the first player and validates it at once. A null or
     * empty list shows a placeholder instead of a name and hides genghuan, so the button stays
     * grey.
     */
    @Override
    public void getUserPlayerSuccess(List<GamePlayerResponse> response) {
        responses = response;
        hidePbDialog();
        if (response != null && response.size() > 0) {
            gamePlayerResponse = response.get(0);
            gameName.setText(response.get(0).getNickname());
            GameApplyWelfareRequest request = new GameApplyWelfareRequest();
            request.setGameId(data.getGameId());
            request.setWelfareId(data.getId());
            request.setPlayerId(gamePlayerResponse.getId());
            // ACTIVITY and ACTIVITY2 with an optional-day type send no time at this point; any
            // other template sends the current time.
            if (data.getActivityTemplate() == ActivityTemplate.ACTIVITY) {
            } else if (data.getActivityTemplate() == ActivityTemplate.ACTIVITY2 && (data.getCumRechargeTimeType() == GameCumRechargeTimeType.DURATIONOPTIONALDAY || data.getCumRechargeTimeType() == GameCumRechargeTimeType.STARTOPTIONALDAY)) {
            } else {
                request.setApplyRechargeTime(System.currentTimeMillis());
            }
            presenter.getValidateAmount(request);
        } else {
            gameName.setText("暂无小号，请下载游戏内创建");
            genghuan.setVisibility(View.GONE);
        }
    }

    /**
     * A null response or a false status greys and disables the button and shows the server remark
     * as its label when there is one; a true status restores the apply label and the active style.
     */
    @Override
    public void getValidateAmountSuccess(validateAmountResponse response) {
        hidePbDialog();
        if (response == null || !response.isStatus()) {
            uLogoutBtn.setClickable(false);
            uLogoutBtn.setBackgroundResource(R.drawable.btn_comm_gray);
            if (response != null) {
                uLogoutBtn.setText(response.getRemark());
            }
        } else {
            uLogoutBtn.setText("点击申请");
            uLogoutBtn.setClickable(true);
            uLogoutBtn.setBackgroundResource(R.drawable.u_logout_btn_shape);
        }
    }

    /**
     * The error text is shown on the disabled button itself rather than in a toast.
     */
    @Override
    public void getValidateAmountError(String error) {
        hidePbDialog();
        uLogoutBtn.setClickable(false);
        uLogoutBtn.setBackgroundResource(R.drawable.btn_comm_gray);
        uLogoutBtn.setText(error);
    }

    /**
     * Opens the application details for the new id and finishes, so going back does not return to
     * the filled form.
     */
    @Override
    public void getWelfareApplySuccess(GameApplyWelfareResponse response) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), "申请成功");
        Bundle extras = new Bundle();
        extras.putString("id", response.getId());
        ViewUiManager.getInstance().goApplicationDetailsActivity(getActivity(), extras);
        finish();
    }

    /**
     * Welfare list entry from the Intent extra of the same name; supplies the fanli flags and the
     * description text in initView.
     */
    public GameWelfareListResponse gameWelfareListResponse;
}
