/*
 * Shows image path strings as square grid cells: an empty path gives a padded cell with a gray
 * outline, and a non-empty path loads its picture through ImageGlideUtil. zoomImage is a separate
 * helper that decodes a file at reduced size; getView does not call it.
 */
package cn.allenex.android.sports.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.ImageGlideUtil;

import java.util.ArrayList;

public class PhotoGridViewAdapter extends BaseAdapter{
	private ArrayList<String > list;
	private Context context;
	public PhotoGridViewAdapter(Context context, ArrayList<String > list) {
		super();
		this.context = context;
		this.list = list;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.adapter_gridview_picturethum, null);
		LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_gridview_trainer);
		ImageView imageView = (ImageView) view.findViewById(R.id.imageview_photo_gridview_trainer);
		String path = list.get(position);
		// Cell side is a third of the first value from Utility.initScreenSize minus 70 dp.
		// Example: 1080 px with 70 dp = 210 px gives 870 / 3 = 290.
		int wid = (Utility.initScreenSize(context)[0]-Utility.dip2px(context, 70))/3;
		imageView.setBackgroundResource(R.drawable.shape_corner_gray_hollow1px);
		// With a 290 px cell, each side is padded by 290 / 3 + 10 = 106 px, leaving a 78 px inner
		// area.
		imageView.setPadding(wid/3+10,wid/3+10,wid/3+10,wid/3+10);
		imageView.setLayoutParams(new LinearLayout.LayoutParams(wid, wid));
		if (Utility.isNotNullOrEmpty(path)) {
			// A real path drops the padding so the picture fills the cell; it is requested at 75
			// dp square with a small default image.
			imageView.setPadding(0,0,0,0);
			ImageGlideUtil.getInstance().loadImageViewCustom(context, R.mipmap.lemon_small_default, path, imageView, Utility.dip2px(context, 75), Utility.dip2px(context, 75));
		}
		
		return view;
	}
	public Bitmap zoomImage(String imgpath, int reqsize){
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without loading pixels, and in this
		// mode decodeFile returns null.
		options.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(imgpath, options);
		// The sample size is the larger of width / reqsize and height / reqsize, in integer
		// division. Example: 4000 x 3000 with reqsize 500 gives 8 and 6, so 8. reqsize must be
		// positive, since zero divides by zero.
		int be = (options.outWidth / reqsize > options.outHeight / reqsize) ? options.outWidth / reqsize : options.outHeight/reqsize;
		options.inJustDecodeBounds = false;
		// A result of 0 happens when the image is smaller than reqsize, and BitmapFactory treats
		// any value below 1 as 1.
		options.inSampleSize = be;
		Bitmap bitmap1 = BitmapFactory.decodeFile(imgpath, options);
		if (bitmap != null) {
			bitmap.recycle();
		}
		return bitmap1;
	}

}
