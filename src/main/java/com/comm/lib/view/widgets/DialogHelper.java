/*
 * Builds and shows the app's standard pop-ups: confirm, hint, text-input, list and bottom-sheet
 * dialogs through the CircleDialog builder, a loading dialog, and a date picker. Each show method
 * fills in a new builder with fixed sizes, colours and button setup, then shows it on the support
 * fragment manager of the passed context. So the context must be a FragmentActivity, or the cast
 * fails at runtime. A few methods return the DialogFragment, builder or loading dialog so the
 * caller can dismiss it or show it later. The class keeps no state between calls.
 */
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

import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigInput;
import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.callback.ConfigProgress;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;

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
        // Both cancelable flags are false, so neither the back key nor a touch outside closes this
        // dialog; only its two buttons do. The content is parsed as HTML and turned back into
        // plain text, so tags and entities are resolved but no styling is kept.
        new com.mylhyl.circledialog.CircleDialog.Builder()
                .setTitle(title)
                .setText(Html.fromHtml(content).toString())
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        // The dialog width is given as a fraction (0.7) rather than in pixels.
                        params.width = 0.7f;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.textSize = 50;
                    }
                })
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        // Only the first and third entries are non-zero, so the text gets padding
                        // of 10 on two sides and none on the other two.
                        params.padding = new int[]{10, 0, 10, 0};
                        params.textSize = 40;
                    }
                })
                .configNegative(new com.mylhyl.circledialog.callback.ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        // The cancel button is grey and has a null listener, so pressing it only
                        // closes the dialog.
                        params.textColor = Color.GRAY;
                    }
                })
                .setNegative(cancel, null)
                .setPositive(confirm, confirmListener)
                .show(((FragmentActivity)context).getSupportFragmentManager());
    }
    /**
     * 默认两个按钮的弹框
     */
    public void showConfirmDialog(Context context, String title, String content, String cancel, String confirm, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        // Same layout as the overload above, but the caller's cancelListener runs on the negative
        // button, and that button keeps the library's default colour.
        new com.mylhyl.circledialog.CircleDialog.Builder()
                .setTitle(title)
                .setText(Html.fromHtml(content).toString())
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.width = 0.7f;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.textSize = 50;
                    }
                })
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.padding = new int[]{10, 0, 10, 0};
                        params.textSize = 40;
                    }
                })
                .setNegative(cancel, cancelListener)
                .setPositive(confirm, confirmListener)
                .show(((FragmentActivity)context).getSupportFragmentManager());
    }

    /**
     * 只带一个确定按钮提示弹出框
     */
    public void showHintDialog(Context context, String title, String content, String btnStr, View.OnClickListener positiveListener) {
        // Unlike the confirm dialogs, the content is passed as is, without HTML parsing. The
        // single positive button is the only way to close this dialog.
        new com.mylhyl.circledialog.CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setTitle(title)
                .setText(content)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.width = 0.7f;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.textSize = 50;
                    }
                })
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.textSize = 40;
                        // The padding array differs from the confirm dialogs' {10, 0, 10, 0}, so
                        // the hint text is laid out slightly differently.
                        params.padding = new int[]{10, 0, 5, 10};
                    }
                })
                .setPositive(btnStr, positiveListener)
                .show(((FragmentActivity)context).getSupportFragmentManager());
    }
    /**
     * 只带一个确定按钮提示弹出框
     */
    public void showHintDialog(Context context, String title, String content) {
        // Shortcut for a plain notice: the button label comes from the library's kmy_lib_confirm
        // string, and its null listener means pressing it just closes the dialog.
        new com.mylhyl.circledialog.CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setTitle(title)
                .setText(content)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.width = 0.7f;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.textSize = 50;
                    }
                })
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.textSize = 40;
                        params.padding = new int[]{10, 0, 5, 10};
                    }
                })
                .setPositive(context.getString(R.string.kmy_lib_confirm), null)
                .show(((FragmentActivity)context).getSupportFragmentManager());
    }

    /**
     * 带输入框的dialog
     */
    public DialogFragment showEditTextDialog(Context context, String title, String editTextText, String editTextHint, String cancel, String confirm,
                                             View.OnClickListener cancelListener, com.mylhyl.circledialog.view.listener.OnInputClickListener onInputListener){
        // Returns the shown DialogFragment so the caller can dismiss it. The back key closes it
        // (cancelable true) but a touch outside does not. The keyboard opens at once, the field is
        // pre-filled with editTextText, and the entered text reaches onInputListener through the
        // positive button.
        return new com.mylhyl.circledialog.CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setInputShowKeyboard(true) //拉起键盘
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        // This dialog is wider (0.85) than the confirm and hint dialogs, to fit
                        // the input box.
                        params.width = 0.85f;
                    }
                })
                .setTitle(title)
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.textSize = 50;
                    }
                })
                .setInputHint(editTextHint)
                .setInputText(editTextText)
                .configInput(new ConfigInput() {
                    @Override
                    public void onConfig(InputParams params) {
                        // The input box uses the library's bg_input drawable with a fixed height
                        // of 100 and text placed at the left, centred vertically.
                        params.inputBackgroundResourceId = R.drawable.bg_input;
                        params.inputHeight = 100;
                        params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                        params.textSize = 40;
                    }
                })
                .setNegative(cancel, cancelListener)
                .setPositiveInput(confirm, onInputListener)
                .configPositive(new com.mylhyl.circledialog.callback.ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        // The confirm button is red; the cancel button keeps the default colour.
                        params.textColor = Color.RED;
                    }
                })
                .show(((FragmentActivity)context).getSupportFragmentManager());
    }

    /**
     * 带取消按钮的列表弹出框
     */
    public void showBottomListDialog(Context context, String title, List orgList, AdapterView.OnItemClickListener listener) {
        // The list is a raw List, so the builder gets its items without a type check. This dialog
        // keeps the default cancelable setup, unlike the confirm dialogs. Tapping an item calls
        // listener with its position; the red cancel button, labelled with kmy_lib_cancle, has a
        // null listener and just closes the dialog.
        new com.mylhyl.circledialog.CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        // dialogWindowAnim sets the animation used to open and close the window.
                        params.animStyle = R.style.dialogWindowAnim;
                        params.width = 0.85f;
                    }
                })
                .setTitle(title)
                .setTitleColor(Color.GRAY)
                .setItems(orgList, listener)
                .configItems(new ConfigItems() {
                    @Override
                    public void onConfig(ItemsParams params) {
                        params.textColor = Color.BLACK;
                    }
                })
                .setNegative(context.getString(R.string.kmy_lib_cancle), null)
                .configNegative(new com.mylhyl.circledialog.callback.ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = Color.RED;
                    }
                })
                .show(((FragmentActivity)context).getSupportFragmentManager());
    }

    /**
     * 自定义recyclerview列表的底部弹出框
     */
    public static <T> DialogFragment openBottomRecListDialog(Context context, String title , List<T> data, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        // Each row is R.layout.item_bottom_list, and its text view shows item.toString(), so T
        // needs a readable toString. The anonymous adapter captures data as given.
        BaseQuickAdapter adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_bottom_list, data) {
            @Override
            public void convert(BaseViewHolder helper, T item) {
                helper.setText(R.id.item_bottom_list_tv, item.toString());
            }
        };
        // The click listener is attached to the adapter before it goes into the dialog, so row
        // taps reach the caller's listener and not a CircleDialog callback.
        adapter.setOnItemClickListener(onItemClickListener);
        // Shows a bottom sheet that spans the full width, has no corner radius and no vertical
        // offset, and is at most 0.8 of the height. The DialogFragment is returned so the caller
        // can dismiss it, for example from inside onItemClickListener.
        return new com.mylhyl.circledialog.CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.animStyle = R.style.dialogWindowAnim; //弹出和关闭动画
                    }
                })
                .setGravity(Gravity.BOTTOM)  //居下
                .setRadius(0)
                .setWidth(1.0f)
                .setMaxHeight(0.8f)
                .setYoff(0)
                .setTitle(title)
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.textSize = 50;
                        // The title colour comes from the context's resources; the anonymous class
                        // can use context because the parameter is effectively final.
                        params.textColor = context.getResources().getColor(R.color.text_common_gray);
                    }
                })
                .setItems(adapter, new LinearLayoutManager(context))
                .configItems(new ConfigItems() {
                    @Override
                    public void onConfig(ItemsParams params) {
                        // Divider lines are turned on between the RecyclerView rows.
                        params.showDivider = true;
                    }
                })
                .show((( FragmentActivity ) context).getSupportFragmentManager());
    }

    /**
     * iOS 风格进度条
     */
    public com.android.tu.loadingdialog.LoadingDailog openiOSPbDialog(Context context, String title){
        // Only creates the loading dialog; the caller must call show() and later dismiss it. It is
        // cancelable, so the back key can close it.
        com.android.tu.loadingdialog.LoadingDailog progressDialog = new com.android.tu.loadingdialog.LoadingDailog.Builder(context)
                .setMessage(title)
                .setCancelable(true).create();
        Window window = progressDialog.getWindow();
        // Clearing FLAG_DIM_BEHIND stops the screen behind the loading box from being darkened.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return progressDialog;
    }

    /**
     * 显示进度条的dialog
     */
    public com.mylhyl.circledialog.CircleDialog.Builder buildProgressDialog(
            String title,
            String text,
            String progress) {
        // Returns an unshown builder, so the caller decides when to call show() on it. It cannot
        // be closed by the back key or an outside touch. Its only button is the negative one,
        // labelled with the string passed as progress, with a null listener.
        com.mylhyl.circledialog.CircleDialog.Builder progressDialog = new com.mylhyl.circledialog.CircleDialog.Builder();
        progressDialog.setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.width = 0.85f;
                    }
                })
                .setTitle(title)
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.textSize = 50;
                    }
                })
                .setProgressText(text)
                .configProgress(new ConfigProgress() {
                    @Override
                    public void onConfig(ProgressParams params) {
                        params.textSize = 40;
                    }
                })
                .setProgressDrawable(R.drawable.bg_progress_color_primary)
                .setNegative(progress, null);
        // The title, progress text and drawable are already set on the builder the caller gets.
        return progressDialog;
    }

    /**
     * Array overload of the list dialog. Its rows are taller (150) with larger text (45), and the
     * cancel button keeps its default colour but uses text size 45.
     */
    public void showBottomListDialog(Context context, String title, String[] items, AdapterView.OnItemClickListener onItemClickListener) {
        new com.mylhyl.circledialog.CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.animStyle = R.style.dialogWindowAnim;
                        params.width = 0.85f;
                    }
                })
                .setTitle(title)
                .setTitleColor(Color.GRAY)
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.textSize = 50;
                    }
                })
                .setItems(items, onItemClickListener)
                .configItems(new ConfigItems() {
                    @Override
                    public void onConfig(ItemsParams params) {
                        params.textColor = Color.BLACK;
                        // The larger item height and text size apply only to this overload; the
                        // List version keeps the library defaults.
                        params.itemHeight = 150;
                        params.textSize = 45;
                    }
                })
                .setNegative(context.getString(R.string.kmy_lib_cancle), null)
                .configNegative(new com.mylhyl.circledialog.callback.ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textSize = 45;
                    }
                })
                .show(((FragmentActivity)context).getSupportFragmentManager());
    }

    /**
     * Opens a date picker limited to people at least 18 years old. It allows dates from 1 January
     * 1900 up to one day before today's date 18 years ago, and starts on today's day and month 24
     * years ago. The timeks array is passed to setType to choose which columns the picker shows.
     */
    public void showTimeChoseDialog(Context context, com.bigkoo.pickerview.listener.OnTimeSelectListener onTimeSelectListener, boolean[] timeks, Calendar stime, Calendar etime) {
        // 可选开始时间
        Calendar startDate = Calendar.getInstance();
        // 可选结束时间
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, so this sets 1 January 1900.
        startDate.set(1900, 0, 1);
        // 默认选中时间
        Calendar selectedDate = Calendar.getInstance();
        // 默认选中比当前年份小24年
        selectedDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) - 24);
        // 结束时间比当前年份小18年
        endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) - 18);
        // Moves the end date back one day. On 1 March 2025 the end date becomes 1 March 2007; the
        // month goes back to February and the day is set to that month's last day, so the result
        // is 28 February 2007. On 15 June 2025 the else branch gives 14 June 2007.
        if (endDate.get(Calendar.DAY_OF_MONTH) == 1) {
            // On 1 January, month 0 minus 1 is -1; a lenient Calendar rolls that into December of
            // the year before, and the next line then sets day 31.
            endDate.set(Calendar.MONTH, endDate.get(Calendar.MONTH) - 1);
            endDate.set(Calendar.DAY_OF_MONTH, endDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else {
            endDate.set(Calendar.DAY_OF_MONTH, endDate.get(Calendar.DAY_OF_MONTH) - 1);
        }
        // The picker is built and shown at once; the chosen date goes to onTimeSelectListener.
        new com.bigkoo.pickerview.builder.TimePickerBuilder(context, onTimeSelectListener)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setType(timeks)
                .build()
                .show();
    }
}
