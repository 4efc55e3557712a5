/*
 * Implements Detector on an SSD-style TensorFlow Lite model whose outputs are boxes, class
 * numbers, scores and a detection count. create reads the label file, copies the model asset to a
 * temporary file and memory-maps it, then sizes the input buffer for byte or float input.
 * recognizeImage scales the bitmap to the square input size and fills the buffer with raw bytes or
 * normalized floats. It runs the interpreter with the four outputs keyed 0 to 3, and scales each
 * box back to pixels of the bitmap it was given. Class numbers are shifted by one to find their
 * label.
 */
package com.dormeno.foobi.background;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.RectF;

import org.tensorflow.lite.Interpreter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Detector on a TensorFlow Lite SSD model (Object Detection API export): one square RGB input of
 * inputSize pixels, and the four outputs locations, classes, scores and count.
 */
public class TFLiteObjectDetectionAPIModel implements Detector {

    // 한 번에 돌려받는 최대 탐지 수
    private static final int NUM_DETECTIONS = 10;
    /**
     * Fixed thread count passed to the interpreter options in create.
     */
    private static final int NUM_THREADS = 4;
    // float 모델 입력 정규화
    private static final float IMAGE_MEAN = 128.0f;
    /**
     * (v - 128) / 128 maps channel value 0 to -1.0 and 255 to 0.9921875.
     */
    private static final float IMAGE_STD = 128.0f;

    /**
     * Set only in create, together with the sizes of intValues and imgData that depend on it.
     */
    private int inputSize;
    private boolean isModelQuantized;
    // labelmap 의 첫 줄은 배경("???")이므로 클래스 번호에 1을 더해 라벨을 찾는다.
    private final List<String> labels = new ArrayList<>();
    private int[] intValues;
    private ByteBuffer imgData;

    private float[][][] outputLocations;
    private float[][] outputClasses;
    private float[][] outputScores;
    private float[] numDetections;

    private Interpreter tfLite;

    private TFLiteObjectDetectionAPIModel() {
    }

    /**
     * Loads the model and its labels from assets. inputSize is the side of the square input,
     * isQuantized says whether it takes bytes (true) or floats.
     */
    public static Detector create(final AssetManager assetManager, final String modelFilename, final String labelFilename,
                                  final int inputSize, final boolean isQuantized) throws IOException {
        // The constructor leaves every field unset, so instances are only usable when built
        // through create.
        final TFLiteObjectDetectionAPIModel d = new TFLiteObjectDetectionAPIModel();

        try (BufferedReader br = new BufferedReader(new InputStreamReader(assetManager.open(labelFilename)))) {
            String line;
            while ((line = br.readLine()) != null) {
                d.labels.add(line);
            }
        }

        d.inputSize = inputSize;
        d.isModelQuantized = isQuantized;

        Interpreter.Options options = new Interpreter.Options();
        options.setNumThreads(NUM_THREADS);
        d.tfLite = new Interpreter(loadModelFile(assetManager, modelFilename), options);

        // For inputSize 300 this is 270,000 bytes quantized, or 1,080,000 bytes for floats.
        int numBytesPerChannel = isQuantized ? 1 : 4;
        d.imgData = ByteBuffer.allocateDirect(inputSize * inputSize * 3 * numBytesPerChannel);
        d.imgData.order(ByteOrder.nativeOrder());
        d.intValues = new int[inputSize * inputSize];

        // Shapes match the model's four outputs: 10 boxes of 4 coordinates, 10 classes, 10 scores
        // and one count.
        d.outputLocations = new float[1][NUM_DETECTIONS][4];
        d.outputClasses = new float[1][NUM_DETECTIONS];
        d.outputScores = new float[1][NUM_DETECTIONS];
        d.numDetections = new float[1];
        return d;
    }

    // 모델 파일을 메모리 맵으로 연다. asset 은 압축되어 있을 수 있어 임시 파일로 복사한 뒤 맵핑한다.
    private static MappedByteBuffer loadModelFile(AssetManager assets, String modelFilename) throws IOException {
        // Each call makes a new temporary file; deleteOnExit removes it only when the process
        // ends.
        File copy = File.createTempFile("model", ".tflite");
        copy.deleteOnExit();
        try (InputStream in = assets.open(modelFilename); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the copy loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        try (RandomAccessFile file = new RandomAccessFile(copy, "r")) {
            // A mapped buffer stays valid after its channel and file are closed, so returning it
            // from inside the try is fine.
            return file.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
        }
    }

    @Override
    public List<Recognition> recognizeImage(final Bitmap bitmap) {
        // 입력 크기에 맞춘 뒤 RGB 값을 입력 버퍼에 채운다.
        Bitmap input = bitmap;
        // Bitmaps already at inputSize are used as they are, with no scaled copy.
        if (bitmap.getWidth() != inputSize || bitmap.getHeight() != inputSize) {
            input = Bitmap.createScaledBitmap(bitmap, inputSize, inputSize, true);
        }
        // Pixels come from the scaled copy, but boxes are later scaled by the original bitmap's
        // size.
        input.getPixels(intValues, 0, inputSize, 0, 0, inputSize, inputSize);

        imgData.rewind();
        for (int pixelValue : intValues) {
            int r = (pixelValue >> 16) & 0xFF;
            int g = (pixelValue >> 8) & 0xFF;
            int b = pixelValue & 0xFF;
            if (isModelQuantized) {
                imgData.put((byte) r);
                imgData.put((byte) g);
                imgData.put((byte) b);
            } else {
                imgData.putFloat((r - IMAGE_MEAN) / IMAGE_STD);
                imgData.putFloat((g - IMAGE_MEAN) / IMAGE_STD);
                imgData.putFloat((b - IMAGE_MEAN) / IMAGE_STD);
            }
        }

        // Fresh arrays for every run; the result loop reads these new arrays.
        outputLocations = new float[1][NUM_DETECTIONS][4];
        outputClasses = new float[1][NUM_DETECTIONS];
        outputScores = new float[1][NUM_DETECTIONS];
        numDetections = new float[1];

        Object[] inputArray = {imgData};
        Map<Integer, Object> outputMap = new HashMap<>();
        // The keys are output tensor indices, so their order must match the model: boxes, classes,
        // scores, count.
        outputMap.put(0, outputLocations);
        outputMap.put(1, outputClasses);
        outputMap.put(2, outputScores);
        outputMap.put(3, numDetections);

        tfLite.runForMultipleInputsOutputs(inputArray, outputMap);

        // 박스는 [top, left, bottom, right] 의 0~1 비율이므로 원래 bitmap 의 픽셀 좌표로 바꾼다.
        int numDetectionsOutput = Math.min(NUM_DETECTIONS, (int) numDetections[0]);
        // The float count is truncated and capped at 10, so a count of 7.0 yields 7 results.
        final ArrayList<Recognition> recognitions = new ArrayList<>(numDetectionsOutput);
        for (int i = 0; i < numDetectionsOutput; ++i) {
            // The model gives [top, left, bottom, right] and RectF takes left, top, right, bottom;
            // [0.1, 0.2, 0.5, 0.6] on a 640x480 bitmap becomes left 128, top 48, right 384, bottom
            // 240.
            final RectF detection = new RectF(
                    outputLocations[0][i][1] * bitmap.getWidth(),
                    outputLocations[0][i][0] * bitmap.getHeight(),
                    outputLocations[0][i][3] * bitmap.getWidth(),
                    outputLocations[0][i][2] * bitmap.getHeight());
            int labelIndex = (int) outputClasses[0][i] + 1;
            // A class number whose shifted index is outside the label list gets "???".
            String title = labelIndex < labels.size() ? labels.get(labelIndex) : "???";
            // The id is the detection's position in the model output, which is also the list
            // order.
            recognitions.add(new Recognition("" + i, title, outputScores[0][i], detection));
        }
        return recognitions;
    }
}
