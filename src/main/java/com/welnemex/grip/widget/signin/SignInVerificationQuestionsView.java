/*
 * Shows security questions with editable answers for sign-in verification and reports the answered
 * challenges to a CallbackListener. mChallenges holds the current state: setChallenges stores it,
 * pushes a question-to-answer map to the wrapped SignInQuestionsView, and enables submit only when
 * every answer is non-empty. Each answer edit reported back by that view builds a new challenge
 * list and goes through setChallenges again. The challenges and the in-progress flag are saved
 * with the instance state and applied again on restore.
 */
package com.welnemex.grip.widget.signin;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.android.utils.IterablesKt;
import com.welnemex.android.verification.model.ChallengeVo;
import com.welnemex.grip.R;
import com.welnemex.grip.login.question.SignInQuestionsView;
import com.welnemex.grip.view.SafeSavedState;
import com.welnemex.grip.view.parcel.SafeParcel;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public class SignInVerificationQuestionsView extends FrameLayout implements SignInQuestionsView.Callbacks {

    public interface CallbackListener {
        void onSubmitQuestionAnswers(List<ChallengeVo> challenges);
    }

    public SignInVerificationQuestionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public SignInVerificationQuestionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_sign_in_verification_questions_content, this, true);

        mQuestionsView = (SignInQuestionsView) findViewById(R.id.security_questions);
        mQuestionsView.setCallbacks(this);
    }

    public void focusFirstElementForAccessibility() {
        AccessibilityUtil.delayedEventFocusForAccessibility(mQuestionsView, 500);
    }

    public void setCallbackListener(CallbackListener listener) {
        mListener = listener;
    }

    public void setQuestions(List<String> questions) {
        setChallenges(QuestionUtils.buildChallenges(questions));

        // Loading a new set of questions also ends in-progress mode, so progress left over from an
        // earlier submission is cleared.
        setInProgressMode(false);
    }

    private void setChallenges(List<ChallengeVo> challenges) {
        mChallenges = challenges;
        List<Pair<String, String>> questionAnswerPairs
                = CollectionsKt.map(challenges, challenge -> new Pair<>(challenge.question, challenge.answer));
        // Kotlin's toMap keeps the last pair for a repeated key, so two challenges with the same
        // question appear as one entry holding the later answer.
        mQuestionsView.setQuestionAnswers(MapsKt.toMap(questionAnswerPairs));
        mQuestionsView.setIsSubmitEnabled(areInputsValid());
    }

    @Override
    public void onQuestionAnswerEdited(Pair<String, String> questionAnswerPair) {
        // Replace the answer of the edited question, keeping all other challenges as they are
        List<ChallengeVo> newChallenges = IterablesKt.mapWhere(
                mChallenges,
                challenge -> questionAnswerPair.getFirst().equals(challenge.question),
                challenge -> new ChallengeVo(challenge.question, questionAnswerPair.getSecond())
        );
        // Going through setChallenges means the submit button is evaluated again after every edit.
        setChallenges(newChallenges);
    }

    @Override
    public void onSubmitQuestionAnswers() {
        if (mListener != null) {
            // Sends the current list without checking validity or in-progress mode;
            // onQuestionsDoneClicked applies those checks before calling here.
            mListener.onSubmitQuestionAnswers(mChallenges);
        }
    }

    @Override
    public void onQuestionsDoneClicked() {
        // Submits only when every answer is filled in and no submission is running, so a repeated
        // press during progress is dropped.
        if (areInputsValid() && !mInProgressMode) {
            onSubmitQuestionAnswers();
        }
    }

    public void setInProgressMode(boolean inProgressMode) {
        mInProgressMode = inProgressMode;
        mQuestionsView.setIsShowingProgress(inProgressMode);
    }

    private boolean areInputsValid() {
        // Returns true for an empty list. Otherwise a single empty answer is enough to fail: for
        // example, answers "blue" and "" give false.
        for (ChallengeVo challenge : mChallenges) {
            if (challenge.answer.equals("")) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.challenges = mChallenges;
        ss.inProgressMode = mInProgressMode;

        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if(!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());

        // Both saved values go back through the same setters used at runtime, so the question
        // view, the submit button and the progress display are updated along with the fields.
        setChallenges(ss.challenges);
        setInProgressMode(ss.inProgressMode);
    }

    /**
     * Parcel layout: the in-progress flag as 1 or 0, then the challenge list with each question
     * followed by its answer. Reading and writing must keep this order.
     */
    static class SavedState extends SafeSavedState {
        List<ChallengeVo> challenges;
        boolean inProgressMode;

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        private SavedState(Parcel in) {
            super(in);
        }

        @Override
        protected void readFromSafeParcel(SafeParcel in) {
            inProgressMode = in.readInt() == 1;
            challenges = in.readOptionalList(() -> {
                String question = in.readString();
                String answer = in.readString();

                return new ChallengeVo(question, answer);
            });
        }

        @Override
        protected void writeToSafeParcel(SafeParcel dest, int flags) {
            dest.writeInt(inProgressMode ? 1 : 0);
            dest.writeOptionalList(challenges, challenge -> {
                dest.writeString(challenge.question);
                dest.writeString(challenge.answer);
            });
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    private boolean mInProgressMode;
    /**
     * Starts as an empty list, so areInputsValid and answer edits work before any questions are
     * set.
     */
    private List<ChallengeVo> mChallenges = CollectionsKt.emptyList();

    private SignInQuestionsView mQuestionsView;
    private CallbackListener mListener;
}
