// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry here serves: only the members this app uses.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.ItemsParams;

import java.util.Arrays;
import java.util.List;

/** The dialog that CircleDialog.Builder.show() puts up, built in code from the builder's params. */
public class BaseCircleDialog extends DialogFragment {
    CircleDialog.Builder builder;
    private EditText input;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (builder == null) {
            // Recreated by the system without its builder: nothing to show.
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return;
        }
        setCancelable(builder.dialog.cancelable);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (builder == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        Context ctx = requireContext();
        Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createView(ctx));
        dialog.setCanceledOnTouchOutside(builder.dialog.canceledOnTouchOutside);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout((int) (ctx.getResources().getDisplayMetrics().widthPixels * builder.dialog.width),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.gravity = builder.dialog.gravity;
        attrs.y = px(ctx, builder.dialog.yOff);
        window.setAttributes(attrs);
        if (builder.dialog.animStyle != 0) {
            window.setWindowAnimations(builder.dialog.animStyle);
        }
        if (input != null && builder.input.showSoftKeyboard) {
            input.requestFocus();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        return dialog;
    }

    /** Pixels of a 1080-wide design to pixels of this screen. */
    static int px(Context ctx, int designPx) {
        return designPx * ctx.getResources().getDisplayMetrics().widthPixels / 1080;
    }

    private static TextView text(Context ctx, String s, int size, int color) {
        TextView tv = new TextView(ctx);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, px(ctx, size));
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private View createView(Context ctx) {
        CircleDialog.Builder b = builder;
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(px(ctx, b.dialog.radius));
        root.setBackground(bg);
        if (b.title != null && b.title.text != null) {
            TextView tv = text(ctx, b.title.text, b.title.textSize, b.title.textColor);
            tv.setPadding(px(ctx, 40), px(ctx, 40), px(ctx, 40), px(ctx, 20));
            root.addView(tv);
        }
        if (b.text != null && b.text.text != null) {
            TextView tv = text(ctx, b.text.text, b.text.textSize, b.text.textColor);
            int[] p = b.text.padding == null ? new int[4] : b.text.padding;
            tv.setPadding(px(ctx, p[0]), px(ctx, p[1]), px(ctx, p[2]), px(ctx, p[3]));
            root.addView(tv);
        }
        if (b.input != null) {
            input = new EditText(ctx);
            input.setHint(b.input.hintText);
            input.setText(b.input.text);
            input.setTextSize(TypedValue.COMPLEX_UNIT_PX, px(ctx, b.input.textSize));
            input.setTextColor(b.input.textColor);
            input.setGravity(b.input.gravity);
            if (b.input.inputBackgroundResourceId != 0) {
                input.setBackgroundResource(b.input.inputBackgroundResourceId);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, px(ctx, b.input.inputHeight));
            lp.setMargins(px(ctx, 40), px(ctx, 20), px(ctx, 40), px(ctx, 20));
            root.addView(input, lp);
        }
        if (b.items != null) {
            root.addView(createItems(ctx, b.items, b.dialog.maxHeight));
        }
        if (b.progress != null) {
            if (b.progress.text != null) {
                root.addView(text(ctx, b.progress.text, b.progress.textSize, b.progress.textColor));
            }
            ProgressBar bar = new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
            if (b.progress.progressDrawableId != 0) {
                bar.setProgressDrawable(ctx.getResources().getDrawable(b.progress.progressDrawableId, ctx.getTheme()));
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, px(ctx, 30));
            lp.setMargins(px(ctx, 40), px(ctx, 20), px(ctx, 40), px(ctx, 20));
            root.addView(bar, lp);
        }
        LinearLayout buttons = new LinearLayout(ctx);
        addButton(ctx, buttons, b.negative, false);
        addButton(ctx, buttons, b.positive, b.inputListener != null);
        if (buttons.getChildCount() > 0) {
            root.addView(line(ctx), new LinearLayout.LayoutParams(-1, 1));
            root.addView(buttons);
        }
        return root;
    }

    private static View line(Context ctx) {
        View v = new View(ctx);
        v.setBackgroundColor(0xFFDDDDDD);
        return v;
    }

    private void addButton(Context ctx, LinearLayout row, ButtonParams p, boolean forInput) {
        if (p == null || p.text == null) {
            return;
        }
        if (row.getChildCount() > 0) {
            row.addView(line(ctx), new LinearLayout.LayoutParams(1, -1));
        }
        TextView tv = text(ctx, p.text, p.textSize, p.textColor);
        tv.setOnClickListener(v -> {
            if (forInput) {
                builder.inputListener.onClick(input.getText().toString(), v);
                return;
            }
            dismissAllowingStateLoss();
            if (p.listener != null) {
                p.listener.onClick(v);
            }
        });
        row.addView(tv, new LinearLayout.LayoutParams(0, px(ctx, p.height), 1));
    }

    private View createItems(Context ctx, ItemsParams p, float maxHeight) {
        int max = (int) (ctx.getResources().getDisplayMetrics().heightPixels * maxHeight);
        FrameLayout box = new FrameLayout(ctx) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(widthSpec, max > 0 ? MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST) : heightSpec);
            }
        };
        if (p.adapter != null) {
            RecyclerView rv = new RecyclerView(ctx);
            rv.setLayoutManager(p.layoutManager != null ? p.layoutManager : new LinearLayoutManager(ctx));
            if (p.showDivider) {
                rv.addItemDecoration(new DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL));
            }
            rv.setAdapter(p.adapter);
            box.addView(rv);
            return box;
        }
        List<?> list = p.items instanceof List ? (List<?>) p.items
                : p.items instanceof Object[] ? Arrays.asList((Object[]) p.items) : null;
        if (list == null) {
            return box;
        }
        ListView lv = new ListView(ctx);
        lv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = text(ctx, String.valueOf(list.get(position)), p.textSize, p.textColor);
                tv.setLayoutParams(new ListView.LayoutParams(-1, px(ctx, p.itemHeight)));
                return tv;
            }
        });
        lv.setOnItemClickListener((parent, view, position, id) -> {
            dismissAllowingStateLoss();
            if (p.listener != null) {
                p.listener.onItemClick(parent, view, position, id);
            }
        });
        box.addView(lv);
        return box;
    }
}
