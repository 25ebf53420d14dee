/*
 * Dagger injector for IbanChooserActivity, with a nested Builder acting as the AndroidInjector
 * factory that creates its injectors.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_chooser.IbanChooserActivity;

public interface IbanChooserActivitySubcomponent extends
        AndroidInjector<IbanChooserActivity> {
    interface Builder extends AndroidInjector.Factory<IbanChooserActivity> {
    }
}
