/*
 * Writes a zip archive of a folder's contents by walking the tree depth-first. zipFolder opens the
 * archive and hands each top-level child to add, which recurses into folders and copies files
 * entry by entry. Entry names are relative paths joined with "/".
 */
package com.comm.lib.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zip archives.
 */
public final class ZipUtils {

    private ZipUtils() {
    }

    /**
     * Packs everything inside srcDir (its sub-folders too, with paths relative to srcDir) into a new
     * archive at zipPath.
     */
    public static void zipFolder(String srcDir, String zipPath) throws IOException {
        File src = new File(srcDir);
        // Creates or overwrites zipPath, and closing the stream writes the archive's central
        // directory. A missing srcDir, or one that is not a folder, yields an empty archive.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            File[] files = src.listFiles();
            if (files != null) {
                for (File file : files) {
                    add(out, file, file.getName());
                }
            }
        }
    }

    private static void add(ZipOutputStream out, File file, String name) throws IOException {
        if (file.isDirectory()) {
            // A trailing "/" marks a folder entry, so empty folders survive; srcDir/a/b.txt yields
            // the entries a/ and a/b.txt.
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    add(out, child, name + "/" + child.getName());
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        out.closeEntry();
    }
}
