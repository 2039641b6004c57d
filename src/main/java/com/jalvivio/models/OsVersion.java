/*
 * Both fields are copied from Build when the object is constructed, so they always describe the
 * device it runs on; Jackson writes them as release and api_level.
 */
package com.jalvivio.models;

import android.os.Build;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The running Android release and API level.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class OsVersion {
    @JsonProperty("release") String release = Build.VERSION.RELEASE;
    @JsonProperty("api_level") int apiLevel = Build.VERSION.SDK_INT;
}
