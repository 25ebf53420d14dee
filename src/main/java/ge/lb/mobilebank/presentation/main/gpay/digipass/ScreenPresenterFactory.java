package ge.lb.mobilebank.presentation.main.gpay.digipass;

import app.ralrivel.usecase.TwilioApprovalUseCase;

import app.feature.base.RuntimeMembersInjector;

import app.repository.RalriVelService;

import app.runtime.RuntimeDataProvider;

import app.validation.usecase.ValidationStatusUseCase;

import com.twilio.auth.TwilioAuth;

import e.b.c_2;

import ge.lb.mobilebank.data.models.business.CardModel;

import h.a.a;

/**
 * Builds a DigipassPresenter from eleven constructor values, then injects a twelfth, separate
 * RuntimeDataProvider into it.
 */
public final class ScreenPresenterFactory implements c_2<DigipassPresenter> {
    private final a<CardModel> modelProvider;

    private final a<String> titleProvider;

    private final a<String> subtitleProvider;

    private final a<String> hintProvider;

    private final a<String> labelProvider;

    private final a<String> summaryProvider;

    /**
     * This provider's value goes to the presenter's constructor, not to the injection step.
     */
    private final a<RuntimeDataProvider> resourcesProvider;

    private final a<RalriVelService> formatterProvider;

    private final a<TwilioAuth> authProvider;

    private final a<TwilioApprovalUseCase> settingsProvider;

    private final a<ValidationStatusUseCase> sessionProvider;

    /**
     * This provider's value is used only for member injection after construction. It is a separate
     * binding from resourcesProvider even though the type is the same.
     */
    private final a<RuntimeDataProvider> loggerProvider;

    public ScreenPresenterFactory(a<CardModel> modelProvider, a<String> titleProvider, a<String> subtitleProvider, a<String> hintProvider, a<String> labelProvider, a<String> summaryProvider, a<RuntimeDataProvider> resourcesProvider, a<RalriVelService> formatterProvider, a<TwilioAuth> authProvider, a<TwilioApprovalUseCase> settingsProvider, a<ValidationStatusUseCase> sessionProvider, a<RuntimeDataProvider> loggerProvider) {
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

    public static ScreenPresenterFactory create(a<CardModel> modelProvider, a<String> titleProvider, a<String> subtitleProvider, a<String> hintProvider, a<String> labelProvider, a<String> summaryProvider, a<RuntimeDataProvider> resourcesProvider, a<RalriVelService> formatterProvider, a<TwilioAuth> authProvider, a<TwilioApprovalUseCase> settingsProvider, a<ValidationStatusUseCase> sessionProvider, a<RuntimeDataProvider> loggerProvider) {
        return new ScreenPresenterFactory(modelProvider, titleProvider, subtitleProvider, hintProvider, labelProvider, summaryProvider, resourcesProvider, formatterProvider, authProvider, settingsProvider, sessionProvider, loggerProvider);
    }

    /**
     * Arguments are positional. Swapping the String parameters compiles but sends values to the
     * wrong presenter fields, because all five share the type String.
     */
    public static DigipassPresenter newScreenPresenter(CardModel model, String title, String subTitle, String amount, String account, String phoneNumber, RuntimeDataProvider resources, RalriVelService formatter, TwilioAuth auth, TwilioApprovalUseCase settings, ValidationStatusUseCase session) {
        return new DigipassPresenter(model, title, subTitle, amount, account, phoneNumber, resources, formatter, auth, settings, session);
    }

    @Override
    public DigipassPresenter get() {
        // hint, label and summary fill the amount, account and phoneNumber parameters, in that
        // order. Reordering these providers changes what each parameter receives.
        DigipassPresenter instance = newScreenPresenter(modelProvider.get(), this.titleProvider.get(), this.subtitleProvider.get(), this.hintProvider.get(), this.labelProvider.get(), this.summaryProvider.get(), this.resourcesProvider.get(), this.formatterProvider.get(), this.authProvider.get(), this.settingsProvider.get(), this.sessionProvider.get());
        // Injection follows construction, so the presenter's constructor cannot use the injected
        // provider.
        RuntimeMembersInjector.injectRuntimeProvider(instance, this.loggerProvider.get());
        return instance;
    }
}
