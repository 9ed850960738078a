/*
 * Replaces the list setup of VoucherFragment with V1 layouts: initRecyclerView builds a vertical
 * list over the inherited list, using a light row for tab 0 (unused vouchers) and a gray row for
 * any other tab (used or expired).
 */
package com.renveno.game.viewv1.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renveno.game.R;
import com.renveno.game.comm.LogManager;
import com.renveno.game.decoration.LinearSpacesItemDecoration;
import com.renveno.game.view.adapter.UserVoucherRecyclerAdapter;
import com.renveno.game.view.fragment.VoucherFragment;

public final class V1VoucherFragment extends VoucherFragment {
    @Override
    public int returnLayoutID() {
        return R.layout.v1fragment_voucher;
    }

    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        if (currentIndex == 0) {
            //未使用代金券
            adapter = new UserVoucherRecyclerAdapter(getContext(),R.layout.v1voucher_mine_recycler_light_item, list, currentIndex);
            LogManager.d("未使用:" + list.size());
        } else {
            //已使用或已过期代金券
            adapter = new UserVoucherRecyclerAdapter(getContext(),R.layout.voucher_mine_recycler_gray_item , list, currentIndex);
            LogManager.d("已使用或者已过期：" + list.size());
        }

        // Spacing between rows comes from LinearSpacesItemDecoration with the value 40.
        recyclerView.addItemDecoration(new LinearSpacesItemDecoration(40));
        recyclerView.setAdapter(adapter);
        // The fragment itself is passed as the row click listener, so clicks go to its inherited
        // handler.
        adapter.setOnItemClickListener(this);
        // The adapter is set even when list is empty; only the visible view changes, to the
        // no-result layout when the list has no items and to the recycler otherwise.
        if (list.size() == 0) {
            showNoResultLayout();
        } else {
            showRecyclerView();
        }
    }
}
