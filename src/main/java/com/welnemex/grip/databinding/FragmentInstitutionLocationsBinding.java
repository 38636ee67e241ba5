/*
 * Exposes the institution-locations screen as typed fields: a FrameLayout root holding a
 * DropDownOverlayView, two FrameLayouts, a RecyclerView, a FragmentContainerView and an
 * AppCompatTextView. inflate creates the view tree, and bind resolves all six children, building
 * the binding only if every one is present. The final fields then hold those views for the
 * binding's lifetime, and getRoot returns the FrameLayout.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.DropDownOverlayView;

public final class FragmentInstitutionLocationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DropDownOverlayView dropDownOverlay;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final FrameLayout layoutPlayServices;

  @NonNull
  public final RecyclerView listInstitutionLocations;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final AppCompatTextView needGooglePlayServices;

  private FragmentInstitutionLocationsBinding(@NonNull FrameLayout rootView,
      @NonNull DropDownOverlayView dropDownOverlay, @NonNull FrameLayout emptyView,
      @NonNull FrameLayout layoutPlayServices,
      @NonNull RecyclerView listInstitutionLocations, @NonNull FragmentContainerView mapFragment,
      @NonNull AppCompatTextView needGooglePlayServices) {
    this.rootView = rootView;
    this.dropDownOverlay = dropDownOverlay;
    this.emptyView = emptyView;
    this.layoutPlayServices = layoutPlayServices;
    this.listInstitutionLocations = listInstitutionLocations;
    this.mapFragment = mapFragment;
    this.needGooglePlayServices = needGooglePlayServices;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstitutionLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstitutionLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; whether the view is attached is decided by
    // attachToParent in the next step.
    View root = inflater.inflate(R.layout.fragment_institution_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstitutionLocationsBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order, and id is reassigned before each one, so a null leaves id
    // naming that view. For example, a layout without map_fragment passes the four earlier
    // lookups, stops there and reports map_fragment.
    missingId: {
      id = R.id.drop_down_overlay;
      DropDownOverlayView dropDownOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dropDownOverlay == null) {
        break missingId;
      }

      id = R.id.empty_view;
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout_play_services;
      FrameLayout layoutPlayServices = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayServices == null) {
        break missingId;
      }

      id = R.id.list_institution_locations;
      RecyclerView listInstitutionLocations = ViewBindings.findChildViewById(rootView, id);
      if (listInstitutionLocations == null) {
        break missingId;
      }

      id = R.id.map_fragment;
      // This field holds the container view only; whatever fragment is later placed in it is not
      // part of this binding.
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.need_google_play_services;
      AppCompatTextView needGooglePlayServices = ViewBindings.findChildViewById(rootView, id);
      if (needGooglePlayServices == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned non-null, which matches the @NonNull
      // fields. The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentInstitutionLocationsBinding((FrameLayout) rootView, dropDownOverlay,
          emptyView, layoutPlayServices, listInstitutionLocations, mapFragment,
          needGooglePlayServices);
    }
    // getResourceName turns the numeric id back into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
