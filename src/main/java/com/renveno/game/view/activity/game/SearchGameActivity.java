/*
 * Runs the game search screen: a default panel with hot games and hot category tags loaded through
 * the presenter, a result list, and an empty-result panel, with setLayoutStatus choosing which
 * panel is visible. A search can start from Enter in the edit box, from a tapped category tag, or
 * from text changes. Text changes are debounced through mRunnable and mHandler, so a search runs
 * 500 ms after the last edit. The presenter answers through the SearchContract.View callbacks.
 * getSearchGameSuccess keeps the full result list in AllList and gives the adapter ten items at a
 * time; the load-more listener hands out later pages and tracks progress in index.
 */
package com.renveno.game.view.activity.game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KRxBus;
import com.comm.lib.utils.WindowUtils;
import com.comm.lib.view.base.BaseMVPActivity;
import com.liangfeizc.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.bean.response.GameHotSearchResponse;
import com.renveno.game.bean.rxbus.MainTabRefreshEvent;
import com.renveno.game.comm.EdittextInputMethodManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.SearchContract;
import com.renveno.game.presenter.SearchPresenter;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.adapter.SearchCategoryAdapter;
import com.renveno.game.view.adapter.SearchGameHotAdapter;
import com.renveno.game.view.adapter.SearchResultRecyclerAdapter;
import com.renveno.game.view.widget.SearchEditText;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索游戏页面
 */
public class SearchGameActivity extends BaseMVPActivity<SearchPresenter> implements SearchContract.View{

    @BindView(R.id.bs_search_ll)
    public LinearLayout bsSearchLl;
    @BindView(R.id.bs_search_edit)
    public SearchEditText editText;
    @BindView(R.id.s_hot_recycler)
    public RecyclerView hotRecycler;
    @BindView(R.id.chooselable_lable)
    public FlowLayout chooselableLable;
    @BindView(R.id.s_result_recycler)
    public RecyclerView resultRecycler;
    @BindView(R.id.s_cancel_tv)
    public TextView s_cancel_tv;
    @BindView(R.id.s_default_lay)
    public View defaultLay;
    @BindView(R.id.s_result_lay)
    public View resultLay;
    @BindView(R.id.s_no_result_lay)
    public View noResultLay;
    @BindView(R.id.myfans_refresh)
    public SmartRefreshLayout myfansRefresh;
    @BindView(R.id.meiyougengduo)
    public TextView meiyougengduo;

    public SearchGameHotAdapter searchGameHotAdapter;
    public SearchResultRecyclerAdapter searchResultRecyclerAdapter;
    public SearchGameActivity context;
    public SearchCategoryAdapter categoryAdapter;
    /**
     * Full result list from the last successful search. The adapter only ever receives slices of
     * it, and each new result replaces it by reference.
     */
    public List<GameBaseInfoResponse> AllList = new ArrayList<>();
    /**
     * Exclusive end of the slice of AllList already given to the adapter. It starts at 10 because
     * the first page is ten items, and it grows in steps of ten.
     */
    private int index = 10;

    /**
     * Panel states passed to setLayoutStatus.
     */
    private static final int DEFAULT_STATUE = 0;
    private static final int HAS_RESULT_STATUE = 1;
    private static final int NO_RESULT_STATUE = 2;
    /**
     * Message codes sent by mRunnable. mHandler does not read msg.what, so either code leads to
     * the same handling.
     */
    private final static int MIN_AMOUT_EDIT_OK = 1000;
    private final static int MAX_AMOUT_EDIT_OK = 1001;
    /**
     * Values of inputIndex that pick the message code mRunnable sends; any other value sends
     * nothing.
     */
    private final static int MIN_AMOUT_INPUT = 1;
    private final static int MAX_AMOUT_INPUT = 2;
    private int inputIndex;
    private String maxAmoutInput;

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        context = this;
        setEditTextFocusable();
        // Set up before any search can be requested, because getSearchGameSuccess and mHandler
        // both use searchResultRecyclerAdapter without a null check.
        initAllRecyclerView();
        setLayoutStatus(DEFAULT_STATUE);
        // The reply fills the default panel through getHotGameAndCategorySuccess.
        presenter.getHotGameAndCategory();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                inputIndex = MAX_AMOUT_INPUT;
                // Each change cancels the pending run and schedules a new one 500 ms out. Typing
                // "abc" quickly therefore yields one search for "abc" half a second after the last
                // key.
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable,500);
                maxAmoutInput = s.toString();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText.setOnKeyListener((v, keyCode, event) -> {
            // The search runs only on key release, so one Enter press sends one request. Blank or
            // whitespace-only input shows a toast instead.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        BaseProvider.provideToast().show(getActivity(),"请输入搜索内容");
                    } else {
                        // This progress dialog is closed by hidePbDialog in getSearchGameSuccess.
                        showPbDialog(R.string.waitting);
                        presenter.getSearchGame(editText.getText().toString().trim());
                    }
                }
            }
            // 如果事件已在您的处理得到，例如要阻止从本主题的视图进一步调度事件，返回true，否则返回false。
            return event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        });
        meiyougengduo.setVisibility(View.GONE);
        // Pull-down refresh is off; the layout is used only for load-more paging of the result
        // list.
        myfansRefresh.setEnableRefresh(false);
        myfansRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example with 25 results: first load adds items 10 to 20 and sets index to 20.
                // Next load fails the 25 >= 30 test, adds items 20 to 25, shows meiyougengduo and
                // turns load-more off. With exactly 20 results, the second load adds the empty
                // slice from 20 to 20.
                if (AllList.size() >= index + 10) {
                    searchResultRecyclerAdapter.addData(AllList.subList(index, index + 10));
                    index += 10;
                } else {
                    meiyougengduo.setVisibility(View.VISIBLE);
                    myfansRefresh.setEnableLoadMore(false);
                    searchResultRecyclerAdapter.addData(AllList.subList(index, AllList.size()));
                }
                // Ends the load-more animation in both branches.
                myfansRefresh.finishLoadMore();
            }
        });
    }

    /**
     * Built while the activity is constructed, so it is bound to the main looper and may touch
     * views. A non-blank box searches with the trimmed text. A blank box empties the kept and
     * shown results and returns to the default panel.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (editText.getText().toString().trim().length() >=1){
                s_cancel_tv.setText("取消");
                presenter.getSearchGame(editText.getText().toString().trim());
            }else {
                AllList.clear();
                searchResultRecyclerAdapter.getData().clear();
                setLayoutStatus(DEFAULT_STATUE);
                s_cancel_tv.setText("取消");
            }
        }
    };

    /**
     * Runs on mHandler 500 ms after the latest text change and turns inputIndex into a message for
     * mHandler.
     */
    private Runnable mRunnable = new Runnable(){
        public void run(){
            switch (inputIndex) {
                case MIN_AMOUT_INPUT:
                    mHandler.sendEmptyMessage(MIN_AMOUT_EDIT_OK);
                    break;
                case MAX_AMOUT_INPUT:
                    mHandler.sendEmptyMessage(MAX_AMOUT_EDIT_OK);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public int returnLayoutID() {
        // Colors the status bar white with dark text before the layout id is returned.
        StatusBarUtil.statueBarColorWithBlackText(this,R.color.white);
        return R.layout.activity_searh;
    }

    //编辑内容获取到焦点
    public void setEditTextFocusable() {
        // Gives the search bar its gray background, then moves focus into the edit box.
        bsSearchLl.setBackground(getResources().getDrawable(R.drawable.search_view_gray_shape));
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    @Override
    public void getHotGameAndCategoryStart() {
    }

    @Override
    public void getHotGameAndCategorySuccess(GameHotSearchResponse gameHotSearchResponse) {
        hidePbDialog();
        if (gameHotSearchResponse != null){
            LinearLayoutManager llm = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
            hotRecycler.setLayoutManager(llm);
            searchGameHotAdapter = new SearchGameHotAdapter(R.layout.item_searchgametotadapter);
            hotRecycler.setAdapter(searchGameHotAdapter);
            searchGameHotAdapter.replaceData(gameHotSearchResponse.getHotGames());
            // A tapped hot game opens the detail screen, passing its getGameId value as "game_id".
            searchGameHotAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putString("game_id",searchGameHotAdapter.getData().get(position).getGameId());
                ViewUiManager.getInstance().goGameDetailInfoActivity(getActivity(),bundle);
            });
            // 热门类型
            initTags(gameHotSearchResponse.getHotCategories());
        }
    }

    /***
     * 添加流布局布局,每个标签可点击添加选项
     *
     * @param hotCategoriesBeanList
     */
    public void initTags(List<GameHotSearchResponse.HotCategoriesBean> hotCategoriesBeanList) {
        final List<GameHotSearchResponse.HotCategoriesBean> selectedLable = new ArrayList<>();
        // Each category becomes a CheckBox styled as a chip: button drawable removed, a selector
        // background and text colors showing the checked state, and 7 dp by 4 dp padding.
        for (int i = 0; i < hotCategoriesBeanList.size(); i++) {
            String tag = hotCategoriesBeanList.get(i).getName();
            final CheckBox checkBox = new CheckBox(this);
            checkBox.setButtonDrawable(null);
            checkBox.setBackgroundResource(R.drawable.selector_comment_tag2);
            checkBox.setTextColor(getResources().getColorStateList(R.color.selector_tvc_comment_tag2));
            checkBox.setPadding(WindowUtils.dpToPx(this, 7), WindowUtils.dpToPx(this, 4),
                    WindowUtils.dpToPx(this, 7), WindowUtils.dpToPx(this, 4));
            checkBox.setText(tag);
            // Fires on both check and uncheck, so every tap copies the tag name into the box,
            // moves the cursor to its end and searches for it at once.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                editText.setText(buttonView.getText().toString());
                editText.setSelection(buttonView.getText().toString().length());
                showPbDialog(R.string.waitting);
                presenter.getSearchGame(buttonView.getText().toString());
            });
            chooselableLable.addView(checkBox);
        }
    }

    @Override
    public void getHotGameAndCategoryError(String error) {
        // Closes any open progress dialog before showing the error text as a toast.
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(),error);
    }

    @Override
    public void getSearchGameSuccess(List<GameBaseInfoResponse> data) {
        hidePbDialog();
        // The adapter is emptied and redrawn first, so an empty or null reply never leaves old
        // results behind the no-result panel.
        searchResultRecyclerAdapter.getData().clear();
        searchResultRecyclerAdapter.notifyDataSetChanged();
        if (data != null && data.size() > 0){
            setLayoutStatus(HAS_RESULT_STATUE);
            // Paging restarts for the new data: index goes back to ten, and AllList becomes the
            // reply list itself.
            index = 10;
            AllList.clear();
            AllList = data;
            // Example: 15 results show the first 10 with load-more enabled. 8 results are shown
            // all at once, with meiyougengduo visible and load-more off.
            if (data.size() > 10) {
                // 有结果,在详情显示,暂时存着
                meiyougengduo.setVisibility(View.GONE);
                myfansRefresh.setEnableLoadMore(true);
                searchResultRecyclerAdapter.addData(AllList.subList(0,index));
            } else {
                meiyougengduo.setVisibility(View.VISIBLE);
                myfansRefresh.setEnableLoadMore(false);
                searchResultRecyclerAdapter.replaceData(AllList);
            }
        }else {
            setLayoutStatus(NO_RESULT_STATUE);
        }
    }


    //结果列表初始化
    public void initAllRecyclerView() {
        LinearLayoutManager allLlm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        resultRecycler.setLayoutManager(allLlm);
        searchResultRecyclerAdapter = new SearchResultRecyclerAdapter(R.layout.item_searchresultrecycleradapter);
        resultRecycler.setAdapter(searchResultRecyclerAdapter);
        // Result taps pass the item's getId value as "game_id". This is a different getter from
        // the hot list's getGameId.
        searchResultRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("game_id",searchResultRecyclerAdapter.getData().get(position).getId());
            ViewUiManager.getInstance().goGameDetailInfoActivity(getActivity(),bundle);
        });
    }

    @OnClick({R.id.s_cancel_tv,R.id.s_more_gm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closes the search and posts MainTabRefreshEvent on KRxBus for its subscribers.
            case R.id.s_more_gm_btn:
                finish();
                KRxBus.post(new MainTabRefreshEvent());
                break;
            case R.id.s_cancel_tv:
                // The text "搜索" means search with the trimmed box contents. Any other text closes
                // the keyboard and leaves the screen.
                if (s_cancel_tv.getText().toString().equals("搜索")){
                    showPbDialog(R.string.waitting);
                    presenter.getSearchGame(editText.getText().toString().trim());
                }else {
                    EdittextInputMethodManager.closeKeyBoard(getActivity(),editText);
                    context.finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending runnables and messages keeps a debounced search from reaching the
        // presenter or views after the screen is gone. The null check covers a repeat call.
        if(mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * An unknown value leaves all three panels as they are.
     */
    private void setLayoutStatus(int statue){
        switch (statue){
            case DEFAULT_STATUE:
                showDefaultLayout();
                break;
            case HAS_RESULT_STATUE:
                showHasResultLayout();
                break;
            case NO_RESULT_STATUE:
                showNoResultLayout();
                break;
        }
    }

    private void showDefaultLayout(){
        defaultLay.setVisibility(View.VISIBLE);
        resultLay.setVisibility(View.GONE);
        noResultLay.setVisibility(View.GONE);
    }

    private void showHasResultLayout(){
        defaultLay.setVisibility(View.GONE);
        resultLay.setVisibility(View.VISIBLE);
        noResultLay.setVisibility(View.GONE);
    }

    private void showNoResultLayout(){
        defaultLay.setVisibility(View.GONE);
        resultLay.setVisibility(View.GONE);
        noResultLay.setVisibility(View.VISIBLE);
    }
}
