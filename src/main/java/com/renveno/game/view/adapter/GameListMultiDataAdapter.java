/*
 * Binds game list rows, each of one of three kinds chosen by the item's id. An id of "-2" shows
 * only the no-data button. An id of "-1" shows a footer whose links depend on gameJumpModule. Any
 * other id shows a full game card with icon, an optional image or video cover, name, score,
 * categories, server time and up to three tags. After that choice, the discount badge is set for
 * every kind of row. setType must be called before binding for the footer to show anything but the
 * null-module layout.
 */
package com.renveno.game.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.app.AppManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renveno.game.R;
import com.renveno.game.bean.emums.GameJumpModule;
import com.renveno.game.bean.emums.GameMediaType;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.utils.MyJzvdStd;
import com.renveno.game.view.widget.RoundRectLayout;

import cn.jzvd.Jzvd;

public class GameListMultiDataAdapter extends BaseQuickAdapter<GameBaseInfoResponse, BaseViewHolder> {


    /**
     * Read both while binding and when a footer link is clicked. A change made through setType
     * reaches existing click listeners at once, but footer visibility only changes after a rebind.
     */
    public GameJumpModule gameJumpModule;

    public GameListMultiDataAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void convert(BaseViewHolder helper, GameBaseInfoResponse item) {
        FrameLayout mFrameLayout = (FrameLayout) helper.getView(R.id.item_video_controller);
        LinearLayout lin = (LinearLayout) helper.getView(R.id.buttomgengduo);
        ConstraintLayout constraintlayout = (ConstraintLayout) helper.getView(R.id.constraint);
        TextView gengduotext = (TextView) helper.getView(R.id.gengduo);
        TextView daijinquantext = (TextView) helper.getView(R.id.daijinquan);
        View noDataBtn = helper.getView(R.id.noDataBtn);
        // The no-data button is hidden first on every bind, and only the "-2" branch turns it back
        // on. This keeps a recycled placeholder view from leaking its button into a game card.
        noDataBtn.setVisibility(View.GONE);
        // getId() must be non-null, since equals is called on it directly.
        if (item.getId().equals("-2")) {
            // 无数据占位
            constraintlayout.setVisibility(View.GONE);
            gengduotext.setVisibility(View.GONE);
            daijinquantext.setVisibility(View.GONE);
            noDataBtn.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the bottom bar's space in the layout, while GONE on the card removes
            // the card entirely.
            lin.setVisibility(View.INVISIBLE);

        } else if (item.getId().equals("-1")) {
            // 更多代金券
            gengduotext.setOnClickListener(v -> {
                if (gameJumpModule == GameJumpModule.COUPON_CENTER) {
                    ViewUiManager.getInstance().goCouponRedemptionActivity(AppManager.getInstance()
                            .currentActivity());

                } else {
                    if (gameJumpModule == GameJumpModule.HOME || gameJumpModule == GameJumpModule.NOT) {
                        AppManager.getInstance().currentActivity().finish();
                    }
                }
            });

            daijinquantext.setOnClickListener(v -> ViewUiManager.getInstance().goCouponRedemptionActivity
                    (AppManager.getInstance().currentActivity()));
            constraintlayout.setVisibility(View.GONE);
            // A null module hides both links and the bar as INVISIBLE. A non-null module other
            // than COUPON_CENTER, HOME or NOT sets no visibility, so these views keep whatever an
            // earlier bind left.
            if (gameJumpModule != null) {
                // COUPON_CENTER shows only the coupon link, HOME shows only the "more" link, and
                // NOT hides both while keeping their space.
                if (gameJumpModule == GameJumpModule.COUPON_CENTER) {
                    gengduotext.setVisibility(View.GONE);
                    daijinquantext.setVisibility(View.VISIBLE);
                    lin.setVisibility(View.VISIBLE);
                } else {
                    if (gameJumpModule == GameJumpModule.HOME) {
                        gengduotext.setVisibility(View.VISIBLE);
                        daijinquantext.setVisibility(View.GONE);
                        lin.setVisibility(View.VISIBLE);

                    } else {
                        if (gameJumpModule == GameJumpModule.NOT) {
                            gengduotext.setVisibility(View.INVISIBLE);
                            daijinquantext.setVisibility(View.INVISIBLE);
                            lin.setVisibility(View.INVISIBLE);
                        }
                    }
                }

            } else {
                gengduotext.setVisibility(View.INVISIBLE);
                daijinquantext.setVisibility(View.INVISIBLE);
                lin.setVisibility(View.INVISIBLE);
            }

        } else {
            SimpleDraweeView view1 = (SimpleDraweeView) helper.getView(R.id.item_gm_icon_img);
            //图标
            DGlideManager.LoadingGif(view1, item.getIcon());
            constraintlayout.setVisibility(View.VISIBLE);
            lin.setVisibility(View.GONE);
            //销毁所有的视频
            Jzvd.releaseAllVideos();
            RoundRectLayout roundRectLayout1 = helper.getView(R.id.rounded2);
            RoundRectLayout roundRectLayout = helper.getView(R.id.rounded);
            // The image media type shows the image container and hides the video containers. The
            // big image appears only when the show-cover flag is set and the cover URL is
            // non-empty.
            if (item.getMediaType() == GameMediaType.IMAGE) {
                mFrameLayout.setVisibility(View.GONE);
                roundRectLayout1.setVisibility(View.VISIBLE);
                roundRectLayout.setVisibility(View.GONE);
                if (item.getHasShowCover() && !TextUtils.isEmpty(item.getCover())) {
                    roundRectLayout1.setCornerRadius(30);
                    roundRectLayout1.setVisibility(View.VISIBLE);
                    DGlideManager.loadRoundedImage(item.getCover(), 10, (ImageView) helper.getView(R.id.item_tj_big_img));
                    // In this holder setGone's boolean means "visible", so true shows the cover
                    // image and false removes it.
                    helper.setGone(R.id.item_tj_big_img, true);
                } else {
                    helper.setGone(R.id.item_tj_big_img, false);
                    roundRectLayout1.setVisibility(View.GONE);
                }


            } else {
                // Video rows hide both image views first. The frame and player are shown only when
                // the show-cover flag is set, with the cover loaded as the poster.
                if (item.getMediaType() == GameMediaType.VIDEO) {
                    helper.setGone(R.id.item_tj_big_img, false);
                    roundRectLayout1.setVisibility(View.GONE);
                    roundRectLayout.setVisibility(View.GONE);
                    //视频
                    if (item.getHasShowCover()) {
                        roundRectLayout.setVisibility(View.VISIBLE);
                        roundRectLayout.setCornerRadius(30);
                        mFrameLayout.setVisibility(View.VISIBLE);
                        MyJzvdStd myJzvdStd = (MyJzvdStd) helper.getView(R.id.item_video_view);
                        DGlideManager.loadRoundImageFromUrl(item.getCover(), 30, myJzvdStd.posterImageView);
                        myJzvdStd.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // setUp only prepares the player with the URL and an empty title; playback
                        // does not start here.
                        myJzvdStd.setUp(item.getVideoUrl(), "", 0);
                    } else {
                        roundRectLayout.setVisibility(View.GONE);
                        mFrameLayout.setVisibility(View.GONE);
                    }
                }
            }
            helper.setText(R.id.item_gm_title_tv, item.getName());
            // The score gets a 分 suffix, so 9 is shown as "9分".
            helper.setText(R.id.item_gm_score_tv, item.getScores() + "分");

            StringBuffer stringBuffer = new StringBuffer();
            // Every category is followed by "|", so ["RPG","Card"] renders "RPG|Card|". A null or
            // empty list gives an empty string.
            if (item.getCategoryList() != null && item.getCategoryList().size() > 0) {
                for (int i = 0; i < item.getCategoryList().size(); i++) {
                    stringBuffer.append(item.getCategoryList().get(i));
                    stringBuffer.append("|");
                }
            }
            //游戏分类
            helper.setText(R.id.item_gm_type_tv, stringBuffer.toString());
            //开服时间
            helper.setText(R.id.item_gm_server_tv, item.getGameStartTime());

            TextView ratioTxt = helper.getView(R.id.item_gm_ratio_tv);
            TextView featureTxt = helper.getView(R.id.item_gm_vip_tv);
            TextView purchaseTxt = helper.getView(R.id.item_gm_buy_tv);
            // Tags map by index to up to three labels: 0 to the ratio text, 1 to the feature text,
            // 2 to the purchase text. Two tags show the first two labels and hide the third, tags
            // past the third are not shown, and a null list hides all three.
            if (item.getTags() != null) {
                if (item.getTags().size() >= 1) {
                    ratioTxt.setVisibility(View.VISIBLE);
                    ratioTxt.setText(item.getTags().get(0));
                } else {
                    ratioTxt.setVisibility(View.GONE);
                }
                if (item.getTags().size() >= 2) {
                    featureTxt.setVisibility(View.VISIBLE);
                    featureTxt.setText(item.getTags().get(1));
                } else {
                    featureTxt.setVisibility(View.GONE);
                }
                if (item.getTags().size() >= 3) {
                    purchaseTxt.setVisibility(View.VISIBLE);
                    purchaseTxt.setText(item.getTags().get(2));
                } else {
                    purchaseTxt.setVisibility(View.GONE);
                }
            } else {
                ratioTxt.setVisibility(View.GONE);
                featureTxt.setVisibility(View.GONE);
                purchaseTxt.setVisibility(View.GONE);
            }
        }

        //折扣
        ImageView imageView = helper.getView(R.id.zhekou1);
        TextView textView = helper.getView(R.id.zhekou2);
        // This runs for every row kind, placeholders included. Both discounts at 10 hide the
        // badge. Otherwise the first discount is shown unless it is 10, in which case the renewal
        // discount is shown. First 10 with renewal 8 gives "8折"; first 6 gives "6折" whatever the
        // renewal value.
        if (item.getFirstDiscount() == 10 && item.getRenewalDiscount() == 10) {
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getFirstDiscount() == 10 ? item.getRenewalDiscount() + "折" : item.getFirstDiscount() + "折");
        }
    }


    /**
     * Only stores the module; nothing is rebound here.
     */
    public void setType(GameJumpModule gameJumpModule) {
        this.gameJumpModule = gameJumpModule;
    }

}
