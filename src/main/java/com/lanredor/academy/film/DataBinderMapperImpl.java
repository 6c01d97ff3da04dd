/*
 * Resolves an inflated layout's root view, or its array of root views, to the data binding object
 * for one of 120 layouts, and answers the reverse lookups a DataBinderMapper must provide.
 * getDataBinder turns the resource layout id into a dense index through layoutIdMap and reads the
 * root view's tag. It then hands off to one of three internalGetViewDataBinding methods, chosen by
 * blocks of 50 indexes, and that method's switch checks the tag before constructing the binding.
 * getLayoutId reverses a tag to a resource id through InnerLayoutIdLookup. The constants, map
 * entries, switch cases, tag strings and lookup keys must stay in step.
 */
package com.lanredor.academy.film;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanredor.academy.protake.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LayoutLoginDialogBinding;
import unnamed.LayoutPreviewItemBinding;
import unnamed.LayoutIsoViewBinding;
import unnamed.LayoutAutoZoomBinding;
import unnamed.LayoutPortraitSettingViewBinding;
import unnamed.LayoutSignInBinding;
import unnamed.FragmentPrivacyBinding;
import unnamed.FragmentHomePortraitBinding;
import unnamed.LayoutTransmitSettingPag2Binding;
import unnamed.LayoutShutterViewBinding;
import unnamed.LayoutPortraitWheelProgressBinding;
import unnamed.LayoutShutterPortraitViewBinding;
import unnamed.LayoutCloudPlayerConnectBinding;
import unnamed.LayoutLooksSettingBinding;
import unnamed.LayoutMonitorFlagViewBinding;
import unnamed.LayoutLooksPreviewBinding;
import unnamed.LayoutSettingHintDiaBinding;
import unnamed.LayoutBatteryPortraitBinding;
import unnamed.LayoutImageClickViewBinding;
import unnamed.LayoutPortraitDataSettingBinding;
import unnamed.LayoutLooksPortraitPreviewBinding;
import unnamed.ItemPresetPagerBinding;
import unnamed.LayoutTransmitFragmentBinding;
import unnamed.LayoutFocusZoomBinding;
import unnamed.LayoutRecordBtBinding;
import unnamed.LayoutAcWheelBinding;
import unnamed.LayoutDataSettingBinding;
import unnamed.LayoutInputPwdBinding;
import unnamed.LayoutAccessories2Binding;
import unnamed.LayoutChangeTintLeftImageTextBinding;
import unnamed.LayoutTransmitButtonBinding;
import unnamed.LayoutPresetSettingBinding;
import unnamed.LayoutMarketScoreBinding;
import unnamed.LayoutSubscribeViewBinding;
import unnamed.LayoutStyleUpdateBinding;
import unnamed.LayoutSettingProSignBinding;
import unnamed.LayoutPortraitAbViewBinding;
import unnamed.FragmentWebPrivacyBinding;
import unnamed.LayoutPayProductViewBinding;
import unnamed.LayoutVerifyViewBinding;
import unnamed.LayoutFpsSettingBinding;
import unnamed.LayoutCloudMonitorSwitchBinding;
import unnamed.LayoutFootagePanelBinding;
import unnamed.LayoutBeautySettingBinding;
import unnamed.LayoutExtendBinding;
import unnamed.LayoutHomePortraitBinding;
import unnamed.LayoutTransmitBoxBinding;
import unnamed.LayoutLensSettingBinding;
import unnamed.LayoutZoomButtonBinding;
import unnamed.LayoutFpsAutoItemBinding;
import unnamed.LayoutLooksChooseBinding;
import unnamed.LayoutAccessoriesContainerBinding;
import unnamed.LayoutSettingCodeDiaBinding;
import unnamed.LayoutTagViewBinding;
import unnamed.LayoutMonitorParentViewBinding;
import unnamed.LayoutPortraitAccessoriesBinding;
import unnamed.LayoutAudioPortraitSettingBinding;
import unnamed.LayoutGridsSettingBinding;
import unnamed.LayoutHintViewBinding;
import unnamed.LayoutAccessories3Binding;
import unnamed.LayoutWbSettingBinding;
import unnamed.LayoutMonitorRecordTimeBinding;
import unnamed.LayoutMonitorSignalViewBinding;
import unnamed.LayoutDeviceNumImageBinding;
import unnamed.ActivityDemoBinding;
import unnamed.ActivityHome2Binding;
import unnamed.ActivityHomeBinding;
import unnamed.ActivityPlayerBinding;
import unnamed.ActivityPortraitSettingBinding;
import unnamed.ActivitySecondDisplayBinding;
import unnamed.ActivitySettingBinding;
import unnamed.ActivitySplashBinding;
import unnamed.ActivityTestSrtBinding;
import unnamed.ActivityTesttBinding;
import unnamed.FragmentCheckphoneBinding;
import unnamed.LayoutCameraTouchBinding;
import unnamed.LayoutImageBottomBlockBinding;
import unnamed.LayoutDoubleTextBinding;
import unnamed.LayoutBeautyItemBinding;
import unnamed.LayoutAccessoriesViewBinding;
import unnamed.LayoutRecordSettingBinding;
import unnamed.LayoutPortraitIsoEtWheelBinding;
import unnamed.LayoutSettingGimbalBinding;
import unnamed.LayoutStrokeBottomBinding;
import unnamed.LayoutAcUnitViewBinding;
import unnamed.FragmentLocalPrivacyBinding;
import unnamed.LayoutTransmitViewBinding;
import unnamed.LayoutResolutionSettingBinding;
import unnamed.LayoutTransmitSettingPage1Binding;
import unnamed.LayoutGridsItemBinding;
import unnamed.LayoutFpsPortraitSettingBinding;
import unnamed.LayoutStrokeCornerBinding;
import unnamed.LayoutZebraSettingBinding;
import unnamed.LayoutMonitorUnitBinding;
import unnamed.LayoutPortraitFocusZoomWheelBinding;
import unnamed.LayoutModeHintDialogBinding;
import unnamed.LayoutMonitorTextureGroupBinding;
import unnamed.LayoutFilmStopViewBinding;
import unnamed.LayoutSocketAddressItemBinding;
import unnamed.LayoutIsoEtWheelBinding;
import unnamed.FragmentHomeLandscapeBinding;
import unnamed.LayoutItemDeviceConnectedBinding;
import unnamed.LayoutSettingProtakePortraitBinding;
import unnamed.LayoutSettingProtakeBinding;
import unnamed.LayoutGridsChooseBinding;
import unnamed.LayoutStyleDownloadingBinding;
import unnamed.LayoutCloudConnectBinding;
import unnamed.LayoutReceiverViewBinding;
import unnamed.LayoutAudioSettingBinding;
import unnamed.LayoutMonitorViewBinding;
import unnamed.LayoutSettingProtakeFocusBinding;
import unnamed.LayoutPortraitPresetSettingBinding;
import unnamed.LayoutMonitorPlayerControlBinding;
import unnamed.LayoutRecordSetting2Binding;
import unnamed.LayoutRecordContainerBinding;
import unnamed.LayoutSettingProPortraitSignBinding;
import unnamed.LayoutMonitorAnimateViewBinding;
import unnamed.LayoutAbWheelBinding;
import unnamed.ItemPayProductBinding;
import unnamed.LayoutBatteryBinding;

/**
 * All state is held in static tables, so every instance shares the same maps and an instance
 * carries no fields of its own. Besides overriding the lookup methods, the class adds the three
 * internalGetViewDataBinding helpers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Dense indexes from 1 to 120, one per layout, used as the values of layoutIdMap and as the case
   * labels of the switches. None is 0, because a resource id absent from layoutIdMap also reads
   * back as 0 and getDataBinder treats 0 as not handled, so a layout given index 0 would be
   * unreachable. Each value must match the literal written for the same layout in the static block
   * below, since that block stores plain numbers rather than these names.
   */
  private static final int LAYOUT_ACTIVITYDEMO = 1;
  private static final int LAYOUT_ACTIVITYHOME = 2;
  private static final int LAYOUT_ACTIVITYHOME2 = 3;
  private static final int LAYOUT_ACTIVITYPLAYER = 4;
  private static final int LAYOUT_ACTIVITYPORTRAITSETTING = 5;
  private static final int LAYOUT_ACTIVITYSECONDDISPLAY = 6;
  private static final int LAYOUT_ACTIVITYSETTING = 7;
  private static final int LAYOUT_ACTIVITYSPLASH = 8;
  private static final int LAYOUT_ACTIVITYTESTSRT = 9;
  private static final int LAYOUT_ACTIVITYTESTT = 10;
  /**
   * Fragment layouts continue the same numbering from 11 with no separate range per layout kind,
   * so the helper a layout lands in depends only on its position in this list.
   */
  private static final int LAYOUT_FRAGMENTCHECKPHONE = 11;
  private static final int LAYOUT_FRAGMENTHOMELANDSCAPE = 12;
  private static final int LAYOUT_FRAGMENTHOMEPORTRAIT = 13;
  private static final int LAYOUT_FRAGMENTLOCALPRIVACY = 14;
  private static final int LAYOUT_FRAGMENTPRIVACY = 15;
  private static final int LAYOUT_FRAGMENTWEBPRIVACY = 16;
  private static final int LAYOUT_ITEMPAYPRODUCT = 17;
  private static final int LAYOUT_ITEMPRESETPAGER = 18;
  private static final int LAYOUT_LAYOUTABWHEEL = 19;
  private static final int LAYOUT_LAYOUTACUNITVIEW = 20;
  private static final int LAYOUT_LAYOUTACWHEEL = 21;
  /**
   * The constant drops the underscore that the resource name layout_accessories_2 has. The map
   * entry and the tag string use the resource name with its underscore, so a search should try
   * both spellings.
   */
  private static final int LAYOUT_LAYOUTACCESSORIES2 = 22;
  private static final int LAYOUT_LAYOUTACCESSORIES3 = 23;
  private static final int LAYOUT_LAYOUTACCESSORIESCONTAINER = 24;
  private static final int LAYOUT_LAYOUTACCESSORIESVIEW = 25;
  private static final int LAYOUT_LAYOUTAUDIOPORTRAITSETTING = 26;
  private static final int LAYOUT_LAYOUTAUDIOSETTING = 27;
  private static final int LAYOUT_LAYOUTAUTOZOOM = 28;
  private static final int LAYOUT_LAYOUTBATTERY = 29;
  private static final int LAYOUT_LAYOUTBATTERYPORTRAIT = 30;
  private static final int LAYOUT_LAYOUTBEAUTYITEM = 31;
  private static final int LAYOUT_LAYOUTBEAUTYSETTING = 32;
  private static final int LAYOUT_LAYOUTCAMERATOUCH = 33;
  private static final int LAYOUT_LAYOUTCHANGETINTLEFTIMAGETEXT = 34;
  private static final int LAYOUT_LAYOUTCLOUDCONNECT = 35;
  private static final int LAYOUT_LAYOUTCLOUDMONITORSWITCH = 36;
  /**
   * The constant spells CONNNECT with three Ns, matching the resource name
   * layout_cloud_player_connnect and its tag, while the binding class it selects is
   * LayoutCloudPlayerConnectBinding with two.
   */
  private static final int LAYOUT_LAYOUTCLOUDPLAYERCONNNECT = 37;
  private static final int LAYOUT_LAYOUTDATASETTING = 38;
  private static final int LAYOUT_LAYOUTDEVICENUMIMAGE = 39;
  private static final int LAYOUT_LAYOUTDOUBLETEXT = 40;
  private static final int LAYOUT_LAYOUTEXTEND = 41;
  private static final int LAYOUT_LAYOUTFILMSTOPVIEW = 42;
  private static final int LAYOUT_LAYOUTFOCUSZOOM = 43;
  private static final int LAYOUT_LAYOUTFOOTAGEPANEL = 44;
  private static final int LAYOUT_LAYOUTFPSAUTOITEM = 45;
  private static final int LAYOUT_LAYOUTFPSPORTRAITSETTING = 46;
  private static final int LAYOUT_LAYOUTFPSSETTING = 47;
  private static final int LAYOUT_LAYOUTGRIDSCHOOSE = 48;
  private static final int LAYOUT_LAYOUTGRIDSITEM = 49;
  /**
   * Index 50 is the last one in the first block: (50 - 1) / 50 = 0, so layout_grids_setting is the
   * final case in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_LAYOUTGRIDSSETTING = 50;
  /**
   * Index 51 opens the second block: (51 - 1) / 50 = 1, so layout_hint_view and the 49 indexes
   * after it are resolved by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LAYOUTHINTVIEW = 51;
  private static final int LAYOUT_LAYOUTHOMEPORTRAIT = 52;
  private static final int LAYOUT_LAYOUTIMAGEBOTTOMBLOCK = 53;
  private static final int LAYOUT_LAYOUTIMAGECLICKVIEW = 54;
  private static final int LAYOUT_LAYOUTINPUTPWD = 55;
  private static final int LAYOUT_LAYOUTISOETWHEEL = 56;
  private static final int LAYOUT_LAYOUTISOVIEW = 57;
  private static final int LAYOUT_LAYOUTITEMDEVICECONNECTED = 58;
  private static final int LAYOUT_LAYOUTLENSSETTING = 59;
  private static final int LAYOUT_LAYOUTLOGINDIALOG = 60;
  private static final int LAYOUT_LAYOUTLOOKSCHOOSE = 61;
  private static final int LAYOUT_LAYOUTLOOKSPORTRAITPREVIEW = 62;
  private static final int LAYOUT_LAYOUTLOOKSPREVIEW = 63;
  private static final int LAYOUT_LAYOUTLOOKSSETTING = 64;
  private static final int LAYOUT_LAYOUTMARKETSCORE = 65;
  private static final int LAYOUT_LAYOUTMODEHINTDIALOG = 66;
  private static final int LAYOUT_LAYOUTMONITORANIMATEVIEW = 67;
  private static final int LAYOUT_LAYOUTMONITORFLAGVIEW = 68;
  private static final int LAYOUT_LAYOUTMONITORPARENTVIEW = 69;
  private static final int LAYOUT_LAYOUTMONITORPLAYERCONTROL = 70;
  private static final int LAYOUT_LAYOUTMONITORRECORDTIME = 71;
  private static final int LAYOUT_LAYOUTMONITORSIGNALVIEW = 72;
  /**
   * Index 73 is one of only two layouts whose binding is constructed from a View array, and it
   * also has a case in the array overload of getDataBinder.
   */
  private static final int LAYOUT_LAYOUTMONITORTEXTUREGROUP = 73;
  private static final int LAYOUT_LAYOUTMONITORUNIT = 74;
  private static final int LAYOUT_LAYOUTMONITORVIEW = 75;
  /**
   * Index 76 is the other layout built from a View array, and it likewise appears in both
   * getDataBinder overloads.
   */
  private static final int LAYOUT_LAYOUTPAYPRODUCTVIEW = 76;
  private static final int LAYOUT_LAYOUTPORTRAITABVIEW = 77;
  private static final int LAYOUT_LAYOUTPORTRAITACCESSORIES = 78;
  private static final int LAYOUT_LAYOUTPORTRAITDATASETTING = 79;
  private static final int LAYOUT_LAYOUTPORTRAITFOCUSZOOMWHEEL = 80;
  private static final int LAYOUT_LAYOUTPORTRAITISOETWHEEL = 81;
  private static final int LAYOUT_LAYOUTPORTRAITPRESETSETTING = 82;
  private static final int LAYOUT_LAYOUTPORTRAITSETTINGVIEW = 83;
  private static final int LAYOUT_LAYOUTPORTRAITWHEELPROGRESS = 84;
  private static final int LAYOUT_LAYOUTPRESETSETTING = 85;
  private static final int LAYOUT_LAYOUTPREVIEWITEM = 86;
  private static final int LAYOUT_LAYOUTRECEIVERVIEW = 87;
  private static final int LAYOUT_LAYOUTRECORDBT = 88;
  private static final int LAYOUT_LAYOUTRECORDCONTAINER = 89;
  private static final int LAYOUT_LAYOUTRECORDSETTING = 90;
  private static final int LAYOUT_LAYOUTRECORDSETTING2 = 91;
  private static final int LAYOUT_LAYOUTRESOLUTIONSETTING = 92;
  private static final int LAYOUT_LAYOUTSETTINGCODEDIA = 93;
  private static final int LAYOUT_LAYOUTSETTINGGIMBAL = 94;
  private static final int LAYOUT_LAYOUTSETTINGHINTDIA = 95;
  private static final int LAYOUT_LAYOUTSETTINGPROPORTRAITSIGN = 96;
  private static final int LAYOUT_LAYOUTSETTINGPROSIGN = 97;
  private static final int LAYOUT_LAYOUTSETTINGPROTAKE = 98;
  private static final int LAYOUT_LAYOUTSETTINGPROTAKEFOCUS = 99;
  /**
   * Index 100 closes the second block: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_LAYOUTSETTINGPROTAKEPORTRAIT = 100;
  /**
   * Index 101 opens the third block: (101 - 1) / 50 = 2, so this index and the ones after it go to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_LAYOUTSHUTTERPORTRAITVIEW = 101;
  private static final int LAYOUT_LAYOUTSHUTTERVIEW = 102;
  private static final int LAYOUT_LAYOUTSIGNIN = 103;
  private static final int LAYOUT_LAYOUTSOCKETADDRESSITEM = 104;
  /**
   * The constant keeps the resource's spelling STORKE, but the binding class chosen for it is
   * LayoutStrokeCornerBinding, so here the class name does not follow the resource name letter for
   * letter.
   */
  private static final int LAYOUT_LAYOUTSTORKECORNER = 105;
  private static final int LAYOUT_LAYOUTSTROKEBOTTOM = 106;
  private static final int LAYOUT_LAYOUTSTYLEDOWNLOADING = 107;
  private static final int LAYOUT_LAYOUTSTYLEUPDATE = 108;
  private static final int LAYOUT_LAYOUTSUBSCRIBEVIEW = 109;
  private static final int LAYOUT_LAYOUTTAGVIEW = 110;
  private static final int LAYOUT_LAYOUTTRANSMITBOX = 111;
  private static final int LAYOUT_LAYOUTTRANSMITBUTTON = 112;
  private static final int LAYOUT_LAYOUTTRANSMITFRAGMENT = 113;
  /**
   * PAG2 and PAGE1 follow the two resource names as written, and the tag strings use
   * layout_transmit_setting_pag2 and layout_transmit_setting_page1 exactly.
   */
  private static final int LAYOUT_LAYOUTTRANSMITSETTINGPAG2 = 114;
  private static final int LAYOUT_LAYOUTTRANSMITSETTINGPAGE1 = 115;
  private static final int LAYOUT_LAYOUTTRANSMITVIEW = 116;
  private static final int LAYOUT_LAYOUTVERIFYVIEW = 117;
  private static final int LAYOUT_LAYOUTWBSETTING = 118;
  private static final int LAYOUT_LAYOUTZEBRASETTING = 119;
  /**
   * 120 is the highest index: (120 - 1) / 50 = 2, so no index yields a method index of 3. An index
   * from 151 upward would give 3 and fall through getDataBinder to null unless a fourth helper and
   * branch existed.
   */
  private static final int LAYOUT_LAYOUTZOOMBUTTON = 120;

  /**
   * Maps an R.layout resource id to the dense index above. The initial capacity of 120 equals the
   * number of entries put in the static block. SparseIntArray.get returns 0 for a key it does not
   * hold, which is why the indexes start at 1 and why getDataBinder tests for a value above 0.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(120);

  static {
    // Filled once during class initialization, before any getDataBinder call can read it. Each
    // literal is the index for that layout and must equal the matching LAYOUT_ constant. If the
    // two drift apart, the resource id lands on the wrong switch case, the tag test there fails,
    // and an IllegalArgumentException reports a tag that is in fact correct for the layout.
    layoutIdMap.put(R.layout.activity_demo, 1);
    layoutIdMap.put(R.layout.activity_home, 2);
    layoutIdMap.put(R.layout.activity_home2, 3);
    layoutIdMap.put(R.layout.activity_player, 4);
    layoutIdMap.put(R.layout.activity_portrait_setting, 5);
    layoutIdMap.put(R.layout.activity_second_display, 6);
    layoutIdMap.put(R.layout.activity_setting, 7);
    layoutIdMap.put(R.layout.activity_splash, 8);
    layoutIdMap.put(R.layout.activity_test_srt, 9);
    layoutIdMap.put(R.layout.activity_testt, 10);
    layoutIdMap.put(R.layout.fragment_checkphone, 11);
    layoutIdMap.put(R.layout.fragment_home_landscape, 12);
    layoutIdMap.put(R.layout.fragment_home_portrait, 13);
    layoutIdMap.put(R.layout.fragment_local_privacy, 14);
    layoutIdMap.put(R.layout.fragment_privacy, 15);
    layoutIdMap.put(R.layout.fragment_web_privacy, 16);
    layoutIdMap.put(R.layout.item_pay_product, 17);
    layoutIdMap.put(R.layout.item_preset_pager, 18);
    layoutIdMap.put(R.layout.layout_ab_wheel, 19);
    layoutIdMap.put(R.layout.layout_ac_unit_view, 20);
    layoutIdMap.put(R.layout.layout_ac_wheel, 21);
    layoutIdMap.put(R.layout.layout_accessories_2, 22);
    layoutIdMap.put(R.layout.layout_accessories_3, 23);
    layoutIdMap.put(R.layout.layout_accessories_container, 24);
    layoutIdMap.put(R.layout.layout_accessories_view, 25);
    layoutIdMap.put(R.layout.layout_audio_portrait_setting, 26);
    layoutIdMap.put(R.layout.layout_audio_setting, 27);
    layoutIdMap.put(R.layout.layout_auto_zoom, 28);
    layoutIdMap.put(R.layout.layout_battery, 29);
    layoutIdMap.put(R.layout.layout_battery_portrait, 30);
    layoutIdMap.put(R.layout.layout_beauty_item, 31);
    layoutIdMap.put(R.layout.layout_beauty_setting, 32);
    layoutIdMap.put(R.layout.layout_camera_touch, 33);
    layoutIdMap.put(R.layout.layout_change_tint_left_image_text, 34);
    layoutIdMap.put(R.layout.layout_cloud_connect, 35);
    layoutIdMap.put(R.layout.layout_cloud_monitor_switch, 36);
    layoutIdMap.put(R.layout.layout_cloud_player_connnect, 37);
    layoutIdMap.put(R.layout.layout_data_setting, 38);
    layoutIdMap.put(R.layout.layout_device_num_image, 39);
    layoutIdMap.put(R.layout.layout_double_text, 40);
    layoutIdMap.put(R.layout.layout_extend, 41);
    layoutIdMap.put(R.layout.layout_film_stop_view, 42);
    layoutIdMap.put(R.layout.layout_focus_zoom, 43);
    layoutIdMap.put(R.layout.layout_footage_panel, 44);
    layoutIdMap.put(R.layout.layout_fps_auto_item, 45);
    layoutIdMap.put(R.layout.layout_fps_portrait_setting, 46);
    layoutIdMap.put(R.layout.layout_fps_setting, 47);
    layoutIdMap.put(R.layout.layout_grids_choose, 48);
    // Index 49 here and 50 on the next line stay in the first helper, and the entry after them at
    // 51 is the first handled by the second helper.
    layoutIdMap.put(R.layout.layout_grids_item, 49);
    layoutIdMap.put(R.layout.layout_grids_setting, 50);
    layoutIdMap.put(R.layout.layout_hint_view, 51);
    layoutIdMap.put(R.layout.layout_home_portrait, 52);
    layoutIdMap.put(R.layout.layout_image_bottom_block, 53);
    layoutIdMap.put(R.layout.layout_image_click_view, 54);
    layoutIdMap.put(R.layout.layout_input_pwd, 55);
    layoutIdMap.put(R.layout.layout_iso_et_wheel, 56);
    layoutIdMap.put(R.layout.layout_iso_view, 57);
    layoutIdMap.put(R.layout.layout_item_device_connected, 58);
    layoutIdMap.put(R.layout.layout_lens_setting, 59);
    layoutIdMap.put(R.layout.layout_login_dialog, 60);
    layoutIdMap.put(R.layout.layout_looks_choose, 61);
    layoutIdMap.put(R.layout.layout_looks_portrait_preview, 62);
    layoutIdMap.put(R.layout.layout_looks_preview, 63);
    layoutIdMap.put(R.layout.layout_looks_setting, 64);
    layoutIdMap.put(R.layout.layout_market_score, 65);
    layoutIdMap.put(R.layout.layout_mode_hint_dialog, 66);
    layoutIdMap.put(R.layout.layout_monitor_animate_view, 67);
    layoutIdMap.put(R.layout.layout_monitor_flag_view, 68);
    layoutIdMap.put(R.layout.layout_monitor_parent_view, 69);
    layoutIdMap.put(R.layout.layout_monitor_player_control, 70);
    layoutIdMap.put(R.layout.layout_monitor_record_time, 71);
    layoutIdMap.put(R.layout.layout_monitor_signal_view, 72);
    layoutIdMap.put(R.layout.layout_monitor_texture_group, 73);
    layoutIdMap.put(R.layout.layout_monitor_unit, 74);
    layoutIdMap.put(R.layout.layout_monitor_view, 75);
    layoutIdMap.put(R.layout.layout_pay_product_view, 76);
    layoutIdMap.put(R.layout.layout_portrait_ab_view, 77);
    layoutIdMap.put(R.layout.layout_portrait_accessories, 78);
    layoutIdMap.put(R.layout.layout_portrait_data_setting, 79);
    layoutIdMap.put(R.layout.layout_portrait_focus_zoom_wheel, 80);
    layoutIdMap.put(R.layout.layout_portrait_iso_et_wheel, 81);
    layoutIdMap.put(R.layout.layout_portrait_preset_setting, 82);
    layoutIdMap.put(R.layout.layout_portrait_setting_view, 83);
    layoutIdMap.put(R.layout.layout_portrait_wheel_progress, 84);
    layoutIdMap.put(R.layout.layout_preset_setting, 85);
    layoutIdMap.put(R.layout.layout_preview_item, 86);
    layoutIdMap.put(R.layout.layout_receiver_view, 87);
    layoutIdMap.put(R.layout.layout_record_bt, 88);
    layoutIdMap.put(R.layout.layout_record_container, 89);
    layoutIdMap.put(R.layout.layout_record_setting, 90);
    layoutIdMap.put(R.layout.layout_record_setting2, 91);
    layoutIdMap.put(R.layout.layout_resolution_setting, 92);
    layoutIdMap.put(R.layout.layout_setting_code_dia, 93);
    layoutIdMap.put(R.layout.layout_setting_gimbal, 94);
    layoutIdMap.put(R.layout.layout_setting_hint_dia, 95);
    layoutIdMap.put(R.layout.layout_setting_pro_portrait_sign, 96);
    layoutIdMap.put(R.layout.layout_setting_pro_sign, 97);
    layoutIdMap.put(R.layout.layout_setting_protake, 98);
    layoutIdMap.put(R.layout.layout_setting_protake_focus, 99);
    // Indexes 100 here and 101 on the next line straddle the boundary between the second and third
    // helper methods.
    layoutIdMap.put(R.layout.layout_setting_protake_portrait, 100);
    layoutIdMap.put(R.layout.layout_shutter_portrait_view, 101);
    layoutIdMap.put(R.layout.layout_shutter_view, 102);
    layoutIdMap.put(R.layout.layout_sign_in, 103);
    layoutIdMap.put(R.layout.layout_socket_address_item, 104);
    layoutIdMap.put(R.layout.layout_storke_corner, 105);
    layoutIdMap.put(R.layout.layout_stroke_bottom, 106);
    layoutIdMap.put(R.layout.layout_style_downloading, 107);
    layoutIdMap.put(R.layout.layout_style_update, 108);
    layoutIdMap.put(R.layout.layout_subscribe_view, 109);
    layoutIdMap.put(R.layout.layout_tag_view, 110);
    layoutIdMap.put(R.layout.layout_transmit_box, 111);
    layoutIdMap.put(R.layout.layout_transmit_button, 112);
    layoutIdMap.put(R.layout.layout_transmit_fragment, 113);
    layoutIdMap.put(R.layout.layout_transmit_setting_pag2, 114);
    layoutIdMap.put(R.layout.layout_transmit_setting_page1, 115);
    layoutIdMap.put(R.layout.layout_transmit_view, 116);
    layoutIdMap.put(R.layout.layout_verify_view, 117);
    layoutIdMap.put(R.layout.layout_wb_setting, 118);
    layoutIdMap.put(R.layout.layout_zebra_setting, 119);
    // This is the final entry. The count of 120 puts matches both the map's initial capacity and
    // the highest LAYOUT_ constant, and InnerLayoutIdLookup holds the same 120 layouts keyed by
    // tag.
    layoutIdMap.put(R.layout.layout_zoom_button, 120);
  }

  /**
   * Returns the binding for a single root view inflated from layoutId, or null when layoutId is
   * not one of this mapper's 120 layouts. The resource id becomes a dense index, the index picks a
   * helper method by blocks of 50, and the helper checks the tag and calls the constructor. A
   * known layout with a missing tag throws RuntimeException and one carrying another layout's tag
   * throws IllegalArgumentException, so only unknown layout ids produce null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId with no entry this reads 0, and the whole block is skipped, so the method
    // returns null without touching the view.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so this method never
      // requires a tag on views from other layouts.
      final Object tag = view.getTag();
      // A handled layout whose root view has no tag cannot be checked against its expected tag
      // string, so the call fails with a RuntimeException rather than returning null. This also
      // means every equals test in the helpers sees a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 ids
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Indexes 1 through 50 give methodIndex 0. For example, activity_demo has index 1 and (1 -
      // 1) / 50 = 0, and layout_grids_setting has 50 and (50 - 1) / 50 = 0.
      if(methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Indexes 51 through 100 give 1. For example, layout_monitor_view has index 75 and (75 - 1)
      // / 50 = 1 by integer division.
      if(methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      // Indexes 101 through 120 give 2. For example, layout_zoom_button has index 120 and (120 -
      // 1) / 50 = 2.
      if(methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for a layoutId absent from layoutIdMap. No mapped layout reaches it with the current
    // indexes, because methodIndex is at most 2.
    return null;
  }

  /**
   * Resolves indexes 1 to 50. Each case compares the tag with the one string expected for that
   * layout and either constructs the matching binding from the component and the view or throws
   * IllegalArgumentException carrying the tag it received. The method is public, so a direct
   * caller can pass any index, and one outside 1 to 50 matches no case and yields null.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The case labels are the LAYOUT_ constants, so a case runs only if layoutIdMap produced
    // exactly that constant's value.
    switch(localizedLayoutId) {
      // Index 1, reached from R.layout.activity_demo through layoutIdMap and (1 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYDEMO: {
        // The literal is the receiver of equals, so the comparison cannot throw even if the method
        // is called directly with a null tag, and a null or non-matching tag falls to the throw
        // below. The same string is the key mapped to R.layout.activity_demo in
        // InnerLayoutIdLookup, so getLayoutId and this check agree.
        if("layout/activity_demo_0".equals(tag)) {
          return new ActivityDemoBinding(component, view);
        }
        // A view whose tag names another layout ends here, for instance layout/activity_home_0
        // passed with activity_demo's id, and the message includes the received tag so the
        // mismatch is visible. Throwing instead of returning null keeps getDataBinder's null
        // result reserved for unknown layout ids.
        throw new IllegalArgumentException("The tag for activity_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME2: {
        if("layout/activity_home2_0".equals(tag)) {
          return new ActivityHome2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYER: {
        if("layout/activity_player_0".equals(tag)) {
          return new ActivityPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPORTRAITSETTING: {
        if("layout/activity_portrait_setting_0".equals(tag)) {
          return new ActivityPortraitSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_portrait_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECONDDISPLAY: {
        if("layout/activity_second_display_0".equals(tag)) {
          return new ActivitySecondDisplayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_second_display is invalid. Received: " + tag);
      }
      // Index 7. Every case in this method has the same shape, so adding a layout to this block
      // takes a constant, a map entry, a case like this one and a tag key in InnerLayoutIdLookup.
      case  LAYOUT_ACTIVITYSETTING: {
        if("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTSRT: {
        if("layout/activity_test_srt_0".equals(tag)) {
          return new ActivityTestSrtBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_srt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTT: {
        if("layout/activity_testt_0".equals(tag)) {
          return new ActivityTesttBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_testt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKPHONE: {
        if("layout/fragment_checkphone_0".equals(tag)) {
          return new FragmentCheckphoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkphone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMELANDSCAPE: {
        if("layout/fragment_home_landscape_0".equals(tag)) {
          return new FragmentHomeLandscapeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPORTRAIT: {
        if("layout/fragment_home_portrait_0".equals(tag)) {
          return new FragmentHomePortraitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCALPRIVACY: {
        if("layout/fragment_local_privacy_0".equals(tag)) {
          return new FragmentLocalPrivacyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACY: {
        if("layout/fragment_privacy_0".equals(tag)) {
          return new FragmentPrivacyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBPRIVACY: {
        if("layout/fragment_web_privacy_0".equals(tag)) {
          return new FragmentWebPrivacyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_privacy is invalid. Received: " + tag);
      }
      // Index 17. The tag layout/item_pay_product_0 belongs to a different layout from
      // layout_pay_product_view at index 76, so the two are checked against different strings and
      // built into different binding classes.
      case  LAYOUT_ITEMPAYPRODUCT: {
        if("layout/item_pay_product_0".equals(tag)) {
          return new ItemPayProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRESETPAGER: {
        if("layout/item_preset_pager_0".equals(tag)) {
          return new ItemPresetPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preset_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTABWHEEL: {
        if("layout/layout_ab_wheel_0".equals(tag)) {
          return new LayoutAbWheelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ab_wheel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACUNITVIEW: {
        if("layout/layout_ac_unit_view_0".equals(tag)) {
          return new LayoutAcUnitViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ac_unit_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACWHEEL: {
        if("layout/layout_ac_wheel_0".equals(tag)) {
          return new LayoutAcWheelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ac_wheel is invalid. Received: " + tag);
      }
      // The tag is layout/layout_accessories_2_0. An exact match is required, so both the
      // underscore before the 2 and the trailing _0 must be kept.
      case  LAYOUT_LAYOUTACCESSORIES2: {
        if("layout/layout_accessories_2_0".equals(tag)) {
          return new LayoutAccessories2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_accessories_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACCESSORIES3: {
        if("layout/layout_accessories_3_0".equals(tag)) {
          return new LayoutAccessories3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_accessories_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACCESSORIESCONTAINER: {
        if("layout/layout_accessories_container_0".equals(tag)) {
          return new LayoutAccessoriesContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_accessories_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACCESSORIESVIEW: {
        if("layout/layout_accessories_view_0".equals(tag)) {
          return new LayoutAccessoriesViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_accessories_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUDIOPORTRAITSETTING: {
        if("layout/layout_audio_portrait_setting_0".equals(tag)) {
          return new LayoutAudioPortraitSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_audio_portrait_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUDIOSETTING: {
        if("layout/layout_audio_setting_0".equals(tag)) {
          return new LayoutAudioSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_audio_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUTOZOOM: {
        if("layout/layout_auto_zoom_0".equals(tag)) {
          return new LayoutAutoZoomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_auto_zoom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBATTERY: {
        if("layout/layout_battery_0".equals(tag)) {
          return new LayoutBatteryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_battery is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBATTERYPORTRAIT: {
        if("layout/layout_battery_portrait_0".equals(tag)) {
          return new LayoutBatteryPortraitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_battery_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBEAUTYITEM: {
        if("layout/layout_beauty_item_0".equals(tag)) {
          return new LayoutBeautyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_beauty_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBEAUTYSETTING: {
        if("layout/layout_beauty_setting_0".equals(tag)) {
          return new LayoutBeautySettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_beauty_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCAMERATOUCH: {
        if("layout/layout_camera_touch_0".equals(tag)) {
          return new LayoutCameraTouchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_camera_touch is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHANGETINTLEFTIMAGETEXT: {
        if("layout/layout_change_tint_left_image_text_0".equals(tag)) {
          return new LayoutChangeTintLeftImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_change_tint_left_image_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCLOUDCONNECT: {
        if("layout/layout_cloud_connect_0".equals(tag)) {
          return new LayoutCloudConnectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cloud_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCLOUDMONITORSWITCH: {
        if("layout/layout_cloud_monitor_switch_0".equals(tag)) {
          return new LayoutCloudMonitorSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cloud_monitor_switch is invalid. Received: " + tag);
      }
      // The tag string spells connnect exactly as the resource name and the InnerLayoutIdLookup
      // key do. The equals test is exact, so any change to one spelling must be made to all of
      // them.
      case  LAYOUT_LAYOUTCLOUDPLAYERCONNNECT: {
        if("layout/layout_cloud_player_connnect_0".equals(tag)) {
          return new LayoutCloudPlayerConnectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cloud_player_connnect is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDATASETTING: {
        if("layout/layout_data_setting_0".equals(tag)) {
          return new LayoutDataSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_data_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEVICENUMIMAGE: {
        if("layout/layout_device_num_image_0".equals(tag)) {
          return new LayoutDeviceNumImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_device_num_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDOUBLETEXT: {
        if("layout/layout_double_text_0".equals(tag)) {
          return new LayoutDoubleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_double_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXTEND: {
        if("layout/layout_extend_0".equals(tag)) {
          return new LayoutExtendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_extend is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILMSTOPVIEW: {
        if("layout/layout_film_stop_view_0".equals(tag)) {
          return new LayoutFilmStopViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_film_stop_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFOCUSZOOM: {
        if("layout/layout_focus_zoom_0".equals(tag)) {
          return new LayoutFocusZoomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_focus_zoom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFOOTAGEPANEL: {
        if("layout/layout_footage_panel_0".equals(tag)) {
          return new LayoutFootagePanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_footage_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFPSAUTOITEM: {
        if("layout/layout_fps_auto_item_0".equals(tag)) {
          return new LayoutFpsAutoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fps_auto_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFPSPORTRAITSETTING: {
        if("layout/layout_fps_portrait_setting_0".equals(tag)) {
          return new LayoutFpsPortraitSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fps_portrait_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFPSSETTING: {
        if("layout/layout_fps_setting_0".equals(tag)) {
          return new LayoutFpsSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fps_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGRIDSCHOOSE: {
        if("layout/layout_grids_choose_0".equals(tag)) {
          return new LayoutGridsChooseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_grids_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGRIDSITEM: {
        if("layout/layout_grids_item_0".equals(tag)) {
          return new LayoutGridsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_grids_item is invalid. Received: " + tag);
      }
      // Index 50 is the last case here; index 51 would miss every case and fall to the null below.
      case  LAYOUT_LAYOUTGRIDSSETTING: {
        if("layout/layout_grids_setting_0".equals(tag)) {
          return new LayoutGridsSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_grids_setting is invalid. Received: " + tag);
      }
    }
    // Reached only when this helper is given an index outside 1 to 50, which getDataBinder never
    // passes with the current indexes.
    return null;
  }

  /**
   * Resolves indexes 51 to 100 the same way as internalGetViewDataBinding0, with one difference:
   * layout_monitor_texture_group and layout_pay_product_view are constructed from a one-element
   * View array instead of a single view.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only indexes 51 to 100 have cases here, so an index from the first or third block passed
    // directly yields null.
    switch(localizedLayoutId) {
      // Index 51, the first case here: R.layout.layout_hint_view maps to 51, and (51 - 1) / 50 =
      // 1.
      case  LAYOUT_LAYOUTHINTVIEW: {
        if("layout/layout_hint_view_0".equals(tag)) {
          return new LayoutHintViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hint_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEPORTRAIT: {
        if("layout/layout_home_portrait_0".equals(tag)) {
          return new LayoutHomePortraitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMAGEBOTTOMBLOCK: {
        if("layout/layout_image_bottom_block_0".equals(tag)) {
          return new LayoutImageBottomBlockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_bottom_block is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMAGECLICKVIEW: {
        if("layout/layout_image_click_view_0".equals(tag)) {
          return new LayoutImageClickViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_click_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINPUTPWD: {
        if("layout/layout_input_pwd_0".equals(tag)) {
          return new LayoutInputPwdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_input_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTISOETWHEEL: {
        if("layout/layout_iso_et_wheel_0".equals(tag)) {
          return new LayoutIsoEtWheelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_iso_et_wheel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTISOVIEW: {
        if("layout/layout_iso_view_0".equals(tag)) {
          return new LayoutIsoViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_iso_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMDEVICECONNECTED: {
        if("layout/layout_item_device_connected_0".equals(tag)) {
          return new LayoutItemDeviceConnectedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_device_connected is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLENSSETTING: {
        if("layout/layout_lens_setting_0".equals(tag)) {
          return new LayoutLensSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lens_setting is invalid. Received: " + tag);
      }
      // Index 60. The same tag string is the key for R.layout.layout_login_dialog in
      // InnerLayoutIdLookup, so a tag accepted here also resolves back through getLayoutId.
      case  LAYOUT_LAYOUTLOGINDIALOG: {
        if("layout/layout_login_dialog_0".equals(tag)) {
          return new LayoutLoginDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOOKSCHOOSE: {
        if("layout/layout_looks_choose_0".equals(tag)) {
          return new LayoutLooksChooseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_looks_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOOKSPORTRAITPREVIEW: {
        if("layout/layout_looks_portrait_preview_0".equals(tag)) {
          return new LayoutLooksPortraitPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_looks_portrait_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOOKSPREVIEW: {
        if("layout/layout_looks_preview_0".equals(tag)) {
          return new LayoutLooksPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_looks_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOOKSSETTING: {
        if("layout/layout_looks_setting_0".equals(tag)) {
          return new LayoutLooksSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_looks_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMARKETSCORE: {
        if("layout/layout_market_score_0".equals(tag)) {
          return new LayoutMarketScoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_market_score is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMODEHINTDIALOG: {
        if("layout/layout_mode_hint_dialog_0".equals(tag)) {
          return new LayoutModeHintDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mode_hint_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORANIMATEVIEW: {
        if("layout/layout_monitor_animate_view_0".equals(tag)) {
          return new LayoutMonitorAnimateViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_animate_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORFLAGVIEW: {
        if("layout/layout_monitor_flag_view_0".equals(tag)) {
          return new LayoutMonitorFlagViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_flag_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORPARENTVIEW: {
        if("layout/layout_monitor_parent_view_0".equals(tag)) {
          return new LayoutMonitorParentViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_parent_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORPLAYERCONTROL: {
        if("layout/layout_monitor_player_control_0".equals(tag)) {
          return new LayoutMonitorPlayerControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_player_control is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORRECORDTIME: {
        if("layout/layout_monitor_record_time_0".equals(tag)) {
          return new LayoutMonitorRecordTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_record_time is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORSIGNALVIEW: {
        if("layout/layout_monitor_signal_view_0".equals(tag)) {
          return new LayoutMonitorSignalViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_signal_view is invalid. Received: " + tag);
      }
      // Index 73. The single-view overload still reaches this case, and the binding is given a
      // View array even though only one root view is available.
      case  LAYOUT_LAYOUTMONITORTEXTUREGROUP: {
        if("layout/layout_monitor_texture_group_0".equals(tag)) {
          // Wrapping the single view in a one-element array lets the same View[] constructor serve
          // both this path and the array overload of getDataBinder, where all root views are
          // passed.
          return new LayoutMonitorTextureGroupBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_monitor_texture_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORUNIT: {
        if("layout/layout_monitor_unit_0".equals(tag)) {
          return new LayoutMonitorUnitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_unit is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORVIEW: {
        if("layout/layout_monitor_view_0".equals(tag)) {
          return new LayoutMonitorViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_view is invalid. Received: " + tag);
      }
      // Index 76, the second of the two layouts built from a View array.
      case  LAYOUT_LAYOUTPAYPRODUCTVIEW: {
        if("layout/layout_pay_product_view_0".equals(tag)) {
          // As with the texture group, the one view becomes an array of length 1. A caller holding
          // several root views for this layout must use the array overload to pass them all.
          return new LayoutPayProductViewBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_pay_product_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPORTRAITABVIEW: {
        if("layout/layout_portrait_ab_view_0".equals(tag)) {
          return new LayoutPortraitAbViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_portrait_ab_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPORTRAITACCESSORIES: {
        if("layout/layout_portrait_accessories_0".equals(tag)) {
          return new LayoutPortraitAccessoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_portrait_accessories is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPORTRAITDATASETTING: {
        if("layout/layout_portrait_data_setting_0".equals(tag)) {
          return new LayoutPortraitDataSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_portrait_data_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPORTRAITFOCUSZOOMWHEEL: {
        if("layout/layout_portrait_focus_zoom_wheel_0".equals(tag)) {
          return new LayoutPortraitFocusZoomWheelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_portrait_focus_zoom_wheel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPORTRAITISOETWHEEL: {
        if("layout/layout_portrait_iso_et_wheel_0".equals(tag)) {
          return new LayoutPortraitIsoEtWheelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_portrait_iso_et_wheel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPORTRAITPRESETSETTING: {
        if("layout/layout_portrait_preset_setting_0".equals(tag)) {
          return new LayoutPortraitPresetSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_portrait_preset_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPORTRAITSETTINGVIEW: {
        if("layout/layout_portrait_setting_view_0".equals(tag)) {
          return new LayoutPortraitSettingViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_portrait_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPORTRAITWHEELPROGRESS: {
        if("layout/layout_portrait_wheel_progress_0".equals(tag)) {
          return new LayoutPortraitWheelProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_portrait_wheel_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRESETSETTING: {
        if("layout/layout_preset_setting_0".equals(tag)) {
          return new LayoutPresetSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_preset_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPREVIEWITEM: {
        if("layout/layout_preview_item_0".equals(tag)) {
          return new LayoutPreviewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_preview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECEIVERVIEW: {
        if("layout/layout_receiver_view_0".equals(tag)) {
          return new LayoutReceiverViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_receiver_view is invalid. Received: " + tag);
      }
      // Index 88. The tag check runs on every call, so reusing a root view with another layout id
      // is caught here instead of producing a binding of the wrong class.
      case  LAYOUT_LAYOUTRECORDBT: {
        if("layout/layout_record_bt_0".equals(tag)) {
          return new LayoutRecordBtBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_record_bt is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECORDCONTAINER: {
        if("layout/layout_record_container_0".equals(tag)) {
          return new LayoutRecordContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_record_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECORDSETTING: {
        if("layout/layout_record_setting_0".equals(tag)) {
          return new LayoutRecordSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_record_setting is invalid. Received: " + tag);
      }
      // The tag is layout/layout_record_setting2_0, where the 2 belongs to the resource name and
      // the _0 follows it. It therefore cannot be confused with layout_record_setting at index 90,
      // whose tag is layout/layout_record_setting_0.
      case  LAYOUT_LAYOUTRECORDSETTING2: {
        if("layout/layout_record_setting2_0".equals(tag)) {
          return new LayoutRecordSetting2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_record_setting2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESOLUTIONSETTING: {
        if("layout/layout_resolution_setting_0".equals(tag)) {
          return new LayoutResolutionSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_resolution_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGCODEDIA: {
        if("layout/layout_setting_code_dia_0".equals(tag)) {
          return new LayoutSettingCodeDiaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_code_dia is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGGIMBAL: {
        if("layout/layout_setting_gimbal_0".equals(tag)) {
          return new LayoutSettingGimbalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_gimbal is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGHINTDIA: {
        if("layout/layout_setting_hint_dia_0".equals(tag)) {
          return new LayoutSettingHintDiaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_hint_dia is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGPROPORTRAITSIGN: {
        if("layout/layout_setting_pro_portrait_sign_0".equals(tag)) {
          return new LayoutSettingProPortraitSignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_pro_portrait_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGPROSIGN: {
        if("layout/layout_setting_pro_sign_0".equals(tag)) {
          return new LayoutSettingProSignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_pro_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGPROTAKE: {
        if("layout/layout_setting_protake_0".equals(tag)) {
          return new LayoutSettingProtakeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_protake is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGPROTAKEFOCUS: {
        if("layout/layout_setting_protake_focus_0".equals(tag)) {
          return new LayoutSettingProtakeFocusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_protake_focus is invalid. Received: " + tag);
      }
      // Index 100 is the last case here, since (100 - 1) / 50 = 1, while 101 moves to
      // internalGetViewDataBinding2.
      case  LAYOUT_LAYOUTSETTINGPROTAKEPORTRAIT: {
        if("layout/layout_setting_protake_portrait_0".equals(tag)) {
          return new LayoutSettingProtakePortraitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_protake_portrait is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 51 to 100.
    return null;
  }

  /**
   * Resolves indexes 101 to 120, the last and smallest block of 20 layouts, with the same tag test
   * and construction as the other two helpers. Every layout here is built from a single view.
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Indexes 121 to 150 would also land in this method by the division in getDataBinder, but they
    // have no case, so they would return null.
    switch(localizedLayoutId) {
      // Index 101. Because (101 - 1) / 50 = 2, layout_shutter_portrait_view is handled here and
      // not in the previous helper.
      case  LAYOUT_LAYOUTSHUTTERPORTRAITVIEW: {
        if("layout/layout_shutter_portrait_view_0".equals(tag)) {
          return new LayoutShutterPortraitViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shutter_portrait_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHUTTERVIEW: {
        if("layout/layout_shutter_view_0".equals(tag)) {
          return new LayoutShutterViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shutter_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIGNIN: {
        if("layout/layout_sign_in_0".equals(tag)) {
          return new LayoutSignInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSOCKETADDRESSITEM: {
        if("layout/layout_socket_address_item_0".equals(tag)) {
          return new LayoutSocketAddressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_socket_address_item is invalid. Received: " + tag);
      }
      // The constant, the tag string and the resource use the spelling storke, while the class
      // constructed is LayoutStrokeCornerBinding. A correctly tagged view carries the resource
      // spelling, and that is the string tested.
      case  LAYOUT_LAYOUTSTORKECORNER: {
        if("layout/layout_storke_corner_0".equals(tag)) {
          return new LayoutStrokeCornerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_storke_corner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTROKEBOTTOM: {
        if("layout/layout_stroke_bottom_0".equals(tag)) {
          return new LayoutStrokeBottomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_stroke_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTYLEDOWNLOADING: {
        if("layout/layout_style_downloading_0".equals(tag)) {
          return new LayoutStyleDownloadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_style_downloading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTYLEUPDATE: {
        if("layout/layout_style_update_0".equals(tag)) {
          return new LayoutStyleUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_style_update is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUBSCRIBEVIEW: {
        if("layout/layout_subscribe_view_0".equals(tag)) {
          return new LayoutSubscribeViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subscribe_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTAGVIEW: {
        if("layout/layout_tag_view_0".equals(tag)) {
          return new LayoutTagViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tag_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRANSMITBOX: {
        if("layout/layout_transmit_box_0".equals(tag)) {
          return new LayoutTransmitBoxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_transmit_box is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRANSMITBUTTON: {
        if("layout/layout_transmit_button_0".equals(tag)) {
          return new LayoutTransmitButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_transmit_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRANSMITFRAGMENT: {
        if("layout/layout_transmit_fragment_0".equals(tag)) {
          return new LayoutTransmitFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_transmit_fragment is invalid. Received: " + tag);
      }
      // Both pag2 here and page1 in the next case are spelled as their resources. A tag built by
      // applying one naming pattern to both would fail one of the two equals tests.
      case  LAYOUT_LAYOUTTRANSMITSETTINGPAG2: {
        if("layout/layout_transmit_setting_pag2_0".equals(tag)) {
          return new LayoutTransmitSettingPag2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_transmit_setting_pag2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRANSMITSETTINGPAGE1: {
        if("layout/layout_transmit_setting_page1_0".equals(tag)) {
          return new LayoutTransmitSettingPage1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_transmit_setting_page1 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRANSMITVIEW: {
        if("layout/layout_transmit_view_0".equals(tag)) {
          return new LayoutTransmitViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_transmit_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVERIFYVIEW: {
        if("layout/layout_verify_view_0".equals(tag)) {
          return new LayoutVerifyViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_verify_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWBSETTING: {
        if("layout/layout_wb_setting_0".equals(tag)) {
          return new LayoutWbSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wb_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTZEBRASETTING: {
        if("layout/layout_zebra_setting_0".equals(tag)) {
          return new LayoutZebraSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_zebra_setting is invalid. Received: " + tag);
      }
      // Index 120, the highest: (120 - 1) / 50 = 2.
      case  LAYOUT_LAYOUTZOOMBUTTON: {
        if("layout/layout_zoom_button_0".equals(tag)) {
          return new LayoutZoomButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_zoom_button is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 101 to 120.
    return null;
  }

  /**
   * Returns a binding built from an array of root views. Only layout_monitor_texture_group and
   * layout_pay_product_view are handled here. Any other layout id, mapped or not, yields null, so
   * unlike the single-view overload, a mapped layout with no array case does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the map is read, which also guarantees that
    // views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: an unmapped id reads 0 and falls to the final
    // return.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Every mapped layout has a positive index, so this test is the only membership check.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are passed to the
      // constructor without a tag check.
      final Object tag = views[0].getTag();
      // A null tag on the first view throws, as in the single-view overload, but only for ids
      // present in layoutIdMap.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With only two cases there is no split into helpers, and the constants matched are indexes
      // 73 and 76.
      switch(localizedLayoutId) {
        // Index 73. Its tag must match exactly, or IllegalArgumentException reports the received
        // tag.
        case  LAYOUT_LAYOUTMONITORTEXTUREGROUP: {
          if("layout/layout_monitor_texture_group_0".equals(tag)) {
            // The whole array is passed, not just views[0], so the binding receives every root
            // view.
            return new LayoutMonitorTextureGroupBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_monitor_texture_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAYPRODUCTVIEW: {
          if("layout/layout_pay_product_view_0".equals(tag)) {
            // As with the texture group, the full array reaches the constructor after only its
            // first element's tag was checked.
            return new LayoutPayProductViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_pay_product_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unmapped ids and for the other 118 mapped layouts, which have no array case.
    return null;
  }

  /**
   * Reverses a tag string to an R.layout resource id. A null tag returns 0 without touching the
   * lookup table, and a tag with no entry also returns 0, so the result does not tell a null tag
   * from an unknown one.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call touches InnerLayoutIdLookup and so triggers its static initializer. The
    // 120-entry map is therefore built when a tag lookup is first needed, not when this class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so a miss cannot throw NullPointerException. The
    // result is the resource id, not the dense index, and passing it to getDataBinder goes through
    // layoutIdMap again.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding-variable id to its name through InnerBrLookup. Only id 0 has an entry,
   * and SparseArray.get returns null for any other key, so every other id returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on, for the data binding runtime to consult alongside
   * this one. The list holds a single base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on every call; nothing is cached in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString; its static initializer runs on first
   * access.
   */
  public static class InnerBrLookup {
    /**
     * Sized for one entry, which is all the initializer puts.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is named _all. No other variable names are registered, so convertBrIdToString knows
      // no other id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-resource-id table used by getLayoutId. Because it is a nested class, its map
   * is built on the first lookup and not when the outer class initializes.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings the switches compare against, and values are R.layout ids. The
     * capacity of 120 is the number of entries the initializer adds.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(120);

    static {
      // Each key must be spelled exactly as the matching case's tag literal. A key that differs by
      // one character would make getLayoutId return 0 for a tag the switches accept. The values
      // run in the same order as layoutIdMap's keys, so the two tables cover the same 120 layouts.
      sKeys.put("layout/activity_demo_0", R.layout.activity_demo);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_home2_0", R.layout.activity_home2);
      sKeys.put("layout/activity_player_0", R.layout.activity_player);
      sKeys.put("layout/activity_portrait_setting_0", R.layout.activity_portrait_setting);
      sKeys.put("layout/activity_second_display_0", R.layout.activity_second_display);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_test_srt_0", R.layout.activity_test_srt);
      sKeys.put("layout/activity_testt_0", R.layout.activity_testt);
      sKeys.put("layout/fragment_checkphone_0", R.layout.fragment_checkphone);
      sKeys.put("layout/fragment_home_landscape_0", R.layout.fragment_home_landscape);
      sKeys.put("layout/fragment_home_portrait_0", R.layout.fragment_home_portrait);
      sKeys.put("layout/fragment_local_privacy_0", R.layout.fragment_local_privacy);
      sKeys.put("layout/fragment_privacy_0", R.layout.fragment_privacy);
      sKeys.put("layout/fragment_web_privacy_0", R.layout.fragment_web_privacy);
      sKeys.put("layout/item_pay_product_0", R.layout.item_pay_product);
      sKeys.put("layout/item_preset_pager_0", R.layout.item_preset_pager);
      sKeys.put("layout/layout_ab_wheel_0", R.layout.layout_ab_wheel);
      sKeys.put("layout/layout_ac_unit_view_0", R.layout.layout_ac_unit_view);
      sKeys.put("layout/layout_ac_wheel_0", R.layout.layout_ac_wheel);
      sKeys.put("layout/layout_accessories_2_0", R.layout.layout_accessories_2);
      sKeys.put("layout/layout_accessories_3_0", R.layout.layout_accessories_3);
      sKeys.put("layout/layout_accessories_container_0", R.layout.layout_accessories_container);
      sKeys.put("layout/layout_accessories_view_0", R.layout.layout_accessories_view);
      sKeys.put("layout/layout_audio_portrait_setting_0", R.layout.layout_audio_portrait_setting);
      sKeys.put("layout/layout_audio_setting_0", R.layout.layout_audio_setting);
      sKeys.put("layout/layout_auto_zoom_0", R.layout.layout_auto_zoom);
      sKeys.put("layout/layout_battery_0", R.layout.layout_battery);
      sKeys.put("layout/layout_battery_portrait_0", R.layout.layout_battery_portrait);
      sKeys.put("layout/layout_beauty_item_0", R.layout.layout_beauty_item);
      sKeys.put("layout/layout_beauty_setting_0", R.layout.layout_beauty_setting);
      sKeys.put("layout/layout_camera_touch_0", R.layout.layout_camera_touch);
      sKeys.put("layout/layout_change_tint_left_image_text_0", R.layout.layout_change_tint_left_image_text);
      sKeys.put("layout/layout_cloud_connect_0", R.layout.layout_cloud_connect);
      sKeys.put("layout/layout_cloud_monitor_switch_0", R.layout.layout_cloud_monitor_switch);
      sKeys.put("layout/layout_cloud_player_connnect_0", R.layout.layout_cloud_player_connnect);
      sKeys.put("layout/layout_data_setting_0", R.layout.layout_data_setting);
      sKeys.put("layout/layout_device_num_image_0", R.layout.layout_device_num_image);
      sKeys.put("layout/layout_double_text_0", R.layout.layout_double_text);
      sKeys.put("layout/layout_extend_0", R.layout.layout_extend);
      sKeys.put("layout/layout_film_stop_view_0", R.layout.layout_film_stop_view);
      sKeys.put("layout/layout_focus_zoom_0", R.layout.layout_focus_zoom);
      sKeys.put("layout/layout_footage_panel_0", R.layout.layout_footage_panel);
      sKeys.put("layout/layout_fps_auto_item_0", R.layout.layout_fps_auto_item);
      sKeys.put("layout/layout_fps_portrait_setting_0", R.layout.layout_fps_portrait_setting);
      sKeys.put("layout/layout_fps_setting_0", R.layout.layout_fps_setting);
      sKeys.put("layout/layout_grids_choose_0", R.layout.layout_grids_choose);
      sKeys.put("layout/layout_grids_item_0", R.layout.layout_grids_item);
      sKeys.put("layout/layout_grids_setting_0", R.layout.layout_grids_setting);
      sKeys.put("layout/layout_hint_view_0", R.layout.layout_hint_view);
      sKeys.put("layout/layout_home_portrait_0", R.layout.layout_home_portrait);
      sKeys.put("layout/layout_image_bottom_block_0", R.layout.layout_image_bottom_block);
      sKeys.put("layout/layout_image_click_view_0", R.layout.layout_image_click_view);
      sKeys.put("layout/layout_input_pwd_0", R.layout.layout_input_pwd);
      sKeys.put("layout/layout_iso_et_wheel_0", R.layout.layout_iso_et_wheel);
      sKeys.put("layout/layout_iso_view_0", R.layout.layout_iso_view);
      sKeys.put("layout/layout_item_device_connected_0", R.layout.layout_item_device_connected);
      sKeys.put("layout/layout_lens_setting_0", R.layout.layout_lens_setting);
      sKeys.put("layout/layout_login_dialog_0", R.layout.layout_login_dialog);
      sKeys.put("layout/layout_looks_choose_0", R.layout.layout_looks_choose);
      sKeys.put("layout/layout_looks_portrait_preview_0", R.layout.layout_looks_portrait_preview);
      sKeys.put("layout/layout_looks_preview_0", R.layout.layout_looks_preview);
      sKeys.put("layout/layout_looks_setting_0", R.layout.layout_looks_setting);
      sKeys.put("layout/layout_market_score_0", R.layout.layout_market_score);
      sKeys.put("layout/layout_mode_hint_dialog_0", R.layout.layout_mode_hint_dialog);
      sKeys.put("layout/layout_monitor_animate_view_0", R.layout.layout_monitor_animate_view);
      sKeys.put("layout/layout_monitor_flag_view_0", R.layout.layout_monitor_flag_view);
      sKeys.put("layout/layout_monitor_parent_view_0", R.layout.layout_monitor_parent_view);
      sKeys.put("layout/layout_monitor_player_control_0", R.layout.layout_monitor_player_control);
      sKeys.put("layout/layout_monitor_record_time_0", R.layout.layout_monitor_record_time);
      sKeys.put("layout/layout_monitor_signal_view_0", R.layout.layout_monitor_signal_view);
      // This key and the one for layout_pay_product_view further down are the tags of the two
      // layouts that the array overload of getDataBinder also handles.
      sKeys.put("layout/layout_monitor_texture_group_0", R.layout.layout_monitor_texture_group);
      sKeys.put("layout/layout_monitor_unit_0", R.layout.layout_monitor_unit);
      sKeys.put("layout/layout_monitor_view_0", R.layout.layout_monitor_view);
      sKeys.put("layout/layout_pay_product_view_0", R.layout.layout_pay_product_view);
      sKeys.put("layout/layout_portrait_ab_view_0", R.layout.layout_portrait_ab_view);
      sKeys.put("layout/layout_portrait_accessories_0", R.layout.layout_portrait_accessories);
      sKeys.put("layout/layout_portrait_data_setting_0", R.layout.layout_portrait_data_setting);
      sKeys.put("layout/layout_portrait_focus_zoom_wheel_0", R.layout.layout_portrait_focus_zoom_wheel);
      sKeys.put("layout/layout_portrait_iso_et_wheel_0", R.layout.layout_portrait_iso_et_wheel);
      sKeys.put("layout/layout_portrait_preset_setting_0", R.layout.layout_portrait_preset_setting);
      sKeys.put("layout/layout_portrait_setting_view_0", R.layout.layout_portrait_setting_view);
      sKeys.put("layout/layout_portrait_wheel_progress_0", R.layout.layout_portrait_wheel_progress);
      sKeys.put("layout/layout_preset_setting_0", R.layout.layout_preset_setting);
      sKeys.put("layout/layout_preview_item_0", R.layout.layout_preview_item);
      sKeys.put("layout/layout_receiver_view_0", R.layout.layout_receiver_view);
      sKeys.put("layout/layout_record_bt_0", R.layout.layout_record_bt);
      sKeys.put("layout/layout_record_container_0", R.layout.layout_record_container);
      sKeys.put("layout/layout_record_setting_0", R.layout.layout_record_setting);
      sKeys.put("layout/layout_record_setting2_0", R.layout.layout_record_setting2);
      sKeys.put("layout/layout_resolution_setting_0", R.layout.layout_resolution_setting);
      sKeys.put("layout/layout_setting_code_dia_0", R.layout.layout_setting_code_dia);
      sKeys.put("layout/layout_setting_gimbal_0", R.layout.layout_setting_gimbal);
      sKeys.put("layout/layout_setting_hint_dia_0", R.layout.layout_setting_hint_dia);
      sKeys.put("layout/layout_setting_pro_portrait_sign_0", R.layout.layout_setting_pro_portrait_sign);
      sKeys.put("layout/layout_setting_pro_sign_0", R.layout.layout_setting_pro_sign);
      sKeys.put("layout/layout_setting_protake_0", R.layout.layout_setting_protake);
      sKeys.put("layout/layout_setting_protake_focus_0", R.layout.layout_setting_protake_focus);
      sKeys.put("layout/layout_setting_protake_portrait_0", R.layout.layout_setting_protake_portrait);
      sKeys.put("layout/layout_shutter_portrait_view_0", R.layout.layout_shutter_portrait_view);
      sKeys.put("layout/layout_shutter_view_0", R.layout.layout_shutter_view);
      sKeys.put("layout/layout_sign_in_0", R.layout.layout_sign_in);
      sKeys.put("layout/layout_socket_address_item_0", R.layout.layout_socket_address_item);
      // The key uses storke, the resource's spelling, matching the tag test in
      // internalGetViewDataBinding2.
      sKeys.put("layout/layout_storke_corner_0", R.layout.layout_storke_corner);
      sKeys.put("layout/layout_stroke_bottom_0", R.layout.layout_stroke_bottom);
      sKeys.put("layout/layout_style_downloading_0", R.layout.layout_style_downloading);
      sKeys.put("layout/layout_style_update_0", R.layout.layout_style_update);
      sKeys.put("layout/layout_subscribe_view_0", R.layout.layout_subscribe_view);
      sKeys.put("layout/layout_tag_view_0", R.layout.layout_tag_view);
      sKeys.put("layout/layout_transmit_box_0", R.layout.layout_transmit_box);
      sKeys.put("layout/layout_transmit_button_0", R.layout.layout_transmit_button);
      sKeys.put("layout/layout_transmit_fragment_0", R.layout.layout_transmit_fragment);
      sKeys.put("layout/layout_transmit_setting_pag2_0", R.layout.layout_transmit_setting_pag2);
      sKeys.put("layout/layout_transmit_setting_page1_0", R.layout.layout_transmit_setting_page1);
      sKeys.put("layout/layout_transmit_view_0", R.layout.layout_transmit_view);
      sKeys.put("layout/layout_verify_view_0", R.layout.layout_verify_view);
      sKeys.put("layout/layout_wb_setting_0", R.layout.layout_wb_setting);
      sKeys.put("layout/layout_zebra_setting_0", R.layout.layout_zebra_setting);
      // Last of the 120 keys. A layout added to layoutIdMap and the switches also needs its tag
      // here, or getLayoutId will not resolve it.
      sKeys.put("layout/layout_zoom_button_0", R.layout.layout_zoom_button);
    }
  }
}
