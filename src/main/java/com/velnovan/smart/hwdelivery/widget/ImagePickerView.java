/*
 * Shows a list of image paths in a four-column grid. setPathList copies the caller's list and the
 * add, delete and camera flags into fields, and the inner adapter builds its cells from that
 * shared state: one cell per path plus, in add mode while fewer than nine paths are held, a
 * trailing add cell that starts the picker. Deleting changes pathList in place, so getPathList
 * reflects taps made in delete mode.
 */
package com.velnovan.smart.hwdelivery.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velnovan.smart.hwdelivery.R;
import com.lcw.library.imagepicker.ImagePicker;

import java.util.ArrayList;

/**
 * 图片选择九宫格. Shows the chosen images four to a row. In add mode a last "add" cell opens the
 * image picker for the activity; the picked paths come back in the activity's onActivityResult
 * ("selectItems"), which hands them in with setPathList. In delete mode tapping an image removes
 * it. A view inflated from a layout starts empty in add mode.
 */
public class ImagePickerView extends RecyclerView {

    private static final int REQUEST_SELECT_IMAGES_CODE = 0x02;
    private static final int MAX_COUNT = 9;

    protected Activity activity;
    private ArrayList<String> pathList = new ArrayList<>();
    private boolean isAdd = true;
    private boolean isDel;
    private boolean showCamera = true;

    public ImagePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        setLayoutManager(new GridLayoutManager(context, 4));
        setNestedScrollingEnabled(false);
        setAdapter(new ImgAdapter());
    }

    public void setPathList(ArrayList<String> list, boolean isAdd, boolean isDel) {
        setPathList(list, isAdd, isDel, true);
    }

    public void setPathList(ArrayList<String> list, boolean isAdd, boolean isDel, boolean showCamera) {
        // Copying keeps later changes to the caller's list out of the grid; null is treated as an
        // empty list.
        pathList = list == null ? new ArrayList<String>() : new ArrayList<>(list);
        this.isAdd = isAdd;
        this.isDel = isDel;
        this.showCamera = showCamera;
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public ArrayList<String> getPathList() {
        return pathList;
    }

    public void clearList() {
        pathList.clear();
        getAdapter().notifyDataSetChanged();
    }

    private void pick() {
        // The current paths are handed to the picker as its starting selection, with the same
        // limit of nine as the grid.
        ImagePicker.getInstance()
                .setTitle("选择图片")
                .showCamera(showCamera)
                .showImage(true)
                .showVideo(false)
                .setImagePaths(pathList)
                .setMaxCount(MAX_COUNT)
                .start(activity, REQUEST_SELECT_IMAGES_CODE);
    }

    private class ImgAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView iv = (ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_picker, parent, false);
            // Cells are made square at a quarter of the grid width; before the first layout the
            // width is 0, so the item layout's own height is kept.
            if (parent.getWidth() > 0) {
                iv.getLayoutParams().height = parent.getWidth() / 4;
            }
            return new ViewHolder(iv) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ImageView iv = (ImageView) holder.itemView;
            // A position equal to the path count can only be the add cell, because getItemCount
            // appends it after the last path.
            if (position == pathList.size()) {
                iv.setImageResource(R.mipmap.ic_tjtp);
                iv.setOnClickListener(v -> pick());
            } else {
                Glide.with(iv.getContext()).load(pathList.get(position)).into(iv);
                // The listener is cleared when not deleting because holders are reused and would
                // otherwise keep a delete listener from an earlier binding.
                iv.setOnClickListener(isDel ? v -> {
                    // The position is read at click time, since earlier removals shift the cells
                    // after the one that was bound.
                    pathList.remove(holder.getAdapterPosition());
                    notifyDataSetChanged();
                } : null);
            }
        }

        @Override
        public int getItemCount() {
            // Example: three paths in add mode give four cells; nine paths give nine, and the add
            // cell disappears.
            return pathList.size() + (isAdd && pathList.size() < MAX_COUNT ? 1 : 0);
        }
    }
}
