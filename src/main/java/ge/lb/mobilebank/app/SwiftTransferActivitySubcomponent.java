/*
 * Dagger injector type for SwiftTransferActivity, whose nested Builder is the AndroidInjector
 * factory producing injectors for this activity.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.SwiftTransferActivity;

public interface SwiftTransferActivitySubcomponent extends
        AndroidInjector<SwiftTransferActivity> {
    interface Builder extends AndroidInjector.Factory<SwiftTransferActivity> {
    }
}
