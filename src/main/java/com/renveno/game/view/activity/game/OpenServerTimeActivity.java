/*
 * Lists a game's server opening times and lets the user toggle a calendar reminder for each one.
 * The game id and name arrive in the intent extras, the presenter fetches the zones and calls back
 * with start, success or error, and success builds the adapter. A reminder tap records the row in
 * position, passes through a permission explanation and the permission dispatcher, and ends in
 * hasPermission. hasPermission adds or deletes the event depending on whether a stored key exists
 * for that zone. Permission results come back through onRequestPermissionsResult to the
 * dispatcher, which calls hasPermission, onNeverAskAgain or onPermissionDenied.
 */
package com.renveno.game.view.activity.game;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KSPManager;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameOpeningTimeResponse;
import com.renveno.game.comm.SProvider;
import com.renveno.game.contract.OpenServerTimeContract;
import com.renveno.game.presenter.OpenServerTimePresenter;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.adapter.OpenServerTimeAdapter;
import com.renveno.game.view.widget.dialog.CommonDialog3;

public class OpenServerTimeActivity extends BaseMVPActivity<OpenServerTimePresenter> implements OpenServerTimeContract.View {
    private String gameID;
    private String gameName;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public OpenServerTimeAdapter adapter;
    @BindView(R.id.kf_tip_tv)
    public TextView kfTipTv;
    @BindView(R.id.tip)
    public TextView tip;
    @BindView(R.id.kf_tip_tv1)
    public TextView kf_tip_tv1;
    /**
     * Row whose reminder was last tapped. It is -1 until the first tap, which hasPermission treats
     * as nothing to do.
     */
    private int position = -1;
    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is sent, gameID and gameName stay null, and the list never
        // gets an adapter.
        if (bundle != null) {
            gameID = bundle.getString("game_id", "");
            gameName = bundle.getString("gameName", "");
            presenter.getOpenServerTime(gameID);
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void getOpenServerTimeStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getOpenServerTimeSuccess(GameOpeningTimeResponse bean) {
        hidePbDialog();
        kfTipTv.setText(bean.getLevelName());
        // With no zones, both tip views stay visible and the tip text explains dynamic opening.
        // With zones, both tip views are hidden and a shorter note is shown.
        if (bean.getZones() == null || bean.getZones().size() == 0) {
            tip.setText("动态开服即上一区服玩家人数饱和后自动开启下一区服，具体以游戏内实际开服为准");
        } else {
            kf_tip_tv1.setVisibility(View.GONE);
            kfTipTv.setVisibility(View.GONE);
            tip.setText("仅供参考,具体以游戏内实际开服为准");
        }
        // A new adapter is built on every success and replaces any earlier one. The game name is
        // passed in for the rows.
        adapter = new OpenServerTimeAdapter(this, R.layout.open_server_item_recycler_item, bean.getZones(), gameName);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tixing:

                    this.position = position;
                    // Only the write permission is checked here. If it is missing, an explanation
                    // dialog comes first, and its confirm button hands off to the dispatcher,
                    // which checks both calendar permissions.
                    if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_CALENDAR") != PackageManager.PERMISSION_GRANTED) {
                        SProvider.provideSDialog().openCommonDialog3(getActivity(), "温馨提示", "预约需要获取你的日历权限，请确定或取消申请", "", "取消", "确定", new CommonDialog3.OnCommonDialogClickListener() {
                            @Override
                            public void onClose(Dialog dialog) {

                            }

                            @Override
                            public void onBtnClick(Dialog dialog) {
                                OpenServerTimeActivityPermissionsDispatcher.hasPermissionWithPermissionCheck(OpenServerTimeActivity.this);
                            }
                        });


                    } else {
                        OpenServerTimeActivityPermissionsDispatcher.hasPermissionWithPermissionCheck(this);
                    }
                    break;
            }
        });
    }

    public void hasPermission()
    {
        if (position==-1){
            return;
        }
        // The reminder key is the game name joined directly to the zone name. For example, game X
        // and zone S1 give XS1.
        String string = KSPManager.getInstance().getString(gameName + adapter.getItem(position).getZoneName(), null);
        // A non-empty stored value means a reminder already exists for this zone, so the tap
        // removes it instead of adding one.
        if (!TextUtils.isEmpty(string)) {
            // 删除事件
            presenter.CalendarEventDelete(getActivity(), adapter.getItem(position).getZoneTime() - 5 * 60 * 1000, adapter.getItem(position).getZoneTime(), gameName + adapter.getItem(position).getZoneName(), position, new OpenServerTimePresenter.MyCalendarEventListener() {
                @Override
                public void add(int position) {

                }

                @Override
                public void delete(int position) {
                    // Only the delete callback redraws the row, so its reminder state updates
                    // after removal.
                    adapter.notifyItemChanged(position);
                }
            });

        } else {
            // The first two times run from 5 * 60 * 1000 = 300000 ms before the zone time up to
            // the zone time. The same game-plus-zone key as the lookup above is passed, so a later
            // tap can find this event.
            presenter.setCalendarEvent(getActivity(), adapter.getItem(position).getZoneTime() - 5 * 60 * 1000, adapter.getItem(position).getZoneTime(), gameName + "-开服提醒", gameName + adapter.getItem(position).getZoneName(), gameName + "-" + adapter.getItem(position).getZoneName(), position, new OpenServerTimePresenter.MyCalendarEventListener() {
                @Override
                public void add(int position) {
                    // Only the add callback redraws the row, so its reminder state updates after
                    // creation.
                    adapter.notifyItemChanged(position);
                }

                @Override
                public void delete(int position) {

                }
            });

        }
    }

    public void onNeverAskAgain() {
        // Opens this app's settings page. A failure to start it is caught and printed, and the
        // toast is shown either way.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BaseProvider.provideToast().show(getActivity(), "请前往设置开启日历权限");
    }
    public void onPermissionDenied() {
        BaseProvider.provideToast().show(getActivity(), "请开启日历权限");
    }

    @Override
    public void getOpenServerTimeError(String msg) {
        hidePbDialog();
        BaseProvider.provideToast().show(this, msg);
    }

    @Override
    public OpenServerTimePresenter createPresenter() {
        return new OpenServerTimePresenter();
    }

    @Override
    public int returnLayoutID() {
        setTitleBar();
        return R.layout.activity_open_server_time;
    }

    private void setTitleBar() {
        //设置沉浸，状态栏字体颜色
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("开服", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置标题颜色
        setActionBarTitleColor(R.color.text_black);
        //设置标题栏背景颜色
        setActionbarBackgroundColor(Color.WHITE);
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result so the dispatcher can match its request code and pick the follow-up
        // method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to the dispatcher
        OpenServerTimeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
