/*
 * A single comment: its text, a creation time as a long, an anonymity flag stored as an int, and
 * the commenter's nickname and head image name, all getter-only.
 */
package com.mirero.ffeducation.http.bean.bookcourse.teach;

/**
 * 单条评论
 */
public class FFTeachCommentBean {

    private String content;
    private long createdAt;
    private int isAnonymous;
    private String nickName;
    private String headImageName;

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImageName() {
        return headImageName;
    }
}
