/*
 * Gift-pack screen variant with its own layout and title bar. It builds each page fragment as the
 * V1 fragment type and passes the start index and data list to it through the fragment's arguments
 * Bundle.
 */
package com.renveno.game.viewv1.activity;

import android.os.Bundle;

import com.renveno.game.R;
import com.renveno.game.bean.response.GameGiftPackResponse;
import com.renveno.game.view.activity.game.GameGiftPackActivity;
import com.renveno.game.view.fragment.GameGiftPackInfoFragment;
import com.renveno.game.viewv1.fragment.V1GameGiftPackInfoFragment;

import java.io.Serializable;
import java.util.List;

/**
 *  FileName:         com.renveno.game.viewv1.activity
 */
public final class V1GameGiftPackActivity extends GameGiftPackActivity {
    @Override
    public GameGiftPackInfoFragment createTargetFragment(int index, List<GameGiftPackResponse> data) {
        GameGiftPackInfoFragment gameGiftPackInfoFragment = new V1GameGiftPackInfoFragment();

        Bundle response = new Bundle();
        response.putInt("start_index", index);
        // The cast makes this a runtime requirement: a list implementation that is not
        // Serializable throws ClassCastException here.
        response.putSerializable("start_data", (Serializable) data);

        gameGiftPackInfoFragment.setArguments(response);

        return gameGiftPackInfoFragment;
    }

    @Override
    public int returnLayoutID() {
        setTitleBar();
        return R.layout.v1activity_game_gift_pack;
    }
}
