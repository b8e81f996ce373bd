package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for Matisse's MIME types: the picture types the picker lists, by file extension.
 */
public enum MimeType {
    JPEG("jpg", "jpeg"),
    PNG("png"),
    GIF("gif"),
    WEBP("webp");

    final String[] extensions;

    MimeType(String... extensions) {
        this.extensions = extensions;
    }

    /**
     * Pictures only; Matisse's allOf also returns its video types.
     */
    public static Set<MimeType> allOf() {
        return EnumSet.allOf(MimeType.class);
    }
}
