/*
 * Robolectric tests that start the generated MainActivity_ and check what init produces. The first
 * log line under the MainActivity tag must be AppInfo JSON with display and device_locale
 * sections. Pressing the INIT dialog's positive button must leave a different AppInfo instance in
 * the activity, which shows init ran again.
 */
package com.jalvivio.activity;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.jalvivio.JalvivioApplication;
import com.jalvivio.fragment.dialog.ErrorDialog;
import com.jalvivio.models.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startLogsThisDeviceAsAppInfoJson() {
        MainActivity activity = Robolectric.buildActivity(MainActivity_.class).setup().get();
        assertTrue(activity.getApplication() instanceof JalvivioApplication);
        // get(0) is the first entry under that tag, which init writes during setup.
        String json = ShadowLog.getLogsForTag("MainActivity").get(0).msg;
        assertTrue(json, json.contains("\"display\":{\"height\":") && json.contains("\"device_locale\":{"));
    }

    @Test
    public void initDialogRetryRunsInitAgain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity_.class).setup().get();
        AppInfo first = activity.appInfo;
        ErrorDialog.show(activity, ErrorDialog.TYPE.INIT, "boom");
        // Idling the main looper commits the dialog fragment, so its button can be found.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, activity.appInfo);
    }
}
