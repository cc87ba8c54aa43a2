/*
 * Empty class marked deprecated, with no fields or behavior.
 */
package com.meltevex.trip.entity.events;

@Deprecated
public class EventExitApp {
}
