/*
 * Holds no fields, so an instance carries no data.
 */
package com.zenroro.beautify.mvp.bean;

public class Attendance {
}
