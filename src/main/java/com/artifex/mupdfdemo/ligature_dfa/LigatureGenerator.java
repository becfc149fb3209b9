/*
 * Expands a string into every spelling obtained by replacing sequences recognized by
 * DFALigatureTable with their replacements. proceed feeds each character, as hex, through the
 * automaton and appends it to every candidate. On a final state, the matched tail of each
 * candidate is replaced by each replacement, multiplying the candidates. DFALigatureTable.init
 * must have run before the first instance call, because the constructor reads that singleton.
 */
package com.artifex.mupdfdemo.ligature_dfa;

import android.util.Log;
import android.util.Pair;

import com.artifex.mupdfdemo.converter.StringConverter;

import java.util.ArrayList;

public class LigatureGenerator {

    private DFALigatureTable dfaLigatureTable;
    /**
     * Reset at the start of each query and after a match.
     */
    private Integer currentState;
    private String currentCharacter;
    private static LigatureGenerator ligatureGenerator;

    public static LigatureGenerator instance() {
        if (ligatureGenerator == null) {
            ligatureGenerator = new LigatureGenerator();
        }
        return ligatureGenerator;
    }


    /**
     * An empty line yields one builder holding it unchanged.
     */
    public ArrayList<StringBuilder> getLigatureString(String line) {
        ArrayList<StringBuilder> possibilities = null;
        if (line == null || line.equals("")) {
            possibilities = new ArrayList<>();
            possibilities.add(new StringBuilder(line));
        } else {
            possibilities = proceed(line);
        }
        Log.e("BUILD", "NUM QUERIES " + possibilities.size());
        return possibilities;
    }

    private LigatureGenerator() {
        dfaLigatureTable = DFALigatureTable.instance();
        currentState = dfaLigatureTable.START_STATE;
    }

    private ArrayList<StringBuilder> proceed(String string) {
        currentState = dfaLigatureTable.START_STATE;
        ArrayList<StringBuilder> finalSequences = new ArrayList<>();
        finalSequences.add(new StringBuilder());
        // The appended NUL is fed like any other character, so a sequence that ends the string can
        // still take its wildcard step and be replaced; the loop stops once it has been read.
        string = string + "\0";
        char caracter = string.charAt(0);
        int positionCaracter = 0;
        while (caracter != '\0') {
            caracter = string.charAt(positionCaracter);
            currentCharacter = StringConverter.convertStringToHex("" + caracter);
            currentState = dfaLigatureTable.getNextState(currentState, currentCharacter);
            if (dfaLigatureTable.isFinalState(currentState)) {
                Pair<Integer, ArrayList<String>> finalInput = dfaLigatureTable.getFinalInput(currentState);
                ArrayList<StringBuilder> finalSequences2 = new ArrayList<>();
                for (int i = 0; i < finalSequences.size(); i++) {
                    StringBuilder sb = finalSequences.get(i);
                    for (int j = 0; j < finalInput.second.size(); j++) {
                        String replacement = finalInput.second.get(j);
                        // Cuts off the last first characters, which are the matched sequence
                        // appended on earlier steps. Three candidates and two replacements give
                        // six candidates.
                        finalSequences2.add(new StringBuilder(sb).replace(sb.length() - finalInput.first, sb.length(), StringConverter.convertHexToString(replacement)));
                    }
                }
                finalSequences = finalSequences2;
                // The character that took the wildcard step was not appended and the position is
                // not advanced, so it is read again from START_STATE as a possible start of the
                // next sequence.
                currentState = dfaLigatureTable.START_STATE;
                continue;
            } else if (caracter != '\0') {
                for (StringBuilder stringBuilder : finalSequences) {
                    stringBuilder.append(caracter);
                }
            }
            positionCaracter++;
        }
        return finalSequences;
    }

}
