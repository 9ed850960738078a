/*
 * Shows a game's VIP levels as a one-column list. It reads game_id from the intent extras and asks
 * the presenter for the levels. The Start, Success and Error callbacks show a progress dialog,
 * fill the adapter or show a toast. The title bar, with a back action and black text on white, is
 * set up when the layout id is requested.
 */
package com.renveno.game.view.activity.game;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameVipResponse;
import com.renveno.game.contract.GameVipContract;
import com.renveno.game.presenter.GameVipPresenter;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.adapter.GameVipLevelAdapter;

import java.util.List;

public class GameVIPActivity extends BaseMVPActivity<GameVipPresenter> implements GameVipContract.View{

    @BindView(R.id.vip_recycler)
    public RecyclerView recyclerView;
    public GameVipLevelAdapter adapter;
    private String gameID;

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // With no extras, no request is made, but the empty list is still set up.
        if (bundle != null) {
            gameID = bundle.getString("game_id");
            presenter.getGameVIPList(gameID);
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        // A span count of 1 makes the grid lay rows out like a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        setAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void setTitleBar() {
        StatusBarUtil.statusBarBlackTextColor(this);

        setActionBarTitleDefault("VIP", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(Color.WHITE);
    }

    /**
     * Only creates the adapter; initRecyclerView attaches it after this returns.
     */
    public void setAdapter() {
        adapter = new GameVipLevelAdapter(R.layout.item_activity_vip_adapter);
    }

    @Override
    public int returnLayoutID() {
        // Setting up the title bar here means it runs whenever the layout id is requested.
        setTitleBar();
        return R.layout.activity_game_vip;
    }

    @Override
    public GameVipPresenter createPresenter() {
        return new GameVipPresenter();
    }


    @Override
    public void getGameVipListStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getGameVipListSuccess(List<GameVipResponse> response) {
        hidePbDialog();
        // A null result leaves the current rows as they are.
        if (response != null)
            adapter.replaceData(response);
    }

    @Override
    public void getGameVipListError(String error) {
        hidePbDialog();
        // On error the list keeps any rows it already shows.
        BaseProvider.provideToast().show(this, error);
    }

}
