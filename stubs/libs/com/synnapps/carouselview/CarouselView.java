// Stand-in for com.synnapps.carouselview.CarouselView (CarouselView, not served by any registry):
// a ViewPager of one ImageView per position, each filled through the ImageListener and reporting
// taps to the ImageClickListener. No automatic sliding.
package com.synnapps.carouselview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * No page indicator is drawn here, unlike the library's CarouselView, which shows one over the
 * pages.
 */
public class CarouselView extends FrameLayout {
    private final ViewPager viewPager;
    private ImageListener imageListener;
    private ImageClickListener imageClickListener;
    private int pageCount;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public int getPageCount() {
        return pageCount;
    }

    // Builds the pages anew: one ImageView per position.
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        // Each call replaces the adapter, so every page is built again and asks the image listener
        // anew.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return CarouselView.this.pageCount;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (imageListener != null) imageListener.setImageForPosition(position, imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imageClickListener != null) imageClickListener.onClick(position);
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
