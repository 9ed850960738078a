/*
 * Binds the home recommendation list with V1 layouts. Five view types are registered, and convert
 * dispatches on the view type: 0 and 1 go to inherited banner and entry binders, 2 and 3 share one
 * layout and binder, and 4 binds nothing. initImageTypeView2 first fills a theme block's title,
 * subhead and "more" link. That link either opens a theme list screen or posts a tab-refresh event
 * on the bus. The theme's first game then becomes a featured card with score, categories, server
 * time, up to three tags and an image or video cover. The remaining games go into a nested
 * vertical list whose clicks open game details.
 */
package com.renveno.game.viewv1.adapter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.lib.comm.KRxBus
import com.facebook.drawee.view.SimpleDraweeView
import com.renveno.game.R
import com.renveno.game.bean.emums.GameMediaType
import com.renveno.game.bean.emums.GameRecommendGotoEnums
import com.renveno.game.bean.other.MultiDataEntry
import com.renveno.game.bean.response.GameBaseInfoResponse
import com.renveno.game.bean.response.GameThemePlayResponse
import com.renveno.game.bean.rxbus.ListTabRefreshEvent
import com.renveno.game.comm.DGlideManager
import com.renveno.game.comm.ViewUiManager
import com.renveno.game.utils.MyJzvdStd
import com.renveno.game.view.activity.game.GameDetailInfoActivity
import com.renveno.game.view.adapter.RecommendRecyclerAdapter
import com.renveno.game.view.widget.RoundRectLayout
import cn.jzvd.Jzvd

class V1RecommendRecyclerAdapter(context: Context, list: List<MultiDataEntry<*>>) :
    RecommendRecyclerAdapter(list as MutableList<MultiDataEntry<*>>?) {

    /**
     * The numbers passed to addItemType must match the type tags carried by the MultiDataEntry
     * items, or rows will not bind to the intended layout.
     */
    init {
        this.context = context
        addItemType(0, R.layout.recommend_recycler_header_banner)
        addItemType(1, R.layout.v1recommend_recycler_header_entry)
        addItemType(2, R.layout.v1item_recycler_gm_list_img)
        addItemType(3, R.layout.v1item_recycler_gm_list_img)
        addItemType(4, R.layout.v1homeloadingnodata)
    }

    override fun convert(helper: BaseViewHolder, item: MultiDataEntry<*>) {
        when (helper.itemViewType) {
            0 -> initBanner(helper, item)
            1 -> initEntry(helper, item)
            2, 3 -> initImageTypeView2(helper, item)
            else -> {
            }
        }
    }

    /**
     * 带图、视频的版面
     */
    fun initImageTypeView2(
        helper: BaseViewHolder,
        item: MultiDataEntry<*>
    ) {
        // Rows of types 2 and 3 must carry a GameThemePlayResponse, or this cast throws.
        val data = item.data as GameThemePlayResponse
        //设置标题
        val gameThemeName = data.name
        val gameThemeSub = data.subhead
        helper.setText(R.id.item_tj_title_tv, gameThemeName)
        // An empty subhead clears the description view's text.
        if (!TextUtils.isEmpty(gameThemeSub)) {
            helper.setText(R.id.item_tj_img_desc_tv, gameThemeSub)
        } else {
            helper.setText(R.id.item_tj_img_desc_tv, "")
        }
        val more = helper.getView<TextView>(R.id.item_tj_more_tv)
        // Only NOMORE hides the link. Every other value shows it, but a click acts only for
        // GOTHEME and GOCATEGORY and does nothing otherwise.
        if (data.recomgoto == GameRecommendGotoEnums.NOMORE) {
            more.visibility = View.GONE
        } else {
            more.visibility = View.VISIBLE
        }
        more.setOnClickListener {
            if (data.recomgoto == GameRecommendGotoEnums.GOTHEME) {
                val bundle = Bundle()
                bundle.putString("title", data.name)
                bundle.putString("themeId", data.themeId)
                bundle.putString("type", "HOMELIST")
                ViewUiManager.getInstance().goGameListMultiDataActivity(mContext, bundle)
            } else if (data.recomgoto == GameRecommendGotoEnums.GOCATEGORY) {
                val event = ListTabRefreshEvent()
                event.themeId = data.themeId
                KRxBus.post(event)
            }
        }
        // With null or empty infos the method returns after setting the title, subhead and link.
        // The game-card views then keep whatever a recycled holder last showed.
        val list = data.infos ?: return
        if (list.size == 0) {
            return
        }
        //游戏标题
        val gmTitle = list[0].name
        //评分
        val scoreNum = list[0].scores
        // For example, a scores value of 8.5 gives the text "8.5分".
        val score = scoreNum.toString() + "分"
        //游戏icon
        val gmIcon = list[0].icon
        //游戏背景图
        val gmCover = list[0].cover
        //分类类型
        val typeList = list[0].categoryList
        // categoryStr is one builder reused across every bind, so it is emptied first to keep the
        // previous row's categories out.
        if (categoryStr.length > 0) {
            categoryStr.delete(0, categoryStr.length)
        }
        // categoryList is assumed non-null here.
        if (typeList!!.size > 0) {
            for (info in typeList) {
                categoryStr.append(info).append(" | ")
            }
            // Strips the trailing three-character separator. For example, ["RPG", "Card"] builds
            // "RPG | Card | " and ends as "RPG | Card".
            categoryStr.delete(
                categoryStr.length - 3,
                categoryStr.length
            )
        }
        val category = categoryStr.toString()
        //游戏开服时间
        val time = list[0].gameStartTime
        //游戏标签
        val tags = list[0].tags
        val itemScore = helper.getView<TextView>(R.id.item_img_gm_score_tv)
        val itemType = helper.getView<TextView>(R.id.gm_type_tv)
        val itemTime = helper.getView<TextView>(R.id.gm_server_tv)
        helper.setText(R.id.item_img_gm_title_tv, gmTitle)
        itemScore.text = score
        // An empty category list hides the type view instead of showing an empty string.
        if (typeList.size == 0) {
            itemType.visibility = View.GONE
        } else {
            itemType.visibility = View.VISIBLE
            itemType.text = category
        }
        // When no start time is given, the fixed fallback text is shown.
        if (TextUtils.isEmpty(time)) {
            itemTime.text = "动态开服"
        } else {
            itemTime.text = time
        }
        val gmRatio = helper.getView<TextView>(R.id.gm_ratio_tv)
        val gmVip = helper.getView<TextView>(R.id.gm_vip_tv)
        val gmBuy = helper.getView<TextView>(R.id.gm_buy_tv)
        // Tags fill three fixed views in order, and extras beyond the third are not shown. For
        // example, two tags show the ratio and vip views and hide the buy view.
        if (tags != null) {
            if (tags.size >= 1) {
                gmRatio.visibility = View.VISIBLE
                gmRatio.text = tags[0]
            } else {
                gmRatio.visibility = View.GONE
            }
            if (tags.size >= 2) {
                gmVip.visibility = View.VISIBLE
                gmVip.text = tags[1]
            } else {
                gmVip.visibility = View.GONE
            }
            if (tags.size >= 3) {
                gmBuy.visibility = View.VISIBLE
                gmBuy.text = tags[2]
            } else {
                gmBuy.visibility = View.GONE
            }
        } else {
            gmRatio.visibility = View.GONE
            gmVip.visibility = View.GONE
            gmBuy.visibility = View.GONE
        }
        //设置游戏列表
        val gmRecycler = helper.getView<RecyclerView>(R.id.item_tj_gm_recycler)
        val gmAdapter: V1RecommendGameItemListAdapter
        //设置游戏图标
        val gmIconImg = helper.getView<SimpleDraweeView>(R.id.item_tj_gm_icon)
        DGlideManager.LoadingGif(gmIconImg, gmIcon)
        val gmCoverVideo = helper.getView<FrameLayout>(R.id.item_video_controller2)
        val gmCoverImg = helper.getView<ImageView>(R.id.item_tj_big_img)
        // Stops and releases every Jzvd player before this row may set up its own video, so only
        // the most recently bound video player stays set up.
        Jzvd.releaseAllVideos()
        val gmCoverImgTop = helper.getView<RoundRectLayout>(R.id.rounded2)
        val gmCoverVideoTop = helper.getView<RoundRectLayout>(R.id.rounded)
        // For an IMAGE game the video container is hidden, and the cover appears only when
        // hasShowCover is set, rounded at the top with radius 30. A media type other than IMAGE or
        // VIDEO leaves the cover views as they were.
        if (list[0].mediaType === GameMediaType.IMAGE) {
            gmCoverImgTop.visibility = View.VISIBLE
            gmCoverVideoTop.visibility = View.GONE
            gmCoverImg.visibility = View.VISIBLE
            gmCoverVideo.visibility = View.GONE
            if (list[0].hasShowCover) {
                gmCoverImgTop.setCornerRadius(30)
                gmCoverImgTop.setRoundMode(RoundRectLayout.MODE_TOP)
                gmCoverImgTop.visibility = View.VISIBLE
                gmCoverImg.visibility = View.VISIBLE
                DGlideManager.loadRoundImage2(gmCover, helper.getView<ImageView>(R.id.item_tj_big_img))
            } else {
                gmCoverImg.visibility = View.GONE
                gmCoverImgTop.visibility = View.GONE
            }
        } else if (list[0].mediaType === GameMediaType.VIDEO) {
            // For VIDEO everything is hidden first, and only the video container is shown again,
            // when hasShowCover is set.
            gmCoverImg.visibility = View.GONE
            gmCoverImgTop.visibility = View.GONE
            gmCoverVideoTop.visibility = View.GONE
            if (list[0].hasShowCover) {
                gmCoverVideoTop.visibility = View.VISIBLE
                gmCoverVideoTop.setCornerRadius(30)
                gmCoverVideoTop.setRoundMode(RoundRectLayout.MODE_TOP)
                gmCoverImg.visibility = View.GONE
                gmCoverVideo.visibility = View.VISIBLE
                val videoView =
                    helper.getView<MyJzvdStd>(R.id.item_video_view2)
                // The cover image is loaded as the video's poster and stretched with FIT_XY to
                // fill the player frame.
                DGlideManager.loadRoundImage2(gmCover, videoView.posterImageView)
                videoView.posterImageView.scaleType = ImageView.ScaleType.FIT_XY
                videoView.setUp(list[0].videoUrl, "", 0)
            } else {
                gmCoverVideoTop.visibility = View.GONE
                gmCoverImg.visibility = View.GONE
                gmCoverVideo.visibility = View.GONE
            }
        }
        //判断是否有除自身外的数据
        if (list.size == 1) {
            gmRecycler.visibility = View.GONE
        } else {
            gmRecycler.visibility = View.VISIBLE
            // Drops index 0, so for four games the nested list gets the last three.
            val gameData = list.filterIndexed { index, _ -> index!= 0 }
            //返回一个基于RecyclerView.VERTICAL的LinearLayoutManager
            val typeLayoutManger = LinearLayoutManager(context)
            typeLayoutManger.orientation = RecyclerView.VERTICAL
            gmRecycler.layoutManager = typeLayoutManger
            // A new layout manager and adapter are created on every bind rather than reused.
            gmAdapter =
                V1RecommendGameItemListAdapter(context, R.layout.v1recycler_item_game_info, gameData)
            gmRecycler.adapter = gmAdapter
            // The clicked item comes from gameData, so its id opens the details screen for that
            // game.
            gmAdapter.setOnItemClickListener { adapter, _, position ->
                //跳转游戏详情
                val gmData: GameBaseInfoResponse? = adapter.getItem(position) as GameBaseInfoResponse?
                startActivity(gmData!!.id, GameDetailInfoActivity::class.java)
            }
        }
    }
}
