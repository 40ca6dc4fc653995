/*
 * View binding for the activity_config layout. inflate builds the view tree, and bind looks up
 * each required child by id, wrapping them all in one object whose public final fields give typed
 * access. getRoot returns the LinearLayout at the top. The lookups run in a fixed order and stop
 * at the first child that is not found. That child is reported by resource name in a
 * NullPointerException, and no partly filled binding is ever returned.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldavia.compression.R;

public final class ActivityConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned once in the constructor. Because bind checks each lookup first,
   * none of them is null once bind returns.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView tvAcodectype;

  @NonNull
  public final TextView tvAcodectypeCurrent;

  /**
   * The fields ending in Image or Input are EditText rather than TextView, so callers can read
   * what the user typed through getText().
   */
  @NonNull
  public final EditText tvAcodectypeImage;

  @NonNull
  public final TextView tvBitrate;

  @NonNull
  public final TextView tvBitrateCurrent;

  @NonNull
  public final EditText tvBitrateImage;

  @NonNull
  public final TextView tvBitrateType;

  @NonNull
  public final TextView tvBitrateTypeNum;

  @NonNull
  public final EditText tvBitrateTypeNumInput;

  @NonNull
  public final TextView tvBox;

  @NonNull
  public final TextView tvBoxCurrent;

  @NonNull
  public final EditText tvBoxIp;

  @NonNull
  public final TextView tvEncodetype;

  @NonNull
  public final TextView tvEncodetypeCurrent;

  @NonNull
  public final EditText tvEncodetypeImage;

  @NonNull
  public final TextView tvMaxquality;

  @NonNull
  public final TextView tvMaxqualityCurrent;

  @NonNull
  public final EditText tvMaxqualityImage;

  @NonNull
  public final TextView tvMinquality;

  @NonNull
  public final TextView tvMinqualityCurrent;

  @NonNull
  public final EditText tvMinqualityImage;

  @NonNull
  public final TextView tvRatioType;

  @NonNull
  public final TextView tvRatioTypeNum;

  @NonNull
  public final EditText tvRatioTypeNumInput;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final EditText tvSelectAllInput;

  @NonNull
  public final TextView tvSelectAllNum;

  /**
   * Private, so every instance comes from bind, which has already found each view. The arguments
   * are stored unchanged in the order the fields are declared.
   */
  private ActivityConfigBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView saveButton, @NonNull TextView tvAcodectype,
      @NonNull TextView tvAcodectypeCurrent, @NonNull EditText tvAcodectypeImage,
      @NonNull TextView tvBitrate, @NonNull TextView tvBitrateCurrent,
      @NonNull EditText tvBitrateImage, @NonNull TextView tvBitrateType,
      @NonNull TextView tvBitrateTypeNum, @NonNull EditText tvBitrateTypeNumInput,
      @NonNull TextView tvBox, @NonNull TextView tvBoxCurrent, @NonNull EditText tvBoxIp,
      @NonNull TextView tvEncodetype, @NonNull TextView tvEncodetypeCurrent,
      @NonNull EditText tvEncodetypeImage, @NonNull TextView tvMaxquality,
      @NonNull TextView tvMaxqualityCurrent, @NonNull EditText tvMaxqualityImage,
      @NonNull TextView tvMinquality, @NonNull TextView tvMinqualityCurrent,
      @NonNull EditText tvMinqualityImage, @NonNull TextView tvRatioType,
      @NonNull TextView tvRatioTypeNum, @NonNull EditText tvRatioTypeNumInput,
      @NonNull TextView tvSelectAll, @NonNull EditText tvSelectAllInput,
      @NonNull TextView tvSelectAllNum) {
    this.rootView = rootView;
    this.back = back;
    this.saveButton = saveButton;
    this.tvAcodectype = tvAcodectype;
    this.tvAcodectypeCurrent = tvAcodectypeCurrent;
    this.tvAcodectypeImage = tvAcodectypeImage;
    this.tvBitrate = tvBitrate;
    this.tvBitrateCurrent = tvBitrateCurrent;
    this.tvBitrateImage = tvBitrateImage;
    this.tvBitrateType = tvBitrateType;
    this.tvBitrateTypeNum = tvBitrateTypeNum;
    this.tvBitrateTypeNumInput = tvBitrateTypeNumInput;
    this.tvBox = tvBox;
    this.tvBoxCurrent = tvBoxCurrent;
    this.tvBoxIp = tvBoxIp;
    this.tvEncodetype = tvEncodetype;
    this.tvEncodetypeCurrent = tvEncodetypeCurrent;
    this.tvEncodetypeImage = tvEncodetypeImage;
    this.tvMaxquality = tvMaxquality;
    this.tvMaxqualityCurrent = tvMaxqualityCurrent;
    this.tvMaxqualityImage = tvMaxqualityImage;
    this.tvMinquality = tvMinquality;
    this.tvMinqualityCurrent = tvMinqualityCurrent;
    this.tvMinqualityImage = tvMinqualityImage;
    this.tvRatioType = tvRatioType;
    this.tvRatioTypeNum = tvRatioTypeNum;
    this.tvRatioTypeNumInput = tvRatioTypeNumInput;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectAllInput = tvSelectAllInput;
    this.tvSelectAllNum = tvSelectAllNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root afterwards. This way bind
    // receives the layout root itself, not the parent that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.activity_config, parent, false);
    // parent must be non-null when attachToParent is true, because otherwise addView is called on
    // null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after a break it still holds the id whose
    // lookup failed.
    int id;
    // Any lookup that finds nothing breaks out of this block. Reaching the return at its end means
    // all 29 child lookups succeeded.
    missingId: {
      id = R.id.back;
      // The generic result is cast to the declared type when it is assigned. A view of the wrong
      // class under this id therefore throws ClassCastException instead of breaking out.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The order of lookups only decides which id is reported when several are missing. The first
      // failure in the sequence wins, so if both save_button and tv_box are absent, save_button is
      // named.
      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tv_acodectype;
      TextView tvAcodectype = ViewBindings.findChildViewById(rootView, id);
      if (tvAcodectype == null) {
        break missingId;
      }

      id = R.id.tv_acodectype_current;
      TextView tvAcodectypeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvAcodectypeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_acodectype_image;
      EditText tvAcodectypeImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAcodectypeImage == null) {
        break missingId;
      }

      id = R.id.tv_bitrate;
      TextView tvBitrate = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrate == null) {
        break missingId;
      }

      id = R.id.tv_bitrate_current;
      TextView tvBitrateCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateCurrent == null) {
        break missingId;
      }

      id = R.id.tv_bitrate_image;
      EditText tvBitrateImage = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateImage == null) {
        break missingId;
      }

      id = R.id.tv_bitrate_type;
      TextView tvBitrateType = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateType == null) {
        break missingId;
      }

      id = R.id.tv_bitrate_type_num;
      TextView tvBitrateTypeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateTypeNum == null) {
        break missingId;
      }

      id = R.id.tv_bitrate_type_num_input;
      EditText tvBitrateTypeNumInput = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateTypeNumInput == null) {
        break missingId;
      }

      // From here on, the checks keep the same pattern. A missing id in any later group still
      // aborts the whole binding, so the views already found are simply dropped.
      id = R.id.tv_box;
      TextView tvBox = ViewBindings.findChildViewById(rootView, id);
      if (tvBox == null) {
        break missingId;
      }

      id = R.id.tv_box_current;
      TextView tvBoxCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxCurrent == null) {
        break missingId;
      }

      id = R.id.tv_box_ip;
      EditText tvBoxIp = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxIp == null) {
        break missingId;
      }

      id = R.id.tv_encodetype;
      TextView tvEncodetype = ViewBindings.findChildViewById(rootView, id);
      if (tvEncodetype == null) {
        break missingId;
      }

      id = R.id.tv_encodetype_current;
      TextView tvEncodetypeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvEncodetypeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_encodetype_image;
      EditText tvEncodetypeImage = ViewBindings.findChildViewById(rootView, id);
      if (tvEncodetypeImage == null) {
        break missingId;
      }

      id = R.id.tv_maxquality;
      TextView tvMaxquality = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxquality == null) {
        break missingId;
      }

      id = R.id.tv_maxquality_current;
      TextView tvMaxqualityCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxqualityCurrent == null) {
        break missingId;
      }

      id = R.id.tv_maxquality_image;
      EditText tvMaxqualityImage = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxqualityImage == null) {
        break missingId;
      }

      id = R.id.tv_minquality;
      TextView tvMinquality = ViewBindings.findChildViewById(rootView, id);
      if (tvMinquality == null) {
        break missingId;
      }

      id = R.id.tv_minquality_current;
      TextView tvMinqualityCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvMinqualityCurrent == null) {
        break missingId;
      }

      id = R.id.tv_minquality_image;
      EditText tvMinqualityImage = ViewBindings.findChildViewById(rootView, id);
      if (tvMinqualityImage == null) {
        break missingId;
      }

      id = R.id.tv_ratio_type;
      TextView tvRatioType = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioType == null) {
        break missingId;
      }

      id = R.id.tv_ratio_type_num;
      TextView tvRatioTypeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioTypeNum == null) {
        break missingId;
      }

      id = R.id.tv_ratio_type_num_input;
      EditText tvRatioTypeNumInput = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioTypeNumInput == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_all_input;
      EditText tvSelectAllInput = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllInput == null) {
        break missingId;
      }

      id = R.id.tv_select_all_num;
      TextView tvSelectAllNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllNum == null) {
        break missingId;
      }

      // Reached only when every child was found. The cast of rootView to LinearLayout happens
      // here, after the child checks, so a wrong root type shows up only once every child id
      // exists.
      return new ActivityConfigBinding((LinearLayout) rootView, back, saveButton, tvAcodectype,
          tvAcodectypeCurrent, tvAcodectypeImage, tvBitrate, tvBitrateCurrent, tvBitrateImage,
          tvBitrateType, tvBitrateTypeNum, tvBitrateTypeNumInput, tvBox, tvBoxCurrent, tvBoxIp,
          tvEncodetype, tvEncodetypeCurrent, tvEncodetypeImage, tvMaxquality, tvMaxqualityCurrent,
          tvMaxqualityImage, tvMinquality, tvMinqualityCurrent, tvMinqualityImage, tvRatioType,
          tvRatioTypeNum, tvRatioTypeNumInput, tvSelectAll, tvSelectAllInput, tvSelectAllNum);
    }
    // getResourceName turns the integer id into its full name, in the form package:id/entry, for
    // the message. It throws Resources.NotFoundException if the id is not part of the app's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException marks a layout that lacks a required view. For example, a missing
    // save button gives a message ending in id/save_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
