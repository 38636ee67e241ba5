/*
 * Binds row_settings_list_microcopy_footer, a layout made of a single AppCompatTextView that
 * serves as both the root and switchUserMicrocopy. No lookup by id happens, so a bad root can only
 * fail at bind's null check or at its cast.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.settings.R;

// Footer used for microcopy text
public final class RowSettingsListMicrocopyFooterBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * This is the same object as rootView; setting its text changes the whole row.
   */
  @NonNull
  public final AppCompatTextView switchUserMicrocopy;

  private RowSettingsListMicrocopyFooterBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView switchUserMicrocopy) {
    this.rootView = rootView;
    this.switchUserMicrocopy = switchUserMicrocopy;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSettingsListMicrocopyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSettingsListMicrocopyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the text view itself; when requested, it
    // is then added to the parent with addView.
    View root = inflater.inflate(R.layout.row_settings_list_microcopy_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSettingsListMicrocopyFooterBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, because casting null succeeds in Java,
    // and a binding holding null would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws a ClassCastException here.
    AppCompatTextView switchUserMicrocopy = (AppCompatTextView) rootView;

    return new RowSettingsListMicrocopyFooterBinding(switchUserMicrocopy, switchUserMicrocopy);
  }
}
