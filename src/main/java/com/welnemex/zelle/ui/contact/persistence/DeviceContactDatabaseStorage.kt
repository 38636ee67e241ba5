/*
 * Reads the device address book through the ContentResolver and turns it into Contact values,
 * either for every contact or for one contact id. Each public call first checks READ_CONTACTS and
 * returns PermissionDenied on the left when it is not granted. Otherwise it runs four separate
 * provider queries (phone numbers, email addresses, structured names, photos), each limited to one
 * contact id when one is given. Token lists carry the contact id as a string so they can be joined
 * against the name and photo maps, and a contact appears only if a name row exists for its id.
 */
package com.welnemex.zelle.ui.contact.persistence

import android.Manifest
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.content.ContentResolverCompat
import androidx.core.content.ContextCompat
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.persistence.DeviceContactStorage
import com.welnemex.zelle.core.contact.persistence.PermissionDenied
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.common.extensions.CursorSyntax
import com.welnemex.zelle.ui.common.utils.EmailUtil
import com.welnemex.zelle.ui.common.utils.PhoneUtil

/**
 * Holds no mutable state; each call queries the provider afresh through resolver, and
 * applicationContext serves only the permission check.
 */
class DeviceContactDatabaseStorage(
    private val applicationContext: Context,
    private val resolver: ContentResolver
) : DeviceContactStorage,
    CursorSyntax {
    /**
     * Returns one Contact per valid phone or email token, not one per person. A contact with two
     * numbers and an email yields three entries sharing the same names and photo, and tokens whose
     * id has no name row are dropped by mapNotNull.
     */
    override suspend fun getContacts(): Either<PermissionDenied, List<Contact>> {
        return when (
            ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_CONTACTS)
        ) {
            // Any result other than granted, including the else branch, is reported as
            // PermissionDenied, so no query runs without the permission.
            PackageManager.PERMISSION_DENIED -> PermissionDenied.left()
            PackageManager.PERMISSION_GRANTED -> {
                // Phone tokens come before email tokens, and within each kind the provider's
                // default row order is kept because no sort order is passed.
                val contactTokens = getValidPhoneTokens() + getValidEmailTokens()
                val namesByContactId = getNamesByContactId()
                // Contacts without a non-null PHOTO row have no key here, so their Contact gets a
                // null photo.
                val photosByContactId = getPhotosByContactId()

                return contactTokens.mapNotNull { (contactId, token) ->
                    namesByContactId[contactId]?.let { (firstName, lastName) ->
                        Contact(
                            token,
                            firstName,
                            lastName,
                            null,
                            photosByContactId[contactId],
                            false,
                            null
                        )
                    }
                }.right()
            }
            else -> PermissionDenied.left()
        }
    }

    /**
     * Looks up a single contact by its provider id string. Unlike the full listing, it reads the
     * name first and returns an empty list on the right when that id has no given or family name,
     * so the token and photo queries run only for named contacts.
     */
    override suspend fun getContacts(contactId: String): Either<PermissionDenied, List<Contact>> {
        return when (
            ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_CONTACTS)
        ) {
            PackageManager.PERMISSION_DENIED -> PermissionDenied.left()
            PackageManager.PERMISSION_GRANTED -> {
                val (firstName, lastName) = getNamesByContactId(contactId)[contactId] ?: return emptyList<Contact>().right()
                // Both queries bind contactId, so the id half of every Pair equals it and is
                // ignored below.
                val contactTokens = getValidPhoneTokens(contactId) + getValidEmailTokens(contactId)
                // Null when the contact has no photo row; the value is passed into every Contact
                // built below, including the fallback entry.
                val photoUri = getPhotosByContactId(contactId)[contactId]

                val contacts = contactTokens.map { (_, token) ->
                    Contact(
                        token,
                        firstName,
                        lastName,
                        null,
                        photoUri,
                        false,
                        null
                    )
                }

                // A named contact without phone or email still yields one entry with an unknown token
                return (contacts.ifEmpty {
                    listOf(
                        Contact(
                            Token(TokenType.UNKNOWN, ""),
                            firstName,
                            lastName,
                            null,
                            photoUri,
                            false,
                            null
                        )
                    )
                }).right()
            }
            else -> PermissionDenied.left()
        }
    }

    /**
     * Builds (contact id, PHONE token) pairs from NORMALIZED_NUMBER in the Phone table. With a
     * contactId it is bound as the single selection argument, otherwise every contact's numbers
     * are read. The SQL already excludes a null id or number, yet each column is still
     * null-checked, and numbers rejected by PhoneUtil.isPhoneNumber are dropped.
     */
    private fun getValidPhoneTokens(contactId: String? = null): List<Pair<String, Token>> {
        val cursor = if (contactId == null) {
            ContentResolverCompat.query(
                resolver,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER
                ),
                "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} IS NOT NULL AND ${ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER} IS NOT NULL",
                null,
                null,
                null
            )
        } else {
            ContentResolverCompat.query(
                resolver,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER
                ),
                "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ? AND ${ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER} IS NOT NULL",
                arrayOf(contactId),
                null,
                null
            )
        }

        // Columns are found by name with getColumnIndex on the current row, so the code does not
        // depend on the order of the projection.
        return cursor.toList {
            getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                .let { columnIndex ->
                    if (isNull(columnIndex)) {
                        null
                    } else {
                        // The id is read as an Int and later turned into its decimal string, so 42
                        // becomes key "42", matching the keys of the name and photo maps.
                        getInt(columnIndex)
                    }
                } to
                getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)
                    .let { columnIndex ->
                        if (isNull(columnIndex)) {
                            null
                        } else {
                            getString(columnIndex)
                        }
                    }
        }.mapNotNull { (id, phoneNumber) ->
            if (id != null && phoneNumber != null) {
                if (PhoneUtil.isPhoneNumber(phoneNumber)) {
                    // Repeated numbers of one contact are not merged, so each becomes its own
                    // token.
                    id.toString() to Token(TokenType.PHONE, phoneNumber)
                } else {
                    null
                }
            } else {
                null
            }
        }
    }

    /**
     * Mirrors getValidPhoneTokens for the Email table: pairs a contact id with an EMAIL token
     * built from ADDRESS, keeping only addresses that EmailUtil.isEmail accepts.
     */
    private fun getValidEmailTokens(contactId: String? = null): List<Pair<String, Token>> {
        val cursor = if (contactId == null) {
            ContentResolverCompat.query(
                resolver,
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Email.ADDRESS
                ),
                "${ContactsContract.CommonDataKinds.Email.CONTACT_ID} IS NOT NULL AND ${ContactsContract.CommonDataKinds.Email.ADDRESS} IS NOT NULL",
                null,
                null,
                null
            )
        } else {
            ContentResolverCompat.query(
                resolver,
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Email.ADDRESS
                ),
                "${ContactsContract.CommonDataKinds.Email.CONTACT_ID} = ? AND ${ContactsContract.CommonDataKinds.Email.ADDRESS} IS NOT NULL",
                arrayOf(contactId),
                null,
                null
            )
        }

        return cursor.toList {
            getColumnIndex(ContactsContract.CommonDataKinds.Email.CONTACT_ID)
                .let { columnIndex ->
                    if (isNull(columnIndex)) {
                        null
                    } else {
                        getInt(columnIndex)
                    }
                } to
                getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS)
                    .let { columnIndex ->
                        if (isNull(columnIndex)) {
                            null
                        } else {
                            getString(columnIndex)
                        }
                    }
        }.mapNotNull { (id, emailAddress) ->
            if (id != null && emailAddress != null) {
                if (EmailUtil.isEmail(emailAddress)) {
                    id.toString() to Token(TokenType.EMAIL, emailAddress)
                } else {
                    null
                }
            } else {
                null
            }
        }
    }

    /**
     * Maps contact id to a (given name, family name) pair read from the generic Data table. The
     * MIMETYPE argument limits rows to structured-name entries, and the SQL keeps only rows with
     * at least one of the two names.
     */
    private fun getNamesByContactId(contactId: String? = null): Map<String, Pair<String, String>> {
        val cursor = if (contactId == null) {
            ContentResolverCompat.query(
                resolver,
                ContactsContract.Data.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID,
                    ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                    ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME
                ),
                "${ContactsContract.Data.MIMETYPE} = ? AND (${ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME} IS NOT NULL OR ${ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME} IS NOT NULL)",
                arrayOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE),
                null,
                null
            )
        } else {
            ContentResolverCompat.query(
                resolver,
                ContactsContract.Data.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID,
                    ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                    ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME
                ),
                "${ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ? AND (${ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME} IS NOT NULL OR ${ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME} IS NOT NULL)",
                arrayOf(contactId, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE),
                null,
                null
            )
        }

        // A missing given or family name is replaced by an empty string through ?:, so the Pair
        // never holds null. Rows without an id are dropped, and because toMap keeps the last value
        // for a repeated key, a contact with several name rows keeps the one the cursor returned
        // last.
        return cursor.toList {
            Triple(
                getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID)
                    .let { columnIndex ->
                        if (isNull(columnIndex)) {
                            null
                        } else {
                            getInt(columnIndex)
                        }
                    },
                getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)
                    .let { columnIndex ->
                        if (isNull(columnIndex)) {
                            null
                        } else {
                            getString(columnIndex)
                        }
                    } ?: "",
                getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)
                    .let { columnIndex ->
                        if (isNull(columnIndex)) {
                            null
                        } else {
                            getString(columnIndex)
                        }
                    } ?: ""
            )
        }.mapNotNull { (id, firstName, lastName) ->
            id?.let { id.toString() to (firstName to lastName) }
        }.toMap()
    }

    /**
     * Maps each contact id that has a non-null PHOTO data row to a URI string built by appending
     * the id to Contacts.CONTENT_URI. The photo bytes are never read; SQL only tests that they are
     * present.
     */
    private fun getPhotosByContactId(contactId: String? = null): Map<String, String> {
        val cursor = if (contactId == null) {
            ContentResolverCompat.query(
                resolver,
                ContactsContract.Data.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.Photo.CONTACT_ID
                ),
                "${ContactsContract.Data.MIMETYPE} = ? AND ${ContactsContract.CommonDataKinds.Photo.PHOTO} IS NOT NULL",
                arrayOf(ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE),
                null,
                null
            )
        } else {
            ContentResolverCompat.query(
                resolver,
                ContactsContract.Data.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.Photo.CONTACT_ID
                ),
                "${ContactsContract.CommonDataKinds.Photo.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ? AND ${ContactsContract.CommonDataKinds.Photo.PHOTO} IS NOT NULL",
                arrayOf(contactId, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE),
                null,
                null,
            )
        }

        // Null ids are removed by filterNotNull, and several photo rows for one id collapse into
        // one entry, since associateBy keeps the last and each gives the same URI.
        return cursor.toList {
            getColumnIndex(ContactsContract.CommonDataKinds.Photo.CONTACT_ID)
                .let { columnIndex ->
                    if (isNull(columnIndex)) {
                        null
                    } else {
                        getInt(columnIndex)
                    }
                }
        }.filterNotNull()
            .associateBy(
                { id -> id.toString() },
                { id ->
                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id.toLong())
                        .toString()
                }
            )
    }
}
