/*
 * Base of parsed YAML events: each keeps the start and end Mark of its text, answers matches for
 * an ID, and prints as its class name with describe's fields in parentheses.
 */
package parser.events;

import org.yaml.snakeyaml.error.Mark;

/**
 * One event of a parsed YAML stream, spanning the text from startMark to endMark.
 */
public abstract class Event {
    private final Mark startMark;
    private final Mark endMark;

    public Event(Mark startMark, Mark endMark) {
        this.startMark = startMark;
        this.endMark = endMark;
    }

    public abstract boolean matches(Event.ID id);

    /**
     * The event's own fields for toString; empty for events that carry only marks.
     */
    protected String describe() {
        return "";
    }

    @Override
    public String toString() {
        // A subclass that keeps the empty describe prints as its simple name followed by ().
        return getClass().getSimpleName() + "(" + describe() + ")";
    }

    public enum ID {
        Alias, DocumentEnd, DocumentStart, MappingEnd, MappingStart, Scalar, SequenceEnd, SequenceStart, StreamEnd, StreamStart
    }
}
