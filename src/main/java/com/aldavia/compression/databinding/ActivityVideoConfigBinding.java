/*
 * Holds typed references to the views of the activity_video_config layout, so callers reach them
 * without their own id lookups. A binding is made either by inflate, which inflates that layout
 * and may add it to a parent, or by bind on a view tree that already exists; both paths end in
 * bind. bind looks up each required child id in a fixed order and calls the private constructor
 * only when every lookup succeeds; otherwise it throws, naming the first id that was absent. The
 * root view must be a RelativeLayout, and once built, every field is fixed and non-null.
 */
package com.aldavia.compression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.aldavia.compression.R;

/**
 * Implements ViewBinding, whose contract is getRoot; every other member here only finds views and
 * stores them, with no listeners or state beyond the references.
 */
public final class ActivityVideoConfigBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so the root is typed as RelativeLayout for callers
     * without being a public field; bind's cast is what makes that type hold.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field below is set once in the constructor and is never null, because bind
     * builds the binding only after each lookup has returned a view. Each field name is its layout
     * id in camel case, such as activity_plays to activityPlays, as the pairs in bind show.
     */
    @NonNull
    public final LinearLayout activityPlays;

    @NonNull
    public final LinearLayout bitrateConfig;

    @NonNull
    public final TextView bitrateSetting;

    @NonNull
    public final ConstraintLayout cardLayoutColor;

    @NonNull
    public final ConstraintLayout cardLayoutModel;

    @NonNull
    public final ConstraintLayout cardLayoutSize;

    @NonNull
    public final ConstraintLayout clCompressModel;

    @NonNull
    public final LinearLayout customModel;

    @NonNull
    public final TextView customModelIndicate;

    @NonNull
    public final TextView customModelName;

    /**
     * editMaxQp and editMinQp are plain EditText references; the binding reads and stores no text,
     * so any parsing or range check of their contents is the caller's.
     */
    @NonNull
    public final EditText editMaxQp;

    @NonNull
    public final EditText editMinQp;

    @NonNull
    public final LinearLayout fileSizeLayout;

    @NonNull
    public final FrameLayout flCardLayoutSizeStroke;

    @NonNull
    public final LinearLayout highMultiplierConfig;

    @NonNull
    public final LinearLayout highMultiplierFileSizeLayout;

    @NonNull
    public final TextView highMultiplierIndicate;

    @NonNull
    public final LinearLayout highMultiplierModel;

    @NonNull
    public final TextView highMultiplierName;

    /**
     * Two SeekBars share this layout, this one and seekbarPosition; they come from different ids,
     * high_multiplier_seekbar_position and seekbar_position, and must not be confused when wiring
     * listeners.
     */
    @NonNull
    public final SeekBar highMultiplierSeekbarPosition;

    @NonNull
    public final TextView highMultiplierSetting;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShowPopup;

    @NonNull
    public final LinearLayout llCompressModel;

    @NonNull
    public final LinearLayout llHighMultiplierModel;

    @NonNull
    public final LinearLayout llQpConfig;

    @NonNull
    public final LinearLayout llShowSelectPopup;

    @NonNull
    public final RelativeLayout rlBottomCheck;

    @NonNull
    public final RelativeLayout rlViewModel;

    @NonNull
    public final SeekBar seekbarPosition;

    @NonNull
    public final LinearLayout simpleModel;

    @NonNull
    public final TextView simpleModelIndicate;

    @NonNull
    public final TextView simpleModelName;

    /**
     * A player view from the GSYVideoPlayer library; the binding holds only the reference and does
     * not start, pause or release playback.
     */
    @NonNull
    public final StandardGSYVideoPlayer standardGSYVideoPlayer;

    @NonNull
    public final TextView tvAdd;

    /**
     * Typed ImageView despite the tv prefix, because bind assigns it from findChildViewById into
     * an ImageView; the same holds for tvHighMultiplierIcon and tvModelIcon.
     */
    @NonNull
    public final ImageView tvBitrateIcon;

    @NonNull
    public final TextView tvBitrateValue;

    @NonNull
    public final TextView tvColorDesc;

    /**
     * The spelling follows the layout id tv_comfirm used in bind; the field and that id must stay
     * matched, or bind will look up an id that no longer exists.
     */
    @NonNull
    public final TextView tvComfirm;

    @NonNull
    public final TextView tvCompressFileSize;

    @NonNull
    public final TextView tvFileSize;

    @NonNull
    public final TextView tvHighMultiplierCompressFileSize;

    @NonNull
    public final TextView tvHighMultiplierDesc;

    @NonNull
    public final ImageView tvHighMultiplierIcon;

    @NonNull
    public final TextView tvHighMultiplierSourceFileSize;

    @NonNull
    public final TextView tvHighMultiplierValue;

    @NonNull
    public final TextView tvModelDesc;

    @NonNull
    public final ImageView tvModelIcon;

    @NonNull
    public final TextView tvModelValue;

    @NonNull
    public final TextView tvShowPopup;

    @NonNull
    public final TextView tvSizeDesc;

    /**
     * Private, so bind is the one way to build an instance and the all-found check cannot be
     * skipped. Many parameters share a type, for example the TextViews, so swapping two arguments
     * in bind would still compile but wire each field to the wrong view; the argument order in
     * bind must track this parameter list exactly.
     */
    private ActivityVideoConfigBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout activityPlays, @NonNull LinearLayout bitrateConfig,
            @NonNull TextView bitrateSetting, @NonNull ConstraintLayout cardLayoutColor,
            @NonNull ConstraintLayout cardLayoutModel, @NonNull ConstraintLayout cardLayoutSize,
            @NonNull ConstraintLayout clCompressModel, @NonNull LinearLayout customModel,
            @NonNull TextView customModelIndicate, @NonNull TextView customModelName,
            @NonNull EditText editMaxQp, @NonNull EditText editMinQp,
            @NonNull LinearLayout fileSizeLayout, @NonNull FrameLayout flCardLayoutSizeStroke,
            @NonNull LinearLayout highMultiplierConfig,
            @NonNull LinearLayout highMultiplierFileSizeLayout,
            @NonNull TextView highMultiplierIndicate, @NonNull LinearLayout highMultiplierModel,
            @NonNull TextView highMultiplierName,
            @NonNull SeekBar highMultiplierSeekbarPosition,
            @NonNull TextView highMultiplierSetting, @NonNull ImageView ivBack,
            @NonNull ImageView ivShowPopup, @NonNull LinearLayout llCompressModel,
            @NonNull LinearLayout llHighMultiplierModel, @NonNull LinearLayout llQpConfig,
            @NonNull LinearLayout llShowSelectPopup, @NonNull RelativeLayout rlBottomCheck,
            @NonNull RelativeLayout rlViewModel, @NonNull SeekBar seekbarPosition,
            @NonNull LinearLayout simpleModel, @NonNull TextView simpleModelIndicate,
            @NonNull TextView simpleModelName,
            @NonNull StandardGSYVideoPlayer standardGSYVideoPlayer, @NonNull TextView tvAdd,
            @NonNull ImageView tvBitrateIcon, @NonNull TextView tvBitrateValue,
            @NonNull TextView tvColorDesc, @NonNull TextView tvComfirm,
            @NonNull TextView tvCompressFileSize, @NonNull TextView tvFileSize,
            @NonNull TextView tvHighMultiplierCompressFileSize,
            @NonNull TextView tvHighMultiplierDesc, @NonNull ImageView tvHighMultiplierIcon,
            @NonNull TextView tvHighMultiplierSourceFileSize,
            @NonNull TextView tvHighMultiplierValue, @NonNull TextView tvModelDesc,
            @NonNull ImageView tvModelIcon, @NonNull TextView tvModelValue,
            @NonNull TextView tvShowPopup, @NonNull TextView tvSizeDesc) {
        // Plain assignments in parameter order; nothing is copied or checked here because bind has
        // already rejected any null.
        this.rootView = rootView;
        this.activityPlays = activityPlays;
        this.bitrateConfig = bitrateConfig;
        this.bitrateSetting = bitrateSetting;
        this.cardLayoutColor = cardLayoutColor;
        this.cardLayoutModel = cardLayoutModel;
        this.cardLayoutSize = cardLayoutSize;
        this.clCompressModel = clCompressModel;
        this.customModel = customModel;
        this.customModelIndicate = customModelIndicate;
        this.customModelName = customModelName;
        this.editMaxQp = editMaxQp;
        this.editMinQp = editMinQp;
        this.fileSizeLayout = fileSizeLayout;
        this.flCardLayoutSizeStroke = flCardLayoutSizeStroke;
        this.highMultiplierConfig = highMultiplierConfig;
        this.highMultiplierFileSizeLayout = highMultiplierFileSizeLayout;
        this.highMultiplierIndicate = highMultiplierIndicate;
        this.highMultiplierModel = highMultiplierModel;
        this.highMultiplierName = highMultiplierName;
        this.highMultiplierSeekbarPosition = highMultiplierSeekbarPosition;
        this.highMultiplierSetting = highMultiplierSetting;
        this.ivBack = ivBack;
        this.ivShowPopup = ivShowPopup;
        this.llCompressModel = llCompressModel;
        this.llHighMultiplierModel = llHighMultiplierModel;
        this.llQpConfig = llQpConfig;
        this.llShowSelectPopup = llShowSelectPopup;
        this.rlBottomCheck = rlBottomCheck;
        this.rlViewModel = rlViewModel;
        this.seekbarPosition = seekbarPosition;
        this.simpleModel = simpleModel;
        this.simpleModelIndicate = simpleModelIndicate;
        this.simpleModelName = simpleModelName;
        this.standardGSYVideoPlayer = standardGSYVideoPlayer;
        this.tvAdd = tvAdd;
        this.tvBitrateIcon = tvBitrateIcon;
        this.tvBitrateValue = tvBitrateValue;
        this.tvColorDesc = tvColorDesc;
        this.tvComfirm = tvComfirm;
        this.tvCompressFileSize = tvCompressFileSize;
        this.tvFileSize = tvFileSize;
        this.tvHighMultiplierCompressFileSize = tvHighMultiplierCompressFileSize;
        this.tvHighMultiplierDesc = tvHighMultiplierDesc;
        this.tvHighMultiplierIcon = tvHighMultiplierIcon;
        this.tvHighMultiplierSourceFileSize = tvHighMultiplierSourceFileSize;
        this.tvHighMultiplierValue = tvHighMultiplierValue;
        this.tvModelDesc = tvModelDesc;
        this.tvModelIcon = tvModelIcon;
        this.tvModelValue = tvModelValue;
        this.tvShowPopup = tvShowPopup;
        this.tvSizeDesc = tvSizeDesc;
    }

    /**
     * Returns the same RelativeLayout that bind received, so on the inflate path it is the freshly
     * inflated layout root and not the parent passed in.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated with no parent to resolve its
        // layout attributes against; LayoutInflater then gives the root no LayoutParams of its
        // own.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, since it is used for addView; when
     * it is false the parent only supplies layout parameters and may be null.
     */
    @NonNull
    public static ActivityVideoConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root; with
        // true it would return the parent instead, and bind would then cast the parent to
        // RelativeLayout and search the wrong tree. Passing the parent still lets it produce
        // LayoutParams for the root's layout attributes.
        View root = inflater.inflate(R.layout.activity_video_config, parent, false);
        if (attachToParent) {
            // Adding the view by hand after inflation gives the same attached result as
            // attachToRoot would, while keeping the inflated root for bind.
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing view throws with the root already in the
        // parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one made by inflate, as long as its root is a
     * RelativeLayout and it contains every id below; the lookups search the descendants of
     * rootView.
     */
    @NonNull
    public static ActivityVideoConfigBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be named in the error.
        int id;
        // The labeled block is the error path: each failed lookup breaks out of it, skipping the
        // return, so control reaches the throw only with id set to the lookup that failed. A fully
        // successful pass returns from inside the block.
        missingId: {
            // Lookups run in the order of the fields; the order decides which id is reported when
            // several are absent. For example, if both edit_max_qp and tv_size_desc are missing,
            // the loop stops at edit_max_qp and that is the name in the message.
            id = R.id.activity_plays;
            // findChildViewById is generic and casts to the declared type, so if the layout puts
            // this id on a view of another class the assignment throws ClassCastException here
            // rather than a missing-view error.
            LinearLayout activityPlays = ViewBindings.findChildViewById(rootView, id);
            if (activityPlays == null) {
                break missingId;
            }

            id = R.id.bitrate_config;
            LinearLayout bitrateConfig = ViewBindings.findChildViewById(rootView, id);
            if (bitrateConfig == null) {
                break missingId;
            }

            id = R.id.bitrate_setting;
            TextView bitrateSetting = ViewBindings.findChildViewById(rootView, id);
            if (bitrateSetting == null) {
                break missingId;
            }

            id = R.id.card_layout_color;
            ConstraintLayout cardLayoutColor = ViewBindings.findChildViewById(rootView, id);
            if (cardLayoutColor == null) {
                break missingId;
            }

            id = R.id.card_layout_model;
            ConstraintLayout cardLayoutModel = ViewBindings.findChildViewById(rootView, id);
            if (cardLayoutModel == null) {
                break missingId;
            }

            id = R.id.card_layout_size;
            ConstraintLayout cardLayoutSize = ViewBindings.findChildViewById(rootView, id);
            if (cardLayoutSize == null) {
                break missingId;
            }

            id = R.id.cl_compress_model;
            ConstraintLayout clCompressModel = ViewBindings.findChildViewById(rootView, id);
            if (clCompressModel == null) {
                break missingId;
            }

            id = R.id.custom_model;
            LinearLayout customModel = ViewBindings.findChildViewById(rootView, id);
            if (customModel == null) {
                break missingId;
            }

            id = R.id.custom_model_indicate;
            TextView customModelIndicate = ViewBindings.findChildViewById(rootView, id);
            if (customModelIndicate == null) {
                break missingId;
            }

            id = R.id.custom_model_name;
            TextView customModelName = ViewBindings.findChildViewById(rootView, id);
            if (customModelName == null) {
                break missingId;
            }

            // From here the two EditText ids must be present as EditText or a subclass; a
            // different widget under the same id fails at this assignment.
            id = R.id.edit_max_qp;
            EditText editMaxQp = ViewBindings.findChildViewById(rootView, id);
            if (editMaxQp == null) {
                break missingId;
            }

            id = R.id.edit_min_qp;
            EditText editMinQp = ViewBindings.findChildViewById(rootView, id);
            if (editMinQp == null) {
                break missingId;
            }

            id = R.id.file_size_layout;
            LinearLayout fileSizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (fileSizeLayout == null) {
                break missingId;
            }

            id = R.id.fl_card_layout_size_stroke;
            FrameLayout flCardLayoutSizeStroke = ViewBindings.findChildViewById(rootView, id);
            if (flCardLayoutSizeStroke == null) {
                break missingId;
            }

            id = R.id.high_multiplier_config;
            LinearLayout highMultiplierConfig = ViewBindings.findChildViewById(rootView, id);
            if (highMultiplierConfig == null) {
                break missingId;
            }

            id = R.id.high_multiplier_file_size_layout;
            LinearLayout highMultiplierFileSizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (highMultiplierFileSizeLayout == null) {
                break missingId;
            }

            id = R.id.high_multiplier_indicate;
            TextView highMultiplierIndicate = ViewBindings.findChildViewById(rootView, id);
            if (highMultiplierIndicate == null) {
                break missingId;
            }

            id = R.id.high_multiplier_model;
            LinearLayout highMultiplierModel = ViewBindings.findChildViewById(rootView, id);
            if (highMultiplierModel == null) {
                break missingId;
            }

            id = R.id.high_multiplier_name;
            TextView highMultiplierName = ViewBindings.findChildViewById(rootView, id);
            if (highMultiplierName == null) {
                break missingId;
            }

            id = R.id.high_multiplier_seekbar_position;
            SeekBar highMultiplierSeekbarPosition = ViewBindings.findChildViewById(rootView, id);
            if (highMultiplierSeekbarPosition == null) {
                break missingId;
            }

            id = R.id.high_multiplier_setting;
            TextView highMultiplierSetting = ViewBindings.findChildViewById(rootView, id);
            if (highMultiplierSetting == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_show_popup;
            ImageView ivShowPopup = ViewBindings.findChildViewById(rootView, id);
            if (ivShowPopup == null) {
                break missingId;
            }

            id = R.id.ll_compress_model;
            LinearLayout llCompressModel = ViewBindings.findChildViewById(rootView, id);
            if (llCompressModel == null) {
                break missingId;
            }

            id = R.id.ll_high_multiplier_model;
            LinearLayout llHighMultiplierModel = ViewBindings.findChildViewById(rootView, id);
            if (llHighMultiplierModel == null) {
                break missingId;
            }

            id = R.id.ll_qp_config;
            LinearLayout llQpConfig = ViewBindings.findChildViewById(rootView, id);
            if (llQpConfig == null) {
                break missingId;
            }

            id = R.id.ll_show_select_popup;
            LinearLayout llShowSelectPopup = ViewBindings.findChildViewById(rootView, id);
            if (llShowSelectPopup == null) {
                break missingId;
            }

            id = R.id.rl_bottom_check;
            RelativeLayout rlBottomCheck = ViewBindings.findChildViewById(rootView, id);
            if (rlBottomCheck == null) {
                break missingId;
            }

            id = R.id.rl_view_model;
            RelativeLayout rlViewModel = ViewBindings.findChildViewById(rootView, id);
            if (rlViewModel == null) {
                break missingId;
            }

            id = R.id.seekbar_position;
            SeekBar seekbarPosition = ViewBindings.findChildViewById(rootView, id);
            if (seekbarPosition == null) {
                break missingId;
            }

            id = R.id.simple_model;
            LinearLayout simpleModel = ViewBindings.findChildViewById(rootView, id);
            if (simpleModel == null) {
                break missingId;
            }

            id = R.id.simple_model_indicate;
            TextView simpleModelIndicate = ViewBindings.findChildViewById(rootView, id);
            if (simpleModelIndicate == null) {
                break missingId;
            }

            id = R.id.simple_model_name;
            TextView simpleModelName = ViewBindings.findChildViewById(rootView, id);
            if (simpleModelName == null) {
                break missingId;
            }

            // The id is written as standardGSYVideoPlayer in camel case, so its field name matches
            // the id unchanged; the found view must be a StandardGSYVideoPlayer or a subclass of
            // it.
            id = R.id.standardGSYVideoPlayer;
            StandardGSYVideoPlayer standardGSYVideoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (standardGSYVideoPlayer == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_bitrate_icon;
            ImageView tvBitrateIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvBitrateIcon == null) {
                break missingId;
            }

            id = R.id.tv_bitrate_value;
            TextView tvBitrateValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBitrateValue == null) {
                break missingId;
            }

            id = R.id.tv_color_desc;
            TextView tvColorDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvColorDesc == null) {
                break missingId;
            }

            id = R.id.tv_comfirm;
            TextView tvComfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvComfirm == null) {
                break missingId;
            }

            id = R.id.tv_compress_file_size;
            TextView tvCompressFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvCompressFileSize == null) {
                break missingId;
            }

            id = R.id.tv_file_size;
            TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvFileSize == null) {
                break missingId;
            }

            id = R.id.tv_high_multiplier_compress_file_size;
            TextView tvHighMultiplierCompressFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvHighMultiplierCompressFileSize == null) {
                break missingId;
            }

            id = R.id.tv_high_multiplier_desc;
            TextView tvHighMultiplierDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvHighMultiplierDesc == null) {
                break missingId;
            }

            id = R.id.tv_high_multiplier_icon;
            ImageView tvHighMultiplierIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvHighMultiplierIcon == null) {
                break missingId;
            }

            id = R.id.tv_high_multiplier_source_file_size;
            TextView tvHighMultiplierSourceFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvHighMultiplierSourceFileSize == null) {
                break missingId;
            }

            id = R.id.tv_high_multiplier_value;
            TextView tvHighMultiplierValue = ViewBindings.findChildViewById(rootView, id);
            if (tvHighMultiplierValue == null) {
                break missingId;
            }

            id = R.id.tv_model_desc;
            TextView tvModelDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvModelDesc == null) {
                break missingId;
            }

            id = R.id.tv_model_icon;
            ImageView tvModelIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvModelIcon == null) {
                break missingId;
            }

            id = R.id.tv_model_value;
            TextView tvModelValue = ViewBindings.findChildViewById(rootView, id);
            if (tvModelValue == null) {
                break missingId;
            }

            id = R.id.tv_show_popup;
            TextView tvShowPopup = ViewBindings.findChildViewById(rootView, id);
            if (tvShowPopup == null) {
                break missingId;
            }

            // The last required id; reaching the return below means every lookup in the block
            // found its view.
            id = R.id.tv_size_desc;
            TextView tvSizeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeDesc == null) {
                break missingId;
            }

            // The cast assumes the root of the tree is a RelativeLayout; any other root type
            // throws ClassCastException here, after all the lookups have succeeded, and no binding
            // is returned.
            return new ActivityVideoConfigBinding((RelativeLayout) rootView, activityPlays,
                    bitrateConfig, bitrateSetting, cardLayoutColor, cardLayoutModel, cardLayoutSize,
                    clCompressModel, customModel, customModelIndicate, customModelName, editMaxQp,
                    editMinQp, fileSizeLayout, flCardLayoutSizeStroke, highMultiplierConfig,
                    highMultiplierFileSizeLayout, highMultiplierIndicate, highMultiplierModel,
                    highMultiplierName, highMultiplierSeekbarPosition, highMultiplierSetting, ivBack,
                    ivShowPopup, llCompressModel, llHighMultiplierModel, llQpConfig,
                    llShowSelectPopup, rlBottomCheck, rlViewModel, seekbarPosition, simpleModel,
                    simpleModelIndicate, simpleModelName, standardGSYVideoPlayer, tvAdd, tvBitrateIcon,
                    tvBitrateValue, tvColorDesc, tvComfirm, tvCompressFileSize, tvFileSize,
                    tvHighMultiplierCompressFileSize, tvHighMultiplierDesc, tvHighMultiplierIcon,
                    tvHighMultiplierSourceFileSize, tvHighMultiplierValue, tvModelDesc, tvModelIcon,
                    tvModelValue, tvShowPopup, tvSizeDesc);
        }
        // Turns the numeric id into its resource name, in the package:type/entry form, so the
        // error shows a readable name such as one ending in id/tv_size_desc rather than a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the name appended, so a caller of bind or inflate
        // gets no partial binding when any required view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
