/*
 * Binds the two inner views that the zelle_custom_view_main_action_button layout adds into a
 * parent supplied by the caller: a MaterialButton and a TintableProgressBar. inflate attaches them
 * to the parent and then binds the parent, so getRoot returns it. bind looks up the button first
 * and the progress bar second, and builds the binding only if both are found.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.common.view.TintableProgressBar;
import com.google.android.material.button.MaterialButton;

public final class ZelleCustomViewMainActionButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton internalButton;

  /**
   * Like internalButton, this is a required child. If it is absent, bind throws instead of leaving
   * the field null.
   */
  @NonNull
  public final TintableProgressBar internalProgressBar;

  private ZelleCustomViewMainActionButtonBinding(@NonNull View rootView,
      @NonNull MaterialButton internalButton,
      @NonNull TintableProgressBar internalProgressBar) {
    this.rootView = rootView;
    this.internalButton = internalButton;
    this.internalProgressBar = internalProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleCustomViewMainActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate places the content inside parent, and bind then searches parent for
    // both ids.
    inflater.inflate(R.layout.zelle_custom_view_main_action_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ZelleCustomViewMainActionButtonBinding bind(@NonNull View rootView) {
    int id;
    // If internalButton is missing, id stays R.id.internalButton and the progress bar is never
    // looked up. If only the progress bar is missing, id is R.id.internalProgressBar.
    missingId: {
      id = R.id.internalButton;
      MaterialButton internalButton = ViewBindings.findChildViewById(rootView, id);
      if (internalButton == null) {
        break missingId;
      }

      id = R.id.internalProgressBar;
      TintableProgressBar internalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (internalProgressBar == null) {
        break missingId;
      }

      return new ZelleCustomViewMainActionButtonBinding(rootView, internalButton,
          internalProgressBar);
    }
    // The full resource name of the first missing id is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
