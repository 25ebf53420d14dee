/*
 * Dagger injector for SwiftFilterActivity, with a nested Builder acting as the AndroidInjector
 * factory that produces injector instances.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.filter.SwiftFilterActivity;

public interface SwiftFilterActivitySubcomponent extends
        AndroidInjector<SwiftFilterActivity> {
    interface Builder extends AndroidInjector.Factory<SwiftFilterActivity> {
    }
}
