/*
 * Builds a BlockedAmountsPresenter from three fetchers and then attaches a RuntimeDataProvider
 * through RuntimeMembersInjector. get resolves the three fetcher providers and hands them to
 * provideInstance in order. Only after that does it resolve the runtime provider for the injection
 * step, so calling provideInstance alone skips that step.
 */
package ge.lb.mobilebank.presentation.main.blockedamounts;

import app.runtime.RuntimeDataProvider;
import app.transaction.BlockedAmountsFetcher;
import app.transaction.CardBlockedAmountsFetcher;
import app.transaction.OtherBlockedAmountsFetcher;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

public final class MainPresenterFactory implements Factory<BlockedAmountsPresenter> {
    /**
     * Three providers that map in order onto the presenter's three constructor parameters; none is
     * called until get runs.
     */
    private final javax.inject.Provider<BlockedAmountsFetcher> blockedAmountsFetcher;
    private final javax.inject.Provider<OtherBlockedAmountsFetcher> otherBlockedAmountsFetcher;
    private final javax.inject.Provider<CardBlockedAmountsFetcher> cardBlockedAmountsFetcher;
    /**
     * Not a constructor argument. It is used only after construction, for the
     * RuntimeMembersInjector call.
     */
    private final javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider;

    public MainPresenterFactory(javax.inject.Provider<BlockedAmountsFetcher> blockedAmountsFetcher,
                                javax.inject.Provider<OtherBlockedAmountsFetcher> otherBlockedAmountsFetcher,
                                javax.inject.Provider<CardBlockedAmountsFetcher> cardBlockedAmountsFetcher,
                                javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider) {
        this.blockedAmountsFetcher = blockedAmountsFetcher;
        this.otherBlockedAmountsFetcher = otherBlockedAmountsFetcher;
        this.cardBlockedAmountsFetcher = cardBlockedAmountsFetcher;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    public static MainPresenterFactory create(javax.inject.Provider<BlockedAmountsFetcher> blockedAmountsFetcher,
                                              javax.inject.Provider<OtherBlockedAmountsFetcher> otherBlockedAmountsFetcher,
                                              javax.inject.Provider<CardBlockedAmountsFetcher> cardBlockedAmountsFetcher,
                                              javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider) {
        return new MainPresenterFactory(blockedAmountsFetcher, otherBlockedAmountsFetcher, cardBlockedAmountsFetcher,
                runtimeDataProvider);
    }

    /**
     * Only constructs the presenter, so a caller using this directly gets an instance without the
     * runtime provider.
     */
    public static BlockedAmountsPresenter provideInstance(BlockedAmountsFetcher blockedAmountsFetcher,
                                                          OtherBlockedAmountsFetcher otherBlockedAmountsFetcher,
                                                          CardBlockedAmountsFetcher cardBlockedAmountsFetcher) {
        return new BlockedAmountsPresenter(blockedAmountsFetcher, otherBlockedAmountsFetcher, cardBlockedAmountsFetcher);
    }

    @Override
    public BlockedAmountsPresenter get() {
        // Every call resolves the fetchers left to right and builds a new presenter; nothing is
        // cached here.
        BlockedAmountsPresenter instance = provideInstance(blockedAmountsFetcher.get(), otherBlockedAmountsFetcher.get(),
                cardBlockedAmountsFetcher.get());
        // Comes after the constructor returns, so what it sets up is not visible inside the
        // BlockedAmountsPresenter constructor. If an earlier get throws, this line never runs.
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
        return instance;
    }
}
