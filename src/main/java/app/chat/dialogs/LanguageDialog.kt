/*
 * Bottom sheet that lists languages in a RecyclerView and returns one choice. A row click sets
 * selectedLocale and calls dismissDialog, as ClickHandler does for kind 0. The close button and
 * any other way of closing reach dismissDialog through the destroy hook, and resultSent keeps the
 * result from being sent twice.
 */
package app.chat.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.chat.media.runOnDestroy
import app.ui.binding.LangSelectDialogBinding
import app.adapter.ItemAdapter
import app.ui.callbacks.TargetAction
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

class LanguageDialog : BottomSheetFragment() {
	
	init {
		needsExpand = true
	}
	
	private val localeAdapter = ItemAdapter(this)
	
	/**
	 * Order is alphabetical, then en, pt, es, de, fr and in are moved to the front, giving 16
	 * tags: en, pt, es, de, fr, in, ar, da, it, ja, ko, nl, pl, ru, sv, zh.
	 */
	private val locales = arrayListOf(
		"en",  // eng
		"es",  // spain
		"fr",  // french
		"de",  // germany
		"nl",  // nederland
		"pt",  // portoget
		"it",  // italy
		"sv",  // swed
		"da",  // denmake
		"pl",  // poland
		"ru",  // russion
		"zh",  // chinese
		"ja",  // japan
		"ko",  // korean
		"ar"  // arabic
	).sorted().toMutableList().apply {
		removeAll(listOf("en", "pt", "es", "de", "fr", "in"))
		addAll(0, listOf("en", "pt", "es", "de", "fr", "in"))
	}.map {
		Locale.forLanguageTag(it)
	}
	
	var selectedLocale: Locale? = null
	
	private var resultSent = false

	/**
	 * Hands the picked language, or null when none was picked, to the speech panel once, and
	 * closes.
	 */
	fun dismissDialog() {
		if (resultSent) return
		resultSent = true
		TargetAction(this, 11).invoke()
		dismissAllowingStateLoss()
	}

	override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
		return LangSelectDialogBinding.inflate(inflater, parent, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		(binding as LangSelectDialogBinding).run {
			recycler.adapter = localeAdapter
			localeAdapter.setMessages(currentList = locales)
			close.setOnClickListener { dismiss() }
			lifecycle.runOnDestroy { this@LanguageDialog.dismissDialog() }
		}
	}
}
