/*
 * Shows one list of the user's vouchers in a vertical RecyclerView, or a placeholder when the list
 * is empty. The host first hands over the list and a tab index through setData. onLazyInitView
 * then sets the placeholder text and builds the adapter, which picks a light or gray row layout
 * from that index. Tapping a row marks the voucher as held and opens a detail screen chosen by its
 * coupon type.
 */
package com.renveno.game.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.view.base.BaseFragment;
import com.renveno.game.R;
import com.renveno.game.bean.emums.CouponType;
import com.renveno.game.bean.response.GameUserCouponResponse;
import com.renveno.game.comm.LogManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.decoration.LinearSpacesItemDecoration;
import com.renveno.game.view.adapter.UserVoucherRecyclerAdapter;

import java.util.ArrayList;

public class VoucherFragment  extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.v_nothing_lay)
    public View noResultView;
    public ArrayList<GameUserCouponResponse> list;
    @BindView(R.id.nothing_tip_tv)
    public TextView tipTv;
    @BindView(R.id.v_recycler)
    public RecyclerView recyclerView;
    public UserVoucherRecyclerAdapter adapter;
    /**
     * Zero selects the light row layout; any other value selects the gray layout, which the log
     * labels as used or expired.
     */
    public int currentIndex = 0;
    /**
     * Request code passed when opening the platform redemption detail, so that a result can come
     * back.
     */
    private static final int START_DETAIL_CODE = 10003;

    @Override
    public int returnLayoutID() {
        return R.layout.fragment_voucher;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

            // Must run after setData, since initRecyclerView reads list.size() and a list that is
            // still null would throw.
            initNoVoucherView();
            initRecyclerView();
    }



    private void initNoVoucherView() {
        tipTv.setText("暂无可用代金券");
    }

    public void setData(ArrayList<GameUserCouponResponse> list ,int currentIndex){
        this.list = list;
        this.currentIndex = currentIndex;
    }

    public void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // For example, setData(list, 0) gives light rows and setData(list, 2) gives gray rows; the
        // index is also handed to the adapter.
        if (currentIndex == 0) {
            adapter = new UserVoucherRecyclerAdapter(getContext(), R.layout.voucher_mine_recycler_light_item, list,currentIndex);
            LogManager.d("未使用:" + list.size());
        } else {
            adapter = new UserVoucherRecyclerAdapter(getContext(), R.layout.voucher_mine_recycler_gray_item, list,currentIndex);
            LogManager.d("已使用或者已过期：" + list.size());
        }

        recyclerView.addItemDecoration(new LinearSpacesItemDecoration(40));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // The adapter is set even for an empty list, so only the visibility toggles decide what
        // the user sees.
        if (list.size() == 0) {
            showNoResultLayout();
        } else {
            showRecyclerView();
        }
    }

    public void showNoResultLayout() {
        noResultView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    public void showRecyclerView() {
        noResultView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adpater, View view, int position) {
        // Both branches set the flag on the clicked item itself before serializing it, so the
        // adapter's own entry changes too; only the platform type is launched with a request code.
        if (adapter.getData().get(position).getCouponType() == CouponType.PLATFORMTYPE){
            GameUserCouponResponse response = adapter.getData().get(position);
            Bundle bundle = new Bundle();
            response.setGet(true);
            bundle.putSerializable("coupon_detail", response);
            bundle.putBoolean("isMyvoucher",true);
            ViewUiManager.getInstance().goCouponRedemptionDetailActivity(getActivity(), bundle,START_DETAIL_CODE);
        }else {
            GameUserCouponResponse response = adapter.getData().get(position);
            Bundle bundle = new Bundle();
            response.setGet(true);
            bundle.putSerializable("coupon_detail", response);
            bundle.putBoolean("isMyvoucher",true);
            ViewUiManager.getInstance().goGameCouponDetailActivity(getActivity(),bundle);
        }
    }
}
