/*
 * Supplies a grid view with one square ImageView per drawable resource id in the array, each a
 * third of the screen wide. The view asks getCount for the number of cells and getView for each
 * cell; getView builds a new ImageView only when no recycled view is passed in.
 */
package app.ralletor;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bralelix.ralletor.R;

public final class ImageGridAdapter extends BaseAdapter {
  public final Context context;
  public final int[] imageIds;

  public ImageGridAdapter(Context c, int[] ids) {
    context = c;
    imageIds = ids;
  }

  @Override
  public final int getCount() {
    return imageIds.length;
  }

  @Override
  public final Object getItem(int position) {
    return null;
  }

  @Override
  public final long getItemId(int position) {
    return 0;
  }

  // create a new ImageView for each item referenced by the Adapter
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    ImageView imageView;

    if (convertView == null) {
      // if it's not recycled, initialize some attributes
      imageView = new ImageView(context);
      imageView.setId(View.generateViewId());
      imageView.setBackgroundResource(R.drawable.images_back);
      // Uses the whole display's width, not the parent's, with integer division: a 1080-pixel
      // screen gives 360 by 360 cells, and a 1000-pixel screen gives 333.
      int width = Resources.getSystem().getDisplayMetrics().widthPixels / 3;
      imageView.setLayoutParams(new AbsListView.LayoutParams(width, width));
      imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    } else {
      // The cast assumes convertView was built by this adapter's own getView.
      imageView = (ImageView) convertView;
    }

    // Runs for new and recycled views alike, so a reused cell shows the image for its new
    // position; position must be below imageIds.length.
    imageView.setImageResource(imageIds[position]);
    return imageView;
  }
}
