/*
 * Binds a layout whose only view is a TextView used as a section header. inflate creates that
 * view, optionally adds it to parent, and passes it to bind. bind wraps it without any id lookup.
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

public final class ViewCardConfigurationSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, because the header is the layout's root.
   */
  @NonNull
  public final TextView header;

  private ViewCardConfigurationSectionHeaderBinding(@NonNull TextView rootView,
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
  public static ViewCardConfigurationSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardConfigurationSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the header view itself is returned; adding it to parent happens
    // only when asked.
    View root = inflater.inflate(R.layout.view_card_configuration_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardConfigurationSectionHeaderBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would return a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both locals are the same view cast twice. A root that is not a TextView throws
    // ClassCastException here.
    TextView rootView_ = (TextView) rootView;
    TextView header = (TextView) rootView;

    return new ViewCardConfigurationSectionHeaderBinding(rootView_, header);
  }
}
