/*
 * Binds fragment_ach_batch_detail: a FrameLayout root holding a FrameLayout
 * ach_batches_progress_view and a ScrollView content. contentContainer is not looked up by id but
 * is the root itself, so getRoot and contentContainer return the same object. bind throws at the
 * first of the two looked-up children it cannot find, naming its id.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class FragmentAchBatchDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout achBatchesProgressView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final FrameLayout contentContainer;

  private FragmentAchBatchDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout achBatchesProgressView, @NonNull ScrollView content,
      @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.achBatchesProgressView = achBatchesProgressView;
    this.content = content;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchBatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchBatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added to the parent only when asked, so a null
    // parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.fragment_ach_batch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchBatchDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.ach_batches_progress_view;
      FrameLayout achBatchesProgressView = ViewBindings.findChildViewById(rootView, id);
      if (achBatchesProgressView == null) {
        break missingId;
      }

      // Reached only when the progress view exists. If content is absent, id now holds
      // R.id.content and the error names it.
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Takes the root directly with no id lookup, so this field can never cause the missing-view
      // error. A non-FrameLayout root throws ClassCastException here.
      FrameLayout contentContainer = (FrameLayout) rootView;

      return new FragmentAchBatchDetailBinding((FrameLayout) rootView, achBatchesProgressView,
          content, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
