/*
 * Shows a two-pane category browser: a list of categories on one side and a list of games for the
 * selected category on the other, both filled through the presenter. onLazyInitView wires
 * pull-to-refresh, a page-state overlay and the click handlers, then asks the presenter for
 * categories. getCategoryListSuccess picks a selected category and requests its first page, and
 * the games arrive in getCategoryPageListSuccess. Refresh, load-more, retry and item clicks all
 * share the current selection in gameCategoryResponse. themeId remembers a category passed to
 * setData, so that choice can be applied whether or not the categories have loaded yet.
 */
package com.renveno.game.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameBaseInfoResponseVo;
import com.renveno.game.bean.response.GameCategoryResponse;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.CategoryCommendContract;
import com.renveno.game.presenter.CategoryCommendPresenter;
import com.renveno.game.view.adapter.CategoryTypeRecyclerAdapter;
import com.renveno.game.view.adapter.TypeContentRecyclerAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

import java.util.List;

/**
 * 分类 - 推荐
 */
public class CategoryCommendFragment extends BaseMVPFragment<CategoryCommendPresenter> implements CategoryCommendContract.View {

    /**
     * ButterKnife assigns these four views from the inflated layout before onLazyInitView uses
     * them. They must not be private because the binding class writes them directly.
     */
    @BindView(R.id.type_recycler)
    public RecyclerView typeRecycler;
    @BindView(R.id.type_content_recycler)
    public RecyclerView typeContentRecycler;
    @BindView(R.id.myfans_refresh)
    public SmartRefreshLayout myfansRefresh;
    @BindView(R.id.linearc)
    public LinearLayout linearc;

    /**
     * Both adapters are created in setAdapter during onLazyInitView and are null before that,
     * which is why setData checks the category adapter for null.
     */
    public CategoryTypeRecyclerAdapter categoryTypeRecyclerAdapter;
    public TypeContentRecyclerAdapter typeContentRecyclerAdapter;
    /**
     * Category id last passed to setData. getCategoryListSuccess uses it to override the default
     * flag when the category list arrives after that call.
     */
    public String themeId;
    /**
     * 当前选中分类
     */
    public GameCategoryResponse gameCategoryResponse;


    @Override
    public int returnLayoutID() {
        return R.layout.fragment_categorycommend;
    }

    @Override
    public CategoryCommendPresenter createPresenter() {
        return new CategoryCommendPresenter();
    }

    /**
     * The order of these steps matters: the layout managers and adapters must exist before
     * adapters are attached and given listeners, and pageStateManager must be set before the
     * showLoading call at the end.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        typeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        typeContentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Refresh requests page one (true) and load-more requests the next page (false) for the
        // selected category. With no category selected yet, the gesture is just finished so its
        // spinner does not stay open.
        myfansRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (gameCategoryResponse == null) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                presenter.getCategoryPageList(false, gameCategoryResponse.getId());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (gameCategoryResponse == null) {
                    refreshLayout.finishRefresh();
                    return;
                }
                presenter.getCategoryPageList(true, gameCategoryResponse.getId());
            }
        });
        // Wraps the refresh layout in a loading, empty and error overlay. isFirstStateLoading
        // returning false means it does not start in the loading state, which is shown explicitly
        // below.
        pageStateManager = PageStateManager.initWhenUse(myfansRefresh, new PageStateConfig() {
            @Override
            public boolean isFirstStateLoading() {
                return false;
            }

            @Override
            public void onRetry(View view) {
                // Retry repeats the request that most likely failed: with no categories yet it
                // reloads the category list, otherwise it asks again for more games of the
                // selected category.
                if (categoryTypeRecyclerAdapter.getData().size() == 0) {
                    presenter.getCategoryList();
                } else {
                    presenter.getCategoryPageList(false, gameCategoryResponse.getId());
                }
            }

            @Override
            public void onEmtptyViewClicked(View view) {
                super.onEmtptyViewClicked(view);
            }

            @Override
            public String emptyMsg() {
                return "自定义的空msg\n你可以点击重试一下";
            }
        });
        setAdapter();
        typeRecycler.setAdapter(categoryTypeRecyclerAdapter);
        // Tapping a category moves the single selected flag to it and redraws the list. When the
        // tapped entry is not the current selection, it becomes gameCategoryResponse, the loading
        // overlay is shown and page one is requested.
        categoryTypeRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < categoryTypeRecyclerAdapter.getData().size(); i++) {
                categoryTypeRecyclerAdapter.getData().get(i).setHasDefault(false);
            }
            categoryTypeRecyclerAdapter.getData().get(position).setHasDefault(true);
            categoryTypeRecyclerAdapter.notifyDataSetChanged();

            if (gameCategoryResponse == null || gameCategoryResponse.getId() != categoryTypeRecyclerAdapter.getData().get(position).getId()) {
                gameCategoryResponse = categoryTypeRecyclerAdapter.getData().get(position);
                pageStateManager.showLoading();
                // The cover setting is set before the request, so items added when the page
                // arrives are drawn with this category's setting.
                typeContentRecyclerAdapter.setHasShowCover(gameCategoryResponse.isHasShowCover());
                presenter.getCategoryPageList(true, gameCategoryResponse.getId());
            }
        });
        typeContentRecycler.setAdapter(typeContentRecyclerAdapter);
        // Opens the detail screen for the tapped game, passing its id under the "game_id" key.
        typeContentRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("game_id", typeContentRecyclerAdapter.getData().get(position).getId());
            ViewUiManager.getInstance().goGameDetailInfoActivity(getActivity(), bundle);
        });


        // Initial load: the overlay shows loading until getCategoryListSuccess or
        // getCategoryListError replaces it.
        pageStateManager.showLoading();
        presenter.getCategoryList();
    }


    /**
     * 选中指定id的分类并加载其游戏列表
     *
     * @param theme_id
     */
    public void setData(String theme_id) {
        // Empty ids are ignored. The id is stored first, so if the adapter does not exist or has
        // no categories yet, getCategoryListSuccess applies it when the list arrives. Otherwise
        // the choice is applied right away.
        if (TextUtils.isEmpty(theme_id)) return;
        this.themeId = theme_id;
        if (categoryTypeRecyclerAdapter != null && categoryTypeRecyclerAdapter.getData().size() > 0) {
            // Every flag is cleared first. The matching entry, if there is one, is then flagged,
            // becomes the current selection, is scrolled into view and has page one requested. If
            // no id matches, all entries stay unflagged but gameCategoryResponse keeps the
            // previous category.
            for (int i = 0; i < categoryTypeRecyclerAdapter.getData().size(); i++) {
                categoryTypeRecyclerAdapter.getData().get(i).setHasDefault(false);
            }

            for (int i = 0; i < categoryTypeRecyclerAdapter.getData().size(); i++) {
                if (categoryTypeRecyclerAdapter.getData().get(i).getId().equals(theme_id)) {
                    categoryTypeRecyclerAdapter.getData().get(i).setHasDefault(true);
                    gameCategoryResponse = categoryTypeRecyclerAdapter.getData().get(i);
                    pageStateManager.showLoading();
                    presenter.getCategoryPageList(true, gameCategoryResponse.getId());
                    typeRecycler.scrollToPosition(i);
                    typeContentRecyclerAdapter.setHasShowCover(gameCategoryResponse.isHasShowCover());
                    break;
                } else {
                    categoryTypeRecyclerAdapter.getData().get(i).setHasDefault(false);
                }
            }
            categoryTypeRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each call builds new, empty adapters with their item layouts, so it has to run before the
     * adapters are attached to the recycler views.
     */
    public void setAdapter() {
        categoryTypeRecyclerAdapter = new CategoryTypeRecyclerAdapter(R.layout.item_categorytyperecycleradapter);
        typeContentRecyclerAdapter = new TypeContentRecyclerAdapter(R.layout.item_typecontentrecycleradapter);
    }

    @Override
    public void getCategoryListStart() {

    }

    @Override
    public void getCategoryListSuccess(List<GameCategoryResponse> datas) {
        // The dialog and overlay are cleared even when the list is null or empty; in that case
        // nothing else changes.
        hidePbDialog();
        pageStateManager.showContent();
        if (datas != null && datas.size() > 0) {
            boolean defaultData = false;
            // A category requested through setData before loading takes over the default flag.
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getId().equals(themeId)) {
                    for (int j = 0; j < datas.size(); j++) {
                        datas.get(j).setHasDefault(j == i);
                    }
                    break;
                }
            }
            // Example: for ids A, B, C with B flagged as default and themeId C, the loop above
            // flags only C, so this loop selects C and requests its page one. If themeId matches
            // nothing and no entry is flagged, the fallback below picks A.
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).isHasDefault()) {
                    gameCategoryResponse = datas.get(i);
                    typeContentRecyclerAdapter.setHasShowCover(gameCategoryResponse.isHasShowCover());
                    presenter.getCategoryPageList(true, gameCategoryResponse.getId());
                    defaultData = true;
                    break;
                }
            }

            if (!defaultData) {
                datas.get(0).setHasDefault(true);
                gameCategoryResponse = datas.get(0);
                typeContentRecyclerAdapter.setHasShowCover(gameCategoryResponse.isHasShowCover());
                presenter.getCategoryPageList(true, gameCategoryResponse.getId());
            }
            // The adapter gets the list only after the flags are final, so its first draw already
            // shows the selection.
            categoryTypeRecyclerAdapter.replaceData(datas);
        }
    }

    @Override
    public void getCategoryListError(String msg) {
        hidePbDialog();
        // While the category adapter is still empty, retry from this overlay reloads the category
        // list.
        pageStateManager.showError(msg);
        BaseProvider.provideToast().show(getActivity(), msg);
    }

    @Override
    public void getCategoryPageListError(String msg) {
        // Both finish calls are made because the error may belong to either a refresh or a
        // load-more. Games already on screen stay visible with only a toast, and the error overlay
        // appears only when the game list is empty.
        hidePbDialog();
        myfansRefresh.finishRefresh();
        myfansRefresh.finishLoadMore();
        BaseProvider.provideToast().show(getContext(), msg);
        if (typeContentRecyclerAdapter.getData().size() > 0) {
            pageStateManager.showContent();
        } else {
            pageStateManager.showError(msg);
        }
    }

    @Override
    public void getCategoryPageListSuccess(boolean isLoadNew, GameBaseInfoResponseVo datas) {
        hidePbDialog();
        myfansRefresh.finishRefresh();
        myfansRefresh.finishLoadMore();

        // isLoadNew is true for a refresh or a category change, so the old games are cleared and
        // the page replaces the list instead of extending it. Example: switching to a category
        // whose first page has zero games shows the empty overlay, while a zero-item load-more on
        // a filled list just keeps the content.
        if (isLoadNew) {
            typeContentRecyclerAdapter.setNewData(null);
        }
        if (datas.getList().size() == 0 && typeContentRecyclerAdapter.getData().size() == 0) {
            pageStateManager.showEmpty();
        } else {
            pageStateManager.showContent();
            typeContentRecyclerAdapter.addData(datas.getList());
        }
    }

}
