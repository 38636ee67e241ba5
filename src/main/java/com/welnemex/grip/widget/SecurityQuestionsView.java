/*
 * Presents security questions for the user to answer, moving from a loading indicator to a list of
 * answer rows with an optional error banner. populateQuestions turns the question strings into
 * challenge objects and builds an adapter whose callbacks enable or disable the submit button. It
 * then cross-fades to the content. Submitting hides the keyboard and passes the adapter's
 * challenges to the listener, while clear returns the view to its loading state. The institution
 * name, challenges and banner visibility are kept across recreation in a nested saved state whose
 * fields are written and read in the same order.
 */
package com.welnemex.grip.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.android.common.ui.AnimatorUtil;
import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.signin.model.LoginQuestionType;
import com.welnemex.android.verification.model.ChallengeVo;
import com.welnemex.grip.R;
import com.welnemex.grip.adapter.SignInAnswerQuestionsAdapter;
import com.welnemex.grip.view.ProcessLoadingView;
import com.welnemex.grip.view.SafeSavedState;
import com.welnemex.grip.view.parcel.SafeParcel;
import com.welnemex.grip.widget.signin.QuestionUtils;

import java.util.List;

public class SecurityQuestionsView extends FrameLayout {

    private StaticListView mQuestionList;
    private ProcessLoadingView mProgress;
    private View mContent;
    private CallToActionButton mSubmitAnswers;
    private TextView mQuestionDescription;
    private SignInAnswerQuestionsAdapter mAdapter;
    /**
     * Kept so it can be saved and re-applied on restore; the formatted description text itself is
     * not saved.
     */
    private String mInstitutionName;
    private ErrorBannerView<ErrorBannerView.ErrorActionListener> mErrorBanner;

    public SecurityQuestionsView(Context context) {
        super(context);
        initialize(context);
    }

    public SecurityQuestionsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize(context);
    }

    public SecurityQuestionsView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_security_questions_root, this, true);
        mProgress = (ProcessLoadingView) findViewById(R.id.questions_loading);
        mContent = findViewById(R.id.questions_content);
        mQuestionList = (StaticListView) findViewById(R.id.question_list);
        mSubmitAnswers = (CallToActionButton) findViewById(R.id.submit_answers);
        mQuestionDescription = (TextView) findViewById(R.id.question_description);
        mErrorBanner = (ErrorBannerView<ErrorBannerView.ErrorActionListener>) findViewById(R.id.previous_answer_error);
        // Dismissing only hides the banner; it reappears through showErrorImmediately, or on
        // restore when it was visible at save time.
        mErrorBanner.setOnErrorDismissedListener(new ErrorBannerView.ErrorActionListener() {
            @Override
            public void onActionClicked() {
                mErrorBanner.setVisibility(GONE);
            }
        });
        ViewUtil.setViewAccessibility(mProgress, true);
    }

    public void populateInstitutionName(String institutionName) {
        mInstitutionName = institutionName;
        mQuestionDescription.setText(Html.fromHtml(getResources().getString(R.string.verification_for_message, institutionName)));
    }

    /**
     * Forwards a string resource id to the loading view; the label is seen only while the progress
     * indicator is showing.
     */
    public void setProgressLabelText(int resId) {
        mProgress.setProgressLabelText(resId);
    }

    public void requestProgressFocus() {
        AccessibilityUtil.focusForAccessibility(mProgress);
    }

    /**
     * Used by both populateQuestions and restore, so the submit button is wired to the adapter the
     * same way each time.
     */
    private SignInAnswerQuestionsAdapter constructAdapter(List<ChallengeVo> challenges) {
        return new SignInAnswerQuestionsAdapter(getContext(), new SignInAnswerQuestionsAdapter.CallbackListener() {
            // The adapter reports answer completeness through these two callbacks; apart from
            // clear, they are the only code here that toggles the submit button.
            @Override
            public void onAnswersStillRequired() {
                mSubmitAnswers.setEnabled(false);
            }

            @Override
            public void onAllQuestionsAnswered() {
                mSubmitAnswers.setEnabled(true);
            }

            @Override
            public void submitAnswers() {
                // Lets the adapter trigger submission through the button's own click path, so the
                // keyboard is hidden and the listener receives the challenges just as with a tap.
                mSubmitAnswers.performClick();
            }
        }, challenges);
    }

    public void populateQuestions(List<String> questions, boolean showPreviousError) {
        // The adapter works on challenge objects built from the question strings, and these are
        // what submit later passes on.
        mAdapter = constructAdapter(QuestionUtils.buildChallenges(questions));
        mQuestionList.setAdapter(mAdapter);
        crossFadeContent();
        if (showPreviousError) {
            // The banner wording depends on the question count; with 3 questions, the plural form
            // for 3 is chosen and 3 is formatted into the text.
            showPreviousAnswerError(questions.size());
            // Accessibility focus goes to the banner when it is shown, so the error is reached
            // first; otherwise it goes to the description.
            AccessibilityUtil.focusForAccessibility(mErrorBanner);
        } else {
            AccessibilityUtil.focusForAccessibility(mQuestionDescription);
        }
    }

    public void showErrorImmediately(String title, String message) {
        mErrorBanner.setErrorTitle(title);
        mErrorBanner.setErrorMessage(message);
        mErrorBanner.setVisibility(View.VISIBLE);
        invalidate();
    }

    private void showPreviousAnswerError(int numQuestions) {
        Resources res = getResources();
        // getQuantityString uses numQuestions both to pick the plural form and as the format
        // argument, so counts of 1 and 2 can yield different wording.
        String errorTitle = res.getQuantityString(R.plurals.incorrect_answer_title, numQuestions, numQuestions);
        String errorMessage = res.getQuantityString(R.plurals.incorrect_answer_message, numQuestions, numQuestions);
        showErrorImmediately(errorTitle, errorMessage);
    }

    private void crossFadeContent() {
        int animDuration = 400;
        AnimatorUtil.buildViewCrossFade(mProgress, mContent, animDuration).start();
    }

    /**
     * Returns to the loading state without animation and disables submit; populateQuestions has to
     * run again to show content.
     */
    public void clear() {
        mAdapter = null;
        mQuestionList.setAdapter(null);
        mContent.setVisibility(GONE);
        mProgress.setVisibility(VISIBLE);
        mSubmitAnswers.setEnabled(false);
    }

    public void setOnSubmitClickedListener(final OnSubmitClickedListener listener) {
        mSubmitAnswers.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                // The challenges are read from the adapter at click time, so they reflect whatever
                // the adapter holds when submit is pressed.
                listener.onSubmitClicked(mAdapter.getChallenges());
            }
        });
    }

    private void hideKeyboard() {
        ViewUtil.hideKeyboard(this);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superParcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superParcelable);
        savedState.institutionName = mInstitutionName;
        // Challenges and banner visibility are saved only once questions have been shown; before
        // that, restore leaves the loading indicator in place.
        if (mAdapter != null) {
            savedState.challenges = mAdapter.getChallenges();
            // Any visibility other than GONE, including INVISIBLE, counts as showing the error.
            savedState.showingError = mErrorBanner.getVisibility() != View.GONE;
        }
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // The name is applied before the questions, so the description is restored even when no
        // questions had loaded yet.
        if (savedState.institutionName != null) {
            populateInstitutionName(savedState.institutionName);
        }
        // An empty challenge list is treated like none.
        if (savedState.challenges != null && savedState.challenges.size() > 0) {
            // have a set of questions to repopulate view with
            mAdapter = constructAdapter(savedState.challenges);
            mQuestionList.setAdapter(mAdapter);
            // force the view to look like the content state
            mProgress.setVisibility(GONE);
            mContent.setVisibility(VISIBLE);
            if (savedState.showingError) {
                // The banner is rebuilt from the challenge count with the incorrect-answer
                // wording, whatever title and message it showed before.
                showPreviousAnswerError(savedState.challenges.size());
            }
        }
    }

    /**
     * Parcel layout is positional, so readFromSafeParcel and writeToSafeParcel must keep the same
     * field order.
     */
    public static class SavedState extends SafeSavedState {
        String institutionName;
        List<ChallengeVo> challenges;
        LoginQuestionType questionType;
        boolean showingError;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
        }

        @Override
        protected void readFromSafeParcel(SafeParcel safeParcel) {
            // The question type comes first here because it is written first.
            questionType = (LoginQuestionType) safeParcel.readSerializable();
            institutionName = safeParcel.readString();
            // Each challenge is two strings, question then answer, matching the write order.
            challenges = safeParcel.readOptionalList(() -> {
                String question = safeParcel.readString();
                String answer = safeParcel.readString();
                return new ChallengeVo(question, answer);
            });
            showingError = safeParcel.readBoolean();
        }

        @Override
        protected void writeToSafeParcel(SafeParcel safeParcel, int flags) {
            // This order defines the parcel layout: type, institution name, challenge list, error
            // flag.
            safeParcel.writeSerializable(questionType);
            safeParcel.writeString(institutionName);
            safeParcel.writeOptionalList(challenges, element -> {
                safeParcel.writeString(element.question);
                safeParcel.writeString(element.answer);
            });
            safeParcel.writeBoolean(showingError);
        }

        /**
         * Required by the Parcelable contract so the framework can recreate this state from a
         * parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    public interface OnSubmitClickedListener {
        void onSubmitClicked(List<ChallengeVo> challenges);
    }
}
