/*
 * Dagger module that generates a subcomponent injector for each of the three step fragments. Those
 * fragments receive their dependencies through the DispatchingAndroidInjector that
 * SwiftTransferActivity returns from androidInjector.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template

import dagger.Module
import dagger.android.ContributesAndroidInjector
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.first_step.SwiftFirstStepFragment
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.rub_step.SwiftRubStepFragment
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.second_Step.SwiftSecondStepFragment

@Module
abstract class SwiftFragmentBinderModule {

    @ContributesAndroidInjector
    abstract fun firstStepFragment(): SwiftFirstStepFragment

    @ContributesAndroidInjector
    abstract fun rubStepFragment(): SwiftRubStepFragment

    @ContributesAndroidInjector
    abstract fun secondStepFragment(): SwiftSecondStepFragment
}
