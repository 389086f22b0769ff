/*
 * Common base for the events that close a mapping or a sequence.
 */
package parser.events;

import org.yaml.snakeyaml.error.Mark;

public abstract class CollectionEndEvent extends Event {
    public CollectionEndEvent(Mark startMark, Mark endMark) {
        super(startMark, endMark);
    }
}
