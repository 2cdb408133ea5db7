package app.remoteconfig.data

/**
 * The free-trial product of a paywall: id is the product bought with the trial, cta its button
 * text, targetId the configured product whose card it takes.
 */
data class TrialProduct(
    val id: String = "",
    val cta: String = "Continue",
    val targetId: String = "",
) {
    // Uses the default for every field whose bit is not set in seenMask.
    constructor(seenMask: Int, id: String?, cta: String?, targetId: String?) : this(
        if ((seenMask and 1) == 0) "" else id!!,
        if ((seenMask and 2) == 0) "Continue" else cta!!,
        if ((seenMask and 4) == 0) "" else targetId!!,
    )
}
