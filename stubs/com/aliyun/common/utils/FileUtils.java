// Stand-in for the Aliyun short-video SDK (com.aliyun.common.utils.FileUtils): deletes a file.
package com.aliyun.common.utils;

import java.io.File;

public class FileUtils {
    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
