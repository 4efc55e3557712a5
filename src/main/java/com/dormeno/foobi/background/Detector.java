package com.dormeno.foobi.background;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.List;

/**
 * An object detector: finds objects in a bitmap and gives each one's label, confidence and box.
 */
public interface Detector {

    /**
     * The box of each result is in pixels of the given bitmap.
     */
    List<Recognition> recognizeImage(Bitmap bitmap);

    /**
     * One detected object.
     */
    class Recognition {
        // 결과 고유 번호
        private final String id;
        // 라벨
        private final String title;
        // 0 ~ 1, 높을수록 확실
        private final Float confidence;
        // 입력 이미지 기준 박스 좌표
        private final RectF location;

        public Recognition(final String id, final String title, final Float confidence, final RectF location) {
            this.id = id;
            this.title = title;
            this.confidence = confidence;
            this.location = location;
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

        public RectF getLocation() {
            return new RectF(location);
        }

        @Override
        public String toString() {
            return "[" + id + "] " + title + " " + String.format("(%.1f%%) ", confidence * 100.0f) + location;
        }
    }
}
