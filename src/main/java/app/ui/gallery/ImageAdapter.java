/*
 * RecyclerView adapter for a list of small image previews loaded through Glide, each showing a
 * selection marker from the item's selected flag and passing clicks and long clicks to the
 * listener. Items with an empty path get view type 1 and are bound as zero-size, hidden
 * placeholders; all others are image tiles sized from 72 dp on every bind. Items are appended with
 * addImages, and setSelected changes the selection flag of one row.
 */
package app.ui.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fxn.pix.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import app.ui.listeners.ImageSelectionListener;
import app.ui.models.ImageItem;
import app.ui.utils.DimensionUtils;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private RequestManager requestManager;
    private RequestOptions requestOptions;
    private ImageSelectionListener listener;
    private ArrayList<ImageItem> images;

    public ImageAdapter(Context context) {
        this.context = context;
        images = new ArrayList<>();
        requestManager = Glide.with(context);
        // Requests are sized to 256 px with the transforms below, and this one options object is
        // reused for every bind.
        requestOptions = new RequestOptions()
                .override(256)
                .transform(new CenterCrop())
                .transform(new FitCenter());
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void setListener(ImageSelectionListener selectionListener) {
        this.listener = selectionListener;
    }

    public void addImages(ArrayList<ImageItem> listItem) {
        images.addAll(listItem);
        notifyDataSetChanged();
    }

    /**
     * Sets selection status of a single item in the list
     */
    public void setSelected(boolean isSelected, int position) {
        // only handle if item position is allowed
        if (position < 100) {
            // Reached only for positions below 100; from 100 on, the call does nothing, with no
            // flag change and no refresh.
            images.get(position).setSelected(isSelected);
            notifyItemChanged(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; only the holder class differs, and that is what
        // picks the branch in onBindViewHolder.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inital_image, parent, false);
            return new PlaceholderHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inital_image, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageItem imageItem = images.get(position);
        if (holder instanceof ImageHolder) {
            ImageHolder h = (ImageHolder) holder;
            // Tile side is 72 dp converted to pixels, minus 2. If dpToPixels returns 144, the side
            // is 142 px and the marker padding is (int)(142 / 3.5) = 40 px.
            float size = DimensionUtils.dpToPixels(72, context) - 2;
            int imageSize = (int) size;
            // A new params object is made on each bind and shared by itemView and previewView,
            // with a 2 px margin on every side.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageSize, imageSize);
            params.setMargins(2, 2, 2, 2);
            h.itemView.setLayoutParams(params);
            int pad = (int) (size / 3.5);
            h.selectionView.setPadding(pad, pad, pad, pad);
            h.previewView.setLayoutParams(params);
            RequestBuilder<Drawable> requestBuilder = requestManager.load(imageItem.getPath());
            requestBuilder.apply(requestOptions);
            requestBuilder.into(h.previewView);
            h.selectionView.setVisibility(imageItem.isSelected() ? View.VISIBLE : View.GONE);
        } else {
            PlaceholderHolder h = (PlaceholderHolder) holder;
            // Placeholders shrink to 0 by 0 and are set to GONE, so they take no space in the
            // list.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
            h.itemView.setLayoutParams(params);
            h.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty path gives type 1 (placeholder); anything else gives 2 (image).
        return images.get(position).getPath().isEmpty() ? 1 : 2;
    }

    public ArrayList<ImageItem> getImages(){
        // Returns the live list, not a copy; edits made through it send no change notice.
        return images;
    }

    public class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ImageView previewView, selectionView;

        ImageHolder(View itemView) {
            super(itemView);
            this.previewView = itemView.findViewById(R.id.preview);
            this.selectionView = itemView.findViewById(R.id.selection);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so the item passed matches the row's current
            // place in images.
            int pos = getAdapterPosition();
            listener.onImageClick(images.get(pos), view, pos);
        }

        @Override
        public boolean onLongClick(View v) {
            int pos = getAdapterPosition();
            listener.onImageLongClick(images.get(pos), v, pos);
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    public class PlaceholderHolder extends RecyclerView.ViewHolder {

        PlaceholderHolder(View itemView) {
            super(itemView);
        }
    }
}
