/*
 * Shows a dismissible dialog that asks the user to re-enter the password for a stored username at
 * an institution, and reports either the result or a removal request to the host activity.
 * newInstance stores the task id, the institution id as a string, the institution name and the
 * username in the arguments. onCreateView fills a VerifyUsernamePasswordView from them and
 * registers this fragment for both submit clicks and remove clicks. The typed password is written
 * out in onSaveInstanceState and put back in onCreateView, so it survives recreation. Both click
 * handlers rebuild an InstitutionId from the stored string and call the host's Callbacks, which
 * the activity has to implement.
 */
package com.welnemex.grip.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnemex.android.institution.model.InstitutionId;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.VerifyUsernamePasswordView;

public class VerifyUsernamePasswordDialogFragment extends DeprecatedBaseDialogFragment implements VerifyUsernamePasswordView.OnSubmitClickedListener {

    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_INSTITUTION_ID = "institutionId";
    private static final String KEY_INSTITUTION_NAME = "institutionName";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";

    /**
     * Kept in a field so that onSaveInstanceState can read the current password text. It is
     * assigned in onCreateView and is null before that runs.
     */
    private VerifyUsernamePasswordView mVerificationView;

    public static VerifyUsernamePasswordDialogFragment newInstance(String taskId, InstitutionId institutionId, String institutionName, String username) {

        Bundle args = new Bundle();
        args.putString(KEY_TASK_ID, taskId);
        // Only the id string goes into the bundle, and each click handler wraps it in a new
        // InstitutionId. A null institutionId throws NullPointerException here.
        args.putString(KEY_INSTITUTION_ID, institutionId.getId());
        args.putString(KEY_INSTITUTION_NAME, institutionName);
        args.putString(KEY_USERNAME, username);

        VerifyUsernamePasswordDialogFragment fragment = new VerifyUsernamePasswordDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog);
        // Back presses and, through configureDialog, outside taps both close this dialog, and
        // neither of the two callbacks is called when that happens.
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_verify_username_password_dialog,container,false);

        mVerificationView = rootView.findViewById(R.id.verify_username_password);
        mVerificationView.setOnSubmitClickedListener(this);
        mVerificationView.setOnRemoveInstitutionClickedListener(this);

        Bundle args = getArguments();
        mVerificationView.populateDetails(args.getString(KEY_USERNAME), args.getString(KEY_INSTITUTION_NAME));

        // Restores the password typed before recreation. The username and the institution name
        // always come from the arguments.
        if (savedInstanceState != null) {
            mVerificationView.setPasswordText(savedInstanceState.getString(KEY_PASSWORD));
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This depends on onCreateView having run first, because it reads from mVerificationView.
        outState.putString(KEY_PASSWORD, mVerificationView.getPasswordText());
    }

    @Override
    protected void configureDialog(Dialog dialog) {
        super.configureDialog(dialog);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onSubmitClicked(String enteredUsername, String enteredPassword) {
        // The cast throws ClassCastException if the host activity does not implement Callbacks.
        Callbacks callbacks = (Callbacks) getActivity();
        Bundle args = getArguments();

        callbacks.onPasswordVerified(args.getString(KEY_TASK_ID),
                                    enteredUsername,
                                    enteredPassword,
                                    new InstitutionId(args.getString(KEY_INSTITUTION_ID)));
    }

    @Override
    public void onRemoveInstitutionClicked() {
        // requireActivity throws IllegalStateException when the fragment is not attached, where
        // getActivity would return null.
        Callbacks callbacks = (Callbacks) requireActivity();
        Bundle args = getArguments();

        // Reports the username from the arguments rather than text from the view, together with
        // the institution id and name the host needs for removal.
        callbacks.onRemoveInstitution(args.getString(KEY_TASK_ID),
                                     args.getString(KEY_USERNAME),
                                     new InstitutionId(args.getString(KEY_INSTITUTION_ID)),
                                     args.getString(KEY_INSTITUTION_NAME));
    }

    public interface Callbacks {
        void onPasswordVerified(String taskId, String enteredUsername, String enteredPassword, InstitutionId institutionId);
        void onRemoveInstitution(String taskId, String username, InstitutionId institutionId, String institutionName);
    }
}
