/*
 * Plain mutable holder pairing a user id with a DB id; both stay null until set, and neither value
 * is checked.
 */
package com.syrorex.webapp.model;

/**
 * 로그인 사용자의 아이디와 DB 아이디를 담는다.
 */
public class UserInfoModel {
    private String userId;
    private String userDbId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserDbId() {
        return userDbId;
    }

    public void setUserDbId(String userDbId) {
        this.userDbId = userDbId;
    }
}
