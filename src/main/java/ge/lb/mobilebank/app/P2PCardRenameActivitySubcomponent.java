/*
 * Dagger injector type for P2PCardRenameActivity, whose nested Builder is the AndroidInjector
 * factory that creates its injectors.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.p2p_cards.rename.P2PCardRenameActivity;

public interface P2PCardRenameActivitySubcomponent extends
        AndroidInjector<P2PCardRenameActivity> {
    interface Builder extends AndroidInjector.Factory<P2PCardRenameActivity> {
    }
}
