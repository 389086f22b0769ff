/*
 * Base for collection-start events that add a tag, an implicit flag and a boxed explicitFlag to
 * the anchor.
 */
package parser.events;

import org.yaml.snakeyaml.error.Mark;

public abstract class NodeWithTagEvent extends AnchorNodeEvent {
    private final boolean implicit;
    private final String tag;
    /**
     * Boxed Boolean, so it can hold null as well as true or false.
     */
    private final Boolean explicitFlag;

    public NodeWithTagEvent(String anchor, String tag, boolean implicit, Mark startMark, Mark endMark, Boolean explicitFlag) {
        super(anchor, startMark, endMark);
        this.tag = tag;
        this.implicit = implicit;
        this.explicitFlag = explicitFlag;
    }

    @Override
    protected String describe() {
        // Extends the anchor text, e.g. "anchor=a, tag=t, implicit=true"; explicitFlag is left
        // out.
        return super.describe() + ", tag=" + tag + ", implicit=" + implicit;
    }

    /**
     * Returns the boxed value as stored, so callers must allow for null before unboxing.
     */
    public Boolean isExplicit() {
        return explicitFlag;
    }

    public boolean isImplicit() {
        return implicit;
    }

    public String getTag() {
        return tag;
    }
}
