/*
 * Supplies the pages of a swipeable quick tour, where each page is one ImageView showing one
 * drawable. Phones get the fixed eight-image set. Tablets get a ten-image set whose light or dark
 * variant is chosen once in the constructor from the current theme, so a later theme change needs
 * a new adapter. The tablet check runs again on every count and page request. ViewPager keys each
 * page by the ImageView itself, and both the identity test and the removal in destroyItem depend
 * on that.
 */
package common.features.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.brivibex.phillip.R;

import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;
import utils.Constants;

public class QuicktourPagerAdapter extends PagerAdapter {
	Context context;
	private int[] GalImages = new int[] { 
		    R.drawable.one,
			R.drawable.two,
			R.drawable.three,
			R.drawable.four,
			R.drawable.five,
			R.drawable.six,
			R.drawable.seven,
			R.drawable.eight
	};
	
	private int [] TabletGalImages;
	
  
	public QuicktourPagerAdapter(Context context){
		this.context=context;
				
		// Any theme value other than the light constant selects the dark images.
		if(ThemeChanger.getsTheme(context) == Constants.THEME_LIGHT){
			TabletGalImages = new int[] { 
				R.drawable.one_tablet_light, 
				R.drawable.two_tablet_light,
				R.drawable.three_tablet_light,
				R.drawable.four_tablet_light, 
				R.drawable.five_tablet_light, 
				R.drawable.six_tablet_light,
				R.drawable.seven_tablet_light,
				R.drawable.eight_tablet_light,
				R.drawable.nine_tablet_light,
				R.drawable.ten_tablet_light
			};
		}else{
			TabletGalImages = new int[] { 
				R.drawable.one_tablet_dark, 
				R.drawable.two_tablet_dark,
				R.drawable.three_tablet_dark,
				R.drawable.four_tablet_dark, 
				R.drawable.five_tablet_dark, 
				R.drawable.six_tablet_dark,
				R.drawable.seven_tablet_dark,
				R.drawable.eight_tablet_dark,
				R.drawable.nine_tablet_dark,
				R.drawable.ten_tablet_dark
			};
		}
		
	}
	
	@Override
	public int getCount() {
		// Must give the same answer as the check in instantiateItem, or a position could index
		// past the shorter array.
		if (PoemsMobileUtils.isTablet(context)) {
			return TabletGalImages.length;
		} else {
			return GalImages.length;
		}
	}

	@Override
	public boolean isViewFromObject(View viewIn, Object object) {
		return viewIn == object;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView;
		imageView = new ImageView(this.context);
		if (PoemsMobileUtils.isTablet(context)) {
			imageView.setImageResource(TabletGalImages[position]);
		} else {
			imageView.setImageResource(GalImages[position]);
		}
		// The returned view is also the page key that isViewFromObject compares by identity.
		container.addView(imageView, 0);
		return imageView;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((ImageView)object);
	}

}
