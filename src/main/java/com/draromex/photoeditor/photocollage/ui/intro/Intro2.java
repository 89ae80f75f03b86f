/*
 * Second intro page, built like Intro1: inflate the shared tip layout, bind its views, then show
 * the second intro image, title and detail string. Its fields stay null until binding completes,
 * so every use of them comes after the bind call.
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

public class Intro2 extends Fragment {

    /**
     * Assigned by Intro2_ViewBinding when ButterKnife.bind runs; null before that.
     */
    public ImageView ivTips;
    public TextView tvIntroTitle;
    public TextView tvIntroDetail;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tip, container, false);
        // Has to come first, since the following lines dereference the bound views.
        ButterKnife.bind(this, view);
        BitmapSaver.loadIntoView(getActivity(), ivTips, R.drawable.img_intro_2);
        BitmapSaver.setViewSize(ivTips, 1000, 1000);
        // getActivity() is null when the fragment is not attached, so this needs an attached
        // fragment.
        tvIntroTitle.setText(getActivity().getResources().getString(R.string.intro_title2));
        tvIntroDetail.setText(getActivity().getResources().getString(R.string.intro_continue2));
        return view;
    }

}
