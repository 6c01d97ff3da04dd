/*
 * Builds PayManager for each pay type from 0 to 4 on a set-up Activity and records every
 * callback's answer as text in the shared answers list. One test checks what pay answers for each
 * type; the other checks that a type-2 manager answers the history, in-app and purchase queries,
 * and that a type-1 manager calls back none of them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> answers = new ArrayList<>();

    @Test
    public void everyStoreAnswersUnpaidAndAnUnknownTypeIsReported() {
        // Type 0 answers "not valid PayType" and types 1 to 4 answer "unpaid", giving five entries
        // in that order; every callback must have run by the end of the loop for the list to
        // match.
        for (int type = 0; type <= 4; type++) {
            new PayManager(type, activity).pay("transmit_month", (id, result) -> answers.add(id + " " + result));
        }
        assertEquals(List.of("transmit_month not valid PayType", "transmit_month unpaid",
                "transmit_month unpaid", "transmit_month unpaid", "transmit_month unpaid"), answers);
    }

    @Test
    public void purchaseQueriesRunOnlyThroughGooglePlay() {
        // Type 2 is the manager whose queries all call back in this test.
        PayManager google = new PayManager(2, activity);
        google.checkSubHistory("transmit_year", (id, has) -> answers.add(id + " history " + has));
        // One purchase goes in, yet "paid 0" is expected: no purchase comes back as paid.
        google.checkInApps(new ArrayList<>(List.of(new com.android.billingclient.api.Purchase())),
                paid -> answers.add("paid " + paid.size()));
        google.queryPurchases(true, purchases -> answers.add("owned " + purchases.size()));
        assertEquals(List.of("transmit_year history false", "paid 0", "owned 0"), answers);

        answers.clear();
        PayManager other = new PayManager(1, activity);
        other.checkSubHistory("transmit_year", (id, has) -> answers.add("history"));
        other.checkInApps(new ArrayList<>(), paid -> answers.add("paid"));
        other.queryPurchases(false, purchases -> answers.add("owned"));
        // With type 1 none of the three callbacks runs, so the list stays empty.
        assertTrue(answers.isEmpty());
    }
}
