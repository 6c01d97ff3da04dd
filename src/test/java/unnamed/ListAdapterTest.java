/*
 * Exercises BaseModelAdapter and ClickableViewHolder inside a real RecyclerView on a set-up
 * Activity. Item, Holder and Adapter are the smallest subclasses that compile: the adapter makes
 * fixed-size TextViews and hands each holder itself as the item source and its model as the index
 * listener. The test measures and lays out the list by hand, sends a click to one row and a held
 * touch to another, then checks which listener method got which adapter position.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListAdapterTest {

    /**
     * The view type is whatever the constructor got, so getItemViewType(1) returns 3 for the list
     * in the test.
     */
    static final class Item implements AdapterItem {
        final int type;

        Item(int type) {
            this.type = type;
        }

        @Override
        public int getItemViewType() {
            return type;
        }
    }

    /**
     * Adds nothing; it only gives the test a concrete ClickableViewHolder whose data source it can
     * read.
     */
    static final class Holder extends ClickableViewHolder<Item> {
        Holder(View itemView, Context context, ItemSource<Item> source, BasePresenter.IndexListener listener) {
            super(itemView, context, source, listener);
        }
    }

    static final class Adapter extends BaseModelAdapter<Item, BasePresenter.IndexListener> {
        Adapter(Context context, List<Item> list, BasePresenter.IndexListener listener) {
            super(context, list, listener);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row is 200 by 50, so a list 400 pixels high has room for all three.
            TextView view = new TextView(context);
            view.setLayoutParams(new RecyclerView.LayoutParams(200, 50));
            // context and model are fields of BaseModelAdapter; passing this makes the adapter the
            // holder's item source.
            return new Holder(view, context, this, model);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("item " + position);
        }
    }

    @Test
    public void itemClicksAndLongClicksReachTheListenerWithTheirPosition() {
        List<String> events = new ArrayList<>();
        // The labels record the routing the test expects: a click reaches onIndexReset and a long
        // press reaches onIndexChanged.
        BasePresenter.IndexListener listener = new BasePresenter.IndexListener() {
            @Override
            public void onIndexChanged(int i) {
                events.add("long " + i);
            }

            @Override
            public void onIndexReset(int i) {
                events.add("click " + i);
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Item> items = List.of(new Item(7), new Item(3), new Item(7));
        Adapter adapter = new Adapter(activity, items, listener);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measure and layout are forced by hand because no frame is drawn in the test; without
        // them the list would have no children to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 400);

        assertEquals(3, list.getChildCount());
        assertEquals(3, adapter.getItemViewType(1));
        // The holder's data source must return the very list given to the adapter, not a copy.
        assertSame(items, ((Holder) list.findViewHolderForAdapterPosition(0)).getDataSource().getItems());
        list.getChildAt(1).performClick();
        View item = list.getChildAt(2);
        long down = SystemClock.uptimeMillis();
        // The press is held by moving the paused main looper past the long-press timeout plus 500
        // ms, so the view's pending long-press check runs before the up event arrives.
        item.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 500));
        // The up event reuses the down time, so both events form one gesture.
        item.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        // Idling after the up runs anything it posted; the assertion then shows no click for row 2
        // reached the listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a long press is not also a click", List.of("click 1", "long 2"), events);
    }
}
