/*
 * Assembles a ProfilePresenter from fifteen resolved dependencies, then sets one more
 * RuntimeDataProvider on it through RuntimeMembersInjector. The sixteen providers are stored at
 * construction and resolved only when get() runs, and each call builds a fresh presenter. The
 * static provide does just the constructor call, and create just wraps the providers. That leaves
 * get() as the one path in this class that also performs the injection. Two RuntimeDataProvider
 * providers are held: one feeds the constructor, the other the injection after construction.
 */
package ge.lb.mobilebank.presentation.main.profile;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.account.usecase.RefreshAccountsUseCase;
import app.creditinfo.api.CreditInfoCheck;
import app.interactor.push.UnregisterPushTokenInteractor;
import app.repository.factory.DashboardUseCase;
import f.a.a.e.a.secretword.HasSecretWordInteractor;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import f.a.a.e.a.session.SessionFlowInteractor;
import app.user.interactor.ChangeProfileImageInteractor;
import app.user.interactor.UploadFileInteractor;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.presentation.main.MainView;

import javax.inject.Provider;

public final class MainScreenProvider implements Factory<ProfilePresenter> {
    private final Provider<GetUserCredentialsInteractor> userInteractor;

    private final Provider<LocalDataProvider> localDataProvider;

    /**
     * This provider feeds the presenter's constructor. The runtimeProvider field below is what
     * gets injected after construction, and the two are resolved by separate get() calls.
     */
    private final Provider<RuntimeDataProvider> runtimeDataProvider;

    private final Provider<UploadFileInteractor> uploadImageInteractor;

    private final Provider<HasSecretWordInteractor> hasSecretWordInteractor;

    private final Provider<ChangeProfileImageInteractor> changeAvatarInteractor;

    private final Provider<SessionFlowInteractor> sessionFlowableInteractor;

    private final Provider<DashboardUseCase> downloadDashboardInteractor;

    private final Provider<RefreshAccountsUseCase> downloadAccountsInteractor;

    private final Provider<CreditInfoCheck> creditInfoInteractor;

    private final Provider<MainView> mainNavigator;

    private final Provider<UnregisterPushTokenInteractor> unregisterPushTokenInteractor;

    /**
     * reloadOnAttach and fetchSessionOnAttach are unboxed when passed to provide, so a provider
     * that returned null would throw NullPointerException inside get().
     */
    private final Provider<Boolean> reloadOnAttach;

    private final Provider<Boolean> fetchSessionOnAttach;

    /**
     * The user agent String is passed through unchanged as the last constructor argument.
     */
    private final Provider<String> userAgent;

    /**
     * Used only for RuntimeMembersInjector.injectRuntimeProvider in get() and never handed to the
     * constructor.
     */
    private final Provider<RuntimeDataProvider> runtimeProvider;

    /**
     * Only stores the providers and calls none of them, so creating this factory instantiates no
     * dependency.
     */
    public MainScreenProvider(Provider<GetUserCredentialsInteractor> userInteractor,
                              Provider<LocalDataProvider> localDataProvider,
                              Provider<RuntimeDataProvider> runtimeDataProvider,
                              Provider<UploadFileInteractor> uploadImageInteractor,
                              Provider<HasSecretWordInteractor> hasSecretWordInteractor,
                              Provider<ChangeProfileImageInteractor> changeAvatarInteractor,
                              Provider<SessionFlowInteractor> sessionFlowableInteractor,
                              Provider<DashboardUseCase> downloadDashboardInteractor,
                              Provider<RefreshAccountsUseCase> downloadAccountsInteractor,
                              Provider<CreditInfoCheck> creditInfoInteractor,
                              Provider<MainView> mainNavigator,
                              Provider<UnregisterPushTokenInteractor> unregisterPushTokenInteractor,
                              Provider<Boolean> reloadOnAttach,
                              Provider<Boolean> fetchSessionOnAttach,
                              Provider<String> userAgent,
                              Provider<RuntimeDataProvider> runtimeProvider) {
        this.userInteractor = userInteractor;
        this.localDataProvider = localDataProvider;
        this.runtimeDataProvider = runtimeDataProvider;
        this.uploadImageInteractor = uploadImageInteractor;
        this.hasSecretWordInteractor = hasSecretWordInteractor;
        this.changeAvatarInteractor = changeAvatarInteractor;
        this.sessionFlowableInteractor = sessionFlowableInteractor;
        this.downloadDashboardInteractor = downloadDashboardInteractor;
        this.downloadAccountsInteractor = downloadAccountsInteractor;
        this.creditInfoInteractor = creditInfoInteractor;
        this.mainNavigator = mainNavigator;
        this.unregisterPushTokenInteractor = unregisterPushTokenInteractor;
        this.reloadOnAttach = reloadOnAttach;
        this.fetchSessionOnAttach = fetchSessionOnAttach;
        this.userAgent = userAgent;
        this.runtimeProvider = runtimeProvider;
    }

    /**
     * The parameter order must match ProfilePresenter's constructor exactly. Several parameters
     * share a type, such as the two booleans, so swapping reloadOnAttach and fetchSessionOnAttach
     * would still compile but pass each flag in the other's place. The presenter returned here has
     * not had its runtime provider injected.
     */
    public static ProfilePresenter provide(GetUserCredentialsInteractor userInteractor,
                                           LocalDataProvider localDataProvider,
                                           RuntimeDataProvider runtimeDataProvider,
                                           UploadFileInteractor uploadImageInteractor,
                                           HasSecretWordInteractor hasSecretWordInteractor,
                                           ChangeProfileImageInteractor changeAvatarInteractor,
                                           SessionFlowInteractor sessionFlowableInteractor,
                                           DashboardUseCase downloadDashboardInteractor,
                                           RefreshAccountsUseCase downloadAccountsInteractor,
                                           CreditInfoCheck creditInfoInteractor,
                                           MainView mainNavigator,
                                           UnregisterPushTokenInteractor unregisterPushTokenInteractor,
                                           boolean reloadOnAttach, boolean fetchSessionOnAttach,
                                           String userAgent) {
        return new ProfilePresenter(userInteractor, localDataProvider, runtimeDataProvider, uploadImageInteractor, hasSecretWordInteractor, changeAvatarInteractor, sessionFlowableInteractor, downloadDashboardInteractor, downloadAccountsInteractor, creditInfoInteractor, mainNavigator, unregisterPushTokenInteractor, reloadOnAttach, fetchSessionOnAttach, userAgent);
    }

    /**
     * Takes the same sixteen providers in the same order as the constructor, with runtimeProvider
     * last, and adds nothing beyond the new call. Keep it in step with the constructor when a
     * dependency is added or removed.
     */
    public static MainScreenProvider create(Provider<GetUserCredentialsInteractor> userInteractor,
                                            Provider<LocalDataProvider> localDataProvider,
                                            Provider<RuntimeDataProvider> runtimeDataProvider,
                                            Provider<UploadFileInteractor> uploadImageInteractor,
                                            Provider<HasSecretWordInteractor> hasSecretWordInteractor,
                                            Provider<ChangeProfileImageInteractor> changeAvatarInteractor,
                                            Provider<SessionFlowInteractor> sessionFlowableInteractor,
                                            Provider<DashboardUseCase> downloadDashboardInteractor,
                                            Provider<RefreshAccountsUseCase> downloadAccountsInteractor,
                                            Provider<CreditInfoCheck> creditInfoInteractor,
                                            Provider<MainView> mainNavigator,
                                            Provider<UnregisterPushTokenInteractor> unregisterPushTokenInteractor,
                                            Provider<Boolean> reloadOnAttach,
                                            Provider<Boolean> fetchSessionOnAttach,
                                            Provider<String> userAgent,
                                            Provider<RuntimeDataProvider> runtimeProvider) {
        return new MainScreenProvider(
                userInteractor, localDataProvider, runtimeDataProvider, uploadImageInteractor,
                hasSecretWordInteractor, changeAvatarInteractor, sessionFlowableInteractor,
                downloadDashboardInteractor, downloadAccountsInteractor, creditInfoInteractor,
                mainNavigator, unregisterPushTokenInteractor, reloadOnAttach, fetchSessionOnAttach,
                userAgent, runtimeProvider);
    }

    @Override
    public ProfilePresenter get() {
        // Each provider is resolved in parameter order on every call, so each get() builds a new
        // presenter from whatever the providers return at that moment.
        ProfilePresenter instance = provide(
                userInteractor.get(), localDataProvider.get(), runtimeDataProvider.get(), uploadImageInteractor.get(),
                hasSecretWordInteractor.get(), changeAvatarInteractor.get(), sessionFlowableInteractor.get(),
                downloadDashboardInteractor.get(), downloadAccountsInteractor.get(), creditInfoInteractor.get(),
                mainNavigator.get(), unregisterPushTokenInteractor.get(), reloadOnAttach.get(), fetchSessionOnAttach.get(),
                userAgent.get()
        );
        // Injection works on the built instance, so it must follow construction. If it were
        // dropped, the presenter would lack the value that injectRuntimeProvider sets.
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());

        return instance;
    }
}
