/*
 * Binds the rows of a multi-type list in which each row shows one GameTurnWelfareResponse offer,
 * picking one of three layouts by the row's view type. convert sends view types 0, 1 and 2 to
 * initDataView1, initDataView2 and initDataView3. Type 0 fills a coupon grid, a horizontal gift
 * strip and an exchange button; type 1 fills only the coupon grid and its button; type 2 fills
 * only the gift strip and its button. Each bind builds fresh nested adapters, and the exchange
 * buttons are routed to this adapter's child-click listener through addOnClickListener.
 */
package com.renveno.game.view.adapter

import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renveno.game.R
import com.renveno.game.bean.other.ZhuanYouMultiDataEntity
import com.renveno.game.bean.response.GameTurnWelfareResponse

open class ZhuanYouLingQuDetailsActivityAdapter(list: List<ZhuanYouMultiDataEntity<*>>?) :
    BaseMultiItemQuickAdapter<ZhuanYouMultiDataEntity<*>?, BaseViewHolder>(list as MutableList<ZhuanYouMultiDataEntity<*>?>?) {

    /**
     * Maps view types 0, 1 and 2 to their row layouts; convert switches on the same three numbers,
     * so a new type needs an entry here and a branch there.
     */
    init {
        addItemType(
            0,
            R.layout.item1_activity_zhuanyoulingqudetails
        )
        addItemType(
            1,
            R.layout.item2_activity_zhuanyoulingqudetails
        )
        addItemType(
            2,
            R.layout.item3_activity_zhuanyoulingqudetails
        )
    }

    /**
     * Binds nothing when the holder or entity is null, or when the view type is not 0, 1 or 2;
     * otherwise the entity goes to the matching init method.
     */
    override fun convert(holder: BaseViewHolder?, entity: ZhuanYouMultiDataEntity<*>?) {
        if (holder != null) {
            when (holder.itemViewType) {
                0 -> {
                    entity?.run {
                        initDataView1(holder, this)
                    }
                }
                1 -> {
                    entity?.run {
                        initDataView2(holder, this)
                    }
                }
                2 -> {
                    entity?.run {
                        initDataView3(holder, this)
                    }
                }
            }
        }
    }

    open fun initDataView1(
        helper: BaseViewHolder,
        item: ZhuanYouMultiDataEntity<*>
    ) {
        val lijisongList: RecyclerView = helper.getView(R.id.lijisongList)
        // The cast throws ClassCastException if the entity carries any other data type, so every
        // row given to this adapter must wrap a GameTurnWelfareResponse.
        val data = item.data as GameTurnWelfareResponse

        val lijiSongAdapter =
            ZhuanYouLingQuDetailsActivityItem1Adapter(R.layout.item1_activity_zhuanyoulingqudetails_item1)

        // Columns are capped at three: 5 coupons give a 3-column grid, and 2 coupons give a
        // 2-column grid so they fill the row. With no coupons the adapter is removed, so a
        // recycled row does not keep showing another offer's coupons.
        if (data.coupons != null && data.coupons.size > 0) {
            val spanCount = if (data.coupons.size > 3) {
                3
            } else {
                data.coupons.size
            }
            lijisongList.layoutManager = GridLayoutManager(mContext, spanCount)
            lijisongList.adapter = lijiSongAdapter
            lijiSongAdapter.replaceData(data.coupons)
        } else {
            lijisongList.adapter = null
        }

        val zhouqifanList: RecyclerView = helper.getView(R.id.zhouqifanList)

        val zhouqifanAdapter =
            ZhuanYouLingQuDetailsActivityItem2Adapter(R.layout.item1_activity_zhuanyoulingqudetails_item2)

        // The gift list scrolls sideways. When gifts are null or empty, the freshly created
        // adapter stays empty, which also clears any gifts that a recycled row was showing.
        val chang = LinearLayoutManager(mContext)
        chang.orientation = LinearLayoutManager.HORIZONTAL
        zhouqifanList.layoutManager = chang
        zhouqifanList.adapter=zhouqifanAdapter
        if (data.gifts != null && data.gifts.size > 0) {
            zhouqifanAdapter.replaceData(data.gifts)
        }

        val amount: TextView=helper.getView(R.id.amount)
        val amount2: TextView=helper.getView(R.id.amount2)
        val integral: TextView=helper.getView(R.id.integral)

        // Amounts are appended as they are after the currency sign, so a null amount shows as the
        // text null.
        amount.text="￥"+data.totalAmount
        amount2.text="（价值￥"+data.amount+"）"

        // Rows are recycled, so the exchanged branch removes the click listener; otherwise a
        // listener added while the offer was unexchanged would stay on the view. The other branch
        // registers the button with the adapter's child-click callback, which receives the view id
        // R.id.integral.
        if (data.isHasExchange)
        {
            integral.setOnClickListener(null)
            integral.text="已兑换"
            integral.setBackgroundResource(R.drawable.bg_applocationdetails3)
        }else{
            integral.setBackgroundResource(R.drawable.bg_applocationdetails)
            integral.text="兑换（消耗"+data.integral+"转游点）"
            helper.addOnClickListener(R.id.integral)
        }
    }

    /**
     * Uses the same coupon grid and exchange button as type 0, but with the lijisongList2 and
     * integral2 views. This type has no gift strip and no amount2 line.
     */
    open fun initDataView2(
        helper: BaseViewHolder,
        item: ZhuanYouMultiDataEntity<*>
    ) {
        val lijisongList: RecyclerView = helper.getView(R.id.lijisongList2)
        val data = item.data as GameTurnWelfareResponse

        val lijiSongAdapter =
            ZhuanYouLingQuDetailsActivityItem1Adapter(R.layout.item1_activity_zhuanyoulingqudetails_item1)

        if (data.coupons != null && data.coupons.size > 0) {
            val spanCount = if (data.coupons.size > 3) {
                3
            } else {
                data.coupons.size
            }
            lijisongList.layoutManager = GridLayoutManager(mContext, spanCount)
            lijisongList.adapter = lijiSongAdapter
            lijiSongAdapter.replaceData(data.coupons)
        } else {
            lijisongList.adapter = null
        }

        val amount: TextView=helper.getView(R.id.amount)
        val integral2: TextView=helper.getView(R.id.integral2)

        amount.text="￥"+data.totalAmount
        if (data.isHasExchange)
        {
            integral2.setOnClickListener(null)
            integral2.text="已兑换"
            integral2.setBackgroundResource(R.drawable.bg_applocationdetails3)
        }else{
            integral2.setBackgroundResource(R.drawable.bg_applocationdetails)
            integral2.text="兑换（消耗"+data.integral+"转游点）"
            helper.addOnClickListener(R.id.integral2)
        }
    }

    /**
     * Shows only the gift strip and exchange button, using zhouqifanList2 but the same amount,
     * amount2 and integral ids as type 0. A child-click handler therefore cannot tell type 0 and
     * type 2 buttons apart by view id alone.
     */
    open fun initDataView3(
        helper: BaseViewHolder,
        item: ZhuanYouMultiDataEntity<*>
    ) {

        val zhouqifanList: RecyclerView = helper.getView(R.id.zhouqifanList2)
        val data = item.data as GameTurnWelfareResponse

        val zhouqifanAdapter =
            ZhuanYouLingQuDetailsActivityItem2Adapter(R.layout.item1_activity_zhuanyoulingqudetails_item2)

        val chang = LinearLayoutManager(mContext)
        chang.orientation = LinearLayoutManager.HORIZONTAL
        zhouqifanList.layoutManager = chang
        zhouqifanList.adapter=zhouqifanAdapter
        if (data.gifts != null && data.gifts.size > 0) {
            zhouqifanAdapter.replaceData(data.gifts)
        }

        val amount: TextView=helper.getView(R.id.amount)
        val amount2: TextView=helper.getView(R.id.amount2)
        val integral: TextView=helper.getView(R.id.integral)

        amount.text="￥"+data.totalAmount
        amount2.text="（价值￥"+data.amount+"）"

        if (data.isHasExchange)
        {
            integral.setOnClickListener(null)
            integral.text="已兑换"
            integral.setBackgroundResource(R.drawable.bg_applocationdetails3)
        }else{
            integral.setBackgroundResource(R.drawable.bg_applocationdetails)
            integral.text="兑换（消耗"+data.integral+"转游点）"
            helper.addOnClickListener(R.id.integral)
        }
    }
}
