/*
 * Binds the home recommendation feed, where each MultiDataEntry's view type picks a layout and the
 * shape of its data: a banner carousel, a horizontal strip of shortcut entries, or a themed game
 * card. Clicks on banners, entries and cards are turned into screen navigation through
 * ViewUiManager, JumpUtils and direct intents, or into KRxBus events for other screens to handle.
 * The entry strip keeps a SeekBar and the list's scroll offset in step through shared one-element
 * arrays and a listener stored in the view's tag. It also starts a one-time background loop that
 * scrolls the strip forward and then back. The isS and number fields carry that auto-scroll state
 * across binds and across the loop's recursive restart.
 */
package com.renveno.game.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.comm.KRxBus;
import com.comm.lib.utils.ThreadUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.renveno.game.R;
import com.renveno.game.bean.emums.GameBannerType;
import com.renveno.game.bean.emums.GameCardStatusType;
import com.renveno.game.bean.emums.GameMediaType;
import com.renveno.game.bean.emums.GameModelType;
import com.renveno.game.bean.emums.GameRecommendGotoEnums;
import com.renveno.game.bean.emums.menuEnums;
import com.renveno.game.bean.other.MultiDataEntry;
import com.renveno.game.bean.other.OtherEntryInfo;
import com.renveno.game.bean.response.GameBannerResponse;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.bean.response.GameThemePlayResponse;
import com.renveno.game.bean.rxbus.ListTabKaiFuRefreshEvent;
import com.renveno.game.bean.rxbus.ListTabRefreshEvent;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.utils.MyJzvdStd;
import com.renveno.game.view.activity.game.BuyVoucherActivity;
import com.renveno.game.view.activity.game.BuyVoucherOkActivity;
import com.renveno.game.view.activity.game.GameDetailInfoActivity;
import com.renveno.game.view.activity.game.Home648ActivitysActivity;
import com.renveno.game.view.activity.platform.SavingMoneyCardActivity;
import com.renveno.game.view.activity.platform.SavingMoneyCardBuyActivity;
import com.renveno.game.view.activity.user.CouponRedemptionActivity;
import com.renveno.game.view.activity.user.LoginActivity;
import com.renveno.game.view.hybrid.JumpUtils;
import com.renveno.game.view.widget.AutoPollRecyclerView;
import com.renveno.game.view.widget.RoundRectLayout;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Each entry's getData() must match its type: type 0 holds a List of GameBannerResponse, type 1 a
 * List of OtherEntryInfo, and types 2 and 3 a single GameThemePlayResponse; type 4 has a layout
 * but convert does not bind it.
 */
public class RecommendRecyclerAdapter extends BaseMultiItemQuickAdapter<MultiDataEntry, BaseViewHolder> {
    public Context context;
    /**
     * One builder is shared by every themed card bind and is cleared at the start of each use, so
     * its text is only valid until the next card is bound.
     */
    public StringBuilder categoryStr = new StringBuilder();
    /**
     * Starts true and is set to false by the first scrollBy call, so the entry strip's auto-scroll
     * starts at most once per adapter instance.
     */
    private boolean isS = true;
    /**
     * Auto-scroll counter shared by the forward and backward loops: it rises by 100 per step while
     * moving forward and falls by 100 per step while moving back.
     */
    private int number = 0;

    /**
     * This constructor stores the context used for the banner indicator and the layout managers,
     * and registers layouts for all five view types.
     */
    public RecommendRecyclerAdapter(Context context, List<MultiDataEntry> data) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.recommend_recycler_header_banner);
        addItemType(1, R.layout.recommend_recycler_header_entry);
        addItemType(2, R.layout.item_recycler_gm_list_img);
        addItemType(3, R.layout.item_recycler_gm_list_img);
        addItemType(4, R.layout.homeloadingnodata);
    }


    /**
     * This constructor leaves context unset and registers no layout for type 4, so it relies on
     * mContext from the base adapter instead.
     */
    public RecommendRecyclerAdapter(List<MultiDataEntry> data) {
        super(data);
        addItemType(0,R.layout.recommend_recycler_header_banner);
        addItemType(1,R.layout.recommend_recycler_header_entry);
        addItemType(2,R.layout.item_recycler_gm_list_img);
        addItemType(3,R.layout.item_recycler_gm_list_img);
    }


    @Override
    public void convert(BaseViewHolder holder, MultiDataEntry item) {

        // Types 2 and 3 share one layout and one binder, and type 4 falls through to default with
        // nothing to bind.
        switch (holder.getItemViewType()) {
            case 0:
                initBanner(holder,item);
                break;
            case 1:
                initEntry(holder,item);
                break;
            case 2:
            case 3:
                initImageTypeView(holder,item);
                break;
            default:
                break;
        }
    }

    /**
     * Binds a JzvdStd in the holder to a fixed poster resource with centre-crop scaling, and to a
     * fixed stream and title.
     */
    private void initVideoTypeView(BaseViewHolder holder, MultiDataEntry item) {
        JzvdStd videoView = holder.getView(R.id.item_video_view);
        videoView.posterImageView.setImageResource(R.mipmap.image3);
        videoView.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoView.setUp("http://9890.vod.myqcloud.com/9890_4e292f9a3dd011e6b4078980237cc3d3.f30.mp4","测试视频",0);
    }






    public void initBanner(BaseViewHolder holder, MultiDataEntry item) {
        // Unchecked cast: a type 0 entry whose data is not a list of GameBannerResponse fails here
        // or when the banner binds a page.
        List<GameBannerResponse> beanList = (List<GameBannerResponse>) item.getData();

        Banner banner = holder.getView(R.id.banner_ctl);
        // The 30 px rounding on the banner matches the RoundedCorners(30) transform applied to
        // each page image below.
        banner.setBannerRound(30);
        banner.setAdapter(new BannerImageAdapter<GameBannerResponse>(beanList) {
            @Override
            public void onBindView(BannerImageHolder holder, GameBannerResponse data, int position, int size) {
                // Glide caches both the source and the transformed cover on disk, so swiping back
                // to a page can reuse the rounded bitmap.
                RequestOptions myOptions = RequestOptions.bitmapTransform(new RoundedCorners(30));
                Glide.with(holder.itemView)
                        .load(data.getCover())
                        .apply(myOptions)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.imageView);
            }
        })
                .setIndicator(new CircleIndicator(context),true)
                .setOnBannerListener((data2, position) -> {
                    // The listener receives data as Object, and the cast holds because the adapter
                    // was built from GameBannerResponse items; banner types other than the three
                    // checked here do nothing on click.
                    GameBannerResponse gameBannerResponse = (GameBannerResponse) data2;
                    if (gameBannerResponse.getType() == GameBannerType.POINT_GAMES) {
                        startActivity(gameBannerResponse.getTargetId(), GameDetailInfoActivity.class);
                    } else if (gameBannerResponse.getType() == GameBannerType.POINT_THEME) {
                        Bundle bundle = new Bundle();
                        // An empty title with gameMenuType BANNER tells the game list screen that
                        // it was opened from a banner; the banner's target id is passed as the
                        // themeId.
                        bundle.putString("title", "");
                        bundle.putSerializable("gameMenuType", GameModelType.BANNER);
                        bundle.putString("themeId", gameBannerResponse.getTargetId());
                        ViewUiManager.getInstance().goGameListMultiDataActivity(mContext, bundle);
                    } else if (gameBannerResponse.getType() == GameBannerType.POINT_LINK) {

                        // For link banners, the target id itself is handed to the browser jump
                        // helper.
                        JumpUtils.jump2CommBrowserLoadDataActivity2(mContext, "推荐", gameBannerResponse.getTargetId(), true);

                    }
                });

    }

    //初始化入口
    public void initEntry(BaseViewHolder holder, MultiDataEntry item) {
        AutoPollRecyclerView innerRecycler = holder.getView(R.id.inner_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        List<OtherEntryInfo> beanList = (List<OtherEntryInfo>) item.getData();
        OtherEntryAdapter otherEntryAdapter = new OtherEntryAdapter(R.layout.entry_item, beanList);

        innerRecycler.setLayoutManager(linearLayoutManager);
        innerRecycler.setAdapter(otherEntryAdapter);

        // One-element arrays let the anonymous listeners below read and update these values, which
        // locals captured by inner classes could not do; they hold extent, range and offset
        // respectively despite their names.
        int[] scrollY = new int[1];
        int[] scrollX = new int[1];
        int[] scrollHeight = new int[1];


        // True while the SeekBar is being dragged by the user, so scroll callbacks produced by
        // that drag do not write progress back to the bar.
        boolean[] isScroll = {false};
        SeekBar seekBar = holder.getView(R.id.horizontal_slide);
        // The slide bar is shown only for more than five entries; auto-scroll uses a different
        // threshold of more than six.
        if (beanList.size() > 5) {
            seekBar.setVisibility(View.VISIBLE);
        } else {
            seekBar.setVisibility(View.GONE);
        }
        // Seeded at bind time; the values are refreshed on every scroll callback, and the bar's
        // max is only set inside onScrolled.
        scrollY[0] = innerRecycler.computeHorizontalScrollExtent();
        scrollX[0] = innerRecycler.computeHorizontalScrollRange();
        scrollHeight[0] = innerRecycler.computeHorizontalScrollOffset();

        seekBar.setPadding(0, 0, 0, 0);
        seekBar.setThumbOffset(0);
        // A recycled holder still carries the listener from its previous bind in the view tag, and
        // removing it stops old listeners from piling up and driving a stale SeekBar.
        Object oldScrollListener = innerRecycler.getTag(R.id.inner_recycler);
        if (oldScrollListener instanceof RecyclerView.OnScrollListener) {
            innerRecycler.removeOnScrollListener((RecyclerView.OnScrollListener) oldScrollListener);
        }
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling settles, any drag-driven scroll is over, so scroll callbacks may
                // update the bar again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断手动滑动
                    isScroll[0] = false;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Skipping here breaks the loop in which a user drag scrolls the list, the scroll
                // sets progress, and the new progress scrolls the list again.
                if (isScroll[0]) {
                    return;
                }
                scrollY[0] = recyclerView.computeHorizontalScrollExtent();
                scrollX[0] = recyclerView.computeHorizontalScrollRange();
                scrollHeight[0] = recyclerView.computeHorizontalScrollOffset();
                Log.i("dx------", scrollX[0] + "****" + scrollY[0] + "****" + scrollHeight[0]);

                // dx
                // > 0:右滑
                // = 0:不滑
                // < 0:左滑
                GradientDrawable thumb = (GradientDrawable) seekBar.getThumb();
                // The cast requires the SeekBar's thumb drawable to be a GradientDrawable, and the
                // thumb is resized to 70 by 40 on every scroll.
                thumb.setSize(70, 40);
                // The max is the largest possible offset, range minus extent: with a range of 1500
                // and an extent of 1000 the max is 500, so an offset of 250 puts the thumb in the
                // middle.
                seekBar.setMax(scrollX[0] - scrollY[0]);
                // A scroll callback with dx 0, such as one after a layout pass, keeps the thumb
                // at the current offset.
                if (dx == 0) {
                    // Every dx branch sets progress to the current offset; the sign of dx only
                    // changes what is logged.
                    seekBar.setProgress(scrollHeight[0]);
                } else if (dx > 0) {
                    Log.i("dx------", "右滑");
                    seekBar.setProgress(scrollHeight[0]);
                } else if (dx < 0) {
                    Log.i("dx------", "左滑");
                    seekBar.setProgress(scrollHeight[0]);
                }
            }
        };
        innerRecycler.addOnScrollListener(scrollListener);
        // Stored under the RecyclerView's own id so the next bind of this holder can find and
        // remove this listener.
        innerRecycler.setTag(R.id.inner_recycler, scrollListener);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress calls from onScrolled arrive with fromUser false, which
                // clears the flag again.
                isScroll[0] = fromUser;
                if (!false) {
                    // Scrolls by the gap between the target progress and the current offset:
                    // progress 300 at offset 250 scrolls 50 px right, and progress equal to the
                    // offset scrolls 0, so echoes from onScrolled do not move the list.
                    int distance = progress - innerRecycler.computeHorizontalScrollOffset();
                    innerRecycler.smoothScrollBy(distance, 0);
                } else if (fromUser) {
                    Objects.requireNonNull(innerRecycler.getAdapter());
                    innerRecycler.smoothScrollToPosition((int) ((progress * 1.0f / (scrollX[0] - scrollY[0])) * innerRecycler.getAdapter().getItemCount()));
                    Log.d("TAG", "onProgressChanged: seekbar  distance of slide ： " + (progress * 1.0f / (scrollX[0] - scrollY[0]) * innerRecycler.getAdapter().getItemCount()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Entries are dispatched by their menuEnums value, and any value not listed here does
        // nothing on click.
        otherEntryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The member card needs a logged-in user: a status of USERED opens the card
                // purchase screen, any other status opens the card introduction screen, and a
                // guest is sent to login.
                if (otherEntryAdapter.getData().get(position).getMenuEnums() == menuEnums.MEMBER_CARD) {

                    if (UserManager.getInstance().isUserLogined()) {
                        if (UserManager.getInstance().getUserInfo().getMemberCardStatus() == GameCardStatusType.USERED) {
                            mContext.startActivity(new Intent(mContext, SavingMoneyCardBuyActivity.class));
                        } else {
                            mContext.startActivity(new Intent(mContext, SavingMoneyCardActivity.class));
                        }

                    } else {
                        LoginActivity.enter(mContext, true);
                    }
                } else if (otherEntryAdapter.getData().get(position).getMenuEnums() == menuEnums.COUPON_CENTER) {
                    // The coupon centre opens without a login check, unlike the member card,
                    // account recovery and coupon pack entries.
                    mContext.startActivity(new Intent(mContext, CouponRedemptionActivity.class));
                } else if (otherEntryAdapter.getData().get(position).getMenuEnums() == menuEnums.RANKING_LIST) {
                    ViewUiManager.getInstance().goV1RankingControllerListActivity(mContext);
                } else if (otherEntryAdapter.getData().get(position).getMenuEnums() == menuEnums.GAME_CATEGORY) {
                    // The category entry does not open a screen itself; it posts a refresh event
                    // on KRxBus for the listening tab to react to.
                    KRxBus.post(new ListTabRefreshEvent());
                } else if (otherEntryAdapter.getData().get(position).getMenuEnums() == menuEnums.GAME_ACCOUNT_RECOVERY) {
                    // Account recovery requires login, and a guest is sent to LoginActivity
                    // instead.
                    if (UserManager.getInstance().isUserLogined()) {
                        ViewUiManager.getInstance().goXiaoHaoLayActivity(mContext);
                    } else {
                        LoginActivity.enter(mContext, true);
                    }
                } else if (otherEntryAdapter.getData().get(position).getMenuEnums() == menuEnums.MOVE_GAME_WELFARE) {
                    ViewUiManager.getInstance().goZhuanYouCenterActivity(mContext);
                } else if (otherEntryAdapter.getData().get(position).getMenuEnums() == menuEnums.NAV_THEME) {
                    // Only a title and themeId are passed here; unlike the banner theme path, no
                    // gameMenuType is set.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("title", "");
                    bundle1.putString("themeId", otherEntryAdapter.getData().get(position).getTargetId());
                    ViewUiManager.getInstance().goGameListMultiDataActivity(mContext, bundle1);
                } else if (otherEntryAdapter.getData().get(position).getMenuEnums() == menuEnums.OPEN_SERVER) {
                    // Open-server and open-test share one event class, told apart by the argument
                    // 1 or 2.
                    KRxBus.post(new ListTabKaiFuRefreshEvent(1));
                } else if (otherEntryAdapter.getData().get(position).getMenuEnums() == menuEnums.OPEN_TEST) {
                    KRxBus.post(new ListTabKaiFuRefreshEvent(2));
                } else if (otherEntryAdapter.getData().get(position).getMenuEnums() == menuEnums.THEME_GIFT_PACK) {
                    // The theme gift pack entry opens Home648ActivitysActivity directly with a
                    // plain intent.
                    Intent intent = new Intent(mContext, Home648ActivitysActivity.class);
                    mContext.startActivity(intent);
                } else if (otherEntryAdapter.getData().get(position).getMenuEnums() == menuEnums.BUY_COUPON_PACK) {

                    // The coupon pack needs login: a USERED status leads to the purchase-done
                    // screen, any other status to the purchase screen.
                    if (UserManager.getInstance().isUserLogined()) {
                        if (UserManager.getInstance().getUserInfo().getCouponPackStatus() == GameCardStatusType.USERED) {
                            Intent intent = new Intent(mContext, BuyVoucherOkActivity.class);
                            mContext.startActivity(intent);
                        } else if (UserManager.getInstance().getUserInfo().getCouponPackStatus() == GameCardStatusType.USERED) {
                            Intent intent = new Intent(mContext, BuyVoucherOkActivity.class);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, BuyVoucherActivity.class);
                            mContext.startActivity(intent);
                        }
                    } else {
                        LoginActivity.enter(mContext, true);
                    }
                }
            }
        });
        // Only the first entry strip bound by this adapter triggers auto-scroll, because scrollBy
        // sets isS to false before anything else.
        if (isS) {
            scrollBy(otherEntryAdapter, innerRecycler);
        }

    }

    //初始化图片类型卡片1
    public void initImageTypeView(BaseViewHolder holder, MultiDataEntry item) {
        // Unchecked cast: types 2 and 3 must carry a GameThemePlayResponse.
        GameThemePlayResponse themePlayResponse = (GameThemePlayResponse) item.getData();

        String themeName = themePlayResponse.getName();
        String desc = themePlayResponse.getSubhead();

        holder.setText(R.id.item_tj_title_tv, themeName);
        // An empty or null subhead is written as "" so a recycled holder does not keep the
        // previous card's text.
        if (!TextUtils.isEmpty(desc)) {
            holder.setText(R.id.item_tj_img_desc_tv, desc);
        } else {
            holder.setText(R.id.item_tj_img_desc_tv, "");
        }
        TextView moreTextView = holder.getView(R.id.item_tj_more_tv);

        // NOMORE hides the "more" link; every other goto value shows it, but only GOTHEME and
        // GOCATEGORY act on click.
        if (themePlayResponse.getRecomgoto() == GameRecommendGotoEnums.NOMORE) {
            moreTextView.setVisibility(View.GONE);
        } else {
            moreTextView.setVisibility(View.VISIBLE);
        }
        moreTextView.setOnClickListener(v -> {
            // The type "HOMELIST" marks the game list as opened from a home card, with the theme
            // name used as its title.
            if (themePlayResponse.getRecomgoto() == GameRecommendGotoEnums.GOTHEME) {
                Bundle bundle = new Bundle();
                bundle.putString("title", themePlayResponse.getName());
                bundle.putString("themeId", themePlayResponse.getThemeId());
                bundle.putString("type", "HOMELIST");
                ViewUiManager.getInstance().goGameListMultiDataActivity(mContext, bundle);
            } else if (themePlayResponse.getRecomgoto() == GameRecommendGotoEnums.GOCATEGORY) {
                // The category path passes the theme id inside the bus event instead of opening a
                // screen.
                ListTabRefreshEvent listTabRefreshEvent = new ListTabRefreshEvent();
                listTabRefreshEvent.themeId = themePlayResponse.getThemeId();
                KRxBus.post(listTabRefreshEvent);
            }
        });
        List<GameBaseInfoResponse> games = themePlayResponse.getInfos();
        GameBaseInfoResponse response;
        // With no games, the card stops after its header, so the game views keep whatever they
        // were last bound with.
        if (games != null && games.size() != 0) {
            response = games.get(0);
        } else {
            return;
        }
        String game_name = response.getName();
        String game_score = response.getScores() + "分";
        String icon = response.getIcon();
        String cover = response.getCover();
        List<String> categoryList = response.getCategoryList();
        // The shared builder is cleared first because it still holds the previous card's
        // categories.
        if (categoryStr.length() > 0) {
            categoryStr.delete(0, categoryStr.length());
        }
        if (categoryList.size() > 0) {
            for (String category : categoryList) {
                categoryStr.append(category).append(" | ");
            }
            // The last 3 characters dropped are the trailing " | ": ["RPG","Card"] builds "RPG |
            // Card | " and leaves "RPG | Card"; getCategoryList must not be null, since size() is
            // called on it.
            int start = categoryStr.length() - 3;
            int end = categoryStr.length();
            categoryStr.delete(start, end);
        }

        String game_type = categoryStr.toString();
        String game_server = response.getGameStartTime();
        // Unlike the category list, tags may be null, which the check below handles by hiding all
        // three labels.
        List<String> categorys = response.getTags();

        TextView game_score_tv = holder.getView(R.id.item_img_gm_score_tv);
        TextView game_type_tv = holder.getView(R.id.gm_type_tv);
        TextView game_server_tv = holder.getView(R.id.gm_server_tv);


        //游戏标题
        holder.setText(R.id.item_img_gm_title_tv, game_name);
        //游戏评分
        game_score_tv.setText(game_score);

        //游戏类型
        if (categoryList.size() == 0) {
            game_type_tv.setVisibility(View.GONE);
        } else {
            game_type_tv.setVisibility(View.VISIBLE);
            game_type_tv.setText(game_type);
        }
        //游戏开服时间
        if (TextUtils.isEmpty(game_server)) {
            game_server_tv.setText("动态开服");
        } else {
            game_server_tv.setText(game_server);
        }


        //标签
        TextView gm_ratio_tv = holder.getView(R.id.gm_ratio_tv);
        TextView gm_vip_tv = holder.getView(R.id.gm_vip_tv);
        TextView gm_buy_tv = holder.getView(R.id.gm_buy_tv);
        // Up to three tags fill the three labels in order, and each label without a tag is hidden,
        // so two tags show the first two labels and hide the third.
        if (categorys != null) {
            if (categorys.size() >= 1) {
                gm_ratio_tv.setVisibility(View.VISIBLE);
                gm_ratio_tv.setText(categorys.get(0));
            } else {
                gm_ratio_tv.setVisibility(View.GONE);
            }

            if (categorys.size() >= 2) {
                gm_vip_tv.setVisibility(View.VISIBLE);
                gm_vip_tv.setText(categorys.get(1));
            } else {
                gm_vip_tv.setVisibility(View.GONE);
            }

            if (categorys.size() >= 3) {
                gm_buy_tv.setVisibility(View.VISIBLE);
                gm_buy_tv.setText(categorys.get(2));
            } else {
                gm_buy_tv.setVisibility(View.GONE);
            }
        } else {
            gm_ratio_tv.setVisibility(View.GONE);
            gm_vip_tv.setVisibility(View.GONE);
            gm_buy_tv.setVisibility(View.GONE);
        }


        RecyclerView recyclerView = holder.getView(R.id.item_tj_gm_recycler);

        SimpleDraweeView gm_icon = holder.getView(R.id.item_tj_gm_icon);
        ImageView zhe1 = holder.getView(R.id.zhekou1);
        TextView zhe2 = holder.getView(R.id.zhekou2);
        // When both discounts equal 10 the badge is hidden; otherwise the first discount is shown
        // unless it equals 10, so first 10 with renewal 8 shows "8折", while first 6 with renewal 8
        // shows "6折".
        if (response.getFirstDiscount() == 10 && response.getRenewalDiscount() == 10) {
            zhe1.setVisibility(View.GONE);
            zhe2.setVisibility(View.GONE);
        } else {
            zhe1.setVisibility(View.VISIBLE);
            zhe2.setVisibility(View.VISIBLE);
            zhe2.setText(response.getFirstDiscount() == 10 ? response.getRenewalDiscount() + "折" : response.getFirstDiscount() + "折");
        }
        // The icon loads through DGlideManager's GIF-capable loader into the Fresco
        // SimpleDraweeView.
        DGlideManager.LoadingGif(gm_icon, icon);


        FrameLayout videoController = holder.getView(R.id.item_video_controller2);
        ImageView bigImg = holder.getView(R.id.item_tj_big_img);

        // Stops whatever Jzvd player is currently active before this holder's media views are
        // reset and possibly set up with a new video.
        Jzvd.releaseAllVideos();


        RoundRectLayout rounded2Layout = holder.getView(R.id.rounded2);
        RoundRectLayout roundedLayout = holder.getView(R.id.rounded);
        // For images, the video container is hidden, and the cover area shows only when
        // getHasShowCover is true.
        if (response.getMediaType() == GameMediaType.IMAGE) {
            rounded2Layout.setVisibility(View.VISIBLE);
            roundedLayout.setVisibility(View.GONE);


            bigImg.setVisibility(View.VISIBLE);
            videoController.setVisibility(View.GONE);




            if (response.getHasShowCover()) {

                rounded2Layout.setCornerRadius(30);
                rounded2Layout.setVisibility(View.VISIBLE);
                bigImg.setVisibility(View.VISIBLE);
                // The cover is loaded by id lookup into the same ImageView held in bigImg.
                DGlideManager.loadRoundImage(cover, holder.getView(R.id.item_tj_big_img));
            } else {

                bigImg.setVisibility(View.GONE);
                rounded2Layout.setVisibility(View.GONE);
            }

        } else if (response.getMediaType() == GameMediaType.VIDEO) {
            // Every media container is hidden first, and then only the ones this video card needs
            // are shown again.
            bigImg.setVisibility(View.GONE);
            rounded2Layout.setVisibility(View.GONE);
            roundedLayout.setVisibility(View.GONE);
            if (response.getHasShowCover()) {
                roundedLayout.setVisibility(View.VISIBLE);
                roundedLayout.setCornerRadius(30);
                bigImg.setVisibility(View.GONE);
                videoController.setVisibility(View.VISIBLE);


                MyJzvdStd videoView = holder.getView(R.id.item_video_view2);
                DGlideManager.loadRoundImageFromUrl(cover,30,videoView.posterImageView);
                videoView.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Only the poster and source are prepared here; playback starts when the user taps
                // the player.
                videoView.setUp(response.getVideoUrl(), "", 0);
            } else {
                roundedLayout.setVisibility(View.GONE);
                bigImg.setVisibility(View.GONE);
                videoController.setVisibility(View.GONE);
            }


        } else {
            //nothing
        }

        // A single game is already shown in the card's main area, so the list of additional games
        // is hidden and binding ends.
        if (games.size() == 1) {
            recyclerView.setVisibility(View.GONE);
            return;
        } else {

            recyclerView.setVisibility(View.VISIBLE);
        }

        // Copies every game except the first, which is shown in the card's main area, into the
        // nested list: four games give a list of three.
        List<GameBaseInfoResponse> games2 = new ArrayList<>();
        for (int i = 0; i < games.size(); i++) {
            if (i != 0) {
                games2.add(games.get(i));
            }
        }
        // A new vertical manager and adapter are created on each bind, replacing whatever the
        // recycled holder's nested list held.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        RecommendGameItemListAdapter gameItemListAdapter = new RecommendGameItemListAdapter(context, R.layout.recycler_item_game_info, games2);
        recyclerView.setAdapter(gameItemListAdapter);
        gameItemListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions here are relative to games2, so position 0 is the second game of the
                // theme.
                GameBaseInfoResponse info = (GameBaseInfoResponse) gameItemListAdapter.getItem(position);

                startActivity(info.getId(), GameDetailInfoActivity.class);
            }
        });

    }

    /**
     * Builds a bundle with gameMenuType HOME_REC and the game id, and ViewUiManager opens the game
     * detail screen with it.
     */
    public void startActivity(String id, Class cls) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("gameMenuType", GameModelType.HOME_REC);
        bundle.putString("game_id", id);
        ViewUiManager.getInstance().goGameDetailInfoActivity(mContext, bundle);
    }


    /**
     * 自动滑动
     */
    private void scrollBy(final OtherEntryAdapter adapter, final AutoPollRecyclerView recyclerView) {
        // Cleared before the size check, so a first strip with six or fewer entries also disables
        // auto-scroll for later binds.
        isS = false;
        // Auto-scroll runs only for more than six entries, and the sleeps and loop run on a new
        // background thread so the main thread is not blocked.
        if (adapter.getData().size() > 6) {
            final boolean[] reversed = {false};
            Thread thread = new Thread(() -> {
                // Forward phase: every 15 ms the thread posts a step to the main thread, and the
                // loop ends once the posted steps have raised number above 3000.
                if (number <= 3000) {
                    while (number <= 3000) {
                        try {
                            Thread.sleep(15);
                        } catch (InterruptedException e) {
                        }
                        ThreadUtil.getMainThreadHandler().post(() -> {
                            // Each step adds 100 to the counter and scrolls 10 px, so starting
                            // from 0 the counter goes past 3000 after 31 steps, about 310 px to
                            // the right.
                            number += 100;
                            recyclerView.scrollBy(10, 10);
                            // The first step that pushes number past 3000 starts a new scrollBy
                            // call, which finds number above 3000 and takes the backward branch;
                            // the reversed flag keeps later forward steps from starting it again.
                            if (number > 3000 && !reversed[0]) {
                                reversed[0] = true;
                                scrollBy(adapter, recyclerView);
                            }
                        });
                    }
                } else if (number > 0) {
                    // Backward phase: the same 15 ms cadence lowers number by 100 and scrolls 10
                    // px left per step until number is no longer positive, and it does not start
                    // another forward pass.
                    while (number > 0) {
                        try {
                            Thread.sleep(15);
                        } catch (InterruptedException e) {
                        }
                        ThreadUtil.getMainThreadHandler().post(() -> {
                            number -= 100;
                            recyclerView.scrollBy(-10, -10);
                        });
                    }
                }
            });
            thread.start();
        }
    }


}
