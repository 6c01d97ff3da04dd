/*
 * Billing stand-in for the alternative store: answers every purchase "unpaid".
 */
package unnamed;

import android.app.Activity;

public class AlternatePayHelper extends DefaultPayHelper {

    public AlternatePayHelper(Activity activity) {
        super(activity);
    }
}
