/*
 * Shows the frame categories from frameList in a list, or, when frameList is null or empty, hides
 * the list and loads a native ad into the placeholder layout. The host sets photoFrameActivity,
 * frameList and communicator before the view is created, since onViewCreated reads them once.
 * ButterKnife binds both views in onCreateView. Tapping a row sends that category and its position
 * to communicator as FRAME_CATEGORY_CLICK.
 */
package com.draromex.photoeditor.photocollage.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvofen.networklibs.core.model.PhotoFrames;
import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoFrameActivity;
import com.draromex.photoeditor.photocollage.ui.adapter.FrameCategoryAdapter;
import com.draromex.photoeditor.photocollage.ui.interfaces.ICommunicateActivity;

import lib.shared.core.common.ads.config.AdUnitConfig;

import app.model.type.FrameAction;

import app.ads2.AdManager;

import adkit.AdSize2;
import adkit.listener.AdView2;
import adkit.listener.AdsListener;

import java.util.List;

public class FrameCategoryFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * These views are bound by ButterKnife.bind in onCreateView and stay null before that.
     */
    @BindView(R.id.layout_ads_category_empty)
    public LinearLayout layoutAds;
    @BindView(R.id.list_frame_category)
    public ListView mListCate;
    /**
     * Public fields filled by the host. Changes to frameList after onViewCreated are not shown,
     * because the adapter is built only there.
     */
    public PhotoFrameActivity photoFrameActivity;
    public List<PhotoFrames> frameList;
    public ICommunicateActivity communicator;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frame_category, container, false);
        // Binding has to come first, because mListCate is null until ButterKnife fills it.
        ButterKnife.bind(this, view);
        mListCate.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or empty list shows the ad placeholder in place of the list.
        if (frameList != null && frameList.size() > 0) {
            layoutAds.setVisibility(View.GONE);
            FrameCategoryAdapter frameCategoryAdapter = new FrameCategoryAdapter(photoFrameActivity, frameList);
            mListCate.setAdapter(frameCategoryAdapter);
            mListCate.setVisibility(View.VISIBLE);
        } else {
            mListCate.setVisibility(View.GONE);
            layoutAds.setVisibility(View.VISIBLE);
            // The ad is requested only while the activity is alive, using its primary and
            // secondary unit ids, a 100dp height and the activity's tokenOne. The listener
            // callbacks take no action.
            if (photoFrameActivity!= null && !photoFrameActivity.isFinishing())
                AdManager.getInstance().createNativeAd(photoFrameActivity, layoutAds, AdUnitConfig.getPrimaryId(photoFrameActivity), AdUnitConfig.getSecondaryId(photoFrameActivity), AdSize2.HEIGHT_100DP, new AdsListener() {
                    @Override
                    public void OnLoaded(AdView2 view) {
                        if (view == AdView2.ADMOB) {

                        }
                    }

                    @Override
                    public void OnCloseAds() {

                    }

                    @Override
                    public void OnLoadFail() {
                    }
                }, photoFrameActivity.tokenOne);


        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The category is read from the adapter's own frames, so position matches the rows shown.
        // A null entry or a missing communicator makes the tap do nothing.
        FrameCategoryAdapter frameCategoryAdapter = (FrameCategoryAdapter) adapterView.getAdapter();
        PhotoFrames frameCategory = frameCategoryAdapter.frames.get(position);
        if (frameCategory != null && communicator != null)
            communicator.onPassDataToActivity(FrameAction.FRAME_CATEGORY_CLICK, frameCategory, position);
    }
}
