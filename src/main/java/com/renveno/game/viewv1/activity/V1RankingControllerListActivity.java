/*
 * Gives the ranking screen a v1 layout and handles taps on three headers, hot, week and ply, as a
 * single-choice tab bar. A tap selects its own header, deselects the other two and passes its
 * index 0, 1 or 2 to setTableSelection.
 */
package com.renveno.game.viewv1.activity;

import android.view.View;

import com.renveno.game.R;
import com.renveno.game.view.activity.game.RankingControllerListActivity;

public final class V1RankingControllerListActivity extends RankingControllerListActivity {

    @Override
    public int returnLayoutID() {
        return R.layout.v1fragment_ranking;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ranking_hot_lay:
                // Tapping the header that is already selected returns early, so setTableSelection
                // does not run again for the current table. Views with any other id fall through
                // the switch and nothing happens.
                if (v.isSelected()) return;

                hotLay.setSelected(true);
                weekLay.setSelected(false);
                plyLay.setSelected(false);
                setTableSelection(0);
                break;

            case R.id.ranking_week_lay:
                if (v.isSelected()) return;
                hotLay.setSelected(false);
                weekLay.setSelected(true);
                plyLay.setSelected(false);
                setTableSelection(1);
                break;

            case R.id.ranking_ply_lay:
                if (v.isSelected()) return;
                hotLay.setSelected(false);
                weekLay.setSelected(false);
                plyLay.setSelected(true);
                setTableSelection(2);
                break;
        }
    }
}
