/*
 * Lists feedback outcomes for deletion and creation, each split into single and multiple, plus
 * NONE.
 */
package com.welnemex.grip.travelnotice.list.presentation

enum class TravelNoticeFeedback {
  SINGLE_DELETION_FAIL, MULTIPLE_DELETION_FAIL,
  SINGLE_CREATION_FAIL, MULTIPLE_CREATION_FAIL,
  SINGLE_DELETION_SUCCESS, MULTIPLE_DELETION_SUCCESS,
  SINGLE_CREATION_SUCCESS, MULTIPLE_CREATION_SUCCESS,
  NONE
}
