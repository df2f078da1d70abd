package com.calrarel.guest.service;

import com.calrarel.guest.bean.Order;

public interface CommentApi {
    void submitComment(String token, CommentCallback callback);

    /**
     * Returns an Order, not a comment, once submission completes.
     */
    interface CommentCallback extends BaseCallback {
        void onCommentSubmitted(Order order);
    }
}
