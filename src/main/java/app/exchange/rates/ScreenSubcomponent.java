/*
 * Declares the injector contract for CalculatorFragment from the calculator package, with a nested
 * factory that builds one per fragment.
 */
package app.exchange.rates;

import app.exchange.calculator.CalculatorFragment;
import dagger.android.AndroidInjector;

public interface ScreenSubcomponent extends AndroidInjector<CalculatorFragment> {
    interface Factory extends AndroidInjector.Factory<CalculatorFragment> {}

}
