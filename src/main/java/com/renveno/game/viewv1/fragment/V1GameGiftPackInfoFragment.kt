/*
 * Shows a game's gift packs in a vertical list and handles opening a pack's details or claiming
 * it. initRecyclerView wires the V1 adapter over the inherited packData and installs two
 * listeners. A row tap opens the detail screen with a request code, and a tap on the claim view
 * asks the inherited presenter for the pack. Both paths store the tapped row in clickPosition.
 * showReceiveWindow takes a claimed pack and shows its code in a centred popup with a copy button.
 */
package com.renveno.game.viewv1.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.comm.lib.app.BaseProvider
import com.renveno.game.R
import com.renveno.game.bean.request.GameGiftPackRequest
import com.renveno.game.bean.response.GameGiftPackResponse
import com.renveno.game.comm.UserManager
import com.renveno.game.comm.ViewUiManager
import com.renveno.game.decoration.LinearSpacesItemDecoration
import com.renveno.game.utils.DensityUtil
import com.renveno.game.utils.TextUtils
import com.renveno.game.view.activity.user.LoginActivity
import com.renveno.game.view.fragment.GameGiftPackInfoFragment
import com.renveno.game.viewv1.adapter.V1GameGiftPackAdapter

import com.example.zhouwei.library.CustomPopWindow

/**
 * 游戏礼包的Fragment
 */
class V1GameGiftPackInfoFragment : GameGiftPackInfoFragment() {
    override fun returnLayoutID(): Int {
        return R.layout.v1fragment_game_gift_pack
    }

    override fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addItemDecoration(LinearSpacesItemDecoration(40))
        adapter = V1GameGiftPackAdapter(
            activity, R.layout.v1item_fragment_gift_pack_adapter,
            packData
        )
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view, position ->
            clickPosition = position
            // The lambda's own adapter parameter shadows the field, so the row is read from the
            // adapter that reported the click. The cast throws if that row is not a
            // GameGiftPackResponse.
            val itemData = adapter.data[position] as GameGiftPackResponse
            val bundle = Bundle()
            // The whole pack goes to the detail screen as a Serializable under the key
            // "gift_detail", sent along with START_DETAIL_CODE.
            bundle.putSerializable("gift_detail", itemData)
            ViewUiManager.getInstance()
                .goGameGiftPackDetailActivity(activity, bundle, GameGiftPackInfoFragment.START_DETAIL_CODE)
        }
        // Only taps on lb_receive_tv act; any other child click reported by the adapter is ignored
        // here.
        adapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position ->
            if (view.id == R.id.lb_receive_tv) {
                // A logged-out user is sent to login and no request is made, so the tap has to be
                // repeated after signing in.
                if (!UserManager.getInstance().isUserLogined()) {
                    LoginActivity.enter(activity, true)
                    return@setOnItemChildClickListener
                }
                val itemData = adapter.data[position] as GameGiftPackResponse
                // A pack already claimed (isGet) is ignored, so a second tap sends no request.
                if (itemData.isGet) {
                    return@setOnItemChildClickListener
                }
                // clickPosition is set only when a request is about to go out, so it names the row
                // whose claim was sent last.
                clickPosition = position
                val request = GameGiftPackRequest()
                request.gameId = itemData.gameId
                request.gitfPackId = itemData.id
                // Sends the claim through the inherited presenter, carrying the pack's game ID and
                // pack ID; this listener does not change the row itself.
                presenter.getGameGiftPack(request)
            }
        }
    }


    /**
     * 领取成功以后 显示领取成功的界面
     */
    override fun showReceiveWindow(itemData: GameGiftPackResponse) {
        // The view is inflated with no parent because the popup window supplies its own container.
        val view = LayoutInflater.from(activity).inflate(R.layout.v1gift_pack_pop_lay, null)
        val giftCode = view.findViewById<TextView>(R.id.gp_pop_code_tv)
        giftCode.setText(itemData.giftBagSn)
        // The copy button puts giftBagSn on the clipboard and then shows a confirmation toast.
        view.findViewById<TextView>(R.id.gp_pop_copy_tv).setOnClickListener { v ->
            TextUtils.CopyClip(activity, itemData.giftBagSn)
            BaseProvider.provideToast().show(activity, "复制成功，请在游戏使用吧")
        }
        // The popup is 80% of the screen width, truncated: a 1080-pixel screen gives 864. The -2
        // height below is WRAP_CONTENT.
        val width = (DensityUtil.getScreenWidth(activity) * 0.8).toInt()
        // The popup is focusable and dismisses on an outside tap. It dims the screen behind it to
        // half alpha and is centred against the inflated view's root.
        CustomPopWindow.PopupWindowBuilder(activity)
            .setView(view)
            .size(width,-2)
            .setFocusable(true)
            .setOutsideTouchable(true)
            .setBgDarkAlpha(0.5f)
            .enableBackgroundDark(true)
            .enableOutsideTouchableDissmiss(true)
            .create()
            .showAtLocation(view.rootView, Gravity.CENTER, 0, 0)
    }


}
