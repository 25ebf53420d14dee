/*
 * Holds every dependency as a Provider and resolves them only inside get, which builds a new
 * UtilityTemplatesPresenter on each call. The constructor and create only store the providers, so
 * a failing provider shows up on the first get and not when the factory is wired. The three
 * Provider<Boolean> fields share one type, so only their position tells them apart, and swapping
 * two of them still compiles.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates;

import app.runtime.RuntimeDataProvider;
import app.billing.payments.UtilityBalanceUseCase;
import app.billing.payments.DeleteTemplates;
import app.billing.payments.UpdateTemplateTrustStatus;
import app.billing.payments.RemoveTagFromTemplateUseCase;
import app.billing.payments.DownloadTemplates;
import app.billing.payments.DirectDebitProvidersUseCase;
import app.billing.payments.UtilityTemplatesUseCase;
import app.billing.tags.GetTags;
import app.billing.tags.DeleteTag;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

/**
 * Builds UtilityTemplatesPresenter from thirteen dependencies, then sets the base presenter's
 * RuntimeDataProvider as a separate step.
 */
public final class UtilityTemplatesPresenterFactory implements Factory<UtilityTemplatesPresenter> {

    /**
     * service supplies DownloadTemplates, the first argument of the presenter constructor.
     */
    private final javax.inject.Provider<DownloadTemplates> service;

    /**
     * interactor supplies DeleteTemplates, which is passed second.
     */
    private final javax.inject.Provider<DeleteTemplates> interactor;

    /**
     * validator supplies UtilityTemplatesUseCase, which is passed third.
     */
    private final javax.inject.Provider<UtilityTemplatesUseCase> validator;

    /**
     * account supplies the AccountModel, which is passed fourth, and this class makes no null
     * check on it.
     */
    private final javax.inject.Provider<AccountModel> account;

    /**
     * formatter supplies UtilityBalanceUseCase, which is passed fifth.
     */
    private final javax.inject.Provider<UtilityBalanceUseCase> formatter;

    /**
     * isFirstStep, isEditable and isRetryEnabled fill the sixth, seventh and eighth constructor
     * slots in that order. Each Boolean is unboxed on the way, so a provider that yields null
     * throws NullPointerException in get.
     */
    private final javax.inject.Provider<Boolean> isFirstStep;

    private final javax.inject.Provider<Boolean> isEditable;

    private final javax.inject.Provider<Boolean> isRetryEnabled;

    /**
     * converter supplies GetTags, which is the ninth argument.
     */
    private final javax.inject.Provider<GetTags> converter;

    /**
     * mapper supplies DeleteTag, which is the tenth argument.
     */
    private final javax.inject.Provider<DeleteTag> mapper;

    /**
     * sender supplies RemoveTagFromTemplateUseCase, which is the eleventh argument.
     */
    private final javax.inject.Provider<RemoveTagFromTemplateUseCase> sender;

    /**
     * tracker supplies DirectDebitProvidersUseCase, which is the twelfth argument.
     */
    private final javax.inject.Provider<DirectDebitProvidersUseCase> tracker;

    /**
     * navigator supplies UpdateTemplateTrustStatus, the thirteenth and last constructor argument.
     */
    private final javax.inject.Provider<UpdateTemplateTrustStatus> navigator;

    /**
     * Named view, but it is a RuntimeDataProvider used only for member injection, not a constructor
     * argument.
     */
    private final javax.inject.Provider<RuntimeDataProvider> view;

    /**
     * Only stores the fourteen providers, and none of them is called here.
     */
    public UtilityTemplatesPresenterFactory(
            javax.inject.Provider<DownloadTemplates> service,
            javax.inject.Provider<DeleteTemplates> interactor,
            javax.inject.Provider<UtilityTemplatesUseCase> validator,
            javax.inject.Provider<AccountModel> account,
            javax.inject.Provider<UtilityBalanceUseCase> formatter,
            javax.inject.Provider<Boolean> isFirstStep,
            javax.inject.Provider<Boolean> isEditable,
            javax.inject.Provider<Boolean> isRetryEnabled,
            javax.inject.Provider<GetTags> converter,
            javax.inject.Provider<DeleteTag> mapper,
            javax.inject.Provider<RemoveTagFromTemplateUseCase> sender,
            javax.inject.Provider<DirectDebitProvidersUseCase> tracker,
            javax.inject.Provider<UpdateTemplateTrustStatus> navigator,
            javax.inject.Provider<RuntimeDataProvider> view) {
        this.service = service;
        this.interactor = interactor;
        this.validator = validator;
        this.account = account;
        this.formatter = formatter;
        this.isFirstStep = isFirstStep;
        this.isEditable = isEditable;
        this.isRetryEnabled = isRetryEnabled;
        this.converter = converter;
        this.mapper = mapper;
        this.sender = sender;
        this.tracker = tracker;
        this.navigator = navigator;
        this.view = view;
    }

    /**
     * Uses the same argument order as the constructor, so two parameters of the same provider type
     * passed in swapped positions would compile without error.
     */
    public static UtilityTemplatesPresenterFactory create(
            javax.inject.Provider<DownloadTemplates> service,
            javax.inject.Provider<DeleteTemplates> interactor,
            javax.inject.Provider<UtilityTemplatesUseCase> validator,
            javax.inject.Provider<AccountModel> account,
            javax.inject.Provider<UtilityBalanceUseCase> formatter,
            javax.inject.Provider<Boolean> isFirstStep,
            javax.inject.Provider<Boolean> isEditable,
            javax.inject.Provider<Boolean> isRetryEnabled,
            javax.inject.Provider<GetTags> converter,
            javax.inject.Provider<DeleteTag> mapper,
            javax.inject.Provider<RemoveTagFromTemplateUseCase> sender,
            javax.inject.Provider<DirectDebitProvidersUseCase> tracker,
            javax.inject.Provider<UpdateTemplateTrustStatus> navigator,
            javax.inject.Provider<RuntimeDataProvider> view) {
        return new UtilityTemplatesPresenterFactory(
                service,
                interactor,
                validator,
                account,
                formatter,
                isFirstStep,
                isEditable,
                isRetryEnabled,
                converter,
                mapper,
                sender,
                tracker,
                navigator,
                view);
    }

    /**
     * Takes already resolved values, with the flags as primitive booleans, and builds the
     * presenter without a RuntimeDataProvider, so a presenter made by calling this directly lacks
     * that member.
     */
    public static UtilityTemplatesPresenter providePresenter(
            DownloadTemplates service,
            DeleteTemplates interactor,
            UtilityTemplatesUseCase validator,
            AccountModel account,
            UtilityBalanceUseCase formatter,
            boolean isFirstStep,
            boolean isEditable,
            boolean isRetryEnabled,
            GetTags converter,
            DeleteTag mapper,
            RemoveTagFromTemplateUseCase sender,
            DirectDebitProvidersUseCase tracker,
            UpdateTemplateTrustStatus navigator) {
        // Each call makes a new presenter, and nothing is kept in this factory.
        return new UtilityTemplatesPresenter(
                service,
                interactor,
                validator,
                account,
                formatter,
                isFirstStep,
                isEditable,
                isRetryEnabled,
                converter,
                mapper,
                sender,
                tracker,
                navigator);
    }

    @Override
    public UtilityTemplatesPresenter get() {
        // Java evaluates these arguments left to right, so the providers are asked in field order,
        // service first and navigator last. An exception from any of them stops construction, and
        // view.get() is never reached.
        UtilityTemplatesPresenter instance =
                providePresenter(
                        service.get(),
                        interactor.get(),
                        validator.get(),
                        account.get(),
                        formatter.get(),
                        isFirstStep.get(),
                        isEditable.get(),
                        isRetryEnabled.get(),
                        converter.get(),
                        mapper.get(),
                        sender.get(),
                        tracker.get(),
                        navigator.get());
        // inject the base presenter's members
        RuntimeMembersInjector.injectRuntimeProvider(instance, view.get());
        // Returned after the RuntimeDataProvider is set; the constructor ran without it and must not
        // depend on it.
        return instance;
    }
}
