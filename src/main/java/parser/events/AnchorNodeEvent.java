/*
 * Base for events that carry an anchor name; describe returns "anchor=<name>", which subclasses
 * extend.
 */
package parser.events;

import org.yaml.snakeyaml.error.Mark;

public abstract class AnchorNodeEvent extends Event {
    private final String anchor;

    public AnchorNodeEvent(String anchor, Mark startMark, Mark endMark) {
        super(startMark, endMark);
        this.anchor = anchor;
    }

    @Override
    protected String describe() {
        return "anchor=" + anchor;
    }

    /**
     * May return null if null was passed in.
     */
    public String getAnchor() {
        return anchor;
    }
}
