/*
 * Binds fragment_account_process_container: a FrameLayout root holding an
 * InstitutionConnectionSelectionView and a FrameLayout process_frame, each exposed as a field.
 * Inflating ends in bind, which looks up connect_to_institution_options first and process_frame
 * second. It throws at the first child it cannot find, naming that id.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.InstitutionConnectionSelectionView;

public final class FragmentAccountProcessContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InstitutionConnectionSelectionView connectToInstitutionOptions;

  @NonNull
  public final FrameLayout processFrame;

  private FragmentAccountProcessContainerBinding(@NonNull FrameLayout rootView,
      @NonNull InstitutionConnectionSelectionView connectToInstitutionOptions,
      @NonNull FrameLayout processFrame) {
    this.rootView = rootView;
    this.connectToInstitutionOptions = connectToInstitutionOptions;
    this.processFrame = processFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountProcessContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountProcessContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below, never through the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_process_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountProcessContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.connect_to_institution_options;
      // findChildViewById's result type is inferred from this assignment, so a view with this id
      // but of another class throws ClassCastException here rather than the missing-view error.
      InstitutionConnectionSelectionView connectToInstitutionOptions = ViewBindings.findChildViewById(rootView, id);
      if (connectToInstitutionOptions == null) {
        break missingId;
      }

      // This is reached only after the selection view is found. A null here breaks with id set to
      // R.id.process_frame.
      id = R.id.process_frame;
      FrameLayout processFrame = ViewBindings.findChildViewById(rootView, id);
      if (processFrame == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentAccountProcessContainerBinding((FrameLayout) rootView,
          connectToInstitutionOptions, processFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
