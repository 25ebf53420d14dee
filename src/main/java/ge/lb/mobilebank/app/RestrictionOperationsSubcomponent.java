/*
 * Gives RestrictionOperationsActivity an AndroidInjector whose inject method takes that activity,
 * with Builder as the matching factory type.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations.RestrictionOperationsActivity;

public interface RestrictionOperationsSubcomponent extends AndroidInjector<RestrictionOperationsActivity> {

    interface Builder extends AndroidInjector.Factory<RestrictionOperationsActivity> {}
}
