/*
 * Shows the app's download tasks in a list, or an empty-state view when there are none. On create
 * it reads every Aria download task and parses the JSON string stored on each into a
 * GameBaseInfoResponse for the adapter. The presenter's start, success and error callbacks feed
 * the same adapter. RxBus events refresh the row of a changed download or remove the row of a
 * deleted one. Creation runs initRecycler, which also loads the tasks, and then the permission
 * check through GameDownloadActivityPermissionsDispatcher.
 */
package com.renveno.game.view.activity.game;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KRxBus;
import com.comm.lib.utils.ThreadUtil;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.bean.rxbus.GameDownloadDeleteEvent2;
import com.renveno.game.bean.rxbus.GameDownloadEvent;
import com.renveno.game.contract.GameDownloadContract;
import com.renveno.game.decoration.LinearSpacesItemDecoration;
import com.renveno.game.presenter.GameDownloadPresenter;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.adapter.GameDownloadRecyclerAdapter;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class GameDownloadActivity extends BaseMVPActivity<GameDownloadPresenter> implements GameDownloadContract.View {
    /**
     * These four views are assigned by GameDownloadActivity_ViewBinding; recyclerView and
     * noResultView are shown one at a time by showRecyclerView and showNoResultLayout.
     */
    @BindView(R.id.gd_list)
    public RecyclerView recyclerView;
    @BindView(R.id.noting_img)
    public ImageView notingImg;
    @BindView(R.id.nothing_tip_tv)
    public TextView nothingTipTv;
    @BindView(R.id.my_gm_no_result)
    public View noResultView;
    public GameDownloadRecyclerAdapter adapter;
    public AlertDialog alertDialog2;

    /**
     * Styles the title bar as a side effect before returning the layout id.
     */
    @Override
    public int returnLayoutID() {
        setTitleBar();
        return R.layout.activity_game_download;
    }

    @Override
    public GameDownloadPresenter createPresenter() {
        return new GameDownloadPresenter();
    }

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        // The list is built before the permission check, so tasks already known to Aria are shown
        // whatever the permission result.
        initRecycler();
        GameDownloadActivityPermissionsDispatcher.hasPermissionWithPermissionCheck(this);
    }

    private void setTitleBar() {
        StatusBarUtil.statusBarBlackTextColor(this);
        // The title's back action closes the screen.
        setActionBarTitleDefault("下载", v -> finish());
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(Color.WHITE);
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The dispatcher matches the request code and calls hasPermission, onNeverAskAgain or
        // onPermissionDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        GameDownloadActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void hasPermission() {
    }

    public void onNeverAskAgain() {
    }

    /**
     * Reached only when the user denied access but can still be asked again; the never-ask-again
     * path shows nothing.
     */
    public void onPermissionDenied() {
        BaseProvider.provideToast().show(getActivity(), "开启存储权限才能进行下载");
    }

    @Override
    public void getDownloadListStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getDownloadListSuccess(boolean isEnd, List<GameBaseInfoResponse> response) {
        hidePbDialog();
        if (isEnd) {
            adapter.getData().clear();
        }
        if (response != null) {
            if (response.size() == 0 && adapter.getData().size() == 0) {
                showNoResultLayout();
            } else {
                showRecyclerView();
                adapter.addData(response);
            }
        } else {
            if (adapter.getData().size() != 0) {
                showRecyclerView();
            } else {
                //没有数据时，先停止所有下载任务再全部恢复
                Aria.download(this).stopAllTask();
                Aria.download(this).resumeAllTask();
                showNoResultLayout();
            }
        }
    }

    @Override
    public void getDownloadListError(String code) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), code);
        hidePbDialog();
        if (adapter.getData().size() > 0) {
            showRecyclerView();
        } else {
            showNoResultLayout();
        }
    }

    @Override
    public void setUpRxBus() {
        // Both handlers post to the main thread because they touch the adapter and views. A change
        // event redraws only the first row whose id equals the event's id, and returns after that
        // match.
        KRxBus.subscribe(this, GameDownloadEvent.class, event -> ThreadUtil.getMainThreadHandler().post(() -> {
            if (event.response != null && adapter != null) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // Adapter items need a non-null id here, or equals throws.
                    if (adapter.getData().get(i).getId().equals(event.response.getId())) {
                        adapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }));
        // A delete event removes the first row with the same id, then switches to the empty view
        // once no rows remain. Unlike the change handler, it expects a non-null adapter and
        // event.response.
        KRxBus.subscribe(this, GameDownloadDeleteEvent2.class, event -> ThreadUtil.getMainThreadHandler().post(() -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (event.response.getId().equals(adapter.getData().get(i).getId())) {
                    adapter.remove(i);
                    break;
                }
            }
            if (adapter.getData().size() == 0) {
                showNoResultLayout();
            }
        }));
    }

    @Override
    public void onDestroy() {
        // Runs the adapter's Clear before the base class tears down.
        if (adapter != null) adapter.Clear();
        super.onDestroy();
    }

    private void showNoResultLayout() {
        noResultView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    private void showRecyclerView() {
        noResultView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Items come from Aria's task list, not from the presenter. Tasks with an empty string, or
     * whose JSON parses to null, are skipped. Example: 3 tasks, one with an empty string, give 2
     * items. Malformed JSON makes Gson throw out of this method.
     */
    public void getDownloadData() {//从下载任务中获取下载数据
        //取出所有下载任务
        List<DownloadEntity> dds = Aria.download(this)
                .getTaskList();
        List<GameBaseInfoResponse> gbis = new ArrayList<>();
        if (dds != null && dds.size() > 0) {
            for (int i = 0; i < dds.size(); i++) {
                String data = dds.get(i).getStr();
                if (!TextUtils.isEmpty(data)) {
                    GameBaseInfoResponse gbi = new Gson().fromJson(data, GameBaseInfoResponse.class);
                    if (gbi != null) {
                        gbis.add(gbi);
                    }
                }
            }
        }
        // The empty view is chosen only when neither the parsed tasks nor the adapter have rows;
        // otherwise the parsed items are appended.
        if (gbis.size() == 0 && adapter.getData().size() == 0) {//没有数据时，先停止所有下载任务再全部恢复
            Aria.download(this).stopAllTask();
            Aria.download(this).resumeAllTask();
            showNoResultLayout();
        } else {
            showRecyclerView();
            adapter.addData(gbis);
        }
    }

    public void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new LinearSpacesItemDecoration(20));
        adapter = new GameDownloadRecyclerAdapter(R.layout.item_activity_download_adapter);
        recyclerView.setAdapter(adapter);
        // The adapter must exist before this call, since getDownloadData reads and appends to it.
        getDownloadData();
    }

}
