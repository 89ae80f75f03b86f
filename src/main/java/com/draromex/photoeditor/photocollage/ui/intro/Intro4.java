/*
 * Fourth and last intro page: inflates the shared tip layout, binds its views and shows the fourth
 * intro image, title and detail text. IntroActivity treats the page at this position as the final
 * one, where its start button ends the intro.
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

public class Intro4 extends Fragment {

    /**
     * Set by Intro4_ViewBinding during ButterKnife.bind; null beforehand.
     */
    public ImageView ivTips;
    public TextView tvIntroTitle;
    public TextView tvIntroDetail;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tip, container, false);
        // Must happen before the view fields below are read, as they begin null.
        ButterKnife.bind(this, view);
        BitmapSaver.loadIntoView(getActivity(), ivTips, R.drawable.img_intro_4);
        BitmapSaver.setViewSize(ivTips, 1000, 1000);
        // Works only while attached, because getActivity() is null after detaching.
        tvIntroTitle.setText(getActivity().getResources().getString(R.string.intro_title4));
        tvIntroDetail.setText(getActivity().getResources().getString(R.string.intro_continue4));
        return view;
    }

}
