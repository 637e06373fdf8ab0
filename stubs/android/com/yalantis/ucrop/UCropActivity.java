// Stand-in for uCrop's UCropActivity, not the real library: no UI. It crops the centred region of
// the asked aspect ratio from the source image, scales it down to the max size, writes it as JPEG
// to the destination Uri and finishes with RESULT_OK (output Uri in the result intent), or with
// RESULT_CANCELED when the image cannot be read or written.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            crop(source, destination,
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f), intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private void crop(Uri source, Uri destination, float ratioX, float ratioY, int maxWidth, int maxHeight) throws Exception {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null)
            throw new IllegalArgumentException("cannot decode " + source);

        // Centred region of the asked aspect ratio (the whole image when no ratio was given).
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX)
                width = Math.max(1, Math.round(height * ratioX / ratioY));
            else
                height = Math.max(1, Math.round(width * ratioY / ratioX));
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);

        // Scaled down, keeping the ratio, to fit within the max size.
        float scale = 1f;
        if (maxWidth > 0 && width > maxWidth)
            scale = (float) maxWidth / width;
        if (maxHeight > 0 && height * scale > maxHeight)
            scale = (float) maxHeight / height;
        if (scale < 1f)
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);

        // As in uCrop, the destination is a file Uri and the result is written to its path.
        try (OutputStream out = new FileOutputStream(destination.getPath())) {
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out))
                throw new IllegalStateException("cannot write " + destination);
        }
    }
}
