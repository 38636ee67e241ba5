/*
 * Wraps a verification question row: a LinearLayout root holding a question TextView and an answer
 * field of type FloatingLabelEditText. Both inflate overloads create the row from
 * R.layout.row_view_sign_in_verification_question_answer and call bind. bind finds the two views
 * by id and throws a NullPointerException naming the first one absent.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.FloatingLabelEditText;

public final class RowViewSignInVerificationQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.answer but assigned as a FloatingLabelEditText in bind, so the view with that
   * id in this layout has to be of that type.
   */
  @NonNull
  public final FloatingLabelEditText answer;

  @NonNull
  public final TextView question;

  private RowViewSignInVerificationQuestionAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingLabelEditText answer, @NonNull TextView question) {
    this.rootView = rootView;
    this.answer = answer;
    this.question = question;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowViewSignInVerificationQuestionAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater only uses parent for layout params. With attachToParent true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static RowViewSignInVerificationQuestionAnswerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_view_sign_in_verification_question_answer, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowViewSignInVerificationQuestionAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // answer is searched before question; if both are missing, the message names answer.
    missingId: {
      id = R.id.answer;
      FloatingLabelEditText answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after both lookups succeed; another root type throws
      // ClassCastException here.
      return new RowViewSignInVerificationQuestionAnswerBinding((LinearLayout) rootView, answer,
          question);
    }
    // id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
