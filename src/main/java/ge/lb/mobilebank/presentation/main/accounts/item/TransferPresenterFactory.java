package ge.lb.mobilebank.presentation.main.accounts.item;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.account.usecase.GetLocalAccountsUseCase;
import app.account.usecase.GetRemoteAccountsUseCase;
import app.account.usecase.GetSocialAmountInfoUseCase;
import app.account.usecase.SaveAccountsUseCase;
import app.dashboard.banners.GetDashboardBanners;
import app.shared.core.domain.usecase.deposit.LocalDataFlagUseCase;
import app.shared.core.domain.usecase.deposit.LocalFlagWriterUseCase;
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

import e.b.c_2;

import ge.lb.mobilebank.presentation.main.MainView;

/**
 * Builds AccountsPresenter from twenty-one constructor dependencies. It holds two separate
 * RuntimeDataProvider providers. runtimeDataProvider goes into the constructor, and
 * runtimeProvider is injected as a member afterwards.
 */
public final class TransferPresenterFactory implements c_2<AccountsPresenter> {
    private final h.a.a<GetRemoteAccountsUseCase> remoteAccountsUseCase;
    private final h.a.a<SaveAccountsUseCase> saveAccountsUseCase;
    private final h.a.a<GetLocalAccountsUseCase> localAccountsUseCase;
    private final h.a.a<TransactionsFetcher> transactionsFetcher;
    private final h.a.a<BlockedAmountsFetcher> blockedAmountsFetcher;
    private final h.a.a<ProductCalculationUseCase> productCalculationUseCase;
    private final h.a.a<LoyaltyCashbackUseCase> loyaltyCashbackUseCase;
    private final h.a.a<GetSocialAmountInfoUseCase> socialAmountInfoUseCase;
    private final h.a.a<GetDashboardBanners> dashboardBanners;
    private final h.a.a<MainView> mainView;
    private final h.a.a<LocalDataProvider> localDataProvider;
    private final h.a.a<ReceiverAccountInfoUseCase> receiverAccountInfoUseCase;
    /**
     * This provider feeds the constructor argument. It is distinct from runtimeProvider below,
     * even though the type is the same.
     */
    private final h.a.a<RuntimeDataProvider> runtimeDataProvider;
    private final h.a.a<LoanOffersUseCase> loanOffersUseCase;
    private final h.a.a<GetCreditInfoInteractor> creditInfoInteractor;
    private final h.a.a<GetPensionStatusUseCase> pensionStatusUseCase;
    private final h.a.a<GetPensionsAmountUseCase> pensionsAmountUseCase;
    private final h.a.a<GetPensionMembersUseCase> pensionMembersUseCase;
    private final h.a.a<SaveUserSettingsInteractor> saveUserSettingsInteractor;
    private final h.a.a<LocalDataFlagUseCase> localDataFlagUseCase;
    private final h.a.a<LocalFlagWriterUseCase> localFlagWriterUseCase;
    /**
     * This provider is used only for member injection in get(). It is not passed to
     * provideInstance.
     */
    private final h.a.a<RuntimeDataProvider> runtimeProvider;

    /**
     * There are twenty-two parameters. The two RuntimeDataProvider parameters share a type, so
     * swapping them compiles silently. Keep runtimeDataProvider in thirteenth position and
     * runtimeProvider last.
     */
    public TransferPresenterFactory(h.a.a<GetRemoteAccountsUseCase> remoteAccountsUseCase,
                                    h.a.a<SaveAccountsUseCase> saveAccountsUseCase,
                                    h.a.a<GetLocalAccountsUseCase> localAccountsUseCase,
                                    h.a.a<TransactionsFetcher> transactionsFetcher,
                                    h.a.a<BlockedAmountsFetcher> blockedAmountsFetcher,
                                    h.a.a<ProductCalculationUseCase> productCalculationUseCase,
                                    h.a.a<LoyaltyCashbackUseCase> loyaltyCashbackUseCase,
                                    h.a.a<GetSocialAmountInfoUseCase> socialAmountInfoUseCase,
                                    h.a.a<GetDashboardBanners> dashboardBanners,
                                    h.a.a<MainView> mainView,
                                    h.a.a<LocalDataProvider> localDataProvider,
                                    h.a.a<ReceiverAccountInfoUseCase> receiverAccountInfoUseCase,
                                    h.a.a<RuntimeDataProvider> runtimeDataProvider,
                                    h.a.a<LoanOffersUseCase> loanOffersUseCase,
                                    h.a.a<GetCreditInfoInteractor> creditInfoInteractor,
                                    h.a.a<GetPensionStatusUseCase> pensionStatusUseCase,
                                    h.a.a<GetPensionsAmountUseCase> pensionsAmountUseCase,
                                    h.a.a<GetPensionMembersUseCase> pensionMembersUseCase,
                                    h.a.a<SaveUserSettingsInteractor> saveUserSettingsInteractor,
                                    h.a.a<LocalDataFlagUseCase> localDataFlagUseCase,
                                    h.a.a<LocalFlagWriterUseCase> localFlagWriterUseCase,
                                    h.a.a<RuntimeDataProvider> runtimeProvider) {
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
     * This mirrors the constructor order exactly. Any reorder here must be repeated in the
     * constructor, in provideInstance and in get().
     */
    public static TransferPresenterFactory create(h.a.a<GetRemoteAccountsUseCase> remoteAccountsUseCase,
                                                  h.a.a<SaveAccountsUseCase> saveAccountsUseCase,
                                                  h.a.a<GetLocalAccountsUseCase> localAccountsUseCase,
                                                  h.a.a<TransactionsFetcher> transactionsFetcher,
                                                  h.a.a<BlockedAmountsFetcher> blockedAmountsFetcher,
                                                  h.a.a<ProductCalculationUseCase> productCalculationUseCase,
                                                  h.a.a<LoyaltyCashbackUseCase> loyaltyCashbackUseCase,
                                                  h.a.a<GetSocialAmountInfoUseCase> socialAmountInfoUseCase,
                                                  h.a.a<GetDashboardBanners> dashboardBanners,
                                                  h.a.a<MainView> mainView,
                                                  h.a.a<LocalDataProvider> localDataProvider,
                                                  h.a.a<ReceiverAccountInfoUseCase> receiverAccountInfoUseCase,
                                                  h.a.a<RuntimeDataProvider> runtimeDataProvider,
                                                  h.a.a<LoanOffersUseCase> loanOffersUseCase,
                                                  h.a.a<GetCreditInfoInteractor> creditInfoInteractor,
                                                  h.a.a<GetPensionStatusUseCase> pensionStatusUseCase,
                                                  h.a.a<GetPensionsAmountUseCase> pensionsAmountUseCase,
                                                  h.a.a<GetPensionMembersUseCase> pensionMembersUseCase,
                                                  h.a.a<SaveUserSettingsInteractor> saveUserSettingsInteractor,
                                                  h.a.a<LocalDataFlagUseCase> localDataFlagUseCase,
                                                  h.a.a<LocalFlagWriterUseCase> localFlagWriterUseCase,
                                                  h.a.a<RuntimeDataProvider> runtimeProvider) {
        return new TransferPresenterFactory(remoteAccountsUseCase, saveAccountsUseCase, localAccountsUseCase,
                transactionsFetcher, blockedAmountsFetcher, productCalculationUseCase, loyaltyCashbackUseCase,
                socialAmountInfoUseCase, dashboardBanners, mainView, localDataProvider, receiverAccountInfoUseCase,
                runtimeDataProvider, loanOffersUseCase, creditInfoInteractor, pensionStatusUseCase, pensionsAmountUseCase,
                pensionMembersUseCase, saveUserSettingsInteractor, localDataFlagUseCase, localFlagWriterUseCase, runtimeProvider);
    }

    /**
     * Takes twenty-one arguments, which excludes the member-injected runtime provider. The order
     * must match the AccountsPresenter constructor. Several same-typed neighbours, such as the
     * pension use cases and the local flag use cases, would not be caught by the compiler if they
     * were swapped.
     */
    public static AccountsPresenter provideInstance(GetRemoteAccountsUseCase remoteAccountsUseCase,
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
                                                    LocalDataFlagUseCase localDataFlagUseCase,
                                                    LocalFlagWriterUseCase localFlagWriterUseCase) {
        return new AccountsPresenter(remoteAccountsUseCase, saveAccountsUseCase, localAccountsUseCase, transactionsFetcher,
                blockedAmountsFetcher, productCalculationUseCase, loyaltyCashbackUseCase, socialAmountInfoUseCase,
                dashboardBanners, mainView, localDataProvider, receiverAccountInfoUseCase, runtimeDataProvider,
                loanOffersUseCase, creditInfoInteractor, pensionStatusUseCase, pensionsAmountUseCase, pensionMembersUseCase,
                saveUserSettingsInteractor, localDataFlagUseCase, localFlagWriterUseCase);
    }

    @Override
    public AccountsPresenter get() {
        // Resolves every provider once per call, so each get() builds a new presenter.
        // runtimeDataProvider is resolved here for the constructor, separately from
        // runtimeProvider.
        AccountsPresenter instance = provideInstance(remoteAccountsUseCase.get(), saveAccountsUseCase.get(),
                localAccountsUseCase.get(), transactionsFetcher.get(), blockedAmountsFetcher.get(),
                productCalculationUseCase.get(), loyaltyCashbackUseCase.get(), socialAmountInfoUseCase.get(),
                dashboardBanners.get(), mainView.get(), localDataProvider.get(), receiverAccountInfoUseCase.get(),
                runtimeDataProvider.get(), loanOffersUseCase.get(), creditInfoInteractor.get(), pensionStatusUseCase.get(),
                pensionsAmountUseCase.get(), pensionMembersUseCase.get(), saveUserSettingsInteractor.get(),
                localDataFlagUseCase.get(), localFlagWriterUseCase.get());
        // The second runtime provider is set on the finished instance, so it is not visible during
        // construction. It must run before the instance is returned.
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
        return instance;
    }
}
