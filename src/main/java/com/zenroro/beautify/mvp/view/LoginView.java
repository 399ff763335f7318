/*
 * Screen-side callback for the nested LoginData.LoginResult, which MainActivity stores as the user
 * profile.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;
import com.zenroro.beautify.mvp.data.LoginData;

public interface LoginView extends BaseView {
    void loadLoginResult(LoginData.LoginResult result);
}
