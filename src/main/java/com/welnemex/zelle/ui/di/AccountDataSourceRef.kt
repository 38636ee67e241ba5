/*
 * Gives Kodein the full AccountDataSource type through this TypeReference subclass's generic
 * supertype.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.token.data.AccountDataSource

import org.kodein.di.TypeReference

class AccountDataSourceRef : TypeReference<AccountDataSource>()
