/*
 * Shows one game comment with its replies and lets the user like the comment, like a reply and
 * post a reply. On start it reads the game and comment ids from the intent and sets up the reply
 * list. It then asks the presenter for the comment and for the first page of replies. The
 * presenter answers through the View callbacks below, which update the header views, the adapter
 * and the empty-state layout. The loaded comment is kept in commentResponse, and paging, liking
 * and publishing read its id from there, so they depend on that load having finished. A successful
 * like or reply also posts a GameDetailsEvent on KRxBus.
 */
package com.renveno.game.view.activity.game;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.AppManager;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KRxBus;
import com.comm.lib.view.base.BaseMVPActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renveno.game.R;
import com.renveno.game.bean.other.CommentReplyDataEntry;
import com.renveno.game.bean.request.GameCommentLikesRequest;
import com.renveno.game.bean.request.GamePublishReplyRequest;
import com.renveno.game.bean.request.GameReplyLikesRequest;
import com.renveno.game.bean.response.GameCommentResponse;
import com.renveno.game.bean.rxbus.GameDetailsEvent;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.comm.UserManager;
import com.renveno.game.contract.CommentReplyContract;
import com.renveno.game.presenter.CommentReplyPresenter;
import com.renveno.game.utils.DensityUtil;
import com.renveno.game.utils.DoubleClickUtil;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.adapter.CommentItemReplyAdapter;
import com.renveno.game.view.adapter.GameDetailCommentImageAdapter;
import com.renveno.game.view.widget.ninegrid.ImageInfo;
import com.renveno.game.view.widget.ninegrid.preview.ImagePreviewActivity;
import com.renveno.game.view.widget.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.List;

/**
 * description： 单条评论回复详情
 */
public class CommentReplyActivity extends BaseMVPActivity<CommentReplyPresenter> implements CommentReplyContract.View {


    /**
     * 游戏id
     */
    private String gameId;
    /**
     * 评论id
     */
    private String commentId = "";

    @BindView(R.id.cr_recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.cr_edit)
    public EditText editText;


    public static final String COMM_TAG = "comment";


    private List<CommentReplyDataEntry> dataEntryList = new ArrayList<>();
    private boolean hasLikeFlag = false;
    /**
     * Comment shown in the header, set by getCommentByIdSuccess. Like state and count are changed
     * on this object locally and then redrawn, and its id is what paging, liking and replying
     * send.
     */
    private GameCommentResponse commentResponse;
    public CommentItemReplyAdapter itemReplyAdapter;
    /**
     * One request object is reused for every reply. Tapping a reply's avatar or name sets its
     * target user, and the send button fills in the comment id, content and game id before each
     * publish. A target user chosen once stays set for later replies.
     */
    public GamePublishReplyRequest replyRequest = new GamePublishReplyRequest();

    @BindView(R.id.r_user_icon_img)
    public ImageView rUserIconImg; //评论人头像
    @BindView(R.id.r_user_name_tv)
    public TextView rUserNameTv; //评论人昵称
    @BindView(R.id.r_rate_star)
    public RatingStarView rRateStar; //游戏评分控件
    @BindView(R.id.r_gm_time_tv)
    public TextView rGmTimeTv; //游戏试玩时长
    @BindView(R.id.r_user_comment_tv)
    public TextView rUserCommentTv; //评论内容控件
    @BindView(R.id.r_image_recycler)
    public RecyclerView rImageRecycler; //评论内容下方图片控件
    @BindView(R.id.r_comment_time_tv)
    public TextView rCommentTimeTv; //评论时间控件
    @BindView(R.id.r_like_img)
    public ImageView rLikeImg; //点赞图标控件
    @BindView(R.id.r_like_count_tv)
    public TextView rLikeCountTv; //点赞数控件
    @BindView(R.id.r_like_lay)
    public LinearLayout rLikeLay; //点赞按钮布局

    @BindView(R.id.r_reply_count_tv)
    public TextView rReplyCountTv; //回复数控件
    @BindView(R.id.r_reply_img)
    public ImageView rReplyImg; //回复icon控件

    @BindView(R.id.r_v1)
    public View rV1;
    @BindView(R.id.r_all_tip)
    public TextView rAllTip;
    @BindView(R.id.header)
    public RelativeLayout header;
    @BindView(R.id.cr_btn)
    public Button crBtn; //文本发送按钮
    @BindView(R.id.reply_lay)
    public RelativeLayout replyLay; //底部回复布局


    /**
     * 提示布局图片（为空或无数据）
     */
    @BindView(R.id.noting_img)
    public ImageView notingImg;
    /**
     * 提示布局文字
     */
    @BindView(R.id.nothing_tip_tv)
    public TextView nothingTipTv;
    @BindView(R.id.recommend_refresh)
    public SmartRefreshLayout recommendRefresh;
    @BindView(R.id.v_nothing_lay)
    public RelativeLayout v_nothing_lay;

    /**
     * Styles the title bar as a side step, then returns the layout resource for the base activity
     * to inflate.
     */
    @Override
    public int returnLayoutID() {
        setTitleBar();
        return R.layout.activity_user_comment_reply;
    }

    /**
     * The ids come from the intent extras "gameId" and "commentId". The list must be set up before
     * the two presenter requests, because their callbacks write into itemReplyAdapter. Passing
     * true asks for the first page of replies.
     */
    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        gameId = getIntent().getStringExtra("gameId");
        commentId = getIntent().getStringExtra("commentId");
        initRecycler();
        presenter.getCommentById(commentId);
        presenter.getReplys(true, commentId);
    }

    @Override
    public CommentReplyPresenter createPresenter() {
        return new CommentReplyPresenter();
    }

    @Override
    public void commentLikeAndCancelStart() {
        showPbDialog(R.string.waitting);
    }

    /**
     * Mirrors a successful like toggle locally instead of reloading the comment. A liked comment
     * becomes unliked and its count drops by one but not below zero, so 0 stays 0; an unliked one
     * becomes liked and its count rises by one. The header is then redrawn. On failure only the
     * progress dialog closes.
     */
    @Override
    public void commentLikeAndCancelResult(boolean isSuccess, String messgae) {
        hidePbDialog();
        if (!isSuccess) return;
        hasLikeFlag = !hasLikeFlag;
        if (commentResponse.getHasLikes()) {
            commentResponse.setHasLikes(false);
            commentResponse.setLikes(commentResponse.getLikes() > 0 ? commentResponse.getLikes() - 1 : 0);
        } else {
            commentResponse.setHasLikes(true);
            commentResponse.setLikes(commentResponse.getLikes() + 1);
        }
        // Tells subscribers of GameDetailsEvent that this comment's data changed.
        KRxBus.post(new GameDetailsEvent());
        setCommentData(commentResponse);
        BaseProvider.provideToast().show(this, "操作成功");

    }


    /**
     * Both refresh and load-more are finished, since either could have started the request. The
     * empty layout replaces the list only when no replies are already shown.
     */
    @Override
    public void getReplysError(String messgae) {
        hidePbDialog();
        recommendRefresh.finishRefresh();
        recommendRefresh.finishLoadMore();
        BaseProvider.provideToast().show(getActivity(), messgae);
        if (itemReplyAdapter.getData().size() == 0) showNoResultLayout();
    }

    /**
     * A first page clears the old replies before adding, so a reload after posting shows the fresh
     * list; later pages append. An empty page shows the empty layout only if the adapter is still
     * empty, so an empty second page leaves earlier replies on screen.
     */
    @Override
    public void getReplysSuccess(boolean fistPage, List<GameCommentResponse.ReplyListBean> list) {
        hidePbDialog();
        recommendRefresh.finishRefresh();
        recommendRefresh.finishLoadMore();
        if (fistPage) {
            itemReplyAdapter.getData().clear();
        }
        if (list == null || list.size() == 0) {
            if (itemReplyAdapter.getData().size() == 0)
                showNoResultLayout();
        } else {
            showRecyclerView();
            itemReplyAdapter.addData(list);
        }


    }

    /**
     * Stores the loaded comment before drawing it, because the like click and later requests read
     * it from the field.
     */
    @Override
    public void getCommentByIdSuccess(GameCommentResponse response) {
        this.commentResponse = response;
        setCommentData(commentResponse);
    }

    @Override
    public void publishReplyStart() {
        showPbDialog(R.string.waitting);
    }

    /**
     * After a successful post the input is cleared and the first page of replies is reloaded so
     * the new reply appears. On failure the typed text stays in the box.
     */
    @Override
    public void publishReplyResult(boolean isSuccess, String message) {
        hidePbDialog();
        if (!isSuccess) return;
        editText.setText("");
        presenter.getReplys(true, commentResponse.getId());
        KRxBus.post(new GameDetailsEvent());
        BaseProvider.provideToast().show(this, "回复成功");
    }

    /**
     * position is the adapter index the like was sent for. The reply's liked flag flips and its
     * count moves one step with it, so a liked reply with 3 likes becomes unliked with 2. Only
     * that row is rebound.
     */
    @Override
    public void replyLikesOrCancel(boolean isSuccess, int position) {
        hidePbDialog();
        if (!isSuccess) return;
        boolean flag = itemReplyAdapter.getData().get(position).isHasLikes();
        itemReplyAdapter.getData().get(position).setHasLikes(!flag);
        itemReplyAdapter.getData().get(position).setLikes(flag ?
                itemReplyAdapter.getData().get(position).getLikes() - 1 :
                itemReplyAdapter.getData().get(position).getLikes() + 1
        );
        itemReplyAdapter.notifyItemChanged(position);
    }


    /**
     * description 初始化回复列表及刷新监听
     */

    private void initRecycler() {
        // Pull-to-refresh is disabled, so load-more is the path that fires here. Both handlers
        // page by the loaded comment's id.
        recommendRefresh.setEnableRefresh(false);
        recommendRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getReplys(true, commentResponse.getId());
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getReplys(false, commentResponse.getId());
            }
        });
        LinearLayoutManager recommendLayoutManager = new LinearLayoutManager(this);
        recommendLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(recommendLayoutManager);
        itemReplyAdapter = new CommentItemReplyAdapter(R.layout.item_activity_comment_reply_content, new ArrayList<>(), this);
        recyclerView.setAdapter(itemReplyAdapter);
        // Tapping a reply's avatar or name aims the next reply at that user, unless the reply is
        // the current user's own. Tapping its like area sends a like or unlike for that reply,
        // passing the position so the result updates the right row.
        itemReplyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.r_item_user_img:
                case R.id.r_item_name_tv: //回复该用户
                    if (itemReplyAdapter.getData().get(position).getUserId().equals(UserManager.getInstance().getUserInfo().getId())) {
                        BaseProvider.provideToast().show(getActivity(), "自己不会回复自己");
                        return;
                    }
                    editText.setHint("回复@" + itemReplyAdapter.getData().get(position).getNickname());
                    replyRequest.setToUserId(itemReplyAdapter.getData().get(position).getUserId());
                    break;
                case R.id.r_like_lay:
                    GameReplyLikesRequest likesRequest = new GameReplyLikesRequest();
                    likesRequest.setGameId(gameId);
                    likesRequest.setReplyId(itemReplyAdapter.getData()
                            .get(position).getId());
                    presenter.replyLikesOrCancel(likesRequest, position);
                    break;
            }
        });


    }

    /**
     * Fills the header from a comment and rebinds the like click; it runs on first load and again
     * after every like toggle. Liked comments get the filled icon and an orange count, others the
     * plain icon and a gray count.
     */
    private void setCommentData(GameCommentResponse response) {
        DGlideManager.loadCircleImage(response.getHeadPortrait(), rUserIconImg);
        rUserNameTv.setText(response.getNickname());
        rRateStar.setRating(response.getScore());
        rGmTimeTv.setText(response.getDuration());
        rUserCommentTv.setText(response.getContent());
        rCommentTimeTv.setText(response.getCreateTime());
        rReplyCountTv.setText(response.getReplys() + "");
        rLikeCountTv.setText(response.getLikes() + "");
        if (response.getHasLikes()) {
            rLikeImg.setImageDrawable(getResources().getDrawable(R.drawable.gm_detail_has_dz_icon));
            rLikeCountTv.setTextColor(getResources().getColor(R.color.text_orange));

        } else {
            rLikeImg.setImageDrawable(getResources().getDrawable(R.drawable.gm_detail_dz_icon));
            rLikeCountTv.setTextColor(getResources().getColor(R.color.text_gray));
        }
        // Parses the count text set above and prints it back, so that text must hold a plain
        // integer.
        rLikeCountTv.setText(Integer.valueOf(rLikeCountTv.getText().toString()) + "");
        // The click reads the comment id from the field at click time, not from the response
        // passed in.
        rLikeLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GameCommentLikesRequest commentLikesRequest = new GameCommentLikesRequest();
                commentLikesRequest.setGameId(gameId);
                commentLikesRequest.setCommentId(CommentReplyActivity.this.commentResponse.getId());
                presenter.commentLikeAndCancel(commentLikesRequest);
            }
        });

        RecyclerView recyclerView = rImageRecycler;
        List<String> images = response.getImgList();
        // A null or empty image list hides the image grid.
        if (images == null || images.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            showImage(recyclerView, images);
        }

    }

    /**
     * Sets dark status-bar text and a white bar with a black title; the back action finishes the
     * activity.
     */
    private void setTitleBar() {
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("评价详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(Color.WHITE);
    }


    /**
     * description 设置九宫格样式
     */

    private void showImage(RecyclerView recyclerView, List<String> urlList) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);// 每行3个
        int horPadding = DensityUtil.dp2px(getActivity(), 4f);// recyclerview 设定的横向间距
        int verPadding = DensityUtil.dp2px(getActivity(), 4f);// recyclerview 设定的纵向间距
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 3 columns the pattern repeats every 4 items. Positions 0, 4, 8 and so on
                // take a full row, and the three items after each sit side by side, so 5 images
                // lay out as rows of 1, 3 and 1.
                if (position % (gridLayoutManager.getSpanCount() + 1) == 0) { //每隔(列数+1)项占满一整行
                    return gridLayoutManager.getSpanCount();
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        GameDetailCommentImageAdapter adapter = new GameDetailCommentImageAdapter(R.layout.game_detail_comment_recycler_image_item, urlList);
        // Each tap builds the preview list from all urls, using the same url for thumbnail and
        // large image. The preview starts at the tapped position and is launched from the current
        // top activity.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            for (int i = 0; i < urlList.size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(urlList.get(i));
                info.setBigImageUrl(urlList.get(i));
                imageInfo.add(info);
            }
            ImagePreviewActivity.enter(AppManager.getInstance().currentActivity(), position, imageInfo);
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }


    /**
     * The empty-state layout and the refresh list are shown one at a time: this method and
     * showRecyclerView each make one visible and hide the other.
     */
    private void showNoResultLayout() {
        notingImg.setBackgroundResource(R.drawable.ic_s_no_result_img);
        nothingTipTv.setText("暂时没有数据");
        v_nothing_lay.setVisibility(View.VISIBLE);
        recommendRefresh.setVisibility(View.GONE);
    }

    private void showRecyclerView() {
        v_nothing_lay.setVisibility(View.GONE);
        recommendRefresh.setVisibility(View.VISIBLE);
    }


    /**
     * Sending is skipped on a rapid repeat click, on blank or whitespace-only text, and on trimmed
     * text longer than 500 characters, so 501 is rejected and 500 passes. The trimmed text is what
     * gets sent.
     */
    @OnClick({R.id.cr_btn})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.cr_btn:
                if (DoubleClickUtil.isDoubleClick()) return;

                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    BaseProvider.provideToast().show(getActivity(), "请输入回复内容");
                    return;
                }
                if (editText.getText().toString().trim().length() > 500) {
                    BaseProvider.provideToast().show(getActivity(), "最多回复500字");
                    return;
                }
                // Comment, content and game id are set on the shared request right before each
                // publish. Any target user set from the list is left as it is.
                replyRequest.setCommentId(commentResponse.getId());
                replyRequest.setContent(editText.getText().toString().trim());
                replyRequest.setGameId(gameId);
                presenter.publishReply(replyRequest);
                break;
        }
    }


}
