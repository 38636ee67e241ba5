/*
 * Binds layout fragment_security_questions_dialog: a ScrollView root holding one
 * SecurityQuestionsView. inflate builds the tree and calls bind. bind finds the questions view by
 * id, wraps it with the root, and throws with the resource name if it is absent.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.SecurityQuestionsView;

public final class FragmentSecurityQuestionsDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SecurityQuestionsView securityQuestions;

  private FragmentSecurityQuestionsDialogBinding(@NonNull ScrollView rootView,
      @NonNull SecurityQuestionsView securityQuestions) {
    this.rootView = rootView;
    this.securityQuestions = securityQuestions;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityQuestionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityQuestionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_security_questions_dialog, parent, false);
    // parent must be non-null when attachToParent is true, and the layout root, not parent, is
    // what bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityQuestionsDialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The single lookup. On failure the break skips the return, leaving id as
    // R.id.security_questions.
    missingId: {
      id = R.id.security_questions;
      SecurityQuestionsView securityQuestions = ViewBindings.findChildViewById(rootView, id);
      if (securityQuestions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new FragmentSecurityQuestionsDialogBinding((ScrollView) rootView, securityQuestions);
    }
    // getResourceName yields text like package:id/security_questions, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
