/*
 * Declares the injector for IDPhoneTransferConfirm, paired with a nested Builder that is the
 * factory type producing that injector.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer.IDPhoneTransferConfirm;

public interface IDPhoneTransferConfirmSubcomponent extends AndroidInjector<IDPhoneTransferConfirm> {

    interface Builder extends AndroidInjector.Factory<IDPhoneTransferConfirm> {}
}
