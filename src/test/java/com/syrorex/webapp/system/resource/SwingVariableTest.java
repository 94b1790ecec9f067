/*
 * Robolectric tests for SwingVariable that write values into the default shared preferences, call
 * resetDataByUserData and then check the static flags and the user held by SwingSingleton. setUp
 * puts the toolbar flags back to their built-in values so one test's flags don't carry into the
 * next. The tests also pin how URLs and the user agent are built.
 */
package com.syrorex.webapp.system.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.syrorex.webapp.SwingApplication;
import com.syrorex.webapp.model.UserInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwingVariableTest {
    private Context ctx;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Under Robolectric this is the app's own Application, so SwingApplication.onCreate has
        // already run.
        ctx = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        SwingVariable.IS_WEBVIEW_ONLY = false;
        SwingVariable.IS_HIDE_TOOLBAR = false;
        SwingVariable.IS_AUTOHIDE_TOOLBAR = true;
        SwingVariable.IS_SHOW_TOPBUTTON = false;
    }

    @After
    public void tearDown() {
        // The next start must load the user itself.
        SwingSingleton.getInstance().setUserInfoModel(null);
    }

    @Test
    public void startLoadsTheGuestUser() {
        assertTrue(ctx instanceof SwingApplication);
        // Holds because the previous tearDown cleared the user and application start loaded it
        // again; with no stored id the guest id is used.
        assertEquals(SwingVariable.GUEST_ID, SwingSingleton.getInstance().getUserInfoModel().getUserId());
    }

    @Test
    public void emptyStoreGivesGuestAndKeepsBuiltInFlags() {
        // A DB id alone is not enough: without a stored user id the guest is chosen and the DB id
        // stays null.
        prefs.edit().putString(SwingVariable.ID_DB_ID_PROPERTY, "42").commit();
        SwingVariable.resetDataByUserData(ctx);
        UserInfoModel user = SwingSingleton.getInstance().getUserInfoModel();
        assertEquals(SwingVariable.GUEST_ID, user.getUserId());
        assertNull(user.getUserDbId());
        assertFalse(SwingVariable.IS_HIDE_TOOLBAR);
        assertTrue(SwingVariable.IS_AUTOHIDE_TOOLBAR);
        assertFalse(SwingVariable.IS_SHOW_TOPBUTTON);
        // The value expected while IS_WEBVIEW_ONLY is false, as setUp leaves it.
        assertEquals("M_pt_v3_pushOnly", SwingVariable.PT_TYPE);
    }

    @Test
    public void savedSettingsAndUserAreRestored() {
        // hide_true sets hide and clears auto-hide; show turns the top button on.
        prefs.edit().putString("ToolbarData", "hide_true").putString("TopButton", "show")
                .putString(SwingVariable.ID_PROPERTY, "kim").putString(SwingVariable.ID_DB_ID_PROPERTY, "42").commit();
        SwingVariable.resetDataByUserData(ctx);
        assertTrue(SwingVariable.IS_HIDE_TOOLBAR);
        assertFalse(SwingVariable.IS_AUTOHIDE_TOOLBAR);
        assertTrue(SwingVariable.IS_SHOW_TOPBUTTON);
        UserInfoModel user = SwingSingleton.getInstance().getUserInfoModel();
        assertEquals("kim", user.getUserId());
        assertEquals("42", user.getUserDbId());

        // Rewriting the same keys flips each flag: auto_hide_true clears hide and sets auto-hide,
        // and hide_true for TopButton turns it off.
        prefs.edit().putString("ToolbarData", "auto_hide_true").putString("TopButton", "hide_true").commit();
        SwingVariable.resetDataByUserData(ctx);
        assertFalse(SwingVariable.IS_HIDE_TOOLBAR);
        assertTrue(SwingVariable.IS_AUTOHIDE_TOOLBAR);
        assertFalse(SwingVariable.IS_SHOW_TOPBUTTON);
    }

    @Test
    public void webviewOnlyHidesTheToolbarWhateverWasSaved() {
        // With webview-only set, the toolbar is hidden even though show was saved, and PT_TYPE
        // switches to its webview value.
        SwingVariable.IS_WEBVIEW_ONLY = true;
        prefs.edit().putString("ToolbarData", "show").commit();
        SwingVariable.resetDataByUserData(ctx);
        assertTrue(SwingVariable.IS_HIDE_TOOLBAR);
        assertEquals("M_pt_v3_webview", SwingVariable.PT_TYPE);
    }

    @Test
    public void pushChoiceOutlivesARestore() {
        // disablePush stores the choice, so the restore reads false back.
        SwingVariable.disablePush(ctx);
        SwingVariable.resetDataByUserData(ctx);
        assertFalse(SwingVariable.IS_NOTIFICATION_SETTING);
        SwingVariable.enablePush(ctx);
        // Clearing the field by hand shows that the restore reads the stored true again rather
        // than keeping the field's value.
        SwingVariable.IS_NOTIFICATION_SETTING = false;
        SwingVariable.resetDataByUserData(ctx);
        assertTrue(SwingVariable.IS_NOTIFICATION_SETTING);
        // With every key removed, the restore turns notifications on by default.
        prefs.edit().clear().commit();
        SwingVariable.IS_NOTIFICATION_SETTING = false;
        SwingVariable.resetDataByUserData(ctx);
        assertTrue(SwingVariable.IS_NOTIFICATION_SETTING);
    }

    @Test
    public void serviceUrls() {
        // https plus MAIN_CONTEXT_SERVER_URL, with the path appended exactly as given.
        assertEquals("https://" + SwingVariable.MAIN_CONTEXT_SERVER_URL + "a.do",
                SwingVariable.getSwingContextServerHttpUrl("a.do"));
        // The API form puts a fixed segment before the path, so "/a.do" ends up as that segment
        // followed by "/a.do".
        assertEquals("https://" + SwingVariable.MAIN_CONTEXT_SERVER_URL + "v2_2015_11_21/a.do",
                SwingVariable.getSwingAPIServerHttpUrl("/a.do"));
    }

    @Test
    public void appServerUrls() {
        SwingVariable.WEBVIEW_LOAD_SRC = "http://app-site.example";
        assertEquals("http://app-site.example", SwingVariable.getServerHttpUrl());
        // "api" and "/api" both yield the site plus "/api", with exactly one slash.
        assertEquals("http://app-site.example/api", SwingVariable.getServerHttpUrl("api"));
        assertEquals("http://app-site.example/api", SwingVariable.getServerHttpUrl("/api"));
        // An empty path throws StringIndexOutOfBoundsException, so callers must pass at least one
        // character.
        assertThrows(StringIndexOutOfBoundsException.class, () -> SwingVariable.getServerHttpUrl(""));
    }

    @Test
    public void userAgent() {
        // USER_AGENT and APP_ID joined by a dot.
        assertEquals(SwingVariable.USER_AGENT + "." + SwingVariable.APP_ID, SwingVariable.getUserAgent());
    }
}
