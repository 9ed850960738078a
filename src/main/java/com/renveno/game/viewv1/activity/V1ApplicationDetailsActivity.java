/*
 * Fills a welfare-application detail screen from the response held by the parent. The activity
 * template chooses between a rule list in a RecyclerView and a single content block, and the
 * cumulative-recharge time type chooses how the activity period is worded. The audit flags decide
 * whether the progress track shows four stages or only the first and last, and the audit status
 * decides how many stages are coloured as reached. Last, the issued state chooses between showing
 * the gift code and showing how much more must be recharged.
 */
package com.renveno.game.viewv1.activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renveno.game.R;
import com.renveno.game.bean.emums.ActivityTemplate;
import com.renveno.game.bean.emums.AuditStatus;
import com.renveno.game.bean.emums.GameCumRechargeTimeType;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.utils.DateUtils;
import com.renveno.game.view.activity.game.ApplicationDetailsActivity;
import com.renveno.game.view.adapter.ApplicationDetailsAdapter;

/**
 *  FileName:         com.renveno.game.viewv1.activity
 */
public final class V1ApplicationDetailsActivity extends ApplicationDetailsActivity {
    @Override
    public int returnLayoutID() {
        return R.layout.v1activity_applicationdetails;
    }

    @Override
    public void initView() {
        // With no response nothing is written, and every view keeps its layout defaults.
        if (response != null) {

            activityBeginTime.setText(DateUtils.convertTime(response.getActivityBeginTime(), "yyy-MM-dd HH:mm") + " 开始，共充值 ");
            gmTotalRecharge.setText("￥" + String.valueOf(response.getGmTotalRecharge()));

            // WELFARE and ACTIVITY use the tier list; every other template shows the single
            // content block instead.
            if (response.getActivityTemplate() == ActivityTemplate.WELFARE || response.getActivityTemplate() == ActivityTemplate.ACTIVITY) {
                activitys.setVisibility(View.VISIBLE);
                activityContent.setVisibility(View.GONE);
                // The adapter gets the user's total recharge along with the tier list.
                applicationDetailsAdapter = new ApplicationDetailsAdapter(R.layout.item_game_welfare_info_rulelist, response.getWelfareContentList(), response.getGmTotalRecharge());
                WelfareInfoList.setLayoutManager(new LinearLayoutManager(getActivity()));
                WelfareInfoList.setAdapter(applicationDetailsAdapter);
            } else {
                activitys.setVisibility(View.GONE);
                activityContent.setVisibility(View.VISIBLE);
                // A null content block leaves both content texts as they are in the layout.
                if (response.getActivityContent() != null) {
                    activityContentContent.setText(response.getActivityContent().getContent());

                    activityContentmoney.setText("最低充值金额￥" + response.getActivityContent().getMoney());
                }

            }


            DGlideManager.loadImage(response.getGameIcon(), gameicon);
            gameName.setText(response.getWelfareName());
            gameDesc.setText(response.getGameName());

            sendType.setText(response.getSendType().value);

            sendTime.setText(response.getSendTime().value);

            welfareId.setText(response.getId());
            createTime.setText(DateUtils.convertTime(response.getCreateTime(), "yyy-MM-dd HH:mm"));

            userId.setText(response.getUserId());
            playerName.setText(response.getPlayerName());

            zone.setText(response.getZone());
            role.setText(response.getRole());


            // Only these four types set this text; any other type leaves the layout default.
            // PERIOD prints times to the second and the other three to the minute; for example
            // STARTDAY gives the begin time followed by 开始.
            if (response.getCumRechargeTimeType() == GameCumRechargeTimeType.STARTOPTIONALDAY) {
                activityBeginTime2.setText(DateUtils.convertTime(response.getActivityBeginTime(), "yyyy-MM-dd HH:mm") + "起任选一天");
            } else if (response.getCumRechargeTimeType() == GameCumRechargeTimeType.DURATIONOPTIONALDAY) {
                activityBeginTime2.setText(DateUtils.convertTime(response.getActivityBeginTime(), "yyyy-MM-dd HH:mm")
                        + "-" + DateUtils.convertTime(response.getActivityEndTime(), "yyyy-MM-dd HH:mm") + "期间任选一天");
            } else if (response.getCumRechargeTimeType() == GameCumRechargeTimeType.STARTDAY) {
                activityBeginTime2.setText(DateUtils.convertTime(response.getActivityBeginTime(), "yyyy-MM-dd HH:mm") + "开始");
            } else if (response.getCumRechargeTimeType() == GameCumRechargeTimeType.PERIOD) {
                activityBeginTime2.setText(DateUtils.convertTime(response.getActivityBeginTime(), "yyyy-MM-dd HH:mm:ss")
                        + "-" + DateUtils.convertTime(response.getActivityEndTime(), "yyyy-MM-dd HH:mm:ss") + "期间");
            }


            // With either audit flag set, all four stages are shown. The stage order implied by
            // the branches below is recharge, platform audit, CP audit, issued. The colour
            // #ffff8035, the v1bg_applocationdetails drawable and text #ff333333 mark a reached
            // stage. #FFDFCC, the _false drawable and text #ff999999 mark a stage not yet reached.
            if (response.isCpAudit() || response.isPmAudit()) {
                autoSend.setVisibility(View.GONE);

                // Still recharging, so even the first connector is pale and stages two to four are
                // all unreached.
                if (response.getAuditStatus() == AuditStatus.RECHARGING) {
                    relat1View1.setBackgroundColor(Color.parseColor("#FFDFCC"));
                    relat2View2.setBackgroundColor(Color.parseColor("#FFDFCC"));
                    relat2View2View2.setBackgroundResource(R.drawable.v1bg_applocationdetails_false);
                    relat2Tv2.setTextColor(Color.parseColor("#ff999999"));
                    relat3View3.setBackgroundColor(Color.parseColor("#FFDFCC"));
                    relat3View3View3.setBackgroundResource(R.drawable.v1bg_applocationdetails_false);
                    relat3Tv3.setTextColor(Color.parseColor("#ff999999"));
                    relat4View4View4.setBackgroundResource(R.drawable.v1bg_applocationdetails_false);
                    relat4Tv4.setTextColor(Color.parseColor("#ff999999"));

                } else if (response.getAuditStatus() == AuditStatus.PLATFORMAUDIT) {
                    relat1View1.setBackgroundColor(Color.parseColor("#ffff8035"));
                    relat2View2View2.setBackgroundResource(R.drawable.v1bg_applocationdetails);
                    relat2Tv2.setTextColor(Color.parseColor("#ff333333"));
                    relat3View3.setBackgroundColor(Color.parseColor("#FFDFCC"));
                    relat3View3View3.setBackgroundResource(R.drawable.v1bg_applocationdetails_false);
                    relat3Tv3.setTextColor(Color.parseColor("#ff999999"));
                    relat4View4View4.setBackgroundResource(R.drawable.v1bg_applocationdetails_false);
                    relat4Tv4.setTextColor(Color.parseColor("#ff999999"));
                } else if (response.getAuditStatus() == AuditStatus.CPAUDIT) {
                    relat1View1.setBackgroundColor(Color.parseColor("#ffff8035"));
                    relat2View2.setBackgroundColor(Color.parseColor("#ffff8035"));
                    relat2View2View2.setBackgroundResource(R.drawable.v1bg_applocationdetails);
                    relat2Tv2.setTextColor(Color.parseColor("#ff333333"));
                    relat3View3View3.setBackgroundResource(R.drawable.v1bg_applocationdetails);
                    relat3Tv3.setTextColor(Color.parseColor("#ff333333"));
                    relat4View4View4.setBackgroundResource(R.drawable.v1bg_applocationdetails_false);
                    relat4Tv4.setTextColor(Color.parseColor("#ff999999"));

                } else if (response.getAuditStatus() == AuditStatus.ISSUED) {
                    relat1View1.setBackgroundColor(Color.parseColor("#ffff8035"));
                    relat2View2.setBackgroundColor(Color.parseColor("#ffff8035"));
                    relat2View2View2.setBackgroundResource(R.drawable.v1bg_applocationdetails);
                    relat2Tv2.setTextColor(Color.parseColor("#ff333333"));
                    relat3View3.setBackgroundColor(Color.parseColor("#ffff8035"));
                    relat3View3View3.setBackgroundResource(R.drawable.v1bg_applocationdetails);
                    relat3Tv3.setTextColor(Color.parseColor("#ff333333"));
                    relat4View4View4.setBackgroundResource(R.drawable.v1bg_applocationdetails);
                    relat4Tv4.setTextColor(Color.parseColor("#ff333333"));
                }


            } else {

                // Without any audit the middle two stages are hidden, leaving only recharge and
                // issued. Statuses other than RECHARGING and ISSUED leave these views in their
                // layout colours.
                autoSend.setVisibility(View.VISIBLE);
                relat2.setVisibility(View.GONE);
                relat2Relat2.setVisibility(View.GONE);
                relat3.setVisibility(View.GONE);
                relat3Relat3.setVisibility(View.GONE);

                if (response.getAuditStatus() == AuditStatus.RECHARGING) {
                    relat1View1.setBackgroundColor(Color.parseColor("#FFDFCC"));
                    relat4View4View4.setBackgroundResource(R.drawable.v1bg_applocationdetails_false);
                    relat4Tv4.setTextColor(Color.parseColor("#ff999999"));
                } else if (response.getAuditStatus() == AuditStatus.ISSUED) {
                    relat1View1.setBackgroundColor(Color.parseColor("#ffff8035"));
                    relat4View4View4.setBackgroundResource(R.drawable.v1bg_applocationdetails);
                    relat4Tv4.setTextColor(Color.parseColor("#ff333333"));
                }

            }

            // Once issued, the gift code from getWelfareSn is shown in game_duration, and the
            // title tells the user to redeem it in the game.
            if (response.getAuditStatus() == AuditStatus.ISSUED) {
                noissued.setVisibility(View.VISIBLE);
                issued.setVisibility(View.VISIBLE);
                game_duration.setText(response.getWelfareSn());
                xuyaochongzhititle.setText("已为你发放礼包码，需在游戏中兑换");
                xuyaochongzhititle.setVisibility(View.VISIBLE);
            } else {
                // The title stays visible in both branches; only its text differs below.
                xuyaochongzhititle.setVisibility(View.VISIBLE);
                noissued.setVisibility(View.VISIBLE);
                issued.setVisibility(View.GONE);
                if (response.getActivityTemplate() == ActivityTemplate.WELFARE || response.getActivityTemplate() == ActivityTemplate.ACTIVITY) {
                    if (response.getWelfareContentList() != null && !response.getWelfareContentList().isEmpty()) {
                        // Only the first tier's charge limit is compared. For example, a limit of
                        // 100 and a total of 30 give v = 70.0, so the text reads 需继续充值70.0元可获奖励.
                        // The double is concatenated as is, so the decimal part always shows.
                        double v = response.getWelfareContentList().get(0).getChargeLimit() - response.getGmTotalRecharge();
                        if (v > 0) {
                            xuyaochongzhi.setText("需继续充值" + v + "元可获奖励");
                        } else if (response.getAuditStatus() == AuditStatus.CPAUDIT || response.getAuditStatus() == AuditStatus.PLATFORMAUDIT) {

                            xuyaochongzhi.setText("请等待平台审核");
                            xuyaochongzhi.setVisibility(View.VISIBLE);
                        } else {
                            xuyaochongzhi.setVisibility(View.GONE);

                        }
                    }
                    // A null or empty tier list falls through to the not-reached title, as does a
                    // total below the first tier's limit.
                    if (response.getWelfareContentList() != null && !response.getWelfareContentList().isEmpty()
                            && response.getGmTotalRecharge() >= response.getWelfareContentList().get(0).getChargeLimit()) {
                        xuyaochongzhititle.setText("你已达到充值档位");

                    } else
                        xuyaochongzhititle.setText("你尚未达到充值档位");
                } else {
                    // Same steps as the tier branch, but the threshold is the content block's
                    // minimum amount. A null content block leaves xuyaochongzhi untouched and
                    // gives the not-reached title.
                    if (response.getActivityContent() != null) {
                        double v = response.getActivityContent().getMoney() - response.getGmTotalRecharge();
                        if (v > 0) {
                            xuyaochongzhi.setText("需继续充值" + v + "元可获奖励");
                        } else if (response.getAuditStatus() == AuditStatus.CPAUDIT || response.getAuditStatus() == AuditStatus.PLATFORMAUDIT) {

                            xuyaochongzhi.setText("请等待平台审核");
                            xuyaochongzhi.setVisibility(View.VISIBLE);
                        } else {
                            xuyaochongzhi.setVisibility(View.GONE);

                        }
                    }
                    if (response.getActivityContent() != null && response.getGmTotalRecharge() >= response.getActivityContent().getMoney()) {
                        xuyaochongzhititle.setText("你已达到充值档位");

                    } else
                        xuyaochongzhititle.setText("你尚未达到充值档位");
                }

            }

        }
    }
}
