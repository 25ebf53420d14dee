/*
 * Builds the MobileTemplateDetailsPresenter from eight providers. Seven supply constructor
 * arguments: the mobile-provider list, lookups by id and by phone, the template model, saving, the
 * session interactor and avatars. The eighth, a RuntimeDataProvider, is injected after
 * construction through RuntimeMembersInjector. The MobileTemplateModel argument has the type that
 * MobileTemplateModelFactory reads from this screen's extras Bundle. Every get() pulls a value
 * from each provider, constructs a new presenter, and injects the runtime provider into that same
 * instance before returning it.
 */
package ge.lb.mobilebank.presentation.main.templates.mobile_templates.details;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.billing.payments.GetMobileProviders;
import app.billing.payments.MobileAvatarUseCase;
import app.billing.payments.MobileProviderByIdUseCase;
import app.billing.payments.MobileProviderByPhoneUseCase;
import app.billing.payments.SaveTemplate;
import f.a.a.e.a.session.SessionFlowInteractor;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel;

import javax.inject.Provider;

public final class MobileTemplateDetailsPresenterFactory implements Factory<MobileTemplateDetailsPresenter> {
    private final Provider<GetMobileProviders> mobileProvidersProvider;
    private final Provider<MobileProviderByIdUseCase> providerByIdProvider;
    private final Provider<MobileTemplateModel> modelProvider;
    private final Provider<SaveTemplate> saveTemplateProvider;
    private final Provider<SessionFlowInteractor> sessionFlowProvider;
    private final Provider<MobileAvatarUseCase> avatarProvider;
    private final Provider<MobileProviderByPhoneUseCase> providerByPhoneProvider;
    /**
     * Not a constructor argument. get() uses it only for the injection step after construction.
     */
    private final Provider<RuntimeDataProvider> runtimeDataProvider;

    public MobileTemplateDetailsPresenterFactory(Provider<GetMobileProviders> mobileProvidersProvider, Provider<MobileProviderByIdUseCase> providerByIdProvider, Provider<MobileTemplateModel> modelProvider, Provider<SaveTemplate> saveTemplateProvider, Provider<SessionFlowInteractor> sessionFlowProvider, Provider<MobileAvatarUseCase> avatarProvider, Provider<MobileProviderByPhoneUseCase> providerByPhoneProvider, Provider<RuntimeDataProvider> runtimeDataProvider) {
        this.mobileProvidersProvider = mobileProvidersProvider;
        this.providerByIdProvider = providerByIdProvider;
        this.modelProvider = modelProvider;
        this.saveTemplateProvider = saveTemplateProvider;
        this.sessionFlowProvider = sessionFlowProvider;
        this.avatarProvider = avatarProvider;
        this.providerByPhoneProvider = providerByPhoneProvider;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    public static MobileTemplateDetailsPresenterFactory create(Provider<GetMobileProviders> mobileProvidersProvider, Provider<MobileProviderByIdUseCase> providerByIdProvider, Provider<MobileTemplateModel> modelProvider, Provider<SaveTemplate> saveTemplateProvider, Provider<SessionFlowInteractor> sessionFlowProvider, Provider<MobileAvatarUseCase> avatarProvider, Provider<MobileProviderByPhoneUseCase> providerByPhoneProvider, Provider<RuntimeDataProvider> runtimeDataProvider) {
        return new MobileTemplateDetailsPresenterFactory(mobileProvidersProvider, providerByIdProvider, modelProvider, saveTemplateProvider, sessionFlowProvider, avatarProvider, providerByPhoneProvider, runtimeDataProvider);
    }

    /**
     * Static form that only invokes the constructor, with arguments in the same order as the
     * fields. It does no runtime injection, so direct callers must add that step themselves.
     */
    public static MobileTemplateDetailsPresenter provideMobileTemplateDetailsPresenter(GetMobileProviders getMobileProviders, MobileProviderByIdUseCase mobileProviderByIdUseCase, MobileTemplateModel mobileTemplateModel, SaveTemplate saveTemplate, SessionFlowInteractor sessionFlowInteractor, MobileAvatarUseCase mobileAvatarUseCase, MobileProviderByPhoneUseCase mobileProviderByPhoneUseCase) {
        return new MobileTemplateDetailsPresenter(getMobileProviders, mobileProviderByIdUseCase, mobileTemplateModel, saveTemplate, sessionFlowInteractor, mobileAvatarUseCase, mobileProviderByPhoneUseCase);
    }

    @Override
    public MobileTemplateDetailsPresenter get() {
        // Providers are queried in the constructor's argument order. The lookup by id is second
        // and the lookup by phone is seventh, so reordering the constructor needs matching changes
        // here and in provideMobileTemplateDetailsPresenter.
        MobileTemplateDetailsPresenter provideMobileTemplateDetailsPresenter = provideMobileTemplateDetailsPresenter(this.mobileProvidersProvider.get(), this.providerByIdProvider.get(), this.modelProvider.get(), this.saveTemplateProvider.get(), this.sessionFlowProvider.get(), this.avatarProvider.get(), this.providerByPhoneProvider.get());
        // Called only after the constructor has returned, on the instance that get() then returns.
        RuntimeMembersInjector.injectRuntimeProvider(provideMobileTemplateDetailsPresenter, this.runtimeDataProvider.get());
        return provideMobileTemplateDetailsPresenter;
    }
}
