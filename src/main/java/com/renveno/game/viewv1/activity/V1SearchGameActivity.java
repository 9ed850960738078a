/*
 * Customises the inherited game search screen with its own layouts. When hot search data arrives,
 * it fills the hot-games list and builds one tag per category. Tapping a hot game or a search
 * result opens the game detail screen with that game's id under "game_id". Ticking or unticking a
 * tag puts its name in the search box and runs a search.
 */
package com.renveno.game.viewv1.activity;

import android.os.Bundle;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.utils.WindowUtils;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameHotSearchResponse;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.activity.game.SearchGameActivity;
import com.renveno.game.view.adapter.SearchGameHotAdapter;
import com.renveno.game.view.adapter.SearchResultRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class V1SearchGameActivity extends SearchGameActivity {



    @Override
    public int returnLayoutID() {
        // Status bar styling is a side effect of asking for the layout, so it happens each time
        // this method is called.
        StatusBarUtil.statusBarBlackTextColor(this);
        return R.layout.v1activity_searh;
    }

    @Override
    public void setEditTextFocusable() {
        // Focusable flags are set before requestFocus, since a view that is not focusable refuses
        // focus.
        bsSearchLl.setBackground(getResources().getDrawable(R.drawable.bg_rect_white_rad20));
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }



    @Override
    public void getHotGameAndCategorySuccess(GameHotSearchResponse response) {
        hidePbDialog();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        hotRecycler.setLayoutManager(linearLayoutManager);
        // A fresh adapter is built on each response, so earlier hot-game data and its click
        // listener are dropped.
        searchGameHotAdapter = new SearchGameHotAdapter(R.layout.item_searchgametotadapter);
        hotRecycler.setAdapter(searchGameHotAdapter);
        searchGameHotAdapter.replaceData(response.getHotGames());
        searchGameHotAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle1 = new Bundle();
            // Hot games give their id through getGameId, while search results use getId; both go
            // under the same key.
            bundle1.putString("game_id",searchGameHotAdapter.getData().get(position).getGameId());
            ViewUiManager.getInstance().goGameDetailInfoActivity(getActivity(), bundle1);
        });
        initTags(response.getHotCategories());

    }


    @Override
    public void initAllRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        resultRecycler.setLayoutManager(linearLayoutManager);
        searchResultRecyclerAdapter = new SearchResultRecyclerAdapter(R.layout.v1item_searchresultrecycleradapter);
        resultRecycler.setAdapter(searchResultRecyclerAdapter);



        // Reads the clicked row from the adapter's current data, so it follows later replaceData
        // calls on the results.
        searchResultRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle1 = new Bundle();
            bundle1.putString("game_id",searchResultRecyclerAdapter.getData().get(position).getId());
            ViewUiManager.getInstance().goGameDetailInfoActivity(getActivity(), bundle1);
        });
    }


    @Override
    public void initTags(List<GameHotSearchResponse.HotCategoriesBean> list) {
        List<String> arrsyStrings = new ArrayList<>();
        // An empty category list adds no tags; otherwise one checkbox per category is added to
        // chooselableLable in list order.
        for (int i = 0; i < list.size(); i++) {
            String trim = list.get(i).getName();
            CheckBox checkBox = new CheckBox(this);
            // Removing the button drawable leaves only the selector background, so each checkbox
            // looks like a tag.
            checkBox.setButtonDrawable(null);
            checkBox.setBackgroundResource(R.drawable.v1_selector_comment_tag);
            checkBox.setTextColor(getResources().getColorStateList(R.color.v1colorPrimary));
            checkBox.setPadding(WindowUtils.dpToPx(this, 9.0F), WindowUtils.dpToPx(this, 4.0F),WindowUtils.dpToPx(this, 9.0F), WindowUtils.dpToPx(this, 4.0F));
            checkBox.setText(trim);
            // Fires on both checking and unchecking, so each tap on a tag writes its name into the
            // box, moves the cursor to the end and starts a search.
            checkBox.setOnCheckedChangeListener((buttonView,isChecked) -> {
                editText.setText(buttonView.getText().toString());
                editText.setSelection(buttonView.getText().toString().length());
                presenter.getSearchGame(buttonView.getText().toString());
            });
            chooselableLable.addView(checkBox);
        }
    }
}
