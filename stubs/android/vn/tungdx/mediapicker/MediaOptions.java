// Working replacement of the media picker library's MediaOptions (no registry serves it):
// how MediaPickerActivity treats the picked image (crop to a square, file the result is written to).
package vn.tungdx.mediapicker;

import java.io.File;
import java.io.Serializable;

public class MediaOptions implements Serializable {

    private final boolean cropped, fixAspectRatio;
    private final File croppedFile;

    private MediaOptions(Builder b) {
        cropped = b.cropped;
        fixAspectRatio = b.fixAspectRatio;
        croppedFile = b.croppedFile;
    }

    public boolean isCropped() {
        return cropped;
    }

    public boolean isFixAspectRatio() {
        return fixAspectRatio;
    }

    public File getCroppedFile() {
        return croppedFile;
    }

    public static class Builder {
        private boolean cropped, fixAspectRatio;
        private File croppedFile;

        public Builder setIsCropped(boolean cropped) {
            this.cropped = cropped;
            return this;
        }

        /** 裁剪为固定比例（正方形） */
        public Builder setFixAspectRatio(boolean fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
            return this;
        }

        public Builder setCroppedFile(File croppedFile) {
            this.croppedFile = croppedFile;
            return this;
        }

        public MediaOptions build() {
            return new MediaOptions(this);
        }
    }
}
