/*
 * Shows an ad image in a dialog with a close button and a radio button. Tapping the image sends a
 * logged-out user to the login screen; a logged-in user instead posts a welfare claim for the ad's
 * id. A progress dialog covers the request. On success it opens a result dialog showing the
 * returned tip and dismisses itself; on error it shows a toast and stays open. Closing the dialog
 * hands the radio's last checked state and the constructor's pos to the listener, using the
 * isChecked field that the radio's change listener keeps up to date.
 */
package com.renveno.game.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.comm.lib.app.BaseProvider;
import com.comm.lib.network.func.LObserver;
import com.comm.lib.network.func.Optional;
import com.comm.lib.network.func.ResponeThrowable;
import com.comm.lib.network.transformers.TransformersFactory;
import com.renveno.game.R;
import com.renveno.game.api.SAPI;
import com.renveno.game.bean.request.ReceiveWelfareAdRequest;
import com.renveno.game.bean.response.GameAdWelfareResponse;
import com.renveno.game.bean.response.ScreenAdResponse;
import com.renveno.game.comm.DGlideManager;
import com.renveno.game.comm.SProvider;
import com.renveno.game.comm.UserManager;
import com.renveno.game.comm.ViewUiManager;
import com.renveno.game.factory.ApiServiceFactory;

import io.reactivex.disposables.Disposable;

public class NewRegisterUserDialog extends Dialog {

    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.adImg)
    public ImageView adImg;
    @BindView(R.id.radio)
    public RadioButton radio;
    public ScreenAdResponse response;
    public MyHomeAdDialogListener listener;
    public int pos;
    /**
     * Mirrors the radio button and starts false until the user toggles it; the close handler
     * reports this value rather than reading the radio.
     */
    public boolean isChecked;

    public NewRegisterUserDialog(Context context, ScreenAdResponse response, int pos, MyHomeAdDialogListener listener) {
        // The response is not assigned here; initView stores it, and it must be non-null because
        // its cover and id are read there.
        super(context, R.style.dialog);
        this.listener = listener;
        this.pos = pos;
        initView(response);
    }

    private void initView(ScreenAdResponse response) {
        this.response = response;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_newregisteruser, null);
        this.setContentView(view);
        // Bound fields are null until this bind, so the image load and click listeners must come
        // after it.
        ButterKnife.bind(this, view);
        DGlideManager.loadImage(response.getCover(), adImg);
        // The lambda parameter shadows the field, so the assignment goes through this to update
        // the field.
        radio.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> this.isChecked = isChecked);

        adImg.setOnClickListener(v -> {
            // A logged-out tap opens login and dismisses without claiming and without calling the
            // listener.
            if (!UserManager.getInstance().isUserLogined()) {
                Intent intent = new Intent(getContext(), ViewUiManager.getInstance().goLoginActivity());
                getContext().startActivity(intent);
                this.dismiss();
                return;
            }
            // Uses the id of the response captured when the view was built.
            receiveWelfareAd(response.getId());
        });

        close.setOnClickListener(v -> {
            NewRegisterUserDialog.this.dismiss();
            // Called after dismiss, so the listener sees the dialog already closed; listener must
            // be non-null.
            listener.Success(isChecked,pos);
        });
    }


    private void receiveWelfareAd(String selectedId) {
        ReceiveWelfareAdRequest request = new ReceiveWelfareAdRequest();
        request.setAdId(selectedId);
        ApiServiceFactory.getInstance().createService(SAPI.class).receiveWelfareAd(request)
                .compose(TransformersFactory.commonTransformer(null)).subscribe(new LObserver<Optional<GameAdWelfareResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The progress dialog appears as soon as the request is subscribed; both onNext
                // and onError hide it.
                SProvider.provideSDialog().showPbDialog(NewRegisterUserDialog.this.getContext(), R.string.waitting);
            }

            @Override
            public void onNext(Optional<GameAdWelfareResponse> response) {
                SProvider.provideSDialog().hidePbDialog();
                // The result dialog's button and close callbacks are empty, so that dialog only
                // closes itself.
                SProvider.provideSDialog().openNewestDialog(NewRegisterUserDialog.this.getContext(), "领取成功", response.getIncludeNull().getWelfareTip(), "我知道了", new NewestDialog.OnCommonDialogClickListener() {
                    @Override
                    public void onBtnClick(Dialog dialog) {
                    }

                    @Override
                    public void onClose(Dialog dialog) {
                    }
                });
                // The claim path closes this dialog without calling listener.Success, unlike the
                // close button.
                NewRegisterUserDialog.this.dismiss();
            }

            @Override
            public void onError(ResponeThrowable throwable) {
                SProvider.provideSDialog().hidePbDialog();
                // The dialog stays open after an error, so the user can tap the image again.
                BaseProvider.provideToast().show(NewRegisterUserDialog.this.getContext(), throwable.getLMessage());
            }
        });
    }


    /**
     * Success receives the radio state and the pos passed to the constructor.
     */
    public interface MyHomeAdDialogListener {
        void Success(boolean flag, int pos);

        void close();
    }
}
