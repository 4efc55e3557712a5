package com.dormeno.foobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormeno.foobi.R;

/**
 * Binds activity_camera_result: a LinearLayout root with the toolbar, the photo, the label layer
 * over it, the list of detected foods and two buttons. All six are required; any one absent makes
 * bind throw.
 */
public final class ActivityCameraResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddFood;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * The food labels are added here at run time. The photo is a sibling under it, not a child, so
   * removeAllViews leaves the photo in place.
   */
  @NonNull
  public final RelativeLayout rlFoodImg;

  @NonNull
  public final RecyclerView rvDetectFood;

  /**
   * Typed as the AppCompat Toolbar because the activity passes it to setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityCameraResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddFood,
      @NonNull Button btnDone, @NonNull ImageView ivPhoto, @NonNull RelativeLayout rlFoodImg,
      @NonNull RecyclerView rvDetectFood, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAddFood = btnAddFood;
    this.btnDone = btnDone;
    this.ivPhoto = ivPhoto;
    this.rlFoodImg = rlFoodImg;
    this.rvDetectFood = rvDetectFood;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so layout params come from parent; the caller must pass a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_camera_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name; when several views are missing, only the first
    // in that order is named in the exception.
    missingId: {
      id = R.id.btn_add_food;
      Button btnAddFood = rootView.findViewById(id);
      if (btnAddFood == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rl_food_img;
      RelativeLayout rlFoodImg = rootView.findViewById(id);
      if (rlFoodImg == null) {
        break missingId;
      }

      id = R.id.rv_detect_food;
      RecyclerView rvDetectFood = rootView.findViewById(id);
      if (rvDetectFood == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCameraResultBinding((LinearLayout) rootView, btnAddFood, btnDone, ivPhoto,
          rlFoodImg, rvDetectFood, toolbar);
    }
    // Reached only through a break, so id holds the view that was not found; its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
