package com.renveno.game.view.activity.user

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.comm.lib.app.BaseProvider
import com.comm.lib.view.base.BaseMVPActivity
import com.facebook.drawee.view.SimpleDraweeView
import com.renveno.game.R
import com.renveno.game.bean.emums.GameTurnWelfareType
import com.renveno.game.bean.other.ZhuanYouMultiDataEntity
import com.renveno.game.bean.request.TurnDetailRequest
import com.renveno.game.bean.request.TurnRecoveryRequest
import com.renveno.game.bean.response.GameTurnWelfareResponse
import com.renveno.game.bean.response.HomeTurnListResponse
import com.renveno.game.bean.response.TurnDetailResponse
import com.renveno.game.comm.DGlideManager
import com.renveno.game.comm.SProvider
import com.renveno.game.comm.ViewUiManager
import com.renveno.game.contract.ZhuanYouLingQuDetailsContract
import com.renveno.game.presenter.ZhuanYouLingQuDetailsPresenter
import com.renveno.game.utils.StatusBarUtil
import com.renveno.game.view.adapter.ZhuanYouLingQuDetailsActivityAdapter
import com.renveno.game.view.widget.dialog.CommonDialog
import com.renveno.game.view.widget.dialog.CommonDialog3

import com.hss01248.pagestate.PageStateConfig
import com.hss01248.pagestate.PageStateManager

import java.util.ArrayList

open class ZhuanYouLingQuDetailsActivity:BaseMVPActivity<ZhuanYouLingQuDetailsPresenter>(),ZhuanYouLingQuDetailsContract.View {
    /**
     * The same request object serves the first load, every retry and the reload after an exchange;
     * its welfareId is set only when the intent carried a list item.
     */
    var request = TurnDetailRequest()
    var zhuanYouLingQuDetailsActivityAdapter: ZhuanYouLingQuDetailsActivityAdapter? = null

    var dataBean:HomeTurnListResponse.DataBean? =null

    var acount =0
    override fun returnLayoutID(): Int {
        return R.layout.activity_zhuanyoulingqudetails
    }

    override fun createPresenter() = ZhuanYouLingQuDetailsPresenter()

    override fun TODO_MVP(savedInstanceState: Bundle?) {

        StatusBarUtil.statusBarBlackTextColor(activity)
        acount = intent.getIntExtra("acount", 0);
        // The safe cast gives null when the extra is missing or of another type. The header is
        // then left unfilled, but the detail request is still sent without a welfareId.
        dataBean = intent.extras?.getSerializable("data") as? HomeTurnListResponse.DataBean

        if (dataBean != null) {

            // Names longer than 12 characters are cut to their first 9 plus "...", so a
            // 15-character name becomes 12 characters.
            val name = if(dataBean!!.name.length>12) dataBean!!.name.substring(0, 9)+"..." else dataBean!!.name
            setActionBarTitleDefault(name)
            request.welfareId = dataBean!!.welfareId

            initDataView()
        }

        // The page-state manager wraps the scroll view and must exist before the first
        // getTurnDetail call, because getTurnDetailStart calls showLoading on it. Retry resends
        // the unchanged request.
        pageStateManager = PageStateManager.initWhenUse(findViewById<NestedScrollView>(R.id.nestScroll),object: PageStateConfig() {
            override fun isFirstStateLoading(): Boolean {
                return false
            }

            override fun emptyMsg(): String {
                return "自定义的空msg\n你可以点击重试一下"
            }

            override fun onEmtptyViewClicked(v: View?) {
                super.onEmtptyViewClicked(v)
            }

            override fun onRetry(v: View?) {
                presenter.getTurnDetail(request)
            }
        })
        presenter.getTurnDetail(request)
    }

    var integral2 = false

    private fun initDataView() {



        DGlideManager.LoadingGif(findViewById<SimpleDraweeView>(R.id.itemGmIconImg), dataBean!!.icon)
        findViewById<TextView>(R.id.itemGmTitleTv).text = dataBean!!.name

        var sbType = StringBuffer()
        // Only the first two categories are joined, each followed by "|". For example,
        // ["A","B","C"] gives "A|B|", and a null or empty list leaves the text empty.
        if (dataBean!!.categoryList != null && dataBean!!.categoryList.size>0) {
            var typeSize:Int
            if (dataBean!!.categoryList.size > 2) {
                typeSize = 2
            } else {
                typeSize = dataBean!!.categoryList.size
            }
            if (typeSize > 0) {
                for (i in 0 until typeSize) {
                    sbType.append(dataBean!!.categoryList[i]).append("|")
                }
            }
        }
        findViewById<TextView>(R.id.itemGmTypeTv).text = sbType.toString()

        findViewById<TextView>(R.id.itemGmScoreTv).text = dataBean!!.scores.toString() + "分"
        findViewById<TextView>(R.id.players).text = dataBean!!.players.toString() + "人在玩"
        val itemGmRatioTv = findViewById<TextView>(R.id.itemGmRatioTv)
        val itemGmVipTv = findViewById<TextView>(R.id.itemGmVipTv)
        val itemGmBuyTv = findViewById<TextView>(R.id.itemGmBuyTv)
        // Up to three tags fill the three label views in order. With two tags, the third view is
        // hidden, and a null list hides all three.
        if (dataBean!!.gameTags != null) {
            if (dataBean!!.gameTags.size >= 1) {
                itemGmRatioTv.visibility = View.VISIBLE
                itemGmRatioTv.text = dataBean!!.gameTags.get(0)
            } else {
                itemGmRatioTv.visibility = View.GONE
            }
            if (dataBean!!.gameTags.size >= 2) {
                itemGmVipTv.visibility = View.VISIBLE
                itemGmVipTv.text = dataBean!!.gameTags.get(1)
            } else {
                itemGmVipTv.visibility = View.GONE
            }
            if (dataBean!!.gameTags.size >= 3) {
                itemGmBuyTv.visibility = View.VISIBLE
                itemGmBuyTv.text = dataBean!!.gameTags.get(2)
            } else {
                itemGmBuyTv.visibility = View.GONE
            }
        } else {
            itemGmRatioTv.visibility = View.GONE
            itemGmVipTv.visibility = View.GONE
            itemGmBuyTv.visibility = View.GONE
        }

        findViewById<LinearLayoutCompat>(R.id.gameId).setOnClickListener(View.OnClickListener {
            //游戏详情
            val bundle = Bundle()
            bundle.putString("game_id", dataBean!!.id)
            ViewUiManager.getInstance().goGameDetailInfoActivity(activity, bundle)
        })
    }

    override fun getTurnDetailStart() {
        pageStateManager.showLoading()
    }

    override fun getTurnDetailError(msg: String?) {
        pageStateManager.showError(msg)
    }

    /**
     * A null response leaves the page in whatever state it was in. Each successful call builds a
     * new adapter, so the reload after an exchange replaces the whole list.
     */
    override fun getTurnDetailSuccess(dataBean: TurnDetailResponse?) {
        if (dataBean != null) {
            findViewById<TextView>(R.id.tip).text = dataBean.tip
            pageStateManager.showContent()
            var list = ArrayList<ZhuanYouMultiDataEntity<Any>>()

            for (x in 0..dataBean.welfareList.size-1){
                // Every element is cast to GameTurnWelfareResponse, so an element of another type
                // throws ClassCastException. The welfare type picks the adapter item type: ALL
                // gives 0, AT_ONCE_GIVE gives 1 and CYCLE_RETURN gives 2. Other types are left out
                // of the list.
                if ((dataBean.welfareList[x] as GameTurnWelfareResponse).welfareType == GameTurnWelfareType.AT_ONCE_GIVE) {
                    list.add(ZhuanYouMultiDataEntity(dataBean.welfareList[x] as GameTurnWelfareResponse,1))
                }else if ((dataBean.welfareList[x] as GameTurnWelfareResponse).welfareType == GameTurnWelfareType.ALL) {
                    list.add(ZhuanYouMultiDataEntity(dataBean.welfareList[x] as GameTurnWelfareResponse,0))
                }else if ((dataBean.welfareList[x] as GameTurnWelfareResponse).welfareType == GameTurnWelfareType.CYCLE_RETURN) {
                    list.add(ZhuanYouMultiDataEntity(dataBean.welfareList[x] as GameTurnWelfareResponse, 2))
                }
            }

            zhuanYouLingQuDetailsActivityAdapter =  ZhuanYouLingQuDetailsActivityAdapter(list)
            findViewById<RecyclerView>(R.id.recyclerList).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.recyclerList).adapter = zhuanYouLingQuDetailsActivityAdapter
            // Both buttons open the same confirm dialog and send the same request. They differ
            // only in the value they give integral2, which decides the success message.
            zhuanYouLingQuDetailsActivityAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                when(view.id){
                    R.id.integral->{
                        // Clearing the flag here makes the success dialog show the server's
                        // message.
                        integral2 = false
                        // The position indexes the adapter's own list, so data is the
                        // GameTurnWelfareResponse stored for this row above.
                        val response = zhuanYouLingQuDetailsActivityAdapter!!.data[position]!!.data as GameTurnWelfareResponse
                        SProvider.provideSDialog().openCommonDialog3(activity,"兑换", "确认消耗${response.integral}转游点兑换该游戏权益？",
                            "（每款游戏仅限兑换一档转游权益）","再想想","确定",object : CommonDialog3.OnCommonDialogClickListener{
                                override fun onBtnClick(dialog: Dialog) {
                                    dialog.dismiss()
                                    // The dialog is dismissed before the request so it does not
                                    // stay over the progress dialog that getTurnRecoveryStart
                                    // opens.
                                    presenter.getTurnRecovery(TurnRecoveryRequest(response.id))
                                }

                                override fun onClose(dialog: Dialog) {

                                }
                            })
                    }
                    R.id.integral2->{
                        // This flag makes getTurnRecoverySuccess show the fixed voucher message
                        // instead of the server message. It is set on this tap and cleared by a tap
                        // on integral and in getTurnRecoverySuccess.
                        integral2 = true
                        // The tier is read at tap time, so the confirmed request carries the id of
                        // the row that was tapped.
                        val response = zhuanYouLingQuDetailsActivityAdapter!!.data[position]!!.data as GameTurnWelfareResponse
                        SProvider.provideSDialog().openCommonDialog3(activity,"兑换", "确认消耗${response.integral}转游点兑换该游戏权益？",
                            "（每款游戏仅限兑换一档转游权益）","再想想","确定",object : CommonDialog3.OnCommonDialogClickListener{
                                override fun onBtnClick(dialog: Dialog) {
                                    dialog.dismiss()
                                    presenter.getTurnRecovery(TurnRecoveryRequest(response.id))
                                }

                                override fun onClose(dialog: Dialog) {

                                }
                            })
                    }
                }
            }
        }
    }

    override fun getTurnRecoveryStart() {
        showPbDialog(R.string.waitting)
    }

    /**
     * A failure keeps integral2 as it was. A later success without a new tap would still use the
     * value from the last tap.
     */
    override fun getTurnRecoveryError(msg: String?) {
        BaseProvider.provideToast().show(activity, msg)
        hidePbDialog()
    }

    /**
     * When integral2 is true, the fixed voucher text replaces the server message in the dialog.
     * Either way, the flag is cleared and the detail is fetched again so the tiers show their new
     * state.
     */
    override fun getTurnRecoverySuccess(msg: String?) {
        if (integral2){
            SProvider.provideSDialog().openCommonDialog(activity,0,"兑换成功",  "代金券已发放，请进入\"我的代金券\"查看详情","", "确定", object : CommonDialog.OnCommonDialogClickListener {
                override fun onBtnClick(dialog: Dialog) {

                }

                override fun onClose(dialog: Dialog) {

                }
            })
        }else{
            SProvider.provideSDialog().openCommonDialog(activity,0,"兑换成功", msg,"", "确定", object : CommonDialog.OnCommonDialogClickListener {
                override fun onBtnClick(dialog: Dialog) {

                }

                override fun onClose(dialog: Dialog) {

                }
            })
        }
        integral2 = false
        // This reload calls getTurnDetailStart again, which shows the page loading state behind
        // the result dialog until the new list arrives.
        presenter.getTurnDetail(request)
        // The progress dialog is hidden last, after the result dialog has opened and the reload
        // has started.
        hidePbDialog()
    }


}
