/*
 * Binds a device entry to a list row that shows the device model name plus either a progress
 * indicator or a state label. The constructor sizes the row from the screen height and styles both
 * text views once. bind then only sets the name and picks which of the two indicators is visible.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanredor.academy.protake.R;

import com.lanredor.academy.film.FilmApp;
import com.zhiyun.sdk.device.Device;

public class DeviceViewHolder extends ClickableViewHolder<GimbalItem> {

    public TextView nameText;
    public TextView stateText;
    public View progressBar;

    public DeviceViewHolder(View itemView, Context context, BasePresenter.ItemSource<GimbalItem> itemSource,
                            BasePresenter.IndexListener indexListener) {

        super(itemView, context, itemSource, indexListener);
        GimbalAdapterListener listener = (GimbalAdapterListener) indexListener;

        // Row height is a fixed fraction of the screen height, truncated to int. For example, a
        // 1000 px screen gives 0.10695187 × 1000 = 106.95, so 106 px.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        int size = ScreenUtils.getScreenHeight(getContext());
        ScreenUtils.getStatusBarHeight(getContext());
        params.height = (int) (0.10695187f * size);
        itemView.setLayoutParams(params);

        nameText = itemView.findViewById(R.id.tv_name);
        stateText = itemView.findViewById(R.id.tv_state);
        progressBar = itemView.findViewById(R.id.pb);
        {
            nameText.setTextColor(Color.WHITE);
            nameText.setTypeface(FilmApp.getTypeface());
            nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeAdapter.getInstance().get39dp());

            stateText.setTextColor(Color.WHITE);
            stateText.setTypeface(FilmApp.getTypeface());
            stateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeAdapter.getInstance().get39dp());
            stateText.setText(R.string.SETTINGS_ACCESORRIES_CONNECTED);
        }
    }

    @Override
    public void bind(GimbalItem item, int position) {
        Device device = item.getDevice();
        nameText.setText(device.getModelName());

        // Both indicators are hidden first so that a holder bound again keeps nothing from its
        // previous item. At most one is then shown: busy takes precedence over connected, and
        // neither shows when the device is idle and disconnected.
        stateText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        if (item.isBusy()) {
            progressBar.setVisibility(View.VISIBLE);
        } else if (device.isConnected()) {
            stateText.setVisibility(View.VISIBLE);
        }

    }
}
