/*
 * Binds the sign-in questions content, which is inflated straight into a caller's parent, to typed
 * fields for its header, question list and submit button. inflate attaches the content to that
 * parent and bind then looks each child up under the parent, so getRoot returns the parent itself.
 * bind checks the three ids in turn and throws on the first one it cannot find, so a constructed
 * binding never holds a null field.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.signin.view.SignInHeaderView;
import com.welnemex.grip.R;

import java.util.Objects;

public final class ViewSignInQuestionsContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SignInHeaderView headerView;

  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final BodyFooterButtonView submitAnswers;

  private ViewSignInQuestionsContentBinding(@NonNull View rootView,
      @NonNull SignInHeaderView headerView, @NonNull RecyclerView questionList,
      @NonNull BodyFooterButtonView submitAnswers) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.questionList = questionList;
    this.submitAnswers = submitAnswers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignInQuestionsContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent, so the lookups in bind
    // must search parent rather than some separately returned view.
    inflater.inflate(R.layout.view_sign_in_questions_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSignInQuestionsContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.header_view;
      SignInHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.question_list;
      RecyclerView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      id = R.id.submit_answers;
      BodyFooterButtonView submitAnswers = ViewBindings.findChildViewById(rootView, id);
      if (submitAnswers == null) {
        break missingId;
      }

      return new ViewSignInQuestionsContentBinding(rootView, headerView, questionList,
          submitAnswers);
    }
    // id still holds the last id tried, which is the missing one; for example, a layout without
    // question_list reports that name in the package:id/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
