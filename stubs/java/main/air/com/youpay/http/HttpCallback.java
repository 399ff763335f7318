/*
 * Stand-in for the YouPay payment SDK (not served): the answer of a MyAsyncHttpClient request.
 */
package main.air.com.youpay.http;

public interface HttpCallback {
    /** Status 200, with the body. */
    void success(String body);

    /** Any other status. */
    void fail();

    /** No answer (network error). */
    void error();
}
