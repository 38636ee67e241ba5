/*
 * Binds a row made of a FrameLayout that wraps one Button called label. inflate creates the row,
 * optionally adds it to a parent, and hands it to bind. bind looks the button up by id beneath the
 * frame and refuses to build a binding without it.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class ViewPaymentOptionsRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button label;

  private ViewPaymentOptionsRecyclerModelBinding(@NonNull FrameLayout rootView,
      @NonNull Button label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentOptionsRecyclerModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentOptionsRecyclerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and adding the row below keeps the parent's layout parameters
    // while letting the caller choose whether to attach.
    View root = inflater.inflate(R.layout.view_payment_options_recycler_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentOptionsRecyclerModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      Button label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; the button was found among its descendants.
      return new ViewPaymentOptionsRecyclerModelBinding((FrameLayout) rootView, label);
    }
    // Only one lookup exists, so id here is always R.id.label when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
