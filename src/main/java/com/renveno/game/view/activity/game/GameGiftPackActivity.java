/*
 * Shows one game's gift packs split into four tabs: normal, limited-time, one-day and long-term.
 * The game id from the intent extras drives a presenter request on create, on retry from the
 * page-state view and on every restart. The success callback sorts the result by category into
 * four lists, hides tabs with no items and picks which tab to open. Opening a tab, by tap or
 * performClick, updates the selected flags and label colours, hides earlier fragments and adds a
 * new fragment built from that tab's list. The static Type remembers the last tab across
 * instances.
 */
package com.renveno.game.view.activity.game;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.view.base.BaseMVPActivity;
import com.renveno.game.R;
import com.renveno.game.bean.emums.GifPackType;
import com.renveno.game.bean.request.GameGiftPackRequest;
import com.renveno.game.bean.response.GameGiftPackResponse;
import com.renveno.game.comm.LogManager;
import com.renveno.game.contract.GameGiftPackContract;
import com.renveno.game.presenter.GameGiftPackPresenter;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.fragment.GameGiftPackInfoFragment;

import com.hss01248.pagestate.PageStateConfig;
import com.hss01248.pagestate.PageStateManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameGiftPackActivity extends BaseMVPActivity<GameGiftPackPresenter> implements GameGiftPackContract.View {
    private static final int CHILD_TOTAL_COUNT = 4;

    @BindView(R.id.relat)
    public RelativeLayout relat;
    @BindView(R.id.gp_normal_lay)
    public LinearLayout normalLay;
    @BindView(R.id.gp_normal_tv)
    public TextView normalTv;
    @BindView(R.id.gp_xs_lay)
    public LinearLayout limitLay;
    @BindView(R.id.gp_xs_tv)
    public TextView limitTv;
    @BindView(R.id.gp_day_lay)
    public LinearLayout oneDayLay;
    @BindView(R.id.gp_day_tv)
    public TextView oneDayTv;
    @BindView(R.id.gp_long_lay)
    public LinearLayout longLay;
    @BindView(R.id.gp_long_tv)
    public TextView longTv;

    /**
     * The most recent fragment added for each tab, or null if that tab was never opened;
     * hideFragments hides whichever are set.
     */
    private GameGiftPackInfoFragment normalFragment, limitFragment, oneDayFragment, longFragment;

    /**
     * Filled by category on each successful load; createTargetFragment puts them into the fragment
     * arguments as Serializable, which these ArrayLists are.
     */
    private List<GameGiftPackResponse> normalList = new ArrayList<>();
    private List<GameGiftPackResponse> limitList = new ArrayList<>();
    private List<GameGiftPackResponse> oneDayList = new ArrayList<>();
    private List<GameGiftPackResponse> longList = new ArrayList<>();
    private String gameID;

    /**
     * -1 means no remembered tab; 0 to 3 match the setTableSelection indices. Being static, it
     * outlives the activity instance for as long as the process runs.
     */
    public static int Type = -1;

    @OnClick({R.id.gp_normal_lay, R.id.gp_xs_lay, R.id.gp_day_lay, R.id.gp_long_lay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gp_normal_lay:
                if (view.isSelected()) return;
                view.setSelected(true);
                limitLay.setSelected(false);
                oneDayLay.setSelected(false);
                longLay.setSelected(false);
                setTableSelection(0);
                Type = 0;
                break;
            case R.id.gp_xs_lay:
                if (view.isSelected()) return;
                view.setSelected(true);
                normalLay.setSelected(false);
                oneDayLay.setSelected(false);
                longLay.setSelected(false);
                setTableSelection(1);
                Type = 1;
                break;
            case R.id.gp_day_lay:
                if (view.isSelected()) return;
                view.setSelected(true);
                normalLay.setSelected(false);
                limitLay.setSelected(false);
                longLay.setSelected(false);
                setTableSelection(2);
                Type = 2;
                break;
            case R.id.gp_long_lay:
                if (view.isSelected()) return;
                view.setSelected(true);
                normalLay.setSelected(false);
                limitLay.setSelected(false);
                oneDayLay.setSelected(false);
                setTableSelection(3);
                Type = 3;
                break;
            default:
                break;
        }
    }

    @Override
    public int returnLayoutID() {
        setTitleBar();
        return R.layout.activity_game_gift_pack;
    }

    @Override
    public void TODO_MVP(Bundle savedInstanceState) {
        // Without extras no request is sent, and gameID stays null for retries and restarts.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            gameID = bundle.getString("game_id");
            GameGiftPackRequest request = new GameGiftPackRequest();
            request.setGameId(gameID);
            presenter.getGameGiftPackList(request);
        }
        // Wraps relat so that the loading, empty and content states can replace it.
        pageStateManager = PageStateManager.initWhenUse(relat, new PageStateConfig() {

            @Override
            public boolean isFirstStateLoading() {
                return false;
            }

            @Override
            public String emptyMsg() {
                return "自定义的空msg\n你可以点击重试一下";
            }

            @Override
            public void onEmtptyViewClicked(View view) {
                super.onEmtptyViewClicked(view);
            }

            @Override
            public void onRetry(View view) {
                GameGiftPackRequest request = new GameGiftPackRequest();
                request.setGameId(gameID);
                presenter.getGameGiftPackList(request);
            }
        });
    }

    @Override
    public GameGiftPackPresenter createPresenter() {
        return new GameGiftPackPresenter();
    }

    @Override
    public void getGameGiftPackStart() {
        showPbDialog(R.string.waitting);
    }

    @Override
    public void getGameGiftPackResult(boolean isSuccess, String msg) {
        hidePbDialog();
    }

    @Override
    public void getGameGiftPackListStart() {

    }

    @Override
    public void getGameGiftPackListSuccess(List<GameGiftPackResponse> response) {
        try {
            LogManager.d("获取礼包列表成功");
            hidePbDialog();
            // Earlier results are discarded first, so a null response leaves all four lists empty
            // and the tabs unchanged.
            normalList.clear();
            limitList.clear();
            oneDayList.clear();
            longList.clear();
            if (response != null) {
                resetData();
                for (GameGiftPackResponse re : response) {
                    GameGiftPackResponse gpr = re;
                    // Packs whose category matches none of the four types are dropped.
                    if (gpr.getCategory() == GifPackType.NORMAL) {
                        normalList.add(gpr);
                    } else if (gpr.getCategory() == GifPackType.LIMITTIME) {
                        limitList.add(gpr);
                    } else if (gpr.getCategory() == GifPackType.ONEDAY) {
                        oneDayList.add(gpr);
                    } else if (gpr.getCategory() == GifPackType.LONGTERM) {
                        longList.add(gpr);
                    }
                }
                // The page shows its empty state only when all four lists are empty.
                if (normalList.size() == 0 && limitList.size() == 0 && oneDayList.size() == 0 && longList.size() == 0) {
                    pageStateManager.showEmpty();
                } else {
                    pageStateManager.showContent();
                }
                if (normalList.size() == 0) {
                    normalLay.setVisibility(View.GONE);
                } else {
                    normalLay.setVisibility(View.VISIBLE);
                }
                if (limitList.size() == 0) {
                    limitLay.setVisibility(View.GONE);
                } else {
                    limitLay.setVisibility(View.VISIBLE);
                }
                if (oneDayList.size() == 0) {
                    oneDayLay.setVisibility(View.GONE);
                } else {
                    oneDayLay.setVisibility(View.VISIBLE);
                }
                if (longList.size() == 0) {
                    longLay.setVisibility(View.GONE);
                } else {
                    longLay.setVisibility(View.VISIBLE);
                }
                // A remembered tab that now has no items is forgotten, so the fallback below picks
                // one. Example: Type 1, limitList empty, normalList with 2 items gives Type -1,
                // and the normal tab opens.
                if ((Type == 0 && normalList.size() == 0) || (Type == 1 && limitList.size() == 0)
                        || (Type == 2 && oneDayList.size() == 0) || (Type == 3 && longList.size() == 0)) {
                    Type = -1;
                }
                if (Type == 0) {
                    // Called directly because performClick does nothing when the tab is already
                    // selected from a previous load; this call still adds a fragment with the
                    // fresh list. On a first selection onClick then runs it again and stores Type.
                    setTableSelection(0);
                    normalLay.performClick();
                } else if (Type == 1) {
                    setTableSelection(1);
                    limitLay.performClick();
                } else if (Type == 2) {
                    setTableSelection(2);
                    oneDayLay.performClick();
                } else if (Type == 3) {
                    setTableSelection(3);
                    longLay.performClick();
                } else {
                    // The first non-empty list in tab order wins: normal, limited-time, one-day,
                    // long-term.
                    if (normalList.size() != 0) {
                        setTableSelection(0);
                        normalLay.performClick();
                    } else if (limitList.size() != 0) {
                        setTableSelection(1);
                        limitLay.performClick();
                    } else if (oneDayList.size() != 0) {
                        setTableSelection(2);
                        oneDayLay.performClick();
                    } else if (longList.size() != 0) {
                        setTableSelection(3);
                        longLay.performClick();
                    }
                    normalLay.setSelected(true);
                }
            }
        } catch (Exception ignore) {

        }
    }

    @Override
    public void getGiftPackInfo(GameGiftPackResponse response) {
    }

    @Override
    public void onRestart() {
        // Reloads the list each time the activity comes back from the stopped state, using the
        // stored game id.
        super.onRestart();
        GameGiftPackRequest request = new GameGiftPackRequest();
        request.setGameId(gameID);
        presenter.getGameGiftPackList(request);
    }

    private void resetData() {
        normalList.clear();
        limitList.clear();
        oneDayList.clear();
        longList.clear();
    }

    private void cleanSelection() {
        // Resets all four labels to black, before addSelection turns the chosen one white.
        normalTv.setTextColor(getResources().getColor(R.color.text_black));
        limitTv.setTextColor(getResources().getColor(R.color.text_black));
        oneDayTv.setTextColor(getResources().getColor(R.color.text_black));
        longTv.setTextColor(getResources().getColor(R.color.text_black));
    }

    /**
     * Steps, in order: reset the label colours, hide every existing tab fragment, create a
     * fragment from the chosen tab's current list, add it to gp_fg_controller and commit. An index
     * outside 0 to 3 only resets the labels and hides the fragments.
     */
    private void setTableSelection(int index) {
        try {
            cleanSelection();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            hideFragments(transaction);
            switch (index) {
                case 0:
                    addSelection(normalTv);
                    normalFragment = createTargetFragment(0, normalList);
                    transaction.add(R.id.gp_fg_controller, normalFragment);
                    break;
                case 1:
                    addSelection(limitTv);
                    limitFragment = createTargetFragment(1, limitList);
                    transaction.add(R.id.gp_fg_controller, limitFragment);
                    break;
                case 2:
                    addSelection(oneDayTv);
                    oneDayFragment = createTargetFragment(2, oneDayList);
                    transaction.add(R.id.gp_fg_controller, oneDayFragment);
                    break;
                case 3:
                    addSelection(longTv);
                    longFragment = createTargetFragment(3, longList);
                    transaction.add(R.id.gp_fg_controller, longFragment);
                    break;
            }
            transaction.commit();
        } catch (Exception ignore) {

        }
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (normalFragment != null) {
            transaction.hide(normalFragment);
        }
        if (limitFragment != null) {
            transaction.hide(limitFragment);
        }
        if (oneDayFragment != null) {
            transaction.hide(oneDayFragment);
        }
        if (longFragment != null) {
            transaction.hide(longFragment);
        }
    }

    /**
     * The fragment receives its tab index under start_index and the list under start_data.
     */
    public GameGiftPackInfoFragment createTargetFragment(int index, List<GameGiftPackResponse> list) {
        GameGiftPackInfoFragment fragment = new GameGiftPackInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("start_index", index);
        bundle.putSerializable("start_data", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void addSelection(TextView textView) {
        textView.setTextColor(Color.WHITE);
    }

    @Override
    public void getGameGiftPackListError(String code) {
        hidePbDialog();
        BaseProvider.provideToast().show(this, code);
        if (normalList.size() == 0 && limitList.size() == 0 && oneDayList.size() == 0 && longList.size() == 0) {
            pageStateManager.showEmpty();
        } else {
            pageStateManager.showContent();
        }
    }

    public void setTitleBar() {
        StatusBarUtil.statusBarBlackTextColor(this);
        // The title's back action closes the screen.
        setActionBarTitleDefault("礼包", v -> finish());
        setActionBarTitleColor(R.color.text_black);
        setActionbarBackgroundColor(Color.WHITE);
    }

}
