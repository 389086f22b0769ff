/*
 * Event closing a mapping; it matches only Event.ID.MappingEnd.
 */
package parser.events;

import org.yaml.snakeyaml.error.Mark;

public final class MappingEndEvent extends CollectionEndEvent {
    public MappingEndEvent(Mark startMark, Mark endMark) {
        super(startMark, endMark);
    }

    @Override
    public boolean matches(Event.ID id) {
        return Event.ID.MappingEnd == id;
    }
}
