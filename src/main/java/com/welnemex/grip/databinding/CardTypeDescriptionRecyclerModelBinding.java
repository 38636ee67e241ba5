/*
 * Binds the card_type_description_recycler_model layout, a LinearLayout root holding a label and a
 * description TextView. Callers can set both texts through fields rather than looking the views up
 * each time. bind looks up description before label and throws on the first one missing.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class CardTypeDescriptionRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView label;

  private CardTypeDescriptionRecyclerModelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView label) {
    this.rootView = rootView;
    this.description = description;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTypeDescriptionRecyclerModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTypeDescriptionRecyclerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent only supplying layout params; attaching by addView requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.card_type_description_recycler_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTypeDescriptionRecyclerModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both children are missing, the break happens at description, so that is the ID reported.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // A view with this ID that is not a TextView throws ClassCastException at this assignment
      // instead of breaking.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a non-LinearLayout root with
      // both children present throws ClassCastException here.
      return new CardTypeDescriptionRecyclerModelBinding((LinearLayout) rootView, description,
          label);
    }
    // Reports the ID left in id by the break, as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
