/*
 * Dagger injector for P2PPanTransferActivity, with a nested Builder that acts as the
 * AndroidInjector factory for this activity.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.p2p_cards.pan_transfer.P2PPanTransferActivity;

public interface P2PPanTransferActivitySubcomponent extends
        AndroidInjector<P2PPanTransferActivity> {
    interface Builder extends AndroidInjector.Factory<P2PPanTransferActivity> {
    }
}
