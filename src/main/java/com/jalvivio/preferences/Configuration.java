/*
 * One preferences file holds this setting for the whole app; reading it before any write returns
 * the annotated default.
 */
package com.jalvivio.preferences;

import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(value = SharedPref.Scope.UNIQUE)
public interface Configuration {
    @DefaultString("app.vendor.example")
    String baseUrl();
}
