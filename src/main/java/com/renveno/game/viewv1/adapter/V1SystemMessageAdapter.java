/*
 * System message adapter that passes its layout to SystemMessageAdapter and adds nothing else.
 */
package com.renveno.game.viewv1.adapter;

import com.renveno.game.view.adapter.SystemMessageAdapter;

/**
 * Des:系统消息adapter
 */
public final class V1SystemMessageAdapter extends SystemMessageAdapter {


    public V1SystemMessageAdapter(int layout) {
        super(layout);
    }

}
