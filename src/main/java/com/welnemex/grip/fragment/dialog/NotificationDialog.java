/*
 * Shows a message dialog with an OK button and an optional title; pressing OK tells a host that
 * the message was acknowledged. newInstance stores the message, the title or NO_TITLE, and the
 * OwnerType in the arguments. On click, the OwnerType visitor chooses whether the parent fragment
 * or the activity receives Callback.onAcknowledged with this fragment's tag. Either way the chosen
 * host must implement Callback, because both branches cast without a check.
 */
package com.welnemex.grip.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.welnemex.grip.R;

@SuppressWarnings("unused")
public class NotificationDialog extends DeprecatedBaseDialogFragment {

    /**
     * Stored in the arguments as a Serializable. The Visitor gives the click handler one branch
     * per owner kind, so a new kind forces a new branch.
     */
    public enum OwnerType {
        FRAGMENT {
            @Override
            public <E> E accept(Visitor<E> visitor) {
                return visitor.visitFragment();
            }
        },
        ACTIVITY {
            @Override
            public <E> E accept(Visitor<E> visitor) {
                return visitor.visitActivity();
            }

        };

        public abstract <E> E accept(Visitor<E> visitor);


        public interface Visitor<E> {
            E visitFragment();
            E visitActivity();
        }
    }

    private static final String ARG_MESSAGE = "message";
    private static final String ARG_TITLE = "title";
    private static final String ARG_OWNER_TYPE = "ownerType";

    /**
     * Stored as the title when none is given. onCreateDialog compares the stored title with it to
     * decide whether to set a title and whether to drop the title feature.
     */
    private static final int NO_TITLE = -1;

    public interface Callback {
        void onAcknowledged(String tag);
    }


    /**
     * Passes NO_TITLE, which produces a dialog without a title bar.
     */
    public static NotificationDialog newInstance(@StringRes int message, OwnerType ownerType) {
        return newInstance(message, NO_TITLE, ownerType);
    }

    public static NotificationDialog newInstance(@StringRes int message, @StringRes int title, OwnerType ownerType) {
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE, message);
        args.putSerializable(ARG_OWNER_TYPE, ownerType);
        args.putInt(ARG_TITLE, title);
        NotificationDialog fragment = new NotificationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final Bundle args = getArguments();
        final OwnerType ownerType = (OwnerType) args.getSerializable(ARG_OWNER_TYPE);
        final int message = args.getInt(ARG_MESSAGE);
        final int title = args.getInt(ARG_TITLE);
        // For example, newInstance(msg, OwnerType.ACTIVITY) stores -1 as the title, so hasTitle is
        // false: setTitle is skipped and FEATURE_NO_TITLE is requested.
        final boolean hasTitle = title != NO_TITLE;

        // The message is a string resource id, so it is resolved against the activity's resources
        // when the dialog is built.
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // The tag passed on lets one host that shows several notification dialogs tell
                    // which one was acknowledged.
                    ownerType.accept(new OwnerType.Visitor<Void>() {
                        @Override
                        public Void visitFragment() {
                            // getParentFragment is null unless the dialog was shown through a
                            // fragment's child fragment manager, so FRAGMENT only suits dialogs
                            // shown that way.
                            final Fragment frag = getParentFragment();
                            ((Callback) frag).onAcknowledged(NotificationDialog.this.getTag());

                            return null;
                        }

                        @Override
                        public Void visitActivity() {
                            ((Callback) getActivity()).onAcknowledged(NotificationDialog.this.getTag());

                            return null;
                        }
                    });
                }
            });

        if(hasTitle)
            builder.setTitle(title);

        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        // The title feature is dropped only when there is no title. This happens after create()
        // and before the dialog is shown, while requestFeature is still allowed.
        if (!hasTitle)
            alertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // The OK button is fetched in onShow, once the dialog's views exist, and passed to the
        // base-class helper.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                final Button posButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                configureDialogButtonsText(posButton);
            }
        });

        return alertDialog;
    }
}
