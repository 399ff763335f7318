/*
 * Screen-side callback that receives a ProductsData result and extends BaseView.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;
import com.zenroro.beautify.mvp.data.ProductsData;

public interface ProductsView extends BaseView {
    void loadProductsResult(ProductsData result);
}
