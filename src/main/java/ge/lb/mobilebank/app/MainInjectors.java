/*
 * Registers injectors for the fragments MainActivity hosts, and nests maps for the fragments those
 * fragments host. addTo puts a provider keyed by fragment class, the provider makes a Factory, and
 * create null-checks the fragment and returns an Impl holding the component and, where navigation
 * needs it, the activity or parent fragment. A typical inject builds the presenter from use cases
 * over the component's providers, gives it the runtime data, then sets the fragment's analytics
 * and presenter. Hosts with children build a fresh LinkedHashMap of child factories on each inject
 * and install an injector made from it. Presenters that navigate read a presenter field of the
 * activity or parent at inject time, so that field must already be set.
 */
package ge.lb.mobilebank.app;

import android.os.Bundle;

import app.account.usecase.CreateCardSessionUseCase;
import app.account.usecase.GetAccountsByIbanUseCase;
import app.account.usecase.GetAccountsUseCase;
import app.account.usecase.GetAllAccountsUseCase;
import app.account.usecase.GetCurrentAccountUseCase;
import app.account.usecase.GetDebitAccountUseCase;
import app.account.usecase.GetLocalAccountsUseCase;
import app.account.usecase.GetRemoteAccountsUseCase;
import app.account.usecase.GetSavingAccountUseCase;
import app.account.usecase.GetSocialAmountInfoUseCase;
import app.account.usecase.GpayCardTokenFilter;
import app.account.usecase.RefreshAccountsUseCase;
import app.account.usecase.SaveAccountsUseCase;
import app.account.usecase.StoreCreditAccountsUseCase;
import app.atm.list.SessionFactory;
import app.belbevo.usecase.BlockP2PCard;
import app.belbevo.usecase.DeleteP2PCard;
import app.belbevo.usecase.GetBelbeVoUseCase;
import app.belbevo.usecase.P2PCardFavoriteUseCase;
import app.billing.payments.DownloadTemplates;
import app.billing.payments.SyncTemplates;
import app.cashback.interactor.CashbackCategoriesInteractor;
import app.cashback.interactor.CashbackDetailsInteractor;
import app.credit.AccountByIbanFetcher;
import app.credit.CreditByIbanFetcher;
import app.credit.LocalAccountsFetcher;
import app.creditinfo.api.CreditInfoCheck;
import app.creditinfo.api.DeactivateCreditInfo;
import app.dashboard.banners.GetDashboardBanners;
import app.deposit.usecases.AccumulationServiceUseCase;
import app.deposit.usecases.DeletePiggyBankDeposit;
import app.deposit.usecases.DepositStatementUseCase;
import app.deposit.usecases.GetDepositById;
import app.deposit.usecases.GetDepositEnabledList;
import app.deposit.usecases.GetDepositsStream;
import app.deposit.usecases.GetRemindersAvailable;
import app.deposit.usecases.LocalDataFlagBUseCase;
import app.deposit.usecases.LocalDataFlagCUseCase;
import app.deposit.usecases.LocalDataFlagUseCase;
import app.deposit.usecases.LocalDepositBannerFlagWriter;
import app.deposit.usecases.LocalDepositDisplayFlagReader;
import app.deposit.usecases.LocalDepositFlagWriter;
import app.deposit.usecases.LocalDepositHintFlagWriter;
import app.deposit.usecases.LocalDepositInfoFlagWriter;
import app.deposit.usecases.LocalDepositNoticeFlagWriter;
import app.deposit.usecases.LocalFlagReader;
import app.deposit.usecases.RemainingDepositsUseCase;
import app.deposit.usecases.SaveDeposits;
import app.exchange.AllExchangeRatesFetcher;
import app.exchange.ExchangeRatesFetcher;
import app.exchange.ExchangeRatesHistoryFetcher;
import app.exchange.history.ExchangeHistoryFragment;
import app.exchange.history.ExchangeHistoryPresenter;
import app.exchange.history.PaymentFactory;
import app.exchange.rates.DetailSubcomponent;
import app.exchange.rates.ExchangeRatesFragment;
import app.exchange.rates.ExchangeRatesPresenter;
import app.exchange.rates2.WalletFactory;
import app.faq.FaqCategoriesFetcher;
import app.feature.atm.model.AtmBundleFactory;
import app.feature.atm.model.AtmDetailFragment;
import app.feature.atm.model.AtmModelFactory;
import app.feature.atm.model.AtmModule;
import app.feature.atm.model.AtmPresenter;
import app.feature.atm.model.AtmPresenterFactory;
import app.feature.base.RuntimeMembersInjector;
import app.idphone.SyncIdPhoneTemplatesUseCase;
import app.injection.android.AtmListFragment;
import app.injection.android.AtmListPresenter;
import app.interactor.push.UnregisterPushTokenInteractor;
import app.investment.GetInvestmentUseCase;
import app.investment.InvestmentStatementsUseCase;
import app.investment.InvestmentSyncUseCase;
import app.investment.InvestmentsFlowableUseCase;
import app.investment.InvestmentsSingleUseCase;
import app.investment.SaveInvestmentsUseCase;
import app.loan.LoanByIdUseCase;
import app.loan.LoanListStore;
import app.loan.LoanListSync;
import app.loan.LoanOffersUseCase;
import app.loan.LoanScheduleUseCase;
import app.loan.LocalLoansUseCase;
import app.loan.RemoteLoansUseCase;
import app.loyalty.usecases.LoyaltyCashbackUseCase;
import app.mobile.bank.feature.atm.AtmDetailFragmentSubcomponent;
import app.model.factory.GetPensionMembersUseCase;
import app.model.factory.GetPensionStatusUseCase;
import app.model.factory.GetPensionsAmountUseCase;
import app.notification.usecase.DeleteInboxNotifications;
import app.notification.usecase.GetInboxNotifications;
import app.notification.usecase.GetNotification;
import app.notification.usecase.GetOutboxNotifications;
import app.notification.usecase.GetUnreadNotificationCount;
import app.remittance.usecase.SyncRemittanceCache;
import app.repository.factory.DashboardUseCase;
import app.repository.factory.GetMyProductsUseCase;
import app.repository.factory.ProductCalculationUseCase;
import app.templates.interactor.DownloadTemplatesInteractor;
import app.transaction.BlockedAmountsFetcher;
import app.transaction.CardBlockedAmountsFetcher;
import app.transaction.OtherBlockedAmountsFetcher;
import app.transaction.TransactionsFetcher;
import app.user.interactor.ChangeProfileImageInteractor;
import app.user.interactor.GetCreditInfoInteractor;
import app.user.interactor.SaveUserSettingsInteractor;
import app.user.interactor.UploadFileInteractor;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import f.a.a.e.a.atm.AtmListInteractor;
import f.a.a.e.a.debitcard.CheckRenewalAllowed;
import f.a.a.e.a.secretword.HasSecretWordInteractor;
import f.a.a.e.a.session.SessionFlowInteractor;

import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.MainView;
import ge.lb.mobilebank.presentation.main.SettingsSubcomponent2;
import ge.lb.mobilebank.presentation.main.account.CreditsFragment;
import ge.lb.mobilebank.presentation.main.account.CreditsPresenter;
import ge.lb.mobilebank.presentation.main.accounts.bundles.AccountBundleFactory;
import ge.lb.mobilebank.presentation.main.accounts.bundles.AccountIdFactory;
import ge.lb.mobilebank.presentation.main.accounts.bundles.AccountServiceFactory;
import ge.lb.mobilebank.presentation.main.accounts.bundles.InvestmentDetailsArguments;
import ge.lb.mobilebank.presentation.main.accounts.bundles.InvestmentDetailsFragment;
import ge.lb.mobilebank.presentation.main.accounts.bundles.InvestmentDetailsPresenter;
import ge.lb.mobilebank.presentation.main.accounts.item.AccountsFragment;
import ge.lb.mobilebank.presentation.main.accounts.item.TransferPresenterFactory;
import ge.lb.mobilebank.presentation.main.accounts.states.AccountStateIdFactory;
import ge.lb.mobilebank.presentation.main.accounts.states.AccountStateServiceFactory;
import ge.lb.mobilebank.presentation.main.accounts.states.InvestmentArgsHelper;
import ge.lb.mobilebank.presentation.main.accounts.states.InvestmentStatementsFragment;
import ge.lb.mobilebank.presentation.main.accounts.states.InvestmentStatementsPresenter;
import ge.lb.mobilebank.presentation.main.accounttransactions.AccountTransactionsArguments;
import ge.lb.mobilebank.presentation.main.accounttransactions.AccountTransactionsFragment;
import ge.lb.mobilebank.presentation.main.accounttransactions.AccountTransactionsPresenter;
import ge.lb.mobilebank.presentation.main.accounttransactions.ProductBundleSourceFactory;
import ge.lb.mobilebank.presentation.main.accounttransactions.ProductFormFactory;
import ge.lb.mobilebank.presentation.main.accounttransactions.StringBundleFactory;
import ge.lb.mobilebank.presentation.main.accounttransactions.StringFromBundleFactory;
import ge.lb.mobilebank.presentation.main.addcard.P2PAddCardFragment;
import ge.lb.mobilebank.presentation.main.belbevo.BelbeVoFragment;
import ge.lb.mobilebank.presentation.main.belbevo.BelbeVoPresenter;
import ge.lb.mobilebank.presentation.main.belbevo.TransferSessionFactory;
import ge.lb.mobilebank.presentation.main.blockedamounts.BlockedAmountsFragment;
import ge.lb.mobilebank.presentation.main.blockedamounts.BlockedAmountsPresenter;
import ge.lb.mobilebank.presentation.main.blockedamounts.MainPresenterFactory;
import ge.lb.mobilebank.presentation.main.cards.ProvidesCardsFactory;
import ge.lb.mobilebank.presentation.main.cards.TemplatesPresenter;
import ge.lb.mobilebank.presentation.main.cards.TransfersFragment;
import ge.lb.mobilebank.presentation.main.credit.debts.mvp.CreditDebtPresenter;
import ge.lb.mobilebank.presentation.main.credit.debts.mvp.CreditDebtsArguments;
import ge.lb.mobilebank.presentation.main.credit.debts.mvp.RequestBundleFactory;
import ge.lb.mobilebank.presentation.main.credit.debts.mvp.RequestObjectFactory;
import ge.lb.mobilebank.presentation.main.credit.debts.mvp.RequestStringFactory;
import ge.lb.mobilebank.presentation.main.credit.debts.ui.CreditCardPresenter;
import ge.lb.mobilebank.presentation.main.credit.debts.ui.CreditDebtArguments;
import ge.lb.mobilebank.presentation.main.credit.debts.ui.StateBundleFactory;
import ge.lb.mobilebank.presentation.main.credit.debts.ui.StateObjectFactory;
import ge.lb.mobilebank.presentation.main.credit.debts.ui.StateStringFactory;
import ge.lb.mobilebank.presentation.main.dashboard.ActivityMembersInjector;
import ge.lb.mobilebank.presentation.main.dashboard.DashboardFragment;
import ge.lb.mobilebank.presentation.main.dashboard.DashboardPresenter;
import ge.lb.mobilebank.presentation.main.dashboard.HistorySubcomponent;
import ge.lb.mobilebank.presentation.main.dashboard.HomeSubcomponent;
import ge.lb.mobilebank.presentation.main.dashboard.PresenterFactory;
import ge.lb.mobilebank.presentation.main.dashboard.ProfileSubcomponent;
import ge.lb.mobilebank.presentation.main.dashboard.ReportSubcomponent;
import ge.lb.mobilebank.presentation.main.dashboard.SettingsSubcomponent;
import ge.lb.mobilebank.presentation.main.deposit.statement.DepositStatementArguments;
import ge.lb.mobilebank.presentation.main.deposit.statement.DepositStatementFragment;
import ge.lb.mobilebank.presentation.main.deposit.statement.DepositStatementPresenter;
import ge.lb.mobilebank.presentation.main.deposit.statement.StatementBundleFactory;
import ge.lb.mobilebank.presentation.main.deposit.statement.StatementIdFactory;
import ge.lb.mobilebank.presentation.main.deposit.statement.StatementServiceFactory;
import ge.lb.mobilebank.presentation.main.deposits.DepositsFragment;
import ge.lb.mobilebank.presentation.main.deposits.DepositsPresenter;
import ge.lb.mobilebank.presentation.main.faq.FAQFragment;
import ge.lb.mobilebank.presentation.main.faq.FAQModule_ProvidePresenterFactory;
import ge.lb.mobilebank.presentation.main.faq.FAQPresenter;
import ge.lb.mobilebank.presentation.main.generic_offer.DepositBundleFactory;
import ge.lb.mobilebank.presentation.main.generic_offer.DepositCountFactory;
import ge.lb.mobilebank.presentation.main.generic_offer.DepositListFactory;
import ge.lb.mobilebank.presentation.main.generic_offer.DepositScreenFactory;
import ge.lb.mobilebank.presentation.main.generic_offer.GenericOfferFragment;
import ge.lb.mobilebank.presentation.main.generic_offer.LoanProductsPresenter;
import ge.lb.mobilebank.presentation.main.generic_offer.OfferArgsReader;
import ge.lb.mobilebank.presentation.main.injection.AccountDetailsSubcomponent;
import ge.lb.mobilebank.presentation.main.injection.CreditDetailsSubcomponent;
import ge.lb.mobilebank.presentation.main.injection.DepositDetailsSubcomponent;
import ge.lb.mobilebank.presentation.main.injection.FragmentMembersInjector;
import ge.lb.mobilebank.presentation.main.injection.HomeScreenSubcomponent;
import ge.lb.mobilebank.presentation.main.injection.LoanDetailsSubcomponent;
import ge.lb.mobilebank.presentation.main.injection.MenuSubcomponent;
import ge.lb.mobilebank.presentation.main.injection.ModuleBooleanFactory;
import ge.lb.mobilebank.presentation.main.injection.ModuleIntegerFactory;
import ge.lb.mobilebank.presentation.main.injection.MyProductsFragment;
import ge.lb.mobilebank.presentation.main.injection.ProductArguments;
import ge.lb.mobilebank.presentation.main.injection.ProductSubcomponent;
import ge.lb.mobilebank.presentation.main.injection.ProductsPresenter;
import ge.lb.mobilebank.presentation.main.injection.ReceiptSubcomponent;
import ge.lb.mobilebank.presentation.main.injection.ScreenMembersInjector;
import ge.lb.mobilebank.presentation.main.injection.StatementSubcomponent;
import ge.lb.mobilebank.presentation.main.injection2.LoanPresenter;
import ge.lb.mobilebank.presentation.main.injection2.MainBundleFactory;
import ge.lb.mobilebank.presentation.main.injection2.MainIndexFactory;
import ge.lb.mobilebank.presentation.main.injection2.MainMembersInjector;
import ge.lb.mobilebank.presentation.main.injection2.MainStateFactory;
import ge.lb.mobilebank.presentation.main.injection2.OfferArgumentsReader;
import ge.lb.mobilebank.presentation.main.injection2.OffersFragment;
import ge.lb.mobilebank.presentation.main.investments.InvestmentsFragment;
import ge.lb.mobilebank.presentation.main.investments.InvestmentsPresenter;
import ge.lb.mobilebank.presentation.main.investments.ProfilePresenterFactory;
import ge.lb.mobilebank.presentation.main.loan.bundle.LoanBundleFactory;
import ge.lb.mobilebank.presentation.main.loan.bundle.LoanModelFactory;
import ge.lb.mobilebank.presentation.main.loan.bundle.LoanOverdueFragment;
import ge.lb.mobilebank.presentation.main.loan.bundle.LoanPresenterFactory;
import ge.lb.mobilebank.presentation.main.loan.bundle.OverdueLoanArgs;
import ge.lb.mobilebank.presentation.main.loan.bundle.OverdueLoanPresenter;
import ge.lb.mobilebank.presentation.main.loan.presenter.LoanScheduleFragment;
import ge.lb.mobilebank.presentation.main.loan.presenter.PresenterBundleFactory;
import ge.lb.mobilebank.presentation.main.loan.presenter.PresenterModelFactory;
import ge.lb.mobilebank.presentation.main.loan.presenter.ScheduleLoanArgs;
import ge.lb.mobilebank.presentation.main.loan.presenter.SchedulePresenter;
import ge.lb.mobilebank.presentation.main.loans.LoansFragment;
import ge.lb.mobilebank.presentation.main.loans.LoansPresenter;
import ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details.AccountArgs;
import ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details.AccountDetailsBundleFactory;
import ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details.AccountDetailsFirstStringFactory;
import ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details.AccountDetailsFragment;
import ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details.AccountDetailsPresenter;
import ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details.AccountDetailsPresenterFactory;
import ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details.AccountDetailsSecondStringFactory;
import ge.lb.mobilebank.presentation.main.my_products.credit_tabs.credit_details.CreditDetailsArguments;
import ge.lb.mobilebank.presentation.main.my_products.credit_tabs.credit_details.CreditDetailsBundleFactory;
import ge.lb.mobilebank.presentation.main.my_products.credit_tabs.credit_details.CreditDetailsFragment;
import ge.lb.mobilebank.presentation.main.my_products.credit_tabs.credit_details.CreditDetailsIbanFactory;
import ge.lb.mobilebank.presentation.main.my_products.credit_tabs.credit_details.CreditDetailsPresenter;
import ge.lb.mobilebank.presentation.main.my_products.credit_tabs.credit_details.CreditDetailsPresenterFactory;
import ge.lb.mobilebank.presentation.main.my_products.deposit_tabs.deposit_details.DepositArgumentsHelper;
import ge.lb.mobilebank.presentation.main.my_products.deposit_tabs.deposit_details.DepositDetailsBundleFactory;
import ge.lb.mobilebank.presentation.main.my_products.deposit_tabs.deposit_details.DepositDetailsFragment;
import ge.lb.mobilebank.presentation.main.my_products.deposit_tabs.deposit_details.DepositDetailsPresenter;
import ge.lb.mobilebank.presentation.main.my_products.deposit_tabs.deposit_details.DepositDetailsPresenterFactory;
import ge.lb.mobilebank.presentation.main.my_products.deposit_tabs.deposit_details.DepositIdFactory;
import ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_details.LoanDetailsArguments;
import ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_details.LoanDetailsFragment;
import ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_details.LoanDetailsPresenter;
import ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_details.LoanDetailsPresenterFactory;
import ge.lb.mobilebank.presentation.main.notifications.NotificationsFactory;
import ge.lb.mobilebank.presentation.main.notifications.NotificationsFragment;
import ge.lb.mobilebank.presentation.main.notifications.NotificationsMembersInjector;
import ge.lb.mobilebank.presentation.main.notifications.NotificationsPresenter;
import ge.lb.mobilebank.presentation.main.notifications.conversations.ConversationsArguments;
import ge.lb.mobilebank.presentation.main.notifications.conversations.ConversationsFragment;
import ge.lb.mobilebank.presentation.main.notifications.conversations.ConversationsPresenter;
import ge.lb.mobilebank.presentation.main.notifications.conversations.NotificationsBundleFactory;
import ge.lb.mobilebank.presentation.main.notifications.conversations.NotificationsControllerFactory;
import ge.lb.mobilebank.presentation.main.notifications.conversations.NotificationsPositionFactory;
import ge.lb.mobilebank.presentation.main.pass_dialog.PassDialogPresenterFactory;
import ge.lb.mobilebank.presentation.main.pass_dialog.TransactionsAndBlockedAmountsFragment;
import ge.lb.mobilebank.presentation.main.pass_dialog.TransactionsPresenter;
import ge.lb.mobilebank.presentation.main.payment_state.StatePresenterFactory;
import ge.lb.mobilebank.presentation.main.payment_state.TransactionHistoryFragment;
import ge.lb.mobilebank.presentation.main.payment_state.TransactionHistoryPresenter;
import ge.lb.mobilebank.presentation.main.payments.bundles.DepositArgumentsReader;
import ge.lb.mobilebank.presentation.main.payments.bundles.PaymentBundleFactory;
import ge.lb.mobilebank.presentation.main.payments.bundles.PaymentIdFactory;
import ge.lb.mobilebank.presentation.main.payments.bundles.PaymentServiceFactory;
import ge.lb.mobilebank.presentation.main.payments.bundles.PiggyBankDepositDetailsFragment;
import ge.lb.mobilebank.presentation.main.payments.bundles.PiggyBankDepositDetailsPresenter;
import ge.lb.mobilebank.presentation.main.product.presenter.ProductBundleFactory;
import ge.lb.mobilebank.presentation.main.product.presenter.ProductDetailsPresenter;
import ge.lb.mobilebank.presentation.main.product.presenter.ProductFragment;
import ge.lb.mobilebank.presentation.main.product.presenter.ProductModelFactory;
import ge.lb.mobilebank.presentation.main.product.presenter.ProductPresenterFactory;
import ge.lb.mobilebank.presentation.main.profile.HasStateProvider;
import ge.lb.mobilebank.presentation.main.profile.MainScreenProvider;
import ge.lb.mobilebank.presentation.main.profile.NavStateProvider;
import ge.lb.mobilebank.presentation.main.profile.ProfilePresenter;
import ge.lb.mobilebank.presentation.main.profile.SettingsArguments;
import ge.lb.mobilebank.presentation.main.profile.SettingsFragment;
import ge.lb.mobilebank.presentation.main.profile.ShouldRestoreProvider;
import ge.lb.mobilebank.presentation.main.transferresult.ApprovalArgumentsFactory;
import ge.lb.mobilebank.presentation.main.transferresult.ApprovalPresenterFactory;
import ge.lb.mobilebank.presentation.main.transferresult.ApprovalResultFactory;
import ge.lb.mobilebank.presentation.main.transferresult.TransferResultArguments;
import ge.lb.mobilebank.presentation.main.transferresult.TransferResultFragment;
import ge.lb.mobilebank.presentation.main.transferresult.TransferResultPresenter;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import transfer.usecase.ReceiverAccountInfoUseCase;

/**
 * Part of DaggerAppComponent, written by hand in the same generated style: the injectors of the fragments MainActivity shows in flContent, and their children (dashboard pages, products, transfers hub, offers, P2P cards, FAQ, ATMs, rates, notifications, settings).
 */
final class MainInjectors {
  private MainInjectors() {
  }

  /**
   * Registers fifteen top-level fragment classes. Five factories (dashboard, products, transfer
   * result, notifications, settings) capture the activity so their presenters, or their
   * children's, can reach mainView. The other ten need only the component. Each provider makes a
   * new factory on every get().
   */
  static void addTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, DaggerAppComponent component,
      MainActivity activity) {
    map.put(DashboardFragment.class, () -> new DashboardFragmentFactory(component, activity));
    map.put(MyProductsFragment.class, () -> new MyProductsFragmentFactory(component, activity));
    map.put(TransfersFragment.class, () -> new TransfersFragmentFactory(component));
    map.put(OffersFragment.class, () -> new OffersFragmentFactory(component));
    map.put(BelbeVoFragment.class, () -> new BelbeVoFragmentFactory(component));
    map.put(P2PAddCardFragment.class, () -> new P2PAddCardFragmentFactory(component));
    map.put(FAQFragment.class, () -> new FAQFragmentFactory(component));
    map.put(AtmListFragment.class, () -> new AtmListFragmentFactory(component));
    map.put(ExchangeRatesFragment.class, () -> new ExchangeRatesFragmentFactory(component));
    map.put(TransactionsAndBlockedAmountsFragment.class, () -> new TransactionsAndBlockedAmountsFragmentFactory(component));
    map.put(TransactionHistoryFragment.class, () -> new TransactionHistoryFragmentFactory(component));
    map.put(BlockedAmountsFragment.class, () -> new BlockedAmountsFragmentFactory(component));
    map.put(TransferResultFragment.class, () -> new TransferResultFragmentFactory(component, activity));
    map.put(NotificationsFragment.class, () -> new NotificationsFragmentFactory(component, activity));
    map.put(SettingsFragment.class, () -> new SettingsFragmentFactory(component, activity));
  }

  /** The presenters of MainActivity's screens navigate through MainPresenter, which implements MainView. */
  private static MainView mainView(MainActivity activity) {
    // Reads activity.presenter when an inject runs, not at registration. A presenter built here
    // gets whatever the field holds at that moment, and if it is still null, null is passed on.
    return activity.presenter;
  }

  /**
   * Serves DashboardFragment under the SettingsSubcomponent2 interface. Interface names in this
   * file do not follow the screens they serve, so the map key alone decides which fragment an
   * entry handles.
   */
  private static final class DashboardFragmentFactory implements SettingsSubcomponent2.Factory {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    DashboardFragmentFactory(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    @Override
    public SettingsSubcomponent2 create(DashboardFragment arg0) {
      // Only the fragment is null-checked. The Impl keeps the component and the activity, and
      // inject receives the fragment again.
      Preconditions.checkNotNull(arg0);
      return new DashboardFragmentImpl(component, activity);
    }
  }

  /**
   * Injects the dashboard and gives it a child injector for the five pager pages. Each page
   * factory shares this Impl's component and activity, and each page presenter receives mainView
   * as its last argument.
   */
  private static final class DashboardFragmentImpl implements SettingsSubcomponent2 {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    DashboardFragmentImpl(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    /** The dashboard's pager pages: accounts, loans, deposits, credits and investments. */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      // A new map is built on every call, so child factories never outlive one dashboard
      // injection. LinkedHashMap keeps insertion order, accounts first and investments last.
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      map.put(AccountsFragment.class, () -> new AccountsFragmentFactory(component, activity));
      map.put(LoansFragment.class, () -> new LoansFragmentFactory(component, activity));
      map.put(DepositsFragment.class, () -> new DepositsFragmentFactory(component, activity));
      map.put(CreditsFragment.class, () -> new CreditsFragmentFactory(component, activity));
      map.put(InvestmentsFragment.class, () -> new InvestmentsFragmentFactory(component, activity));
      return map;
    }

    /**
     * PresenterFactory.create receives Providers rather than instances. The lambdas build
     * RefreshAccountsUseCase, DashboardUseCase (over loan, deposit, credit card and investment
     * services) and GpayCardTokenFilter only when asked, and localDataProvider and
     * runtimeDataProvider go in as providers themselves. get() then yields one presenter.
     */
    @Override
    public void inject(DashboardFragment arg0) {
      DaggerAppComponent c = component;
      DashboardPresenter instance = PresenterFactory.create(
          () -> new RefreshAccountsUseCase(c.accountApiProvider.get()),
          () -> new DashboardUseCase(c.loanApiProvider.get(), c.depositServiceProvider.get(),
              c.creditCardServiceProvider.get(), c.investmentServiceProvider.get()),
          c.localDataProvider, () -> new GpayCardTokenFilter(c.runtimeDataProvider.get()), c.runtimeDataProvider).get();
      // Unlike the other inject methods in this file that build a presenter, this one makes no
      // RuntimeMembersInjector call: the runtime data reaches the presenter only through the
      // factory above.
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
      // Installed after analytics and presenter are set. It is built from the fresh map, so each
      // dashboard instance gets its own set of child factories.
      ActivityMembersInjector.injectDispatchingInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories()));
    }
  }

  /**
   * Serves the accounts page under ProfileSubcomponent.Builder, and keeps the activity for
   * mainView.
   */
  private static final class AccountsFragmentFactory implements ProfileSubcomponent.Builder {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    AccountsFragmentFactory(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    @Override
    public ProfileSubcomponent create(AccountsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountsFragmentImpl(component, activity);
    }
  }

  /**
   * The accounts page's presenter is the DashboardPresenter class from the accounts.item package,
   * a different class from the dashboard's own, which is why it is fully qualified below.
   */
  private static final class AccountsFragmentImpl implements ProfileSubcomponent {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    AccountsFragmentImpl(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    @Override
    public void inject(AccountsFragment arg0) {
      DaggerAppComponent c = component;
      // TransferPresenterFactory.provideInstance takes twenty-one arguments in a fixed order:
      // mainView is tenth, local data eleventh and runtime data thirteenth. Eleven use cases come
      // from the account, transaction, product, auth, dashboard offer, transfer, loan and credit
      // info APIs, three from the pension API, then a user-settings interactor and two local-data
      // flag parts close the list.
      ge.lb.mobilebank.presentation.main.accounts.item.DashboardPresenter instance =
          TransferPresenterFactory.provideInstance(new GetRemoteAccountsUseCase(c.accountApiProvider.get()),
              new SaveAccountsUseCase(c.accountApiProvider.get()), new GetLocalAccountsUseCase(c.accountApiProvider.get()),
              new TransactionsFetcher(c.transactionApiProvider.get()),
              new BlockedAmountsFetcher(c.transactionApiProvider.get()),
              new ProductCalculationUseCase(c.productApiProvider.get()), new LoyaltyCashbackUseCase(c.authApiProvider.get()),
              new GetSocialAmountInfoUseCase(c.accountApiProvider.get()),
              new GetDashboardBanners(c.dashboardOfferApiProvider.get()), mainView(activity), c.localDataProvider.get(),
              new ReceiverAccountInfoUseCase(c.transferApiProvider.get()), c.runtimeDataProvider.get(),
              new LoanOffersUseCase(c.loanApiProvider.get()), new GetCreditInfoInteractor(c.creditInfoServiceProvider.get()),
              new GetPensionStatusUseCase(c.pensionApiProvider.get()), new GetPensionsAmountUseCase(c.pensionApiProvider.get()),
              new GetPensionMembersUseCase(c.pensionApiProvider.get()), new SaveUserSettingsInteractor(c.userApiProvider.get()),
              new LocalDepositDisplayFlagReader(c.localDataProvider.get()),
              new LocalDepositBannerFlagWriter(c.localDataProvider.get()));
      // runtimeDataProvider.get() runs twice for this presenter, once for the thirteenth argument
      // and once here. Whether both calls give the same object depends on that provider.
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the loans page under HistorySubcomponent.Builder, and keeps the activity for mainView.
   */
  private static final class LoansFragmentFactory implements HistorySubcomponent.Builder {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    LoansFragmentFactory(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    @Override
    public HistorySubcomponent create(LoansFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoansFragmentImpl(component, activity);
    }
  }

  private static final class LoansFragmentImpl implements HistorySubcomponent {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    LoansFragmentImpl(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    /**
     * Constructs LoansPresenter directly, with seven arguments. Three loan parts (local list,
     * remote list, list store) each call loanApiProvider.get(), then product calculation, two
     * parts over the local data store, and mainView last.
     */
    @Override
    public void inject(LoansFragment arg0) {
      DaggerAppComponent c = component;
      LoansPresenter instance = new LoansPresenter(new LocalLoansUseCase(c.loanApiProvider.get()),
          new RemoteLoansUseCase(c.loanApiProvider.get()), new LoanListStore(c.loanApiProvider.get()),
          new ProductCalculationUseCase(c.productApiProvider.get()), new LocalDataFlagUseCase(c.localDataProvider.get()),
          new LocalDepositInfoFlagWriter(c.localDataProvider.get()), mainView(activity));
      // The runtime data is injected after construction because the constructor takes none.
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the deposits page under HomeSubcomponent.Builder, and keeps the activity for mainView.
   */
  private static final class DepositsFragmentFactory implements HomeSubcomponent.Builder {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    DepositsFragmentFactory(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    @Override
    public HomeSubcomponent create(DepositsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DepositsFragmentImpl(component, activity);
    }
  }

  private static final class DepositsFragmentImpl implements HomeSubcomponent {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    DepositsFragmentImpl(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    /**
     * Same seven-slot shape as the loans page. Three deposit service parts (stream, remaining
     * deposits, save), product calculation, LocalFlagReader and LocalDepositFlagWriter over local
     * data, then mainView.
     */
    @Override
    public void inject(DepositsFragment arg0) {
      DaggerAppComponent c = component;
      DepositsPresenter instance = new DepositsPresenter(new GetDepositsStream(c.depositServiceProvider.get()),
          new RemainingDepositsUseCase(c.depositServiceProvider.get()), new SaveDeposits(c.depositServiceProvider.get()),
          new ProductCalculationUseCase(c.productApiProvider.get()), new LocalFlagReader(c.localDataProvider.get()),
          new LocalDepositFlagWriter(c.localDataProvider.get()), mainView(activity));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the credits page under SettingsSubcomponent.Builder (the dashboard package's
   * interface), and keeps the activity for mainView.
   */
  private static final class CreditsFragmentFactory implements SettingsSubcomponent.Builder {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    CreditsFragmentFactory(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    @Override
    public SettingsSubcomponent create(CreditsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreditsFragmentImpl(component, activity);
    }
  }

  private static final class CreditsFragmentImpl implements SettingsSubcomponent {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    CreditsFragmentImpl(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    /**
     * Mixes sources. Remote accounts and the credit account store come from the account API, while
     * LocalAccountsFetcher is built on the credit card service. Product calculation, two
     * local-data parts and mainView follow.
     */
    @Override
    public void inject(CreditsFragment arg0) {
      DaggerAppComponent c = component;
      CreditsPresenter instance = new CreditsPresenter(new GetRemoteAccountsUseCase(c.accountApiProvider.get()),
          new StoreCreditAccountsUseCase(c.accountApiProvider.get()), new LocalAccountsFetcher(c.creditCardServiceProvider.get()),
          new ProductCalculationUseCase(c.productApiProvider.get()), new LocalDataFlagCUseCase(c.localDataProvider.get()),
          new LocalDepositNoticeFlagWriter(c.localDataProvider.get()), mainView(activity));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the investments page under ReportSubcomponent.Builder, and keeps the activity for
   * mainView.
   */
  private static final class InvestmentsFragmentFactory implements ReportSubcomponent.Builder {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    InvestmentsFragmentFactory(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    @Override
    public ReportSubcomponent create(InvestmentsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InvestmentsFragmentImpl(component, activity);
    }
  }

  private static final class InvestmentsFragmentImpl implements ReportSubcomponent {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    InvestmentsFragmentImpl(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    /**
     * ProfilePresenterFactory.newInstance returns the InvestmentsPresenter. Its first three parts
     * (flowable, single, save) are each built on a separate investmentServiceProvider.get() call,
     * and mainView again comes seventh.
     */
    @Override
    public void inject(InvestmentsFragment arg0) {
      DaggerAppComponent c = component;
      InvestmentsPresenter instance = ProfilePresenterFactory.newInstance(
          new InvestmentsFlowableUseCase(c.investmentServiceProvider.get()),
          new InvestmentsSingleUseCase(c.investmentServiceProvider.get()),
          new SaveInvestmentsUseCase(c.investmentServiceProvider.get()),
          new ProductCalculationUseCase(c.productApiProvider.get()), new LocalDataFlagBUseCase(c.localDataProvider.get()),
          new LocalDepositHintFlagWriter(c.localDataProvider.get()), mainView(activity));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves MyProductsFragment. Apart from the ATM list factory, this is the only top-level factory
   * that hands the fragment itself to its Impl, because the product pages need it as their parent.
   */
  private static final class MyProductsFragmentFactory implements ge.lb.mobilebank.presentation.main.PaymentSubcomponent.Factory {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    MyProductsFragmentFactory(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    @Override
    public ge.lb.mobilebank.presentation.main.PaymentSubcomponent create(MyProductsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // arg0 is kept as the parent. In the usual create-then-inject sequence it is the same
      // fragment inject receives later.
      return new MyProductsFragmentImpl(component, activity, arg0);
    }
  }

  private static final class MyProductsFragmentImpl implements ge.lb.mobilebank.presentation.main.PaymentSubcomponent {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    /**
     * Its presenter field is read by the product page and overdue-loan injectors when they run, so
     * they see whatever ProductsPresenter is set at that time.
     */
    private final MyProductsFragment fragment;

    MyProductsFragmentImpl(DaggerAppComponent component, MainActivity activity, MyProductsFragment fragment) {
      this.component = component;
      this.activity = activity;
      this.fragment = fragment;
    }

    /** The product pages of the products pager. */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      // Fourteen page types. The two classes named CreditDebtsFragment (mvp and ui packages) are
      // distinct keys with their own factories.
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      // Only this entry and LoanOverdueFragment take the parent fragment, and
      // AccountTransactionsFragment takes the activity for mainView. The other eleven pages need
      // only the component.
      map.put(ProductFragment.class, () -> new ProductFragmentFactory(component, fragment));
      map.put(AccountTransactionsFragment.class, () -> new AccountTransactionsFragmentFactory(component, activity));
      map.put(AccountDetailsFragment.class, () -> new AccountDetailsFragmentFactory(component));
      map.put(InvestmentDetailsFragment.class, () -> new InvestmentDetailsFragmentFactory(component));
      map.put(InvestmentStatementsFragment.class, () -> new InvestmentStatementsFragmentFactory(component));
      map.put(ge.lb.mobilebank.presentation.main.credit.debts.mvp.CreditDebtsFragment.class, () -> new CreditDebtsFragmentFactory(component));
      map.put(ge.lb.mobilebank.presentation.main.credit.debts.ui.CreditDebtsFragment.class, () -> new CreditCardDebtsFragmentFactory(component));
      map.put(DepositStatementFragment.class, () -> new DepositStatementFragmentFactory(component));
      map.put(LoanOverdueFragment.class, () -> new LoanOverdueFragmentFactory(component, fragment));
      map.put(LoanScheduleFragment.class, () -> new LoanScheduleFragmentFactory(component));
      map.put(CreditDetailsFragment.class, () -> new CreditDetailsFragmentFactory(component));
      map.put(DepositDetailsFragment.class, () -> new DepositDetailsFragmentFactory(component));
      map.put(LoanDetailsFragment.class, () -> new LoanDetailsFragmentFactory(component));
      map.put(PiggyBankDepositDetailsFragment.class, () -> new PiggyBankDepositDetailsFragmentFactory(component));
      return map;
    }

    /**
     * ProductArguments reads an int and a boolean off the fragment, which become the seventh and
     * eighth of eleven presenter arguments. ScreenMembersInjector here is the one from
     * presentation.main.injection.
     */
    @Override
    public void inject(MyProductsFragment arg0) {
      DaggerAppComponent c = component;
      ProductArguments arguments = new ProductArguments();
      ProductsPresenter instance = ScreenMembersInjector.newInstance(new GetMyProductsUseCase(c.productApiProvider.get()),
          new RefreshAccountsUseCase(c.accountApiProvider.get()), new LoanListSync(c.loanApiProvider.get()),
          new GetRemindersAvailable(c.depositServiceProvider.get()),
          new InvestmentSyncUseCase(c.investmentServiceProvider.get()), new LoanScheduleUseCase(c.loanApiProvider.get()),
          ModuleIntegerFactory.provideInt(arguments, arg0), ModuleBooleanFactory.provideBoolean(arguments, arg0),
          new LoanByIdUseCase(c.loanApiProvider.get()), new CreditByIbanFetcher(c.creditCardServiceProvider.get()),
          new GetDepositById(c.depositServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      // No analytics is set on this fragment. The presenter is assigned before the child injector
      // is installed, so a page injected through that injector finds parent.presenter already set.
      arg0.presenter = instance;
      FragmentMembersInjector.injectAndroidInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories()));
    }
  }

  /**
   * Keeps the products fragment so the page's Impl can pass parent.presenter to the product page
   * presenter.
   */
  private static final class ProductFragmentFactory
      implements ge.lb.mobilebank.presentation.main.injection.SettingsSubcomponent.SettingsSubcomponentBuilder {
    private final DaggerAppComponent component;

    private final MyProductsFragment parent;

    ProductFragmentFactory(DaggerAppComponent component, MyProductsFragment parent) {
      this.component = component;
      this.parent = parent;
    }

    @Override
    public ge.lb.mobilebank.presentation.main.injection.SettingsSubcomponent create(ProductFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProductFragmentImpl(component, parent);
    }
  }

  /** A product page navigates through its pager's ProductsPresenter, which implements ProductsActions. */
  private static final class ProductFragmentImpl implements ge.lb.mobilebank.presentation.main.injection.SettingsSubcomponent {
    /**
     * parent is dereferenced only inside inject. A null parent.presenter at that point would be
     * passed on as null.
     */
    private final DaggerAppComponent component;

    private final MyProductsFragment parent;

    ProductFragmentImpl(DaggerAppComponent component, MyProductsFragment parent) {
      this.component = component;
      this.parent = parent;
    }

    /**
     * ProductBundleFactory and ProductModelFactory share one ProductArguments, so the model comes
     * from this page's own bundle. This ProductArguments is the product.presenter class, not the
     * one MyProductsFragmentImpl uses.
     */
    @Override
    public void inject(ProductFragment arg0) {
      DaggerAppComponent c = component;
      ge.lb.mobilebank.presentation.main.product.presenter.ProductArguments arguments =
          new ge.lb.mobilebank.presentation.main.product.presenter.ProductArguments();
      // Eight arguments: the model, two account lookups, the parent's ProductsPresenter (fourth),
      // piggy-bank deletion on the deposit service, remote and debit account parts on the account
      // API, and the renewal check on the debit card service.
      ProductDetailsPresenter instance = ProductPresenterFactory.provideProductPresenter(
          ProductModelFactory.provideProductModel(arguments, ProductBundleFactory.provideBundle(arguments, arg0)),
          new GetAccountsUseCase(c.accountApiProvider.get()), new GetAccountsByIbanUseCase(c.accountApiProvider.get()),
          parent.presenter, new DeletePiggyBankDeposit(c.depositServiceProvider.get()),
          new GetRemoteAccountsUseCase(c.accountApiProvider.get()), new GetDebitAccountUseCase(c.accountApiProvider.get()),
          new CheckRenewalAllowed(c.debitCardServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the transfers hub under the SettingsSubcomponent.Builder from the main package.
   */
  private static final class TransfersFragmentFactory implements ge.lb.mobilebank.presentation.main.SettingsSubcomponent.Builder {
    private final DaggerAppComponent component;

    TransfersFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ge.lb.mobilebank.presentation.main.SettingsSubcomponent create(TransfersFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TransfersFragmentImpl(component);
    }
  }

  private static final class TransfersFragmentImpl implements ge.lb.mobilebank.presentation.main.SettingsSubcomponent {
    private final DaggerAppComponent component;

    TransfersFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(TransfersFragment arg0) {
      DaggerAppComponent c = component;
      // Six arguments. Two separate DownloadTemplatesInteractor objects on the treasury template
      // API fill the first and third slots. The ID-phone sync needs both the treasury template API
      // and the ID-phone transfer service. Billing templates are synced and downloaded over the
      // billing API, and the remittance cache over the remittance API.
      TemplatesPresenter instance = ProvidesCardsFactory.newInstance(
          new DownloadTemplatesInteractor(c.treasuryTemplateApiProvider.get()),
          new SyncIdPhoneTemplatesUseCase(c.treasuryTemplateApiProvider.get(), c.idPhoneTransferServiceProvider.get()),
          new DownloadTemplatesInteractor(c.treasuryTemplateApiProvider.get()), new SyncTemplates(c.billingApiProvider.get()),
          new DownloadTemplates(c.billingApiProvider.get()), new SyncRemittanceCache(c.remittanceApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the offers host under RequestSubcomponent.Factory. It hosts offer pages of its own.
   */
  private static final class OffersFragmentFactory implements ge.lb.mobilebank.presentation.main.RequestSubcomponent.Factory {
    private final DaggerAppComponent component;

    OffersFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ge.lb.mobilebank.presentation.main.RequestSubcomponent create(OffersFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OffersFragmentImpl(component);
    }
  }

  private static final class OffersFragmentImpl implements ge.lb.mobilebank.presentation.main.RequestSubcomponent {
    private final DaggerAppComponent component;

    OffersFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    /** The offer pages OffersFragment hosts. */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      // A single entry, so GenericOfferFragment is the only child type this host's injector can
      // serve.
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      map.put(GenericOfferFragment.class, () -> new GenericOfferFragmentFactory(component));
      return map;
    }

    @Override
    public void inject(OffersFragment arg0) {
      DaggerAppComponent c = component;
      // OfferArgumentsReader takes the argument bundle from the fragment and derives an index from
      // it, the last of seven arguments. Credit info is checked and deactivated through two parts
      // on the credit info service.
      OfferArgumentsReader arguments = new OfferArgumentsReader();
      LoanPresenter instance = MainStateFactory.newInstance(new GetDepositEnabledList(c.depositServiceProvider.get()),
          new CreditInfoCheck(c.creditInfoServiceProvider.get()), new DeactivateCreditInfo(c.creditInfoServiceProvider.get()),
          new LoanOffersUseCase(c.loanApiProvider.get()), new GetAccountsUseCase(c.accountApiProvider.get()),
          c.localDataProvider.get(), MainIndexFactory.provideIndex(arguments, MainBundleFactory.provideArgs(arguments, arg0)));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
      // Installed last, after the presenter, through MainMembersInjector rather than a field
      // write.
      MainMembersInjector.injectAndroidInjector(arg0, DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories()));
    }
  }

  /**
   * Serves the P2P cards screen under ScreenSubcomponent.Builder.
   */
  private static final class BelbeVoFragmentFactory implements ge.lb.mobilebank.presentation.main.ScreenSubcomponent.Builder {
    private final DaggerAppComponent component;

    BelbeVoFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ge.lb.mobilebank.presentation.main.ScreenSubcomponent create(BelbeVoFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BelbeVoFragmentImpl(component);
    }
  }

  private static final class BelbeVoFragmentImpl implements ge.lb.mobilebank.presentation.main.ScreenSubcomponent {
    private final DaggerAppComponent component;

    BelbeVoFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(BelbeVoFragment arg0) {
      DaggerAppComponent c = component;
      // Four card operations (list, favourite, block, delete) each get their own
      // p2PCardApiProvider.get() call. GpayCardTokenFilter takes runtime data, so
      // runtimeDataProvider is read twice in this inject.
      BelbeVoPresenter instance = TransferSessionFactory.newInstance(new GetBelbeVoUseCase(c.p2PCardApiProvider.get()),
          new P2PCardFavoriteUseCase(c.p2PCardApiProvider.get()), new BlockP2PCard(c.p2PCardApiProvider.get()),
          new DeleteP2PCard(c.p2PCardApiProvider.get()), new GpayCardTokenFilter(c.runtimeDataProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the FAQ category screen under FaqSubcomponent.Factory.
   */
  private static final class FAQFragmentFactory implements ge.lb.mobilebank.presentation.main.FaqSubcomponent.Factory {
    private final DaggerAppComponent component;

    FAQFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ge.lb.mobilebank.presentation.main.FaqSubcomponent create(FAQFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FAQFragmentImpl(component);
    }
  }

  private static final class FAQFragmentImpl implements ge.lb.mobilebank.presentation.main.FaqSubcomponent {
    private final DaggerAppComponent component;

    FAQFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(FAQFragment arg0) {
      DaggerAppComponent c = component;
      // The only dependency is a category fetcher over the FAQ service. The per-category question
      // list is FAQQuestionsActivity, registered in DigipushInjectors.
      FAQPresenter instance = FAQModule_ProvidePresenterFactory.provideInstance(new FaqCategoriesFetcher(c.faqServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /** The ATM list's injector, for the login drawer too (AuthInjectors). */
  static AndroidInjector<AtmListFragment> atmListInjector(DaggerAppComponent component, AtmListFragment fragment) {
    // The fragment given here becomes the parent of the list and detail panes. Panes reach the
    // host presenter through it, so it should be the same fragment later passed to inject.
    return new AtmListFragmentImpl(component, fragment);
  }

  /**
   * Serves the host AtmListFragment from app.injection.android under FeatureSubcomponent.Builder.
   */
  private static final class AtmListFragmentFactory implements ge.lb.mobilebank.presentation.main.FeatureSubcomponent.Builder {
    private final DaggerAppComponent component;

    AtmListFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ge.lb.mobilebank.presentation.main.FeatureSubcomponent create(AtmListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Like atmListInjector, passes the fragment on as the panes' parent.
      return new AtmListFragmentImpl(component, arg0);
    }
  }

  private static final class AtmListFragmentImpl implements ge.lb.mobilebank.presentation.main.FeatureSubcomponent {
    private final DaggerAppComponent component;

    /**
     * The host fragment whose presenter field both panes read when they are injected.
     */
    private final AtmListFragment fragment;

    AtmListFragmentImpl(DaggerAppComponent component, AtmListFragment fragment) {
      this.component = component;
      this.fragment = fragment;
    }

    /** The list and detail panes AtmListFragment shows. */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      // The first key is app.atm.list.AtmListFragment, a different class from the imported host
      // AtmListFragment, so host and pane never share an entry.
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      map.put(app.atm.list.AtmListFragment.class, () -> new AtmListContentFragmentFactory(component, fragment));
      map.put(AtmDetailFragment.class, () -> new AtmDetailFragmentFactory(component, fragment));
      return map;
    }

    /**
     * The host presenter is constructed directly from an AtmListInteractor over the ATM API and
     * the local data store.
     */
    @Override
    public void inject(AtmListFragment arg0) {
      DaggerAppComponent c = component;
      AtmListPresenter instance = new AtmListPresenter(new AtmListInteractor(c.atmApiProvider.get()), c.localDataProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      // Set before fragmentInjector below, so a pane injected through that injector finds the host
      // presenter in place.
      arg0.presenter = instance;
      // Written straight to the field, not through a members-injector helper as the dashboard and
      // products hosts do.
      arg0.fragmentInjector = DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories());
    }
  }

  /**
   * Serves the exchange rates host under the main package's ReportSubcomponent.Factory.
   */
  private static final class ExchangeRatesFragmentFactory implements ge.lb.mobilebank.presentation.main.ReportSubcomponent.Factory {
    private final DaggerAppComponent component;

    ExchangeRatesFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ge.lb.mobilebank.presentation.main.ReportSubcomponent create(ExchangeRatesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ExchangeRatesFragmentImpl(component);
    }
  }

  /** Also the login drawer's rates screen injector (AuthInjectors.addLoginDrawerTo). */
  static final class ExchangeRatesFragmentImpl implements ge.lb.mobilebank.presentation.main.ReportSubcomponent {
    /**
     * The constructor has package access, so code in this package can make the injector without
     * going through the factory.
     */
    private final DaggerAppComponent component;

    ExchangeRatesFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    /** The rates pager's pages: the rate list (with its calculator) and the rate history. */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      // Three pages. The calculator has no factory class: its entry is a lambda typed as
      // ScreenSubcomponent.Factory whose injector is a method reference to injectCalculator, so
      // calculator injection uses this Impl's component.
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      map.put(app.exchange.rates2.ExchangeRatesFragment.class, () -> new ExchangeRateListFragmentFactory(component));
      map.put(ExchangeHistoryFragment.class, () -> new ExchangeHistoryFragmentFactory(component));
      map.put(app.exchange.calculator.CalculatorFragment.class,
          () -> (app.exchange.rates.ScreenSubcomponent.Factory) fragment -> {
            // A null calculator fragment throws here, before the method reference is returned.
            Preconditions.checkNotNull(fragment);
            return (app.exchange.rates.ScreenSubcomponent) this::injectCalculator;
          });
      return map;
    }

    @Override
    public void inject(ExchangeRatesFragment arg0) {
      DaggerAppComponent c = component;
      // The host presenter takes no constructor arguments. All exchange service parts go to the
      // page presenters.
      ExchangeRatesPresenter instance = new ExchangeRatesPresenter();
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
      // The page injector is built on every inject of the host, from a fresh map.
      arg0.fragmentInjector = DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories());
    }

    /**
     * Five parts for TransferFactory.newInstance, in order: calculator, all-rates, currency-limit
     * and national-currency fetchers on the exchange service, then CurrencyLimitUseCase on the
     * transfer API.
     */
    private void injectCalculator(app.exchange.calculator.CalculatorFragment arg0) {
      DaggerAppComponent c = component;
      app.exchange.calculator.ExchangeCalculatorPresenter instance = app.exchange.calculator.TransferFactory.newInstance(
          new app.exchange.ExchangeCalculatorFetcher(c.exchangeServiceProvider.get()),
          new AllExchangeRatesFetcher(c.exchangeServiceProvider.get()),
          new app.exchange.CurrencyLimitFetcher(c.exchangeServiceProvider.get()),
          new app.exchange.NationalCurrencyFetcher(c.exchangeServiceProvider.get()),
          new transfer.usecase.CurrencyLimitUseCase(c.transferApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the transactions and blocked amounts dialog host under the main package's
   * ProfileSubcomponent.Builder.
   */
  private static final class TransactionsAndBlockedAmountsFragmentFactory
      implements ge.lb.mobilebank.presentation.main.ProfileSubcomponent.Builder {
    private final DaggerAppComponent component;

    TransactionsAndBlockedAmountsFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ge.lb.mobilebank.presentation.main.ProfileSubcomponent create(TransactionsAndBlockedAmountsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TransactionsAndBlockedAmountsFragmentImpl(component);
    }
  }

  private static final class TransactionsAndBlockedAmountsFragmentImpl
      implements ge.lb.mobilebank.presentation.main.ProfileSubcomponent {
    private final DaggerAppComponent component;

    TransactionsAndBlockedAmountsFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(TransactionsAndBlockedAmountsFragment arg0) {
      DaggerAppComponent c = component;
      // The presenter comes from a no-argument factory method, so this inject touches only runtime
      // data and analytics.
      TransactionsPresenter instance = PassDialogPresenterFactory.newInstance();
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the transaction history screen under TransferSubcomponent.Builder.
   */
  private static final class TransactionHistoryFragmentFactory
      implements ge.lb.mobilebank.presentation.main.TransferSubcomponent.Builder {
    private final DaggerAppComponent component;

    TransactionHistoryFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ge.lb.mobilebank.presentation.main.TransferSubcomponent create(TransactionHistoryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TransactionHistoryFragmentImpl(component);
    }
  }

  private static final class TransactionHistoryFragmentImpl implements ge.lb.mobilebank.presentation.main.TransferSubcomponent {
    private final DaggerAppComponent component;

    TransactionHistoryFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(TransactionHistoryFragment arg0) {
      DaggerAppComponent c = component;
      // One TransactionsFetcher over the transaction API is the presenter's only dependency.
      TransactionHistoryPresenter instance = StatePresenterFactory.provideState(new TransactionsFetcher(c.transactionApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the blocked amounts screen under MainActivitySubcomponent.Factory.
   */
  private static final class BlockedAmountsFragmentFactory implements ge.lb.mobilebank.presentation.main.MainActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    BlockedAmountsFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ge.lb.mobilebank.presentation.main.MainActivitySubcomponent create(BlockedAmountsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BlockedAmountsFragmentImpl(component);
    }
  }

  private static final class BlockedAmountsFragmentImpl implements ge.lb.mobilebank.presentation.main.MainActivitySubcomponent {
    private final DaggerAppComponent component;

    BlockedAmountsFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(BlockedAmountsFragment arg0) {
      DaggerAppComponent c = component;
      // Three fetchers, BlockedAmountsFetcher, OtherBlockedAmountsFetcher and
      // CardBlockedAmountsFetcher, each on its own transactionApiProvider.get() call and passed in
      // that order.
      BlockedAmountsPresenter instance = MainPresenterFactory.provideInstance(new BlockedAmountsFetcher(c.transactionApiProvider.get()),
          new OtherBlockedAmountsFetcher(c.transactionApiProvider.get()),
          new CardBlockedAmountsFetcher(c.transactionApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the transfer result screen under CardsSubcomponent.Builder, and keeps the activity for
   * mainView.
   */
  private static final class TransferResultFragmentFactory implements ge.lb.mobilebank.presentation.main.CardsSubcomponent.Builder {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    TransferResultFragmentFactory(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    @Override
    public ge.lb.mobilebank.presentation.main.CardsSubcomponent create(TransferResultFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TransferResultFragmentImpl(component, activity);
    }
  }

  private static final class TransferResultFragmentImpl implements ge.lb.mobilebank.presentation.main.CardsSubcomponent {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    TransferResultFragmentImpl(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    @Override
    public void inject(TransferResultFragment arg0) {
      DaggerAppComponent c = component;
      // ApprovalArgumentsFactory reads the fragment's arguments and ApprovalResultFactory turns
      // them into the presenter's first argument. mainView and a receiver account lookup on the
      // transfer API follow.
      TransferResultArguments arguments = new TransferResultArguments();
      TransferResultPresenter instance = ApprovalPresenterFactory.newInstance(
          ApprovalResultFactory.provideResult(arguments, ApprovalArgumentsFactory.provideArguments(arguments, arg0)),
          mainView(activity), new ReceiverAccountInfoUseCase(c.transferApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the notifications host under the main package's NotificationsSubcomponent.Factory. The
   * activity is passed on to the conversations child.
   */
  private static final class NotificationsFragmentFactory implements ge.lb.mobilebank.presentation.main.NotificationsSubcomponent.Factory {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    NotificationsFragmentFactory(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    @Override
    public ge.lb.mobilebank.presentation.main.NotificationsSubcomponent create(NotificationsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotificationsFragmentImpl(component, activity);
    }
  }

  private static final class NotificationsFragmentImpl implements ge.lb.mobilebank.presentation.main.NotificationsSubcomponent {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    NotificationsFragmentImpl(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    /** The conversation lists NotificationsFragment shows. */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      // A single child type. Its factory also gets the activity, so conversation lists navigate
      // through mainView too.
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
      map.put(ConversationsFragment.class, () -> new ConversationsFragmentFactory(component, activity));
      return map;
    }

    @Override
    public void inject(NotificationsFragment arg0) {
      DaggerAppComponent c = component;
      // Unread count and single notification parts each make their own
      // notificationApiProvider.get() call. The conversations child builds a separate
      // GetUnreadNotificationCount of its own.
      NotificationsPresenter instance = NotificationsFactory.newInstance(
          new GetUnreadNotificationCount(c.notificationApiProvider.get()), new GetNotification(c.notificationApiProvider.get()),
          mainView(activity));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
      // Installed last, through NotificationsMembersInjector.
      NotificationsMembersInjector.injectDispatchingAndroidInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(fragmentInjectorFactories()));
    }
  }

  /**
   * Serves the settings screen under BillPaymentSubcomponent.Builder, and keeps the activity for
   * mainView.
   */
  private static final class SettingsFragmentFactory implements ge.lb.mobilebank.presentation.main.BillPaymentSubcomponent.Builder {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    SettingsFragmentFactory(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    @Override
    public ge.lb.mobilebank.presentation.main.BillPaymentSubcomponent create(SettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsFragmentImpl(component, activity);
    }
  }

  /** The two flags are SettingsFragment's power_left and scan_available arguments. */
  private static final class SettingsFragmentImpl implements ge.lb.mobilebank.presentation.main.BillPaymentSubcomponent {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    SettingsFragmentImpl(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    @Override
    public void inject(SettingsFragment arg0) {
      DaggerAppComponent c = component;
      SettingsArguments arguments = new SettingsArguments();
      // The bundle is read once and both flags below come from it, so they reflect the same
      // arguments.
      Bundle bundle = NavStateProvider.provideBundle(arguments, arg0);
      // Fifteen arguments: credentials interactor, local and runtime data, seven service parts,
      // CreditInfoCheck, mainView (eleventh), the push token unregistration, the two flags
      // (thirteenth and fourteenth) and the user agent. Runtime data goes in here and again by
      // member injection below.
      ProfilePresenter instance = MainScreenProvider.provide(c.getUserCredentialsInteractor(), c.localDataProvider.get(),
          c.runtimeDataProvider.get(), new UploadFileInteractor(c.lookupServiceProvider.get()),
          new HasSecretWordInteractor(c.secretWordApiProvider.get()), new ChangeProfileImageInteractor(c.userApiProvider.get()),
          new SessionFlowInteractor(c.authApiProvider.get()),
          new DashboardUseCase(c.loanApiProvider.get(), c.depositServiceProvider.get(), c.creditCardServiceProvider.get(),
              c.investmentServiceProvider.get()),
          new RefreshAccountsUseCase(c.accountApiProvider.get()), new CreditInfoCheck(c.creditInfoServiceProvider.get()),
          mainView(activity), new UnregisterPushTokenInteractor(c.creditInfoServiceProvider.get(), c.localDataProvider.get()),
          HasStateProvider.isRestored(arguments, bundle), ShouldRestoreProvider.shouldRestore(arguments, bundle),
          c.userAgentProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the account transactions page under SplashSubcomponent.SplashSubcomponentBuilder, and
   * keeps the activity for mainView.
   */
  private static final class AccountTransactionsFragmentFactory
      implements ge.lb.mobilebank.presentation.main.injection.SplashSubcomponent.SplashSubcomponentBuilder {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    AccountTransactionsFragmentFactory(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    @Override
    public ge.lb.mobilebank.presentation.main.injection.SplashSubcomponent create(AccountTransactionsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountTransactionsFragmentImpl(component, activity);
    }
  }

  private static final class AccountTransactionsFragmentImpl
      implements ge.lb.mobilebank.presentation.main.injection.SplashSubcomponent {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    AccountTransactionsFragmentImpl(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    @Override
    public void inject(AccountTransactionsFragment arg0) {
      DaggerAppComponent c = component;
      AccountTransactionsArguments arguments = new AccountTransactionsArguments();
      // One bundle feeds both strings: StringFromBundleFactory's value is the first argument and
      // StringBundleFactory's the second. Transaction and blocked amount fetchers, the IBAN
      // account lookup and mainView follow.
      Bundle bundle = ProductBundleSourceFactory.provideBundle(arguments, arg0);
      AccountTransactionsPresenter instance = ProductFormFactory.provideProductForm(
          StringFromBundleFactory.provideString(arguments, bundle), StringBundleFactory.provideString(arguments, bundle),
          new TransactionsFetcher(c.transactionApiProvider.get()), new BlockedAmountsFetcher(c.transactionApiProvider.get()),
          new GetAccountsByIbanUseCase(c.accountApiProvider.get()), mainView(activity));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the account details page under
   * AccountDetailsSubcomponent.AccountDetailsSubcomponentBuilder.
   */
  private static final class AccountDetailsFragmentFactory
      implements AccountDetailsSubcomponent.AccountDetailsSubcomponentBuilder {
    private final DaggerAppComponent component;

    AccountDetailsFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AccountDetailsSubcomponent create(AccountDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountDetailsFragmentImpl(component);
    }
  }

  /** The presenter takes the account's IBAN first and its currency second. */
  private static final class AccountDetailsFragmentImpl implements AccountDetailsSubcomponent {
    private final DaggerAppComponent component;

    AccountDetailsFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(AccountDetailsFragment arg0) {
      DaggerAppComponent c = component;
      AccountArgs arguments = new AccountArgs();
      Bundle bundle = AccountDetailsBundleFactory.provideBundle(arguments, arg0);
      // AccountDetailsSecondStringFactory's value is passed first and
      // AccountDetailsFirstStringFactory's second. Keep that order when editing, since swapping
      // the calls swaps what the presenter receives. Five account API parts and
      // GpayCardTokenFilter follow.
      AccountDetailsPresenter instance = AccountDetailsPresenterFactory.newPresenter(
          AccountDetailsSecondStringFactory.provideSecondString(arguments, bundle),
          AccountDetailsFirstStringFactory.provideFirstString(arguments, bundle),
          new GetAccountsByIbanUseCase(c.accountApiProvider.get()), new GetDebitAccountUseCase(c.accountApiProvider.get()),
          new GetSavingAccountUseCase(c.accountApiProvider.get()), new GetCurrentAccountUseCase(c.accountApiProvider.get()),
          new CreateCardSessionUseCase(c.accountApiProvider.get()), new GpayCardTokenFilter(c.runtimeDataProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the generic offer page under the injection2 MainSubcomponent.Builder. It is reached
   * only through the offers host's child map.
   */
  private static final class GenericOfferFragmentFactory implements ge.lb.mobilebank.presentation.main.injection2.MainSubcomponent.Builder {
    private final DaggerAppComponent component;

    GenericOfferFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ge.lb.mobilebank.presentation.main.injection2.MainSubcomponent create(GenericOfferFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new GenericOfferFragmentImpl(component);
    }
  }

  private static final class GenericOfferFragmentImpl implements ge.lb.mobilebank.presentation.main.injection2.MainSubcomponent {
    private final DaggerAppComponent component;

    GenericOfferFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(GenericOfferFragment arg0) {
      DaggerAppComponent c = component;
      OfferArgsReader arguments = new OfferArgsReader();
      // One OfferArgsReader and bundle feed both the count and the deposit list, the last two of
      // five presenter arguments.
      Bundle bundle = DepositBundleFactory.provideBundle(arguments, arg0);
      LoanProductsPresenter instance = DepositScreenFactory.newInstance(new CreditInfoCheck(c.creditInfoServiceProvider.get()),
          new LoanOffersUseCase(c.loanApiProvider.get()), new GetAccountsUseCase(c.accountApiProvider.get()),
          DepositCountFactory.provideCount(arguments, bundle), DepositListFactory.provideDepositList(arguments, bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /** The ATM list pane has no Subcomponent interface in the tree: the injector is this class. */
  private static final class AtmListContentFragmentFactory implements AndroidInjector.Factory<app.atm.list.AtmListFragment> {
    private final DaggerAppComponent component;

    /**
     * The host fragment, not the pane being injected. Its presenter becomes the pane presenter's
     * second argument.
     */
    private final AtmListFragment parent;

    AtmListContentFragmentFactory(DaggerAppComponent component, AtmListFragment parent) {
      this.component = component;
      this.parent = parent;
    }

    @Override
    public AndroidInjector<app.atm.list.AtmListFragment> create(app.atm.list.AtmListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The pane argument is only null-checked, and inject receives it again.
      return new AtmListContentFragmentImpl(component, parent);
    }
  }

  /** The ATM panes navigate through their host's AtmListPresenter, which implements AtmListPresenterContract. */
  private static final class AtmListContentFragmentImpl implements AndroidInjector<app.atm.list.AtmListFragment> {
    private final DaggerAppComponent component;

    private final AtmListFragment parent;

    AtmListContentFragmentImpl(DaggerAppComponent component, AtmListFragment parent) {
      this.component = component;
      this.parent = parent;
    }

    @Override
    public void inject(app.atm.list.AtmListFragment arg0) {
      DaggerAppComponent c = component;
      // The pane presenter is built from a fresh AtmListInteractor and the host's presenter as
      // read at this moment.
      app.atm.list.AtmListPresenter instance = SessionFactory.newInstance(new AtmListInteractor(c.atmApiProvider.get()),
          parent.presenter);
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the ATM detail pane under AtmDetailFragmentSubcomponent.Factory, with the host fragment
   * as parent.
   */
  private static final class AtmDetailFragmentFactory implements AtmDetailFragmentSubcomponent.Factory {
    private final DaggerAppComponent component;

    private final AtmListFragment parent;

    AtmDetailFragmentFactory(DaggerAppComponent component, AtmListFragment parent) {
      this.component = component;
      this.parent = parent;
    }

    @Override
    public AtmDetailFragmentSubcomponent create(AtmDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AtmDetailFragmentImpl(component, parent);
    }
  }

  private static final class AtmDetailFragmentImpl implements AtmDetailFragmentSubcomponent {
    private final DaggerAppComponent component;

    private final AtmListFragment parent;

    AtmDetailFragmentImpl(DaggerAppComponent component, AtmListFragment parent) {
      this.component = component;
      this.parent = parent;
    }

    @Override
    public void inject(AtmDetailFragment arg0) {
      DaggerAppComponent c = component;
      // AtmModule drives both steps: AtmBundleFactory reads the detail fragment's bundle, and
      // AtmModelFactory turns it into the model. The host presenter comes first.
      AtmModule module = new AtmModule();
      AtmPresenter instance = AtmPresenterFactory.newInstance(parent.presenter,
          AtmModelFactory.newInstance(module, AtmBundleFactory.newInstance(module, arg0)));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /** The rate list page's SummarySubcomponent is left out of the build: the injector is this class. */
  private static final class ExchangeRateListFragmentFactory implements AndroidInjector.Factory<app.exchange.rates2.ExchangeRatesFragment> {
    private final DaggerAppComponent component;

    ExchangeRateListFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<app.exchange.rates2.ExchangeRatesFragment> create(app.exchange.rates2.ExchangeRatesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ExchangeRateListFragmentImpl(component);
    }
  }

  private static final class ExchangeRateListFragmentImpl implements AndroidInjector<app.exchange.rates2.ExchangeRatesFragment> {
    private final DaggerAppComponent component;

    ExchangeRateListFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(app.exchange.rates2.ExchangeRatesFragment arg0) {
      DaggerAppComponent c = component;
      // WalletFactory gets two fetchers on the exchange service, all rates first and then
      // ExchangeRatesFetcher.
      app.exchange.rates2.ExchangeRatesPresenter instance = WalletFactory.newInstance(
          new AllExchangeRatesFetcher(c.exchangeServiceProvider.get()), new ExchangeRatesFetcher(c.exchangeServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the rate history page under DetailSubcomponent.Factory.
   */
  private static final class ExchangeHistoryFragmentFactory implements DetailSubcomponent.Factory {
    private final DaggerAppComponent component;

    ExchangeHistoryFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public DetailSubcomponent create(ExchangeHistoryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ExchangeHistoryFragmentImpl(component);
    }
  }

  private static final class ExchangeHistoryFragmentImpl implements DetailSubcomponent {
    private final DaggerAppComponent component;

    ExchangeHistoryFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ExchangeHistoryFragment arg0) {
      DaggerAppComponent c = component;
      // The only dependency is the rates history fetcher on the exchange service.
      ExchangeHistoryPresenter instance = PaymentFactory.newInstance(new ExchangeRatesHistoryFetcher(c.exchangeServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves a conversation list under the notifications package's
   * NotificationsSubcomponent.Builder, and keeps the activity for mainView.
   */
  private static final class ConversationsFragmentFactory
      implements ge.lb.mobilebank.presentation.main.notifications.NotificationsSubcomponent.Builder {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    ConversationsFragmentFactory(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    @Override
    public ge.lb.mobilebank.presentation.main.notifications.NotificationsSubcomponent create(ConversationsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ConversationsFragmentImpl(component, activity);
    }
  }

  private static final class ConversationsFragmentImpl
      implements ge.lb.mobilebank.presentation.main.notifications.NotificationsSubcomponent {
    private final DaggerAppComponent component;

    private final MainActivity activity;

    ConversationsFragmentImpl(DaggerAppComponent component, MainActivity activity) {
      this.component = component;
      this.activity = activity;
    }

    @Override
    public void inject(ConversationsFragment arg0) {
      DaggerAppComponent c = component;
      ConversationsArguments arguments = new ConversationsArguments();
      // Six arguments: inbox, outbox and inbox deletion parts, the position read from the
      // fragment's bundle (fourth), a separate unread counter, and mainView last.
      ConversationsPresenter instance = NotificationsControllerFactory.newInstance(
          new GetInboxNotifications(c.notificationApiProvider.get()), new GetOutboxNotifications(c.notificationApiProvider.get()),
          new DeleteInboxNotifications(c.notificationApiProvider.get()),
          NotificationsPositionFactory.providePosition(arguments, NotificationsBundleFactory.provideBundle(arguments, arg0)),
          new GetUnreadNotificationCount(c.notificationApiProvider.get()), mainView(activity));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the investment details page under ReceiptSubcomponent.ReceiptSubcomponentBuilder.
   */
  private static final class InvestmentDetailsFragmentFactory implements ReceiptSubcomponent.ReceiptSubcomponentBuilder {
    private final DaggerAppComponent component;

    InvestmentDetailsFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ReceiptSubcomponent create(InvestmentDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InvestmentDetailsFragmentImpl(component);
    }
  }

  private static final class InvestmentDetailsFragmentImpl implements ReceiptSubcomponent {
    private final DaggerAppComponent component;

    InvestmentDetailsFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(InvestmentDetailsFragment arg0) {
      DaggerAppComponent c = component;
      InvestmentDetailsArguments arguments = new InvestmentDetailsArguments();
      // AccountBundleFactory reads the fragment's bundle and AccountIdFactory takes an id from it.
      // That id and GetInvestmentUseCase are the presenter's two arguments.
      InvestmentDetailsPresenter instance = AccountServiceFactory.provide(
          AccountIdFactory.provide(arguments, AccountBundleFactory.provide(arguments, arg0)),
          new GetInvestmentUseCase(c.investmentServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the investment statements page under
   * StatementSubcomponent.StatementSubcomponentBuilder.
   */
  private static final class InvestmentStatementsFragmentFactory implements StatementSubcomponent.StatementSubcomponentBuilder {
    private final DaggerAppComponent component;

    InvestmentStatementsFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public StatementSubcomponent create(InvestmentStatementsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InvestmentStatementsFragmentImpl(component);
    }
  }

  private static final class InvestmentStatementsFragmentImpl implements StatementSubcomponent {
    private final DaggerAppComponent component;

    InvestmentStatementsFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(InvestmentStatementsFragment arg0) {
      DaggerAppComponent c = component;
      InvestmentArgsHelper arguments = new InvestmentArgsHelper();
      // The bundle comes from arguments.getArgs rather than a separate bundle factory. The id and
      // the statements use case are the two arguments.
      InvestmentStatementsPresenter instance = AccountStateServiceFactory.provide(
          AccountStateIdFactory.provide(arguments, arguments.getArgs(arg0)),
          new InvestmentStatementsUseCase(c.investmentServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /** CreditDebtsFragment has no Subcomponent in the build: the injector is this class. */
  private static final class CreditDebtsFragmentFactory implements AndroidInjector.Factory<ge.lb.mobilebank.presentation.main.credit.debts.mvp.CreditDebtsFragment> {
    /**
     * Keyed, via the map, to the mvp package's CreditDebtsFragment.
     */
    private final DaggerAppComponent component;

    CreditDebtsFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<ge.lb.mobilebank.presentation.main.credit.debts.mvp.CreditDebtsFragment> create(ge.lb.mobilebank.presentation.main.credit.debts.mvp.CreditDebtsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreditDebtsFragmentImpl(component);
    }
  }

  private static final class CreditDebtsFragmentImpl implements AndroidInjector<ge.lb.mobilebank.presentation.main.credit.debts.mvp.CreditDebtsFragment> {
    private final DaggerAppComponent component;

    CreditDebtsFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ge.lb.mobilebank.presentation.main.credit.debts.mvp.CreditDebtsFragment arg0) {
      DaggerAppComponent c = component;
      CreditDebtsArguments arguments = new CreditDebtsArguments();
      // A string from the fragment's bundle, then credit and account lookups, both built on the
      // credit card service.
      CreditDebtPresenter instance = RequestObjectFactory.newInstance(
          RequestStringFactory.provide(arguments, RequestBundleFactory.provide(arguments, arg0)),
          new CreditByIbanFetcher(c.creditCardServiceProvider.get()), new AccountByIbanFetcher(c.creditCardServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /** CreditDebtsFragment has no Subcomponent in the build: the injector is this class. */
  private static final class CreditCardDebtsFragmentFactory implements AndroidInjector.Factory<ge.lb.mobilebank.presentation.main.credit.debts.ui.CreditDebtsFragment> {
    /**
     * Keyed to the ui package's CreditDebtsFragment, a separate class from the mvp one above.
     */
    private final DaggerAppComponent component;

    CreditCardDebtsFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<ge.lb.mobilebank.presentation.main.credit.debts.ui.CreditDebtsFragment> create(ge.lb.mobilebank.presentation.main.credit.debts.ui.CreditDebtsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreditCardDebtsFragmentImpl(component);
    }
  }

  private static final class CreditCardDebtsFragmentImpl implements AndroidInjector<ge.lb.mobilebank.presentation.main.credit.debts.ui.CreditDebtsFragment> {
    private final DaggerAppComponent component;

    CreditCardDebtsFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ge.lb.mobilebank.presentation.main.credit.debts.ui.CreditDebtsFragment arg0) {
      DaggerAppComponent c = component;
      CreditDebtArguments arguments = new CreditDebtArguments();
      // Same three inputs as the mvp page, but read through the ui package's State factories into
      // a CreditCardPresenter.
      CreditCardPresenter instance = StateObjectFactory.newInstance(
          StateStringFactory.provide(arguments, StateBundleFactory.provide(arguments, arg0)),
          new CreditByIbanFetcher(c.creditCardServiceProvider.get()), new AccountByIbanFetcher(c.creditCardServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the deposit statement page under MenuSubcomponent.MenuSubcomponentBuilder.
   */
  private static final class DepositStatementFragmentFactory implements MenuSubcomponent.MenuSubcomponentBuilder {
    private final DaggerAppComponent component;

    DepositStatementFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public MenuSubcomponent create(DepositStatementFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DepositStatementFragmentImpl(component);
    }
  }

  private static final class DepositStatementFragmentImpl implements MenuSubcomponent {
    private final DaggerAppComponent component;

    DepositStatementFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(DepositStatementFragment arg0) {
      DaggerAppComponent c = component;
      DepositStatementArguments arguments = new DepositStatementArguments();
      // Deposit id from the fragment's bundle, then a statement use case and a deposit lookup,
      // both on the deposit service.
      DepositStatementPresenter instance = StatementServiceFactory.provide(
          StatementIdFactory.provide(arguments, StatementBundleFactory.provide(arguments, arg0)),
          new DepositStatementUseCase(c.depositServiceProvider.get()), new GetDepositById(c.depositServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the overdue loan page. It keeps the products fragment so inject can reach
   * parent.presenter.
   */
  private static final class LoanOverdueFragmentFactory implements ProductSubcomponent.ProductSubcomponentBuilder {
    private final DaggerAppComponent component;

    private final MyProductsFragment parent;

    LoanOverdueFragmentFactory(DaggerAppComponent component, MyProductsFragment parent) {
      this.component = component;
      this.parent = parent;
    }

    @Override
    public ProductSubcomponent create(LoanOverdueFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoanOverdueFragmentImpl(component, parent);
    }
  }

  private static final class LoanOverdueFragmentImpl implements ProductSubcomponent {
    private final DaggerAppComponent component;

    private final MyProductsFragment parent;

    LoanOverdueFragmentImpl(DaggerAppComponent component, MyProductsFragment parent) {
      this.component = component;
      this.parent = parent;
    }

    @Override
    public void inject(LoanOverdueFragment arg0) {
      DaggerAppComponent c = component;
      OverdueLoanArgs arguments = new OverdueLoanArgs();
      // The model comes from the page's own bundle, and the parent's ProductsPresenter is read
      // when this runs.
      OverdueLoanPresenter instance = LoanPresenterFactory.provideLoanPresenter(
          LoanModelFactory.provideLoanModel(arguments, LoanBundleFactory.provideBundle(arguments, arg0)), parent.presenter);
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the loan schedule page under the injection package's
   * ProfileSubcomponent.ProfileSubcomponentBuilder.
   */
  private static final class LoanScheduleFragmentFactory implements ge.lb.mobilebank.presentation.main.injection.ProfileSubcomponent.ProfileSubcomponentBuilder {
    private final DaggerAppComponent component;

    LoanScheduleFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ge.lb.mobilebank.presentation.main.injection.ProfileSubcomponent create(LoanScheduleFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoanScheduleFragmentImpl(component);
    }
  }

  private static final class LoanScheduleFragmentImpl implements ge.lb.mobilebank.presentation.main.injection.ProfileSubcomponent {
    private final DaggerAppComponent component;

    LoanScheduleFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(LoanScheduleFragment arg0) {
      DaggerAppComponent c = component;
      ScheduleLoanArgs arguments = new ScheduleLoanArgs();
      // This PresenterFactory is the loan.presenter one, fully qualified because the dashboard's
      // PresenterFactory is imported. The loan model from the bundle is its only input.
      SchedulePresenter instance = ge.lb.mobilebank.presentation.main.loan.presenter.PresenterFactory.providePresenter(
          PresenterModelFactory.provideLoanModel(arguments, PresenterBundleFactory.provideBundle(arguments, arg0)));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the credit details page under
   * CreditDetailsSubcomponent.CreditDetailsSubcomponentBuilder.
   */
  private static final class CreditDetailsFragmentFactory implements CreditDetailsSubcomponent.CreditDetailsSubcomponentBuilder {
    private final DaggerAppComponent component;

    CreditDetailsFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public CreditDetailsSubcomponent create(CreditDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreditDetailsFragmentImpl(component);
    }
  }

  private static final class CreditDetailsFragmentImpl implements CreditDetailsSubcomponent {
    private final DaggerAppComponent component;

    CreditDetailsFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(CreditDetailsFragment arg0) {
      DaggerAppComponent c = component;
      CreditDetailsArguments arguments = new CreditDetailsArguments();
      // Six arguments: the IBAN read from the bundle, cashback categories and details on the
      // cashback API (second and fourth), the credit lookup on the credit card service, a card
      // session on the account API, and GpayCardTokenFilter.
      CreditDetailsPresenter instance = CreditDetailsPresenterFactory.newInstance(
          CreditDetailsIbanFactory.proxyProvideIban(arguments, CreditDetailsBundleFactory.proxyProvideBundle(arguments, arg0)),
          new CashbackCategoriesInteractor(c.cashbackApiProvider.get()), new CreditByIbanFetcher(c.creditCardServiceProvider.get()),
          new CashbackDetailsInteractor(c.cashbackApiProvider.get()), new CreateCardSessionUseCase(c.accountApiProvider.get()),
          new GpayCardTokenFilter(c.runtimeDataProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the deposit details page under
   * DepositDetailsSubcomponent.DepositDetailsSubcomponentBuilder.
   */
  private static final class DepositDetailsFragmentFactory implements DepositDetailsSubcomponent.DepositDetailsSubcomponentBuilder {
    private final DaggerAppComponent component;

    DepositDetailsFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public DepositDetailsSubcomponent create(DepositDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DepositDetailsFragmentImpl(component);
    }
  }

  private static final class DepositDetailsFragmentImpl implements DepositDetailsSubcomponent {
    private final DaggerAppComponent component;

    DepositDetailsFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(DepositDetailsFragment arg0) {
      DaggerAppComponent c = component;
      DepositArgumentsHelper arguments = new DepositArgumentsHelper();
      // Deposit id from the fragment's bundle plus one deposit lookup on the deposit service.
      DepositDetailsPresenter instance = DepositDetailsPresenterFactory.newInstance(
          DepositIdFactory.proxyProvideDepositId(arguments, DepositDetailsBundleFactory.proxyProvideBundle(arguments, arg0)),
          new GetDepositById(c.depositServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the loan details page under LoanDetailsSubcomponent.LoanDetailsSubcomponentBuilder.
   */
  private static final class LoanDetailsFragmentFactory implements LoanDetailsSubcomponent.LoanDetailsSubcomponentBuilder {
    private final DaggerAppComponent component;

    LoanDetailsFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public LoanDetailsSubcomponent create(LoanDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoanDetailsFragmentImpl(component);
    }
  }

  private static final class LoanDetailsFragmentImpl implements LoanDetailsSubcomponent {
    private final DaggerAppComponent component;

    LoanDetailsFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(LoanDetailsFragment arg0) {
      DaggerAppComponent c = component;
      LoanDetailsArguments arguments = new LoanDetailsArguments();
      // LoanDetailsArguments does both steps itself, fragmentArguments and then loanModel, and
      // that model is the presenter's only input.
      LoanDetailsPresenter instance = LoanDetailsPresenterFactory.newInstance(
          arguments.loanModel(arguments.fragmentArguments(arg0)));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the piggy-bank deposit page under HomeScreenSubcomponent.HomeScreenSubcomponentBuilder.
   */
  private static final class PiggyBankDepositDetailsFragmentFactory implements HomeScreenSubcomponent.HomeScreenSubcomponentBuilder {
    private final DaggerAppComponent component;

    PiggyBankDepositDetailsFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public HomeScreenSubcomponent create(PiggyBankDepositDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PiggyBankDepositDetailsFragmentImpl(component);
    }
  }

  private static final class PiggyBankDepositDetailsFragmentImpl implements HomeScreenSubcomponent {
    private final DaggerAppComponent component;

    PiggyBankDepositDetailsFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(PiggyBankDepositDetailsFragment arg0) {
      DaggerAppComponent c = component;
      DepositArgumentsReader arguments = new DepositArgumentsReader();
      // Deposit id from the bundle, accumulation and deposit lookup parts on the deposit service,
      // then GetAllAccountsUseCase on the account API.
      PiggyBankDepositDetailsPresenter instance = PaymentServiceFactory.provide(
          PaymentIdFactory.provide(arguments, PaymentBundleFactory.provide(arguments, arg0)),
          new AccumulationServiceUseCase(c.depositServiceProvider.get()), new GetDepositById(c.depositServiceProvider.get()),
          new GetAllAccountsUseCase(c.accountApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, c.runtimeDataProvider.get());
      arg0.analytics = c.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Serves the add-card screen under DigipassSubcomponent.Builder.
   */
  private static final class P2PAddCardFragmentFactory implements ge.lb.mobilebank.presentation.main.DigipassSubcomponent.Builder {
    private final DaggerAppComponent component;

    P2PAddCardFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public ge.lb.mobilebank.presentation.main.DigipassSubcomponent create(P2PAddCardFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new P2PAddCardFragmentImpl(component);
    }
  }

  private static final class P2PAddCardFragmentImpl implements ge.lb.mobilebank.presentation.main.DigipassSubcomponent {
    private final DaggerAppComponent component;

    P2PAddCardFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(P2PAddCardFragment arg0) {
      // Injection is handed entirely to CardsInjectors.injectAddCard with this component, so no
      // presenter, analytics or runtime data is set in this file.
      CardsInjectors.injectAddCard(component, arg0);
    }
  }
}
