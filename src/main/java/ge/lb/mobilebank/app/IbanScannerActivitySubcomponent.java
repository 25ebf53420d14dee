/*
 * Dagger injector type for IbanScannerActivity, whose nested Builder is the AndroidInjector
 * factory producing injectors for this activity.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_scanner.IbanScannerActivity;

public interface IbanScannerActivitySubcomponent extends
        AndroidInjector<IbanScannerActivity> {
    interface Builder extends AndroidInjector.Factory<IbanScannerActivity> {
    }
}
