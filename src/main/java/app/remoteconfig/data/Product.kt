package app.remoteconfig.data

/**
 * The defaults here must match the literals in the mask constructor.
 */
data class Product (
    val id: String = "",
    val cta: String = "Continue",
) {
    // Uses the default for every field whose bit is not set in seenMask.
    constructor(seenMask: Int, id: String?, cta: String?) : this(
        if ((seenMask and 1) == 0) "" else id!!,
        if ((seenMask and 2) == 0) "Continue" else cta!!,
    )

    companion object
}
