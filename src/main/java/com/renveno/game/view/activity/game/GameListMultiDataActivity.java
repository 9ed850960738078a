/*
 * Shows a themed game list screen whose header is HTML text from the server, with a button or row
 * that can jump elsewhere. The theme id comes from the intent, and the presenter is asked for the
 * page. Results come back through the Start, Success and Error callbacks. On success the screen
 * rebuilds its nested scroll layout, with a web view on top for the remark and a new RecyclerView
 * below for the games. It then appends a marker row chosen by the jump module and replaces the
 * adapter data. Tapping a row opens the game detail screen.
 */
package com.renveno.game.view.activity.game;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomAreaBehavior;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedScrollLayout;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopAreaBehavior;
import com.renveno.game.R;
import com.renveno.game.bean.emums.GameJumpModule;
import com.renveno.game.bean.emums.GameModelType;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.bean.response.GameListMeltiDataResponse;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.GameListMultiDataContract;
import com.renveno.game.presenter.GameListMultiDataPresenter;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.adapter.GameListMultiDataAdapter;

import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView;
import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedTopWebView;
import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

/**
 * 多数据列表页，以htmlRemark作为头部，支持跳转格式数据
 */
public class GameListMultiDataActivity extends BaseMVPActivity<GameListMultiDataPresenter> implements GameListMultiDataContract.View {

    /**
     * Rebuilt on every successful load, so any reference held from an earlier load points to a
     * detached list.
     */
    public RecyclerView mRecyclerView;
    public GameListMultiDataAdapter gameListMultiDataAdapter;

    //公共数据
    public String themeId;
    public String title;
    public String type;
    /**
     * The last successful response, including any marker row appended to its list.
     */
    public GameListMeltiDataResponse response;
    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        StatusBarUtil.statusBarBlackTextColor(this);

        // getStringExtra returns null when an extra is absent, and themeId is passed to the
        // presenter as it stands.
        themeId = getIntent().getStringExtra("themeId");
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");


        pageStateManager = PageStateManager.initWhenUse(linearNodata, new PageStateConfig(){

            @Override
            public boolean isFirstStateLoading() {
                return false;
            }

            @Override
            public void onRetry(View v) {
                // Retrying passes false where the first load below passes true.
                presenter.getFindByThemeIdPage(false, themeId);
            }

            @Override
            public String emptyMsg() {
                return "自定义的空msg\n你可以点击重试一下";
            }

            @Override
            public void onEmtptyViewClicked(View emptyView) {
                super.onEmtptyViewClicked(emptyView);

            }

        });

        multidataBack.setOnClickListener(v -> finish());

        // Starts the first load; the page state stays as set up above until a callback arrives.
        presenter.getFindByThemeIdPage(true, themeId);
    }

    @Override
    public GameListMultiDataPresenter createPresenter() {
        return new GameListMultiDataPresenter();
    }


    @Override
    public void getFindByThemeIdPageError(String error) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), error);
        // the adapter only exists after a first successful load
        if(gameListMultiDataAdapter == null || gameListMultiDataAdapter.getData().size() == 0) {
            // A failed reload over a filled list keeps the rows visible and only shows the toast.
            pageStateManager.showError(error);
        }
    }

    @Override
    public void getFindByThemeIdPageStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getFindByThemeIdPageSuccess(boolean isRefresh, GameListMeltiDataResponse _response) {
        hidePbDialog();
        //判断长度
        int height;
        // A remark longer than 50 characters gives both areas MATCH_PARENT height. A 20-character,
        // empty or null remark gives WRAP_CONTENT.
        if(_response.getHtmlRemark() != null && _response.getHtmlRemark().length() > 50){
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }else {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // The old web view is kept so that it can be destroyed only after the new one has taken
        // its place in the top area.
        QMUIContinuousNestedTopWebView oldWebView = mNestedWebView;
        mNestedWebView = new QMUIContinuousNestedTopWebView(this);
        isWebViewLoading = false;
        CoordinatorLayout.LayoutParams p = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        p.setBehavior(new QMUIContinuousNestedTopAreaBehavior(this));
        mCoordinatorLayout.setTopAreaView(mNestedWebView, p);
        if (oldWebView != null) {
            oldWebView.destroy();
        }

        // setAdapter attaches a fresh adapter to this new list, so the adapter starts empty on
        // every success.
        mRecyclerView = new QMUIContinuousNestedBottomRecyclerView(this);
        CoordinatorLayout.LayoutParams p1 = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        p1.setBehavior(new QMUIContinuousNestedBottomAreaBehavior());
        mCoordinatorLayout.setBottomAreaView(mRecyclerView, p1);
        mCoordinatorLayout.setDraggableScrollBarEnabled(true);
        setAdapter();
        response = _response;
        DGlideManager.loadImage(_response.getCover(),bgIcon);
        // isWebViewLoading makes the remark HTML load at most once per web view; it is reset when
        // a new web view is created above.
        if (!TextUtils.isEmpty(_response.getHtmlRemark()) && !isWebViewLoading) {
            // The HTML is loaded with a null base URL, so it has no page address to resolve
            // against.
            mNestedWebView.loadDataWithBaseURL(null, _response.getHtmlRemark(), "text/html", "charset=UTF-8", null);
            isWebViewLoading = true;
        }

        if (isRefresh)
            gameListMultiDataAdapter.getData().clear();

        //判断type正确性
        GameBaseInfoResponse gameBaseInfoResponse;
        // COUPON_CENTER and HOME tell the adapter the jump module and append a row with id "-1".
        // NOT appends a row with id "-2" and leaves the adapter type unchanged. Any other module
        // appends nothing. For example, 3 games with HOME become 4 rows, and the last has id "-1".
        if (_response.getJumpModule() == GameJumpModule.COUPON_CENTER){
            gameListMultiDataAdapter.setType(_response.getJumpModule());
            //这样 显示UI
            gameBaseInfoResponse = new GameBaseInfoResponse();
            gameBaseInfoResponse.setId("-1");
            // This adds to the response's own list, so the response field above holds the marker
            // row too.
            _response.getList().add(gameBaseInfoResponse);
        }else if (_response.getJumpModule() == GameJumpModule.HOME){
            gameListMultiDataAdapter.setType(_response.getJumpModule());
            //这样 显示UI
            gameBaseInfoResponse = new GameBaseInfoResponse();
            gameBaseInfoResponse.setId("-1");
            _response.getList().add(gameBaseInfoResponse);
        } else if (_response.getJumpModule() == GameJumpModule.NOT){
            gameBaseInfoResponse = new GameBaseInfoResponse();
            gameBaseInfoResponse.setId("-2");
            _response.getList().add(gameBaseInfoResponse);
        }



        pageStateManager.showContent();
        // replaceData swaps in the whole list, marker row included.
        gameListMultiDataAdapter.replaceData(_response.getList());
    }

    @Override
    public int returnLayoutID() {
        return R.layout.activity_gamelistmultidata;
    }

    /**
     * Must run after mRecyclerView is assigned, since it installs the layout manager and adapter
     * on that instance.
     */
    public void setAdapter() {
        gameListMultiDataAdapter = new GameListMultiDataAdapter(R.layout.item_gamelistmultidata);
        LinearLayoutManager ms = new LinearLayoutManager(this.getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(ms);
        mRecyclerView.setAdapter(gameListMultiDataAdapter);
        // The listener reads the id of whatever row was tapped, so a marker row passes "-1" or
        // "-2" as game_id.
        gameListMultiDataAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle b = new Bundle();
            b.putString("game_id", gameListMultiDataAdapter.getData().get(position).getId());
            b.putSerializable("gameMenuType", GameModelType.NAV_THEME);
            ViewUiManager.getInstance().goGameDetailInfoActivity(getActivity(), b);
        });
    }

    @BindView(R.id.relative)
    public RelativeLayout relative;
    @BindView(R.id.bg_icon)
    public AppCompatImageView bgIcon;
    @BindView(R.id.coordinator)
    public QMUIContinuousNestedScrollLayout mCoordinatorLayout;
    /**
     * The current top-area web view; it is replaced on each success and destroyed in onDestroy.
     */
    public QMUIContinuousNestedTopWebView mNestedWebView;
    /**
     * Reset when a new web view is created and set once its HTML load starts.
     */
    private boolean isWebViewLoading = false;
    @BindView(R.id.multidataBack)
    public ImageView multidataBack;
    @BindView(R.id.linearNodata)
    public LinearLayout linearNodata;

    /**
     * Finishes the screen when the back image is tapped.
     */
    @OnClick(R.id.multidataBack)
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.multidataBack:
                finish();
                break;
        }
    }

    //记得清除 webItem
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after super.onDestroy and then nulled, so it cannot be
        // destroyed twice.
        if (mNestedWebView != null) {
            mNestedWebView.destroy();
            mNestedWebView = null;
        }
    }

    public WebSettings webSettings;
}
