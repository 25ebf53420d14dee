/*
 * Builds a GPayBindPresenter: get() resolves a CardModel and five Strings from separate providers,
 * passes them positionally to the constructor, then hands the new instance a RuntimeDataProvider
 * through RuntimeMembersInjector. Each get() yields a fresh presenter and calls every provider
 * again.
 */
package ge.lb.mobilebank.presentation.main.gpay.bind;

import app.feature.base.RuntimeMembersInjector;

import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.CardModel;

import javax.inject.Provider;

public final class SummaryFactory implements Factory<GPayBindPresenter> {
    private final Provider<CardModel> cardProvider;

    private final Provider<String> nameProvider;

    private final Provider<String> phoneProvider;

    private final Provider<String> numberProvider;

    private final Provider<String> dateProvider;

    private final Provider<String> codeProvider;

    private final Provider<RuntimeDataProvider> contextProvider;

    public SummaryFactory(Provider<CardModel> cardProvider, Provider<String> nameProvider, Provider<String> phoneProvider, Provider<String> numberProvider, Provider<String> dateProvider, Provider<String> codeProvider, Provider<RuntimeDataProvider> contextProvider) {
        this.cardProvider = cardProvider;
        this.nameProvider = nameProvider;
        this.phoneProvider = phoneProvider;
        this.numberProvider = numberProvider;
        this.dateProvider = dateProvider;
        this.codeProvider = codeProvider;
        this.contextProvider = contextProvider;
    }

    public static SummaryFactory create(Provider<CardModel> cardProvider, Provider<String> nameProvider, Provider<String> phoneProvider, Provider<String> numberProvider, Provider<String> dateProvider, Provider<String> codeProvider, Provider<RuntimeDataProvider> contextProvider) {
        return new SummaryFactory(cardProvider, nameProvider, phoneProvider, numberProvider, dateProvider, codeProvider, contextProvider);
    }

    /**
     * Positional wiring used by get(): nameProvider feeds id, phoneProvider feeds bankLabel,
     * numberProvider feeds phoneNumber, dateProvider feeds providerName and codeProvider feeds
     * providerLogoUrl; all five are Provider<String>, so swapping two still compiles and the order
     * has to be kept by hand.
     */
    public static GPayBindPresenter newSummary(CardModel card, String id, String bankLabel, String phoneNumber, String providerName, String providerLogoUrl) {
        return new GPayBindPresenter(card, id, bankLabel, phoneNumber, providerName, providerLogoUrl);
    }

    @Override
    public GPayBindPresenter get() {
        GPayBindPresenter instance = newSummary(cardProvider.get(), this.nameProvider.get(), this.phoneProvider.get(), this.numberProvider.get(), this.dateProvider.get(), this.codeProvider.get());
        // Runs after construction, so the runtime provider is not yet set while the constructor
        // executes; contextProvider is resolved last, after all six constructor arguments.
        RuntimeMembersInjector.injectRuntimeProvider(instance, this.contextProvider.get());
        return instance;
    }
}
