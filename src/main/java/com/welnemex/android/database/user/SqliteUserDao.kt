/*
 * Stores the single signed-in user as one row of a SQLite user table and maps it to and from
 * UserVo, with two sync timestamp columns kept alongside. Reads query the whole table and throw
 * when more than one row comes back. The require and observe variants build on readCurrentUser and
 * throw when no row exists. Every profile write goes through updateUserValues, which refuses an id
 * different from the stored one, while some methods also write to UserManager or write only there,
 * keyed by the local user id. Integer codes for user type, admin level and organization status are
 * translated both ways through shared companion maps.
 */
package com.welnemex.android.database.user

import android.database.Cursor
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getNullableString
import com.welnemex.android.database.framework.util.getOptionLong
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.user.model.Address
import com.welnemex.android.user.model.AdminLevel
import com.welnemex.android.user.model.EncryptedUserId
import com.welnemex.android.user.model.Organization
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.OrganizationUserStatus
import com.welnemex.android.user.model.UserType
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.toDatabase
import com.welnemex.android.utils.toDomain
import io.reactivex.Flowable
import java.util.UUID
import javax.inject.Singleton

/**
 * Two stores are kept: the user table for profile columns, and UserManager, addressed by
 * localUserId, for details such as the encrypted id and profile photo time. updateUser and
 * updateUserPreferredName write to both, table first.
 */
@Singleton
class SqliteUserDao(
  private val userManager: UserManager,
  private val localUserId: UUID,
  private val databaseManager: AndroidDatabaseManager,
  private val userTable: UserTable
) : UserDao {

  /**
   * Fetches databaseManager.database on every access instead of caching it, so each query uses
   * whatever database the manager holds at that moment.
   */
  private val database: AndroidDatabase
    get() = databaseManager.database

  override fun readCurrentUser(): Option<UserVo> = database.query(
      userTable.name,
      userTable.columns,
      null,
      null,
      null,
      null,
      null
    ).use { cursor: Cursor ->
      // The table holds at most one user row
      var vo: UserVo? = null
      // An empty cursor skips the loop and gives None. With two rows the check fails on the first
      // pass, because count is the total row count, so an IllegalStateException is thrown before
      // any row is mapped.
      if (cursor.moveToFirst()) {
        do {
          check(cursor.count <= 1) {
            "Cannot convert multiple rows to single item."
          }
          vo = toUser(cursor)
        } while (cursor.moveToNext())
      }
      // fromNullable turns the still-null vo of an empty table into None.
      Option.fromNullable(vo)
    }

  /**
   * Reads only the transactions timestamp column and returns null both when no row exists and when
   * the column is NULL; it throws if more than one row is present.
   */
  override fun readTransactionsUpdatedSince(): Long? = database.query(
      userTable.name,
      arrayOf(UserTable.TRANSACTIONS_UPDATED_SINCE),
      null,
      null,
      null,
      null,
      null
    ).use { cursor: Cursor ->
      var updatedSince: Long? = null
      if (cursor.moveToFirst()) {
        do {
          check(cursor.count <= 1) {
            "Cannot convert multiple rows to single item."
          }
          updatedSince = cursor.getOptionLong(UserTable.TRANSACTIONS_UPDATED_SINCE).orNull()
        } while (cursor.moveToNext())
      }
      updatedSince
    }

  override fun readPaymentsUpdatedSince(): Long? = database.query(
      userTable.name,
      arrayOf(UserTable.PAYMENTS_UPDATED_SINCE),
      null,
      null,
      null,
      null,
      null
    ).use { cursor: Cursor ->
      var updatedSince: Long? = null
      if (cursor.moveToFirst()) {
        do {
          check(cursor.count <= 1) {
            "Cannot convert multiple rows to single item."
          }
          updatedSince = cursor.getOptionLong(UserTable.PAYMENTS_UPDATED_SINCE).orNull()
        } while (cursor.moveToNext())
      }
      updatedSince
    }

  /**
   * Turns the None case into an IllegalStateException from error(), so callers can assume a user
   * row exists.
   */
  override fun requireCurrentUser(): UserVo {
    return when (val current = readCurrentUser()) {
      is None -> error("A current user doesn't exist but is required")
      is Some<UserVo> -> current.value
    }
  }

  override fun observeRequiredCurrentUser(): Flowable<UserVo> {
    // The read passed to observingRead is requireCurrentUser, so producing a value while no user
    // row exists throws rather than giving an empty result.
    return userTable.observingRead { requireCurrentUser() }
  }

  override fun readCurrentUserWelnemexId(): Option<String> = when (val current = readCurrentUser()) {
    is None -> None
    is Some<UserVo> -> Some(current.value.welnemexId)
  }

  override fun requireCurrentUserWelnemexId(): String {
    return requireCurrentUser().welnemexId
  }

  /**
   * toValues carries no passcode, so this method never writes PASSCODE; only updateUserPasscode
   * does.
   */
  override fun updateUser(user: UserVo) {
    // The row is written first; if the welnemex id check fails, userManager is left unchanged.
    updateUserValues(user.welnemexId, user.toValues())
    // UserManager is keyed by localUserId, not by the welnemexId stored in the row.
    userManager.populateUserDetails(localUserId, user)
  }

  override fun setUserProfilePhotoLastUpdated(currentTimeMillis: Long) {
    // Goes only to UserManager; this method does not write to the user table.
    userManager.setUserProfilePhotoLastUpdated(localUserId, currentTimeMillis)
  }

  override fun updateUserPasscode(passcode: String) {
    // These partial updates need an existing user, since requireCurrentUserWelnemexId throws before
    // anything is written.
    updateUserValues(
        userWelnemexId = requireCurrentUserWelnemexId(),
        values = DatabaseColumnContentValues().apply { put(UserTable.PASSCODE, passcode) }
    )
  }

  override fun updateUserAddress(address: Address) {
    // Puts all five address columns, streetAddress2 even when it is null, whereas toValues leaves
    // them out when the whole address is null.
    updateUserValues(
        userWelnemexId = requireCurrentUserWelnemexId(),
        values = DatabaseColumnContentValues().apply {
          put(UserTable.STREET_ADDRESS, address.streetAddress)
          put(UserTable.STREET_ADDRESS_2, address.streetAddress2)
          put(UserTable.CITY, address.city)
          put(UserTable.STATE, address.state)
          put(UserTable.ZIP, address.zip)
        }
    )
  }

  override fun updateUserEmail(email: String) {
    updateUserValues(
        userWelnemexId = requireCurrentUserWelnemexId(),
        values = DatabaseColumnContentValues().apply {
          put(UserTable.EMAIL, email)
        }
    )
  }

  override fun updateUserPhoneNumber(phoneNumber: String) {
    updateUserValues(
        userWelnemexId = requireCurrentUserWelnemexId(),
        values = DatabaseColumnContentValues().apply {
          put(UserTable.PHONE_NUMBER, phoneNumber)
        }
    )
  }

  /**
   * Keeps the table to one user: writing succeeds when it is empty or the id matches, and a
   * different welnemex id throws before any write.
   */
  private fun updateUserValues(userWelnemexId: String, values: DatabaseColumnContentValues) {
    // The existing id comes from a full row read. For the partial updates it was just read by
    // requireCurrentUserWelnemexId, so the check passes. Example: a stored id "u1" with the
    // argument "u2" throws, and an empty table passes because the stored id is null.
    val existingUserId = readCurrentUserWelnemexId().orNull()
    check(existingUserId == null || existingUserId == userWelnemexId) {
      "User with welnemex id $userWelnemexId does not match current user $existingUserId"
    }
    // Rows are matched on the WELNEMEX_ID column.
    database.updateOrInsertByWelnemexId(
        userTable.name,
        values,
        userWelnemexId,
        UserTable.WELNEMEX_ID.columnName
    )
  }

  override fun updateTransactionsUpdatedSince(lastUpdated: Long) {
    updateUpdatedSinceValue(
        lastUpdated = lastUpdated,
        column = UserTable.TRANSACTIONS_UPDATED_SINCE
    )
  }

  override fun updatePaymentsUpdatedSince(lastUpdated: Long) {
    updateUpdatedSinceValue(
        lastUpdated = lastUpdated,
        column = UserTable.PAYMENTS_UPDATED_SINCE
    )
  }

  override fun setUserEncryptedId(encryptedId: EncryptedUserId) {
    userManager.setUserEncryptedId(localUserId, encryptedId)
  }

  override fun updateUserPreferredName(preferredName: String?) {
    updateUserValues(
        userWelnemexId = requireCurrentUserWelnemexId(),
        values = DatabaseColumnContentValues().apply {
          put(UserTable.PREFERRED_NAME, preferredName)
        }
    )
    // Runs after the table write, so a failing id check leaves UserManager unchanged; a null name
    // becomes None.
    userManager.setUserPreferredName(localUserId, Option.fromNullable(preferredName))
  }

  // Only moves the stored value forward; older timestamps are ignored
  private fun updateUpdatedSinceValue(
    lastUpdated: Long,
    column: DatabaseColumn
  ) {
    // The WHERE clause matches rows whose column is NULL or numerically below lastUpdated, with
    // CAST comparing stored values as integers. Example: stored 1000 and lastUpdated 900 match
    // nothing, lastUpdated 1200 writes 1200, and a NULL column takes any value. With no user row
    // nothing is written.
    database.update(
        userTable.name,
        DatabaseColumnContentValues().apply { put(column, lastUpdated) },
        "$column IS NULL OR CAST($column AS INTEGER) < ?",
        arrayOf(lastUpdated.toString())
    )
  }

  /**
   * Builds the values for a full user write. The address and email columns are left out entirely
   * when those fields are null, while the three organization columns are always put, as null when
   * there is no organization.
   */
  private fun UserVo.toValues() = DatabaseColumnContentValues().apply {
    put(UserTable.WELNEMEX_ID, welnemexId)
    put(UserTable.FIRST_NAME, firstName)
    put(UserTable.MIDDLE_NAME, middleName)
    put(UserTable.LAST_NAME, lastName)
    put(UserTable.PREFERRED_NAME, preferredName)
    put(UserTable.PHONE_NUMBER, phoneNumber)
    put(UserTable.BUSINESS_NAME, businessName)
    put(UserTable.USERNAME, username)
    put(UserTable.USER_VERIFIED, userVerified)
    put(UserTable.USER_TYPE, userTypeMapping.toDatabase(userType))
    put(UserTable.USER_ADDED_DATE_TIME, userAddedDateTime)
    address?.let { address ->
      put(UserTable.STREET_ADDRESS, address.streetAddress)
      put(UserTable.STREET_ADDRESS_2, address.streetAddress2)
      put(UserTable.CITY, address.city)
      put(UserTable.STATE, address.state)
      put(UserTable.ZIP, address.zip)
    }
    put(
        UserTable.ORGANIZATION_ID,
        organization?.organizationId?.id
    )
    put(
        UserTable.USER_ORGANIZATION_ADMIN_LEVEL,
        organization?.userOrganizationAdminLevel?.let { adminLevelMapping.toDatabase(it) }?.toInt()
    )
    put(
        UserTable.USER_ORGANIZATION_STATUS,
        organization?.userOrganizationStatus?.let { businessUserStatusMapping.toDatabase(it) }?.toInt()
    )
    email?.let {
      put(UserTable.EMAIL, it)
    }
  }

  /**
   * Builds a UserVo from the cursor's current row, so the caller must already have moved the
   * cursor onto a row.
   */
  private fun toUser(cursor: Cursor): UserVo {
    val welnemexId = cursor.getString(UserTable.WELNEMEX_ID)
    val passcode = cursor.getNullableString(UserTable.PASSCODE)
    val firstName = cursor.getNullableString(UserTable.FIRST_NAME)
    val middleName = cursor.getNullableString(UserTable.MIDDLE_NAME)
    val lastName = cursor.getNullableString(UserTable.LAST_NAME)
    val preferredName = cursor.getNullableString(UserTable.PREFERRED_NAME)
    val email = cursor.getNullableString(UserTable.EMAIL)
    val phoneNumber = cursor.getNullableString(UserTable.PHONE_NUMBER)
    val businessName = cursor.getNullableString(UserTable.BUSINESS_NAME)
    val username = cursor.getString(UserTable.USERNAME)
    // An Address is always built, even for a row with no address data: the four required parts
    // fall back to empty strings and streetAddress2 stays null.
    val address = Address(
        streetAddress = cursor.getNullableString(UserTable.STREET_ADDRESS).orEmpty(),
        streetAddress2 = cursor.getNullableString(UserTable.STREET_ADDRESS_2),
        city = cursor.getNullableString(UserTable.CITY).orEmpty(),
        state = cursor.getNullableString(UserTable.STATE).orEmpty(),
        zip = cursor.getNullableString(UserTable.ZIP).orEmpty()
    )
    val userType = userTypeMapping.toDomain(cursor.getInt(UserTable.USER_TYPE))
    val userAddedDateTime = cursor.getLong(UserTable.USER_ADDED_DATE_TIME)
    // Only the stored value 1 counts as verified; 0 and any other value read as false.
    val userVerified = cursor.getInt(UserTable.USER_VERIFIED) == 1
    val organizationId = cursor.getNullableString(UserTable.ORGANIZATION_ID)
    // An Organization exists only when ORGANIZATION_ID is non-null; then the admin level and
    // status are read as ints and mapped through their companion maps.
    val organization = organizationId?.let {
      Organization(
          organizationId = OrganizationId(organizationId),
          userOrganizationAdminLevel = adminLevelMapping.toDomain(cursor.getInt(UserTable.USER_ORGANIZATION_ADMIN_LEVEL)),
          userOrganizationStatus = businessUserStatusMapping.toDomain(cursor.getInt(UserTable.USER_ORGANIZATION_STATUS))
      )
    }
    // The arguments are positional, so their order must match the UserVo constructor; the passcode
    // read from the row is passed here even though toValues never writes it.
    return UserVo(
        welnemexId,
        passcode,
        firstName,
        middleName,
        lastName,
        preferredName,
        email,
        phoneNumber,
        businessName,
        username,
        address,
        userType,
        userAddedDateTime,
        null,
        userVerified,
        organization
    )
  }

  /**
   * Integer codes stored in the table for each enum. toValues and toUser both use these maps, so
   * changing a code changes how rows already on disk are read.
   */
  companion object {
    private val userTypeMapping = mapOf(
        0 to UserType.INDIVIDUAL,
        1 to UserType.BUSINESS
    )

    private val adminLevelMapping = mapOf(
        -1 to AdminLevel.NOT_RECOGNIZED_BY_CLIENT,
        0 to AdminLevel.ADMIN,
        1 to AdminLevel.VIEWER,
        2 to AdminLevel.USER
    )

    private val businessUserStatusMapping = mapOf(
        -1 to OrganizationUserStatus.NOT_RECOGNIZED_BY_CLIENT,
        0 to OrganizationUserStatus.ACTIVE,
        1 to OrganizationUserStatus.PENDING,
        2 to OrganizationUserStatus.DISABLED,
        3 to OrganizationUserStatus.RESET,
        4 to OrganizationUserStatus.DORMANT,
        5 to OrganizationUserStatus.LOCKED,
        6 to OrganizationUserStatus.PASSWORD_EXPIRED
    )
  }

}
