/*
 * Shows a list of MoreApp entries as horizontal RecyclerView items, each with an icon, a name and
 * a click handler. Callers set itemWidth and padding after construction; binding applies them to
 * every row. Clicks go through AppClickListener to the public listener field.
 */
package app.moreapps.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.common.utils.view.helpers.BitmapSaver;

import com.draromex.photoeditor.photocollage.R;

import com.galvofen.networklibs.core.model.MoreApp;

import lib.listener.OnItemClickListener;

import java.util.List;

public class MoreAppAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;
    public List<MoreApp> apps;
    public Context context;

    /**
     * Both start at 0 and must be set before rows are bound. With the default itemWidth, the
     * container and icon are given zero width.
     */
    public int itemWidth = 0, padding = 0;
    /**
     * The opaque-white default is always replaced by the constructor's textColor argument.
     */
    public int textColor = 0xFFFFFFFF;

    public MoreAppAdapter(Context context, List<MoreApp> apps, int textColor) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.apps = apps;
        this.textColor = textColor;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.raltavan_item_more_app_horizontal, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderRaw, int position) {
        AppViewHolder holder = (AppViewHolder) holderRaw;
        holder.root.setPadding(padding, 0, padding, 0);
        // Changes the existing layout params in place rather than calling setLayoutParams; the new
        // sizes apply from the next layout pass.
        holder.container.getLayoutParams().width = itemWidth;
        holder.icon.getLayoutParams().width = itemWidth;
        // The icon is kept square, itemWidth by itemWidth.
        holder.icon.getLayoutParams().height = itemWidth;
        // Looks the app up by the holder's adapter position rather than the position argument.
        MoreApp app = apps.get(holder.getAdapterPosition());
        // A new listener is created on every bind so that it captures the app shown in this row
        // now.
        holder.root.setOnClickListener(new AppClickListener(this, holder, app));
        // The default icon is passed twice to BitmapSaver.loadImage.
        BitmapSaver.loadImage(context, holder.icon, app.getUrlImage(), R.drawable.raltavan_icon_default, R.drawable.raltavan_icon_default);
        holder.name.setText(app.getName());
        holder.name.setTextColor(textColor);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports an id of 0.
        return 0;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout root;
        public LinearLayout container;
        public TextView name;
        public ImageView icon;

        public AppViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.frame_root_horizontal_app);
            container = itemView.findViewById(R.id.container_item_more_app);
            icon = itemView.findViewById(R.id.image_app_icon);
            name = itemView.findViewById(R.id.text_app_name);
        }
    }

    /**
     * Stays null until a caller assigns it; AppClickListener checks it for null before use.
     */
    public OnItemClickListener listener;
}
