/*
 * Shows an introductory screen for setting up a code word and routes the user onward from it.
 * Close, later and the back control all leave the screen. Next closes this screen and opens the
 * code word setup screen with the NONE action. Other screens open it through start.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.binding2.CodeWordSplashBinding
import app.feature.base.BaseActivity
import ge.lb.mobilebank.presentation.main.settings.code_word.CodeWordAction
import ge.lb.mobilebank.presentation.main.settings.code_word.set_up.SetCodeWordActivity

@SuppressLint("CustomSplashScreen")
class CodeWordSplashActivity : BaseActivity<CodeWordSplashPresenter>(), CodeWordSplashView {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, CodeWordSplashActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: CodeWordSplashBinding

    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener(::onBackButtonClick)
        binding.nextButton.setOnClickListener(::onSetUpClick)
        binding.laterButton.setOnClickListener(::onCancelClick)
        binding.backButton.setOnClickListener(::onPressBackClick)
    }

    private fun onBackButtonClick(view: View) {
        finish()
    }

    /**
     * Finishing first keeps this screen out of the back stack beneath the setup screen.
     */
    private fun onSetUpClick(view: View) {
        finish()
        SetCodeWordActivity.start(this, CodeWordAction.NONE)
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    private fun onPressBackClick(view: View) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set before bindClickListeners, which reads its buttons.
        binding = CodeWordSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindClickListeners()
    }
}
