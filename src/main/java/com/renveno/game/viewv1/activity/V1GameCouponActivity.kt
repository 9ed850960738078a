/*
 * Replaces the layout and list setup of the game coupon screen while keeping the parent activity's
 * presenter, gameID and clickPosition state. Rows sit in a vertical, spaced list. Tapping a row
 * opens the coupon detail screen with that coupon in a bundle. Tapping the row's receive button
 * either sends a guest to login or asks the presenter to claim that coupon.
 */
package com.renveno.game.viewv1.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.renveno.game.R
import com.renveno.game.bean.request.GameCouponRequest
import com.renveno.game.bean.response.GameUserCouponResponse
import com.renveno.game.comm.UserManager
import com.renveno.game.comm.ViewUiManager
import com.renveno.game.decoration.LinearSpacesItemDecoration
import com.renveno.game.view.activity.game.GameCouponActivity
import com.renveno.game.view.activity.user.LoginActivity
import com.renveno.game.viewv1.adapter.V1GameCouponRecyclerAdapter

class V1GameCouponActivity : GameCouponActivity() {

    /**
     * setTitleBar runs here as a side effect of the base class asking for the layout id, before
     * the layout id is returned.
     */
    override fun returnLayoutID(): Int {
        setTitleBar()
        return R.layout.v1activity_game_coupon
    }

    override fun initRecycler() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(LinearSpacesItemDecoration(40))
        adapter = V1GameCouponRecyclerAdapter(R.layout.v1game_coupon_recycler_item)
        recyclerView.adapter = adapter

        // The whole GameUserCouponResponse is passed as a Serializable under the key
        // coupon_detail; the cast fails if a row holds any other type.
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val data: GameUserCouponResponse = adapter.data[position] as GameUserCouponResponse
            val bundle = Bundle()
            bundle.putSerializable("coupon_detail", data)
            ViewUiManager.getInstance().goGameCouponDetailActivity(activity, bundle)
        })

        adapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->

            when (view.id) {
                R.id.djq_receive_tv -> {

                    // A guest is sent to login and no claim request is made, so the button must be
                    // tapped again after logging in.
                    if (!UserManager.getInstance().isUserLogined) {
                        LoginActivity.enter(activity, true)
                        return@OnItemChildClickListener
                    }
                    // The tapped position is saved in the inherited clickPosition before the
                    // request goes out, because the request itself carries only the game id and
                    // the coupon id.
                    clickPosition = position
                    val gameUserCouponResponse: GameUserCouponResponse =
                        adapter.getItem(position) as GameUserCouponResponse

                    val gameCouponRequest = GameCouponRequest()
                    gameCouponRequest.gameId = gameID
                    gameCouponRequest.couponId = gameUserCouponResponse.id
                    presenter.getUniqueGameCoupon(gameCouponRequest)
                }
            }
        })
    }
}
