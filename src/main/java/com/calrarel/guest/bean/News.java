/*
 * A read-only message record: it has getters only, and nothing in it sets the fields.
 */
package com.calrarel.guest.bean;

import java.io.Serializable;

/**
 * A pushed notice in the message list; addTime is an epoch-millisecond string.
 */
public class News implements Serializable {

    private Long noticeId;
    private String title;
    private String content;
    private String addTime;

    public Long getNoticeId() {
        return noticeId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddTime() {
        return addTime;
    }
}
