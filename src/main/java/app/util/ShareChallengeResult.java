package app.util;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import app.binding.ChallengeDetailBinding;
import app.navigation.NavigationService;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.ChallengeDetail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import xc.w_2;

/**
 * Suspend block that draws the challenge detail layout off screen with both avatars, saves it as a
 * PNG in the external cache and opens a share chooser for it.
 */
@qc.e(c = "hu.mibebex.spektrumkviz.util.ChallengeResultShareHelperKt$shareChallengeResult$1$1", f = "ChallengeResultShareHelper.kt", l = {}, m = "invokeSuspend")
public final class ShareChallengeResult extends qc.i_2 implements wc.p_2 {
    public final ChallengeDetailBinding $binding;
    public final ChallengeDetail $challenge;
    public final NavigationService $host;

    public ShareChallengeResult(ChallengeDetailBinding challengeDetailBinding, ChallengeDetail challengeDetail, NavigationService navigationService, oc.d_2<? super ShareChallengeResult> continuation) {
        super(2, (oc.d_2) continuation);
        this.$binding = challengeDetailBinding;
        this.$challenge = challengeDetail;
        this.$host = navigationService;
    }

    @Override
    public final Object u(Object obj) {
        try {
            b6.a_2.V(obj);
            ChallengeDetailBinding binding = this.$binding;
            ImageView firstAvatar = binding.firstAvatarImage;
            View root = binding.x;
            Context context = root.getContext();
            xc.j_2.e(context, "binding.root.context");
            t1.j_2 imageLoader = new t1.g_2.a_2(context).a();
            Context context2 = root.getContext();
            xc.j_2.e(context2, "binding.root.context");
            d2.g_2.a_2 requestBuilder = new d2.g_2.a_2(context2);
            ChallengeDetail challenge = this.$challenge;
            requestBuilder.c = challenge.getMyPhotoUrl();
            requestBuilder.F = R.drawable.user_placeholder;
            requestBuilder.G = null;
            requestBuilder.H = R.drawable.user_placeholder;
            requestBuilder.I = null;
            requestBuilder.D = R.drawable.user_placeholder;
            requestBuilder.E = null;
            g2.a_2[] transformations = new g2.a_2[1];
            Context context3 = root.getContext();
            xc.j_2.e(context3, "binding.root.context");
            transformations[0] = new MaskTransformation(context3, R.color.alphaLightPurple);
            requestBuilder.c(transformations);
            requestBuilder.b(false);
            d2.g_2 request = requestBuilder.a();
            // The avatar drawable is read from the finished request result and set on the view
            // now, so it is already in place when the layout is drawn into the bitmap below.
            firstAvatar.setImageDrawable(((d2.h_2) w_2.N(new t1.i_2(imageLoader, request, null))).a());
            Context context4 = root.getContext();
            xc.j_2.e(context4, "binding.root.context");
            t1.j_2 imageLoader2 = new t1.g_2.a_2(context4).a();
            Context context5 = root.getContext();
            xc.j_2.e(context5, "binding.root.context");
            d2.g_2.a_2 requestBuilder2 = new d2.g_2.a_2(context5);
            requestBuilder2.c = challenge.getPartnerPhotoUrl();
            requestBuilder2.F = R.drawable.user_placeholder;
            requestBuilder2.G = null;
            requestBuilder2.H = R.drawable.user_placeholder;
            requestBuilder2.I = null;
            requestBuilder2.D = R.drawable.user_placeholder;
            requestBuilder2.E = null;
            g2.a_2[] transformations2 = new g2.a_2[1];
            Context context6 = root.getContext();
            xc.j_2.e(context6, "binding.root.context");
            transformations2[0] = new MaskTransformation(context6, R.color.alphaLightPurple);
            requestBuilder2.c(transformations2);
            requestBuilder2.b(false);
            d2.g_2 request2 = requestBuilder2.a();
            Drawable secondAvatar = ((d2.h_2) w_2.N(new t1.i_2(imageLoader2, request2, null))).a();
            // Both avatars must be set before measuring and drawing, or the shared image would
            // show whatever the views held before.
            binding.secondAvatarImage.setImageDrawable(secondAvatar);
            xc.j_2.e(root, "binding.root");
            // Measuring comes first because the bitmap takes its size from the measured width and
            // height; a zero size makes createBitmap throw.
            root.measure(-2, -2);
            Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), root.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The layout must be placed before draw, or children have no positions and the
            // snapshot comes out empty or misplaced.
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            root.draw(canvas);
            xc.j_2.e(bitmap, "bitmap");
            NavigationService navigationService = this.$host;
            Context activity = navigationService.requireActivity();
            File externalCacheDir = activity.getExternalCacheDir();
            // The fixed file name means each share overwrites the previous image, so only one copy
            // is kept in the cache.
            File file = new File(externalCacheDir, "challenge_result.png");
            file.delete();
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            fos.write(stream.toByteArray());
            fos.flush();
            fos.close();
            stream.close();
            // The content URI authority is the package name plus ".provider".
            Uri imageUri = FileProvider.a(activity, activity.getPackageName() + ".provider").b(file);
            xc.j_2.e(imageUri, "getUriForFile(context, c\u2026eName +\".provider\", file)");
            // The bitmap is recycled once its bytes are on disk and must not be drawn after this.
            bitmap.recycle();
            Context activity2 = navigationService.requireActivity();
            String string = activity2.getResources().getString(R.string.challenge_result_share_chooser_title);
            xc.j_2.e(string, "context.resources.getStr\u2026sult_share_chooser_title)");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("image/png");
            intent.putExtra("android.intent.extra.STREAM", imageUri);
            intent.putExtra("android.intent.extra.TITLE", string);
            // ClipData together with flag 1 (FLAG_GRANT_READ_URI_PERMISSION) lets the chosen app
            // read the content URI through the chooser.
            intent.setClipData(ClipData.newUri(activity2.getContentResolver(), string, imageUri));
            intent.setFlags(1);
            activity2.startActivity(Intent.createChooser(intent, string));
            return kc.l_2.a;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Object n(Object scope, Object completion) {
        // Builds a fresh instance with the same captured values and runs its body.
        return ((ShareChallengeResult) (Object) r(scope, (oc.d_2<?>) completion)).u(kc.l_2.a);
    }

    @Override
    public final oc.d_2<kc.l_2> r(Object obj, oc.d_2<?> completion) {
        return (oc.d_2<kc.l_2>) (oc.d_2) new ShareChallengeResult(this.$binding, this.$challenge, this.$host, (oc.d_2) completion);
    }

    // Rethrows checked exceptions (e.g. from file I/O) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
