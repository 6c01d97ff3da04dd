/*
 * Shows GimbalManager's gimbal list as a picker laid out inside this RelativeLayout: it inflates
 * GimbalDialogBinding into itself, sizes the container, buttons and list from the screen width,
 * and fills a RecyclerView from GimbalManager.getGimbalList. Tapping a row drops whichever entry
 * was last connected or connecting and, unless that same row was tapped, starts connecting the
 * tapped one through GimbalManager. Connection events reach a GimbalManager.ConnectionListener
 * that refreshState installs and clearListener removes, and are passed on to the
 * DialogActionListener given to setOnClickEvent. The ok button stays at 0.2 alpha with its touch
 * area disabled unless some listed device reports connected.
 */
package com.lanredor.academy.film.widgets.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lanredor.academy.film.home.HomeActivity;
import com.lanredor.academy.protake.R;
import com.zhiyun.sdk.device.Device;

import java.util.List;

import unnamed.DividerDecoration;
import unnamed.GimbalAdapter;
import unnamed.GimbalAdapterListener;
import unnamed.GimbalDialogBinding;
import unnamed.GimbalItem;
import unnamed.GimbalManager;
import unnamed.ScreenSizeAdapter;
import unnamed.ScreenUtils;
import unnamed.SpUtils;
import unnamed.StringUtils;

/**
 * 设置云台UI
 */
public class SettingGimbalDialog extends RelativeLayout {

    /**
     * Vertical, non-reversed manager created in setupRecyclerView.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Taken from GimbalManager.getGimbalList in initAdapter and handed to the adapter; row clicks
     * index into it, and handlers flip connecting flags on its entries before calling
     * notifyDataSetChanged.
     */
    public List<GimbalItem> deviceList;
    public GimbalAdapter adapter;
    /**
     * Null until setOnClickEvent; every call site checks for null, so events before then are
     * dropped.
     */
    public DialogActionListener clickListener;

    public SettingGimbalDialog(Context context) {
        this(context, null);
    }

    public SettingGimbalDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so initView runs once however the view is
     * created.
     */
    public SettingGimbalDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Assigned first in initView; measureDialog, setupRecyclerView and every listener read its
     * views, so nothing may touch them before inflation.
     */
    public GimbalDialogBinding binding;

    /**
     * Order matters: binding must exist before measureDialog sizes its views, and
     * setupRecyclerView creates deviceList and adapter, which the click handlers read when tapped.
     */
    public final void initView() {
        // Passing true attaches the inflated layout directly as children of this RelativeLayout.
        binding = GimbalDialogBinding.inflate(LayoutInflater.from(getContext()), this, true);
        measureDialog();
        setupRecyclerView();
        setClickListeners();
    }

    /**
     * initAdapter runs first so adapter is non-null when it is attached to the list below.
     */
    public final void setupRecyclerView() {
        initAdapter();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.deviceRecycler.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the list does not take part in a parent's nested scrolling.
        binding.deviceRecycler.setNestedScrollingEnabled(false);
        binding.deviceRecycler.setAdapter(adapter);
        DividerDecoration dividerDecoration = new DividerDecoration(getContext(), LinearLayoutManager.VERTICAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.zhiyun_divider_item));
        binding.deviceRecycler.addItemDecoration(dividerDecoration);
        binding.deviceRecycler.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        ((SimpleItemAnimator) binding.deviceRecycler.getItemAnimator()).setSupportsChangeAnimations(false); //防止刷新闪烁
        binding.deviceRecycler.getItemAnimator().setChangeDuration(0);
        // With the animator removed, notifyDataSetChanged redraws rows without any item animation.
        binding.deviceRecycler.setItemAnimator(null);
    }

    public final void setClickListeners() {
        // A tap on the dialog itself is routed to the cancel touch area's handler, so it behaves
        // exactly like pressing cancel.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.cancelTouchArea.performClick();
            }
        });
        // Reports onCancel; this touch area is enabled only from refreshState and its state
        // callback, when some device is connected.
        binding.okTouchArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onCancel();
            }
        });
        // If an entry is mid-connection, the first such entry is stopped, its device and
        // everything GimbalManager holds are disconnected, the rows are redrawn and the handler
        // returns without reporting; only when nothing is connecting does it report onConfirm.
        binding.cancelTouchArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNotEmpty(deviceList)) {
                    for (GimbalItem data : deviceList) {
                        if (data.isConnecting()) {
                            data.setConnecting(false);
                            Device mDevice = data.getDevice();
                            if(mDevice!=null){
                                mDevice.disconnect();
                                GimbalManager.getInstance().disconnectAll();
                            }
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
                if (clickListener != null) clickListener.onConfirm();
            }
        });
    }

    /**
     * onItemChanged and onItemRemoved are left empty; only row clicks drive behaviour here.
     */
    public final void initAdapter() {
        deviceList = GimbalManager.getInstance().getGimbalList();
        adapter = new GimbalAdapter(
                getContext(),
                deviceList,
                new GimbalAdapterListener() {
                    @Override
                    public void onItemChanged(int index, int count, Object payload) {
                    }

                    @Override
                    public void onItemRemoved(int position) {
                    }

                    @Override
                    public void onItemClick(int moduleId) {
                        if (StringUtils.isNotEmpty(deviceList)) {
                            // moduleId is used directly as the position in deviceList.
                            GimbalItem data = deviceList.get(moduleId);
                            Device mDevice = data.getDevice();
                            // -1 means no entry is connected or connecting. Example: entries 0
                            // idle, 1 connecting, 2 connected give lastConnectedIndex 2 with
                            // lastDevice from entry 2; with only entry 1 connecting it is 1 and
                            // lastDevice stays null, so nothing is disconnected.
                            int lastConnectedIndex = -1;
                            Device lastDevice = null;
                            for (int index = 0; index < deviceList.size(); index++) {
                                GimbalItem scanData = deviceList.get(index);
                                if (!scanData.isConnecting()) {
                                    // The last connected or connecting entry in list order wins.
                                    // Only a connected one is recorded for disconnecting.
                                    if (scanData.getDevice() != null && scanData.getDevice().isConnected()) {
                                        lastConnectedIndex = index;
                                        lastDevice = scanData.getDevice();
                                    }
                                } else {
                                    lastConnectedIndex = index;
                                }
                            }
                            // The saved history key is cleared only when a connected device is
                            // dropped; the ok button is dimmed and disabled until a state callback
                            // sees a connected device again.
                            if (lastConnectedIndex != -1) {
                                //重置之前正在连接或已连接的设备
                                deviceList.get(lastConnectedIndex).setConnecting(false);
                                if (lastDevice != null) {
                                    SpUtils.put("gimbal_his_sp", "");
                                    lastDevice.disconnect();
                                    GimbalManager.getInstance().disconnectAll();
                                }
                                binding.okButton.setAlpha(0.2f);
                                binding.okTouchArea.setEnabled(false);
                                adapter.notifyDataSetChanged();
                                // Tapping the entry that was just reset works as a toggle: it
                                // stays off rather than reconnecting.
                                if (lastConnectedIndex == moduleId) return;
                            }
                            // Connecting starts only for a present, unconnected device; the row is
                            // marked connecting and redrawn before GimbalManager.connect so the
                            // list shows progress at once.
                            if (mDevice != null && !mDevice.isConnected()) {
                                data.setConnecting(true);
                                adapter.notifyDataSetChanged();
                                GimbalManager.getInstance().connect(data, HomeActivity.getInstance());
                                if (clickListener != null) clickListener.onConnectStart();
                            }
                        }
                    }
                }
        );
    }

    /**
     * Replaces any earlier listener; passing null stops further events.
     */
    public void setOnClickEvent(DialogActionListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Installs the connection listener, sets the ok button from the current state, then asks
     * GimbalManager to refresh; clearListener sets that listener back to null.
     */
    public void refreshState() {
        GimbalManager.getInstance().setListener(new GimbalManager.ConnectionListener() {
            @Override
            public void onConnected() {
                if (clickListener != null) clickListener.onConnectSuccess();
            }

            @Override
            public void onStateChanged() {
                // post runs the update on this view's UI thread, whichever thread delivers the
                // callback; the button starts dimmed and is lit again if any device is connected.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) adapter.notifyDataSetChanged();
                        binding.okButton.setAlpha(0.2f);
                        binding.okTouchArea.setEnabled(false);
                        if (StringUtils.isNotEmpty(deviceList)) {
                            for (GimbalItem data : deviceList) {
                                Device mDevice = data.getDevice();
                                if (mDevice != null && mDevice.isConnected()) {
                                    binding.okButton.setAlpha(1.0f);
                                    binding.okTouchArea.setEnabled(true);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onDisconnected() {
                if (clickListener != null) clickListener.onDisconnect();
            }
        });
        // Immediate check before any callback arrives; one connected device is enough to enable
        // ok.
        boolean needEnable = false;
        if (StringUtils.isNotEmpty(deviceList)) {
            for (GimbalItem data : deviceList) {
                if (data.getDevice().isConnected()) {
                    needEnable = true;
                }
            }
            // Rows are only redrawn when the list is non-empty.
            adapter.notifyDataSetChanged();
        }
        if (needEnable) {
            binding.okButton.setAlpha(1.0f);
            binding.okTouchArea.setEnabled(true);
        } else {
            binding.okButton.setAlpha(0.2f);
            binding.okTouchArea.setEnabled(false);
        }
        // Runs after the listener is installed, so any callbacks it leads to reach the new
        // listener.
        GimbalManager.getInstance().refreshDevices();
    }

    /**
     * The cast types the null as a ConnectionListener for setListener.
     */
    public void clearListener() {
        GimbalManager.getInstance().setListener((GimbalManager.ConnectionListener) null);
    }

    /**
     * Like measureDialog but the dialog is 0.805 of screen width with height 0.67 of that, and the
     * list is sized from the dialog height. Example: a 1000 px screen gives width 805, height 539,
     * side margin 82, bottom margin 71, top margin 77.
     */
    public void applyLayout(boolean isVertical) {
        int dialogWidth = (int) (ScreenUtils.getScreenWidth() * 0.80515295f);
        ViewGroup.LayoutParams params = binding.dialogContainer.getLayoutParams();
        params.width = dialogWidth;
        params.height = (int) (dialogWidth * 0.670f);
        binding.dialogContainer.setLayoutParams(params);
        binding.okButton.setContentTextColor(Color.WHITE);
        binding.okButton.setContentTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeAdapter.getInstance().getTextSize());
        binding.cancelButton.setContentTextColor(Color.WHITE);
        binding.cancelButton.setContentTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeAdapter.getInstance().getTextSize());
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) binding.okButton.getLayoutParams();
        int rightMargin = (int) (dialogWidth * 0.10309278f);
        params1.rightMargin = rightMargin;
        int bottomMargin = (int) (dialogWidth * 0.08836524f);
        params1.bottomMargin = bottomMargin;
        int topMargin = (int) (dialogWidth * 0.095729016f);
        params1.topMargin = topMargin;
        binding.okButton.setLayoutParams(params1);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.cancelButton.getLayoutParams();
        params2.leftMargin = rightMargin;
        params2.bottomMargin = bottomMargin;
        params2.topMargin = topMargin;
        binding.cancelButton.setLayoutParams(params2);
        binding.deviceRecycler.setPadding(rightMargin, 0, rightMargin, 0);
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) binding.deviceRecycler.getLayoutParams();
        // With height 539 the list gets top margin (int)(539*0.08955224)=48 and height
        // (int)(539*0.58208954)=313.
        int recyclerHeight = params.height;
        params3.topMargin = (int) (recyclerHeight * 0.08955224f);
        params3.height = (int) (recyclerHeight * 0.58208954f);
        binding.deviceRecycler.setLayoutParams(params3);
        String okText = getResources().getString(R.string.BUTTON_OK).toUpperCase();
        String cancelText = getResources().getString(R.string.BUTTON_CANCEL).toUpperCase();
        binding.cancelButton.setText(cancelText);
        binding.okButton.setText(okText);
        // Deferred with post; the button becomes its text width plus
        // ScreenSizeAdapter.strokeWidth, and its touch area spans that width plus the side margin
        // on each side and is bottomMargin plus 44 dp tall. Example: text 120 px, stroke 4, margin
        // 82 give a 124 px button and a 288 px touch area.
        binding.okButton.post(new Runnable() {
            @Override
            public void run() {
                float wordWidth = binding.okButton.getPaint().measureText(okText);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.okButton.getLayoutParams();
                params.width = (int) (wordWidth + ScreenSizeAdapter.strokeWidth);
                binding.okButton.setLayoutParams(params);
                RelativeLayout.LayoutParams touchParams = (RelativeLayout.LayoutParams) binding.okTouchArea.getLayoutParams();
                touchParams.width = params.rightMargin + params.width + params.rightMargin;
                touchParams.height = params.bottomMargin + ScreenUtils.dpToPx(44.0f);
                binding.okTouchArea.setLayoutParams(touchParams);
            }
        });
        // Same sizing as the ok block, using leftMargin for the cancel side.
        binding.cancelButton.post(new Runnable() {
            @Override
            public void run() {
                float wordWidth = binding.cancelButton.getPaint().measureText(cancelText);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.cancelButton.getLayoutParams();
                params.width = (int) (wordWidth + ScreenSizeAdapter.strokeWidth);
                binding.cancelButton.setLayoutParams(params);
                RelativeLayout.LayoutParams touchParams = (RelativeLayout.LayoutParams) binding.cancelTouchArea.getLayoutParams();
                touchParams.width = params.leftMargin + params.width + params.leftMargin;
                touchParams.height = params.bottomMargin + ScreenUtils.dpToPx(44.0f);
                binding.cancelTouchArea.setLayoutParams(touchParams);
            }
        });
        binding.okButton.setDrawBorder(false);
        binding.cancelButton.setDrawBorder(false);
        // Ends dimmed and disabled; only refreshState turns it back on.
        binding.okButton.setAlpha(0.2f);
        binding.okTouchArea.setEnabled(false);
    }

    /**
     * Width is 0.7557 of screen width, truncated, then scaled by 1.1996 and truncated again;
     * height and the list come straight from screen width, while button margins come from the
     * dialog width.
     */
    public final void measureDialog() {
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        ScreenUtils.initMetrics();
        // Example with screenWidth 1000: (int)(1000*0.75567424)=755, then
        // (int)(755*1.1996466)=905; that gives side margin 93, bottom 79, top 86 and height 897.
        int dialogWidth = (int) ((int) (screenWidth * 0.75567424f) * 1.1996466f);
        ViewGroup.LayoutParams params = binding.dialogContainer.getLayoutParams();
        params.width = dialogWidth;
        params.height = (int) (screenWidth * 0.89750445f);
        binding.dialogContainer.setLayoutParams(params);
        binding.okButton.setContentTextColor(Color.WHITE);
        binding.okButton.setContentTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeAdapter.getInstance().getTextSize());
        binding.cancelButton.setContentTextColor(Color.WHITE);
        binding.cancelButton.setContentTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSizeAdapter.getInstance().getTextSize());
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) binding.okButton.getLayoutParams();
        int rightMargin = (int) (dialogWidth * 0.10309278f);
        params1.rightMargin = rightMargin;
        int bottomMargin = (int) (dialogWidth * 0.08836524f);
        params1.bottomMargin = bottomMargin;
        int topMargin = (int) (dialogWidth * 0.095729016f);
        params1.topMargin = topMargin;
        binding.okButton.setLayoutParams(params1);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.cancelButton.getLayoutParams();
        params2.leftMargin = rightMargin;
        params2.bottomMargin = bottomMargin;
        params2.topMargin = topMargin;
        binding.cancelButton.setLayoutParams(params2);
        binding.deviceRecycler.setPadding(rightMargin, 0, rightMargin, 0);
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) binding.deviceRecycler.getLayoutParams();
        // A 1000 px screen gives list top margin 53 and height 657.
        params3.topMargin = (int) (screenWidth * 0.053475935f);
        params3.height = (int) (screenWidth * 0.657754f);
        binding.deviceRecycler.setLayoutParams(params3);
        String okText = getResources().getString(R.string.BUTTON_OK).toUpperCase();
        String cancelText = getResources().getString(R.string.BUTTON_CANCEL).toUpperCase();
        binding.cancelButton.setText(cancelText);
        binding.okButton.setText(okText);
        // Deferred so the text is measured later on the UI thread; button and touch area are sized
        // as in applyLayout.
        binding.okButton.post(new Runnable() {
            @Override
            public void run() {
                float wordWidth = binding.okButton.getPaint().measureText(okText);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.okButton.getLayoutParams();
                params.width = (int) (wordWidth + ScreenSizeAdapter.strokeWidth);
                binding.okButton.setLayoutParams(params);
                RelativeLayout.LayoutParams touchParams = (RelativeLayout.LayoutParams) binding.okTouchArea.getLayoutParams();
                touchParams.width = params.rightMargin + params.width + params.rightMargin;
                touchParams.height = params.bottomMargin + ScreenUtils.dpToPx(44.0f);
                binding.okTouchArea.setLayoutParams(touchParams);
            }
        });
        binding.cancelButton.post(new Runnable() {
            @Override
            public void run() {
                float wordWidth = binding.cancelButton.getPaint().measureText(cancelText);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.cancelButton.getLayoutParams();
                params.width = (int) (wordWidth + ScreenSizeAdapter.strokeWidth);
                binding.cancelButton.setLayoutParams(params);
                RelativeLayout.LayoutParams touchParams = (RelativeLayout.LayoutParams) binding.cancelTouchArea.getLayoutParams();
                touchParams.width = params.leftMargin + params.width + params.leftMargin;
                touchParams.height = params.bottomMargin + ScreenUtils.dpToPx(44.0f);
                binding.cancelTouchArea.setLayoutParams(touchParams);
            }
        });
        binding.okButton.setDrawBorder(false);
        binding.cancelButton.setDrawBorder(false);
        binding.okButton.setAlpha(0.2f);
        binding.okTouchArea.setEnabled(false);
    }

    /**
     * onConnectStart follows a tapped row starting to connect, onConnectSuccess and onDisconnect
     * relay GimbalManager callbacks, onCancel comes from the ok touch area, and onConfirm from the
     * cancel touch area when nothing is connecting.
     */
    public interface DialogActionListener {
        void onConnectStart();

        void onConnectSuccess();

        void onConfirm();

        void onDisconnect();

        void onCancel();
    }

}
