/*
 * Binds institution_enum_list_item, a LinearLayout row that pairs a TextView label with a
 * RadioGroup. The inflate overloads hand the new view to bind. bind looks up label and then
 * radio_group under the root, and throws a NullPointerException carrying the resource name of the
 * first one it cannot find.
 */
package com.welnemex.android.developeroptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.developeroptions.R;

public final class InstitutionEnumListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final RadioGroup radioGroup;

  private InstitutionEnumListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.label = label;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstitutionEnumListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstitutionEnumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does so when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.institution_enum_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstitutionEnumListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // This runs only after label was found, so a failure from here on reports radio_group.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new InstitutionEnumListItemBinding((LinearLayout) rootView, label, radioGroup);
    }
    // Example: if label is absent, id equals R.id.label and the message ends in the form
    // package:id/label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
