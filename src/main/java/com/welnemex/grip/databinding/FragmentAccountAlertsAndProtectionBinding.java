/*
 * Binds fragment_account_alerts_and_protection, whose root is kept as a plain View and holds one
 * child with id content. bind finds that child and hands it to
 * FragmentAccountAlertsAndProtectionContentBinding.bind, so the outer binding reaches the inner
 * layout's list and loading view through its content field. Inflating takes the same path: inflate
 * without attaching, add to the parent if asked, then bind.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class FragmentAccountAlertsAndProtectionBinding implements ViewBinding {
  /**
   * Typed as View, so bind makes no cast on the root and accepts any root view type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FragmentAccountAlertsAndProtectionContentBinding content;

  private FragmentAccountAlertsAndProtectionBinding(@NonNull View rootView,
      @NonNull FragmentAccountAlertsAndProtectionContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountAlertsAndProtectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountAlertsAndProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.fragment_account_alerts_and_protection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountAlertsAndProtectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind runs its own lookups on the content view. If that view lacks the list or
      // the loading view, or is not a FrameLayout, the exception comes from there rather than from
      // this method's error path.
      FragmentAccountAlertsAndProtectionContentBinding binding_content = FragmentAccountAlertsAndProtectionContentBinding.bind(content);

      return new FragmentAccountAlertsAndProtectionBinding(rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
