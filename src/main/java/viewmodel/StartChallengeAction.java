package viewmodel;

import android.content.DialogInterface;

import app.fragment.SelectedQuizFragment;
import app.ui.ChallengeViewModel;
import hu.mibebex.spektrumkviz.model.ChallengeDetail;

import java.util.Arrays;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import kotlin.Pair;

/**
 * Yes button of the challenge screen's start-challenge alert (dialog.ClickHandler kind 2): opens
 * quiz selection against the challenge partner, passing the partner id under SELECTED_USER_ID_KEY,
 * as ChallengeConfirmListener does for a ranked user. Nothing happens before the detail is loaded.
 * kind is 0, the only action its caller asks for.
 */
public final class StartChallengeAction implements DialogInterface.OnClickListener {
    public final ChallengeViewModel viewModel;
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChallengeDetail challenge = this.viewModel.getChallengeDetail().get();
        if (challenge == null) {
            return;
        }
        try {
            Pair[] arguments = {new Pair<>("SELECTED_USER_ID_KEY", challenge.getPartnerId())};
            Object newInstance = SelectedQuizFragment.class.newInstance();
            ((Fragment) newInstance).setArguments(BundleKt.bundleOf(Arrays.copyOf(arguments, 1)));
            this.viewModel.getNavigationService().open((SelectedQuizFragment) newInstance);
        } catch (ReflectiveOperationException e) {
            throw sneakyThrow(e);
        }
    }

    public StartChallengeAction(ChallengeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
