/*
 * Adds no fields to BaseData, so only the error code and message are read.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;

public class RechargesData extends BaseData {
}
