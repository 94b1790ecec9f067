/*
 * Eagerly created, process-wide holder for the current user, which setUserInfoModel replaces as a
 * whole, plus a read-through to the configured web server URL.
 */
package com.syrorex.webapp.system.resource;

import com.syrorex.webapp.model.UserInfoModel;

/**
 * 앱 전체에서 공유하는 현재 사용자와 웹 서버 정보를 담는다.
 */
public class SwingSingleton {
    private static final SwingSingleton instance = new SwingSingleton();

    private UserInfoModel userInfoModel;

    public static SwingSingleton getInstance() {
        return instance;
    }

    public UserInfoModel getUserInfoModel() {
        // Null until something sets a user; the application start sets it through
        // resetDataByUserData.
        return userInfoModel;
    }

    public void setUserInfoModel(UserInfoModel userInfoModel) {
        this.userInfoModel = userInfoModel;
    }

    /**
     * The site this webview app loads, read when asked.
     */
    public String getWebServerUrl() {
        // The static field is read on every call, so later changes to it show here without
        // touching the singleton.
        return SwingVariable.WEBVIEW_LOAD_SRC;
    }
}
