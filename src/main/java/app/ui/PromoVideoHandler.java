/*
 * Starts the promo video screen for a given video, prefilled and cancellable. It is launched from
 * the first CreditsFragment held by the navigation service's fragment manager, so the result
 * returns to that fragment. A null video, or no CreditsFragment among those fragments, means
 * nothing starts.
 */
package app.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.fragment.CreditsFragment;
import app.navigation.NavigationService;
import hu.mibebex.spektrumkviz.model.PromoVideo;
import hu.mibebex.spektrumkviz.view.PromoVideoActivity;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PromoVideoHandler extends Lambda implements Function1 {
    public final DashboardViewModel viewModel;
    @Override
    public final Object invoke(Object obj) {
        final PromoVideo video = (PromoVideo) obj;
          BaseViewModel baseViewModel = this.viewModel;
          baseViewModel.getClass();
          if (video != null) {
              final  Intent intent = new Intent(baseViewModel.getNavigationService().getActivity(), PromoVideoActivity.class);
              intent.putExtra("PREFILLED_PROMO_VIDEO", video);
              intent.putExtra("CANCELLABLE", true);
              // Searches only the fragments added to this fragment manager, not child fragments.
              Iterable fragments = baseViewModel.getNavigationService().getFragmentManager().getFragments();
              Intrinsics.checkNotNullExpressionValue(fragments, "navigationService.fragmentManager.fragments");
              ArrayList arrayList = new ArrayList();
              for (Object obj2 : fragments) {
                  if (obj2 instanceof CreditsFragment) {
                      arrayList.add(obj2);
                  }
              }
              Object obj3 = CollectionsKt.firstOrNull(arrayList);
              final Fragment fragment = (CreditsFragment) obj3;
              if (fragment != null) {
                  NavigationService navigationService = baseViewModel.getNavigationService();
                  navigationService.getActivity();
                  // Request code 136 identifies this launch when the result reaches the fragment's
                  // onActivityResult.
                  fragment.startActivityForResult(intent, 136, null);
              }
      }
      return Unit.INSTANCE;
    }

    public PromoVideoHandler(DashboardViewModel dashboardViewModel) {
        super(1);
        this.viewModel = dashboardViewModel;
    }
}
