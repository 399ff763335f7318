package com.zenroro.beautify.mvp.presenter;

import java.util.Map;

/**
 * Places an order for a QQ sub-product; the map holds the form fields.
 */
public interface OrderPresenter {
    void order(Map<String, String> map);
}
