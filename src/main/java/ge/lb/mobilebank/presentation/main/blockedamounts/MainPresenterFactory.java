package ge.lb.mobilebank.presentation.main.blockedamounts;

import app.runtime.RuntimeDataProvider;
import app.transaction.BlockedAmountsFetcher;
import app.transaction.CardBlockedAmountsFetcher;
import app.transaction.OtherBlockedAmountsFetcher;
import app.feature.base.RuntimeMembersInjector;

import e.b.c_2;

/**
 * Builds BlockedAmountsPresenter from three blocked-amount fetchers and injects the runtime
 * provider afterwards.
 */
public final class MainPresenterFactory implements c_2<BlockedAmountsPresenter> {
    private final h.a.a<BlockedAmountsFetcher> blockedAmountsFetcher;
    private final h.a.a<OtherBlockedAmountsFetcher> otherBlockedAmountsFetcher;
    private final h.a.a<CardBlockedAmountsFetcher> cardBlockedAmountsFetcher;
    private final h.a.a<RuntimeDataProvider> runtimeDataProvider;

    public MainPresenterFactory(h.a.a<BlockedAmountsFetcher> blockedAmountsFetcher,
                                h.a.a<OtherBlockedAmountsFetcher> otherBlockedAmountsFetcher,
                                h.a.a<CardBlockedAmountsFetcher> cardBlockedAmountsFetcher,
                                h.a.a<RuntimeDataProvider> runtimeDataProvider) {
        this.blockedAmountsFetcher = blockedAmountsFetcher;
        this.otherBlockedAmountsFetcher = otherBlockedAmountsFetcher;
        this.cardBlockedAmountsFetcher = cardBlockedAmountsFetcher;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    public static MainPresenterFactory create(h.a.a<BlockedAmountsFetcher> blockedAmountsFetcher,
                                              h.a.a<OtherBlockedAmountsFetcher> otherBlockedAmountsFetcher,
                                              h.a.a<CardBlockedAmountsFetcher> cardBlockedAmountsFetcher,
                                              h.a.a<RuntimeDataProvider> runtimeDataProvider) {
        return new MainPresenterFactory(blockedAmountsFetcher, otherBlockedAmountsFetcher, cardBlockedAmountsFetcher,
                runtimeDataProvider);
    }

    /**
     * The three fetchers are passed positionally. Changing the BlockedAmountsPresenter constructor
     * order requires changing this call to match.
     */
    public static BlockedAmountsPresenter provideInstance(BlockedAmountsFetcher blockedAmountsFetcher,
                                                          OtherBlockedAmountsFetcher otherBlockedAmountsFetcher,
                                                          CardBlockedAmountsFetcher cardBlockedAmountsFetcher) {
        return new BlockedAmountsPresenter(blockedAmountsFetcher, otherBlockedAmountsFetcher, cardBlockedAmountsFetcher);
    }

    @Override
    public BlockedAmountsPresenter get() {
        // Each get() resolves all three fetcher providers and returns a new presenter instance.
        BlockedAmountsPresenter instance = provideInstance(blockedAmountsFetcher.get(), otherBlockedAmountsFetcher.get(),
                cardBlockedAmountsFetcher.get());
        // The runtime provider is assigned as a member after construction, so the constructor
        // cannot rely on it. It must run before the instance is handed out.
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
        return instance;
    }
}
