/*
 * Lists the five ways a YAML scalar can be written.
 */
package parser.events;

/**
 * How a scalar was written in the YAML text.
 */
public enum ScalarStyle {
    PLAIN, SINGLE_QUOTED, DOUBLE_QUOTED, LITERAL, FOLDED
}
