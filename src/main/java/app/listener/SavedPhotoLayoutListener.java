package app.listener;

import android.view.ViewTreeObserver;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.SavedPhotoActivity;

import d.b.a.b;
import d.b.a.c_2;
import d.b.a.i_2;
import d.b.a.o.l_2;
import d.b.a.o.n.k_2;
import d.b.a.o.p.b.g_2;
import d.b.a.s.e_2;
import d.d.b.b.g.a.mm1;

public class SavedPhotoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SavedPhotoActivity activity;

    public SavedPhotoLayoutListener(SavedPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Read during the layout pass, when the height is known. Integer division comes first: 250
        // px gives 250/100*80 = 160; heights under 100 give 0.
        int heightAd = activity.lnSaveSuccess.getHeight();
        // square size of 80% of the container height
        int size = heightAd / 100 * 80;
        ((i_2) ((i_2) ((i_2) ((i_2) c_2.a(activity).a(activity.photoSavedPath).c(com.renrenix.R.drawable.zensaria_bg_null)).a(k_2.d_5))
                .a(b.a(R.anim.fade_in)).a(size, size)).c()).a_6(new e_2().a(new l_2[]{new g_2(), new d.b.a.o.p.b.t(16)}))
                .a(activity.imagePhotoSaved);
        // Called last, after the image request has been built from the measured size.
        mm1.a(activity.lnSaveSuccess, this);

    }
}
