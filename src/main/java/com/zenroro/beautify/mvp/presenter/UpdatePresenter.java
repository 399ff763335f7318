package com.zenroro.beautify.mvp.presenter;

/**
 * Reports a paid order to the server.
 */
public interface UpdatePresenter {
    void update(String id, String bmob_order_id);
}
