/*
 * Ranks password strength in three levels, each tying a color resource to a string resource for
 * display.
 */
package ge.lb.mobilebank.data.models.business.identity

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import ge.lb.mobilebank.R

enum class PasswordStrength(@ColorRes val colorRes : Int, @StringRes val strRes : Int){
    WEAK(R.color.weak,R.string.weak),
    MEDIUM(R.color.medium,R.string.medium),
    STRONG(R.color.strong,R.string.strong);
}
