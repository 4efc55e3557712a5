package com.dormeno.foobi.background;

/**
 * Food / non-food classifier slot. PhotosContentJob only declares a field of this type; the
 * is-food check itself is done by Classifier with Model.QUANTIZED_EFFICIENTNET.
 */
public class FoodNonfoodClassifier {
}
