/*
 * Declares an injector for RemittanceTemplatesFragment whose nested Builder is the
 * AndroidInjector.Factory that creates it for each fragment.
 */
package ge.lb.mobilebank.presentation.main.remittance;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.remittance.request.RemittanceTemplatesFragment;

public interface RemittanceSubcomponent extends AndroidInjector<RemittanceTemplatesFragment>{
    interface Builder extends AndroidInjector.Factory<RemittanceTemplatesFragment> {}
}
