package app.ui;

import hu.mibebex.spektrumkviz.model.AvatarResource;

public final class AvatarChangeListener extends androidx.databinding.j_2.a_2 {
    public final AvatarViewModel viewModel;

    /**
     * propertyId and sender are ignored: the holder is read again and its current avatar set on
     * viewModel.avatar.
     */
    @Override
    public final void d(int propertyId, androidx.databinding.j_2 sender) {
        AvatarViewModel viewModel = this.viewModel;
        AvatarResource resource = (AvatarResource) ((androidx.databinding.n_2) viewModel.avatarResource.getValue()).u;
        // A null resource leaves avatar as it was.
        if (resource != null) {
            viewModel.avatar.g(resource.getCurrentAvatar());
        }
    }

    public AvatarChangeListener(AvatarViewModel avatarViewModel) {
        super();
        viewModel = avatarViewModel;
    }
}
