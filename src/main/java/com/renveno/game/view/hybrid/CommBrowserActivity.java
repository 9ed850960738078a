/*
 * Hosts a WebView screen that opens either a web address or a raw HTML string passed in the
 * launching intent, with an optional action bar. Setup reads the extras, shows or hides the bar,
 * configures the WebView and its clients, then loads the content. The chrome client drives the
 * progress bar and the page title, and answers page file inputs by starting a chooser.
 * onActivityResult later hands the picked image back through the callback stored for that request.
 * Back steps through page history before closing, and a CloseWebEvent on the bus closes the
 * screen.
 */
package com.renveno.game.view.hybrid;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.comm.lib.comm.KRxBus;
import com.comm.lib.utils.FileUtils;
import com.comm.lib.utils.NetworkUtils;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.ProgressWebView;
import com.renveno.game.R;
import com.renveno.game.bean.rxbus.CloseWebEvent;
import com.renveno.game.utils.StatusBarUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;

public class CommBrowserActivity extends BaseActivity {
    @BindView(R.id.commbrowser_webview)
    public ProgressWebView commbrowserWebview;
    public WebSettings webSettings;

    //传递参数
    public Intent intent;
    public String url;
    public String title;
    /**
     * Read from the intent extra of the same name and false when absent; it also gates page-title
     * updates in onReceivedTitle.
     */
    public boolean isActionbarEnable; //是否有菜单栏(默认隐藏)

    /**
     * Request code for the callback-array chooser started by onShowFileChooser.
     */
    public final int INPUT_FILE_REQUEST_CODE = 1;
    /**
     * Request code for the single-Uri chooser started by the openFileChooser overloads.
     */
    public final int FILECHOOSER_RESULTCODE = 2;
    /**
     * Absolute path of the image file the camera intent was told to write to; used as the result
     * when the chooser returns no data.
     */
    public String mCameraPhotoPath;
    /**
     * Pending single-Uri callback, answered once in onActivityResult and then cleared.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback for onShowFileChooser; at most one is held, and any earlier one is answered
     * with null before a new one is stored.
     */
    public ValueCallback<Uri[]> mFilePathCallback;

    @Override
    public int returnLayoutID() {
        return R.layout.activity_basebrowser;
    }

    @Override
    public void TODO(Bundle savedInstanceState) {
        StatusBarUtil.statusBarBlackTextColor(this);
        intent = getIntent();
        url = intent.getStringExtra("url");
        isActionbarEnable = intent.getBooleanExtra("isActionbarEnable", false);
        title = intent.getStringExtra("title");
        if (isActionbarEnable) {
            initActionBar();
        } else {
            hideActionBar();
        }

        // The WebView is set up before loading so that the JavaScript interface and the clients
        // are in place for the first page.
        initWebView();
        if (!TextUtils.isEmpty(url) && url.length() > 4) {
            String pre = url.substring(0, 4);
            if (!TextUtils.isEmpty(pre) && !pre.equals("http")) {
                commbrowserWebview.loadData(Base64.encodeToString(url.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "text/html; charset=UTF-8", "base64");
            } else {
                commbrowserWebview.loadUrl(url);
            }
        } else {
            commbrowserWebview.loadUrl(url);
        }
    }

    public void initActionBar() {
        // Falls back to the default browser title string when no title extra was given.
        setActionBarTitle(TextUtils.isEmpty(title) ? getString(R.string.browser_title_default) : title);
        // The back icon steps back through page history first, while the second left icon closes
        // the screen at once.
        setActionBarLeftIcon(R.drawable.icon_navi_back, v -> pressBack());
        setActionBarLeft2Icon(v -> finish());
    }

    public void reload() {
        commbrowserWebview.reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (commbrowserWebview != null) {
            // Destroyed after super.onDestroy, and only if the binding set the field.
            commbrowserWebview.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyBoard2();
    }

    @SuppressLint("JavascriptInterface")
    public void initWebView() {
        webSettings = commbrowserWebview.getSetting();
        //暴露给js
        commbrowserWebview.getmWebView().addJavascriptInterface(new JSInterfaceSO(this), "JSInterfaceSO");
        commbrowserWebview.getmWebView().setWebViewClient(new LWebViewClient());
        commbrowserWebview.getmWebView().setWebChromeClient(new LWebChromeClient());

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        //有网络时按默认规则加载，无网络时优先使用缓存
        webSettings.setCacheMode(NetworkUtils.isNetworkConnected(this) ? WebSettings.LOAD_DEFAULT : WebSettings
                .LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAppCacheEnabled(true);//缓存
        webSettings.setDatabaseEnabled(true);//缓存
        webSettings.setDomStorageEnabled(true);//缓存
        webSettings.setSupportZoom(false);//不支持屏幕缩放
        webSettings.setAllowFileAccess(true);    //设置允许访问文件数据
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);//允许访问Content Provider

        if (Build.VERSION.SDK_INT >= 19) {
            commbrowserWebview.getmWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // Remote debugging of page contents is on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } else {
            commbrowserWebview.getmWebView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * 浏览器拦截器类
     */
    public class LWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Fills the progress bar as loading advances and hides it once the value reaches 100.
            if (commbrowserWebview != null && commbrowserWebview.getmProgressview() != null) {
                commbrowserWebview.getmProgressview().setProgress(newProgress);
                if (newProgress == 100) {
                    commbrowserWebview.getmProgressview().setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String str) {
            if (!isActionbarEnable) return;
            // A title passed in the intent wins; the page's own title is shown only when none was
            // given.
            if (TextUtils.isEmpty(title)) {
                setActionBarTitle(str);
            }
            String url = view.getUrl();
            actionBarControlRule(url);
        }

        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // WebView expects each chooser callback to be answered, so a previous one is released
            // with null before the new one is stored.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera option is prepared only when some activity can take a picture. It gets a
            // FileProvider Uri under the package name plus ".fileprovider" and read/write grants,
            // so the camera app can write into the new file.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = FileUtils.createImageFile();
                    mCameraPhotoPath = photoFile.getAbsolutePath();
                    takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                } catch (Exception ex) {
                    // Error occurred while creating the File
                    Log.e("WebViewSetting", "Unable to create Image File", ex);
                }
                if (photoFile != null) {
                    takePictureIntent.putExtra("output", FileProvider.getUriForFile(CommBrowserActivity.this, getPackageName() + ".fileprovider", photoFile));
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    // Without a file to write to, the camera option is dropped and only the image
                    // picker is offered.
                    takePictureIntent = null;
                }
            }

            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");

            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
                System.out.println(takePictureIntent);
            } else {
                intentArray = new Intent[0];
            }

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "图片选择");
            // The camera intent, when present, appears as an extra choice next to the image picker
            // in the same chooser.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
            startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
            // Returning true tells WebView that the callback will be answered later, here in
            // onActivityResult.
            return true;
        }

        /**
         * These overloads serve the single-Uri file input path. Each one keeps the callback and
         * opens an image picker under FILECHOOSER_RESULTCODE, ignoring the accept type and capture
         * hints.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "图片选择"), FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "图片选择"), FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "图片选择"), FILECHOOSER_RESULTCODE);
        }
    }

    private void actionBarControlRule(String url) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case INPUT_FILE_REQUEST_CODE:
                if (mFilePathCallback == null) {
                    return;
                }
                Uri[] results = null;
                // A cancel or failure yields null. On success, a data string from the picker wins;
                // otherwise the camera file is used, so a photo written to mCameraPhotoPath
                // becomes a file Uri.
                if (resultCode == RESULT_OK) {
                    String dataString = intent == null ? null : intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    } else if (mCameraPhotoPath != null) {
                        results = new Uri[]{Uri.fromFile(new File(mCameraPhotoPath))};
                    }
                }
                mFilePathCallback.onReceiveValue(results);
                // Cleared so that the next file input starts fresh and the same callback is never
                // answered twice.
                mFilePathCallback = null;
                break;
            case FILECHOOSER_RESULTCODE:
                if (null == mUploadMessage)
                    return;
                Uri result = intent == null || resultCode != RESULT_OK ? null
                        : intent.getData();

                if (result != null) {
                    String path = ImagePath.getPath(this, result);
                    if (!TextUtils.isEmpty(path)) {
                        result = Uri.parse("file:///" + path);
                    }
                }
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressedSupport() {
        pressBack();
    }

    private void pressBack() {
        // Walks page history first, so back leaves the screen only when no earlier page is left.
        if (commbrowserWebview.canGoBack()) {
            commbrowserWebview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void setUpRxBus() {
        KRxBus.subscribe(this, CloseWebEvent.class,
                closeWebEvent -> finish());
    }
}
