/*
 * Holds the navigation destination IDs, action IDs and parcelable argument classes for the
 * transaction screens. Each nested object exposes a destination resource ID. Some IDs are fixed,
 * and others come from id(isTablet), which swaps in a shared dual-pane destination on tablets. The
 * Args classes implement Parcelable by hand: writeToParcel writes the fields in one order, and
 * each CREATOR must read them back in exactly that order, so the two have to be edited together.
 * Non-null String fields are read with !!, so a parcel holding null for one of them throws instead
 * of falling back to a default.
 */
package com.welnemex.android.transaction.navigation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IdRes
import com.welnemex.android.common.navigation.newActionId

object TransactionDestinations {

    object TransactionList {
        /**
         * Kept private so callers must go through id(isTablet), which decides between this
         * single-pane ID and the dual-pane one.
         */
        private val id = R.id.transaction_destinations_transaction_list

        /**
         * For example, id(true) returns TransactionDualPane.id and id(false) returns the private
         * list ID above, so on a tablet the list and the details screen resolve to the same
         * destination.
         */
        @IdRes
        fun id(isTablet: Boolean) = if (isTablet) TransactionDualPane.id else id

        /**
         * Each action ID is computed once by newActionId, when this object is first accessed, and
         * then stays fixed in its property.
         */
        val toTransactionDetails = newActionId()
        val toSearch = newActionId()
        val toSearchV2 = newActionId()
        val toAccountBalanceDialog = newActionId()

        data class Args(
            val accountId: String,
        ) : Parcelable {
            // Returns 0 because none of the fields is a file descriptor.
            override fun describeContents() = 0

            // Writes a single string, so the CREATOR below must read exactly one string to stay in
            // step.
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(accountId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Args> {
                    // accountId is non-null, so readString()!! throws NullPointerException if the
                    // parcel carries a null string.
                    override fun createFromParcel(parcel: Parcel) = Args(
                        accountId = parcel.readString()!!,
                    )

                    // Used when arrays of Args are unparcelled; every slot starts as null.
                    override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Same shape as TransactionList, with its own single-pane ID and the same tablet mapping to
     * TransactionDualPane.
     */
    object TransactionListV2 {
        private val id = R.id.transaction_destinations_transaction_list_v2

        @IdRes
        fun id(isTablet: Boolean) = if (isTablet) TransactionDualPane.id else id

        val toTransactionDetails = newActionId()
        val toSearch = newActionId()
        val toSearchV2 = newActionId()
        val toAccountBalanceDialog = newActionId()

        data class Args(
            val accountId: String,
        ) : Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(accountId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Args> {
                    override fun createFromParcel(parcel: Parcel) = Args(
                        accountId = parcel.readString()!!,
                    )

                    override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                }
            }
        }
    }

    object TransactionDetails {
        private val id = R.id.transaction_destinations_transaction_details

        /**
         * On tablets this also returns TransactionDualPane.id, so a details request targets the
         * same destination as the list.
         */
        @IdRes
        fun id(isTablet: Boolean) = if (isTablet) TransactionDualPane.id else id

        val toEditTags = newActionId()
        val toEditNotes = newActionId()
        val toTransactionImages = newActionId()
        val toTransactionCamera = newActionId()
        val toSearch = newActionId()
        val toSearchV2 = newActionId()
        val toAskUsAboutThisNoun = newActionId()

        /**
         * showViewAll defaults to true when callers omit it.
         */
        data class Args(
            val accountId: String,
            val transactionId: String,
            val showViewAll: Boolean = true,
        ) : Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(accountId)
                parcel.writeString(transactionId)
                // The Boolean is stored as an int. For example, Args("a", "t", false) writes "a",
                // "t", 0.
                parcel.writeInt(if (showViewAll) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Args> {
                    // Reads two strings and then the int, matching the write order. Any nonzero
                    // int becomes true, so 0 gives false and 1 gives true.
                    override fun createFromParcel(parcel: Parcel) = Args(
                        accountId = parcel.readString()!!,
                        transactionId = parcel.readString()!!,
                        showViewAll = parcel.readInt() != 0,
                    )

                    override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Acts as the tablet target for the id(isTablet) functions of TransactionList,
     * TransactionListV2 and TransactionDetails.
     */
    object TransactionDualPane {
        @IdRes
        val id = R.id.transaction_destinations_transaction_dual_pane
    }

    /**
     * Has a fixed ID with no tablet variant, so it resolves to the same destination on every
     * device.
     */
    object TransactionCamera {
        @IdRes
        val id = R.id.transaction_destinations_transaction_camera

        data class Args(val transactionId: String) : Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(transactionId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Args> {
                    override fun createFromParcel(parcel: Parcel) = Args(
                        transactionId = parcel.readString()!!,
                    )

                    override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                }
            }
        }
    }

    object TransactionSearchList {
        private val id = R.id.transaction_destinations_transaction_search_list

        /**
         * On tablets this returns TransactionSearchDualPane.id rather than TransactionDualPane.id,
         * so search has its own dual-pane host.
         */
        @IdRes
        fun id(isTablet: Boolean) = if (isTablet) TransactionSearchDualPane.id else id

        val toTransactionDetails = newActionId()

        /**
         * Every field is nullable with a null default, so Args() with no values is a valid
         * argument set.
         */
        data class Args(
            val query: String? = null,
            val accountId: String? = null,
            val merchantId: String? = null,
        ) : Parcelable {
            override fun describeContents() = 0

            // writeString accepts null, so absent values are written as null. The order query,
            // accountId, merchantId must match the reader.
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(query)
                parcel.writeString(accountId)
                parcel.writeString(merchantId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Args> {
                    // There is no !! here, so a null written for any field comes back as null.
                    override fun createFromParcel(parcel: Parcel) = Args(
                        query = parcel.readString(),
                        accountId = parcel.readString(),
                        merchantId = parcel.readString(),
                    )

                    override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Mirrors TransactionSearchList, including the mapping to TransactionSearchDualPane on
     * tablets.
     */
    object TransactionSearchListV2 {
        private val id = R.id.transaction_destinations_transaction_search_list_v2

        @IdRes
        fun id(isTablet: Boolean) = if (isTablet) TransactionSearchDualPane.id else id

        val toTransactionDetails = newActionId()

        data class Args(
            val query: String? = null,
            val accountId: String? = null,
            val merchantId: String? = null,
        ) : Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(query)
                parcel.writeString(accountId)
                parcel.writeString(merchantId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Args> {
                    override fun createFromParcel(parcel: Parcel) = Args(
                        query = parcel.readString(),
                        accountId = parcel.readString(),
                        merchantId = parcel.readString(),
                    )

                    override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Acts as the tablet target for both search list versions.
     */
    object TransactionSearchDualPane {
        @IdRes
        val id = R.id.transaction_destinations_transaction_search_dual_pane
    }

    object TransactionImages {
        @IdRes
        val id = R.id.transaction_destinations_transaction_images

        /**
         * transactionId is required, while userImageId is optional and defaults to null.
         */
        data class Args(
            val transactionId: String,
            val userImageId: String? = null,
        ) : Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(transactionId)
                parcel.writeString(userImageId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Args> {
                    // transactionId is read with !! and throws if null, while userImageId may come
                    // back null. Both are read in write order.
                    override fun createFromParcel(parcel: Parcel) = Args(
                        transactionId = parcel.readString()!!,
                        userImageId = parcel.readString(),
                    )

                    override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Fixed-ID dialog destination whose arguments carry only the required transactionId.
     */
    object EditTagsDialog {
        @IdRes
        val id = R.id.transaction_destinations_edit_tags_dialog

        data class Args(val transactionId: String) : Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(transactionId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Args> {
                    // A null transactionId in the parcel makes !! throw NullPointerException.
                    override fun createFromParcel(parcel: Parcel) = Args(
                        transactionId = parcel.readString()!!,
                    )

                    override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Same shape as EditTagsDialog, with its own destination ID.
     */
    object EditNotesDialog {
        @IdRes
        val id = R.id.transaction_destinations_edit_notes_dialog

        data class Args(val transactionId: String) : Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(transactionId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Args> {
                    // Reads the single string written by writeToParcel and throws if it is null.
                    override fun createFromParcel(parcel: Parcel) = Args(
                        transactionId = parcel.readString()!!,
                    )

                    override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
                }
            }
        }
    }
}
