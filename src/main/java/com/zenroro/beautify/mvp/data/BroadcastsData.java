/*
 * Wraps a reply whose result is a plain list of broadcast strings.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;

import java.util.List;

public class BroadcastsData extends BaseData {

    List<String> result;

    public List<String> getResult() {
        return result;
    }
}
