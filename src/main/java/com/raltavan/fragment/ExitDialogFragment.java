/*
 * Shows a full-screen, title-less exit dialog with three buttons, an optional promoted-app image
 * and an optional banner ad. onCreateView inflates the layout, finds the nested
 * MoreAppHorizontalFragment and routes every click to onClick, which dispatches on the view id.
 * onViewCreated reads the "ADS_INFO" and "ADMOB_BANNER" arguments, so both must be in the
 * arguments bundle before the dialog is shown. The banner AdView is kept on the AdMobAdManager
 * singleton and shared between dialog instances. onDismiss removes the nested list fragment.
 */
package com.raltavan.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.galvofen.networklibs.core.model.AdsInfo;

import com.draromex.photoeditor.photocollage.R;

import app.shared.common.utils.view.helpers.BitmapSaver;

import ads.admob.AdMobAdManager;
import ads.admob.AdViewListener;

/**
 * dialog thoát ứng dụng
 */
public class ExitDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * topLayout holds the promoted-app image and is visible only when adsInfo is non-null;
     * adsLayout and the banner container found in onViewCreated both use the same layout id.
     */
    public LinearLayout topLayout;
    public LinearLayout adsLayout;
    public MoreAppHorizontalFragment moreAppFragment;

    public Button cancelButton;
    public Button rateButton;
    public Button closeButton;

    public View rootView;
    public ImageView appDefaultImage;

    /**
     * Both stay null until onViewCreated reads them from the arguments.
     */
    public AdsInfo adsInfo;
    public String adBannerId;

    public ExitDialogFragment() { }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog is created, so the full-screen theme is used when
        // the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature has to be requested before content is added, which is why this runs
        // before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.dialog_exit_fragment, container, false);
        
        FragmentManager fm = getChildFragmentManager();
        // Looked up in this dialog's child manager, which holds the <fragment> of its layout. It
        // may be null, so every later use checks it first.
        moreAppFragment = (MoreAppHorizontalFragment) fm.findFragmentById(R.id.fragment_more_app);

        adsLayout = rootView.findViewById(R.id.linear_ads);
        topLayout = rootView.findViewById(R.id.linear_top_exit);
        cancelButton = rootView.findViewById(R.id.button_cancel);
        rateButton = rootView.findViewById(R.id.button_rate);
        closeButton = rootView.findViewById(R.id.button_close);
        appDefaultImage = rootView.findViewById(R.id.image_app_default);

        // All four views share this fragment as listener.
        cancelButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        appDefaultImage.setOnClickListener(this);
        return rootView;
    }

    /**
     * The rate branch and the image branch without a URL leave context and pkg set and fall
     * through to the shared openAppInStore call at the end. Cancel, close, the URL case and
     * unknown ids return first. For example, an image tap whose getUrlTarget is empty passes
     * adsInfo's package name with getContext().
     */
    @Override
    public void onClick(View v) {
        Context context;
        String pkg;
        int id = v.getId();
        if (id == R.id.button_cancel) {
            //đóng dialog
            dismiss();
            return;
        } else if (id == R.id.button_rate) {
            //đánh giá ứng dụng
            context = getActivity();
            pkg = getActivity().getPackageName();
        } else if (id == R.id.button_close) {
            //đóng dialog + thoát ứng dụng
            dismiss();
            getActivity().finish();
            return;
        } else if (id == R.id.image_app_default) {
            //mở ứng dụng quảng cáo
            if (adsInfo == null)
                return;
            String url = adsInfo.getUrlTarget();
            if (!BitmapSaver.isEmpty(url)) {
                BitmapSaver.openUrl(getContext(), url);
                return;
            } else {
                context = getContext();
                pkg = adsInfo.getPackageName();
            }
        } else {
            return;
        }
        BitmapSaver.openAppInStore(context, pkg);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The child manager is used only while the fragment still has an activity.
        if (getActivity() != null) {
            FragmentManager fm = getChildFragmentManager();
            if (fm != null) {
                if (moreAppFragment != null) {
                    // Removes the list fragment from the manager that holds it (this dialog's
                    // child manager) so it does not outlive this dialog.
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.remove(moreAppFragment);
                    // commitAllowingStateLoss is used because dismissal can happen after the
                    // host's state is saved, where a plain commit would throw.
                    ft.commitAllowingStateLoss();
                }

            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The transparent window background lets only the inflated layout's own background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        // getArguments() is dereferenced directly, so showing this dialog without an arguments
        // bundle fails here.
        adsInfo = (AdsInfo) getArguments().getSerializable("ADS_INFO");
        adBannerId = getArguments().getString("ADMOB_BANNER");

        // The nested list's title and content are recolored to the dialog's colors. contentView is
        // used without a null check.
        if (moreAppFragment != null) {
            int textColor = getResources().getColor(R.color.color_text_exit_dialog);
            TextView titleView = moreAppFragment.titleView;
            if (titleView != null) {
                titleView.setTextColor(textColor);
            }
            moreAppFragment.contentView.setBackgroundColor(getResources().getColor(R.color.color_bg_exit_dialog));
        }
        
        if (adsInfo != null) {
            topLayout.setVisibility(View.VISIBLE);
            BitmapSaver.loadImage(getContext(), appDefaultImage, adsInfo.getUrlImage(),
                    R.drawable.my_lib_icon_default, R.drawable.my_lib_icon_default);
        } else {
            topLayout.setVisibility(View.GONE);
        }
        // A banner is added only when a non-empty id was passed and the manager is enabled.
        if (!TextUtils.isEmpty(adBannerId)) {
            AdMobAdManager adManager = AdMobAdManager.getInstance();
            LinearLayout adContainer = (LinearLayout) rootView.findViewById(R.id.linear_ads);
            if (adContainer != null && adManager.enabled) {
                adContainer.removeAllViews();
                // A new AdView is built and a request sent only when there is no shared view yet
                // or its last event was not onAdLoaded. A banner already loaded for an earlier
                // dialog is reused without a new request.
                if (adManager.enabled && (adManager.bannerView == null || adManager.lastEvent != AdMobAdManager.AdEvent.onAdLoaded)) {
                    adManager.bannerView = new AdView(getActivity());
                    adManager.bannerView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adManager.bannerView.setAdUnitId(adBannerId);
                    adManager.bannerView.setAdListener(new AdViewListener(adManager));
                    AdRequest request = new AdRequest.Builder().build();
                    adManager.bannerView.loadAd(request);
                }
                // the banner view is shared, so detach it from its previous parent first
                if (adManager.bannerView.getParent() != null) {
                    ((ViewGroup) adManager.bannerView.getParent()).removeView(adManager.bannerView);
                }
                adContainer.addView(adManager.bannerView);
            }
        }
    }

    
}
