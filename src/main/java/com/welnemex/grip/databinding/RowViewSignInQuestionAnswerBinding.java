/*
 * Wraps a sign-in question-and-answer row: a LinearLayout root holding a question TextView and a
 * Material TextInputLayout that contains a TextInputEditText answer. inflate builds the row from
 * R.layout.row_view_sign_in_question_answer. bind resolves the three ids in order and returns the
 * binding, or throws a NullPointerException for the first id it cannot find.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RowViewSignInQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The editable text field itself; its Material container is exposed separately as answerLayout.
   */
  @NonNull
  public final TextInputEditText answer;

  /**
   * The TextInputLayout around answer, which is where Material features such as setError and hint
   * display apply.
   */
  @NonNull
  public final TextInputLayout answerLayout;

  @NonNull
  public final TextView question;

  private RowViewSignInQuestionAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText answer, @NonNull TextInputLayout answerLayout,
      @NonNull TextView question) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerLayout = answerLayout;
    this.question = question;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowViewSignInQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives the root layout params without attaching. Attachment needs a non-null parent,
   * because addView is called on it when attachToParent is true.
   */
  @NonNull
  public static RowViewSignInQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_view_sign_in_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowViewSignInQuestionAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order is answer, answer_layout, question. For example, if answer exists but answer_layout
    // does not, the block is left with id equal to R.id.answer_layout, and question is never
    // searched.
    missingId: {
      id = R.id.answer;
      TextInputEditText answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answer_layout;
      TextInputLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups pass; another type throws
      // ClassCastException here.
      return new RowViewSignInQuestionAnswerBinding((LinearLayout) rootView, answer, answerLayout,
          question);
    }
    // Turns the failing id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
