/*
 * Declares the Dagger Android injector for OtpFragment from the gpay bind package, plus its
 * factory.
 */
package ge.lb.mobilebank.presentation.main.gpay;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.gpay.bind.OtpFragment;

public interface GPayCardSubcomponent extends AndroidInjector<OtpFragment> {
    interface Builder extends AndroidInjector.Factory<OtpFragment> {}
}
