/*
 * Extracts a zip archive into a destination directory. unzip creates the destination and walks the
 * entries in order, creating each directory entry and handing each file entry to extractFile.
 * extractFile resolves the target path, skips any entry that would land outside the destination,
 * and streams the entry's bytes into a new file. Both use createDir, which throws a
 * RuntimeException when a directory can't be made.
 */
package com.developer.quran.logic.zipManager;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipUtils {
    public static final String TAG = "UnzipUtils";
    private static final int BUFFER_SIZE = 4096;

    public void unzip(String zipFilePath, String destDirectory) throws IOException {
        File destDir = new File(destDirectory);
        createDir(destDir);


        ZipInputStream zipIn = new ZipInputStream(new FileInputStream(zipFilePath));
        ZipEntry entry = zipIn.getNextEntry();

        while (entry != null) {

            if (!entry.isDirectory()) {

                // Ensures a separator between destDirectory and the entry name, because
                // extractFile joins the two by plain string concatenation.
                String pathStartsWith = entry.getName().startsWith(File.separator) ?
                        "" : File.separator;

                extractFile(zipIn, destDirectory, pathStartsWith + entry.getName());

            } else {

                File dir = new File(destDirectory, entry.getName());
                createDir(dir);
            }

            zipIn.closeEntry();
            entry = zipIn.getNextEntry();

        }

        zipIn.close();
    }

    private void extractFile(ZipInputStream zipIn, String destDirectory, String entryName) throws IOException {

        String canonicalPath = new File(destDirectory + entryName).getCanonicalPath();

        // skip entries that would be written outside the destination directory
        if (!canonicalPath.startsWith(new File(destDirectory).getCanonicalPath() + File.separator)) {
            return;
        }

        // With destDirectory "/data/x" and entry "/a/b.txt", the path "/data/x/a/b.txt" splits at
        // its last "/" into "/data/x/a" and "b.txt". An entry "/../c" resolves to "/data/c" and
        // was skipped above.
        String fileName = canonicalPath.substring(canonicalPath.lastIndexOf("/") + 1);


        String fileDir = canonicalPath.substring(0, canonicalPath.lastIndexOf("/"));

        createDir(new File(fileDir));


        File file = new File(fileDir, fileName);


        // createNewFile returns false for an existing file, so that file is left as it is and not
        // overwritten.
        if (file.createNewFile()) {

            FileOutputStream fos = new FileOutputStream(file);

            byte[] bytesIn = new byte[BUFFER_SIZE];

            int read;

            while ((read = zipIn.read(bytesIn)) > 0) {

                fos.write(bytesIn, 0, read);
            }

            fos.close();
        }


    }

    private void createDir(File dir) {
        if (dir.exists()) {
            return;
        }
        if (!dir.mkdirs()) {
            Log.e(TAG, "Can't create dir " + dir);
            throw new RuntimeException("Can't create dir " + dir);
        }
    }
}
