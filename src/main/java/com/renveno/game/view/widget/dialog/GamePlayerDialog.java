/*
 * A dialog that lists player entries in a RecyclerView and lets the user pick one before
 * confirming. The list form of setViewData fills a GamePlayerDialogAdapter and preselects the
 * first entry already marked checked. A tap on a row clears every check flag and sets the tapped
 * one, keeping gamePlayerResponse in step. The confirm button passes the selected entry to the
 * listener and dismisses, or with nothing selected it shows a toast and stays open; close notifies
 * the listener and always dismisses.
 */
package com.renveno.game.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.lib.app.BaseProvider;
import com.renveno.game.R;
import com.renveno.game.bean.response.GamePlayerResponse;
import com.renveno.game.view.adapter.GamePlayerDialogAdapter;

import java.util.List;

public class GamePlayerDialog extends Dialog {

    /**
     * Unlike CommonDialog3's listener, onBtnClick also receives the chosen entry, which is never
     * null when it is called.
     */
    public interface OnCommonDialogClickListener {
        void onBtnClick(Dialog dialog, GamePlayerResponse gamePlayerResponse);

        void onClose(Dialog dialog);
    }

    private OnCommonDialogClickListener onCommonDialogClickListener;

    public GamePlayerDialog(Context context) {
        super(context);
        initView();
    }

    public GamePlayerDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public GamePlayerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    @BindView(R.id.dialog_common_close)
    public TextView dialogCommonClose;
    @BindView(R.id.dialog_common_title)
    public TextView dialogCommonTitle;
    @BindView(R.id.dialog_common_btn)
    public TextView dialogCommonBtn;
    @BindView(R.id.playerList)
    public RecyclerView playerList;

    /**
     * Inflates and binds the layout so that every field is set before setViewData is called.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_game_player, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * 选中的小号数据
     */
    public GamePlayerResponse gamePlayerResponse;

    /**
     * Unlike CommonDialog3, dismiss is called per branch, so a confirm tap without a selection
     * leaves the dialog open.
     */
    @OnClick({R.id.dialog_common_close, R.id.dialog_common_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_common_close:
                if (onCommonDialogClickListener != null) {
                    onCommonDialogClickListener.onClose(this);
                }
                dismiss();
                break;
            case R.id.dialog_common_btn:
                // With no listener set, the confirm button does nothing at all: no toast and no
                // dismiss, because the selection check sits inside the listener check.
                if (onCommonDialogClickListener != null) {
                    // gamePlayerResponse stays null until an entry is preselected or a row is
                    // tapped.
                    if (gamePlayerResponse==null){
                        BaseProvider.provideToast().show(getContext(),"请先选择小号");
                    }else {
                        onCommonDialogClickListener.onBtnClick(this, gamePlayerResponse);
                        dismiss();
                    }
                }
                break;
        }
    }

    /**
     * Short form that sets texts and the listener but no adapter, so playerList stays empty.
     * Confirm then shows only the toast unless an earlier list call left a selection.
     */
    public void setViewData(String title, String button_btn, String button_close, OnCommonDialogClickListener onCommonDialogClickListener) {
        dialogCommonTitle.setText(title);
        dialogCommonClose.setText(button_btn);
        dialogCommonBtn.setText(button_close);
        this.onCommonDialogClickListener = onCommonDialogClickListener;
    }

    /**
     * Replaced by a fresh adapter on every call of the list form; the row-click lambda reads its
     * data through this field.
     */
    public GamePlayerDialogAdapter gamePlayerDialogAdapter;

    /**
     * @param title                     标题
     * @param list                      小号列表数据
     * @param button_btn                关闭按钮文字
     * @param button_close              确定按钮文字
     * @param onCommonDialogClickListener 按钮回调
     */
    public void setViewData(String title, List<GamePlayerResponse> list,
                            String button_btn, String button_close, OnCommonDialogClickListener onCommonDialogClickListener) {
        dialogCommonTitle.setText(title);
        dialogCommonClose.setText(button_btn);
        dialogCommonBtn.setText(button_close);
        // Each call installs a new layout manager and adapter, so repeated calls do not stack
        // rows.
        playerList.setLayoutManager(new LinearLayoutManager(getContext()));
        gamePlayerDialogAdapter = new GamePlayerDialogAdapter(R.layout.item_dialog_game_player);
        playerList.setAdapter(gamePlayerDialogAdapter);
        // Takes the first entry whose check flag is set: for flags [false, true, true], index 1
        // becomes the selection and index 2 keeps its flag until a row is tapped. If none is
        // checked, gamePlayerResponse keeps its previous value, and a null list throws here.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()){
                gamePlayerResponse=list.get(i);
                break;
            }
        }
        gamePlayerDialogAdapter.replaceData(list);
        // Clears every flag and then marks the tapped position, so at most one entry is checked
        // after any tap. For three rows, a tap on position 2 sets the flags to [false, false,
        // true] and makes that entry the selection, and notifyDataSetChanged redraws all rows so
        // the old mark disappears.
        gamePlayerDialogAdapter.setOnItemClickListener((adapter1, view, position) -> {
            for (int i = 0; i < gamePlayerDialogAdapter.getData().size(); i++) {
                gamePlayerDialogAdapter.getData().get(i).setCheck(false);
            }
            gamePlayerResponse = gamePlayerDialogAdapter.getData().get(position);
            gamePlayerDialogAdapter.getData().get(position).setCheck(true);
            gamePlayerDialogAdapter.notifyDataSetChanged();
        });
        this.onCommonDialogClickListener = onCommonDialogClickListener;
    }
}
