/*
 * Declares the injector for P2PSelectCardActivity, with a nested Builder serving as the factory
 * that produces it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.p2p_cards.select.P2PSelectCardActivity;

public interface P2PSelectCardSubcomponent extends AndroidInjector<P2PSelectCardActivity> {

    interface Builder extends AndroidInjector.Factory<P2PSelectCardActivity> {}
}
