/*
 * Dagger injector for P2PConfirmTransferActivity, with a nested Builder acting as the
 * AndroidInjector factory that produces injector instances.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.p2p_cards.confirm.P2PConfirmTransferActivity;

public interface P2PConfirmTransferActivitySubcomponent extends
        AndroidInjector<P2PConfirmTransferActivity> {
    interface Builder extends AndroidInjector.Factory<P2PConfirmTransferActivity> {
    }
}
