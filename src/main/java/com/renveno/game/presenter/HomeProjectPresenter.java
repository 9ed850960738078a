/*
 * Declares no requests of its own, and only supplies a new HomeProjectModel when createModel is
 * called.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.renveno.game.contract.HomeProjectContract;
import com.renveno.game.model.HomeProjectModel;

public class HomeProjectPresenter extends BasePresenter<HomeProjectContract.View, HomeProjectModel>
        implements HomeProjectContract.Presenter {
    @Override
    public IModel createModel() {
        return new HomeProjectModel();
    }
}
