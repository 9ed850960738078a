/*
 * Validation rule checking whether a value is one of an array's elements, with the result inverted
 * for notIn.
 */
package com.comm.lib.validate.rule;

import com.comm.lib.validate.core.ValidateRule;

public class InRule extends ValidateRule {

    private Object obj;
    private Object[] range;
    /**
     * The default true is always replaced by the constructor argument.
     */
    private boolean isAssertIn = true;

    public InRule(Object obj, Object[] range, boolean isAssertIn) {
        this.obj = obj;
        this.range = range;
        this.isAssertIn = isAssertIn;
    }

    public static InRule isIn(Object obj, Object[] range) {
        return new InRule(obj, range, true);
    }

    public static InRule notIn(Object obj, Object[] range) {
        return new InRule(obj, range, false);
    }

    @Override
    public Boolean apply(Boolean aBoolean) throws Exception {
        // A null value is matched only by a null element, since equals cannot be called on it.
        // Otherwise equals decides, so isIn(2, [1, 2]) returns true at the second element.
        if (obj == null) {
            for (Object value : range) {
                if (value == null) {
                    return isAssertIn;
                }
            }
        } else {
            for (Object value : range) {
                if (obj.equals(value)) {
                    return isAssertIn;
                }
            }
        }
        return !isAssertIn;
    }
}
