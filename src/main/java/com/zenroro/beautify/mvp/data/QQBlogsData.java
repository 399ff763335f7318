/*
 * Wraps a reply whose result is a list of QQBlog entries, handed whole to the view.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;
import com.zenroro.beautify.mvp.bean.QQBlog;

import java.util.List;

public class QQBlogsData extends BaseData {

    List<QQBlog> result;

    public List<QQBlog> getResult() {
        return result;
    }
}
