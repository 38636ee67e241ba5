/*
 * Binds the high-risk password view and progress bar of the high-risk authorization content
 * layout, whose views are inflated directly into a required parent that then serves as the root.
 * bind searches the given view's descendants for both IDs, password view first, and throws a
 * NullPointerException naming the first one missing, so a layout lacking both reports only
 * highRiskPasswordView.
 */
package com.welnemex.android.highrisk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.highrisk.ui.R;
import com.welnemex.android.highrisk.ui.legacy.HighRiskPasswordView;

import java.util.Objects;

/**
 * A {@link ViewBinding} for fragment_high_risk_authorization_content.xml.
 */
public final class FragmentHighRiskAuthorizationContentBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever parent or view the caller supplied, not a node created
   * from this layout.
   */
  private final View rootView;

  public final HighRiskPasswordView highRiskPasswordView;

  public final ProgressBar progressBar;

  private FragmentHighRiskAuthorizationContentBinding(View rootView,
      HighRiskPasswordView highRiskPasswordView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.highRiskPasswordView = highRiskPasswordView;
    this.progressBar = progressBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentHighRiskAuthorizationContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent right away, so bind receives parent
    // rather than a freshly created view.
    inflater.inflate(R.layout.fragment_high_risk_authorization_content, parent);
    return bind(parent);
  }

  public static FragmentHighRiskAuthorizationContentBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = R.id.highRiskPasswordView;
      HighRiskPasswordView highRiskPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (highRiskPasswordView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentHighRiskAuthorizationContentBinding(rootView, highRiskPasswordView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
