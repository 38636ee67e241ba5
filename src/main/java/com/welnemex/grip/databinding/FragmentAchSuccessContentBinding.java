/*
 * Wraps the fragment_ach_success_content layout, whose root LinearLayout also serves as the
 * success container. inflate builds the tree and bind casts the root, looks up the single
 * SuccessView child by id, and stores both in an immutable binding.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.SuccessView;
import com.welnemex.grip.R;

public final class FragmentAchSuccessContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout successContainer;

  @NonNull
  public final SuccessView successView;

  private FragmentAchSuccessContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout successContainer, @NonNull SuccessView successView) {
    this.rootView = rootView;
    this.successContainer = successContainer;
    this.successView = successView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchSuccessContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchSuccessContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ach_success_content, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchSuccessContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is the container, so rootView and successContainer refer to the same
      // object; this cast runs before the lookup, so a root of another type throws
      // ClassCastException before the id check is reached.
      LinearLayout successContainer = (LinearLayout) rootView;

      id = R.id.success_view;
      SuccessView successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      return new FragmentAchSuccessContentBinding((LinearLayout) rootView, successContainer,
          successView);
    }
    // Only the success_view id can appear in this message, because it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
