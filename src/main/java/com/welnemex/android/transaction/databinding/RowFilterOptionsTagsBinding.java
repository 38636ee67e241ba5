/*
 * Wraps the tag row's FrameLayout root and its chip group once bind has checked that the chip
 * group exists. inflate creates the row from the layout and hands it to bind, and bind can also be
 * called directly on a row view that was inflated elsewhere.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.welnemex.android.transaction.R;

/**
 * Binding for row_filter_options_tags: the chip group that holds one chip per tag.
 */
public final class RowFilterOptionsTagsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  private RowFilterOptionsTagsBinding(@NonNull FrameLayout rootView, @NonNull ChipGroup chipGroup) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterOptionsTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterOptionsTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself; it joins the parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_filter_options_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterOptionsTagsBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the view that is missing, if any.
    int id;
    // Breaking out of the labeled block skips the return, so reaching the throw means id holds the
    // lookup that failed; here only chip_group can.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      return new RowFilterOptionsTagsBinding((FrameLayout) rootView, chipGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
