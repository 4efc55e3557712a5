// A small stand-in for TensorFlow Lite (org.tensorflow.lite), written for this project (not the
// library's code); the real runtime loads only on Android devices.
// Loads a model file from the app's assets into a read-only memory-mapped buffer (through a copy in
// the cache directory, since assets may be compressed).
package org.tensorflow.lite.support.common;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class FileUtil {

    public static MappedByteBuffer loadMappedFile(Context context, String filePath) throws IOException {
        File copy = new File(context.getCacheDir(), "asset_" + filePath.replace('/', '_'));
        try (InputStream in = context.getAssets().open(filePath);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) out.write(chunk, 0, n);
        }
        try (RandomAccessFile file = new RandomAccessFile(copy, "r")) {
            return file.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
        }
    }
}
