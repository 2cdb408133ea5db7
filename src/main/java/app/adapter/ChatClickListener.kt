package app.adapter

/**
 * What the chat's message rows ask of their screen.
 */
interface ChatClickListener {
    /**
     * The upgrade row's button.
     */
    fun onUpgradeClick()

    /**
     * The error row's retry button.
     */
    fun onRetryClick()
}
