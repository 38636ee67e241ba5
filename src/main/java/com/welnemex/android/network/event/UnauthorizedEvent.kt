/*
 * Plain marker class with no data; unlike its siblings, it implements no GripBus interface.
 */
package com.welnemex.android.network.event

class UnauthorizedEvent
