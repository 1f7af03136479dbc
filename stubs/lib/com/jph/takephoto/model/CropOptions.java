// Stand-in for TakePhoto (com.jph.takephoto) (not served by any registry): only the members this
// app calls, written from its callers.
package com.jph.takephoto.model;

import java.io.Serializable;

/**
 * How to crop: a width:height ratio (aspectX:aspectY) and/or an exact output size in pixels.
 * The crop is centred. withOwnCrop asks for the library's own cropper, which is the only one the
 * stand-in has.
 */
public class CropOptions implements Serializable {

    private static final long serialVersionUID = 1L;

    private int aspectX;
    private int aspectY;
    private int outputX;
    private int outputY;
    private boolean withOwnCrop;

    private CropOptions() {
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    public boolean isWithOwnCrop() {
        return withOwnCrop;
    }

    public static class Builder {

        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setOutputX(int outputX) {
            options.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            options.outputY = outputY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            CropOptions copy = new CropOptions();
            copy.aspectX = options.aspectX;
            copy.aspectY = options.aspectY;
            copy.outputX = options.outputX;
            copy.outputY = options.outputY;
            copy.withOwnCrop = options.withOwnCrop;
            return copy;
        }
    }
}
