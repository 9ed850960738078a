/*
 * Holds no methods of its own; only members inherited from BaseModel back this contract model.
 */
package com.renveno.game.model;

import com.renveno.game.contract.MyBagsDetailsContract;

public class MyBagsDetailsModel extends BaseModel implements MyBagsDetailsContract.Model {


}
