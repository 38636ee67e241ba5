/*
 * Binds view_tally_counter, whose root is a LinearLayout holding an icon and a text view. inflate
 * builds the layout under an optional parent and binds its root. bind finds both children by ID,
 * casts the root, and throws naming the first child it could not find.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.dashboard.R;

public final class ViewTallyCounterBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tallyIcon;

  @NonNull
  public final TextView tallyText;

  private ViewTallyCounterBinding(@NonNull LinearLayout rootView, @NonNull ImageView tallyIcon,
      @NonNull TextView tallyText) {
    this.rootView = rootView;
    this.tallyIcon = tallyIcon;
    this.tallyText = tallyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTallyCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTallyCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, so the root passed to
    // bind is the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.view_tally_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTallyCounterBinding bind(@NonNull View rootView) {
    // id holds the ID of the view being looked up, reported if it is missing.
    int id;
    // The binding is built only when both lookups succeed; a missing tallyIcon skips the tallyText
    // lookup.
    missingId: {
      id = R.id.tally_icon;
      ImageView tallyIcon = ViewBindings.findChildViewById(rootView, id);
      if (tallyIcon == null) {
        break missingId;
      }

      id = R.id.tally_text;
      TextView tallyText = ViewBindings.findChildViewById(rootView, id);
      if (tallyText == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a LinearLayout is only noticed
      // once both children have been found.
      return new ViewTallyCounterBinding((LinearLayout) rootView, tallyIcon, tallyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
