// Stand-in for the maker's picture-picker library (com.jk.imageSlected, not served by any registry): a screen that
// lists the device's images (MediaStore, newest first) in a grid and lets the user tick up to the int extra
// "maxSelectedCount". "Done" needs at least "forceSelectedCount" ticks and returns RESULT_OK with the file paths, in
// the order ticked, in the string-array-list extra "resultList". Back returns RESULT_CANCELED.
package com.jk.imageSlected;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jk.imageSlected.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The image paths are loaded once in onCreate, before the grid is built; each grid cell is a
 * quarter of the screen width. selectedPaths holds the ticks in the order they were made, and that
 * one list drives the number on each cell, the count on the Done button, whether the button is
 * enabled, and the result that is returned. toggle updates the list and then recomputes the
 * button, so its text and enabled state always follow the current ticks.
 */
public class SelectedPictureActivity extends AppCompatActivity {
    private static final int SPAN_COUNT = 4;

    private final List<String> imagePaths = new ArrayList<>();
    private final ArrayList<String> selectedPaths = new ArrayList<>();
    private int maxSelectedCount;
    private int forceSelectedCount;
    private Button doneButton;
    private PictureAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxSelectedCount = Math.max(1, getIntent().getIntExtra("maxSelectedCount", 1));
        forceSelectedCount = Math.max(1, getIntent().getIntExtra("forceSelectedCount", 1));
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title);

        loadImages();
        if (imagePaths.isEmpty()) {
            TextView emptyView = new TextView(this);
            emptyView.setText("没有找到图片");
            emptyView.setGravity(Gravity.CENTER);
            root.addView(emptyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        } else {
            RecyclerView recyclerView = new RecyclerView(this);
            recyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
            adapter = new PictureAdapter(UIUtils.getScreenWidth(this) / SPAN_COUNT);
            recyclerView.setAdapter(adapter);
            root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }

        doneButton = new Button(this);
        doneButton.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putStringArrayListExtra("resultList", selectedPaths);
            setResult(RESULT_OK, data);
            finish();
        });
        root.addView(doneButton);
        updateDoneButton();

        setContentView(root);
    }

    /** Reads the paths of the images in shared storage; without read permission the list stays empty. */
    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataColumn);
                if (path != null) {
                    imagePaths.add(path);
                }
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "没有读取图片的权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void toggle(String path, int position) {
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
            // Every ticked picture shows its order, so all numbers may move.
            adapter.notifyDataSetChanged();
        } else if (selectedPaths.size() >= maxSelectedCount) {
            Toast.makeText(this, "最多选择" + maxSelectedCount + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selectedPaths.add(path);
            adapter.notifyItemChanged(position);
        }
        updateDoneButton();
    }

    private void updateDoneButton() {
        doneButton.setText("完成(" + selectedPaths.size() + "/" + maxSelectedCount + ")");
        doneButton.setEnabled(selectedPaths.size() >= forceSelectedCount);
    }

    private class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureHolder> {
        private final int cellSize;

        PictureAdapter(int cellSize) {
            this.cellSize = cellSize;
        }

        @NonNull
        @Override
        public PictureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int margin = Math.max(1, cellSize / 40);
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(cellSize, cellSize));

            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.LTGRAY);
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            imageParams.setMargins(margin, margin, margin, margin);
            cell.addView(imageView, imageParams);

            TextView tickView = new TextView(parent.getContext());
            tickView.setGravity(Gravity.CENTER);
            tickView.setTextColor(Color.WHITE);
            int tickSize = cellSize / 4;
            FrameLayout.LayoutParams tickParams = new FrameLayout.LayoutParams(tickSize, tickSize,
                    Gravity.TOP | Gravity.END);
            tickParams.setMargins(margin * 3, margin * 3, margin * 3, margin * 3);
            cell.addView(tickView, tickParams);
            return new PictureHolder(cell, imageView, tickView);
        }

        @Override
        public void onBindViewHolder(@NonNull PictureHolder holder, int position) {
            String path = imagePaths.get(position);
            Glide.with(SelectedPictureActivity.this).load(new File(path)).into(holder.imageView);
            int order = selectedPaths.indexOf(path);
            if (order >= 0) {
                holder.tickView.setText(String.valueOf(order + 1));
                holder.tickView.setBackgroundColor(Color.rgb(0x21, 0x96, 0xF3));
            } else {
                holder.tickView.setText("");
                holder.tickView.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
            }
            holder.itemView.setOnClickListener(v -> toggle(path, holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return imagePaths.size();
        }

        class PictureHolder extends RecyclerView.ViewHolder {
            final ImageView imageView;
            final TextView tickView;

            PictureHolder(View itemView, ImageView imageView, TextView tickView) {
                super(itemView);
                this.imageView = imageView;
                this.tickView = tickView;
            }
        }
    }
}
