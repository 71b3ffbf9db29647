// Stand-in for Mojang Brigadier's StringReader (not served by any registry): only what the Vitality mod and its host stand-in call.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A cursor over a command line, reading whitespace-delimited words. */
public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public void skip() {
        cursor++;
    }

    public void skipWhitespace() {
        while (canRead() && Character.isWhitespace(peek())) {
            skip();
        }
    }

    /** Reads up to the next whitespace or the end of input; may return an empty string. */
    public String readWord() {
        int start = cursor;
        while (canRead() && !Character.isWhitespace(peek())) {
            skip();
        }
        return string.substring(start, cursor);
    }

    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        String word = readWord();
        if (word.matches("[-+]?\\d+")) {
            try {
                return Integer.parseInt(word);
            } catch (NumberFormatException e) {
                // too large for an int: reported below like any other bad word
            }
        }
        cursor = start;
        throw new CommandSyntaxException("Expected integer, found '" + word + "' at position " + start);
    }

    public float readFloat() throws CommandSyntaxException {
        int start = cursor;
        String word = readWord();
        if (word.matches("[-+]?(\\d+(\\.\\d*)?|\\.\\d+)")) {
            float value = Float.parseFloat(word);
            if (Float.isFinite(value)) {
                return value;
            }
        }
        cursor = start;
        throw new CommandSyntaxException("Expected float, found '" + word + "' at position " + start);
    }
}
