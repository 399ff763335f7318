/*
 * Response for replies: the paged Post.Reply entries under one thread_id; it has no superclass.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.bean.Post;

import java.util.List;

public class RepliesData {

    private List<Post.Reply> result;

    public List<Post.Reply> getResult() {
        return result;
    }

    public void setResult(List<Post.Reply> result) {
        this.result = result;
    }
}
