/*
 * Builds the rows of a document filter list, with a header followed by one selectable row per
 * option for types, then years, then accounts. A row is marked checked when its value is in the
 * matching selected set. Clicks are passed straight to the listener for that group, and this code
 * never changes the selected sets itself. The three sets are held in RebuildProperty delegates and
 * read again on every createModels call.
 */
package com.welnemex.android.document.view

import android.content.Context
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.document.R
import com.welnemex.android.document.model.DocumentType
import com.welnemex.android.document.presentation.DocumentAccount
import com.welnemex.android.document.presentation.pluralDisplayString
import java.time.Year

class DocumentFilterListController(
    private val allTypes: List<DocumentType>,
    private val allYears: List<Year>,
    private val allAccounts: List<DocumentAccount>,
    private val documentsTitle: String,
    private val useMutuallyExclusiveAccountFiltering: Boolean,
    private val context: Context,
    private val typeFilterClickListener: (DocumentType) -> Unit,
    private val yearFilterClickListener: (Year) -> Unit,
    private val accountFilterClickListener: (DocumentAccount) -> Unit
) : RecyclerController() {

    var selectedTypes by RebuildProperty(emptySet<DocumentType>())
    var selectedYears by RebuildProperty(emptySet<Year>())
    /**
     * Holds AccountId values rather than DocumentAccount, so account rows test membership with
     * account.accountId.
     */
    var selectedAccounts by RebuildProperty(emptySet<AccountId>())

    override fun createModels(): List<RecyclerModel<*>> {
        val typeHeader = FilterTitleModel(R.string.type).id(TYPE_FILTER_HEADER)
        // Each row id pairs its group constant with the value's string, so equal strings in
        // different groups still get distinct ids.
        val typeModels = allTypes.map { type ->
            FilterCheckboxModel(
                data = type,
                clickListener = typeFilterClickListener,
                isChecked = selectedTypes.contains(type),
                text = type.pluralDisplayString().provideString(context)
            ).id(TYPE_FILTER_DOMAIN, type.toString())
        }

        val yearHeader = FilterTitleModel(R.string.year).id(YEAR_FILTER_HEADER)
        val yearModels = allYears.map { year ->
            FilterCheckboxModel(
                data = year,
                clickListener = yearFilterClickListener,
                isChecked = selectedYears.contains(year),
                text = year.toString()
            ).id(YEAR_FILTER_DOMAIN, year.toString())
        }
        val accountHeader = FilterTitleModel(R.string.accounts).id(ACCOUNT_FILTER_HEADER)

        // Only the button style depends on this flag; whether choosing one account clears the
        // others is left to whatever handles accountFilterClickListener.
        val buttonType = when (useMutuallyExclusiveAccountFiltering) {
            true -> FilterCheckboxModel.CompoundButtonType.RADIO_BUTTON
            false -> FilterCheckboxModel.CompoundButtonType.CHECKBOX
        }
        val accountModels = allAccounts.map { account ->
            FilterCheckboxModel(
                data = account,
                clickListener = accountFilterClickListener,
                isChecked = selectedAccounts.contains(account.accountId),
                text = account.accountLabel,
                subtext = when (account.isEnrolled) {
                    // Enrolled accounts show no subtext, while unenrolled ones show a note built
                    // from documentsTitle and are also disabled through enabled.
                    true -> null
                    false -> context.getString(
                        R.string.not_enrolled_in_arg,
                        documentsTitle.decapitalize()
                    )
                },
                enabled = account.isEnrolled,
                compoundButtonType = buttonType
            ).id(ACCOUNT_FILTER_DOMAIN, account.toString())
        }
        // A header is emitted even when its group is empty, so an empty allYears still yields the
        // year header with no rows under it.
        return listOf(
            typeHeader,
            *typeModels.toTypedArray(),
            yearHeader,
            *yearModels.toTypedArray(),
            accountHeader,
            *accountModels.toTypedArray()
        )
    }

    companion object {
        /**
         * These strings appear only in row ids and never in displayed text.
         */
        private const val ACCOUNT_FILTER_DOMAIN = "ACCOUNT_FILTER_DOMAIN"
        private const val ACCOUNT_FILTER_HEADER = "ACCOUNT_FILTER_HEADER"
        private const val TYPE_FILTER_DOMAIN = "TYPE_FILTER_DOMAIN"
        private const val TYPE_FILTER_HEADER = "TYPE_FILTER_HEADER"
        private const val YEAR_FILTER_DOMAIN = "YEAR_FILTER_DOMAIN"
        private const val YEAR_FILTER_HEADER = "YEAR_FILTER_HEADER"
    }
}
