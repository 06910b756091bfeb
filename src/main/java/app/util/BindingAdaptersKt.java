package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.v0_2;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CategoryAdapter;
import app.ui.MainViewModel;
import app.ui.PlayerDataSourceFactory;
import app.ui.PlayerStateListener;
import app.usecase.LoginViewModel;

import b6.v_2;

import coil.target.ImageViewTarget;

import com.google.android.exoplayer2.ui.PlayerView;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Avatar;
import hu.mibebex.spektrumkviz.model.NextLevel;

import java.util.Arrays;

import o4.e0_2;

public final class BindingAdaptersKt {
    public static final void setOnTouch(ConstraintLayout constraintLayout, n3.k0_2 listener) {
        xc.j_2.f(constraintLayout, "self");
        xc.j_2.f(listener, "value");
        constraintLayout.setOnTouchListener(listener);
    }

    public static final void setVisible(View view, boolean visible) {
        xc.j_2.f(view, "view");
        // 0 is VISIBLE and 8 is GONE, so a hidden view takes no layout space.
        view.setVisibility(visible ? 0 : 8);
    }

    public static final void setTextResource(TextView textView, int textResource) {
        xc.j_2.f(textView, "view");
        // Resource id 0 means no text; setText(0) would throw Resources.NotFoundException.
        if (textResource == 0) {
            textView.setText("");
        } else {
            textView.setText(textResource);
        }
    }

    /**
     * A null nextLevel gives empty text, zero or fewer points give no_next_level, and 120 points
     * fill 120 into requirements_to_next_level.
     */
    public static final void setNextLevelText(TextView textView, NextLevel nextLevel) {
        xc.j_2.f(textView, "textView");
        kc.l_2 unit = null;
        if (nextLevel != null) {
            if (nextLevel.getPoints() > 0) {
                String string = textView.getContext().getString(R.string.requirements_to_next_level);
                xc.j_2.e(string, "textView.context.getStri\u2026quirements_to_next_level)");
                String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(nextLevel.getPoints())}, 1));
                xc.j_2.e(format, "format(format, *args)");
                textView.setText(format);
            } else {
                textView.setText(R.string.no_next_level);
            }
            unit = kc.l_2.a;
        }
        // Unit stays null only when nextLevel is null.
        if (unit == null) {
            textView.setText("");
        }
    }

    public static final <T, V extends ViewDataBinding, H extends RecyclerView.a0_2> void setCategoryAdapter(RecyclerView recyclerView, CategoryAdapter<T, V, H> categoryAdapter, wc.l_2<? super T, kc.l_2> listener) {
        xc.j_2.f(recyclerView, "view");
        xc.j_2.f(categoryAdapter, "categoryAdapter");
        xc.j_2.f(listener, "listener");
        // The listener is set on the adapter before the adapter is attached to the list.
        categoryAdapter.setListener(listener);
        recyclerView.setAdapter(categoryAdapter);
    }

    public static final void loadImage(ImageView view, String str, Integer num) {
        xc.j_2.f(view, "view");
        t1.g_2 imageLoader = v0_2.p(view.getContext());
        Context context = view.getContext();
        d2.g_2.a_2 requestBuilder = new d2.g_2.a_2(context);
        requestBuilder.c = str;
        requestBuilder.d = new ImageViewTarget(view);
        requestBuilder.M = null;
        requestBuilder.N = null;
        requestBuilder.O = 0;
        requestBuilder.b(true);
        // num is a color resource for the mask; null falls back to alphaLightPurple.
        if (num != null) {
            g2.a_2[] transformations = new g2.a_2[1];
            Context maskContext = view.getContext();
            xc.j_2.e(maskContext, "view.context");
            int maskColor = num;
            transformations[0] = new MaskTransformation(maskContext, maskColor);
            requestBuilder.c(transformations);
        } else {
            g2.a_2[] transformations = new g2.a_2[1];
            Context maskContext = view.getContext();
            xc.j_2.e(maskContext, "view.context");
            transformations[0] = new MaskTransformation(maskContext, R.color.alphaLightPurple);
            requestBuilder.c(transformations);
        }
        imageLoader.a(requestBuilder.a());
    }

    public static final void playSplashVideo(PlayerView playerView, MainViewModel viewModel) {
        xc.j_2.f(playerView, "view");
        // No player is built when there is no view model or when the login view model's loading.u
        // is set.
        if (viewModel == null || ((LoginViewModel) viewModel.repositoryLazy.getValue()).loading.u) {
            return;
        }
        x5.a_2.a_3 parametersBuilder = new x5.a_2.a_3(null);
        x5.c_2 trackSelector = new x5.c_2(parametersBuilder);
        Context context = playerView.getContext();
        o4.g_2 renderersFactory = new o4.g_2(context);
        o4.e loadControl = new o4.e(new a6.k_2(true, 65536, 0), 15000, 50000, 2500, 5000, -1, true);
        int sdkInt = v_2.a;
        Looper myLooper = Looper.myLooper();
        // Falls back to the main looper when the calling thread has no looper.
        Looper looper = myLooper == null ? Looper.getMainLooper() : myLooper;
        p4.a_2.a_3 analyticsCollector = new p4.a_2.a_3();
        a6.m_2 bandwidthMeter;
        // The bandwidth meter is created once under the class lock and reused by all later
        // players.
        synchronized (o4.j_2.class) {
            if (o4.j_2.a == null) {
                o4.j_2.a = new a6.m_2.a_2(null).a();
            }
            bandwidthMeter = o4.j_2.a;
        }
        // Each call stores a new player in viewModel.loginSession.
        viewModel.loginSession = new e0_2(context, renderersFactory, trackSelector, loadControl, null, bandwidthMeter, analyticsCollector, looper);
        playerView.requestFocus();
        // The splash video plays without on-screen playback controls.
        playerView.setUseController(false);
        playerView.setPlayer(viewModel.loginSession);
        PlayerDataSourceFactory playerDataSourceFactory = new PlayerDataSourceFactory(playerView);
        e0_2 loginSession = viewModel.loginSession;
        if (loginSession != null) {
            loginSession.v(new PlayerStateListener(viewModel));
        }
        a6.p_2 loadErrorPolicy = new a6.p_2();
        s4.e extractorsFactory = new s4.e();
        // The splash video is read from the app's assets.
        Uri uri = Uri.parse("assets:///splash_video.mp4");
        i5.f_2 mediaSource = new i5.f_2(uri, playerDataSourceFactory, extractorsFactory, loadErrorPolicy);
        e0_2 loginSession2 = viewModel.loginSession;
        if (loginSession2 != null) {
            loginSession2.D(mediaSource, true, true);
        }
        e0_2 loginSession3 = viewModel.loginSession;
        if (loginSession3 != null) {
            loginSession3.i(true);
        }
    }

    public static final void loadAvatar(ImageView view, Avatar avatar, Avatar avatar2) {
        xc.j_2.f(view, "view");
        // When there is no avatar2 or the photo URL differs, the image is loaded with the purple
        // mask; with an equal URL the border mask is used instead.
        if (avatar2 == null || !xc.j_2.a(avatar == null ? null : avatar.getPhotoURL(), avatar2.getPhotoURL())) {
            String photoURL = avatar == null ? null : avatar.getPhotoURL();
            t1.g_2 imageLoader = v0_2.p(view.getContext());
            Context context = view.getContext();
            d2.g_2.a_2 requestBuilder = new d2.g_2.a_2(context);
            requestBuilder.c = photoURL;
            requestBuilder.d = new ImageViewTarget(view);
            requestBuilder.M = null;
            requestBuilder.N = null;
            requestBuilder.O = 0;
            requestBuilder.b(true);
            g2.a_2[] transformations = new g2.a_2[1];
            Context maskContext = view.getContext();
            xc.j_2.e(maskContext, "view.context");
            transformations[0] = new MaskTransformation(maskContext, R.color.alphaLightPurple);
            requestBuilder.c(transformations);
            imageLoader.a(requestBuilder.a());
            return;
        }
        String photoURL2 = avatar.getPhotoURL();
        t1.g_2 imageLoader2 = v0_2.p(view.getContext());
        Context context2 = view.getContext();
        d2.g_2.a_2 requestBuilder2 = new d2.g_2.a_2(context2);
        requestBuilder2.c = photoURL2;
        requestBuilder2.d = new ImageViewTarget(view);
        requestBuilder2.M = null;
        requestBuilder2.N = null;
        requestBuilder2.O = 0;
        requestBuilder2.b(true);
        g2.a_2[] transformations2 = new g2.a_2[1];
        Context maskContext2 = view.getContext();
        xc.j_2.e(maskContext2, "view.context");
        transformations2[0] = new BorderMaskTransformation(maskContext2);
        requestBuilder2.c(transformations2);
        imageLoader2.a(requestBuilder2.a());
    }

    public static final void setCheckBoxHtml(CheckBox checkBox, String text) {
        xc.j_2.f(checkBox, "checkBox");
        xc.j_2.f(text, "text");
        // The checkbox label is rendered from HTML markup.
        checkBox.setText(Html.fromHtml(text));
        kd.a_2 linkMovement = new kd.a_2();
        linkMovement.a = new j4.j_2(checkBox);
        checkBox.setMovementMethod(linkMovement);
    }
}
