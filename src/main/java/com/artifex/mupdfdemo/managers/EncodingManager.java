/*
 * Produces the alternative forms of a line: the line itself, its ligature variants from
 * LigatureGenerator, and three Arabic-shaped versions of each of these built with ICU
 * ArabicShaping. init must run before instance returns a manager. Every form goes through a
 * contains check, so duplicates are dropped and first-seen order is kept.
 */
package com.artifex.mupdfdemo.managers;

import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;
import android.util.Log;

import com.artifex.mupdfdemo.converter.StringConverter;
import com.artifex.mupdfdemo.ligature_dfa.LigatureGenerator;

import java.util.ArrayList;
import java.util.List;

public class EncodingManager {

    private static EncodingManager encodingManager;
    private static final String DEFAULT_ENCODING_NAME = "WINDOWS-1252";
    private String currentEncoding;

    public static EncodingManager instance() {
        return encodingManager;
    }

    public static void init(String path) {
        encodingManager = new EncodingManager(path);
    }

    private EncodingManager(String path) {
        currentEncoding = getFileEncoding(path);
    }

    /**
     * getFileEncoding ignores its path and always returns DEFAULT_ENCODING_NAME, so this is always
     * true. getEncodedPossibilities therefore always adds the ligature and shaped spellings.
     */
    private boolean isValidEncoding() {
        return currentEncoding.equals(DEFAULT_ENCODING_NAME);
    }

    /**
     * The path is not read.
     */
    private String getFileEncoding(String path) {
        String fileEncoding = DEFAULT_ENCODING_NAME;
        Log.e("ENCODE", fileEncoding);
        return fileEncoding;
    }

    /**
     * Turns Arabic presentation forms (and lam-alef ligatures) back into the plain letters.
     */
    public String unShapeArabicCharacters(String key) {
        return shape(key, ArabicShaping.LETTERS_UNSHAPE);
    }

    /**
     * The plain letter of one presentation form; a ligature gives its first letter.
     */
    public char unShapeArabicCharacter(char key) {
        return unShapeArabicCharacters(String.valueOf(key)).charAt(0);
    }

    /**
     * Writes plain Arabic letters in the presentation forms their place in a word takes, with
     * lam-alef ligatures.
     */
    private String reShapeArabicCharacters(String s) {
        return shape(s, ArabicShaping.LETTERS_SHAPE);
    }

    /**
     * Text in logical order; text the shaper can't handle comes back unchanged.
     */
    private String shape(String text, int options) {
        try {
            return new ArabicShaping(options).shape(text);
        } catch (ArabicShapingException e) {
            return text;
        }
    }

    /**
     * The presentation forms of one letter occupy consecutive code points with the isolated form
     * first, so a character counts as isolated when the code point before it unshapes to a
     * different letter. A non-Arabic character such as 'b' is compared with 'a' and counts as
     * isolated.
     */
    private boolean isIsolated(char key) {
        return unShapeArabicCharacter(key) != unShapeArabicCharacter((char) (key - 1));
    }

    /**
     * Walks unShapeCharacters by index and takes the shaped character wherever isIsolated holds,
     * keeping the plain one otherwise; shapedCharacters must be at least as long.
     */
    private String reShapeIsolatedArabicCharacters(String shapedCharacters, String unShapeCharacters) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < unShapeCharacters.length(); i++) {
            char key = unShapeCharacters.charAt(i);
            if (isIsolated(key)) {
                stringBuilder.append(shapedCharacters.charAt(i));
            } else {
                stringBuilder.append(key);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Logs each UTF-16 unit of s as its decimal code after the given prefix.
     */
    private void printEncoing(String text, String s) {
        for (char c : s.toCharArray()) {
            Log.e("ENCODE", text + (int) c);
        }
    }

    private String reshapString(String line) {
        return reShapeArabicCharacters(line);
    }

    private String reshapStringPrefix(String line) {
        // A leading seen, a letter that joins on both sides, makes the first letter take the form
        // it has after a joining letter; the seen is then cut off.
        line = reShapeArabicCharacters("س" + line);
        return line.substring(1);
    }

    private String reshapStringPostfix(String line) {
        // Same trick at the end: the last letter takes the form it has before a joining letter,
        // and the trailing seen is removed.
        line = reShapeArabicCharacters(line + "س");
        return line.substring(0, line.length() - 1);
    }

    public List<String> getEncodedPossibilities(String line) {
        printEncoing("ORIGINAL ", line);
        printEncoing("UnShaped ", unShapeArabicCharacters(line));
        ArrayList<StringBuilder> queries;
        List<String> possibilities = new ArrayList<>();
        List<String> possibilitiesWithLigatures = new ArrayList<>();

        // The original line always comes first in the result.
        possibilitiesWithLigatures.add(line);
        possibilities.add(line);

        if (isValidEncoding()) {
            queries = LigatureGenerator.instance().getLigatureString(line);
            for (StringBuilder stringBuilder : queries) {
                String possibility = stringBuilder.toString();
                Log.e("QUERY", possibility + "   " + StringConverter.convertStringToHex(possibility) + "   Q");
                // Ligature variants are also kept in a separate list, so that only they and the
                // line are reshaped below.
                if (!possibilities.contains(possibility)) {
                    possibilitiesWithLigatures.add(possibility);
                    possibilities.add(possibility);
                    printEncoing("1L ", possibility);
                }
            }
            // Each base form gets three shapings: on its own, as if preceded by a joining letter,
            // and as if followed by one.
            for (String possibility : possibilitiesWithLigatures) {
                String possibility2 = reshapString(possibility);
                if (!possibilities.contains(possibility2)) {
                    possibilities.add(possibility2);
                    printEncoing("1 ", possibility2);
                }
                String possibility3 = reshapStringPrefix(possibility);
                if (!possibilities.contains(possibility3)) {
                    possibilities.add(possibility3);
                    printEncoing("2 ", possibility3);
                }
                String possibility4 = reshapStringPostfix(possibility);
                if (!possibilities.contains(possibility4)) {
                    possibilities.add(possibility4);
                    printEncoing("3 ", possibility4);
                }
            }
        }
        return possibilities;
    }

}
