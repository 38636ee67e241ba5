package com.welnemex.grip.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.welnemex.android.signin.model.LoginOption;
import com.welnemex.grip.R;
import com.welnemex.grip.vo.ParcelableLoginOption;
import com.welnemex.grip.widget.SecurityOptionsView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class SecurityOptionsDialogFragment extends DeprecatedBaseDialogFragment implements SecurityOptionsView.OnSubmitClickedListener {


    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_INSTITUTION_NAME = "institutionName";
    private static final String KEY_OPTIONS = "options";

    public interface Callbacks {
        void onOptionSelected(String taskId, LoginOption option);
    }

    public static SecurityOptionsDialogFragment newInstance(String taskId, String institutionName, List<LoginOption> options) {
        final Bundle b = new Bundle();
        b.putString(KEY_TASK_ID, taskId);
        b.putString(KEY_INSTITUTION_NAME, institutionName);
        // CollectionsKt.map returns a List, but putParcelableArrayList takes an ArrayList, so the
        // mapped list is copied into one.
        b.putParcelableArrayList(KEY_OPTIONS, new ArrayList<>(CollectionsKt.map(options, ParcelableLoginOption::new)));

        final SecurityOptionsDialogFragment fragment = new SecurityOptionsDialogFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_Dialog);
        // Together with setCanceledOnTouchOutside(false) in configureDialog, this keeps the back
        // key and outside touches from closing the dialog.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_security_options_dialog, container, false);
        final SecurityOptionsView securityOptionsView = view.findViewById(R.id.security_questions);
        securityOptionsView.setOnSubmitClickedListener(this);

        final Bundle args = getArguments();
        // Options are passed to the view only on first creation; after re-creation,
        // savedInstanceState is non-null and they are not passed again. The institution name is
        // set every time.
        if(savedInstanceState == null) {
            securityOptionsView.populateOptions(CollectionsKt.map(args.getParcelableArrayList(KEY_OPTIONS), ParcelableLoginOption::toDomain));
        }
        securityOptionsView.populateInstitutionName(args.getString(KEY_INSTITUTION_NAME));

        return view;
    }

    @Override
    protected void configureDialog(Dialog dialog) {
        // Keeps the base-class setup by calling super, then blocks cancelling by touches outside
        // the dialog.
        super.configureDialog(dialog);

        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The task id is read from the arguments, so it stays available after the fragment is
     * re-created.
     */
    @Override
    public void onSubmitClicked(LoginOption option) {
        ((Callbacks)getActivity()).onOptionSelected(getArguments().getString(KEY_TASK_ID), option);
    }
}
