/*
 * A second WebView screen that builds its browser through AgentWeb inside a LinearLayout
 * container. Setup reads the url, title, action bar and pay flags from the intent and shows its
 * own title bar only when asked. It then creates the AgentWeb and either renders the string as
 * HTML or navigates to it. AgentWeb's page lifecycle follows the activity's pause, resume and
 * destroy, and back walks page history unless the screen is a pay page. A CloseWebEvent on the bus
 * closes the screen.
 */
package com.renveno.game.view.hybrid;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.comm.KRxBus;
import com.comm.lib.view.base.BaseActivity;
import com.just.agentweb.AgentWeb;
import com.renveno.game.R;
import com.renveno.game.bean.rxbus.CloseWebEvent;
import com.renveno.game.utils.StatusBarUtil;

public class CommBrowserActivity2 extends BaseActivity {
    //传递参数
    public Intent intent;
    public String url;
    public String title;
    public boolean isActionbarEnable; //是否有菜单栏(默认隐藏)
    /**
     * When true, back closes the screen straight away instead of stepping through page history.
     */
    public boolean isPay; //是否是充值界面
    public AgentWeb mAgentWeb;
    @BindView(R.id.linearView)
    public LinearLayout linearView;

    @BindView(R.id.relat)
    public RelativeLayout relat;
    @BindView(R.id.view_actionbar_back2)
    public ImageView view_actionbar_back2;
    @BindView(R.id.view_actionbar_title2)
    public TextView view_actionbar_title2;

    public final int INPUT_FILE_REQUEST_CODE = 1;
    public final int FILECHOOSER_RESULTCODE = 2;
    public WebSettings webSettings;
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mFilePathCallback;
    public String mCameraPhotoPath;

    @Override
    public int returnLayoutID() {
        return R.layout.activity_basebrowser2;
    }

    @Override
    public void TODO(Bundle savedInstanceState) {
        StatusBarUtil.barActivityWithKeyboard(this, R.color.white, true);
        StatusBarUtil.statusBarBlackTextColor(this);
        intent = getIntent();
        url = intent.getStringExtra("url");
        isActionbarEnable = intent.getBooleanExtra("isActionbarEnable", false);
        isPay = intent.getBooleanExtra("isPay",false);
        title = intent.getStringExtra("title");
        if (isActionbarEnable) {
            // Uses the layout's own title bar rather than the base activity's action bar, and its
            // back icon follows the same rule as the system back key.
            relat.setVisibility(View.VISIBLE);
            view_actionbar_back2.setOnClickListener(v -> pressBack());
            view_actionbar_title2.setText(title);
        } else {
            relat.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(url) && url.length() > 4) {
            String pre = url.substring(0, 4);
            if (!TextUtils.isEmpty(pre) && !pre.equals("http")) {
                mAgentWeb = AgentWeb.with(this)
                        .setAgentWebParent(linearView, new LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator()
                        .createAgentWeb()
                        .ready()
                        .get();
                // The markup is loaded with no base URL, so relative links in it have no page to
                // resolve against.
                mAgentWeb.getWebCreator().getWebView().loadDataWithBaseURL(null, url, "text/html", "charset=UTF-8",
                        null);
            } else {
                mAgentWeb = AgentWeb.with(this)
                        .setAgentWebParent(linearView, new LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator()
                        .createAgentWeb()
                        .ready()
                        .go(url);
            }
        } else {
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(linearView, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .createAgentWeb()
                    .ready()
                    .go(url);
        }

    }


    public void initActionBar() {
        setActionBarTitle(TextUtils.isEmpty(title) ? getString(R.string.browser_title_default) : title);
        setActionBarLeftIcon(R.drawable.icon_navi_back, v -> pressBack());
        setActionBarLeft2Icon(v -> finish());
    }


    @Override
    public void setUpRxBus() {
        KRxBus.subscribe(this, CloseWebEvent.class,
                closeWebEvent -> finish());
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the AgentWeb page after the activity's own pause.
        mAgentWeb.getWebLifeCycle().onPause();
        hideKeyBoard2();
    }

    @Override
    public void onResume() {
        // Resumes the page before super.onResume runs.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAgentWeb != null){
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    public void onBackPressedSupport() {
       pressBack();
    }

    private void pressBack(){
        if (isPay){
            finish();
            return;
        }
        // back() reports false when no earlier page is left, and only then does the screen finish.
        if (!mAgentWeb.back()){
            finish();
        }
    }
}
