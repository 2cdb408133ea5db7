/*
 * Reads and writes Product as two string elements, id at index 0 and cta at index 1. deserialize
 * collects whichever elements appear and marks each in seenMask with bit 1 shl index. It then
 * hands everything to Product's mask constructor, so absent keys take Product's defaults.
 * serialize always writes both elements.
 */
package app.remoteconfig.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
object ProductSerializer : kotlinx.serialization.internal.GeneratedSerializer<app.remoteconfig.data.Product> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("org.torrinix.ai.chat.remote_config.data.Product", this, 2).also {
        it.addElement("id")
        it.addElement("cta")
    }
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(String.serializer(), String.serializer())
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): app.remoteconfig.data.Product {
        val serialDesc = descriptor
        var input = decoder.beginStructure(serialDesc)
        // Bit 0x1 means id was read and 0x2 means cta was read.
        var seenMask = 0
        var id: String? = null
        var cta: String? = null
        var readAll = false
        // Runs until decodeElementIndex returns -1; indices other than 0 and 1 throw
        // UnknownFieldException.
        loop@ while (readAll == false) {
            val i = input.decodeElementIndex(serialDesc)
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
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        input.endStructure(serialDesc)
        // Example: input with only id "a" gives mask 1, which yields Product("a", "Continue").
        return app.remoteconfig.data.Product(seenMask, id, cta)
    }
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: app.remoteconfig.data.Product) {
        // Both strings are written even when they equal Product's defaults, since nothing checks
        // for defaults here.
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.cta)
        output.endStructure(descriptor)
    }
}
