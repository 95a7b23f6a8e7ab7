package analytics.events

import analytics.events.d_2
import jc.a_2

class IdentityEventMapper : d_2 {
    override fun a(model: Any): Any? {
        // Throws ClassCastException for any model that is not a_2.
        val eventModel = model as a_2
        return b(eventModel)
    }

    override fun b(event: a_2): a_2 {
        return event
    }
}
