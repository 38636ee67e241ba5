/*
 * Stores one boolean entry, false by default, created by the base class, which is given the local
 * user id. The same value is exposed under two pairs of names: its own getter and setter, and the
 * bill-pay login methods of BillPayLoginLocalDataSource.
 */
package com.welnemex.grip.manager;

import android.content.Context;

import com.welnemex.android.payment.persistence.BillPayLoginLocalDataSource;
import com.welnemex.android.sharedpreferences.framework.SharedPreferenceEntry;
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager;
import com.welnemex.grip.module.ForApplication;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

public class HasSeparateBillPayManager extends UserScopedSharedPreferencesManager implements BillPayLoginLocalDataSource  {

    private final SharedPreferenceEntry<Boolean> mHasSeparateBillPay;

    @Inject
    public HasSeparateBillPayManager(@ForApplication Context context, @Named("localUserId") UUID localUserId) {
        super(context, localUserId);
        mHasSeparateBillPay = createEntry("hasSeparateBillPayManager.hasSeparateBillPay", false);
    }

    public boolean getHasSeparateBillPay() {
        return mHasSeparateBillPay.get();
    }

    public void setHasSeparateBillPay(boolean hasSeparateBillPay) {
        mHasSeparateBillPay.set(hasSeparateBillPay);
    }

    /**
     * Both interface methods delegate to the same entry. Setting "logged in" through either pair
     * therefore changes what both pairs read.
     */
    @Override
    public boolean getHasLoggedIntoBillPay() {
        return getHasSeparateBillPay();
    }

    @Override
    public void setHasLoggedIntoBillPay(boolean loggedIn) {
        setHasSeparateBillPay(loggedIn);
    }

}
