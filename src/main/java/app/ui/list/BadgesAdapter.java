/*
 * Picks each row's layout from the badge's level, binds the badge and blanks the icon, then starts
 * an asynchronous Coil load whose drawable is applied only if the row still shows the same
 * position. The generated binding classes share no setter type, so setBadge and setIcon check the
 * binding against four classes. The first matching class receives the value, and a binding of any
 * other class is left untouched.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.BadgeBaseBinding;
import app.binding.BadgeBinding;
import app.binding.BadgeBinding3;
import app.binding.BadgeItemBinding3;

import coil.Coil;
import coil.request.ImageRequest;
import coil.target.Target;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Badge;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The badge tree of BadgesFragment as one flat list (BadgeUseCase.flattenBadges: a parent comes
 * before its children). Each row's layout follows the badge's level, which
 * BadgesResponse.updateLevels sets: 0 item_badge_root, 1 item_badge_first, 2 item_badge_second
 * (the expandable ones) and 3 item_badge_third. The badge's icon URL is loaded with Coil into the
 * row's icon. A tap hands the badge to the click listener (BadgesViewModel.onBadgeClicked, which
 * opens or closes it); the binding builds a new adapter when the list changes.
 */
public final class BadgesAdapter extends ClickableAdapter {
    public final List<Badge> badges;
    public Function1 clickListener;

    public BadgesAdapter(List<Badge> badges) {
        this.badges = badges;
    }

    @Override
    public void setItemClickListener(Function1 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the level as view type makes RecyclerView reuse a row only for a badge of the same
        // level, so a row's layout always matches its badge.
        return this.badges.get(position).getLevel();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case 0:
                layout = R.layout.item_badge_root;
                break;
            case 1:
                layout = R.layout.item_badge_first;
                break;
            case 2:
                layout = R.layout.item_badge_second;
                break;
            // Any other level, including negative or above 3, falls back to the third-level
            // layout.
            default:
                layout = R.layout.item_badge_third;
                break;
        }
        // Kept as the common base type because the four layouts produce different binding classes.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);
        return new BadgeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ViewDataBinding binding = ((BadgeViewHolder) holder).binding;
        final Badge badge = this.badges.get(position);
        setBadge(binding, badge);
        // Blanking the icon first keeps a recycled row from showing the previous badge's icon
        // while the new one loads, and executePendingBindings applies both values at once.
        setIcon(binding, null);
        binding.executePendingBindings();

        Context context = binding.getRoot().getContext();
        // A new request is made on every bind and is not cancelled when the row is rebound, so the
        // position check in onSuccess is what keeps late results out.
        ImageRequest request = new ImageRequest.Builder(context)
                .data(badge.getIcon())
                .target(new Target() {
                    // onStart and onError do nothing: the row keeps the blank icon set above while
                    // loading and after a failed load.
                    @Override
                    public void onStart(Drawable placeholder) {
                    }

                    @Override
                    public void onError(Drawable error) {
                    }

                    @Override
                    public void onSuccess(Drawable result) {
                        // A recycled row may show another badge by now.
                        if (holder.getBindingAdapterPosition() == position) {
                            setIcon(binding, result);
                        }
                    }
                })
                .build();
        // enqueue returns at once; the drawable arrives later through the target.
        Coil.imageLoader(context).enqueue(request);

        holder.itemView.setOnClickListener(v -> {
            // The listener is read when tapped, so one set after binding also reaches rows already
            // on screen.
            Function1 listener = this.clickListener;
            // With no listener set, the tap is dropped.
            if (listener != null) {
                listener.invoke(badge);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.badges.size();
    }

    /**
     * For example, a level-0 row whose binding is a BadgeBaseBinding gets its badge through that
     * class's setter; a binding matching none of the four never gets a badge.
     */
    private static void setBadge(ViewDataBinding binding, Badge badge) {
        if (binding instanceof BadgeBinding3) {
            ((BadgeBinding3) binding).setBadge(badge);
        } else if (binding instanceof BadgeItemBinding3) {
            ((BadgeItemBinding3) binding).setBadge(badge);
        } else if (binding instanceof BadgeBaseBinding) {
            ((BadgeBaseBinding) binding).setBadge(badge);
        } else if (binding instanceof BadgeBinding) {
            ((BadgeBinding) binding).setBadge(badge);
        }
    }

    /**
     * Checks the same classes in the same order as setBadge, so each binding receives its icon
     * through the same class it received its badge through.
     */
    private static void setIcon(ViewDataBinding binding, Drawable icon) {
        if (binding instanceof BadgeBinding3) {
            ((BadgeBinding3) binding).setIcon(icon);
        } else if (binding instanceof BadgeItemBinding3) {
            ((BadgeItemBinding3) binding).setIcon(icon);
        } else if (binding instanceof BadgeBaseBinding) {
            ((BadgeBaseBinding) binding).setIcon(icon);
        } else if (binding instanceof BadgeBinding) {
            ((BadgeBinding) binding).setIcon(icon);
        }
    }

    /**
     * onBindViewHolder casts every holder to this class, so only holders built by
     * onCreateViewHolder may be passed to it.
     */
    public static final class BadgeViewHolder extends ViewHolder {
        public final ViewDataBinding binding;

        public BadgeViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
