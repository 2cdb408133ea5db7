/*
 * Base for onboarding pages, where a subclass supplies its binding and page index. The binding
 * lives from onCreateView to onDestroyView. Both the continue button and selectOption post
 * NEXT_PAGE, with the page index under "page", to the parent fragment manager, so the next step is
 * left to whoever listens there.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.chat.media.logEvent
import uz.yordamchi.azizbek.R

/**
 * An onboarding page. Its continue button, or a chosen option, asks the activity for the next page.
 */
abstract class BaseOnboardingFragment<B : ViewBinding> : Fragment() {
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract val pageIndex: Int

    private var _binding: B? = null

    /**
     * This throws outside the window between onCreateView and onDestroyView.
     */
    val binding: B
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layouts without continueBtn get no listener.
        view.findViewById<View>(R.id.continueBtn)?.setOnClickListener {
            // Page 2, for example, logs click_onboard_step2_continue.
            logEvent("click_onboard_step${pageIndex}_continue")
            nextPage()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The option page's answer; any answer moves on.
     */
    fun selectOption(option: Int) {
        nextPage()
    }

    private fun nextPage() {
        parentFragmentManager.setFragmentResult(NEXT_PAGE, bundleOf("page" to pageIndex))
    }

    companion object {
        const val NEXT_PAGE = "onboarding_next_page"
    }
}
