package com.renveno.game.view.activity.game;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.other.PublishCommentDataEntry;
import com.renveno.game.bean.request.GamePublishCommentRequest;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.comm.LogManager;
import com.renveno.game.contract.PublishCommentContract;
import com.renveno.game.decoration.SpacesItemDecoration;
import com.renveno.game.presenter.PublishCommentPresenter;
import com.renveno.game.utils.DensityUtil;
import com.renveno.game.utils.DoubleClickUtil;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.utils.TimeUtils;
import com.renveno.game.view.adapter.PublishCommentRecyclerAdapter;
import com.renveno.game.view.widget.ratingstar.RatingStarView;

import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.ArrayList;
import java.util.List;

public class PublishCommentActivity extends BaseMVPActivity<PublishCommentPresenter> implements PublishCommentContract.View {

    // bean
    private String gameID;//游戏id
    /**
     * Backs the grid adapter: type 7 entries hold an image path string, and a type 6 entry with no
     * data is the add cell.
     */
    public List<PublishCommentDataEntry> dataEntryList = new ArrayList<>();
    // recyclerView
    public PublishCommentRecyclerAdapter publishCommentRecyclerAdapter;
    /**
     * Sent with the picker launch and matched again in onActivityResult to recognise its result.
     */
    private final static int REQUEST_LIST_CODE = 10002;//从imagePick取图片回来的
    /**
     * Item count taken just before a delete, used to decide whether the add cell must come back.
     */
    private int lastCount = 0;//删除前的条目数
    @BindView(R.id.pc_input_edit)
    public EditText pcInputEdit;// 输入框
    @BindView(R.id.pc_rule_tv)
    public TextView ruleText;// 规则说明
    @BindView(R.id.pc_recycler)
    public RecyclerView recyclerView;//发表评论的图片控制器
    @BindView(R.id.pc_publish_btn)
    public Button publishBtn;//发表的功能按钮
    @BindView(R.id.pc_rate_star)
    public RatingStarView pcRateStar;//评分

    private void StartPublish() {
        GamePublishCommentRequest request = new GamePublishCommentRequest();
        String s = pcInputEdit.getText().toString().trim();
        // Length is measured after trimming, so "   hello   " counts as 5 characters and is
        // rejected by the 15-character minimum.
        if (s.length() < 15) {
            BaseProvider.provideToast().show(this, "最少15个字");
            return;
        } else if (s.length() > 500) {
            BaseProvider.provideToast().show(this, "最多500个字");
            return;
        }
        request.setContent(s);
        request.setGameId(gameID);
        // The cast drops any fraction, so a rating of 4.5 is sent as 4.
        request.setScore((int) pcRateStar.getRating());

        List<GamePublishCommentRequest.Medias> medias = new ArrayList<>();
        // A list of one entry is skipped, which covers the case where it holds only the add cell,
        // so no media are sent.
        if (dataEntryList.size() > 1) {
            for (int i = 0; i < dataEntryList.size(); i++) {
                PublishCommentDataEntry publishCommentDataEntry = dataEntryList.get(i);
                // The last entry is left out when it has no data, which is the add cell; with six
                // images there is no add cell, so all six are sent.
                if (i == dataEntryList.size() - 1 && (publishCommentDataEntry.getData() == null || publishCommentDataEntry.getData() instanceof Void)) {
                    break;
                }
                // The value passed to setBase is the string stored in the entry, which
                // onActivityResult fills with the path from the picker result.
                String dataBase64 = (String) publishCommentDataEntry.getData();
                GamePublishCommentRequest.Medias medias1 = new GamePublishCommentRequest.Medias();
                medias1.setBase(dataBase64);
                // Every media item gets the same fixed 100 by 100 size whatever the picked image
                // is.
                medias1.setHeight(100);
                medias1.setWidth(100);
                medias1.setMediaType("IMAGE");
                medias.add(medias1);
            }
        }
        request.setMedias(medias);

        LogManager.d("publish comment request:" + request.toString());
        presenter.publishComment(request);
    }

    /**
     * 初始化上传图片的管理器
     */
    private void initImagePicker() {
        // Registers a global loader on the picker's singleton so its thumbnails of local files are
        // drawn through DGlideManager.
        com.yuyh.library.imgsel.ISNav.getInstance().init(new com.yuyh.library.imgsel.common.ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                DGlideManager.loadLocalImage(path, imageView);
            }
        });
    }

    /**
     * 初始化图片多选的recyclerview
     */
    private void initRecyclerView() {
        // The grid starts with only the add cell.
        dataEntryList.add(new PublishCommentDataEntry(6));
        publishCommentRecyclerAdapter = new PublishCommentRecyclerAdapter(this, dataEntryList);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        int line = DensityUtil.dp2px(this, 1.0F);
        int dp10 = DensityUtil.dp2px(this, 10.0F);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 3 spans the divisor is 4, so positions 0, 4 and 8 fill a whole row and
                // every other position takes one span; for example 1, 2 and 3 share a row.
                return (position % (gridLayoutManager.getSpanCount() + 1) == 0) ? gridLayoutManager.getSpanCount() : 1;
            }
        });
        // Spacing is given as 1dp and 10dp converted to pixels for this screen's density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(line, dp10));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(publishCommentRecyclerAdapter);
        // 绑定事件监听
        publishCommentRecyclerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.pc_item_delete_img) {
                    // Taps that TimeUtils.isCheck rejects as too close together are dropped before
                    // anything is removed.
                    if (!TimeUtils.isCheck()) {//防止点的过快
                        return;
                    }
                    // Count and type are read before removal, since the removed item can no longer
                    // be looked up afterwards.
                    lastCount = publishCommentRecyclerAdapter.getItemCount();
                    int type = publishCommentRecyclerAdapter.getItem(position).getType();
                    publishCommentRecyclerAdapter.remove(position);//删除
                    LogManager.d("lastCount==" + lastCount);
                    // Six entries before removing an image means six images and no add cell; for
                    // example 6 images become 5, the last entry is still type 7, so an add cell is
                    // appended. With 5 images plus an add cell the last entry stays type 6, and
                    // nothing is added.
                    if (lastCount == 6 && type == 7) {
                        //判断最后一个是否有加号
                        if (((PublishCommentDataEntry) publishCommentRecyclerAdapter.getData().get(publishCommentRecyclerAdapter.getData().size() - 1)).getType() != 6) {
                            publishCommentRecyclerAdapter.addData(new PublishCommentDataEntry(6));
                        }
                    }
                }
            }
        });
        publishCommentRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add cell reacts to a plain tap; image cells react only to their delete
                // button.
                if (adapter.getItemViewType(position) == 6) {//添加
                    openImagePicker();
                }
            }
        });
    }

    /**
     * 打开图片选择框
     */
    private void openImagePicker() {
        // 图片选择器的配置
        ISListConfig options = new ISListConfig.Builder()
                .multiSelect(true)
                .btnBgColor(getResources().getColor(R.color.text_orange))
                .btnTextColor(Color.WHITE)
                .statusBarColor(Color.BLACK)
                .backResId(R.drawable.sqk_default_back_icon)
                .title("选择图片")
                .titleColor(Color.WHITE)
                .needCrop(true)
                .titleBgColor(Color.BLACK)
                .cropSize(1, 1, 200, 200)
                .needCamera(false)
                .maxNum(6)
                .build();
        // The picker allows multiple selection of at most six images, cropped square to 200 by
        // 200, with no camera. Its result comes back through onActivityResult with
        // REQUEST_LIST_CODE.
        com.yuyh.library.imgsel.ISNav.getInstance().toListActivity(this, options, REQUEST_LIST_CODE);
    }

    private void setTitleBar() {
        StatusBarUtil.statusBarBlackTextColor(this);
        // The title bar's back action just closes the screen.
        setActionBarTitleDefault("发表评论", v -> {
            finish();
        });
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(Color.WHITE);
    }

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // gameID stays null when there are no extras or no "game_id" key, and it is sent as is
            // in the request.
            gameID = extras.getString("game_id", null);
        }
        pcInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled as soon as the trimmed text is non-empty; the 15 to 500
                // character range is checked only when publishing.
                publishBtn.setEnabled(s.toString().trim().length() != 0);
            }
        });
        initRecyclerView();
        initImagePicker();
    }

    @Override
    public PublishCommentPresenter createPresenter() {
        // The title bar is set up here, as part of creating the presenter.
        setTitleBar();
        return new PublishCommentPresenter();
    }

    @Override
    public int returnLayoutID() {
        return R.layout.activity_post_comment;
    }

    /**
     * Called by the view binding for both the publish button and the rule tip layout.
     */
    @OnClick()
    public void onClick(View view) {
        final int id = view.getId();
        switch (id) {
            case R.id.pc_publish_btn://发表按钮
                // A second tap within DoubleClickUtil's window is ignored, so the request is not
                // sent twice.
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                StartPublish();
                break;
            case R.id.pc_rule_tip_lay:
                // Each tap flips the rule text between shown and GONE.
                ruleText.setVisibility(ruleText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        new ISListConfig.Builder()
                .multiSelect(true)
                .btnBgColor(getResources().getColor(R.color.text_orange))
                .btnTextColor(Color.WHITE)
                .statusBarColor(Color.BLACK)
                .backResId(R.drawable.sqk_default_back_icon)
                .title("选择图片")
                .titleColor(Color.WHITE)
                .needCrop(false)
                .titleBgColor(Color.BLACK)
                .cropSize(1, 1, 200, 200)
                .needCamera(false)
                .maxNum(6)
                .build();
    }

    @Override
    public void publishCommentStart() {
        // Shows a blocking progress dialog while the presenter sends the comment.
        showPbDialog(R.string.waitting);
    }

    @Override
    public void publishCommentResult(boolean success, String msg) {
        hidePbDialog();
        BaseProvider.provideToast().show(this, success ? "发表成功" : msg);
        // The screen closes after both success and failure; on failure the presenter's message is
        // shown instead.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that were cancelled, come from another request code or carry no intent are
        // ignored.
        if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK && null != data) {
            List<String> imageList = data.getStringArrayListExtra("result");
            //从pick回来
            dataEntryList.clear();
            for (String path : imageList) {
                LogManager.d("path =" + path);
                PublishCommentDataEntry<String> publishCommentDataEntry = new PublishCommentDataEntry<>(path, 7);
                dataEntryList.add(publishCommentDataEntry);
            }
            // An add cell follows only when fewer than six images came back; 3 images give 4
            // entries, and 6 images give 6 with no add cell.
            if (imageList.size() < 6) {
                PublishCommentDataEntry addPublishCommentDataEntry = new PublishCommentDataEntry(6);
                dataEntryList.add(addPublishCommentDataEntry);
            }
            // Pushes the rebuilt list to the adapter so the grid redraws.
            publishCommentRecyclerAdapter.replaceData(dataEntryList);
        }
    }
}
