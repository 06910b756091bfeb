/*
 * Abstract data-binding holder for a layout with a single ImageView, carrying an Avatar and an
 * observable Avatar field as binding variables whose setters the concrete subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import hu.mibebex.spektrumkviz.model.Avatar;

public abstract class AvatarBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ImageView avatarImage;

    public Avatar avatar;

    public ObservableField<Avatar> avatarLiveData;

    static {
        DEFAULT_VALUE = 0;
    }

    public AvatarBinding(Object bindingComponent, View root, ImageView avatarImage) {
        // Reserves one observable slot for the registrations the subclass makes.
        super( bindingComponent, root, 1);
        this.avatarImage = avatarImage;
    }

    public abstract void setAvatar(Avatar avatar);

    public abstract void setAvatarLiveData(ObservableField<Avatar> avatarLiveData);

}
