/*
 * Drives one RecyclerView list in one of five fixed modes, chosen by which constructor is used:
 * history entries, history detail snapshots, suggestion categories, suggestions, or languages. The
 * constructor stores a mode number in type and the matching listener in listener. Every later
 * method switches on type: onCreateViewHolder picks the binding and holder, onBindViewHolder casts
 * each element of the inherited messages list to that mode's model class, and getItemId reads
 * model ids only in the two history modes. viewType is never consulted, so all rows in one adapter
 * share one layout.
 */
package app.adapter

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.dialogs.LanguageDialog
import app.chat.dialogs.LanguageViewHolder
import app.chat.fragments.HistoryClickListener
import app.chat.media.capitalize
import app.paywall2.ClickActions
import app.ui.binding.HistoryDetailItemBinding
import app.ui.binding.ItemHistoryBinding
import app.ui.binding.LangItemBinding
import app.ui.binding.SugTitleItemBinding
import app.ui.binding.SuggestionItemBinding
import chat.adapters.HistoryDetailClickListener
import chat.adapters.HistoryDetailHolder
import chat.adapters.HistoryMenuClickListener
import chat.adapters.HistoryItemHolder
import chat.adapters.SuggestionClickListener
import chat.adapters.SuggestionHolder
import chat.adapters.SuggestionTitleHolder
import chat.adapters.TitleClickListener
import java.util.Locale
import app.chat.model.HistoryItem
import app.chat.model.MessageSnapshot
import app.chat.model.SuggestionItem
import app.chat.model.SuggestionTitleItem
import uz.yordamchi.azizbek.R

/**
 * Mode and listener are both fixed at construction and never change, which keeps the casts in
 * onCreateViewHolder and onBindViewHolder paired with each other.
 */
class ItemAdapter : BaseMessageAdapter {

    /**
     * Only the constructors set it, to a value from 0 to 4; the else branches of the methods below
     * handle 4.
     */
    @JvmField
    val type: Int
    /**
     * Typed as Any because each mode takes a different listener type. onCreateViewHolder casts it
     * back, and a listener that does not match type would throw ClassCastException there.
     */
    @JvmField
    val listener: Any

    constructor (historyClickListener: HistoryClickListener) {
        this.type = 0
        this.listener = historyClickListener
        initMessages()
    }

    constructor(historyDetailClickListener: HistoryDetailClickListener) {
        this.type = 1
        this.listener = historyDetailClickListener
        initMessages()
    }

    constructor(titleClickListener: TitleClickListener) {
        this.type = 2
        this.listener = titleClickListener
        // Preloads four categories with three suggestions each. Each suggestion pairs a short
        // label with an English prompt whose bracketed parts are placeholders. Only the first
        // category is passed true, so it starts as the one drawn with the selected background.
        updateMessages(
            listOf(
                SuggestionTitleItem(
                    R.drawable.ic_education,
                    R.string.education,
                    listOf(
                        SuggestionItem(
                            "Мавзуни тавсифланг",
                            "Describe <topic of your choice> in detail."
                        ),
                        SuggestionItem(
                            "Муаммонинг ечимини топинг",
                            "Can you give me an example of how to solve a [Problem statement]?"
                        ),
                        SuggestionItem(
                            "Атаманинг тарифи",
                            "Please provide a definition for the term <choice>."
                        )
                    ),
                    true
                ),
                SuggestionTitleItem(
                    R.drawable.ic_content_creation,
                    R.string.str_content_creation,
                    listOf(
                        SuggestionItem(
                            "Блог постини ёзинг",
                            "Write a blog post on the [topic of your choice]"
                        ),
                        SuggestionItem(
                            "Мавзу бўйича тадқиқот ёзинг",
                            "Write a case study detailing <Topic of your choice>"
                        ),
                        SuggestionItem(
                            "Контент тақвимини яратинг ",
                            "Generate a creative social media content calendar for the next month for our [company or product] on [ topic of choice]"
                        )
                    ),
                    false
                ),
                SuggestionTitleItem(
                    R.drawable.ic_marketing,
                    R.string.str_marketing,
                    listOf(
                        SuggestionItem(
                            "Блог ғояларини топинг",
                            "Can you provide me with some ideas for blog posts about [topic of your choice]?"
                        ),
                        SuggestionItem(
                            "Маҳсулот тавсифини ёзинг",
                            "Write a product description for my [product or service or company]"
                        ),
                        SuggestionItem(
                            "Кампания режасини тузинг",
                            "Create a [social media] campaign plan for launching an [your product], aimed at [ Your target audience]"
                        )
                    ),
                    false
                ),
                SuggestionTitleItem(
                    R.drawable.ic_laughs,
                    R.string.str_fun,
                    listOf(
                        SuggestionItem(
                            "Менга ҳазил айтинг",
                            "Tell me a joke about [topic of your choice]"
                        ),
                        SuggestionItem(
                            "Мавзуни кулгили тарзда тушунтиринг",
                            "Explain [topic of your choice] in a funny way"
                        ),
                        SuggestionItem(
                            "Қўшиқ сўзларини ёзинг",
                            "Write the lyrics to a song titled [Title of the song]"
                        )
                    ),
                    false
                )
            )
        )
    }

    /**
     * No messages are set in this constructor. Any list given to this adapter later must hold
     * SuggestionItem elements, or binding throws ClassCastException.
     */
    constructor(clickListener: SuggestionClickListener) {
        this.type = 3
        this.listener = clickListener
    }

    /**
     * No messages are set here either. In this mode every element must be a Locale.
     */
    constructor(languageDialog: LanguageDialog) {
        this.type = 4
        this.listener = languageDialog
    }

    /**
     * In the two history modes the id comes from the model itself, so it follows the entry rather
     * than its position. Other modes defer to the base class.
     */
    override fun getItemId(position: Int): Long {
        return when (type) {

            0 -> {
                (messages[position] as HistoryItem).id
            }

            1 -> {
                (messages[position] as MessageSnapshot).id
            }

            else -> {
                super.getItemId(position)
            }
        }

    }

    /**
     * Both casts hold only while messages contains this mode's model class and the holder was
     * built by onCreateViewHolder for the same mode.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val rowHolder = holder as HistoryItemHolder
                val model = (messages[position] as HistoryItem)
                with(rowHolder.binding) {
                    body.text = model.text
                    // "HH" is the 24-hour field, so 14:05 and 02:05 stay apart.
                    time.text = DateFormat.format("yyyy-MM-dd HH:mm", model.timestamp)
                    // The row and its more button get separate listeners that differ only in the
                    // last argument: 0 for the row, 1 for the button. They are rebuilt on every
                    // bind, so they carry the current model and not the one a recycled holder last
                    // showed.
                    root.setOnClickListener(HistoryMenuClickListener(rowHolder, model, 0))
                    moreButton.setOnClickListener(
                        HistoryMenuClickListener(rowHolder, model, 1)
                    )
                }
            }

            1 -> {
                val rowHolder = holder as HistoryDetailHolder
                val model = messages[position] as MessageSnapshot
                with(rowHolder.binding) {
                    userBody.text = model.userMessage
                    botBody.text = model.botMessage
                    // The listener is rebuilt per bind with the holder and the current model. Its
                    // code is 3 here, 5 for categories and 6 for suggestions.
                    rootView.setOnClickListener(
                        ClickActions(
                            rowHolder,
                            3,
                            model
                        )
                    )
                }

            }

            2 -> {
                val rowHolder = holder as SuggestionTitleHolder
                val model = messages[position] as SuggestionTitleItem
                with(rowHolder.binding) {
                    icon.setImageResource(model.iconRes)
                    textView.setText(model.titleRes)
                    // Both branches set a background because holders are recycled. Setting only
                    // the selected case would leave a reused view with the previous row's look.
                    if (model.isSelected)
                        box.setBackgroundResource(R.drawable.bg_round_cor_12_stroke_1)
                    else
                        box.setBackgroundResource(R.drawable.bg_round_cor_12)
                    rootView.setOnClickListener(
                        ClickActions(
                            rowHolder,
                            5,
                            model
                        )
                    )
                }
            }

            3 -> {
                val rowHolder= holder as SuggestionHolder
                val model = messages[position] as SuggestionItem
                with(rowHolder.binding) {
                    // Only the title is shown. The whole model goes to ClickActions, so its other
                    // fields reach the click handler.
                    textView.setText(model.title)
                    rootView.setOnClickListener(
                        ClickActions(
                            rowHolder,
                            6,
                            model
                        )
                    )
                }
            }

            else -> {
                val rowHolder= holder as LanguageViewHolder
                val model = (messages[position] as Locale)
                // getDisplayName(model) names the locale in its own language, for example
                // "français" for French, and capitalize is then applied. No click listener is set
                // here, because the holder receives the adapter in onCreateViewHolder.
                rowHolder.binding.lang.setText(model.getDisplayName(model).capitalize())
            }
        }

    }


    /**
     * Builds the holder from type alone and passes it the listener cast to the interface that mode
     * expects.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {

            0 -> {
                val binding= ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HistoryItemHolder(binding, listener as HistoryClickListener)
            }

            1 -> {
                val binding= HistoryDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HistoryDetailHolder(binding, listener as HistoryDetailClickListener)
            }

            2 -> {
                val binding= SugTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SuggestionTitleHolder(binding, listener as TitleClickListener)
            }

            3 -> {
                val binding= SuggestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SuggestionHolder(binding, listener as SuggestionClickListener)
            }

            else -> {
                // The language mode inflates with the dialog's own layoutInflater instead of one
                // from parent.context. It hands LanguageViewHolder the adapter itself rather than
                // a listener.
                val binding= LangItemBinding.inflate((listener as LanguageDialog).layoutInflater, parent, false)
                LanguageViewHolder(this, binding)
            }
        }
    }
}
