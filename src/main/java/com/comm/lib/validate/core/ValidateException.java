/*
 * Checked exception carrying the user-facing message of a failed validation rule.
 */
package com.comm.lib.validate.core;

public class ValidateException extends Exception{

    public ValidateException(String msg){
        super(msg);
    }
}
