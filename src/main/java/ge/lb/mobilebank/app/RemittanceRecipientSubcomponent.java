/*
 * Declares the injector for RemittanceRecipientActivity, paired with a nested Builder that is the
 * factory type producing that injector.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.remittance.send.recipient.RemittanceRecipientActivity;

public interface RemittanceRecipientSubcomponent extends AndroidInjector<RemittanceRecipientActivity> {

    interface Builder extends AndroidInjector.Factory<RemittanceRecipientActivity> {}
}
