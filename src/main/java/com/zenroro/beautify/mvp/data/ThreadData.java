/*
 * Adds nothing to BaseData; only its error code and message exist.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;

public class ThreadData extends BaseData {
}
