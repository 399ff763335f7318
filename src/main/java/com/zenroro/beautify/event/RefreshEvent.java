/*
 * A marker event with no fields: subscribers react to its arrival alone.
 */
package com.zenroro.beautify.event;

public class RefreshEvent {
}
