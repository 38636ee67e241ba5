package com.welnemex.zelle.ui.acceptrequest

/**
 * Base type for the view states of the accept request flow.
 */
public interface AcceptRequestViewState
