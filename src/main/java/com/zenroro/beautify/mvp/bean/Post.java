/*
 * A read-only thread record with a nested author. User and Reply are inner, non-static classes, so
 * by the language each instance needs an enclosing Post. User is shared by both the thread and its
 * replies.
 */
package com.zenroro.beautify.mvp.bean;

/**
 * A thread: type "1" = user post, else an official notice (title shown instead of the nickname).
 */
public class Post {

    String tid;
    String type;
    String title;
    String content;
    String created_at;
    /**
     * Null if the body carries no user, so getUser() can return null.
     */
    User user;

    public String getTid() {
        return tid;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public User getUser() {
        return user;
    }

    public class User {

        String avatar;
        String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * Reuses User for its author and carries no id of its own.
     */
    public class Reply {

        User user;
        String content;
        String created_at;

        public User getUser() {
            return user;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
