/*
 * Lists gift packs handed in through the fragment arguments, or shows an empty-list placeholder,
 * and lets the user open a pack's detail screen or claim it. Both paths first store the row in
 * clickPosition. A claim result from the presenter, or a detail result from onActivityResult, then
 * marks the row at that index as claimed and stores its code, and a presenter claim also opens a
 * popup that shows the code and copies it. setData can replace the list either before or after the
 * adapter exists.
 */
package com.renveno.game.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPFragment;
import com.renveno.game.R;
import com.renveno.game.bean.request.GameGiftPackRequest;
import com.renveno.game.bean.response.GameGiftPackResponse;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.GameGiftPackContract;
import com.renveno.game.decoration.LinearSpacesItemDecoration;
import com.renveno.game.presenter.GameGiftPackPresenter;
import com.renveno.game.utils.DensityUtil;
import com.renveno.game.utils.TextUtils;
import com.renveno.game.view.activity.user.LoginActivity;
import com.renveno.game.view.adapter.GameGiftPackAdapter;

import com.example.zhouwei.library.CustomPopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameGiftPackInfoFragment extends BaseMVPFragment<GameGiftPackPresenter>
        implements GameGiftPackContract.View {
    /**
     * Request code for the detail screen, which onActivityResult matches on return.
     */
    public static final int START_DETAIL_CODE = 10003;
    /**
     * Argument key for the pack list, which must be Serializable because it is stored with
     * putSerializable.
     */
    public static final String START_DATA = "start_data";
    public static final String START_TAG = "start_index";
    public static final int NORMAL = 0;
    public static final int LIMIT = 1;
    public static final int ONE_DAY = 2;
    public static final int LONG = 3;
    @BindView(R.id.gp_recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.gp_nothing_lay)
    public View nothingLay;
    @BindView(R.id.nothing_tip_tv)
    public TextView notingTipTv;
    private int currentType;
    private CustomPopWindow customPopWindow;
    public List<GameGiftPackResponse> packData;
    public GameGiftPackAdapter adapter;
    /**
     * Index of the row last opened or claimed. Both claim results and detail results update the
     * row at this index, so it must be set before either request is made.
     */
    public int clickPosition;

    public GameGiftPackInfoFragment() {

    }


    @Override
    public GameGiftPackPresenter createPresenter() {
        return new GameGiftPackPresenter();
    }

    private void showNothingView() {

        nothingLay.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

    }

    private void hideNothingView() {

        recyclerView.setVisibility(View.VISIBLE);
        nothingLay.setVisibility(View.GONE);

    }


    @Override
    public void getGiftPackInfo(GameGiftPackResponse giftPackResponse) {

    }

    @Override
    public void getGameGiftPackListStart() {

    }

    @Override
    public void getGameGiftPackListSuccess(List<GameGiftPackResponse> gameGiftPackResponseList) {

    }

    @Override
    public void getGameGiftPackListError(String errorMsg) {
        BaseProvider.provideToast().show(getActivity(), errorMsg);
        hidePbDialog();
    }

    @Override
    public void getGameGiftPackStart() {
        // The dialog shown here is hidden in getGameGiftPackResult.
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getGameGiftPackResult(boolean success, String giftBagSn) {
        hidePbDialog();
        // Marks the row at clickPosition as claimed and stores the returned code, then redraws the
        // list and opens the code popup for that same row.
        adapter.getData().get(clickPosition).setGet(true);
        adapter.getData().get(clickPosition).setGiftBagSn(giftBagSn);
        adapter.notifyDataSetChanged();
        showReceiveWindow(adapter.getData().get(clickPosition));
        BaseProvider.provideToast().show(getActivity(), "领取成功");
    }


    @Override
    public int returnLayoutID() {
        return R.layout.fragment_game_gift_pack;
    }



    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments must be set before the fragment initializes, because a missing bundle fails
        // here.
        currentType = bundle.getInt(START_TAG);
        packData = (List<GameGiftPackResponse>) bundle.getSerializable(START_DATA);
        // A missing list becomes an empty one, so the placeholder branch below handles it.
        if (packData == null) {
            packData = new ArrayList<>();
        }

        // With zero packs the adapter is never created and stays null, which sends any later
        // setData call down its else branch.
        if (packData.size() == 0) {
            showNothingView();
            setNotingTipText();
        } else {
            hideNothingView();
            initRecyclerView();
        }

    }

    private void setNotingTipText() {
        // Besides informing the user, non-empty tip text tells setData that the placeholder branch
        // has already run.
        notingTipTv.setText("暂无可用礼包");

    }

    /**
     * Replaces the list. If the adapter exists, its contents are swapped in place; otherwise the
     * list goes into the arguments, which onLazyInitView reads, and a placeholder that it already
     * showed for an empty list (the tip is set) gives way to the list.
     */
    public void setData(List<GameGiftPackResponse> gameGiftPackList) {
        this.packData = gameGiftPackList;
        if (this.adapter != null) {
            this.adapter.getData().clear();
            this.adapter.addData(packData);
        } else {
            getArguments().putSerializable(START_DATA, (Serializable) packData);
            // A null tip view means the views are not bound yet, so only the arguments change and
            // onLazyInitView reads the new list later. For example, if the fragment first showed 0
            // packs and setData then brings 3, the tip text is set, so the placeholder is hidden
            // and the list is built.
            if (notingTipTv != null && notingTipTv.length() > 0 && packData.size() > 0) {
                hideNothingView();
                initRecyclerView();
            }
        }
    }


    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new LinearSpacesItemDecoration(40));
        adapter = new GameGiftPackAdapter(getActivity(),
                R.layout.item_fragment_gift_pack_adapter, packData);
        recyclerView.setAdapter(adapter);

        // A row tap records its position and opens the detail screen with START_DETAIL_CODE, and
        // the outcome comes back through onActivityResult.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            clickPosition = position;
            GameGiftPackResponse giftPackInfoBean =
                    (GameGiftPackResponse) adapter1.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("gift_detail", giftPackInfoBean);
            ViewUiManager.getInstance().goGameGiftPackDetailActivity(getActivity(), bundle, START_DETAIL_CODE);
        });

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.lb_receive_tv) {
                // A user who is not logged in is sent to login and no request is made, so the
                // claim button has to be tapped again afterwards.
                if (!UserManager.getInstance().isUserLogined()) {
                    LoginActivity.enter(getActivity(),true);
                    return;
                }

                GameGiftPackResponse giftPackInfoBean =
                        (GameGiftPackResponse) adapter1.getData().get(position);
                // Rows already claimed are skipped, which prevents a second claim request for the
                // same pack.
                if (giftPackInfoBean.isGet()) {
                    return;
                }
                // The position is stored only after both checks pass, so a tap that is ignored
                // leaves clickPosition unchanged.
                clickPosition = position;
                GameGiftPackRequest request = new GameGiftPackRequest();
                request.setGameId(giftPackInfoBean.getGameId());
                request.setGitfPackId(giftPackInfoBean.getId());
                presenter.getGameGiftPack(request);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The resultCode is not checked here, so only the "gift_receive" extra decides whether the
        // row is updated.
        if (requestCode == START_DETAIL_CODE && data != null) {
            boolean isOK = data.getBooleanExtra("gift_receive", false);
            String gamePack = data.getStringExtra("gamePack");

            // This makes the same row update as getGameGiftPackResult, but does not show the
            // popup.
            if (isOK) {
                adapter.getData().get(clickPosition).setGet(true);
                adapter.getData().get(clickPosition).setGiftBagSn(gamePack);
                adapter.notifyDataSetChanged();
            }

        }
    }

    public void showReceiveWindow(GameGiftPackResponse itemData) {
        View contentView =
                LayoutInflater.from(getActivity()).inflate(R.layout.gift_pack_pop_lay, null);
        TextView gp_codeTv = contentView.findViewById(R.id.gp_pop_code_tv);
        gp_codeTv.setText(itemData.getGiftBagSn());

        TextView gp_codeCopyTV = contentView.findViewById(R.id.gp_pop_copy_tv);
        gp_codeCopyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the pack's code to the clipboard and confirms it with a toast.
                TextUtils.CopyClip(getActivity(), itemData.getGiftBagSn());
                BaseProvider.provideToast().show(getActivity(), "复制成功，请在游戏使用吧");
            }
        });

        // The popup is 80% of the screen width, so a screen 1080 px wide gives 864 px.
        int px = (int) (DensityUtil.getScreenWidth(getActivity()) * 0.8);
        CustomPopWindow popWindow =
                new CustomPopWindow.PopupWindowBuilder(getActivity()).setView(contentView)
                        .size(px, LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setFocusable(true).setOutsideTouchable(true)
                        .setBgDarkAlpha(0.5f)
                        .setClippingEnable(true)
                        .setTouchable(true).create();
        // popWindow出现在中间
        popWindow.showAtLocation(contentView.getRootView(), Gravity.CENTER, 0, 0);

    }
}
