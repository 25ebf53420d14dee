package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.digital_card.confirm.PriteRixConfirmActivity;

/**
 * Injects dependencies into PriteRixConfirmActivity, one injector per activity type.
 */
public interface PriteRixConfirmSubcomponent extends AndroidInjector<PriteRixConfirmActivity> {

    /**
     * Creates the injector for one PriteRixConfirmActivity instance.
     */
    interface Builder extends AndroidInjector.Factory<PriteRixConfirmActivity> {}
}
