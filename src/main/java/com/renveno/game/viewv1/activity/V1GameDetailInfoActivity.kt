/*
 * Shows the game detail screen in the v1 layout by overriding the parent screen's hooks for list
 * setup, data display, follow and subscribe states, the comment sort popup and the banner.
 * getGameDetailDataSuccess takes a list whose index 0 is the game info and index 1 the recommended
 * games. It fills the header, tags, download button and comment controls, and stores the info in
 * the response field that comment clicks later read. setGameBannerData fills the horizontal banner
 * created in initAllRecyclerView and loads a background image from it. The popup and its click
 * handler share sortType, and a new choice reloads the comments.
 */
package com.renveno.game.viewv1.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView
import butterknife.OnClick

import com.comm.lib.app.BaseProvider
import com.comm.lib.utils.WindowUtils
import com.renveno.game.R
import com.renveno.game.bean.emums.GameMediaType
import com.renveno.game.bean.other.MultiDataEntry
import com.renveno.game.bean.response.GameCommentResponse
import com.renveno.game.bean.response.GameInfoResponse
import com.renveno.game.bean.response.GameRecommendResponse
import com.renveno.game.comm.DGlideManager
import com.renveno.game.comm.LogManager
import com.renveno.game.comm.UserManager
import com.renveno.game.comm.ViewUiManager
import com.renveno.game.decoration.SpacesItemDecoration
import com.renveno.game.utils.ApkUtils
import com.renveno.game.utils.DensityUtil
import com.renveno.game.utils.StatusBarUtil
import com.renveno.game.view.activity.game.CommentReplyActivity
import com.renveno.game.view.activity.game.GameDetailInfoActivity
import com.renveno.game.view.adapter.GameDetailBannerAdapter
import com.renveno.game.view.adapter.GameDetailCommentAdapter
import com.renveno.game.view.adapter.GameDetailOtherGameAdapter
import com.renveno.game.view.adapter.GameDetailScoreAdapter

/**
 * 游戏详情页
 */
class V1GameDetailInfoActivity : GameDetailInfoActivity() {
    /**
     * Bound by ButterKnife from the v1 layout. Here it only receives the banner preview image
     * loaded in setGameBannerData.
     */
    @BindView(R.id.v1_bg_top)
    lateinit var v1_bg_top: ImageView
    @BindView(R.id.top_toobar)
    lateinit var top_toobar: LinearLayoutCompat
    /**
     * Its clicks are handled in onClick, which finishes the screen.
     */
    @BindView(R.id.v1_back)
    lateinit var v1_back: ImageView
    /**
     * The returned layout must contain every view id bound here and in the parent screen.
     */
    override fun returnLayoutID(): Int {
        return R.layout.v1activity_game_detail_info
    }

    /**
     * The banner adapter starts with an empty list, and setGameBannerData appends to it later with
     * addData.
     */
    override fun initAllRecyclerView() {
        val bannerList: MutableList<MultiDataEntry<*>> = ArrayList()
        val bannerLayoutManager = LinearLayoutManager(this)
        bannerLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        bannerRecycler.setLayoutManager(bannerLayoutManager)
        bannerAdapter = GameDetailBannerAdapter(this, bannerList)
        bannerRecycler.setAdapter(bannerAdapter)

        //游戏评分
        val starLayoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        starLayoutManager.orientation = LinearLayoutManager.VERTICAL
        starRecycler.setLayoutManager(starLayoutManager)
        starAdapter = GameDetailScoreAdapter(R.layout.v1game_detail_score_recycler_item)
        starRecycler.setAdapter(starAdapter)

        //游戏评论
        val commentLayoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        commentLayoutManager.orientation = LinearLayoutManager.VERTICAL
        commentAdapter = GameDetailCommentAdapter(
            this,
            R.layout.v1game_detail_comment_recycler_item, ArrayList()
        )
        commentRecycler.setLayoutManager(commentLayoutManager)
        commentRecycler.setAdapter(commentAdapter)
        // Opening a reply screen needs a logged-in user. The local response is the clicked
        // comment, while this.response is the game info stored by getGameDetailDataSuccess.
        commentAdapter.setOnItemClickListener { adapter, view, position ->
            if (!UserManager.getInstance().isUserLogined()) {
                BaseProvider.provideToast().show(getActivity(), "请先登录")
                return@setOnItemClickListener
            }
            val response =
                adapter.data.get(position) as GameCommentResponse
            val bundle = Bundle()
            bundle.putString("gameId", this.response.getId())
            bundle.putString("commentId", response.getId())
            baseStartActivity(CommentReplyActivity::class.java, bundle)
        }

        //其他游戏推荐
        val gameList: List<GameRecommendResponse> = ArrayList<GameRecommendResponse>()
        // A two-column grid. The span lookup below decides which items take the whole row.
        val mgr = GridLayoutManager(this, 2)
        otherGameAdapter =
            GameDetailOtherGameAdapter(this, R.layout.v1game_detail_other_game_recycler_item, gameList)
        otherGameRecycler.setLayoutManager(mgr)
        // Both gaps are 15dp converted to pixels and passed to the spacing decoration.
        val leftRight = DensityUtil.dp2px(this, 15f)
        val bottom = DensityUtil.dp2px(this, 15f)
        mgr.setSpanSizeLookup(object :
            GridLayoutManager.SpanSizeLookup() {
            // With spanCount 2, this tests position % 3. Positions 0, 3, 6… fill the whole row,
            // and positions 1, 2, 4, 5… share a row in pairs.
            override fun getSpanSize(position: Int): Int {
                // 每隔 spanCount 个条目占满一整行
                return if (position % (mgr.spanCount + 1) == 0) {
                    mgr.spanCount
                } else 1
            }
        })

        otherGameRecycler.addItemDecoration(SpacesItemDecoration(leftRight, bottom))
        otherGameRecycler.setAdapter(otherGameAdapter)
    }

    /**
     * A null list only shows a toast. Otherwise each of the two slots is handled only when it is
     * non-null.
     */
    override fun getGameDetailDataSuccess(list: List<*>?) {
        hidePbDialog()
        constraint.visibility = View.VISIBLE
        pageStateManager.showContent()
        if (list != null) {
            if (list[0] != null) {
                val response = list[0] as GameInfoResponse
                setGameDetailBasicContent(response)
                dTopBarTitle.setText(response.getName())
                // Stored in the field so that later comment clicks can send this game's id.
                this.response = response
                downloadBtn.setText("下载(" + ApkUtils.getNetFileSizeDescription2(response.getApkSize()) + ")")
                downloadBtn.setUrl(response, downloadBtn2)
                zuigaofanli.setText(response.getRebateTips())
                version.setText("版本号:" + response.getVersionName())
                // The link to view all comments shows only when the game allows comments.
                if (response.isHasAllowComment()) {
                    lookAllLay.visibility = View.VISIBLE
                } else {
                    lookAllLay.visibility = View.GONE
                }
            }
            if (list[1] != null) {
                LogManager.d("获取到推荐游戏数据")
                setRecommendGameData(list[1] as List<GameRecommendResponse>)
            }
        } else {
            BaseProvider.provideToast().show(this, "Data Null")
        }
    }

    /**
     * The parent content is set first. The tag row is then cleared and rebuilt, so calling this
     * again does not add duplicate tags.
     */
    override fun setGameDetailBasicContent(response: GameInfoResponse) {
        super.setGameDetailBasicContent(response)
        val categoryList = response.getCategoryList()
        gameTypeLay.setVisibility(View.VISIBLE)
        gameTypeLay.removeAllViews()
        for (j in categoryList.indices) {
            val tag = categoryList[j]
            // Each category becomes a CheckBox with no check mark, the tag background and a 9dp
            // right gap. Its padding is 9dp on the sides and 4dp at the top and bottom.
            val checkBox = CheckBox(this)
            val layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, 0, WindowUtils.dpToPx(this, 9f), 0)
            checkBox.setLayoutParams(layoutParams)
            checkBox.setButtonDrawable(null)
            checkBox.setBackgroundResource(R.drawable.v1_details_type_tag)

            checkBox.setTextColor(getResources().getColorStateList(R.color.v1colorPrimary))
            checkBox.setPadding(
                WindowUtils.dpToPx(this, 9f),
                WindowUtils.dpToPx(
                    this,
                    4f
                ),
                WindowUtils.dpToPx(this, 9f),
                WindowUtils.dpToPx(this, 4f)
            )
            checkBox.setText(tag)
            // This runs on every pass of the loop with the same value, so the comment count text
            // is set only when there is at least one category.
            pinLunTv.setText(response.getComments().toString() + "条评价")
            gameTypeLay.addView(checkBox)
        }
    }

    //取消关注状态
    override fun cancelFollowStatus() {
        // Both follow states hide gzTv, so only the icon shows whether the game is followed.
        gzImg.setImageDrawable(getResources().getDrawable(R.drawable.v1gm_detail_gz_icon))
        gzTv.setText("关注")
        gzTv.setVisibility(View.GONE)
        gzTv.setTextColor(getResources().getColor(R.color.text_gray))
    }

    //关注状态
    override fun setFollowStatus() {
        gzImg.setImageDrawable(getResources().getDrawable(R.drawable.v1gm_detail_score_text_right_icon))
        gzTv.setText("已关注")
        gzTv.setVisibility(View.GONE)
        gzTv.setTextColor(getResources().getColor(R.color.v1colorPrimary))
    }

    //取消预约状态
    override fun cancelSubscribeStatus() {
        subscribeImg.setImageDrawable(getResources().getDrawable(R.drawable.v1gm_detail_not_yy_icon))
        subscribeTv.setText("预约")
    }

    //预约状态
    override fun setSubscribeStatus() {
        subscribeImg.setImageDrawable(getResources().getDrawable(R.drawable.v1gm_detail_yy_succ_icon))
        subscribeTv.setText("已预约")
    }

    /**
     * The popup is built and its clicks wired only on the first call. Later calls show the same
     * window again below pjTypeTv, shifted by (-50, 20).
     */
    override fun showCommentSelectWindow() {
        if (commentWindow == null) {
            val contentView: View = LayoutInflater.from(this).inflate(R.layout.v1game_comment_select_pop_layout, null)
            handlePopClick(contentView)
            // The width is a quarter of the screen width, and tapping outside closes the popup.
            commentWindow = com.example.zhouwei.library.CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(DensityUtil.getScreenWidth(this) / 4, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(false)
                .enableOutsideTouchableDissmiss(true)
                .create()
                .showAsDropDown(pjTypeTv, -50, 20, Gravity.BOTTOM)
        } else {
            commentWindow.showAsDropDown(pjTypeTv, -50, 20, Gravity.BOTTOM)
        }
    }

    /**
     * One listener serves all three options. It closes the popup, copies the chosen label into
     * pjTypeTv, highlights the choice and greys the other two.
     */
    override fun handlePopClick(contentView: View) {
        //选择 最新评论 最热评论 最高评分
        val newTv =
            contentView.findViewById<TextView>(R.id.g_pop_new_tv)
        val hotTv = contentView.findViewById<TextView>(R.id.g_pop_hot_tv)
        val timeTv = contentView.findViewById<TextView>(R.id.g_pop_time_tv)

        //筛选
        val listener = View.OnClickListener { v ->
            if (commentWindow != null && commentWindow.getPopupWindow().isShowing) {
                commentWindow.dissmiss()
            }
            val tv =
                v as TextView
            pjTypeTv.setText(tv.text)
            tv.setTextColor(resources.getColor(R.color.v1colorPrimary))
            when (v.getId()) {
                R.id.g_pop_new_tv -> {
                    hotTv.setTextColor(resources.getColor(R.color.text_black))
                    timeTv.setTextColor(resources.getColor(R.color.text_black))
                    // Choosing the sort that is already active only closes the popup and sends no
                    // new request.
                    if (sortType == 1) {
                        commentWindow.dissmiss()
                        return@OnClickListener
                    }
                    // The sort values map to the options: 1 for g_pop_new_tv, 2 for g_pop_hot_tv
                    // and 3 for g_pop_time_tv.
                    sortType = 1
                }
                R.id.g_pop_hot_tv -> {
                    newTv.setTextColor(resources.getColor(R.color.text_black))
                    timeTv.setTextColor(resources.getColor(R.color.text_black))
                    if (sortType == 2) {
                        commentWindow.dissmiss()
                        return@OnClickListener
                    }
                    sortType = 2
                }
                R.id.g_pop_time_tv -> {
                    newTv.setTextColor(resources.getColor(R.color.text_black))
                    hotTv.setTextColor(resources.getColor(R.color.text_black))
                    if (sortType == 3) {
                        commentWindow.dissmiss()
                        return@OnClickListener
                    }
                    sortType = 3
                }
                else -> return@OnClickListener
            }
            // Runs only after sortType has changed, so the reload uses the new order.
            requestCommentsList()
        }
        newTv.setOnClickListener(listener)
        hotTv.setOnClickListener(listener)
        timeTv.setOnClickListener(listener)
    }

    /**
     * The first media item becomes a type 4 entry and the rest become type 5.
     */
    override fun setGameBannerData(mediaList: List<GameInfoResponse.MediaListBean>) {
        for (i in mediaList.indices) {
            val bean = mediaList[i]
            var entry: MultiDataEntry<Any?>
            if (i == 0) {
                entry = MultiDataEntry(4)
            } else {
                entry = MultiDataEntry(5)
            }
            entry.setData(bean)
            bannerAdapter.addData(entry)
        }
        // The background comes from the first media item when it is an image. Otherwise it comes
        // from the first type 5 entry in the adapter's data. For example, [video, image] gives
        // types 4 and 5, and the image's base is used. If no such entry exists, str stays "".
        val bean = mediaList[0]
        var str: String? = ""
        //预览图
        if (GameMediaType.IMAGE == bean.getMediaType()) {
            str = bean.getBase()
        } else {
            var entry: MultiDataEntry<*>? = null
            val data = bannerAdapter.getData()
            for (i in data.indices) {
                if (data[i].getItemType() == 5) {
                    entry = data[i]
                    break
                }
            }
            if (entry != null) {
                val bean1 = entry.getData() as GameInfoResponse.MediaListBean
                str = bean1.getBase()
            }
        }
        DGlideManager.loadImage(str, v1_bg_top)
    }

    /**
     * The status bar text colour is set before the parent's setup runs.
     */
    override fun TODO_MVP(savedInstanceState: Bundle) {
        StatusBarUtil.statusBarWhiteTextColor(this)
        super.TODO_MVP(savedInstanceState)
        // The threshold is 300 and is checked against oldScrollY. Scrolling down from 301 to 320
        // shows the toolbar. Scrolling up from 299 hides it. Moves that stay on the other side of
        // the threshold leave the toolbar as it is.
        nestedSc.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            //向下滚动
            if(scrollY  > oldScrollY){

                if (oldScrollY > 300) top_toobar.setVisibility(View.VISIBLE)
            }else{
                if (oldScrollY < 300) top_toobar.setVisibility(View.GONE)
            }
        })
    }

    @OnClick
    override fun onClick(v: View) {
        // When SPLASH is non-empty, the main screen is opened before this screen closes. The
        // parent onClick still runs for every view, including the back button.
        if (v.id == R.id.v1_back) {
            if (!TextUtils.isEmpty(SPLASH)) ViewUiManager.getInstance().goMainActivity(getActivity())
            finish()
        }
        super.onClick(v)
    }

}
