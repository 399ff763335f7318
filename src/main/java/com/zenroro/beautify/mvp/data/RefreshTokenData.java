/*
 * Response of the refresh_token call that the interceptor in ApiServiceManager makes
 * synchronously, reading result.access_token as the new token.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;

public class RefreshTokenData extends BaseData {

    RefreshTokenResult result;
    public RefreshTokenResult getResult() {
        return result;
    }

    public void setResult(RefreshTokenResult result) {
        this.result = result;
    }

    /**
     * If result is absent, the interceptor's read of access_token throws, which it treats as a
     * failed refresh.
     */
    public class RefreshTokenResult {

        String access_token;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }
    }
}
