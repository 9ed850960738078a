package com.renveno.game.view.activity.user;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.comm.lib.view.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.renveno.game.R;
import com.renveno.game.bean.response.UnReadsMessageBean;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.utils.StatusBarUtil;
import com.renveno.game.view.adapter.UserGamePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 * <p>
 * One MessageCenterFragment page per message type. The page's "index" argument is the message
 * type: 0 system messages, 1 and 2 the user's own messages (they open the comment they refer to).
 * The unread counts come in the extra "data" (an UnReadsMessageBean, which may be null) and are
 * shown on the tab titles until that tab has been opened.
 */
public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.my_gm_tab)
    public TabLayout myGmTab;
    @BindView(R.id.my_gm_viewpager)
    public ViewPager myGmViewpager;

    /**
     * Tab i shows the messages of type i, so the order must match the "index" given to each page.
     */
    public String[] titles = {"系统消息", "评论回复", "点赞消息"};
    /**
     * Unread count per tab, from UnReadsMessageBean.getSystemUnread/getReplyUnread/getLikeUnread. A tab's count is cleared once the
     * tab is selected.
     */
    public int[] unReads = new int[3];

    @Override
    public int returnLayoutID() {
        return R.layout.activity_messagecenter;
    }

    @Override
    public void TODO(Bundle savedInstanceState) {
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("消息中心");

        // The extras may be missing, and the bean stored under "data" may be null: no counts then.
        Bundle extras = getIntent().getExtras();
        UnReadsMessageBean unReadsMessageBean = extras == null ? null : (UnReadsMessageBean) extras.getSerializable("data");
        if (unReadsMessageBean != null) {
            unReads[0] = unReadsMessageBean.getSystemUnread();
            unReads[1] = unReadsMessageBean.getReplyUnread();
            unReads[2] = unReadsMessageBean.getLikeUnread();
        }

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // MessageCenterFragment reads its message type from the "index" argument.
            Fragment fragment = ViewUiManager.getInstance().getMessageCenterFragment();
            Bundle args = new Bundle();
            args.putInt("index", i);
            fragment.setArguments(args);
            fragments.add(fragment);
        }

        UserGamePagerAdapter adapter = new UserGamePagerAdapter(getSupportFragmentManager(), titles, fragments);
        // Every page stays alive, so switching tabs does not reload the lists.
        myGmViewpager.setOffscreenPageLimit(fragments.size());
        myGmViewpager.setAdapter(adapter);
        myGmViewpager.setCurrentItem(0);
        // setupWithViewPager rebuilds the tabs from the adapter, so the titles with their counts
        // are set after it.
        myGmTab.setupWithViewPager(myGmViewpager);

        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = myGmTab.getTabAt(i);
            if (tab == null) return;
            tab.setText(tabTitle(i));
        }
        // The first tab is selected before the listener exists, so its count is cleared here.
        TabLayout.Tab first = myGmTab.getTabAt(0);
        if (first != null) {
            markTabRead(first);
        }
        myGmTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                markTabRead(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The title of tab i with its unread count, e.g. "系统消息(3)"; no count when there is none.
     */
    public String tabTitle(int i) {
        return unReads[i] > 0 ? titles[i] + "(" + unReads[i] + ")" : titles[i];
    }

    /**
     * A selected tab counts as read: its count is dropped from the title.
     */
    public void markTabRead(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (position >= 0 && position < unReads.length) {
            unReads[position] = 0;
            tab.setText(tabTitle(position));
        }
    }
}
