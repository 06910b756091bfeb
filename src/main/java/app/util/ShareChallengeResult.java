/*
 * Coroutine body that turns a challenge detail view into a shareable picture. It loads both photos
 * synchronously into the binding's two image views, renders the binding's root into a bitmap,
 * writes it as a PNG to the external cache and opens the share chooser with a FileProvider URI.
 * invoke and create copy the captured binding, challenge and host into a fresh instance, which
 * runs the whole body in one step because it never suspends.
 */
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

import coil.ImageLoader;
import coil.ImageLoaders;
import coil.request.ImageRequest;
import coil.transform.Transformation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Captures the binding to render, the challenge whose two photo URLs are loaded, and the host
 * whose activity supplies the cache directory and starts the chooser.
 */
@DebugMetadata(c = "hu.mibebex.spektrumkviz.util.ChallengeResultShareHelperKt$shareChallengeResult$1$1", f = "ChallengeResultShareHelper.kt", l = {}, m = "invokeSuspend")
public final class ShareChallengeResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChallengeDetailBinding $binding;
    public final ChallengeDetail $challenge;
    public final NavigationService $host;

    public ShareChallengeResult(ChallengeDetailBinding challengeDetailBinding, ChallengeDetail challengeDetail, NavigationService navigationService, Continuation<? super ShareChallengeResult> continuation) {
        super(2, (Continuation) continuation);
        this.$binding = challengeDetailBinding;
        this.$challenge = challengeDetail;
        this.$host = navigationService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if the coroutine was resumed with a failure, before any view is touched.
            ResultKt.throwOnFailure(obj);
            ChallengeDetailBinding binding = this.$binding;
            ImageView firstAvatar = binding.photoImage;
            View root = binding.getRoot();
            Context context = root.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
            // A new loader is built for each photo rather than the app-wide one being reused.
            ImageLoader imageLoader = new ImageLoader.Builder(context).build();
            Context context2 = root.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "binding.root.context");
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context2);
            ChallengeDetail challenge = this.$challenge;
            requestBuilder.data(challenge.getMyPhotoUrl());
            // error, fallback and placeholder all use user_placeholder, so a failed load or a null
            // URL still yields a drawable to draw.
            requestBuilder.error(R.drawable.user_placeholder);
            requestBuilder.fallback(R.drawable.user_placeholder);
            requestBuilder.placeholder(R.drawable.user_placeholder);
            Transformation[] transformations = new Transformation[1];
            Context context3 = root.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "binding.root.context");
            transformations[0] = new MaskTransformation(context3, R.color.alphaLightPurple);
            requestBuilder.transformations(transformations);
            // Crossfade is off so the returned drawable is the final image, not a transition that
            // would be captured half-faded.
            requestBuilder.crossfade(false);
            ImageRequest request = requestBuilder.build();
            // executeBlocking waits on this thread until the image is ready, so the photo is in
            // place before the view is rendered below.
            firstAvatar.setImageDrawable(ImageLoaders.executeBlocking(imageLoader, request).getDrawable());
            Context context4 = root.getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "binding.root.context");
            ImageLoader imageLoader2 = new ImageLoader.Builder(context4).build();
            Context context5 = root.getContext();
            Intrinsics.checkNotNullExpressionValue(context5, "binding.root.context");
            ImageRequest.Builder requestBuilder2 = new ImageRequest.Builder(context5);
            requestBuilder2.data(challenge.getPartnerPhotoUrl());
            requestBuilder2.error(R.drawable.user_placeholder);
            requestBuilder2.fallback(R.drawable.user_placeholder);
            requestBuilder2.placeholder(R.drawable.user_placeholder);
            Transformation[] transformations2 = new Transformation[1];
            Context context6 = root.getContext();
            Intrinsics.checkNotNullExpressionValue(context6, "binding.root.context");
            transformations2[0] = new MaskTransformation(context6, R.color.alphaLightPurple);
            requestBuilder2.transformations(transformations2);
            requestBuilder2.crossfade(false);
            ImageRequest request2 = requestBuilder2.build();
            Drawable secondAvatar = ImageLoaders.executeBlocking(imageLoader2, request2).getDrawable();
            binding.secondAvatarImage.setImageDrawable(secondAvatar);
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            // The root must be measured and laid out before draw; the bitmap takes the measured
            // width and height, and a zero size makes createBitmap throw.
            root.measure(-2, -2);
            Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), root.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            root.draw(canvas);
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            NavigationService navigationService = this.$host;
            Context activity = navigationService.requireActivity();
            File externalCacheDir = activity.getExternalCacheDir();
            // The file name is fixed, so each share deletes and replaces the previous file and
            // only the latest result stays in the cache.
            File file = new File(externalCacheDir, "challenge_result.png");
            file.delete();
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality of 100 has no effect; the bytes are compressed into
            // memory first and then written to the file in one call.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            fos.write(stream.toByteArray());
            fos.flush();
            fos.close();
            stream.close();
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared for the app, or getUriForFile throws.
            Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            Intrinsics.checkNotNullExpressionValue(imageUri, "getUriForFile(context, c\u2026eName +\".provider\", file)");
            // The bitmap can be freed here because the image now lives in the file.
            bitmap.recycle();
            Context activity2 = navigationService.requireActivity();
            String string = activity2.getResources().getString(R.string.challenge_result_share_chooser_title);
            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026sult_share_chooser_title)");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("image/png");
            intent.putExtra("android.intent.extra.STREAM", imageUri);
            intent.putExtra("android.intent.extra.TITLE", string);
            // Putting the URI into ClipData as well lets the read grant from the flag below reach
            // the app picked in the chooser.
            intent.setClipData(ClipData.newUri(activity2.getContentResolver(), string, imageUri));
            // 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the content
            // URI.
            intent.setFlags(1);
            // The chooser shows the same string that serves as the share title and the clip label.
            activity2.startActivity(Intent.createChooser(intent, string));
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs a fresh copy made by create directly, with Unit as the resume value.
        return ((ShareChallengeResult) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Copies the three captured values into a new instance bound to the caller's continuation,
        // so each run uses its own object.
        return (Continuation<Unit>) (Continuation) new ShareChallengeResult(this.$binding, this.$challenge, this.$host, (Continuation) completion);
    }

    // Rethrows checked exceptions (e.g. from file I/O) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
