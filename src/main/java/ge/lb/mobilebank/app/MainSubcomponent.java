/*
 * Declares the injector for MainActivity; its nested Builder is the factory creating it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.MainActivity;

public interface MainSubcomponent extends AndroidInjector<MainActivity> {

    interface Builder extends AndroidInjector.Factory<MainActivity> {}
}
