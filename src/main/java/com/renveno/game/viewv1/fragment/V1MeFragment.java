package com.renveno.game.viewv1.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import com.renveno.game.R;
import com.renveno.game.bean.aop.LoginVerify;
import com.renveno.game.bean.emums.GameCardStatusType;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.view.fragment.MeFragment;

/**
 * "Me" tab with a v1 layout. Its binding (V1MeFragment_ViewBinding) adds the user-info block
 * userinfoRelat and the saving-money-card entry SaveMoneyCard on top of everything MeFragment binds.
 */
public final class V1MeFragment extends MeFragment {

    public RelativeLayout userinfoRelat;

    @Override
    public int returnLayoutID() {
        return R.layout.v1fragment_me;
    }

    /**
     * SaveMoneyCard opens the saving-money card like me_open_card_cv does in MeFragment: the buy
     * screen once the card is in use, else the card screen. It needs a logged-in user. Every other
     * click goes to MeFragment.onClick, which keeps its own login check.
     */
    @Override
    @LoginVerify({R.id.SaveMoneyCard})
    public void onClick(View v) {
        if (v.getId() == R.id.SaveMoneyCard) {
            if (UserManager.getInstance().getUserInfo().getMemberCardStatus() == GameCardStatusType.USERED) {
                ViewUiManager.getInstance().goSavingMoneyCardBuyActivity(getActivity());
            } else {
                ViewUiManager.getInstance().goSavingMoneyCardActivity(getActivity());
            }
            return;
        }
        super.onClick(v);
    }
}
