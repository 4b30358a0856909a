package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;

import java.util.ArrayList;

/**
 * Compresses an fscript node: each distinct name in its lines, outside string literals, is numbered in order of
 * first use and replaced by the symbol "_" + its number in base 36. The names, in that order, travel as the
 * messages of a child node, so that the client can restore the lines.
 */
public class Symbolizer {

    /**
     * @param scriptNode values (101, version, prefetch type), messages (language, lines...)
     * @return the same values and language, the compressed lines, and the table of names as a child
     */
    public TxNode Symbolize(TxNode scriptNode) {
        ArrayList names = new ArrayList();
        TxNode result = new TxNode();
        for (int i = 0; i < scriptNode.getValuesCount(); i++) {
            result.addValue(scriptNode.valueAt(i));
        }
        // Message 0 is the language, copied untouched; the lines start at message 1.
        result.addMsg(scriptNode.msgAt(0));
        for (int i = 1; i < scriptNode.msgsSize(); i++) {
            // names is shared by all lines, so a name gets the same symbol on every line.
            result.addMsg(symbolizeLine(scriptNode.msgAt(i), names));
        }
        TxNode table = new TxNode();
        for (int i = 0; i < names.size(); i++) {
            table.addMsg((String) names.get(i));
        }
        result.addChild(table);
        return result;
    }

    private String symbolizeLine(String line, ArrayList names) {
        StringBuffer out = new StringBuffer();
        boolean inQuotes = false;
        boolean escaped = false;
        int n = 0;
        while (n < line.length()) {
            char c = line.charAt(n);
            if (inQuotes) {
                // A quote ends the literal only when it is not escaped. The escape flag toggles,
                // so "\\" followed by a quote does end it. For example, a="x\"y"+b becomes
                // _0="x\"y"+_1.
                inQuotes = escaped || c != '"';
                escaped = !escaped && c == '\\';
            } else if (c == '"') {
                inQuotes = true;
            } else if (Character.isLetterOrDigit(c) || c == '_') {
                int end = n;
                while (end < line.length()
                        && (Character.isLetterOrDigit(line.charAt(end)) || line.charAt(end) == '_')) {
                    end++;
                }
                String word = line.substring(n, end);
                // A token that starts with a digit is kept whole, so "2x" stays "2x".
                if (Character.isDigit(c)) {
                    out.append(word);
                } else {
                    if (!names.contains(word)) {
                        names.add(word);
                    }
                    // The index is written in base 36: index 9 gives "_9", 10 gives "_a" and 36
                    // gives "_10". Keywords are renamed too, so "if x" becomes "_0 _1".
                    out.append('_').append(Integer.toString(names.indexOf(word), 36));
                }
                n = end;
                continue;
            }
            out.append(c);
            n++;
        }
        return out.toString();
    }
}
