/*
 * Event marking the start of the stream; it matches only Event.ID.StreamStart.
 */
package parser.events;

import org.yaml.snakeyaml.error.Mark;

public final class StreamStartEvent extends Event {
    public StreamStartEvent(Mark startMark, Mark endMark) {
        super(startMark, endMark);
    }

    @Override
    public boolean matches(Event.ID id) {
        return Event.ID.StreamStart == id;
    }
}
