// Stand-in for the Android support library's support-compat, which no registry here serves (uCrop 2.2.0 uses it): only the members uCrop uses.
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The platform's own lookups (API 23 and later). */
public class ContextCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
