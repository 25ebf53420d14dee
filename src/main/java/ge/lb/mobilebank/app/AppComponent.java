package ge.lb.mobilebank.app;

import com.twilio.auth.TwilioAuth;

import app.data.local.LocalDataProvider;
import app.repository.AccountApi;
import app.repository.AuthApi;
import app.repository.CreditCardService;
import app.repository.CreditInfoService;
import app.repository.DebitCardService;
import app.repository.DepositService;
import app.repository.LoanApi;
import app.repository.NotificationApi;
import app.repository.PensionApi;
import app.repository.RemittanceApi;
import app.repository.SecretWordApi;
import app.repository.TransactionApi;
import app.runtime.RuntimeDataProvider;

import dagger.android.AndroidInjector;

/**
 * The application's component: injects App (and through its DispatchingAndroidInjector every
 * screen) and hands the objects that classes built outside the graph (workers, the push service,
 * BaseActivity) ask for. DaggerAppComponent implements it.
 */
public interface AppComponent extends AndroidInjector<App> {
  RuntimeDataProvider runtimeProvider();

  /** The session start time is RuntimeDataProvider.getTimestamp(). */
  RuntimeDataProvider sessionStorage();

  LocalDataProvider dataManager();

  TwilioAuth twilioAuth();

  AuthApi userRepository();

  AccountApi accountRepository();

  LoanApi loanRepository();

  DepositService depositRepository();

  CreditCardService creditRepository();

  DebitCardService debitCardRepository();

  TransactionApi transactionRepository();

  PensionApi pensionsRepository();

  RemittanceApi remittanceRepository();

  NotificationApi notificationRepository();

  SecretWordApi secretWordRepository();

  /** The credit-info and configuration endpoints (agreements, push settings). */
  CreditInfoService configurationRepository();

  interface Factory {
    AppComponent create(App application);
  }
}
