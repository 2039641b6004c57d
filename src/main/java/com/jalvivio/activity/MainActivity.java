/*
 * Each init run builds a new AppInfo in a fixed order: display, hardware, integrations, then
 * locale. Only the JSON write sits inside the try, so a failure there becomes the INIT dialog
 * carrying the exception's message. Bus membership lasts from onCreate to onDestroy, and a
 * repeat-init event from the bus runs the same init again.
 */
package com.jalvivio.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.jalvivio.event.JalvivioBus;
import com.jalvivio.event.OnScreenRepeatInitRequestEvent;
import com.jalvivio.fragment.dialog.ErrorDialog;
import com.jalvivio.models.AppInfo;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.otto.Subscribe;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

/**
 * The launcher activity: describes this device as AppInfo JSON, or shows the INIT error dialog.
 */
@EActivity
public class MainActivity extends FragmentActivity {
    /**
     * The generated MainActivity_ subclass fills this in; nothing in this class assigns it.
     */
    @Bean
    JalvivioBus jalvivioBus;

    AppInfo appInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before init runs, so a repeat-init event posted after an init failure reaches
        // this activity.
        jalvivioBus.register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        jalvivioBus.unregister(this);
        super.onDestroy();
    }

    //---------- metody ----------
    void init() {
        // A new instance on every run, so a retry never keeps stale values.
        appInfo = new AppInfo();
        appInfo.setDisplay(new AppInfo.Display(this));
        appInfo.initHWAvaibility(this);
        appInfo.initIntegration(this);
        appInfo.initLocale(this);
        try {
            Log.i("MainActivity", new ObjectMapper().writeValueAsString(appInfo));
        } catch (Exception e) {
            ErrorDialog.show(this, ErrorDialog.TYPE.INIT, e.getMessage());
        }
    }

    @Subscribe
    public void onScreenRepeatInitRequest(OnScreenRepeatInitRequestEvent event) {
        init();
    }
}
