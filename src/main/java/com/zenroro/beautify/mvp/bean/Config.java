/*
 * One key/value pair of settings, both kept as strings.
 */
package com.zenroro.beautify.mvp.bean;

public class Config {

    String key;
    String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
