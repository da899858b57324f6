/*
 * Robolectric tests that start MainActivity, answer the stub consent dialog and then check what
 * was logged under the tags ADS and UMP. Each test starts with fresh app storage, so no answer is
 * stored yet and the dialog appears unless the ad ids are empty or the activity is finishing. The
 * stub posts its update callback to the main looper, so the tests idle the looper before they look
 * for a dialog or for logs.
 */
package com.dortaria.webtoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** A build without ads: both ad ids read as empty. */
    public static class NoAdsActivity extends MainActivity {
        /**
         * Built on the first call and then reused, so every later lookup goes through the same
         * overriding wrapper.
         */
        private Resources resources;

        @Override
        public Resources getResources() {
            if (resources == null) {
                Resources base = super.getResources();
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        // Only the two ad id strings read as empty; every other id falls through
                        // to the real resources.
                        return id == R.string.ad_banner_id || id == R.string.ad_interstitial_id ? "" : super.getString(id);
                    }
                };
            }
            return resources;
        }
    }

    private static void answerForm(int button) {
        // Runs the posted update callback, so the dialog exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        form.getButton(button).performClick();
        // Idles again so that work queued by the click, such as logging, has run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsFormAndConsentIsLogged() {
        Robolectric.buildActivity(MainActivity.class).setup();
        answerForm(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Got consent", ShadowLog.getLogsForTag("ADS").get(0).msg);
    }

    @Test
    public void refusalLogsNoConsent() {
        Robolectric.buildActivity(MainActivity.class).setup();
        answerForm(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(ShadowLog.getLogsForTag("ADS").isEmpty());
    }

    @Test
    public void emptyAdIdsShowNoFormAndLogNothing() {
        Robolectric.buildActivity(NoAdsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.tag.equals("UMP") || log.tag.equals("ADS")));
    }

    @Test
    public void formErrorOnFinishingActivityIsLoggedAsWarning() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Finishing before create makes the stub report error code 1 instead of showing a dialog.
        controller.get().finish();
        controller.create();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.LogItem warning = ShadowLog.getLogsForTag("UMP").get(0);
        assertEquals(android.util.Log.WARN, warning.type);
        // The expected text joins the stub error's code 1 and its message with a colon.
        assertEquals("1: Activity is finishing", warning.msg);
    }
}
