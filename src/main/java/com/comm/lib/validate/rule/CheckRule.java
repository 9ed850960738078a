/*
 * Validation rule that passes when the given CheckBox is checked.
 */
package com.comm.lib.validate.rule;

import android.widget.CheckBox;

import com.comm.lib.validate.core.ValidateRule;

public class CheckRule extends ValidateRule {

    private CheckBox checkBox;

    public CheckRule(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    public static CheckRule isChecked(CheckBox checkBox) {
        return new CheckRule(checkBox);
    }

    /**
     * The box's state is read at evaluation time, not when the rule is created.
     */
    @Override
    public Boolean apply(Boolean aBoolean) throws Exception {
        return checkBox.isChecked();
    }
}
