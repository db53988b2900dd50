/*
 * RecyclerView adapter that shows a flat list of ImageItem entries as image tiles split by section
 * headers, and also answers the header queries of the sticky-header helper. A row counts as a
 * header when its item's path is empty (view type 1); every other row is an image tile (view type
 * 2). Tiles load through Glide with one shared set of request options, show a selection marker
 * from the item's selected flag, and pass clicks and long clicks to the listener given to
 * setListener. Items are appended with addItems and marked with setSelected.
 */
package app.ui.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fxn.pix.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import app.ui.listeners.ImageSelectionListener;
import app.ui.listeners.StickyHeaderListener;
import app.ui.models.ImageItem;
import app.ui.utils.DimensionUtils;
import app.ui.utils.StickyHeaders;

import java.util.ArrayList;

public class GroupedImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaders.HeaderProvider, StickyHeaderListener {

    private RequestManager requestManager;
    private RequestOptions requestOptions;
    private ImageSelectionListener listener;
    private ArrayList<ImageItem> items;
    /**
     * Shared by every image holder, so all tiles use the one size computed in the constructor.
     */
    private FrameLayout.LayoutParams layoutParams;

    public GroupedImageAdapter(Context context) {
        items = new ArrayList<>();
        // Each tile is a third of DimensionUtils.screenWidth, e.g. a width of 1080 gives 360 by
        // 360 tiles. The value is read once here, so a later change in width is not picked up.
        int imageSize = DimensionUtils.screenWidth / 3;
        layoutParams = new FrameLayout.LayoutParams(imageSize, imageSize);
        layoutParams.setMargins(2, 1, 2, 1);
        // Requests are sized to 360 px with the transforms below, and this one options object is
        // reused for every tile bound.
        requestOptions = new RequestOptions()
                .override(360)
                .transform(new CenterCrop())
                .transform(new FitCenter());
        // Glide requests made through this manager follow the lifecycle of the given context.
        requestManager = Glide.with(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void bindHeaderView(View view, int adapterPosition) {
        // adapterPosition is expected to be a header row, as found by findHeaderPosition, and the
        // view must contain R.id.header.
        ImageItem item = items.get(adapterPosition);
        TextView header = view.findViewById(R.id.header);
        header.setText(item.getTitle());
    }

    public void setListener(ImageSelectionListener selectionListener) {
        this.listener = selectionListener;
    }

    public void addItems(ArrayList<ImageItem> listItem) {
        // Appends to the existing items instead of replacing them, then redraws every row, since
        // the positions of new rows are not tracked.
        items.addAll(listItem);
        notifyDataSetChanged();
    }

    /**
     * Sets selection status of a single item in the list
     */
    public void setSelected(boolean isSelected, int position) {
        // position must lie inside items or get throws; only that row is rebound, so its selection
        // marker updates.
        items.get(position).setSelected(isSelected);
        notifyItemChanged(position);
    }

    @Override
    public boolean isHeader(int itemPosition) {
        // Derived from the view type, so an item with an empty path is a header.
        return getItemViewType(itemPosition) == 1;
    }

    @Override
    public int getHeaderLayoutRes(int headerPosition) {
        return R.layout.header_row;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 rows use the header layout; any other type becomes an image tile.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_row, parent, false);
            return new HeaderHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_image, parent, false);
        return new GroupedImageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageItem imageItem = items.get(position);
        // The holder class picks the branch, and both branches read the same item at position.
        if (holder instanceof GroupedImageHolder) {
            GroupedImageHolder h = (GroupedImageHolder) holder;
            RequestBuilder<Drawable> requestBuilder = requestManager.load(imageItem.getPath());
            requestBuilder.apply(requestOptions);
            requestBuilder.into(h.previewView);
            // GONE rather than INVISIBLE means an unselected marker takes no space.
            h.selectionView.setVisibility(imageItem.isSelected() ? View.VISIBLE : View.GONE);
        } else if (holder instanceof HeaderHolder) {
            HeaderHolder h = (HeaderHolder) holder;
            h.headerText.setText(imageItem.getTitle());
        }
    }

    @Override
    public int findHeaderPosition(int itemPosition) {
        // Walks back from itemPosition until it reaches a header row. Example: with headers at 0
        // and 5, itemPosition 7 checks 7, 6 and 5 and returns 5. If no header lies above, it stops
        // at 0 and returns 0 even when row 0 is not a header.
        int position = itemPosition;
        while (!isHeader(position)) {
            position--;
            if (position < 0) {
                position = 0;
                break;
            }
        }
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id is the path's hashCode, so every header row, whose path is empty, gets the same
        // id.
        return items.get(position).getPath().hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // Comparing against "" matches only an empty path: that gives 1 (header), and anything
        // else gives 2 (image).
        return items.get(position).getPath().equalsIgnoreCase("") ? 1 : 2;
    }

    public void clearItems() {
        // Only empties the list; unlike addItems, no notifyDataSetChanged() call follows.
        items.clear();
    }

    public ArrayList<ImageItem> getItems() {
        // Returns the live list, not a copy, so changes made through it send no change notice to
        // the adapter.
        return items;
    }

    public String getItemTitle(int position) {
        // Reads getGroupTitle, which differs from the getTitle used for header text.
        return items.get(position).getGroupTitle();
    }

    public class GroupedImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ImageView previewView, selectionView;

        GroupedImageHolder(View itemView) {
            super(itemView);
            this.previewView = itemView.findViewById(R.id.preview);
            this.selectionView = itemView.findViewById(R.id.selection);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            // Every tile gets the adapter's single layoutParams instance, set once when the holder
            // is created.
            previewView.setLayoutParams(layoutParams);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time rather than at bind time, so the item passed
            // matches the row's current place in items.
            int pos = getAdapterPosition();
            listener.onImageClick(items.get(pos), view, pos);
        }

        @Override
        public boolean onLongClick(View v) {
            int pos = getAdapterPosition();
            listener.onImageLongClick(items.get(pos), v, pos);
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        TextView headerText;

        HeaderHolder(View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.header);
        }
    }
}
