/*
 * Binds the institution_ability_list_item layout: a LinearLayout row with a CheckBox named enabled
 * and a TextView named label. inflate always goes through bind. bind finds both children by ID and
 * will not build the binding if either one is missing.
 */
package com.welnemex.android.developeroptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.developeroptions.R;

public final class InstitutionAbilityListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox enabled;

  @NonNull
  public final TextView label;

  private InstitutionAbilityListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox enabled, @NonNull TextView label) {
    this.rootView = rootView;
    this.enabled = enabled;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstitutionAbilityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout parameters have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstitutionAbilityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView below, not by the inflater, and parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.institution_ability_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstitutionAbilityListItemBinding bind(@NonNull View rootView) {
    int id;
    // The checkbox is looked up before the label, so if both are missing the error names
    // R.id.enabled.
    missingId: {
      id = R.id.enabled;
      CheckBox enabled = ViewBindings.findChildViewById(rootView, id);
      if (enabled == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new InstitutionAbilityListItemBinding((LinearLayout) rootView, enabled, label);
    }
    // id holds whichever lookup failed, and getResourceName turns it into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
