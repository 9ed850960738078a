/*
 * Shows coupon tiers for the selected tag in a paged, pull-to-refresh list, and lets a logged-in
 * user with an ID card on file claim a whole tier or a single coupon in it. On start it asks the
 * presenter for the tag list. The tag success callback checks the first tag, stores its id in the
 * shared request and loads the coupon list. The list success callback fills the rows and sets the
 * rule button and the tag remark bar. Tag taps, refresh, load-more, retry and a flagged resume all
 * resend that one request, so the selected tag carries across pages. Claim taps record the row in
 * position and the coupon in ItemPosition, and receivePlatformCouponSuccess reads both to mark
 * what was claimed.
 */
package com.renveno.game.view.activity.user;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.AppManager;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renveno.game.R;
import com.renveno.game.bean.aop.LoginVerify;
import com.renveno.game.bean.request.GameCouponRequest;
import com.renveno.game.bean.response.CouponRedemptionResponse;
import com.renveno.game.bean.response.GameCouponGearDTO;
import com.renveno.game.bean.response.GameUserCouponResponse;
import com.renveno.game.bean.vo.CouponRedemptionTagVo;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.comm.SProvider;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.CouponRedemptionContract;
import com.renveno.game.presenter.CouponRedemptionPresenter;
import com.renveno.game.view.adapter.CouponRedemptionActivityAdapter;
import com.renveno.game.view.adapter.CouponRedemptionTagAdapter;
import com.renveno.game.view.widget.dialog.NewestDialog;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 优惠兑换页
 */
public class CouponRedemptionActivity extends BaseMVPActivity<CouponRedemptionPresenter> implements CouponRedemptionContract.View {

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.cover)
    public ImageView cover;
    //我的抵用券
    @BindView(R.id.mydjq)
    public TextView mydjq;
    @BindView(R.id.titleDesc)
    public TextView titleDesc;
    @BindView(R.id.recyclerList)
    public RecyclerView recyclerList;
    @BindView(R.id.linear)
    public LinearLayout linear;
    //规则说明
    @BindView(R.id.gzsm)
    public TextView gzsm;
    //刷新控件
    @BindView(R.id.recommend_refresh)
    public SmartRefreshLayout recommend_refresh;

    @BindView(R.id.tagList)
    public RecyclerView tagList;

    public CouponRedemptionTagAdapter couponRedemptionTagAdapter;
    /**
     * Every list load reuses this object, so its coupon tag and refresh flag persist from one call
     * to the next.
     */
    public GameCouponRequest request = new GameCouponRequest();
    public CouponRedemptionActivityAdapter adapter;
    /**
     * Latest list response, null until the first one arrives; the rule dialog needs it, and the
     * cover is loaded only while it is still null.
     */
    public CouponRedemptionResponse responseData;
    private boolean isList = true;
    /**
     * Row index of the tier being claimed, set before the claim request and read when it succeeds.
     */
    private int position = -1;
    private int positionIndex = 0;
    private boolean loading = false;
    /**
     * Index, within that row's coupon list, of the single coupon being claimed, or -1 when the
     * whole row is claimed.
     */
    public int ItemPosition = -1;
    /**
     * Step counter for scrollBy: it rises by 100 per step past 3000, then falls back to 0.
     */
    private int number = 0;
    private boolean isPay = true;
    private boolean isb = false;
    /**
     * Read and cleared in onResume to trigger one list reload.
     */
    public static boolean islingqu = false;

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {

        hideActionBar();
        loading = true;
        setStatusBarTransparent();
        (pageStateManager = PageStateManager.initWhenUse(recommend_refresh, new PageStateConfig() {

            @Override
            public String emptyMsg() {
                return "自定义的空msg\n你可以点击重试一下";
            }


            @Override
            public boolean isFirstStateLoading() {
                // Returning false keeps the manager from opening in its loading state; showLoading
                // is called explicitly once setup is done.
                return false;
            }

            @Override
            public void onEmtptyViewClicked(View emptyView) {
                super.onEmtptyViewClicked(emptyView);
            }

            @Override
            public void onRetry(View emptyView) {

                // Retry reloads the tags if none have loaded. Otherwise it resends the shared list
                // request, so the current tag is kept.
                if (couponRedemptionTagAdapter.getData().isEmpty()) {
                    presenter.coupongetCouponTagList();
                    return;
                }
                presenter.getGameCouponList(request);
            }
        })).showLoading();

        // Must run first: it creates both adapters that the following lines attach and give
        // listeners to.
        setAdapter();
        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Group rows ignore taps; any other row opens the detail screen with the row passed as
            // a Serializable extra and request code 100.
            if (!((GameCouponGearDTO) this.adapter.getData().get(position)).isGroup()) {

                loading = true;
                Bundle bundle = new Bundle();
                bundle.putSerializable("coupon_detail2", (Serializable) this.adapter.getData().get(position));
                bundle.putBoolean("isMyvoucher", true);
                ViewUiManager.getInstance().goCouponRedemptionDetailActivity(getActivity(), bundle, 100);
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Tier claim button. Login comes first, then an ID card on the user info; a tier
            // already marked as got is ignored.
            if (view.getId() == R.id.lingqu) {
                if (!UserManager.getInstance().isUserLogined()) {
                    LoginActivity.enter(getActivity(), true);
                    return;
                }
                if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getIDCard())) {
                    BaseProvider.provideToast().show(CouponRedemptionActivity.this, "请先实名认证");
                    ViewUiManager.getInstance().goRealNameCertificationActivity(AppManager.getInstance().currentActivity());
                    return;
                }

                if (((GameCouponGearDTO) this.adapter.getData().get(position)).getGet()) {
                    return;
                }
                // ItemPosition -1 makes the success callback mark every coupon in this row as
                // claimed.
                this.position = position;
                ItemPosition = -1;
                List<String> ids = new ArrayList<>();
                // For a coupon with children only the unclaimed children are sent; a coupon
                // without children sends its own id. Example: coupon A with child a1 claimed and
                // a2 not, plus coupon B with no children, gives ids [a2, B].
                for (int i = 0; i < ((GameCouponGearDTO) this.adapter.getData().get(position)).getCouponList().size(); i++) {
                    if (((GameCouponGearDTO) this.adapter.getData().get(position)).getCouponList().get(i).getChildList() != null && ((GameCouponGearDTO) this.adapter.getData().get(position)).getCouponList().get(i).getChildList().size() > 0) {
                        for (int i1 = 0; i1 < ((GameCouponGearDTO) this.adapter.getData().get(position)).getCouponList().get(i).getChildList().size(); i1++) {
                            if (!((GameCouponGearDTO) this.adapter.getData().get(position)).getCouponList().get(i).getChildList().get(i1).isGet()) {
                                ids.add(((GameCouponGearDTO) this.adapter.getData().get(position)).getCouponList().get(i).getChildList().get(i1).getId());
                            }
                        }
                    } else {
                        ids.add(((GameCouponGearDTO) this.adapter.getData().get(position)).getCouponList().get(i).getId());
                    }
                }
                // A separate request, so the shared list request keeps its tag and paging state.
                GameCouponRequest request = new GameCouponRequest();
                request.setCouponIds(ids);
                presenter.receivePlatformCoupon(request);
            }
        });
        recommend_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Load-more resends the current tag with refresh off; pull-to-refresh below sends
                // it with refresh on.
                request.setRefresh(false);
                presenter.getGameCouponList(request);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                request.setRefresh(true);
                presenter.getGameCouponList(request);
            }
        });
        // The tag strip scrolls horizontally.
        tagList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tagList.setAdapter(couponRedemptionTagAdapter);
        couponRedemptionTagAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Tapping the tag that is already checked does nothing. Otherwise every tag is
            // unchecked, the tapped tag's id goes into the shared request with refresh on, and the
            // list reloads behind the loading state and a progress dialog before the tapped tag is
            // checked and redrawn.
            if (couponRedemptionTagAdapter.getData().get(position).isCheck()) {
                return;
            }
            for (int i = 0; i < couponRedemptionTagAdapter.getData().size(); i++) {
                couponRedemptionTagAdapter.getData().get(i).setCheck(false);
            }
            pageStateManager.showLoading();
            positionIndex = position;
            request.setRefresh(true);
            request.setCouponTag(couponRedemptionTagAdapter.getData().get(position).getId());
            showPbDialog(R.string.waitting);
            presenter.getGameCouponList(request);
            loading = true;
            couponRedemptionTagAdapter.getData().get(position).setCheck(true);
            couponRedemptionTagAdapter.notifyDataSetChanged();
        });
        // Starts the chain: the coupon list is only requested once the tag list arrives.
        presenter.coupongetCouponTagList();

    }


    @Override
    public void coupongetCouponTagListError(String error) {
        // On this error the tag adapter is still empty, so a retry reloads the tags.
        pageStateManager.showError(error);
    }

    @Override
    public void coupongetCouponTagListStart() {

    }

    @Override
    public void coupongetCouponTagListSuccess(List<CouponRedemptionTagVo> result) {
        // A null or empty tag list sends no list request, so the page stays in its loading state.
        if (result != null && result.size() > 0) {
            // The first tag becomes the selection, both in the strip and in the shared request.
            result.get(0).setCheck(true);
            couponRedemptionTagAdapter.replaceData(result);
            request.setCouponTag(result.get(0).getId());
            showPbDialog(R.string.waitting);
            presenter.getGameCouponList(request);
            // scrollBy acts only when the strip holds at least four tags.
            scrollBy();
        }

    }

    @Override
    public CouponRedemptionPresenter createPresenter() {
        return new CouponRedemptionPresenter();
    }

    @Override
    public void getCouponListResponseError(String error) {
        hidePbDialog();
        recommend_refresh.finishLoadMore();
        recommend_refresh.finishRefresh();
        // The error page appears only when no rows are held; a failed refresh or later page keeps
        // the rows already shown.
        if (adapter.getData().size() == 0)
            pageStateManager.showError(error);
    }

    @Override
    public void getCouponListResponseStart() {

    }

    @Override
    public void getCouponListResponseSuccess(CouponRedemptionResponse result) {
        hidePbDialog();
        // 清空列表
        if (request.getPageNumber() == 0) {
            adapter.getData().clear();
        }

        recommend_refresh.finishLoadMore();
        recommend_refresh.finishRefresh();
        // The cover comes from the first response only; later responses, even for another tag,
        // leave it as it is.
        if (responseData == null) {
            DGlideManager.loadImage(result.getCover(), cover);
        }
        responseData = result;
        isb = false;
        // The rule button shows only when the response has rule text; INVISIBLE keeps its space in
        // the layout.
        if (TextUtils.isEmpty(result.getRule()))
            gzsm.setVisibility(View.INVISIBLE);
        else
            gzsm.setVisibility(View.VISIBLE);
        if (result.getList() != null && result.getList().size() > 0) {
            adapter.addData(result.getList());
        }
        // The remark bar shows only when the tag is not ALL and its entry in the response's tags
        // has a remark. The loop stops at that entry, and entries before it hide the bar. Example:
        // tags [X, Y], request tag Y, Y has a remark: X hides the bar, then Y sets the text and
        // shows it.
        if (!request.getCouponTag().equals("ALL")) {
            for (int i = 0; i < result.getTags().size(); i++) {
                if (request.getCouponTag().equals(result.getTags().get(i).getId())) {
                    if (!TextUtils.isEmpty(result.getTags().get(i).getRemark())) {
                        titleDesc.setText(result.getTags().get(i).getRemark());
                        linear.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        linear.setVisibility(View.GONE);
                    }
                } else {
                    linear.setVisibility(View.GONE);
                }
            }
        } else {
            linear.setVisibility(View.GONE);
        }
        // Empty versus content is judged on all rows held, not on this page alone.
        if (adapter.getData().size() > 0) {
            pageStateManager.showContent();
        } else
            pageStateManager.showEmpty();
        hidePbDialog();
    }

    @Override
    public int returnLayoutID() {
        return R.layout.activity_couponredemption;
    }

    /**
     * A background thread posts a scroll of 8 pixels every 15 ms while number rises by 100 until
     * it passes 3000, which takes 31 steps from 0. It then reposts scrollBy on the UI thread. That
     * second run finds number above 3000 and scrolls back by the same steps until number is 0
     * again.
     */
    public void scrollBy() {
        if (couponRedemptionTagAdapter.getData().size() >= 4) {
            new Thread(() -> {

                if (number <= 3000) {
                    while (number <= 3000) {
                        try {
                            Thread.sleep(15);
                        } catch (InterruptedException e) {
                        }
                        number += 100;
                        runOnUiThread(() -> tagList.scrollBy(8, 10));
                    }
                    runOnUiThread(this::scrollBy);
                } else if (number > 0) {
                    while (number > 0) {
                        try {
                            Thread.sleep(15);
                        } catch (InterruptedException e) {
                        }
                        number -= 100;
                        runOnUiThread(() -> tagList.scrollBy(-8, -10));
                    }
                }


            }).start();
        }
    }

    public void setAdapter() {
        // Single-coupon claim callback from the row adapter: position1 is the row, couponDetail
        // the coupon's index in that row's coupon list, and s the coupon itself. It runs the same
        // login and ID card checks as the tier button and skips a coupon already marked as got.
        adapter = new CouponRedemptionActivityAdapter(R.layout.item_couponredemption, (position1, couponDetail, s) -> {
            if (!UserManager.getInstance().isUserLogined()) {
                LoginActivity.enter(getActivity(), true);
                return;
            }
            if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getIDCard())) {
                BaseProvider.provideToast().show(CouponRedemptionActivity.this, "请先实名认证");
                ViewUiManager.getInstance().goRealNameCertificationActivity(AppManager.getInstance().currentActivity());
                return;
            }
            if (s.isGet()) {
                return;
            }
            // These two indexes tell receivePlatformCouponSuccess which single coupon to mark.
            position = position1;
            ItemPosition = couponDetail;
            GameCouponRequest request = new GameCouponRequest();
            List<String> ids = new ArrayList<>();
            // Every child id is sent, whether or not that child is already claimed. A coupon
            // without children sends its own id.
            if (s.getChildList() != null && s.getChildList().size() > 0) {
                for (int i = 0; i < s.getChildList().size(); i++) {
                    ids.add(s.getChildList().get(i).getId());
                }
            } else {
                ids.add(s.getId());
            }
            request.setCouponIds(ids);
            presenter.receivePlatformCoupon(request);
        });
        couponRedemptionTagAdapter = new CouponRedemptionTagAdapter(R.layout.item_couponredemptiontag);
    }


    @OnClick({R.id.back, R.id.mydjq, R.id.gzsm})
    @LoginVerify(R.id.mydjq)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mydjq:
                ViewUiManager.getInstance().goV1UserVoucherActivity(getActivity());
                break;
            case R.id.gzsm:
                // The rule dialog opens only after a list response exists and shows its rule text;
                // both dialog callbacks do nothing.
                if (responseData != null) {
                    SProvider.provideSDialog().openNewestDialog(getActivity(), "规则说明"
                            , responseData.getRule(), "确认", new NewestDialog.OnCommonDialogClickListener() {
                                @Override
                                public void onBtnClick(Dialog dialog) {

                                }

                                @Override
                                public void onClose(Dialog dialog) {

                                }
                            });
                }

                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPay = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the flag is set and rows are already shown; the flag is cleared first,
        // so the next resume does not reload again.
        if (adapter != null && adapter.getData().size() > 0 && islingqu) {
            islingqu = false;
            request.setRefresh(true);
            presenter.getGameCouponList(request);
        }

    }

    @Override
    public void receivePlatformCouponError(String error) {
        BaseProvider.provideToast().show(getActivity(), error);
        hidePbDialog();
    }

    @Override
    public void receivePlatformCouponStart() {
        // The progress dialog opened here is closed by both the error and the success callback.
        showPbDialog(R.string.waitting);
    }

    @Override
    public void receivePlatformCouponSuccess(GameUserCouponResponse result) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), "领取成功");
        // is becomes the row's own got flag. A whole-row claim leaves it true; a single claim sets
        // it true only when every coupon in the row is now got. Example: coupons [got, not got],
        // claiming index 1 marks it, so the whole row becomes got.
        boolean is = true;

        if (ItemPosition == -1) {  // item整个领取

            // Whole-row claims mark each coupon in the row's list; a row with a null list only
            // gets its own flag.
            if (adapter.getData().get(position).getCouponList() != null) {
                for (int i = 0; i < adapter.getData().get(position).getCouponList().size(); i++) {
                    adapter.getData().get(position).getCouponList().get(i).setGet(true);
                }
            }
        } else { // 单独的券


            adapter.getData().get(position).getCouponList().get(ItemPosition).setGet(true);
            // Reset to the whole-row value once used.
            ItemPosition = -1;

            for (int i = 0; i < adapter.getData().get(position).getCouponList().size(); i++) {
                if (!adapter.getData().get(position).getCouponList().get(i).isGet()) {
                    is = false;
                }
            }
        }

        adapter.getData().get(position).setGet(is);
        // Only this row is redrawn.
        adapter.notifyItemChanged(position);

    }


}
