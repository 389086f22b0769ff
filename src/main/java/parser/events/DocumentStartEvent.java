/*
 * Event marking the start of a document, holding the explicitStart flag, versionArray and
 * tagDirectives map as passed. None of them has a getter in this class, and matches accepts only
 * Event.ID.DocumentStart.
 */
package parser.events;

import java.util.Map;

import org.yaml.snakeyaml.error.Mark;

public final class DocumentStartEvent extends Event {
    private final boolean explicitStart;
    private final Integer[] versionArray;
    private final Map tagDirectives;

    public DocumentStartEvent(Mark startMark, Mark endMark, boolean explicitStart, Integer[] versionArray, Map tagDirectives) {
        super(startMark, endMark);
        this.explicitStart = explicitStart;
        // Stores the array and map references as given, without copying.
        this.versionArray = versionArray;
        this.tagDirectives = tagDirectives;
    }

    @Override
    public boolean matches(Event.ID id) {
        return Event.ID.DocumentStart == id;
    }
}
