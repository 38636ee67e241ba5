/*
 * Binds high-risk step content that is inflated straight into a caller's parent and holds a
 * HighRiskView and an InlineLoadingView. inflate attaches the layout and binds against the parent.
 * bind resolves highRisk before loading and throws a NullPointerException naming the first missing
 * id.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.common.view.InlineLoadingView;
import com.welnemex.zelle.ui.highrisk.HighRiskView;

import java.util.Objects;

public final class ZelleHighriskStepContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HighRiskView highRisk;

  @NonNull
  public final InlineLoadingView loading;

  private ZelleHighriskStepContentBinding(@NonNull View rootView, @NonNull HighRiskView highRisk,
      @NonNull InlineLoadingView loading) {
    this.rootView = rootView;
    this.highRisk = highRisk;
    this.loading = loading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null because it receives the inflated views and becomes the binding's root.
   */
  @NonNull
  public static ZelleHighriskStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.zelle_highrisk_step_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ZelleHighriskStepContentBinding bind(@NonNull View rootView) {
    int id;
    // If highRisk is missing, loading is never searched and the message names the resource of
    // R.id.highRisk.
    missingId: {
      id = R.id.highRisk;
      HighRiskView highRisk = ViewBindings.findChildViewById(rootView, id);
      if (highRisk == null) {
        break missingId;
      }

      id = R.id.loading;
      InlineLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // rootView is stored without a cast, so it can be any View containing both children.
      return new ZelleHighriskStepContentBinding(rootView, highRisk, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
