/*
 * Declares empty Model, View and Presenter types that add no methods to IModel, IView and
 * IPresenter.
 */
package com.renveno.game.contract;

import com.comm.lib.mvp.IModel;
import com.comm.lib.mvp.IPresenter;
import com.comm.lib.mvp.IView;

public interface HomeProjectContract {

    interface Model extends IModel {

    }

    interface View extends IView{

    }

    interface Presenter extends IPresenter{

    }
}
