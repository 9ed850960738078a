package com.renveno.game.view.activity.game;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.AppManager;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.aop.LoginVerify;
import com.renveno.game.bean.emums.ActivityTemplate;
import com.renveno.game.bean.emums.GameCumRechargeTimeType;
import com.renveno.game.bean.emums.SendType;
import com.renveno.game.bean.request.GameWelfareListResponse;
import com.renveno.game.bean.request.GameWelfareRequest;
import com.renveno.game.bean.response.GameApplyWelfareResponse;
import com.renveno.game.bean.response.GamePlayerResponse;
import com.renveno.game.bean.response.GameWelfareResponse;
import com.renveno.game.bean.response.validateAmountResponse;
import com.renveno.game.comm.ConfigUtils;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.contract.RechargeRebateDetailsContract;
import com.renveno.game.presenter.RechargeRebateDetailsPresenter;
import com.renveno.game.utils.DateUtils;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.activity.user.LoginActivity;
import com.renveno.game.view.activity.user.MyRechargeRebateDetailsActivity;
import com.renveno.game.view.adapter.RechargeRebateDetailsAdapter;
import com.renveno.game.view.adapter.RechargeRebateDetailsImageAdapter;
import com.renveno.game.view.hybrid.JumpUtils;
import com.renveno.game.view.widget.ninegrid.ImageInfo;
import com.renveno.game.view.widget.ninegrid.preview.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值返利
 */
public class RechargeRebateDetailsActivity extends BaseMVPActivity<RechargeRebateDetailsPresenter> implements RechargeRebateDetailsContract.View {
    /**
     * These view fields are set from the layout by RechargeRebateDetailsActivity_ViewBinding and
     * are set back to null by its unbind.
     */
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.fanli)
    public TextView fanli;
    @BindView(R.id.desc)
    public TextView desc;
    @BindView(R.id.apply)
    public TextView apply;
    @BindView(R.id.titleDesc)
    public TextView titleDesc;
    @BindView(R.id.ruleList)
    public RecyclerView ruleList;
    @BindView(R.id.rule1)
    public LinearLayout rule1;
    @BindView(R.id.rule2)
    public TextView rule2;
    @BindView(R.id.rule2Linear)
    public LinearLayout rule2Linear;
    @BindView(R.id.miniAmount)
    public TextView miniAmount;
    @BindView(R.id.miniAmountLinear)
    public LinearLayout miniAmountLinear;
    @BindView(R.id.rechargeTotalTime)
    public TextView rechargeTotalTime;
    @BindView(R.id.rechargeTotalTimeLinear)
    public LinearLayout rechargeTotalTimeLinear;
    @BindView(R.id.giveOutMethod)
    public TextView giveOutMethod;
    @BindView(R.id.giveOutMethodLinear)
    public LinearLayout giveOutMethodLinear;
    @BindView(R.id.releaseTime)
    public TextView releaseTime;
    @BindView(R.id.releaseTimeLinear)
    public LinearLayout releaseTimeLinear;
    @BindView(R.id.remark)
    public TextView remark;
    @BindView(R.id.shenqin)
    public TextView shenqin;
    @BindView(R.id.remarkLinear)
    public LinearLayout remarkLinear;
    @BindView(R.id.rechargerBg)
    public ImageView rechargerBg;
    @BindView(R.id.rechargerBgList)
    public RecyclerView rechargerBgList;

    /**
     * Created in initView only for templates other than ACTIVITY2, so it stays null for ACTIVITY2
     * records.
     */
    public RechargeRebateDetailsAdapter rechargeRebateDetailsAdapter;
    public GameWelfareListResponse gameWelfareListResponse;
    /**
     * The full record from getWelfareInfoSuccess. It is null until then, and onClick checks for
     * that before acting.
     */
    public GameWelfareResponse data;

    @Override
    public RechargeRebateDetailsPresenter createPresenter() {
        return new RechargeRebateDetailsPresenter();
    }

    /**
     * The request pairs the entry's game id with the entry's own id as the welfare id, so the
     * response describes the same entry that was tapped in the list.
     */
    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        gameWelfareListResponse = (GameWelfareListResponse) getIntent().getSerializableExtra("data");
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("福利详情");
        BarRightText();
        GameWelfareRequest gameWelfareRequest = new GameWelfareRequest();
        gameWelfareRequest.setGameId(gameWelfareListResponse.getGameId());
        gameWelfareRequest.setWelfareId(gameWelfareListResponse.getId());
        presenter.getWelfareInfo(gameWelfareRequest);
    }

    /**
     * Adds an orange "申请记录" action that opens MyRechargeRebateDetailsActivity, and it works
     * whether or not the details have loaded.
     */
    public void BarRightText() {
        setActionBarRightText("申请记录", getResources().getColor(R.color.text_orange), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseStartActivity(MyRechargeRebateDetailsActivity.class);
            }
        });
    }

    @Override
    public int returnLayoutID() {
        return R.layout.activity_rechargerebatedetails2;
    }

    /**
     * Shows the waiting dialog; both getWelfareInfoSuccess and getWelfareInfoError hide it again.
     */
    @Override
    public void getWelfareInfoStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getWelfareInfoError(String e) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), e);
    }

    @Override
    public void getWelfareInfoSuccess(GameWelfareResponse data) {
        hidePbDialog();
        // The record must be stored before initView runs, because initView and the click handler
        // read the field rather than a parameter.
        this.data = data;
        initView();
    }

    /**
     * A null response is reported as a load failure and the screen closes; nothing below runs in
     * that case.
     */
    private void initView() {
        if (data == null) {
            BaseProvider.provideToast().show(getActivity(), "加载详情失败");
            finish();
            return;
        }
        // The single background image is always hidden. Player images, when there are any, go into
        // the horizontal list instead.
        rechargerBg.setVisibility(View.GONE);
        if (data.getPlayerImgList() != null && data.getPlayerImgList().size() > 0) {
            rechargerBgList.setVisibility(View.VISIBLE);
            rechargerBgList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            RechargeRebateDetailsImageAdapter rechargeRebateDetailsImageAdapter = new RechargeRebateDetailsImageAdapter(R.layout.item_rechargerebatedetailsimageadapter);
            rechargerBgList.setAdapter(rechargeRebateDetailsImageAdapter);
            rechargeRebateDetailsImageAdapter.replaceData(data.getPlayerImgList());
            // On tap, every loaded URL is wrapped as both thumbnail and full image so the preview
            // can page through all of them, starting at the tapped position. For example, tapping
            // the second of three images opens a three-item preview at index 1.
            rechargeRebateDetailsImageAdapter.setOnItemClickListener((adapter, view, position) -> {
                ArrayList<ImageInfo> imgList = new ArrayList<>();
                for (int i = 0; i < rechargeRebateDetailsImageAdapter.getData().size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(rechargeRebateDetailsImageAdapter.getItem(i));
                    imageInfo.setBigImageUrl(rechargeRebateDetailsImageAdapter.getItem(i));
                    imgList.add(imageInfo);
                }
                ImagePreviewActivity.enter(AppManager.getInstance().currentActivity(), position, imgList);
            });
        } else {
            rechargerBgList.setVisibility(View.GONE);
        }
        title.setText(data.getName());
        // Auto-send entries hide the badge. Otherwise the badge shows "返利" only when the list
        // entry is of the rebate type.
        if (gameWelfareListResponse.isAutoSend()) {
            fanli.setVisibility(View.GONE);
            fanli.setText("自动发放");
        } else {
            if (!gameWelfareListResponse.isRebateType()) {
                fanli.setVisibility(View.GONE);
            } else {
                fanli.setVisibility(View.VISIBLE);
                fanli.setText("返利");
            }
        }
        desc.setText(gameWelfareListResponse.getWelfareContent());
        // ACTIVITY2 shows a minimum amount and one text rule. If its activity content is null,
        // none of these views are touched and they keep their layout state. Every other template
        // shows the rule list built from the welfare content list.
        if (data.getActivityTemplate() == ActivityTemplate.ACTIVITY2) {
            if (data.getActivityContent() != null) {
                miniAmountLinear.setVisibility(View.VISIBLE);
                miniAmount.setText("￥" + data.getActivityContent().getMoney() + "");//最小金额
                rule1.setVisibility(View.GONE);
                rule2Linear.setVisibility(View.VISIBLE);
                rule2.setText(data.getActivityContent().getContent());
            }
        } else {
            miniAmountLinear.setVisibility(View.GONE);
            rule1.setVisibility(View.VISIBLE);
            rule2Linear.setVisibility(View.GONE);
            ruleList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rechargeRebateDetailsAdapter = new RechargeRebateDetailsAdapter(R.layout.item_rulelist, data.getWelfareContentList());
            ruleList.setAdapter(rechargeRebateDetailsAdapter);
        }
        // Only WELFARE and ACTIVITY set the heading; any other template leaves titleDesc as the
        // layout set it.
        if (data.getActivityTemplate() == ActivityTemplate.WELFARE) {
            titleDesc.setText(ActivityTemplate.WELFARE.value);
        } else if (data.getActivityTemplate() == ActivityTemplate.ACTIVITY) {
            titleDesc.setText(ActivityTemplate.ACTIVITY.value);
        }
        // The time text follows the cumulative-recharge type: any one day from the start, any one
        // day within a start–end range, from the start, or during the range. Any other type leaves
        // the text unset. Both ends are formatted as yyyy-MM-dd HH:mm.
        if (data.getCumRechargeTimeType() == GameCumRechargeTimeType.STARTOPTIONALDAY) {
            rechargeTotalTime.setText(DateUtils.convertTime(data.getActivityBeginTime(), "yyyy-MM-dd HH:mm") + "起任选一天");
        } else if (data.getCumRechargeTimeType() == GameCumRechargeTimeType.DURATIONOPTIONALDAY) {
            rechargeTotalTime.setText(DateUtils.convertTime(data.getActivityBeginTime(), "yyyy-MM-dd HH:mm") + "-" + DateUtils.convertTime(data.getActivityEndTime(), "yyyy-MM-dd HH:mm") + "期间任选一天");
        } else if (data.getCumRechargeTimeType() == GameCumRechargeTimeType.STARTDAY) {
            rechargeTotalTime.setText(DateUtils.convertTime(data.getActivityBeginTime(), "yyyy-MM-dd HH:mm") + "开始");
        } else if (data.getCumRechargeTimeType() == GameCumRechargeTimeType.PERIOD) {
            rechargeTotalTime.setText(DateUtils.convertTime(data.getActivityBeginTime(), "yyyy-MM-dd HH:mm") + "-" + DateUtils.convertTime(data.getActivityEndTime(), "yyyy-MM-dd HH:mm") + "期间");
        }
        // getSendType and getSendTime are read with no null checks, so the record must carry both.
        giveOutMethod.setText(data.getSendType().value);
        releaseTime.setText(data.getSendTime().value);
        remark.setText(data.getSpecialRemark());
        setBgData(data);
    }

    /**
     * Users who are not logged in go to the login screen, and auto-send entries do nothing.
     * WELFARESN and EMAIL open the apply screen with the record under "data" and the list entry
     * under "gameWelfareListResponse". Every other send type opens the customer service page in
     * the in-app browser.
     */
    @OnClick(R.id.shenqin)
    @LoginVerify(R.id.shenqin)
    public void onClick(View view) {
        if (view.getId() == R.id.shenqin) {
            if (!UserManager.getInstance().isUserLogined()) {
                LoginActivity.enter(getActivity(), true);
                return;
            }
            if (data == null) {
                return;
            }
            if (data.isAutoSend()) {//自动发放
            } else {
                if (data.getSendType() == SendType.WELFARESN || data.getSendType() == SendType.EMAIL) {//仅邮箱和福利码
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", data);
                    bundle.putSerializable("gameWelfareListResponse", gameWelfareListResponse);
                    ViewUiManager.getInstance().goRechargeRebateApplyDetailsActivity(RechargeRebateDetailsActivity.this, bundle);
                } else {//链接形式  客服模式
                    JumpUtils.jump2CommBrowserLoadDataActivity2(getActivity(), "客服", ConfigUtils.getInstance().getCUSTOMER_SERVICE(), true);
                }
            }
        }
    }


    /**
     * The button stays visible only when the record allows joining. WELFARESN or EMAIL labels it
     * "申请", and CUSTOMERSERVICE labels it "联系客服申请", both with an orange background. Any other send
     * type keeps the layout's look and text.
     */
    public void setBgData(GameWelfareResponse data) {
        if (data.isCanJoin()) {
            if (data.getSendType() == SendType.WELFARESN || data.getSendType() == SendType.EMAIL) {//仅邮箱和福利码
                shenqin.setBackgroundResource(R.drawable.btn_comm_orange);//橙色
                shenqin.setText("申请");
            } else if (data.getSendType() == SendType.CUSTOMERSERVICE) {//客服
                shenqin.setBackgroundResource(R.drawable.btn_comm_orange);//橙色
                shenqin.setText("联系客服申请");
            }
        } else {
            //不能参加时隐藏申请按钮
            shenqin.setVisibility(View.GONE);
        }
    }

    /**
     * The remaining contract callbacks are left empty, since this screen only ever calls
     * getWelfareInfo on the presenter.
     */
    @Override
    public void getValidateAmountError(String msg) {

    }

    @Override
    public void getValidateAmountSuccess(validateAmountResponse response) {

    }

    @Override
    public void getWelfareApplySuccess(GameApplyWelfareResponse gameApplyWelfare) {
    }


    @Override
    public void getUserPlayerSuccess(List<GamePlayerResponse> data) {
    }

}
