/*
 * At process start, restores saved settings and the current user through SwingVariable before any
 * activity runs.
 */
package com.syrorex.webapp;

import android.app.Application;

import com.syrorex.webapp.system.resource.SwingVariable;

public class SwingApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // 저장된 설정과 사용자를 불러온다.
        SwingVariable.resetDataByUserData(this);
    }
}
