// A small stand-in for TensorFlow Lite (org.tensorflow.lite), written for this project (not the
// library's code); the real runtime loads only on Android devices.
// The GPU delegate; the stand-in runs on the CPU either way, so it only knows whether it is closed.
package org.tensorflow.lite.gpu;

import org.tensorflow.lite.Delegate;

import java.io.Closeable;

public class GpuDelegate implements Delegate, Closeable {

    private boolean closed;

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }
}
