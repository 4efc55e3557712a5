// A small stand-in for TensorFlow Lite (org.tensorflow.lite), written for this project (not the
// library's code); the real runtime loads only on Android devices.
// Runs no network: its outputs are computed from the input image buffer (its bytes read as
// unsigned pixel values) so that the same image always gives the same answer:
// - run(input, output) with output float[1][N] or byte[1][N] (a classifier): class
//   (FNV-1a hash of the input bytes) mod N gets 0.5 + 0.5 * min(1, stddev / 64) and the others
//   share the rest (byte outputs hold score * 255).
// - runForMultipleInputsOutputs with the four SSD outputs {0: locations float[1][K][4],
//   1: classes float[1][K], 2: scores float[1][K], 3: count float[1]}: one detection, a box
//   [top, left, bottom, right] = [1/16, 1/16, 15/16, 15/16] of the image, class hash mod 90, score
//   min(0.99, stddev / 64) (so a flat image scores low); the other K-1 rows stay 0.
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Interpreter {

    public static class Options {

        private int numThreads = -1;
        private boolean useNNAPI;
        private final List<Delegate> delegates = new ArrayList<>();

        public Options setNumThreads(int numThreads) {
            this.numThreads = numThreads;
            return this;
        }

        public Options setUseNNAPI(boolean useNNAPI) {
            this.useNNAPI = useNNAPI;
            return this;
        }

        public Options addDelegate(Delegate delegate) {
            delegates.add(delegate);
            return this;
        }
    }

    private static final int DETECTION_CLASSES = 90;

    private boolean closed;

    public Interpreter(ByteBuffer model) {
        this(model, null);
    }

    public Interpreter(ByteBuffer model, Options options) {
        if (model == null) throw new IllegalArgumentException("Model buffer is null.");
    }

    public void run(Object input, Object output) {
        Map<Integer, Object> outputs = new HashMap<>();
        outputs.put(0, output);
        runForMultipleInputsOutputs(new Object[]{input}, outputs);
    }

    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
        if (closed) throw new IllegalStateException("Interpreter has been closed.");
        if (inputs.length == 0 || !(inputs[0] instanceof ByteBuffer)) {
            throw new IllegalArgumentException("Input 0 must be a ByteBuffer.");
        }
        ByteBuffer in = (ByteBuffer) inputs[0];
        int n = in.limit();
        if (n == 0) throw new IllegalArgumentException("Input 0 is empty.");
        int hash = 0x811c9dc5;
        double sum = 0, sumSq = 0;
        for (int i = 0; i < n; i++) {
            int v = in.get(i) & 0xff;
            hash = (hash ^ v) * 0x01000193;
            sum += v;
            sumSq += (double) v * v;
        }
        double mean = sum / n;
        float stddev = (float) Math.sqrt(Math.max(0, sumSq / n - mean * mean));
        int key = hash & 0x7fffffff;

        if (outputs.size() == 4) {
            float[][][] locations = (float[][][]) outputs.get(0);
            float[][] classes = (float[][]) outputs.get(1);
            float[][] scores = (float[][]) outputs.get(2);
            float[] count = (float[]) outputs.get(3);
            locations[0][0] = new float[]{1f / 16, 1f / 16, 15f / 16, 15f / 16};
            classes[0][0] = key % DETECTION_CLASSES;
            scores[0][0] = Math.min(0.99f, stddev / 64);
            count[0] = 1;
            return;
        }
        for (Object output : outputs.values()) {
            if (output instanceof float[][]) {
                float[] row = ((float[][]) output)[0];
                float[] s = classScores(row.length, key, stddev);
                System.arraycopy(s, 0, row, 0, row.length);
            } else if (output instanceof byte[][]) {
                byte[] row = ((byte[][]) output)[0];
                float[] s = classScores(row.length, key, stddev);
                for (int i = 0; i < row.length; i++) row[i] = (byte) Math.round(s[i] * 255);
            } else {
                throw new IllegalArgumentException("Output must be float[1][N] or byte[1][N].");
            }
        }
    }

    private static float[] classScores(int n, int key, float stddev) {
        float[] scores = new float[n];
        float top = 0.5f + 0.5f * Math.min(1f, stddev / 64);
        float rest = n > 1 ? (1f - top) / (n - 1) : 0f;
        for (int i = 0; i < n; i++) scores[i] = rest;
        scores[key % n] = n > 1 ? top : 1f;
        return scores;
    }

    public void close() {
        closed = true;
    }
}
