/*
 * Declares the injector for IDPhoneTransferActivity, paired with a nested Builder that is the
 * factory type producing that injector.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer.IDPhoneTransferActivity;

public interface IDPhoneTransferSubcomponent extends AndroidInjector<IDPhoneTransferActivity> {

    interface Builder extends AndroidInjector.Factory<IDPhoneTransferActivity> {}
}
