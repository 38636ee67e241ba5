/*
 * Gives Kodein the UserIdStorage type through this TypeReference subclass's generic supertype.
 */
package com.welnemex.zelle.ui.di

import com.welnemex.zelle.core.common.persistence.UserIdStorage

import org.kodein.di.TypeReference

class UserIdStorageRef : TypeReference<UserIdStorage>()
