/*
 * Assembles the digipass presenter by resolving eleven providers in a fixed order inside get(),
 * passing the values positionally to the presenter constructor, and then giving
 * RuntimeMembersInjector the value from loggerProvider. No state is kept beyond the providers, so
 * every get() creates a new presenter and re-resolves each dependency, including the Twilio and
 * validation collaborators.
 */
package ge.lb.mobilebank.presentation.main.gpay.digipass;

import app.ralrivel.usecase.TwilioApprovalUseCase;

import app.feature.base.RuntimeMembersInjector;

import app.repository.RalriVelService;

import app.runtime.RuntimeDataProvider;

import app.validation.usecase.ValidationStatusUseCase;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.CardModel;

import javax.inject.Provider;

/**
 * Builds a GPayDigipassPresenter from eleven constructor values, then injects a twelfth, separate
 * RuntimeDataProvider into it.
 */
public final class ScreenPresenterFactory implements Factory<GPayDigipassPresenter> {
    private final Provider<CardModel> modelProvider;

    private final Provider<String> titleProvider;

    private final Provider<String> subtitleProvider;

    private final Provider<String> hintProvider;

    private final Provider<String> labelProvider;

    private final Provider<String> summaryProvider;

    /**
     * resourcesProvider and loggerProvider share the type Provider<RuntimeDataProvider> but are
     * separate fields; the first goes into the constructor, the second into member injection, and
     * each is called once per get().
     */
    private final Provider<RuntimeDataProvider> resourcesProvider;

    private final Provider<RalriVelService> formatterProvider;

    private final Provider<TwilioAuth> authProvider;

    private final Provider<TwilioApprovalUseCase> settingsProvider;

    private final Provider<ValidationStatusUseCase> sessionProvider;

    private final Provider<RuntimeDataProvider> loggerProvider;

    public ScreenPresenterFactory(Provider<CardModel> modelProvider, Provider<String> titleProvider, Provider<String> subtitleProvider, Provider<String> hintProvider, Provider<String> labelProvider, Provider<String> summaryProvider, Provider<RuntimeDataProvider> resourcesProvider, Provider<RalriVelService> formatterProvider, Provider<TwilioAuth> authProvider, Provider<TwilioApprovalUseCase> settingsProvider, Provider<ValidationStatusUseCase> sessionProvider, Provider<RuntimeDataProvider> loggerProvider) {
        this.modelProvider = modelProvider;
        this.titleProvider = titleProvider;
        this.subtitleProvider = subtitleProvider;
        this.hintProvider = hintProvider;
        this.labelProvider = labelProvider;
        this.summaryProvider = summaryProvider;
        this.resourcesProvider = resourcesProvider;
        this.formatterProvider = formatterProvider;
        this.authProvider = authProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.loggerProvider = loggerProvider;
    }

    public static ScreenPresenterFactory create(Provider<CardModel> modelProvider, Provider<String> titleProvider, Provider<String> subtitleProvider, Provider<String> hintProvider, Provider<String> labelProvider, Provider<String> summaryProvider, Provider<RuntimeDataProvider> resourcesProvider, Provider<RalriVelService> formatterProvider, Provider<TwilioAuth> authProvider, Provider<TwilioApprovalUseCase> settingsProvider, Provider<ValidationStatusUseCase> sessionProvider, Provider<RuntimeDataProvider> loggerProvider) {
        return new ScreenPresenterFactory(modelProvider, titleProvider, subtitleProvider, hintProvider, labelProvider, summaryProvider, resourcesProvider, formatterProvider, authProvider, settingsProvider, sessionProvider, loggerProvider);
    }

    /**
     * Order matters because five consecutive parameters are String: get() maps titleProvider to
     * title, subtitleProvider to subTitle, hintProvider to amount, labelProvider to account and
     * summaryProvider to phoneNumber, while formatterProvider supplies the RalriVelService,
     * settingsProvider the TwilioApprovalUseCase and sessionProvider the ValidationStatusUseCase.
     */
    public static GPayDigipassPresenter newScreenPresenter(CardModel model, String title, String subTitle, String amount, String account, String phoneNumber, RuntimeDataProvider resources, RalriVelService formatter, TwilioAuth auth, TwilioApprovalUseCase settings, ValidationStatusUseCase session) {
        return new GPayDigipassPresenter(model, title, subTitle, amount, account, phoneNumber, resources, formatter, auth, settings, session);
    }

    @Override
    public GPayDigipassPresenter get() {
        // Arguments are evaluated left to right, so modelProvider is resolved first and
        // sessionProvider last; if any provider throws, no presenter is built and nothing is
        // injected.
        GPayDigipassPresenter instance = newScreenPresenter(modelProvider.get(), this.titleProvider.get(), this.subtitleProvider.get(), this.hintProvider.get(), this.labelProvider.get(), this.summaryProvider.get(), this.resourcesProvider.get(), this.formatterProvider.get(), this.authProvider.get(), this.settingsProvider.get(), this.sessionProvider.get());
        // Runs only after the constructor returns, so the presenter's constructor sees no value
        // from loggerProvider.
        RuntimeMembersInjector.injectRuntimeProvider(instance, this.loggerProvider.get());
        return instance;
    }
}
