/*
 * Binds each detected food from a shared list into an item_detection_result row, showing its name,
 * the calories for the amount eaten, that amount and the serving size. The view holder wires four
 * click targets, and each one passes the row's current adapter position to the listener. The
 * listener can be set or replaced at any time, because each click reads it when it happens.
 */
package com.dormeno.foobi.camera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormeno.foobi.camera.data.DetectionData;
import com.dormeno.foobi.databinding.ItemDetectionResultBinding;

import java.util.ArrayList;

/**
 * Shows the detected foods as item_detection_result rows. The caller's list is kept by reference,
 * so its changes show after notifyDataSetChanged. Clicks are reported by position.
 */
public class CameraResultAdapter extends RecyclerView.Adapter<CameraResultAdapter.CameraResultViewHolder> {

    private static final String TAG = "CameraResultAdapter";

    private Context context;
    /**
     * Held by reference, so changes made by the caller show after a notify call; null reads as
     * zero items.
     */
    private ArrayList<DetectionData> detectionList;

    public interface OnItemClickListener {
        void onEditClick(int position);
        void onInfoClick(int position);
        void onDeleteClick(int position);
        void onWeightClick(int position);
    }

    /**
     * Until a listener is set, every click is ignored.
     */
    private OnItemClickListener mListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public CameraResultAdapter(Context context, ArrayList<DetectionData> detectionList) {
        this.context = context;
        this.detectionList = detectionList;
    }

    @NonNull
    @Override
    public CameraResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself.
        ItemDetectionResultBinding binding = ItemDetectionResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CameraResultViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CameraResultViewHolder holder, int position) {
        // With 300 kcal per 200 g serving and 150 g eaten, the row shows 300 * 150 / 200 = 225 in
        // integer math. A serving amount of 0 shows the serving calories unchanged.
        DetectionData data = detectionList.get(position);

        // 섭취량 기준 칼로리 = 1인분 칼로리 x 섭취량 / 1인분 양
        int calorie = data.getFoodAmount() > 0 ? data.getFoodCalorie() * data.getFoodTookAmount() / data.getFoodAmount() : data.getFoodCalorie();

        holder.binding.tvFoodName.setText(data.getFoodName());
        // The int is made a String because setText(int) would treat it as a resource id.
        holder.binding.tvNutrientValue.setText(calorie + "");
        holder.binding.tvWeight.setText(data.getFoodTookAmount() + "g");
        // Shows the serving size after the "1인분" prefix, e.g. "1인분 200g".
        holder.binding.tvFoodAmount1.setText("1인분 " + data.getFoodAmount() + "g");
    }

    @Override
    public int getItemCount() {
        return detectionList != null ? detectionList.size() : 0;
    }

    /**
     * Not static, so the click lambdas can read mListener from the adapter.
     */
    class CameraResultViewHolder extends RecyclerView.ViewHolder {
        ItemDetectionResultBinding binding;

        CameraResultViewHolder(@NonNull ItemDetectionResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The position is read at click time; clicks while the holder has no position are
            // ignored.
            binding.btnEdit.setOnClickListener(view -> {
                // Read at click time so moves and removals after binding still report the right
                // row.
                int pos = getAdapterPosition();
                if (mListener != null && pos != RecyclerView.NO_POSITION) {
                    mListener.onEditClick(pos);
                }
            });

            binding.btnInfo.setOnClickListener(view -> {
                int pos = getAdapterPosition();
                if (mListener != null && pos != RecyclerView.NO_POSITION) {
                    mListener.onInfoClick(pos);
                }
            });

            binding.ivDelete.setOnClickListener(view -> {
                int pos = getAdapterPosition();
                if (mListener != null && pos != RecyclerView.NO_POSITION) {
                    mListener.onDeleteClick(pos);
                }
            });

            // The weight text is itself a click target, separate from the edit, info and delete
            // buttons.
            binding.tvWeight.setOnClickListener(view -> {
                int pos = getAdapterPosition();
                if (mListener != null && pos != RecyclerView.NO_POSITION) {
                    mListener.onWeightClick(pos);
                }
            });
        }
    }
}
