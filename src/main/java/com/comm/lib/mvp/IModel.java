package com.comm.lib.mvp;

/**
 * Marker for the model side of a contract: a model forwards each call to the server API.
 */
public interface IModel {
}
