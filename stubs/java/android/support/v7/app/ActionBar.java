// Stand-in for the Android support library's appcompat-v7, which no registry here serves (uCrop 2.2.0's UCropActivity extends it): only the members uCrop uses.
package android.support.v7.app;

/** Forwards to the platform action bar, when the activity has one. */
public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(showTitle);
        }
    }
}
