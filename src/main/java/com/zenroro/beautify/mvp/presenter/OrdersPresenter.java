package com.zenroro.beautify.mvp.presenter;

import java.util.Map;

/**
 * Loads a page of the user's orders; the map holds page and count.
 */
public interface OrdersPresenter {
    void orders(Map<String, Integer> map);
}
