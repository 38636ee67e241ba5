/*
 * Binds layout fragment_sign_in_questions: a NestedScrollView root holding one
 * SignInQuestionsView. inflate builds the tree and calls bind. bind looks up the questions view by
 * id and throws with its resource name if it is absent.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.login.question.SignInQuestionsView;

public final class FragmentSignInQuestionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SignInQuestionsView signInQuestions;

  private FragmentSignInQuestionsBinding(@NonNull NestedScrollView rootView,
      @NonNull SignInQuestionsView signInQuestions) {
    this.rootView = rootView;
    this.signInQuestions = signInQuestions;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree comes back detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_in_questions, parent, false);
    // parent must be non-null when attachToParent is true. The layout root, not parent, is what
    // bind gets.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInQuestionsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The only lookup. A failure leaves id as R.id.sign_in_questions and skips the return.
    missingId: {
      id = R.id.sign_in_questions;
      SignInQuestionsView signInQuestions = ViewBindings.findChildViewById(rootView, id);
      if (signInQuestions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentSignInQuestionsBinding((NestedScrollView) rootView, signInQuestions);
    }
    // getResourceName gives package:id/sign_in_questions style text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
