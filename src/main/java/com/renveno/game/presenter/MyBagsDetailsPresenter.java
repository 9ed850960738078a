/*
 * Presenter for the bag details screen. It only supplies its model and adds no requests of its
 * own.
 */
package com.renveno.game.presenter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.IModel;
import com.renveno.game.contract.MyBagsDetailsContract;
import com.renveno.game.model.MyBagsDetailsModel;

public class MyBagsDetailsPresenter extends BasePresenter<MyBagsDetailsContract.View, MyBagsDetailsModel> implements MyBagsDetailsContract.Presenter {
    @Override
    public IModel createModel() {
        return new MyBagsDetailsModel();
    }
}
