package app.listener;

import android.content.DialogInterface;
import app.ui.ProfileViewModel;
import app.usecase.BaseUseCase;
import app.usecase.LogOutCoroutine;
import app.usecase.MyDataUseCase;

/**
 * Positive button of a confirmation dialog, chosen by kind. Kind 2 is the log-out confirmation of
 * the my-data screen (DialogClickListener kind 6): it logs out through LogOutCoroutine on the
 * profile's MyDataUseCase.
 */
public final class AlertClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public AlertClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        if (this.kind == 2) {
            ProfileViewModel profileViewModel = (ProfileViewModel) this.owner;
            MyDataUseCase useCase = (MyDataUseCase) profileViewModel.userRepositoryLazy.getValue();
            BaseUseCase.launch(useCase, null, new LogOutCoroutine(useCase, null), 3);
        }
    }
}
