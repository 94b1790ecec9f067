/*
 * Holds the app's global settings as mutable static fields and constants, and turns saved
 * preferences into runtime state. resetDataByUserData reads the default SharedPreferences, updates
 * the toolbar, top-button and notification flags and PT_TYPE, then builds the current user and
 * stores it in SwingSingleton. The enable and disable push methods write the same notification key
 * that reset reads, keeping the saved choice, the static flag and OneSignal in step. The URL
 * helpers join fixed hosts or the singleton's web server URL with a caller path.
 */
package com.syrorex.webapp.system.resource;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.onesignal.OneSignal;
import com.syrorex.webapp.model.UserInfoModel;

public class SwingVariable {
    /**
     * App Data 를 설정한다.
     */
    public static String CERTIFICATE_SHA1 = "73C433444E04F13385D96C6D64AE2C8612ADF0B5";
    public static String ANDROID_ID = "";
    public static String ANDROID_PACKAGE_NAME = "";
    public static String INIT_LOAD_URL = null;
    public static String WEBVIEW_FIRST_RUN_SRC = "http://app-site.example";
    public static String WEBVIEW_LOAD_SRC = "http://app-site.example";
    public static boolean IS_PERMERNENT = false;
    public static boolean IS_WEBVIEW_ONLY = false;
    public static boolean IS_CKWEBVIEW = false;
    public static boolean IS_GLOBAL_APP = false;
    public static boolean IS_FIRST_RUN = false;
    public static boolean IS_AD_CONFIG = false;
    public static boolean IS_PERMISSION_DIALOG = true;
    public static boolean IS_GPS_LOCATION_ACCESS = true;
    /**
     * These string comparisons run once when the class loads, so this flag is false and the next
     * is true; each IS_INIT_PER flag can be reassigned later.
     */
    public static boolean IS_INIT_PER_LOCATION = "true".equals("false");
    public static boolean IS_INIT_PER_EXT_STORAGE = "true".equals("true");
    public static boolean IS_INIT_PER_CAM = "true".equals("false"); //앱 시작 시 카메라 권한 획득
    public static boolean IS_INAPP_USE = true;
    public static boolean IS_SHOW_FOREGROUND = true;
    public static boolean IS_AUTOHIDE_TOOLBAR = "Y".equals("Y");
    public static boolean IS_HIDE_TOOLBAR = "N".equals("Y");
    public static boolean IS_SHOW_TOPBUTTON = "Y".equals("N");
    public static boolean IS_USE_PULL_TO_REFRESH = "Y".equals("Y");
    public static boolean IS_SHOW_BANNER_AD = false;
    public static boolean IS_SHOW_INIT_AD = false;
    public static boolean IS_NOTIFICATION_SETTING = true;
    public static boolean IS_USE_SYSTEM_FONT_SIZE = "Y".equals("Y");
    /**
     * Comparing "Y" with an empty string makes this false.
     */
    public static boolean Test = "Y".equals("");
    public static final Boolean IS_USE_LOCATION_PERMISSION = false;

    /***** 설정 끝 *****/

    /**
     * SwingApp Context URL
     */
    public static final String MAIN_CONTEXT_SERVER_URL = "www.swing2app.co.kr/";
    public static final String MOBILE_CONTEXT_SERVER_URL = MAIN_CONTEXT_SERVER_URL + "v2_2015_11_21";

    /**
     * 일반 상수값을 설정한다.
     */
    public static final String GUEST_ID = "GUEST";
    public static final String GUEST_PW = "password";
    public static final String GUEST_NICK = "손님";

    public static final String TMP_PW = "@wd";

    public static final String PRODUCT_TYPE = "T";

    /**
     * Mutable static shared by every caller; nothing here changes it.
     */
    public static int IS_SIGNED = 1;

    public static boolean IS_BADGE = true;

    /**
     * resetDataByUserData overwrites this on every call, picking the webview or push-only value
     * from IS_WEBVIEW_ONLY.
     */
    public static String PT_TYPE = "M_pt_v3_pushOnly";

    /**
     * OneSignal 에서 사용 하는 프로젝트 아이디
     */
    public static final String PROJECT_ID = "YOUR_PROJECT_NUMBER";
    public static final String APP_ID = "YOUR_ONESIGNAL_APP_ID";

    /**
     * OneSignal 에 등록한 Device Token 의 구분자 ID
     */
    public static final String DEFAULT_IDTYPE = "I";

    public static final String BODY_COLOR = "BASE_COLOR";

    public static final String DEVICE_TOKEN = "";
    /**
     * Keys into the default SharedPreferences; ID_PROPERTY and ID_DB_ID_PROPERTY are read by
     * resetDataByUserData.
     */
    public static final String ID_PROPERTY = "user_id";
    public static final String ID_DB_ID_PROPERTY = "user_db_id";
    public static final String PUSH_PROPERTY = "push";
    public static final String SERVER_URL_PROPERTY = "server_url";
    public static final String ADMIN_IMAGE_URL_PROPERTY = "admin_image_url";
    public static final String APP_INSTALL_DATE_PROPERTY = "app_install_date";
    public static final String APP_NAME_PROPERTY = "app_name";
    public static final String APP_URL_PROPERTY = "app_url";

    public static final String USER_AGENT = "/Hustay.Swing.AND";

    /**
     * Helper Function
     */

    public static void resetDataByUserData(Context ctx) {
        String toolbar_data = PreferenceManager.getDefaultSharedPreferences(ctx).getString("ToolbarData", "");
        String topbutton_data = PreferenceManager.getDefaultSharedPreferences(ctx).getString("TopButton", "");
        // A missing key reads as "enable", so notifications count as on until disablePush stores
        // "disabled".
        String notification_setting = PreferenceManager.getDefaultSharedPreferences(ctx).getString("Notification_switch_data", "enable");

        SwingVariable.IS_NOTIFICATION_SETTING = (toolbar_data == null ? SwingVariable.IS_NOTIFICATION_SETTING : notification_setting.equals("enable"));
        // Both toolbar flags come from one stored string, so at most one is true when a value is
        // saved: "hide_true" gives hide true and autohide false, "auto_hide_true" the reverse, and
        // an empty value keeps the current flags.
        SwingVariable.IS_HIDE_TOOLBAR = (toolbar_data == null || toolbar_data.equals("") ? SwingVariable.IS_HIDE_TOOLBAR : toolbar_data.equals("hide_true"));
        SwingVariable.IS_AUTOHIDE_TOOLBAR = (toolbar_data == null || toolbar_data.equals("") ? SwingVariable.IS_AUTOHIDE_TOOLBAR : toolbar_data.equals("auto_hide_true"));
        // The top button is shown for any saved value except "hide_true"; an empty value keeps the
        // current flag.
        SwingVariable.IS_SHOW_TOPBUTTON = (topbutton_data == null || topbutton_data.equals("") ? SwingVariable.IS_SHOW_TOPBUTTON : !topbutton_data.equals("hide_true"));

        // Runs after the preference reads, so webview-only mode always hides the toolbar whatever
        // was saved.
        if (IS_WEBVIEW_ONLY) {
            SwingVariable.IS_HIDE_TOOLBAR = true;
            SwingVariable.PT_TYPE = "M_pt_v3_webview";
        } else {
            SwingVariable.PT_TYPE = "M_pt_v3_pushOnly";
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ctx);

        UserInfoModel userData = new UserInfoModel();
        userData.setUserId(pref.getString(SwingVariable.ID_PROPERTY, null));
        userData.setUserDbId(pref.getString(SwingVariable.ID_DB_ID_PROPERTY, null));

        String loginUserId = userData.getUserId();

        // A missing or empty saved id makes the user a guest, and the db id is cleared so a guest
        // never carries an old one.
        if (loginUserId == null || "".equals(loginUserId)) {
            loginUserId = SwingVariable.GUEST_ID;
            userData.setUserDbId(null);
        }

        userData.setUserId(loginUserId);

        // Publishes the user through the singleton, so other readers see it only after this method
        // has run.
        SwingSingleton.getInstance().setUserInfoModel(userData);

    }

    /**
     * Only the scheme is added, with no separator, so strProgUrl must fit straight after the host
     * constant.
     */
    public static String getSwingContextServerHttpUrl(String strProgUrl) {
        return "https://" + MAIN_CONTEXT_SERVER_URL + strProgUrl;
    }

    public static String getSwingAPIServerHttpUrl(String strProgUrl) {
        return "https://" + MOBILE_CONTEXT_SERVER_URL + strProgUrl;
    }

    public static String getServerHttpUrl() {
        return SwingSingleton.getInstance().getWebServerUrl();
    }

    public static void enablePush(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("Notification_switch_data", "enable").apply();
        SwingVariable.IS_NOTIFICATION_SETTING = true;
        // Passing false to disablePush turns OneSignal delivery back on, matching the saved
        // "enable".
        OneSignal.disablePush(false);
    }

    public static void disablePush(Context context) {
        // Saves "disabled", which is not "enable", so a later resetDataByUserData reads
        // notifications as off.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("Notification_switch_data", "disabled").apply();
        SwingVariable.IS_NOTIFICATION_SETTING = false;
        OneSignal.disablePush(true);
    }

    public static String getUserAgent() {
        // Gives USER_AGENT, a dot, then APP_ID.
        return SwingVariable.USER_AGENT + "." + SwingVariable.APP_ID;
    }

    public static String getServerHttpUrl(String strProgUrl) {
        // strProgUrl must be non-null and non-empty, since charAt(0) throws otherwise; "api" and
        // "/api" both give the base URL plus "/api", and a trailing slash on the base is kept as
        // is.
        if (strProgUrl.charAt(0) == '/') {
            return getServerHttpUrl() + strProgUrl;
        } else {
            return getServerHttpUrl() + "/" + strProgUrl;
        }
    }
}
