/*
 * Turns a rendered Markdown link into a LinkSpan, using the destination required from the render
 * props and the configuration's theme and link resolver.
 */
package app.chat.media

import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory
import io.noties.markwon.core.CoreProps
import io.noties.markwon.core.spans.LinkSpan

class LinkSpanFactory : SpanFactory {
    override fun getSpans(
        configuration: MarkwonConfiguration,
        props: RenderProps
    ): Any {
        val link = CoreProps.LINK_DESTINATION.require(props)


        return LinkSpan(configuration.theme(), link, configuration.linkResolver())
    }

}
