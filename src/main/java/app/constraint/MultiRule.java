/*
 * Holds a nested constraint: the text after "MULTI:" is parsed again as a full ConstraintSpec,
 * e.g. "ENUM:1,2".
 */
package app.constraint;

import java.io.Serializable;

public class MultiRule implements Serializable {
    public ConstraintSpec rule;

    public MultiRule(String value){
        parse(value);
    }

    public final void parse(String value){
        rule = ConstraintParser.parse(value);
    }

}
