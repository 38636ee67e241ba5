/*
 * Binds a layout made of a single TextView root with no child views, exposing it through getRoot.
 * bind does only a null check and a cast, so it needs no ID lookups and never reports a missing
 * view.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.zelle.ui.R;

public final class ZelleItemSettingsDisclaimerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ZelleItemSettingsDisclaimerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemSettingsDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemSettingsDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null; the view is added here after inflation
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.zelle_item_settings_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemSettingsDisclaimerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZelleItemSettingsDisclaimerBinding((TextView) rootView);
  }
}
