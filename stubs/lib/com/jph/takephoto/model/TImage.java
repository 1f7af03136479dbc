// Stand-in for TakePhoto (com.jph.takephoto) (not served by any registry): only the members this
// app calls, written from its callers.
package com.jph.takephoto.model;

/**
 * A picked or captured image: the file it came from and, when compression ran, the compressed
 * file.
 */
public class TImage {

    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    /** The file to use: the compressed one when there is one, else the original. */
    public String getPath() {
        return compressPath != null ? compressPath : originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    /** Same as the original path when no compression was needed or enabled. */
    public String getCompressPath() {
        return compressPath != null ? compressPath : originalPath;
    }
}
