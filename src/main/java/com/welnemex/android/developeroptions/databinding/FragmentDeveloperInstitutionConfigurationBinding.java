/*
 * Binds the fragment_developer_institution_configuration layout. Its root is itself the
 * RecyclerView that lists the entries, so no child lookup is needed. inflate passes the view to
 * bind, which only checks the root for null and casts it.
 */
package com.welnemex.android.developeroptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.developeroptions.R;

import java.util.Objects;

public final class FragmentDeveloperInstitutionConfigurationBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same object as rootView, because the list is the layout root.
   */
  @NonNull
  public final RecyclerView institutionConfigurationList;

  private FragmentDeveloperInstitutionConfigurationBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView institutionConfigurationList) {
    this.rootView = rootView;
    this.institutionConfigurationList = institutionConfigurationList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperInstitutionConfigurationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperInstitutionConfigurationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_developer_institution_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperInstitutionConfigurationBinding bind(@NonNull View rootView) {
    // Unlike the bindings that look up children, a null root fails here with a
    // NullPointerException naming rootView, not a missing ID.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView institutionConfigurationList = (RecyclerView) rootView;

    return new FragmentDeveloperInstitutionConfigurationBinding((RecyclerView) rootView, institutionConfigurationList);
  }
}
