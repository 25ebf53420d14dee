/*
 * Builds MainPresenter instances for Dagger from twenty-six stored providers. get() resolves
 * twenty-five of them and passes the values in declaration order to newInstance, which calls the
 * MainPresenter constructor. It then resolves the last provider, runtimeProvider, and sets the
 * presenter's runtime provider through RuntimeMembersInjector. create() is a static wrapper around
 * the constructor. newInstance lets a caller build a presenter from values it already holds, but
 * it skips the member-injection step. The only state is the stored providers, which are final and
 * never replaced.
 */
package ge.lb.mobilebank.presentation.main;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.repository.RalriVelService;
import app.account.usecase.GetAccountsUseCase;
import app.widget.BankContactFetcher;
import app.loan.LoanOffersUseCase;
import app.loan.ShowSkippingOfferUseCase;
import app.notification.usecase.GetNotification;
import app.notification.usecase.GetUnreadNotificationCount;
import app.interactor.push.SetAdvPushInteractor;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import f.a.a.e.a.session.SessionFlowInteractor;
import app.billing.payments.DownloadTemplates;
import app.billing.payments.SyncTemplates;
import transfer.usecase.ReceiverAccountInfoUseCase;
import app.user.interactor.ClearUserSessionInteractor;
import app.user.interactor.UpdateUserSettingsInteractor;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.data.models.business.ApproveResultModel;

public final class MainViewModelFactory implements Factory<MainPresenter> {
    /**
     * Several providers share a type: these three Boolean ones, menuItemId and offerIndex, and the
     * two RuntimeDataProvider ones. Swapping two of them in the constructor, create() or a
     * newInstance call still compiles, and only position decides which value the presenter gets.
     */
    private final Provider<Boolean> shouldOpenEasyMethods;

    private final Provider<Boolean> fromSecretWord;

    private final Provider<Boolean> resetPincode;

    /**
     * Reference-typed values such as this one and userAgent are forwarded to MainPresenter without
     * any null check in this class.
     */
    private final Provider<ApproveResultModel> approveResult;

    /**
     * menuItemId is passed to newInstance as a primitive int, so a null from this provider fails
     * with a NullPointerException during unboxing in get().
     */
    private final Provider<Integer> menuItemId;

    /**
     * offerIndex stays a boxed Integer all the way to the presenter, so unlike menuItemId a
     * null from this provider reaches MainPresenter as is.
     */
    private final Provider<Integer> offerIndex;

    private final Provider<String> userAgent;

    /**
     * The fields from here down to getBankContactInteractor each hold one service or use case. The
     * factory calls nothing on them except get() on the provider, and forwards each result to the
     * matching MainPresenter parameter.
     */
    private final Provider<ReceiverAccountInfoUseCase> getReceiverAccountInfoInteractor;

    private final Provider<ShowSkippingOfferUseCase> getShowSkippingOfferInteractor;

    private final Provider<GetNotification> getMustReadNotificationsInteractor;

    private final Provider<GetUnreadNotificationCount> getUnreadMessageCountInteractor;

    private final Provider<SessionFlowInteractor> getSessionFlowableInteractor;

    private final Provider<ClearUserSessionInteractor> clearUserDataInteractor;

    private final Provider<GetUserCredentialsInteractor> getUserInteractor;

    private final Provider<LocalDataProvider> localDataProvider;

    /**
     * runtimeDataProvider and runtimeProvider share a type but are separate providers:
     * runtimeDataProvider goes to the constructor, runtimeProvider is only used for member injection in get().
     */
    private final Provider<RuntimeDataProvider> runtimeDataProvider;

    private final Provider<RalriVelService> ralriVelRepository;

    /**
     * TwilioAuth comes from the com.twilio.auth package; this class only forwards the instance it
     * is given.
     */
    private final Provider<TwilioAuth> twilioAuth;

    private final Provider<SyncTemplates> downloadMobileTemplatesInteractor;

    private final Provider<DownloadTemplates> downloadUtilityTemplatesInteractor;

    private final Provider<GetAccountsUseCase> getAccountsPerCurrencyFlowableInteractor;

    private final Provider<LoanOffersUseCase> getLoanOffersInteractor;

    private final Provider<UpdateUserSettingsInteractor> updateAdvPushSettingsInteractor;

    private final Provider<SetAdvPushInteractor> toggleAdvPushInteractor;

    private final Provider<BankContactFetcher> getBankContactInteractor;

    /**
     * Read last in get(), after the presenter already exists, so its value is not available to
     * MainPresenter during construction.
     */
    private final Provider<RuntimeDataProvider> runtimeProvider;

    /**
     * Only stores the providers; no get() is called here, so nothing is resolved and no dependency
     * can fail until get() runs on this factory.
     */
    public MainViewModelFactory(Provider<Boolean> shouldOpenEasyMethods,
            Provider<Boolean> fromSecretWord, Provider<Boolean> resetPincode,
            Provider<ApproveResultModel> approveResult, Provider<Integer> menuItemId,
            Provider<Integer> offerIndex, Provider<String> userAgent,
            Provider<ReceiverAccountInfoUseCase> getReceiverAccountInfoInteractor,
            Provider<ShowSkippingOfferUseCase> getShowSkippingOfferInteractor,
            Provider<GetNotification> getMustReadNotificationsInteractor,
            Provider<GetUnreadNotificationCount> getUnreadMessageCountInteractor,
            Provider<SessionFlowInteractor> getSessionFlowableInteractor,
            Provider<ClearUserSessionInteractor> clearUserDataInteractor,
            Provider<GetUserCredentialsInteractor> getUserInteractor,
            Provider<LocalDataProvider> localDataProvider,
            Provider<RuntimeDataProvider> runtimeDataProvider, Provider<RalriVelService> ralriVelRepository,
            Provider<TwilioAuth> twilioAuth, Provider<SyncTemplates> downloadMobileTemplatesInteractor,
            Provider<DownloadTemplates> downloadUtilityTemplatesInteractor,
            Provider<GetAccountsUseCase> getAccountsPerCurrencyFlowableInteractor,
            Provider<LoanOffersUseCase> getLoanOffersInteractor,
            Provider<UpdateUserSettingsInteractor> updateAdvPushSettingsInteractor,
            Provider<SetAdvPushInteractor> toggleAdvPushInteractor, Provider<BankContactFetcher> getBankContactInteractor,
            Provider<RuntimeDataProvider> runtimeProvider) {
        // Assignment order mirrors the parameter list, and because the fields are final the same
        // provider objects serve every later get() call.
        this.shouldOpenEasyMethods = shouldOpenEasyMethods;
        this.fromSecretWord = fromSecretWord;
        this.resetPincode = resetPincode;
        this.approveResult = approveResult;
        this.menuItemId = menuItemId;
        this.offerIndex = offerIndex;
        this.userAgent = userAgent;
        this.getReceiverAccountInfoInteractor = getReceiverAccountInfoInteractor;
        this.getShowSkippingOfferInteractor = getShowSkippingOfferInteractor;
        this.getMustReadNotificationsInteractor = getMustReadNotificationsInteractor;
        this.getUnreadMessageCountInteractor = getUnreadMessageCountInteractor;
        this.getSessionFlowableInteractor = getSessionFlowableInteractor;
        this.clearUserDataInteractor = clearUserDataInteractor;
        this.getUserInteractor = getUserInteractor;
        this.localDataProvider = localDataProvider;
        this.runtimeDataProvider = runtimeDataProvider;
        this.ralriVelRepository = ralriVelRepository;
        this.twilioAuth = twilioAuth;
        this.downloadMobileTemplatesInteractor = downloadMobileTemplatesInteractor;
        this.downloadUtilityTemplatesInteractor = downloadUtilityTemplatesInteractor;
        this.getAccountsPerCurrencyFlowableInteractor = getAccountsPerCurrencyFlowableInteractor;
        this.getLoanOffersInteractor = getLoanOffersInteractor;
        this.updateAdvPushSettingsInteractor = updateAdvPushSettingsInteractor;
        this.toggleAdvPushInteractor = toggleAdvPushInteractor;
        this.getBankContactInteractor = getBankContactInteractor;
        this.runtimeProvider = runtimeProvider;
    }

    /**
     * Java evaluates the arguments left to right, so the providers are called in field order. If
     * one throws, the later ones are not called, newInstance does not run and no presenter is
     * returned.
     */
    @Override
    public MainPresenter get() {
        // Each call resolves every provider again, so each get() builds a new presenter and does
        // not cache one. The three Boolean providers and menuItemId are unboxed here, so a null
        // from any of them throws before the presenter exists.
        MainPresenter instance = newInstance(shouldOpenEasyMethods.get(), fromSecretWord.get(), resetPincode.get(), approveResult.get(), menuItemId.get(), offerIndex.get(), userAgent.get(), getReceiverAccountInfoInteractor.get(), getShowSkippingOfferInteractor.get(), getMustReadNotificationsInteractor.get(), getUnreadMessageCountInteractor.get(), getSessionFlowableInteractor.get(), clearUserDataInteractor.get(), getUserInteractor.get(), localDataProvider.get(), runtimeDataProvider.get(), ralriVelRepository.get(), twilioAuth.get(), downloadMobileTemplatesInteractor.get(), downloadUtilityTemplatesInteractor.get(), getAccountsPerCurrencyFlowableInteractor.get(), getLoanOffersInteractor.get(), updateAdvPushSettingsInteractor.get(), toggleAdvPushInteractor.get(), getBankContactInteractor.get());
        // Injection happens after construction and only if every earlier provider succeeded, so
        // the presenter's constructor runs without this value set, and the caller receives the
        // presenter only after both steps finish.
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
        return instance;
    }

    /**
     * Static wrapper around the constructor with the identical parameter list. The constructor,
     * create() and get() all rely on the same order, so any change to the provider list must be
     * made in all three together.
     */
    public static MainViewModelFactory create(Provider<Boolean> shouldOpenEasyMethods,
            Provider<Boolean> fromSecretWord, Provider<Boolean> resetPincode,
            Provider<ApproveResultModel> approveResult, Provider<Integer> menuItemId,
            Provider<Integer> offerIndex, Provider<String> userAgent,
            Provider<ReceiverAccountInfoUseCase> getReceiverAccountInfoInteractor,
            Provider<ShowSkippingOfferUseCase> getShowSkippingOfferInteractor,
            Provider<GetNotification> getMustReadNotificationsInteractor,
            Provider<GetUnreadNotificationCount> getUnreadMessageCountInteractor,
            Provider<SessionFlowInteractor> getSessionFlowableInteractor,
            Provider<ClearUserSessionInteractor> clearUserDataInteractor,
            Provider<GetUserCredentialsInteractor> getUserInteractor,
            Provider<LocalDataProvider> localDataProvider,
            Provider<RuntimeDataProvider> runtimeDataProvider, Provider<RalriVelService> ralriVelRepository,
            Provider<TwilioAuth> twilioAuth, Provider<SyncTemplates> downloadMobileTemplatesInteractor,
            Provider<DownloadTemplates> downloadUtilityTemplatesInteractor,
            Provider<GetAccountsUseCase> getAccountsPerCurrencyFlowableInteractor,
            Provider<LoanOffersUseCase> getLoanOffersInteractor,
            Provider<UpdateUserSettingsInteractor> updateAdvPushSettingsInteractor,
            Provider<SetAdvPushInteractor> toggleAdvPushInteractor, Provider<BankContactFetcher> getBankContactInteractor,
            Provider<RuntimeDataProvider> runtimeProvider) {
        return new MainViewModelFactory(shouldOpenEasyMethods, fromSecretWord, resetPincode, approveResult, menuItemId, offerIndex, userAgent, getReceiverAccountInfoInteractor, getShowSkippingOfferInteractor, getMustReadNotificationsInteractor, getUnreadMessageCountInteractor, getSessionFlowableInteractor, clearUserDataInteractor, getUserInteractor, localDataProvider, runtimeDataProvider, ralriVelRepository, twilioAuth, downloadMobileTemplatesInteractor, downloadUtilityTemplatesInteractor, getAccountsPerCurrencyFlowableInteractor, getLoanOffersInteractor, updateAdvPushSettingsInteractor, toggleAdvPushInteractor, getBankContactInteractor, runtimeProvider);
    }

    /**
     * Builds a presenter from already resolved values and never calls RuntimeMembersInjector, so a
     * presenter made only through this method has not had its runtime provider set. It takes
     * twenty-five parameters, one fewer than the providers, because runtimeProvider is handled
     * only by get().
     */
    public static MainPresenter newInstance(boolean shouldOpenEasyMethods, boolean fromSecretWord,
            boolean resetPincode, ApproveResultModel approveResult, int menuItemId,
            Integer offerIndex, String userAgent, ReceiverAccountInfoUseCase getReceiverAccountInfoInteractor,
            ShowSkippingOfferUseCase getShowSkippingOfferInteractor, GetNotification getMustReadNotificationsInteractor,
            GetUnreadNotificationCount getUnreadMessageCountInteractor, SessionFlowInteractor getSessionFlowableInteractor,
            ClearUserSessionInteractor clearUserDataInteractor, GetUserCredentialsInteractor getUserInteractor,
            LocalDataProvider localDataProvider, RuntimeDataProvider runtimeDataProvider,
            RalriVelService ralriVelRepository, TwilioAuth twilioAuth, SyncTemplates downloadMobileTemplatesInteractor,
            DownloadTemplates downloadUtilityTemplatesInteractor, GetAccountsUseCase getAccountsPerCurrencyFlowableInteractor,
            LoanOffersUseCase getLoanOffersInteractor, UpdateUserSettingsInteractor updateAdvPushSettingsInteractor,
            SetAdvPushInteractor toggleAdvPushInteractor, BankContactFetcher getBankContactInteractor) {
        // Arguments reach MainPresenter in parameter order with no validation or defaulting. For
        // example, 0 for menuItemId or null for offerIndex arrives unchanged.
        return new MainPresenter(shouldOpenEasyMethods, fromSecretWord, resetPincode, approveResult, menuItemId, offerIndex, userAgent, getReceiverAccountInfoInteractor, getShowSkippingOfferInteractor, getMustReadNotificationsInteractor, getUnreadMessageCountInteractor, getSessionFlowableInteractor, clearUserDataInteractor, getUserInteractor, localDataProvider, runtimeDataProvider, ralriVelRepository, twilioAuth, downloadMobileTemplatesInteractor, downloadUtilityTemplatesInteractor, getAccountsPerCurrencyFlowableInteractor, getLoanOffersInteractor, updateAdvPushSettingsInteractor, toggleAdvPushInteractor, getBankContactInteractor);
    }
}
