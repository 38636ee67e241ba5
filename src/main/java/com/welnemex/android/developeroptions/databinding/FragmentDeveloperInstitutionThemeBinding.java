/*
 * Inflates fragment_developer_institution_theme, a LinearLayout root holding one radio group, and
 * exposes that group through a field. inflate hands the view to bind, which looks up the group
 * under the root and throws, naming the ID, if the group is absent.
 */
package com.welnemex.android.developeroptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.developeroptions.R;

public final class FragmentDeveloperInstitutionThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup institutionThemeRadioGroup;

  private FragmentDeveloperInstitutionThemeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup institutionThemeRadioGroup) {
    this.rootView = rootView;
    this.institutionThemeRadioGroup = institutionThemeRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperInstitutionThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperInstitutionThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off; addView below attaches the view instead, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_developer_institution_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperInstitutionThemeBinding bind(@NonNull View rootView) {
    int id;
    // The ID for the single lookup is kept in id so that the error path after the block can name
    // it.
    missingId: {
      id = R.id.institutionThemeRadioGroup;
      RadioGroup institutionThemeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (institutionThemeRadioGroup == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentDeveloperInstitutionThemeBinding((LinearLayout) rootView,
          institutionThemeRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
