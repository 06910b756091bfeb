package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.UserRankingViewModel;

/**
 * Base of the ranking page (DuelRankingBinding, fragment_ranking): the three podium places (first:
 * nameText, pointsText, photoImage in the firstRow cell; second and third with their own name,
 * points and photo), the clickable podium container, the period selector and the ranking list.
 * Views are taken in the order the subclass passes them.
 */
public abstract class ResultPageBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView pointsText;
    public final ImageView photoImage;
    public final ConstraintLayout bonusText;
    public final TextView secondPointsText;
    public final RadioGroup periodGroup;
    public final ConstraintLayout firstRow;
    public final RecyclerView recyclerViewField;
    public final TextView secondNameText;
    public final ImageView secondPhotoImage;
    public final TextView thirdNameText;
    public final TextView thirdPointsText;
    public final ImageView thirdPhotoImage;

    public UserRankingViewModel mViewModel;

    public ResultPageBinding(Object bindingComponent, View root, TextView nameText, TextView pointsText,
                             ImageView photoImage, ConstraintLayout bonusText, TextView secondPointsText,
                             RadioGroup periodGroup, ConstraintLayout firstRow, RecyclerView recyclerViewField,
                             TextView secondNameText, ImageView secondPhotoImage, TextView thirdNameText,
                             TextView thirdPointsText, ImageView thirdPhotoImage) {
        // Five observed slots: points, pagedListAdapter, pageList, rankings and the view model.
        super(bindingComponent, root, 5);
        this.nameText = nameText;
        this.pointsText = pointsText;
        this.photoImage = photoImage;
        this.bonusText = bonusText;
        this.secondPointsText = secondPointsText;
        this.periodGroup = periodGroup;
        this.firstRow = firstRow;
        this.recyclerViewField = recyclerViewField;
        this.secondNameText = secondNameText;
        this.secondPhotoImage = secondPhotoImage;
        this.thirdNameText = thirdNameText;
        this.thirdPointsText = thirdPointsText;
        this.thirdPhotoImage = thirdPhotoImage;
    }

    public abstract void setViewModel(UserRankingViewModel viewModel);
}
