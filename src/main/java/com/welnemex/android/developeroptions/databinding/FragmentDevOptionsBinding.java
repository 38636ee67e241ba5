/*
 * Inflates the fragment_dev_options layout, whose root is a LinearLayout, and keeps its eight
 * child views in final fields. Both inflate overloads lead into bind. bind looks up each view by
 * ID in a fixed order and throws as soon as one is absent, so any binding it returns holds every
 * view.
 */
package com.welnemex.android.developeroptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.developeroptions.R;

/**
 * Gives callers direct references to the layout's widgets, so they need no repeated view lookups;
 * the private constructor sets every field once.
 */
public final class FragmentDevOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addTransactionTestData;

  @NonNull
  public final SwitchCompat enableDeveloperOptions;

  @NonNull
  public final FrameLayout enableDeveloperOptionsLayout;

  @NonNull
  public final TextView environment;

  @NonNull
  public final Button institutionConfiguration;

  @NonNull
  public final Button institutionTheme;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button sendLogs;

  private FragmentDevOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button addTransactionTestData, @NonNull SwitchCompat enableDeveloperOptions,
      @NonNull FrameLayout enableDeveloperOptionsLayout, @NonNull TextView environment,
      @NonNull Button institutionConfiguration, @NonNull Button institutionTheme,
      @NonNull RecyclerView list, @NonNull Button sendLogs) {
    this.rootView = rootView;
    this.addTransactionTestData = addTransactionTestData;
    this.enableDeveloperOptions = enableDeveloperOptions;
    this.enableDeveloperOptionsLayout = enableDeveloperOptionsLayout;
    this.environment = environment;
    this.institutionConfiguration = institutionConfiguration;
    this.institutionTheme = institutionTheme;
    this.list = list;
    this.sendLogs = sendLogs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because addView below does the attaching; parent
    // must be non-null when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dev_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevOptionsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that it still holds the ID of the failed lookup
    // when control breaks out.
    int id;
    // Any null lookup breaks out of this block and skips the constructor. Lookups run in field
    // order, so the first missing view is the one reported.
    missingId: {
      id = R.id.add_transaction_test_data;
      Button addTransactionTestData = ViewBindings.findChildViewById(rootView, id);
      if (addTransactionTestData == null) {
        break missingId;
      }

      id = R.id.enable_developer_options;
      SwitchCompat enableDeveloperOptions = ViewBindings.findChildViewById(rootView, id);
      if (enableDeveloperOptions == null) {
        break missingId;
      }

      id = R.id.enable_developer_options_layout;
      FrameLayout enableDeveloperOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableDeveloperOptionsLayout == null) {
        break missingId;
      }

      id = R.id.environment;
      TextView environment = ViewBindings.findChildViewById(rootView, id);
      if (environment == null) {
        break missingId;
      }

      id = R.id.institution_configuration;
      Button institutionConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (institutionConfiguration == null) {
        break missingId;
      }

      id = R.id.institution_theme;
      Button institutionTheme = ViewBindings.findChildViewById(rootView, id);
      if (institutionTheme == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.send_logs;
      Button sendLogs = ViewBindings.findChildViewById(rootView, id);
      if (sendLogs == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDevOptionsBinding((LinearLayout) rootView, addTransactionTestData,
          enableDeveloperOptions, enableDeveloperOptionsLayout, environment,
          institutionConfiguration, institutionTheme, list, sendLogs);
    }
    // For example, if the environment view is missing, id still equals R.id.environment and the
    // message ends with its resource name, in the form package:id/environment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
