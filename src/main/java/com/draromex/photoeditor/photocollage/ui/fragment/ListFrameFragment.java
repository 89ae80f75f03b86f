/*
 * Shows one folder of photo frames as a three-column grid inside PhotoFrameActivity, beside a
 * native ad container. When the page becomes visible, setUserVisibleHint asks communicator for the
 * current PhotoFrames. Only if its folder differs from currentFolder does it call showFrames,
 * which builds the adapter on first use and otherwise swaps its data and rewinds the grid. A
 * tapped cell is sent back through communicator as a PHOTO_FRAME_ITEM_CLICK with a 1-based frame
 * number. With no communicator, neither step happens; with no photoFrameActivity, the ad container
 * is hidden instead of loaded.
 */
package com.draromex.photoeditor.photocollage.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvofen.networklibs.core.model.PhotoFrames;
import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoFrameActivity;
import com.draromex.photoeditor.photocollage.ui.adapter.ListPhotoFramesAdapter;
import com.draromex.photoeditor.photocollage.ui.interfaces.ICommunicateActivity;

import lib.shared.core.common.ads.config.AdUnitConfig;
import app.model.type.FrameAction;

import app.ads2.AdManager;

import adkit.AdSize2;
import adkit.listener.AdView2;
import adkit.listener.AdsListener;
import common.util.Logger;

public class ListFrameFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Folder currently on screen; empty means nothing has been shown yet, which makes the next
     * visible data load.
     */
    public String currentFolder = "";
    public ListPhotoFramesAdapter framesAdapter;
    public ICommunicateActivity communicator;
    public PhotoFrameActivity photoFrameActivity;

    @BindView(R.id.grid_photo_Frames)
    public GridView mGridFrames;
    @BindView(R.id.layout_ads_photo_frames)
    public LinearLayout mLayoutAdMob;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_frames, container, false);
        ButterKnife.bind(this, rootView);

        mGridFrames.setOnItemClickListener(this);
        mGridFrames.setNumColumns(3);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads an ad only while the activity is present and not finishing; otherwise the ad
        // container is hidden.
        if (photoFrameActivity != null && !photoFrameActivity.isFinishing()) {
            AdManager.getInstance().createNativeAd(photoFrameActivity, mLayoutAdMob,
                    AdUnitConfig.getPrimaryId(photoFrameActivity), AdUnitConfig.getSecondaryId(photoFrameActivity),
                    AdSize2.HEIGHT_100DP, new AdsListener() {
                        @Override
                        public void OnLoaded(AdView2 adType) {
                            mLayoutAdMob.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void OnLoadFail() {
                            // mLayoutAdMob becomes null after unbind, hence the check before
                            // hiding it.
                            if (mLayoutAdMob != null) {
                                mLayoutAdMob.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void OnCloseAds() {

                        }
                    },photoFrameActivity.tokenTwo);
        } else {
            if (mLayoutAdMob != null) {
                mLayoutAdMob.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        Logger.log("ListFrameFragment", "FRAGMENT VISIBLE: " + isVisibleToUser);

        if (isVisibleToUser && communicator != null) {
            Object object = communicator.getDataFromActivity();
            if (object != null && object instanceof PhotoFrames) {
                PhotoFrames photoFrames = (PhotoFrames) object;
                String folder = photoFrames.getFolder();

                // Example: while showing "A", a second "A" is skipped, while a "B" reloads the
                // grid and currentFolder becomes "B".
                if (TextUtils.isEmpty(currentFolder) || !currentFolder.equals(folder)) {
                    currentFolder = folder;
                    showFrames(photoFrames);
                }
            }
        }
    }

    public final void showFrames(PhotoFrames frames) {
        if (frames != null) {
            if (framesAdapter == null) {
                framesAdapter = new ListPhotoFramesAdapter(photoFrameActivity);
                framesAdapter.photoFrames = frames;
                framesAdapter.frameCount = frames.getTotalImage();
                framesAdapter.folderName = framesAdapter.photoFrames.getFolder();
                mGridFrames.setAdapter(framesAdapter);
            } else {
                // Rewinds to the first cell before swapping in the new folder's data.
                mGridFrames.smoothScrollToPosition(0);
                framesAdapter.photoFrames = frames;
                framesAdapter.frameCount = frames.getTotalImage();
                framesAdapter.folderName = framesAdapter.photoFrames.getFolder();
                framesAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Takes the adapter from the clicked grid, so the grid must hold a ListPhotoFramesAdapter
        // for this cast to succeed.
        ListPhotoFramesAdapter adapter = (ListPhotoFramesAdapter) adapterView.getAdapter();
        if (communicator != null) {
            // Grid positions start at 0 and frame numbers at 1, so the first cell sends 1.
            communicator.onPassDataToActivity(FrameAction.PHOTO_FRAME_ITEM_CLICK, adapter.photoFrames, position + 1);
        }
    }
}
