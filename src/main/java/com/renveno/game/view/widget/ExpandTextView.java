package com.renveno.game.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text that folds to a few lines (3 by default) with a "展开" link under it; the link unfolds the
 * whole text and turns into "收起", which folds it again. Text that fits the folded lines shows no
 * link.
 */
public class ExpandTextView extends LinearLayout {
    public static final int DEFAULT_COLLAPSED_LINES = 3;

    private final TextView contentView;
    private final TextView toggleView;
    private int collapsedLines = DEFAULT_COLLAPSED_LINES;
    private boolean expanded;
    private CharSequence text = "";
    private OnExpandStateChangeListener onExpandStateChangeListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        contentView.setTextColor(Color.parseColor("#666666"));
        contentView.setLineSpacing(0, 1.2f);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setMaxLines(collapsedLines);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        toggleView = new TextView(context);
        toggleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        toggleView.setTextColor(Color.parseColor("#FF8A00"));
        toggleView.setGravity(Gravity.END);
        toggleView.setText("展开");
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(v -> setExpanded(!expanded));
        addView(toggleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows new text folded; null shows nothing. */
    public void setText(CharSequence text) {
        this.text = text == null ? "" : text;
        expanded = false;
        contentView.setMaxLines(collapsedLines);
        contentView.setText(this.text);
        toggleView.setText("展开");
        toggleView.setVisibility(GONE);
        requestLayout();
    }

    public void setText(String text) {
        setText((CharSequence) text);
    }

    public CharSequence getText() {
        return text;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        if (this.expanded == expanded) return;
        this.expanded = expanded;
        contentView.setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
        toggleView.setText(expanded ? "收起" : "展开");
        requestLayout();
        if (onExpandStateChangeListener != null) {
            onExpandStateChangeListener.onExpandStateChanged(expanded);
        }
    }

    public void setCollapsedLines(int lines) {
        this.collapsedLines = Math.max(1, lines);
        if (!expanded) {
            contentView.setMaxLines(collapsedLines);
        }
        requestLayout();
    }

    public TextView getContentView() {
        return contentView;
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.onExpandStateChangeListener = listener;
    }

    /** Lines the whole text takes at the given content width. */
    private int fullLineCount(int width) {
        StaticLayout layout = new StaticLayout(text, contentView.getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                contentView.getLineSpacingMultiplier(), contentView.getLineSpacingExtra(), contentView.getIncludeFontPadding());
        return layout.getLineCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content width is known only after measuring; the link then shows when the full text
        // would run past the folded lines, and the view is measured again with it.
        int width = contentView.getMeasuredWidth() - contentView.getPaddingLeft() - contentView.getPaddingRight();
        boolean show = width > 0 && !TextUtils.isEmpty(text) && fullLineCount(width) > collapsedLines;
        int visibility = show ? VISIBLE : GONE;
        if (toggleView.getVisibility() != visibility) {
            toggleView.setVisibility(visibility);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(boolean expanded);
    }
}
