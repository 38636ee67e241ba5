/*
 * Marks a notice row as normal, failed on creation, or retrying creation.
 */
package com.welnemex.grip.travelnotice.list.presentation

enum class TravelNoticeViewStatus { NORMAL, FAILED_CREATION, RETRYING_CREATION }
