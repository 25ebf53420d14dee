package ge.lb.mobilebank.presentation.main.p2p_cards.transfer;

import android.os.Bundle;

import javax.inject.Provider;

/**
 * Supplies the activity's extras Bundle to the other factories in this screen; each get() reads
 * the current activity from the provider rather than caching one.
 */
public final class P2PTransferBundleFactory implements dagger.internal.Factory<Bundle> {
    private final P2PTransferIntentExtractor module;
    private final Provider<P2PMyCardsTransferActivity> activityProvider;

    public P2PTransferBundleFactory(P2PTransferIntentExtractor module, Provider<P2PMyCardsTransferActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static P2PTransferBundleFactory create(P2PTransferIntentExtractor module, Provider<P2PMyCardsTransferActivity> activityProvider) {
        return new P2PTransferBundleFactory(module, activityProvider);
    }

    public static Bundle provideBundle(P2PTransferIntentExtractor module, P2PMyCardsTransferActivity activity) {
        // The extras are passed through dagger.internal.Preconditions.checkNotNullFromProvides before being returned, so whatever rule it
        // applies to the value holds for every Bundle this factory hands out.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.extractExtras(activity));
    }

    @Override
    public Bundle get() {
        return provideBundle(module, activityProvider.get());
    }
}
