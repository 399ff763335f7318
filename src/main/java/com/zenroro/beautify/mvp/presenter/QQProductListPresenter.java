package com.zenroro.beautify.mvp.presenter;

/**
 * Loads the sub-products of one product group.
 */
public interface QQProductListPresenter {
    void qqProductList(String cheat_id);
}
