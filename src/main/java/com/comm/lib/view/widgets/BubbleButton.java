/*
 * A RelativeLayout that lays a small red count badge over the top-right corner of an icon. init
 * reads the icon drawable, the badge margins and the icon padding from the BubbleButton styled
 * attributes. It then adds a full-size ImageView and, after it, the badge TextView, so the badge
 * draws on top. The badge starts hidden; setBubbleCount shows it with a capped number, and
 * setBubbleCountVisibility only shows or hides it.
 */
package com.comm.lib.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.comm.lib.R;

/**
 * 红点
 */
public class BubbleButton extends RelativeLayout {

    private ImageView bubbleImage;
    private TextView bubbleCount;

    public BubbleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        LayoutParams lp;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BubbleButton);
        int drawableId = ta.getResourceId(R.styleable.BubbleButton_drawable, R.drawable.ic_message_white_24dp);
        //dp值用dimension
        float marginRight = ta.getDimension(R.styleable.BubbleButton_bubble_margin_right, 0);
        float marginTop = ta.getDimension(R.styleable.BubbleButton_bubble_margin_top, 0);
        // The fallback 5 is taken as raw pixels, not dp, because getDimension returns the default
        // unconverted.
        int imgPadding = (int) ta.getDimension(R.styleable.BubbleButton_img_padding, 5);
        bubbleImage = new ImageView(context);
        bubbleImage.setPadding(imgPadding, imgPadding, imgPadding, imgPadding);
        // -1 is MATCH_PARENT for both sizes, so the icon fills the whole layout.
        lp = new LayoutParams(-1, -1);
        bubbleImage.setLayoutParams(lp);
        bubbleImage.setImageResource(drawableId);
        addView(bubbleImage);


        bubbleCount = new TextView(context);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        // Margins are truncated to whole pixels and only push the badge down from the top and in
        // from the right edge.
        lp.setMargins(0, (int) marginTop, (int) marginRight, 0);
        bubbleCount.setLayoutParams(lp);
        bubbleCount.setGravity(Gravity.CENTER);
        bubbleCount.setTextColor(getResources().getColor(android.R.color.white));
        bubbleCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        bubbleCount.setBackgroundResource(R.drawable.circle_red_10dp);
        bubbleCount.setVisibility(GONE);
        // Added after the image so the badge is drawn above it.
        addView(bubbleCount);
    }


    public void setBubbleCount(int count) {
        // Zero or negative hides the badge but keeps the old text in it.
        if (count <= 0) {
            bubbleCount.setVisibility(GONE);
            return;
        }
        String bubbleNum;
        // Counts above 99 show just "99", e.g. 150 gives "99" with no plus sign.
        if (count > 99) {
            bubbleNum = "99";
        } else {
            bubbleNum = "" + count;
        }
        bubbleCount.setVisibility(VISIBLE);
        bubbleCount.setText(bubbleNum);
        // Height copies the width of the new text, measured here, keeping the badge square.
        bubbleCount.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int itemHeight = bubbleCount.getMeasuredWidth();
        bubbleCount.setHeight(itemHeight);
    }

    /**
     * Only changes visibility, so showing the badge after a zero count shows whatever text it last
     * had.
     */
    public void setBubbleCountVisibility(boolean isVisibility) {
        bubbleCount.setVisibility(isVisibility ? VISIBLE : GONE);
    }
}
