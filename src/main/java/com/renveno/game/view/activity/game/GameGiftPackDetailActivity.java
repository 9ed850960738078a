/*
 * Shows one game gift pack and lets the user claim it. It starts from a pack passed in the
 * launching intent under GIFT_TAG, then asks the presenter for that pack by game id and pack id.
 * When getGiftPackInfo is called back, it fills the views. The claim button asks the presenter to
 * claim the pack, and getGameGiftPackResult then marks the button as claimed and reveals the code.
 * Leaving through the back key or the title bar's back action returns the claim flag and the code
 * to the caller, then finishes.
 */
package com.renveno.game.view.activity.game;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.aop.LoginVerify;
import com.renveno.game.bean.request.GameGiftPackRequest;
import com.renveno.game.bean.response.GameGiftPackResponse;
import com.renveno.game.comm.UserManager;
import com.renveno.game.contract.GameGiftPackContract;
import com.renveno.game.presenter.GameGiftPackPresenter;
import com.renveno.game.utils.DateUtils;
import com.renveno.game.utils.DoubleClickUtil;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.utils.TextUtils;
import com.renveno.game.view.activity.user.LoginActivity;

import java.util.List;

public class GameGiftPackDetailActivity extends BaseMVPActivity<GameGiftPackPresenter> implements GameGiftPackContract.View {

    /**
     * Extra key for the serialized GameGiftPackResponse that this screen is opened with.
     */
    public static final String GIFT_TAG = "gift_detail";
    /**
     * Result extra key that carries whether a pack was claimed during this visit.
     */
    public static final String GIFT_RECEIVE_TAG = "gift_receive";

    @BindView(R.id.gp_content_name_tv)
    public TextView nameTv;
    @BindView(R.id.gp_content_desc_tv)
    public TextView topDescTv;
    @BindView(R.id.gp_content_receive_btn)
    public Button receiveBtn;

    @BindView(R.id.gp_content_code_lay)
    public RelativeLayout copyLay;
    @BindView(R.id.gp_content_code_copy_tv)
    public TextView codeTv;
    @BindView(R.id.gp_content_copy_btn)
    public Button copy;

    @BindView(R.id.gp_content)
    public TextView content;
    @BindView(R.id.gp_content_function)
    public TextView function;
    @BindView(R.id.gp_content_createTime_endTime)
    public TextView createTime_endTime;
    @BindView(R.id.condition)
    public TextView condition;
    @BindView(R.id.condition_linear)
    public LinearLayout conditionLinear;

    /**
     * Starts as the pack from the intent and is replaced by the presenter's copy; the clicks and
     * the returned result read from it.
     */
    private GameGiftPackResponse response;
    /**
     * Set only by the claim callback, so leaving without claiming reports false.
     */
    private boolean receiveGiftPack = false;

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Without extras, no request is sent and response stays null.
        if (bundle != null) {
            response = (GameGiftPackResponse) bundle.getSerializable(GIFT_TAG);
            GameGiftPackRequest request = new GameGiftPackRequest();
            request.setGameId(response.getGameId());
            request.setGitfPackId(response.getId());
            presenter.getGiftPackInfo(request);
        }
    }

    @Override
    public int returnLayoutID() {
        setTitleBar();
        return R.layout.activity_game_gift_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(GameGiftPackDetailActivity.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //  监听Android返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so the default back handling does not run;
            // setGiftPackResult sets the result and finishes instead.
            setGiftPackResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setTitleBar() {
        StatusBarUtil.statusBarBlackTextColor(this);
        // The title bar's back action takes the same result path as the hardware back key.
        setActionBarTitleDefault("礼包详情", v -> setGiftPackResult());
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(Color.WHITE);
    }

    @LoginVerify({R.id.gp_content_receive_btn, R.id.gp_content_copy_btn})
    @OnClick({R.id.gp_content_receive_btn, R.id.gp_content_copy_btn})
    public void onClickedView(View v) {
        int id = v.getId();
        // Copies whatever code the current response holds; after a claim, that is the code the
        // claim returned.
        if (id == R.id.gp_content_copy_btn) {
            TextUtils.CopyClip(getActivity(), response.getGiftBagSn());
            BaseProvider.provideToast().show(getActivity(), "复制成功，请在游戏使用吧");
        } else if (id == R.id.gp_content_receive_btn) {
            // A quick second tap is ignored, and a logged-out user is sent to login instead of
            // sending the claim request.
            if (DoubleClickUtil.isDoubleClick()) return;
            if (!UserManager.getInstance().isUserLogined()) {
                LoginActivity.enter(getActivity(), true);
                return;
            }
            GameGiftPackRequest request = new GameGiftPackRequest();
            request.setGameId(response.getGameId());
            request.setGitfPackId(response.getId());
            presenter.getGameGiftPack(request);
        }
    }

    private void setGiftPackInfo() {
        nameTv.setText(response.getName());
        topDescTv.setText(response.getGameName());
        boolean get = response.isGet();
        updateReceiveButtonStatus(get);

        // An unclaimed pack hides the code row, and a claimed one puts its code into it.
        if (!get) {
            copyLay.setVisibility(View.GONE);
        } else {
            codeTv.setText(response.getGiftBagSn());
        }

        if (response.isHasCondition()) {
            conditionLinear.setVisibility(View.VISIBLE);
            condition.setText(response.getCondition());
        } else {
            conditionLinear.setVisibility(View.GONE);
        }

        content.setText(response.getContent());

        function.setText(response.getFunction());

        String createTime = DateUtils.convertTime(response.getBeginTime(), "yyy-MM-dd HH:mm");
        String endTime = DateUtils.convertTime(response.getEndTime(), "yyy-MM-dd HH:mm");
        // Shown as start and end joined by a hyphen, both formatted by DateUtils.convertTime with
        // the same pattern.
        createTime_endTime.setText(createTime + "-" + endTime);
    }

    @Override
    public void getGiftPackInfo(GameGiftPackResponse giftPackResponse) {
        hidePbDialog();
        this.response = giftPackResponse;
        setGiftPackInfo();
    }

    @Override
    public void getGameGiftPackStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getGameGiftPackListStart() {

    }

    @Override
    public void getGameGiftPackResult(boolean ret, String giftPack) {
        hidePbDialog();
        // Updates both the button and the response's code, so a later copy or the returned result
        // uses the new code.
        updateReceiveButtonStatus(true);
        receiveGiftPack = true;
        copyLay.setVisibility(View.VISIBLE);
        response.setGiftBagSn(giftPack);
        codeTv.setText(giftPack);
        BaseProvider.provideToast().show(this, "领取成功");
    }

    @Override
    public void getGameGiftPackListSuccess(List<GameGiftPackResponse> data) {

    }

    @Override
    public void getGameGiftPackListError(String message) {
        BaseProvider.provideToast().show(getActivity(), message);
        hidePbDialog();
    }

    private void setGiftPackResult() {
        Intent intent = new Intent();
        // The result code 0 is the value of Activity.RESULT_CANCELED, so a caller has to read
        // these extras rather than test for RESULT_OK.
        intent.putExtra(GIFT_RECEIVE_TAG, receiveGiftPack);
        intent.putExtra("gamePack", response.getGiftBagSn());
        setResult(0, intent);
        finish();
    }

    private void updateReceiveButtonStatus(boolean flag) {
        // For example, flag true with no logged-in user still leaves the button clickable with the
        // claim label at full opacity. Only flag true with a logged-in user dims it to 0.7 and
        // disables clicks.
        if (flag && UserManager.getInstance().isUserLogined()) {
            receiveBtn.setText("已领取");
            receiveBtn.setAlpha(.7f);
            receiveBtn.setClickable(false);
        } else {
            receiveBtn.setClickable(true);
            receiveBtn.setText("领取");
            receiveBtn.setAlpha(1.f);
        }
    }

    @Override
    public GameGiftPackPresenter createPresenter() {
        return new GameGiftPackPresenter();
    }
}
