/*
 * Builds a BlockedAmountDetailsPresenter from a Parcelable and then sets its RuntimeDataProvider
 * through RuntimeMembersInjector. Construction and injection are split: provide only calls the
 * constructor, while get() does both, in that order.
 */
package ge.lb.mobilebank.presentation.main.blocked_amount_details;

import android.os.Parcelable;

import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockedAmountPresenterProvider implements Factory<BlockedAmountDetailsPresenter> {
    private final Provider<Parcelable> parcelable;

    private final Provider<RuntimeDataProvider> runtimeDataProvider;

    public BlockedAmountPresenterProvider(Provider<Parcelable> parcelable,
                                          Provider<RuntimeDataProvider> runtimeDataProvider) {
        this.parcelable = parcelable;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    public static BlockedAmountPresenterProvider create(Provider<Parcelable> parcelable,
                                                        Provider<RuntimeDataProvider> runtimeDataProvider) {
        return new BlockedAmountPresenterProvider(parcelable, runtimeDataProvider);
    }

    /**
     * The presenter returned here has no runtime data provider set yet. get() injects it
     * afterwards.
     */
    public static BlockedAmountDetailsPresenter provide(Parcelable parcelable) {
        return new BlockedAmountDetailsPresenter(parcelable);
    }

    @Override
    public BlockedAmountDetailsPresenter get() {
        BlockedAmountDetailsPresenter instance = provide(parcelable.get());
        // Injection targets the finished instance, so it has to come after construction. Each
        // get() builds a new presenter and injects it separately.
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
        return instance;
    }
}
