package app.callbacks;

import android.view.View;
import androidx.databinding.ObservableField;
import app.ui.AvatarViewModel;
import hu.mibebex.spektrumkviz.model.AvatarResource;

/**
 * Click on a list screen's header image, chosen by kind. Kind 3 is the avatar selector's social
 * photo (AvatarViewModel.onAvatarSelected, bound by AvatarListBinding): it selects the social
 * avatar, which the binding then shows highlighted. Nothing happens while the avatars are not
 * loaded or the account has no social photo.
 */
public final class IndexedCallback implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public IndexedCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.kind == 3) {
            AvatarViewModel viewModel = (AvatarViewModel) this.owner;
            AvatarResource resource = ((ObservableField<AvatarResource>) viewModel.avatarResource.getValue()).get();
            if (resource != null && resource.getSocialAvatar() != null) {
                viewModel.avatar.set(resource.getSocialAvatar());
            }
        }
    }
}
