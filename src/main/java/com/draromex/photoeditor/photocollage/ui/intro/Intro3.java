/*
 * Third intro page: the shared tip layout is inflated and bound, then filled with the third intro
 * image, title and detail text. It follows the same order as the other intro pages, binding first
 * and only then touching the view fields.
 */
package com.draromex.photoeditor.photocollage.ui.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.draromex.photoeditor.photocollage.R;

import app.shared.common.utils.view.helpers.BitmapSaver;

public class Intro3 extends Fragment {

    /**
     * Public so Intro3_ViewBinding can set it; remains null until binding.
     */
    public ImageView ivTips;
    public TextView tvIntroTitle;
    public TextView tvIntroDetail;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tip, container, false);
        // Binding precedes every view access below, because the fields start out null.
        ButterKnife.bind(this, view);
        BitmapSaver.loadIntoView(getActivity(), ivTips, R.drawable.img_intro_3);
        BitmapSaver.setViewSize(ivTips, 1000, 1000);
        // Depends on an attached fragment, since getActivity() returns null when detached.
        tvIntroTitle.setText(getActivity().getResources().getString(R.string.intro_title3));
        tvIntroDetail.setText(getActivity().getResources().getString(R.string.intro_continue3));
        return view;
    }

}
