/*
 * Event for a YAML alias, carrying the anchor name it refers to and its start and end marks.
 */
package parser.events;

import org.yaml.snakeyaml.error.Mark;

public final class AliasEvent extends AnchorNodeEvent {
    public AliasEvent(String anchor, Mark startMark, Mark endMark) {
        super(anchor, startMark, endMark);
    }

    @Override
    public boolean matches(Event.ID id) {
        // Matches only Event.ID.Alias.
        return Event.ID.Alias == id;
    }
}
