/*
 * Shows a game's welfare list in a V1 layout once the turn-detail response arrives. It sets the
 * tip text, swaps the loading state for the content and wraps each welfare entry with a view-type
 * tag chosen by its welfare type. Those wrapped entries feed a multi-type adapter. Tapping either
 * integral button in a row opens a two-button confirmation dialog that shows the point cost.
 * Confirming sends a recovery request for that welfare's id through the inherited presenter, and
 * the adapter field is shared with the parent activity.
 */
package com.renveno.game.viewv1.activity

import android.app.Dialog
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renveno.game.R
import com.renveno.game.bean.emums.GameTurnWelfareType
import com.renveno.game.bean.other.ZhuanYouMultiDataEntity
import com.renveno.game.bean.request.TurnRecoveryRequest
import com.renveno.game.bean.response.GameTurnWelfareResponse
import com.renveno.game.bean.response.TurnDetailResponse
import com.renveno.game.comm.SProvider
import com.renveno.game.view.activity.user.ZhuanYouLingQuDetailsActivity
import com.renveno.game.view.widget.dialog.CommonDialog3
import com.renveno.game.viewv1.adapter.V1ZhuanYouLingQuDetailsActivityAdapter

class V1ZhuanYouLingQuDetailsActivity : ZhuanYouLingQuDetailsActivity() {
    /**
     * Gives the parent activity this layout in place of its own, so the layout must contain the
     * tip and recyclerList views that getTurnDetailSuccess looks up with !!.
     */
    override fun returnLayoutID(): Int {
        return R.layout.v1activity_zhuanyoulingqudetails
    }

    /**
     * A null response does nothing at all, so the loading state stays on screen.
     */
    public override fun getTurnDetailSuccess(response: TurnDetailResponse?) {
        if (response != null) {
            val tip = findViewById<TextView>(R.id.tip)!!
            tip.text = response.tip
            //将LoadingView先移除
            pageStateManager.showContent()

            // 给数据打上tag，多布局才知道如何匹配
            val multiItemEntities: MutableList<ZhuanYouMultiDataEntity<*>> =
                ArrayList()
            // The view-type tags are ALL to 0, AT_ONCE_GIVE to 1 and CYCLE_RETURN to 2. Any other
            // welfare type gets no row, so three entries with one unmatched type give two rows.
            for (i in 0 until response.welfareList.size) {
                if (response.welfareList[i].welfareType == GameTurnWelfareType.AT_ONCE_GIVE) {
                    val home = ZhuanYouMultiDataEntity<Any>(response.welfareList[i], 1)
                    multiItemEntities.add(home)
                } else if (response.welfareList[i].welfareType == GameTurnWelfareType.ALL) {
                    val home = ZhuanYouMultiDataEntity<Any>(response.welfareList[i], 0)
                    multiItemEntities.add(home)
                } else if (response.welfareList[i].welfareType == GameTurnWelfareType.CYCLE_RETURN) {
                    val home = ZhuanYouMultiDataEntity<Any>(response.welfareList[i], 2)
                    multiItemEntities.add(home)
                }
            }


            //创建适配器，并传入类型参数的item集合
            zhuanYouLingQuDetailsActivityAdapter = V1ZhuanYouLingQuDetailsActivityAdapter(multiItemEntities)

            //设置Adapter
            findViewById<RecyclerView>(R.id.recyclerList)!!.layoutManager = LinearLayoutManager(this)
            // Each successful response builds a new adapter and replaces the one from any earlier
            // response.
            findViewById<RecyclerView>(R.id.recyclerList)!!.adapter = zhuanYouLingQuDetailsActivityAdapter

            // 设置item点击事件
            zhuanYouLingQuDetailsActivityAdapter!!.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.integral ->{
                        // The position indexes the adapter's data, which is multiItemEntities, and
                        // the cast throws if the wrapped data is not a GameTurnWelfareResponse.
                        val data: GameTurnWelfareResponse =
                            zhuanYouLingQuDetailsActivityAdapter!!.data[position]?.data as GameTurnWelfareResponse
                        SProvider.provideSDialog().openCommonDialog3(activity,
                            "兑换",
                            "确认消耗" + data.integral + "转游点兑换该游戏权益？",
                            "（每款游戏仅限兑换一档转游权益）",
                            "再想想",
                            "确定",object : CommonDialog3.OnCommonDialogClickListener {

                                override fun onBtnClick(dialog: Dialog) {
                                    dialog.dismiss()
                                    // The dialog is dismissed first, then the presenter is asked
                                    // to redeem the welfare by the id captured when the row was
                                    // tapped.
                                    presenter!!.getTurnRecovery(TurnRecoveryRequest(data.id))
                                }

                                // Closing the dialog sends no request.
                                override fun onClose(dialog: Dialog) {

                                }
                            })
                    }

                    R.id.integral2 -> {
                        // The flag is set before the dialog opens, so it stays true even when the
                        // user backs out with the cancel button.
                        integral2 = true
                        val data: GameTurnWelfareResponse =
                            zhuanYouLingQuDetailsActivityAdapter!!.data[position]?.data as GameTurnWelfareResponse
                        SProvider.provideSDialog().openCommonDialog3(activity,
                            "兑换",
                            "确认消耗" + data.integral + "转游点兑换该游戏权益？",
                            "（每款游戏仅限兑换一档转游权益）",
                            "再想想",
                            "确定",object : CommonDialog3.OnCommonDialogClickListener {
                                override fun onBtnClick(dialog: Dialog) {
                                    dialog.dismiss()
                                    presenter!!.getTurnRecovery(TurnRecoveryRequest(data.id))
                                }
                                override fun onClose(dialog: Dialog) {

                                }
                            })
                    }
                }
            }
        }
    }
}
