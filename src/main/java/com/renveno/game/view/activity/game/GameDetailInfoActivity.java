/*
 * Shows one game's detail screen: it reads the game id and model type from the launching intent,
 * asks the presenter for the detail bundle and the first comment page, and fills the header,
 * discount and welfare cards, tags, banner, star bars, comments and recommended games as the
 * presenter calls back. The field response holds the last loaded details, and several click and
 * bus handlers do nothing until it is set. Follow, subscribe and comment sort changes go to the
 * presenter, whose results update the matching views. Bus events for finished or deleted downloads
 * and for comment changes refresh the download button or reload the comments, and a download
 * starts only after the storage permission check.
 */
package com.renveno.game.view.activity.game;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.comm.KRxBus;
import com.comm.lib.utils.ThreadUtil;
import com.comm.lib.view.base.BaseMVPActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renveno.game.R;
import com.renveno.game.bean.aop.LoginVerify;
import com.renveno.game.bean.emums.GameModelType;
import com.renveno.game.bean.other.MultiDataEntry;
import com.renveno.game.bean.request.GameCommentRequest;
import com.renveno.game.bean.response.GameCommentResponse;
import com.renveno.game.bean.response.GameInfoResponse;
import com.renveno.game.bean.response.GameRecommendResponse;
import com.renveno.game.bean.rxbus.GameDetailsEvent;
import com.renveno.game.bean.rxbus.GameDownloadDeleteEvent;
import com.renveno.game.bean.rxbus.GameDownloadEvent;
import com.renveno.game.comm.ConfigUtils;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.comm.LogManager;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.GameDetailInfoContract;
import com.renveno.game.decoration.SpacesItemDecoration;
import com.renveno.game.presenter.GameDetailInfoPresenter;
import com.renveno.game.utils.ApkUtils;
import com.renveno.game.utils.DensityUtil;
import com.renveno.game.utils.DoubleClickUtil;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.adapter.GameDetailBannerAdapter;
import com.renveno.game.view.adapter.GameDetailCommentAdapter;
import com.renveno.game.view.adapter.GameDetailOtherGameAdapter;
import com.renveno.game.view.adapter.GameDetailScoreAdapter;
import com.renveno.game.view.widget.ExpandTextView;
import com.renveno.game.view.widget.ProgressButton;

import cn.jzvd.Jzvd;

import com.example.zhouwei.library.CustomPopWindow;
import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情界面
 */
@RuntimePermissions
public class GameDetailInfoActivity extends BaseMVPActivity<GameDetailInfoPresenter> implements GameDetailInfoContract.View {

    /**
     * Bundle keys: GAME_ID carries the game id into this screen and out to the screens it opens,
     * while GAME_STAR_DATA and GAME_SCORE are written here only for the comment screen opened by
     * openCommentActivity.
     */
    public static final String GAME_ID = "game_id";
    public static final String GAME_STAR_DATA = "game_star";
    public static final String GAME_SCORE = "game_score";
    /**
     * Copied from the "SPLASH" extra; when it is non-empty, both the back arrow and the back key
     * open the main activity before this screen finishes.
     */
    public String SPLASH;
    @BindView(R.id.game_icon_img)
    public SimpleDraweeView gameIconImg;
    @BindView(R.id.game_name_tv)
    public TextView gameNameTv;
    @BindView(R.id.download_btn)
    public ProgressButton downloadBtn;
    @BindView(R.id.share_img)
    public ImageView shareImg;
    @BindView(R.id.item_video_type_tv)
    public TextView item_video_type_tv;
    @BindView(R.id.item_video_orange_tv)
    public TextView itemVideoOrangeTv;
    @BindView(R.id.item_video_red_tv)
    public TextView itemVideoRedTv;
    @BindView(R.id.item_video_green_tv)
    public TextView itemVideoGreenTv;

    @BindView(R.id.d_top_lay_1)
    public RelativeLayout dTopLay1;
    @BindView(R.id.d_base_line_1)
    public View dBaseLine1;
    @BindView(R.id.d_top_bar_title)
    public TextView dTopBarTitle;

    @BindView(R.id.d_vip_level_lay)
    public LinearLayout dVipLevelLay;
    @BindView(R.id.d_v1)
    public View dV1;
    @BindView(R.id.d_v_img)
    public ImageView dPjImg;
    @BindView(R.id.d_vip_count_tv)
    public TextView dVipCountTv;
    @BindView(R.id.d_lb_lay)
    public RelativeLayout dLbLay;
    @BindView(R.id.d_base_line_2)
    public View dBaseLine2;
    @BindView(R.id.d_lb_img_icon_1)
    public ImageView dLbImgIcon1;
    @BindView(R.id.d_lb_count_tv)
    public TextView lbCountTv;
    @BindView(R.id.d_djq_lay)
    public RelativeLayout dDjqLay;
    @BindView(R.id.d_v2)
    public View dV2;
    @BindView(R.id.d_djq_img_icon_1)
    public ImageView dDjqImgIcon1;
    @BindView(R.id.d_djq_count_tv)
    public TextView djqCountTv;



    @BindView(R.id.d_gm_desc_lay_1)
    public LinearLayout dGmDescLay1;
    @BindView(R.id.d_gm_introduce_tv)
    public TextView dGmIntroduceTv;
    @BindView(R.id.d_look_all_lay)
    public LinearLayout lookAllLay;
    @BindView(R.id.d_player_count_tv)
    public TextView playerCountTv;
    @BindView(R.id.d_pl_type_img)
    public ImageView plTypeImg;
    @BindView(R.id.d_pj_type_tv)
    public TextView pjTypeTv;
    @BindView(R.id.d_pl_select_img)
    public LinearLayout pjLay;
    @BindView(R.id.d_pf_linear_lay)
    public LinearLayout dPfLinearLay;
    @BindView(R.id.d_game_info_tv)
    public ExpandTextView gameInfoTv;//游戏简介
    @BindView(R.id.d_pr_type_tipTv)
    public ExpandTextView shangxianfuli;//上线福利
    @BindView(R.id.version_tv)
    public TextView version;

    @BindView(R.id.d_score_recycler)
    public RecyclerView starRecycler;
    @BindView(R.id.d_banner_recycler)
    public RecyclerView bannerRecycler;
    @BindView(R.id.d_comr_recycler)
    public RecyclerView commentRecycler;
    @BindView(R.id.d_other_game_recycler)
    public RecyclerView otherGameRecycler;
    @BindView(R.id.d_game_type_lay)
    public LinearLayout gameTypeLay;
    @BindView(R.id.default_tv1)
    public TextView dTipTv1;
    @BindView(R.id.default_tv2)
    public TextView dTipTv2;


    @BindView(R.id.game_score_big_tv)
    public TextView gameScoreBigTv;
    @BindView(R.id.small_score_tv)
    public TextView smallScoreTv;
    @BindView(R.id.player_tip_tv)
    public TextView dPlayerTipTv;
    @BindView(R.id.ping_lun_tv)
    public TextView pinLunTv;

    @BindView(R.id.d_open_comment_lay)
    public LinearLayout dOpenCommentLay;




    @BindView(R.id.game_tag_lay)
    public LinearLayout tagParentLay;

    @BindView(R.id.d_bottom_gz_lay)
    public LinearLayout gzLay;

    @BindView(R.id.d_gz_img)
    public ImageView gzImg;

    @BindView(R.id.d_gz_tv)
    public TextView gzTv;

    @BindView(R.id.d_gm_yy_lay)
    public LinearLayout yyLayout;

    @BindView(R.id.d_subscribe_img)
    public ImageView subscribeImg;

    @BindView(R.id.d_subscribe_tv)
    public TextView subscribeTv;

    @BindView(R.id.d_kf_tip_img)
    public ImageView dKfTipImg;

    @BindView(R.id.d_kf_tip_img2)
    public ImageView dKfTipImg2;

    @BindView(R.id.d_kf_tip_tv)
    public TextView dKfTipTv;

    @BindView(R.id.d_czfl_lay)
    public LinearLayout dCzflLay;
    @BindView(R.id.nested_sc)
    public NestedScrollView nestedSc;
    @BindView(R.id.item_video_type1_tv)
    public TextView hasPlatCouponPay;


    @BindView(R.id.d_djq_lay_icon_zq)
    public LinearLayout dDjqLbLay;
    @BindView(R.id.d_djq_img_icon1_zq)
    public ImageView d_djq_img_icon1_zq;
    @BindView(R.id.zuigaofanli) public TextView zuigaofanli;
    @BindView(R.id.zhekou_title) public TextView zhekou_title;
    @BindView(R.id.gengduofuli_zq) public TextView gengduofuliTv_zq;

    @BindView(R.id.d_top_back_img)
    public ImageView backImg;
    @BindView(R.id.downloadImg)
    public ImageView downloadImg;
    @BindView(R.id.open_server_time) public TextView openServerTimeTv;
    @BindView(R.id.d_open_server_time_lay) public RelativeLayout openServerTimeLay;
    @BindView(R.id.gengduofuli_tv) public TextView gengduofuliTv;
    @BindView(R.id.libaotxt) public TextView libaotxt;

    @BindView(R.id.relat_download_btn) public RelativeLayout relat_download_btn;
    @BindView(R.id.download_btn2) public AppCompatButton downloadBtn2;
    @BindView(R.id.constraint)
    public ConstraintLayout constraint;



    /**
     * Star distribution from the last loaded details; it is handed to the comment screen and stays
     * null until details carrying star data arrive.
     */
    private GameInfoResponse.StarUsersBean gameStarData;//用户星级数据
    public GameDetailBannerAdapter bannerAdapter;
    public GameDetailCommentAdapter commentAdapter;
    public GameDetailOtherGameAdapter otherGameAdapter;
    public GameDetailScoreAdapter starAdapter;
    public String gameID = "2";
    /**
     * Taken from the "gameMenuType" extra; passed to both detail requests and copied onto the
     * response before the download button is bound.
     */
    public GameModelType gameModelType;
    /**
     * Built on the first tap of the sort selector and reused afterwards, so handlePopClick
     * attaches its listeners only once.
     */
    public CustomPopWindow commentWindow;//评论排序类型选择弹窗
    /**
     * Starts at 2 and changes only when a different option is picked in the sort pop-up.
     */
    public int sortType = 2;
    /**
     * Details from the last successful load and null before that, which is why several click
     * handlers and both download bus handlers check it first.
     */
    public GameInfoResponse response;
    /**
     * Seeded from the details and flipped on each successful follow toggle the presenter reports.
     */
    private boolean isFollow;// 是否已关注
    /**
     * Seeded from the details and flipped on each successful subscribe toggle the presenter
     * reports.
     */
    private boolean isSubscribe;// 是否已预约


    @Override
    public void TODO_MVP(Bundle savedInstanceState) {


        StatusBarUtil.statusBarBlackTextColor(getActivity());
        Bundle bundle = getIntent().getExtras();
        // getExtras is read without a null check, so this screen expects to be launched with an
        // extras bundle.
        SPLASH = bundle.getString("SPLASH");
        // The page-state overlay wraps the content layout; loading is not its first state, and
        // retry reissues the detail request with gameID and gameModelType as they stand when it is
        // tapped.
        pageStateManager = PageStateManager.initWhenUse(constraint, new PageStateConfig() {
            @Override
            public String emptyMsg() {
                return "自定义的空msg\n你可以点击重试一下";
            }

            @Override
            public boolean isFirstStateLoading() {
                return false;
            }

            @Override
            public void onEmtptyViewClicked(View view) {
                super.onEmtptyViewClicked(view);
            }

            @Override
            public void onRetry(View view) {
                presenter.getGameDetailInfoData(gameID, gameModelType);
            }

        });

        // Read after the state manager is built but before the first request, so both the request
        // and any later retry use the extra rather than the field's initial value.
        gameID = bundle.getString(GAME_ID, "");
        gameModelType = (GameModelType) bundle.getSerializable("gameMenuType");
        presenter.getGameDetailInfoData(gameID, gameModelType);

        // The content stays hidden until getGameDetailDataSuccess makes it visible, so a failed
        // load shows only the error state.
        constraint.setVisibility(View.GONE);

        // The first comment page is always requested in hot order; the sort label in the layout is
        // not changed here.
        sortType = 2;
        requestCommentsList();

        initAllRecyclerView();


        // Hides the VIP, zq and czfl layouts for this config state; dVipLevelLay stays hidden in it
        // when details arrive.
        if (ConfigUtils.getInstance().isCHANNEL_PACKAGE_EXAMINE_STATEl()) {
            dVipLevelLay.setVisibility(View.GONE);
            dDjqLbLay.setVisibility(View.GONE);
            dCzflLay.setVisibility(View.GONE);
        }else {
            dVipLevelLay.setVisibility(View.VISIBLE);
            dDjqLbLay.setVisibility(View.VISIBLE);
            dCzflLay.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public GameDetailInfoPresenter createPresenter() {
        return new GameDetailInfoPresenter();
    }

    @Override
    public int returnLayoutID() {
        return R.layout.activity_game_detail_info;
    }

    //初始化所有的recyclerView
    public void initAllRecyclerView() {
        // Creates the four lists with empty data; later callbacks fill them through addData,
        // setNewData and replaceData, so the adapters must exist before any of those callbacks
        // runs.
        List<MultiDataEntry> bannerEntries1 = new ArrayList<>();
        //初始化banner列表
        LinearLayoutManager bannerManager = new LinearLayoutManager(this);
        bannerManager.setOrientation(RecyclerView.HORIZONTAL);
        bannerRecycler.setLayoutManager(bannerManager);
        bannerAdapter = new GameDetailBannerAdapter(this, bannerEntries1);
        bannerRecycler.setAdapter(bannerAdapter);
        //初始化星星列表
        LinearLayoutManager starManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        starManager.setOrientation(RecyclerView.VERTICAL);
        starRecycler.setLayoutManager(starManager);
        starAdapter = new GameDetailScoreAdapter(R.layout.game_detail_score_recycler_item);
        starRecycler.setAdapter(starAdapter);
        //初始化评论列表
        LinearLayoutManager commentManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        commentManager.setOrientation(RecyclerView.VERTICAL);
        commentAdapter = new GameDetailCommentAdapter(this, R.layout.game_detail_comment_recycler_item, new ArrayList<>());
        commentRecycler.setLayoutManager(commentManager);
        commentRecycler.setAdapter(commentAdapter);
        // Tapping a comment opens the reply screen for it, but only for a logged-in user; the game
        // id comes from response, so this path expects details to have loaded.
        commentAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {

            if (!UserManager.getInstance().isUserLogined()) {
                BaseProvider.provideToast().show(getActivity(), "请先登录");
                return;
            }

            //回复评论功能
            GameCommentResponse commentResponse = (GameCommentResponse) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("gameId", response.getId());
            bundle.putString("commentId", commentResponse.getId());
            baseStartActivity(CommentReplyActivity.class, bundle);

        });

        //初始化recommend列表
        List<GameRecommendResponse> gameRecommendResponses = new ArrayList<>();
        // The recommendation grid has three columns, with some items stretched across the full row
        // by the lookup below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        otherGameAdapter = new GameDetailOtherGameAdapter(this, R.layout.game_detail_other_game_recycler_item, gameRecommendResponses);
        otherGameRecycler.setLayoutManager(gridLayoutManager);
        // Both the item gap and the top offset are 15 dp converted to pixels for
        // SpacesItemDecoration.
        int itemSpace = DensityUtil.dp2px(GameDetailInfoActivity.this, 15);
        int topOffSet = DensityUtil.dp2px(GameDetailInfoActivity.this, 15);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With three spans the pattern repeats every four items: positions 0, 4 and 8 take
                // the full row and each following three share a row, e.g. position 5 gives 5 % 4 =
                // 1 and spans one column.
                if (position % (gridLayoutManager.getSpanCount() + 1) == 0) {
                    return gridLayoutManager.getSpanCount();
                }
                return 1;
            }
        });
        otherGameRecycler.addItemDecoration(new SpacesItemDecoration(itemSpace, topOffSet));
        otherGameRecycler.setAdapter(otherGameAdapter);

    }

    @Override
    public void getGameDetailDataStart() {
        // Called by the presenter when the detail request begins, so the overlay shows its loading
        // state.
        pageStateManager.showLoading();
    }

    @Override
    public void getGameDetailDataSuccess(List objects) {
        // The list is positional: index 0 holds the GameInfoResponse and index 1 the recommended
        // games, and a null entry skips its part. A null list only shows a toast, after the
        // content has already been made visible.
        hidePbDialog();
        if(null != constraint){
            constraint.setVisibility(View.VISIBLE);
        }
        pageStateManager.showContent();
        if (objects != null) {
            if (objects.get(0) != null) {
                // This local shadows the field; the field is assigned only after
                // setGameDetailBasicContent returns, and that method reads only its argument.
                GameInfoResponse response = (GameInfoResponse) objects.get(0);
                setGameDetailBasicContent(response);

                this.response = response;

                // Picks one notice from the two payment flags: both false gives the combined
                // notice, otherwise the missing one is named, e.g. hasPlatPay true with
                // hasPlatCouponPay false shows the voucher notice. The label hides only when both
                // are true.
                if (!response.isHasPlatPay() && !response.isHasPlatCouponPay()) {
                    hasPlatCouponPay.setText("该游戏不支持平台代金券和平台币支付");
                    hasPlatCouponPay.setVisibility(View.VISIBLE);
                }else if (!response.isHasPlatCouponPay()) {
                    hasPlatCouponPay.setText("该游戏不支持平台代金券支付");
                    hasPlatCouponPay.setVisibility(View.VISIBLE);
                } else if(!response.isHasPlatPay()){
                    hasPlatCouponPay.setText("该游戏不支持平台币支付");
                    hasPlatCouponPay.setVisibility(View.VISIBLE);
                } else {
                    hasPlatCouponPay.setVisibility(View.GONE);
                }
                //设置下载链接地址数据(Download Button 设置)
                downloadBtn.setText("下载(" + ApkUtils.getNetFileSizeDescription2(response.getApkSize()) + ")");


                // The model type is stored on the response before setUrl, so the button receives
                // it along with the second download button it is given.
                this.response.setGameModelType(gameModelType);
                downloadBtn.setUrl(response,downloadBtn2);
                zuigaofanli.setText(response.getRebateTips());
                version.setText("版本号:"+response.getVersionName());





                // The view-all link appears only when the game allows comments.
                if (response.isHasAllowComment()) {
                    if (null != lookAllLay) {
                        lookAllLay.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (null != lookAllLay) {
                        lookAllLay.setVisibility(View.GONE);
                    }
                }

            }
            if (objects.get(1) != null) {
                LogManager.d("获取到推荐游戏数据");
                List<GameRecommendResponse> recommendList = (List<GameRecommendResponse>) objects.get(1);
                setRecommendGameData(recommendList);
            }

        } else {
            BaseProvider.provideToast().show(this, "Data Null");
        }

    }

    @Override
    public void getGameDetailDataError(String errorMsg) {
        hidePbDialog();
        // The overlay shows the message and the same text is toasted; the content stays hidden.
        pageStateManager.showError(errorMsg);
        BaseProvider.provideToast().show(this, errorMsg);
    }

    public void setGameBannerData(List<GameInfoResponse.MediaListBean> datas) {
        // Wraps each media item in a MultiDataEntry and appends it: the first item gets entry type
        // 4 and every later one type 5. Existing banner data is kept, since nothing here clears
        // the adapter.
        MultiDataEntry entry;
        for (int i = 0; i < datas.size(); i++) {
            GameInfoResponse.MediaListBean bean = datas.get(i);
            if (i == 0) {
                entry = new MultiDataEntry<>(4);
            } else {
                entry = new MultiDataEntry<>(5);
            }
            entry.setData(bean);
            bannerAdapter.addData(entry);
        }

    }
    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The framework result is forwarded so the permission dispatcher can call hasPermission,
        // onPermissionDenied or onNeverAskAgain for the storage request started by the download
        // button.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        GameDetailInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    //设置游戏基本信息
    public void setGameDetailBasicContent(GameInfoResponse response) {
        // Fills every header, card, tag and list view from one response, then sets the download or
        // subscribe row and the follow and subscribe looks from the response flags.
        LogManager.d("设置游戏信息数据....");
        gameNameTv.setText(response.getName());
        DGlideManager.LoadingGif(gameIconImg, response.getIcon());


        // Both discounts are compared with 10.0: when both equal it the inactive icon is shown and
        // the discount texts are left as they were. Otherwise exactly one of four branches sets
        // the texts; e.g. first 10.0 and renewal 8.0 reaches the second branch and shows "续充8.0折",
        // since a double joins a string with its decimal.
        if (response.getFirstDiscount() == 10.0 && response.getRenewalDiscount() == 10.0) {
            d_djq_img_icon1_zq.setImageResource(R.drawable.game_details_zhekou_false);
        } else {
            d_djq_img_icon1_zq.setImageResource(R.drawable.game_details_zhekou_true);
            if (response.getFirstDiscount() == response.getRenewalDiscount()) {
                zhekou_title.setText("折扣活动");
                zhekou_title.setTextColor(getResources().getColor(R.color.text_black));
                gengduofuliTv_zq.setText("充值"+ response.getFirstDiscount()+"折");
                gengduofuliTv_zq.setTextColor(getResources().getColor(R.color.text_red));
            } else if (response.getFirstDiscount() == 10){
                zhekou_title.setText("折扣活动");
                zhekou_title.setTextColor(getResources().getColor(R.color.text_black));
                gengduofuliTv_zq.setText("续充"+ response.getRenewalDiscount()+"折");
                gengduofuliTv_zq.setTextColor(getResources().getColor(R.color.text_red));
            } else if (response.getRenewalDiscount() == 10){
                zhekou_title.setText("折扣活动");
                zhekou_title.setTextColor(getResources().getColor(R.color.text_black));
                gengduofuliTv_zq.setText("首充"+ response.getFirstDiscount()+"折");
                gengduofuliTv_zq.setTextColor(getResources().getColor(R.color.text_red));
            }else {
                // Both discounts differ from 10 and from each other, so the title carries the
                // first-recharge rate in red and the subtitle the renewal rate in black, the
                // reverse of the colours in the other branches.
                zhekou_title.setText("首充"+response.getFirstDiscount()+"折");
                zhekou_title.setTextColor(getResources().getColor(R.color.text_red));
                gengduofuliTv_zq.setText("续充"+ response.getRenewalDiscount()+"折");
                gengduofuliTv_zq.setTextColor(getResources().getColor(R.color.text_black));
            }


        }

        /**
         * 游戏分类
         */
        StringBuffer categoryBuffer = new StringBuffer();
        // Categories are joined with " | ": ["RPG", "Card"] builds "RPG | Card | " and removing
        // the last three characters leaves "RPG | Card"; an empty list leaves the text empty.
        List<String> categoryList = response.getCategoryList();
        String categoryText = "";
        if (categoryList.size() > 0) {
            for (String s : categoryList) {
                categoryBuffer.append(s);
                categoryBuffer.append(" | ");
            }
            categoryBuffer.delete(categoryBuffer.length() - 3, categoryBuffer.length());
            categoryText = categoryBuffer.toString();
        }
        item_video_type_tv.setText(categoryText);

        // 游戏标签
        List<String> tags = response.getTags();
        if (tags != null) {
            if (tags.size() >= 1) {
                if (itemVideoOrangeTv != null) {
                    itemVideoOrangeTv.setVisibility(View.VISIBLE);
                }
                itemVideoOrangeTv.setText(tags.get(0));
            } else {
                if (itemVideoOrangeTv != null) {
                    itemVideoOrangeTv.setVisibility(View.GONE);
                }
            }
            if (itemVideoRedTv != null) {
                if (tags.size() >= 2) {
                    itemVideoRedTv.setVisibility(View.VISIBLE);
                    itemVideoRedTv.setText(tags.get(1));
                } else {
                    itemVideoRedTv.setVisibility(View.GONE);
                }
            }
            if (itemVideoGreenTv != null) {
                if (tags.size() >= 3) {
                    itemVideoGreenTv.setVisibility(View.VISIBLE);
                    itemVideoGreenTv.setText(tags.get(2));
                } else {
                    itemVideoGreenTv.setVisibility(View.GONE);
                }
            }

        } else {
            if (itemVideoOrangeTv != null) {
                itemVideoOrangeTv.setVisibility(View.GONE);
            }
            if (itemVideoRedTv != null) {
                itemVideoRedTv.setVisibility(View.GONE);
            }
            if (itemVideoGreenTv != null) {
                itemVideoGreenTv.setVisibility(View.GONE);
            }
        }


        // The score is formatted by DoubleClickUtil.formatOneNumber with a 分 suffix; the same text
        // goes on the big label below, and openCommentActivity later reads it back from
        // smallScoreTv.
        smallScoreTv.setText(DoubleClickUtil.formatOneNumber(response.getScores()) + "分");
        pinLunTv.setText(response.getComments() + "条评论");

        playerCountTv.setText(response.getPlayers() + "+");
        if(null != dVipLevelLay){
            // The VIP layout is shown only when the game has at least one VIP level and the config
            // state is off.
            if(response.getVipLevels() == 0 || ConfigUtils.getInstance().isCHANNEL_PACKAGE_EXAMINE_STATEl()){
                dVipLevelLay.setVisibility(View.GONE);
            }else {
                dVipLevelLay.setVisibility(View.VISIBLE);
            }
        }
        // The counts are written even when their layout is hidden.
        dVipCountTv.setText(response.getVipLevels() + "");
        openServerTimeTv.setText(response.getGameStartTime());
        djqCountTv.setText(response.getSurplusCoupon() + "");
        lbCountTv.setText(response.getSurplusGiftPack() + "");

        // With no coupons left the card shows the coming-soon text and inactive icon and badge;
        // otherwise it shows the coupon amount after a currency sign with the active images.
        if (response.getSurplusCoupon() == 0) {
            gengduofuliTv.setText("敬请期待");
            dDjqImgIcon1.setImageResource(R.drawable.gm_detail_djq_icon_false);
            djqCountTv.setBackgroundResource(R.drawable.game_detail_red_circle_bg_false);
        } else {
            dDjqImgIcon1.setImageResource(R.drawable.gm_detail_djq_icon);
            djqCountTv.setBackgroundResource(R.drawable.game_detail_red_circle_bg);
            gengduofuliTv.setText("价值\uffe5" + response.getCouponAmount());
        }

        // The gift-pack card follows the same rule: zero packs shows coming-soon with inactive
        // images, any other count the active ones.
        if (response.getSurplusGiftPack() == 0) {
            libaotxt.setText("敬请期待");
            dLbImgIcon1.setImageResource(R.drawable.gm_detail_lb_icon_false);
            lbCountTv.setBackgroundResource(R.drawable.game_detail_red_circle_bg_false);
        } else {

            libaotxt.setText("超值大礼包");
            dLbImgIcon1.setImageResource(R.drawable.gm_detail_lb_icon);
            lbCountTv.setBackgroundResource(R.drawable.game_detail_red_circle_bg);
        }


        // Banner media is appended to whatever the adapter already holds.
        setGameBannerData(response.getMediaList());


        gameInfoTv.setText(response.getIntroduce());
        shangxianfuli.setText(response.getOnlineWelfare());

        gameScoreBigTv.setText(DoubleClickUtil.formatOneNumber(response.getScores()) + "分");

        //可下载时显示下载按钮,否则显示预约
        if (response.isHasDownloadable()) {
            showDownload();
        } else {
            hideDownload();
        }

        // The flags are copied before the views are set so later toggles flip from the server
        // state; the follow and subscribe labels set here are what the result handlers compare
        // against.
        isSubscribe = response.isSubscribe();
        if (isSubscribe) {
            setSubscribeStatus();
        } else {
            cancelSubscribeStatus();
        }

        isFollow = response.isFollow();
        if (isFollow) {
            setFollowStatus();
        } else {
            cancelFollowStatus();
        }


        //设置五星评论的数据
        LogManager.d("设置五星数据");
        LogManager.d("===" + response.getStarUsers());
        // Stored even when null, in which case openCommentActivity passes null; the bars are
        // redrawn only when data exists, so earlier bars stay otherwise.
        gameStarData = response.getStarUsers();
        if (gameStarData != null) {
            setUserStarData(gameStarData);
        }

    }

    private void showDownload() {
        // showDownload and hideDownload each show one of the download and subscribe rows and hide
        // the other, so exactly one is visible after every load.
        relat_download_btn.setVisibility(View.VISIBLE);
        yyLayout.setVisibility(View.GONE);
    }

    private void hideDownload() {
        yyLayout.setVisibility(View.VISIBLE);
        relat_download_btn.setVisibility(View.GONE);

    }


    //设置其他推荐游戏数据
    public void setRecommendGameData(List<GameRecommendResponse> list) {
        // The listener is set again on each call, replacing the previous one; a tapped
        // recommendation opens another detail screen whose bundle holds only GAME_ID, so no SPLASH
        // or model type is passed.
        otherGameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GameRecommendResponse gameRecommendResponse = (GameRecommendResponse) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString(GAME_ID, gameRecommendResponse.getId());
                ViewUiManager.getInstance().goGameDetailInfoActivity(getActivity(), bundle);
            }
        });

        otherGameAdapter.replaceData(list);
    }

    //设置星星数据
    private void setUserStarData(GameInfoResponse.StarUsersBean starUsersBean) {

        // Turns the five star fractions into whole percentages ordered from five stars down to
        // one, truncating toward zero: 0.629 becomes 62.
        List<Integer> list = new ArrayList<>();

        list.add((int) (starUsersBean.getStar5() * 100));
        list.add((int) (starUsersBean.getStar4() * 100));
        list.add((int) (starUsersBean.getStar3() * 100));
        list.add((int) (starUsersBean.getStar2() * 100));
        list.add((int) (starUsersBean.getStar1() * 100));

        // The new list replaces the old one and the adapter is told to redraw all rows.
        starAdapter.setNewData(list);
        starAdapter.notifyDataSetChanged();

    }

    @Override
    public void getCommentsStart() {
        // The same progress dialog is used for comment loading and for follow and subscribe
        // updates.
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getCommentsSuccess(List<GameCommentResponse> list) {
        hidePbDialog();
        // A null or empty result returns early, so the list keeps the comments it had; otherwise
        // the results replace the shown ones.
        if (list == null || list.size() == 0) {
            return;
        }
        commentAdapter.replaceData(list);
        LogManager.d("评论数据更新了..");

    }

    @Override
    public void getCommentsError(String errorMsg) {
        hidePbDialog();
        BaseProvider.provideToast().show(this, errorMsg);
    }


    //更新游戏详情列表
    @Override
    public void setUpRxBus() {
        // Each bus handler posts to the main thread before touching views. A finished download
        // whose id matches the game on screen relabels the button with the open-game text; events
        // arriving before details load are dropped.
        KRxBus.subscribe(this, GameDownloadEvent.class, event -> ThreadUtil.getMainThreadHandler().post(() -> {
            if (event.response == null || response == null) {
                return;
            }
            if (response.getId().equals(event.response.getId())) {
                downloadBtn.setText("打开游戏");
            }
        }));

        // A deleted download is handled on a new thread that waits one second, ignoring
        // interruption, then posts to the main thread; for the matching game the button gets the
        // bare size text, is rebound to the response and has its task id cleared.
        KRxBus.subscribe(this, GameDownloadDeleteEvent.class, event -> new Thread(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {

            }
            ThreadUtil.getMainThreadHandler().post(() -> {
                if (event.response == null) {
                    return;
                }
                if (response == null) {
                    return;
                }
                if (response.getId().equals(event.response.getId())) {
                    if (downloadBtn == null) {
                        return;
                    }
                    downloadBtn.setText(ApkUtils.getNetFileSizeDescription(response.getApkSize()));

                    // The model type is set again before rebinding, as in
                    // getGameDetailDataSuccess.
                    response.setGameModelType(gameModelType);
                    downloadBtn.setUrl(response,downloadBtn2);
                    downloadBtn.deleteTaskId();



                }
            });

        }).start());

        // Every GameDetailsEvent reloads the first comment page with the current sort; the event's
        // contents are not inspected.
        KRxBus.subscribe(this, GameDetailsEvent.class, event -> ThreadUtil.getMainThreadHandler().post(()->{
            requestCommentsList();
        }));
    }

    //请求评论列表
    public void requestCommentsList() {
        // Requests page 0 with a page size of 3 for gameID and the current sortType, so gameID
        // must be set before this runs.
        GameCommentRequest commentRequest = new GameCommentRequest();
        commentRequest.setGameId(gameID);
        commentRequest.setPageNumber(0);
        commentRequest.setPageSize(3);//一个页面有多少个
        commentRequest.setSortType(sortType);//1是最新排序,2是热度排序,3是时间排序
        presenter.getComments(commentRequest);

    }

    private TextView createCategoryTagTextView(String typeName) {
        // Builds a gray 12 sp label for a category name, with 5 px of padding on each side since
        // setPadding takes pixels.
        TextView typeTv = new TextView(this);
        typeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        typeTv.setTextColor(getResources().getColor(R.color.text_gray));
        typeTv.setGravity(Gravity.CENTER);
        typeTv.setBackground(getResources().getDrawable(R.drawable.search_hot_category_gray_bg));
        typeTv.setPadding(5, 5, 5, 5);
        typeTv.setText(typeName);

        return typeTv;
    }

    public void openCommentActivity() {
        // Passes the game id, the score text exactly as shown, including its 分 suffix, and the
        // star data, which is null if no details with stars have loaded.
        Bundle bundle = new Bundle();
        bundle.putString(GAME_ID, gameID);

        bundle.putString(GAME_SCORE, smallScoreTv.getText().toString());
        bundle.putSerializable(GAME_STAR_DATA, gameStarData);

        baseStartActivity(GameCommentActivity.class, bundle);
    }


    private TextView createTipTagTextView(int type, String tip) {
        // Type 0 gives the orange style, 1 the red one and any other value the green one, matching
        // the three tag labels; text is 10 sp and padding 8 px.
        TextView typeTv = new TextView(this);
        typeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        typeTv.setPadding(8, 8, 8, 8);
        typeTv.setGravity(Gravity.CENTER);
        if (type == 0) {
            typeTv.setTextColor(getResources().getColor(R.color.text_orange));
            typeTv.setBackground(getResources().getDrawable(R.drawable.item_first_orange_text_shape));
        } else if (type == 1) {
            typeTv.setTextColor(getResources().getColor(R.color.text_red));
            typeTv.setBackground(getResources().getDrawable(R.drawable.item_second_red_text_shape));
        } else {
            typeTv.setTextColor(getResources().getColor(R.color.text_green));
            typeTv.setBackground(getResources().getDrawable(R.drawable.item_third_green_text_shape));
        }
        typeTv.setText(tip);
        return typeTv;
    }

    @LoginVerify({R.id.d_bottom_pj_lay, R.id.d_czfl_lay, R.id.d_pl_select_img, R.id.d_open_comment_lay, R.id.d_vip_level_lay})
    @OnClick({R.id.d_top_back_img, R.id.d_top_bar_download_img, R.id.d_bottom_pj_lay, R.id.d_djq_lay, R.id.d_lb_lay, R.id.d_gm_yy_lay, R.id.d_bottom_gz_lay, R.id.d_download_btn, R.id.d_vip_level_lay, R.id.d_pl_select_img, R.id.d_check_all_lay, R.id.d_czfl_lay, R.id.d_open_comment_lay, R.id.d_open_server_time_lay})
    public void onClick(View view) {
        // Cases that read response return early before details load; the VIP, view-all,
        // open-comment, back, top-bar download and download-button cases work without it.
        switch (view.getId()) {

            case R.id.d_bottom_pj_lay://评论跳转
                if(response == null){
                    return;
                }
                // Only users the response marks as having played the game can open the review
                // editor; others get a toast.
                if (response.isHasPlayed()) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString(GAME_ID, gameID);
                    ViewUiManager.getInstance().goPublishCommentActivity(getActivity(), bundle1);
                } else {
                    BaseProvider.provideToast().show(getActivity(), "只有玩过该游戏的玩家才能评价哦~");
                }
                break;

            case R.id.d_vip_level_lay://VIP特权
                Bundle bundle2 = new Bundle();
                bundle2.putString(GAME_ID,gameID);
                ViewUiManager.getInstance().goV1GameVIPActivity(getActivity(),bundle2);
                break;
            case R.id.d_djq_lay://代金券
                if(response == null){
                    return;
                }
                // The coupon and gift-pack cards open their screens only when something is left,
                // so a zero count makes the tap do nothing.
                if (response.getSurplusCoupon() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString(GAME_ID, gameID);
                    ViewUiManager.getInstance().goGameCouponActivity(getActivity(), bundle);
                }

                break;
            case R.id.d_lb_lay://超值大礼包
                if(response == null){
                    return;
                }
                if (response.getSurplusGiftPack() > 0) {
                    openActivityWithGameID(GameGiftPackActivity.class);
                }
                break;
            case R.id.d_bottom_gz_lay://关注
                // Follow and subscribe taps are throttled by DoubleClickUtil; the presenter
                // reports back through updateStart and the result callbacks, which flip the local
                // flag.
                if(DoubleClickUtil.isDoubleClick()){
                    return;
                }
                presenter.updateFollowStatus(gameID);
                break;
            case R.id.d_gm_yy_lay://预约
                if(DoubleClickUtil.isDoubleClick()){
                    return;
                }
                presenter.updateSubScribeStatus(gameID);
                break;

            case R.id.d_pl_select_img://评论选择最新/热度/时间
                showCommentSelectWindow();
                break;

            case R.id.d_download_btn://下载按钮
                // The download starts through the permission check: with storage access granted
                // hasPermission starts the button, otherwise the user is asked and the denial
                // callbacks show a toast.
                GameDetailInfoActivityPermissionsDispatcher.hasPermissionWithPermissionCheck(this);
                break;

            case R.id.d_check_all_lay://查看全部
            case R.id.d_open_comment_lay://点击评论展开
                openCommentActivity();
                break;
            case R.id.d_czfl_lay://充值返利
                if(response == null){
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("gameId",response.getId());
                ViewUiManager.getInstance().goRechargeRebateActivity(GameDetailInfoActivity.this,bundle3);
                break;

            case R.id.d_top_back_img:
                // Same rule as onBackPressedSupport: a non-empty SPLASH first opens the main
                // activity, then this screen finishes either way.
                if (!TextUtils.isEmpty(SPLASH)) {
                    ViewUiManager.getInstance().goMainActivity(getActivity());
                }
                finish();
                break;
            case R.id.d_top_bar_download_img:
                ViewUiManager.getInstance().goGameDownloadActivity(getActivity());
                break;
            case R.id.d_open_server_time_lay:
                if(response == null){
                    return;
                }
                Bundle bundle4 = new Bundle();
                bundle4.putString(GAME_ID,response.getId());
                bundle4.putString("gameName",response.getName());
                baseStartActivity(OpenServerTimeActivity.class,bundle4);
                break;


            default:
                break;
        }
    }



    //已获得存储权限,开始下载
    @NeedsPermission({
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    })
    public void hasPermission() {
        // Starts the download on the progress button, whose URL and response were set in
        // getGameDetailDataSuccess.
        if (downloadBtn != null) {
            downloadBtn.start();
        }
    }

    //权限被拒绝，并且选择了不再询问
    @OnNeverAskAgain({
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    })
    public void onNeverAskAgain() {
        // Only points the user to the system settings; no download is started.
        BaseProvider.provideToast().show(getActivity(), "请前往设置开启存储权限");
    }

    @OnPermissionDenied({
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    })
    public void onPermissionDenied() {
        // Shown when the request is refused; the next tap on the download button runs the check
        // again.
        BaseProvider.provideToast().show(getActivity(), "开启存储权限才能进行下载");
    }

    @Override
    public void onBackPressedSupport() {

        // A non-empty SPLASH opens the main activity first, then this screen finishes in every
        // case.
        if (!TextUtils.isEmpty(SPLASH)) {
            ViewUiManager.getInstance().goMainActivity(getActivity());
        }

        this.finish();
    }

    public void openActivityWithGameID(Class activity) {
        // Opens the gift-pack screen through ViewUiManager with a bundle holding gameID under
        // GAME_ID.
        Bundle bundle = new Bundle();
        bundle.putString(GAME_ID, gameID);
        ViewUiManager.getInstance().goGameGiftPackActivity(getActivity(), bundle);
    }

    public void setconstraint() {
        constraint.setLayoutParams(new FrameLayout.LayoutParams(1080, 3000));
    }

    //显示评论选择框
    public void showCommentSelectWindow() {
        // The window is inflated and wired once, a quarter of the screen wide, and on every tap it
        // drops below the sort label with a -50, 20 pixel offset.
        if (commentWindow == null) {
            View pupView = LayoutInflater.from(this).inflate(R.layout.game_comment_select_pop_layout, null);
            handlePopClick(pupView);
            commentWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(pupView)
                    .size(DensityUtil.getScreenWidth(this) / 4, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .enableBackgroundDark(false)
                    .enableOutsideTouchableDissmiss(true)
                    .create();
            commentWindow.showAsDropDown(pjTypeTv, -50, 20, Gravity.BOTTOM);
        } else {
            commentWindow.showAsDropDown(pjTypeTv, -50, 20, Gravity.BOTTOM);
        }
    }

    //评论类型选择后点击的事件处理,切换成最新/时间/热度评论
    public void handlePopClick(View pupView) {
        TextView newTv = pupView.findViewById(R.id.g_pop_new_tv);
        TextView hotTv = pupView.findViewById(R.id.g_pop_hot_tv);
        TextView timeTv = pupView.findViewById(R.id.g_pop_time_tv);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any option closes the pop-up first; the tapped option turns orange, the other
                // two black, and its text becomes the sort label.
                if (commentWindow != null && commentWindow.getPopupWindow().isShowing()) {
                    commentWindow.dissmiss();
                }

                TextView textView = (TextView) view;
                pjTypeTv.setText(textView.getText());

                textView.setTextColor(getResources().getColor(R.color.text_orange));
                // Starts at 2 but each known id overwrites it; an unknown id returns before any
                // request is made.
                int selectSortType = 2 ;
                switch (view.getId()) {
                    case R.id.g_pop_new_tv:
                        hotTv.setTextColor(getResources().getColor(R.color.text_black));
                        timeTv.setTextColor(getResources().getColor(R.color.text_black));
                        selectSortType = 1;
                        break;
                    case R.id.g_pop_hot_tv:
                        selectSortType = 2;
                        newTv.setTextColor(getResources().getColor(R.color.text_black));
                        timeTv.setTextColor(getResources().getColor(R.color.text_black));
                        break;
                    case R.id.g_pop_time_tv:
                        selectSortType = 3;
                        newTv.setTextColor(getResources().getColor(R.color.text_black));
                        hotTv.setTextColor(getResources().getColor(R.color.text_black));
                        break;
                    default:
                        return;
                }
                // Picking the current sort again only closes the window; a different one is stored
                // and the first comment page reloads, e.g. picking the time option while hot is
                // active moves sortType from 2 to 3.
                if (sortType == selectSortType) {
                    commentWindow.dissmiss();
                    return;
                }
                sortType = selectSortType;
                requestCommentsList();
            }
        };

        newTv.setOnClickListener(listener);
        hotTv.setOnClickListener(listener);
        timeTv.setOnClickListener(listener);
    }

    // 设置关注
    public void setFollowStatus() {// 已关注
        // Only the icon, text and colour change here; isFollow is set by the callers.
        gzImg.setImageDrawable(getResources().getDrawable(R.drawable.gm_detail_ygz_icon));
        gzTv.setText("已关注");
        gzTv.setTextColor(getResources().getColor(R.color.text_orange));
    }

    public void cancelFollowStatus() {// 未关注
        gzImg.setImageDrawable(getResources().getDrawable(R.drawable.gm_detail_gz_icon));
        gzTv.setText("关注");
        gzTv.setTextColor(getResources().getColor(R.color.text_gray));
    }

    @Override
    public void updateStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void updateFollowStatusResult(boolean isSuccess, String message) {
        hidePbDialog();
        if (isSuccess) {
            // The flag is flipped, but the look is chosen from the label text: if it still reads
            // the unfollowed text the followed look is set, else the unfollowed one. Flag and
            // label stay in step because setGameDetailBasicContent sets both from the same
            // response.
            isFollow = !isFollow;
            BaseProvider.provideToast().show(this, isFollow ? "关注成功" : "已取消关注");
            if (TextUtils.equals(gzTv.getText().toString(), "关注")) {
                setFollowStatus();
            } else {
                cancelFollowStatus();
            }
        } else {
            BaseProvider.provideToast().show(this, message);
        }

    }

    // 设置预约
    public void setSubscribeStatus() {// 已预约
        // Only the icon and text change; isSubscribe is set by the callers.
        subscribeImg.setImageDrawable(getResources().getDrawable(R.drawable.gm_detail_yy_succ_icon));
        subscribeTv.setText("已预约");
    }

    public void cancelSubscribeStatus() {// 未预约
        subscribeImg.setImageDrawable(getResources().getDrawable(R.drawable.gm_detail_not_yy_icon));
        subscribeTv.setText("预约");
    }

    @Override
    public void updateSubScribeStatusResult(boolean isSuccess, String message) {
        hidePbDialog();
        if (isSuccess) {
            // As with following, the flag flips and the look is chosen from the label text, which
            // setGameDetailBasicContent set together with the flag.
            isSubscribe = !isSubscribe;
            BaseProvider.provideToast().show(this, isSubscribe ? "预约成功" : "已取消预约");
            if (TextUtils.equals(subscribeTv.getText().toString(), "预约")) {
                setSubscribeStatus();
            } else {
                cancelSubscribeStatus();
            }

        } else {
            BaseProvider.provideToast().show(this, message);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are null until this bind runs after super.onCreate.
        ButterKnife.bind(this);//绑定ButterKnife
    }

    @Override
    public void onPause() {
        // Every Jzvd player is released when the screen leaves the foreground, so no video keeps
        // playing behind it.
        Jzvd.releaseAllVideos();
        super.onPause();
    }

}
