/*
 * Lists typefaces as clickable rows, each showing its position number and sample text drawn in
 * that typeface. The constructor loads every font in the assets fonts folder, and
 * addFontsFromFiles appends more from files and refreshes the list. Clicking a row applies its
 * typeface to the bound EditText, when there is one, and reports it to the IFont listener.
 */
package com.draromex.photoeditor.photocollage.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.interfaces.IFont;

import common.util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ListFontAdapter extends BaseAdapter{
    public Context context;
    public ArrayList<Typeface> typefaces;
    public EditText editText;
    public IFont fontListener;

    /**
     * Rebuilds typefaces from scratch, so fonts added earlier from files are dropped if this runs
     * again. If listing the folder throws IOException, the list stays empty.
     */
    public void loadFontsFromAssets(){
        typefaces = null;
        typefaces = new ArrayList<Typeface>();
        try {
            String[] fontNames = context.getAssets().list("fonts");
            for(String nameFont : fontNames){
                Typeface tf = Typeface.createFromAsset(context.getAssets(),
                        "fonts/" + nameFont);
                typefaces.add(tf);
                Logger.logInfo("ListFontAdapter", "FONT NAME: " + nameFont);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each file is tried separately. A file that createFromFile rejects with a RuntimeException is
     * skipped and the rest still load. files must be non-null.
     */
    public void addFontsFromFiles(File[] files){
        for(File f : files){
            try {
                Typeface tf = Typeface.createFromFile(f.getAbsolutePath());
                typefaces.add(tf);
            }catch (RuntimeException e){
                e.printStackTrace();
            }
        }
        // Called once after the loop, so the list redraws with all the appended fonts together.
        notifyDataSetChanged();
    }

    public ListFontAdapter(Context context, EditText edit, IFont fontListener) {
        this.context = context;
        this.editText = edit;
        this.fontListener = fontListener;
        typefaces = new ArrayList<Typeface>();
        loadFontsFromAssets();
    }

    @Override
    public int getCount() {
        return typefaces.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = View.inflate(context, R.layout.item_row_type,null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        final Typeface typeface = typefaces.get(position);
        holder.txtContent.setTypeface(typeface);
        {
            String path= null;
            if (!TextUtils.isEmpty(path)) holder.txtContent.setText(path);
        }

        // Numbering starts at 1, so position 0 shows "1.".
        holder.txtIndex.setText(String.valueOf(position + 1) + ".");

        // A new listener is set on every bind because a recycled row changes position and must
        // capture its current typeface.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both targets are optional; a null one is skipped.
                if (editText != null) editText.setTypeface(typeface);
                if(fontListener != null) fontListener.OnFont(typeface);
            }
        });
        return convertView;
    }


    public static class ViewHolder {
        @BindView(R.id.txtStt)
        public TextView txtIndex;
        @BindView(R.id.txt_name)
        public TextView txtContent;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
