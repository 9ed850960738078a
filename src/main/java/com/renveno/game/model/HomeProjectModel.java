package com.renveno.game.model;

import com.renveno.game.contract.HomeProjectContract;

/**
 * The contract's model side declares no calls, so this adds nothing to BaseModel.
 */
public class HomeProjectModel extends BaseModel implements HomeProjectContract.Model {
}
