package com.comm.lib.view.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.comm.lib.R;
import com.comm.lib.app.AppManager;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.bean.SDKDataBean;
import com.comm.lib.comm.KRxBus;
import com.comm.lib.comm.KSPManager;
import com.comm.lib.utils.KeyBoardUtils;
import com.comm.lib.utils.WindowUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import com.orhanobut.logger.Logger;
import com.bumptech.glide.Glide;
import com.example.zhouwei.library.CustomPopWindow;

import me.yokeyword.fragmentation.SupportActivity;

import org.json.JSONException;
import org.json.JSONObject;

import static com.comm.lib.app.BaseApplication.dataSDK;

public abstract class BaseActivity extends SupportActivity {

    /**
     * Set to true only at the end of destroyActivity; delayed popup runnables read it so they do
     * nothing once teardown has run.
     */
    public boolean isDestroyed = false;

    /**
     * Read only in onResume, so enabling it after onResume takes effect at the next resume.
     */
    private boolean mEnableListenKeyboardState = false;

    /**
     * The action bar views stay null until initActionAndStatusBar runs in onCreate; setters that
     * use them without a null check must be called after that.
     */
    private View actionbarLayout;
    private ImageView back;
    private ImageView leftIv2;
    public TextView title;
    private TextView rightText;
    private ImageView rightIcon;
    public ImageView gameIconImg;
    /**
     * Kept so showPbDialog does not open a second dialog while one is still showing.
     */
    private Dialog pbDialog;

    /**
     * contentView holds the inflated subclass layout; contentViewId equal to CONTENT_VIEW_NULL (0)
     * means nothing is wrapped and setContentView is not called here.
     */
    public View contentView;
    public int contentViewId;
    public final int CONTENT_VIEW_NULL = 0;

    /**
     * Null when no layout was wrapped, which is why every use checks it first.
     */
    public RelativeLayout base_gameGo;

    public com.hss01248.pagestate.PageStateManager pageStateManager;

    //绑定ButterKnife
    public Unbinder unbinder;

    //键盘高度变化时回调 onKeyboardStateChanged
    private ViewTreeObserver.OnGlobalLayoutListener onKeyboardStateChangedListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Last reported height, starting at 0; it lives in the listener object, so it survives
        // removing and re-adding the listener across pause and resume.
        private int keyboardHeight = 0;

        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            // The visible display frame excludes the area covered by the soft keyboard, so its
            // bottom moves up when the keyboard opens.
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // Height = root height - visible bottom - navigation bar height from KeyBoardUtils;
            // e.g. 2000 - 1200 - 0 = 800 with a keyboard open, and 2000 - 1880 - 120 = 0 with it
            // closed.
            int height = getActivity().getWindow().getDecorView().getRootView().getHeight()
                    - rect.bottom - KeyBoardUtils.getNavigationBarHeightIfRoom(getActivity());
            // The hook fires only when the height actually changes, not on every layout pass.
            if (height != keyboardHeight) {
                keyboardHeight = height;
                // Heights up to 20 dp are reported as closed while the raw height is still passed
                // on; e.g. 800 px is reported as open.
                onKeyboardStateChanged(keyboardHeight > WindowUtils.dpToPx(getActivity(), 20f), height);
            }
        }
    };

    /**
     * 设置ActionBar标题右侧图标的显隐藏
     *
     * @param rightIconVisible
     */
    public void setActionBarRightIconVisible(boolean rightIconVisible) {
        // Only true before onCreate has built the action bar.
        if (rightIcon == null) {
            throw new RuntimeException("setupAction must first call!!!");
        }
        rightIcon.setVisibility(rightIconVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置ActionBar标题右侧图标
     *
     * @param resId
     */
    public void setActionBarRightIcon(int resId, View.OnClickListener onRightIconClickListener) {
        if (rightIcon == null) {
            throw new RuntimeException("setupAction must first call!!!");
        }
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(resId);
        // A null listener keeps whatever click listener the icon already had.
        if (onRightIconClickListener != null) rightIcon.setOnClickListener(onRightIconClickListener);
    }

    /**
     * 设置ActionBar标题右侧文字的显隐藏
     *
     * @param rightTextVisible
     */
    public void setActionBarRightTextVisiblie(boolean rightTextVisible) {
        // No null check here, so this needs onCreate to have run.
        rightText.setVisibility(rightTextVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置Action标题右侧Text
     *
     * @param text
     */
    public void setActionBarRightText(String text) {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(text);
    }

    public ImageView getBack() {
        return back;
    }

    public ImageView getActionBarRightIcon() {
        return rightIcon;
    }

    public TextView getActionBarRightText() {
        return rightText;
    }

    /**
     * actionbar背景颜色
     */
    public void setActionbarBackground(int color) {
        // Takes a color resource id and resolves it; setActionbarBackgroundColor below takes an
        // already resolved color int.
        actionbarLayout.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * 设置Action标题右侧Text
     *
     * @param text
     */
    public void setActionBarRightText(String text, View.OnClickListener onRightTextClickListener) {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(text);
        rightText.setOnClickListener(onRightTextClickListener);
    }

    public View getActionbarLayout() {
        return actionbarLayout;
    }

    public void setActionBarRightText(int resId, View.OnClickListener onRightTextClickListener) {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(resId));
        rightText.setOnClickListener(onRightTextClickListener);
    }

    public void setActionBarRightText(final String text, int textColor, View.OnClickListener onRightTextClickListener) {
        rightText.setVisibility(View.VISIBLE);
        // textColor is passed straight to setTextColor, so it must be a color int, not a resource
        // id.
        rightText.setTextColor(textColor);
        rightText.setText(text);
        rightText.setOnClickListener(onRightTextClickListener);
    }

    public void setActionBarRightText(int textId, int backgroundResId, int textColorId, View.OnClickListener onRightTextClickListener) {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(textId));
        // A value of 0 keeps the current background and text color.
        if (backgroundResId != 0) {
            rightText.setBackgroundResource(backgroundResId);
        }
        if (textColorId != 0) {
            // textColorId is not resolved through resources, so the caller must pass a color int.
            rightText.setTextColor(textColorId);
        }
        rightText.setOnClickListener(onRightTextClickListener);
    }


    /**
     * 设置actionbar背景颜色
     *
     * @param colorId
     */
    public void setActionbarBackgroundColor(int colorId) {
        actionbarLayout.setBackgroundColor(colorId);
    }

    /**
     * 设置状态栏透明
     */
    public void setStatusBarTransparent() {
        // Below API 21 this does nothing; from 21 the layout flags let content draw behind a
        // transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 设置actionbar主题为白色
     */
    public void setActionBarThemeWhite() {
        // Overrides the default colors and back icon set in initActionAndStatusBar.
        actionbarLayout.setBackgroundColor(Color.WHITE);
        back.setImageResource(R.drawable.ic_back_left_blue);
        title.setTextColor(Color.BLACK);
    }

    /**
     * @param title
     */
    public void setActionBarTitle(int title) {
        // The bar starts hidden, so each title setter makes it visible.
        showActionBar();
        this.title.setText(getString(title));
    }

    /**
     * @param title
     */
    public void setActionBarTitle(String title) {
        showActionBar();
        this.title.setText(title);
    }

    /**
     * @param colorid
     */
    public void setActionBarTitleColor(int colorid) {
        showActionBar();
    }

    public String getActionBarTitle() {
        // Returns the trimmed text, so surrounding spaces are not part of the result.
        return this.title.getText().toString().trim();
    }

    /**
     * The given listener replaces any earlier back handling; no default back action is added.
     */
    public void setActionBarTitleDefault(String title, View.OnClickListener listener) {
        back.setVisibility(View.VISIBLE);
        showActionBar();
        back.setOnClickListener(listener);
        this.title.setText(title);
    }

    public void setActionBarTitleDefault(int title, int drawable, View.OnClickListener listener) {
        back.setVisibility(View.VISIBLE);
        showActionBar();
        // Back always goes through onBackPressedSupport here, and the passed listener is attached
        // to the title instead.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
        this.title.setText(getString(title));
        Drawable drawable2 = getResources().getDrawable(drawable);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to its intrinsic minimum size.
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        this.title.setCompoundDrawables(null, null, drawable2, null);
        // The padding of 15 is in pixels and separates the title text from the drawable on its
        // right.
        this.title.setCompoundDrawablePadding(15);
        this.title.setOnClickListener(listener);
    }

    public void setActionBarTitleDefault(int title, View.OnClickListener listener) {
        back.setVisibility(View.VISIBLE);
        showActionBar();
        back.setOnClickListener(listener);
        this.title.setText(getString(title));
    }


    public void setActionBarTitleDefault(String title) {
        back.setVisibility(View.VISIBLE);
        showActionBar();
        // onBackPressedSupport is the back handling of the SupportActivity base.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
        this.title.setText(title);
    }

    /**
     * 设置默认的ActionBar标题
     *
     * @param title
     */
    public void setActionBarTitleDefault(int title) {
        back.setVisibility(View.VISIBLE);
        showActionBar();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
        this.title.setText(getString(title));
    }

    /**
     * 设置ActionBar标题右侧文本的点击事件
     *
     * @param onClickListener
     */
    public void setActionBarRightTextListener(View.OnClickListener onClickListener) {
        rightText.setOnClickListener(onClickListener);
    }

    /**
     * 判断ActionBar标题右侧的可点击文本是否显示
     */
    public boolean isActionBarRightTextVisible() {
        return rightText.getVisibility() == View.VISIBLE;
    }

    /**
     * 隐藏ActionBar标题右侧的可点击文本
     */
    public void setActionBarRightTextGone() {
        rightText.setVisibility(View.GONE);
    }

    /**
     * 设置ActionBar标题右侧文本颜色
     *
     * @param colorId
     */
    public void setActionBarRightTextColor(int colorId) {
        // Takes a color resource id, unlike the setters that take a raw color int.
        rightText.setTextColor(getResources().getColor(colorId));
    }

    /**
     * 设置ActionBar标题右侧文本字号
     *
     * @param size
     */
    public void setActionBarRightTextSize(int size) {
        // TextView.setTextSize(float) reads the value as sp.
        rightText.setTextSize(size);
    }

    /**
     * 请在返回layout资源id
     *
     * @return
     */
    public abstract int returnLayoutID();

    /**
     * 启动界面
     *
     * @param model
     * @param <T>
     */
    public <T> void baseStartActivity(Class<T> model) {
        Intent intent = new Intent(this, model);
        startActivity(intent);
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyBoard() {
        // Uses the decor view token, so it works even when no view has focus.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyBoard(EditText editText) {
        InputMethodManager manager = ((InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE));
        // HIDE_NOT_ALWAYS leaves a keyboard open if it was shown with SHOW_FORCED.
        manager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyBoard2() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Skips the call when the method manager is inactive or nothing has focus, since there is
        // then no token to hide from.
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public <T> void baseStartActivity(Class<T> model, Bundle bundle) {
        Intent intent = new Intent(this, model);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public <T> void baseStartActivityForResult(Class<T> model, int resultCode) {
        Intent intent = new Intent(this, model);
        // The value named resultCode is passed as the request code that onActivityResult receives
        // back.
        startActivityForResult(intent, resultCode);
    }

    public <T> void baseStartActivityForResult(Class<T> model, Bundle bundle, int resultCode) {
        Intent intent = new Intent(this, model);
        intent.putExtras(bundle);
        startActivityForResult(intent, resultCode);
    }

    /**
     * 第一个加载执行
     *
     * @param savedInstanceState
     */
    public abstract void TODO(Bundle savedInstanceState);

    public Activity getActivity() {
        // Returns this activity itself.
        return (Activity) this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar must exist before initContentView adds it to the top container.
        initActionAndStatusBar();
        // This sets base_gameGo and gameIconImg, which initSDKData then shows or hides.
        initContentView();
        setUpRxBus();
        // Subclass setup runs before the intent's SDK data is parsed, so dataSDK may still hold
        // data from an earlier activity at this point.
        TODO(savedInstanceState);
        initSDKData();
        // Runs last, so an override can change the entry's visibility after initSDKData.
        hiddenSDK();
    }


    /**
     * 隐藏体验SDK
     */
    public void hiddenSDK() {

    }

    /**
     * 初始化ActionBar和状态栏
     */
    public void initActionAndStatusBar() {

        new androidx.appcompat.app.ActionBar.LayoutParams(-1, -1).gravity = 1;

        // Inflated without a parent; initContentView attaches it later to the top container of the
        // wrapper layout.
        actionbarLayout = LayoutInflater.from(this).inflate(R.layout.common_view_actionbar, null);
        //返回
        back = (ImageView) actionbarLayout.findViewById(R.id.view_actionbar_back);
        //左边关闭图标
        leftIv2 = (ImageView) actionbarLayout.findViewById(R.id.anctionbar_left_close);
        //标题
        title = (TextView) actionbarLayout.findViewById(R.id.view_actionbar_title);
        //右侧文字
        rightText = (TextView) actionbarLayout.findViewById(R.id.view_actionbar_righttext);
        //右侧图标
        rightIcon = (ImageView) actionbarLayout.findViewById(R.id.view_actionbar_rightimg);

        actionbarLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        title.setTextColor(getResources().getColor(R.color.text_common_black));
        rightText.setTextColor(getResources().getColor(R.color.text_common_black));
        back.setImageResource(R.drawable.icon_navi_back);

        // Hidden by default, so only screens that call a title or show method display the bar.
        hideActionBar();
    }

    /**
     * 设置actionbar文字颜色和返回图标
     *
     * @param resId 文字颜色
     */
    public void setActionBarAllTextColor(int resId, int returnIcon) {
        showActionBar();
        title.setTextColor(getResources().getColor(resId));
        rightText.setTextColor(getResources().getColor(resId));
        back.setImageResource(returnIcon);
    }

    /**
     * actionbar返回隐藏
     */
    public void setActionBarBackHide() {
        back.setVisibility(View.GONE);
    }


    /**
     * 隐藏ActionBar
     */
    public void hideActionBar() {
        if (actionbarLayout != null) {
            actionbarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏ActionBar左侧图标
     */
    public void hideActionBarLeftIcon() {
        back.setVisibility(View.GONE);
    }

    /**
     * 显示ActionBar左侧图标
     */
    public void showActionBarLeftIcon() {
        back.setVisibility(View.VISIBLE);
    }

    /**
     * 设置ActionBar左侧图标及点击事件
     */
    public void setActionBarLeftIcon(int icon, View.OnClickListener clickLister) {
        back.setVisibility(View.VISIBLE);
        back.setImageResource(icon);
        back.setOnClickListener(clickLister);
    }

    /**
     * 显示ActionBar
     */
    public void showActionBar() {
        if (actionbarLayout != null) {
            actionbarLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置状态栏占位View的显隐
     *
     * @param layoutInflater
     */
    public void setUpStatusBarSupport(View layoutInflater) {

        // The parameter is a view (a status bar placeholder), shown from API 19 up and hidden
        // below it.
        if (Build.VERSION.SDK_INT < 19) {
            layoutInflater.setVisibility(View.GONE);
        } else {
            layoutInflater.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置actionbar左边第二个图标
     *
     * @param resId
     * @param listener
     */
    public void setActionBarLeft2Icon(final int resId, View.OnClickListener listener) {
        if (leftIv2 == null) {
            throw new RuntimeException("setupAction must first call!!!");
        }
        leftIv2.setVisibility(View.VISIBLE);
        // resId 0 keeps the current image, which is how the one-argument overload below uses the
        // default icon.
        if (resId != 0) {
            leftIv2.setImageResource(resId);
        }
        if (listener != null) {
            leftIv2.setOnClickListener(listener);
        }
    }

    /**
     * 设置actionbar左边第二个图标 默认
     *
     * @param listener
     */
    public void setActionBarLeft2Icon(View.OnClickListener listener) {
        setActionBarLeft2Icon(0, listener);
    }


    /**
     * 显示体验SDK
     */
    public void initFloatView() {
        // With no SDK data there is nothing to show, so the method returns at once.
        if (dataSDK == null) return;

        try {

            Glide.with(this).load(dataSDK.getGameIcon()).into(gameIconImg);

            // The stored "USER" JSON marks a logged-in user, and its "id" is compared with the SDK
            // user id to choose one of three paths.
            String sp_user = KSPManager.getInstance().getString("USER", null);
            if (sp_user != null) {//登录
                String userId = new JSONObject(sp_user).getString("id");
                if (dataSDK.getUserId().equals(userId)) {
                    // Same account: after 1800 ms goTypeInfo2 runs on the UI thread.
                    goTypeInfo(dataSDK);

                    Logger.d("------------------登陆账号一致" + dataSDK.getUserId());
                } else {//当前账号不匹配


                    // A worker thread waits 1500 ms and then posts to the UI thread; an
                    // interruption just ends the wait early.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1500);
                            } catch (InterruptedException e) {
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Opening a popup window on a finishing or destroyed activity
                                    // fails, so the runnable returns in that case.
                                    if (isFinishing() || isDestroyed) return;
                                    openNoUserBuYiYangSelectPopWindow(dataSDK);
                                }
                            });
                        }
                    }).start();


                    Logger.d("------------------登陆账号不一致" + dataSDK.getUserId());
                }
            } else {//没有登陆

                // No stored user: the no-user popup opens after the same 1500 ms delay.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing() || isDestroyed) return;
                                openNoUserSelectPopWindow(dataSDK);
                            }
                        });
                    }
                }).start();
                Logger.d("------------------没有登陆");
            }
        } catch (JSONException e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyActivity();
    }

    /**
     * 释放资源
     */
    private void destroyActivity() {
        // Both onPause (when finishing) and onDestroy call this, so the flag makes the teardown
        // run once.
        if (isDestroyed) {
            return;
        }
        // unbinder is always set, because initContentView binds even when no layout is wrapped.
        unbinder.unbind();
        KRxBus.unSubscribe(this);
        // The subclass hook runs before isDestroyed becomes true.
        realOnDestroy();
        isDestroyed = true;
    }

    /**
     * 释放资源
     */
    public void realOnDestroy() {

    }

    /**
     * 初始化要显示的contentView
     */
    public void initContentView() {
        // A non-zero id wraps the subclass layout; 0 leaves the content view to the subclass.
        contentViewId = returnLayoutID();
        if (contentViewId != CONTENT_VIEW_NULL) {
            View rootView = LayoutInflater.from(this).inflate(R.layout.activity_base, null);//真正显示view
            RelativeLayout layoutRoot = (RelativeLayout) rootView.findViewById(R.id.toobar);//顶部
            // The action bar is attached only here, so screens without a wrapped layout never show
            // it.
            layoutRoot.addView(actionbarLayout);
            contentView = LayoutInflater.from(this).inflate(contentViewId, null);//具体的子View
            FrameLayout frameRoot = (FrameLayout) rootView.findViewById(R.id.frame_base);//内容区域

            base_gameGo = rootView.findViewById(R.id.base_gameGo);
            gameIconImg = rootView.findViewById(R.id.base_gameIcon);

            // Tapping the entry clears the shared SDK data, finishes this screen and exits the app
            // through AppManager.
            base_gameGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataSDK = null;
                    finish();
                    AppManager.getInstance().exitApp();
                }
            });

            // The close button only clears the shared data and hides the entry; other activities
            // hide theirs in onResume once they see dataSDK is null.
            rootView.findViewById(R.id.base_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataSDK = null;
                    base_gameGo.setVisibility(View.GONE);
                }
            });

            // Clears whatever frame_base held in its layout before adding the subclass view.
            frameRoot.removeAllViews();
            frameRoot.addView(contentView);
            setContentView(rootView);
        }

        // Runs in both branches so destroyActivity can always unbind.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is added on each resume and removed on each pause, so it is never
        // registered twice.
        if (mEnableListenKeyboardState) {
            addKeyboardStateListener();
        }

        // AppLog resume and pause calls are paired in onResume and onPause.
        com.bytedance.applog.AppLog.onResume(this);

        // Hides the entry when another screen has cleared the shared data while this one was in
        // the background.
        if (dataSDK == null) {
            if (base_gameGo != null) {
                base_gameGo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        removeKeyBoardStateListener();
        // A finishing activity is torn down here because onDestroy may come much later; the later
        // onDestroy call then returns on the isDestroyed guard.
        if (isFinishing()) {
            destroyActivity();
        }
        com.bytedance.applog.AppLog.onPause(this);

    }

    /**
     * 是否允许切换键盘开关状态事件
     *
     * @param enable
     */
    public void enableKeyboardStateListener(boolean enable) {
        this.mEnableListenKeyboardState = enable;
    }

    public void onKeyboardStateChanged(boolean isOpen, int keyboardHeight) {
    }

    /**
     * 监听键盘高度（去掉了 NavigationBar 的高度）
     */
    private void addKeyboardStateListener() {
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(onKeyboardStateChangedListener);
    }

    /**
     * 移除键盘高度监听
     */
    private void removeKeyBoardStateListener() {
        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(onKeyboardStateChangedListener);
    }

    /**
     * 设置rxbus 事件处理相关
     */
    public void setUpRxBus() {

    }

    /**
     * 设置Activity为底部浮窗样式
     */
    public void setupActivityFloat() {

        // API 26 上跟随下层Activity的方向
        if (Build.VERSION.SDK_INT == 26) {
            // On API 26 a translucent activity that requests a fixed orientation throws, so it
            // follows the activity below instead.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 设置对话框背景的透明度，从0-1，0为透明，1为全黑
        params.dimAmount = 0.5f;
        params.x = 0;
        params.y = 0;

        params.gravity = Gravity.BOTTOM;// 设置对话框在屏幕中的位置
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Leaves 85 dp free above the window; e.g. with a 2000 px window and 85 dp equal to 255
        // px, the height is 1745 px.
        params.height = (WindowUtils.getWindowHeight(this) - WindowUtils.dpToPx(this, 85));

        getWindow().setAttributes(params);

        // A touch outside the shortened window finishes the activity.
        setFinishOnTouchOutside(true);

    }

    /**
     * 显示加载框
     *
     * @param resMessageId
     */
    public void showPbDialog(int resMessageId) {
        // Returns while a dialog is showing; a dismissed dialog is replaced by a new one.
        if (pbDialog != null && pbDialog.isShowing()) {
            return;
        }

        pbDialog = BaseProvider.provideDialog().openiOSPbDialog(this, getString(resMessageId));
        // The loading dialog stays open on outside touches and closes only through hidePbDialog.
        pbDialog.setCanceledOnTouchOutside(false);

        pbDialog.show();
    }

    /**
     * 关闭加载框
     */
    public void hidePbDialog() {
        if (pbDialog != null) {
            // The reference is kept after dismiss; showPbDialog then sees isShowing() as false and
            // builds a new dialog.
            pbDialog.dismiss();
        }
    }

    /**************** 体验SDK 显示部分 处理 **************************/

    /**
     * 体验SDK 过渡界面
     *
     * @param dataSDK
     */
    private void goTypeInfo(final SDKDataBean dataSDK) {

        // Waits 1800 ms on a worker thread, then calls goTypeInfo2 on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1800);
                } catch (InterruptedException e) {
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        goTypeInfo2(dataSDK);
                    }
                });
            }
        }).start();
    }

    /**
     * 体验SDK 过渡界面
     *
     * @param dataSDK
     */
    public void goTypeInfo2(SDKDataBean dataSDK) {

    }


    /**
     * Shared by both popups; their buttons dismiss whichever popup was stored most recently.
     */
    private CustomPopWindow noUserPopWindow;

    /**
     * Shown when no user is stored: close hands off to SwitchNoAccount and login to SwitchAccount,
     * each after dismissing the popup.
     */
    private void openNoUserSelectPopWindow(SDKDataBean dataSDK) {
        View view = LayoutInflater.from(this).inflate(R.layout.user_no_select_pop_layout, null);

        CircleImageView user_icon = view.findViewById(R.id.me_user_icon_img);
        Glide.with(this).load(dataSDK.getUserIcon()).error(R.drawable.me_user_default_icon).placeholder(R.drawable.me_user_default_icon).into(user_icon);
        TextView userName = view.findViewById(R.id.userName);
        userName.setText(dataSDK.getUserName());
        TextView userId = view.findViewById(R.id.userId);
        userId.setText(dataSDK.getUserId());

        TextView close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noUserPopWindow.dissmiss();
                SwitchNoAccount(dataSDK);
            }
        });
        TextView login = view.findViewById(R.id.login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noUserPopWindow.dissmiss();
                SwitchAccount(dataSDK);
            }
        });

        // size(-1, -2) makes the popup match the parent's width and wrap its content height; it
        // sits at the bottom and dims the screen behind it to alpha 0.5.
        noUserPopWindow = new CustomPopWindow.PopupWindowBuilder(BaseActivity.this)
                .setView(view)
                .size(-1, -2)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .enableOutsideTouchableDissmiss(true)
                .create().showAtLocation(view.getRootView(), Gravity.BOTTOM, 0, 0);

    }

    /**
     * 切换账号
     *
     * @param dataSDK
     */
    public void SwitchAccount(SDKDataBean dataSDK) {

    }


    public void SwitchNoAccount(SDKDataBean dataSDK) {

    }


    /**
     * Shown when the stored user differs from the SDK user: close continues with goTypeInfo2, and
     * login goes to SwitchAccount.
     */
    private void openNoUserBuYiYangSelectPopWindow(SDKDataBean dataSDK) {
        View view = LayoutInflater.from(this).inflate(R.layout.user_no_select_pop_layout2, null);

        CircleImageView user_icon = view.findViewById(R.id.me_user_icon_img);
        Glide.with(this).load(dataSDK.getUserIcon()).error(R.drawable.me_user_default_icon).placeholder(R.drawable.me_user_default_icon).into(user_icon);
        TextView userName = view.findViewById(R.id.userName);
        userName.setText(dataSDK.getUserName());
        TextView userId = view.findViewById(R.id.userId);
        userId.setText(dataSDK.getUserId());

        TextView close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noUserPopWindow.dissmiss();
                goTypeInfo2(dataSDK);
            }
        });
        TextView login = view.findViewById(R.id.login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noUserPopWindow.dissmiss();
                SwitchAccount(dataSDK);
            }
        });

        noUserPopWindow = new CustomPopWindow.PopupWindowBuilder(BaseActivity.this)
                .setView(view)
                .size(-1, -2)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .enableOutsideTouchableDissmiss(true)
                .create().showAtLocation(view.getRootView(), Gravity.BOTTOM, 0, 0);

    }

    //体验SDK初始化
    private void initSDKData() {
        // The extra must be non-empty and contain "GAME_SDK_TO_APP" to be treated as SDK data;
        // otherwise only the shared state decides the entry's visibility.
        String sdkGameData = getIntent().getStringExtra("sdkGameData");
        if (!TextUtils.isEmpty(sdkGameData) && sdkGameData.contains("GAME_SDK_TO_APP")) {
            Logger.d("------------------");
            // New data is parsed only when no SDK data exists yet; if dataSDK is already set, the
            // new extra is ignored and the existing data is shown.
            if (dataSDK == null) {
                if (base_gameGo != null) {
                    base_gameGo.setVisibility(View.GONE);
                }
                //启动体验SDK
                if (!TextUtils.isEmpty(sdkGameData)) {

                    try {
                        // getString throws when any of the ten keys is missing, so incomplete data
                        // returns with no bean stored and the entry left hidden.
                        JSONObject jsonObject = new JSONObject(sdkGameData);
                        String type = jsonObject.getString("type");
                        String typeId = jsonObject.getString("typeId");
                        String gameName = jsonObject.getString("gameName");
                        String gameIcon = jsonObject.getString("gameIcon");
                        String user_id = jsonObject.getString("userId");
                        String token = jsonObject.getString("token");
                        String user_icon = jsonObject.getString("userIcon");
                        String user_name = jsonObject.getString("userName");

                        // Keys are case-sensitive, and this one is read as "GameId" with a capital
                        // G.
                        String game_id = jsonObject.getString("GameId");
                        String title = jsonObject.getString("title");

                        SDKDataBean dataBean = new SDKDataBean();
                        dataBean.setGameIcon(gameIcon);
                        dataBean.setGameName(gameName);
                        dataBean.setGameId(game_id);
                        dataBean.setType(type);
                        dataBean.setTypeId(typeId);
                        dataBean.setUserId(user_id);
                        dataBean.setTitle(title);
                        dataBean.setToken(token);
                        dataBean.setUserIcon(user_icon);
                        dataBean.setUserName(user_name);

                        // The bean goes into the static field shared with every activity, which
                        // later onResume and initSDKData calls read.
                        dataSDK = dataBean; //存储体验SDK信息
                        if (base_gameGo != null) {
                            base_gameGo.setVisibility(View.VISIBLE);
                        }
                        // This path shows the entry without loading the game icon; initFloatView
                        // loads it.
                        return;

                    } catch (JSONException e) {
                        return;
                    }


                }
                return;


            } else {
                // Without a wrapped layout there is no entry to show.
                if (base_gameGo == null) return;
            }
            base_gameGo.setVisibility(View.VISIBLE);

            // Shows the icon of the data already stored rather than the one in this intent.
            Glide.with(this).load(dataSDK.getGameIcon()).into(gameIconImg);

        } else {
            if (dataSDK == null) {
                if (base_gameGo != null) {
                    base_gameGo.setVisibility(View.GONE);
                }
            } else if (base_gameGo != null) {//存在体验SDK信息

                base_gameGo.setVisibility(View.VISIBLE);
                Glide.with(this).load(dataSDK.getGameIcon()).into(gameIconImg);
            }
        }
    }


}
