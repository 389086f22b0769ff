package m7;

/**
 * A position in the parsed text, counted from 0.
 */
public final class Mark {
    private final int line;
    private final int column;

    public Mark(int line, int column) {
        this.line = line;
        this.column = column;
    }
}
