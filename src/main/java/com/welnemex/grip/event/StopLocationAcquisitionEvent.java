/*
 * Empty marker event; subscribers react to its type alone.
 */
package com.welnemex.grip.event;

public class StopLocationAcquisitionEvent {
}
