// Stand-in for TakePhoto (com.jph.takephoto) (not served by any registry): only the members this
// app calls, written from its callers.
package com.jph.takephoto.compress;

import java.io.Serializable;

/**
 * Compression limits: the longest side in pixels and the file size in bytes.
 */
public class CompressConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private int maxPixel = 1200;
    private int maxSize = 100 * 1024;

    private CompressConfig() {
    }

    /** 1200 px on the longest side, 100 KB. */
    public static CompressConfig ofDefaultConfig() {
        return new CompressConfig();
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    /** In bytes. */
    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {

        private int maxPixel = 1200;
        private int maxSize = 100 * 1024;

        public Builder setMaxPixel(int maxPixel) {
            this.maxPixel = maxPixel;
            return this;
        }

        /** @param maxSize in bytes */
        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public CompressConfig create() {
            CompressConfig config = new CompressConfig();
            config.maxPixel = maxPixel > 0 ? maxPixel : 1200;
            config.maxSize = maxSize > 0 ? maxSize : 100 * 1024;
            return config;
        }
    }
}
