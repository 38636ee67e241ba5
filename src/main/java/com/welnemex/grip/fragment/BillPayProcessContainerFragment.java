/*
 * Hosts a bill-pay process whose first step is an add-account fragment. When that step finishes,
 * the container records that separate bill pay is on and stops the process. Cancelling or
 * finishing pops the navigation back stack. Each resume highlights Payments in the drawer and
 * shows the secondary-page background.
 */
package com.welnemex.grip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import arrow.core.Option;

import com.welnemex.android.common.ui.BackgroundImageCallbacks;
import com.welnemex.android.common.ui.SelectableNavigationItem;
import com.welnemex.android.utils.Options;
import com.welnemex.grip.R;
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks;
import com.welnemex.grip.manager.HasSeparateBillPayManager;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.process.BaseProcessContainerFragment;

import javax.inject.Inject;

public class BillPayProcessContainerFragment extends BaseProcessContainerFragment<Object> {

  @Inject
  HasSeparateBillPayManager mSeparateBillPayManager;

  @Override
  protected void inject(FragmentComponent component) {
    component.inject(this);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The process is launched only when savedInstanceState is null, so a restore from saved state
    // does not start the step a second time.
    if (savedInstanceState == null) {
      launchProcess();
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_bill_pay_process_container, container, false);
  }

  private void launchProcess() {
    startProcess(AddAccountProcessFragment.newInstance(true), false);
  }

  @Override
  public void cancelProcess() {
    NavHostFragment.findNavController(this).popBackStack();
  }

  @Override
  protected void finish() {
    NavHostFragment.findNavController(this).popBackStack();
  }

  @Override
  public void onProcessFinished(Object result) {
    // The result is cast to Option<Integer>. When it holds a value, that integer is used as a
    // string resource id for a short toast. When it is empty, no toast is shown.
    Options.ifPresent(
      (Option<Integer>) result,
      integer -> Toast.makeText(getActivity(), integer, Toast.LENGTH_SHORT).show()
    );
    // The flag is set whether or not a toast was shown, and it is set before the process is
    // stopped.
    mSeparateBillPayManager.setHasSeparateBillPay(true);
    stopProcess();
  }

  @Override
  public void onResume() {
    // After the base resume, the activity must implement both BaseNavigationFragmentCallbacks and
    // BackgroundImageCallbacks, or the casts below throw.
    super.onResume();
    ((BaseNavigationFragmentCallbacks) requireActivity())
      .setHighlightedNavigationDrawerItem(SelectableNavigationItem.Payments.INSTANCE);

    ((BackgroundImageCallbacks) requireActivity())
      .showBackgroundImageAsSecondaryPage();
  }

  @Override
  protected int getDefaultScreenDescriptionResId() {
    return R.string.payments;
  }

  @Override
  protected int getDefaultTitleResId() {
    return R.string.payments;
  }

  @Override
  protected void onProcessVisibilityStateChanged(boolean processVisibleState) {
    // no op
  }

  /**
   * Process steps are placed into the process_frame view inflated from
   * fragment_bill_pay_process_container.
   */
  @Override
  protected int getProcessFrameResId() {
    return R.id.process_frame;
  }
}
