/*
 * First intro page: inflates the shared tip layout, binds its image and two text views, then fills
 * them with the first intro picture, title and detail text. Intro2 to Intro4 use the same layout
 * and steps and differ only in the drawable and string resources they load.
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

public class Intro1 extends Fragment {

    /**
     * Public and unset until Intro1_ViewBinding assigns it during ButterKnife.bind.
     */
    public ImageView ivTips;
    public TextView tvIntroTitle;
    public TextView tvIntroDetail;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tip, container, false);
        // Must run before the lines below, which use ivTips and both text views; until binding
        // they are null.
        ButterKnife.bind(this, view);
        BitmapSaver.loadIntoView(getActivity(), ivTips, R.drawable.img_intro_1);
        BitmapSaver.setViewSize(ivTips, 1000, 1000);
        // Relies on the fragment being attached, because getActivity() returns null otherwise.
        tvIntroTitle.setText(getActivity().getResources().getString(R.string.intro_title1));
        tvIntroDetail.setText(getActivity().getResources().getString(R.string.intro_continue1));
        return view;
    }

}
