/*
 * Event marking the end of the stream; it matches only Event.ID.StreamEnd.
 */
package parser.events;

import org.yaml.snakeyaml.error.Mark;

public final class StreamEndEvent extends Event {
    public StreamEndEvent(Mark startMark, Mark endMark) {
        super(startMark, endMark);
    }

    @Override
    public boolean matches(Event.ID id) {
        return Event.ID.StreamEnd == id;
    }
}
