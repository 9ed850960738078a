/*
 * Shows the v1 recommend list: each home info response replaces the RecyclerView adapter with a
 * new one and fills it with typed entries. Banners are added as type 0 and menus as type 1, and
 * the recommended plays then go through handleGameData. Tapping an entry of type 2 or 3 opens the
 * game detail for the GameThemePlayResponse it carries.
 */
package com.renveno.game.viewv1.fragment

import com.renveno.game.R
import com.renveno.game.bean.other.MultiDataEntry
import com.renveno.game.bean.response.GameHomeInfoResponse
import com.renveno.game.bean.response.GameThemePlayResponse
import com.renveno.game.comm.LogManager
import com.renveno.game.view.fragment.RecommendFragment
import com.renveno.game.viewv1.adapter.V1RecommendRecyclerAdapter

class V1RecommendFragment : RecommendFragment() {
    override fun returnLayoutID(): Int {
        return R.layout.v1fragment_recommend
    }

    override fun getHomeAllInfo(response: GameHomeInfoResponse) {
        pageStateManager.showContent()
        myfansRefresh.finishRefresh()
        // A fresh list and adapter per response discard the rows from any earlier response.
        val multiDataList = ArrayList<MultiDataEntry<*>>()
        adapter=V1RecommendRecyclerAdapter(context, multiDataList)
        recyclerView.adapter = adapter
        adapter!!.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as MultiDataEntry<*>?
            val dataType: Int = item!!.type
            LogManager.d("dataType:$dataType")
            // Only types 2 and 3 carry a GameThemePlayResponse, so taps on banner and menu rows
            // are ignored.
            if (dataType == 2 || dataType == 3) {
                val data = item.data as GameThemePlayResponse
                openGameDetailInfoActivityWithGameID(data)
            }
        }
        // A missing section is skipped, so the banners row comes first only when the response has
        // banners.
        if (response.banners != null) {
            val multiDataEntry =
                MultiDataEntry<Any>(0)
            multiDataEntry.data = response.banners
            adapter!!.addData(multiDataEntry)
        }
        if (response.menus != null) {
            val multiDataEntry =
                MultiDataEntry<Any>(1)
            multiDataEntry.data = response.menus
            adapter!!.addData(multiDataEntry)
        }
        if (response.homeRecommendPlays != null) {
            handleGameData(response.homeRecommendPlays)
            NODATA()
        }
    }
}
