/*
 * Holder for the alert dialog state; the state may be null, so consumers must check it.
 */
package com.welnemex.grip.alert

interface ConfigureAlertViewStateProvider{
  val configureAlertViewState: ConfigureAlertViewState?
}
