/*
 * Binds a list of verification challenges to rows that each show a question and an editable
 * answer, and keeps the adapter's list in step with what the user types. On each text change, the
 * handler replaces the challenge at that position with one holding the same question and the new
 * answer. It then checks whether every answer is non-empty and reports the result through
 * onAllQuestionsAnswered or onAnswersStillRequired. On the last row, the keyboard action carries a
 * submit label; pressing it when every answer is filled calls onAllQuestionsAnswered and then
 * submitAnswers, and hides the keyboard.
 */
package com.welnemex.grip.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.android.common.ui.widget.BaseArrayAdapter;
import com.welnemex.android.verification.model.ChallengeVo;
import com.welnemex.grip.R;
import com.welnemex.grip.util.ViewHolder;
import com.welnemex.grip.widget.FloatingLabelEditText;

import java.util.List;

public class SignInAnswerQuestionsAdapter extends BaseArrayAdapter<ChallengeVo> {

    public interface CallbackListener {
        void submitAnswers();

        void onAllQuestionsAnswered();

        void onAnswersStillRequired();
    }

    /**
     * Holds the answers entered so far; edits replace its elements in place, so getChallenges
     * returns the typed answers.
     */
    private List<ChallengeVo> mChallenges;
    private CallbackListener mListener;
    /**
     * Controls whether answer fields can be edited and focused; rows read it each time they are
     * bound.
     */
    private boolean mEnabled;

    public SignInAnswerQuestionsAdapter(Context context, CallbackListener listener, List<ChallengeVo> challenges) {
        super(context, 0, challenges);
        mChallenges = challenges;
        mListener = listener;
        mEnabled = true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = getInflatedView(convertView, R.layout.row_view_sign_in_verification_question_answer, parent);

        TextView questionTextView = ViewHolder.getHeldView(view, R.id.question);
        questionTextView.setText(getItem(position).question);

        initializeAnswerEditText(view, position);

        return view;
    }

    private void initializeAnswerEditText(View view, int position) {
        TextView questionTextView = view.findViewById(R.id.question);
        FloatingLabelEditText answerEditText = view.findViewById(R.id.answer);
        // Removes the handler a recycled row kept from its previous position before the text is
        // set, so neither the old handler nor setText writes into the wrong challenge.
        answerEditText.clearTextChangedListeners();
        answerEditText.setText(mChallenges.get(position).answer);
        answerEditText.setEnabled(mEnabled);
        answerEditText.setFocusable(mEnabled);

        // Lets accessibility services focus the question text while it stays out of ordinary
        // focus.
        AccessibilityUtil.setFocusableForAccessibilityOnly(questionTextView);

        addAfterTextChangedHandler(
                answerEditText,
                new BaseArrayAdapter.AfterTextChangedHandler() {
                    @Override
                    public void afterTextChanged(String answer) {
                        String question = mChallenges.get(position).question;
                        // Removing and inserting at the same index keeps the size unchanged: with
                        // question "X" at index 1, typing "ab" leaves ChallengeVo("X", "ab") at
                        // index 1.
                        mChallenges.remove(position);
                        mChallenges.add(position, new ChallengeVo(question, answer));

                        validateInput();
                    }
                });

        // Runs on every bind, so the listener learns the current state as soon as a row is shown,
        // even before any typing.
        validateInput();

        // With 3 challenges, only position 2 satisfies position == getCount() - 1, so only that
        // row gets the Done action.
        clearEditTextFocusWhenDone(answerEditText, position == getCount() - 1);
    }

    protected void clearEditTextFocusWhenDone(final EditText editText, boolean isLastInList) {
        if (isLastInList) {
            editText.setImeActionLabel(getContext().getResources().getString(R.string.submit), EditorInfo.IME_ACTION_DONE);
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // If an answer is still empty this returns false and the action is not
                        // consumed.
                        if (areInputsValid()) {
                            mListener.onAllQuestionsAnswered();
                            mListener.submitAnswers();
                            editText.clearFocus();
                            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                            return true;
                        }
                    }
                    return false;
                }
            });
        } else {
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    public void validateInput() {
        if (areInputsValid()) {
            mListener.onAllQuestionsAnswered();
        } else {
            mListener.onAnswersStillRequired();
        }
    }

    private boolean areInputsValid() {
        for (ChallengeVo challenge : mChallenges) {
            // An empty string counts as unanswered, but whitespace-only text counts as answered;
            // answer must not be null here.
            if (challenge.answer.equals("")) {
                return false;
            }
        }
        return true;
    }

    public void setEnabled(boolean enabled) {
        // Only an actual change rebinds the rows and re-reports validity.
        if (mEnabled != enabled) {
            mEnabled = enabled;

            notifyDataSetChanged();
            validateInput();
        }
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public List<ChallengeVo> getChallenges() {
        return mChallenges;
    }
}
