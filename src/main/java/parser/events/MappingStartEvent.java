/*
 * Event opening a mapping; anchor, tag, implicit flag and explicitFlag are all stored by
 * NodeWithTagEvent, and it matches only Event.ID.MappingStart.
 */
package parser.events;

import org.yaml.snakeyaml.error.Mark;

public final class MappingStartEvent extends NodeWithTagEvent {
    public MappingStartEvent(String anchor, String tag, boolean implicit, Mark startMark, Mark endMark, Boolean explicitFlag) {
        super(anchor, tag, implicit, startMark, endMark, explicitFlag);
    }

    @Override
    public boolean matches(Event.ID id) {
        return Event.ID.MappingStart == id;
    }
}
