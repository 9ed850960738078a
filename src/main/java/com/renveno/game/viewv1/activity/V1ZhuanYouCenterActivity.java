package com.renveno.game.viewv1.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renveno.game.R;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.view.activity.user.LoginActivity;
import com.renveno.game.view.activity.user.ZhuanYouCenterActivity;
import com.renveno.game.view.adapter.ZhuanYouCenterActivityAdapter;

import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

import java.io.Serializable;

public final class V1ZhuanYouCenterActivity extends ZhuanYouCenterActivity {


    @Override
    public int returnLayoutID() {
        return R.layout.v1activity_zhaunyoucenter;
    }



    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        hideActionBar();
        setStatusBarTransparent();

        RecyclerView v =findViewById(R.id.zhuanyouList);
        v.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is stored through the base-class setter first, so each getter call below
        // returns this same instance.
        setZhuanYouCenterActivityAdapter(new ZhuanYouCenterActivityAdapter(R.layout.v1item_activity_zhaunyoucenter));

        v.setAdapter(getZhuanYouCenterActivityAdapter());
        getZhuanYouCenterActivityAdapter().setOnItemClickListener((adapter, view, position) -> {
               if (UserManager.getInstance().isUserLogined()) {
                            Bundle bundle = new Bundle();
                            // Passes the total from the stored home turn list response under the
                            // key "acount". The detail screen has to read the key with that exact
                            // spelling.
                            bundle.putInt("acount", getHomeTurnListResponse().getTotalIntegral());
                            // The clicked item is cast to Serializable, so the adapter's item type
                            // has to implement it or the cast throws ClassCastException.
                            bundle.putSerializable("data", (Serializable) getZhuanYouCenterActivityAdapter().getData().get(position));
                            ViewUiManager.getInstance().goZhuanYouLingQuDetailsActivity(V1ZhuanYouCenterActivity.this, bundle);
                        }else {
                     LoginActivity.enter(getActivity(), true);
                        }
        });
        // Child clicks are filtered by view id. Only the jisu view leads to the gifts screen, and
        // clicks from any other child view are ignored.
        getZhuanYouCenterActivityAdapter().setOnItemChildClickListener((adapter, view, position)->{
                if (view.getId() == R.id.jisu) {
                            ViewUiManager.getInstance().goV1ZhuanYouGifsActivity(getActivity());
                        }
        });
        (pageStateManager =  PageStateManager.initWhenUse (v, new PageStateConfig() {

            @Override
            public void onRetry(View retryView) {

                // Retry reloads the list's data through the presenter's home turn list request.
                presenter.homeTurnList();
            }

            @Override
            public boolean isFirstStateLoading() {
                return false;
            }

            @Override
            public String emptyMsg() {
                return "自定义的空msg\n你可以点击重试一下";
            }

            @Override
            public void onEmtptyViewClicked(View emptyView) {
                super.onEmtptyViewClicked(emptyView);
            }
        })).showLoading();

        ((TextView) findViewById(R.id.chakanxiangqing)).setOnClickListener(v1 -> onClicked(findViewById(R.id.chakanxiangqing)));
        ((LinearLayoutCompat) findViewById(R.id.duihuandian)).setOnClickListener(v1 -> onClicked(findViewById(R.id.duihuandian)));
        ((LinearLayoutCompat) findViewById(R.id.zhuanyoulibao)).setOnClickListener(v1 -> onClicked(findViewById(R.id.zhuanyoulibao)));
        ((TextView) findViewById(R.id.denglu)).setOnClickListener(v1 -> onClicked(findViewById(R.id.denglu)));
        ((ImageView) findViewById(R.id.back2)).setOnClickListener(v1 -> onClicked(findViewById(R.id.back2)));
        ((LinearLayoutCompat) findViewById(R.id.guizheshuoming)).setOnClickListener(v1 -> onClicked(findViewById(R.id.guizheshuoming)));
        ((LinearLayoutCompat) findViewById(R.id.zhuanyoulibao)).setOnClickListener(v1 -> onClicked(findViewById(R.id.zhuanyoulibao)));
        ((TextView) findViewById(R.id.jilulingqu)).setOnClickListener(v1 -> onClicked(findViewById(R.id.jilulingqu)));

    }

    public void _$_clearFindViewByIdCache() {

    }
}
