/*
 * Both fields stay null until init is called, and Jackson then writes them as null; init
 * overwrites them from the current configuration.
 */
package com.jalvivio.models;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The device's current language and country.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class Locale {
    @JsonProperty("language") String language;
    @JsonProperty("country") String country;

    //---------- metody ----------
    public void init(Context context) {
        // Takes the first entry of the configuration's locale list; country can come back as an
        // empty string.
        java.util.Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        language = locale.getLanguage();
        country = locale.getCountry();
    }
}
