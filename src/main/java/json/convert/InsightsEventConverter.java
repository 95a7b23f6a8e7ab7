/*
 * Turns a pair of an insights event and an index name into a flat key/value map for JSON output.
 * eventToMap branches on the event subtype. Conversion and click events each get type, name,
 * index, timestamp, query id and user token entries, and click events also carry positions. Object
 * ids are added only when the event's properties are EventAttributes. Pairs that come back null
 * are dropped before the map is built. One shared INSTANCE is exposed, and the private constructor
 * prevents others.
 */
package json.convert;

import java.util.Map;

import insights.EventKind;
import insights.EventProperties;
import insights.InsightsEvent;
import insights.InsightsFields;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class InsightsEventConverter implements JsonConverter {
    public static final InsightsEventConverter INSTANCE = new InsightsEventConverter();

    // Always contributes no entry; null pairs are dropped by listOfNotNull
    private final Pair otherPropertiesPair(EventProperties eventProperties) {
        return null;
    }

    /**
     * Property values go under the object-ids key only for EventAttributes. Any other property
     * kind yields null, so the map simply leaves that key out.
     */
    private final Pair objectIdsPair(EventProperties eventProperties) {
        Pair pair = eventProperties instanceof EventProperties.EventAttributes ? TuplesKt.to(InsightsFields.ObjectIds.getKey(), eventProperties.getValues()) : null;
        return pair;
    }

    private final Map clickEventMap(InsightsEvent.ClickEvent clickEvent, String str) {
        // The timestamp is boxed to Long so it can sit in a Pair. Only whole null pairs are
        // filtered, so a pair whose value is null (for example a missing query id) is still kept
        // in the map.
        return MapsKt.toMap(CollectionsKt.listOfNotNull(new Pair[]{TuplesKt.to(InsightsFields.EventType.getKey(), EventKind.Click.getKey()), TuplesKt.to(InsightsFields.EventName.getKey(), clickEvent.getEventName()), TuplesKt.to(InsightsFields.IndexName.getKey(), str), TuplesKt.to(InsightsFields.Timestamp.getKey(), Long.valueOf(clickEvent.getTimestamp())), TuplesKt.to(InsightsFields.QueryId.getKey(), clickEvent.getQueryId()), TuplesKt.to(InsightsFields.UserToken.getKey(), clickEvent.getUserToken()), TuplesKt.to(InsightsFields.Positions.getKey(), clickEvent.getPositions()), objectIdsPair(clickEvent.getProperties()), otherPropertiesPair(clickEvent.getProperties())}));
    }

    private final Map conversionEventMap(InsightsEvent.ConversionEvent conversionEvent, String str) {
        // Same entries as the click map, minus positions.
        return MapsKt.toMap(CollectionsKt.listOfNotNull(new Pair[]{TuplesKt.to(InsightsFields.EventType.getKey(), EventKind.Conversion.getKey()), TuplesKt.to(InsightsFields.EventName.getKey(), conversionEvent.getEventName()), TuplesKt.to(InsightsFields.IndexName.getKey(), str), TuplesKt.to(InsightsFields.Timestamp.getKey(), Long.valueOf(conversionEvent.getTimestamp())), TuplesKt.to(InsightsFields.QueryId.getKey(), conversionEvent.getQueryId()), TuplesKt.to(InsightsFields.UserToken.getKey(), conversionEvent.getUserToken()), objectIdsPair(conversionEvent.getProperties()), otherPropertiesPair(conversionEvent.getProperties())}));
    }

    public Map eventToMap(Pair pair) {
        // The pair is destructured by position. A non-null first member that is not an
        // InsightsEvent, or a second that is not a String, fails here with ClassCastException.
        InsightsEvent event = (InsightsEvent) pair.component1();
        String indexName = (String) pair.component2();
        // ConversionEvent is tested first. An event of neither subtype, including null, ends in
        // NoWhenBranchMatchedException.
        if (event instanceof InsightsEvent.ConversionEvent) {
            return conversionEventMap((InsightsEvent.ConversionEvent) event, indexName);
        }
        else if (event instanceof InsightsEvent.ClickEvent) {
            return clickEventMap((InsightsEvent.ClickEvent) event, indexName);
        }
        else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public Object convert(Object obj) {
        // Generic JsonConverter entry point; obj must be a Pair or the cast throws.
        return eventToMap((Pair) obj);
    }

    private InsightsEventConverter() {}
}
