/*
 * Declares the injector for TransferActivity; its nested Builder is the factory type that creates
 * it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.transfer.TransferActivity;

public interface TransferSubcomponent extends AndroidInjector<TransferActivity> {

    interface Builder extends AndroidInjector.Factory<TransferActivity> {}
}
