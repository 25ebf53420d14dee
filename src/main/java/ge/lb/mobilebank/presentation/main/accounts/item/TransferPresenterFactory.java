/*
 * Builds a DashboardPresenter from twenty-one collaborators and then gives it a runtime data
 * provider through RuntimeMembersInjector. The class keeps one javax.inject.Provider per
 * dependency. create and the constructor only store them. get resolves each provider, passes the
 * values to provideInstance in a fixed positional order, and finishes with the member injection
 * step. provideInstance can also be called directly with ready-made objects, which skips the
 * runtime provider step entirely. Two of the stored providers are typed RuntimeDataProvider: one
 * feeds the constructor and the other feeds the injection after construction.
 */
package ge.lb.mobilebank.presentation.main.accounts.item;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.account.usecase.GetLocalAccountsUseCase;
import app.account.usecase.GetRemoteAccountsUseCase;
import app.account.usecase.GetSocialAmountInfoUseCase;
import app.account.usecase.SaveAccountsUseCase;
import app.dashboard.banners.GetDashboardBanners;
import app.deposit.usecases.LocalDepositDisplayFlagReader;
import app.deposit.usecases.LocalDepositBannerFlagWriter;
import app.loan.LoanOffersUseCase;
import app.loyalty.usecases.LoyaltyCashbackUseCase;
import app.model.factory.GetPensionMembersUseCase;
import app.model.factory.GetPensionStatusUseCase;
import app.model.factory.GetPensionsAmountUseCase;
import app.repository.factory.ProductCalculationUseCase;
import app.transaction.BlockedAmountsFetcher;
import app.transaction.TransactionsFetcher;
import transfer.usecase.ReceiverAccountInfoUseCase;
import app.user.interactor.GetCreditInfoInteractor;
import app.user.interactor.SaveUserSettingsInteractor;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import ge.lb.mobilebank.presentation.main.MainView;

/**
 * Implements dagger's Factory, so callers obtain instances through get. Nothing here caches the
 * result, so each get call builds a new DashboardPresenter and calls get on every stored provider
 * once.
 */
public final class TransferPresenterFactory implements Factory<DashboardPresenter> {
    /**
     * Fields from here down hold providers rather than values, so no dependency is created until
     * get runs. The first twenty-one map one-to-one, in order, onto the DashboardPresenter
     * constructor parameters.
     */
    private final javax.inject.Provider<GetRemoteAccountsUseCase> remoteAccountsUseCase;
    private final javax.inject.Provider<SaveAccountsUseCase> saveAccountsUseCase;
    private final javax.inject.Provider<GetLocalAccountsUseCase> localAccountsUseCase;
    private final javax.inject.Provider<TransactionsFetcher> transactionsFetcher;
    private final javax.inject.Provider<BlockedAmountsFetcher> blockedAmountsFetcher;
    private final javax.inject.Provider<ProductCalculationUseCase> productCalculationUseCase;
    private final javax.inject.Provider<LoyaltyCashbackUseCase> loyaltyCashbackUseCase;
    private final javax.inject.Provider<GetSocialAmountInfoUseCase> socialAmountInfoUseCase;
    private final javax.inject.Provider<GetDashboardBanners> dashboardBanners;
    /**
     * The view is resolved through a provider like every other dependency, so each presenter built
     * by get receives whatever MainView that provider returns at that moment.
     */
    private final javax.inject.Provider<MainView> mainView;
    private final javax.inject.Provider<LocalDataProvider> localDataProvider;
    private final javax.inject.Provider<ReceiverAccountInfoUseCase> receiverAccountInfoUseCase;
    /**
     * Feeds the RuntimeDataProvider argument of the DashboardPresenter constructor. It is a
     * separate provider from runtimeProvider below, even though both have the same type.
     */
    private final javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider;
    private final javax.inject.Provider<LoanOffersUseCase> loanOffersUseCase;
    private final javax.inject.Provider<GetCreditInfoInteractor> creditInfoInteractor;
    private final javax.inject.Provider<GetPensionStatusUseCase> pensionStatusUseCase;
    private final javax.inject.Provider<GetPensionsAmountUseCase> pensionsAmountUseCase;
    private final javax.inject.Provider<GetPensionMembersUseCase> pensionMembersUseCase;
    private final javax.inject.Provider<SaveUserSettingsInteractor> saveUserSettingsInteractor;
    /**
     * The flag reader and the flag writer are separate dependencies, resolved and passed as
     * constructor arguments twenty and twenty-one.
     */
    private final javax.inject.Provider<LocalDepositDisplayFlagReader> localDataFlagUseCase;
    private final javax.inject.Provider<LocalDepositBannerFlagWriter> localFlagWriterUseCase;
    /**
     * Used only in get, after construction, for RuntimeMembersInjector; provideInstance never sees
     * it. Because it shares its type with runtimeDataProvider, swapping the two in the constructor
     * or in create would still compile and would silently change which provider feeds which step.
     */
    private final javax.inject.Provider<RuntimeDataProvider> runtimeProvider;

    /**
     * Stores the twenty-two providers without calling any of them, so building the factory touches
     * no dependency and does not fail because one is not yet available.
     */
    public TransferPresenterFactory(javax.inject.Provider<GetRemoteAccountsUseCase> remoteAccountsUseCase,
                                    javax.inject.Provider<SaveAccountsUseCase> saveAccountsUseCase,
                                    javax.inject.Provider<GetLocalAccountsUseCase> localAccountsUseCase,
                                    javax.inject.Provider<TransactionsFetcher> transactionsFetcher,
                                    javax.inject.Provider<BlockedAmountsFetcher> blockedAmountsFetcher,
                                    javax.inject.Provider<ProductCalculationUseCase> productCalculationUseCase,
                                    javax.inject.Provider<LoyaltyCashbackUseCase> loyaltyCashbackUseCase,
                                    javax.inject.Provider<GetSocialAmountInfoUseCase> socialAmountInfoUseCase,
                                    javax.inject.Provider<GetDashboardBanners> dashboardBanners,
                                    javax.inject.Provider<MainView> mainView,
                                    javax.inject.Provider<LocalDataProvider> localDataProvider,
                                    javax.inject.Provider<ReceiverAccountInfoUseCase> receiverAccountInfoUseCase,
                                    javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider,
                                    javax.inject.Provider<LoanOffersUseCase> loanOffersUseCase,
                                    javax.inject.Provider<GetCreditInfoInteractor> creditInfoInteractor,
                                    javax.inject.Provider<GetPensionStatusUseCase> pensionStatusUseCase,
                                    javax.inject.Provider<GetPensionsAmountUseCase> pensionsAmountUseCase,
                                    javax.inject.Provider<GetPensionMembersUseCase> pensionMembersUseCase,
                                    javax.inject.Provider<SaveUserSettingsInteractor> saveUserSettingsInteractor,
                                    javax.inject.Provider<LocalDepositDisplayFlagReader> localDataFlagUseCase,
                                    javax.inject.Provider<LocalDepositBannerFlagWriter> localFlagWriterUseCase,
                                    javax.inject.Provider<RuntimeDataProvider> runtimeProvider) {
        // Plain assignments with no null checks. A null provider is only noticed when get calls it
        // and a NullPointerException is thrown.
        this.remoteAccountsUseCase = remoteAccountsUseCase;
        this.saveAccountsUseCase = saveAccountsUseCase;
        this.localAccountsUseCase = localAccountsUseCase;
        this.transactionsFetcher = transactionsFetcher;
        this.blockedAmountsFetcher = blockedAmountsFetcher;
        this.productCalculationUseCase = productCalculationUseCase;
        this.loyaltyCashbackUseCase = loyaltyCashbackUseCase;
        this.socialAmountInfoUseCase = socialAmountInfoUseCase;
        this.dashboardBanners = dashboardBanners;
        this.mainView = mainView;
        this.localDataProvider = localDataProvider;
        this.receiverAccountInfoUseCase = receiverAccountInfoUseCase;
        this.runtimeDataProvider = runtimeDataProvider;
        this.loanOffersUseCase = loanOffersUseCase;
        this.creditInfoInteractor = creditInfoInteractor;
        this.pensionStatusUseCase = pensionStatusUseCase;
        this.pensionsAmountUseCase = pensionsAmountUseCase;
        this.pensionMembersUseCase = pensionMembersUseCase;
        this.saveUserSettingsInteractor = saveUserSettingsInteractor;
        this.localDataFlagUseCase = localDataFlagUseCase;
        this.localFlagWriterUseCase = localFlagWriterUseCase;
        this.runtimeProvider = runtimeProvider;
    }

    /**
     * Static entry point equivalent to the constructor. Its parameter list has the same order,
     * with the two RuntimeDataProvider providers at positions thirteen and twenty-two.
     */
    public static TransferPresenterFactory create(javax.inject.Provider<GetRemoteAccountsUseCase> remoteAccountsUseCase,
                                                  javax.inject.Provider<SaveAccountsUseCase> saveAccountsUseCase,
                                                  javax.inject.Provider<GetLocalAccountsUseCase> localAccountsUseCase,
                                                  javax.inject.Provider<TransactionsFetcher> transactionsFetcher,
                                                  javax.inject.Provider<BlockedAmountsFetcher> blockedAmountsFetcher,
                                                  javax.inject.Provider<ProductCalculationUseCase> productCalculationUseCase,
                                                  javax.inject.Provider<LoyaltyCashbackUseCase> loyaltyCashbackUseCase,
                                                  javax.inject.Provider<GetSocialAmountInfoUseCase> socialAmountInfoUseCase,
                                                  javax.inject.Provider<GetDashboardBanners> dashboardBanners,
                                                  javax.inject.Provider<MainView> mainView,
                                                  javax.inject.Provider<LocalDataProvider> localDataProvider,
                                                  javax.inject.Provider<ReceiverAccountInfoUseCase> receiverAccountInfoUseCase,
                                                  javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider,
                                                  javax.inject.Provider<LoanOffersUseCase> loanOffersUseCase,
                                                  javax.inject.Provider<GetCreditInfoInteractor> creditInfoInteractor,
                                                  javax.inject.Provider<GetPensionStatusUseCase> pensionStatusUseCase,
                                                  javax.inject.Provider<GetPensionsAmountUseCase> pensionsAmountUseCase,
                                                  javax.inject.Provider<GetPensionMembersUseCase> pensionMembersUseCase,
                                                  javax.inject.Provider<SaveUserSettingsInteractor> saveUserSettingsInteractor,
                                                  javax.inject.Provider<LocalDepositDisplayFlagReader> localDataFlagUseCase,
                                                  javax.inject.Provider<LocalDepositBannerFlagWriter> localFlagWriterUseCase,
                                                  javax.inject.Provider<RuntimeDataProvider> runtimeProvider) {
        // Does no work beyond construction, so create and the constructor are interchangeable.
        return new TransferPresenterFactory(remoteAccountsUseCase, saveAccountsUseCase, localAccountsUseCase,
                transactionsFetcher, blockedAmountsFetcher, productCalculationUseCase, loyaltyCashbackUseCase,
                socialAmountInfoUseCase, dashboardBanners, mainView, localDataProvider, receiverAccountInfoUseCase,
                runtimeDataProvider, loanOffersUseCase, creditInfoInteractor, pensionStatusUseCase, pensionsAmountUseCase,
                pensionMembersUseCase, saveUserSettingsInteractor, localDataFlagUseCase, localFlagWriterUseCase, runtimeProvider);
    }

    /**
     * Builds the presenter from already resolved values and does nothing more. Any direct call
     * therefore leaves out the RuntimeMembersInjector step that get adds.
     */
    public static DashboardPresenter provideInstance(GetRemoteAccountsUseCase remoteAccountsUseCase,
                                                    SaveAccountsUseCase saveAccountsUseCase,
                                                    GetLocalAccountsUseCase localAccountsUseCase,
                                                    TransactionsFetcher transactionsFetcher,
                                                    BlockedAmountsFetcher blockedAmountsFetcher,
                                                    ProductCalculationUseCase productCalculationUseCase,
                                                    LoyaltyCashbackUseCase loyaltyCashbackUseCase,
                                                    GetSocialAmountInfoUseCase socialAmountInfoUseCase,
                                                    GetDashboardBanners dashboardBanners, MainView mainView,
                                                    LocalDataProvider localDataProvider,
                                                    ReceiverAccountInfoUseCase receiverAccountInfoUseCase,
                                                    RuntimeDataProvider runtimeDataProvider,
                                                    LoanOffersUseCase loanOffersUseCase,
                                                    GetCreditInfoInteractor creditInfoInteractor,
                                                    GetPensionStatusUseCase pensionStatusUseCase,
                                                    GetPensionsAmountUseCase pensionsAmountUseCase,
                                                    GetPensionMembersUseCase pensionMembersUseCase,
                                                    SaveUserSettingsInteractor saveUserSettingsInteractor,
                                                    LocalDepositDisplayFlagReader localDataFlagUseCase,
                                                    LocalDepositBannerFlagWriter localFlagWriterUseCase) {
        // Arguments go through unchanged and in parameter order. For example, the thirteenth
        // value, the RuntimeDataProvider, lands in the thirteenth constructor slot, so reordering
        // either list must be mirrored in the other.
        return new DashboardPresenter(remoteAccountsUseCase, saveAccountsUseCase, localAccountsUseCase, transactionsFetcher,
                blockedAmountsFetcher, productCalculationUseCase, loyaltyCashbackUseCase, socialAmountInfoUseCase,
                dashboardBanners, mainView, localDataProvider, receiverAccountInfoUseCase, runtimeDataProvider,
                loanOffersUseCase, creditInfoInteractor, pensionStatusUseCase, pensionsAmountUseCase, pensionMembersUseCase,
                saveUserSettingsInteractor, localDataFlagUseCase, localFlagWriterUseCase);
    }

    /**
     * Each call resolves every dependency anew and builds a fresh presenter. How far the
     * underlying objects are shared between presenters depends only on what the individual
     * providers return.
     */
    @Override
    public DashboardPresenter get() {
        // Java evaluates arguments left to right, so the providers are asked in field order, from
        // remoteAccountsUseCase to localFlagWriterUseCase. If any get throws, the later providers
        // are not called and no presenter is built.
        DashboardPresenter instance = provideInstance(remoteAccountsUseCase.get(), saveAccountsUseCase.get(),
                localAccountsUseCase.get(), transactionsFetcher.get(), blockedAmountsFetcher.get(),
                productCalculationUseCase.get(), loyaltyCashbackUseCase.get(), socialAmountInfoUseCase.get(),
                dashboardBanners.get(), mainView.get(), localDataProvider.get(), receiverAccountInfoUseCase.get(),
                runtimeDataProvider.get(), loanOffersUseCase.get(), creditInfoInteractor.get(), pensionStatusUseCase.get(),
                pensionsAmountUseCase.get(), pensionMembersUseCase.get(), saveUserSettingsInteractor.get(),
                localDataFlagUseCase.get(), localFlagWriterUseCase.get());
        // Runs only after the constructor has returned, so whatever RuntimeMembersInjector sets up
        // on the instance is not available to code inside the DashboardPresenter constructor.
        // runtimeProvider is resolved here, last of all twenty-two providers.
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
        // The factory keeps no reference to the returned presenter; the caller owns it.
        return instance;
    }
}
