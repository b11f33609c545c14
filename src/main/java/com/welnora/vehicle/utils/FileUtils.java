/*
 * Empties file trees depth first, ignoring whether each delete succeeds.
 */
package com.welnora.vehicle.utils;

import java.io.File;

public class FileUtils {

    /**
     * 删除目录下的所有文件和子目录，目录本身保留；传入文件时删除该文件
     */
    public static void deleteAllFiles(File root) {
        if (root == null || !root.exists()) {
            return;
        }
        File[] files = root.listFiles();
        if (files == null) {
            root.delete();
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children go first because a directory can be deleted only once it is empty.
                deleteAllFiles(file);
            }
            file.delete();
        }
    }
}
