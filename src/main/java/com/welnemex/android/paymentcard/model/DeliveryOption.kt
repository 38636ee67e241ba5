/*
 * Enumerates three delivery channels: PUSH, EMAIL and SMS.
 */
package com.welnemex.android.paymentcard.model

enum class DeliveryOption { PUSH, EMAIL, SMS }
