package com.artifex.mupdfdemo.converter;

/**
 * Converts text to and from the 4-digit uppercase hex form of its UTF-16 characters, the form the
 * ligature table uses: "لا" is "06440627".
 */
public class StringConverter {

    public static String convertStringToHex(String string) {
        StringBuilder hex = new StringBuilder();
        for (char character : string.toCharArray()) {
            hex.append(String.format("%04X", (int) character));
        }
        return hex.toString();
    }

    public static String convertHexToString(String hex) {
        StringBuilder string = new StringBuilder();
        for (int i = 0; i + 4 <= hex.length(); i += 4) {
            string.append((char) Integer.parseInt(hex.substring(i, i + 4), 16));
        }
        return string.toString();
    }
}
