package com.renveno.game.view.activity.game;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.emums.ActivityTemplate;
import com.renveno.game.bean.emums.AuditStatus;
import com.renveno.game.bean.emums.GameCumRechargeTimeType;
import com.renveno.game.bean.request.GameUserWelfareRequest;
import com.renveno.game.bean.response.GameUserWelfareInfoResponse;
import com.renveno.game.comm.ConfigUtils;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.contract.ApplicationDetailsContract;
import com.renveno.game.presenter.ApplicationDetailsPresenter;
import com.renveno.game.utils.DateUtils;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.utils.TextUtils;
import com.renveno.game.view.adapter.ApplicationDetailsAdapter;
import com.renveno.game.view.hybrid.JumpUtils;

/**
 * Acts as the View side of ApplicationDetailsContract. The bound fields below come from the layout
 * named in returnLayoutID.
 */
public class ApplicationDetailsActivity extends BaseMVPActivity<ApplicationDetailsPresenter> implements ApplicationDetailsContract.View {

    /**
     * Application id from the intent extra "id". It is passed unchanged into the request, so a
     * missing extra sends a null id.
     */
    public String id;

    /**
     * Created in initView only for the WELFARE and ACTIVITY templates, so it stays null for any
     * other template.
     */
    public ApplicationDetailsAdapter applicationDetailsAdapter;
    /**
     * Record delivered to getUserWelfareInfoSuccess. It is null until then, which is why initView
     * and onClick check it before use.
     */
    public GameUserWelfareInfoResponse response;

    @BindView(R.id.gameicon)
    public ImageView gameicon;
    @BindView(R.id.gameName)
    public TextView gameName;
    @BindView(R.id.gameDesc)
    public TextView gameDesc;
    @BindView(R.id.gmTotalRecharge)
    public TextView gmTotalRecharge;
    @BindView(R.id.autoSend)
    public TextView autoSend;
    /**
     * relat1 to relat4 are the four audit progress steps. Each step N owns views named
     * relatNViewN, relatNViewNViewN and relatNTvN, which initView restyles by audit status; relat2
     * and relat3 are hidden when no audit is needed.
     */
    @BindView(R.id.relat1)
    public RelativeLayout relat1;
    @BindView(R.id.relat1Relat1)
    public RelativeLayout relat1Relat1;
    @BindView(R.id.relat1View1)
    public View relat1View1;
    @BindView(R.id.relat2)
    public RelativeLayout relat2;
    @BindView(R.id.relat2Relat2)
    public RelativeLayout relat2Relat2;
    @BindView(R.id.relat3)
    public RelativeLayout relat3;
    @BindView(R.id.relat3Relat3)
    public RelativeLayout relat3Relat3;
    @BindView(R.id.relat4)
    public RelativeLayout relat4;
    @BindView(R.id.relat4Relat4)
    public RelativeLayout relat4Relat4;
    @BindView(R.id.activitys)
    public LinearLayout activitys;
    @BindView(R.id.activityBeginTime)
    public TextView activityBeginTime;
    @BindView(R.id.activityBeginTime2)
    public TextView activityBeginTime2;
    @BindView(R.id.WelfareInfoList)
    public RecyclerView WelfareInfoList;

    @BindView(R.id.activityContentContent)
    public TextView activityContentContent;
    @BindView(R.id.activityContentmoney)
    public TextView activityContentmoney;
    @BindView(R.id.activityContent)
    public LinearLayout activityContent;
    @BindView(R.id.relat3View3)
    public View relat3View3;
    @BindView(R.id.relat3View3View3)
    public View relat3View3View3;
    @BindView(R.id.relat2View2)
    public View relat2View2;
    @BindView(R.id.relat2View2View2)
    public View relat2View2View2;
    @BindView(R.id.relat4Tv4)
    public TextView relat4Tv4;
    @BindView(R.id.relat3Tv3)
    public TextView relat3Tv3;
    @BindView(R.id.relat2Tv2)
    public TextView relat2Tv2;
    @BindView(R.id.relat4View4View4)
    public View relat4View4View4;
    @BindView(R.id.relat1Tv1)
    public TextView relat1Tv1;
    @BindView(R.id.relat1View1View1)
    public View relat1View1View1;
    @BindView(R.id.welfareId)
    public TextView welfareId;
    @BindView(R.id.createTime)
    public TextView createTime;
    @BindView(R.id.userId)
    public TextView userId;
    @BindView(R.id.playerName)
    public TextView playerName;
    @BindView(R.id.zone)
    public TextView zone;
    @BindView(R.id.role)
    public TextView role;
    @BindView(R.id.sendType)
    public TextView sendType;
    @BindView(R.id.sendTime)
    public TextView sendTime;
    /**
     * Title above the recharge progress. When a record exists, initView makes it visible and picks
     * its text from the audit status and the tier comparison.
     */
    @BindView(R.id.xuyaochongzhititle)
    public TextView xuyaochongzhititle;
    @BindView(R.id.noissued)
    public LinearLayout noissued;
    @BindView(R.id.xuyaochongzhi)
    public TextView xuyaochongzhi;
    @BindView(R.id.u_logout_btn)
    public Button uLogoutBtn;
    @BindView(R.id.issued)
    public LinearLayout issued;
    /**
     * Receives the gift code (welfareSn) once the audit status is ISSUED.
     */
    @BindView(R.id.game_duration)
    public TextView game_duration;


    /**
     * Screen entry point: it sets dark status bar text, reads the id and titles the bar "申请详情"
     * (application details), then starts the only request. The id has to be read first because the
     * request carries it.
     */
    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        StatusBarUtil.statusBarBlackTextColor(this);
        id = getIntent().getStringExtra("id");
        setActionBarTitleDefault("申请详情");
        GameUserWelfareRequest request = new GameUserWelfareRequest();
        request.setId(id);
        // Results come back through the three callbacks below; until the success callback runs,
        // none of the data views are filled.
        presenter.getUserWelfareInfo(request);
    }


    @Override
    public ApplicationDetailsPresenter createPresenter() {
        return new ApplicationDetailsPresenter();
    }

    @Override
    public void getUserWelfareInfoStart() {
        // Both the error and the success callbacks hide this dialog.
        showPbDialog(R.string.waitting);

    }

    /**
     * Without a record the page has nothing to show, so the message is toasted and the activity
     * finishes.
     */
    @Override
    public void getUserWelfareInfoError(String msg) {
        hidePbDialog();
        BaseProvider.provideToast().show(getActivity(), msg);
        finish();
    }

    @Override
    public void getUserWelfareInfoSuccess(GameUserWelfareInfoResponse response) {
        // The record is stored before initView runs because initView and onClick read
        // this.response, not the parameter.
        hidePbDialog();
        this.response = response;
        initView();

    }

    @Override
    public int returnLayoutID() {
        return R.layout.activity_applicationdetails;
    }

    /**
     * Fills every section from response in one pass and does nothing when response is null. Views
     * are set only for the cases matched below, so an unmatched audit status or time type leaves
     * the layout's own state in place.
     */
    @SuppressWarnings("ALL")
    public void initView() {

        if (response != null) {

            activityBeginTime.setText(DateUtils.convertTime(response.getActivityBeginTime(), "yyy-MM-dd HH:mm") + " 开始，共充值 ");
            gmTotalRecharge.setText("￥" + response.getGmTotalRecharge());

            // WELFARE and ACTIVITY records carry a tier list shown in the RecyclerView. Every
            // other template carries one activityContent block with a minimum recharge amount.
            if (response.getActivityTemplate() == ActivityTemplate.WELFARE || response.getActivityTemplate() == ActivityTemplate.ACTIVITY) {

                activitys.setVisibility(View.VISIBLE);
                activityContent.setVisibility(View.GONE);

                // The adapter gets the current total recharge along with the tiers.
                applicationDetailsAdapter = new ApplicationDetailsAdapter(R.layout.item_game_welfare_info_rulelist, response.getWelfareContentList(), response.getGmTotalRecharge());
                WelfareInfoList.setLayoutManager(new LinearLayoutManager(getActivity()));
                WelfareInfoList.setAdapter(applicationDetailsAdapter);


            } else {

                activitys.setVisibility(View.GONE);
                activityContent.setVisibility(View.VISIBLE);

                // activityContent may be null; in that case the two text views keep their layout
                // text.
                if (response.getActivityContent() != null){
                    activityContentContent.setText(response.getActivityContent().getContent());
                    activityContentmoney.setText("最低充值金额￥" + response.getActivityContent().getMoney());
                }

            }

            //游戏详情
            DGlideManager.loadImage(response.getGameIcon(), gameicon);
            // The name view shows the welfare name, and the description view shows the game name.
            gameName.setText(response.getWelfareName());
            gameDesc.setText(response.getGameName());

            // Shows the value field of the send type and send time objects.
            sendType.setText(response.getSendType().value);
            sendTime.setText(response.getSendTime().value);

            welfareId.setText(response.getId());
            createTime.setText(DateUtils.convertTime(response.getCreateTime(), "yyy-MM-dd HH:mm"));
            userId.setText(response.getUserId());
            playerName.setText(response.getPlayerName());
            zone.setText(response.getZone());
            role.setText(response.getRole());

            // Only these four time types set activityBeginTime2, and only PERIOD also shows
            // seconds. For example, STARTDAY shows the formatted begin time followed by "开始".
            if (response.getCumRechargeTimeType() == GameCumRechargeTimeType.STARTOPTIONALDAY) {
                activityBeginTime2.setText(DateUtils.convertTime(response.getActivityBeginTime(), "yyyy-MM-dd HH:mm") + "起任选一天");
            } else if (response.getCumRechargeTimeType() == GameCumRechargeTimeType.DURATIONOPTIONALDAY) {
                activityBeginTime2.setText(DateUtils.convertTime(response.getActivityBeginTime(), "yyyy-MM-dd HH:mm") + "-" + DateUtils.convertTime(response.getActivityEndTime(), "yyyy-MM-dd HH:mm") + "期间任选一天");
            } else if (response.getCumRechargeTimeType() == GameCumRechargeTimeType.STARTDAY) {
                activityBeginTime2.setText(DateUtils.convertTime(response.getActivityBeginTime(), "yyyy-MM-dd HH:mm") + "开始");
            } else if (response.getCumRechargeTimeType() == GameCumRechargeTimeType.PERIOD) {
                activityBeginTime2.setText(DateUtils.convertTime(response.getActivityBeginTime(), "yyyy-MM-dd HH:mm:ss") + "-" + DateUtils.convertTime(response.getActivityEndTime(), "yyyy-MM-dd HH:mm:ss") + "期间");
            }




            //审核进度
            if (!response.isCpAudit() && !response.isPmAudit()) {
                // When neither CP nor platform audit applies, only steps 1 and 4 remain and the
                // auto-send note is shown. Only RECHARGING and ISSUED restyle those two steps.
                autoSend.setVisibility(View.VISIBLE);
                relat2.setVisibility(View.GONE);
                relat2Relat2.setVisibility(View.GONE);
                relat3.setVisibility(View.GONE);
                relat3Relat3.setVisibility(View.GONE);

                // Throughout the audit block, "#ffff8035", bg_applocationdetails and "#ff333333"
                // mark a step as reached. "#FFDFCC", bg_applocationdetails_false and "#ff999999"
                // mark it as not reached. Here RECHARGING leaves step 4 not reached, and ISSUED
                // marks it reached.
                if (response.getAuditStatus() == AuditStatus.RECHARGING) {
                    relat1View1.setBackgroundColor(Color.parseColor("#FFDFCC"));
                    relat4View4View4.setBackgroundResource(R.drawable.bg_applocationdetails_false);
                    relat4Tv4.setTextColor(Color.parseColor("#ff999999"));
                }else if (response.getAuditStatus() == AuditStatus.ISSUED){
                    relat1View1.setBackgroundColor(Color.parseColor("#ffff8035"));
                    relat4View4View4.setBackgroundResource(R.drawable.bg_applocationdetails);
                    relat4Tv4.setTextColor(Color.parseColor("#ff333333"));
                }


            } else {
                // With an audit, RECHARGING marks steps 2 to 4 not reached. CPAUDIT marks steps 2
                // and 3 reached and step 4 not reached. PLATFORMAUDIT marks step 2 reached and
                // steps 3 and 4 not reached. ISSUED marks every step reached.
                autoSend.setVisibility(View.GONE);
                if (response.getAuditStatus() == AuditStatus.RECHARGING) {
                    relat1View1.setBackgroundColor(Color.parseColor("#FFDFCC"));
                    relat2View2.setBackgroundColor(Color.parseColor("#FFDFCC"));
                    relat2View2View2.setBackgroundResource(R.drawable.bg_applocationdetails_false);
                    relat2Tv2.setTextColor(Color.parseColor("#ff999999"));
                    relat3View3.setBackgroundColor(Color.parseColor("#FFDFCC"));
                    relat3View3View3.setBackgroundResource(R.drawable.bg_applocationdetails_false);
                    relat3Tv3.setTextColor(Color.parseColor("#ff999999"));
                    relat4View4View4.setBackgroundResource(R.drawable.bg_applocationdetails_false);
                    relat4Tv4.setTextColor(Color.parseColor("#ff999999"));

                } else if (response.getAuditStatus() == AuditStatus.CPAUDIT) {
                    relat1View1.setBackgroundColor(Color.parseColor("#ffff8035"));
                    relat2View2.setBackgroundColor(Color.parseColor("#ffff8035"));
                    relat2View2View2.setBackgroundResource(R.drawable.bg_applocationdetails);
                    relat2Tv2.setTextColor(Color.parseColor("#ff333333"));
                    relat3View3View3.setBackgroundResource(R.drawable.bg_applocationdetails);
                    relat3Tv3.setTextColor(Color.parseColor("#ff333333"));
                    relat4View4View4.setBackgroundResource(R.drawable.bg_applocationdetails_false);
                    relat4Tv4.setTextColor(Color.parseColor("#ff999999"));
                } else if (response.getAuditStatus() == AuditStatus.PLATFORMAUDIT) {
                    relat1View1.setBackgroundColor(Color.parseColor("#ffff8035"));
                    relat2View2View2.setBackgroundResource(R.drawable.bg_applocationdetails);
                    relat2Tv2.setTextColor(Color.parseColor("#ff333333"));
                    relat3View3.setBackgroundColor(Color.parseColor("#FFDFCC"));
                    relat3View3View3.setBackgroundResource(R.drawable.bg_applocationdetails_false);
                    relat3Tv3.setTextColor(Color.parseColor("#ff999999"));
                    relat4View4View4.setBackgroundResource(R.drawable.bg_applocationdetails_false);
                    relat4Tv4.setTextColor(Color.parseColor("#ff999999"));
                } else if (response.getAuditStatus() == AuditStatus.ISSUED) {
                    relat1View1.setBackgroundColor(Color.parseColor("#ffff8035"));
                    relat2View2.setBackgroundColor(Color.parseColor("#ffff8035"));
                    relat2View2View2.setBackgroundResource(R.drawable.bg_applocationdetails);
                    relat2Tv2.setTextColor(Color.parseColor("#ff333333"));
                    relat3View3.setBackgroundColor(Color.parseColor("#ffff8035"));
                    relat3View3View3.setBackgroundResource(R.drawable.bg_applocationdetails);
                    relat3Tv3.setTextColor(Color.parseColor("#ff333333"));
                    relat4View4View4.setBackgroundResource(R.drawable.bg_applocationdetails);
                    relat4Tv4.setTextColor(Color.parseColor("#ff333333"));
                }
            }

            //充值进度
            if (response.getAuditStatus() == AuditStatus.ISSUED) {
                // ISSUED shows both sections, puts the gift code into game_duration and uses a
                // title saying the code must be redeemed in the game.
                noissued.setVisibility(View.VISIBLE);
                issued.setVisibility(View.VISIBLE);
                game_duration.setText(response.getWelfareSn());
                xuyaochongzhititle.setText("已为你发放礼包码，需在游戏中兑换");
                xuyaochongzhititle.setVisibility(View.VISIBLE);
            } else {
                // For any other status the issued section is hidden, and the remaining amount is
                // worked out against the first tier only.
                xuyaochongzhititle.setVisibility(View.VISIBLE);
                noissued.setVisibility(View.VISIBLE);
                issued.setVisibility(View.GONE);

                if (response.getActivityTemplate() == ActivityTemplate.WELFARE || response.getActivityTemplate() == ActivityTemplate.ACTIVITY) {

                    if (response.getWelfareContentList() != null && !response.getWelfareContentList().isEmpty()){
                        // Worked example: chargeLimit 100 with total 30 gives 70.0, shown as
                        // "需继续充值70.0元可获奖励". With total 120 the difference is -20, so the text
                        // becomes "请等待平台审核" under CPAUDIT or PLATFORMAUDIT, and the view is hidden
                        // for any other status.
                        double number = response.getWelfareContentList().get(0).getChargeLimit() - response.getGmTotalRecharge();
                        if (number > 0) {

                            xuyaochongzhi.setText("需继续充值" + number + "元可获奖励");

                        } else {
                            if (response.getAuditStatus() == AuditStatus.CPAUDIT || response.getAuditStatus() == AuditStatus.PLATFORMAUDIT) {
                                xuyaochongzhi.setText("请等待平台审核");
                                xuyaochongzhi.setVisibility(View.VISIBLE);
                            } else {
                                xuyaochongzhi.setVisibility(View.GONE);
                            }
                        }
                    }

                    // A null or empty tier list counts as not reached. Otherwise the title repeats
                    // the same first-tier comparison used above.
                    if (response.getWelfareContentList() != null && !response.getWelfareContentList().isEmpty()
                            && response.getGmTotalRecharge() >= response.getWelfareContentList().get(0).getChargeLimit()) {
                        xuyaochongzhititle.setText("你已达到充值档位");
                    } else {
                        xuyaochongzhititle.setText("你尚未达到充值档位");
                    }

                } else {


                    // Same steps as the tier branch, but the target is activityContent.money. A
                    // null activityContent leaves xuyaochongzhi untouched, and the title then
                    // reads not reached.
                    if (response.getActivityContent() != null){
                        double number = response.getActivityContent().getMoney() - response.getGmTotalRecharge();
                        if (number > 0) {

                            xuyaochongzhi.setText("需继续充值" + number + "元可获奖励");

                        } else {
                            if (response.getAuditStatus() == AuditStatus.CPAUDIT || response.getAuditStatus() == AuditStatus.PLATFORMAUDIT) {
                                xuyaochongzhi.setText("请等待平台审核");
                                xuyaochongzhi.setVisibility(View.VISIBLE);
                            } else {
                                xuyaochongzhi.setVisibility(View.GONE);
                            }
                        }
                    }


                    if (response.getActivityContent() != null && response.getGmTotalRecharge() >= response.getActivityContent().getMoney()) {
                        xuyaochongzhititle.setText("你已达到充值档位");
                    } else {
                        xuyaochongzhititle.setText("你尚未达到充值档位");
                    }

                }


            }
        }
    }

    /**
     * Handles three buttons. u_logout_btn opens the in-app browser titled "客服" on the configured
     * customer service address. copydingdan copies the application id, and copy copies the gift
     * code; both copy actions need a loaded response and toast a confirmation.
     */
    @OnClick({R.id.u_logout_btn, R.id.copydingdan, R.id.copy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.u_logout_btn:
                JumpUtils.jump2CommBrowserLoadDataActivity2(getActivity(), "客服", ConfigUtils.getInstance().getCUSTOMER_SERVICE(), true);
                break;
            case R.id.copydingdan:
                if (response != null) {
                    TextUtils.CopyClip(getActivity(), response.getId());
                    BaseProvider.provideToast().show(getActivity(), "复制成功");
                }
                break;
            case R.id.copy:
                if (response != null) {
                    TextUtils.CopyClip(getActivity(), response.getWelfareSn());
                    BaseProvider.provideToast().show(getActivity(), "复制成功，请在游戏使用吧");
                }
                break;
        }
    }

}
