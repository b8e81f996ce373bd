/*
 * Holds a saved picture's local path, file name and checked flag; MinePhotoAdapter loads the image
 * from fileLocalPath. checked is set only in the constructor and has no getter.
 */
package com.gtdev5.zgjt.bean;

/**
 * A saved picture in the collage tab.
 */
public class MineVideoPhotoBean {
    private String fileLocalPath;
    private String fileName;
    private boolean checked;

    public MineVideoPhotoBean(String fileLocalPath, String fileName, boolean checked) {
        this.fileLocalPath = fileLocalPath;
        this.fileName = fileName;
        this.checked = checked;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public String getFileName() {
        return fileName;
    }
}
