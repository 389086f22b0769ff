/*
 * Event marking the end of a document; it matches only Event.ID.DocumentEnd.
 */
package parser.events;

import org.yaml.snakeyaml.error.Mark;

public final class DocumentEndEvent extends Event {
    private final boolean explicitEnd;

    public DocumentEndEvent(Mark startMark, Mark endMark, boolean explicitEnd) {
        super(startMark, endMark);
        // The flag is kept as passed, and no getter for it exists in this class.
        this.explicitEnd = explicitEnd;
    }

    @Override
    public boolean matches(Event.ID id) {
        return Event.ID.DocumentEnd == id;
    }
}
