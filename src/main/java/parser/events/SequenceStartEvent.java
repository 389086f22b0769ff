/*
 * Event opening a sequence; anchor, tag, implicit flag and explicitFlag are all stored by
 * NodeWithTagEvent, and it matches only Event.ID.SequenceStart.
 */
package parser.events;

import org.yaml.snakeyaml.error.Mark;

public final class SequenceStartEvent extends NodeWithTagEvent {
    public SequenceStartEvent(String anchor, String tag, boolean implicit, Mark startMark, Mark endMark, Boolean explicitFlag) {
        super(anchor, tag, implicit, startMark, endMark, explicitFlag);
    }

    @Override
    public boolean matches(Event.ID id) {
        return Event.ID.SequenceStart == id;
    }
}
