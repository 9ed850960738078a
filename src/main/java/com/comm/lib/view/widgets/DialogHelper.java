package com.comm.lib.view.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.R;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.params.ItemsParams;
import com.mylhyl.circledialog.params.ProgressParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;

import f.a0.a.f.b_2;
import f.a0.a.f.c_2;
import f.a0.a.f.d_2;
import f.a0.a.f.e_2;
import f.a0.a.f.f_2;
import f.a0.a.f.g_2;

import java.util.Calendar;
import java.util.List;

/**
 * 弹出框工具类
 */
public class DialogHelper {

    /**
     * 默认两个按钮的弹框
     */
    public void showConfirmDialog(Context context, String title, String content, String cancel, String confirm, View.OnClickListener confirmListener) {
        // The context must be a FragmentActivity, because the final call casts it to reach the
        // support FragmentManager. The content goes through Html.fromHtml and then toString, so
        // tags are dropped, entities are decoded, and any styling is lost.
        new f.a0.a.d_2.b_2()
                .H(title)
                .G(Html.fromHtml(content).toString())
                .s(false)
                .r(false)
                .a(new b_2() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.e = 0.7f;
                    }
                })
                .h(new g_2() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.c = 50;
                    }
                })
                .g(new f_2() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.a = new int[]{10, 0, 10, 0};
                        params.f = 40;
                    }
                })
                .d(new f.a0.a.f.a_2() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.b = Color.GRAY;
                    }
                })
                .A(cancel, null)
                .B(confirm, confirmListener)
                .L(((FragmentActivity)context).getSupportFragmentManager());
    }
    /**
     * 默认两个按钮的弹框
     */
    public void showConfirmDialog(Context context, String title, String content, String cancel, String confirm, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        // This is the same as the overload above, but the cancel button gets its own listener. No
        // ButtonParams block is applied here.
        new f.a0.a.d_2.b_2()
                .H(title)
                .G(Html.fromHtml(content).toString())
                .s(false)
                .r(false)
                .a(new b_2() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.e = 0.7f;
                    }
                })
                .h(new g_2() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.c = 50;
                    }
                })
                .g(new f_2() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.a = new int[]{10, 0, 10, 0};
                        params.f = 40;
                    }
                })
                .A(cancel, cancelListener)
                .B(confirm, confirmListener)
                .L(((FragmentActivity)context).getSupportFragmentManager());
    }

    /**
     * 只带一个确定按钮提示弹出框
     */
    public void showHintDialog(Context context, String title, String content, String btnStr, View.OnClickListener positiveListener) {
        // The content is passed unchanged, not through Html.fromHtml, so any markup in it is shown
        // literally.
        new f.a0.a.d_2.b_2()
                .s(false)
                .r(false)
                .H(title)
                .G(content)
                .a(new b_2() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.e = 0.7f;
                    }
                })
                .h(new g_2() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.c = 50;
                    }
                })
                .g(new f_2() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.f = 40;
                        params.a = new int[]{10, 0, 5, 10};
                    }
                })
                .B(btnStr, positiveListener)
                .L(((FragmentActivity)context).getSupportFragmentManager());
    }
    /**
     * 只带一个确定按钮提示弹出框
     */
    public void showHintDialog(Context context, String title, String content) {
        // The only button uses the R.string.kmy_lib_confirm text and a null listener.
        new f.a0.a.d_2.b_2()
                .s(false)
                .r(false)
                .H(title)
                .G(content)
                .a(new b_2() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.e = 0.7f;
                    }
                })
                .h(new g_2() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.c = 50;
                    }
                })
                .g(new f_2() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.f = 40;
                        params.a = new int[]{10, 0, 5, 10};
                    }
                })
                .B(context.getString(R.string.kmy_lib_confirm), null)
                .L(((FragmentActivity)context).getSupportFragmentManager());
    }

    /**
     * 带输入框的dialog
     */
    public DialogFragment showEditTextDialog(Context context, String title, String editTextText, String editTextHint, String cancel, String confirm,
                                             View.OnClickListener cancelListener, f.a0.a.i.n.d_2 onInputListener){
        // Unlike the void variants, this returns the DialogFragment produced by the final call.
        // The context must still be a FragmentActivity.
        return new f.a0.a.d_2.b_2()
                .s(false)
                .r(true)
                .v(true) //拉起键盘
                .a(new b_2() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.e = 0.85f;
                    }
                })
                .H(title)
                .h(new g_2() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.c = 50;
                    }
                })
                .u(editTextHint)
                .w(editTextText)
                .b(new c_2() {
                    @Override
                    public void onConfig(InputParams params) {
                        params.f = R.drawable.bg_input;
                        params.c = 100;
                        params.o = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                        params.k = 40;
                    }
                })
                .A(cancel, cancelListener)
                .C(confirm, onInputListener)
                .e(new f.a0.a.f.a_2() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.b = Color.RED;
                    }
                })
                .L(((FragmentActivity)context).getSupportFragmentManager());
    }

    /**
     * 带取消按钮的列表弹出框
     */
    public void showBottomListDialog(Context context, String title, List orgList, AdapterView.OnItemClickListener listener) {
        // The raw list and listener are handed over as they are. The cancel button text comes from
        // R.string.kmy_lib_cancle and has no listener.
        new f.a0.a.d_2.b_2()
                .a(new b_2() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.g = R.style.dialogWindowAnim;
                        params.e = 0.85f;
                    }
                })
                .H(title)
                .I(Color.GRAY)
                .y(orgList, listener)
                .c(new d_2() {
                    @Override
                    public void onConfig(ItemsParams params) {
                        params.f = Color.BLACK;
                    }
                })
                .A(context.getString(R.string.kmy_lib_cancle), null)
                .d(new f.a0.a.f.a_2() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.b = Color.RED;
                    }
                })
                .L(((FragmentActivity)context).getSupportFragmentManager());
    }

    /**
     * 自定义recyclerview列表的底部弹出框
     */
    public static <T> DialogFragment openBottomRecListDialog(Context context, String title , List<T> data, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        // Each row shows item.toString(), so a null element in data throws a NullPointerException
        // when its row is bound.
        BaseQuickAdapter adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_bottom_list, data) {
            @Override
            public void convert(BaseViewHolder helper, T item) {
                helper.setText(R.id.item_bottom_list_tv, item.toString());
            }
        };
        // The click listener is attached before the adapter is handed to the dialog.
        adapter.setOnItemClickListener(onItemClickListener);
        return new f.a0.a.d_2.b_2()
                .a(new b_2() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.g = R.style.dialogWindowAnim; //弹出和关闭动画
                    }
                })
                .t(Gravity.BOTTOM)  //居下
                .F(0)
                .J(1.0f)
                .z(0.8f)
                .K(0)
                .H(title)
                .h(new g_2() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.c = 50;
                        params.d = context.getResources().getColor(R.color.text_common_gray);
                    }
                })
                .x(adapter, new LinearLayoutManager(context))
                .c(new d_2() {
                    @Override
                    public void onConfig(ItemsParams params) {
                        params.i = true;
                    }
                })
                .L((( FragmentActivity ) context).getSupportFragmentManager());
    }

    /**
     * iOS 风格进度条
     */
    public f.d.a.a.a_2 openiOSPbDialog(Context context, String title){
        // The built dialog is returned without any show call here.
        f.d.a.a.a_2 progressDialog = new f.d.a.a.a_2.a_3(context)
                .c(title)
                .b(true).a();
        Window window = progressDialog.getWindow();
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the progress dialog from being
        // darkened.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return progressDialog;
    }

    /**
     * 显示进度条的dialog
     */
    public f.a0.a.d_2.b_2 buildProgressDialog(
            String title,
            String text,
            String progress) {
        // The builder is configured but never shown here, because no FragmentManager is passed.
        // The returned builder is shown by the caller.
        f.a0.a.d_2.b_2 progressDialog = new f.a0.a.d_2.b_2();
        progressDialog.r(false)
                .s(false)
                .a(new b_2() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.e = 0.85f;
                    }
                })
                .H(title)
                .h(new g_2() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.c = 50;
                    }
                })
                .E(text)
                .f(new e_2() {
                    @Override
                    public void onConfig(ProgressParams params) {
                        params.n = 40;
                    }
                })
                .D(R.drawable.bg_progress_color_primary)
                .A(progress, null);
        return progressDialog;
    }

    /**
     * This is the String[] overload of the list dialog. It also sets item and button text sizes
     * that the List overload leaves at their defaults.
     */
    public void showBottomListDialog(Context context, String title, String[] items, AdapterView.OnItemClickListener onItemClickListener) {
        new f.a0.a.d_2.b_2()
                .a(new b_2() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.g = R.style.dialogWindowAnim;
                        params.e = 0.85f;
                    }
                })
                .H(title)
                .I(Color.GRAY)
                .h(new g_2() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.c = 50;
                    }
                })
                .y(items, onItemClickListener)
                .c(new d_2() {
                    @Override
                    public void onConfig(ItemsParams params) {
                        params.f = Color.BLACK;
                        params.b = 150;
                        params.g = 45;
                    }
                })
                .A(context.getString(R.string.kmy_lib_cancle), null)
                .d(new f.a0.a.f.a_2() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.c = 45;
                    }
                })
                .L(((FragmentActivity)context).getSupportFragmentManager());
    }

    /**
     * The selectable range runs from 1 January 1900 to the day before today's date 18 years back.
     * The default selection is today's date 24 years back, which always falls inside that range.
     */
    public void showTimeChoseDialog(Context context, f.f.a.i.g_2 onTimeSelectListener, boolean[] timeks, Calendar stime, Calendar etime) {
        // 可选开始时间
        Calendar startDate = Calendar.getInstance();
        // 可选结束时间
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January.
        startDate.set(1900, 0, 1);
        // 默认选中时间
        Calendar selectedDate = Calendar.getInstance();
        // 默认选中比当前年份小24年
        selectedDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) - 24);
        // 结束时间比当前年份小18年
        endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) - 18);
        // This steps the end date back one day. On the 1st of a month it moves to the last day of
        // the previous month. A lenient Calendar turns month -1 into December of the previous
        // year. A 29 February with no match 18 years back has already rolled to 1 March here, so
        // it lands on 28 February.
        if (endDate.get(Calendar.DAY_OF_MONTH) == 1) {
            endDate.set(Calendar.MONTH, endDate.get(Calendar.MONTH) - 1);
            endDate.set(Calendar.DAY_OF_MONTH, endDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else {
            // The day here is at least 2, so subtracting one always leaves a valid day of the same
            // month.
            endDate.set(Calendar.DAY_OF_MONTH, endDate.get(Calendar.DAY_OF_MONTH) - 1);
        }
        // The start and end dates must be set before the selected date is applied, so the
        // selection lies within the range.
        new f.f.a.g.b_2(context, onTimeSelectListener)
                .c(startDate, endDate)
                .b(selectedDate)
                .d(timeks)
                .a()
                .u();
    }
}
