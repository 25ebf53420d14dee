/*
 * Registers Dagger Android injector factories for seven activities and, on each injection, builds
 * a new presenter from the app component's shared providers. addTo fills a class-keyed map with
 * providers. Each provider makes a factory; the factory rejects a null activity and returns an
 * injector that holds only the component. That injector's inject method reads any screen arguments
 * from the activity, assembles use cases and the presenter, gives the presenter runtime data, then
 * sets analytics and the presenter on the screen. The FAQ activity also receives its own
 * dispatching injector, whose only entry is for its fragment.
 */
package ge.lb.mobilebank.app;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import app.account.usecase.GetAccountsByIbanUseCase;
import app.faq.FaqCategoriesFetcher;
import app.model.factory.EnablePensionsUseCase;
import app.model.factory.GetPensionMembersUseCase;
import app.model.factory.GetPensionsAgreementUseCase;
import app.faq.FaqContentByCategoryFetcher;
import app.faq.FaqContentFetcher;
import app.ralrivel.usecase.ClearRalriVelUseCase;
import app.ralrivel.usecase.FaqUseCase;
import app.ralrivel.usecase.SaveFaqUseCase;
import app.account.usecase.SetAccountCurrencyPrioritiesUseCase;
import app.feature.base.RuntimeMembersInjector;
import app.feature.base.ScreenMembersInjector;
import app.user.interactor.ChangeOrderingInteractor;
import app.widget.BankContactFetcher;

import f.a.a.e.a.atm.AtmListInteractor;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.presentation.atm.filter.ATMFilterModelFactory;
import ge.lb.mobilebank.presentation.atm.filter.ATMFilterModule;
import ge.lb.mobilebank.presentation.atm.filter.ATMFilterPresenterFactory;
import ge.lb.mobilebank.presentation.atm.filter.ATMsFilterBundleFactory;
import ge.lb.mobilebank.presentation.atm.filter.ATMsFilterActivity;
import ge.lb.mobilebank.presentation.atm.filter.AtmFilterPresenter;
import ge.lb.mobilebank.presentation.main.bank_contact.BankContactActivity;
import ge.lb.mobilebank.presentation.main.bank_contact.BankContactBundleProvider;
import ge.lb.mobilebank.presentation.main.bank_contact.BankContactExtras;
import ge.lb.mobilebank.presentation.main.bank_contact.BankContactModelFactory;
import ge.lb.mobilebank.presentation.main.bank_contact.BankContactPresenter;
import ge.lb.mobilebank.presentation.main.bank_contact.BankContactResponseProvider;
import ge.lb.mobilebank.presentation.main.blocked_amount_details.BlockedAmountBundleProvider;
import ge.lb.mobilebank.presentation.main.blocked_amount_details.BlockedAmountDetailsActivity;
import ge.lb.mobilebank.presentation.main.blocked_amount_details.BlockedAmountDetailsArgs;
import ge.lb.mobilebank.presentation.main.blocked_amount_details.BlockedAmountDetailsPresenter;
import ge.lb.mobilebank.presentation.main.blocked_amount_details.BlockedAmountParcelableProvider;
import ge.lb.mobilebank.presentation.main.blocked_amount_details.BlockedAmountPresenterProvider;
import ge.lb.mobilebank.presentation.main.currency_priority.CurrencyPriorityActivity;
import ge.lb.mobilebank.presentation.main.dashboard.retirement_savings.RetirementSavingsAgreementActivity;
import ge.lb.mobilebank.presentation.main.dashboard.retirement_savings.RetirementSavingsAgreementPresenter;
import ge.lb.mobilebank.presentation.main.dashboard.retirement_savings.RetirementSavingsStateFactory;
import ge.lb.mobilebank.presentation.main.faq.FAQActivity;
import ge.lb.mobilebank.presentation.main.faq.FAQActivityPresenter;
import ge.lb.mobilebank.presentation.main.faq.FAQActivitySubcomponent;
import ge.lb.mobilebank.presentation.main.faq.FAQActivity_MembersInjector;
import ge.lb.mobilebank.presentation.main.faq.FAQFragment;
import ge.lb.mobilebank.presentation.main.faq.FAQModule_ProvideInteractorFactory;
import ge.lb.mobilebank.presentation.main.faq.FAQModule_ProvidePresenterFactory;
import ge.lb.mobilebank.presentation.main.faq.FAQPresenter;
import ge.lb.mobilebank.presentation.main.faq.questions.FAQArgsReader;
import ge.lb.mobilebank.presentation.main.faq.questions.FAQQuestionsActivity;
import ge.lb.mobilebank.presentation.main.faq.questions.FAQQuestionsModule_ProvideBundleFactory;
import ge.lb.mobilebank.presentation.main.faq.questions.FAQQuestionsModule_ProvideCategoryFactory;
import ge.lb.mobilebank.presentation.main.faq.questions.FAQQuestionsPresenter;
import ge.lb.mobilebank.presentation.main.faq.questions.FAQQuestionsPresenter_Factory;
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

  /**
   * Only static members are used; the private constructor keeps the holder from being
   * instantiated.
   */
  private MyProductsInjectors() {
  }

  /**
   * Adds one entry per activity class. Map.put replaces an existing entry for the same class, so
   * if the caller's map already holds one of these keys, the entry from here wins. Each lambda
   * builds a new factory on every get, so factories share no state beyond the given component and
   * its providers.
   */
  static void addTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, DaggerAppComponent component) {
    map.put(CurrencyPriorityActivity.class, () -> new CurrencyPriorityFactory(component));
    map.put(BankContactActivity.class, () -> new BankContactFactory(component));
    map.put(FAQQuestionsActivity.class, () -> new FAQQuestionsFactory(component));
    map.put(FAQActivity.class, () -> new FAQActivityFactory(component));
    map.put(BlockedAmountDetailsActivity.class, () -> new BlockedAmountDetailsFactory(component));
    map.put(ATMsFilterActivity.class, () -> new ATMsFilterFactory(component));
    map.put(RetirementSavingsAgreementActivity.class, () -> new RetirementSavingsFactory(component));
  }

  /**
   * Entry point for the retirement savings screen: given the activity, it returns an injector
   * bound to the component.
   */
  static final class RetirementSavingsFactory implements RetirementSavingsAgreementSubcomponent.Builder {
    private final DaggerAppComponent component;

    RetirementSavingsFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<RetirementSavingsAgreementActivity> create(RetirementSavingsAgreementActivity arg0) {
      // Preconditions.checkNotNull throws NullPointerException for a null activity, so no injector
      // is built for it. The activity is not stored, because inject receives it again.
      Preconditions.checkNotNull(arg0);
      return new RetirementSavingsImpl(component);
    }
  }

  /**
   * Builds the retirement savings presenter from three pension use cases and local data, then
   * wires it into the activity.
   */
  static final class RetirementSavingsImpl implements RetirementSavingsAgreementSubcomponent {
    private final DaggerAppComponent component;

    RetirementSavingsImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(RetirementSavingsAgreementActivity arg0) {
      // Each pension use case makes its own get call on the pension API provider; whether they
      // share one API object depends on that provider's scope. A new presenter is built on every
      // inject call.
      RetirementSavingsAgreementPresenter instance = RetirementSavingsStateFactory.create(
          new EnablePensionsUseCase(component.pensionApiProvider.get()), component.localDataProvider.get(),
          new GetPensionMembersUseCase(component.pensionApiProvider.get()),
          new GetPensionsAgreementUseCase(component.pensionApiProvider.get()));
      // Runtime data goes into the presenter before the presenter is handed to the activity, so
      // the activity receives a presenter that already has it.
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Factory for the ATM filter screen; like the other factories, it keeps only the component.
   */
  static final class ATMsFilterFactory implements ATMsFilterSubcomponent.Builder {
    private final DaggerAppComponent component;

    ATMsFilterFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<ATMsFilterActivity> create(ATMsFilterActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ATMsFilterImpl(component);
    }
  }

  /**
   * Builds the ATM filter presenter from the activity's bundle, an interactor over the ATM API,
   * and local data.
   */
  static final class ATMsFilterImpl implements ATMsFilterSubcomponent {
    private final DaggerAppComponent component;

    ATMsFilterImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(ATMsFilterActivity arg0) {
      // A new module object is created per injection and passed to both provide calls below, so
      // the bundle and the filter model come from the same module instance.
      ATMFilterModule module = new ATMFilterModule();
      // Data flows from the activity to its bundle, then from the bundle to the filter model,
      // which goes into the presenter with the interactor and local data. The bundle is read only
      // here, at injection time.
      AtmFilterPresenter instance = ATMFilterPresenterFactory.newInstance(
          new AtmListInteractor(component.atmApiProvider.get()),
          ATMFilterModelFactory.provideFilterModel(module, ATMsFilterBundleFactory.provideBundle(module, arg0)), component.localDataProvider.get());
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  static final class BlockedAmountDetailsFactory implements BlockedAmountDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    BlockedAmountDetailsFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<BlockedAmountDetailsActivity> create(BlockedAmountDetailsActivity arg0) {
      // The null check runs before the injector exists; the injector gets only the component.
      Preconditions.checkNotNull(arg0);
      return new BlockedAmountDetailsImpl(component);
    }
  }

  /**
   * This screen's presenter depends only on the parcelable passed to the activity, plus runtime
   * data; no API provider is used.
   */
  static final class BlockedAmountDetailsImpl implements BlockedAmountDetailsActivitySubcomponent {
    private final DaggerAppComponent component;

    BlockedAmountDetailsImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(BlockedAmountDetailsActivity arg0) {
      // args is a new holder used by both provider calls below. The first pulls the bundle from
      // the activity; the second pulls the parcelable out of that bundle. The order is fixed
      // because the second call needs the bundle from the first.
      BlockedAmountDetailsArgs args = new BlockedAmountDetailsArgs();
      Bundle bundle = BlockedAmountBundleProvider.provideBundle(args, arg0);
      BlockedAmountDetailsPresenter instance = BlockedAmountPresenterProvider.provide(
          BlockedAmountParcelableProvider.provideParcelable(args, bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Uses the plain AndroidInjector.Factory type; create checks for null and returns the questions
   * injector.
   */
  static final class FAQQuestionsFactory implements AndroidInjector.Factory<FAQQuestionsActivity> {
    private final DaggerAppComponent component;

    FAQQuestionsFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<FAQQuestionsActivity> create(FAQQuestionsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FAQQuestionsImpl(component);
    }
  }

  /** FAQQuestionsActivity has no Subcomponent interface in the tree: the injector is this class. */
  static final class FAQQuestionsImpl implements AndroidInjector<FAQQuestionsActivity> {
    private final DaggerAppComponent component;

    FAQQuestionsImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(FAQQuestionsActivity arg0) {
      // The args reader first pulls the bundle from the activity, and the category is then read
      // from that bundle. The presenter combines that category with two fetchers over the FAQ
      // service and three use cases over the RalriVel service provider.
      FAQArgsReader args = new FAQArgsReader();
      Bundle bundle = FAQQuestionsModule_ProvideBundleFactory.provideBundle(args, arg0);
      // Each fetcher and use case makes its own get call on its service provider. The presenter is
      // rebuilt on every injection, so nothing from a previous screen instance carries over.
      FAQQuestionsPresenter instance = FAQQuestionsPresenter_Factory.newInstance(
          new FaqContentByCategoryFetcher(component.faqServiceProvider.get()),
          new FaqContentFetcher(component.faqServiceProvider.get()),
          FAQQuestionsModule_ProvideCategoryFactory.provideCategory(args, bundle),
          new SaveFaqUseCase(component.ralriVelServiceProvider.get()), new FaqUseCase(component.ralriVelServiceProvider.get()),
          new ClearRalriVelUseCase(component.ralriVelServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  /**
   * Factory for the FAQ category screen; create rejects null like the others.
   */
  static final class FAQActivityFactory implements AndroidInjector.Factory<FAQActivity> {
    private final DaggerAppComponent component;

    FAQActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<FAQActivity> create(FAQActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FAQActivityImpl(component);
    }
  }

  /** FAQActivity has no Subcomponent interface in the tree: the injector is this class; it hosts the FAQFragment. */
  static final class FAQActivityImpl implements AndroidInjector<FAQActivity> {
    private final DaggerAppComponent component;

    FAQActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(FAQActivity arg0) {
      // Unlike the other injectors, this one sets analytics before the presenter exists. The
      // presenter comes from a no-argument provide call, so it takes no service dependencies here.
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      FAQActivityPresenter presenter = FAQModule_ProvideInteractorFactory.provideInstance();
      RuntimeMembersInjector.injectRuntimeProvider(presenter, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, presenter);
      // A new map is built on each inject call and holds only the FAQFragment entry; a
      // LinkedHashMap keeps insertion order.
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
      fragments.put(FAQFragment.class, () -> new FAQFragmentFactory(component));
      // The injector built from the fragment map is set on the activity, so it can supply an
      // injector only for FAQFragment, and that injector uses the same app component.
      FAQActivity_MembersInjector.injectAndroidInjector(arg0, DaggerAppComponent.dispatchingAndroidInjector(fragments));
    }
  }

  /**
   * Creates injectors for FAQFragment, under the FAQActivitySubcomponent builder type.
   */
  static final class FAQFragmentFactory implements FAQActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    FAQFragmentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<FAQFragment> create(FAQFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FAQFragmentImpl(component);
    }
  }

  /**
   * Injects the FAQ fragment with a presenter built over a categories fetcher on the FAQ service.
   */
  static final class FAQFragmentImpl implements FAQActivitySubcomponent {
    private final DaggerAppComponent component;

    FAQFragmentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(FAQFragment arg0) {
      FAQPresenter instance = FAQModule_ProvidePresenterFactory.provideInstance(
          new FaqCategoriesFetcher(component.faqServiceProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      // The analytics and presenter fields are assigned directly on the fragment rather than
      // through ScreenMembersInjector, so they must remain accessible from this package for this
      // to compile.
      arg0.analytics = component.analyticsProvider.get();
      arg0.presenter = instance;
    }
  }

  /**
   * Factory for the bank contact screen; create rejects null like the others.
   */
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
      // extras is shared by the two provider calls: the bundle is taken from the activity, then
      // the contact response is read from that bundle. The presenter therefore starts from data
      // passed to the screen and also gets a fetcher over the bank contact service.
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

  /**
   * Factory for the currency priority screen; create rejects null like the others.
   */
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

  /**
   * Builds the currency priority presenter from account, user and runtime data.
   */
  static final class CurrencyPriorityImpl implements CurrencyPrioritySubcomponent {
    private final DaggerAppComponent component;

    CurrencyPriorityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(CurrencyPriorityActivity arg0) {
      // The string read from the activity's arguments through extras is the presenter's first
      // argument. The two account use cases each make a get call on the account API provider, and
      // the ordering interactor uses the user API provider.
      CurrencyPriorityExtras extras = new CurrencyPriorityExtras();
      Bundle bundle = CurrencyPriorityArgumentsFactory.provideArguments(extras, arg0);
      CurrencyPriorityPresenter instance = CurrencyPriorityViewModelFactory.create(
          CurrencyPriorityStringFactory.provideString(extras, bundle),
          new GetAccountsByIbanUseCase(component.accountApiProvider.get()),
          new SetAccountCurrencyPrioritiesUseCase(component.accountApiProvider.get()),
          new ChangeOrderingInteractor(component.userApiProvider.get()), component.runtimeDataProvider.get());
      // Runtime data reaches this presenter twice: once as a constructor argument above and once
      // through the runtime injector, each from its own get call.
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }
}
