/*
 * Describes the running app and device as a JSON document for the server, serialized through
 * Jackson field annotations. Build-level values start from field initializers, while
 * device-dependent parts are filled by the init methods, which read a Context, and by setters.
 * initHWAvaibility, initIntegration and initLocale each overwrite their field, so calling them
 * again refreshes rather than accumulates. Fields marked NON_NULL are left out of the output while
 * null; device, display, assetsVersion, migration and deviceLocale stay null until set or
 * initialized.
 */
package com.jalvivio.models;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.nfc.NfcAdapter;
import android.speech.RecognizerIntent;
import android.util.DisplayMetrics;

import com.jalvivio.cz.scootshop.R;
import com.jalvivio.rest.jackson_deserializers.FloatDeserializer;
import com.jalvivio.utils.Util;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class AppInfo {

    /**
     * Screen size and density, built either empty for Jackson or from a Context; it is attached
     * only through setDisplay.
     */
    @JsonIgnoreProperties(ignoreUnknown=true)
    public static class Display{
        @JsonProperty("height") Integer height;
        @JsonProperty("width") Integer width;
        /**
         * There is no getter for the scale; the annotated field itself is what gets serialized.
         */
        @JsonProperty("px_scale") @JsonSerialize(as = Float.class, using = FloatDeserializer.class) Float pxScale;

        public Display() {
        }

        /**
         * Height comes from Util.getDisplayHeight, while width and density come from the
         * resources' DisplayMetrics.
         */
        public Display(Context context) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            this.setHeight(Util.getDisplayHeight(context));
            this.setWidth(metrics.widthPixels);
            this.setPxScale(metrics.density);
        }

        public Integer getHeight() {
            return height;
        }

        public Integer getWidth() {
            return width;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        /**
         * Takes a primitive, so the stored value is boxed and never null once this is called.
         */
        public void setPxScale(float pxScale) {
            this.pxScale = pxScale;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }
    }

    /**
     * Initializers act as defaults: fields Jackson fills from input are replaced, absent ones keep
     * these values.
     */
    @JsonProperty("type") @JsonInclude(JsonInclude.Include.NON_NULL) String type = "android";
    @JsonProperty @JsonInclude(JsonInclude.Include.NON_NULL) String subtype = "";
    @JsonProperty("build_type") @JsonInclude(JsonInclude.Include.NON_NULL) String buildType = "release";
    @JsonProperty("default_base_url") @JsonInclude(JsonInclude.Include.NON_NULL) String defaultBaseUrl = "app.vendor.example";
    @JsonProperty("version") @JsonInclude(JsonInclude.Include.NON_NULL) String version = "3.0.3";
    @JsonProperty("build_version") @JsonInclude(JsonInclude.Include.NON_NULL) String buildVersion = "2.0.2713";
    /**
     * Has no NON_NULL rule and starts empty, so it is written as a list even before
     * initIntegration fills it.
     */
    @JsonProperty List<Integration> integrations = new ArrayList<>();
    @JsonProperty("os_version") @JsonInclude(JsonInclude.Include.NON_NULL) OsVersion osVersion = new OsVersion();
    @JsonProperty("previously_app_id") String previouslyAppId;
    @JsonProperty("previously_shop_id") String previouslyShopId;
    @JsonProperty("base_shop_id") String baseShopId = "cz-scootshop";
    @JsonProperty("git_commit_hash") String gitCommit = "00631033";
    /**
     * Holds the four-letter text, not a null reference, so it serializes as a JSON string.
     */
    @JsonProperty("git_branch") String gitBranch = "null";
    @JsonProperty("device_locale") @JsonInclude(JsonInclude.Include.NON_NULL) Locale deviceLocale;
    @JsonProperty("device_id") @JsonInclude(JsonInclude.Include.NON_NULL) String device;
    @JsonProperty(value = "assets_version") @JsonInclude(JsonInclude.Include.NON_NULL) String assetsVersion;
    @JsonProperty @JsonInclude(JsonInclude.Include.NON_NULL) Migration migration;
    @JsonProperty("display")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    Display display;
    @JsonProperty("build_timestamp") long buildTimestamp = 1706784838284L;
    /**
     * Stays false until initHWAvaibility runs, whatever the hardware.
     */
    @JsonProperty("has_nfc_adapter") boolean hasNFCAdapter = false;
    //---------- metody ----------
    public void initHWAvaibility(Context context) {
        // getDefaultAdapter returns null on devices without NFC, which is what the flag records.
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        this.hasNFCAdapter = nfcAdapter != null;

    }
    /**
     * Rebuilds the list of integration names with fixed version labels in a fixed order, gated by
     * boolean resources. Example: with every module flag false and no speech recognizer, the
     * result is ga, crashlytics, firebase.
     */
    public void initIntegration(Context context){
        Resources resources = context.getResources();
        // Clearing first keeps repeated calls from duplicating entries.
        integrations.clear();
        integrations.add(new Integration("ga", "17.0.0"));

        integrations.add(new Integration("crashlytics", "2.10.1"));
        // ga, crashlytics and firebase are added unconditionally; each other entry depends on its
        // module flag.
        if(resources.getBoolean(R.bool.zopim_module_enable))            integrations.add(new Integration("zopim", "1.4.8"));
        if(resources.getBoolean(R.bool.facebook_tracking_module_enable))integrations.add(new Integration("fb_analytics", "16.0.0"));
        if(resources.getBoolean(R.bool.branch_module_enable))           integrations.add(new Integration("branch", "3.1.2"));
        integrations.add(new Integration("firebase", "15.0.2"));
        if(resources.getBoolean(R.bool.gcm_module_enable))              integrations.add(new Integration("gcm", "17.0.0"));
        if(resources.getBoolean(R.bool.braintree_module_enable))        integrations.add(new Integration("braintree", "6.12.0"));
        if(resources.getBoolean(R.bool.barcode_scanner_module_enable))  integrations.add(new Integration("barcode_scanner", "1.0.0"));
        // The shopify flag adds two entries, as does the image uploader flag below.
        if(resources.getBoolean(R.bool.shopify_module_enable)){
            integrations.add(new Integration("shopify", "3.1.1"));
            integrations.add(new Integration("shopify_pay_support", "1.0.2"));
        }
        if(resources.getBoolean(R.bool.image_uploader_module_enable)) {
            integrations.add(new Integration("sftp", "0.1.54"));
            integrations.add(new Integration("easy_image", "1.3.1"));
        }
        if(resources.getBoolean(R.bool.smartlook_module_enable))        integrations.add(new Integration("smartlook", "2.3.3"));
        // Voice recognition is added only when some installed activity resolves the
        // speech-recognition intent, not by a resource flag.
        if((new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)).resolveActivity(context.getPackageManager()) != null)
                                                                        integrations.add(new Integration("voice_recognizer", "1.0.0"));
    }
    /**
     * Replaces any earlier locale with a fresh one; the Locale here is the same-package model
     * class, not java.util.Locale.
     */
    public void initLocale(Context context){
        deviceLocale = new Locale();
        deviceLocale.init(context);
    }
    //---------- gettery ----------
    public String getDevice() {
        return device;
    }
    public AppInfo.Display getDisplay() {
        return display;
    }
    public String getType() {
        return type;
    }
    public String getVersion() {
        return version;
    }

    //---------- settery ----------
    public void setAssetsVersion(String assetsVersion) {
        this.assetsVersion = assetsVersion;
    }
    public void setDevice(String device) {
        this.device = device;
    }
    public void setDisplay(AppInfo.Display display) {
        this.display = display;
    }
    /**
     * Returns this so the two previous-id setters can be chained.
     */
    public AppInfo setPreviouslyAppId(String id){
        this.previouslyAppId = id;
        return this;
    }
    public AppInfo setPreviouslyShopId(String id){
        this.previouslyShopId = id;
        return this;
    }
    public void setType(String type) {
        this.type = type;
    }
}
