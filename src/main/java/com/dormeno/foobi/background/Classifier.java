/*
 * Loads a quantized TensorFlow Lite image classifier and its labels from assets, optionally with
 * an NNAPI or GPU delegate, and ranks labels for a bitmap. The constructor builds the interpreter,
 * reads one label per line and allocates a direct input buffer. recognizeImage rotates and scales
 * the bitmap to 224 pixels and packs its RGB bytes into that buffer. It then runs the model into
 * one byte per label, turns each byte into a 0 to 1 confidence and returns the best three. Each
 * call refills the same pixel array and input buffer held by the instance.
 */
package com.dormeno.foobi.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.gpu.GpuDelegate;
import org.tensorflow.lite.nnapi.NnApiDelegate;
import org.tensorflow.lite.support.common.FileUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

/**
 * An image classifier on a quantized TensorFlow Lite model. Each Model has its own model and label
 * file in assets; a label line is the title as given, "<index>,<name>" (e.g. "221,Food").
 */
public class Classifier {

    /**
     * QUANTIZED_EFFICIENTNET tells food from other things (the is-food model), QUANTIZED_MOBILENET
     * tells which food it is.
     */
    public enum Model {
        QUANTIZED_MOBILENET,
        QUANTIZED_EFFICIENTNET
    }

    /**
     * The constructor adds a delegate for whichever value is given; both values add one.
     */
    public enum Device {
        NNAPI,
        GPU
    }

    // 돌려줄 상위 결과 수
    private static final int MAX_RESULTS = 3;
    // 두 모델 모두 224 x 224 RGB 입력
    private static final int IMAGE_SIZE = 224;

    private final List<String> labels = new ArrayList<>();
    /**
     * One packed ARGB int per input pixel, overwritten by each recognizeImage call.
     */
    private final int[] intValues = new int[IMAGE_SIZE * IMAGE_SIZE];
    /**
     * 224 * 224 * 3 = 150,528 bytes, one unsigned byte per channel, rewound before each fill.
     */
    private final ByteBuffer imgData;
    private final Interpreter tflite;
    /**
     * Only the delegate that matches the Device is created; the other field stays null.
     */
    private GpuDelegate gpuDelegate = null;
    private NnApiDelegate nnApiDelegate = null;

    public static Classifier create(Context context, Model model, Device device, int numThreads) throws IOException {
        return new Classifier(context, model, device, numThreads);
    }

    private Classifier(Context context, Model model, Device device, int numThreads) throws IOException {
        MappedByteBuffer tfliteModel = FileUtil.loadMappedFile(context, getModelPath(model));

        Interpreter.Options options = new Interpreter.Options();
        switch (device) {
            case NNAPI:
                nnApiDelegate = new NnApiDelegate();
                options.addDelegate(nnApiDelegate);
                break;
            case GPU:
                gpuDelegate = new GpuDelegate();
                options.addDelegate(gpuDelegate);
                break;
        }
        options.setNumThreads(numThreads);
        tflite = new Interpreter(tfliteModel, options);

        // The output array is sized from this label count, so the file needs one line per model
        // output class.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(context.getAssets().open(getLabelPath(model))))) {
            String line;
            while ((line = br.readLine()) != null) {
                labels.add(line);
            }
        }

        imgData = ByteBuffer.allocateDirect(IMAGE_SIZE * IMAGE_SIZE * 3);
        imgData.order(ByteOrder.nativeOrder());
    }

    private static String getModelPath(Model model) {
        return model == Model.QUANTIZED_EFFICIENTNET ? "isfood_efficientnet_quant.tflite" : "food_mobilenet_quant.tflite";
    }

    private static String getLabelPath(Model model) {
        return model == Model.QUANTIZED_EFFICIENTNET ? "isfood_labels.txt" : "food_labels.txt";
    }

    /**
     * Rotates the bitmap back by sensorOrientation degrees, scales it to the model input and gives
     * the top results, highest confidence first.
     */
    public List<Recognition> recognizeImage(final Bitmap bitmap, int sensorOrientation) {
        Matrix matrix = new Matrix();
        // The negative angle undoes the sensor rotation; sensorOrientation 90 turns the image 90
        // degrees the other way.
        matrix.postRotate(-sensorOrientation);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Bitmap input = Bitmap.createScaledBitmap(rotated, IMAGE_SIZE, IMAGE_SIZE, true);

        // The stride of IMAGE_SIZE packs rows with no gaps, so intValues holds exactly 224 * 224
        // pixels.
        input.getPixels(intValues, 0, IMAGE_SIZE, 0, 0, IMAGE_SIZE, IMAGE_SIZE);
        imgData.rewind();
        for (int pixelValue : intValues) {
            // Alpha is dropped and R, G, B are written in order; pixel 0xFF336699 becomes the
            // bytes 0x33, 0x66, 0x99.
            imgData.put((byte) ((pixelValue >> 16) & 0xFF));
            imgData.put((byte) ((pixelValue >> 8) & 0xFF));
            imgData.put((byte) (pixelValue & 0xFF));
        }

        // One row of unsigned bytes, one per label, filled by the interpreter.
        byte[][] labelProbArray = new byte[1][labels.size()];
        tflite.run(imgData, labelProbArray);

        // 양자화된 출력(0~255)을 0~1 확률로 바꾸고 상위 MAX_RESULTS 개를 고른다.
        PriorityQueue<Recognition> pq = new PriorityQueue<>(labels.size(),
                (lhs, rhs) -> Float.compare(rhs.getConfidence(), lhs.getConfidence()));
        for (int i = 0; i < labels.size(); i++) {
            // The & 0xff undoes Java's signed byte, so a raw -128 reads as 128 and becomes 128 /
            // 255 = 0.502; the id is the label index as text.
            pq.add(new Recognition("" + i, labels.get(i), (labelProbArray[0][i] & 0xff) / 255.0f));
        }
        final ArrayList<Recognition> recognitions = new ArrayList<>();
        // With fewer than three labels, all of them are returned; an empty label file gives an
        // empty list.
        int recognitionsSize = Math.min(pq.size(), MAX_RESULTS);
        for (int i = 0; i < recognitionsSize; ++i) {
            recognitions.add(pq.poll());
        }
        return recognitions;
    }

    /**
     * One classification result.
     */
    public static class Recognition {
        private final String id;
        // 라벨 파일의 한 줄 그대로, "<index>,<name>"
        private final String title;
        private final Float confidence;

        public Recognition(final String id, final String title, final Float confidence) {
            this.id = id;
            this.title = title;
            this.confidence = confidence;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public Float getConfidence() {
            return confidence;
        }

        @Override
        public String toString() {
            // A confidence of 0.5 prints as "(50.0%) " after the id and title.
            return "[" + id + "] " + title + " " + String.format("(%.1f%%) ", confidence * 100.0f);
        }
    }
}
