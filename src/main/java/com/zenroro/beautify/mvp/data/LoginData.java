/*
 * Wraps the login reply; LoginPresenterImpl passes only result on to the view, so LoginResult
 * holds everything the client gets back: the account id, QQ number, nickname, avatar, score, VIP
 * deadline, access token and inviter, each as a string returned unchanged.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;

public class LoginData extends BaseData {

    LoginResult result;

    public LoginResult getResult() {
        return result;
    }

    public class LoginResult {

        String id;
        String qq;
        String nickname;
        String avatar;
        /**
         * Numeric values arrive here as strings, so callers must parse them themselves.
         */
        String scores;
        String vip_deadline;
        String access_token;
        String inviter;

        public String getId() {
            return id;
        }

        public String getQq() {
            return qq;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getScores() {
            return scores;
        }

        public String getVip_deadline() {
            return vip_deadline;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getInviter() {
            return inviter;
        }
    }
}
