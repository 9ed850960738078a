/*
 * Binds the three row layouts of the transfer-welfare details list, where each row's data is a
 * GameTurnWelfareResponse cast from the entity. The base adapter calls convert for every bound
 * row, and convert dispatches on the holder's view type to one of three initDataView methods. View
 * type 0 fills a coupon grid and a horizontal gift strip, type 1 fills only the coupon grid, and
 * type 2 fills only the gift strip. All three show the total amount and an exchange button. Each
 * bind creates new child adapters rather than reusing ones left on a recycled holder.
 */
package com.renveno.game.viewv1.adapter

import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renveno.game.R
import com.renveno.game.bean.other.ZhuanYouMultiDataEntity
import com.renveno.game.bean.response.GameTurnWelfareResponse
import com.renveno.game.view.adapter.ZhuanYouLingQuDetailsActivityAdapter
import com.renveno.game.view.adapter.ZhuanYouLingQuDetailsActivityItem1Adapter
import com.renveno.game.view.adapter.ZhuanYouLingQuDetailsActivityItem2Adapter

/**
 * 转游领取详情页面  多Type数据视图
 */
class V1ZhuanYouLingQuDetailsActivityAdapter(list: List<ZhuanYouMultiDataEntity<*>>) : ZhuanYouLingQuDetailsActivityAdapter(list) {

    /**
     * View-type keys 0, 1 and 2. The init block registers the layout inflated for each key, and
     * convert switches on the same values, so the two must stay in step.
     */
    private val TYPE_1 = 0
    private val TYPE_2 = 1
    private val TYPE_3 = 2

    init {
        addItemType(TYPE_1, R.layout.v1item1_activity_zhuanyoulingqudetails)
        addItemType(TYPE_2, R.layout.v1item2_activity_zhuanyoulingqudetails)
        addItemType(TYPE_3, R.layout.v1item3_activity_zhuanyoulingqudetails)
    }

    /**
     * A null holder or null item skips binding, and the row keeps whatever its views last showed.
     * A view type other than the three registered ones falls through the when with nothing bound.
     */
    override fun convert(helper: BaseViewHolder?, item: ZhuanYouMultiDataEntity<*>?) {
        if (helper == null) return
        when (helper.itemViewType) {
            //初始化一二type数据
            TYPE_1 -> if (item != null) initDataView1(helper, item)
            //初始化二type数据
            TYPE_2 -> if (item != null) initDataView2(helper, item)
            //初始化三type数据
            TYPE_3 -> if (item != null) initDataView3(helper, item)
        }
    }

    /**
     * 初始化一二type数据
     * @param helper RecyclerView的ViewHolder
     * @param item 当前的数据
     */
    override fun initDataView1(helper: BaseViewHolder, item: ZhuanYouMultiDataEntity<*>) {
        val rvCoupon: RecyclerView = helper.getView(R.id.lijisongList);
        // The cast throws ClassCastException if the entity carries anything other than a
        // GameTurnWelfareResponse.
        val turnWelfareResponse: GameTurnWelfareResponse =
            item.data as GameTurnWelfareResponse;
        val couponAdapter: BaseQuickAdapter<GameTurnWelfareResponse.GameTurnCoupon, BaseViewHolder> =
            ZhuanYouLingQuDetailsActivityItem1Adapter(R.layout.v1item1_activity_zhuanyoulingqudetails_item1)
        // When coupons is null or empty, the coupon list gets no new layout manager or data, and
        // its adapter is cleared.
        if (turnWelfareResponse.coupons != null && turnWelfareResponse.coupons!!.size > 0) {
            // The column count is the coupon count capped at three: 2 coupons give a 2-column
            // grid, and 5 coupons give 3 columns over two rows.
            val num: Int = if (turnWelfareResponse.coupons!!.size <= 3) {
                turnWelfareResponse.coupons!!.size
            } else {
                3
            }
            // The grid manager is replaced on every bind, so a recycled row that goes from three
            // coupons to one gets one column.
            val layoutManager = GridLayoutManager(mContext, num)
            rvCoupon.layoutManager = layoutManager
            rvCoupon.adapter = couponAdapter

            couponAdapter.replaceData(turnWelfareResponse.coupons)
        } else {
            // Clearing the adapter removes the coupon views that a recycled holder may still carry
            // from the row it last displayed.
            rvCoupon.adapter = null
        }

        val rvGift: RecyclerView = helper.getView(R.id.zhouqifanList)
        val giftAdapter: BaseQuickAdapter<GameTurnWelfareResponse.GameTurnGiftPack, BaseViewHolder> =
            ZhuanYouLingQuDetailsActivityItem2Adapter(R.layout.v1item1_activity_zhuanyoulingqudetails_item2)
        // The gift strip is always given a horizontal layout manager and an adapter, even when
        // there are no gifts.
        val giftlayoutManager = LinearLayoutManager(mContext)
        giftlayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvGift.layoutManager = giftlayoutManager
        rvGift.adapter = giftAdapter

        // With null or empty gifts, the freshly created adapter stays empty, so the strip shows no
        // items.
        if (turnWelfareResponse.gifts != null && turnWelfareResponse.gifts!!.size > 0) {
            giftAdapter.replaceData(turnWelfareResponse.gifts)
        }

        val amount: TextView = helper.getView(R.id.amount)
        val amount2: TextView = helper.getView(R.id.amount2)
        val integral: TextView = helper.getView(R.id.integral)
        amount.setText("￥" + turnWelfareResponse.totalAmount)
        amount2.setText("（价值￥" + turnWelfareResponse.amount + "）")
        // Both branches set the background and the text, so a recycled holder never keeps the
        // other state's look. An exchanged row also drops the button's click listener, so taps on
        // it do nothing.
        if (turnWelfareResponse.isHasExchange) {
            integral.setOnClickListener(null)
            integral.setText("已兑换")
            integral.setBackgroundResource(R.drawable.v1_details_type_tag)
        } else {
            integral.setBackgroundResource(R.drawable.v1u_logout_btn_shape)
            integral.setText("兑换（消耗" + turnWelfareResponse.integral + "转游点）")
            // addOnClickListener routes taps on this view to the adapter's item-child click
            // listener, together with this row's position.
            helper.addOnClickListener(R.id.integral)
        }
    }

    /**
     * 初始化二type数据
     * @param helper RecyclerView的ViewHolder
     * @param item 当前的数据
     */
    override fun initDataView2(helper: BaseViewHolder, item: ZhuanYouMultiDataEntity<*>) {
        // Uses the same coupon-grid logic as initDataView1, but on the second layout's own list
        // and button IDs, and without the gift strip or the second amount line.
        val rvCoupon: RecyclerView = helper.getView(R.id.lijisongList2);
        val turnWelfareResponse: GameTurnWelfareResponse =
            item.data as GameTurnWelfareResponse;
        val couponAdapter: BaseQuickAdapter<GameTurnWelfareResponse.GameTurnCoupon, BaseViewHolder> =
            ZhuanYouLingQuDetailsActivityItem1Adapter(R.layout.v1item1_activity_zhuanyoulingqudetails_item1)
        if (turnWelfareResponse.coupons != null && turnWelfareResponse.coupons!!.size > 0) {
            val num: Int = if (turnWelfareResponse.coupons!!.size <= 3) {
                turnWelfareResponse.coupons!!.size
            } else {
                3
            }
            val layoutManager = GridLayoutManager(mContext, num)
            rvCoupon.layoutManager = layoutManager
            rvCoupon.adapter = couponAdapter

            couponAdapter.replaceData(turnWelfareResponse.coupons)
        } else {
            rvCoupon.adapter = null
        }

        val amount: TextView = helper.getView(R.id.amount)
        // Type 1 uses the integral2 ID, so the child-click registration below must use that same
        // ID for a listener to recognise the tap.
        val integral: TextView = helper.getView(R.id.integral2)
        amount.setText("￥" + turnWelfareResponse.totalAmount)
        if (turnWelfareResponse.isHasExchange) {
            integral.setOnClickListener(null)
            integral.setText("已兑换")
            integral.setBackgroundResource(R.drawable.v1_details_type_tag)
        } else {
            integral.setBackgroundResource(R.drawable.v1u_logout_btn_shape)
            integral.setText("兑换（消耗" + turnWelfareResponse.integral + "转游点）")
            helper.addOnClickListener(R.id.integral2)
        }
    }

    /**
     * 初始化三type数据
     * @param helper RecyclerView的ViewHolder
     * @param item 当前的数据
     */
    override fun initDataView3(helper: BaseViewHolder, item: ZhuanYouMultiDataEntity<*>) {
        // Type 2 repeats initDataView1's gift strip and price/button binding on zhouqifanList2,
        // with no coupon grid.
        val rvGift: RecyclerView = helper.getView(R.id.zhouqifanList2)
        val turnWelfareResponse: GameTurnWelfareResponse =
            item.data as GameTurnWelfareResponse;
        val giftAdapter: BaseQuickAdapter<GameTurnWelfareResponse.GameTurnGiftPack, BaseViewHolder> =
            ZhuanYouLingQuDetailsActivityItem2Adapter(R.layout.v1item1_activity_zhuanyoulingqudetails_item2)
        val giftlayoutManager = LinearLayoutManager(mContext)
        giftlayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvGift.layoutManager = giftlayoutManager
        rvGift.adapter = giftAdapter

        if (turnWelfareResponse.gifts != null && turnWelfareResponse.gifts!!.size > 0) {
            giftAdapter.replaceData(turnWelfareResponse.gifts)
        }

        val amount: TextView = helper.getView(R.id.amount)
        val amount2: TextView = helper.getView(R.id.amount2)
        // This layout reuses the integral ID from the first layout, so a child-click listener sees
        // the same view ID from rows of type 0 and type 2.
        val integral: TextView = helper.getView(R.id.integral)
        amount.setText("￥" + turnWelfareResponse.totalAmount)
        amount2.setText("（价值￥" + turnWelfareResponse.amount + "）")
        if (turnWelfareResponse.isHasExchange) {
            integral.setOnClickListener(null)
            integral.setText("已兑换")
            integral.setBackgroundResource(R.drawable.v1_details_type_tag)
        } else {
            integral.setBackgroundResource(R.drawable.v1u_logout_btn_shape)
            integral.setText("兑换（消耗" + turnWelfareResponse.integral + "转游点）")
            helper.addOnClickListener(R.id.integral)
        }
    }

}
