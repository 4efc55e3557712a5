package com.dormeno.foobi.camera.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One element of "detections" or "unknown_food" in the detect/wrecommendation response. The box
 * (x1, y1, x2, y2) is in pixels of the uploaded photo; a confidence below 0 means no box.
 */
@Data
@NoArgsConstructor
public class DetectionData {
    @SerializedName("food_no")
    private int foodNo;
    @SerializedName("food_name")
    private String foodName;
    // 1인분의 양 (g)
    @SerializedName("food_amount")
    private int foodAmount;
    // 1인분의 칼로리
    @SerializedName("food_calorie")
    private int foodCalorie;
    // 섭취한 양 (g)
    @SerializedName("food_took_amount")
    private int foodTookAmount;
    @SerializedName("confidence")
    private double confidence;
    @SerializedName("x1")
    private int x1;
    @SerializedName("y1")
    private int y1;
    @SerializedName("x2")
    private int x2;
    @SerializedName("y2")
    private int y2;
    @SerializedName("recommend_list")
    private ArrayList<String> recommendList = new ArrayList<>();

    /**
     * Never null: a missing or null "recommend_list" reads as an empty list.
     */
    public ArrayList<String> getRecommendList() {
        if (recommendList == null) {
            recommendList = new ArrayList<>();
        }
        return recommendList;
    }
}
