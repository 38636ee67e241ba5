/*
 * Concrete AcceptRequestViewState with no members of its own.
 */
package com.welnemex.zelle.ui.acceptrequest

class AcceptRequestModelState : AcceptRequestViewState
