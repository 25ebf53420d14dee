package ge.lb.mobilebank.presentation.main.gpay.bind;

import app.feature.base.RuntimeMembersInjector;

import app.runtime.RuntimeDataProvider;

import e.b.c_2;

import ge.lb.mobilebank.data.models.business.CardModel;

import h.a.a;

/**
 * Builds a GPayBindPresenter from a card and five strings, then injects the runtime data provider
 * into it.
 */
public final class SummaryFactory implements c_2<GPayBindPresenter> {
    private final a<CardModel> cardProvider;

    private final a<String> nameProvider;

    private final a<String> phoneProvider;

    private final a<String> numberProvider;

    private final a<String> dateProvider;

    private final a<String> codeProvider;

    private final a<RuntimeDataProvider> contextProvider;

    public SummaryFactory(a<CardModel> cardProvider, a<String> nameProvider, a<String> phoneProvider, a<String> numberProvider, a<String> dateProvider, a<String> codeProvider, a<RuntimeDataProvider> contextProvider) {
        this.cardProvider = cardProvider;
        this.nameProvider = nameProvider;
        this.phoneProvider = phoneProvider;
        this.numberProvider = numberProvider;
        this.dateProvider = dateProvider;
        this.codeProvider = codeProvider;
        this.contextProvider = contextProvider;
    }

    public static SummaryFactory create(a<CardModel> cardProvider, a<String> nameProvider, a<String> phoneProvider, a<String> numberProvider, a<String> dateProvider, a<String> codeProvider, a<RuntimeDataProvider> contextProvider) {
        return new SummaryFactory(cardProvider, nameProvider, phoneProvider, numberProvider, dateProvider, codeProvider, contextProvider);
    }

    /**
     * Arguments are positional, and the five String parameters share one type. A swapped order
     * compiles but gives the presenter the wrong values.
     */
    public static GPayBindPresenter newSummary(CardModel card, String id, String bankLabel, String phoneNumber, String providerName, String providerLogoUrl) {
        return new GPayBindPresenter(card, id, bankLabel, phoneNumber, providerName, providerLogoUrl);
    }

    @Override
    public GPayBindPresenter get() {
        // name, phone, number, date and code fill id, bankLabel, phoneNumber, providerName and
        // providerLogoUrl, in that order. The field names do not match the parameters they feed.
        GPayBindPresenter instance = newSummary(cardProvider.get(), this.nameProvider.get(), this.phoneProvider.get(), this.numberProvider.get(), this.dateProvider.get(), this.codeProvider.get());
        // Injection follows construction, so the presenter's constructor cannot use the injected
        // provider.
        RuntimeMembersInjector.injectRuntimeProvider(instance, this.contextProvider.get());
        return instance;
    }
}
