/*
 * Holds the views of a list screen (a RecyclerView, an image, a title, an action button and a
 * container) and the avatar view model that a subclass receives through setList.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AvatarViewModel;

public abstract class ListBaseBinding extends ViewDataBinding {

    public final Button actionButton;
    public final LinearLayout container;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public AvatarViewModel viewModel;

    public abstract void setList(AvatarViewModel viewModel);

    public ListBaseBinding(Object component, View view, RecyclerView recyclerView, ImageView imageView, TextView textView, Button button, LinearLayout linearLayout) {
        // Reserves five observable-field slots for the subclass's updateRegistration calls.
        super(component, (View) view, 5);
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.titleView = textView;
        this.actionButton = button;
        this.container = linearLayout;
    }


}
