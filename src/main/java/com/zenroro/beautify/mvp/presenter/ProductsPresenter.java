package com.zenroro.beautify.mvp.presenter;

/**
 * Loads the VIP and points products.
 */
public interface ProductsPresenter {
    void products();
}
