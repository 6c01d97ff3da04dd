/*
 * Maps this app's layout resources to their androidx data binding classes by overriding
 * DataBinderMapper. A static SparseIntArray turns each R.layout id into a local id from 1 to 116.
 * getDataBinder then requires a tag on the root view and sends the local id to one of three block
 * methods, each a switch that builds the matching binding or throws when the tag text differs. A
 * second getDataBinder takes a View array and binds the two layouts whose bindings are built from
 * arrays. InnerLayoutIdLookup maps a tag string back to its R.layout id, and InnerBrLookup maps
 * binding-variable ids to names. The local constants, the lookup table, the switch cases and the
 * tag keys must all agree, so adding a layout touches each of them.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.lanredor.academy.protake.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper keeps no per-instance state: every table it reads is static and filled once at class
 * initialization. All routing depends on three tables that must agree. These are the local id
 * constants below, the R.layout-to-local-id SparseIntArray, and the tag-to-R.layout HashMap in
 * InnerLayoutIdLookup.
 */
public class ProtakeDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key that was never
   * put. getDataBinder treats only values above 0 as known layouts, so a layout given local id 0
   * could never be bound. Ids run without gaps from 1 to 116, and each id picks its block method
   * through (id - 1) / 50.
   */
  private static final int LAYOUT_ACTIVITYDEMO = 1;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYPLAYER = 3;

  private static final int LAYOUT_ACTIVITYPORTRAITSETTING = 4;

  private static final int LAYOUT_ACTIVITYSECONDDISPLAY = 5;

  private static final int LAYOUT_ACTIVITYSETTING = 6;

  private static final int LAYOUT_ACTIVITYTESTSRT = 7;

  private static final int LAYOUT_ACTIVITYTESTT = 8;

  private static final int LAYOUT_FRAGMENTCHECKPHONE = 9;

  private static final int LAYOUT_FRAGMENTHOMELANDSCAPE = 10;

  private static final int LAYOUT_FRAGMENTHOMEPORTRAIT = 11;

  private static final int LAYOUT_FRAGMENTPRIVACY = 12;

  private static final int LAYOUT_FRAGMENTWEBPRIVACY = 13;

  private static final int LAYOUT_ITEMPAYPRODUCT = 14;

  private static final int LAYOUT_ITEMPRESETPAGER = 15;

  private static final int LAYOUT_LAYOUTABWHEEL = 16;

  private static final int LAYOUT_LAYOUTACUNITVIEW = 17;

  private static final int LAYOUT_LAYOUTACWHEEL = 18;

  private static final int LAYOUT_LAYOUTACCESSORIES2 = 19;

  private static final int LAYOUT_LAYOUTACCESSORIESCONTAINER = 20;

  private static final int LAYOUT_LAYOUTACCESSORIESVIEW = 21;

  private static final int LAYOUT_LAYOUTAUDIOPORTRAITSETTING = 22;

  private static final int LAYOUT_LAYOUTAUDIOSETTING = 23;

  private static final int LAYOUT_LAYOUTAUTOZOOM = 24;

  private static final int LAYOUT_LAYOUTBATTERY = 25;

  private static final int LAYOUT_LAYOUTBATTERYPORTRAIT = 26;

  private static final int LAYOUT_LAYOUTBEAUTYITEM = 27;

  private static final int LAYOUT_LAYOUTBEAUTYSETTING = 28;

  private static final int LAYOUT_LAYOUTCAMERATOUCH = 29;

  private static final int LAYOUT_LAYOUTCHANGETINTLEFTIMAGETEXT = 30;

  private static final int LAYOUT_LAYOUTCLOUDCONNECT = 31;

  private static final int LAYOUT_LAYOUTCLOUDMONITORSWITCH = 32;

  private static final int LAYOUT_LAYOUTCLOUDPLAYERCONNNECT = 33;

  private static final int LAYOUT_LAYOUTDATASETTING = 34;

  private static final int LAYOUT_LAYOUTDEVICENUMIMAGE = 35;

  private static final int LAYOUT_LAYOUTDOUBLETEXT = 36;

  private static final int LAYOUT_LAYOUTEXTEND = 37;

  private static final int LAYOUT_LAYOUTFILMSTOPVIEW = 38;

  private static final int LAYOUT_LAYOUTFOCUSZOOM = 39;

  private static final int LAYOUT_LAYOUTFOOTAGEPANEL = 40;

  private static final int LAYOUT_LAYOUTFPSAUTOITEM = 41;

  private static final int LAYOUT_LAYOUTFPSPORTRAITSETTING = 42;

  private static final int LAYOUT_LAYOUTFPSSETTING = 43;

  private static final int LAYOUT_LAYOUTGRIDSCHOOSE = 44;

  private static final int LAYOUT_LAYOUTGRIDSITEM = 45;

  private static final int LAYOUT_LAYOUTGRIDSSETTING = 46;

  private static final int LAYOUT_LAYOUTHINTVIEW = 47;

  private static final int LAYOUT_LAYOUTHOMEPORTRAIT = 48;

  private static final int LAYOUT_LAYOUTIMAGEBOTTOMBLOCK = 49;

  /**
   * Id 50 is the last id of the first block: (50 - 1) / 50 = 49 / 50 = 0, so its case lives in
   * getDataBinderForFirstBlock.
   */
  private static final int LAYOUT_LAYOUTIMAGECLICKVIEW = 50;

  /**
   * Id 51 is the first id of the second block: (51 - 1) / 50 = 1, so its case must sit in
   * getDataBinderForSecondBlock and not in the first.
   */
  private static final int LAYOUT_LAYOUTINPUTPWD = 51;

  private static final int LAYOUT_LAYOUTISOETWHEEL = 52;

  private static final int LAYOUT_LAYOUTISOVIEW = 53;

  private static final int LAYOUT_LAYOUTITEMDEVICECONNECTED = 54;

  private static final int LAYOUT_LAYOUTLENSSETTING = 55;

  private static final int LAYOUT_LAYOUTLOGINDIALOG = 56;

  private static final int LAYOUT_LAYOUTLOOKSCHOOSE = 57;

  private static final int LAYOUT_LAYOUTLOOKSPORTRAITPREVIEW = 58;

  private static final int LAYOUT_LAYOUTLOOKSPREVIEW = 59;

  private static final int LAYOUT_LAYOUTLOOKSSETTING = 60;

  private static final int LAYOUT_LAYOUTMARKETSCORE = 61;

  private static final int LAYOUT_LAYOUTMODEHINTDIALOG = 62;

  private static final int LAYOUT_LAYOUTMONITORANIMATEVIEW = 63;

  private static final int LAYOUT_LAYOUTMONITORFLAGVIEW = 64;

  private static final int LAYOUT_LAYOUTMONITORPARENTVIEW = 65;

  private static final int LAYOUT_LAYOUTMONITORPLAYERCONTROL = 66;

  private static final int LAYOUT_LAYOUTMONITORRECORDTIME = 67;

  private static final int LAYOUT_LAYOUTMONITORSIGNALVIEW = 68;

  /**
   * One of two layouts whose binding class is built from a View array instead of a single View. It
   * is also one of only two cases handled by the array overload of getDataBinder.
   */
  private static final int LAYOUT_LAYOUTMONITORTEXTUREGROUP = 69;

  private static final int LAYOUT_LAYOUTMONITORUNIT = 70;

  private static final int LAYOUT_LAYOUTMONITORVIEW = 71;

  /**
   * The second layout whose binding takes a View array. Both getDataBinder overloads construct it;
   * the single-view one wraps the view in a one-element array first.
   */
  private static final int LAYOUT_LAYOUTPAYPRODUCTVIEW = 72;

  private static final int LAYOUT_LAYOUTPORTRAITABVIEW = 73;

  private static final int LAYOUT_LAYOUTPORTRAITACCESSORIES = 74;

  private static final int LAYOUT_LAYOUTPORTRAITDATASETTING = 75;

  private static final int LAYOUT_LAYOUTPORTRAITFOCUSZOOMWHEEL = 76;

  private static final int LAYOUT_LAYOUTPORTRAITISOETWHEEL = 77;

  private static final int LAYOUT_LAYOUTPORTRAITPRESETSETTING = 78;

  private static final int LAYOUT_LAYOUTPORTRAITSETTINGVIEW = 79;

  private static final int LAYOUT_LAYOUTPORTRAITWHEELPROGRESS = 80;

  private static final int LAYOUT_LAYOUTPRESETSETTING = 81;

  private static final int LAYOUT_LAYOUTPREVIEWITEM = 82;

  private static final int LAYOUT_LAYOUTRECEIVERVIEW = 83;

  private static final int LAYOUT_LAYOUTRECORDBT = 84;

  private static final int LAYOUT_LAYOUTRECORDCONTAINER = 85;

  private static final int LAYOUT_LAYOUTRECORDSETTING = 86;

  private static final int LAYOUT_LAYOUTRECORDSETTING2 = 87;

  private static final int LAYOUT_LAYOUTRESOLUTIONSETTING = 88;

  private static final int LAYOUT_LAYOUTSETTINGCODEDIA = 89;

  private static final int LAYOUT_LAYOUTSETTINGGIMBAL = 90;

  private static final int LAYOUT_LAYOUTSETTINGHINTDIA = 91;

  private static final int LAYOUT_LAYOUTSETTINGPROPORTRAITSIGN = 92;

  private static final int LAYOUT_LAYOUTSETTINGPROSIGN = 93;

  private static final int LAYOUT_LAYOUTSETTINGPROTAKE = 94;

  private static final int LAYOUT_LAYOUTSETTINGPROTAKEFOCUS = 95;

  private static final int LAYOUT_LAYOUTSETTINGPROTAKEPORTRAIT = 96;

  private static final int LAYOUT_LAYOUTSHUTTERPORTRAITVIEW = 97;

  private static final int LAYOUT_LAYOUTSHUTTERVIEW = 98;

  private static final int LAYOUT_LAYOUTSIGNIN = 99;

  /**
   * Id 100 closes the second block, since (100 - 1) / 50 = 99 / 50 = 1; the next id moves to the
   * third block.
   */
  private static final int LAYOUT_LAYOUTSOCKETADDRESSITEM = 100;

  /**
   * Id 101 opens the third block: (101 - 1) / 50 = 2, so its case is in
   * getDataBinderForThirdBlock.
   */
  private static final int LAYOUT_LAYOUTSTORKECORNER = 101;

  private static final int LAYOUT_LAYOUTSTROKEBOTTOM = 102;

  private static final int LAYOUT_LAYOUTSTYLEDOWNLOADING = 103;

  private static final int LAYOUT_LAYOUTSTYLEUPDATE = 104;

  private static final int LAYOUT_LAYOUTSUBSCRIBEVIEW = 105;

  private static final int LAYOUT_LAYOUTTAGVIEW = 106;

  private static final int LAYOUT_LAYOUTTRANSMITBOX = 107;

  private static final int LAYOUT_LAYOUTTRANSMITBUTTON = 108;

  private static final int LAYOUT_LAYOUTTRANSMITFRAGMENT = 109;

  private static final int LAYOUT_LAYOUTTRANSMITSETTINGPAG2 = 110;

  private static final int LAYOUT_LAYOUTTRANSMITSETTINGPAGE1 = 111;

  private static final int LAYOUT_LAYOUTTRANSMITVIEW = 112;

  private static final int LAYOUT_LAYOUTVERIFYVIEW = 113;

  private static final int LAYOUT_LAYOUTWBSETTING = 114;

  private static final int LAYOUT_LAYOUTZEBRASETTING = 115;

  /**
   * Highest local id in use. The third block covers 101 to 150, so ids up to 150 can still go into
   * getDataBinderForThirdBlock. Id 151 would give (151 - 1) / 50 = 3, which getDataBinder has no
   * branch for, and it would return null.
   */
  private static final int LAYOUT_LAYOUTZOOMBUTTON = 116;

  /**
   * Maps each R.layout id to its local id. It is public and mutable, so code outside this class
   * can also put into it. The constructor argument 116 matches the number of layouts but is only
   * an initial capacity, not a limit. Looking up an id that was never put returns 0, which both
   * dispatch methods read as an unknown layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(116);

  static {
    // Filled once during class initialization, before either getDataBinder can run. Each put pairs
    // a layout resource with the constant of the same name. A second put for the same R.layout id
    // would replace the earlier local id. The order of the puts does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demo, LAYOUT_ACTIVITYDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_portrait_setting, LAYOUT_ACTIVITYPORTRAITSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_second_display, LAYOUT_ACTIVITYSECONDDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_srt, LAYOUT_ACTIVITYTESTSRT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_testt, LAYOUT_ACTIVITYTESTT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkphone, LAYOUT_FRAGMENTCHECKPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_landscape, LAYOUT_FRAGMENTHOMELANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_portrait, LAYOUT_FRAGMENTHOMEPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_privacy, LAYOUT_FRAGMENTWEBPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_product, LAYOUT_ITEMPAYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preset_pager, LAYOUT_ITEMPRESETPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ab_wheel, LAYOUT_LAYOUTABWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ac_unit_view, LAYOUT_LAYOUTACUNITVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ac_wheel, LAYOUT_LAYOUTACWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_accessories_2, LAYOUT_LAYOUTACCESSORIES2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_accessories_container, LAYOUT_LAYOUTACCESSORIESCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_accessories_view, LAYOUT_LAYOUTACCESSORIESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_portrait_setting, LAYOUT_LAYOUTAUDIOPORTRAITSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_setting, LAYOUT_LAYOUTAUDIOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auto_zoom, LAYOUT_LAYOUTAUTOZOOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_battery, LAYOUT_LAYOUTBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_battery_portrait, LAYOUT_LAYOUTBATTERYPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_beauty_item, LAYOUT_LAYOUTBEAUTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_beauty_setting, LAYOUT_LAYOUTBEAUTYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_camera_touch, LAYOUT_LAYOUTCAMERATOUCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_change_tint_left_image_text, LAYOUT_LAYOUTCHANGETINTLEFTIMAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cloud_connect, LAYOUT_LAYOUTCLOUDCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cloud_monitor_switch, LAYOUT_LAYOUTCLOUDMONITORSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cloud_player_connnect, LAYOUT_LAYOUTCLOUDPLAYERCONNNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_data_setting, LAYOUT_LAYOUTDATASETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_num_image, LAYOUT_LAYOUTDEVICENUMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_double_text, LAYOUT_LAYOUTDOUBLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_extend, LAYOUT_LAYOUTEXTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_film_stop_view, LAYOUT_LAYOUTFILMSTOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_focus_zoom, LAYOUT_LAYOUTFOCUSZOOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_footage_panel, LAYOUT_LAYOUTFOOTAGEPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fps_auto_item, LAYOUT_LAYOUTFPSAUTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fps_portrait_setting, LAYOUT_LAYOUTFPSPORTRAITSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fps_setting, LAYOUT_LAYOUTFPSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_grids_choose, LAYOUT_LAYOUTGRIDSCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_grids_item, LAYOUT_LAYOUTGRIDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_grids_setting, LAYOUT_LAYOUTGRIDSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hint_view, LAYOUT_LAYOUTHINTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_portrait, LAYOUT_LAYOUTHOMEPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_bottom_block, LAYOUT_LAYOUTIMAGEBOTTOMBLOCK);
    // This pairing gives local id 50, the last id routed to getDataBinderForFirstBlock.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_click_view, LAYOUT_LAYOUTIMAGECLICKVIEW);
    // Local id 51 here sends layout_input_pwd to the second block method instead of the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input_pwd, LAYOUT_LAYOUTINPUTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_iso_et_wheel, LAYOUT_LAYOUTISOETWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_iso_view, LAYOUT_LAYOUTISOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_device_connected, LAYOUT_LAYOUTITEMDEVICECONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lens_setting, LAYOUT_LAYOUTLENSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_dialog, LAYOUT_LAYOUTLOGINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_looks_choose, LAYOUT_LAYOUTLOOKSCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_looks_portrait_preview, LAYOUT_LAYOUTLOOKSPORTRAITPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_looks_preview, LAYOUT_LAYOUTLOOKSPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_looks_setting, LAYOUT_LAYOUTLOOKSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_market_score, LAYOUT_LAYOUTMARKETSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mode_hint_dialog, LAYOUT_LAYOUTMODEHINTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_monitor_animate_view, LAYOUT_LAYOUTMONITORANIMATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_monitor_flag_view, LAYOUT_LAYOUTMONITORFLAGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_monitor_parent_view, LAYOUT_LAYOUTMONITORPARENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_monitor_player_control, LAYOUT_LAYOUTMONITORPLAYERCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_monitor_record_time, LAYOUT_LAYOUTMONITORRECORDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_monitor_signal_view, LAYOUT_LAYOUTMONITORSIGNALVIEW);
    // The texture-group layout gets local id 69, which both getDataBinder overloads recognise.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_monitor_texture_group, LAYOUT_LAYOUTMONITORTEXTUREGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_monitor_unit, LAYOUT_LAYOUTMONITORUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_monitor_view, LAYOUT_LAYOUTMONITORVIEW);
    // Local id 72; like id 69, its binding is constructed from a View array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pay_product_view, LAYOUT_LAYOUTPAYPRODUCTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_portrait_ab_view, LAYOUT_LAYOUTPORTRAITABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_portrait_accessories, LAYOUT_LAYOUTPORTRAITACCESSORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_portrait_data_setting, LAYOUT_LAYOUTPORTRAITDATASETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_portrait_focus_zoom_wheel, LAYOUT_LAYOUTPORTRAITFOCUSZOOMWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_portrait_iso_et_wheel, LAYOUT_LAYOUTPORTRAITISOETWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_portrait_preset_setting, LAYOUT_LAYOUTPORTRAITPRESETSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_portrait_setting_view, LAYOUT_LAYOUTPORTRAITSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_portrait_wheel_progress, LAYOUT_LAYOUTPORTRAITWHEELPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_preset_setting, LAYOUT_LAYOUTPRESETSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_preview_item, LAYOUT_LAYOUTPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_receiver_view, LAYOUT_LAYOUTRECEIVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_record_bt, LAYOUT_LAYOUTRECORDBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_record_container, LAYOUT_LAYOUTRECORDCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_record_setting, LAYOUT_LAYOUTRECORDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_record_setting2, LAYOUT_LAYOUTRECORDSETTING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_resolution_setting, LAYOUT_LAYOUTRESOLUTIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_code_dia, LAYOUT_LAYOUTSETTINGCODEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_gimbal, LAYOUT_LAYOUTSETTINGGIMBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_hint_dia, LAYOUT_LAYOUTSETTINGHINTDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_pro_portrait_sign, LAYOUT_LAYOUTSETTINGPROPORTRAITSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_pro_sign, LAYOUT_LAYOUTSETTINGPROSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_protake, LAYOUT_LAYOUTSETTINGPROTAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_protake_focus, LAYOUT_LAYOUTSETTINGPROTAKEFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_protake_portrait, LAYOUT_LAYOUTSETTINGPROTAKEPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shutter_portrait_view, LAYOUT_LAYOUTSHUTTERPORTRAITVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shutter_view, LAYOUT_LAYOUTSHUTTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sign_in, LAYOUT_LAYOUTSIGNIN);
    // Local id 100, the last one routed to the second block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_socket_address_item, LAYOUT_LAYOUTSOCKETADDRESSITEM);
    // Local id 101, the first one routed to the third block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_storke_corner, LAYOUT_LAYOUTSTORKECORNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_stroke_bottom, LAYOUT_LAYOUTSTROKEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_style_downloading, LAYOUT_LAYOUTSTYLEDOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_style_update, LAYOUT_LAYOUTSTYLEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_subscribe_view, LAYOUT_LAYOUTSUBSCRIBEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tag_view, LAYOUT_LAYOUTTAGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transmit_box, LAYOUT_LAYOUTTRANSMITBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transmit_button, LAYOUT_LAYOUTTRANSMITBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transmit_fragment, LAYOUT_LAYOUTTRANSMITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transmit_setting_pag2, LAYOUT_LAYOUTTRANSMITSETTINGPAG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transmit_setting_page1, LAYOUT_LAYOUTTRANSMITSETTINGPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transmit_view, LAYOUT_LAYOUTTRANSMITVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_verify_view, LAYOUT_LAYOUTVERIFYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wb_setting, LAYOUT_LAYOUTWBSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_zebra_setting, LAYOUT_LAYOUTZEBRASETTING);
    // Last of the 116 entries. A new layout needs all of these: a put here, a new constant, a case
    // in the block chosen by (id - 1) / 50, and a matching tag key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_zoom_button, LAYOUT_LAYOUTZOOMBUTTON);
  }

  /**
   * Builds the binding for a single root view. It turns the R.layout id into a local id and
   * requires a non-null tag on the view. It then hands the local id and tag to the block method
   * for that id's range, which checks the tag text and constructs the binding. The result is null
   * when the layout is not in this mapper's table. A tag that is present but wrong throws instead
   * of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id not in the table comes back as 0, since SparseIntArray.get returns 0 for a
    // missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids are handled. For 0 the method skips the tag check and returns null,
    // so a view from a layout this mapper does not list never throws here.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the block method compares the same object that
      // was null-checked here.
      final Object tag = view.getTag();
      // A null tag is rejected before any routing, with a plain RuntimeException. A non-null tag
      // with the wrong text gets past this point and fails in the block method with
      // IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local layout ids are handled in blocks of 50, one method per block
      int block = (localizedLayoutId - 1) / 50;
      // Worked example: local id 21 gives (21 - 1) / 50 = 0, so the first block method handles it.
      // Id 1 also gives 0, and id 50 gives 49 / 50 = 0, because integer division drops the
      // remainder.
      if(block == 0) {
        return getDataBinderForFirstBlock(component, view, localizedLayoutId, tag);
      }
      // Ids 51 to 100 land here; for example, id 72 gives 71 / 50 = 1.
      if(block == 1) {
        return getDataBinderForSecondBlock(component, view, localizedLayoutId, tag);
      }
      // Ids 101 to 150 land here; id 116 gives 115 / 50 = 2. There is no branch for block 3 or
      // higher, so those ids fall through to the null return.
      if(block == 2) {
        return getDataBinderForThirdBlock(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout id is unknown, and also when a positive local id above 150 falls
    // into a block with no branch.
    return null;
  }

  /**
   * Handles local ids 1 through 50. Each case compares the tag with the layout's expected tag
   * string, then either returns a new binding or throws IllegalArgumentException naming the layout
   * and the tag received. The method is public and can be called directly. With a null tag the
   * equals test is false, so a known id throws with "Received: null" instead of returning.
   */
  public final ViewDataBinding getDataBinderForFirstBlock(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Switch over the local id constants. Each case block either returns or throws, so no case
    // falls through into the next one.
    switch(localizedLayoutId) {
      // Every case has the same shape: match the exact tag string, construct the binding from the
      // component and view, otherwise throw.
      case  LAYOUT_ACTIVITYDEMO: {
        // The literal is the receiver of equals, so a null tag or one that is not a String fails
        // the test instead of throwing a NullPointerException. The match is exact, including the
        // "layout/" prefix and the "_0" suffix.
        if ("layout/activity_demo_0".equals(tag)) {
          // A new binding object is built on every call; nothing here caches or reuses it.
          return new ActivityDemoBinding(component, view);
        }
        // String concatenation renders the received tag through its toString, or as "null", so the
        // message shows what the view actually carried.
        throw new IllegalArgumentException("The tag for activity_demo is invalid. Received: " + tag);
      }
      // Worked example: with layout id activity_home and a view tagged "layout/activity_home_0",
      // this case returns the home binding. With the same layout id and a view tagged
      // "layout/activity_demo_0", it throws. The layout id picks the case, and the tag must agree
      // with that choice.
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYER: {
        if ("layout/activity_player_0".equals(tag)) {
          return new ActivityPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPORTRAITSETTING: {
        if ("layout/activity_portrait_setting_0".equals(tag)) {
          return new ActivityPortraitSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_portrait_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECONDDISPLAY: {
        if ("layout/activity_second_display_0".equals(tag)) {
          return new ActivitySecondDisplayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_second_display is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTSRT: {
        if ("layout/activity_test_srt_0".equals(tag)) {
          return new ActivityTestSrtBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_srt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTT: {
        if ("layout/activity_testt_0".equals(tag)) {
          return new ActivityTesttBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_testt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKPHONE: {
        if ("layout/fragment_checkphone_0".equals(tag)) {
          return new FragmentCheckphoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkphone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMELANDSCAPE: {
        if ("layout/fragment_home_landscape_0".equals(tag)) {
          return new FragmentHomeLandscapeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPORTRAIT: {
        if ("layout/fragment_home_portrait_0".equals(tag)) {
          return new FragmentHomePortraitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACY: {
        if ("layout/fragment_privacy_0".equals(tag)) {
          return new FragmentPrivacyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBPRIVACY: {
        if ("layout/fragment_web_privacy_0".equals(tag)) {
          return new FragmentWebPrivacyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYPRODUCT: {
        if ("layout/item_pay_product_0".equals(tag)) {
          return new ItemPayProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRESETPAGER: {
        if ("layout/item_preset_pager_0".equals(tag)) {
          return new ItemPresetPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preset_pager is invalid. Received: " + tag);
      }
      // First case for a layout_-prefixed resource. Local id 16 gives (16 - 1) / 50 = 0, so it
      // stays in this block like every id up to 50.
      case  LAYOUT_LAYOUTABWHEEL: {
        if ("layout/layout_ab_wheel_0".equals(tag)) {
          return new LayoutAbWheelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ab_wheel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACUNITVIEW: {
        if ("layout/layout_ac_unit_view_0".equals(tag)) {
          return new LayoutAcUnitViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ac_unit_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACWHEEL: {
        if ("layout/layout_ac_wheel_0".equals(tag)) {
          return new LayoutAcWheelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ac_wheel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACCESSORIES2: {
        if ("layout/layout_accessories_2_0".equals(tag)) {
          return new LayoutAccessories2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_accessories_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACCESSORIESCONTAINER: {
        if ("layout/layout_accessories_container_0".equals(tag)) {
          return new LayoutAccessoriesContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_accessories_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTACCESSORIESVIEW: {
        if ("layout/layout_accessories_view_0".equals(tag)) {
          return new LayoutAccessoriesViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_accessories_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUDIOPORTRAITSETTING: {
        if ("layout/layout_audio_portrait_setting_0".equals(tag)) {
          return new LayoutAudioPortraitSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_audio_portrait_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUDIOSETTING: {
        if ("layout/layout_audio_setting_0".equals(tag)) {
          return new LayoutAudioSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_audio_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUTOZOOM: {
        if ("layout/layout_auto_zoom_0".equals(tag)) {
          return new LayoutAutoZoomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_auto_zoom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBATTERY: {
        if ("layout/layout_battery_0".equals(tag)) {
          return new LayoutBatteryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_battery is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBATTERYPORTRAIT: {
        if ("layout/layout_battery_portrait_0".equals(tag)) {
          return new LayoutBatteryPortraitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_battery_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBEAUTYITEM: {
        if ("layout/layout_beauty_item_0".equals(tag)) {
          return new LayoutBeautyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_beauty_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBEAUTYSETTING: {
        if ("layout/layout_beauty_setting_0".equals(tag)) {
          return new LayoutBeautySettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_beauty_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCAMERATOUCH: {
        if ("layout/layout_camera_touch_0".equals(tag)) {
          return new LayoutCameraTouchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_camera_touch is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHANGETINTLEFTIMAGETEXT: {
        if ("layout/layout_change_tint_left_image_text_0".equals(tag)) {
          return new LayoutChangeTintLeftImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_change_tint_left_image_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCLOUDCONNECT: {
        if ("layout/layout_cloud_connect_0".equals(tag)) {
          return new LayoutCloudConnectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cloud_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCLOUDMONITORSWITCH: {
        if ("layout/layout_cloud_monitor_switch_0".equals(tag)) {
          return new LayoutCloudMonitorSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cloud_monitor_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCLOUDPLAYERCONNNECT: {
        // The expected tag keeps the layout's resource name exactly as spelled, and
        // InnerLayoutIdLookup uses the same spelling as its key. The two must change together, or
        // getLayoutId and this check will disagree about the same view.
        if ("layout/layout_cloud_player_connnect_0".equals(tag)) {
          return new LayoutCloudPlayerConnectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cloud_player_connnect is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDATASETTING: {
        if ("layout/layout_data_setting_0".equals(tag)) {
          return new LayoutDataSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_data_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEVICENUMIMAGE: {
        if ("layout/layout_device_num_image_0".equals(tag)) {
          return new LayoutDeviceNumImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_device_num_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDOUBLETEXT: {
        if ("layout/layout_double_text_0".equals(tag)) {
          return new LayoutDoubleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_double_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXTEND: {
        if ("layout/layout_extend_0".equals(tag)) {
          return new LayoutExtendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_extend is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILMSTOPVIEW: {
        if ("layout/layout_film_stop_view_0".equals(tag)) {
          return new LayoutFilmStopViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_film_stop_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFOCUSZOOM: {
        if ("layout/layout_focus_zoom_0".equals(tag)) {
          return new LayoutFocusZoomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_focus_zoom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFOOTAGEPANEL: {
        if ("layout/layout_footage_panel_0".equals(tag)) {
          return new LayoutFootagePanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_footage_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFPSAUTOITEM: {
        if ("layout/layout_fps_auto_item_0".equals(tag)) {
          return new LayoutFpsAutoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fps_auto_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFPSPORTRAITSETTING: {
        if ("layout/layout_fps_portrait_setting_0".equals(tag)) {
          return new LayoutFpsPortraitSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fps_portrait_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFPSSETTING: {
        if ("layout/layout_fps_setting_0".equals(tag)) {
          return new LayoutFpsSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fps_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGRIDSCHOOSE: {
        if ("layout/layout_grids_choose_0".equals(tag)) {
          return new LayoutGridsChooseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_grids_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGRIDSITEM: {
        if ("layout/layout_grids_item_0".equals(tag)) {
          return new LayoutGridsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_grids_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGRIDSSETTING: {
        if ("layout/layout_grids_setting_0".equals(tag)) {
          return new LayoutGridsSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_grids_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHINTVIEW: {
        if ("layout/layout_hint_view_0".equals(tag)) {
          return new LayoutHintViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_hint_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEPORTRAIT: {
        if ("layout/layout_home_portrait_0".equals(tag)) {
          return new LayoutHomePortraitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMAGEBOTTOMBLOCK: {
        if ("layout/layout_image_bottom_block_0".equals(tag)) {
          return new LayoutImageBottomBlockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_bottom_block is invalid. Received: " + tag);
      }
      // Local id 50, the final case of this block; the next id belongs to
      // getDataBinderForSecondBlock.
      case  LAYOUT_LAYOUTIMAGECLICKVIEW: {
        if ("layout/layout_image_click_view_0".equals(tag)) {
          return new LayoutImageClickViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_click_view is invalid. Received: " + tag);
      }
      // Any id outside 1 to 50 returns null. Through getDataBinder this is reached only if a
      // constant's value and the block holding its case stop agreeing under (id - 1) / 50.
      default:
        return null;
    }
  }

  /**
   * Handles local ids 51 through 100 with the same compare-then-construct-or-throw pattern as the
   * first block. Two cases here, ids 69 and 72, call binding constructors that take a View array,
   * so the single view is wrapped before the call.
   */
  public final ViewDataBinding getDataBinderForSecondBlock(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 51, the first case in this block; (51 - 1) / 50 = 1 fixes its placement here.
      case  LAYOUT_LAYOUTINPUTPWD: {
        if ("layout/layout_input_pwd_0".equals(tag)) {
          return new LayoutInputPwdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_input_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTISOETWHEEL: {
        if ("layout/layout_iso_et_wheel_0".equals(tag)) {
          return new LayoutIsoEtWheelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_iso_et_wheel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTISOVIEW: {
        if ("layout/layout_iso_view_0".equals(tag)) {
          return new LayoutIsoViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_iso_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMDEVICECONNECTED: {
        if ("layout/layout_item_device_connected_0".equals(tag)) {
          return new LayoutItemDeviceConnectedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_device_connected is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLENSSETTING: {
        if ("layout/layout_lens_setting_0".equals(tag)) {
          return new LayoutLensSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lens_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGINDIALOG: {
        if ("layout/layout_login_dialog_0".equals(tag)) {
          return new LayoutLoginDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOOKSCHOOSE: {
        if ("layout/layout_looks_choose_0".equals(tag)) {
          return new LayoutLooksChooseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_looks_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOOKSPORTRAITPREVIEW: {
        if ("layout/layout_looks_portrait_preview_0".equals(tag)) {
          return new LayoutLooksPortraitPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_looks_portrait_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOOKSPREVIEW: {
        if ("layout/layout_looks_preview_0".equals(tag)) {
          return new LayoutLooksPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_looks_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOOKSSETTING: {
        if ("layout/layout_looks_setting_0".equals(tag)) {
          return new LayoutLooksSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_looks_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMARKETSCORE: {
        if ("layout/layout_market_score_0".equals(tag)) {
          return new LayoutMarketScoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_market_score is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMODEHINTDIALOG: {
        if ("layout/layout_mode_hint_dialog_0".equals(tag)) {
          return new LayoutModeHintDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mode_hint_dialog is invalid. Received: " + tag);
      }
      // Id 63 is a plain single-view case; the array overload of getDataBinder returns null for
      // this layout.
      case  LAYOUT_LAYOUTMONITORANIMATEVIEW: {
        if ("layout/layout_monitor_animate_view_0".equals(tag)) {
          return new LayoutMonitorAnimateViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_animate_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORFLAGVIEW: {
        if ("layout/layout_monitor_flag_view_0".equals(tag)) {
          return new LayoutMonitorFlagViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_flag_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORPARENTVIEW: {
        if ("layout/layout_monitor_parent_view_0".equals(tag)) {
          return new LayoutMonitorParentViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_parent_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORPLAYERCONTROL: {
        if ("layout/layout_monitor_player_control_0".equals(tag)) {
          return new LayoutMonitorPlayerControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_player_control is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORRECORDTIME: {
        if ("layout/layout_monitor_record_time_0".equals(tag)) {
          return new LayoutMonitorRecordTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_record_time is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORSIGNALVIEW: {
        if ("layout/layout_monitor_signal_view_0".equals(tag)) {
          return new LayoutMonitorSignalViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_signal_view is invalid. Received: " + tag);
      }
      // Texture-group layout, local id 69. The single-view path still produces its binding, by
      // wrapping the view.
      case  LAYOUT_LAYOUTMONITORTEXTUREGROUP: {
        if ("layout/layout_monitor_texture_group_0".equals(tag)) {
          // The lone view is wrapped in a one-element array because this binding's constructor
          // takes View[]. The array overload of getDataBinder instead passes the caller's whole
          // array through.
          return new LayoutMonitorTextureGroupBinding(component, new View[]{view});
        }
        // Same exception as the array overload throws when views[0] carries the wrong tag for this
        // layout.
        throw new IllegalArgumentException("The tag for layout_monitor_texture_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORUNIT: {
        if ("layout/layout_monitor_unit_0".equals(tag)) {
          return new LayoutMonitorUnitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_unit is invalid. Received: " + tag);
      }
      // Id 71 sits just before the pay-product case. Unlike 69 and 72, it receives the view
      // directly, so the array overload returns null for this layout.
      case  LAYOUT_LAYOUTMONITORVIEW: {
        if ("layout/layout_monitor_view_0".equals(tag)) {
          return new LayoutMonitorViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_view is invalid. Received: " + tag);
      }
      // Pay-product view, local id 72, the other array-built binding in this block.
      case  LAYOUT_LAYOUTPAYPRODUCTVIEW: {
        if ("layout/layout_pay_product_view_0".equals(tag)) {
          // Wrapped the same way as id 69, so on this path the binding sees exactly one root view.
          return new LayoutPayProductViewBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_pay_product_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPORTRAITABVIEW: {
        if ("layout/layout_portrait_ab_view_0".equals(tag)) {
          return new LayoutPortraitAbViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_portrait_ab_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPORTRAITACCESSORIES: {
        if ("layout/layout_portrait_accessories_0".equals(tag)) {
          return new LayoutPortraitAccessoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_portrait_accessories is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPORTRAITDATASETTING: {
        if ("layout/layout_portrait_data_setting_0".equals(tag)) {
          return new LayoutPortraitDataSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_portrait_data_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPORTRAITFOCUSZOOMWHEEL: {
        if ("layout/layout_portrait_focus_zoom_wheel_0".equals(tag)) {
          return new LayoutPortraitFocusZoomWheelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_portrait_focus_zoom_wheel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPORTRAITISOETWHEEL: {
        if ("layout/layout_portrait_iso_et_wheel_0".equals(tag)) {
          return new LayoutPortraitIsoEtWheelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_portrait_iso_et_wheel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPORTRAITPRESETSETTING: {
        if ("layout/layout_portrait_preset_setting_0".equals(tag)) {
          return new LayoutPortraitPresetSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_portrait_preset_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPORTRAITSETTINGVIEW: {
        if ("layout/layout_portrait_setting_view_0".equals(tag)) {
          return new LayoutPortraitSettingViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_portrait_setting_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPORTRAITWHEELPROGRESS: {
        if ("layout/layout_portrait_wheel_progress_0".equals(tag)) {
          return new LayoutPortraitWheelProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_portrait_wheel_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRESETSETTING: {
        if ("layout/layout_preset_setting_0".equals(tag)) {
          return new LayoutPresetSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_preset_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPREVIEWITEM: {
        if ("layout/layout_preview_item_0".equals(tag)) {
          return new LayoutPreviewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_preview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECEIVERVIEW: {
        if ("layout/layout_receiver_view_0".equals(tag)) {
          return new LayoutReceiverViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_receiver_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECORDBT: {
        if ("layout/layout_record_bt_0".equals(tag)) {
          return new LayoutRecordBtBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_record_bt is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECORDCONTAINER: {
        if ("layout/layout_record_container_0".equals(tag)) {
          return new LayoutRecordContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_record_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECORDSETTING: {
        if ("layout/layout_record_setting_0".equals(tag)) {
          return new LayoutRecordSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_record_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECORDSETTING2: {
        // The expected tag keeps the digit that ends the resource name and then adds "_0". A tag
        // without that digit would match neither this case nor the layout_record_setting case.
        if ("layout/layout_record_setting2_0".equals(tag)) {
          return new LayoutRecordSetting2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_record_setting2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESOLUTIONSETTING: {
        if ("layout/layout_resolution_setting_0".equals(tag)) {
          return new LayoutResolutionSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_resolution_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGCODEDIA: {
        if ("layout/layout_setting_code_dia_0".equals(tag)) {
          return new LayoutSettingCodeDiaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_code_dia is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGGIMBAL: {
        if ("layout/layout_setting_gimbal_0".equals(tag)) {
          return new LayoutSettingGimbalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_gimbal is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGHINTDIA: {
        if ("layout/layout_setting_hint_dia_0".equals(tag)) {
          return new LayoutSettingHintDiaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_hint_dia is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGPROPORTRAITSIGN: {
        if ("layout/layout_setting_pro_portrait_sign_0".equals(tag)) {
          return new LayoutSettingProPortraitSignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_pro_portrait_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGPROSIGN: {
        if ("layout/layout_setting_pro_sign_0".equals(tag)) {
          return new LayoutSettingProSignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_pro_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGPROTAKE: {
        if ("layout/layout_setting_protake_0".equals(tag)) {
          return new LayoutSettingProtakeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_protake is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGPROTAKEFOCUS: {
        if ("layout/layout_setting_protake_focus_0".equals(tag)) {
          return new LayoutSettingProtakeFocusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_protake_focus is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGPROTAKEPORTRAIT: {
        if ("layout/layout_setting_protake_portrait_0".equals(tag)) {
          return new LayoutSettingProtakePortraitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_protake_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHUTTERPORTRAITVIEW: {
        if ("layout/layout_shutter_portrait_view_0".equals(tag)) {
          return new LayoutShutterPortraitViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shutter_portrait_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHUTTERVIEW: {
        if ("layout/layout_shutter_view_0".equals(tag)) {
          return new LayoutShutterViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shutter_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIGNIN: {
        if ("layout/layout_sign_in_0".equals(tag)) {
          return new LayoutSignInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sign_in is invalid. Received: " + tag);
      }
      // Id 100, the last case of the second block.
      case  LAYOUT_LAYOUTSOCKETADDRESSITEM: {
        if ("layout/layout_socket_address_item_0".equals(tag)) {
          return new LayoutSocketAddressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_socket_address_item is invalid. Received: " + tag);
      }
      // Ids outside 51 to 100 return null here.
      default:
        return null;
    }
  }

  /**
   * Handles local ids 101 through 116 with the same tag rule. Ids 117 to 150 would also route here
   * from getDataBinder, so new layouts with those ids get their cases in this method.
   */
  public final ViewDataBinding getDataBinderForThirdBlock(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 101: (101 - 1) / 50 = 2 puts it in this block.
      case  LAYOUT_LAYOUTSTORKECORNER: {
        if ("layout/layout_storke_corner_0".equals(tag)) {
          return new LayoutStorkeCornerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_storke_corner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTROKEBOTTOM: {
        if ("layout/layout_stroke_bottom_0".equals(tag)) {
          return new LayoutStrokeBottomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_stroke_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTYLEDOWNLOADING: {
        if ("layout/layout_style_downloading_0".equals(tag)) {
          return new LayoutStyleDownloadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_style_downloading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTYLEUPDATE: {
        if ("layout/layout_style_update_0".equals(tag)) {
          return new LayoutStyleUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_style_update is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUBSCRIBEVIEW: {
        if ("layout/layout_subscribe_view_0".equals(tag)) {
          return new LayoutSubscribeViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subscribe_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTAGVIEW: {
        if ("layout/layout_tag_view_0".equals(tag)) {
          return new LayoutTagViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tag_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRANSMITBOX: {
        if ("layout/layout_transmit_box_0".equals(tag)) {
          return new LayoutTransmitBoxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_transmit_box is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRANSMITBUTTON: {
        if ("layout/layout_transmit_button_0".equals(tag)) {
          return new LayoutTransmitButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_transmit_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRANSMITFRAGMENT: {
        if ("layout/layout_transmit_fragment_0".equals(tag)) {
          return new LayoutTransmitFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_transmit_fragment is invalid. Received: " + tag);
      }
      // The pag2 and page1 layouts have distinct tag literals. Each case accepts only its own
      // string, so a view from one passed with the other's layout id throws.
      case  LAYOUT_LAYOUTTRANSMITSETTINGPAG2: {
        if ("layout/layout_transmit_setting_pag2_0".equals(tag)) {
          return new LayoutTransmitSettingPag2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_transmit_setting_pag2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRANSMITSETTINGPAGE1: {
        if ("layout/layout_transmit_setting_page1_0".equals(tag)) {
          return new LayoutTransmitSettingPage1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_transmit_setting_page1 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRANSMITVIEW: {
        if ("layout/layout_transmit_view_0".equals(tag)) {
          return new LayoutTransmitViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_transmit_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVERIFYVIEW: {
        if ("layout/layout_verify_view_0".equals(tag)) {
          return new LayoutVerifyViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_verify_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWBSETTING: {
        if ("layout/layout_wb_setting_0".equals(tag)) {
          return new LayoutWbSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wb_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTZEBRASETTING: {
        if ("layout/layout_zebra_setting_0".equals(tag)) {
          return new LayoutZebraSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_zebra_setting is invalid. Received: " + tag);
      }
      // Id 116, the highest local id in use and the last case any lookup can reach.
      case  LAYOUT_LAYOUTZOOMBUTTON: {
        if ("layout/layout_zoom_button_0".equals(tag)) {
          return new LayoutZoomButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_zoom_button is invalid. Received: " + tag);
      }
      // Ids outside 101 to 116 return null.
      default:
        return null;
    }
  }

  /**
   * Builds a binding for a layout whose root yields several views, given as an array. Only two
   * layouts are handled: the texture group and the pay-product view, the same two whose
   * single-view cases wrap the view in an array. For any other layout, known or not, it returns
   * null, even where the single-view overload would have built a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] read below cannot go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same R.layout-to-local-id lookup as the single-view overload; 0 means the layout is not
    // listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the other views in the array are never checked.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a missing tag fails with RuntimeException before the
      // switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no default. Any known layout other than the two below leaves it and
      // reaches the null return, and so does an unknown one.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTMONITORTEXTUREGROUP: {
          if ("layout/layout_monitor_texture_group_0".equals(tag)) {
            // The caller's array is passed on as given, with all its views, unlike the one-element
            // array the single-view overload builds.
            return new LayoutMonitorTextureGroupBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_monitor_texture_group is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAYPRODUCTVIEW: {
          if ("layout/layout_pay_product_view_0".equals(tag)) {
            // Like the texture-group case, the whole array goes to the binding constructor.
            return new LayoutPayProductViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_pay_product_view is invalid. Received: " + tag);
        }
      }
    }
    // Null for unknown layouts and for known layouts that have no array-built binding.
    return null;
  }

  /**
   * Maps a layout tag string back to its R.layout id through InnerLayoutIdLookup. It returns 0 for
   * a null tag or for one not in the table, so callers can test the result against 0. Example:
   * "layout/activity_home_0" yields R.layout.activity_home, while "layout/activity_home" without
   * the suffix yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 up front, without touching the map.
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integers, and get returns null for a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; returning a null Integer as an int would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Only id 0 has an entry,
   * mapped to "_all". Every other id returns null, since SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // No null check: the caller receives null for any id other than 0.
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on: a single new DataBinderMapperImpl from
   * androidx.databinding.library.baseAdapters. A new list and a new instance are created on every
   * call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the one mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable names keyed by id, read by convertBrIdToString; it holds exactly one entry.
   */
  public static class InnerBrLookup {
    /**
     * Public, static and mutable; the argument 1 is an initial capacity.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all", the only variable id this mapper can turn into a string.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of the layout table: it maps tag string to R.layout id and is read by getLayoutId.
   * Each key is the same literal the block methods compare tags against. A view whose tag this map
   * knows therefore also passes the tag check for that layout in getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    /**
     * One entry per layout, 116 in all. The argument is only the starting capacity of the HashMap,
     * which grows as needed.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(116);

    static {
      // Filled when InnerLayoutIdLookup is first used, which is the first getLayoutId call with a
      // non-null tag. A static nested class initializes on its own, so loading the outer class
      // does not fill this map.
      sKeys.put("layout/activity_demo_0", com.lanredor.academy.protake.R.layout.activity_demo);
      sKeys.put("layout/activity_home_0", com.lanredor.academy.protake.R.layout.activity_home);
      sKeys.put("layout/activity_player_0", com.lanredor.academy.protake.R.layout.activity_player);
      sKeys.put("layout/activity_portrait_setting_0", com.lanredor.academy.protake.R.layout.activity_portrait_setting);
      sKeys.put("layout/activity_second_display_0", com.lanredor.academy.protake.R.layout.activity_second_display);
      sKeys.put("layout/activity_setting_0", com.lanredor.academy.protake.R.layout.activity_setting);
      sKeys.put("layout/activity_test_srt_0", com.lanredor.academy.protake.R.layout.activity_test_srt);
      sKeys.put("layout/activity_testt_0", com.lanredor.academy.protake.R.layout.activity_testt);
      sKeys.put("layout/fragment_checkphone_0", com.lanredor.academy.protake.R.layout.fragment_checkphone);
      sKeys.put("layout/fragment_home_landscape_0", com.lanredor.academy.protake.R.layout.fragment_home_landscape);
      sKeys.put("layout/fragment_home_portrait_0", com.lanredor.academy.protake.R.layout.fragment_home_portrait);
      sKeys.put("layout/fragment_privacy_0", com.lanredor.academy.protake.R.layout.fragment_privacy);
      sKeys.put("layout/fragment_web_privacy_0", com.lanredor.academy.protake.R.layout.fragment_web_privacy);
      sKeys.put("layout/item_pay_product_0", com.lanredor.academy.protake.R.layout.item_pay_product);
      sKeys.put("layout/item_preset_pager_0", com.lanredor.academy.protake.R.layout.item_preset_pager);
      sKeys.put("layout/layout_ab_wheel_0", com.lanredor.academy.protake.R.layout.layout_ab_wheel);
      sKeys.put("layout/layout_ac_unit_view_0", com.lanredor.academy.protake.R.layout.layout_ac_unit_view);
      sKeys.put("layout/layout_ac_wheel_0", com.lanredor.academy.protake.R.layout.layout_ac_wheel);
      sKeys.put("layout/layout_accessories_2_0", com.lanredor.academy.protake.R.layout.layout_accessories_2);
      sKeys.put("layout/layout_accessories_container_0", com.lanredor.academy.protake.R.layout.layout_accessories_container);
      sKeys.put("layout/layout_accessories_view_0", com.lanredor.academy.protake.R.layout.layout_accessories_view);
      sKeys.put("layout/layout_audio_portrait_setting_0", com.lanredor.academy.protake.R.layout.layout_audio_portrait_setting);
      sKeys.put("layout/layout_audio_setting_0", com.lanredor.academy.protake.R.layout.layout_audio_setting);
      sKeys.put("layout/layout_auto_zoom_0", com.lanredor.academy.protake.R.layout.layout_auto_zoom);
      sKeys.put("layout/layout_battery_0", com.lanredor.academy.protake.R.layout.layout_battery);
      sKeys.put("layout/layout_battery_portrait_0", com.lanredor.academy.protake.R.layout.layout_battery_portrait);
      sKeys.put("layout/layout_beauty_item_0", com.lanredor.academy.protake.R.layout.layout_beauty_item);
      sKeys.put("layout/layout_beauty_setting_0", com.lanredor.academy.protake.R.layout.layout_beauty_setting);
      sKeys.put("layout/layout_camera_touch_0", com.lanredor.academy.protake.R.layout.layout_camera_touch);
      sKeys.put("layout/layout_change_tint_left_image_text_0", com.lanredor.academy.protake.R.layout.layout_change_tint_left_image_text);
      sKeys.put("layout/layout_cloud_connect_0", com.lanredor.academy.protake.R.layout.layout_cloud_connect);
      sKeys.put("layout/layout_cloud_monitor_switch_0", com.lanredor.academy.protake.R.layout.layout_cloud_monitor_switch);
      // Key spelled exactly as the tag check for the same layout in the first block method; the
      // two literals must match.
      sKeys.put("layout/layout_cloud_player_connnect_0", com.lanredor.academy.protake.R.layout.layout_cloud_player_connnect);
      sKeys.put("layout/layout_data_setting_0", com.lanredor.academy.protake.R.layout.layout_data_setting);
      sKeys.put("layout/layout_device_num_image_0", com.lanredor.academy.protake.R.layout.layout_device_num_image);
      sKeys.put("layout/layout_double_text_0", com.lanredor.academy.protake.R.layout.layout_double_text);
      sKeys.put("layout/layout_extend_0", com.lanredor.academy.protake.R.layout.layout_extend);
      sKeys.put("layout/layout_film_stop_view_0", com.lanredor.academy.protake.R.layout.layout_film_stop_view);
      sKeys.put("layout/layout_focus_zoom_0", com.lanredor.academy.protake.R.layout.layout_focus_zoom);
      sKeys.put("layout/layout_footage_panel_0", com.lanredor.academy.protake.R.layout.layout_footage_panel);
      sKeys.put("layout/layout_fps_auto_item_0", com.lanredor.academy.protake.R.layout.layout_fps_auto_item);
      sKeys.put("layout/layout_fps_portrait_setting_0", com.lanredor.academy.protake.R.layout.layout_fps_portrait_setting);
      sKeys.put("layout/layout_fps_setting_0", com.lanredor.academy.protake.R.layout.layout_fps_setting);
      sKeys.put("layout/layout_grids_choose_0", com.lanredor.academy.protake.R.layout.layout_grids_choose);
      sKeys.put("layout/layout_grids_item_0", com.lanredor.academy.protake.R.layout.layout_grids_item);
      sKeys.put("layout/layout_grids_setting_0", com.lanredor.academy.protake.R.layout.layout_grids_setting);
      sKeys.put("layout/layout_hint_view_0", com.lanredor.academy.protake.R.layout.layout_hint_view);
      sKeys.put("layout/layout_home_portrait_0", com.lanredor.academy.protake.R.layout.layout_home_portrait);
      sKeys.put("layout/layout_image_bottom_block_0", com.lanredor.academy.protake.R.layout.layout_image_bottom_block);
      // Last key for a first-block layout. HashMap ignores insertion order; this order only
      // mirrors the local ids.
      sKeys.put("layout/layout_image_click_view_0", com.lanredor.academy.protake.R.layout.layout_image_click_view);
      sKeys.put("layout/layout_input_pwd_0", com.lanredor.academy.protake.R.layout.layout_input_pwd);
      sKeys.put("layout/layout_iso_et_wheel_0", com.lanredor.academy.protake.R.layout.layout_iso_et_wheel);
      sKeys.put("layout/layout_iso_view_0", com.lanredor.academy.protake.R.layout.layout_iso_view);
      sKeys.put("layout/layout_item_device_connected_0", com.lanredor.academy.protake.R.layout.layout_item_device_connected);
      sKeys.put("layout/layout_lens_setting_0", com.lanredor.academy.protake.R.layout.layout_lens_setting);
      sKeys.put("layout/layout_login_dialog_0", com.lanredor.academy.protake.R.layout.layout_login_dialog);
      sKeys.put("layout/layout_looks_choose_0", com.lanredor.academy.protake.R.layout.layout_looks_choose);
      sKeys.put("layout/layout_looks_portrait_preview_0", com.lanredor.academy.protake.R.layout.layout_looks_portrait_preview);
      sKeys.put("layout/layout_looks_preview_0", com.lanredor.academy.protake.R.layout.layout_looks_preview);
      sKeys.put("layout/layout_looks_setting_0", com.lanredor.academy.protake.R.layout.layout_looks_setting);
      sKeys.put("layout/layout_market_score_0", com.lanredor.academy.protake.R.layout.layout_market_score);
      sKeys.put("layout/layout_mode_hint_dialog_0", com.lanredor.academy.protake.R.layout.layout_mode_hint_dialog);
      sKeys.put("layout/layout_monitor_animate_view_0", com.lanredor.academy.protake.R.layout.layout_monitor_animate_view);
      sKeys.put("layout/layout_monitor_flag_view_0", com.lanredor.academy.protake.R.layout.layout_monitor_flag_view);
      sKeys.put("layout/layout_monitor_parent_view_0", com.lanredor.academy.protake.R.layout.layout_monitor_parent_view);
      sKeys.put("layout/layout_monitor_player_control_0", com.lanredor.academy.protake.R.layout.layout_monitor_player_control);
      sKeys.put("layout/layout_monitor_record_time_0", com.lanredor.academy.protake.R.layout.layout_monitor_record_time);
      sKeys.put("layout/layout_monitor_signal_view_0", com.lanredor.academy.protake.R.layout.layout_monitor_signal_view);
      // Tag for the texture-group layout, one of the two layouts the array overload of
      // getDataBinder binds.
      sKeys.put("layout/layout_monitor_texture_group_0", com.lanredor.academy.protake.R.layout.layout_monitor_texture_group);
      sKeys.put("layout/layout_monitor_unit_0", com.lanredor.academy.protake.R.layout.layout_monitor_unit);
      sKeys.put("layout/layout_monitor_view_0", com.lanredor.academy.protake.R.layout.layout_monitor_view);
      // Tag for the pay-product view, the other array-bound layout.
      sKeys.put("layout/layout_pay_product_view_0", com.lanredor.academy.protake.R.layout.layout_pay_product_view);
      sKeys.put("layout/layout_portrait_ab_view_0", com.lanredor.academy.protake.R.layout.layout_portrait_ab_view);
      sKeys.put("layout/layout_portrait_accessories_0", com.lanredor.academy.protake.R.layout.layout_portrait_accessories);
      sKeys.put("layout/layout_portrait_data_setting_0", com.lanredor.academy.protake.R.layout.layout_portrait_data_setting);
      sKeys.put("layout/layout_portrait_focus_zoom_wheel_0", com.lanredor.academy.protake.R.layout.layout_portrait_focus_zoom_wheel);
      sKeys.put("layout/layout_portrait_iso_et_wheel_0", com.lanredor.academy.protake.R.layout.layout_portrait_iso_et_wheel);
      sKeys.put("layout/layout_portrait_preset_setting_0", com.lanredor.academy.protake.R.layout.layout_portrait_preset_setting);
      sKeys.put("layout/layout_portrait_setting_view_0", com.lanredor.academy.protake.R.layout.layout_portrait_setting_view);
      sKeys.put("layout/layout_portrait_wheel_progress_0", com.lanredor.academy.protake.R.layout.layout_portrait_wheel_progress);
      sKeys.put("layout/layout_preset_setting_0", com.lanredor.academy.protake.R.layout.layout_preset_setting);
      sKeys.put("layout/layout_preview_item_0", com.lanredor.academy.protake.R.layout.layout_preview_item);
      sKeys.put("layout/layout_receiver_view_0", com.lanredor.academy.protake.R.layout.layout_receiver_view);
      sKeys.put("layout/layout_record_bt_0", com.lanredor.academy.protake.R.layout.layout_record_bt);
      sKeys.put("layout/layout_record_container_0", com.lanredor.academy.protake.R.layout.layout_record_container);
      sKeys.put("layout/layout_record_setting_0", com.lanredor.academy.protake.R.layout.layout_record_setting);
      sKeys.put("layout/layout_record_setting2_0", com.lanredor.academy.protake.R.layout.layout_record_setting2);
      sKeys.put("layout/layout_resolution_setting_0", com.lanredor.academy.protake.R.layout.layout_resolution_setting);
      sKeys.put("layout/layout_setting_code_dia_0", com.lanredor.academy.protake.R.layout.layout_setting_code_dia);
      sKeys.put("layout/layout_setting_gimbal_0", com.lanredor.academy.protake.R.layout.layout_setting_gimbal);
      sKeys.put("layout/layout_setting_hint_dia_0", com.lanredor.academy.protake.R.layout.layout_setting_hint_dia);
      sKeys.put("layout/layout_setting_pro_portrait_sign_0", com.lanredor.academy.protake.R.layout.layout_setting_pro_portrait_sign);
      sKeys.put("layout/layout_setting_pro_sign_0", com.lanredor.academy.protake.R.layout.layout_setting_pro_sign);
      sKeys.put("layout/layout_setting_protake_0", com.lanredor.academy.protake.R.layout.layout_setting_protake);
      sKeys.put("layout/layout_setting_protake_focus_0", com.lanredor.academy.protake.R.layout.layout_setting_protake_focus);
      sKeys.put("layout/layout_setting_protake_portrait_0", com.lanredor.academy.protake.R.layout.layout_setting_protake_portrait);
      sKeys.put("layout/layout_shutter_portrait_view_0", com.lanredor.academy.protake.R.layout.layout_shutter_portrait_view);
      sKeys.put("layout/layout_shutter_view_0", com.lanredor.academy.protake.R.layout.layout_shutter_view);
      sKeys.put("layout/layout_sign_in_0", com.lanredor.academy.protake.R.layout.layout_sign_in);
      sKeys.put("layout/layout_socket_address_item_0", com.lanredor.academy.protake.R.layout.layout_socket_address_item);
      sKeys.put("layout/layout_storke_corner_0", com.lanredor.academy.protake.R.layout.layout_storke_corner);
      sKeys.put("layout/layout_stroke_bottom_0", com.lanredor.academy.protake.R.layout.layout_stroke_bottom);
      sKeys.put("layout/layout_style_downloading_0", com.lanredor.academy.protake.R.layout.layout_style_downloading);
      sKeys.put("layout/layout_style_update_0", com.lanredor.academy.protake.R.layout.layout_style_update);
      sKeys.put("layout/layout_subscribe_view_0", com.lanredor.academy.protake.R.layout.layout_subscribe_view);
      sKeys.put("layout/layout_tag_view_0", com.lanredor.academy.protake.R.layout.layout_tag_view);
      sKeys.put("layout/layout_transmit_box_0", com.lanredor.academy.protake.R.layout.layout_transmit_box);
      sKeys.put("layout/layout_transmit_button_0", com.lanredor.academy.protake.R.layout.layout_transmit_button);
      sKeys.put("layout/layout_transmit_fragment_0", com.lanredor.academy.protake.R.layout.layout_transmit_fragment);
      sKeys.put("layout/layout_transmit_setting_pag2_0", com.lanredor.academy.protake.R.layout.layout_transmit_setting_pag2);
      sKeys.put("layout/layout_transmit_setting_page1_0", com.lanredor.academy.protake.R.layout.layout_transmit_setting_page1);
      sKeys.put("layout/layout_transmit_view_0", com.lanredor.academy.protake.R.layout.layout_transmit_view);
      sKeys.put("layout/layout_verify_view_0", com.lanredor.academy.protake.R.layout.layout_verify_view);
      sKeys.put("layout/layout_wb_setting_0", com.lanredor.academy.protake.R.layout.layout_wb_setting);
      sKeys.put("layout/layout_zebra_setting_0", com.lanredor.academy.protake.R.layout.layout_zebra_setting);
      // Final key; getLayoutId returns 0 for any tag not put in this block.
      sKeys.put("layout/layout_zoom_button_0", com.lanredor.academy.protake.R.layout.layout_zoom_button);
    }
  }
}
