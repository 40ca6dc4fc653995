/*
 * Maps this app's layout resource ids to generated binding classes and back. A static
 * SparseIntArray turns each R.layout id into a local constant from 1 to 16. getDataBinder uses
 * that constant to choose a case, checks that the root view's tag is the exact "layout/<name>_0"
 * string, and builds the matching binding. getLayoutId goes the other way, from tag to resource
 * id, through a HashMap that is built lazily. convertBrIdToString names binding property ids, and
 * collectDependencies returns one further mapper from the library's base adapters package.
 */
package com.aldavia.compression;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldavia.compression.databinding.ActivityBoxBindingImpl;
import com.aldavia.compression.databinding.ActivityGuideBindingImpl;
import com.aldavia.compression.databinding.ActivityMainBindingImpl;
import com.aldavia.compression.databinding.ActivitySplashBindingImpl;
import com.aldavia.compression.databinding.ActivityVideoConfig2BindingImpl;
import com.aldavia.compression.databinding.ActivityVideoPickerBindingImpl;
import com.aldavia.compression.databinding.DialogAgreementBindingImpl;
import com.aldavia.compression.databinding.DialogConfig4CbrBindingImpl;
import com.aldavia.compression.databinding.DialogConfig4CqpBindingImpl;
import com.aldavia.compression.databinding.DialogWifiDisconnectTipBindingImpl;
import com.aldavia.compression.databinding.DialogWifiOpenTipBindingImpl;
import com.aldavia.compression.databinding.FragmentCompressExpandBindingImpl;
import com.aldavia.compression.databinding.FragmentCompressExpandNewBindingImpl;
import com.aldavia.compression.databinding.FragmentHomeBindingImpl;
import com.aldavia.compression.databinding.FragmentMeBindingImpl;
import com.aldavia.compression.databinding.WebviewActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 16 and must stay above 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder reads 0 as a layout that is not in this table.
   */
  private static final int LAYOUT_ACTIVITYBOX = 1;

  private static final int LAYOUT_ACTIVITYGUIDE = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYSPLASH = 4;

  private static final int LAYOUT_ACTIVITYVIDEOCONFIG2 = 5;

  private static final int LAYOUT_ACTIVITYVIDEOPICKER = 6;

  private static final int LAYOUT_DIALOGAGREEMENT = 7;

  private static final int LAYOUT_DIALOGCONFIG4CBR = 8;

  private static final int LAYOUT_DIALOGCONFIG4CQP = 9;

  private static final int LAYOUT_DIALOGWIFIDISCONNECTTIP = 10;

  private static final int LAYOUT_DIALOGWIFIOPENTIP = 11;

  private static final int LAYOUT_FRAGMENTCOMPRESSEXPAND = 12;

  private static final int LAYOUT_FRAGMENTCOMPRESSEXPANDNEW = 13;

  private static final int LAYOUT_FRAGMENTHOME = 14;

  private static final int LAYOUT_FRAGMENTME = 15;

  private static final int LAYOUT_WEBVIEWACTIVITY = 16;

  /**
   * The capacity matches the 16 entries put in the static block below. Keys are R.layout ids and
   * values are the local constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each layout needs three matching entries: one here, one case in the getDataBinder switch,
    // and one tag in InnerLayoutIdLookup. If any of them is missing, binding or tag lookup for
    // that layout fails.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_box, LAYOUT_ACTIVITYBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_config_2, LAYOUT_ACTIVITYVIDEOCONFIG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_picker, LAYOUT_ACTIVITYVIDEOPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_config_4_cbr, LAYOUT_DIALOGCONFIG4CBR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_config_4_cqp, LAYOUT_DIALOGCONFIG4CQP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wifi_disconnect_tip, LAYOUT_DIALOGWIFIDISCONNECTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wifi_open_tip, LAYOUT_DIALOGWIFIOPENTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compress_expand, LAYOUT_FRAGMENTCOMPRESSEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compress_expand_new, LAYOUT_FRAGMENTCOMPRESSEXPANDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_activity, LAYOUT_WEBVIEWACTIVITY);
  }

  /**
   * Builds the binding for a single root view. Returns null when layoutId is not in the lookup,
   * and throws when a known layout's view carries a missing or wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout that is not listed, for example one from another module, gives 0 here. It then
    // skips the tag check and the switch and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a missing tag fails at once with RuntimeException instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag and throws IllegalArgumentException otherwise. For
      // example, R.layout.fragment_home looks up to 14, so the tag must equal
      // layout/fragment_home_0 before FragmentHomeBindingImpl is built.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOX: {
          if ("layout/activity_box_0".equals(tag)) {
            return new ActivityBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCONFIG2: {
          if ("layout/activity_video_config_2_0".equals(tag)) {
            return new ActivityVideoConfig2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_config_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPICKER: {
          if ("layout/activity_video_picker_0".equals(tag)) {
            return new ActivityVideoPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGREEMENT: {
          if ("layout/dialog_agreement_0".equals(tag)) {
            return new DialogAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIG4CBR: {
          if ("layout/dialog_config_4_cbr_0".equals(tag)) {
            return new DialogConfig4CbrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_config_4_cbr is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIG4CQP: {
          if ("layout/dialog_config_4_cqp_0".equals(tag)) {
            return new DialogConfig4CqpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_config_4_cqp is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWIFIDISCONNECTTIP: {
          if ("layout/dialog_wifi_disconnect_tip_0".equals(tag)) {
            return new DialogWifiDisconnectTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wifi_disconnect_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWIFIOPENTIP: {
          if ("layout/dialog_wifi_open_tip_0".equals(tag)) {
            return new DialogWifiOpenTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wifi_open_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPRESSEXPAND: {
          if ("layout/fragment_compress_expand_0".equals(tag)) {
            return new FragmentCompressExpandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compress_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPRESSEXPANDNEW: {
          if ("layout/fragment_compress_expand_new_0".equals(tag)) {
            return new FragmentCompressExpandNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compress_expand_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWACTIVITY: {
          if ("layout/webview_activity_0".equals(tag)) {
            return new WebviewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_activity is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the lookup gave 0. Every value from 1 to 16 has a case that either
    // returns a binding or throws.
    return null;
  }

  /**
   * Variant for a binding whose root is an array of views. A null or empty array gives null before
   * any lookup is done.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, only the first view's tag is checked for null. After that check, null is
    // returned for every input, since no case here builds a binding from several roots.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Does the reverse of the tag check. For example, layout/activity_main_0 maps to
   * R.layout.activity_main, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here loads InnerLayoutIdLookup, because a nested class is initialized on
    // first use. The map is therefore built only once a tag is actually looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The unboxing is guarded, since HashMap.get returns null for an unknown tag, which would
    // otherwise throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding property id. Only 0 is mapped, to _all, matching BR._all. Any
   * other id gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The capacity of 1 matches the single mapper added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder keeps the id-to-name table unbuilt until convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder compares against, and values are the same
   * resource ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. A tag added or renamed in one table
   * must change in both.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_box_0", com.aldavia.compression.R.layout.activity_box);
      sKeys.put("layout/activity_guide_0", com.aldavia.compression.R.layout.activity_guide);
      sKeys.put("layout/activity_main_0", com.aldavia.compression.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", com.aldavia.compression.R.layout.activity_splash);
      sKeys.put("layout/activity_video_config_2_0", com.aldavia.compression.R.layout.activity_video_config_2);
      sKeys.put("layout/activity_video_picker_0", com.aldavia.compression.R.layout.activity_video_picker);
      sKeys.put("layout/dialog_agreement_0", com.aldavia.compression.R.layout.dialog_agreement);
      sKeys.put("layout/dialog_config_4_cbr_0", com.aldavia.compression.R.layout.dialog_config_4_cbr);
      sKeys.put("layout/dialog_config_4_cqp_0", com.aldavia.compression.R.layout.dialog_config_4_cqp);
      sKeys.put("layout/dialog_wifi_disconnect_tip_0", com.aldavia.compression.R.layout.dialog_wifi_disconnect_tip);
      sKeys.put("layout/dialog_wifi_open_tip_0", com.aldavia.compression.R.layout.dialog_wifi_open_tip);
      sKeys.put("layout/fragment_compress_expand_0", com.aldavia.compression.R.layout.fragment_compress_expand);
      sKeys.put("layout/fragment_compress_expand_new_0", com.aldavia.compression.R.layout.fragment_compress_expand_new);
      sKeys.put("layout/fragment_home_0", com.aldavia.compression.R.layout.fragment_home);
      sKeys.put("layout/fragment_me_0", com.aldavia.compression.R.layout.fragment_me);
      sKeys.put("layout/webview_activity_0", com.aldavia.compression.R.layout.webview_activity);
    }
  }
}
