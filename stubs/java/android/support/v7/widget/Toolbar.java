// Stand-in for the Android support library's appcompat-v7, which no registry here serves (uCrop 2.2.0's layouts and UCropActivity use it): only the members uCrop uses.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The platform Toolbar under the support library's name. */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
