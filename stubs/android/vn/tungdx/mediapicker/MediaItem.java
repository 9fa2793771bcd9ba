// Working replacement of the media picker library's MediaItem (no registry serves it):
// one picked image: the file its cropped copy was written to.
package vn.tungdx.mediapicker;

import android.content.Context;

import java.io.Serializable;

public class MediaItem implements Serializable {

    private final String pathCropped;

    public MediaItem(String pathCropped) {
        this.pathCropped = pathCropped;
    }

    /** 裁剪后图片的文件路径 */
    public String getPathCropped(Context context) {
        return pathCropped;
    }
}
