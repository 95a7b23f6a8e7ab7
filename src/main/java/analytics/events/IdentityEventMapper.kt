package analytics.events

import model.EventModel

class IdentityEventMapper : RawEventMapper {
    fun a(model: Any): Any? {
        // Throws ClassCastException for any model that is not an EventModel.
        val eventModel = model as EventModel
        return map(eventModel)
    }

    override fun map(event: EventModel): EventModel {
        return event
    }
}
