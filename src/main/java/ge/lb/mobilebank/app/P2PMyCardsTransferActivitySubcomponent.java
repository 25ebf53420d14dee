/*
 * Dagger injector type for P2PMyCardsTransferActivity, whose nested Builder is the AndroidInjector
 * factory creating injectors for the activity.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.p2p_cards.transfer.P2PMyCardsTransferActivity;

public interface P2PMyCardsTransferActivitySubcomponent extends
        AndroidInjector<P2PMyCardsTransferActivity> {
    interface Builder extends AndroidInjector.Factory<P2PMyCardsTransferActivity> {
    }
}
