// Working replacement of the media picker library's MediaPickerActivity (no registry serves it):
// asks the system for an image (ACTION_GET_CONTENT), writes it, centre-cropped to a square when the
// options ask for a fixed ratio, as JPEG to the options' cropped file and returns it as a MediaItem.
package vn.tungdx.mediapicker.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;

/**
 * Opens the system image chooser once per fresh start, decodes the pick, crops its centre square
 * when cropped and fixed-ratio are both set, writes it as JPEG (quality 90) to the options' file
 * and returns a one-item list; a cancel or any exception leaves RESULT_CANCELED.
 */
public class MediaPickerActivity extends Activity {

    private static final String EXTRA_OPTIONS = "media_options";
    private static final String EXTRA_SELECTED = "media_selected";
    private static final int REQUEST_PICK = 1;

    public static void open(Activity activity, int requestCode, MediaOptions options) {
        Intent intent = new Intent(activity, MediaPickerActivity.class);
        intent.putExtra(EXTRA_OPTIONS, options);
        activity.startActivityForResult(intent, requestCode);
    }

    @SuppressWarnings("unchecked")
    public static List<MediaItem> getMediaItemSelected(Intent data) {
        return data == null ? null : (List<MediaItem>) data.getSerializableExtra(EXTRA_SELECTED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null)
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK)
            return;
        setResult(RESULT_CANCELED);
        MediaOptions options = (MediaOptions) getIntent().getSerializableExtra(EXTRA_OPTIONS);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(options.getCroppedFile())) {
                Bitmap bm = BitmapFactory.decodeStream(in);
                if (options.isCropped() && options.isFixAspectRatio()) {
                    int size = Math.min(bm.getWidth(), bm.getHeight());
                    bm = Bitmap.createBitmap(bm, (bm.getWidth() - size) / 2, (bm.getHeight() - size) / 2, size, size);
                }
                bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
                ArrayList<MediaItem> items = new ArrayList<>();
                items.add(new MediaItem(options.getCroppedFile().getPath()));
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_SELECTED, items));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
