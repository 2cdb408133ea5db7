/*
 * Ties a ViewBinding to the fragment's view lifecycle. A subclass inflates it in createBinding,
 * onCreateView stores it and returns its root, and onDestroyView clears it so the binding does not
 * outlive the view.
 */
package app.chat.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingFragment<B : ViewBinding> : Fragment() {
	abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

	protected var binding: B? = null
		private set

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = createBinding(inflater, container)
		return requireBinding().root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	protected fun requireBinding(): B {
		// Throws NullPointerException if called before onCreateView or after onDestroyView.
		return binding!!
	}
}
