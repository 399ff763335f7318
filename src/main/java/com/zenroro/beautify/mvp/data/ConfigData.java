/*
 * Wraps the config reply; result is a list of Config entries, not a single object.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;
import com.zenroro.beautify.mvp.bean.Config;

import java.util.List;

public class ConfigData extends BaseData {

    List<Config> result;

    public List<Config> getResult() {
        return result;
    }
}
