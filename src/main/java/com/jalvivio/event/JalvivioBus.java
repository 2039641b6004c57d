package com.jalvivio.event;

import com.squareup.otto.Bus;

import org.androidannotations.annotations.EBean;

/**
 * The app's one event bus.
 */
@EBean(scope = EBean.Scope.Singleton)
public class JalvivioBus extends Bus {
}
