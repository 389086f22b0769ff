/*
 * Checks the event classes of this package. Each of the ten event kinds must answer matches with
 * true for its own Event.ID and false for every other one. toString must list the anchor, the tag,
 * and either the style and value or the implicit flag.
 */
package parser.events;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.yaml.snakeyaml.error.Mark;

import org.junit.Test;

public class EventsTest {
    /**
     * Both marks have an empty name and buffer and differ only in position. The expected toString
     * texts below show no mark at all.
     */
    private static final Mark START = new Mark("", 0, 0, 0, new int[0], 0);
    private static final Mark END = new Mark("", 5, 0, 5, new int[0], 0);

    @Test
    public void eachEventMatchesItsOwnIdOnly() {
        // The events must follow the declaration order of Event.ID, because the loop pairs the
        // event at index e with the constant at index e.
        List<Event> events = List.of(new AliasEvent("a", START, END), new DocumentEndEvent(START, END, false),
                new DocumentStartEvent(START, END, true, null, null),
                new MappingEndEvent(START, END), new MappingStartEvent(null, null, true, START, END, false),
                new ScalarEvent(null, null, ScalarStyle.PLAIN, "v", START, END, null),
                new SequenceEndEvent(START, END), new SequenceStartEvent(null, null, true, START, END, false),
                new StreamEndEvent(START, END), new StreamStartEvent(START, END));
        Event.ID[] ids = Event.ID.values();
        // This fails when an ID has no event here, so no constant can go unchecked.
        assertEquals(ids.length, events.size());
        for (int e = 0; e < events.size(); e++) {
            for (int i = 0; i < ids.length; i++) {
                // For example, AliasEvent must match only ids[0]. The message names the event and
                // the ID, so a failure shows which pair broke.
                assertEquals(events.get(e) + " " + ids[i], e == i, events.get(e).matches(ids[i]));
            }
        }
    }

    @Test
    public void toStringShowsWhatTheEventDescribes() {
        // In the expected text the style appears bare, without a key, and the last constructor
        // argument does not show.
        assertEquals("ScalarEvent(anchor=a, tag=!t, DOUBLE_QUOTED, value=v)",
                new ScalarEvent("a", "!t", ScalarStyle.DOUBLE_QUOTED, "v", START, END, '"').toString());
        assertEquals("MappingStartEvent(anchor=null, tag=!m, implicit=false)",
                new MappingStartEvent(null, "!m", false, START, END, true).toString());
        assertEquals("StreamStartEvent()", new StreamStartEvent(START, END).toString());
    }
}
