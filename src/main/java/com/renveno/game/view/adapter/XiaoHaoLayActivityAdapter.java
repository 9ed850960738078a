/*
 * Lists games that have accounts eligible for recovery. Each game row holds a nested list of its
 * accounts, bound by XiaoHaoLayActivityItemAdapter2, which in turn nests each account's roles. A
 * click on an account's recovery button opens a confirmation dialog. Confirming sends a recovery
 * request for that account's player id, shows a progress dialog while it runs, and toasts the
 * server's message or error. On success it calls MyListener so the host can reload.
 */
package com.renveno.game.view.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.app.BaseProvider;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.R;
import com.renveno.game.api.SAPI;
import com.renveno.game.bean.request.PlayerRecoveryRequest;
import com.renveno.game.bean.response.GamePlayerRecoveryResponse;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.comm.SProvider;
import com.renveno.game.factory.ApiServiceFactory;
import com.renveno.game.view.widget.dialog.CommonDialog3;

import io.reactivex.disposables.Disposable;

public class XiaoHaoLayActivityAdapter extends BaseQuickAdapter<GamePlayerRecoveryResponse, BaseViewHolder> {

    public MyListener myListener;

    /**
     * Callback to the host, invoked only after the recovery request reports success; failures stop
     * at the error toast.
     */
    public interface MyListener {
        void Success();
    }

    public XiaoHaoLayActivityAdapter(int layoutResId, MyListener myListener) {
        super(layoutResId);
        this.myListener = myListener;
    }

    @Override
    public void convert(BaseViewHolder helper, GamePlayerRecoveryResponse item) {

        ImageView gameIcon = helper.getView(R.id.gameIcon);
        DGlideManager.loadImage(item.getGameIcon(), gameIcon);
        helper.setText(R.id.gameTitle, item.getGameName());


        // Each bind builds a new inner adapter and layout manager for the row's recycler. The
        // click handler below captures this adapter, so a position always indexes the account list
        // of the game being bound.
        XiaoHaoLayActivityItemAdapter2 xiaoHaoLayActivityItemAdapter = new XiaoHaoLayActivityItemAdapter2(R.layout.item_item_xiaohaoitem);
        RecyclerView xiaohaoList = helper.getView(R.id.xiaohaoList);
        xiaohaoList.setLayoutManager(new LinearLayoutManager(mContext));
        xiaohaoList.setAdapter(xiaoHaoLayActivityItemAdapter);
        // 传数据
        xiaoHaoLayActivityItemAdapter.replaceData(item.getList());

        // Only the recovery button id is handled; the inner adapter registers it as a child click
        // for accounts whose button is active.
        xiaoHaoLayActivityItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.huishou:
                        //回收
                        SProvider.provideSDialog().openCommonDialog3(mContext, "确认回收“" + xiaoHaoLayActivityItemAdapter.getData().get(position).getPlayerName() + "”？", "我想想", "确定", new CommonDialog3.OnCommonDialogClickListener() {
                            @Override
                            public void onBtnClick(Dialog dialog) {
                                PlayerRecoveryRequest playerRecoveryRequest = new PlayerRecoveryRequest();
                                // The player id is read from the inner adapter's data at the
                                // clicked position when the user confirms, not when the dialog
                                // opens.
                                playerRecoveryRequest.setPlayerId(xiaoHaoLayActivityItemAdapter.getData().get(position).getPlayerId());
                                ApiServiceFactory.getInstance().createService(SAPI.class).
                                        getPlayerRecovery(playerRecoveryRequest).
                                        compose(TransformersFactory.commonTransformer(null)).subscribe(new LObserver<Optional<String>>() {
                                    @Override
                                    public void onError(ResponeThrowable throwable) {
                                        SProvider.provideSDialog().hidePbDialog();
                                        BaseProvider.provideToast().show(mContext, throwable.getLMessage());
                                    }

                                    @Override
                                    public void onNext(Optional<String> next) {
                                        SProvider.provideSDialog().hidePbDialog();
                                        BaseProvider.provideToast().show(mContext, next.getIncludeNull());
                                        //刷新
                                        if (myListener != null) {
                                            myListener.Success();
                                        }
                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // The progress dialog opened here is closed in both
                                        // onError and onNext, so it stays up for the whole
                                        // request.
                                        SProvider.provideSDialog().showPbDialog(mContext, R.string.waitting);
                                    }
                                });
                            }

                            @Override
                            public void onClose(Dialog dialog) {

                            }
                        });

                        break;
                }
            }
        });

    }
}
