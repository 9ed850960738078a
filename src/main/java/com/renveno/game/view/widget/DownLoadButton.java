/*
 * Draws a download button whose visible label and progress bar come from its own paint rather than
 * from the button's text. Callers switch among four states with setState and supply progress with
 * setDownLoadProgress. Both only store values and request a redraw. onDraw then picks the colors,
 * background, bar width and label from the stored state. Clicks are passed on with the current
 * state, and a state listener is told the state on every draw.
 */
package com.renveno.game.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.renveno.game.R;
import com.renveno.game.utils.DoubleClickUtil;

public class DownLoadButton extends AppCompatButton {

    public static final int STATE_NORMAL = 0;//默认状态
    public static final int STATE_DOWNLOADING = 1;//下载中

    public static final int STATE_COMPLETE = 2;//完成
    public static final int STATE_PAUSE = 3;//暂停

    /**
     * One of the STATE_ constants. Any other value matches no branch in onDraw, so only the label
     * is drawn, using the last paint color.
     */
    private int curState = 0;

    private Paint paint;// 画笔
    private int downloadTextColor;
    private Drawable downLoadBackground;
    private Drawable downLoadForeground;
    private int normalTextColor;
    private Drawable normalBackground;
    /**
     * Percent of the width filled by the foreground bar. It is not clamped, so values above 100
     * draw past the right edge.
     */
    private int curPrecent =0;
    /**
     * Label drawn by onDraw and measured by onMeasure. It must not be null, since both call
     * length() on it.
     */
    private String curTextContent;

    private OnDownLoadButtonClickListener onDownLoadButtonClickListener;

    public interface OnDownLoadButtonClickListener {
        void onClick(View v, int curState);
    }

    public DownLoadButton(Context context) {
        this(context, null);
    }


    public interface OnDownloadButtonStateChangeListener {
        void OnStateChangeListener(int state);
    }

    public DownLoadButton(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private OnDownloadButtonStateChangeListener onStateChangedListener;

    /**
     * Keeps a single listener and replaces any earlier one. A null argument is ignored, so this
     * method cannot clear the current listener.
     */
    public void addStateChangeListener(OnDownloadButtonStateChangeListener listener) {
        if (listener != null) {
            this.onStateChangedListener = listener;
        }
    }


    public DownLoadButton(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int normalColor = getCurrentTextColor();
        int downLoadColor = getCurrentTextColor();

        // Attributes are read by index from the DownLoadButton styleable. A missing color falls
        // back to the button's current text color.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DownLoadButton, defStyleAttr, 0);
        try {
            this.normalBackground = array.getDrawable(3);
            this.downLoadBackground = array.getDrawable(0);
            this.downLoadForeground = array.getDrawable(1);
            this.normalTextColor = array.getColor(4, normalColor);
            this.downloadTextColor = array.getColor(2, downLoadColor);
        } finally {
            array.recycle();
        }

        // The inherited text is made transparent so super.onDraw paints no visible label. The
        // paint below draws curTextContent instead, and its size is taken from the inherited text
        // size only once, here.
        setTextColor(getResources().getColor(android.R.color.transparent));
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setTextSize(this.getTextSize());
        this.paint.setColor(this.normalTextColor);
        this.curState = STATE_NORMAL;
        this.curTextContent = this.getText().toString();
        setGravity(Gravity.CENTER);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that DoubleClickUtil reports as a double click is dropped before the
                // listener sees it.
                if(DoubleClickUtil.isDoubleClick()){
                    return;
                }
                if (onDownLoadButtonClickListener != null) {
                    onDownLoadButtonClickListener.onClick(v, curState);
                }
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (this.curState) {
            case STATE_DOWNLOADING://下载中
                // Like the other branches, this calls the listener on every redraw, not only when
                // the state changes, so it can run many times per progress step.
                if(onStateChangedListener!=null){
                    onStateChangedListener.OnStateChangeListener(STATE_DOWNLOADING);
                }
                // The label passed to setState is replaced here by the percent, so 45 gives "45%".
                this.curTextContent = this.curPrecent + "%";//改变字体内容
                this.paint.setColor(this.downloadTextColor);//改变字体颜色
                //制作进度条
                int width = (int)(getMeasuredWidth()*(this.curPrecent/100.0));
                Rect rect = new Rect(0,0, width,this.getMeasuredHeight());
                downLoadForeground.setBounds(rect);
                //展示进度条
                downLoadForeground.draw(canvas);
                setBackgroundDrawable(downLoadBackground); //切换view的背景，若无进度条需要把bg设置透明
                break;
            case STATE_COMPLETE:
                if(onStateChangedListener!=null){
                    onStateChangedListener.OnStateChangeListener(STATE_COMPLETE);
                }
                //完成时恢复初始状态
                this.paint.setColor(this.normalTextColor);//切换回初始字体
                setBackgroundDrawable(normalBackground);//切换回初始背景
                break;
            case STATE_PAUSE:
                if(onStateChangedListener!=null){
                    onStateChangedListener.OnStateChangeListener(STATE_PAUSE);
                }
                // Pause keeps the text passed to setState but still draws the bar at the last
                // percent.
                this.paint.setColor(this.downloadTextColor);
                int widthPause = (int)(getMeasuredWidth()*(this.curPrecent/100.0));
                Rect rectPause = new Rect(0,0, widthPause,this.getMeasuredHeight());
                downLoadForeground.setBounds(rectPause);
                //展示进度条
                downLoadForeground.draw(canvas);
                //切换view的背景，若无进度条需要把bg设置透明
                setBackgroundDrawable(downLoadBackground);
                break;
            case STATE_NORMAL:
                if(onStateChangedListener!=null){
                    onStateChangedListener.OnStateChangeListener(STATE_NORMAL);
                }
                // Resetting the percent makes a later switch to downloading start its bar at zero
                // unless progress is set first.
                this.curPrecent = 0;
                this.paint.setColor(this.normalTextColor);//切换回初始字体
                setBackgroundDrawable(this.normalBackground);//切换回初始背景
                break;
        }
        // 计算文字高度
        Rect tempRect = new Rect();
        this.paint.getTextBounds(this.curTextContent, 0, this.curTextContent.length(), tempRect);
        //把文字内容画到画布上
        canvas.drawText(this.curTextContent, (getMeasuredWidth() - tempRect.width()) / 2, (getMeasuredHeight() + tempRect.height()) / 2, this.paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        int realWidth = widthSize;
        int realHeight = heightSize;

        // 计算文字高度
        Rect tempRect = new Rect();
        this.paint.getTextBounds(this.curTextContent, 0, this.curTextContent.length(), tempRect);

        // Any non-exact mode, AT_MOST or UNSPECIFIED, sizes the view to the text bounds and
        // ignores the parent's limit.
        if (widthMode != MeasureSpec.EXACTLY) {
            realWidth = tempRect.width();
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            realHeight = tempRect.height();
        }

        // Padding is added only when the size is not exact, so an exact 200 px width stays 200.
        if (widthMode != MeasureSpec.EXACTLY) {
            realWidth += getPaddingLeft() + getPaddingRight();
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            realHeight += getPaddingTop() + getPaddingBottom();
        }

        // 最终设置控件的宽高
        setMeasuredDimension(realWidth, realHeight);
    }

    /**
     * postInvalidate allows progress to be pushed from a worker thread. The value shows on the
     * next draw.
     */
    public void setDownLoadProgress(int precent) {
        this.curPrecent = precent;
        postInvalidate();
    }

    public void setOnDownLoadButtonClickListener(OnDownLoadButtonClickListener onDownLoadButtonClickListener) {
        this.onDownLoadButtonClickListener = onDownLoadButtonClickListener;
    }

    /**
     * Sets the state and the label together, but the view is not remeasured, so a longer label
     * keeps the old measured size.
     */
    public void setState(int state,String text){
        this.curState = state;
        this.curTextContent = text;
        postInvalidate();
    }
}
