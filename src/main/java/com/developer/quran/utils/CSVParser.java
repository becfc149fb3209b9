/*
 * Reads a text file line by line and splits each line on commas into string arrays. The two
 * methods differ only in how many fields a line may yield. Each returns null when opening or
 * reading fails, and otherwise a list that is empty for an empty file.
 */
package com.developer.quran.utils;

import android.support.annotation.Nullable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CSVParser {

    @Nullable
    public static List<String[]> parseFile(String path, boolean skipFirstLine) {

        List<String[]> splits = new ArrayList<String[]>();

        File csvFile = new File(path);

        try {
            FileInputStream inputStream = new FileInputStream(csvFile);
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            String line = "";
            boolean firstLine = true;
            while ((line = br.readLine()) != null) {
                // The header is dropped only when asked for; firstLine is cleared on both paths,
                // so at most the first line is ever skipped.
                if (skipFirstLine && firstLine) {
                    firstLine = false;
                    continue;
                }

                firstLine = false;

                // A plain split drops trailing empty fields, so "a,b,," yields two elements;
                // commas inside quotes are split like any other.
                splits.add(line.split(","));
            }
        } catch (IOException ex) {
            ex.printStackTrace();

            return null;
        }


        return splits;
    }

    @Nullable
    public static List<String[]> parseTextBookFile(String path, boolean skipFirstLine) {

        List<String[]> splits = new ArrayList<String[]>();

        File csvFile = new File(path);

        try {
            FileInputStream inputStream = new FileInputStream(csvFile);
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            String line = "";
            boolean firstLine = true;
            while ((line = br.readLine()) != null) {
                if (skipFirstLine && firstLine) {
                    firstLine = false;
                    continue;
                }

                firstLine = false;

                // A limit of 3 keeps every comma after the second inside the last field: "1,2,x,y"
                // gives ["1", "2", "x,y"].
                splits.add(line.split(",", 3));
            }
        } catch (IOException ex) {
            ex.printStackTrace();

            return null;
        }


        return splits;
    }
}
