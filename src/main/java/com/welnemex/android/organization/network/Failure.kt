/*
 * Single shared value returned on the left of failed service calls.
 */
package com.welnemex.android.organization.network

public object Failure
