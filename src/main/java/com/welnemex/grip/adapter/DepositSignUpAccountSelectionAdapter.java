/*
 * Lists user accounts for deposit sign-up and keeps a DepositSignUpAccountVo per account id that
 * holds that account's checked state. The VOs are created lazily when a row is first bound, so
 * only accounts that have been shown have entries. The adapter reads them to draw the checked
 * state and to collect the selected accounts. A row click toggles the row view and notifies the
 * optional Callbacks.
 */
package com.welnemex.grip.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.welnemex.android.account.model.AccountId;
import com.welnemex.android.depositaccount.model.CreateDepositAccount;
import com.welnemex.grip.R;
import com.welnemex.grip.vo.DepositSignUpAccountVo;
import com.welnemex.grip.vo.UserAccountResultVo;
import com.welnemex.grip.widget.deposit.DepositSignUpAccountListRowView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DepositSignUpAccountSelectionAdapter extends BaseRecyclerViewAdapter<UserAccountResultVo> {

    private Callbacks mCallbacks;
    /**
     * Keyed by AccountId. Entries are added in populate, and the whole map can be swapped through
     * setDepositAccountVos.
     */
    private HashMap<AccountId, DepositSignUpAccountVo> mDepositAccounts;

    public DepositSignUpAccountSelectionAdapter(List<UserAccountResultVo> accounts) {
        super(accounts);
        mDepositAccounts = new HashMap<>();
    }

    public HashMap<AccountId, DepositSignUpAccountVo> getDepositAccountVos() {
        return mDepositAccounts;
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Replaces the map without refreshing the rows; isItemChecked reads the new map only when rows
     * are next bound.
     */
    public void setDepositAccountVos(HashMap<AccountId, DepositSignUpAccountVo> depositAccounts) {
        mDepositAccounts = depositAccounts;
    }

    /**
     * Works in two passes. The first is a reverse lookup from VO to account id, matched by
     * identity rather than equals; the second is a linear search of the data for that id. Returns
     * -1 when no row matches. If the VO is not in the map, the id stays null and only a row whose
     * account id is null could match.
     */
    public int getPositionFromDepositAccountVo(DepositSignUpAccountVo depositAccountVo) {
        // Find account ID from deposit account VO
        AccountId id = null;
        for (Map.Entry<AccountId, DepositSignUpAccountVo> entry : mDepositAccounts.entrySet()) {
            if (entry.getValue() == depositAccountVo) {
                id = entry.getKey();
                break;
            }
        }

        // Find index of item in dataset with matching account ID
        List<UserAccountResultVo> dataSet = getData();
        for (int i = 0; i < dataSet.size(); i++) {
            if (Objects.equals(dataSet.get(i).account.getId(), id)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * The order follows HashMap iteration, not list position, and accounts that were never bound
     * are absent.
     */
    public List<DepositSignUpAccountVo> getSelectedAccounts() {
        List<DepositSignUpAccountVo> selectedAccounts = new ArrayList<>();
        for (Map.Entry<AccountId, DepositSignUpAccountVo> entry : mDepositAccounts.entrySet()) {
            if (entry.getValue().isChecked()) {
                selectedAccounts.add(entry.getValue());
            }
        }
        return selectedAccounts;
    }

    @Override
    public BaseViewHolder<UserAccountResultVo> onCreateViewHolder(ViewGroup parent, int viewType) {
        DepositSignUpAccountListRowView rowView = (DepositSignUpAccountListRowView) inflateLayout(parent, R.layout.view_deposit_signup_account_list_row);

        // Listeners are set once per created view. A click toggles the row view itself and then
        // tells the callbacks, if any are set.
        rowView.findViewById(R.id.normal_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rowView.toggle();
                if (mCallbacks != null) {
                    mCallbacks.onItemClicked();
                }
            }
        });

        rowView.setInfoButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallbacks != null) {
                    mCallbacks.onInfoClicked();
                }
            }
        });
        return new DepositSignUpAccountViewHolder(rowView);
    }

    @Override
    protected boolean isItemChecked(UserAccountResultVo item) {
        // An account with no VO yet, because it was never bound, counts as unchecked.
        DepositSignUpAccountVo accountVo = mDepositAccounts.get(item.account.getId());
        return (accountVo != null && accountVo.isChecked());
    }

    public class DepositSignUpAccountViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder<UserAccountResultVo> {
        DepositSignUpAccountListRowView mRowView;
        public DepositSignUpAccountViewHolder(DepositSignUpAccountListRowView rowView) {
            super(rowView);
            mRowView = rowView;
        }

        @Override
        public void populate(UserAccountResultVo item) {
            AccountId accountId = item.account.getId();

            // Create the DepositSignUpAccountVo if it doesn't exist for this account yet.
            DepositSignUpAccountVo accountVo = mDepositAccounts.get(accountId);
            if (accountVo == null) {
                // A new VO wraps a CreateDepositAccount built from the account's name.
                CreateDepositAccount account = new CreateDepositAccount(item.account.getName(), "", null);
                accountVo = new DepositSignUpAccountVo(account);

                mDepositAccounts.put(accountId, accountVo);
            }

            // This lookup returns the VO just stored or found, so the row view and isItemChecked
            // work on the same object.
            mRowView.populate(item, mDepositAccounts.get(item.account.getId()));
        }
    }

    public interface Callbacks {
        void onItemClicked();
        void onInfoClicked();
    }
}
