/*
 * Keeps AvatarViewModel.avatar in step with the fetched avatar resource. Registered on the
 * resource field, each change copies the resource's current avatar into avatar.
 */
package app.ui;

import hu.mibebex.spektrumkviz.model.AvatarResource;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

public final class AvatarChangeListener extends Observable.OnPropertyChangedCallback {
    public final AvatarViewModel viewModel;

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        AvatarViewModel viewModel = this.viewModel;
        AvatarResource resource = (AvatarResource) ((ObservableField) viewModel.avatarResource.getValue()).get();
        // Null means no resource has been stored yet, so avatar keeps its previous value.
        if (resource != null) {
            viewModel.avatar.set(resource.getCurrentAvatar());
        }
    }

    public AvatarChangeListener(AvatarViewModel avatarViewModel) {
        super();
        viewModel = avatarViewModel;
    }
}
