/*
 * Feeds an adapter view one thumbnail row per ImageItems entry, reading the list passed in rather
 * than a copy, so positions match the caller's indexes and item ids are just positions. When
 * getView is handed a recycled row, it reuses that row and its tagged Holder; otherwise it
 * inflates a new row. It then loads a MINI_KIND media-store thumbnail, passing the entry's
 * getThumb value as the original image id.
 */
package com.lanranex.linteriorpf.codeagent.photocutpaste;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanranex.linteriorpf.R;

import java.util.ArrayList;

public class MyWorkAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ImageItems> imageItems;
    private LayoutInflater inflater = null;
    /**
     * Reassigned on every getView call, so it only refers to the row bound most recently.
     */
    Holder holder;

    public MyWorkAdapter(Context context, ArrayList<ImageItems> imageItems) {
        this.imageItems = imageItems;
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        // Reads the shared list live; after the caller changes it, notifyDataSetChanged makes the
        // view pick up the new size.
        return imageItems.size();
    }

    @Override
    public ImageItems getItem(int position) {

        return imageItems.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            holder = new Holder();
            // A null parent means the root layout params of the row layout are not applied.
            rowView = inflater.inflate(R.layout.list_row_my_work, null);
            holder.imageView = (ImageView) rowView.findViewById(R.id.img_previous);
            rowView.setTag(holder);
        } else {
            holder = (Holder) rowView.getTag();
        }

        // Runs on the calling thread for each bound row, with no caching; if it returns null, the
        // ImageView shows nothing.
        Bitmap bitmapThumbnail = MediaStore.Images.Thumbnails.getThumbnail(
                context.getContentResolver(), imageItems.get(position).getThumb(),
                MediaStore.Images.Thumbnails.MINI_KIND, null);

        holder.imageView.setImageBitmap(bitmapThumbnail);

        return rowView;
    }

    public class Holder {

        private ImageView imageView;
    }
}
