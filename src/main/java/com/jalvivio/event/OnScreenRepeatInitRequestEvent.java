package com.jalvivio.event;

/**
 * Asks the start to run its init again.
 */
public class OnScreenRepeatInitRequestEvent {
}
