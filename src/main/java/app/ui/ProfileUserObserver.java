package app.ui;

import androidx.lifecycle.Observer;
import hu.mibebex.spektrumkviz.model.User;

/**
 * Observes the stored user for the my-data screen (ProfileViewModel.userObserver): each change
 * fills the name and e-mail fields with the user's values. A null user leaves them as they are.
 */
public final class ProfileUserObserver implements Observer<User> {
    public final ProfileViewModel viewModel;

    public ProfileUserObserver(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(User user) {
        if (user == null) {
            return;
        }
        this.viewModel.nameState.text.setValue(user.getName());
        this.viewModel.emailState.text.setValue(user.getEmail());
    }
}
