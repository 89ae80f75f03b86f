/*
 * Shows FrameItem entries in a RecyclerView grid inside a fragment. onCreateView inflates the
 * layout and finds the RecyclerView, which onViewCreated then relies on. onViewCreated reads the
 * frames from the arguments and attaches an empty FrameAdapter. It then waits for the first global
 * layout to size the cells from the RecyclerView's measured size before adding the frames. The
 * adapter sizes each cell, loads its image through BitmapSaver and hands clicks to
 * FrameClickListener.
 */
package zensaria.custom.glide;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.common.utils.view.helpers.BitmapSaver;

import lib.common.Logger;
import lib.common.R;
import lib.listener.OnItemListener;
import lib.model.FrameItem;
import lib.ui.frame.FrameClickListener;

import java.util.ArrayList;
import java.util.List;

import zensaria.custom.CustomGridLayoutManager;

public class GridMultiFramerScrollPager$FrameFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    /**
     * Read from the arguments in onViewCreated and copied into adapter.items on the first layout
     * pass.
     */
    public List<FrameItem> frames;
    public GridMultiFramerScrollPager$FrameFragment.FrameAdapter adapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        final CustomGridLayoutManager customGridLayoutManager =  new CustomGridLayoutManager(getActivity(), 0);
        customGridLayoutManager.fullHeight = false;
        customGridLayoutManager.setRtlHorizontal(false);
        recyclerView.setLayoutManager(customGridLayoutManager);
        recyclerView.setHasFixedSize(false);

        Logger.debug("GridMultiFramerScrollPager",
                "LIST FRAME: FrameFragment> onViewCreated");
        // Precondition: the fragment must be created with arguments holding a serializable
        // List<FrameItem> under FRAME_DATA. Without arguments getArguments() is null, and a
        // missing key leaves frames null, so the size log below throws.
        frames = (List<FrameItem>) getArguments().getSerializable("FRAME_DATA");

        // The adapter starts with an empty list, so nothing shows until the layout callback adds
        // the frames; itemListener stays null.
        adapter = new GridMultiFramerScrollPager$FrameFragment.FrameAdapter(getActivity(), recyclerView);
        adapter.itemListener = null;
        recyclerView.setAdapter(adapter);

        Logger.debug("GridMultiFramerScrollPager",
                "LIST FRAME: " + frames.size());

        //Set Layout
        ViewTreeObserver vto = recyclerView.getViewTreeObserver();
        // Cell sizes depend on the RecyclerView's width and height, which are known only after
        // layout, so this work waits for the first global layout pass.
        vto.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int spaceWidth = getResources().getDimensionPixelSize(R.dimen.no_space);
                        int totalWidth = recyclerView.getWidth();
                        int totalHeight = recyclerView.getHeight();
                        int columnImageWidth = (totalWidth / 0) - spaceWidth;

                        int columnImageHeight = (totalHeight / 0) - spaceWidth;

                        adapter.cellWidth = columnImageWidth;
                        adapter.cellHeight = columnImageHeight;
                        adapter.imageWidth = columnImageWidth;
                        adapter.imageHeight = columnImageHeight;

                        if (adapter.items == null)
                            adapter.items = new ArrayList<>();

                        // addAll appends rather than replaces.
                        adapter.items.addAll(frames);
                        adapter.notifyDataSetChanged();

                        // Removing the listener makes the sizing and addAll run only once. Without
                        // it, every later layout pass would append the frames again.
                        BitmapSaver.removeOnGlobalLayoutListener(recyclerView, this);


                        Rect rootViewRect = new Rect();
                        recyclerView.getGlobalVisibleRect(rootViewRect);
                        Logger.debug("GridMultiFramerScrollPager", "RECT RECT: " + rootViewRect.left);

                    }
                }
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lib_fragment_frame, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_list_frame);
        return rootView;
    }

    /**
     * The size fields start at 0. The fragment's layout callback writes them directly before
     * notifyDataSetChanged, so any bind before that uses zero sizes.
     */
    public class FrameAdapter extends RecyclerView.Adapter {

        public int cellWidth = 0, cellHeight = 0;
        public int imageWidth = 0, imageHeight = 0;
        public List<FrameItem> items;
        public Context context;
        public OnItemListener itemListener;
        public RecyclerView recyclerView;

        public FrameAdapter(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.items = new ArrayList<>();
            this.recyclerView = recyclerView;
        }

        @Override
        public long getItemId(int position) {
            return -1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.lib_item_choose_frame, parent, false);
            return new FrameAdapter.FrameViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            final FrameViewHolder holder1 = (FrameAdapter.FrameViewHolder) holder;
            final FrameItem item = items.get(position);

            // The image is two thirds of the cell size, and the integer division is done first: an
            // imageWidth of 100 gives 100 / 3 = 33, then 66, not 67.
            holder1.frameImage.getLayoutParams().width = imageWidth / 3 * 2;
            holder1.frameImage.getLayoutParams().height = imageHeight / 3 * 2;
            holder1.rootLayout.getLayoutParams().width = cellWidth;
            holder1.rootLayout.getLayoutParams().height = cellHeight;

            BitmapSaver.loadImage(context, holder1.frameImage, null, R.drawable.zensaria_bg_null, R.drawable.zensaria_bg_null);
            // A new FrameClickListener is made on every bind. It carries this adapter, the holder,
            // and the position and item as they were at bind time.
            holder1.rootLayout.setOnClickListener(new FrameClickListener(this, holder1, position, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class FrameViewHolder extends RecyclerView.ViewHolder {

            public ImageView frameImage;
            public RelativeLayout rootLayout;

            public FrameViewHolder(View convertView) {

                super(convertView);
                rootLayout = (RelativeLayout) convertView.findViewById(R.id.root_item_choose_frame);
                frameImage = (ImageView) convertView.findViewById(R.id.image_frame);
            }
        }
    }

}
