package ge.lb.mobilebank.presentation.main.p2p_cards.transfer;

import android.os.Bundle;

import h.a.a;

/**
 * Supplies the activity's extras Bundle to the other factories in this screen; each get() reads
 * the current activity from the provider rather than caching one.
 */
public final class P2PTransferBundleFactory implements e.b.c_2<Bundle> {
    private final P2PTransferIntentExtractor module;
    private final a<P2PMyCardsTransferActivity> activityProvider;

    public P2PTransferBundleFactory(P2PTransferIntentExtractor module, a<P2PMyCardsTransferActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static P2PTransferBundleFactory create(P2PTransferIntentExtractor module, a<P2PMyCardsTransferActivity> activityProvider) {
        return new P2PTransferBundleFactory(module, activityProvider);
    }

    public static Bundle provideBundle(P2PTransferIntentExtractor module, P2PMyCardsTransferActivity activity) {
        // The extras are passed through e.b.e_2.e before being returned, so whatever rule it
        // applies to the value holds for every Bundle this factory hands out.
        return e.b.e_2.e(module.extractExtras(activity));
    }

    @Override
    public Bundle get() {
        return provideBundle(module, activityProvider.get());
    }
}
