/*
 * Spinner that switches between two deposit list types, DEPOSIT at position 0 and ACCOUNT at
 * position 1. Labels, accessibility text and the content description are picked with
 * DepositListType visitors. On each selection event the chosen type is stored, and the Callback is
 * called only when it differs from the type stored before. setSelectedDepositListType stores the
 * type before moving the selection, so the selection event that follows finds no change and does
 * not call back.
 */
package com.welnemex.grip.widget.deposit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.welnemex.android.common.ui.widget.FloatingLabelSpinnerAdapter;
import com.welnemex.grip.R;
import com.welnemex.grip.remotedeposit.list.DepositListType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class DepositListTypeSelectorSpinner extends AppCompatSpinner {


  public interface Callback {
    void onDepositListTypeSelectorItemClicked(DepositListType selectedItem);
  }

  /**
   * Used without a null check on every selection that changes the stored type, so it must be set
   * before the first selection event arrives.
   */
  private Callback mCallback;

  private List<DepositListType> mDepositTypeSpinnerAdapterData;

  /**
   * Null until the first selection event or setSelectedDepositListType. getContentDescription
   * dereferences it.
   */
  private DepositListType mSelectedDepositListType;

  public DepositListTypeSelectorSpinner(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.spinnerStyle);
  }

  public DepositListTypeSelectorSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize(context, attrs, defStyleAttr);
  }

  public void setCallback(Callback callback) {
    mCallback = callback;
  }

  private void initialize(Context context, AttributeSet attrs, int defStyle) {
    setAdapter(getDepositTypeSpinnerAdapter());

    setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Example: the stored type is ACCOUNT and the user picks position 0, so DEPOSIT is stored
        // and the callback runs. A later event for position 0 finds DEPOSIT equal to DEPOSIT and
        // does nothing.
        DepositListType previousDepositListType = mSelectedDepositListType;
        mSelectedDepositListType = (DepositListType) parent.getAdapter().getItem(position);

        if (mSelectedDepositListType != previousDepositListType) {
          mCallback.onDepositListTypeSelectorItemClicked(mSelectedDepositListType);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
        //no op
      }
    });
  }

  public void setSelectedDepositListType(DepositListType depositListType) {
    mSelectedDepositListType = depositListType;
    // Returns -1 for a type that is not in the adapter list.
    setSelection(getSelectedDepositTypeSpinnerIndex());
  }

  private FloatingLabelSpinnerAdapter<DepositListType> getDepositTypeSpinnerAdapter() {
    // The list order fixes the mapping from spinner positions to types, which the index lookup
    // below depends on.
    mDepositTypeSpinnerAdapterData = CollectionsKt.listOf(DepositListType.DEPOSIT, DepositListType.ACCOUNT);
    return new FloatingLabelSpinnerAdapter<DepositListType>(getContext(), mDepositTypeSpinnerAdapterData, R.layout.deposit_list_type_spinner_textview, R.layout.spinner_item_checked) {
      @Override
      public void populateText(DepositListType item, TextView textView) {
        int labelId = item.accept(getSpinnerLabelVisitor());
        textView.setText(labelId);
      }

      @Override
      public String getAccessibilityText(int position) {
        DepositListType depositListType = getItem(position);
        int labelId = depositListType.accept(getSpinnerLabelVisitor());
        return getContext().getString(labelId);
      }
    };
  }

  private int getSelectedDepositTypeSpinnerIndex() {
    // Linear search that compares enum identity and falls back to -1 when there is no match.
    for (int i = 0; i < mDepositTypeSpinnerAdapterData.size(); i++) {
      DepositListType depositTypeSpinner = mDepositTypeSpinnerAdapterData.get(i);
      if (depositTypeSpinner == mSelectedDepositListType) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public CharSequence getContentDescription() {
    // Describes the stored type with its own strings, which differ from the item labels.
    int resId = mSelectedDepositListType.accept(new DepositListType.Visitor<Integer>() {
      @Override
      public Integer visitDeposit() {
        return R.string.showing_all_recent_activity;
      }

      @Override
      public Integer visitAccount() {
        return R.string.showing_deposit_accounts;
      }

    });

    return getResources().getString(resId);
  }

  private DepositListType.Visitor<Integer> getSpinnerLabelVisitor() {
    return new DepositListType.Visitor<Integer>() {
      @Override
      public Integer visitDeposit() {
        return R.string.deposit_recent_activity;
      }

      @Override
      public Integer visitAccount() {
        return R.string.accounts;
      }
    };
  }
}
