/*
 * Binds the views of the institution location action layout after they are inflated into a
 * container the caller supplies. inflate adds the layout's views straight into parent and then
 * passes parent to bind, so the container itself becomes the binding's root. bind looks up the
 * divider and the two FrameLayout actions under that root, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

import java.util.Objects;

public final class ViewInstitutionLocationActionBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's container rather than a view created by this
   * layout, which is why it is typed as plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final FrameLayout call;

  @NonNull
  public final FrameLayout navigate;

  private ViewInstitutionLocationActionBinding(@NonNull View rootView,
      @NonNull View actionDivider, @NonNull FrameLayout call, @NonNull FrameLayout navigate) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.call = call;
    this.navigate = navigate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstitutionLocationActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views are attached into it and it then serves as the
    // root for bind; a null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_institution_location_action, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInstitutionLocationActionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order: action_divider, call, navigate. The first one that returns null
    // records its id and leaves the block, so later ids are never searched. For example, if call
    // is absent, id becomes R.id.call and navigate is skipped.
    missingId: {
      View actionDivider = ViewBindings.findChildViewById(rootView, R.id.action_divider);
      if (actionDivider == null) {
        id = R.id.action_divider;
        break missingId;
      }

      FrameLayout call = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.call);
      if (call == null) {
        id = R.id.call;
        break missingId;
      }

      FrameLayout navigate = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.navigate);
      if (navigate == null) {
        id = R.id.navigate;
        break missingId;
      }

      return new ViewInstitutionLocationActionBinding(rootView, actionDivider, call, navigate);
    }
    // Reached only through a break, so id is always assigned here; getResourceName gives the full
    // "package:id/entry" form that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
