/*
 * Binds the select-recipient step layout: bind checks the root for null and casts it to
 * ConstraintLayout, which serves both as root and as the public content field.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnemex.zelle.ui.R;

/**
 * No children are looked up, so bind succeeds for any non-null ConstraintLayout root.
 */
public final class ZelleSelectRecipientStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  private ZelleSelectRecipientStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleSelectRecipientStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleSelectRecipientStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a true attachToParent makes addView run on parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.zelle_select_recipient_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleSelectRecipientStepBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content and the root share one object, so a ClassCastException here covers both.
    ConstraintLayout content = (ConstraintLayout) rootView;

    return new ZelleSelectRecipientStepBinding((ConstraintLayout) rootView, content);
  }
}
