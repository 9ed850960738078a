/*
 * Binds one game group of recoverable sub-accounts: the game icon and name, plus a nested list of
 * its players driven by its own inner adapter. Tapping a player's recover button opens a
 * confirmation dialog; confirming sends a recovery request for that player, shows a progress
 * dialog while it runs, toasts the server's message, and on success calls the inherited listener
 * so the owner can react.
 */
package com.renveno.game.viewv1.adapter;

import android.app.Dialog;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.renveno.game.view.adapter.XiaoHaoLayActivityAdapter;
import com.renveno.game.view.adapter.XiaoHaoLayActivityItemAdapter2;
import com.renveno.game.view.widget.dialog.CommonDialog3;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class V1XiaoHaoLayActivityAdapter extends XiaoHaoLayActivityAdapter {


    public V1XiaoHaoLayActivityAdapter(int layout, XiaoHaoLayActivityAdapter.MyListener myListener) {
        super(layout, myListener);
    }

    @Override
    public void convert(BaseViewHolder helper, GamePlayerRecoveryResponse item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        ImageView gameIcon = (ImageView) helper.getView(R.id.gameIcon);
        DGlideManager.loadImage(item.getGameIcon(), gameIcon);
        helper.setText(R.id.gameTitle, item.getGameName());

        /** 添加回收列表自定义***/
        final XiaoHaoLayActivityItemAdapter2 layActivityItemAdapter = new XiaoHaoLayActivityItemAdapter2(R.layout.v1item_item_xiaohaoitem);
        // Each bind creates a fresh inner adapter and layout manager for the nested list, so a
        // recycled row never shows the previous game's players.
        RecyclerView xiaohaoRv = helper.getView(R.id.xiaohaoList);
        xiaohaoRv.setLayoutManager(new LinearLayoutManager(mContext));
        xiaohaoRv.setAdapter(layActivityItemAdapter);
        layActivityItemAdapter.replaceData(item.getList());

        /*** 回收小号条目事件 **/
        layActivityItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            Intrinsics.checkParameterIsNotNull(V1XiaoHaoLayActivityAdapter.this, "this$0");
            Intrinsics.checkParameterIsNotNull(layActivityItemAdapter, "$xiaoHaoLayActivityItemAdapter2");
            Intrinsics.checkParameterIsNotNull(view, "view");
            // Only the recover button proceeds; other child clicks on an inner row are ignored.
            if (view.getId() != R.id.huishou) {
                return;
            }

            // The dialog title wraps the tapped player's name in quotes; position comes from the
            // inner adapter, so it indexes that adapter's data list, not this outer list.
            SProvider.provideSDialog().openCommonDialog3(mContext, "确认回收“" + layActivityItemAdapter.getData().get(position).getPlayerName() + "”？", "我想想", "确定", new CommonDialog3.OnCommonDialogClickListener() {
                @Override
                public void onBtnClick(Dialog dialog) {
                    Intrinsics.checkParameterIsNotNull(dialog, "dialog");

                    // The player is looked up again by position when the confirm button is
                    // pressed, reading the inner adapter's data as it stands at that moment.
                    PlayerRecoveryRequest request = new PlayerRecoveryRequest();
                    request.setPlayerId(layActivityItemAdapter.getData().get(position).getPlayerId());
                    // The request goes through the shared service factory and common transformer;
                    // the observer shows the progress dialog on subscribe and relies on onNext or
                    // onError to hide it.
                    ApiServiceFactory.getInstance().
                            createService(SAPI.class).
                            getPlayerRecovery(request).
                            compose(TransformersFactory.commonTransformer(null)).
                            subscribe(new LObserver<Optional<String>>() {
                                @Override
                                public void onError(ResponeThrowable e) {
                                    Intrinsics.checkParameterIsNotNull(e, "e");
                                    SProvider.provideSDialog().hidePbDialog();
                                    BaseProvider.provideToast().show(mContext, e.getLMessage());
                                }

                                @Override
                                public void onNext(Optional<String> stringOptional) {
                                    Intrinsics.checkParameterIsNotNull(stringOptional, "stringOptional");
                                    // A successful response hides the progress dialog and toasts
                                    // the string carried by the Optional, then notifies the
                                    // inherited myListener only when it is non-null.
                                    SProvider.provideSDialog().hidePbDialog();
                                    BaseProvider.provideToast().show(mContext, stringOptional.getIncludeNull());
                                    if (myListener != null) {
                                        myListener.Success();
                                    }
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    Intrinsics.checkParameterIsNotNull(d, "d");
                                    SProvider.provideSDialog().showPbDialog(mContext, R.string.waitting);
                                }

                            });

                }

                @Override
                public void onClose(Dialog dialog) {
                    Intrinsics.checkParameterIsNotNull(dialog, "dialog");
                }
            });
        });
    }
}
