/*
 * Robolectric tests of AppInfo's JSON form against the test application. A fully initialized
 * instance must write display, locale, OS version, carried-over ids and hardware flags under
 * snake_case keys. Package-manager state must drive the NFC flag and the speech integration. A
 * written instance must read back even when an extra unknown key is added.
 */
package com.jalvivio.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.speech.RecognizerIntent;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInfoTest {
    Context context = RuntimeEnvironment.getApplication();
    ObjectMapper mapper = new ObjectMapper();

    /**
     * Joins the names with single spaces, so the assertions also fix their order.
     */
    String integrationNames(AppInfo appInfo) {
        StringBuilder names = new StringBuilder();
        for (Integration integration : appInfo.integrations) names.append(integration.name).append(' ');
        return names.toString().trim();
    }

    @Test
    public void describesTheDeviceAsJson() throws Exception {
        AppInfo appInfo = new AppInfo().setPreviouslyAppId("app-1").setPreviouslyShopId("shop-1");
        appInfo.setDisplay(new AppInfo.Display(context));
        appInfo.initHWAvaibility(context);
        appInfo.initIntegration(context);
        appInfo.initLocale(context);
        JsonNode json = mapper.readTree(mapper.writeValueAsString(appInfo));
        // px_scale must equal the resource display density exactly; a delta of 0 allows no
        // rounding.
        assertEquals(context.getResources().getDisplayMetrics().density, json.at("/display/px_scale").floatValue(), 0f);
        assertTrue(json.at("/display/height").asInt() > 0);
        assertEquals("en", json.at("/device_locale/language").asText());
        // The value 35 depends on the SDK level the tests run at, since OsVersion copies
        // Build.VERSION.SDK_INT.
        assertEquals(35, json.at("/os_version/api_level").asInt());
        assertEquals("app-1", json.get("previously_app_id").asText());
        assertEquals("shop-1", json.get("previously_shop_id").asText());
        assertFalse(json.get("has_nfc_adapter").asBoolean());
        // No device was set, so the JSON must carry no device_id key at all.
        assertFalse(json.has("device_id"));
        assertEquals("ga crashlytics firebase gcm shopify shopify_pay_support", integrationNames(appInfo));
    }

    @Test
    public void nfcAndSpeechComeFromThePackageManager() {
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ComponentName recognizer = new ComponentName("com.example.voice", "com.example.voice.Recognize");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(recognizer);
        IntentFilter speech = new IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speech.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(recognizer, speech);
        AppInfo appInfo = new AppInfo();
        appInfo.initHWAvaibility(context);
        appInfo.initIntegration(context);
        // A second initIntegration call must add no duplicates; the expected string names each
        // integration once.
        appInfo.initIntegration(context);
        assertTrue(appInfo.hasNFCAdapter);
        // voice_recognizer comes after the fixed list and is expected only because a
        // speech-recognition activity was registered above.
        assertEquals("ga crashlytics firebase gcm shopify shopify_pay_support voice_recognizer", integrationNames(appInfo));
    }

    @Test
    public void readsBackIgnoringUnknownFields() throws Exception {
        AppInfo appInfo = new AppInfo();
        appInfo.setDevice("device-7");
        appInfo.initIntegration(context);
        // Inserts an unknown key at the start of the object to prove that reading skips it.
        String json = mapper.writeValueAsString(appInfo).replaceFirst("\\{", "{\"unknown\":1,");
        AppInfo read = mapper.readValue(json, AppInfo.class);
        assertEquals("device-7", read.getDevice());
        assertEquals(integrationNames(appInfo), integrationNames(read));
    }
}
