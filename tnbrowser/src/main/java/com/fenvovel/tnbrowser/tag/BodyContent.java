package com.fenvovel.tnbrowser.tag;

/**
 * The buffered text of an element's body.
 */
public class BodyContent {

    private StringBuffer text = new StringBuffer();

    /**
     * Appends text to the body.
     */
    public void append(String value) {
        text.append(value);
    }

    /**
     * @return the body text
     */
    public String getString() {
        return text.toString();
    }

    /**
     * Empties the body.
     */
    public void clearBody() {
        // setLength(0) keeps the buffer's capacity, so the same object can gather the next body.
        text.setLength(0);
    }
}
