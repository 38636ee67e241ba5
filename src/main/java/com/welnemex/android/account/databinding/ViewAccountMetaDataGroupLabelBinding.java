/*
 * Binds a group label layout whose root is itself a TextView. inflate creates it and passes it to
 * bind, which rejects a null root and casts the root to TextView, so rootView and label are the
 * same object.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.account.R;

public final class ViewAccountMetaDataGroupLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private ViewAccountMetaDataGroupLabelBinding(@NonNull TextView rootView,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountMetaDataGroupLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountMetaDataGroupLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_account_meta_data_group_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountMetaDataGroupLabelBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below, as casting null succeeds, and be
    // stored; the error here names the argument instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView label = (TextView) rootView;

    return new ViewAccountMetaDataGroupLabelBinding((TextView) rootView, label);
  }
}
