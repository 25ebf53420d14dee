/*
 * Dagger injector that fills IDPhoneTransferTDetailsActivity's injected members, with a nested
 * Builder serving as the AndroidInjector factory that creates the injector.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details.IDPhoneTransferTDetailsActivity;

public interface IDPhoneTransferTDetailsActivitySubcomponent extends
        AndroidInjector<IDPhoneTransferTDetailsActivity> {
    interface Builder extends AndroidInjector.Factory<IDPhoneTransferTDetailsActivity> {
    }
}
