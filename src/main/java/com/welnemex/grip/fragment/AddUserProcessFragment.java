/*
 * A process step screen with a button to add a profile and a description that names the
 * institution. Most process hooks are left empty. Clicking the button hands the work to the host
 * context as UserNavigation, and each resume sets the container title. The process cannot be
 * interrupted, because asking for its interrupt name throws.
 */
package com.welnemex.grip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import arrow.core.Option;

import com.welnemex.android.common.ui.AttributeExtensionsKt;
import com.welnemex.android.user.view.UserNavigation;
import com.welnemex.grip.R;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.process.BaseProcessFragment;

public class AddUserProcessFragment extends BaseProcessFragment<Option<Integer>> {

  public static AddUserProcessFragment newInstance() {
    return new AddUserProcessFragment();
  }

  @Override
  protected void inject(FragmentComponent component) {
    component.inject(this);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
          ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_add_user, container, false);

    // The host context must implement UserNavigation, or the cast fails when the button is
    // clicked.
    view.findViewById(R.id.add_profile_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        UserNavigation navigation = (UserNavigation) getContext();
        navigation.addUser();
      }
    });

    TextView description = view.findViewById(R.id.description);
    // add_user_description is a format template, and its placeholder gets the institution name
    // read from the theme attribute institution_name.
    description.setText(String
            .format(getString(R.string.add_user_description),
                    AttributeExtensionsKt.getStringFromAttr(requireContext(), R.attr.institution_name)));

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    updateContainerDetails(R.string.add_a_profile);
  }

  @Override
  public void onCancel() {
    // no op
  }

  @Override
  public void onPreRemoval() {
    // no op
  }

  /**
   * Returning false reports that nothing was popped here, so back handling is left to the caller.
   */
  @Override
  public boolean popBackStackImmediate() {
    return false;
  }

  @Override
  protected int getInterruptNameResId() {
    // This throws instead of returning an id, so any caller that asks this process for an
    // interrupt name fails at once.
    throw new IllegalStateException("Add User Process cannot be interrupted");
  }

  @Override
  protected void showLoginInteractiveFailed(String reason, String title) {
    // no op
  }

  @Override
  protected void showLoginInteractiveFailedWithRetry(String reason, String title) {
    // no op
  }
}
