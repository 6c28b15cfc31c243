/*
 * Full-screen pager for the image paths passed in the launching Intent, with a "current/total"
 * title and an optional delete icon. onCreate reads the extras, then initView must run before
 * setData, because setData puts listeners on the views that initView finds. imgList and
 * imageViewList stay index-aligned and both go to the pager adapter. A delete posts the list name
 * and index through KNotificationCenter so the list's owner can drop the same entry, then removes
 * it here; zoomImage decodes a path scaled down toward screen size.
 */
package cn.allenex.android.sports.ui.activity.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.ShowBitmapViewPagerAdapter;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class ShowBitmapOfImageActivity extends FragmentActivity implements View.OnClickListener{
	/**
	 * Image paths, replaced in onCreate by the "imgList" extra; entry i matches imageViewList
	 * entry i.
	 */
	private ArrayList<String> imgList = new ArrayList<String>();
	private ViewPager viewPager;
	private int curPosition;
	
	private RelativeLayout rl_title;
	private TextView tv_title;
	private ImageView iv_back;
	private ImageView tv_delete;
	private ShowBitmapViewPagerAdapter adapter;
	/**
	 * Notification name read from the "curList" extra and used as the channel for delete events.
	 */
	private String delListName;
	private List<Integer> delNumList = new ArrayList<Integer>();
	private List<ImageView> imageViewList = new ArrayList<ImageView>();
	private boolean canDelete;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_bitmap_of_image);
		imgList = getIntent().getExtras().getStringArrayList("imgList");
		
		// A trailing null or empty entry is dropped, so it gets no page and does not count in the
		// total.
		if(!Utility.isNotNullOrEmpty(imgList.get(imgList.size()-1))){
			imgList.remove(imgList.size()-1);
		}
		delListName = getIntent().getExtras().getString("curList");
		curPosition = getIntent().getExtras().getInt("curimg");
		// Defaults to true when the "candelete" extra is absent.
		canDelete = getIntent().getBooleanExtra("candelete", true);
		
		initView();
		setData();
	}
	
	public void initView() {
		viewPager = (ViewPager)findViewById(R.id.viewapager_showbitmaplist);
		rl_title = (RelativeLayout)findViewById(R.id.rl_title_showbitmaplist);
		tv_title = (TextView)findViewById(R.id.tv_title_showbitmap);
		iv_back = (ImageView)findViewById(R.id.iv_back_showbitmap);
		tv_delete = (ImageView)findViewById(R.id.tv_delete_showbitmap);
		if(canDelete){
			tv_delete.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE keeps the icon's layout space, unlike GONE.
			tv_delete.setVisibility(View.INVISIBLE);
		}
	}

	public void setData() {
		// One empty ImageView per path, in the same order, for the adapter.
		for(int i = 0; i<imgList.size();i++){
			ImageView image = new ImageView(ShowBitmapOfImageActivity.this);
			imageViewList.add(image);
		}
		adapter = new ShowBitmapViewPagerAdapter(this, imageViewList, imgList);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(curPosition);
		
		iv_back.setOnClickListener(this);
		tv_delete.setOnClickListener(this);
		// The title is the 1-based position over the count, e.g. curimg 0 with 5 images shows
		// "1/5".
		tv_title.setText((curPosition+1) + "/" + imgList.size());
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				// This updates while scrolling, and position is the page at the left edge, so the
				// text can change before the swipe settles.
				tv_title.setText((position + 1) + "/" + imgList.size());
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	@Override
	public void onClick(View clicked) {
		switch(clicked.getId()){
			case R.id.iv_back_showbitmap:
				this.finish();
				break;
			case R.id.tv_delete_showbitmap:
				// Read from the pager rather than the stored field, since the user may have swiped
				// since launch.
				curPosition = viewPager.getCurrentItem();
				// Posted before deleteItem so the listener receives the index as it was in the
				// unchanged list.
				KNotificationCenter.defaultCenter().postNotification(delListName, curPosition);
				deleteItem(curPosition);
				
				break;
		}
		
	}
	
	public void deleteItem(int position){
		if(position >= 0){
			// The same index is removed from both lists to keep them aligned.
			imgList.remove(position);
			imageViewList.remove(position);
		}
		adapter.notifyDataSetChanged();
		if(imgList.size() == 0){
			// No pages are left, so the viewer closes.
			finish();
		}
	}
	public void showImg(ImageView imgView,String imgPath){
		Bitmap bit = zoomImage(imgPath);
		if(bit != null){
			imgView.setImageBitmap(bit);
		}
	}

	/**
	 * The first pass with inJustDecodeBounds only reads outWidth and outHeight, and the smaller of
	 * the integer width and height ratios to the screen becomes inSampleSize. For example, a
	 * 4000x3000 image on a 1080x1920 screen gives ratios 3 and 1, so it loads at full size;
	 * BitmapFactory treats values below 1 as 1.
	 */
	public Bitmap zoomImage(String path){
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		
		Bitmap bitmap = BitmapFactory.decodeFile(path,opts);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		int screenwidth = dm.widthPixels;
		int screenheight = dm.heightPixels;
		
		int widthratio = opts.outWidth/screenwidth;
		int heightratio = opts.outHeight/screenheight;
		
		int imageratio = 1;
		
		if(widthratio > heightratio){
			imageratio = heightratio;
		}else{
			imageratio = widthratio;
		}
		//设置图片大小
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = imageratio;
	//重新加载图片
		bitmap = BitmapFactory.decodeFile(path, opts);
		return bitmap;
	}
}
