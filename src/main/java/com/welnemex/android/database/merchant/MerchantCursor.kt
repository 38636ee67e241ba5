/*
 * Reads one merchant row at a time from an Android Cursor and turns it into Merchant and Location
 * models. Each property reads the cursor's current row when it is accessed. Column lookups use the
 * MerchantTable definitions and the ColumnNameModifier chosen by forTable or forView, so the
 * cursor must already sit on a row. merchant() gathers these properties, together with location(),
 * into one object.
 */
package com.welnemex.android.database.merchant

import android.database.Cursor
import arrow.core.Option
import arrow.core.computations.option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.database.framework.BaseCursor
import com.welnemex.android.merchant.model.Location
import com.welnemex.android.merchant.model.Merchant
import com.welnemex.android.merchant.model.PayeeClassificationType
import com.welnemex.android.merchant.model.PayeePartnerStatus
import com.welnemex.android.merchant.model.PaymentMethod
import com.welnemex.android.merchant.model.PointVo
import com.welnemex.android.merchant.persistence.mappers.toPayeeClassificationType
import com.welnemex.android.merchant.persistence.mappers.toPayeePartnerStatus
import com.welnemex.android.merchant.persistence.mappers.toPaymentMethod

class MerchantCursor(cursor: Cursor, columnNameModifier: BaseCursor.ColumnNameModifier) : BaseCursor(cursor, columnNameModifier) {

    val welnemexId: String
        get() = getString(MerchantTable.WELNEMEX_ID)

    val name: String?
        get() = getOptionalString(MerchantTable.NAME).orNull()

    val category: String?
        get() = getOptionalString(MerchantTable.CATEGORY).orNull()

    val phoneNumber: String?
        get() = getOptionalString(MerchantTable.PHONE).orNull()

    /**
     * Gives Some(PointVo) only when both lat and lon are present. bind ends the eager block at the
     * first empty Option, so a row with lat 40 and no lon yields None rather than a half-filled
     * point.
     */
    val point: Option<PointVo>
        get() =
            option.eager {
                val lat = getOptionalInt(MerchantTable.LAT).bind()
                val lon = getOptionalInt(MerchantTable.LON).bind()
                PointVo(lat, lon)
            }

    val streetAddress: Option<String>
        get() = getOptionalString(MerchantTable.STREET_ADDRESS)

    val city: Option<String>
        get() = getOptionalString(MerchantTable.CITY)

    val state: Option<String>
        get() = getOptionalString(MerchantTable.STATE)

    val zip: Option<String>
        get() = getOptionalString(MerchantTable.ZIP)

    val crossStreet: Option<String>
        get() = getOptionalString(MerchantTable.CROSS_STREET)

    val url: String?
        get() = getOptionalString(MerchantTable.URL).orNull()

    val billPayNickname: String?
        get() = getString(MerchantTable.BILL_PAY_NICKNAME)

    /**
     * An empty column gives null, and a stored string is wrapped in AccountId.
     */
    val defaultBillPayAccountId: AccountId?
        get() = getOptionalString(MerchantTable.DEFAULT_BILL_PAY_ACCOUNT_ID).map { AccountId(it) }.orNull()

    /**
     * The three bill pay fields below are stored as integers and converted to their model types by
     * the mapper extensions.
     */
    val billPayPayeeSetupMethod: PaymentMethod
        get() = getInt(MerchantTable.BILL_PAY_PAYEE_SETUP_METHOD).toPaymentMethod()

    val billPayPayeePartnerStatus: PayeePartnerStatus
        get() = getInt(MerchantTable.BILL_PAY_PAYEE_PARTNER_STATUS).toPayeePartnerStatus()

    val billPayPayeeClassification: PayeeClassificationType
        get() = getInt(MerchantTable.BILL_PAY_PAYEE_CLASSIFICATION).toPayeeClassificationType()

    val billPayPayeeAccountNumber: String?
        get() = getOptionalString(MerchantTable.BILL_PAY_PAYEE_ACCOUNT_NUMBER).orNull()

    /**
     * Arguments are positional, so their order must match Merchant's constructor. Several
     * neighbouring arguments share the type String?.
     */
    fun merchant(): Merchant {
        return Merchant(
            welnemexId,
            name,
            category,
            phoneNumber,
            url,
            billPayNickname,
            defaultBillPayAccountId,
            location(),
            billPayPayeeSetupMethod,
            billPayPayeePartnerStatus,
            billPayPayeeClassification,
            billPayPayeeAccountNumber
        )
    }

    /**
     * Address parts and point are passed on as Options, unlike the nullable plain fields in
     * merchant().
     */
    fun location(): Location {
        return Location(streetAddress, crossStreet, city, state, zip, point)
    }

    companion object {

        /**
         * forTable uses the table modifier. forView instead passes merchantTable to the view
         * modifier for cursors over a view.
         */
        @JvmStatic
        fun forTable(cursor: Cursor): MerchantCursor {
            return MerchantCursor(cursor, BaseCursor.TableColumnNameModifier())
        }

        @JvmStatic
        fun forView(cursor: Cursor, merchantTable: MerchantTable): MerchantCursor {
            return MerchantCursor(cursor, BaseCursor.ViewColumnNameModifier(merchantTable))
        }
    }
}
