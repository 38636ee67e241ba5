/*
 * Holds a CreateDepositAccount being edited during deposit sign-up, together with UI flags for
 * selection and validation. Only the account goes into the parcel, through
 * CreateDepositAccountVoParceler.
 */
package com.welnemex.grip.vo

import android.os.Parcel
import android.os.Parcelable
import com.welnemex.android.depositaccount.model.CreateDepositAccount
import com.welnemex.android.depositaccount.model.DepositAccountType

data class DepositSignUpAccountVo(
    var account: CreateDepositAccount
) : Parcelable {
    var accountNumber: String
        get() =  account.accountNumber
        set(value) {
            // The setter swaps in a copied account instead of changing the current one, so account
            // stays the single source that name, accountNumber and depositAccountType read from.
            account = account.copy(accountNumber = value)
        }
    var depositAccountType: DepositAccountType?
        get() =  account.depositAccountType
        set(value) {
            account = account.copy(depositAccountType = value)
        }
    val name
        get() = account.name

    /**
     * These flags are declared in the class body, so they are outside the data-class equals,
     * hashCode and copy and are not parceled; an instance rebuilt from a parcel has all three
     * false.
     */
    var isChecked: Boolean = false
    var isAccountNumberInvalid: Boolean = false
        private set
    var isAccountTypeInvalid: Boolean = false
        private set

    fun validateInput(): Boolean {
        // Only an exactly empty number counts as invalid. For example, number "" with a type set
        // gives isAccountNumberInvalid true and a return of false.
        isAccountNumberInvalid = account.accountNumber == ""
        isAccountTypeInvalid = account.depositAccountType == null
        return !(isAccountNumberInvalid || isAccountTypeInvalid)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) = with(
        CreateDepositAccountVoParceler
    ) {
        account.write(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<DepositSignUpAccountVo> {
        override fun createFromParcel(parcel: Parcel): DepositSignUpAccountVo {
            return DepositSignUpAccountVo(CreateDepositAccountVoParceler.create(parcel))
        }

        override fun newArray(size: Int): Array<DepositSignUpAccountVo?> {
            return arrayOfNulls(size)
        }
    }
}
