package com.welnemex.android.payee.presentation

/**
 * One step of the edit-payee state machine: takes the current state and returns the next one,
 * leaving the input unchanged.
 */
internal interface Update<T> : (T) -> T
