/*
 * Wires five template screens of the transfers area to their presenters at run time. addTo puts
 * one provider per activity class into the map it is given. Each provider makes a factory that
 * holds the app component, null-checks the activity and returns an injector. Most injectors build
 * a Bundle from the screen through a bundle factory, build fresh interactors and use cases from
 * the component's providers and build the presenter. Every injector then gives the presenter its
 * runtime data and gives the screen its analytics and presenter. The budget templates activity
 * also gets a fragment injector, so each TemplatesFragment's presenter is wired to the activity's
 * presenter.
 */
package ge.lb.mobilebank.app;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import app.feature.base.RuntimeMembersInjector;
import app.feature.base.ScreenMembersInjector;
import app.idphone.AddIdPhoneTemplateUseCase;
import app.idphone.DeleteIdPhoneTemplatesUseCase;
import app.idphone.IdPhoneUserLookupUseCase;
import app.idphone.SubmitIdPhoneTransferUseCase;
import app.idphone.IdPhoneTemplatesFetcher;
import app.idphone.SyncIdPhoneTemplatesUseCase;
import app.templates.interactor.DeleteTemplatesInteractor;
import app.templates.interactor.DownloadTemplatesInteractor;
import app.templates.interactor.GetTemplatesInteractor;
import app.templates.interactor.SaveTemplateInteractor;
import app.templates.interactor.ValidateTreasuryCodeInteractor;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.presentation.main.templates.budget_template_details.BudgetTemplateDetailActivity;
import ge.lb.mobilebank.presentation.main.templates.budget_template_details.BudgetTemplateDetailActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.templates.budget_template_details.BudgetTemplateDetailsModelFactory;
import ge.lb.mobilebank.presentation.main.templates.budget_template_details.BudgetTemplateDetailsPresenterFactory;
import ge.lb.mobilebank.presentation.main.templates.budget_template_details.BudgetTemplateEditModeFactory;
import ge.lb.mobilebank.presentation.main.templates.budget_template_details.BudgetTemplateReadOnlyFactory;
import ge.lb.mobilebank.presentation.main.templates.budget_template_details.IntentExtras;
import ge.lb.mobilebank.presentation.main.templates.budget_template_details.TemplateDetailsPresenter;
import ge.lb.mobilebank.presentation.main.templates.budget_templates.BudgetTemplatesActivity;
import ge.lb.mobilebank.presentation.main.templates.budget_templates.BudgetTemplatesActivityMembersInjector;
import ge.lb.mobilebank.presentation.main.templates.budget_templates.BudgetTemplatesPresenter;
import ge.lb.mobilebank.presentation.main.templates.budget_templates.BudgetTemplatesPresenterFactory;
import ge.lb.mobilebank.presentation.main.templates.budget_templates.BudgetTemplatesSubcomponent;
import ge.lb.mobilebank.presentation.main.templates.budget_templates.factories.BudgetTemplatesBundleFactory;
import ge.lb.mobilebank.presentation.main.templates.budget_templates.factories.BudgetTemplatesFlagFactory;
import ge.lb.mobilebank.presentation.main.templates.budget_templates.factories.BudgetTemplatesViewModelFactory;
import ge.lb.mobilebank.presentation.main.templates.budget_templates.factories.TemplateArguments;
import ge.lb.mobilebank.presentation.main.templates.budget_templates.factories.TemplatesFragment;
import ge.lb.mobilebank.presentation.main.templates.account_templates.AccountTemplatePresenterFactory;
import ge.lb.mobilebank.presentation.main.templates.account_templates.AccountTemplatesActivity;
import ge.lb.mobilebank.presentation.main.templates.account_templates.AccountTemplatesActivityBundleFactory;
import ge.lb.mobilebank.presentation.main.templates.account_templates.AccountTemplatesEditModeFactory;
import ge.lb.mobilebank.presentation.main.templates.account_templates.AccountTemplatesExtras;
import ge.lb.mobilebank.presentation.main.templates.account_templates.AccountTemplatesReadOnlyFactory;
import ge.lb.mobilebank.presentation.main.templates.account_templates.TemplateListPresenter;
import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details.DetailsBundleFactory;
import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.edit.EditBundleFactory;
import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.edit.EditPresenterFactory;
import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.edit.EditTemplatePresenter;
import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.edit.EditTransferModelFactory;
import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.edit.IDPhoneTemplateEditActivity;
import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.edit.IDPhoneTemplateEditActivityMembersInjector;
import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.edit.TemplateBundleHelper;
import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details.DetailsFlagFactory;
import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details.DetailsFooterFactory;
import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details.DetailsPresenterFactory;
import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details.DetailsSubtitleFactory;
import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details.DetailsTitleFactory;
import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details.IDPhoneTemplateDetailModelFactory;
import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details.IDPhoneTransferDetailsActivityMembersInjector;
import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details.IDPhoneTransferTDetailsActivity;
import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details.IdPhoneTransferTemplatePresenter;
import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details.IntentExtrasReader;

/** Injectors for the transfers area's template and transfer screens, in the style of Dagger's generated code. */
final class TransfersAreaInjectors {
  private TransfersAreaInjectors() {
  }

  /**
   * Keys are activity classes and values are lambdas, so each get() on a provider creates a new
   * factory around the same component. Map.put replaces any entry already stored under one of
   * these five classes, so whichever registration for an activity runs last wins.
   */
  static void addTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, DaggerAppComponent component) {
    map.put(AccountTemplatesActivity.class, () -> new AccountTemplatesActivitySubcomponentFactory(component));
    map.put(BudgetTemplateDetailActivity.class, () -> new BudgetTemplateDetailActivitySubcomponentFactory(component));
    map.put(BudgetTemplatesActivity.class, () -> new BudgetTemplatesActivityFactory(component));
    map.put(IDPhoneTemplateEditActivity.class, () -> new IDPhoneTemplateEditSubcomponentFactory(component));
    map.put(IDPhoneTransferTDetailsActivity.class, () -> new IDPhoneTransferTDetailsActivitySubcomponentFactory(component));
  }

  /**
   * Like the other factories here, it keeps only the component. The activity passed to create is
   * checked but not stored, and the injector receives it again as the argument of inject.
   */
  static final class AccountTemplatesActivitySubcomponentFactory implements AccountTemplatesActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    AccountTemplatesActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<AccountTemplatesActivity> create(AccountTemplatesActivity arg0) {
      // Throws NullPointerException for a null activity before any injector is made.
      Preconditions.checkNotNull(arg0);
      return new AccountTemplatesActivitySubcomponentImpl(component);
    }
  }

  /**
   * Holds nothing but the component, so every inject call builds a new presenter and new
   * interactors; injecting the same activity twice gives it a second, separate set.
   */
  static final class AccountTemplatesActivitySubcomponentImpl implements AccountTemplatesActivitySubcomponent {
    private final DaggerAppComponent component;

    AccountTemplatesActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(AccountTemplatesActivity arg0) {
      // The same extras reader and Bundle feed the edit-mode and read-only factories below, so
      // both flags are read from this activity through one Bundle.
      AccountTemplatesExtras extras = new AccountTemplatesExtras();
      Bundle bundle = AccountTemplatesActivityBundleFactory.provideBundle(extras, arg0);
      // This one download interactor is passed twice, into GetTemplatesInteractor and to the
      // presenter itself, so both share one instance; every other interactor gets its own provider
      // get() call.
      DownloadTemplatesInteractor download = new DownloadTemplatesInteractor(component.treasuryTemplateApiProvider.get());
      TemplateListPresenter instance = AccountTemplatePresenterFactory.providePresenter(
          new DeleteTemplatesInteractor(component.treasuryTemplateApiProvider.get()),
          new GetTemplatesInteractor(component.treasuryTemplateApiProvider.get(), download),
          new DeleteIdPhoneTemplatesUseCase(component.idPhoneTransferServiceProvider.get()),
          new IdPhoneTemplatesFetcher(component.treasuryTemplateApiProvider.get()), download,
          new SyncIdPhoneTemplatesUseCase(component.treasuryTemplateApiProvider.get(),
              component.idPhoneTransferServiceProvider.get()),
          AccountTemplatesEditModeFactory.provideEditMode(extras, bundle),
          AccountTemplatesReadOnlyFactory.provideReadOnly(extras, bundle));
      // The presenter receives its runtime data before injectPresenter hands it to the activity,
      // and every inject in this class keeps that order.
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  static final class IDPhoneTransferTDetailsActivitySubcomponentFactory
      implements IDPhoneTransferTDetailsActivitySubcomponent.Builder {
    private final DaggerAppComponent component;

    IDPhoneTransferTDetailsActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<IDPhoneTransferTDetailsActivity> create(IDPhoneTransferTDetailsActivity arg0) {
      // Same null check as the other factories; the returned injector holds only the component.
      Preconditions.checkNotNull(arg0);
      return new IDPhoneTransferTDetailsActivitySubcomponentImpl(component);
    }
  }

  /** The found receiver's details: the phone, the personal number and the phone's country code come from the start extras. */
  static final class IDPhoneTransferTDetailsActivitySubcomponentImpl implements IDPhoneTransferTDetailsActivitySubcomponent {
    private final DaggerAppComponent component;

    IDPhoneTransferTDetailsActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(IDPhoneTransferTDetailsActivity arg0) {
      // One reader and one Bundle built from the activity feed all five value factories (flag,
      // footer, subtitle, title, model), so every value comes from the same Bundle.
      IntentExtrasReader reader = new IntentExtrasReader();
      Bundle bundle = DetailsBundleFactory.provideInstance(reader, arg0);
      // AddIdPhoneTemplateUseCase is the only use case on this screen and is built from both
      // lookupServiceProvider and idPhoneTransferServiceProvider.
      IdPhoneTransferTemplatePresenter instance = DetailsPresenterFactory.newInstance(
          new AddIdPhoneTemplateUseCase(component.lookupServiceProvider.get(), component.idPhoneTransferServiceProvider.get()),
          DetailsFlagFactory.provideInstance(reader, bundle), DetailsFooterFactory.provideInstance(reader, bundle),
          DetailsSubtitleFactory.provideInstance(reader, bundle), DetailsTitleFactory.provideInstance(reader, bundle),
          IDPhoneTemplateDetailModelFactory.provideInstance(reader, bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // The activity's child injector is built from a new, empty map, so no child type has a
      // factory registered through it.
      IDPhoneTransferDetailsActivityMembersInjector.injectAndroidInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(new LinkedHashMap<>()));
    }
  }

  /**
   * Unlike the other four factories, this one implements AndroidInjector.Factory directly, and its
   * injector implements AndroidInjector rather than a subcomponent interface.
   */
  static final class BudgetTemplatesActivityFactory implements AndroidInjector.Factory<BudgetTemplatesActivity> {
    private final DaggerAppComponent component;

    BudgetTemplatesActivityFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<BudgetTemplatesActivity> create(BudgetTemplatesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BudgetTemplatesActivityImpl(component);
    }
  }

  /** The budget templates' two pages (for myself, for another tax payer) are TemplatesFragments. */
  static final class BudgetTemplatesActivityImpl implements AndroidInjector<BudgetTemplatesActivity> {
    private final DaggerAppComponent component;

    BudgetTemplatesActivityImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(BudgetTemplatesActivity arg0) {
      // This presenter is built from one download interactor only; no Bundle is built for this
      // activity.
      BudgetTemplatesPresenter instance = BudgetTemplatesPresenterFactory.newInstance(
          new DownloadTemplatesInteractor(component.treasuryTemplateApiProvider.get()));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // The fragment map is built inside inject so that its lambda can capture this call's
      // presenter. Each TemplatesFragment injected through this activity therefore gets a
      // presenter whose navigator is that same instance.
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
      fragments.put(TemplatesFragment.class, () -> new BudgetTemplatesFragmentFactory(component, instance));
      BudgetTemplatesActivityMembersInjector.injectAndroidInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(fragments));
    }
  }

  static final class BudgetTemplatesFragmentFactory implements BudgetTemplatesSubcomponent.Builder {
    private final DaggerAppComponent component;
    /**
     * The hosting activity's presenter, handed unchanged to every fragment presenter this factory
     * builds; it is set once in the constructor.
     */
    private final BudgetTemplatesPresenter navigator;

    BudgetTemplatesFragmentFactory(DaggerAppComponent component, BudgetTemplatesPresenter navigator) {
      this.component = component;
      this.navigator = navigator;
    }

    @Override
    public AndroidInjector<TemplatesFragment> create(TemplatesFragment arg0) {
      // Only the fragment passed to create is null-checked; the returned lambda injects whichever
      // fragment it is later called with.
      Preconditions.checkNotNull(arg0);
      return fragment -> {
        // A new arguments reader and Bundle per injected fragment, so each page's flag is read
        // from that fragment's own Bundle.
        TemplateArguments arguments = new TemplateArguments();
        Bundle bundle = BudgetTemplatesBundleFactory.provideInstance(arguments, fragment);
        // Each fragment presenter gets its own GetTemplatesInteractor wrapping its own
        // DownloadTemplatesInteractor, unlike the account templates screen, where one download
        // interactor is shared.
        ge.lb.mobilebank.presentation.main.templates.budget_templates.factories.TemplatesPresenter instance =
            BudgetTemplatesViewModelFactory.newInstance(
                new GetTemplatesInteractor(component.treasuryTemplateApiProvider.get(),
                    new DownloadTemplatesInteractor(component.treasuryTemplateApiProvider.get())),
                new DeleteTemplatesInteractor(component.treasuryTemplateApiProvider.get()), navigator,
                BudgetTemplatesFlagFactory.provideInstance(arguments, bundle));
        RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
        // Analytics and presenter are assigned straight to the fragment's fields, so those fields
        // must be visible from this package; the presenter already has its runtime data at this
        // point.
        fragment.analytics = component.analyticsProvider.get();
        fragment.presenter = instance;
      };
    }
  }

  /**
   * Implements the subcomponent's Factory interface, where the other activity factories implement
   * Builder; create has the same shape and the same null check.
   */
  static final class BudgetTemplateDetailActivitySubcomponentFactory
      implements BudgetTemplateDetailActivitySubcomponent.Factory {
    private final DaggerAppComponent component;

    BudgetTemplateDetailActivitySubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<BudgetTemplateDetailActivity> create(BudgetTemplateDetailActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BudgetTemplateDetailActivitySubcomponentImpl(component);
    }
  }

  /** A budget template's form: the treasury code, checked with the bank, and the template's save. */
  static final class BudgetTemplateDetailActivitySubcomponentImpl implements BudgetTemplateDetailActivitySubcomponent {
    private final DaggerAppComponent component;

    BudgetTemplateDetailActivitySubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(BudgetTemplateDetailActivity arg0) {
      // The extras reader and the Bundle built from the activity feed three factories: edit mode,
      // details model and read-only flag.
      IntentExtras extras = new IntentExtras();
      Bundle bundle = BudgetTemplateDetailActivityBundleFactory.provideBundle(extras, arg0);
      // Validation, saving and download each take their own treasuryTemplateApiProvider get()
      // call; only the save interactor also uses lookupServiceProvider.
      TemplateDetailsPresenter instance = BudgetTemplateDetailsPresenterFactory.providePresenter(
          new ValidateTreasuryCodeInteractor(component.treasuryTemplateApiProvider.get()),
          new SaveTemplateInteractor(component.treasuryTemplateApiProvider.get(), component.lookupServiceProvider.get()),
          new DownloadTemplatesInteractor(component.treasuryTemplateApiProvider.get()),
          BudgetTemplateEditModeFactory.provideEditMode(extras, bundle),
          BudgetTemplateDetailsModelFactory.provideDetailsModel(extras, bundle),
          BudgetTemplateReadOnlyFactory.provideReadOnly(extras, bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
    }
  }

  static final class IDPhoneTemplateEditSubcomponentFactory implements IDPhoneTemplateEditSubcomponent.Builder {
    private final DaggerAppComponent component;

    IDPhoneTemplateEditSubcomponentFactory(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public AndroidInjector<IDPhoneTemplateEditActivity> create(IDPhoneTemplateEditActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new IDPhoneTemplateEditSubcomponentImpl(component);
    }
  }

  /** A saved receiver by phone or personal number: looked up again and saved under its (new) name. */
  static final class IDPhoneTemplateEditSubcomponentImpl implements IDPhoneTemplateEditSubcomponent {
    private final DaggerAppComponent component;

    IDPhoneTemplateEditSubcomponentImpl(DaggerAppComponent component) {
      this.component = component;
    }

    @Override
    public void inject(IDPhoneTemplateEditActivity arg0) {
      // Here the helper and Bundle feed a single factory, the transfer model the presenter is
      // built with.
      TemplateBundleHelper helper = new TemplateBundleHelper();
      Bundle bundle = EditBundleFactory.provideInstance(helper, arg0);
      // The lookup use case takes idPhoneTransferServiceProvider alone, while the submit use case
      // takes lookupServiceProvider as well.
      EditTemplatePresenter instance = EditPresenterFactory.newInstance(
          new IdPhoneUserLookupUseCase(component.idPhoneTransferServiceProvider.get()),
          new SubmitIdPhoneTransferUseCase(component.lookupServiceProvider.get(), component.idPhoneTransferServiceProvider.get()),
          EditTransferModelFactory.provideInstance(helper, bundle));
      RuntimeMembersInjector.injectRuntimeProvider(instance, component.runtimeDataProvider.get());
      ScreenMembersInjector.injectAnalytics(arg0, component.analyticsProvider.get());
      ScreenMembersInjector.injectPresenter(arg0, instance);
      // As on the details screen, the child injector comes from an empty map and registers
      // nothing.
      IDPhoneTemplateEditActivityMembersInjector.injectAndroidInjector(arg0,
          DaggerAppComponent.dispatchingAndroidInjector(new LinkedHashMap<>()));
    }
  }
}
