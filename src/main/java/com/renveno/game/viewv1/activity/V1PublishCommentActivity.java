/*
 * Keeps the parent's comment publishing behaviour and swaps only the layout for the v1 post
 * comment screen.
 */
package com.renveno.game.viewv1.activity;

import com.renveno.game.R;
import com.renveno.game.view.activity.game.PublishCommentActivity;

public final class V1PublishCommentActivity extends PublishCommentActivity{
    @Override
    public int returnLayoutID(){
        return R.layout.v1activity_post_comment;
    }
}
