/*
 * Wraps a page of feedback entries; each FeedBack pairs a LeaveWord, with the sender's avatar,
 * nickname, time and text, and a CommentWord that holds only a reply time and text.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;

import java.util.List;

/**
 * Feedbacks: each holds the user's message (data) and the reply (comment, null when none).
 */
public class FeedBackData extends BaseData {

    List<FeedBack> result;

    public List<FeedBack> getResult() {
        return result;
    }

    public class FeedBack {

        LeaveWord data;
        /**
         * Check this for null before calling getContent, since an unanswered feedback has no reply
         * object to read from.
         */
        CommentWord comment;

        public LeaveWord getData() {
            return data;
        }

        public CommentWord getComment() {
            return comment;
        }

        public class LeaveWord {

            String avatar;
            String nickname;
            /**
             * Kept as the raw string from the reply; nothing here parses it into a date.
             */
            String created_at;
            String content;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getContent() {
                return content;
            }
        }

        public class CommentWord {

            String created_at;
            String content;

            public String getCreated_at() {
                return created_at;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
