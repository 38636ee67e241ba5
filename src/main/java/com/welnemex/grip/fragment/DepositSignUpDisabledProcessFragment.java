/*
 * Shows a static screen, titled with the deposit sign-up string, for when deposit sign-up is
 * unavailable: it only inflates a layout and sets the container title. Both login-failure hooks
 * and getInterruptNameResId throw IllegalAccessError, so this process must never receive error
 * events or interrupt queries. Back press cancels the process.
 */
package com.welnemex.grip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnemex.grip.R;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.process.BaseProcessFragment;

public class DepositSignUpDisabledProcessFragment extends BaseProcessFragment<Void> {

    public static DepositSignUpDisabledProcessFragment newInstance() {
        return new DepositSignUpDisabledProcessFragment();
    }

    @Override protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(
                R.layout.fragment_deposit_signup_disabled,
                container,
                false
        );

        updateContainerDetails(R.string.deposit_sign_up);

        return layout;
    }

    /**
     * Throws instead of showing a dialog, so any error routed here ends in a runtime exception.
     */
    @Override protected void showLoginInteractiveFailed(String title, String text) {
        throw new IllegalAccessError("The deposit sign up disabled process should not handle error events");
    }

    @Override protected void showLoginInteractiveFailedWithRetry(String title, String text) {
        throw new IllegalAccessError("The deposit sign up disabled process should not handle error events");
    }

    @Override public void onCancel() {
        // Intentionally blank, there's nothing to do on cancel
    }

    @Override public int getInterruptNameResId() {
        throw new IllegalAccessError("The deposit sign up disabled process should not show an interrupt dialog");
    }

    @Override public void onPreRemoval() {
        // Intentionally blank, there's nothing to remove
    }

    /**
     * Returns true after cancelling, consuming the back press so that nothing else handles it.
     */
    @Override public boolean popBackStackImmediate() {
        cancel();

        return true;
    }
}
