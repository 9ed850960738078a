/*
 * Shows the user's order records in a list that can be narrowed by date and by game. Every filter
 * change edits the one shared request object and asks the presenter to reload. The presenter
 * answers through the start, error and success callbacks, which switch the page-state view between
 * loading, error, empty and content. Tapping either header opens a small drop-down with an "all"
 * entry and a "partial" entry. The "partial" entry opens a wheel picker, and for games the list is
 * first fetched from the presenter the first time it is needed.
 */
package com.renveno.game.view.activity.user;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.request.RecordsRequest;
import com.renveno.game.bean.response.GameOrderLogResponse;
import com.renveno.game.bean.response.GamePlayerResponse;
import com.renveno.game.contract.MyOrderRecordContract;
import com.renveno.game.presenter.MyOrderRecordPresenter;
import com.renveno.game.utils.DensityUtil;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.adapter.MyOrderRecordActivityAdapter;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.zhouwei.library.CustomPopWindow;
import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 订单记录
 */
public class MyOrderRecordActivity extends BaseMVPActivity<MyOrderRecordPresenter> implements MyOrderRecordContract.View {
    /**
     * Games the user has played, used both as picker labels and to map a picked name back to its
     * id; stays null until getMyPlayGamesSuccess stores a result, which may be empty.
     */
    public List<GamePlayerResponse> gamePlayerResponses;
    @BindView(R.id.orderList)
    public RecyclerView orderList;
    @BindView(R.id.relat)
    public NestedScrollView relat;
    @BindView(R.id.timeTv)
    public TextView timeTv;
    @BindView(R.id.gameTv)
    public TextView gameTv;

    public MyOrderRecordActivityAdapter adapter;
    /**
     * Shared by the date and game filters, so setting one keeps the other, and every reload sends
     * both at once.
     */
    public RecordsRequest request = new RecordsRequest();

    /**
     * Reassigned each time a drop-down is shown; the click handlers dismiss whatever window this
     * refers to when they run.
     */
    private CustomPopWindow commentWindow;

    /**
     * 处理弹框点击事件
     * @param index 1 为日期筛选，其他为游戏筛选
     * @param view 弹框内容视图
     */
    private void handlePopClick(int index, View view) {
        // The same two labels from the drop-down layout serve both modes and are relabelled and
        // rewired on every show.
        TextView quanbuyouxi = view.findViewById(R.id.quanbuyouxi);
        TextView bufenyouxi = view.findViewById(R.id.bufenyouxi);
        View.OnClickListener onClickListener;
        // Index 1 means date mode; any other value means game mode, and onClick passes 2 for the
        // game header.
        if(index==1){
            quanbuyouxi.setText("全部日期");
            bufenyouxi.setText("部分日期");
            quanbuyouxi.setOnClickListener(view12 -> {
                timeTv.setText("全部日期");
                // Empty year and month strings stand for "no date filter"; the game filter in the
                // request is left untouched.
                request.setMonth("");
                request.setYear("");
                presenter.getRecords(request);
                commentWindow.dissmiss();
            });
            onClickListener=view1 -> {
                selectTime();
                commentWindow.dissmiss();
            };
        }else{
            quanbuyouxi.setText("全部游戏");
            bufenyouxi.setText("部分游戏");
            quanbuyouxi.setOnClickListener(view12 -> {
                request.setGameId("");
                gameTv.setText("全部游戏");
                presenter.getRecords(request);
                commentWindow.dissmiss();
            });
            onClickListener=view1 -> {
                // Games are fetched only when none are cached yet; getMyPlayGamesSuccess then
                // opens the picker itself, so the picker is never shown here with an empty list.
                if(gamePlayerResponses==null||gamePlayerResponses.size()==0){
                    presenter.getMyPlayGames();
                }else{
                    selectGame();
                }

                commentWindow.dissmiss();
            };
        }
        bufenyouxi.setOnClickListener(onClickListener);
    }

    /**
     * 选择时间
     */
    private void selectTime() {
        // First column: the current year and the three before it, oldest first, so the current
        // year is always the last entry.
        Calendar calendar = Calendar.getInstance();
        String a1 = calendar.get(Calendar.YEAR) + "";
        List<String> list1 = new ArrayList<>();
        list1.add(Integer.parseInt(a1) - 3 + "年");
        list1.add(Integer.parseInt(a1) - 2 + "年");
        list1.add(Integer.parseInt(a1) - 1 + "年");
        list1.add(Integer.parseInt(a1) + "年");
        // Second column: every year shares the same twelve-month list, so the chosen month index
        // reads the same for any year.
        List<List<String>> options2Items = new ArrayList<>();
        List<String> options2Items_01 = new ArrayList<>();
        options2Items_01.add("01月");
        options2Items_01.add("02月");
        options2Items_01.add("03月");
        options2Items_01.add("04月");
        options2Items_01.add("05月");
        options2Items_01.add("06月");
        options2Items_01.add("07月");
        options2Items_01.add("08月");
        options2Items_01.add("09月");
        options2Items_01.add("10月");
        options2Items_01.add("11月");
        options2Items_01.add("12月");
        options2Items.add(options2Items_01);
        options2Items.add(options2Items_01);
        options2Items.add(options2Items_01);
        options2Items.add(options2Items_01);
        options2Items.add(options2Items_01);
        options2Items.add(options2Items_01);
        options2Items.add(options2Items_01);
        options2Items.add(options2Items_01);
        options2Items.add(options2Items_01);
        options2Items.add(options2Items_01);
        options2Items.add(options2Items_01);
        options2Items.add(options2Items_01);
        options2Items.add(options2Items_01);
        // Calendar.MONTH 从 0 开始
        final String[] time = {"" + (calendar.get(Calendar.MONTH) + 1)};
        if (time[0].length() == 1) {
            time[0] = "0" + time[0];
        }
        // Index of the current month to preselect; stays 0 if nothing matches.
        int selePostion2 = 0;
        for (int i = 0; i < options2Items_01.size(); i++) {
            if (options2Items_01.get(i).replace("月", "").equals(time[0])) {
                selePostion2 = i;
            }
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = list1.get(options1) + options2Items_01.get(option2);
                if (list1.get(options1).equals("全部日期")) {
                    request.setMonth("");
                    request.setYear("");
                    timeTv.setText("选择日期");
                } else {
                    timeTv.setText(tx);
                    // The request stores bare numbers: the year label loses its "年" suffix and,
                    // below, a label such as "05月" becomes "05".
                    request.setYear(list1.get(options1).replace("年", ""));
                    if (options2Items.get(option2).equals("全部日期")) {
                        request.setMonth("");
                    } else {
                        request.setMonth(options2Items_01.get(option2).replace("月", ""));
                    }
                }
                // Reload with the updated filters; this runs on every confirm, even if the picked
                // values did not change.
                presenter.getRecords(request);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.text_orange))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_orange))//取消按钮文字颜色
                .setTitleColor(getResources().getColor(R.color.text_orange))
                .build();
        pvOptions.setPicker(list1, options2Items);//二级选择器
        // Preselects the current year, which is the last entry, and the current month.
        pvOptions.setSelectOptions(list1.size() - 1, selePostion2);
        pvOptions.setTitleText("选择日期");
        pvOptions.show();
    }

    /**
     * 选择游戏
     */
    private void selectGame() {
        // Labels are built in the same order as gamePlayerResponses, but the selection is mapped
        // back by name rather than by index.
        List<String> options1Items = new ArrayList<>();
        for (int i = 0; i < gamePlayerResponses.size(); i++) {
            options1Items.add(gamePlayerResponses.get(i).getGameName());
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx2 = options1Items.get(options1);
                if (!tx2.equals("全部游戏")) {
                    gameTv.setText(tx2);
                    // The first game whose name matches supplies the id, so duplicate names always
                    // resolve to the earliest entry.
                    for (int j = 0; j < gamePlayerResponses.size(); j++) {
                        if (tx2.equals(gamePlayerResponses.get(j).getGameName())) {
                            request.setGameId(gamePlayerResponses.get(j).getGameId());
                            break;
                        }
                    }
                } else {
                    request.setGameId("");
                    gameTv.setText("选择游戏");
                }
                presenter.getRecords(request);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.text_orange))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.text_orange))//取消按钮文字颜色
                .setTitleColor(getResources().getColor(R.color.text_orange))
                .build();
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.setTitleText("选择游戏");
        pvOptions.show();
    }

    @OnClick({
            R.id.timeTv, R.id.gameTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.timeTv:
                // Drop-down in date mode, anchored under the tapped header.
                showCommentSelectWindow(1, view);
                break;
            case R.id.gameTv:
                showCommentSelectWindow(2, view);
                break;
        }
    }

    private void showCommentSelectWindow(int index, View view) {
        // Inflated without a parent, and its click handlers are wired before the window wraps it.
        View contentView = LayoutInflater.from(this).inflate( R.layout.item_order_record, null);
        handlePopClick(index, contentView);
        // The window is a quarter of the screen wide and dismisses on an outside touch; it is
        // shown below the header at a fixed offset.
        commentWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(DensityUtil.getScreenWidth(this) / 4, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(false)
                .enableOutsideTouchableDissmiss(true)
                .create()
                .showAsDropDown(view, -50, 20, Gravity.BOTTOM);

    }

    @Override
    public MyOrderRecordPresenter createPresenter() {
        return new MyOrderRecordPresenter();
    }

    @Override
    public int returnLayoutID() {
        return R.layout.activity_myorderrecord;
    }

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("订单记录");
        adapter=new MyOrderRecordActivityAdapter(R.layout.item_myorderrecord);
        // Wraps the scroll container so loading, error, empty and content states replace its
        // content. The first state is not loading, and retry does nothing here.
        pageStateManager = PageStateManager.initWhenUse(relat, new PageStateConfig() {
            @Override
            public int customEmptyLayoutId() {
                return R.layout.pager_empty3;
            }

            @Override
            public boolean isFirstStateLoading() {
                return false;
            }

            @Override
            public String emptyMsg() {
                return "自定义的空msg\n你可以点击重试一下";
            }

            @Override
            public void onEmtptyViewClicked(View emptyView) {
                super.onEmtptyViewClicked(emptyView);
            }

            @Override
            public void onRetry(View retryView) {

            }
        });
        orderList.setLayoutManager(new LinearLayoutManager(this));
        orderList.setAdapter(adapter);
        // A single large page; nothing in this class requests a later page.
        request.setPageSize(500);
        // First load, with no year, month or game set.
        presenter.getRecords(request);
    }

    @Override
    public void getRecordsStart() {
        pageStateManager.showLoading();
    }

    @Override
    public void getRecordsError(String errorMsg) {
        pageStateManager.showError(errorMsg);
    }

    @Override
    public void getRecordsSuccess(List<GameOrderLogResponse> resultResponseList) {
        if(resultResponseList!=null&&resultResponseList.size()>0){
            // Old rows are cleared before adding, so a new filter replaces the list instead of
            // appending to it. On an empty result the old rows stay in the adapter and only the
            // empty view is shown.
            adapter.getData().clear();
            pageStateManager.showContent();
            adapter.addData(resultResponseList);
        }else{
            pageStateManager.showEmpty();
        }

    }

    @Override
    public void getMyPlayGamesStart() {
        // The progress dialog is hidden on both the error and the success path.
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getMyPlayGamesError(String message) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), message);
    }

    @Override
    public void getMyPlayGamesSuccess(boolean isSuccess, List<GamePlayerResponse> resultResponseList) {
        hidePbDialog();
        // Stored even when empty, so the next "partial" tap fetches the games again.
        gamePlayerResponses=resultResponseList;
        if(gamePlayerResponses==null||gamePlayerResponses.size()<=0){
            BaseProvider.provideToast().show(getActivity(), "暂无游戏");
        }else{
            selectGame();
        }
    }
}
