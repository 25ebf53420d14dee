/*
 * Builds the MobileTemplatesPresenter by pulling one instance from each of seven providers. Six
 * become constructor arguments, and the seventh, a RuntimeDataProvider, is injected into the
 * finished presenter through RuntimeMembersInjector. The account and flag arguments have the same
 * types that MobileTemplatesAccountFactory and MobileTemplatesFlagFactory supply from the screen's
 * extras. The delete, sync and get use cases and the session interactor come from other providers.
 * Construction comes before the runtime injection, so anything the constructor does runs before
 * injectRuntimeProvider is called.
 */
package ge.lb.mobilebank.presentation.main.templates.mobile_templates;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.billing.payments.DeleteMobileTemplatesUseCase;
import app.billing.payments.GetMobileTemplates;
import app.billing.payments.SyncTemplates;
import f.a.a.e.a.session.SessionFlowInteractor;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

import javax.inject.Provider;

public final class MobileTemplatesPresenterFactory implements Factory<MobileTemplatesPresenter> {
    private final Provider<DeleteMobileTemplatesUseCase> deleteTemplatesProvider;
    private final Provider<AccountModel> accountProvider;
    private final Provider<Boolean> flagProvider;
    private final Provider<SessionFlowInteractor> sessionFlowProvider;
    private final Provider<SyncTemplates> syncTemplatesProvider;
    private final Provider<GetMobileTemplates> mobileTemplatesProvider;
    /**
     * Kept apart from the others because its value is not a constructor argument. get() hands it
     * to RuntimeMembersInjector only after construction.
     */
    private final Provider<RuntimeDataProvider> runtimeDataProvider;

    public MobileTemplatesPresenterFactory(Provider<DeleteMobileTemplatesUseCase> deleteTemplatesProvider, Provider<AccountModel> accountProvider, Provider<Boolean> flagProvider, Provider<SessionFlowInteractor> sessionFlowProvider, Provider<SyncTemplates> syncTemplatesProvider, Provider<GetMobileTemplates> mobileTemplatesProvider, Provider<RuntimeDataProvider> runtimeDataProvider) {
        this.deleteTemplatesProvider = deleteTemplatesProvider;
        this.accountProvider = accountProvider;
        this.flagProvider = flagProvider;
        this.sessionFlowProvider = sessionFlowProvider;
        this.syncTemplatesProvider = syncTemplatesProvider;
        this.mobileTemplatesProvider = mobileTemplatesProvider;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    public static MobileTemplatesPresenterFactory create(Provider<DeleteMobileTemplatesUseCase> deleteTemplatesProvider, Provider<AccountModel> accountProvider, Provider<Boolean> flagProvider, Provider<SessionFlowInteractor> sessionFlowProvider, Provider<SyncTemplates> syncTemplatesProvider, Provider<GetMobileTemplates> mobileTemplatesProvider, Provider<RuntimeDataProvider> runtimeDataProvider) {
        return new MobileTemplatesPresenterFactory(deleteTemplatesProvider, accountProvider, flagProvider, sessionFlowProvider, syncTemplatesProvider, mobileTemplatesProvider, runtimeDataProvider);
    }

    /**
     * Static form that only calls the constructor and skips runtime injection. A caller using it
     * directly must call RuntimeMembersInjector.injectRuntimeProvider itself if the presenter
     * needs a runtime provider.
     */
    public static MobileTemplatesPresenter provideMobileTemplatesPresenter(DeleteMobileTemplatesUseCase deleteMobileTemplatesUseCase, AccountModel accountModel, boolean needDownload, SessionFlowInteractor sessionFlowInteractor, SyncTemplates syncTemplates, GetMobileTemplates getMobileTemplates) {
        return new MobileTemplatesPresenter(deleteMobileTemplatesUseCase, accountModel, needDownload, sessionFlowInteractor, syncTemplates, getMobileTemplates);
    }

    @Override
    public MobileTemplatesPresenter get() {
        // Providers are queried in constructor-argument order. flagProvider's Boolean is unboxed
        // with booleanValue(), so a null from that provider would throw NullPointerException
        // before the presenter is built.
        MobileTemplatesPresenter provideMobileTemplatesPresenter = provideMobileTemplatesPresenter(this.deleteTemplatesProvider.get(), this.accountProvider.get(), this.flagProvider.get().booleanValue(), this.sessionFlowProvider.get(), this.syncTemplatesProvider.get(), this.mobileTemplatesProvider.get());
        // Runs only after the constructor returns, on the same instance that is then returned.
        RuntimeMembersInjector.injectRuntimeProvider(provideMobileTemplatesPresenter, this.runtimeDataProvider.get());
        return provideMobileTemplatesPresenter;
    }
}
