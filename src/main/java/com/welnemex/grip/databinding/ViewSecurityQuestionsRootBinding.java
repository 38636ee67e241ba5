/*
 * Binds the security-questions layout by inflating it into a caller's parent and treating that
 * parent as the root. bind looks up six required views in turn, from the previous-answer error
 * banner through the question list and loading view to the submit button. It constructs the
 * binding only once all six exist. Callers get the views through final public fields and the
 * container through getRoot. A missing view aborts binding with a NullPointerException that names
 * its resource.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;
import com.welnemex.grip.view.ProcessLoadingView;
import com.welnemex.grip.widget.ErrorBannerView;
import com.welnemex.grip.widget.StaticListView;

import java.util.Objects;

public final class ViewSecurityQuestionsRootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ErrorBannerView previousAnswerError;

  @NonNull
  public final TextView questionDescription;

  @NonNull
  public final StaticListView questionList;

  @NonNull
  public final LinearLayout questionsContent;

  @NonNull
  public final ProcessLoadingView questionsLoading;

  @NonNull
  public final CallToActionButton submitAnswers;

  private ViewSecurityQuestionsRootBinding(@NonNull View rootView,
      @NonNull ErrorBannerView previousAnswerError, @NonNull TextView questionDescription,
      @NonNull StaticListView questionList, @NonNull LinearLayout questionsContent,
      @NonNull ProcessLoadingView questionsLoading, @NonNull CallToActionButton submitAnswers) {
    this.rootView = rootView;
    this.previousAnswerError = previousAnswerError;
    this.questionDescription = questionDescription;
    this.questionList = questionList;
    this.questionsContent = questionsContent;
    this.questionsLoading = questionsLoading;
    this.submitAnswers = submitAnswers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecurityQuestionsRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked first because the layout is attached to it and the parent is what gets
    // bound.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_security_questions_root, parent);
    // Binding the parent rather than the inflate result is equivalent here, since inflate with a
    // non-null parent and attachment returns that parent.
    return bind(parent);
  }

  @NonNull
  public static ViewSecurityQuestionsRootBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, so each of these ids must
      // sit on a descendant of the parent.
      id = R.id.previous_answer_error;
      ErrorBannerView previousAnswerError = ViewBindings.findChildViewById(rootView, id);
      if (previousAnswerError == null) {
        break missingId;
      }

      id = R.id.question_description;
      TextView questionDescription = ViewBindings.findChildViewById(rootView, id);
      if (questionDescription == null) {
        break missingId;
      }

      id = R.id.question_list;
      // The found view's type comes from the declared variable; a view of another class under this
      // id fails with ClassCastException.
      StaticListView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      id = R.id.questions_content;
      LinearLayout questionsContent = ViewBindings.findChildViewById(rootView, id);
      if (questionsContent == null) {
        break missingId;
      }

      id = R.id.questions_loading;
      ProcessLoadingView questionsLoading = ViewBindings.findChildViewById(rootView, id);
      if (questionsLoading == null) {
        break missingId;
      }

      id = R.id.submit_answers;
      CallToActionButton submitAnswers = ViewBindings.findChildViewById(rootView, id);
      if (submitAnswers == null) {
        break missingId;
      }

      return new ViewSecurityQuestionsRootBinding(rootView, previousAnswerError, questionDescription, questionList, questionsContent, questionsLoading, submitAnswers);
    }
    // Resolves the failing id to its full resource name so the message identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
