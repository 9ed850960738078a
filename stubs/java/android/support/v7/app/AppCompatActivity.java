// Stand-in for the Android support library's appcompat-v7, which no registry here serves (uCrop 2.2.0's UCropActivity extends it): only the members uCrop uses.
package android.support.v7.app;

import android.app.Activity;

/** A plain Activity whose support action bar is the platform one, set from a support Toolbar. */
public class AppCompatActivity extends Activity {
    private ActionBar supportActionBar = new ActionBar(null);

    public void setSupportActionBar(android.support.v7.widget.Toolbar toolbar) {
        try {
            setActionBar(toolbar);
        } catch (IllegalStateException e) {
            // The window's theme already supplies an action bar: the toolbar stays a plain view.
        }
        supportActionBar = new ActionBar(getActionBar());
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }
}
