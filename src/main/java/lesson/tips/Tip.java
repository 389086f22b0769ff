/*
 * Holds one tip's text; toString returns that text, so a Tip prints as its text.
 */
package lesson.tips;

public class Tip {
    private String text;

    public Tip(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return getText();
    }
}
