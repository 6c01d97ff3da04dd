/*
 * Hosts a streaming settings screen made of a settings view, a monitor view and a purchase dialog,
 * all from one inflated binding. On view creation it reads its FragmentCallback from the
 * arguments, stretches the settings view to the screen and attaches listeners to the three views.
 * Those listeners relay events to two optional receivers: the TransmitCallback set through
 * setListener and the FragmentCallback. The host drives the views back through the public methods,
 * which pass down start, stop, monitor, quality, network and product changes. Many of these skip
 * work while binding is null, but several dereference it directly and need onCreateView to have
 * run.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.lanredor.academy.film.FilmApp;
import com.lanredor.academy.film.bean.socket.DecoderParamsBean;
import com.lanredor.academy.film.home.fragment.FragmentCallback;
import com.lanredor.academy.film.netbean.store.NvtProductItem;
import com.lanredor.academy.film.netbean.store.NvtProductListCallbackEntity;
import com.lanredor.academy.film.stream.NetInfoBean;
import com.lanredor.academy.film.widgets.PayProductDialog;
import com.lanredor.academy.film.widgets.transmit.TransmitSettingView;
import com.lanredor.academy.film.widgets.transmit.monitor.MonitorView;

import java.util.List;

public class TransmitSettingFragment extends Fragment {

    /**
     * Optional receiver set through setListener. When present, it takes precedence over
     * fragmentCallback for the either-or events and supplies decoder parameters on quality
     * changes.
     */
    public TransmitCallback listener;
    public FragmentCallback fragmentCallback;
    /**
     * This is null until onCreateView runs, so the methods that check it do nothing before then.
     */
    public TransmitFragmentLayoutBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached to the container here, because the fragment framework adds the
        // returned root itself.
        binding = TransmitFragmentLayoutBinding.inflate(LayoutInflater.from(getContext()), container, false);

        Bundle args = getArguments();
        if (args != null) {
            // Setting the class loader lets the Bundle unmarshal the app's own Parcelable type
            // when it is read below.
            args.setClassLoader(TransmitSettingFragment.class.getClassLoader());
        }
        if (args != null) {
            try {
                fragmentCallback = (FragmentCallback) args.getParcelable("fcallback");
            } catch (Exception e) {
                fragmentCallback = CallbackProvider.getInstance().getFragmentCallback();
            }
        }

        // This must follow the inflation above, since both sizing and listener setup dereference
        // binding.
        refreshLayout();
        return binding.getRoot();
    }

    public final void refreshLayout() {
        applyLayoutSize();
        setupListeners();
    }

    public final void applyLayoutSize() {
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) binding.transmitSettingView.getLayoutParams();
        // The settings view is sized to the full screen in both directions, and the purchase
        // dialog is switched to its non-portrait layout.
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = ScreenUtils.getScreenHeight(getContext());
        binding.transmitSettingView.setLayoutParams(layoutParams);
        binding.payProductDialog.setPortrait(false);
    }

    /**
     * Registers the listeners for all three child views. When both receivers exist, some events go
     * to both and others only to the listener. Each receiver is skipped when it is not set.
     */
    public final void setupListeners() {
        binding.transmitSettingView.setOnTransmitStateChangeListener(new TransmitSettingView.OnTransmitStateChangeListener() {
            @Override
            public void onTransmitStarted() {
                if (listener != null) {
                    listener.onTransmitStarted();
                }
                // The start event goes to the listener first and then to fragmentCallback.
                if (fragmentCallback != null) fragmentCallback.onTransmitStarted();
            }

            @Override
            public void onInstantTransmitChanged(boolean isInstantTransmit) {
                if (fragmentCallback != null) fragmentCallback.setInstantTransmit(isInstantTransmit);
            }

            @Override
            public void onShowMonitor(boolean instantTransmit) {
                if (listener != null) {
                    listener.onMonitorShown();
                }
                if (fragmentCallback != null) {
                    // The second argument is true only when no TransmitCallback is set.
                    fragmentCallback.updateTransmitState(false, listener == null);
                }
            }

            @Override
            public void onTransmitStopped() {
                // On stop the order is reversed: fragmentCallback hears first, then the listener,
                // and the monitor is reset last.
                if (fragmentCallback != null) fragmentCallback.onTransmitStopped();
                if (listener != null) {
                    listener.onTransmitStopped();
                }
                if (binding != null) {
                    binding.monitorView.reset();
                }
            }

            @Override
            public void onShowPayProducts() {
                updateProducts();
            }

            @Override
            public void onQualityChanged(int quality, int fps, boolean format) {
                if (listener != null) {
                    listener.onQualityChanged(quality, fps, format);
                }
                // Decoder parameters come only from the listener, so fragmentCallback receives
                // null when no listener is set.
                if (fragmentCallback != null) fragmentCallback.onQualityChanged(quality, fps, format,
                        listener == null ? null : listener.getDecoderParams());
            }

            @Override
            public boolean isAvailable() {
                return true;
            }

            @Override
            public void onStreamParamsChanged(int mode, String type, boolean rebuild) {
                if (listener != null) {
                    listener.onStreamParamsChanged(mode, type, rebuild);
                }
                if (fragmentCallback != null) fragmentCallback.onStreamParamsChanged(mode, type, rebuild);
            }

            @Override
            public void onSettingsClosed() {
                // This is an either-or event: fragmentCallback hears about it only when no
                // listener is set. The monitor close, product selection and cancel events below
                // follow the same rule.
                if (listener != null) {
                    listener.onSettingsClosed();
                } else if (fragmentCallback != null) {
                    fragmentCallback.onSettingsClosed();
                }
            }

            @Override
            public void onQualityTypeChanged(int quality) {
                if (fragmentCallback != null) {
                    fragmentCallback.setQualityType(quality);
                }
            }
        });

        binding.monitorView.setOnChangeListener(new MonitorView.OnChangeListener() {
            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onMonitorHidden();
                } else if (fragmentCallback != null) {
                    fragmentCallback.onMonitorHidden();
                }
            }

            @Override
            public void onShowPayProducts() {
                updateProducts();
            }

            @Override
            public void onReset() {
                // Only fragmentCallback handles a monitor reset. It closes the monitor before
                // restarting the preview, and without a callback nothing happens.
                if (fragmentCallback != null) {
                    fragmentCallback.closeMonitor();
                    fragmentCallback.restartPreview();
                }
            }
        });

        binding.payProductDialog.setOnPayProductDialogListener(new PayProductDialog.OnPayProductDialogListener() {
            @Override
            public boolean isAvailable() {
                return true;
            }

            @Override
            public void onProductSelected(NvtProductItem nvtProductItem) {
                if (listener != null) {
                    listener.onProductSelected(nvtProductItem);
                } else if (fragmentCallback != null) {
                    fragmentCallback.onProductSelected(nvtProductItem);
                }
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onPayCanceled();
                } else if (fragmentCallback != null) {
                    fragmentCallback.onPayCanceled();
                }
            }
        });
    }

    public void startTransmit() {
        // The monitor refresh is queued 200 ms ahead and checks binding again, because the view
        // may be gone by the time it runs. The transmission itself starts right away.
        FilmApp.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding != null) {
                    binding.monitorView.refresh();
                }
            }
        }, 200);

        if (binding != null) binding.transmitSettingView.startTransmit();
    }

    public boolean isTransmitting() {
        // This reports false before the view exists.
        if (binding == null) return false;
        return binding.transmitSettingView.isTransmitting();
    }

    public void stopTransmit() {
        if (binding != null) binding.transmitSettingView.stopTransmit();
    }

    public final void setNetInfo(NetInfoBean info) {
        if (binding != null) binding.transmitSettingView.setWifiInfo(info);
    }

    public void setTransmitEnabled(boolean enabled) {
        // Needs binding, so it is only valid after onCreateView. The same holds for
        // setMonitorEnabled, setSettingsEnabled, setPreviewMode and the other members without a
        // null check.
        binding.transmitSettingView.setTransmitEnabled(enabled);
    }

    public void showMonitorView() {
        binding.monitorView.setVisibility(View.VISIBLE);
        binding.monitorView.showMonitor();
        // Monitor parameters are applied only when fragmentCallback is set.
        if (fragmentCallback != null)
            binding.monitorView.setMonitorParams(fragmentCallback.getMonitorParams());
    }

    public void hideMonitorView() {
        binding.monitorView.hideMonitor();
        binding.monitorView.setVisibility(View.GONE);
    }

    public void showQualityView() {
        binding.transmitSettingView.setVisibility(View.VISIBLE);
        binding.transmitSettingView.showQuality();
        if (fragmentCallback != null) {
            // Transmit state is updated only when both receivers exist. The current quality type
            // reaches fragmentCallback whenever that callback is set.
            if (listener != null) {
                fragmentCallback.updateTransmitState(true, false);
            }
            fragmentCallback.setQualityType(binding.transmitSettingView.getQualityType());
        }
    }

    public void setQuality(int quality) {
        // Quality changes that arrive outside an active transmission are ignored here.
        if (binding != null && binding.transmitSettingView.isTransmitting())
            binding.transmitSettingView.setQuality(quality);
    }

    public void setMonitorEnabled(boolean enabled) {
        binding.transmitSettingView.setMonitorEnabled(enabled);
    }

    public void onNetInfoChanged(NetInfoBean bean) {
        // First toggleMonitor restarts the monitor or hides the panel, then the new network info
        // is passed down, and finally the monitor is resumed.
        toggleMonitor();
        setNetInfo(bean);
        resumeMonitor();
    }

    public void refreshPayDialog() {
        binding.payProductDialog.refresh();
    }

    public void setStreamTitle(String streamTitle) {
        binding.transmitSettingView.setStreamTitle(streamTitle);
    }

    public final void updateMonitor(int decodeType, int cache, boolean freq, String params, int disconnect) {
        if (binding != null && binding.monitorView.isMonitoring())
            binding.monitorView.updateStatus(decodeType, cache, freq, params, disconnect);
    }

    public void onMonitorUpdate(int decodeType, int cache, boolean freq, String params, int disconnect) {
        updateMonitor(decodeType, cache, freq, params, disconnect);
    }

    public void setListener(TransmitCallback listener) {
        this.listener = listener;
    }

    /**
     * When the second flag is true, the monitor is paused.
     */
    public void updateVisibility(boolean showSettings, boolean resumeMonitor) {
        if (showSettings) {
            showSettingPanel();
        }
        if (resumeMonitor) {
            pauseMonitor();
        }
    }

    public final void hideTransmitView() {
        if (binding != null) binding.transmitSettingView.hidePanel();
    }

    public final void showSettingPanel() {
        if (binding != null) binding.transmitSettingView.showSettingPanel();
    }

    public final void pauseMonitor() {
        if (binding != null) binding.monitorView.pause();
    }

    public final void startMonitor() {
        if (binding != null) {
            // prepare always runs before start.
            binding.monitorView.prepare();
            binding.monitorView.start();
        }
    }

    public final void resumeMonitor() {
        if (binding != null) binding.monitorView.resume();
    }

    public final void toggleMonitor() {
        // Needs binding to be set. While the monitor is running, it is prepared and started again;
        // otherwise the settings panel is hidden.
        if (binding.monitorView.isMonitoring()) {
            startMonitor();
            return;
        }
        hideTransmitView();
    }

    public void clearPayProducts() {
        if (binding == null) return;
        binding.payProductDialog.close();
    }

    public void updateProducts() {
        List<NvtProductItem> products = null;
        // A missing product list gives the dialog a null list. The old selection is cleared before
        // the new list is set.
        NvtProductListCallbackEntity productList = AccountManager.getInstance().getProductList();
        if (productList != null)
            products = productList.getItems();

        binding.payProductDialog.setCurrentItem(null);
        binding.payProductDialog.setList(products);
    }

    public void showLoading() {
        if (binding == null) return;
        binding.transmitSettingView.showLoading();
    }

    public void setSettingsEnabled(boolean enabled) {
        binding.transmitSettingView.setSettingsEnabled(enabled);
    }

    public void setPreviewMode(int mode) {
        binding.transmitSettingView.setPreviewMode(mode);
    }


    /**
     * The host implements this to receive settings, monitor and purchase events. getDecoderParams
     * is read on each quality change so that fragmentCallback gets the listener's decoder
     * settings.
     */
    public interface TransmitCallback {

        void onProductSelected(NvtProductItem bean);

        void onPayCanceled();

        void onTransmitStarted();

        void onTransmitStopped();

        void onQualityChanged(int mode, int fps, boolean type);

        void onStreamParamsChanged(int index, String value, boolean enableBoost);

        void onMonitorShown();

        void onMonitorHidden();

        void onSettingsClosed();

        DecoderParamsBean getDecoderParams();
    }
}
