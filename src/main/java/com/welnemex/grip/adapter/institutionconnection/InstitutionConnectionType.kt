/*
 * A closed set of choices for adding an institution connection: one carries an institution link,
 * an icon drawable and an optional color theme attribute, and three carry no data. Callers map
 * each choice to a result by implementing Visitor and calling accept.
 */
package com.welnemex.grip.adapter.institutionconnection

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.welnemex.android.institution.model.InstitutionLink

sealed class InstitutionConnectionType {
    data class AddConnectionViaLink(
        val link: InstitutionLink, @DrawableRes val icon: Int,
        @AttrRes val colorAttrRes: Int?
    ) : InstitutionConnectionType()

    object AddAccount : InstitutionConnectionType()
    object AddUser : InstitutionConnectionType()
    object AddExternalTransferAccount : InstitutionConnectionType()

    interface Visitor<T> {
        fun visitAddConnectionViaLink(addConnectionViaLink: AddConnectionViaLink): T
        fun visitAddAccount(addAccount: AddAccount): T
        fun visitAddExternalTransferAccount(addExternalTransferAccount: AddExternalTransferAccount): T
        fun visitAddUser(addUser: AddUser): T
    }

    /**
     * Dispatches with an exhaustive when over the sealed subtypes, so adding a subtype needs a new
     * branch here and a new Visitor method.
     */
    fun <T> accept(visitor: Visitor<T>): T {
        return when (this) {
            is AddConnectionViaLink -> visitor.visitAddConnectionViaLink(this)
            is AddAccount -> visitor.visitAddAccount(this)
            is AddExternalTransferAccount -> visitor.visitAddExternalTransferAccount(this)
            is AddUser -> visitor.visitAddUser(this)
        }
    }
}
