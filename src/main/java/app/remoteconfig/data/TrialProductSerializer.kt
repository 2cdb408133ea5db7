/*
 * Reads and writes TrialProduct as three string elements at indices 0 to 2: id, cta and target_id.
 * deserialize loops over the indices the decoder reports, keeps each string and sets bit 1 shl
 * index in seenMask. The mask and the nullable strings then go to TrialProduct's four-argument
 * constructor. serialize always writes all three elements in index order.
 */
package app.remoteconfig.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
object TrialProductSerializer : kotlinx.serialization.internal.GeneratedSerializer<app.remoteconfig.data.TrialProduct> {
    /**
     * These indices must match the cases in deserialize and the element numbers in serialize.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("org.torrinix.ai.chat.remote_config.data.TrialProduct", this, 3).also {
        it.addElement("id")
        it.addElement("cta")
        it.addElement("target_id")
    }
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer())
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): app.remoteconfig.data.TrialProduct {
        val serialDesc = descriptor
        var input = decoder.beginStructure(serialDesc)
        // Bits 0x1, 0x2 and 0x4 record id, cta and target_id; a field that is never read stays
        // null here.
        var seenMask = 0
        var id: String? = null
        var cta: String? = null
        var targetId: String? = null
        var readAll = false
        loop@ while (readAll == false) {
            val i = input.decodeElementIndex(serialDesc)
            // -1 ends the loop, and any index other than 0 to 2 throws UnknownFieldException.
            when (i) {
                -1 -> readAll = true
                0 -> {
                    val t = input.decodeStringElement(serialDesc, 0)
                    id = t
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    val t = input.decodeStringElement(serialDesc, 1)
                    cta = t
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    val t = input.decodeStringElement(serialDesc, 2)
                    targetId = t
                    seenMask = seenMask or 0x4
                }
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        input.endStructure(serialDesc)
        // Example: with id and target_id present and cta absent, the mask is 5 (0x1 or 0x4) and
        // cta is still null.
        return app.remoteconfig.data.TrialProduct(seenMask, id, cta, targetId)
    }
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: app.remoteconfig.data.TrialProduct) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.cta)
        output.encodeStringElement(descriptor, 2, value.targetId)
        output.endStructure(descriptor)
    }
}
