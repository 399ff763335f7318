/*
 * Response for userinfo; result is a single QzoneUserInfo object, not a list, and null if absent.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;
import com.zenroro.beautify.mvp.bean.QzoneUserInfo;

public class UserInfoData extends BaseData{
    QzoneUserInfo result;

    public QzoneUserInfo getResult() {
        return result;
    }

    public void setResult(QzoneUserInfo result) {
        this.result = result;
    }
}
