/*
 * Declares the RUB-step fragment's subcomponent, whose raw-typed injector accepts any object, and
 * an abstract hook that exposes the subcomponent's factory as a general AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory of the RUB SWIFT transfer step fragment.
 */
public abstract class SwiftFragmentBinderModule_RubStepFragment {

    /**
     * The private constructor leaves no way to instantiate or subclass this class, so it only
     * carries declarations.
     */
    private SwiftFragmentBinderModule_RubStepFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SwiftFragmentBinderModule_RubStepFragment.SwiftRubStepFragmentSubcomponent.Factory builder);

    public interface SwiftRubStepFragmentSubcomponent extends AndroidInjector {

        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
