package ge.lb.mobilebank.app;

import android.os.Bundle;

import java.util.Map;

import javax.inject.Provider;

import app.account.usecase.GetAccountsByIbanUseCase;
import app.account.usecase.SetAccountCurrencyPrioritiesUseCase;
import app.feature.base.RuntimeMembersInjector;
import app.feature.base.ScreenMembersInjector;
import app.user.interactor.ChangeOrderingInteractor;
import app.widget.BankContactFetcher;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.presentation.main.bank_contact.BankContactActivity;
import ge.lb.mobilebank.presentation.main.bank_contact.BankContactBundleProvider;
import ge.lb.mobilebank.presentation.main.bank_contact.BankContactExtras;
import ge.lb.mobilebank.presentation.main.bank_contact.BankContactModelFactory;
import ge.lb.mobilebank.presentation.main.bank_contact.BankContactPresenter;
import ge.lb.mobilebank.presentation.main.bank_contact.BankContactResponseProvider;
import ge.lb.mobilebank.presentation.main.currency_priority.CurrencyPriorityActivity;
import ge.lb.mobilebank.presentation.main.currency_priority.CurrencyPriorityArgumentsFactory;
import ge.lb.mobilebank.presentation.main.currency_priority.CurrencyPriorityExtras;
import ge.lb.mobilebank.presentation.main.currency_priority.CurrencyPriorityPresenter;
import ge.lb.mobilebank.presentation.main.currency_priority.CurrencyPriorityStringFactory;
import ge.lb.mobilebank.presentation.main.currency_priority.CurrencyPriorityViewModelFactory;

/**
 * Injectors of the accounts and products screens (My Products' card menu and its follow-ups), credit cards,
 * investments and the bank's contact and FAQ screens, as Dagger would write them.
 */
final class MyProductsInjectors {

  private MyProductsInjectors() {
  }

  static void addTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, DaggerAppComponent component) {
    map.put(CurrencyPriorityActivity.class, () -> new CurrencyPriorityFactory(component));
    map.put(BankContactActivity.class, () -> new BankContactFactory(component));
  }

  static final class BankContactFactory implements BankContactActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    BankContactFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<BankContactActivity> create(BankContactActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BankContactImpl(component);
    }
  }

  static final class BankContactImpl implements BankContactActivitySubcomponent {
    private final DaggerAppComponent component;

    BankContactImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(BankContactActivity arg0) {
      BankContactExtras extras = new BankContactExtras();
      Bundle bundle = BankContactBundleProvider.provideBundle(extras, arg0);
      BankContactPresenter instance = BankContactModelFactory.create(
          BankContactResponseProvider.provideResponse(extras, bundle),
          new BankContactFetcher(component.bankContactServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  static final class CurrencyPriorityFactory implements CurrencyPrioritySubcomponent.Builder {
    private final DaggerAppComponent component;

    CurrencyPriorityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<CurrencyPriorityActivity> create(CurrencyPriorityActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CurrencyPriorityImpl(component);
    }
  }

  static final class CurrencyPriorityImpl implements CurrencyPrioritySubcomponent {
    private final DaggerAppComponent component;

    CurrencyPriorityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(CurrencyPriorityActivity arg0) {
      CurrencyPriorityExtras extras = new CurrencyPriorityExtras();
      Bundle bundle = CurrencyPriorityArgumentsFactory.provideArguments(extras, arg0);
      CurrencyPriorityPresenter instance = CurrencyPriorityViewModelFactory.create(
          CurrencyPriorityStringFactory.provideString(extras, bundle),
          new GetAccountsByIbanUseCase(component.accountApiProvider.get()),
          new SetAccountCurrencyPrioritiesUseCase(component.accountApiProvider.get()),
          new ChangeOrderingInteractor(component.userApiProvider.get()), component.runtimeDataProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }
}
