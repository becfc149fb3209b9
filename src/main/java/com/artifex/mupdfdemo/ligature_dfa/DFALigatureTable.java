/*
 * Builds, once per process, a finite automaton that recognizes the character sequences listed in
 * the raw ligature_table resource and maps each one to its replacement strings. init loads the
 * lines into transition maps keyed by (state, hex character). It then calls connectDFA to add
 * cross links, so that a sequence can also begin inside another. instance returns null until init
 * has run. Callers step from START_STATE with getNextState and, on reaching a final state, read
 * the match length and replacements with getFinalInput.
 */
package com.artifex.mupdfdemo.ligature_dfa;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.artifex.mupdfdemo.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DFALigatureTable {

    /**
     * Key of the wildcard step taken one character after a complete sequence; it is never recorded
     * in stateCharacters or characterStates.
     */
    private final String ANY_CHARACTER = "-1";

    public final Integer START_STATE = 1;

    /**
     * Hex character to the states entered by reading it at a position that is neither the last of
     * its sequence nor the wildcard step; connectDFA treats these as places where a sequence
     * starting with that character may branch off.
     */
    private HashMap<String, ArrayList<Integer>> characterStates;
    /**
     * Transition function from (state, character) to the next state; a missing key means no
     * transition.
     */
    private HashMap<Pair<Integer, String>, Integer> dfaTable;
    /**
     * Final state to (number of characters in its sequence, replacement hex strings); lines with
     * the same sequence add to one list.
     */
    private HashMap<Integer, Pair<Integer, ArrayList<String>>> dfaTableFinalStates;
    /**
     * Outgoing non-wildcard characters of each state, in insertion order, so a state's transitions
     * can be enumerated.
     */
    private HashMap<Integer, ArrayList<String>> stateCharacters;

    private static DFALigatureTable dfaTableObject;

    public static DFALigatureTable instance() {
        return dfaTableObject;
    }

    /**
     * Only the first call builds the tables; later calls are ignored whatever context they pass.
     */
    public static void init(Context context) {
        if (dfaTableObject == null) {
            dfaTableObject = new DFALigatureTable(context);
        }
    }

    private DFALigatureTable(Context context) {
        buildTables(context);
        // Cross links need the complete trie, so they are added only after every line has been
        // read.
        connectDFA(START_STATE);
        Log.e("H", "ss");
    }


    private void buildTables(Context context) {
        dfaTable = new HashMap<>();
        dfaTableFinalStates = new HashMap<>();
        stateCharacters = new HashMap<>();
        characterStates = new HashMap<>();

        InputStream file = context.getResources().openRawResource(R.raw.ligature_table);
        BufferedReader reader = new BufferedReader(new InputStreamReader(file));

        try {
            String line;
            int countLignes = 0;
            Pattern regexPattern = Pattern.compile("\\[(.*?)\\]");

            while ((line = reader.readLine()) != null) {
                Log.e("BUILD", countLignes + " " + line);
                String nextState = START_STATE + "";
                // Spaces and 0x prefixes are dropped and text after // is ignored; a usable line
                // reads result:...[c1,c2,...]. A line without a colon is skipped before
                // countLignes is incremented, so it takes no number.
                String[] items = line.replaceAll(" ", "").replaceAll("0x", "").split("//");
                items = items[0].split(":");
                if (items.length < 2) continue;
                String result = items[0];
                Matcher regexPatternMatcher = regexPattern.matcher(items[1]);
                if (regexPatternMatcher.find()) {
                    String[] hexCharacters = regexPatternMatcher.group(1).split(",");
                    int hexCharactersLength = hexCharacters.length;
                    int index = 0;
                    // Runs one step past the last character (index equals the length) to add the
                    // wildcard step, so a sequence is recognized only once a further character
                    // arrives.
                    while (index <= hexCharactersLength) {
                        String input;
                        if (index < hexCharactersLength) {
                            input = hexCharacters[index];
                        } else {
                            input = ANY_CHARACTER;
                        }
                        Pair<Integer, String> key = generateTransition(Integer.parseInt(nextState), input);
                        // Shared prefixes follow existing states, so the lines form a trie.
                        if (dfaTable.containsKey(key)) {
                            nextState = dfaTable.get(key) + "";
                        } else {
                            if (input != ANY_CHARACTER) {
                                if (stateCharacters.containsKey(Integer.parseInt(nextState))) {
                                    stateCharacters.get(Integer.parseInt(nextState)).add(input);
                                } else {
                                    ArrayList<String> characters = new ArrayList<>();
                                    characters.add(input);
                                    stateCharacters.put(Integer.parseInt(nextState), characters);
                                }
                            }
                            int val = (countLignes + 1) * 1000 + index + 1;
                            nextState = val + "";
                            dfaTable.put(key, val);
                            // Positions before the last character only.
                            if (index <= hexCharactersLength - 2) {
                                if (characterStates.containsKey(input)) {
                                    characterStates.get(input).add(val);
                                } else {
                                    ArrayList<Integer> listStates = new ArrayList<>();
                                    listStates.add(val);
                                    characterStates.put(input, listStates);
                                }
                            }
                        }
                        index++;
                    }
                    // The state after the wildcard step is final. For example, a first line
                    // FEFB:[0x0644,0x0627] gives 1 -0644-> 1001 -0627-> 1002 -any-> 1003, with
                    // 1003 mapped to (2, [FEFB]) and 1001 recorded under 0644.
                    if (dfaTableFinalStates.containsKey(Integer.parseInt(nextState))) {
                        dfaTableFinalStates.get(Integer.parseInt(nextState)).second.add(result);
                    } else {
                        ArrayList<String> inputs = new ArrayList<>();
                        inputs.add(result);
                        Pair<Integer, ArrayList<String>> finalTableState = new Pair<>(hexCharactersLength, inputs);
                        dfaTableFinalStates.put(Integer.parseInt(nextState), finalTableState);
                    }
                }
                countLignes++;
            }
            Log.d("BUILD", countLignes + " COMPLETED");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * For each character c leaving the start state, every mid-sequence state entered by c gets the
     * start's c-successor transitions merged into it. After reading c inside one sequence, the
     * automaton can then also continue a sequence that begins with c.
     */
    private void connectDFA(Integer state) {
        for (String character : stateCharacters.get(state)) {
            Integer step1 = dfaTable.get(generateTransition(state, character));
            for (Integer state2 : characterStates.get(character)) {
                connectState(step1, state2);
            }
        }
    }

    /**
     * Copies state1's transitions onto state2 for characters state2 lacks. Where both have a
     * transition on the same character, their targets are merged recursively down the trie.
     * Recursion ends at a state with no outgoing characters.
     */
    private void connectState(Integer state1, Integer state2) {
        ArrayList<String> characters = stateCharacters.get(state1);
        if (characters == null) return;
        for (String character : characters) {
            Pair<Integer, String> key = generateTransition(state2, character);
            Integer value = dfaTable.get(generateTransition(state1, character));
            if (!dfaTable.containsKey(key)) {
                dfaTable.put(key, value);
            } else {
                connectState(value, dfaTable.get(key));
            }
        }
    }

    /**
     * Adds at most one leading zero, so "644" becomes "0644", then uppercases to match the table's
     * keys.
     */
    private String adaptInput(String hex) {
        if (hex.length() < 4) {
            hex = "0" + hex;
        }
        return hex.toUpperCase();
    }

    /**
     * Falls back to the wildcard transition, then to START_STATE when neither exists, so an
     * unknown character restarts matching.
     */
    public Integer getNextState(Integer currentState, String string) {
        Pair<Integer, String> key = generateTransition(currentState, adaptInput(string));
        Integer state = null;
        if (!dfaTable.containsKey(key)) {
            key = generateTransition(currentState, ANY_CHARACTER);
            if (!dfaTable.containsKey(key)) state = START_STATE;
        }
        if (state == null) state = dfaTable.get(key);
        Log.e("BUILD", currentState + "  " + state + "  " + string);
        return state;
    }

    public boolean isFinalState(Integer state) {
        if (dfaTableFinalStates.containsKey(state)) {
            return true;
        }
        return false;
    }

    /**
     * Null for a non-final state.
     */
    public Pair<Integer, ArrayList<String>> getFinalInput(Integer currentState) {
        if (isFinalState(currentState)) {
            return dfaTableFinalStates.get(currentState);
        }
        return null;
    }

    private Pair<Integer, String> generateTransition(Integer state, String character) {
        return new Pair<>(state, character);
    }
}
