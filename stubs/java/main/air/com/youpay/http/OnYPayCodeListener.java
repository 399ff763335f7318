/*
 * Stand-in for the YouPay payment SDK (not served): told the result code of a payment
 * ("1" paid, "0" pending, "2" failed).
 */
package main.air.com.youpay.http;

public interface OnYPayCodeListener {
    void onYPayCode(String code);
}
