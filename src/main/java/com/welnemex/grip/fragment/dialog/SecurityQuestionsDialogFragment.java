/*
 * Shows a dialog that cannot be dismissed, in which the user answers security questions for a
 * task, and hands the answers back to the host activity. newInstance packs the task id, the
 * questions, the institution name and a previously-incorrect flag into the fragment arguments.
 * onCreateView reads those arguments to fill a SecurityQuestionsView and registers this fragment
 * as the view's submit listener. When the view reports a submit, onSubmitClicked passes the
 * responses and the stored task id to the host's Callbacks, so the host activity has to implement
 * that interface.
 */
package com.welnemex.grip.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnemex.android.signin.model.LoginQuestionType;
import com.welnemex.android.verification.model.ChallengeVo;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.SecurityQuestionsView;

import java.util.ArrayList;
import java.util.List;

public class SecurityQuestionsDialogFragment extends DeprecatedBaseDialogFragment implements SecurityQuestionsView.OnSubmitClickedListener {

    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_TYPE = "type";
    private static final String KEY_PREVIOUSLY_INCORRECT = "previouslyIncorrect";
    private static final String KEY_INSTITUTION_NAME = "institutionName";
    private static final String KEY_QUESTIONS = "questions";

    public static SecurityQuestionsDialogFragment newInstance(String taskId, LoginQuestionType type, boolean previouslyIncorrect, String institutionName, List<String> questions) {

        Bundle args = new Bundle();
        args.putString(KEY_TASK_ID, taskId);
        args.putSerializable(KEY_TYPE, type);
        args.putBoolean(KEY_PREVIOUSLY_INCORRECT, previouslyIncorrect);
        args.putString(KEY_INSTITUTION_NAME, institutionName);
        // The list is copied into a new ArrayList because the bundle stores only ArrayList. A null
        // questions list throws NullPointerException here.
        args.putStringArrayList(KEY_QUESTIONS, new ArrayList<String>(questions));

        SecurityQuestionsDialogFragment fragment = new SecurityQuestionsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog);
        // Together with setCanceledOnTouchOutside(false) in configureDialog, neither a back press
        // nor an outside tap closes the dialog, so the user has to submit answers to leave it.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_security_questions_dialog,container,false);

        SecurityQuestionsView securityQuestionsView = rootView.findViewById(R.id.security_questions);
        securityQuestionsView.setOnSubmitClickedListener(this);

        Bundle args = getArguments();
        // The questions and the previously-incorrect hint are pushed into the view only on first
        // creation. After recreation from saved state, this fragment does not repopulate them,
        // while the institution name below is set every time.
        if (savedInstanceState == null) {
            securityQuestionsView.populateQuestions(args.getStringArrayList(KEY_QUESTIONS), args.getBoolean(KEY_PREVIOUSLY_INCORRECT));
        }
        securityQuestionsView.populateInstitutionName(args.getString(KEY_INSTITUTION_NAME));

        return rootView;
    }

    @Override
    protected void configureDialog(Dialog dialog) {
        super.configureDialog(dialog);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onSubmitClicked(List<ChallengeVo> responses) {
        // The cast throws ClassCastException if the host activity does not implement Callbacks.
        Callbacks callbacks = (Callbacks) getActivity();
        Bundle args = getArguments();

        callbacks.onQuestionsAnswered(args.getString(KEY_TASK_ID), responses);
    }

    public interface Callbacks {
        void onQuestionsAnswered(String taskId, List<ChallengeVo> responses);
    }
}
