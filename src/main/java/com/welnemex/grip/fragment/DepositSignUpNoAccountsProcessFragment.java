/*
 * Shows a static screen, titled with the deposit-check string, for a user who has no accounts
 * eligible for deposit sign-up. Its one action, a button, asks the hosting context to show
 * institution locations. Both login-failure hooks and getInterruptNameResId throw
 * IllegalAccessError, so this process must never receive error events or interrupt queries. Back
 * press cancels the process.
 */
package com.welnemex.grip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnemex.grip.R;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.navigation.InstitutionNavigation;
import com.welnemex.grip.process.BaseProcessFragment;

public class DepositSignUpNoAccountsProcessFragment extends BaseProcessFragment<Void> {

    public static DepositSignUpNoAccountsProcessFragment newInstance() {
        return new DepositSignUpNoAccountsProcessFragment();
    }

    @Override protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(
                R.layout.fragment_deposit_signup_no_accounts,
                container,
                false
        );

        View locationsButton = layout.findViewById(R.id.view_locations);
        // The click handler casts the fragment's context to InstitutionNavigation, so a host that
        // does not implement it throws ClassCastException on click.
        locationsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InstitutionNavigation) getContext()).showInstitutionLocations();
            }
        });

        // The title uses the deposit-check string, unlike the other sign-up screens, which use the
        // deposit sign-up string.
        updateContainerDetails(R.string.deposit_check);

        return layout;
    }

    /**
     * Throws instead of showing a dialog, so any error routed here ends in a runtime exception.
     */
    @Override protected void showLoginInteractiveFailed(String title, String text) {
        throw new IllegalAccessError("The deposit sign up with no accounts process should not handle error events");
    }

    @Override protected void showLoginInteractiveFailedWithRetry(String title, String text) {
        throw new IllegalAccessError("The deposit sign up with no accounts process should not handle error events");
    }

    @Override public void onCancel() {
        // Intentionally blank, there's nothing to do on cancel
    }

    @Override public int getInterruptNameResId() {
        throw new IllegalAccessError("The deposit sign up with no accounts process should not show an interrupt dialog");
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
