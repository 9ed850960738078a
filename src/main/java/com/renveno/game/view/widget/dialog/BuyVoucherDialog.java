/*
 * Shows a dialog that lists coupons in a two-row grid that scrolls sideways and, when there are
 * more than six coupons, a SeekBar that follows the list's scroll position. The constructor runs
 * initView at once, which inflates the layout, binds the view fields, fills the adapter and hooks
 * a scroll listener that maps the list's horizontal scroll offset onto the bar's progress. The bar
 * is only a display: nothing in this class reads its progress back to move the list.
 */
package com.renveno.game.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renveno.game.R;
import com.renveno.game.bean.response.GameCouponPackInfoResponse;
import com.renveno.game.view.adapter.BuyVoucherDialogAdapter;

import java.util.List;

public class BuyVoucherDialog extends Dialog {


    /**
     * View fields filled by ButterKnife.bind in initView; since the constructor calls initView,
     * they are set before the constructor returns.
     */
    @BindView(R.id.adImg)
    public ImageView adImg;
    @BindView(R.id.radio)
    public CheckBox radio;
    @BindView(R.id.itemList)
    public RecyclerView itemList;
    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.horizontal_slide)
    public SeekBar horizontalSlide;
    @BindView(R.id.title)
    public TextView title;
    public MyHomeAdDialogListener listener;
    public boolean isChecked = false;
    public BuyVoucherDialogAdapter buyVoucherDialogAdapter;
    public int pos;
    public List<GameCouponPackInfoResponse.Coupon> response;

    /**
     * webDetailUrl is shown as the title text. coupon must not be null, as initView calls size()
     * on it.
     */
    public BuyVoucherDialog(Context context, String webDetailUrl, List<GameCouponPackInfoResponse.Coupon> coupon, int pos, MyHomeAdDialogListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
        this.pos = pos;
        initView(coupon,webDetailUrl);

    }


    private void initView(List<GameCouponPackInfoResponse.Coupon> coupon, String webDetailUrl) {
        response = coupon;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_buyvoucher, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        this.title.setText(webDetailUrl);
        // Two spans with horizontal orientation give two rows, with items filling each column
        // before the next, so for example 7 coupons take 4 columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemList.setLayoutManager(gridLayoutManager);
         buyVoucherDialogAdapter = new BuyVoucherDialogAdapter(R.layout.item_dialog_buyvoucher);
        itemList.setAdapter(buyVoucherDialogAdapter);
        buyVoucherDialogAdapter.addData(coupon);

        if (coupon.size() > 6) {
            horizontalSlide.setVisibility(View.VISIBLE);
            // One-element arrays act as mutable holders, because the anonymous listener can only
            // capture effectively final locals.
            final int[] extent = new int[1];
            final int[] range = new int[1];
            final int[] offset = new int[1];
            final boolean[] isScroll = {false};
            extent[0] = itemList.computeHorizontalScrollExtent();
            range[0] = itemList.computeHorizontalScrollRange();
            offset[0] = itemList.computeHorizontalScrollOffset();
            horizontalSlide.setPadding(0, 0, 0, 0);
            horizontalSlide.setThumbOffset(0);
            itemList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // State 0 is RecyclerView.SCROLL_STATE_IDLE; once scrolling stops the isScroll
                    // gate is cleared so the next onScrolled updates the bar.
                    if (newState == 0) {
                        isScroll[0] = false;
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (isScroll[0]) {
                        return;
                    }
                    // Values are read again on each callback so the bar reflects the list as it is
                    // now, not as it was when initView ran.
                    extent[0] = recyclerView.computeHorizontalScrollExtent();
                    range[0] = recyclerView.computeHorizontalScrollRange();
                    offset[0] = recyclerView.computeHorizontalScrollOffset();
                    Log.i("dx------", range[0] + "****" + extent[0] + "****" + offset[0]);
                    // The cast throws ClassCastException if the SeekBar's thumb drawable is not a
                    // GradientDrawable; setSize takes pixels.
                    GradientDrawable thumb = (GradientDrawable) horizontalSlide.getThumb();
                    thumb.setSize(80, 40);
                    //当前滑动的像素除以内容长度= （seekbar的进度/seekbar最大进度）
                    //设置seekbar最大进度，当滑动到最后时进度正好等于seekbar最大值

                    horizontalSlide.setMax(range[0] - extent[0]);
                    // An onScrolled call with dx 0 sets the bar to the current offset.
                    if (dx == 0) {
                        // Example: range 1000 and extent 400 give a max of 600; at offset 300 the
                        // progress is 300, the middle of the bar, and at the far end the offset
                        // reaches 600, the max. All three branches set the same progress; dx only
                        // picks the log message.
                        horizontalSlide.setProgress(offset[0]);
                    } else if (dx > 0) {
                        Log.i("dx------", "右滑");
                        horizontalSlide.setProgress(offset[0]);

                    } else if (dx < 0) {
                        Log.i("dx------", "左滑");
                        horizontalSlide.setProgress(offset[0]);
                    }
                }
            });
        } else {
            horizontalSlide.setVisibility(View.GONE);
        }


    }


    public interface MyHomeAdDialogListener {
        void Success(boolean type, int pos);

        void close();
    }
}
