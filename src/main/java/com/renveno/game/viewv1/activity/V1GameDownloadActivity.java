/*
 * Download list screen variant. It sets up a vertical RecyclerView with item spacing of 20 and an
 * adapter using its own item layout. Then it has the parent load the user's downloads.
 */
package com.renveno.game.viewv1.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renveno.game.R;
import com.renveno.game.decoration.LinearSpacesItemDecoration;
import com.renveno.game.view.activity.game.GameDownloadActivity;
import com.renveno.game.viewv1.adapter.V1GameDownloadRecyclerAdapter;

/**
 *  FileName:         com.renveno.game.viewv1.activity
 */
public final class V1GameDownloadActivity extends GameDownloadActivity {

    @Override
    public void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(V1GameDownloadActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new LinearSpacesItemDecoration(20));
        adapter = new V1GameDownloadRecyclerAdapter(R.layout.v1item_activity_download_adapter);

        recyclerView.setAdapter((V1GameDownloadRecyclerAdapter) adapter);
        // Called last, after the layout manager, spacing and adapter are attached to the list.
        getDownloadData();//获取我的下载
    }

}
