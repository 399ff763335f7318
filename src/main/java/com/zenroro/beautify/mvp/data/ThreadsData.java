/*
 * Wraps a reply whose result is a list of Post entries, returned as stored.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;
import com.zenroro.beautify.mvp.bean.Post;

import java.util.List;

public class ThreadsData extends BaseData {

    List<Post> result;

    public List<Post> getResult() {
        return result;
    }
}
