/*
 * Holds a file path prefix and a file name as two separate strings. No method here joins them, so
 * callers must combine them themselves, and both are null until set.
 */
package com.mirero.ffeducation.http.bean.personal;

public class FFileUploadInfoBean {
    private String filePathPrefix;
    private String fileName;

    public String getFilePathPrefix() {
        return filePathPrefix;
    }

    public void setFilePathPrefix(String filePathPrefix) {
        this.filePathPrefix = filePathPrefix;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
