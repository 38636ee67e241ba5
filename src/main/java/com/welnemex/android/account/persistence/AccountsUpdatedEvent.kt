/*
 * A class with no members, so an instance carries no data beyond its type.
 */
package com.welnemex.android.account.persistence

class AccountsUpdatedEvent
