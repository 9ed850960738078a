package com.renveno.game.model;

import com.comm.lib.mvp.IModel;
import com.renveno.game.api.SAPI;
import com.renveno.game.factory.ApiServiceFactory;

/**
 * Base of every model: api is the server API, made when the model is created, so each model
 * reaches the server chosen at that time.
 */
public class BaseModel implements IModel {

    protected SAPI api = ApiServiceFactory.getInstance().createService(SAPI.class);
}
