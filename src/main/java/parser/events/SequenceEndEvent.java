/*
 * Event closing a sequence; it matches only Event.ID.SequenceEnd.
 */
package parser.events;

import org.yaml.snakeyaml.error.Mark;

public final class SequenceEndEvent extends CollectionEndEvent {
    public SequenceEndEvent(Mark startMark, Mark endMark) {
        super(startMark, endMark);
    }

    @Override
    public boolean matches(Event.ID id) {
        return Event.ID.SequenceEnd == id;
    }
}
