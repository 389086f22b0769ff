/*
 * Event for a scalar, storing its tag, style, value and an optional style indicator character
 * alongside the anchor.
 */
package parser.events;

import org.yaml.snakeyaml.error.Mark;

public final class ScalarEvent extends AnchorNodeEvent {
    private final String tag;
    private final ScalarStyle style;
    private final String value;
    /**
     * Boxed Character, so it can be null.
     */
    private final Character styleIndicator;

    public ScalarEvent(String anchor, String tag, ScalarStyle style, String value, Mark startMark, Mark endMark, Character styleIndicator) {
        super(anchor, startMark, endMark);
        this.tag = tag;
        this.style = style;
        this.value = value;
        this.styleIndicator = styleIndicator;
    }

    @Override
    protected String describe() {
        // Adds the tag, the style's own toString and the value to the anchor text, e.g. "anchor=a,
        // tag=t, <style>, value=x"; the style indicator is not included.
        return super.describe() + ", tag=" + tag + ", " + style + ", value=" + value;
    }

    @Override
    public boolean matches(Event.ID id) {
        // Matches only Event.ID.Scalar.
        return Event.ID.Scalar == id;
    }

    public ScalarStyle getStyle() {
        return style;
    }

    public Character getStyleIndicator() {
        return styleIndicator;
    }

    public String getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }
}
