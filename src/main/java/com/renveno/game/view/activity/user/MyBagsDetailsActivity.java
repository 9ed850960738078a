package com.renveno.game.view.activity.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renveno.game.R;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.contract.MyBagsDetailsContract;
import com.renveno.game.presenter.MyBagsDetailsPresenter;
import com.renveno.game.utils.DateUtils;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.utils.TextUtils;

/**
 * 礼包详情 (我的礼包)
 * <p>
 * Shows one claimed gift pack from the extras that MyBagsActivity puts in (keys below): icon,
 * game and pack name, the gift code with a copy button and the expiry time. It needs no request,
 * so its presenter and contract declare nothing.
 */
public class MyBagsDetailsActivity extends BaseMVPActivity<MyBagsDetailsPresenter> implements MyBagsDetailsContract.View {

    /**
     * Extra keys. A sender must use these exact constants, since any other key reads back as null,
     * or as 0 for END_TIME.
     */
    public static final String NAME = "name";
    public static final String GAME_NAME = "gameName";
    public static final String GAME_ICON = "gameIcon";
    public static final String GIFT_BAG_SN = "giftBagSn";
    public static final String END_TIME = "endTime";

    @BindView(R.id.mbd_icon_img)
    public SimpleDraweeView iconImg;
    @BindView(R.id.mbd_name_tv)
    public TextView nameTv;
    @BindView(R.id.mbd_game_name_tv)
    public TextView gameNameTv;
    @BindView(R.id.mbd_code_tv)
    public TextView codeTv;
    @BindView(R.id.mbd_time_tv)
    public TextView timeTv;
    @BindView(R.id.copy)
    public Button copy;

    public String giftBagSn;

    @Override
    public int returnLayoutID() {
        return R.layout.activity_mybagsdetails;
    }

    @Override
    public MyBagsDetailsPresenter createPresenter() {
        return new MyBagsDetailsPresenter();
    }

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("礼包详情");
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(Color.WHITE);

        // Without extras every field reads as empty and there is nothing to copy.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        giftBagSn = bundle.getString(GIFT_BAG_SN);
        DGlideManager.LoadingGif(iconImg, bundle.getString(GAME_ICON));
        nameTv.setText(bundle.getString(NAME));
        gameNameTv.setText(bundle.getString(GAME_NAME));
        // The null check keeps the label from reading 礼包码：null, since string concatenation prints
        // a null reference as the text "null".
        codeTv.setText("礼包码：" + (giftBagSn == null ? "" : giftBagSn));
        // A missing extra reads as the default 0, and any value not above 0 leaves the time line
        // blank instead of formatting a zero time.
        long endTime = bundle.getLong(END_TIME, 0L);
        timeTv.setText(endTime > 0 ? "有效期至：" + DateUtils.convertTime(endTime, "yyyy-MM-dd HH:mm") : "");
        copy.setVisibility(android.text.TextUtils.isEmpty(giftBagSn) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.copy})
    public void onViewClicked(View view) {
        // Both checks guard the copy: the button is already gone when there is no code, but the
        // handler still refuses an empty one on its own.
        if (view.getId() == R.id.copy && !android.text.TextUtils.isEmpty(giftBagSn)) {
            TextUtils.CopyClip(getActivity(), giftBagSn);
            BaseProvider.provideToast().show(getActivity(), "复制成功，请在游戏使用吧");
        }
    }
}
