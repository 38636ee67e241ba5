/*
 * Builds an AlertDialog from values a builder wrote into the fragment arguments: a positive
 * button, an optional negative button, a body that is a custom layout, a message resource or a
 * message string, and an optional title. AbstractBuilder.build creates the fragment through
 * createFragment, attaches getBundle and sets whether it can be cancelled. buildDialog later reads
 * the same keys back. Each button click dismisses the dialog and then reports the fragment tag to
 * the callbacks. These come from setCallbacks if it was called, otherwise from the activity or the
 * parent fragment, depending on the owned-by-activity flag.
 */
package com.welnemex.grip.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.welnemex.grip.R;

/**
 * Dialog fragment showing a message with a positive and an optional negative button. Used when a
 * simple confirmation is needed.
 * <p/>
 * Use {@link ConfirmationDialogFragment.Builder} to create your fragment so you can set its
 * content and buttons, and whether the parent fragment or the parent activity receives the
 * button callbacks.
 */
@Deprecated
public class ConfirmationDialogFragment<CALLBACKS extends ConfirmationDialogFragment.Callbacks> extends DeprecatedBaseDialogFragment {

    /**
     * AbstractBuilder.getBundle writes these keys, and buildDialog, hasNegativeButton and
     * getCallback read them back. They are protected so subclasses can read the same values or add
     * their own next to them.
     */
    protected static final String KEY_MESSAGE = "confirmationDialogFragment.message";
    protected static final String KEY_TITLE = "confirmationDialogFragment.title";
    protected static final String KEY_TITLE_RES = "confirmationDialogFragment.titleRes";
    protected static final String KEY_LAYOUT_RESOURCE_ID = "confirmationDialogFragment.layoutResId";
    protected static final String KEY_MESSAGE_RESOURCE_ID = "confirmationDialogFragment.messageResId";
    protected static final String KEY_POSITIVE_RESOURCE_ID = "confirmationDialogFragment.positiveResId";
    protected static final String KEY_NEGATIVE_RESOURCE_ID = "confirmationDialogFragment.negativeResId";
    protected static final String KEY_OWNED_BY_ACTIVITY = "confirmationDialogFragment.ownedByActivity";

    /**
     * Callbacks that ignore both clicks. Passing this to setCallbacks stops getCallback from
     * falling back to the activity or the parent fragment, because a non-null mCallbacks is
     * returned first.
     */
    public static final Callbacks EMPTY_CALLBACKS = new Callbacks() {
        @Override
        public void onDialogPositiveClicked(String tag) {

        }

        @Override
        public void onDialogNegativeClicked(String tag) {

        }

    };

    public interface Callbacks {
        void onDialogPositiveClicked(String tag);
        void onDialogNegativeClicked(String tag);
    }

    /**
     * Empty and does not call super, so no base-class window setup is applied here; all
     * configuration happens in buildDialog.
     */
    @Override
    protected void configureDialog(Dialog dialog) {

    }

    @Override
    public Dialog buildDialog(final Bundle savedInstanceState) {
        final Bundle args = getArguments();
        // The positive button is always added; both builder constructors supply its label id.
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AppTheme_Dialog)
                .setPositiveButton(args.getInt(KEY_POSITIVE_RESOURCE_ID), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onPositiveClicked();
                    }
                });

        // Body precedence: a layout id above 0 wins, then a message resource above 0, then the
        // message string. For example, Builder("Delete?", R.string.ok) leaves the message resource
        // at 0, so the string is shown; adding withLayoutId(x) would show the layout instead and
        // ignore both messages.
        final int layoutResId = args.getInt(KEY_LAYOUT_RESOURCE_ID);
        if (layoutResId > 0) {
            builder.setView(layoutResId);
        } else {
            final int messageRes = args.getInt(KEY_MESSAGE_RESOURCE_ID);
            if (messageRes > 0) {
                builder.setMessage(messageRes);
            } else {
                builder.setMessage(args.getString(KEY_MESSAGE));
            }
        }

        // The negative button is added only when its id is above 0, which is the default-0 case
        // the builder leaves when withNegativeResId is not called; hasNegativeButton applies the
        // same test.
        final int negativeResId = args.getInt(KEY_NEGATIVE_RESOURCE_ID);
        if (negativeResId > 0) {
            builder.setNegativeButton(negativeResId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onNegativeClicked();
                }
            });
        }

        // A title string takes precedence over a title resource. getBundle always writes the
        // string key, so it reads back null when withTitle was not called. With no string and a
        // title resource of 0, the dialog has no title.
        final String title = args.getString(KEY_TITLE);
        if (title != null) {
            builder.setTitle(title);
        } else {
            final int titleRes = args.getInt(KEY_TITLE_RES);
            if (titleRes > 0) {
                builder.setTitle(titleRes);
            }
        }

        final AlertDialog dialog = builder.create();

        // The buttons are fetched in onShow, after the dialog's views have been set up, and both
        // are passed to the base-class helper.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                final Button posButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                final Button negButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                configureDialogButtonsText(posButton, negButton);

            }
        });
        return dialog;
    }

    /**
     * Uses the same above-0 rule that buildDialog used to decide whether to add the button.
     */
    protected boolean hasNegativeButton() {
        return getArguments().getInt(KEY_NEGATIVE_RESOURCE_ID) > 0;
    }

    /**
     * Dismisses first, then reports. The fragment tag lets one host that shows several of these
     * dialogs tell them apart. When getCallback returns null, the click is not reported.
     */
    protected void onPositiveClicked() {
        dismiss();
        if(getCallback() != null) {
            getCallback().onDialogPositiveClicked(getTag());
        }
    }

    protected void onNegativeClicked() {
        dismiss();
        if(getCallback() != null) {
            getCallback().onDialogNegativeClicked(getTag());
        }
    }

    /**
     * Not in the arguments, so after the fragment is re-created this is null, and getCallback
     * falls back to the activity or the parent fragment.
     */
    private CALLBACKS mCallbacks;

    public void setCallbacks(CALLBACKS callbacks) {
        mCallbacks = callbacks;
    }

    @SuppressWarnings("unchecked")
    protected CALLBACKS getCallback() {
        if (mCallbacks != null) {
            return mCallbacks;
        } else if (getArguments().getBoolean(KEY_OWNED_BY_ACTIVITY)) {
            return (CALLBACKS) getActivity();
        } else {
            return (CALLBACKS) getParentFragment();
        }
    }


    @Override
    public AlertDialog getDialog() {
        return (AlertDialog) super.getDialog();
    }


    /**
     * Builder which returns a ready to use ConfirmationDialogFragment.
     */
    public static abstract class AbstractBuilder<BUILDER extends AbstractBuilder<BUILDER, FRAGMENT>, FRAGMENT extends ConfirmationDialogFragment> {
        /**
         * Int fields left unset stay 0, which buildDialog treats as absent; string fields left
         * unset stay null.
         */
        private String mTitle;
        private boolean mCancelable;
        private String mMessage;
        private int mLayoutResId;
        private int mMessageResId;
        private int mTitleResId;
        private int mPositiveResId;
        private int mNegativeResId;
        private boolean mOwnedByActivity;

        /**
         * Each constructor sets either a literal message or a message resource and leaves the
         * other unset, so buildDialog's precedence picks the one given.
         */
        public AbstractBuilder(String message, int positiveId) {
            mMessage = message;
            mPositiveResId = positiveId;
        }

        public AbstractBuilder(int message, int positiveId) {
            mMessageResId = message;
            mPositiveResId = positiveId;
        }

        public BUILDER withNegativeResId(int negResId) {
            mNegativeResId = negResId;
            return self();
        }

        public BUILDER withTitle(String title) {
            mTitle = title;
            return self();
        }

        public BUILDER withTitleResId(int titleResId) {
            mTitleResId = titleResId;
            return self();
        }

        public BUILDER withOwnedByActivity(boolean owned) {
            mOwnedByActivity = owned;
            return self();
        }

        public BUILDER withLayoutId(int layoutResourceId) {
            mLayoutResId = layoutResourceId;
            return self();
        }

        public BUILDER setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return self();
        }

        /**
         * Writes every field, including zeros and nulls, so buildDialog's above-0 and null checks
         * see the defaults instead of missing keys.
         */
        protected Bundle getBundle() {
            final Bundle bundle = new Bundle();
            bundle.putInt(KEY_TITLE_RES, mTitleResId);
            bundle.putString(KEY_TITLE, mTitle);
            bundle.putString(KEY_MESSAGE, mMessage);
            bundle.putInt(KEY_MESSAGE_RESOURCE_ID, mMessageResId);
            bundle.putBoolean(KEY_OWNED_BY_ACTIVITY, mOwnedByActivity);
            bundle.putInt(KEY_POSITIVE_RESOURCE_ID, mPositiveResId);
            bundle.putInt(KEY_NEGATIVE_RESOURCE_ID, mNegativeResId);
            bundle.putInt(KEY_LAYOUT_RESOURCE_ID, mLayoutResId);

            return bundle;
        }

        /**
         * final, so every subclass builder goes through the same steps: a new fragment from
         * createFragment, then these arguments and the cancelable flag.
         */
        public final FRAGMENT build() {
            final FRAGMENT frag = createFragment();
            frag.setArguments(getBundle());
            frag.setCancelable(mCancelable);

            return frag;
        }

        /**
         * Subclasses return their own fragment type here. It should be a new instance, since build
         * immediately sets its arguments.
         */
        public abstract FRAGMENT createFragment();

        /**
         * Self typing hack
         */
        protected abstract BUILDER self();
    }

    /**
     * Concrete builder for the plain fragment. self returns this, so chained with* calls keep the
     * Builder type.
     */
    public static final class Builder extends AbstractBuilder<Builder, ConfirmationDialogFragment> {

        public Builder(String message, int positiveId) {
            super(message, positiveId);
        }

        public Builder(int message, int positiveId) {
            super(message, positiveId);
        }

        @Override
        public ConfirmationDialogFragment createFragment() {
            return new ConfirmationDialogFragment();
        }

        @Override
        protected Builder self() {
            return this;
        }
    }
}
