/*
 * Builds one of four values on demand, picked by the integer selector fixed at construction, each
 * time invoke() is called. Selector 0 returns a serializer object built from ProductConfig's
 * class. Selector 1 logs a splash event and returns Unit. Selector 2 assembles a renderer in
 * several steps: a plugin list, a theme scaled by screen density, a configuration with filled-in
 * defaults, and a parser built from the parser builder's lists. Any other selector builds an
 * identifier from a registry component, hands a creation event to an executor and returns the
 * identifier. The class holds no state besides the selector.
 */
package app.paywall

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.widget.b0_2
import androidx.appcompat.widget.n3_2
import com.google.android.gms.internal.ads.dd_2
import com.google.android.gms.internal.ads.ir
import com.google.android.gms.internal.ads.vo
import common.ChatMediaPlugin
import common.logEvent
import d7.j7_2
import d7.n6_2
import d7.p6_2
import db.m_2
import f7.qg
import ja.s_2
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import m7.z_2

class LazyInitializer(private val selector: Int) : bd.a_2 {
    override operator fun invoke(): Any {
        return when (selector) {
            0 -> {
                // polymorphic serializer for the abstract ProductConfig
                td.b_2(ProductConfig::class, arrayOf<Annotation>())
            }

            1 -> {
                logEvent(null, "show_splash")
                Unit
            }

            2 -> {
                // builds the markdown renderer with its plugins
                val context: Context = p6_2.b()
                // The capacity of 3 is only an initial size; the list grows to hold the four
                // plugins added below, in this order.
                val list = ArrayList<ac.a_2>(3)
                val buffer = TextView.BufferType.SPANNABLE
                list.add(bc.b_2())
                val movementMethod = LinkMovementMethod.getInstance()
                list.add(kc.a_2(movementMethod))
                list.add(ec.e_2())
                list.add(ChatMediaPlugin())
                if (list.isEmpty()) {
                    throw IllegalStateException(
                        "No plugins were added to this builder. Use #usePlugin method to add them"
                    )
                }
                val builder = we.b_2(list)
                for (plugin in list) {
                    builder.h(plugin)
                }
                // From here on, every step uses the list read back from builder.c after each
                // plugin went through h(), not the original list.
                @Suppress("UNCHECKED_CAST")
                val plugins = builder.c as ArrayList<ac.a_2>
                val parserBuilder = ir(15)
                val density: Float = context.resources.displayMetrics.density
                val themeBuilder = bc.e_2()
                // Converts dp to pixels, rounding to nearest by adding 0.5 before truncating. At
                // density 2.625: 8dp gives 21.5 → 21, 24dp gives 63.5 → 63, 4dp gives 11.0 → 11
                // and 1dp gives 3.125 → 3.
                val eightDp = (8 * density + 0.5f).toInt()
                themeBuilder.d = eightDp
                val twentyFourDp = (24 * density + 0.5f).toInt()
                themeBuilder.a = twentyFourDp
                val fourDp = (4 * density + 0.5f).toInt()
                themeBuilder.b = fourDp
                val oneDp = (1 * density + 0.5f).toInt()
                themeBuilder.c = oneDp
                // The 1dp value is reused for e and the 4dp value for f, so only four distinct
                // sizes are computed.
                themeBuilder.e = oneDp
                themeBuilder.f = fourDp
                val configurationBuilder = n3_2()
                val visitorBuilder = ac.c_2(1)
                val spansBuilder = ac.c_2(0)
                // Each plugin, in list order, gets e() and then registers into the visitor and
                // spans builders. This loop runs before the spans map is read and before the
                // visitor factory is built, so both see every plugin's contribution.
                for (plugin in plugins) {
                    plugin.e()
                    plugin.g(visitorBuilder)
                    plugin.f(spansBuilder)
                }
                // Copies the theme field by field into a fresh object, so later writes to
                // themeBuilder do not reach the configuration.
                val theme = bc.e_2()
                theme.a = themeBuilder.a
                theme.b = themeBuilder.b
                theme.c = themeBuilder.c
                theme.d = themeBuilder.d
                theme.e = themeBuilder.e
                theme.f = themeBuilder.f
                // The span registrations are passed on as a read-only view, so the factory cannot
                // add to or change them.
                val unmodifiableMap = Collections.unmodifiableMap(spansBuilder.a)
                val spansFactory = a7.g(unmodifiableMap, 2)
                configurationBuilder.a = theme
                configurationBuilder.g = spansFactory
                // Each of the five slots b to f gets a default only when it is null, so any value
                // already set on the builder is kept.
                if (configurationBuilder.b == null) {
                    configurationBuilder.b = n8.e_2(10)
                }
                if (configurationBuilder.c == null) {
                    configurationBuilder.c = bb.a_2(14)
                }
                if (configurationBuilder.d == null) {
                    configurationBuilder.d = eb.a_2(3)
                }
                if (configurationBuilder.e == null) {
                    configurationBuilder.e = eb.a_2(11)
                }
                if (configurationBuilder.f == null) {
                    configurationBuilder.f = aa.f_2(11)
                }
                val configuration = i5.n_2(configurationBuilder)
                val visitorFactory = w6.e_2(visitorBuilder, 1, configuration)
                val parser = s_2()
                val blockParsers = parserBuilder.b as ArrayList<*>
                @Suppress("UNCHECKED_CAST")
                val enabledBlockTypes = parserBuilder.e as LinkedHashSet<Class<*>>
                val coreBlockTypes = sf.i.p
                // Factories are ordered with the builder's own block parsers first, then one entry
                // per enabled block type, in the set's insertion order.
                val factories = ArrayList<Any?>()
                factories.addAll(blockParsers)
                for (type in enabledBlockTypes) {
                    factories.add(sf.i.q[type])
                }
                parser.a = factories
                parser.c = z_2(7)
                parser.d = parserBuilder.d as ArrayList<*>
                // The same delimiter processor list goes into parser.b and into the inline parser
                // context built next.
                val delimiterProcessors = parserBuilder.c as ArrayList<*>
                parser.b = delimiterProcessors
                val emptyMap = Collections.emptyMap<Any, Any>()
                val inlineParserContext = qg(11, delimiterProcessors, emptyMap, false)
                sf.n_2(inlineParserContext)
                // Plugins are handed over as a read-only view together with the SPANNABLE buffer
                // type chosen earlier.
                val unmodifiableList = Collections.unmodifiableList(plugins)
                ac.b_2(buffer, parser, visitorFactory, unmodifiableList)
            }

            else -> {
                // creates the on-device language identifier and logs its creation
                val registrar = db.g.c().a(hb.a_2::class.java) as hb.a_2
                // Three parts of the registrar feed the identifier: its task source b, the
                // executor obtained from c.a, and the logger a.
                val identifierTask = registrar.b
                val executor = registrar.c.a.get() as Executor
                val logger = registrar.a
                val identifier = hb.b_2(identifierTask, logger, executor)
                val eventBuilder = vo(11)
                eventBuilder.d = identifier.g_2
                val optionsBuilder = we.b_2(15, false)
                optionsBuilder.c = hb.b_2.h()
                eventBuilder.e = j7_2(optionsBuilder)
                val event = b0_2(eventBuilder, 1)
                val eventName = n6_2.ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE
                val versionHolder = logger.e
                // The version string comes from versionHolder.h() when j() reports true; otherwise
                // it is derived from logger.g.
                val version = if (versionHolder.j()) versionHolder.h() as String else h6.h_2.c.a(logger.g)
                // The event, its name and the version are wrapped together and passed to
                // m_2.INSTANCE.execute instead of being logged inline.
                m_2.INSTANCE.execute(dd_2(logger, event, eventName, version, 4))
                ((identifier.e.get() as hb.f_2).c as AtomicInteger).incrementAndGet()
                identifier
            }
        }
    }
}
