/*
 * Declares an empty event class that carries no data or behaviour.
 */
package com.welnemex.android.institution.persistence

public class InstitutionsUpdatedEvent
