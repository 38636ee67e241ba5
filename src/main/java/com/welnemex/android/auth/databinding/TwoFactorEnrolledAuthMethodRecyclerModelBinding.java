/*
 * Binds one row of the two_factor_enrolled_auth_method_recycler_model layout: a ConstraintLayout
 * root holding two text views and an image. The inflate overloads pass the new view to bind. bind
 * checks the three children by id and throws with the resource name of the first one that is
 * absent.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.auth.R;

public final class TwoFactorEnrolledAuthMethodRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root rather than by lookup, so it is never the
   * view reported missing.
   */
  @NonNull
  public final ConstraintLayout containerVoiceText;

  @NonNull
  public final TextView discription;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private TwoFactorEnrolledAuthMethodRecyclerModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerVoiceText, @NonNull TextView discription,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.containerVoiceText = containerVoiceText;
    this.discription = discription;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorEnrolledAuthMethodRecyclerModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorEnrolledAuthMethodRecyclerModelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens below and needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.two_factor_enrolled_auth_method_recycler_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorEnrolledAuthMethodRecyclerModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup and throws ClassCastException if the root is not a
      // ConstraintLayout. Once it succeeds, the cast at the constructor call cannot fail.
      ConstraintLayout containerVoiceText = (ConstraintLayout) rootView;

      // Checks run in the order discription, icon, title, and id is set before each one. With icon
      // and title both absent, id is R.id.icon at the break, so only icon is named.
      id = R.id.discription;
      TextView discription = ViewBindings.findChildViewById(rootView, id);
      if (discription == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TwoFactorEnrolledAuthMethodRecyclerModelBinding((ConstraintLayout) rootView,
          containerVoiceText, discription, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
