/*
 * Lists either recent deposit activity or deposit accounts, drawn by the adapter of a
 * RemoteDepositListController. Recent deposits come from the injected DepositListLoader through
 * onDataUpdated, and accounts and the enrollment flag come from populate. populateView hands the
 * controller whichever set the selected type asks for. If the loaded deposits are empty and the
 * user has not picked a type in the controller, the list switches to ACCOUNT. The selected type
 * and the user-picked flag are kept across saved instance state, and the controller's events are
 * passed on to Callback.
 */
package com.welnemex.grip.widget.deposit;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnemex.android.common.ui.AttributeExtensionsKt;
import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.android.deposit.DisplayDeposit;
import com.welnemex.android.deposit.model.DepositId;
import com.welnemex.android.depositaccount.model.DisplayDepositAccount;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.R;
import com.welnemex.grip.loader.DepositListLoader;
import com.welnemex.grip.remotedeposit.list.DepositListType;
import com.welnemex.grip.remotedeposit.list.RemoteDepositListController;
import com.welnemex.grip.widget.loader.LoaderRecyclerView;

import java.util.List;

import kotlin.Unit;

public class DepositRecyclerView extends LoaderRecyclerView<DepositListLoader> implements DepositListLoader.LoaderView {

  public interface Callback {
    void startDepositProcess();

    void onDepositSelected(DepositId displayDeposit);

    void onAddDepositAccountSelected();
  }

  /**
   * The controller lambdas call it without a null check, so it must be set before the list can be
   * used.
   */
  private Callback mCallback;

  private RemoteDepositListController mController;
  private List<DisplayDepositAccount> mDepositAccounts;
  private List<DisplayDeposit> mRecentActivityDeposits;

  private DepositListType mSelectedDepositListType;
  /**
   * Set to true only when the controller reports that the user chose a type. Once true, it stops
   * the automatic switch to ACCOUNT in onDataUpdated.
   */
  private boolean mUserSelectedSpinnerType;
  private boolean mEnrollmentEnabled;

  private String mInstitutionName;

  public DepositRecyclerView(Context context) {
    this(context, null);
  }

  public DepositRecyclerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DepositRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize(context, attrs);
  }

  @Override
  protected void initialize(Context context, AttributeSet attrs) {
    super.initialize(context, attrs);
    setLoader(GripApplication.getInjectableComponent().getDepositListLoader());

    setLayoutManager(new LinearLayoutManager(context));

    // keeps the list from fading out at its vertical edges
    setVerticalFadingEdgeEnabled(false);

    mInstitutionName = AttributeExtensionsKt.getStringFromAttr(context, R.attr.institution_name);

    // Lambdas in order: start a deposit, list type chosen, deposit chosen, add deposit account.
    // Each returns Unit because the controller takes Kotlin function types.
    RemoteDepositListController controller = new RemoteDepositListController(context, () -> {
      mCallback.startDepositProcess();
      return Unit.INSTANCE;
    }, depositListType -> {
      mUserSelectedSpinnerType = true;
      mSelectedDepositListType = depositListType;
      populateView();
      return Unit.INSTANCE;
    }, (id) -> {
      // Wraps the controller's id value in a new DepositId before passing it on.
      mCallback.onDepositSelected(new DepositId(id.getId()));
      return Unit.INSTANCE;
    }, () -> {
      mCallback.onAddDepositAccountSelected();
      return Unit.INSTANCE;
    });

    setAdapter(controller.getAdapter());

    mController = controller;

    // Starts in DEPOSIT mode before any data has arrived.
    setSelectedDepositListType(DepositListType.DEPOSIT);
  }

  public void setStartProcessEnabled(boolean startProcessEnabled) {
    // Compared before the set, so the list scrolls to the top only when the flag actually changes.
    boolean changed = mController.getStartProcessEnabled() != startProcessEnabled;
    mController.setStartProcessEnabled(startProcessEnabled);
    if (changed) {
      smoothScrollToPosition(0);
    }
  }

  public void populate(List<DisplayDepositAccount> depositAccounts, boolean enrollmentEnabled) {
    mDepositAccounts = depositAccounts;
    mEnrollmentEnabled = enrollmentEnabled;
    populateView();
  }

  public void setCallback(Callback callback) {
    mCallback = callback;
  }

  @Override
  public void onDataUpdated(List<DisplayDeposit> input) {
    mRecentActivityDeposits = input;
    // Example: the first load gives null or an empty list and the user has not chosen a type, so
    // the view switches to ACCOUNT. If the user had chosen DEPOSIT, it stays on DEPOSIT even when
    // empty.
    if ((input == null || input.size() <= 0) && !mUserSelectedSpinnerType) {
      setSelectedDepositListType(DepositListType.ACCOUNT);
    }
    populateView();
  }

  public void setSelectedDepositListType(DepositListType depositListType) {
    mSelectedDepositListType = depositListType;
    mController.setSelectedListType(depositListType);
  }

  private void populateView() {
    // Pushes the type again before the data, so the controller's mode matches the data it is about
    // to get.
    mController.setSelectedListType(mSelectedDepositListType);
    mSelectedDepositListType.accept(new DepositListType.Visitor<Void>() {
      @Override
      public Void visitDeposit() {
        mController.setDeposits(mRecentActivityDeposits);
        return null;
      }

      @Override
      public Void visitAccount() {
        if (mDepositAccounts == null) {
          mController.setDepositAccounts(null);
        } else {
          mController.setDepositAccounts(mDepositAccounts);
        }
        return null;
      }
    });
    // The enrollment flag is reapplied after the list data on every populate.
    mController.setEnrollmentEnabled(mEnrollmentEnabled);
  }

  /**
   * If the hosting context does not implement the interface, the cast throws ClassCastException.
   */
  @Override
  public DepositListLoader.LoaderIdProvider provideLoaderIdProvider() {
    // the hosting context must implement LoaderIdProvider
    return (DepositListLoader.LoaderIdProvider) getContext();
  }

  @Override
  public Parcelable onSaveInstanceState() {
    SavedState savedState = new SavedState(super.onSaveInstanceState());
    savedState.selectedDepositListType = mSelectedDepositListType;
    savedState.userSelectedSpinnerType = mUserSelectedSpinnerType;
    return savedState;
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // States of another class go unchanged to the superclass.
    if (!(state instanceof SavedState)) {
      super.onRestoreInstanceState(state);
      return;
    }

    SavedState savedState = (SavedState) state;
    super.onRestoreInstanceState(savedState.superState);

    // Also updates the controller's list type. populateView is not called here, so the list data
    // is pushed again on the next populate or onDataUpdated.
    setSelectedDepositListType(savedState.selectedDepositListType);
    mUserSelectedSpinnerType = savedState.userSelectedSpinnerType;
  }

  private static class SavedState extends ViewUtil.RecyclerViewBaseSavedState {
    DepositListType selectedDepositListType;
    boolean userSelectedSpinnerType;

    public SavedState() {
    }

    public SavedState(Parcel in) {
      super(in);
    }

    public SavedState(Parcelable parcelable) {
      super(parcelable);
    }

    @Override
    protected void writeContents(Parcel out, int flags) {
      // The type is written as a Serializable and the flag as 1 or 0, and readContents must read
      // them in this same order.
      out.writeSerializable(selectedDepositListType);
      out.writeInt(userSelectedSpinnerType ? 1 : 0);
    }

    @Override
    protected void readContents(Parcel in) {
      selectedDepositListType = (DepositListType) in.readSerializable();
      userSelectedSpinnerType = in.readInt() == 1;
    }

    @Override
    protected Parcelable getEmptyState() {
      return new SavedState();
    }

    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
      public SavedState createFromParcel(Parcel in) {
        return new SavedState(in);
      }

      public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };

  }


}
