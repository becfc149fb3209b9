/*
 * Text helpers for Arabic search and display. ClearSearchText normalises a search string by
 * folding letter variants and dropping separators. getMatchedSearchText, also reached through
 * getSubStringColored, turns a query into a regex that tolerates diacritics and letter variants,
 * then wraps each match in an HTML font tag. getNumberAsString zero-pads numbers, and
 * makeBayanTafsirText colors the text inside two kinds of bracket with spans.
 */
package com.developer.quran.logic.text;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.developer.quran.R;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * common text methods
 */

public class TextUtils {

    /**
     * Each replaceAll maps one letter form onto a base form or deletes a separator, so a query
     * compares against text normalised the same way. The two-character pair is replaced before its
     * first letter is mapped on its own, so the pair collapses as a unit.
     */
    public static String ClearSearchText(String text) {

        text = text.replaceAll("\u0623", "\u0627");
        text = text.replaceAll("\u0622", "\u0627");
        text = text.replaceAll("\u0625", "\u0627");
        text = text.replaceAll("\u0626\u0621", "\u0621");
        text = text.replaceAll("\u0626", "\u064a");
        text = text.replaceAll("\u0624", "\u0648");
        text = text.replaceAll("\u0649", "\u064a");
        text = text.replaceAll("\u0629", "\u0647");
        text = text.replaceAll("\u0640", "");
        text = text.replaceAll("-", "");
        text = text.replaceAll("`", "");
        // remove duplicated spaces
        text = text.replaceAll(" \\s+", " ");
        text =  text.replaceAll(" \\s$", "");
        return text;
    }


    public static CharSequence getSubStringColored(String query, String content, int color, boolean isBold) {

        return getMatchedSearchText(content, query, color);

    }


    public static String getMatchedSearchText(String content, String queryText, int highlitColor) {

        // optional harakat after each letter
        final String General = "[\u064e\u064b\u064f\u064c\u0650\u064d\u0652\u0651]*";

        final String Waw = "[\u0624\u0648]";
        final String Hamza = "[\u0626\u0621\u0624\u0621]";
        final String Alif = "[\u0623\u0622\u0625\u0627]";
        final String Ye = "[\u0649\u064a]";
        final String Hah = "[\u0629\u0647]";

        // Each query character is followed by the optional-harakat class, so a two-letter query
        // still matches text that has diacritics between or after its letters.
        char[] highlights = queryText.toCharArray();
        String compare = "";
        for (int i = 0; i < highlights.length; i++) {
            compare += highlights[i] + General;


        }

        Pattern pattern = Pattern.compile("\u0627");
        Matcher matcher = pattern.matcher(compare);
        String tempCompare = compare;

        // replaceAll rewrites every match in one pass and leaves the matcher at the end, so each
        // loop body runs once. No later target letter appears in a class inserted by an earlier
        // step, so the bracket classes never nest.
        while (matcher.find()) {
            tempCompare = matcher.replaceAll(Alif);
        }
        // replace ء with ئ and ؤ
        pattern = Pattern.compile("\u0621");
        matcher = pattern.matcher(tempCompare);
        while (matcher.find()) {
            tempCompare = matcher.replaceAll(Hamza);
        }

        // replace ي with ى
        pattern = Pattern.compile("\u064a");
        matcher = pattern.matcher(tempCompare);
        while (matcher.find()) {
            tempCompare = matcher.replaceAll(Ye);
        }

        // replace ه with ة
        pattern = Pattern.compile("\u0647");
        matcher = pattern.matcher(tempCompare);
        while (matcher.find()) {
            tempCompare = matcher.replaceAll(Hah);
        }

        // replace و with ؤ
        pattern = Pattern.compile("\u0648");
        matcher = pattern.matcher(tempCompare);
        while (matcher.find()) {
            tempCompare = matcher.replaceAll(Waw);
        }

        compare = tempCompare;

        Pattern mPattern;
        try {
            // A digits-only query highlights just the matched digits, while any other query is
            // widened with \S* so the whole word around the match is colored. If a query character
            // makes the regex invalid, content comes back without markup.
            if (queryText.matches("\\d+"))
                mPattern = Pattern.compile(compare);
            else
                mPattern = Pattern
                        .compile("\\S*" + compare + "\\S*");
        } catch (PatternSyntaxException e) {
            Log.d("Error : ", e.getMessage());
            return content;
        }


        Matcher mMatcher = mPattern.matcher(content);
        String contentString = content;
        // Masking drops the alpha byte, so 0xFFFF0000 becomes "#ff0000". In the replacement, $0
        // puts each whole match back inside the tag.
        String foregroundColorHex = "#" + Integer.toHexString(highlitColor & 0x00FFFFFF);
        while (mMatcher.find()) {
            try {
                contentString = mMatcher.replaceAll(String.format("<font color='%s'>$0</font>",
                        foregroundColorHex));
            } catch (IllegalStateException e) {
                Log.d("Error : ", e.getMessage());
            }
        }


        return contentString;

    }

    @NonNull
    public static String getNumberAsString(int number) {
        // Pads to at least three digits and uses English digits whatever the device locale, so 7
        // gives "007" while 1234 stays "1234".
        return String.format(Locale.ENGLISH, "%03d", number);
    }

    @NonNull
    public static String getNumberAsString(long number) {
        return getNumberAsString((int) number);
    }

    public static String getNumberAsString(String prevAya) {

        return getNumberAsString(Integer.parseInt(prevAya));
    }

    /**
     * A span runs from just after an opening mark to just before its closing mark: in "a[bc]" the
     * brackets at 1 and 4 color indices 2 to 3. A second opening mark before the close replaces
     * the first one. A closing mark with no opening before it starts the span at index 0.
     */
    public static SpannableString makeBayanTafsirText(Context context, String source){

        SpannableString spannableString = new SpannableString(source);
        PairEx squareBracketPair = new PairEx(-1,-1);
        PairEx curlyBracketPair = new PairEx(-1,-1);

        for(int charIndex = 0; charIndex < source.length() ; charIndex++) {

            char charCurrent = source.charAt(charIndex);

            if (charCurrent == '[')
                squareBracketPair.first = charIndex;
            else if (charCurrent == ']'){
                squareBracketPair.second = charIndex;
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.square_bracket_edit_color)), squareBracketPair.first +1,squareBracketPair.second ,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                squareBracketPair.clear();
                continue;
            }
            else if(charCurrent == '\ufd3f')
                curlyBracketPair.first = charIndex;
            else if (charCurrent == '\ufd3e'){
                curlyBracketPair.second = charIndex;
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.custom_curly_bracket_edit_color)),curlyBracketPair.first + 1,curlyBracketPair.second,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                curlyBracketPair.clear();
            }
        }


        return spannableString;
    }

    /**
     * Holds the start and end indices of one bracket pair, where CHAR_NOT_EXIST (-1) marks a side
     * not yet seen.
     */
    private static class PairEx {

        final static int CHAR_NOT_EXIST = -1;
        int first;
        int second;

        PairEx(int first, int second){
            this.first = first;
            this.second = second;
        }

        void clear(){
            second = first = CHAR_NOT_EXIST;
        }

    }
}
