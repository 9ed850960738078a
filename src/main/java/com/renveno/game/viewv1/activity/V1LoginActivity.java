/*
 * Restyles the login screen as three tabs, each tied to one panel: phoneLogin, zhanghaoLogin or
 * zhuce. Selecting a tab gives its label dark text and its underline red, and resets the other two
 * to grey text and a white underline. Each Tab method then shows its own panel and hides the other
 * two. Initial setup reads the boolean "type" extra, focuses the phone field and paints tab 1 as
 * selected.
 */
package com.renveno.game.viewv1.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.renveno.game.R;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.activity.user.LoginActivity;

public final class V1LoginActivity extends LoginActivity {

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        hideActionBar();//隐藏自带的ActionBar
        // Defaults to false when the launching intent carries no "type" extra.
        type = getIntent().getBooleanExtra("type", false);
        loginPhoneNumber.requestFocus();

        //初始化tab1为选中状态
        tab1.setTextColor(Color.parseColor("#333333"));
        // These calls repeat Tab1's styling without calling Tab1, so only phoneLogin is made
        // visible here and the other two panels keep the visibility their layout gives them.
        tabView1.setBackgroundColor(Color.parseColor("#E33124"));
        tab2.setTextColor(Color.parseColor("#999999"));
        tabView2.setBackgroundColor(Color.parseColor("#ffffff"));
        tab3.setTextColor(Color.parseColor("#999999"));
        tabView3.setBackgroundColor(Color.parseColor("#ffffff"));

        phoneLogin.setVisibility(View.VISIBLE);

        //设置用户协议文字
        loginAgreementService.setText("《平台用户服务协议》");
    }

    @Override
    public void Tab1() {
        tab1.setTextColor(Color.parseColor("#333333"));
        tabView1.setBackgroundColor(Color.parseColor("#E33124"));
        tab2.setTextColor(Color.parseColor("#999999"));
        tabView2.setBackgroundColor(Color.parseColor("#ffffff"));
        tab3.setTextColor(Color.parseColor("#999999"));
        tabView3.setBackgroundColor(Color.parseColor("#ffffff"));

        phoneLogin.setVisibility(View.VISIBLE);
        // Each Tab method sets all three panels explicitly, so exactly one panel is visible after
        // any tab switch.
        zhanghaoLogin.setVisibility(View.GONE);
        zhuce.setVisibility(View.GONE);


    }

    @Override
    public void Tab2() {
        tab2.setTextColor(Color.parseColor("#333333"));
        tabView2.setBackgroundColor(Color.parseColor("#E33124"));
        tab1.setTextColor(Color.parseColor("#999999"));
        tabView1.setBackgroundColor(Color.parseColor("#ffffff"));
        tab3.setTextColor(Color.parseColor("#999999"));
        tabView3.setBackgroundColor(Color.parseColor("#ffffff"));

        phoneLogin.setVisibility(View.GONE);
        zhanghaoLogin.setVisibility(View.VISIBLE);
        zhuce.setVisibility(View.GONE);
    }

    @Override
    public void Tab3() {
        tab3.setTextColor(Color.parseColor("#333333"));
        tabView3.setBackgroundColor(Color.parseColor("#E33124"));
        tab1.setTextColor(Color.parseColor("#999999"));
        tabView1.setBackgroundColor(Color.parseColor("#ffffff"));
        tab2.setTextColor(Color.parseColor("#999999"));
        tabView2.setBackgroundColor(Color.parseColor("#ffffff"));

        phoneLogin.setVisibility(View.GONE);
        zhanghaoLogin.setVisibility(View.GONE);
        zhuce.setVisibility(View.VISIBLE);
        // Only the third tab asks the presenter for a uid, and it does so on every switch to this
        // tab, not just the first one.
        presenter.getuid();
    }

    @Override
    public int returnLayoutID() {
        // The status bar is switched to dark text as a side effect of supplying the layout id.
        StatusBarUtil.statusBarBlackTextColor(this);
        return R.layout.v1activity_login;
    }
}
