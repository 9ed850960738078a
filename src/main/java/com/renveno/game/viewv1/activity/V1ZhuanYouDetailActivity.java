/*
 * Gives the detail screen a v1 row layout. setAdapter builds the adapter with that layout, stores
 * it through the base-class setter and attaches it to the rcRecycler list.
 */
package com.renveno.game.viewv1.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.renveno.game.R;
import com.renveno.game.view.activity.user.ZhuanYouDetailActivity;
import com.renveno.game.view.adapter.ZhuanYouDetailActivityAdapter;

public final class V1ZhuanYouDetailActivity extends ZhuanYouDetailActivity {


    @Override
    public void _$_clearFindViewByIdCache() {

    }

    @Override
    public void setAdapter() {
        setZhuanYouDetailActivityAdapter(new ZhuanYouDetailActivityAdapter(R.layout.v1item_activity_zhuanyoudetail));

        ((RecyclerView) findViewById(R.id.rcRecycler)).setAdapter(getZhuanYouDetailActivityAdapter());
    }

}
