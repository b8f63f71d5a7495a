/*
 * Binds a list of ImageItems to a grid, one thumbnail cell per item, and MyWorkActivity supplies
 * that list. getView inflates a cell only when no recycled view comes in, and it keeps the cell's
 * ImageView in a Holder tag so reused cells skip the lookup. Each bind fetches the item's
 * MediaStore mini thumbnail by id again.
 */
package com.lanranex.bbedroompf.codeagent.photocutpaste;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanranex.bbedroompf.R;

import java.util.ArrayList;

public class MyWorkAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater = null;
    private ArrayList<ImageItems> imageItems;
    /**
     * Shared field that every getView call overwrites; it only carries the current cell's holder
     * from either branch to the bind step.
     */
    Holder holder;
     
    // Constructor
    public MyWorkAdapter( Context context, ArrayList<ImageItems> imageItems) {
        this.imageItems = imageItems;
        this.context= context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imageItems.size();
    }

    @Override
    public ImageItems getItem(int position) {
        return imageItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when the list changes.
        return position;
    }
    public class Holder {
        private ImageView imageView;
    }
     
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	View rowView = convertView;
    	if (rowView == null) { 
			holder = new Holder();
			rowView = inflater.inflate(R.layout.list_row_my_work, null);
			
			holder.imageView = (ImageView)rowView.findViewById(R.id.img_previous);
			rowView.setTag(holder);		 
		} else {
			holder = (Holder) rowView.getTag();
		}
		
		Bitmap bitMap = MediaStore.Images.Thumbnails
				.getThumbnail(context.getContentResolver(),
						imageItems.get(position).getThumb(), MediaStore.Images.Thumbnails.MINI_KIND, null);
	
		holder.imageView.setImageBitmap(bitMap);
		
		return rowView;
		
        	      		
    }
    
}
