/*
 * Binds the account alerts section header layout, whose root is itself a TextView exposed again as
 * header. The inflate overloads inflate the layout and delegate to bind.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

public final class ViewAccountAlertsSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same instance as the root; there is no separate header view inside the layout.
   */
  @NonNull
  public final TextView header;

  private ViewAccountAlertsSectionHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountAlertsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountAlertsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params only, then attached below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_account_alerts_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountAlertsSectionHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // header is the root cast rather than a lookup by id, so a root that is not a TextView throws
    // ClassCastException.
    TextView header = (TextView) rootView;
    return new ViewAccountAlertsSectionHeaderBinding((TextView) rootView, header);
  }
}
