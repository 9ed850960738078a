/*
 * Reuses MyRechargeRebateDetailsFragment as it is, except for the V1 layouts: returnLayoutID gives
 * the fragment layout, and setAdapter assigns the inherited adapter field an adapter built on the
 * V1 row layout.
 */
package com.renveno.game.viewv1.fragment;

import com.renveno.game.R;
import com.renveno.game.view.adapter.MyRechargeRebateDetailsAdapter;
import com.renveno.game.view.fragment.MyRechargeRebateDetailsFragment;

public final class V1MyRechargeRebateDetailsFragment extends MyRechargeRebateDetailsFragment {
    @Override
    public int returnLayoutID() {
        return R.layout.v1fragment_myrechargerebatedetails;
    }

    @Override
    public void setAdapter() {
        myRechargeRebateDetailsAdapter = new MyRechargeRebateDetailsAdapter(R.layout.v1item_fragment_myrechargerebatedetails);
    }

    public void _$_clearFindViewByIdCache() {
    }
}
