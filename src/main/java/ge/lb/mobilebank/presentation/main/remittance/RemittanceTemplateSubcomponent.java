/*
 * Declares an injector whose target type is RemittanceOverviewSubcomponent, with a nested Builder
 * acting as its AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.main.remittance;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.remittance.detail.RemittanceOverviewSubcomponent;

public interface RemittanceTemplateSubcomponent extends AndroidInjector<RemittanceOverviewSubcomponent> {
    interface Builder extends AndroidInjector.Factory<RemittanceOverviewSubcomponent> { }
}
